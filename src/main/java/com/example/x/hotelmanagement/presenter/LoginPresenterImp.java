/*
 * Runs the login screen: it sends the phone, password and id to the login endpoint and, on
 * success, stores the access and refresh tokens and asks for the user profile. The profile then
 * arrives only as a MeInfo event on EventBus, handled by getMeInfo on the main thread. On the
 * first such event after a login, it logs into the Hyphenate chat client, then either registers a
 * JPush alias from the mobile number or opens the system settings. loginPassword and loginCount
 * are shared between the network callback, the event handler and the chat callback, and decide
 * whether an event is acted on. The constructor registers with EventBus, so finishEventBus must be
 * called to unregister.
 */
package com.example.x.hotelmanagement.presenter;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import com.example.x.hotelmanagement.app.BaseApplication;
import com.example.x.hotelmanagement.bean.LoginInfo;
import com.example.x.hotelmanagement.bean.MeInfo;
import com.example.x.hotelmanagement.contract.LoginContract;
import com.example.x.hotelmanagement.netutils.RetrofitHelper;
import com.example.x.hotelmanagement.utils.JPushManager.NotificationsUtils;
import com.example.x.hotelmanagement.utils.SharedUtils;
import com.example.x.hotelmanagement.view.activity.LoginActivity;
import com.example.x.hotelmanagement.view.activity.RecoverPasswordActivity;
import com.example.x.hotelmanagement.view.activity.RegisterdActivity;
import com.example.x.hotelmanagement.view.hx.db.DemoDBManager;
import com.example.x.hotelmanagement.view.hx.helper.DemoHelper;
import com.google.gson.Gson;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import rx.Subscriber;

/**
 * 登录
 */

public class LoginPresenterImp implements LoginContract.LoginPresenter {

    private static final String TAG = "LoginPresenterImp";

    /**
     * Shared-preferences helper. Tokens and the "userInfo" profile JSON are written through it,
     * and NewDemandPresenterImp reads "userInfo" back.
     */
    private SharedUtils sharedUtils = BaseApplication.sharedUtils;
    /**
     * Set and registered in the constructor. It is non-null from then on, so finishEventBus always
     * unregisters.
     */
    private EventBus eventBus;

    private LoginContract.LoginView loginView;
    /**
     * The same activity is also kept as loginView. This field is used as the Context for intents
     * and preferences.
     */
    private LoginActivity loginActivity;

    /**
     * Stays null until a login request succeeds. Its value is never read; getMeInfo only checks
     * whether it is null.
     */
    private String loginPassword;
    /**
     * Counts accepted MeInfo events. Only the first one (count 1) acts, and a second event (count
     * 2) is ignored. The count goes back to 0 only when chat login fails, so after a successful
     * chat login every later event is ignored.
     */
    private int loginCount = 0;


    public LoginPresenterImp(LoginActivity mActivity) {
        this.loginActivity = mActivity;
        loginView = mActivity;

        // eventBus is always null on a new instance, so every presenter registers itself once
        // here.
        if (eventBus == null) {
            eventBus = EventBus.getDefault();
            eventBus.register(this);
        }
    }


    /**
     * 注销 EventBus
     */
    public void finishEventBus() {
        // If this is not called, the default bus keeps this presenter, and through it the
        // activity, registered for MeInfo events.
        if (eventBus != null) {
            eventBus.unregister(this);
        }
    }


    @Override
    public void ObtionNetWork() {
    }

    @Override
    public boolean CheckPhoneNum(String phoneNum) {
        // Accepts every input, null included, without checking it.
        return true;
    }


