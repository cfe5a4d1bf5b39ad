/*
 * Builds an "about" screen that shows the installed app's version name, opens the agreement screen
 * in one of two modes, and checks for updates on request. Tapping the version row shows a loading
 * dialog, asks the server for the current Android version, and compares the returned version
 * string with the local one. On a mismatch it shows an upgrade dialog. Upgrading then either opens
 * the server's download address or passes a list of installed app markets to a store chooser
 * dialog.
 */
package com.example.x.hotelmanagement.view.activity;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.x.hotelmanagement.R;
import com.example.x.hotelmanagement.base.BaseActivity;
import com.example.x.hotelmanagement.bean.CheckVersionInfo;
import com.example.x.hotelmanagement.bean.adapter.AppStoreInfo;
import com.example.x.hotelmanagement.netutils.RetrofitHelper;
import com.example.x.hotelmanagement.utils.AppUtils;
import com.example.x.hotelmanagement.utils.ToastUtils;
import com.example.x.hotelmanagement.weight.AppStoreDialog;
import com.example.x.hotelmanagement.weight.LoadingDialog;
import com.example.x.hotelmanagement.weight.VersionUploadDialog;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;

public class AboutWeigongbaoActivity extends BaseActivity implements View.OnClickListener {
    private static final String TAG = "AboutWeigongbaoActivity";
    @BindView(R.id.text_title)
    TextView textTitle;
    @BindView(R.id.button_backward)
    ImageView buttonBackward;
    @BindView(R.id.tv_versionCode)
    TextView tvVersionCode;
    /**
     * Read from the installed app in setTitle and later compared as plain text with the version
     * string returned by the server.
     */
    private String versionName;

    @BindView(R.id.tv_version)
    TextView tvVersion;
    @BindView(R.id.tv_newfunction)
    TextView tvNewfunction;
    @BindView(R.id.tv_agreement)
    TextView tvAgreement;


    /**
     * Built in initLoadDialog; showProgress dereferences it with no null check, so it must exist
     * before the version row can be tapped.
     */
    private LoadingDialog loadingDialog; // loading

    @Override
    public void verifyVersionCode() {

    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_aboutweigongbao;
    }

    @Override
    public void initLoadDialog() {
        // Cancelable with no message, so the user can dismiss the spinner while the request is
        // still running.
        loadingDialog = new LoadingDialog.Builder(this)
                .setCancelable(true)
                .setShowMessage(false)
                .build();
    }

    @Override
    public void initView() {
        // Must run before the bound views below are touched, or they are still null.
        ButterKnife.bind(this);
        setTitle();
        tvAgreement.setOnClickListener(this);
        tvNewfunction.setOnClickListener(this);
        tvVersion.setOnClickListener(this);

    }

    private void setTitle() {
        textTitle.setText("关于微工宝");
        buttonBackward.setVisibility(View.VISIBLE);
        buttonBackward.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Filled only here, so the version comparison depends on initView having run.
        versionName = AppUtils.getVersionName(this);
        tvVersionCode.setText(versionName);
    }

    @Override
    public void initData() {
    }

    @Override
    public void onFinish() {
    }

