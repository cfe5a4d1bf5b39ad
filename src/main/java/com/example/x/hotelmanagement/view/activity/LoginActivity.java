/*
 * Validates the phone number and password entered, then passes them with a device identifier to
 * LoginPresenterImp. When the presenter reports the user type, the matching home screen opens.
 * Register and forgot-password taps are also handed to the presenter. onFinish tells it to end its
 * event-bus use.
 */
package com.example.x.hotelmanagement.view.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.x.hotelmanagement.R;
import com.example.x.hotelmanagement.base.BaseActivity;
import com.example.x.hotelmanagement.contract.LoginContract;
import com.example.x.hotelmanagement.presenter.LoginPresenterImp;
import com.example.x.hotelmanagement.utils.CommonUtils;
import com.example.x.hotelmanagement.utils.SharedUtils;
import com.example.x.hotelmanagement.utils.StatusBarUtils;
import com.example.x.hotelmanagement.utils.ToastUtils;
import com.example.x.hotelmanagement.view.activity.Hotel.HotelActivity;
import com.example.x.hotelmanagement.view.activity.Hourlywork.HoulyWorkerActivity;
import com.example.x.hotelmanagement.view.activity.HrCompany.HRCompanyActivity;
import com.example.x.hotelmanagement.weight.LoadingDialog;

/**
 * 登陆页面
 */

public class LoginActivity extends BaseActivity implements LoginContract.LoginView, View.OnClickListener {

    @BindView(R.id.edt_mobile)
    EditText edtMobile;
    @BindView(R.id.edt_password)
    EditText edtPassword;
    @BindView(R.id.forgetPsd)
    TextView forgetPsd;
    @BindView(R.id.btn_login)
    Button btnLogin;
    @BindView(R.id.register)
    TextView register;
    /**
     * Created in initView with this activity as its view, so every click handler relies on
     * initView having run first.
     */
    private LoginPresenterImp loginPresenterImp;
    private LoadingDialog loadingDialog;

    private SharedUtils sharedUtils;
    private static final String TAG = "LoginActivity";

    @Override
    public int getContentViewId() {
        return R.layout.activity_login;
    }


    @Override
    public void initView() {
        //绑定ButterKnife
        ButterKnife.bind(this);
        //绑定P层
        loginPresenterImp = new LoginPresenterImp(this);
        //事件点击绑定
        register.setOnClickListener(this);
        forgetPsd.setOnClickListener(this);
        btnLogin.setOnClickListener(this);
        //初始化sharedpreferences
        sharedUtils = new SharedUtils();
        //设置沉浸式状态栏
        StatusBarUtils.with(this).init();
    }


    @Override
    public void initData() {

    }

    @Override
    public void onFinish() {
        // Tells the presenter to end its event-bus use.
        loginPresenterImp.finishEventBus();
    }

    @Override
    public void verifyVersionCode() {

    }

    @Override
    public void initLoadDialog() {
        loadingDialog = new LoadingDialog.Builder(this)
                .setCancelable(true)
                .setShowMessage(false)
                .build();
    }

    /**
     * Both input fields hide their cursor while the dialog is showing.
     */
    @Override
    public void showProgress(boolean isShow) {
        if (isShow) {
            loadingDialog.show();
            edtMobile.setCursorVisible(false);
            edtPassword.setCursorVisible(false);
        } else {
            if (loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        }
    }

    @Override
    public void showNetError(int errorCode, String errorMsg) {

    }

    @Override
    public void showIsSuccess(boolean isSuccess) {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.forgetPsd:       //忘记密码
                loginPresenterImp.ForgetPassWord();
                break;
            case R.id.register:     //注册跳转界面
                loginPresenterImp.RegisterIntent();

                break;
            case R.id.btn_login:    //登陆按钮
                // Both values are trimmed, so a password made only of spaces counts as empty.
                String mobile = edtMobile.getText().toString().trim();
                String password = edtPassword.getText().toString().trim();
                boolean phoneValid = loginPresenterImp.CheckPhoneNum(mobile);
                // Device identifier sent along with the login request.
                String androidUniqueID = CommonUtils.getAndroidUniqueID(this);
                Log.e(TAG, "onClick: " + androidUniqueID);
                // The phone number is checked before the password, so with both fields blank only
                // the phone-number message appears. A valid phone number and a non-empty password
                // go to the presenter together with the device id.
                if (phoneValid && !TextUtils.isEmpty(mobile)) {
                    if (!TextUtils.isEmpty(password)) {
                        loginPresenterImp.vertifyCode(mobile, password, androidUniqueID);

                    } else {
                        ToastUtils.showShort(this, "密码不能为空");
                    }
                } else {
                    ToastUtils.showShort(this, "请输入正确的手机号");
                }

                break;
            default:
                break;
        }
    }

    @Override
    public void LoginFail(String msg) {
        // Shows the presenter's failure message as a short toast.
        ToastUtils.showShort(this, msg);
    }

    /**
     * 验证手机号
     */
    @Override
    public void ToastPhoneNumFormat() {

    }

    @Override
    public void IsSuccessAndCheckUserType(boolean success, String usertype) {
        // Only a successful result navigates: "worker", "hotel" and "hr" each open their own home
        // activity and then remove this one. Any other type, or success false, leaves the user on
        // this screen. usertype is dereferenced, so the presenter must pass a non-null value on
        // success.
        if (success) {
            Log.e(TAG, "IsSuccessAndCheckUserType: " + usertype);
            if (usertype.equals("worker")) {
                Intent intent = new Intent(this, HoulyWorkerActivity.class);
                startActivity(intent);
                super.removeActivity();
            } else if (usertype.equals("hotel")) {
                Intent intent = new Intent(this, HotelActivity.class);
                startActivity(intent);
                super.removeActivity();
            } else if (usertype.equals("hr")) {
                Intent intent = new Intent(this, HRCompanyActivity.class);
                startActivity(intent);
                super.removeActivity();
            }
        }
    }
}
