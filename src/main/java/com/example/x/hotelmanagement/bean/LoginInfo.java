/*
 * Holds a success flag, a message and a DataBean carrying an access token and a refresh token,
 * each read and written through plain accessors.
 */
package com.example.x.hotelmanagement.bean;

/**
 * 登录、刷新令牌
 */
public class LoginInfo {

    /**
     * Set independently of data, so data may be null even when this is true, and either token
     * inside it may be null as well.
     */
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

    public static class DataBean {

        private String access_token;
        private String refresh_token;

        public String getAccess_token() {
            return access_token;
        }

        public void setAccess_token(String access_token) {
            this.access_token = access_token;
        }

        public String getRefresh_token() {
            return refresh_token;
        }

        public void setRefresh_token(String refresh_token) {
            this.refresh_token = refresh_token;
        }
    }
}
