/*
 * Handles the password reset screen: it asks the server for an SMS code, runs a countdown on the
 * send-code button, checks that the two passwords match, and submits the reset. The code request's
 * result arrives as a MessageInfo event through EventBus, which the constructor registers for;
 * finishEventBus must be called to unregister when the screen goes away. The reset is a subscribed
 * request, and its result goes to the view.
 */
package com.example.x.hotelmanagement.presenter;

import android.os.Handler;
import android.os.Message;
import android.widget.TextView;

import com.example.x.hotelmanagement.bean.MessageInfo;
import com.example.x.hotelmanagement.bean.ResetPasswordInfo;
import com.example.x.hotelmanagement.contract.RecoverPasswordContract;
import com.example.x.hotelmanagement.netutils.RetrofitHelper;
import com.example.x.hotelmanagement.utils.ToastUtils;
import com.example.x.hotelmanagement.view.activity.RecoverPasswordActivity;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import rx.Subscriber;

public class RecoverPasswordPresenterImp implements RecoverPasswordContract.RecoverPassWordPresenter {
    private RecoverPasswordActivity activity;
    private EventBus eventBus;
    private  TextView smstext;
    /**
     * Seconds left in the countdown. VerCodeTimer resets it to 59, and the handler lowers it once
     * per tick.
     */
    private int time = 59;
    private RecoverPasswordContract.RecoverPasswordView view;
    Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            // Each what==1 message shows the remaining seconds, lowers time and schedules the next
            // tick one second later. When time reaches 0, the view restores the button instead.
            // Starting from 59, that shows 59 values and restores the button on the 60th tick,
            // about a minute in all.
            if(msg.what==1){
                if(time>0){
                    smstext.setText("重新发送"+time+"s");
                    time--;
                    handler.sendEmptyMessageDelayed(1,1000);
                }else {
                    view.ChangeSendCodeBtn();
                }
            }
        }
    };

    public RecoverPasswordPresenterImp(RecoverPasswordActivity activity) {
        this.activity=activity;
        this.view=activity;
        if (eventBus==null){
            eventBus=EventBus.getDefault();
            eventBus.register(this);
        }
    }
    public void finishEventBus(){
        eventBus.unregister(this);
    }
    @Override
    public boolean CheckPhoneNum(String phoneNum) {
        return false;
    }

    @Override
    public void ObtionVerCode(String phoneNum) {
        //获取验证码
        view.showProgress(true);
        // The return value is not used here; the progress shown above is closed by getVerCodeInfo
        // when the MessageInfo event arrives.
        RetrofitHelper.getInstance(activity).getVerificationCode("reset_password",phoneNum);
    }

    @Override
    public void VerCodeTimer(TextView smsText) {
        this.smstext=smsText;
        time=59;
        handler.sendEmptyMessageDelayed(1,1000);
    }

    @Override
    public boolean CheckmobileNum(String mobile) {
        return true;
    }

    @Override
    public boolean VerPassword(String psd, String psdConfirm) {
        if (psd.equals(psdConfirm)){
            return true;
        }else{
            view.ToastPsdDifferent();
            return false;
        }
    }

    @Override
    public void onConfirm(String SmsCode, String phoneNum, String passWord) {
        view.showProgress(true);
        // The arguments are passed as phone, password, code, which is a different order from this
        // method's parameters.
        RetrofitHelper.getInstance(activity).getResetPsd(phoneNum,passWord,SmsCode)
                .subscribe(new Subscriber<ResetPasswordInfo>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                view.showProgress(false);
                ToastUtils.showShort(activity,"网络错误");
            }

            @Override
            public void onNext(ResetPasswordInfo resetPasswordInfo) {
                view.showProgress(false);
                // The view gets the success flag on every reply; only failures also show the
                // server's message as a toast.
                view.showIsSuccess(resetPasswordInfo.isSuccess());
                if (!resetPasswordInfo.isSuccess()){
                    ToastUtils.showShort(activity,resetPasswordInfo.getMessage().toString());
                }
            }

        });
    }
    /**
     * Runs on the main thread, so it can update the view even when the event is posted from
     * another thread.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void getVerCodeInfo(MessageInfo messageInfo){

        view.showProgress(false);
        if (messageInfo.isSuccess()){
            view.VerCordSendSuccess(messageInfo.getMessage());
        }else {
            view.VerrCordSendFail(messageInfo.getMessage());
        }

    }
}
