/*
 * Carries a single mutable success flag, which is false until setSuccess is called.
 */
package com.example.x.hotelmanagement.bean.eventbus;

/**
 * 酒店处理了工人的工作记录
 */
public class EventBusHandlerWorkerRecord {

    private boolean success;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
