/*
 * Declares the view and presenter for resetting a password with a mobile verification code. Unlike
 * the mobile-change contracts, the presenter here extends nothing. VerPassword checks the two
 * password entries and CheckmobileNum checks the number, and both return boolean. The view has
 * separate toasts for number format, password format and mismatched passwords.
 */
package com.example.x.hotelmanagement.contract;

import android.widget.TextView;

import com.example.x.hotelmanagement.base.BaseView;

public interface ChangePasswordContract {

    interface ChangePasswordView extends BaseView{
        void VerCordVerFail(String error);
        void VerrCordSendFail(String error);
        void VerCordSendSuccess(String msg);
        void ChangeSendCodeBtn();
        void setMobile(String mobile);
        void ToastPhoneNumFormat();
        void ToastPsdFormat();
        void ToastPsdDifferent();
    }

    interface ChangePasswordPresenter {
        boolean VerPassword(String Psd, String confirmPsd);
        void ObtionVerCode(String mobileNum);
        void VerCodeTimer(TextView verCodeBtn);
        void setMobile();
        boolean CheckmobileNum(String mobileNum);
        /**
         * The verification code comes first, then the number, which is the reverse of onSure in
         * ChangeNewMobileContract.
         */
        void onConfirm(String verCode, String mobileNum, String newPsd);
    }
}
