/*
 * Holds a list of pending items: a success flag and a DataBean wrapping a list of ResultBean rows.
 * Each row mixes int markers with many Strings for pay, dates, times, hotel details, worker
 * counts, a logo and content text. Nothing here parses, validates or orders the rows; values come
 * back from the getters exactly as they were set. All nested classes are static and Serializable,
 * so a whole instance serializes as one graph.
 */
package com.example.x.hotelmanagement.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 待处理事务
 */
public class WaitHandlerAffairInfo implements Serializable {

    /**
     * success is a primitive that reads false until set, and it is independent of data, which may
     * still be null when success is true.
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

    /**
     * Wraps a single result list; getResult hands back the stored list itself, so callers share
     * it, and it is null rather than empty until setResult is called.
     */
    public static class DataBean implements Serializable {

        private List<ResultBean> result;

        public List<ResultBean> getResult() {
            return result;
        }

        public void setResult(List<ResultBean> result) {
            this.result = result;
        }

        /**
         * Static nested and Serializable, so each row can be created and serialized on its own,
         * without an outer instance.
         */
        public static class ResultBean implements Serializable {

            private String messageId;
            /**
             * isTask and applicantType are ints that read 0 when unset; the class gives their
             * values no meaning and checks no range.
             */
            private int isTask;
            /**
             * type is a String while isTask and applicantType are ints, so comparing type against
             * a literal needs equals rather than ==.
             */
            private String type;
            private int applicantType;
            private String taskTypeText;
            /**
             * hourlyPay and the four date and time fields are Strings stored verbatim; no parsing,
             * format check or check that fromDate precedes toDate happens here.
             */
            private String hourlyPay;
            private String fromDate;
            private String toDate;
            private String dayStartTime;
            private String dayEndTime;
            private String hotelName;
            private String area;
            private String address;
            /**
             * needWorkers, lackWorkers and confirmedWorkers are stored independently, with no
             * arithmetic relation enforced among them, and must be parsed before any numeric use.
             */
            private String needWorkers;
            private String lackWorkers;
            private String confirmedWorkers;
            /**
             * logo and content are plain Strings, null until set and returned unchanged.
             */
            private String logo;
            private String content;

            public String getMessageId() {
                return messageId;
            }

            public void setMessageId(String messageId) {
                this.messageId = messageId;
            }

            public int getIsTask() {
                return isTask;
            }

            public void setIsTask(int isTask) {
                this.isTask = isTask;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public int getApplicantType() {
                return applicantType;
            }

            public void setApplicantType(int applicantType) {
                this.applicantType = applicantType;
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

            public String getHotelName() {
                return hotelName;
            }

            public void setHotelName(String hotelName) {
                this.hotelName = hotelName;
            }

            public String getArea() {
                return area;
            }

            public void setArea(String area) {
                this.area = area;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public String getNeedWorkers() {
                return needWorkers;
            }

            public void setNeedWorkers(String needWorkers) {
                this.needWorkers = needWorkers;
            }

            public String getLackWorkers() {
                return lackWorkers;
            }

            public void setLackWorkers(String lackWorkers) {
                this.lackWorkers = lackWorkers;
            }

            public String getConfirmedWorkers() {
                return confirmedWorkers;
            }

            public void setConfirmedWorkers(String confirmedWorkers) {
                this.confirmedWorkers = confirmedWorkers;
            }

            public String getLogo() {
                return logo;
            }

            public void setLogo(String logo) {
                this.logo = logo;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }
        }
    }
}
