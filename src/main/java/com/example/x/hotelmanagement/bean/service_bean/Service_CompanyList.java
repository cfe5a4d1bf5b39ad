/*
 * Holds a paged query shape: a Paginator with page and page size, and a selector of type T holding
 * an observer id and type, a company type, a status and a name. Every field is a String or an
 * Integer, so anything unset stays null. There is no validation or link between fields.
 */
package com.example.x.hotelmanagement.bean.service_bean;

/**
 * 查询人力公司、酒店列表, observertype: 0 工人, 1 酒店, 2 人力公司
 */
public class Service_CompanyList {

    private Paginator paginator;
    /**
     * T is the concrete nested class declared below, not a generic parameter, and it is distinct
     * from the T classes of the other classes in this package.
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
         * ObserverId and observertype are independent fields, so nothing ensures that an id
         * matches the type set beside it.
         */
        private String observerId;
        /**
         * The allowed values are not enforced: any Integer, or null, is stored as given.
         */
        private Integer observertype;
        /**
         * CompanyType and status are plain Integers with no range check.
         */
        private Integer companyType;
        private Integer status;
        private String name;

        public String getObserverId() {
            return observerId;
        }

        public void setObserverId(String observerId) {
            this.observerId = observerId;
        }

        public Integer getObservertype() {
            return observertype;
        }

        public void setObservertype(Integer observertype) {
            this.observertype = observertype;
        }

        public Integer getCompanyType() {
            return companyType;
        }

        public void setCompanyType(Integer companyType) {
            this.companyType = companyType;
        }

        public Integer getStatus() {
            return status;
        }

        public void setStatus(Integer status) {
            this.status = status;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
