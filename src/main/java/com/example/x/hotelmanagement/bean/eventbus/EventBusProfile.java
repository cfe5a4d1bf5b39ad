/*
 * Carries a single mutable success flag, which defaults to false until set.
 */
package com.example.x.hotelmanagement.bean.eventbus;

/**
 * 个人资料已修改
 */
public class EventBusProfile {

    private boolean success;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
