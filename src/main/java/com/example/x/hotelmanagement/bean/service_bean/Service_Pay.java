/*
 * Query body used when requesting wages; it pairs a Paginator with a selector of type T. Paginator
 * holds page and pageSize as Integer, and T holds eight String filters, ranging from ids to a
 * name. The sample above asks for page 1 with pageSize 10 and leaves every filter as an empty
 * string. Every field is a reference, so anything not set stays null rather than 0 or empty.
 */
package com.example.x.hotelmanagement.bean.service_bean;

/**
 * 用户获取工资用的
 */

public class Service_Pay {

    /**
     * paginator : {"page":1,"pageSize":10}
     * selector : {"id":"","hrCompanyId":"","hrCompanyTaskId":"","hotelTaskID":"","hotelId":"","hrTaskId":"","workerId":"","name":""}
     */

    private Paginator paginator;
    /**
     * Named T like a type parameter, but it is the nested static class below, not a generic.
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

    /**
     * Page number and size as Integer, so null means unset. Nothing here checks that page is at
     * least 1 or that pageSize is positive.
     */
    public static class Paginator {
        /**
         * page : 1
         * pageSize : 10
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

    /**
     * All filters are Strings. hotelTaskID keeps an upper-case ID, unlike the other id fields,
     * which matches the key spelling in the sample above.
     */
    public static class T {
        /**
         * id :
         * hrCompanyId :
         * hrCompanyTaskId :
         * hotelTaskID :
         * hotelId :
         * hrTaskId :
         * workerId :
         * name :
         */

        private String id;
        private String hrCompanyId;
        private String hrCompanyTaskId;
        private String hotelTaskID;
        private String hotelId;
        private String hrTaskId;
        private String workerId;
        private String name;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getHrCompanyTaskId() {
            return hrCompanyTaskId;
        }

        public void setHrCompanyTaskId(String hrCompanyTaskId) {
            this.hrCompanyTaskId = hrCompanyTaskId;
        }

        public String getWorkerId() {
            return workerId;
        }

        public void setWorkerId(String workerId) {
            this.workerId = workerId;
        }

        public String getHrCompanyId() {
            return hrCompanyId;
        }

        public void setHrCompanyId(String hrCompanyId) {
            this.hrCompanyId = hrCompanyId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getHotelTaskID() {
            return hotelTaskID;
        }

        public void setHotelTaskID(String hotelTaskID) {
            this.hotelTaskID = hotelTaskID;
        }

        public String getHotelId() {
            return hotelId;
        }

        public void setHotelId(String hotelId) {
            this.hotelId = hotelId;
        }

        public String getHrTaskId() {
            return hrTaskId;
        }

        public void setHrTaskId(String hrTaskId) {
            this.hrTaskId = hrTaskId;
        }
    }
}
