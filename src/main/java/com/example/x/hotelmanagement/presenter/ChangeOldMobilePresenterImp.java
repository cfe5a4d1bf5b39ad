/*
 * Drives the first step of changing the account mobile: showing the cached current number,
 * requesting a code for it, counting down the resend button and checking that code. It reads no
 * request results directly; MessageInfo and ChangeMobileInfo events from the default EventBus
 * arrive in its @Subscribe methods on the main thread. A successful check opens
 * ChangeNewMobileActivity and closes this one. finishEventBus unregisters from the bus and clears
 * pending countdown ticks.
 */
package com.example.x.hotelmanagement.presenter;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.TextView;

import com.example.x.hotelmanagement.app.BaseApplication;
import com.example.x.hotelmanagement.bean.ChangeMobileInfo;
import com.example.x.hotelmanagement.bean.MeInfo;
import com.example.x.hotelmanagement.bean.MessageInfo;
import com.example.x.hotelmanagement.contract.ChangeOldMobileContract;
import com.example.x.hotelmanagement.netutils.RetrofitHelper;
import com.example.x.hotelmanagement.utils.SharedUtils;
import com.example.x.hotelmanagement.view.activity.setup.ChangeNewMobileActivity;
import com.example.x.hotelmanagement.view.activity.setup.ChangeOldMobileActivity;
import com.google.gson.Gson;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

public class ChangeOldMobilePresenterImp implements ChangeOldMobileContract.ChangeOldMobilePresenter {

    private ChangeOldMobileActivity mActivity;
    private ChangeOldMobileContract.ChangeOldMobileView changeOldMobileView;
    private TextView smstext;
    private SharedUtils sharedUtils = BaseApplication.sharedUtils;

    private int time = 60;
    /**
     * From 60, the text runs from 60s down to 1s, one tick per second, and then the send button is
     * restored. time is then reset to 60 for the next run.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                if (time> 0) {
                    smstext.setText("重新发送" + time + "s");
                    time--;
                    handler.sendEmptyMessageDelayed(1, 1000);
                }else{
                    time = 60;
                    changeOldMobileView.ChangeSendCodeBtn();
                }
            }
        }
    };
    private String userType;
    public ChangeOldMobilePresenterImp(ChangeOldMobileActivity context) {
        mActivity = context;
        changeOldMobileView = context;

        // eventBus is still null here, so each presenter registers once.
        if (eventBus == null) {
            eventBus = EventBus.getDefault();
            eventBus.register(this);
        }
    }

    private EventBus eventBus;
    public void finishEventBus() {
        if (eventBus != null) {
            eventBus.unregister(this);
        }
        // Removes queued ticks so no countdown message reaches smstext after the screen closes.
        handler.removeCallbacksAndMessages(null);
    }


    @Override
    public void ObtionNetWork() {

    }

    @Override
    public void setMobile() {
        // A cached "userInfo" JSON is needed, since the parsed bean is used without a null check.
        String userInfo = sharedUtils.getShared_info("userInfo", mActivity);
        Gson gson = new Gson();
        MeInfo.DataBean dataBean = gson.fromJson(userInfo, MeInfo.DataBean.class);
        String mobile = dataBean.getMobile();
        changeOldMobileView.setMobile(mobile);
        
    }

    @Override
    public void ObtionVerCode(String mobile) {
        changeOldMobileView.showProgress(true);
        // Sends the code purpose "register" for this number; getVerCodeInfo handles the reply and
        // clears the progress.
        RetrofitHelper.getInstance(mActivity).getVerificationCode("register",mobile);

    }

    @Override
    public void VerCodeTimer(TextView textView) {
        smstext = textView;
        // Starts the one-second tick chain; smstext must be set first because every tick writes to
        // it.
        handler.sendEmptyMessageDelayed(1, 1000);

    }

    @Override
    public void NextStep(String mobile, String verCode) {
        changeOldMobileView.showProgress(true);
        // Uses the same change-mobile request as the new-number step, and the reply arrives in
        // getChangeMobileInfo.
        RetrofitHelper.getInstance(mActivity).getChangeMobile(mobile,verCode);
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void getVerCodeInfo(MessageInfo messageInfo) {
        changeOldMobileView.showProgress(false);
        if (messageInfo.isSuccess()) {
            changeOldMobileView.VerCordSendSuccess(messageInfo.getMessage());
        }else {
            changeOldMobileView.VerrCordSendFail(messageInfo.getMessage());
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void getChangeMobileInfo(ChangeMobileInfo changeMobileInfo) {
        changeOldMobileView.showProgress(false);
        if (changeMobileInfo.isSuccess()) {
            // This screen closes: left open, its presenter would also take the new number's
            // ChangeMobileInfo and open ChangeNewMobileActivity again.
            Intent intent = new Intent(mActivity, ChangeNewMobileActivity.class);
            mActivity.startActivity(intent);
            mActivity.finish();
        }else {
            // A failed check keeps this screen open and shows the server message.
            changeOldMobileView.VerCordVerFail(changeMobileInfo.getMessage());
        }

    }
}
