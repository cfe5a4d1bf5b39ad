/*
 * First registration step: it collects the phone number, verification code, password twice, an
 * optional invitation code and a role radio choice, then passes them to
 * RegisterPresenterImp.NextStep once the local checks pass. The role is held in position: 0 until
 * a radio button is chosen, then 1 for hourly worker, 2 for hotel and 3 for HR company.
 * IsRegisterSuccess(true) asks the presenter for ObtionMeInfo, and IsIntent opens the matching
 * data-entry screen with a roleId extra. The send-code row toggles between an active state and a
 * greyed countdown state through VerCordSendSuccess and ChangeSendCodeBtn.
 */
package com.example.x.hotelmanagement.view.activity;

import android.content.Intent;
import android.support.annotation.IdRes;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.x.hotelmanagement.R;
import com.example.x.hotelmanagement.base.BaseActivity;
import com.example.x.hotelmanagement.contract.RegisteredContract;
import com.example.x.hotelmanagement.presenter.RegisterPresenterImp;
import com.example.x.hotelmanagement.utils.ToastUtils;
import com.example.x.hotelmanagement.view.activity.HotelRegiseterEditdataActivity;
import com.example.x.hotelmanagement.weight.LoadingDialog;

public class RegisterdActivity extends BaseActivity implements RegisteredContract.RegisterView, View.OnClickListener {

    private static final String TAG = "RegisterdActivity";

    @BindView(R.id.button_backward)
    ImageView buttonBackward;
    @BindView(R.id.text_title)
    TextView textTitle;
    @BindView(R.id.edt_mobile)
    EditText edtMobile;
    @BindView(R.id.edt_VerificateCode)
    EditText edtVerificateCode;
    @BindView(R.id.edt_psd)
    EditText edtPsd;
    @BindView(R.id.edt_confirm_psd)
    EditText edtConfirmPsd;
    @BindView(R.id.edt_InvitationCode)
    EditText edtInvitationCode;
    @BindView(R.id.rdb_hourlyWorker)
    RadioButton rdbHourlyWorker;
    @BindView(R.id.rdb_hrCompany)
    RadioButton rdbHrCompany;
    @BindView(R.id.rdb_hotel)
    RadioButton rdbHotel;
    @BindView(R.id.rg)
    public RadioGroup rg;
    @BindView(R.id.btn_nextStep)
    Button btnNextStep;
    @BindView(R.id.tv_verificationCode)
    TextView tvVerificationCode;
    @BindView(R.id.tv_agreement)
    TextView tvAgreement;
    @BindView(R.id.ll_verificationCode)
    LinearLayout llVerificationCode;


    private RegisterPresenterImp registerPresenterImp;
    private String mobile, psd, verCode, confirmPsd, invitationCode;
    /**
     * A value of 0 means no role has been chosen, and the next-step path refuses to call NextStep
     * until a radio button sets 1, 2 or 3.
     */
    private int position = 0;
    private LoadingDialog loadingDialog;

    @Override
    public int getContentViewId() {
        super.setBundle();
        return R.layout.activity_registed;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        setTitle();
        // The dialog is built before the listeners are attached, because the next-step click calls
        // showProgress(true) right away.
        initLoadDialog();
        setRdbClick();
        // The presenter is created before the click listeners that call it are attached.
        registerPresenterImp = new RegisterPresenterImp(this);
        llVerificationCode.setOnClickListener(this);
        btnNextStep.setOnClickListener(this);
        tvAgreement.setOnClickListener(this);

    }

    private void setTitle()
    {
        textTitle.setText("注册");
        buttonBackward.setVisibility(View.VISIBLE);
        buttonBackward.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }


    @Override
    public void initLoadDialog() {
        // The dialog cannot be cancelled with the back key, so it stays up until
        // showProgress(false) dismisses it.
        loadingDialog = new LoadingDialog.Builder(this)
                .setCancelable(false)//设置按返回键时Dialog是否消失，false表示不消失，true表示消失
                .setShowMessage(false)//设置显示内容
                .build();//创建Dialog
    }

