/*
 * Paged query of pending affairs, sent by RetrofitHelper.queryWaitHandlerAffair;
 * RetrofitHelper.queryWorkerSupplement takes the same type. The paginator holds page and pageSize,
 * and the selector T holds the party id and its role type as a free String that nothing here
 * validates. The nested Paginator and T are separate types from the same-named classes of other
 * request beans.
 */
package com.example.x.hotelmanagement.bean.service_bean;

/**
 * 待处理事务, type: worker, hr, hotel
 */
public class Service_WaitHandlerAffair {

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
        private String type;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
