/*
 * Launch screen that first starts a server version check, then either refreshes the login token or
 * shows an update dialog, and finally opens the next screen. DialogNewVersion, autoLoginFail and
 * IsSuccessAndCheckUserType are the view callbacks that choose that next step, each navigating
 * through the presenter's GetIntoPage. The presenter is created only in initView, and onFinish
 * releases its event bus. The firstEntry flag, read once in initView, decides whether a failed
 * automatic login leads to the login screen or to the guide pages.
 */
package com.example.x.hotelmanagement.view.activity;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.example.x.hotelmanagement.R;
import com.example.x.hotelmanagement.app.BaseApplication;
import com.example.x.hotelmanagement.base.BaseActivity;
import com.example.x.hotelmanagement.bean.CheckVersionInfo;
import com.example.x.hotelmanagement.bean.adapter.AppStoreInfo;
import com.example.x.hotelmanagement.contract.SplashContract;
import com.example.x.hotelmanagement.presenter.SplashPresenterImp;
import com.example.x.hotelmanagement.utils.AppUtils;
import com.example.x.hotelmanagement.utils.SharedUtils;
import com.example.x.hotelmanagement.view.activity.Hotel.HotelActivity;
import com.example.x.hotelmanagement.view.activity.Hourlywork.HoulyWorkerActivity;
import com.example.x.hotelmanagement.view.activity.HrCompany.HRCompanyActivity;
import com.example.x.hotelmanagement.weight.AppStoreDialog;
import com.example.x.hotelmanagement.weight.VersionUploadDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 开屏页
 */
public class SplashActivity extends BaseActivity implements SplashContract.SplashView {
    private static final String TAG = "SplashActivity";
    /**
     * Stays null when initView finishes the activity early, which is why onFinish checks it.
     */
    private SplashPresenterImp splashPresenterImp;
    private SharedUtils sharedUtils = BaseApplication.sharedUtils;
    /**
     * StartUpActivity saves 1 here when its start button is pressed, so 1 means the guide pages
     * were already seen.
     */
    private int firstEntry;


    @Override
    public int getContentViewId() {
        return R.layout.activity_spalsh;
    }

    /**
     * 通过判断 Activity 是不是任务树的根 Activity，若不是且由桌面图标启动，则 finish()
     */
    @Override
    public void initView() {
        // If this instance is not the task root, the app already has a running task, and a
        // relaunch from the launcher icon would stack a second splash on top of it. Finishing it
        // returns the user to the existing screens instead.
        if (!isTaskRoot()) {
            Intent intent = getIntent();
            if (intent != null) {
                String action = intent.getAction();
                if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && Intent.ACTION_MAIN.equals(action)) {
                    finish();
                    // Returning here skips creating the presenter, so the discarded instance runs
                    // no version check and no navigation.
                    return;
                }
            }
        }
        splashPresenterImp = new SplashPresenterImp(this);
        // firstEntry is read after this call, so it must be loaded before autoLoginFail uses it.
        splashPresenterImp.CheckVersionCode();


