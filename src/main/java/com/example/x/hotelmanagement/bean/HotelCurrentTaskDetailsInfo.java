/*
 * Carries a nested snapshot of one task as plain data with no logic: an outer envelope holds a
 * success flag, loosely typed code, message and extra values, and a DataBean payload. DataBean
 * holds task-level text, counts and money totals. It also holds one ListTaskWorkerBean that groups
 * three worker lists, and a list of ListTaskHrBean entries with their own pay figures and lists.
 * Each method reads or writes exactly one field and stores references as passed, so no call order
 * is required and instances share no state. Every class implements Serializable, so the whole
 * graph can go through Java serialization when the list contents can too.
 */
package com.example.x.hotelmanagement.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Outer envelope. Reference fields read null and success reads false until their setters run, so a
 * freshly built instance looks like an unsuccessful reply with no payload.
 */
public class HotelCurrentTaskDetailsInfo implements Serializable{

    /**
     * The getter is named isSuccess rather than getSuccess, following the JavaBean pattern for
     * primitive boolean properties, so bean-style tools see a property called success.
     */
    private boolean success;
    /**
     * Typed Object, like message and extra, so any value or null is accepted unchanged; a caller
     * must check the runtime type before casting, because a wrong cast fails only at runtime with
     * ClassCastException.
     */
    private Object code;
    private Object message;
    /**
     * Every nested value is reached through this reference, so code reading task, worker or
     * company fields has to check getData() for null first.
     */
    private DataBean data;
    private Object extra;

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
     * Static nested class, so it keeps no hidden link to an outer instance and can be created,
     * filled and serialized without one.
     */
    public static class DataBean implements Serializable{

        /**
         * Declared String here, while ListTaskHrBean declares its own pid as Object, so values
         * copied between the two need a conversion or cast.
         */
        private String pid;
        private String hotelName;
        /**
         * The only Object field in this class next to String neighbours such as hotelName; its
         * contents are kept exactly as set.
         */
        private Object address;
        private String taskTypeText;
        private String taskContent;
        /**
         * Held as raw text together with toDate; nothing parses or checks the format or the order
         * of the two, so any comparison or date math has to parse them first.
         */
        private String fromDate;
        private String toDate;
        /**
         * A whole-number int, unlike the double money totals below, so a fractional hourly rate
         * cannot be stored here.
         */
        private int hourlyPay;
        /**
         * Together with confirmedWorkers and refusedWorkers, each count is an independent int that
         * defaults to 0. Nothing keeps confirmed plus refused at or below this number; for
         * example, need 5, confirmed 4 and refused 3 are all stored as given.
         */
        private int needWorkers;
        private int confirmedWorkers;
        private int refusedWorkers;
        /**
         * Like minutes below, a primitive int, so "never set" and "set to zero" both read back as
         * 0 and cannot be told apart.
         */
        private int repastTimes;
        private int minutes;
        /**
         * Kept as text, like dayEndTime; nothing here checks that the end comes after the start.
         */
        private String dayStartTime;
        private String dayEndTime;
        /**
         * Free text with no fixed set of values enforced here, unlike the int status field further
         * down.
         */
        private String payStatus;
        /**
         * A single object despite its name; the actual worker lists live inside it, so reaching a
         * worker takes two null checks, one for this field and one for the chosen list.
         */
        private ListTaskWorkerBean listTaskWorker;
        /**
         * These three totals are set independently and nothing derives one from another. With
         * should 100.0 and have 40.0, the wait total stays 0.0 until setWaitPayMoney is called
         * with 60.0 or another value.
         */
        private double shouldPayMoney;
        private double havePayMoney;
        private double waitPayMoney;
        /**
         * The four settlement ints that follow are plain stored values; nothing here computes or
         * bounds them, and each defaults to 0.
         */
        private int settlementPeriod;
        private int settlementNum;
        private int workerSettlementPeriod;
        private int workerSettlementNum;
        /**
         * An int code with no range check; any int value is stored as given.
         */
        private int status;
        /**
         * Company entries for the task. It is null until set, and an empty list and a missing list
         * are different states a reader must handle separately.
         */
        private List<ListTaskHrBean> listTaskHr;

        public String getPid() {
            return pid;
        }

        public void setPid(String pid) {
            this.pid = pid;
        }

        public String getHotelName() {
            return hotelName;
        }

        public void setHotelName(String hotelName) {
            this.hotelName = hotelName;
        }

        public Object getAddress() {
            return address;
        }

