/*
 * Paged task query for a human-resources company, passed whole to
 * RetrofitHelper.queryHrCompanyTask. The paginator holds page and pageSize. The selector T holds
 * the company id plus narrowing values: hotel id and name, task id, task type code, a date and a
 * status. All fields are object types, so each one left unset stays null in the request.
 */
package com.example.x.hotelmanagement.bean.service_bean;

/**
 * 人力公司查询任务
 */
public class Service_hrCompanyTask {

    private Paginator paginator;
    private T selector;

    public Paginator getPaginator() {
        return paginator;
    }

    public void setPaginator(Paginator paginator) {
        this.paginator = paginator;
    }

    public T getSelector() {
        return selector;
    }

    public void setSelector(T selector) {
        this.selector = selector;
    }

    /**
     * A separate nested class, not interchangeable with the Paginator of other request beans even
     * though its fields match.
     */
    public static class Paginator {

        private Integer page;
        private Integer pageSize;

        public Integer getPage() {
            return page;
        }

        public void setPage(Integer page) {
            this.page = page;
        }

        public Integer getPageSize() {
            return pageSize;
        }

        public void setPageSize(Integer pageSize) {
            this.pageSize = pageSize;
        }
    }

    public static class T {

        private String hrCompanyId;
        private String hotelId;
        private String hotelName;
        private String taskId;
        private String taskTypeCode;
        /**
         * Kept as a String. No date format is parsed or checked in this class, so whatever text
         * the caller sets is what is sent.
         */
        private String ofDate;
        /**
         * Integer, so a status left unset stays null instead of 0.
         */
        private Integer status;

        public String getHrCompanyId() {
            return hrCompanyId;
        }

        public void setHrCompanyId(String hrCompanyId) {
            this.hrCompanyId = hrCompanyId;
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

        public String getTaskId() {
            return taskId;
        }

        public void setTaskId(String taskId) {
            this.taskId = taskId;
        }

        public String getTaskTypeCode() {
            return taskTypeCode;
        }

        public void setTaskTypeCode(String taskTypeCode) {
            this.taskTypeCode = taskTypeCode;
        }

        public String getOfDate() {
            return ofDate;
        }

        public void setOfDate(String ofDate) {
            this.ofDate = ofDate;
        }

        public Integer getStatus() {
            return status;
        }

        public void setStatus(Integer status) {
            this.status = status;
        }
    }
}