        firstEntry = sharedUtils.getShared_int("firstEntry", this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onFinish() {
        // onFinish can run after initView returned early, when no presenter was created.
        if (splashPresenterImp != null)
            splashPresenterImp.finishEventBus();
    }

    @Override
    public void verifyVersionCode() {

    }
    @Override
    public void initLoadDialog() {

    }

    @Override
    public void showProgress(boolean isShow) {

    }

    @Override
    public void showNetError(int retCode, String errMsg) {

    }

    @Override
    public void showIsSuccess(boolean isSuccess) {

    }

    /**
     * 获取开屏图片以及详情
     */
    @Override
    public void showSpalshDetailsInfo() {

    }

    /**
     * Builds a list of the installed app markets it recognises, then compares the running version
     * name with the server's version code. If they match, it refreshes the login token. Otherwise
     * it shows an update dialog.
     */
    @Override
    public void DialogNewVersion(CheckVersionInfo checkVersionInfo) {
        String versionName = AppUtils.getVersionName(this);
        String apppag = AppUtils.getAppName(this);


        String versionCode = checkVersionInfo.getData().getVersionCode();
        // Each installed market package is matched against five known package names, and
        // unrecognised ones are dropped. Each match becomes an AppStoreInfo with a store label and
        // the value from AppUtils.getAppName as its app package.
        ArrayList<String> installedMarketPkgs = AppUtils.getInstalledMarketPkgs(this);

        List<AppStoreInfo> list = new ArrayList<>();

        for (String s : installedMarketPkgs) {
            if (s.equals("com.wandoujia.phoenix2")) {
                AppStoreInfo appStoreInfo = new AppStoreInfo();
                appStoreInfo.setInstalledMarketPkgs(s);
                appStoreInfo.setStoreName("豌豆荚");
                appStoreInfo.setAppPkg(apppag);
                list.add(appStoreInfo);
            } else if (s.equals("com.huawei.appmarket")) {
                AppStoreInfo appStoreInfo = new AppStoreInfo();
                appStoreInfo.setInstalledMarketPkgs(s);
                appStoreInfo.setStoreName("华为应用商店");
                appStoreInfo.setAppPkg(apppag);
                list.add(appStoreInfo);
            } else if (s.equals("com.tencent.android.qqdownloader")) {
                AppStoreInfo appStoreInfo = new AppStoreInfo();
                appStoreInfo.setInstalledMarketPkgs(s);
                appStoreInfo.setStoreName("应用宝");
                appStoreInfo.setAppPkg(apppag);
                list.add(appStoreInfo);
            } else if (s.equals("com.qihoo.appstore")) {
                AppStoreInfo appStoreInfo = new AppStoreInfo();
                appStoreInfo.setInstalledMarketPkgs(s);
                appStoreInfo.setStoreName("360手机助手");
                appStoreInfo.setAppPkg(apppag);
                list.add(appStoreInfo);
            } else if (s.equals("cn.goapk.market")) {
                AppStoreInfo appStoreInfo = new AppStoreInfo();
                appStoreInfo.setInstalledMarketPkgs(s);
                appStoreInfo.setStoreName("安智市场");
                appStoreInfo.setAppPkg(apppag);
                list.add(appStoreInfo);
            }
        }


        // The comparison is plain string equality, so "1.0" against "1.0.0" counts as different
        // and opens the dialog.
        if (versionName.equals(versionCode)) {
            splashPresenterImp.RefreshLoginToken();
        } else {
            // "0" marks an optional update and "1" a forced one. Any other string leaves
            // isForceUpdate false, so the update is handled as optional.
            String isUpdate = checkVersionInfo.getData().getIsUpdate();
            boolean isForceUpdate = false ;
            if (isUpdate.equals("0")) {
                isForceUpdate = false;
            } else if(isUpdate.equals("1")){
                isForceUpdate = true;
            }
            Log.e(TAG, "DialogNewVersion: "+isForceUpdate );
            // A separate final copy is needed because isForceUpdate is reassigned above, and the
            // anonymous listeners can only capture an effectively final variable.
            boolean finalIsForceUpdate = isForceUpdate;
            new VersionUploadDialog(this).Builder()
                    .setContext(checkVersionInfo.getData().getContent())
                    .IsForceUpData(isForceUpdate)
                    .setOnFinishClickListener(new VersionUploadDialog.OnFinishClickListener() {
                        @Override
                        public void OnFinishClickListener() {
                            // For an optional update, closing the dialog continues to the token
                            // refresh. For a forced update, closing leaves the user on the splash
                            // screen.
                            if(!finalIsForceUpdate) {
                                splashPresenterImp.RefreshLoginToken();
                            }
                        }
                    })
                    .setOnUpgradeClickListener(new VersionUploadDialog.OnUpgradeClickListener() {
                        @Override
                        public void OnUpgradeClickListener() {
                            // A forced update always opens the server's download address with a
                            // VIEW intent. An optional update does the same only when no
                            // recognised market is installed; otherwise it hands the market list
                            // to AppStoreDialog.
                            if(finalIsForceUpdate){
                                Intent intent = new Intent();
                                intent.setAction("android.intent.action.VIEW");
                                Uri content_url = Uri.parse(checkVersionInfo.getData().getAddress());
                                intent.setData(content_url);
                                startActivity(intent);
                            }else {
                                if (list == null || list.size()==0) {
                                    Intent intent = new Intent();
                                    intent.setAction("android.intent.action.VIEW");
                                    Uri content_url = Uri.parse(checkVersionInfo.getData().getAddress());
                                    intent.setData(content_url);
                                    startActivity(intent);
                                } else {
                                    new AppStoreDialog(SplashActivity.this).Builder()
                                            .setListData(list);
                                }
                            }
                        }
                    });
        }
    }


    @Override
    public void showToast() {

    }

    //自动登录失败时跳转到指定页面
    @Override
    public void autoLoginFail(String errMsg) {
        // Any value other than 1 sends the user through the guide pages before the login screen.
        if (firstEntry == 1) {
            splashPresenterImp.GetIntoPage(LoginActivity.class);
        } else {
            splashPresenterImp.GetIntoPage(StartUpActivity.class);
        }
    }

    @Override
    public void IsSuccessAndCheckUserType(boolean isSuccess, String usertype) {
        // On success, "worker", "hotel" and "hr" each open their own home screen, and any other
        // user type opens nothing. A failed check goes to the login screen.
        if(isSuccess){
            if (usertype.equals("worker")) {
                if ("R".equals(sharedUtils.getShared_info("isRorL", this))) {
                }
            }
            if (usertype.equals("worker"))
                splashPresenterImp.GetIntoPage(HoulyWorkerActivity.class);
            if (usertype.equals("hotel")) {
                if ("R".equals(sharedUtils.getShared_info("isRorL", this))) {
                }
            }
            if (usertype.equals("hotel"))
                splashPresenterImp.GetIntoPage(HotelActivity.class);
            if (usertype.equals("hr")) {
                if ("R".equals(sharedUtils.getShared_info("isRorL", this))) {
                }
            }
            if (usertype.equals("hr"))
                splashPresenterImp.GetIntoPage(HRCompanyActivity.class);
        }else {
            splashPresenterImp.GetIntoPage(LoginActivity.class);
        }

    }


}
