/*
 * Carries the outcome of handling a cooperation or binding request as a success flag, which is
 * false until set, and a message string.
 */
package com.example.x.hotelmanagement.bean;

/**
 * 处理合作、绑定申请
 */
public class HandleDetailsInfo {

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
