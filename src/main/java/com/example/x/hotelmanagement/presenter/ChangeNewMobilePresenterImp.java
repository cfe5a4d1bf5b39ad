/*
 * Drives the second step of changing the account mobile: requesting a code for the new number,
 * showing a resend countdown, and submitting the number with its code. Requests go through
 * RetrofitHelper without reading a result here. Replies arrive as MessageInfo and ChangeMobileInfo
 * events on the default EventBus and are handled on the main thread by the two @Subscribe methods.
 * On success, the cached "userInfo" JSON is rewritten with the new mobile. finishEventBus must be
 * called when the screen goes away, to unregister and stop the countdown.
 */
package com.example.x.hotelmanagement.presenter;

import android.os.Handler;
import android.os.Message;
import android.widget.TextView;

import com.example.x.hotelmanagement.app.BaseApplication;
import com.example.x.hotelmanagement.bean.ChangeMobileInfo;
import com.example.x.hotelmanagement.bean.MeInfo;
import com.example.x.hotelmanagement.bean.MessageInfo;
import com.example.x.hotelmanagement.contract.ChangeNewMobileContract;
import com.example.x.hotelmanagement.netutils.RetrofitHelper;
import com.example.x.hotelmanagement.utils.SharedUtils;
import com.example.x.hotelmanagement.view.activity.setup.ChangeNewMobileActivity;
import com.google.gson.Gson;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

public class ChangeNewMobilePresenterImp implements ChangeNewMobileContract.ChangeNewMobilePresenter {

    private ChangeNewMobileActivity mActivity;
    private ChangeNewMobileContract.ChangeNewMobileView changeNewMobileView;
    /**
     * Set by VerCodeTimer and written by the handler on each tick, so VerCodeTimer must run before
     * any countdown message is handled.
     */
    private TextView smstext;
    private SharedUtils sharedUtils = BaseApplication.sharedUtils;

    /**
     * Shared by every countdown run and reset to 60 only after a run reaches zero.
     */
    private int time = 60;
    /**
     * Countdown: each message 1 shows the remaining seconds and reposts itself one second later.
     * Starting from 60, the text runs from 60s down to 1s, and then the send button is restored.
     * time is reset to 60 when the button is restored, so a later VerCodeTimer call counts down again.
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
                    changeNewMobileView.ChangeSendCodeBtn();
                }
            }
        }
    };
    private String userType;
    /** 提交更换的新手机号，成功后写入缓存的 userInfo */
    private String newMobile;
    public ChangeNewMobilePresenterImp(ChangeNewMobileActivity context) {
        mActivity = context;
        changeNewMobileView = context;

        // eventBus has no initializer and is still null here, so each new presenter registers
        // itself once with the default bus.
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
        // Drops queued countdown ticks so the handler stops writing to smstext after the screen is
        // gone.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void ObtionNetWork() {

    }

    @Override
    public boolean CheckmobileNum(String str) {

        return true;
    }

    @Override
    public void ObtionVerCode(String mobile) {
        changeNewMobileView.showProgress(true);
        // The code purpose "reset_password" is sent as is; the reply is handled in getVerCodeInfo,
        // which also clears the progress.
        RetrofitHelper.getInstance(mActivity).getVerificationCode("reset_password",mobile);

    }

    @Override
    public void VerCodeTimer(TextView textView) {
        smstext = textView;
        // The first tick comes after one second. Each call starts its own chain of messages, so a
        // second call during a countdown makes time drop twice per second.
        handler.sendEmptyMessageDelayed(1, 1000);

    }

    @Override
    public void onSure(String mobile,String verCode) {
        changeNewMobileView.showProgress(true);
        // Stored before the request because getChangeMobileInfo writes it into the cache; onSure
        // is its only setter.
        newMobile = mobile;
        RetrofitHelper.getInstance(mActivity).getChangeMobile(mobile,verCode);
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void getVerCodeInfo(MessageInfo messageInfo) {
        changeNewMobileView.showProgress(false);
        if (messageInfo.isSuccess()) {
            changeNewMobileView.VerCordSendSuccess(messageInfo.getMessage());
        }else {
            changeNewMobileView.VerrCordSendFail(messageInfo.getMessage());
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void getChangeMobileInfo(ChangeMobileInfo changeMobileInfo) {
        changeNewMobileView.showProgress(false);
        // The view gets the result before the cache is touched, and again on failure, when the
        // cache stays as it was.
        changeNewMobileView.modifyMobileIsSuccess(changeMobileInfo.isSuccess(), changeMobileInfo.getMessage());
        if (changeMobileInfo.isSuccess()) {
            // The cached "userInfo" takes the new mobile before it is handed to the main page.
            String userInfo = sharedUtils.getShared_info("userInfo", mActivity);
            Gson gson = new Gson();
            MeInfo.DataBean userData = gson.fromJson(userInfo, MeInfo.DataBean.class);
            // Only the mobile is replaced; every other cached field is written back as it was
            // parsed.
            userData.setMobile(newMobile);
            sharedUtils.saveShared_info("userInfo", gson.toJson(userData), mActivity);
            changeNewMobileView.ChangeSuccessMainPage(userData);
        }
    }
}
