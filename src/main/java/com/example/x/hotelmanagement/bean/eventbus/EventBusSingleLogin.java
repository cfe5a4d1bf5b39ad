/*
 * Carries one success flag fixed by the constructor; with no setter, it cannot change after
 * creation.
 */
package com.example.x.hotelmanagement.bean.eventbus;

/**
 * 账号在其他设备登录时发送
 */
public class EventBusSingleLogin {

    private boolean success;

    public EventBusSingleLogin(boolean success) {
        this.success = success;
    }

    public boolean isSuccess() {
        return success;
    }
}
