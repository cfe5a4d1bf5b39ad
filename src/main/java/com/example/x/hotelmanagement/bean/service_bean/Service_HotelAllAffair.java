/*
 * Holds a paged query shape: a Paginator with page and page size, and a selector of type T with a
 * hotel id, a status and a company name. Every field is a String or an Integer, so unset values
 * stay null, and nothing is checked here.
 */
package com.example.x.hotelmanagement.bean.service_bean;

/**
 * 酒店查询发布的任务
 */
public class Service_HotelAllAffair {

    private Paginator paginator;
    /**
     * T is the concrete nested class declared below, not a type parameter.
     */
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

    public static class Paginator {

        /**
         * These are boxed, so an unset page or page size stays null instead of 0.
         */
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

        private String hotelId;
        /**
         * Because status is boxed, null means it was not set, while 0 is a real value.
         */
        private Integer status;
        /**
         * This name is plain text with no link to any id field.
         */
        private String hrCompanyName;

        public String getHotelId() {
            return hotelId;
        }

        public void setHotelId(String hotelId) {
            this.hotelId = hotelId;
        }

        public Integer getStatus() {
            return status;
        }

        public void setStatus(Integer status) {
            this.status = status;
        }

        public String getHrCompanyName() {
            return hrCompanyName;
        }

        public void setHrCompanyName(String hrCompanyName) {
            this.hrCompanyName = hrCompanyName;
        }
    }
}
