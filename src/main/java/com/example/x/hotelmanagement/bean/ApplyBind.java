/*
 * Carries the outcome of a bind request as a success flag and a message; success reads false until
 * set.
 */
package com.example.x.hotelmanagement.bean;

/**
 * 申请绑定（工人、中介、酒店）
 */
public class ApplyBind {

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
