/*
 * Holds a worker's task list together with overall totals: a success flag, a DataBean wrapping
 * ResultBean rows, and an ExtraBean with three money figures beside them. Each row carries ids,
 * int status and type, pay and schedule Strings, a boxed settlement period, a minute count, three
 * double amounts, and nested hotel and company contact beans. Values move only through getters and
 * setters, with no computation, so the totals in ExtraBean are whatever was set and are not
 * derived from the rows. Every class is static nested and Serializable, so the whole graph
 * serializes together.
 */
package com.example.x.hotelmanagement.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 获取工人所有任务
 */
public class WorkerAllAffair implements Serializable {

    /**
     * Reads false until set and is independent of both data and extra, either of which may still
     * be null.
     */
    private boolean success;
    private DataBean data;
    /**
     * extra sits beside data rather than inside it, so it can be present while data is null or its
     * list is empty.
     */
    private ExtraBean extra;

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

    public ExtraBean getExtra() {
        return extra;
    }

    public void setExtra(ExtraBean extra) {
        this.extra = extra;
    }

    /**
     * Holds only the result list, returned by the same reference that was set, so edits to the
     * list from outside show up here.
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
         * One row of the task list; static nested, so it can be built without a WorkerAllAffair,
         * and Serializable, so it serializes with its nested hotel and company objects.
         */
        public static class ResultBean implements Serializable {

            private String pid;
            private String workerId;
            /**
             * status and type are primitive ints, so an unset value reads as 0; the class attaches
             * no meaning to any value.
             */
            private int status;
            private int type;
            private String taskHrId;
            private String hotelId;
            /**
             * The flat hotelName and hotel.getName() are separate fields, so either can be set
             * without the other, and they are not kept in step.
             */
            private String hotelName;
            private String hrCompanyId;
            private String hrCompanyName;
            private String taskTypeText;
            private String taskContent;
            /**
             * hourlyPay and the date and time fields are Strings stored verbatim; nothing here
             * parses them or checks their order.
             */
            private String hourlyPay;
            private String fromDate;
            private String toDate;
            private String dayStartTime;
            private String dayEndTime;
            /**
             * settlementPeriod is a boxed Integer, unlike the other int fields, so it can be null;
             * assigning a null getSettlementPeriod() result to an int throws NullPointerException
             * during unboxing.
             */
            private Integer settlementPeriod;
            /**
             * settlementNum is a String, so any numeric use needs parsing by the caller.
             */
            private String settlementNum;
            /**
             * minutes is a whole int; an hours figure must be derived by the caller, e.g. 90 gives
             * 1.5 only as 90 / 60.0, since 90 / 60 in int arithmetic gives 1.
             */
            private int minutes;
            /**
             * The three amounts are separate doubles with no relation enforced between them; being
             * binary floating point, sums can pick up rounding, e.g. 0.1 + 0.2 gives
             * 0.30000000000000004, so totals built from them may need rounding before display.
             */
            private double shouldPayMoney;
            private double havePayMoney;
            private double paidPayMoney;
            /**
             * hotel and hrCompany stay null until set; calling a getter on them for a row without
             * one throws NullPointerException.
             */
            private HotelBean hotel;
            private HrCompanyBean hrCompany;

            public String getPid() {
                return pid;
            }

            public void setPid(String pid) {
                this.pid = pid;
            }

            public String getWorkerId() {
                return workerId;
            }

            public void setWorkerId(String workerId) {
                this.workerId = workerId;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public String getTaskHrId() {
                return taskHrId;
            }

            public void setTaskHrId(String taskHrId) {
                this.taskHrId = taskHrId;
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

            public Integer getSettlementPeriod() {
                return settlementPeriod;
            }

            public void setSettlementPeriod(Integer settlementPeriod) {
                this.settlementPeriod = settlementPeriod;
            }

            public String getSettlementNum() {
                return settlementNum;
            }

            public void setSettlementNum(String settlementNum) {
                this.settlementNum = settlementNum;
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

            /**
             * Holds name, area, address, leader and leaderMobile as independent Strings; static
             * nested and Serializable so it serializes as part of its row.
             */
            public static class HotelBean implements Serializable {

                private String name;
                private String area;
                private String address;
                private String leader;
                private String leaderMobile;

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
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
            }

            /**
             * Has only leader and leaderMobile; the company's id and name live on the row itself
             * as hrCompanyId and hrCompanyName, not here.
             */
            public static class HrCompanyBean implements Serializable {

                private String leader;
                private String leaderMobile;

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
            }
        }
    }

    /**
     * Uses the same three money field names as ResultBean at the top level; nothing here computes
     * them from the rows, so they can differ from a sum over getResult().
     */
    public static class ExtraBean implements Serializable {

        private double shouldPayMoney;
        private double havePayMoney;
        private double paidPayMoney;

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
    }
}
