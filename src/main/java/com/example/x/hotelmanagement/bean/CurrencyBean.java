/*
 * Holds the common response shape: a success flag, a message and an optional data object with
 * hotel id, punch type and task worker id strings.
 */
package com.example.x.hotelmanagement.bean;

import java.io.Serializable;

/**
 * 通用返回
 */
public class CurrencyBean implements Serializable {

    private boolean success;
    private String message;
    private DataBean data;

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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * DataBean must be Serializable too, since serializing a CurrencyBean whose data is set would
     * otherwise throw NotSerializableException.
     */
    public static class DataBean implements Serializable {

        private String hotelId;
        /**
         * needPunchType is a String, not a number or enum, so any check against it compares text.
         */
        private String needPunchType;
        private String taskWorkerId;

        public String getHotelId() {
            return hotelId;
        }

        public void setHotelId(String hotelId) {
            this.hotelId = hotelId;
        }

        public String getNeedPunchType() {
            return needPunchType;
        }

        public void setNeedPunchType(String needPunchType) {
            this.needPunchType = needPunchType;
        }

        public String getTaskWorkerId() {
            return taskWorkerId;
        }

        public void setTaskWorkerId(String taskWorkerId) {
            this.taskWorkerId = taskWorkerId;
        }
    }
}
