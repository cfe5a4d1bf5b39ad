/*
 * Holds one task's details as plain mutable objects. The outer class carries a success flag, a
 * code, a message and an extra value, plus a DataBean payload. DataBean carries the hotel, the
 * schedule, the pay totals, the settlement figures and three lists of workers. Nothing here
 * computes, checks or links values: each getter returns what its setter last stored, and unset
 * fields keep Java defaults (false, 0, 0.0 or null). All four classes implement Serializable, so
 * the whole tree, list elements included, can pass through Java object serialization together.
 */
package com.example.x.hotelmanagement.bean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class's shape. Adding, removing
 * or retyping fields changes that value, and bytes written with the earlier shape then fail to
 * deserialize with an InvalidClassException.
 */
public class HrCompanyTaskDetailsInfo implements Serializable{

    private boolean success;
    /**
     * code, message and extra are typed Object, so any value can be stored in them. A reader must
     * check the runtime type, for example with instanceof, before casting, or a ClassCastException
     * follows.
     */
    private Object code;
    private Object message;
    /**
     * Null until setData runs. getData hands back the stored DataBean itself, so changes made
     * through the returned object show up in this one.
     */
    private DataBean data;
    private Object extra;

    /**
     * success defaults to false, so a freshly built object reads as unsuccessful until
     * setSuccess(true) is called.
     */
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
     * Static nested, so it needs no outer instance and can be built on its own. It must stay
     * Serializable because serializing the outer object also writes this field; a non-serializable
     * type here would make writeObject throw NotSerializableException.
     */
    public static class DataBean implements Serializable {

        /**
         * These three counts are stored apart from confirmedSet, distributedSet and refusedSet.
         * Nothing keeps confirmedWorkers equal to confirmedSet.size(), so code that changes a list
         * must update the matching count itself.
         */
        private int confirmedWorkers;
        private int distributeWorkers;
        private int refusedWorkers;
        private String hotelName;
        /**
         * The money fields are double, so decimal amounts are not exact: adding 0.1 and 0.2 yields
         * 0.30000000000000004. Round before showing or comparing sums built from these fields.
         */
        private double hourlyPayHotel;
        private double shouldPayMoney;
        private double havePayMoney;
        private double waitPayMoney;
        /**
         * The worker-side amounts are kept apart from shouldPayMoney, havePayMoney and
         * waitPayMoney. Setting one group leaves the other unchanged, and no total is derived from
         * either.
         */
        private double workersShouldPay;
        private double workersHavePay;
        private double workersWaitPay;
        private String area;
        private String hotelAddress;
        private String hotelId;
        /**
         * Dates and times are raw Strings with no parsing or validation here, so any format the
         * setter receives comes back unchanged. Comparing them as strings only matches time order
         * when the format is fixed-width, for example zero-padded hours.
         */
        private String dayEndTime;
        private String dayStartTime;
        private String fromDate;
        private String toDate;
        private String taskTypeText;
        private String payStatus;
        /**
         * hourlyPay is an int while hourlyPayHotel is a double, so this field can hold whole
         * numbers only. A caller holding a value with a fraction has to round it before calling
         * setHourlyPay.
         */
        private int hourlyPay;
        private int needWorkers;
        private String taskContent;
        private String hrCompanyName;
        private String hrCompanyId;
        private String hotelTaskId;
        private String leader;
        private String leaderMobile;

        public String getLeader() {
            return leader;
        }

        public void setLeader(String leader) {
            this.leader = leader;
        }

        /**
         * hotelHourlyPay (int) and hourlyPayHotel (double) are two separate fields. Setting one
         * never updates the other, so code must read the one its source actually filled.
         */
        private int hotelHourlyPay;
        /**
         * status defaults to 0, so a bean whose setter never ran cannot be told apart from one
         * that was given status 0.
         */
        private int status;
        private String pid;
        private int minutes;

        /**
         * Accessors and fields are interleaved. Java member order does not matter, so repastTimes,
         * declared below, is still in scope here.
         */
        public int getRepastTimes() {
            return repastTimes;
        }

        public void setRepastTimes(int repastTimes) {
            this.repastTimes = repastTimes;
        }