        public void setAddress(Object address) {
            this.address = address;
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

        public int getHourlyPay() {
            return hourlyPay;
        }

        public void setHourlyPay(int hourlyPay) {
            this.hourlyPay = hourlyPay;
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

        public int getRefusedWorkers() {
            return refusedWorkers;
        }

        public void setRefusedWorkers(int refusedWorkers) {
            this.refusedWorkers = refusedWorkers;
        }

        public int getRepastTimes() {
            return repastTimes;
        }

        public void setRepastTimes(int repastTimes) {
            this.repastTimes = repastTimes;
        }

        public int getMinutes() {
            return minutes;
        }

        public void setMinutes(int minutes) {
            this.minutes = minutes;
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

        public double getShouldPayMoney() {
            return shouldPayMoney;
        }

        /**
         * Takes an int that Java widens to double on assignment; for example, 150 is stored as
         * 150.0. The double overload further down writes the same field.
         */
        public void setShouldPayMoney(int shouldPayMoney) {
            this.shouldPayMoney = shouldPayMoney;
        }

        public double getHavePayMoney() {
            return havePayMoney;
        }

        /**
         * Also takes an int that is widened into the double field; for example, 40 becomes 40.0.
         * The getter returns a double.
         */
        public void setHavePayMoney(int havePayMoney) {
            this.havePayMoney = havePayMoney;
        }

        public double getWaitPayMoney() {
            return waitPayMoney;
        }

        /**
         * Same widening as the two setters above: an int argument such as 60 is read back as 60.0.
         */
        public void setWaitPayMoney(int waitPayMoney) {
            this.waitPayMoney = waitPayMoney;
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

        public List<ListTaskHrBean> getListTaskHr() {
            return listTaskHr;
        }

        /**
         * Stores the caller's list reference itself, not a copy, so later changes made through
         * either reference show up in both places.
         */
        public void setListTaskHr(List<ListTaskHrBean> listTaskHr) {
            this.listTaskHr = listTaskHr;
        }

        public ListTaskWorkerBean getListTaskWorker() {
            return listTaskWorker;
        }

        /**
         * Also stores the reference as given; passing null clears the worker grouping, and later
         * reads of it return null.
         */
        public void setListTaskWorker(ListTaskWorkerBean listTaskWorker) {
            this.listTaskWorker = listTaskWorker;
        }

        /**
         * An overload of the int setter above. A call with an int argument, such as
         * setShouldPayMoney(150), resolves to the int version, and a call with 150.5 resolves
         * here. Both end with the same field holding the value as a double.
         */
        public void setShouldPayMoney(double shouldPayMoney) {
            this.shouldPayMoney = shouldPayMoney;
        }

        public int getSettlementPeriod() {
            return settlementPeriod;
        }

        public void setSettlementPeriod(int settlementPeriod) {
            this.settlementPeriod = settlementPeriod;
        }

        public int getSettlementNum() {
            return settlementNum;
        }

        public void setSettlementNum(int settlementNum) {
            this.settlementNum = settlementNum;
        }

        public int getWorkerSettlementPeriod() {
            return workerSettlementPeriod;
        }

        public void setWorkerSettlementPeriod(int workerSettlementPeriod) {
            this.workerSettlementPeriod = workerSettlementPeriod;
        }

        public int getWorkerSettlementNum() {
            return workerSettlementNum;
        }

        public void setWorkerSettlementNum(int workerSettlementNum) {
            this.workerSettlementNum = workerSettlementNum;
        }

        /**
         * A per-company view of the task. Many fields that DataBean types as String, such as
         * hotelName, taskTypeText and the dates, are Object here, so readers must check their type
         * before use; its pid and status are Object too.
         */
        public static class ListTaskHrBean implements Serializable{

            private Object pid;
            private String taskHrId;
            private String hrCompanyId;
            private String hrCompanyName;
            private int hourlyPay;
            private int needWorkers;
            private int confirmedWorkers;
            private int refusedWorkers;
            /**
             * Object here, whereas DataBean keeps status as an int, so the two cannot be compared
             * directly without a cast or conversion.
             */
            private Object status;
            private Object task;
            private Object hotelTaskId;
            private Object hotelName;
            private Object address;
            /**
             * Kept apart from hourlyPay above; both are ints set independently, and nothing
             * relates one rate to the other.
             */
            private int hotelHourlyPay;
            private Object taskTypeText;
            private Object taskContent;
            private Object fromDate;
            private Object toDate;
            private int repastTimes;
            private int minutes;
            /**
             * Two parallel money triples follow: shouldPayMoney, havePayMoney and waitPayMoney,
             * then the workers-prefixed three. None of the six is derived from another, and all
             * default to 0.0.
             */
            private double shouldPayMoney;
            private double havePayMoney;
            private double waitPayMoney;
            private double workersShouldPay;
            private double workersHavePay;
            private double workersWaitPay;
            private String payStatus;
            /**
             * Declared List<?>, like refusedList and distributedList here, so elements read back
             * as Object and nothing but null can be added through this type. ListTaskWorkerBean,
             * by contrast, gives typed element classes for two of its lists.
             */
            private List<?> confirmedList;
            private List<?> refusedList;
            private List<?> distributedList;

            public Object getPid() {
                return pid;
            }

            public void setPid(Object pid) {
                this.pid = pid;
            }

            public String getTaskHrId() {
                return taskHrId;
            }

            public void setTaskHrId(String taskHrId) {
                this.taskHrId = taskHrId;
            }

            public String getHrCompanyId() {
                return hrCompanyId;
            }

            public void setHrCompanyId(String hrCompanyId) {
                this.hrCompanyId = hrCompanyId;
            }

            public String getHrCompanyName() {
                return hrCompanyName;
            }

            public void setHrCompanyName(String hrCompanyName) {
                this.hrCompanyName = hrCompanyName;
            }

            public int getHourlyPay() {
                return hourlyPay;
            }

            public void setHourlyPay(int hourlyPay) {
                this.hourlyPay = hourlyPay;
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

            public int getRefusedWorkers() {
                return refusedWorkers;
            }

            public void setRefusedWorkers(int refusedWorkers) {
                this.refusedWorkers = refusedWorkers;
            }

            public Object getStatus() {
                return status;
            }

            public void setStatus(Object status) {
                this.status = status;
            }

            public Object getTask() {
                return task;
            }

            public void setTask(Object task) {
                this.task = task;
            }

            public Object getHotelTaskId() {
                return hotelTaskId;
            }

            public void setHotelTaskId(Object hotelTaskId) {
                this.hotelTaskId = hotelTaskId;
            }

            public Object getHotelName() {
                return hotelName;
            }

            public void setHotelName(Object hotelName) {
                this.hotelName = hotelName;
            }

            public Object getAddress() {
                return address;
            }

            public void setAddress(Object address) {
                this.address = address;
            }

            public int getHotelHourlyPay() {
                return hotelHourlyPay;
            }

            public void setHotelHourlyPay(int hotelHourlyPay) {
                this.hotelHourlyPay = hotelHourlyPay;
            }

            public Object getTaskTypeText() {
                return taskTypeText;
            }

            public void setTaskTypeText(Object taskTypeText) {
                this.taskTypeText = taskTypeText;
            }

            public Object getTaskContent() {
                return taskContent;
            }

            public void setTaskContent(Object taskContent) {
                this.taskContent = taskContent;
            }

            public Object getFromDate() {
                return fromDate;
            }

            public void setFromDate(Object fromDate) {
                this.fromDate = fromDate;
            }

            public Object getToDate() {
                return toDate;
            }

            public void setToDate(Object toDate) {
                this.toDate = toDate;
            }

            public int getRepastTimes() {
                return repastTimes;
            }

            public void setRepastTimes(int repastTimes) {
                this.repastTimes = repastTimes;
            }

            public int getMinutes() {
                return minutes;
            }

            public void setMinutes(int minutes) {
                this.minutes = minutes;
            }

            public double getShouldPayMoney() {
                return shouldPayMoney;
            }

            /**
             * Takes an int that is widened into the double field, while the have and wait setters
             * below take double; for example, 80 is stored as 80.0.
             */
            public void setShouldPayMoney(int shouldPayMoney) {
                this.shouldPayMoney = shouldPayMoney;
            }

            public double getHavePayMoney() {
                return havePayMoney;
            }

            public void setHavePayMoney(double havePayMoney) {
                this.havePayMoney = havePayMoney;
            }

            public double getWaitPayMoney() {
                return waitPayMoney;
            }

            public void setWaitPayMoney(double waitPayMoney) {
                this.waitPayMoney = waitPayMoney;
            }

            public double getWorkersShouldPay() {
                return workersShouldPay;
            }

            /**
             * Takes an int that is widened on store, unlike its workersHavePay and workersWaitPay
             * partners, which take double; for example, 25 reads back as 25.0.
             */
            public void setWorkersShouldPay(int workersShouldPay) {
                this.workersShouldPay = workersShouldPay;
            }

            public double getWorkersHavePay() {
                return workersHavePay;
            }

            public void setWorkersHavePay(double workersHavePay) {
                this.workersHavePay = workersHavePay;
            }

            public double getWorkersWaitPay() {
                return workersWaitPay;
            }

            public void setWorkersWaitPay(double workersWaitPay) {
                this.workersWaitPay = workersWaitPay;
            }

            public String getPayStatus() {
                return payStatus;
            }

            public void setPayStatus(String payStatus) {
                this.payStatus = payStatus;
            }

            public List<?> getConfirmedList() {
                return confirmedList;
            }

            /**
             * Like the other list setters, it keeps the reference passed in, so the list stays
             * shared with the caller.
             */
            public void setConfirmedList(List<?> confirmedList) {
                this.confirmedList = confirmedList;
            }

            public List<?> getRefusedList() {
                return refusedList;
            }

            public void setRefusedList(List<?> refusedList) {
                this.refusedList = refusedList;
            }

            public List<?> getDistributedList() {
                return distributedList;
            }

            public void setDistributedList(List<?> distributedList) {
                this.distributedList = distributedList;
            }
        }

        /**
         * Groups workers by state in three lists. confirmedList is untyped, while distributedList
         * and refusedList use the element classes below. Those two classes repeat many field names
         * but are unrelated types, so code handling both needs separate branches or casts.
         */
        public static class ListTaskWorkerBean implements Serializable{
            private List<?> confirmedList;
            /**
             * Null until set, like refusedList; a reader iterating either list has to guard
             * against null before looping.
             */
            private List<DistributedListBean> distributedList;
            private List<RefusedListBean> refusedList;

            public List<?> getConfirmedList() {
                return confirmedList;
            }

            public void setConfirmedList(List<?> confirmedList) {
                this.confirmedList = confirmedList;
            }

            public List<RefusedListBean> getRefusedList() {
                return refusedList;
            }

            public void setRefusedList(List<RefusedListBean> refusedList) {
                this.refusedList = refusedList;
            }

            public List<DistributedListBean> getDistributedList() {
                return distributedList;
            }

            public void setDistributedList(List<DistributedListBean> distributedList) {
                this.distributedList = distributedList;
            }

            /**
             * One entry of distributedList. It has an age but no birthday or refusal fields, and
             * all of its numbers are primitives that read 0 when never set.
             */
            public static class DistributedListBean implements Serializable{

                private String workerId;
                private int repastTimes;
                /**
                 * This and the other two money fields of the entry are stored independently;
                 * nothing here makes waitPayMoney equal shouldPayMoney minus havePayMoney.
                 */
                private double havePayMoney;
                private String gender;
                private int minutes;
                private String headImage;
                private String mobile;
                private String taskWorkerId;
                private String workerName;
                /**
                 * An int code with no check on its range, kept apart from the task-level status in
                 * DataBean.
                 */
                private int taskStatus;
                private double shouldPayMoney;
                private double waitPayMoney;
                /**
                 * Stored as a plain int, and nothing here computes it from a birth date.
                 */
                private int age;

                public String getWorkerId() {
                    return workerId;
                }

                public void setWorkerId(String workerId) {
                    this.workerId = workerId;
                }

                public int getRepastTimes() {
                    return repastTimes;
                }

                public void setRepastTimes(int repastTimes) {
                    this.repastTimes = repastTimes;
                }

                public double getHavePayMoney() {
                    return havePayMoney;
                }

                public void setHavePayMoney(double havePayMoney) {
                    this.havePayMoney = havePayMoney;
                }

                public String getGender() {
                    return gender;
                }

                public void setGender(String gender) {
                    this.gender = gender;
                }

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

                public int getAge() {
                    return age;
                }

                public void setAge(int age) {
                    this.age = age;
                }
            }

            /**
             * One entry of refusedList. It adds refusedReason and birthday to the fields it shares
             * by name with DistributedListBean, and it declares them in a different order, which
             * has no effect on get or set.
             */
            public static class RefusedListBean implements Serializable{

                private String workerId;
                private int repastTimes;
                private String gender;
                private int minutes;
                private String headImage;
                private String mobile;
                private String taskWorkerId;
                private String workerName;
                private int taskStatus;
                /**
                 * Free text with no required form; it is null until set.
                 */
                private String refusedReason;
                private int age;
                /**
                 * Kept as text apart from the int age field; nothing here derives either from the
                 * other, so the two can disagree.
                 */
                private String birthday;
                private double havePayMoney;
                private double shouldPayMoney;
                private double waitPayMoney;

                public String getBirthday() {
                    return birthday;
                }

                public void setBirthday(String birthday) {
                    this.birthday = birthday;
                }

                public String getWorkerId() {
                    return workerId;
                }

                public void setWorkerId(String workerId) {
                    this.workerId = workerId;
                }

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

                /**
                 * Takes an int that is widened into the double field, while shouldPayMoney and
                 * waitPayMoney in this class take double; for example, 30 reads back as 30.0.
                 */
                public void setHavePayMoney(int havePayMoney) {
                    this.havePayMoney = havePayMoney;
                }

                public String getRefusedReason() {
                    return refusedReason;
                }

                public void setRefusedReason(String refusedReason) {
                    this.refusedReason = refusedReason;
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

                public int getAge() {
                    return age;
                }

                public void setAge(int age) {
                    this.age = age;
                }
            }
        }
    }
}
