/*
 * Has the same shape as ResetPasswordInfo: a success flag that defaults to false and a message
 * that defaults to null, each behind a getter and a setter.
 */
package com.example.x.hotelmanagement.bean;

import java.io.Serializable;

/**
 * 退出登录
 */
public class SignOutLoginInfo implements Serializable {

    private boolean success;
    private String message;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
