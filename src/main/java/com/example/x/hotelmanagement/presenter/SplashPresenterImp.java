/*
 * Drives the splash screen's start-up. It checks the app version, tries to restore a session from
 * a stored refresh token, loads the user profile, and then moves to another page after a delay.
 * The constructor registers the presenter with the default EventBus, and from there it handles
 * LoginInfo, MeInfo, EventBusFinishBean and EventBusSingleLogin events; finishEventBus must be
 * called to unregister it. A successful token refresh stores the new tokens and requests the
 * profile. The profile handler stores it as JSON under "userInfo" and sets up JPush when
 * notifications are allowed.
 */
package com.example.x.hotelmanagement.presenter;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import com.example.x.hotelmanagement.app.BaseApplication;
import com.example.x.hotelmanagement.app.WgbApplication;
import com.example.x.hotelmanagement.bean.CheckVersionInfo;
import com.example.x.hotelmanagement.bean.LoginInfo;
import com.example.x.hotelmanagement.bean.MeInfo;
import com.example.x.hotelmanagement.bean.eventbus.EventBusFinishBean;
import com.example.x.hotelmanagement.bean.eventbus.EventBusSingleLogin;
import com.example.x.hotelmanagement.contract.SplashContract;
import com.example.x.hotelmanagement.netutils.RetrofitHelper;
import com.example.x.hotelmanagement.utils.CommonUtils;
import com.example.x.hotelmanagement.utils.JPushManager.NotificationsUtils;
import com.example.x.hotelmanagement.utils.SharedUtils;
import com.example.x.hotelmanagement.utils.ToastUtils;
import com.example.x.hotelmanagement.view.activity.LoginActivity;
import com.example.x.hotelmanagement.view.activity.SplashActivity;
import com.example.x.hotelmanagement.view.hx.helper.DemoHelper;
import com.google.gson.Gson;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import rx.Subscriber;

public class SplashPresenterImp implements SplashContract.SplashPresenter {

    private static final String TAG = "ContentValues";
    private SplashActivity activity;
    /**
     * Hold the page jump posted by GetIntoPage so SignleLogin can cancel it; each call to
     * GetIntoPage replaces both.
     */
    private Handler handler;
    private Runnable runnable;
    private SplashContract.SplashView splashView;
    private EventBus eventBus;


    SharedUtils sharedUtils = BaseApplication.sharedUtils;
    private boolean autoLogin = false;

    public SplashPresenterImp(SplashActivity activity) {
        this.activity = activity;
        this.splashView = activity;
        // The field is always null on a new instance, so each presenter registers exactly once;
        // finishEventBus undoes this.
        if (eventBus == null) {
            eventBus = EventBus.getDefault();
            eventBus.register(this);
        }
    }

    /**
     * Call this when the splash screen goes away; otherwise the default EventBus keeps this
     * presenter, and through it the activity, registered and keeps delivering events to it.
     */
    public void finishEventBus() {
        if (eventBus != null) {
            eventBus.unregister(this);
        }
    }

    @Override
    public void ObtionNetWork() {

    }

