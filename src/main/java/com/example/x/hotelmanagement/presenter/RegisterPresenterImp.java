/*
 * Drives the sign-up screen. It requests an SMS code, runs the resend countdown, checks the
 * password pair and submits the registration, and ObtionMeInfo stores the profile and binds the
 * push alias. The code request gets no subscriber here and its outcome arrives through the default
 * EventBus, so the constructor registers the presenter and FinishEventBus must be called when the
 * screen goes away. Registration and profile calls use Rx subscribers instead, and the activity
 * serves as both view and context.
 */
package com.example.x.hotelmanagement.presenter;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.example.x.hotelmanagement.app.BaseApplication;
import com.example.x.hotelmanagement.bean.MeInfo;
import com.example.x.hotelmanagement.bean.MessageInfo;
import com.example.x.hotelmanagement.bean.RegisterInfo;
import com.example.x.hotelmanagement.contract.RegisteredContract;
import com.example.x.hotelmanagement.netutils.RetrofitHelper;
import com.example.x.hotelmanagement.utils.CommonUtils;
import com.example.x.hotelmanagement.utils.JPushManager.NotificationsUtils;
import com.example.x.hotelmanagement.utils.SharedUtils;
import com.example.x.hotelmanagement.utils.ToastUtils;
import com.example.x.hotelmanagement.view.activity.RegisterdActivity;
import com.google.gson.Gson;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import rx.Subscriber;

public class RegisterPresenterImp implements RegisteredContract.RegisterPresenter{

    private static final String TAG = "RegisterPresenterImp";
    private final SharedUtils sharedUtils;
    private RegisteredContract.RegisterView  registerView;
    private RegisterdActivity activity;
    private int time=60;
    private String userType;
    private EventBus eventBus;
    private TextView smstext;
    private int i=0;

