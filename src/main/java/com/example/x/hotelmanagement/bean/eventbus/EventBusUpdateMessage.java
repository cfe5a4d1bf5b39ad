/*
 * Carries a single mutable success flag, which defaults to false until set.
 */
package com.example.x.hotelmanagement.bean.eventbus;

/**
 * 消息已读, 刷新消息列表
 */
public class EventBusUpdateMessage {

    private boolean success;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
