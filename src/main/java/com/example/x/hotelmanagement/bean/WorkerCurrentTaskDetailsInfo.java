/*
 * Holds only a success flag, false until setSuccess is called, and carries no payload fields.
 */
package com.example.x.hotelmanagement.bean;

import java.io.Serializable;

/**
 * 查询工人工作相关数据信息
 */
public class WorkerCurrentTaskDetailsInfo implements Serializable {

    private boolean success;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
