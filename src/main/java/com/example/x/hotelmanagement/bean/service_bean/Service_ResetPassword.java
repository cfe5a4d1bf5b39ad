/*
 * Body for both the forgot-password and the change-password request. RetrofitHelper.getResetPsd
 * fills it from the mobile number, the password and the verification code, and the same three
 * fields serve both flows.
 */
package com.example.x.hotelmanagement.bean.service_bean;

/**
 * 忘记密码和修改密码
 */
public class Service_ResetPassword {

    private String mobile;
    private String password;
    private String verCode;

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

    public String getVerCode() {
        return verCode;
    }

    public void setVerCode(String verCode) {
        this.verCode = verCode;
    }
}
