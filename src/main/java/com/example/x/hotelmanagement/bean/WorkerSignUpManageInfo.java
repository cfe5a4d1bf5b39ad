/*
 * Holds a list of sign-up records: a DataBean wrapping ResultBean rows, each with a notice id, int
 * type and status, hotel and company names, task text, pay, a worker count, date and time Strings,
 * and a nested list of ServiceBean items with one text each. Unlike most beans in this package it
 * has no success flag, so data is the only top-level value. Nothing is parsed or checked; getters
 * return what the setters stored. All nested classes are static and Serializable.
 */
package com.example.x.hotelmanagement.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 通告报名管理
 */
public class WorkerSignUpManageInfo implements Serializable {

    /**
     * The only top-level field; getData returns null until setData is called, and there is no flag
     * to read instead.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        /**
         * Returned by the same reference that was set, so it is shared with the caller and null
         * rather than empty until set.
         */
        private List<ResultBean> result;

        public List<ResultBean> getResult() {
            return result;
        }

        public void setResult(List<ResultBean> result) {
            this.result = result;
        }

        public static class ResultBean implements Serializable {

            private String noticeId;
            /**
             * type and status are ints that read 0 when unset; no meaning or range is attached to
             * them here.
             */
            private int type;
            private int status;
            private String hotelName;
            /**
             * The accessors use the same spelling, getHrComapnyName and setHrComapnyName, so
             * callers must use that exact name.
             */
            private String hrComapnyName;
            private String taskTypeText;
            private String hourlyPay;
            /**
             * needWorkers and hourlyPay are Strings, so any count or amount must be parsed before
             * arithmetic.
             */
            private String needWorkers;
            private String fromDate;
            private String toDate;
            /**
             * enrollTime and handleTime are separate Strings; either can be null, and no order
             * between them is checked.
             */
            private String enrollTime;
            private String handleTime;
            /**
             * The service list is stored and returned by reference, null until set, and may hold
             * any number of items, duplicates included.
             */
            private List<ServiceBean> service;

            public String getNoticeId() {
                return noticeId;
            }

            public void setNoticeId(String noticeId) {
                this.noticeId = noticeId;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public String getHotelName() {
                return hotelName;
            }

            public void setHotelName(String hotelName) {
                this.hotelName = hotelName;
            }

            public String getHrComapnyName() {
                return hrComapnyName;
            }

            public void setHrComapnyName(String hrComapnyName) {
                this.hrComapnyName = hrComapnyName;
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

            public String getNeedWorkers() {
                return needWorkers;
            }

            public void setNeedWorkers(String needWorkers) {
                this.needWorkers = needWorkers;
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

            public String getEnrollTime() {
                return enrollTime;
            }

            public void setEnrollTime(String enrollTime) {
                this.enrollTime = enrollTime;
            }

            public String getHandleTime() {
                return handleTime;
            }

            public void setHandleTime(String handleTime) {
                this.handleTime = handleTime;
            }

            public List<ServiceBean> getService() {
                return service;
            }

            public void setService(List<ServiceBean> service) {
                this.service = service;
            }

            /**
             * Holds a single text String; unlike ServiceTypeBean in QueryWorkerInformation it has
             * no pid, so items can be told apart only by their text or position.
             */
            public static class ServiceBean implements Serializable {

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
}
