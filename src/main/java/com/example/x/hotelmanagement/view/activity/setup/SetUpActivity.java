/*
 * Provides the settings screen, from which the user opens the mobile-change, password-change and
 * about screens, clears the cache or signs out. Cache and sign-out work goes to SetUpPresenterImp,
 * which answers through the SetUpView callbacks showCacheSize, ClearCacheSuccess, IsSignOutLogin
 * and showProgress. initView binds the views, sets the title, creates the presenter and asks it
 * for the cache size before attaching listeners, so the presenter exists before any click reaches
 * onClick. showProgress shows or hides the dialog that initLoadDialog builds.
 */
package com.example.x.hotelmanagement.view.activity.setup;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.x.hotelmanagement.R;
import com.example.x.hotelmanagement.app.BaseApplication;
import com.example.x.hotelmanagement.base.BaseActivity;
import com.example.x.hotelmanagement.contract.SetUpContract;
import com.example.x.hotelmanagement.presenter.SetUpPresenterImp;
import com.example.x.hotelmanagement.utils.CacheUtil;
import com.example.x.hotelmanagement.utils.SharedUtils;
import com.example.x.hotelmanagement.utils.ToastUtils;
import com.example.x.hotelmanagement.view.activity.AboutWeigongbaoActivity;
import com.example.x.hotelmanagement.view.activity.LoginActivity;
import com.example.x.hotelmanagement.weight.HtIssueTaskItem;
import com.example.x.hotelmanagement.weight.LoadingDialog;

public class SetUpActivity extends BaseActivity implements View.OnClickListener, SetUpContract.SetUpView {
    @BindView(R.id.button_backward)
    ImageView buttonBackward;
    @BindView(R.id.text_title)
    TextView textTitle;
    @BindView(R.id.item_changeMobile)
    HtIssueTaskItem itemChangeMobile;
    @BindView(R.id.item_changePsd)
    HtIssueTaskItem itemChangePsd;
    @BindView(R.id.item_clearCache)
    public HtIssueTaskItem itemClearCache;
    @BindView(R.id.btn_SignOutLogin)
    Button btnSignOutLogin;
    @BindView(R.id.item_about)
    HtIssueTaskItem itemAbout;
    private LoadingDialog loadingDialog;
    private SetUpPresenterImp setUpPresenterImp;
    /**
     * Shared preferences helper taken from the application when the activity is constructed; a
     * successful sign-out clears the stored info through it.
     */
    private SharedUtils sharedUtils = BaseApplication.sharedUtils;

    @Override
    public int getContentViewId() {
        return R.layout.activity_setup;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        setTitle();
        // Created before the listeners below are attached, so onClick can use the presenter
        // without a null check.
        setUpPresenterImp = new SetUpPresenterImp(this);
        // Asks for the current cache size; the presenter answers through showCacheSize, which
        // fills the clear-cache item.
        setUpPresenterImp.getCacheSize();
        itemChangeMobile.setOnClickListener(this);
        itemChangePsd.setOnClickListener(this);
        itemClearCache.setOnClickListener(this);
        btnSignOutLogin.setOnClickListener(this);
        itemAbout.setOnClickListener(this);
    }

    /**
     * Sets the title text and shows the back arrow, whose click goes to onClick and finishes the
     * activity through the button_backward case.
     */
    private void setTitle() {
        textTitle.setText("设置");
        buttonBackward.setVisibility(View.VISIBLE);
        buttonBackward.setOnClickListener(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void showNetError(int errorCode, String errorMsg) {

    }

    @Override
    public void onFinish() {

    }

    @Override
    public void verifyVersionCode() {

    }

    /**
     * Builds a cancelable loading dialog with no message; showProgress uses this instance, so this
     * must run before showProgress is called.
     */
    @Override
    public void initLoadDialog() {
        loadingDialog = new LoadingDialog.Builder(this)
                .setCancelable(true)
                .setShowMessage(false)
                .build();
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the clicked view's id: three items open their own screens, clear cache and
        // sign out go to the presenter, and back closes this screen.
        switch (v.getId()) {
            case R.id.item_changeMobile:
                Intent mobileIntent = new Intent(this, ChangeOldMobileActivity.class);
                startActivity(mobileIntent);
                break;
            case R.id.item_changePsd:
                Intent pasIntent = new Intent(this, ChangePassWordActivity.class);
                startActivity(pasIntent);
                break;
            case R.id.item_clearCache:
                setUpPresenterImp.clearCache();
                break;
            case R.id.item_about:
                Intent aboutIntent = new Intent(this, AboutWeigongbaoActivity.class);
                startActivity(aboutIntent);
                break;
            case R.id.btn_SignOutLogin:
                setUpPresenterImp.SignOutLogin();
                break;
            case R.id.button_backward:
                this.finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void showCacheSize() {
        try {
            // getTotalCacheSize can throw; the exception is only printed, so the item keeps its
            // previous content.
            itemClearCache.setContent(CacheUtil.getTotalCacheSize(this), false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Called after the presenter clears the cache; shows a success toast, then reads the size
     * again so the item shows the new total.
     */
    @Override
    public void ClearCacheSuccess() {
        ToastUtils.showShort(this, "清除缓存成功");
        try {
            itemClearCache.setContent(CacheUtil.getTotalCacheSize(this), false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void IsSignOutLogin(boolean isSuccess, String msg) {
        // On success the stored shared info is cleared first, then the login screen starts and
        // removeALLActivity from the base class runs; on failure only the presenter's message is
        // shown.
        if (isSuccess) {
            sharedUtils.clearShared_info(this);
            Intent intent = new Intent(this,LoginActivity.class);
            startActivity(intent);
            super.removeALLActivity();
        } else {
            ToastUtils.showShort(this, msg);
        }
    }

    @Override
    public void showProgress(boolean isShow) {
        // true shows the dialog; false dismisses and cancels it only when it is showing, so hiding
        // a dialog that is not showing does nothing.
        if (isShow){
            loadingDialog.show();
        }else{
            if (loadingDialog.isShowing()){
                loadingDialog.dismiss();
                loadingDialog.cancel();
            }
        }
    }

    @Override
    public void showIsSuccess(boolean isSuccess) {

    }
}
