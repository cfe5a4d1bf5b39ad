/*
 * Password-recovery screen that gathers a mobile number, a verification code and a new password
 * entered twice. It hands the checks and requests to RecoverPasswordPresenterImp, which reports
 * back through the contract's view methods. The send-code row cycles between an active state
 * (ChangeSendCodeBtn) and a greyed, unclickable countdown state (VerCordSendSuccess). Confirming
 * requires a password check, a valid mobile and a non-empty code before onConfirm is called;
 * showIsSuccess(true) then closes the screen.
 */
package com.example.x.hotelmanagement.view.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.x.hotelmanagement.R;
import com.example.x.hotelmanagement.base.BaseActivity;
import com.example.x.hotelmanagement.contract.RecoverPasswordContract;
import com.example.x.hotelmanagement.presenter.RecoverPasswordPresenterImp;
import com.example.x.hotelmanagement.utils.ToastUtils;
import com.example.x.hotelmanagement.weight.EditSetUpItem;
import com.example.x.hotelmanagement.weight.LoadingDialog;

/**
 * 找回密码页面
 */
public class RecoverPasswordActivity extends BaseActivity implements View.OnClickListener, RecoverPasswordContract.RecoverPasswordView {

    @BindView(R.id.button_backward)
    ImageView buttonBackward;
    @BindView(R.id.text_title)
    TextView textTitle;
    @BindView(R.id.edt_mobile)
    EditText edtMobile;
    @BindView(R.id.item_verCord)
    EditSetUpItem itemVerCord;
    @BindView(R.id.item_newPsd)
    EditSetUpItem itemNewPsd;
    @BindView(R.id.item_confirmPsd)
    EditSetUpItem itemConfirmPsd;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;

    /**
     * Each field is overwritten from the inputs on every click, trimmed of surrounding spaces.
     */
    private String mobile, psd, confirmPsd, verCode;
    private RecoverPasswordPresenterImp recoverPasswordPresenterImp;
    private LoadingDialog loadingDialog;

    @Override
    public int getContentViewId() {
        return R.layout.activity_forgetpassword;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        setTitle();
        // The presenter must exist before any click, because both click paths call it.
        recoverPasswordPresenterImp = new RecoverPasswordPresenterImp(this);
        // Only the code row's clickable container and the confirm button are routed to onClick.
        itemVerCord.getLl_verificationCode().setOnClickListener(this);
        btnConfirm.setOnClickListener(this);
    }

    private void setTitle()
    {
        textTitle.setText("找回密码");
        buttonBackward.setVisibility(View.VISIBLE);
        buttonBackward.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    public void initData() {

    }

    @Override
    public void onFinish() {

    }

    @Override
    public void verifyVersionCode() {

    }

    @Override
    public void initLoadDialog() {
        // 加载圈
        loadingDialog = new LoadingDialog.Builder(this)
                .setCancelable(true)//设置按返回键时Dialog是否消失，false表示不消失，true表示消失
                .setShowMessage(false)//设置显示内容
                .build();//创建Dialog
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.ll_verificationCode:// 获取验证码

                mobile = edtMobile.getText().toString().trim();
                // When CheckmobileNum returns false, no code request is made from this branch.
                if (recoverPasswordPresenterImp.CheckmobileNum(mobile)) {
                    recoverPasswordPresenterImp.ObtionVerCode(mobile);
                }
                break;

            case R.id.btn_confirm:
                mobile = edtMobile.getText().toString().trim();
                verCode = itemVerCord.getEdtContent().getText().toString().trim();
                psd = itemNewPsd.getEdtContent().getText().toString().trim();
                confirmPsd = itemConfirmPsd.getEdtContent().getText().toString().trim();
                // VerPassword is called before, and regardless of, the mobile check. After it, the
                // order is: an invalid mobile toasts; a false password result stops silently here;
                // an empty code toasts; otherwise onConfirm runs.
                boolean psdVer = recoverPasswordPresenterImp.VerPassword(psd, confirmPsd);
                if (recoverPasswordPresenterImp.CheckmobileNum(mobile)) {

                    if (psdVer) {
                        if (!TextUtils.isEmpty(verCode)) {
                            recoverPasswordPresenterImp.onConfirm(verCode, mobile, psd);
                        } else {
                            ToastUtils.showShort(this, "请输入验证码");
                        }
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
    public void ToastPhoneNumFormat() {
        ToastUtils.showShort(this, "请输入正确的手机号");
    }

    @Override
    public void ToastPsdFormat() {
        ToastUtils.showShort(this, "密码不能包涵特殊字符");
    }

    @Override
    public void ToastPsdDifferent() {
        ToastUtils.showShort(this, "两次密码不一致");
    }

    @Override
    public void ChangeSendCodeBtn() {
        // Restores the label, background and clickability that VerCordSendSuccess changed, making
        // the row usable again.
        itemVerCord.getTv_verificationCode().setText("获取验证码");
        itemVerCord.getLl_verificationCode().setBackground(getDrawable(R.drawable.btn_agree_shodow));
        itemVerCord.getLl_verificationCode().setClickable(true);
    }

    @Override
    public void VerCordSendSuccess(String msg) {
        // Greys out the row and blocks clicks, then hands the label to VerCodeTimer so it can
        // drive the text.
        itemVerCord.getLl_verificationCode().setBackground(getDrawable(R.drawable.btn_gray));
        recoverPasswordPresenterImp.VerCodeTimer(itemVerCord.getTv_verificationCode());
        itemVerCord.getLl_verificationCode().setClickable(false);
        ToastUtils.showShort(this, msg);
    }

    @Override
    public void VerrCordSendFail(String msg) {

    }

    @Override
    public void VerCordVerFail(String msg) {

    }

    @Override
    public void showProgress(boolean isShow) {
        if(isShow)
        {
            loadingDialog.show();
        }else {
            // Dismissal is guarded, so a hide request with no dialog on screen is a no-op.
            if(loadingDialog.isShowing())
                loadingDialog.dismiss();
        }
    }

    @Override
    public void showNetError(int errorCode, String errorMsg) {

    }

    @Override
    public void showIsSuccess(boolean isSuccess) {
        // A false result does nothing here. Success toasts and calls the base class's
        // removeActivity.
        if(isSuccess)
        {
            ToastUtils.showShort(this,"密码修改成功");
            removeActivity();
        }
    }
}