    /**
     * 检测版本号
     */
    @Override
    public void CheckVersionCode() {
        RetrofitHelper api = RetrofitHelper.getInstance(activity);
        Subscriber subscriber = new Subscriber<CheckVersionInfo>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(CheckVersionInfo checkVersionInfo) {
                // Every response, whatever its content, is handed to the view's new-version
                // dialog; a failed request is dropped in the empty onError with no notice.
                splashView.DialogNewVersion(checkVersionInfo);
            }
        };
        api.checkVersion("android").subscribe(subscriber);
    }


    @Override
    public void DownLoadApk() {

    }


    /**
     * 刷新TOKEN
     */
    @Override
    public void RefreshLoginToken() {
        String refreshToken = sharedUtils.getShared_info("refreshToken", activity);
        // Auto-login needs both a stored refresh token and a logged-in DemoHelper session; if
        // either is missing, the view is told it failed and the stored info is cleared.
        if (TextUtils.isEmpty(refreshToken) || !DemoHelper.getInstance().isLoggedIn()) {
            splashView.autoLoginFail("自动登录失败");
            sharedUtils.clearShared_info(activity);
        } else {
            // The device ID is sent along with the refresh token; the return value of
            // getrefreshToken is not used, and this presenter acts on LoginInfo events in
            // getRefreshTokenInfo.
            String androidUniqueID = CommonUtils.getAndroidUniqueID(activity);
            autoLogin = true;
            RetrofitHelper api = RetrofitHelper.getInstance(activity);
            api.getrefreshToken(refreshToken, androidUniqueID);
        }
    }


    /**
     * 跳转到页面
     *
     * @param classActivity
     */
    @Override
    public void GetIntoPage(final Class<?> classActivity) {
        // new Handler() binds to the calling thread's Looper; after 2000 ms the target page starts
        // and the splash activity removes itself, unless SignleLogin cancels the runnable first.
        handler = new Handler();
        runnable = new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(activity, classActivity);
                activity.startActivity(intent);
                activity.removeActivity();
            }
        };
        handler.postDelayed(runnable, 2000);
    }

    @Override
    public void ObtionMeInfo() {
        RetrofitHelper api = RetrofitHelper.getInstance(activity);
        api.getMe();
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void getRefreshTokenInfo(LoginInfo loginInfo) {
        // The success flag goes to the view first. A 'user does not exist' message opens the login
        // page and removes this activity, but execution still continues to the success check
        // below.
        splashView.showIsSuccess(loginInfo.isSuccess());
        if (loginInfo.getMessage() != null && loginInfo.getMessage().toString().equals("用户不存在")) {
            Intent intent = new Intent(activity, LoginActivity.class);
            activity.startActivity(intent);
            BaseApplication.getContext().removeActivity_(activity);
        }
        if (loginInfo.isSuccess()) {
            // Both new tokens replace the stored ones before the profile is requested with getMe,
            // the same call ObtionMeInfo makes.
            sharedUtils.saveShared_info("accessToken", loginInfo.getData().getAccess_token(), activity);
            sharedUtils.saveShared_info("refreshToken", loginInfo.getData().getRefresh_token(), activity);
            RetrofitHelper api = RetrofitHelper.getInstance(activity);
            api.getMe();
        } else {
            splashView.autoLoginFail("");
        }

    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void getRefresh(EventBusFinishBean eventBusFinishBean) {
        Log.e(TAG, "getRefresh: " + eventBusFinishBean);
        // Only a failed result acts: it opens the login page, clears all activities and shows an
        // auto-login failure toast; a successful one is only logged.
        if (!eventBusFinishBean.isSuccess()) {
            Intent intent = new Intent(activity, LoginActivity.class);
            activity.startActivity(intent);
            activity.removeALLActivity();
            ToastUtils.showShort(activity, "自动登录失败");
        }
    }

    /**
     * 获取自己的信息
     *
     * @param meInfo
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void getMeInfo(MeInfo meInfo) {
        // A failed response goes to the login page and stores nothing; getData() is only read on
        // success.
        if (!meInfo.isSuccess()) {
            splashView.IsSuccessAndCheckUserType(false, null);
            return;
        }
        splashView.IsSuccessAndCheckUserType(meInfo.isSuccess(), meInfo.getData().getUserType());
        // Stored as JSON under "userInfo"; TalentRecruitmentDetailsPresenterImp parses this entry
        // back into MeInfo.DataBean.
        sharedUtils.saveShared_info("userInfo", new Gson().toJson(meInfo.getData()), activity);
        boolean notificationEnabled = NotificationsUtils.isNotificationEnabled(activity);
        // With notifications on, the mobile number becomes the JPush alias (action 1), then tags,
        // alias and registration ID are queried (action 4). With them off, the system's app
        // details settings page opens instead and no alias is set.
        if (notificationEnabled) {
            Log.e(TAG, "onCreate: 通知权限 已开启");
            setBasicSetup(1, meInfo.getData().getMobile());
            setBasicSetup(4, meInfo.getData().getMobile());
        } else {
            Log.e(TAG, "onCreate: 通知权限 未开启");
            Intent localIntent = new Intent();
            //跳转到应用详情设置页：
            localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            Uri uri = Uri.fromParts("package", WgbApplication.getContext().getPackageName(), null);
            localIntent.setData(uri);
            activity.startActivity(localIntent);
        }
    }

    /**
     * Maps an action code to a JPush step: 1 sets str as the alias, 2 clears the alias, 4 queries
     * tags, alias and registration ID; 0 and any other code do nothing. The 0 passed to JPush is
     * the request sequence number.
     */
    public void setBasicSetup(int action, String str) {
        switch (action) {
            case 0:
                break;
            case 1:
                setAlias(str);
                break;
            case 2:
                setDeleteAlias(str);
                break;
            case 4:
                JPushInterface.getAllTags(activity, 0);
                JPushInterface.getAlias(activity, 0);
                JPushInterface.getRegistrationID(activity);
                break;

        }

    }

    /**
     * 推送别名
     *
     * @param alias
     */

    private void setAlias(String alias) {
        JPushInterface.setAlias(activity, 0, alias);
    }


    /**
     * 删除别名
     *
     * @param alias
     */
    private void setDeleteAlias(String alias) {
        // Clearing is done by setting an empty alias with sequence 0.
        JPushInterface.setAlias(activity, 0, "");
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void SignleLogin(EventBusSingleLogin singleLogin) {
        // A successful single-login event cancels a page jump still waiting in the handler; if
        // GetIntoPage has not run yet, handler is null and nothing happens.
        if (singleLogin.isSuccess()) {
            if (handler != null) {
                handler.removeCallbacks(runnable);
            }
        }
    }
}
