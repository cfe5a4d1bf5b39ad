/*
 * Models square notices as three nested levels: the outer object holds data, data holds a result
 * list, and each ResultBean is one posting. A posting carries hotel, pay, date range, head count,
 * settlement, creation time and a list of service tags. The types only store and return values, so
 * dates, pay and times reach callers exactly as set, with no conversion or checking.
 */
package com.example.x.hotelmanagement.bean;

import java.util.List;

/**
 * 广场通告（店长直招、优质工作、人才招募）
 */
public class HeadOfTheShopInfo {

    /**
     * Null until setData; getData().getResult() then throws NullPointerException, so callers check
     * both levels before reading rows.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private List<ResultBean> result;

        public List<ResultBean> getResult() {
            return result;
        }

        public void setResult(List<ResultBean> result) {
            this.result = result;
        }

        public static class ResultBean {

            private String pid;
            private String hotelId;
            private String name;
            private String logo;
            private String taskTypeIcon;
            private String taskTypeText;
            /**
             * hourPay and hourPayRange are independent strings; nothing here keeps them consistent
             * with each other or parses them as numbers.
             */
            private String hourPay;
            private String hourPayRange;
            /**
             * fromDate and toDate are plain strings, so neither the date format nor that fromDate
             * comes before toDate is checked here.
             */
            private String fromDate;
            private String toDate;
            /**
             * An int that defaults to 0 when never set, so a posting with 0 needed workers cannot
             * be told apart from one where the value was missing.
             */
            private int needWorkers;
            /**
             * settlementPeriod and settlementNum are kept as strings with no unit or numeric
             * parsing applied in this class.
             */
            private String settlementPeriod;
            private String settlementNum;
            /**
             * Raw long with no formatting in this class and 0 when unset.
             * HrCompanyNoticeInfo.ResultBean turns its own createTimeL from seconds into text, but
             * here the caller must do any conversion.
             */
            private long createTimeL;
            /**
             * May be null or empty. Each ServiceBean wraps a single text label, so showing all
             * tags means reading getText() from each element in order.
             */
            private List<ServiceBean> service;

            public String getPid() {
                return pid;
            }

            public void setPid(String pid) {
                this.pid = pid;
            }

            public String getHotelId() {
                return hotelId;
            }

            public void setHotelId(String hotelId) {
                this.hotelId = hotelId;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getLogo() {
                return logo;
            }

            public void setLogo(String logo) {
                this.logo = logo;
            }

            public String getTaskTypeIcon() {
                return taskTypeIcon;
            }

            public void setTaskTypeIcon(String taskTypeIcon) {
                this.taskTypeIcon = taskTypeIcon;
            }

            public String getTaskTypeText() {
                return taskTypeText;
            }

            public void setTaskTypeText(String taskTypeText) {
                this.taskTypeText = taskTypeText;
            }

            public String getHourPay() {
                return hourPay;
            }

            public void setHourPay(String hourPay) {
                this.hourPay = hourPay;
            }

            public String getHourPayRange() {
                return hourPayRange;
            }

            public void setHourPayRange(String hourPayRange) {
                this.hourPayRange = hourPayRange;
            }

            public String getFromDate() {
                return fromDate;
            }

            public void setFromDate(String fromDate) {
                this.fromDate = fromDate;
            }

            public String getToDate() {
                return toDate;
            }

            public void setToDate(String toDate) {
                this.toDate = toDate;
            }

            public int getNeedWorkers() {
                return needWorkers;
            }

            public void setNeedWorkers(int needWorkers) {
                this.needWorkers = needWorkers;
            }

            public String getSettlementPeriod() {
                return settlementPeriod;
            }

            public void setSettlementPeriod(String settlementPeriod) {
                this.settlementPeriod = settlementPeriod;
            }

            public String getSettlementNum() {
                return settlementNum;
            }

            public void setSettlementNum(String settlementNum) {
                this.settlementNum = settlementNum;
            }

            public long getCreateTimeL() {
                return createTimeL;
            }

            public void setCreateTimeL(long createTimeL) {
                this.createTimeL = createTimeL;
            }

            public List<ServiceBean> getService() {
                return service;
            }

            public void setService(List<ServiceBean> service) {
                this.service = service;
            }

            /**
             * Has the same shape as HrCompanyNoticeInfo's ServiceBean but is a separate type, so
             * an element of one cannot be stored in a list of the other.
             */
            public static class ServiceBean {

                private String text;

                public String getText() {
                    return text;
                }

                public void setText(String text) {
                    this.text = text;
                }
            }
        }
    }
}
