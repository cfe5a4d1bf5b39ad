/*
 * Sets a new password, authorised by a verification code sent to the account's phone number. The
 * number goes into tvMobile through the setMobile callback and is read back from there; the new
 * password, its confirmation and the code come from three EditSetUpItem rows. onClick sends
 * requests to a ChangePasswordPresenterImp, whose checks and callbacks produce the toasts, and a
 * successful change shows a message and calls removeActivity. The code button inside itemVerCord
 * is locked while a timer runs on its label, and ChangeSendCodeBtn unlocks it.
 */
package com.example.x.hotelmanagement.view.activity.setup;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.x.hotelmanagement.R;
import com.example.x.hotelmanagement.base.BaseActivity;
import com.example.x.hotelmanagement.contract.ChangePasswordContract;
import com.example.x.hotelmanagement.presenter.ChangePasswordPresenterImp;
import com.example.x.hotelmanagement.utils.ToastUtils;
import com.example.x.hotelmanagement.weight.EditSetUpItem;
import com.example.x.hotelmanagement.weight.LoadingDialog;

public class ChangePassWordActivity extends BaseActivity implements View.OnClickListener, ChangePasswordContract.ChangePasswordView {
    @BindView(R.id.button_backward)
    ImageView buttonBackward;
    @BindView(R.id.text_title)
    TextView textTitle;
    @BindView(R.id.title_more)
    ImageView titleMore;
    @BindView(R.id.item_newPsd)
    EditSetUpItem itemNewPsd;
    @BindView(R.id.item_confirmPsd)
    EditSetUpItem itemConfirmPsd;
    @BindView(R.id.item_verCord)
    EditSetUpItem itemVerCord;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;
    @BindView(R.id.tv_mobile)
    TextView tvMobile;
    private ChangePasswordPresenterImp changePasswordPresenterImp;
    private LoadingDialog loadingDialog;
    /**
     * These four fields hold only the values read on the latest click; each click reads them again
     * from the views.
     */
    private String mobile;
    private String verCode;
    private String psd;
    private String confirmPsd;

    @Override
    public int getContentViewId() {
        return R.layout.activity_change_password;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        setTitle();
        changePasswordPresenterImp = new ChangePasswordPresenterImp(this);
        changePasswordPresenterImp.setMobile();
        // The listener is on the row's inner code view, so onClick matches it only if that view's
        // id is R.id.ll_verificationCode; any other id would let the click fall through the
        // switch.
        itemVerCord.getLl_verificationCode().setOnClickListener(this);
        btnConfirm.setOnClickListener(this);
    }

    private void setTitle() {
        textTitle.setText("修改密码");
        buttonBackward.setVisibility(View.VISIBLE);
        buttonBackward.setOnClickListener(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onFinish() {
        changePasswordPresenterImp.finishEventBus();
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

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.button_backward:
                finish();
                break;
            //获取验证码
            case R.id.ll_verificationCode:
                // The number is read again from tvMobile and checked before a code is requested;
                // if the check fails, this branch shows nothing itself.
                mobile = tvMobile.getText().toString().trim();
                if (changePasswordPresenterImp.CheckmobileNum(mobile)) {
                    changePasswordPresenterImp.ObtionVerCode(mobile);
                }
                break;
            case R.id.btn_confirm:
                mobile = tvMobile.getText().toString().trim();
                verCode = itemVerCord.getEdtContent().getText().toString().trim();
                psd = itemNewPsd.getEdtContent().getText().toString().trim();
                confirmPsd = itemConfirmPsd.getEdtContent().getText().toString().trim();
                // Both checks run before any branch, so the presenter sees the password pair even
                // when the number is invalid.
                boolean b1 = changePasswordPresenterImp.VerPassword(psd, confirmPsd);
                boolean b2 = changePasswordPresenterImp.CheckmobileNum(mobile);
                // Outcomes in order: an invalid number gives the wrong-number toast; a valid
                // number with a failing password check returns with no toast from here; a valid
                // number and passwords with a blank code give the enter-code toast; only when all
                // three pass is onConfirm called. For example, a valid number, matching passwords
                // and the code "  " end at the enter-code toast, because trimming leaves the code
                // empty.
                if (b2) {
                    if (b1) {
                        if (!TextUtils.isEmpty(verCode)) {
                            changePasswordPresenterImp.onConfirm(verCode, mobile, psd);
                        } else {
                            ToastUtils.showShort(this, "请输入验证码");
                        }
                    }
                    // return instead of break, so the wrong-number toast below is reached only
                    // when the number check failed.
                    return;
                }
                ToastUtils.showShort(this, "请输入正确的手机号");
                break;
        }
    }

    @Override
    public void setMobile(String mobile) {
        tvMobile.setText(mobile);
    }

    @Override
    public void ToastPhoneNumFormat() {
        ToastUtils.showShort(this, "请输入正确的手机号");
    }

    /**
     * These two callbacks answer the presenter's password checks: one for characters the password
     * may not contain, one for the two entries not matching.
     */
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
        // Reverses VerCordSendSuccess on the row's inner views: the request label returns, the
        // normal background returns, and the view is clickable again.
        itemVerCord.getTv_verificationCode().setText("获取验证码");
        itemVerCord.getLl_verificationCode().setBackground(getDrawable(R.drawable.btn_agree_shodow));
        itemVerCord.getLl_verificationCode().setClickable(true);
    }

    @Override
    public void VerCordSendSuccess(String msg) {
        // Grey and unclickable while the presenter's timer writes to the row's label, so a second
        // request cannot be sent during the countdown.
        itemVerCord.getLl_verificationCode().setBackground(getDrawable(R.drawable.btn_gray));
        changePasswordPresenterImp.VerCodeTimer(itemVerCord.getTv_verificationCode());
        itemVerCord.getLl_verificationCode().setClickable(false);
        ToastUtils.showShort(this, msg);
    }

    @Override
    public void VerrCordSendFail(String msg) {
        ToastUtils.showShort(this, msg);
    }

    @Override
    public void VerCordVerFail(String msg) {
        // msg is ignored; the text shown is fixed.
        ToastUtils.showShort(this, "验证码输入有误");
    }

    @Override
    public void showProgress(boolean isShow) {
        // Needs initLoadDialog to have run first; loadingDialog is assigned nowhere else.
        if (isShow) loadingDialog.show();
        else if (loadingDialog.isShowing()) loadingDialog.dismiss();
    }

    @Override
    public void showNetError(int errorCode, String errorMsg) {

    }

    @Override
    public void showIsSuccess(boolean isSuccess) {
        // Only success does anything: a confirmation toast, then the base class's removeActivity;
        // false is ignored here.
        if (isSuccess) {
            ToastUtils.showShort(this, "密码修改成功");
            removeActivity();
        }

    }
}
