/*
 * Drives the change-password screen: it fills in the stored mobile number, requests a verification
 * code, runs a one-second countdown on the send button, checks that both passwords match and
 * submits the reset. The constructor registers this presenter with the default EventBus so that
 * getVerCodeInfo receives the code-send result. finishEventBus must be called when the screen goes
 * away, to unregister and drop pending countdown messages. The countdown state, time and smstext,
 * is shared between VerCodeTimer and the handler.
 */
package com.example.x.hotelmanagement.presenter;

import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.TextView;

import com.example.x.hotelmanagement.app.BaseApplication;
import com.example.x.hotelmanagement.bean.MeInfo;
import com.example.x.hotelmanagement.bean.MessageInfo;
import com.example.x.hotelmanagement.bean.ResetPasswordInfo;
import com.example.x.hotelmanagement.contract.ChangePasswordContract;
import com.example.x.hotelmanagement.netutils.RetrofitHelper;
import com.example.x.hotelmanagement.utils.SharedUtils;
import com.example.x.hotelmanagement.utils.ToastUtils;
import com.example.x.hotelmanagement.view.activity.setup.ChangePassWordActivity;
import com.google.gson.Gson;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import rx.Subscriber;

public class ChangePasswordPresenterImp implements ChangePasswordContract.ChangePasswordPresenter{

    private static final String TAG="ChangePasswordPresenter";
    private ChangePassWordActivity mActivity;
    private ChangePasswordContract.ChangePasswordView changePasswordView;
    private String userType;
    private TextView smstext;
    private EventBus eventBus;
    private SharedUtils sharedUtils = BaseApplication.sharedUtils;
    /**
     * Seconds left in the countdown; VerCodeTimer resets it to 59 and each handler tick lowers it
     * by one.
     */
    private int time =59;//倒计时秒数

    public ChangePasswordPresenterImp(ChangePassWordActivity changePassWordActivity) {
        this.mActivity=changePassWordActivity;
        this.changePasswordView=mActivity;
        // A new instance always has a null eventBus here, so registration happens once per
        // presenter; finishEventBus undoes it.
        if (eventBus==null){
            eventBus=EventBus.getDefault();
            eventBus.register(this);
        }
    }

    public void finishEventBus() {
        eventBus.unregister(this);
        // Removes any queued countdown tick, so the handler stops touching smstext and the view
        // after the screen closes.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void setMobile() {
        // Reads the JSON user profile saved in shared preferences under userInfo; if nothing is
        // stored Gson yields null and getMobile throws, so a saved profile is a precondition.
        String userInfo = sharedUtils.getShared_info("userInfo", mActivity);
        MeInfo.DataBean dataBean = new Gson().fromJson(userInfo, MeInfo.DataBean.class);
        String mobile = dataBean.getMobile();
        changePasswordView.setMobile(mobile);
    }

    @Override
    public void ObtionVerCode(String mobile) {
        changePasswordView.showProgress(true);
        // No result is read here; the progress shown above is hidden in getVerCodeInfo when a
        // MessageInfo event arrives on the main thread.
        RetrofitHelper.getInstance(mActivity).getVerificationCode("reset_password", mobile);
    }

    @Override
    public void VerCodeTimer(TextView tv_timer) {
        this.smstext=tv_timer;
        time=59;
            // Starts the tick chain: each message with what 1 either shows the remaining seconds
            // and queues the next one a second later, or ends the countdown.
            handler.sendEmptyMessageDelayed(1, 1000);
    }


    @Override
    public boolean CheckmobileNum(String mobileNum) {
        return true;
    }

    @Override
    public boolean VerPassword(String password, String password_confirm) {
        boolean isVerPassword=false;
        // Exact, case-sensitive comparison; password must be non-null or equals throws. On a
        // mismatch the view shows its own warning and false is returned.
        if (password.equals(password_confirm)){
            isVerPassword=true;
        }else {
            changePasswordView.ToastPsdDifferent();
        }
        return isVerPassword;
    }

    @Override
    public void onConfirm(String verCode, String mobileNum, String password) {
        changePasswordView.showProgress(true);
        // Progress is hidden on both paths: a reply passes the server's success flag to the view,
        // while a failure reports false and toasts a network error.
        RetrofitHelper.getInstance(mActivity).getResetPsd(mobileNum,password,verCode)
        .subscribe(new Subscriber<ResetPasswordInfo>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                changePasswordView.showProgress(false);
                Log.e(TAG, "onError: " + e.getMessage());
                changePasswordView.showIsSuccess(false);
                ToastUtils.showShort(mActivity, "网络错误");
            }

            @Override
            public void onNext(ResetPasswordInfo resetPasswordInfo) {
                changePasswordView.showProgress(false);
                Log.e(TAG, "onNext: " + resetPasswordInfo.getMessage());
                changePasswordView.showIsSuccess(resetPasswordInfo.isSuccess());
            }
        });
    }

    /**
     * 倒计时
     */
    Handler handler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what==1){
                // Trace: time starts at 59, so the ticks show 59s, 58s … 1s over 59 seconds; the
                // 60th tick finds time 0, stops rescheduling and lets the view restore the send
                // button.
                if (time>0){
                    smstext.setText("重新发送"+time+"s");
                    time--;
                    handler.sendEmptyMessageDelayed(1,1000);
                }else {
                    changePasswordView.ChangeSendCodeBtn();
                }
            }
        }
    };

    /**
     * 验证码发送结果
     * @param smsInfo
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void getVerCodeInfo(MessageInfo smsInfo) {
        changePasswordView.showProgress(false);
        // The server's message is passed on in both cases so the view can display it.
        if (smsInfo.isSuccess()) {
            changePasswordView.VerCordSendSuccess(smsInfo.getMessage());
        } else {
            changePasswordView.VerrCordSendFail(smsInfo.getMessage());
        }
    }
}