        /**
         * repastTimes and minutes are plain ints that default to 0. Nothing here ties them to the
         * per-worker values of the same names in the nested worker classes.
         */
        private int repastTimes;
        /**
         * Boxed Integer, so null can mean the value was never set. getSettlementPeriod returns
         * null until setSettlementPeriod runs, and assigning that result to an int unboxes it and
         * throws NullPointerException.
         */
        private Integer settlementPeriod;
        private Integer settlementNum;

        public double getWorkersHavePay() {
            return workersHavePay;
        }

        public void setWorkersHavePay(double workersHavePay) {
            this.workersHavePay = workersHavePay;
        }

        public String getLeaderMobile() {
            return leaderMobile;
        }

        public void setLeaderMobile(String leaderMobile) {
            this.leaderMobile = leaderMobile;
        }

        public double getWorkersWaitPay() {
            return workersWaitPay;
        }

        public void setWorkersWaitPay(double workersWaitPay) {
            this.workersWaitPay = workersWaitPay;
        }

        public String getHotelTaskId() {
            return hotelTaskId;
        }

        public void setHotelTaskId(String hotelTaskId) {
            this.hotelTaskId = hotelTaskId;
        }

        /**
         * The worker settlement fields behave like settlementPeriod and settlementNum: they are
         * null until set, and unboxing a null throws NullPointerException.
         */
        private Integer workerSettlementPeriod;
        private Integer workerSettlementNum;
        /**
         * The three lists are null until set. The list object must itself be serializable for
         * serialization of the bean to succeed; java.util.ArrayList is.
         */
        private List<ConfirmedSetBean> confirmedSet;
        private List<DistributedSetBean> distributedSet;
        private List<RefusedSetBean> refusedSet;

        public String getHotelAddress() {
            return hotelAddress;
        }

        public void setHotelAddress(String hotelAddress) {
            this.hotelAddress = hotelAddress;
        }

        public String getPid() {
            return pid;
        }

        public void setPid(String pid) {
            this.pid = pid;
        }

        public int getConfirmedWorkers() {
            return confirmedWorkers;
        }

        public void setConfirmedWorkers(int confirmedWorkers) {
            this.confirmedWorkers = confirmedWorkers;
        }

        public int getHotelHourlyPay() {
            return hotelHourlyPay;
        }

        public void setHotelHourlyPay(int hotelHourlyPay) {
            this.hotelHourlyPay = hotelHourlyPay;
        }

        public String getHrCompanyName() {
            return hrCompanyName;
        }

        public void setHrCompanyName(String hrCompanyName) {
            this.hrCompanyName = hrCompanyName;
        }

        public int getRefusedWorkers() {
            return refusedWorkers;
        }

        public void setRefusedWorkers(int refusedWorkers) {
            this.refusedWorkers = refusedWorkers;
        }

        public String getHrCompanyId() {
            return hrCompanyId;
        }

        public void setHrCompanyId(String hrCompanyId) {
            this.hrCompanyId = hrCompanyId;
        }

        public String getDayStartTime() {
            return dayStartTime;
        }

        public void setDayStartTime(String dayStartTime) {
            this.dayStartTime = dayStartTime;
        }

        public int getDistributeWorkers() {
            return distributeWorkers;
        }

        public void setDistributeWorkers(int distributeWorkers) {
            this.distributeWorkers = distributeWorkers;
        }

        public String getArea() {
            return area;
        }

        public void setArea(String area) {
            this.area = area;
        }

        public String getTaskTypeText() {
            return taskTypeText;
        }

        public void setTaskTypeText(String taskTypeText) {
            this.taskTypeText = taskTypeText;
        }

        public int getMinutes() {
            return minutes;
        }

        public void setMinutes(int minutes) {
            this.minutes = minutes;
        }

        public String getToDate() {
            return toDate;
        }

        public void setToDate(String toDate) {
            this.toDate = toDate;
        }

        public double getWorkersShouldPay() {
            return workersShouldPay;
        }

        public void setWorkersShouldPay(double workersShouldPay) {
            this.workersShouldPay = workersShouldPay;
        }

