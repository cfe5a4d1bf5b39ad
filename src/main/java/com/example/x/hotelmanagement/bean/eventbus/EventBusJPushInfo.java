/*
 * Carries a single mutable success flag, which defaults to false until set.
 */
package com.example.x.hotelmanagement.bean.eventbus;

/**
 * 收到推送通知
 */
public class EventBusJPushInfo {

    private boolean success;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
