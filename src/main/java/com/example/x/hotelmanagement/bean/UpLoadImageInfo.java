/*
 * Holds an upload result as three flat fields, a success flag, a message and a single data String,
 * with no nested types.
 */
package com.example.x.hotelmanagement.bean;

import java.io.Serializable;

/**
 * 上传图片, data 为图片地址
 */
public class UpLoadImageInfo implements Serializable {

    private boolean success;
    private String message;
    /**
     * data is a plain String returned exactly as set, null until setData runs; nothing here checks
     * its form.
     */
    private String data;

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

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
