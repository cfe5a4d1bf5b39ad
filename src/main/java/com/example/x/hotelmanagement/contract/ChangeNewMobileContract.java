/*
 * Declares the view and presenter for switching to a new mobile number with a verification code.
 * The presenter checks the number, requests a code, runs a timer on a TextView, and confirms the
 * change with onSure. The view reports send and verify failures, a number-format warning, and
 * success along with the updated MeInfo.DataBean.
 */
package com.example.x.hotelmanagement.contract;

import android.widget.TextView;

import com.example.x.hotelmanagement.base.BasePresenter;
import com.example.x.hotelmanagement.base.BaseView;
import com.example.x.hotelmanagement.bean.MeInfo;

public interface ChangeNewMobileContract {


    interface ChangeNewMobileView extends BaseView{
        void VerCordVerFail(String error);
        void VerrCordSendFail(String error);
        void VerCordSendSuccess(String msg);
        void ChangeSendCodeBtn();
        void ChangeSuccessMainPage(MeInfo.DataBean dataBean);
        void ToastPhoneNumFormat();
        void modifyMobileIsSuccess(boolean isSucess, String error);
    }

    interface ChangeNewMobilePresenter  extends BasePresenter {
        void ObtionVerCode(String number);
        void VerCodeTimer(TextView TvCode);
        /**
         * Returns a boolean, so callers can test the number before requesting a code or
         * confirming.
         */
        boolean CheckmobileNum(String mobileNum);
        void onSure(String mobileNum,String verCode);
    }
}
