/*
 * Holds a paged query shape made of a paginator and a selector. The paginator carries the page and
 * page size, and the selector carries location, status and title filters. Every field is a String
 * or an Integer, so any value left unset stays null.
 */
package com.example.x.hotelmanagement.bean.service_bean;

/**
 * 服务页面上获取广告轮播, location: gc 广场, sy 工人首页
 */
public class Service_AdvertisingRotationInfo {

    private Paginator paginator;
    /**
     * T here is a concrete static nested class declared below, not a generic type parameter.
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
         * This uses Integer rather than int, so an unset page or page size stays null instead of
         * becoming 0.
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

        /**
         * Location is free text, so a value other than the listed codes is stored unchecked.
         */
        private String location;
        /**
         * Because status is boxed, null means it was never set, while 0 is an ordinary value.
         */
        private Integer status;
        private String title;

        public String getLocation() {
            return location;
        }

        public void setLocation(String location) {
            this.location = location;
        }

        public Integer getStatus() {
            return status;
        }

        public void setStatus(Integer status) {
            this.status = status;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
