/*
 * Holds a nested record shape: a data wrapper whose list has one entry per time label. Each entry
 * has a list of start/end pairs, two groups of integer counters, expire and payment text, and an
 * integer work-hour count. Unlike the success-flagged shapes beside it, the outer object carries
 * only data. Every nested type implements Serializable, and every member is a plain field behind a
 * getter and setter, with no validation or derived values.
 */
package com.example.x.hotelmanagement.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 查询员工工作记录详情
 */
public class WorkerWorkRecordInfo implements Serializable {

    /**
     * This stays null until set, and there is no success flag in this class, so failure cannot be
     * read from this object alone.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean implements Serializable {

            /**
             * This is free text, and nothing ties it to the start and end strings in workList.
             */
            private String time;
            /**
             * Start and end are separate strings per element, so an element with a null endTime is
             * stored as is rather than rejected.
             */
            private List<WorkListBean> workList;
            private HotelStatusBean hotelStatus;
            private SysStatusBean sysStatus;
            private String expire;
            private String payment;
            /**
             * This is a primitive int, so an unset value reads 0, the same as zero hours. It is
             * stored as given, not computed from workList.
             */
            private int workHour;

            public String getTime() {
                return time;
            }

            public void setTime(String time) {
                this.time = time;
            }

            public List<WorkListBean> getWorkList() {
                return workList;
            }

            public void setWorkList(List<WorkListBean> workList) {
                this.workList = workList;
            }

            public HotelStatusBean getHotelStatus() {
                return hotelStatus;
            }

            public void setHotelStatus(HotelStatusBean hotelStatus) {
                this.hotelStatus = hotelStatus;
            }

            public SysStatusBean getSysStatus() {
                return sysStatus;
            }

            public void setSysStatus(SysStatusBean sysStatus) {
                this.sysStatus = sysStatus;
            }

            public String getExpire() {
                return expire;
            }

            public void setExpire(String expire) {
                this.expire = expire;
            }

            public String getPayment() {
                return payment;
            }

            public void setPayment(String payment) {
                this.payment = payment;
            }

            public int getWorkHour() {
                return workHour;
            }

            public void setWorkHour(int workHour) {
                this.workHour = workHour;
            }

            public static class WorkListBean implements Serializable {

                private String startTime;
                private String endTime;

                public String getStartTime() {
                    return startTime;
                }

                public void setStartTime(String startTime) {
                    this.startTime = startTime;
                }

                public String getEndTime() {
                    return endTime;
                }

                public void setEndTime(String endTime) {
                    this.endTime = endTime;
                }
            }

            /**
             * These counters default to 0 when never set. This class shares comeLate, earlier and
             * stay with SysStatusBean but has leave where that one has forget, so code reading the
             * counters must pick the right type.
             */
            public static class HotelStatusBean implements Serializable {

                private int comeLate;
                private int earlier;
                private int leave;
                private int stay;

                public int getComeLate() {
                    return comeLate;
                }

                public void setComeLate(int comeLate) {
                    this.comeLate = comeLate;
                }

                public int getEarlier() {
                    return earlier;
                }

                public void setEarlier(int earlier) {
                    this.earlier = earlier;
                }

                public int getLeave() {
                    return leave;
                }

                public void setLeave(int leave) {
                    this.leave = leave;
                }

                public int getStay() {
                    return stay;
                }

                public void setStay(int stay) {
                    this.stay = stay;
                }
            }

            /**
             * This class has the same shape as HotelStatusBean except that forget replaces leave.
             * Because the two are separate classes, a value of one can only become the other by
             * copying field by field.
             */
            public static class SysStatusBean implements Serializable {

                private int comeLate;
                private int earlier;
                private int forget;
                private int stay;

                public int getComeLate() {
                    return comeLate;
                }

                public void setComeLate(int comeLate) {
                    this.comeLate = comeLate;
                }

                public int getEarlier() {
                    return earlier;
                }

                public void setEarlier(int earlier) {
                    this.earlier = earlier;
                }

                public int getForget() {
                    return forget;
                }

                public void setForget(int forget) {
                    this.forget = forget;
                }

                public int getStay() {
                    return stay;
                }

                public void setStay(int stay) {
                    this.stay = stay;
                }
            }
        }
    }
}
