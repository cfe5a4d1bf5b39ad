/*
 * Holds the detail of one notice as a single flat DataBean with one field per possible item:
 * people, company, address, worker counts, money, and the dates and times of leave, overtime and
 * retroactive entries. Nothing in the class marks which of these groups is filled, so a reader has
 * to check each field for null or zero. The outer class and DataBean are Serializable, and every
 * field is a String or a primitive.
 */
package com.example.x.hotelmanagement.bean;

import java.io.Serializable;

/**
 * 获取通告页面详情
 */
public class NoticeDetailsInfo implements Serializable {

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
     * Because every value is a String or a primitive, serializing DataBean needs nothing more.
     * Without a declared serialVersionUID, though, the derived id changes whenever a field is
     * added or removed.
     */
    public static class DataBean implements Serializable {

        private String pid;
        /**
         * Both type fields are free text with no mapping of their values kept here, so any
         * branching on them happens in callers.
         */
        private String messageType;
        private String messageTextType;
        private String name;
        private String companyName;
        private String logo;
        private String avatar;
        private String sex;
        /**
         * A String here, unlike the int age in MeInfo and in the task worker entries. Numeric use
         * needs Integer.parseInt, which throws NumberFormatException on null or non-numeric text.
         */
        private String age;
        /**
         * Two separate phone fields, mobile and workerMobile, set independently; neither is
         * derived from the other.
         */
        private String mobile;
        private String workerMobile;
        private String address;
        private String area;
        private String content;
        private String createTime;
        /**
         * These two counts are strings while allocateNum is an int, so combining them needs
         * parsing first. For example, needWorkers "5" parsed to 5 minus confirmedWorkers "3"
         * parsed to 3 gives 2 places still open.
         */
        private String needWorkers;
        private String confirmedWorkers;
        /**
         * Reads 0 when never set, the same as a real zero.
         */
        private int allocateNum;
        private String workerTaskId;
        private String taskHrId;
        private String originator;
        /**
         * Text, not a number, so no rounding or currency rule is applied by this class.
         */
        private String money;
        /**
         * Leave start and end are each split into a date string and a time string, so a full start
         * point needs leaveStartDate and leaveStartTime combined by the caller.
         */
        private String leaveStartDate;
        private String leaveEndDate;
        private String leaveStartTime;
        private String leaveEndTime;
        private String overtimeDate;
        /**
         * An int with no unit stated in this class. It defaults to 0, so an unset length and a
         * zero-length entry look the same.
         */
        private int overtimeLength;
        /**
         * Like leave, a retroactive entry keeps its date and time as two separate strings.
         */
        private String retroactiveDate;
        private String retroactiveTime;

        public String getPid() {
            return pid;
        }

        public void setPid(String pid) {
            this.pid = pid;
        }

        public String getMessageType() {
            return messageType;
        }

        public void setMessageType(String messageType) {
            this.messageType = messageType;
        }

        public String getMessageTextType() {
            return messageTextType;
        }

        public void setMessageTextType(String messageTextType) {
            this.messageTextType = messageTextType;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getCompanyName() {
            return companyName;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public String getAge() {
            return age;
        }

        public void setAge(String age) {
            this.age = age;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getWorkerMobile() {
            return workerMobile;
        }

        public void setWorkerMobile(String workerMobile) {
            this.workerMobile = workerMobile;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getArea() {
            return area;
        }

        public void setArea(String area) {
            this.area = area;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getNeedWorkers() {
            return needWorkers;
        }

        public void setNeedWorkers(String needWorkers) {
            this.needWorkers = needWorkers;
        }

        public String getConfirmedWorkers() {
            return confirmedWorkers;
        }

        public void setConfirmedWorkers(String confirmedWorkers) {
            this.confirmedWorkers = confirmedWorkers;
        }

        public int getAllocateNum() {
            return allocateNum;
        }

        public void setAllocateNum(int allocateNum) {
            this.allocateNum = allocateNum;
        }

        public String getWorkerTaskId() {
            return workerTaskId;
        }

        public void setWorkerTaskId(String workerTaskId) {
            this.workerTaskId = workerTaskId;
        }

        public String getTaskHrId() {
            return taskHrId;
        }

        public void setTaskHrId(String taskHrId) {
            this.taskHrId = taskHrId;
        }

        public String getOriginator() {
            return originator;
        }

        public void setOriginator(String originator) {
            this.originator = originator;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public String getLeaveStartDate() {
            return leaveStartDate;
        }

        public void setLeaveStartDate(String leaveStartDate) {
            this.leaveStartDate = leaveStartDate;
        }

        public String getLeaveEndDate() {
            return leaveEndDate;
        }

        public void setLeaveEndDate(String leaveEndDate) {
            this.leaveEndDate = leaveEndDate;
        }

        public String getLeaveStartTime() {
            return leaveStartTime;
        }

        public void setLeaveStartTime(String leaveStartTime) {
            this.leaveStartTime = leaveStartTime;
        }

        public String getLeaveEndTime() {
            return leaveEndTime;
        }

        public void setLeaveEndTime(String leaveEndTime) {
            this.leaveEndTime = leaveEndTime;
        }

        public String getOvertimeDate() {
            return overtimeDate;
        }

        public void setOvertimeDate(String overtimeDate) {
            this.overtimeDate = overtimeDate;
        }

        public int getOvertimeLength() {
            return overtimeLength;
        }

        public void setOvertimeLength(int overtimeLength) {
            this.overtimeLength = overtimeLength;
        }

        public String getRetroactiveDate() {
            return retroactiveDate;
        }

        public void setRetroactiveDate(String retroactiveDate) {
            this.retroactiveDate = retroactiveDate;
        }

        public String getRetroactiveTime() {
            return retroactiveTime;
        }

        public void setRetroactiveTime(String retroactiveTime) {
            this.retroactiveTime = retroactiveTime;
        }
    }
}
