/*
 * Carries the result of a mobile number change as a success flag and a message; success reads
 * false until set.
 */
package com.example.x.hotelmanagement.bean;

/**
 * 修改手机号
 */
public class ChangeMobileInfo {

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
