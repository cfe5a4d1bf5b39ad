/*
 * Holds mobile, password and unique id strings as mutable fields with plain accessors. The
 * password is kept as a String, and getPassword returns it exactly as stored.
 */
package com.example.x.hotelmanagement.bean.service_bean;

/**
 * 登录
 */
public class Service_Login {

    private String mobile;
    private String password;
    private String uniqueId;

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getUniqueId() {
        return uniqueId;
    }

    public void setUniqueId(String uniqueId) {
        this.uniqueId = uniqueId;
    }
}
