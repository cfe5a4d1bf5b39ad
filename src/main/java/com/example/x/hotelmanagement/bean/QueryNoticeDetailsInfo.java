/*
 * Response model for notice details: a single DataBean, with no success flag, holding the notice's
 * hotel and hr company contact fields, task description, pay, date and daily time range, worker
 * counts, settlement terms and requirements, plus a list of TaskServicesBean text entries. Almost
 * every value is kept as a raw String, including pay, dates and counts, so any arithmetic or
 * comparison needs parsing by the caller. The exceptions are available, a boolean, and createTime,
 * an int. All classes are static nested Serializable beans with no logic beyond getters and
 * setters, and no serialVersionUID is declared.
 */
package com.example.x.hotelmanagement.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 通告详情
 */
public class QueryNoticeDetailsInfo implements Serializable {

    /**
     * The only top-level field. No success flag exists here, so callers can only test for a null
     * data.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * A flat profile with no nested hotel or hr company beans: each party's id, name, logo and
     * contact details are separate String fields.
     */
    public static class DataBean implements Serializable {

        private String userId;
        private String hotelId;
        private String hotelName;
        private String hotelLogo;
        private String hotelAddress;
        private String hotelLeader;
        private String hotelLeaderMobile;
        /**
         * Spelled with a lowercase c, so its accessors are getHrcompanyId and setHrcompanyId,
         * while the neighbouring fields use HrCompany.
         */
        private String hrcompanyId;
        private String hrCompanyName;
        private String hrLogo;
        private String hrLeader;
        private String hrLeaderMobile;
        private String taskTypeText;
        private String taskContent;
        /**
         * A String, so it must be parsed before any money calculation.
         */
        private String hourlyPay;
        /**
         * fromDate and toDate are unparsed Strings, so nothing here checks that fromDate comes
         * before toDate.
         */
        private String fromDate;
        private String toDate;
        /**
         * The daily start and end times are Strings, and no range check links them.
         */
        private String dayStartTime;
        private String dayEndTime;
        /**
         * needWorkers and enrollWorkers are Strings, so checking whether a notice is full means
         * parsing both and comparing the numbers.
         */
        private String needWorkers;
        private String enrollWorkers;
        /**
         * Defaults to false when never set, and it is stored, not derived from the worker counts
         * or dates.
         */
        private boolean available;
        /**
         * Both settlement fields are Strings with no parsing or validation here.
         */
        private String settlementPeriod;
        private String settlementNum;
        /**
         * An int, unlike the String times elsewhere, so it holds at most 2,147,483,647 and reads
         * as 0 when absent.
         */
        private int createTime;
        /**
         * The requirement fields, from sex to healthcard, are free Strings with no allowed values
         * enforced.
         */
        private String sex;
        private String education;
        private String stature;
        private String weight;
        private String healthcard;
        /**
         * getTaskServices returns the stored list reference, which is null until setTaskServices
         * is called.
         */
        private List<TaskServicesBean> taskServices;

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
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

        public String getHotelLogo() {
            return hotelLogo;
        }

        public void setHotelLogo(String hotelLogo) {
            this.hotelLogo = hotelLogo;
        }

        public String getHotelAddress() {
            return hotelAddress;
        }

        public void setHotelAddress(String hotelAddress) {
            this.hotelAddress = hotelAddress;
        }

        public String getHotelLeader() {
            return hotelLeader;
        }

        public void setHotelLeader(String hotelLeader) {
            this.hotelLeader = hotelLeader;
        }

        public String getHotelLeaderMobile() {
            return hotelLeaderMobile;
        }

        public void setHotelLeaderMobile(String hotelLeaderMobile) {
            this.hotelLeaderMobile = hotelLeaderMobile;
        }

        public String getHrcompanyId() {
            return hrcompanyId;
        }

        public void setHrcompanyId(String hrcompanyId) {
            this.hrcompanyId = hrcompanyId;
        }

        public String getHrCompanyName() {
            return hrCompanyName;
        }

        public void setHrCompanyName(String hrCompanyName) {
            this.hrCompanyName = hrCompanyName;
        }

        public String getHrLogo() {
            return hrLogo;
        }

        public void setHrLogo(String hrLogo) {
            this.hrLogo = hrLogo;
        }

        public String getHrLeader() {
            return hrLeader;
        }

        public void setHrLeader(String hrLeader) {
            this.hrLeader = hrLeader;
        }

        public String getHrLeaderMobile() {
            return hrLeaderMobile;
        }

        public void setHrLeaderMobile(String hrLeaderMobile) {
            this.hrLeaderMobile = hrLeaderMobile;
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

        public String getNeedWorkers() {
            return needWorkers;
        }

        public void setNeedWorkers(String needWorkers) {
            this.needWorkers = needWorkers;
        }

        public String getEnrollWorkers() {
            return enrollWorkers;
        }

        public void setEnrollWorkers(String enrollWorkers) {
            this.enrollWorkers = enrollWorkers;
        }

        public boolean isAvailable() {
            return available;
        }

        public void setAvailable(boolean available) {
            this.available = available;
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

        public int getCreateTime() {
            return createTime;
        }

        public void setCreateTime(int createTime) {
            this.createTime = createTime;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public String getEducation() {
            return education;
        }

        public void setEducation(String education) {
            this.education = education;
        }

        public String getStature() {
            return stature;
        }

        public void setStature(String stature) {
            this.stature = stature;
        }

        public String getWeight() {
            return weight;
        }

        public void setWeight(String weight) {
            this.weight = weight;
        }

        public String getHealthcard() {
            return healthcard;
        }

        public void setHealthcard(String healthcard) {
            this.healthcard = healthcard;
        }

        public List<TaskServicesBean> getTaskServices() {
            return taskServices;
        }

        public void setTaskServices(List<TaskServicesBean> taskServices) {
            this.taskServices = taskServices;
        }

        /**
         * Carries only text, with no pid, unlike the ServiceTypeBean classes, so entries cannot be
         * matched back to dictionary ids from this bean alone.
         */
        public static class TaskServicesBean implements Serializable {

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
