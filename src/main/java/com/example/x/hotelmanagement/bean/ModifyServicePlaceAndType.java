/*
 * Holds a Serializable success flag and message text. success reads false and message reads null
 * until their setters run, and nothing else is stored.
 */
package com.example.x.hotelmanagement.bean;

import java.io.Serializable;

/**
 * 修改服务区域和服务类型
 */
public class ModifyServicePlaceAndType implements Serializable {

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
