package com.example.x.hotelmanagement.contract;

import android.app.Activity;

import com.example.x.hotelmanagement.base.BasePresenter;
import com.example.x.hotelmanagement.base.BaseView;

public interface LoginContract {
    interface LoginView extends BaseView {

        void LoginFail(String errorMsg);

        void IsSuccessAndCheckUserType(boolean success, String UserType);

        void ToastPhoneNumFormat();
    }

    interface LoginPresenter extends BasePresenter {
        /**
         * Three Strings in the order phone, password, device id. The compiler will not catch a
         * swap.
         */
        void vertifyCode(String phoneNum,String PassWord,String uniqueId);

        /**
         * Returns the check result directly; the view separately offers ToastPhoneNumFormat.
         */
        boolean CheckPhoneNum(String phoneNum);

        /**
         * Takes the Activity as an argument instead of getting it from the view.
         */
        void SuccessIntent(Activity activity);

        void ForgetPassWord();

        void RegisterIntent();
    }
}
