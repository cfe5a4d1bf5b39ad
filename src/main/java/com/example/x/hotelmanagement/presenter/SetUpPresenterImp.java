/*
 * Handles the settings screen: showing and clearing the cache and signing the user out. Sign-out
 * is a chain: a server call with the stored mobile number, then, if it succeeds, clearing the
 * cache, clearing the push alias and logging out through DemoHelper. The view hears the result
 * only at the step where the chain stops, and the mobile number comes from the userInfo JSON
 * parsed once in the constructor.
 */
package com.example.x.hotelmanagement.presenter;

import cn.jpush.android.api.JPushInterface;

import com.example.x.hotelmanagement.app.BaseApplication;
import com.example.x.hotelmanagement.bean.MeInfo;
import com.example.x.hotelmanagement.bean.SignOutLoginInfo;
import com.example.x.hotelmanagement.contract.SetUpContract;
import com.example.x.hotelmanagement.netutils.RetrofitHelper;
import com.example.x.hotelmanagement.utils.CacheUtil;
import com.example.x.hotelmanagement.utils.SharedUtils;
import com.example.x.hotelmanagement.view.activity.setup.SetUpActivity;
import com.example.x.hotelmanagement.view.hx.helper.DemoHelper;
import com.google.gson.Gson;
import com.hyphenate.EMCallBack;

import rx.Subscriber;

public class SetUpPresenterImp implements SetUpContract.SetUpPresenter {
    private static final String TAG = "SetUpPresenterImp";
    private SetUpContract.SetUpView  setUpView;
    private SetUpActivity activity;
    private final MeInfo.DataBean dataBean;
    private SharedUtils sharedUtils = BaseApplication.sharedUtils;
    public SetUpPresenterImp(SetUpActivity setUpActivity) {
        this.activity = setUpActivity;
        this.setUpView = setUpActivity;
        String userInfo = sharedUtils.getShared_info("userInfo", activity);
        // The profile must already be stored; SignOutLogin reads its mobile number for the server
        // call.
        dataBean = new Gson().fromJson(userInfo, MeInfo.DataBean.class);
    }

    @Override
    public void ObtionNetWork() {

    }

    @Override
    public void getCacheSize() {
        setUpView.showCacheSize();
    }

    @Override
    public void clearCache() {
           CacheUtil.clearAllCache(activity);
           setUpView.ClearCacheSuccess();
    }


    @Override
    public void SignOutLogin() {
        setUpView.showProgress(true);
        RetrofitHelper.getInstance(activity).getSignOutLogin(dataBean.getMobile()).subscribe(new Subscriber<SignOutLoginInfo>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // A network failure passes the exception message to the view as the sign-out
                // reason.
                setUpView.showProgress(false);
                setUpView.IsSignOutLogin(false, e.getMessage());
            }
            @Override
            public void onNext(final SignOutLoginInfo signOutLoginInfo) {
                // Cache and push alias are cleared before the DemoHelper logout result is known,
                // so they stay cleared even when that logout then fails.
                if (signOutLoginInfo.isSuccess()){
                    CacheUtil.clearAllCache(activity);
                     setBasicSetup(2,dataBean.getMobile());
                    DemoHelper.getInstance().logout(false,new EMCallBack() {
                        @Override
                        public void onSuccess() {
                            // No thread is assumed for these callbacks; view updates are posted to
                            // the UI thread, and the progress indicator stays shown until one of
                            // them runs.
                            activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    setUpView.showProgress(false);
                                    setUpView.IsSignOutLogin(signOutLoginInfo.isSuccess(),signOutLoginInfo.getMessage());
                                }

                            });
                        }
                        @Override
                        public void onProgress(int progress, String status) {

                        }
                        @Override
                        public void onError(int code, final String message) {
                            activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    setUpView.showProgress(false);
                                    setUpView.IsSignOutLogin(false, message);
                                }
                            });
                        }
                    });
                } else {
                    setUpView.showProgress(false);
                    setUpView.IsSignOutLogin(false, signOutLoginInfo.getMessage());
                }

            }
        });
    }

    /**
     * Same switch as in RegisterPresenterImp; only position 2 is used here, which ignores alias
     * and sets an empty one.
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