    /**
     * Hiding checks isShowing first, so asking to hide an already hidden dialog does nothing.
     */
    public void showProgress(boolean isShow) {
        if (isShow) {
            loadingDialog.show();
        } else {
            if (loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_version:
                // The spinner is hidden again only by onError or by the overload that handles the
                // response.
                showProgress(true);
                checkVersion();
                break;
            case R.id.tv_newfunction:
                // Both agreement rows open the same screen and differ only in the "agreement"
                // extra: 2 for this row, 1 for the agreement row.
                Intent intent = new Intent(this,AgreementActivity.class);
                intent.putExtra("agreement",2);
                startActivity(intent);
                break;
            case R.id.tv_agreement:
                Intent intent1 = new Intent(this,AgreementActivity.class);
                intent1.putExtra("agreement",1);
                startActivity(intent1);
                break;
            default:
                break;
        }
    }

    /**
     * 请求版本信息
     */
    private void checkVersion() {
        // Asks for the version record of the "android" platform; each emitted record is handed to
        // the overload below.
        RetrofitHelper.getInstance(this).checkVersion("android")
                .subscribe(new Subscriber<CheckVersionInfo>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // On any failure, hide the spinner before telling the user to check the
                        // network.
                        showProgress(false);
                        ToastUtils.showShort(AboutWeigongbaoActivity.this, "网络错误，请检查您的网络");

                    }

                    @Override
                    public void onNext(CheckVersionInfo checkVersionInfo) {
                        checkVersion(checkVersionInfo);
                    }
                });
    }

    /**
     * 比较版本进行升级
     */
    private void checkVersion(final CheckVersionInfo checkVersionInfo) {
        // The response has arrived, so hide the spinner before deciding what to show.
        showProgress(false);
        String apppag =AppUtils.getAppName(this);
        Log.e(TAG, "checkVersion: "+versionName );
        // The server's value is read from its version-code field but compared below against the
        // local version name.
        final String versionCode = checkVersionInfo.getData().getVersionCode();
        Log.e(TAG, "checkVersion: "+versionCode );
        // Keeps only the installed markets whose package matches one of five known names, in the
        // order the installed list gives them. Each kept entry pairs the market package with this
        // app's name, so a device with none of the five ends up with an empty list.
        ArrayList<String> installedMarketPkgs = AppUtils.getInstalledMarketPkgs(this);
        final List<AppStoreInfo> list = new ArrayList<>();
        for (String installedMarketPkg : installedMarketPkgs) {
            Log.e(TAG, "checkVersion: "+installedMarketPkg );
            if (installedMarketPkg.equals("com.wandoujia.phoenix2")) {
                //豌豆荚
                AppStoreInfo appStoreInfo = new AppStoreInfo();
                appStoreInfo.setInstalledMarketPkgs(installedMarketPkg);
                appStoreInfo.setStoreName("豌豆荚");
                appStoreInfo.setAppPkg(apppag);
                list.add(appStoreInfo);
            } else if (installedMarketPkg.equals("com.huawei.appmarket")) {
                //华为应用商店
                AppStoreInfo appStoreInfo = new AppStoreInfo();
                appStoreInfo.setInstalledMarketPkgs(installedMarketPkg);
                appStoreInfo.setStoreName("华为应用商店");
                appStoreInfo.setAppPkg(apppag);
                list.add(appStoreInfo);
            } else if (installedMarketPkg.equals("com.tencent.android.qqdownloader")) {
                //应用宝
                AppStoreInfo appStoreInfo = new AppStoreInfo();
                appStoreInfo.setInstalledMarketPkgs(installedMarketPkg);
                appStoreInfo.setStoreName("应用宝");
                appStoreInfo.setAppPkg(apppag);
                list.add(appStoreInfo);
            } else if (installedMarketPkg.equals("com.qihoo.appstore")) {
                //360手机助手
                AppStoreInfo appStoreInfo = new AppStoreInfo();
                appStoreInfo.setInstalledMarketPkgs(installedMarketPkg);
                appStoreInfo.setStoreName("360手机助手");
                appStoreInfo.setAppPkg(apppag);
                list.add(appStoreInfo);
            } else if (installedMarketPkg.equals("cn.goapk.market")) {
                //安智市场
                AppStoreInfo appStoreInfo = new AppStoreInfo();
                appStoreInfo.setInstalledMarketPkgs(installedMarketPkg);
                appStoreInfo.setStoreName("安智市场");
                appStoreInfo.setAppPkg(apppag);
                list.add(appStoreInfo);
            }
        }
        // Exact string equality. For example, local "1.0.3" and server "1.0.3" give the up-to-date
        // toast. Local "1.0.2" with server "1.0.3" opens the dialog, and so does any other
        // difference.
        if (versionName.equals(versionCode)) {
            ToastUtils.showShort(AboutWeigongbaoActivity.this, "您当前使用的已是最新版本");
        } else {
            // The dialog shows the server's content text, and the record's deleted flag is passed
            // as the force-update flag.
            new VersionUploadDialog(AboutWeigongbaoActivity.this)
                    .Builder()
                    .setContext(checkVersionInfo.getData().getContent())
                    .IsForceUpData(checkVersionInfo.getData().isDeleted())
                    .setOnFinishClickListener(new VersionUploadDialog.OnFinishClickListener() {
                        // Dismissing the upgrade dialog triggers no further action here.
                        @Override
                        public void OnFinishClickListener() {

                        }
                    })
                    .setOnUpgradeClickListener(new VersionUploadDialog.OnUpgradeClickListener() {
                        @Override
                        public void OnUpgradeClickListener() {
                            //没有已安装的应用市场时打开下载地址，否则选择应用市场
                            if (list == null || list.size() == 0) {
                                Intent intent = new Intent();
                                intent.setAction("android.intent.action.VIEW");
                                Uri content_url = Uri.parse(checkVersionInfo.getData().getAddress());
                                intent.setData(content_url);
                                startActivity(intent);
                            } else {
                                // Otherwise the matching markets built above are given to the
                                // store chooser dialog.
                                new AppStoreDialog(AboutWeigongbaoActivity.this).Builder().setListData(list);
                            }
                        }
                    });
        }
    }
}
