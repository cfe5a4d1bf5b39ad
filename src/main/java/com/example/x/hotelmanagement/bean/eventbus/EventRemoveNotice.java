/*
 * Carries a success flag and an integer status, both mutable. The status is a plain int, so values
 * outside one to four are stored unchecked, and an unset status reads 0.
 */
package com.example.x.hotelmanagement.bean.eventbus;

/**
 * 消息中心编辑状态, success 为进入编辑, status: 1 酒店, 2 人力公司, 3 小时工, 4 系统
 */
public class EventRemoveNotice {

    private boolean success;
    private int status;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