    //实现等待验证码发送并且继续重发
    Handler handler = new Handler(){
        // Each message with what 1 shows the remaining seconds, takes one off time and schedules
        // the next tick a second later. Traced from 60: the first tick, after 1 s, shows 60s and
        // leaves 59. The 60th tick shows 1s and leaves 0, and the 61st finds 0, stops rescheduling
        // and lets the view restore the send button.
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                if (time > 0) {
                    smstext.setText("重新发送"+time+"s");
                    time--;
                    handler.sendEmptyMessageDelayed(1, 1000);
                } else {
                    registerView.ChangeSendCodeBtn();
                }
            }
        };
    };
    /**
     * eventBus is always null here, so every new presenter registers with the default bus; without
     * that, getVerCodeInfo and getVerCodeError would never run.
     */
    public RegisterPresenterImp(RegisterdActivity activity) {
        this.activity=activity;
        this.registerView=activity;
        if (eventBus==null){
            eventBus = EventBus.getDefault();
            eventBus.register(this);
        }
        sharedUtils= BaseApplication.sharedUtils;

    }

    @Override
    public void ObtionNetWork() {

    }

    @Override
    public boolean CheckPhoneNum(String phoneNum) {
        return true;
    }
    //获取验证码
    @Override
    public void ObtionVerCode(String mobile) {
        // This progress indicator is hidden only by getVerCodeInfo or getVerCodeError, since
        // nothing subscribes to the request itself.
        registerView.showProgress(true);
        RetrofitHelper.getInstance(activity).getVerificationCode("register",mobile);
    }
    //计时器
    @Override
    public void VerCodeTimer(TextView tv_timer) {
        smstext=tv_timer;
        time=60;
        handler.sendEmptyMessageDelayed(1, 1000);
    }

    @Override
    public boolean VerPassword(String psd, String confirmPsd) {
        boolean isSame=false;
        //前提是密码不能包含特殊的字符
        boolean psd1 = CommonUtils.isPsd(psd);
        // The character check runs first, so a pair that both has special characters and differs
        // shows only the special-character toast; true comes back only when both checks pass.
        if (psd1) {
            if (psd.equals(confirmPsd)){
                isSame=true;
            }else {
                registerView.ToastPsdDifferent();
            }
        }else {
            ToastUtils.showShort(activity,"密码不能包涵特殊字符");
        }
        return isSame;
    }
    //通过判断TAb的位置 选择用户类型
    // 工人  个体商户 人力公司
    // worker hotel hr
    @Override
    public void NextStep(int position, String mobile, String verCode, String password,String tgCode) {
        // Positions 1 to 3 map to worker, hotel and hr; any other position keeps userType from the
        // previous call, or null on the first.
        if (position == 1) {//工人
            userType="worker";
        }
        if (position == 2) {//个体商户
            userType="hotel";
        }
        if(position == 3){//人力公司
            userType="hr";
        }
        String androidUniqueID = CommonUtils.getAndroidUniqueID(activity);

        RetrofitHelper.getInstance(activity).getRegister2(mobile, verCode, userType, password, androidUniqueID,tgCode).subscribe(new Subscriber<RegisterInfo>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                activity.showProgress(false);
                Log.e(TAG, "onError: "+e.getMessage() );
                ToastUtils.showShort(activity,"网络错误");
            }
            @Override
            public void onNext(RegisterInfo registerInfo) {
                activity.showProgress(false);
                // On success both tokens are saved and isRorL is set to R; either way the view
                // then gets the success flag with an empty message.
                if (registerInfo.isSuccess()){
                    ToastUtils.showShort(activity,"注册成功");
                    sharedUtils.saveShared_info("accessToken", registerInfo.getData().getAccess_token(), activity);
                    sharedUtils.saveShared_info("refreshToken", registerInfo.getData().getRefresh_token(), activity);
                    sharedUtils.saveShared_info("isRorL","R",activity);
                }else {
                    ToastUtils.showShort(activity,registerInfo.getMessage().toString());
                }
                registerView.IsRegisterSuccess(registerInfo.isSuccess(),"");
            }
        });


    }

    //验证码发送是否成功
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void getVerCodeInfo(MessageInfo messageInfo){
        registerView.showProgress(false);
        if (messageInfo.isSuccess()){
            registerView.VerCordSendSuccess(messageInfo.getMessage());
        }else {
            registerView.VerrCordSendFail(messageInfo.getMessage());
        }
    }
    //验证码网络异常
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void  getVerCodeError(Throwable e){
        registerView.showProgress(false);
        // Only a throwable whose message is exactly timeout produces a toast; other errors just
        // hide the progress indicator.
        if ("timeout".equals(e.getMessage())) {
            ToastUtils.showShort(activity,"连接超时");
        }
    }
    //获取注册信息
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void getRegisterInfo(RegisterInfo registerInfo){

    }
    //获取用户信息
    public void ObtionMeInfo(){
        RetrofitHelper.getInstance(activity).getMe2().subscribe(new Subscriber<MeInfo>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                activity.showProgress(false);
                ToastUtils.showShort(activity,"网络错误");
            }
            @Override
            public void onNext(MeInfo meInfo) {
                activity.showProgress(false);
                boolean success = meInfo.isSuccess();
                Log.e(TAG, "getMeInfo: " +success);
                if (!success) {
                    return;
                }
                // A failed profile response has already returned silently above. The JSON stored
                // under userInfo is what ReleaseRecruitmentPresenterImp and SetUpPresenterImp
                // parse in their constructors.
                sharedUtils.saveShared_info("userInfo", new Gson().toJson(meInfo.getData()), activity);
                registerView.IsIntent();
                // With notifications allowed, the alias is set to the user's mobile number and
                // tags, alias and registration ID are queried; otherwise the system settings
                // screen opens and no alias is set.
                boolean notificationEnabled = NotificationsUtils.isNotificationEnabled(activity);
                if (notificationEnabled) {
                    Log.e(TAG, "onCreate: 通知权限 已开启");
                    setBasicSetup(1,meInfo.getData().getMobile());
                    setBasicSetup(4,meInfo.getData().getMobile());
                }else {
                    Log.e(TAG, "onCreate: 通知权限 未开启");
                    Intent localIntent = new Intent("android.settings.SETTINGS");
                    activity.startActivity(localIntent);
                }
            }
        });
    }

    /**
     * The presenter stays registered, and reachable from the bus, until this is called.
     */
    public void FinishEventBus(){
        if (eventBus!=null){
            eventBus.unregister(this);
        }
    }
    /**
     * Position 1 sets the alias, 2 clears it by setting an empty one and 4 queries tags, alias and
     * registration ID, all with sequence 0; other positions do nothing.
     */
    public void setBasicSetup(int position,String alias){//1 设置别名 2 清除别名 4 查询标签、别名和注册ID
        if (position==1){
            JPushInterface.setAlias(activity, 0, alias);
        }
        if (position==2){
            JPushInterface.setAlias(activity, 0,"" );
        }

        if (position==4){
            JPushInterface.getAllTags(activity,0);
            JPushInterface.getAlias(activity, 0);
            JPushInterface.getRegistrationID(activity);
        }

    }
}
