/*
 * Models the tasks a hotel has published: a success flag, then data, then a result list of
 * ResultBean rows. Each row is one task with a status, type text, hourly pay, a date range, a
 * daily start and end time, and needed and confirmed worker counts. The classes only store what is
 * set on them; status and both counts are ints and read 0 when absent.
 */
package com.example.x.hotelmanagement.bean;

import java.util.List;

/**
 * 酒店查询发布的任务
 */
public class HotelAllAffairInfo {

    /**
     * False until set, so a reply that never sets this flag reads the same as a failed one.
     */
    private boolean success;
    private DataBean data;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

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
            /**
             * Integer status code whose meanings are not defined in this class; 0 is both a
             * possible code and the unset default.
             */
            private int status;
            private String taskTypeText;
            /**
             * This field is named hourlyPay here but hourPay in HeadOfTheShopInfo, so code copying
             * values between the two beans must map the names by hand.
             */
            private String hourlyPay;
            private String fromDate;
            private String toDate;
            /**
             * The daily working window is kept apart from the fromDate/toDate range; all four are
             * strings, with no parsing or ordering checks.
             */
            private String dayStartTime;
            private String dayEndTime;
            private int needWorkers;
            /**
             * Independent of needWorkers; nothing here keeps confirmedWorkers at or below
             * needWorkers, so 3 needed and 5 confirmed is stored as given.
             */
            private int confirmedWorkers;

            public String getPid() {
                return pid;
            }

            public void setPid(String pid) {
                this.pid = pid;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public String getTaskTypeText() {
                return taskTypeText;
            }

            public void setTaskTypeText(String taskTypeText) {
                this.taskTypeText = taskTypeText;
            }

            public String getHourlyPay() {
                return hourlyPay;
            }

            public void setHourlyPay(String hourlyPay) {
                this.hourlyPay = hourlyPay;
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

            public String getDayStartTime() {
                return dayStartTime;
            }

            public void setDayStartTime(String dayStartTime) {
                this.dayStartTime = dayStartTime;
            }

            public String getDayEndTime() {
                return dayEndTime;
            }

            public void setDayEndTime(String dayEndTime) {
                this.dayEndTime = dayEndTime;
            }

            public int getNeedWorkers() {
                return needWorkers;
            }

            public void setNeedWorkers(int needWorkers) {
                this.needWorkers = needWorkers;
            }

            public int getConfirmedWorkers() {
                return confirmedWorkers;
            }

            public void setConfirmedWorkers(int confirmedWorkers) {
                this.confirmedWorkers = confirmedWorkers;
            }
        }
    }
}
