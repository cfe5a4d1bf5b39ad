/*
 * Declares the two halves of the registration screen. The presenter checks the phone number and
 * that the two passwords match, runs a countdown on a given TextView, requests a verification code
 * and submits the form. The view reports the chosen role and receives every prompt and result.
 * Both extend the shared base interfaces.
 */
package com.example.x.hotelmanagement.contract;

import android.widget.TextView;

import com.example.x.hotelmanagement.base.BasePresenter;
import com.example.x.hotelmanagement.base.BaseView;

public interface RegisteredContract {
    interface RegisterPresenter extends BasePresenter{

        /**判断手机号是否则正确*/
        boolean CheckPhoneNum(String phoneNum);

        /**判断密码是否则正确*/
        boolean VerPassword(String password, String Verpassword);

        /**开始计时获取验证码*/
        void VerCodeTimer(TextView VerCodeTV);

        /**获取验证码*/
        void ObtionVerCode(String phoneNum);

        /**下一步*/
        void NextStep(int role, String phoneNum, String verCode, String password, String tgCode);
    }
    /**
     * CheckRole returns the role as an int, the same type that NextStep takes as its first
     * argument.
     */
    interface RegisterView extends BaseView{

        /**提示角色选择*/
        int CheckRole();

        /**提示手机号有误*/
        void ToastPhoneNumFormat();

        /**提示密码有误*/
        void ToastPsdFormat();

        /**提示密码不一致*/
        void ToastPsdDifferent();

        /**提示验证码发送成功*/
        void VerCordSendSuccess(String msg);

        /**提示验证码发送失败*/
        void VerrCordSendFail(String msg);

        /**是否更改发送验证码按钮状态*/
        void ChangeSendCodeBtn();

        /**是否跳转公司注册*/
        void IsIntent();

        /**提示验证码有误*/
        void ToastVerCodeError(String msg);

        /**是否注册成功*/
        void IsRegisterSuccess(boolean isSuccess,String message);
    }
}
