/*
 * Paged query for the message center, passed whole to RetrofitHelper.queryMessageCenter. The
 * paginator carries page and pageSize, and the selector (nested class T) carries id, role and a
 * numeric type. These Paginator and T classes belong to this class alone and are distinct types
 * from the same-named classes in the other request beans, so instances can't be shared between
 * them.
 */
package com.example.x.hotelmanagement.bean.service_bean;

/**
 * 消息中心, type: 1 工人, 2 人力公司, 3 酒店, 4 系统
 */
public class Service_NoticeCenter {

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

        private String id;
        private String role;
        /**
         * An Integer here, whereas the selector in Service_WaitHandlerAffair keeps its type as a
         * String.
         */
        private Integer type;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getRole() {
            return role;
        }

        public void setRole(String role) {
            this.role = role;
        }

        public Integer getType() {
            return type;
        }

        public void setType(Integer type) {
            this.type = type;
        }
    }
}
