/*
 * Holds a paged query shape: a Paginator with page and page size, and a selector of type T holding
 * several ids, two name fields and a status. Every field is a String or an Integer, so each value
 * not set stays null and can be told apart from zero or empty text. No field is checked or
 * combined here.
 */
package com.example.x.hotelmanagement.bean.service_bean;

/**
 * 查询绑定的合作伙伴和资源库(工人、酒店)
 */
public class Service_BindingPartnerAndDataResource {

    private Paginator paginator;
    /**
     * T is the concrete nested class declared below. Each class in this package declares its own T
     * and Paginator, so they cannot be passed between these classes.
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
         * These are boxed, so an unset page or page size is null rather than 0.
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
         * Several id fields sit side by side, and nothing here requires any of them or forbids
         * setting more than one at once.
         */
        private String id;
        private String hotelId;
        private String hrId;
        private String taskId;
        /**
         * Name and userName are separate strings, and neither is derived from the other.
         */
        private String name;
        private String userName;
        /**
         * Because status is boxed, null means it was never set, while 0 is a real value.
         */
        private Integer status;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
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

        public String getTaskId() {
            return taskId;
        }

        public void setTaskId(String taskId) {
            this.taskId = taskId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public Integer getStatus() {
            return status;
        }

        public void setStatus(Integer status) {
            this.status = status;
        }
    }
}
