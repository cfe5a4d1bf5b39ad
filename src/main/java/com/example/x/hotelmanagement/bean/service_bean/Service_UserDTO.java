/*
 * Registration request that RetrofitHelper.getRegister2 fills field by field from the mobile
 * number, verification code, userType, password, a device unique id and tgCode. The helper fills
 * uniqueId from its androidUniqueID argument. userType is a plain String with no check here, so
 * values other than the listed ones pass through unchanged.
 */
package com.example.x.hotelmanagement.bean.service_bean;

/**
 * 注册, userType: worker, hotel, hr
 */
public class Service_UserDTO {

    private String mobile;
    private String verCode;
    private String userType;
    private String password;
    private String uniqueId;
    private String tgCode;

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getVerCode() {
        return verCode;
    }

    public void setVerCode(String verCode) {
        this.verCode = verCode;
    }

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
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

    public String getTgCode() {
        return tgCode;
    }

    public void setTgCode(String tgCode) {
        this.tgCode = tgCode;
    }
}
