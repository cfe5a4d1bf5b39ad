/*
 * Declares password recovery: the presenter checks the phone number, requests and times a code,
 * checks the password pair and confirms, while the view reports each outcome.
 */
package com.example.x.hotelmanagement.contract;

import android.widget.TextView;

import com.example.x.hotelmanagement.base.BaseView;

public interface RecoverPasswordContract {
    interface RecoverPasswordView extends BaseView {
        void VerrCordSendFail(String errorMsg);

        void VerCordSendSuccess(String SuccessMsg);

        void ToastPhoneNumFormat();

        void ToastPsdFormat();

        void ToastPsdDifferent();

        void ChangeSendCodeBtn();

        void VerCordVerFail(String failMsg);
    }

    interface RecoverPassWordPresenter {
        /**
         * Two boolean phone-number checks exist, CheckPhoneNum and CheckmobileNum, with the same
         * parameter type.
         */
        boolean CheckPhoneNum(String PhoneNum);

        void ObtionVerCode(String phoneNum);

        boolean CheckmobileNum(String phoneNum);

        /**
         * Takes a TextView, the send-code control that the view can also change through
         * ChangeSendCodeBtn.
         */
        void VerCodeTimer(TextView sendCode);

        /**
         * Takes both password entries and returns a boolean.
         */
        boolean VerPassword(String password, String password1);

        /**
         * Three Strings in the order code, phone, new password. A swap still compiles.
         */
        void onConfirm(String verCode, String phoneNum, String newPassword);
    }
}
