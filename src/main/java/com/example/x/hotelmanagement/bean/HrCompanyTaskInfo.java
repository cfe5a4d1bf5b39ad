/*
 * Holds a task listing as a three-level tree of plain getter/setter objects. The outer object
 * carries a success flag and a DataBean, whose result list holds one ResultBean per task. Each
 * ResultBean nests a hotel, a company and a list of per-worker entries. Nothing here computes or
 * validates: each setter stores its argument, and each getter hands the same value back. Reference
 * fields stay null and numeric fields stay zero until a setter runs, so code walking data, result,
 * hotel or listWorkerTask has to check for null at each level.
 */
package com.example.x.hotelmanagement.bean;

import java.util.List;

/**
 * 中介查询任务
 */
public class HrCompanyTaskInfo {

    /**
     * Defaults to false. Nothing links it to data, so data may still be null when this is true,
     * and the reverse.
     */
    private boolean success;
    /**
     * Stays null if never set; the getter then returns null rather than an empty DataBean.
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
     * Adds one level between the outer object and the tasks and carries nothing but the task list.
     */
    public static class DataBean {

        /**
         * The getter returns this exact list instance, not a copy, so adding or removing items
         * through it changes the bean's own list.
         */
        private List<ResultBean> result;

        public List<ResultBean> getResult() {
            return result;
        }

        public void setResult(List<ResultBean> result) {
            this.result = result;
        }

        /**
         * One task. Its types are mixed: pay rate, dates and times are text, counts and status are
         * int, and the three money totals are double.
         */
        public static class ResultBean {

            private String pid;
            private String taskId;
            private String hrCompanyId;
            /**
             * An int code with no mapping of its values kept in this class; it reads 0 when never
             * set.
             */
            private int status;
            private String taskTypeText;
            /**
             * Kept as a String, unlike the double money totals below, so arithmetic on it needs
             * parsing first, and parsing fails on text that is not a number.
             */
            private String hourlyPayHotel;
            /**
             * Both dates and both day times are plain strings with no format enforced, so any
             * ordering or range check needs parsing by the caller.
             */
            private String fromDate;
            private String toDate;
            private String dayStartTime;
            private String dayEndTime;
            /**
             * The two counts are independent ints, and nothing keeps confirmedWorkers at or below
             * needWorkers. For example, needWorkers 5 with confirmedWorkers 7 is storable, and a
             * caller computing 5 - 7 open places gets -2.
             */
            private int needWorkers;
            private int confirmedWorkers;
            private int minutes;
            /**
             * Three separate binary floating-point amounts, so a sum such as 0.1 + 0.2 gives
             * 0.30000000000000004; round before display or equality checks.
             */
            private double shouldPayMoney;
            private double havePayMoney;
            private double paidPayMoney;
            private HotelBean hotel;
            private HrCompanyBean hrCompany;
            /**
             * Per-worker entries for this task. The field is null until set, and the getter
             * returns the same instance without copying.
             */
            private List<ListWorkerTaskBean> listWorkerTask;

            public String getPid() {
                return pid;
            }

            public void setPid(String pid) {
                this.pid = pid;
            }

            public String getTaskId() {
                return taskId;
            }

            public void setTaskId(String taskId) {
                this.taskId = taskId;
            }

            public String getHrCompanyId() {
                return hrCompanyId;
            }

            public void setHrCompanyId(String hrCompanyId) {
                this.hrCompanyId = hrCompanyId;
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

            public String getHourlyPayHotel() {
                return hourlyPayHotel;
            }

            public void setHourlyPayHotel(String hourlyPayHotel) {
                this.hourlyPayHotel = hourlyPayHotel;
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

            public int getMinutes() {
                return minutes;
            }

            public void setMinutes(int minutes) {
                this.minutes = minutes;
            }

            public double getShouldPayMoney() {
                return shouldPayMoney;
            }

            public void setShouldPayMoney(double shouldPayMoney) {
                this.shouldPayMoney = shouldPayMoney;
            }

            public double getHavePayMoney() {
                return havePayMoney;
            }

            public void setHavePayMoney(double havePayMoney) {
                this.havePayMoney = havePayMoney;
            }

            public double getPaidPayMoney() {
                return paidPayMoney;
            }

            public void setPaidPayMoney(double paidPayMoney) {
                this.paidPayMoney = paidPayMoney;
            }

            public HotelBean getHotel() {
                return hotel;
            }

            public void setHotel(HotelBean hotel) {
                this.hotel = hotel;
            }

            public HrCompanyBean getHrCompany() {
                return hrCompany;
            }

            public void setHrCompany(HrCompanyBean hrCompany) {
                this.hrCompany = hrCompany;
            }

            public List<ListWorkerTaskBean> getListWorkerTask() {
                return listWorkerTask;
            }

            public void setListWorkerTask(List<ListWorkerTaskBean> listWorkerTask) {
                this.listWorkerTask = listWorkerTask;
            }

            /**
             * Keeps only the hotel's name and address, as text.
             */
            public static class HotelBean {

                private String name;
                private String address;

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
            }

            /**
             * Keeps only the company's name and its logo string.
             */
            public static class HrCompanyBean {

                private String name;
                private String logo;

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
            }

            /**
             * One worker on the task, with personal details and a status of their own.
             */
            public static class ListWorkerTaskBean {

                private String workerId;
                private String taskWorkerId;
                private String workerName;
                private String headImage;
                private String gender;
                /**
                 * Reads 0 when never set, so a missing age cannot be told apart from a stored
                 * zero.
                 */
                private int age;
                private String mobile;
                /**
                 * A per-worker code kept apart from the task-level status, so the two can differ
                 * for the same task.
                 */
                private int taskStatus;

                public String getWorkerId() {
                    return workerId;
                }

                public void setWorkerId(String workerId) {
                    this.workerId = workerId;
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

                public String getHeadImage() {
                    return headImage;
                }

                public void setHeadImage(String headImage) {
                    this.headImage = headImage;
                }

                public String getGender() {
                    return gender;
                }

                public void setGender(String gender) {
                    this.gender = gender;
                }

                public int getAge() {
                    return age;
                }

                public void setAge(int age) {
                    this.age = age;
                }

                public String getMobile() {
                    return mobile;
                }

                public void setMobile(String mobile) {
                    this.mobile = mobile;
                }

                public int getTaskStatus() {
                    return taskStatus;
                }

                public void setTaskStatus(int taskStatus) {
                    this.taskStatus = taskStatus;
                }
            }
        }
    }
}