        public String getHotelId() {
            return hotelId;
        }

        public void setHotelId(String hotelId) {
            this.hotelId = hotelId;
        }

        public int getNeedWorkers() {
            return needWorkers;
        }

        public void setNeedWorkers(int needWorkers) {
            this.needWorkers = needWorkers;
        }

        public int getHourlyPay() {
            return hourlyPay;
        }

        public void setHourlyPay(int hourlyPay) {
            this.hourlyPay = hourlyPay;
        }

        public String getHotelName() {
            return hotelName;
        }

        public void setHotelName(String hotelName) {
            this.hotelName = hotelName;
        }

        public double getShouldPayMoney() {
            return shouldPayMoney;
        }

        public void setShouldPayMoney(double shouldPayMoney) {
            this.shouldPayMoney = shouldPayMoney;
        }

        public double getWaitPayMoney() {
            return waitPayMoney;
        }

        public void setWaitPayMoney(double waitPayMoney) {
            this.waitPayMoney = waitPayMoney;
        }

        public String getFromDate() {
            return fromDate;
        }

        public void setFromDate(String fromDate) {
            this.fromDate = fromDate;
        }

        public double getHavePayMoney() {
            return havePayMoney;
        }

        public void setHavePayMoney(double havePayMoney) {
            this.havePayMoney = havePayMoney;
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

        public double getHourlyPayHotel() {
            return hourlyPayHotel;
        }

        public void setHourlyPayHotel(double hourlyPayHotel) {
            this.hourlyPayHotel = hourlyPayHotel;
        }

        public String getPayStatus() {
            return payStatus;
        }

        public void setPayStatus(String payStatus) {
            this.payStatus = payStatus;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        /**
         * Returns the stored list with no copy, so adding to or removing from the result changes
         * this bean's contents directly.
         */
        public List<ConfirmedSetBean> getConfirmedSet() {
            return confirmedSet;
        }

        /**
         * Stores the caller's list by reference. Later changes the caller makes to that list are
         * visible through getConfirmedSet.
         */
        public void setConfirmedSet(List<ConfirmedSetBean> confirmedSet) {
            this.confirmedSet = confirmedSet;
        }

        public List<DistributedSetBean> getDistributedSet() {
            return distributedSet;
        }

        public void setDistributedSet(List<DistributedSetBean> distributedSet) {
            this.distributedSet = distributedSet;
        }

        public List<RefusedSetBean> getRefusedSet() {
            return refusedSet;
        }

        public void setRefusedSet(List<RefusedSetBean> refusedSet) {
            this.refusedSet = refusedSet;
        }

        /**
         * Callers should test for null before unboxing; for example, int p = getSettlementPeriod()
         * throws NullPointerException on a fresh bean.
         */
        public Integer getSettlementPeriod() {
            return settlementPeriod;
        }

        public void setSettlementPeriod(Integer settlementPeriod) {
            this.settlementPeriod = settlementPeriod;
        }

        public Integer getSettlementNum() {
            return settlementNum;
        }

        public void setSettlementNum(Integer settlementNum) {
            this.settlementNum = settlementNum;
        }

        public Integer getWorkerSettlementPeriod() {
            return workerSettlementPeriod;
        }

        public void setWorkerSettlementPeriod(Integer workerSettlementPeriod) {
            this.workerSettlementPeriod = workerSettlementPeriod;
        }

        /**
         * The result may be null, as with the other Integer getters in this class.
         */
        public Integer getWorkerSettlementNum() {
            return workerSettlementNum;
        }

        public void setWorkerSettlementNum(Integer workerSettlementNum) {
            this.workerSettlementNum = workerSettlementNum;
        }

        /**
         * Same fields and accessors as DistributedSetBean and RefusedSetBean, but the three are
         * unrelated types. An element cannot be moved between lists without copying each field,
         * and a field added to one must be added to the others by hand to keep them alike.
         */
        public static class ConfirmedSetBean implements Serializable{

            private String headImage;
            /**
             * The per-worker repastTimes, minutes and money values are not summed into DataBean's
             * totals. Changing them here leaves shouldPayMoney and the other totals as they were.
             */
            private int repastTimes;
            private double shouldPayMoney;
            private double havePayMoney;
            /**
             * taskStatus defaults to 0 when never set, the same as an explicit 0.
             */
            private int taskStatus;
            private int minutes;
            private String workerName;
            private String mobile;
            private String taskWorkerId;
            private double waitPayMoney;

            /**
             * birthday (String) and age (int) are stored separately. Nothing derives age from
             * birthday, so the two can disagree.
             */
            public String getBirthday() {
                return birthday;
            }

            public void setBirthday(String birthday) {
                this.birthday = birthday;
            }

            /**
             * Fields declared after their accessors are still initialized to their defaults (null
             * here) before any method runs.
             */
            private String birthday;

            public String getWorkerId() {
                return workerId;
            }

            public void setWorkerId(String workerId) {
                this.workerId = workerId;
            }

            private String workerId;

            public int getRepastTimes() {
                return repastTimes;
            }

            public void setRepastTimes(int repastTimes) {
                this.repastTimes = repastTimes;
            }

            public String getGender() {
                return gender;
            }

            public void setGender(String gender) {
                this.gender = gender;
            }

            private String gender;

            public int getMinutes() {
                return minutes;
            }

            public void setMinutes(int minutes) {
                this.minutes = minutes;
            }

            public String getHeadImage() {
                return headImage;
            }

            public void setHeadImage(String headImage) {
                this.headImage = headImage;
            }

            public String getMobile() {
                return mobile;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }

            public String getTaskWorkerId() {
                return taskWorkerId;
            }

            public void setTaskWorkerId(String taskWorkerId) {
                this.taskWorkerId = taskWorkerId;
            }

            public double getShouldPayMoney() {
                return shouldPayMoney;
            }

            public void setShouldPayMoney(double shouldPayMoney) {
                this.shouldPayMoney = shouldPayMoney;
            }

            public double getWaitPayMoney() {
                return waitPayMoney;
            }

            public void setWaitPayMoney(double waitPayMoney) {
                this.waitPayMoney = waitPayMoney;
            }

            public double getHavePayMoney() {
                return havePayMoney;
            }

            public void setHavePayMoney(double havePayMoney) {
                this.havePayMoney = havePayMoney;
            }

            public String getWorkerName() {
                return workerName;
            }

            public void setWorkerName(String workerName) {
                this.workerName = workerName;
            }

            public int getTaskStatus() {
                return taskStatus;
            }

            public void setTaskStatus(int taskStatus) {
                this.taskStatus = taskStatus;
            }

            /**
             * age defaults to 0, and setAge accepts any int, negatives included, with no range
             * check.
             */
            private int age;

            public int getAge() {
                return age;
            }

            public void setAge(int age) {
                this.age = age;
            }
        }

        /**
         * Must stay Serializable because its instances sit in distributedSet; a non-serializable
         * element would make serialization of the outer object fail.
         */
        public static class DistributedSetBean implements Serializable{

            private String headImage;
            private int repastTimes;
            private double shouldPayMoney;
            private double havePayMoney;
            private int taskStatus;
            private int minutes;
            private String workerName;
            private String mobile;
            private String taskWorkerId;
            /**
             * The money fields here are doubles, with the same rounding behaviour as DataBean's
             * amounts.
             */
            private double waitPayMoney;

            public String getBirthday() {
                return birthday;
            }

            public void setBirthday(String birthday) {
                this.birthday = birthday;
            }

            private String birthday;

            public String getWorkerId() {
                return workerId;
            }

            public void setWorkerId(String workerId) {
                this.workerId = workerId;
            }

            private String workerId;

            public int getRepastTimes() {
                return repastTimes;
            }

            public void setRepastTimes(int repastTimes) {
                this.repastTimes = repastTimes;
            }

            public String getGender() {
                return gender;
            }

            public void setGender(String gender) {
                this.gender = gender;
            }

            /**
             * gender is a free-form String with no allowed set of values enforced here.
             */
            private String gender;

            public int getMinutes() {
                return minutes;
            }

            public void setMinutes(int minutes) {
                this.minutes = minutes;
            }

            public String getHeadImage() {
                return headImage;
            }

            public void setHeadImage(String headImage) {
                this.headImage = headImage;
            }

            public String getMobile() {
                return mobile;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }

            public String getTaskWorkerId() {
                return taskWorkerId;
            }

            public void setTaskWorkerId(String taskWorkerId) {
                this.taskWorkerId = taskWorkerId;
            }

            public double getShouldPayMoney() {
                return shouldPayMoney;
            }

            public void setShouldPayMoney(double shouldPayMoney) {
                this.shouldPayMoney = shouldPayMoney;
            }

            public double getWaitPayMoney() {
                return waitPayMoney;
            }

            public void setWaitPayMoney(double waitPayMoney) {
                this.waitPayMoney = waitPayMoney;
            }

            public double getHavePayMoney() {
                return havePayMoney;
            }

            public void setHavePayMoney(double havePayMoney) {
                this.havePayMoney = havePayMoney;
            }

            public String getWorkerName() {
                return workerName;
            }

            public void setWorkerName(String workerName) {
                this.workerName = workerName;
            }

            public int getTaskStatus() {
                return taskStatus;
            }

            public void setTaskStatus(int taskStatus) {
                this.taskStatus = taskStatus;
            }

            private int age;

            public int getAge() {
                return age;
            }

            public void setAge(int age) {
                this.age = age;
            }
        }

        /**
         * Must stay Serializable for the same reason as the other element classes: refusedSet is
         * written along with the bean.
         */
        public static class RefusedSetBean implements Serializable{

            private String headImage;
            private int repastTimes;
            private double shouldPayMoney;
            private double havePayMoney;
            /**
             * taskStatus is stored as given. Membership in refusedSet is not checked against this
             * value.
             */
            private int taskStatus;
            private int minutes;
            private String workerName;
            private String mobile;
            private String taskWorkerId;
            private double waitPayMoney;

            public String getBirthday() {
                return birthday;
            }

            public void setBirthday(String birthday) {
                this.birthday = birthday;
            }

            private String birthday;
            public String getWorkerId() {
                return workerId;
            }

            public void setWorkerId(String workerId) {
                this.workerId = workerId;
            }

            /**
             * workerId and taskWorkerId are separate Strings, and nothing here links or validates
             * them.
             */
            private String workerId;
            public int getRepastTimes() {
                return repastTimes;
            }

            public void setRepastTimes(int repastTimes) {
                this.repastTimes = repastTimes;
            }

            public String getGender() {
                return gender;
            }

            public void setGender(String gender) {
                this.gender = gender;
            }

            private String gender;
            public int getMinutes() {
                return minutes;
            }

            public void setMinutes(int minutes) {
                this.minutes = minutes;
            }

            public String getHeadImage() {
                return headImage;
            }

            public void setHeadImage(String headImage) {
                this.headImage = headImage;
            }

            public String getMobile() {
                return mobile;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }

            public String getTaskWorkerId() {
                return taskWorkerId;
            }

            public void setTaskWorkerId(String taskWorkerId) {
                this.taskWorkerId = taskWorkerId;
            }

            public double getShouldPayMoney() {
                return shouldPayMoney;
            }

            public void setShouldPayMoney(double shouldPayMoney) {
                this.shouldPayMoney = shouldPayMoney;
            }

            public double getWaitPayMoney() {
                return waitPayMoney;
            }

            public void setWaitPayMoney(double waitPayMoney) {
                this.waitPayMoney = waitPayMoney;
            }

            public double getHavePayMoney() {
                return havePayMoney;
            }

            public void setHavePayMoney(double havePayMoney) {
                this.havePayMoney = havePayMoney;
            }

            public String getWorkerName() {
                return workerName;
            }

            public void setWorkerName(String workerName) {
                this.workerName = workerName;
            }

            public int getTaskStatus() {
                return taskStatus;
            }

            public void setTaskStatus(int taskStatus) {
                this.taskStatus = taskStatus;
            }

            private int age;

            public int getAge() {
                return age;
            }

            /**
             * Accepts any int, with no range check.
             */
            public void setAge(int age) {
                this.age = age;
            }
        }
    }
}
