/*
 * Holds a nested result shape: a success flag on the outer object, then a data wrapper, then a
 * list of entries. Each entry carries task, hotel, date, daily time, area, contact and price text,
 * plus a list of from/to date pairs. Every level implements Serializable, so the whole tree can go
 * through Java serialization. Each value is a plain field behind a getter and setter pair, with no
 * checks or conversion.
 */
package com.example.x.hotelmanagement.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 获取补签和加班展示数据
 */
public class WorkerSupplementInfo implements Serializable {

    /**
     * This is a primitive, so it reads false when never set, and a missing flag cannot be told
     * apart from an explicit false.
     */
    private boolean success;
    /**
     * This stays null until set, so callers walking getData().getList() must check both levels for
     * null.
     */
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
     * This class is static nested, so its instances need no outer WorkerSupplementInfo. It must
     * stay Serializable, or serializing an object whose data field is non-null throws
     * NotSerializableException.
     */
    public static class DataBean implements Serializable {

        /**
         * The declared type List is not itself Serializable, so serialization succeeds only if the
         * list instance stored here is, as ArrayList is.
         */
        private List<ListBean> list;

        /**
         * This returns the stored reference, not a copy, so edits made through it change this
         * bean.
         */
        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean implements Serializable {

            /**
             * Every value here is kept as a String, including ids, dates, times and price. No
             * parsing or format check happens in this class, so any date or number arithmetic must
             * convert these values first.
             */
            private String taskWorkerId;
            private String current;
            /**
             * This holds any number of from/to pairs, including none, and stays null until set.
             */
            private List<SignDateBean> signDate;
            private String workFromDate;
            private String workToDate;
            private String dayStartTime;
            private String dayEndTime;
            private String hotelId;
            private String hotelName;
            private String taskTypeText;
            private String taskContent;
            private String area;
            private String address;
            private String leader;
            private String leaderMobile;
            /**
             * Price is text, not a numeric type, so sums or comparisons need parsing, and an
             * unparsable value is only noticed by whoever parses it.
             */
            private String price;

            public String getTaskWorkerId() {
                return taskWorkerId;
            }

            public void setTaskWorkerId(String taskWorkerId) {
                this.taskWorkerId = taskWorkerId;
            }

            public String getCurrent() {
                return current;
            }

            public void setCurrent(String current) {
                this.current = current;
            }

            public List<SignDateBean> getSignDate() {
                return signDate;
            }

            public void setSignDate(List<SignDateBean> signDate) {
                this.signDate = signDate;
            }

            public String getWorkFromDate() {
                return workFromDate;
            }

            public void setWorkFromDate(String workFromDate) {
                this.workFromDate = workFromDate;
            }

            public String getWorkToDate() {
                return workToDate;
            }

            public void setWorkToDate(String workToDate) {
                this.workToDate = workToDate;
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

            public String getHotelId() {
                return hotelId;
            }

            public void setHotelId(String hotelId) {
                this.hotelId = hotelId;
            }

            public String getHotelName() {
                return hotelName;
            }

            public void setHotelName(String hotelName) {
                this.hotelName = hotelName;
            }

            public String getTaskTypeText() {
                return taskTypeText;
            }

            public void setTaskTypeText(String taskTypeText) {
                this.taskTypeText = taskTypeText;
            }

            public String getTaskContent() {
                return taskContent;
            }

            public void setTaskContent(String taskContent) {
                this.taskContent = taskContent;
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

            public String getLeader() {
                return leader;
            }

            public void setLeader(String leader) {
                this.leader = leader;
            }

            public String getLeaderMobile() {
                return leaderMobile;
            }

            public void setLeaderMobile(String leaderMobile) {
                this.leaderMobile = leaderMobile;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            /**
             * This is reached as WorkerSupplementInfo.DataBean.ListBean.SignDateBean. It has no
             * link back to its owning ListBean other than being held in that entry's list.
             */
            public static class SignDateBean implements Serializable {

                /**
                 * Nothing here requires either date to be non-null, or fromDate to come before
                 * toDate.
                 */
                private String fromDate;
                private String toDate;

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
            }
        }
    }
}
