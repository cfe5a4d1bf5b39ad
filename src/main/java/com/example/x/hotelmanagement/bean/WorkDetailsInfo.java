/*
 * Holds one response for a work task's details: a success flag, loosely typed code, message and
 * extra values, and a nested DataBean that carries the task's fields. Callers read isSuccess and
 * then take getData to reach the task fields. Neither class has logic beyond getters and setters,
 * so every null or format check is left to the caller. Both classes implement Serializable, so a
 * filled instance can be written and restored whole through Java serialization, which needs every
 * non-transient field value to be serializable too.
 */
package com.example.x.hotelmanagement.bean;

import java.io.Serializable;

public class WorkDetailsInfo  implements Serializable{

    private boolean success;//true,判断是否访问成功
    /**
     * Typed Object rather than a number or String, so any value type can be stored here. Callers
     * must check the runtime type before casting.
     */
    private Object code;//null,错误码
    private Object message;//null
    /**
     * Stays null until setData is called, so callers must check for null before reaching the task
     * fields.
     */
    private DataBean data;
    private Object extra;//null,前台提示语句

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public Object getCode() {
        return code;
    }

    public void setCode(Object code) {
        this.code = code;
    }

    public Object getMessage() {
        return message;
    }

    public void setMessage(Object message) {
        this.message = message;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public Object getExtra() {
        return extra;
    }

    public void setExtra(Object extra) {
        this.extra = extra;
    }

    /**
     * Carries every field of one task as plain values, with no validation or conversion. Nearly
     * all are Strings, including counts and pay, so any comparison or arithmetic needs parsing
     * first. A few are typed Object and leave their value type open. It implements Serializable on
     * its own because serializing WorkDetailsInfo also writes this nested instance, which would
     * fail with NotSerializableException otherwise.
     */
    public static class DataBean  implements Serializable{

        /**
         * The task's date range is stored as text and no format is enforced here, so a plain
         * string comparison orders dates correctly only if the producer uses one fixed-width
         * sortable format.
         */
        private String fromDate;
        private String toDate;
        /**
         * The daily working window is held as text, separately from the date range. Nothing here
         * checks that the end comes after the start.
         */
        private String dayStartTime;
        private String dayEndTime;
        private String taskContent;
        /**
         * Worker count held as a String. Parse it before comparing with confirmedWorkers; for
         * example, Integer.parseInt("3") gives 3.
         */
        private String needWorkers;
        private String name;
        private String address;
        private String leader;
        private String leaderMobile;
        /**
         * Two separate pay figures, both text. hourlyPay and hourlyPayHotel are set independently,
         * and nothing here keeps them in any relation.
         */
        private String hourlyPay;
        private String hourlyPayHotel;
        /**
         * Title, messageType and messageId further down tie this task view to a message. All three
         * are plain Strings, set independently.
         */
        private String messageTitle;
        private String messageType;
        /**
         * The hr-prefixed name, leader, mobile, address and area fields are typed Object, while
         * the task's own name, leader and address are Strings. Reading them as text needs an
         * instanceof check or String.valueOf, and String.valueOf turns null into "null".
         */
        private Object hrName;
        /**
         * hotelId and hrId identify the two parties. taskHotelId, taskHrId and workerTaskId
         * further down identify the task records, and all of them are opaque Strings.
         */
        private String hotelId;
        private String hrId;
        private Object hrLeader;
        private Object hrLeaderMobile;
        /**
         * Count of confirmed workers as text, the counterpart of needWorkers. Both must be parsed
         * before they can be compared.
         */
        private String confirmedWorkers;
        private String area;
        private String messageId;
        private Object hrAddress;
        private Object hrArea;
        private String taskHotelId;
        private String taskHrId;
        private String workerTaskId;
        /**
         * Task type as a code, with its display text in taskTypeText at the end. The two are set
         * separately, so nothing keeps them consistent.
         */
        private String taskTypeCode;
        /**
         * Typed Object, like createTime and money, so callers must check the runtime type before
         * use.
         */
        private Object pid;
        private String logo;
        private Object createTime;
        private Object money;
        /**
         * Two settlement pairs: settlementPeriod with settlementNum, and workerSettlementPeriod
         * with workerSettlementNum. All four are text here, while Service_ReleaseTask carries the
         * same names as Integer, so moving values between the two needs parsing.
         */
        private String settlementPeriod;
        private String settlementNum;
        private String workerSettlementPeriod;
        private String workerSettlementNum;
        private String billId;
        private String taskTypeText;

        public String getFromDate() {
            return fromDate;
        }

        public void setFromDate(String fromDate) {
            this.fromDate = fromDate;
        }

        public Object getToDate() {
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

        public String getTaskContent() {
            return taskContent;
        }

        public void setTaskContent(String taskContent) {
            this.taskContent = taskContent;
        }

        public String getNeedWorkers() {
            return needWorkers;
        }

        public void setNeedWorkers(String needWorkers) {
            this.needWorkers = needWorkers;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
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

        public String getHourlyPay() {
            return hourlyPay;
        }

        public void setHourlyPay(String hourlyPay) {
            this.hourlyPay = hourlyPay;
        }

        public String getHourlyPayHotel() {
            return hourlyPayHotel;
        }

        public void setHourlyPayHotel(String hourlyPayHotel) {
            this.hourlyPayHotel = hourlyPayHotel;
        }

        public String getMessageTitle() {
            return messageTitle;
        }

        public void setMessageTitle(String messageTitle) {
            this.messageTitle = messageTitle;
        }

        public String getMessageType() {
            return messageType;
        }

        public void setMessageType(String messageType) {
            this.messageType = messageType;
        }

        public Object getHrName() {
            return hrName;
        }

        public void setHrName(Object hrName) {
            this.hrName = hrName;
        }

        public String getHotelId() {
            return hotelId;
        }

        public void setHotelId(String hotelId) {
            this.hotelId = hotelId;
        }

        public String getHrId() {
            return hrId;
        }

        public void setHrId(String hrId) {
            this.hrId = hrId;
        }

        public Object getHrLeader() {
            return hrLeader;
        }

        public void setHrLeader(Object hrLeader) {
            this.hrLeader = hrLeader;
        }

        public Object getHrLeaderMobile() {
            return hrLeaderMobile;
        }

        public void setHrLeaderMobile(Object hrLeaderMobile) {
            this.hrLeaderMobile = hrLeaderMobile;
        }

        public String getConfirmedWorkers() {
            return confirmedWorkers;
        }

        public void setConfirmedWorkers(String confirmedWorkers) {
            this.confirmedWorkers = confirmedWorkers;
        }

        public String getArea() {
            return area;
        }

        public void setArea(String area) {
            this.area = area;
        }

        public String getMessageId() {
            return messageId;
        }

        public void setMessageId(String messageId) {
            this.messageId = messageId;
        }

        public Object getHrAddress() {
            return hrAddress;
        }

        public void setHrAddress(Object hrAddress) {
            this.hrAddress = hrAddress;
        }

        public Object getHrArea() {
            return hrArea;
        }

        public void setHrArea(Object hrArea) {
            this.hrArea = hrArea;
        }

        public String getTaskHotelId() {
            return taskHotelId;
        }

        public void setTaskHotelId(String taskHotelId) {
            this.taskHotelId = taskHotelId;
        }

        public String getTaskHrId() {
            return taskHrId;
        }

        public void setTaskHrId(String taskHrId) {
            this.taskHrId = taskHrId;
        }

        public String getWorkerTaskId() {
            return workerTaskId;
        }

        public void setWorkerTaskId(String workerTaskId) {
            this.workerTaskId = workerTaskId;
        }

        public String getTaskTypeCode() {
            return taskTypeCode;
        }

        public void setTaskTypeCode(String taskTypeCode) {
            this.taskTypeCode = taskTypeCode;
        }

        public Object getPid() {
            return pid;
        }

        public void setPid(Object pid) {
            this.pid = pid;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public Object getCreateTime() {
            return createTime;
        }

        public void setCreateTime(Object createTime) {
            this.createTime = createTime;
        }

        public Object getMoney() {
            return money;
        }

        public void setMoney(Object money) {
            this.money = money;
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

        public String getWorkerSettlementPeriod() {
            return workerSettlementPeriod;
        }

        public void setWorkerSettlementPeriod(String workerSettlementPeriod) {
            this.workerSettlementPeriod = workerSettlementPeriod;
        }

        public String getWorkerSettlementNum() {
            return workerSettlementNum;
        }

        public void setWorkerSettlementNum(String workerSettlementNum) {
            this.workerSettlementNum = workerSettlementNum;
        }

        public String getBillId() {
            return billId;
        }

        public void setBillId(String billId) {
            this.billId = billId;
        }

        public String getTaskTypeText() {
            return taskTypeText;
        }

        public void setTaskTypeText(String taskTypeText) {
            this.taskTypeText = taskTypeText;
        }
    }
}
