/*
 * Holds a success flag and a message string through plain accessors. The class is Serializable,
 * and both of its fields are serializable types.
 */
package com.example.x.hotelmanagement.bean;

import java.io.Serializable;

/**
 * 获取短信验证码
 */
public class MessageInfo implements Serializable {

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