    @Override
    public void vertifyCode(String phone, final String password, String uniqueId) {
        // The spinner stays on after a successful response. It is turned off only in onError, on a
        // refused login, or in the chat-login callbacks.
        loginView.showProgress(true);

        RetrofitHelper.getInstance(loginActivity).getLogin(phone, password, uniqueId).subscribe(new Subscriber<LoginInfo>() {

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                Log.e(TAG, "onError: " + e.getMessage());
                loginView.showProgress(false);
            }

            //登录请求的返回数据
            @Override
            public void onNext(LoginInfo loginInfo) {
                // On success the tokens are stored before the profile request, so that request can
                // use them.
                if (loginInfo.isSuccess()) {
                    sharedUtils.saveShared_info("accessToken", loginInfo.getData().getAccess_token(), loginActivity);
                    sharedUtils.saveShared_info("refreshToken", loginInfo.getData().getRefresh_token(), loginActivity);

                    // The return value is not used. The profile reaches this class only through
                    // getMeInfo.
                    RetrofitHelper.getInstance(loginActivity).getMe();
                    // Marks this screen as having logged in, which lets getMeInfo act on the next
                    // profile event.
                    loginPassword = password;

                } else {
                    loginView.showProgress(false);
                    loginView.LoginFail(loginInfo.getMessage().toString());
                }

            }
        });
    }


    @Override
    public void SuccessIntent(Activity loginActivity) {

    }

    @Override
    public void RegisterIntent() {
        Intent intent = new Intent(loginActivity, RegisterdActivity.class);
        loginActivity.startActivity(intent);
    }

    @Override
    public void ForgetPassWord() {
        Intent intent = new Intent(loginActivity, RecoverPasswordActivity.class);
        loginActivity.startActivity(intent);
    }


    /**
     * Delivered on the main thread, so the view and activity calls below run there.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void getMeInfo(final MeInfo meInfo) {
        // Only the profile asked for by this screen's own log-in counts: a login screen left under
        // the registration pages must not log in again when another screen asks for the profile.
        if (loginPassword == null) {
            return;
        }
        loginCount++;
        if (loginCount == 1) {
            Log.e(TAG, "getMeInfo: asdf");
            loginHxIm(meInfo);//登录环信
            // With notifications on, the alias is set to the mobile number (type 1) and the
            // current tags, alias and id are then queried (type 4). Otherwise only the system
            // settings screen opens, and no alias is set in this call.
            if (NotificationsUtils.isNotificationEnabled(loginActivity)) {
                Log.e(TAG, "onCreate: 通知权限 已开启");

                setBasicSetup(1,meInfo.getData().getMobile());
                setBasicSetup(4,meInfo.getData().getMobile());//以获取所有别名/标签/RegistrationID
            } else {
                //没有打开通知栏权限
                Log.e(TAG, "onCreate: 通知权限 未开启");
                Intent intent = new Intent("android.settings.SETTINGS");
                loginActivity.startActivity(intent);
            }
        }
    }

    /**
     * Type codes: 1 sets the alias to str, 2 clears it with an empty string, 3 and any other value
     * do nothing, and 4 queries tags, alias and registration id. str is used only by type 1, and
     * every call passes sequence 0.
     */
    public void setBasicSetup(int type, String str) {
        if (type == 1) {
            //设置别名
            JPushInterface.setAlias(loginActivity, 0, str);
            Log.e(TAG, "setBasicSetup: " + str);
        } else if (type == 2) {
            //清空所有别名
            JPushInterface.setAlias(loginActivity, 0, "");
        } else if (type == 3) {
            //不做处理
        } else if (type == 4) {
            //获取所有 标签 与 别名
            JPushInterface.getAllTags(loginActivity, 0);
            JPushInterface.getAlias(loginActivity, 0);
            JPushInterface.getRegistrationID(loginActivity);
        }
    }


    /**
     * Closes the chat database and sets the current user to the profile id, then logs into
     * EMClient using that id as both user name and password. Both outcomes end the spinner.
     */
    private void loginHxIm(final MeInfo meInfo) {
        DemoDBManager.getInstance().closeDB();
        //设置当前用户
        DemoHelper.getInstance().setCurrentUserName(meInfo.getData().getId());

        EMClient.getInstance().login(meInfo.getData().getId(), meInfo.getData().getId(), new EMCallBack() {//回调
            @Override
            public void onSuccess() {
                // The profile is saved as JSON only after chat login succeeds.
                // NewDemandPresenterImp parses it back into MeInfo.DataBean when it is
                // constructed.
                sharedUtils.saveShared_info("userInfo", new Gson().toJson(meInfo.getData()), loginActivity);

                EMClient.getInstance().chatManager().loadAllConversations();
                DemoHelper.getInstance().getUserProfileManager().asyncGetCurrentUserInfo();
                loginView.showProgress(false);
                boolean success = meInfo.isSuccess();
                // The view gets the profile's success flag and user type.
                loginView.IsSuccessAndCheckUserType(success, meInfo.getData().getUserType());

                // Keys are the id plus a suffix; for example, id "42" gives "42nick" and
                // "42avatar". A "worker" uses their own nickname and avatar. Any other type uses
                // the company name, and the company logo only when it is non-empty, so the avatar
                // key can be left unwritten.
                if (meInfo.getData().getUserType().equals("worker")) {
                    sharedUtils.saveShared_info(meInfo.getData().getId() + "nick", meInfo.getData().getNickname(), loginActivity);
                    sharedUtils.saveShared_info(meInfo.getData().getId() + "avatar", meInfo.getData().getAvatar(), loginActivity);
                    DemoHelper.getInstance().getUserProfileManager().updateCurrentUserNickName(meInfo.getData().getNickname());

                    DemoHelper.getInstance().getUserProfileManager().setCurrentUserAvatar(meInfo.getData().getAvatar());
                    DemoHelper.getInstance().setCurrentUserName(meInfo.getData().getId());
                } else {
                    DemoHelper.getInstance().getUserProfileManager().updateCurrentUserNickName(meInfo.getData().getCompany().getName());
                    DemoHelper.getInstance().setCurrentUserName(meInfo.getData().getId());
                    sharedUtils.saveShared_info(meInfo.getData().getId() + "nick", meInfo.getData().getCompany().getName(), loginActivity);
                    if (!TextUtils.isEmpty(meInfo.getData().getCompany().getLogo())) {
                        DemoHelper.getInstance().getUserProfileManager().setCurrentUserAvatar(meInfo.getData().getCompany().getLogo());
                        sharedUtils.saveShared_info(meInfo.getData().getId() + "avatar", meInfo.getData().getCompany().getLogo(), loginActivity);
                    }
                    DemoHelper.getInstance().setCurrentUserName(meInfo.getData().getId());
                }
            }

            @Override
            public void onError(int i, final String s) {
                Log.e(TAG, "onError: " + s);
                // The next log-in on this screen counts its profile as the first again.
                loginCount = 0;
                // The view updates are posted to the UI thread instead of running directly inside
                // the chat callback.
                loginActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        loginView.showProgress(false);
                        loginView.LoginFail(s);
                    }
                });
            }

            @Override
            public void onProgress(int i, String s) {
            }
        });
    }
}
