/*
 * Query body for listing a worker's tasks; it pairs a Paginator with a selector of type T. The
 * selector carries id and name filters as Strings, and taskStatus, payStatus and type as Integer,
 * so an unset filter stays null. The sample above asks for page 1 with pageSize 10 and leaves most
 * filters as empty strings.
 */
package com.example.x.hotelmanagement.bean.service_bean;

public class Service_WorkerAllAffair {

    /**
     * paginator : {"page":1,"pageSize":10}
     * selector : {"id":"","taskWorkerId":"","hrCompanyId":"","hotelId":"","hrCompanyName":"","hotelName":"","taskTypeCode":"","workerId":"","taskStatus":"","payStatus":"1"}
     */

    private Paginator paginator;
    /**
     * Named T like a type parameter, but it is the nested static class below. It shares its name
     * with Service_Pay.T yet holds different filters.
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
     * Same shape as Service_Pay.Paginator but a separate class, so an instance of one cannot be
     * assigned to the other.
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
     * Filter set for the task list. The type codes documented below are not enforced: setType
     * accepts any Integer, including null.
     */
    public static class T {
        /**
         *     0：报名  1：指派  2：进行中 3：已完成
         *     id :varchar(64)  任务id
         *     hrCompanyId: string 公司id
         *     hotelId: string  酒店id
         *     hrCompanyName: string 公司名字
         *     hotelName: string 酒店名字
         *     taskTypeCode:string  工作类型
         *     workerId: string   工人id
         *     taskStatus: int  任务状态
         *     payStatus: int  发工资状态
         *     type: int  0：报名  1：指派  2：进行中 3：已完成
         *     ofDate: string 日期
         */

        private String id;
        /**
         * A second task identifier kept beside id; both are opaque Strings that are set
         * independently.
         */
        private String taskWorkerId;
        private String hrCompanyId;
        private String hotelId;
        private String hrCompanyName;
        private String hotelName;
        private String taskTypeCode;
        private String workerId;
        /**
         * taskStatus and payStatus are boxed Integer, so leaving either unset keeps null, which
         * the caller can tell apart from a status of 0.
         */
        private Integer taskStatus;
        private Integer payStatus;
        private Integer type;
        /**
         * Date kept as text; no format is enforced here.
         */
        private String ofDate;

        public String getHotelName() {
            return hotelName;
        }

        public void setHotelName(String hotelName) {
            this.hotelName = hotelName;
        }

        public String getWorkerId() {
            return workerId;
        }

        public void setWorkerId(String workerId) {
            this.workerId = workerId;
        }

        public Integer getTaskStatus() {
            return taskStatus;
        }

        public void setTaskStatus(Integer taskStatus) {
            this.taskStatus = taskStatus;
        }

        public Integer getPayStatus() {
            return payStatus;
        }

        public void setPayStatus(Integer payStatus) {
            this.payStatus = payStatus;
        }

        public String getHrCompanyId() {
            return hrCompanyId;
        }

        public void setHrCompanyId(String hrCompanyId) {
            this.hrCompanyId = hrCompanyId;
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

        public String getTaskWorkerId() {
            return taskWorkerId;
        }

        public void setTaskWorkerId(String taskWorkerId) {
            this.taskWorkerId = taskWorkerId;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getHrCompanyName() {
            return hrCompanyName;
        }

        public void setHrCompanyName(String hrCompanyName) {
            this.hrCompanyName = hrCompanyName;
        }

        public Integer getType() {
            return type;
        }

        public void setType(Integer type) {
            this.type = type;
        }

        public String getHotelId() {
            return hotelId;
        }

        public void setHotelId(String hotelId) {
            this.hotelId = hotelId;
        }
    }
}