    private void setRdbClick() {
        rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, @IdRes int checkedId) {
                // The numbers do not follow the radio order in the layout: hotel is 2 and HR
                // company is 3. For example, checking the hotel button gives 2, which IsIntent
                // maps to HotelRegiseterEditdataActivity with roleId "ht".
                switch (checkedId) {
                    case R.id.rdb_hourlyWorker:
                        position = 1;

                        break;
                    case R.id.rdb_hotel:
                        position = 2;
                        break;
                    case R.id.rdb_hrCompany:
                        position = 3;
                        break;
                }
            }
        });
    }


    @Override
    public void initData() {

    }

    @Override
    public void onFinish() {
        registerPresenterImp.FinishEventBus();
    }


    @Override
    public void verifyVersionCode() {

    }

    @Override
    public void showProgress(boolean isShow) {
        if (isShow) {
            loadingDialog.show();
            // The mobile field's cursor is hidden while loading and restored only when a showing
            // dialog is actually dismissed.
            edtMobile.setCursorVisible(false);
        } else {
            Log.e(TAG, "showProgress: " + loadingDialog.isShowing());
            if (loadingDialog.isShowing()) {
                loadingDialog.dismiss();
                edtMobile.setCursorVisible(true);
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
    public void ToastPhoneNumFormat() {

    }

    @Override
    public void VerCordSendSuccess(String msg) {
        // The timer takes over the label text, while the row is greyed and made unclickable to
        // block repeated sends.
        registerPresenterImp.VerCodeTimer(tvVerificationCode);
        llVerificationCode.setBackground(getDrawable(R.drawable.btn_gray));
        llVerificationCode.setClickable(false);
        ToastUtils.showShort(this, msg);
    }

    @Override
    public void VerrCordSendFail(String msg) {
        ToastUtils.showShort(this, msg);
    }

    @Override
    public void ToastPsdFormat() {
        ToastUtils.showShort(this, "密码不能包涵特殊字符");
    }

    @Override
    public void ToastVerCodeError(String errorMsg) {
        ToastUtils.showShort(this, errorMsg);
    }

    @Override
    public void ToastPsdDifferent() {
        ToastUtils.showShort(this, "两次密码不一致");
    }

    @Override
    public void ChangeSendCodeBtn() {
        tvVerificationCode.setText("获取验证码");
        llVerificationCode.setBackground(getDrawable(R.drawable.btn_agree_shodow));
        llVerificationCode.setClickable(true);
    }

    @Override
    public int CheckRole() {
        // Always returns 0; the selected role travels in position instead.
        return 0;
    }


    @Override
    public void IsRegisterSuccess(boolean isSuccess, String msg) {
        // On success, the user's info is requested through ObtionMeInfo; on failure, the server's
        // message is toasted.
        if (isSuccess) {
            ToastUtils.showShort(this, "注册成功");
            registerPresenterImp.ObtionMeInfo();
        } else {
            ToastUtils.showShort(this, msg);
        }
    }

    @Override
    public void IsIntent() {
        Intent intent = new Intent();
        // Role 1 and role 3 open the same RegisterdEditDataActivity and differ only in the roleId
        // extra ("hw" versus "hr").
        if (position == 1) {
            intent.setClass(this, RegisterdEditDataActivity.class);
            intent.putExtra("roleId", "hw");
        }
        if (position == 2) {
            intent.setClass(this, HotelRegiseterEditdataActivity.class);
            intent.putExtra("roleId", "ht");
        }
        if (position == 3) {
            intent.setClass(this, RegisterdEditDataActivity.class);
            intent.putExtra("roleId", "hr");
        }
        startActivity(intent);
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // 跳转注册协议
            case R.id.tv_agreement:
                Intent intent = new Intent(this, AgreementActivity.class);
                intent.putExtra("agreement", 1);// 1表示是注册协议
                startActivity(intent);
                break;
            // 获取验证码
            case R.id.ll_verificationCode:
                mobile = edtMobile.getText().toString().trim();
                // An empty number gets its own toast before the format check runs.
                if (!TextUtils.isEmpty(mobile)) {
                    if (registerPresenterImp.CheckPhoneNum(mobile)) {
                        registerPresenterImp.ObtionVerCode(mobile);

                    } else {
                        ToastUtils.showShort(this, "请输入正确的手机号");
                    }
                } else {
                    ToastUtils.showShort(this, "手机号不能为空");
                }


                break;
            case R.id.btn_nextStep:
                mobile = edtMobile.getText().toString().trim();
                verCode = edtVerificateCode.getText().toString().trim();
                psd = edtPsd.getText().toString().trim();
                confirmPsd = edtConfirmPsd.getText().toString().trim();
                // VerPassword runs before the other checks. The checks then go in this order:
                // empty mobile, mobile format, password result, empty code, no role. Only input
                // that passes all of them reaches NextStep; a false password result stops without
                // a toast here.
                boolean psdVer = registerPresenterImp.VerPassword(psd, confirmPsd);
                invitationCode = edtInvitationCode.getText().toString().trim();
                if (!TextUtils.isEmpty(mobile)) {
                    if (registerPresenterImp.CheckPhoneNum(mobile)) {

                        if (psdVer) {
                            if (!TextUtils.isEmpty(verCode)) {
                                if (position != 0) {
                                    // The dialog shown here cannot be cancelled and stays until
                                    // showProgress(false) is called.
                                    showProgress(true);
                                    // The invitation code is passed even when empty; only the
                                    // other fields are checked locally.
                                    registerPresenterImp.NextStep(position, mobile, verCode, psd, invitationCode);
                                } else {
                                    ToastUtils.showShort(this, "请选择用户类型");
                                }
                            } else {
                                ToastUtils.showShort(this, "请输入验证码");
                            }
                        }
                    } else {
                        ToastUtils.showShort(this, "请输入正确的手机号");
                    }
                } else {
                    ToastUtils.showShort(this, "手机号不能为空");
                }


                break;
        }


    }
}
