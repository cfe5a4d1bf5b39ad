/*
 * Declares the view and presenter for verifying the current mobile number. The presenter sends a
 * code, runs its timer and passes number and code to NextStep. Its setMobile takes no argument,
 * while the view's setMobile receives the number as a String.
 */
package com.example.x.hotelmanagement.contract;

import android.widget.TextView;

import com.example.x.hotelmanagement.base.BasePresenter;
import com.example.x.hotelmanagement.base.BaseView;

public interface ChangeOldMobileContract {


    interface ChangeOldMobileView extends BaseView{
        void VerCordVerFail(String error);
        void VerrCordSendFail(String error);
        void VerCordSendSuccess(String msg);
        void ChangeSendCodeBtn();
        void setMobile(String mobile);
    }

    interface ChangeOldMobilePresenter  extends BasePresenter {
        void ObtionVerCode(String number);
        void VerCodeTimer(TextView TvCode);
        void NextStep(String mobileNum, String verCode);
        void setMobile();
    }
}
