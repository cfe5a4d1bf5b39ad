/*
 * Confirms the current phone number before it is changed: the screen shows the number, sends a
 * verification code to it, and submits that code as the next step. Clicks go through onClick to a
 * ChangeOldMobilePresenterImp, and results come back through the ChangeOldMobileView callbacks.
 * The number is never typed here; both the code request and the next step read it from itemMobile,
 * which the setMobile callback fills. The code button is greyed and locked while the presenter's
 * timer runs on its label, and ChangeSendCodeBtn unlocks it.
 */
package com.example.x.hotelmanagement.view.activity.setup;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.x.hotelmanagement.R;
import com.example.x.hotelmanagement.base.BaseActivity;
import com.example.x.hotelmanagement.contract.ChangeOldMobileContract;
import com.example.x.hotelmanagement.presenter.ChangeOldMobilePresenterImp;
import com.example.x.hotelmanagement.utils.ToastUtils;
import com.example.x.hotelmanagement.weight.LoadingDialog;
import com.example.x.hotelmanagement.weight.TaskDetailsItem;

public class ChangeOldMobileActivity extends BaseActivity implements View.OnClickListener, ChangeOldMobileContract.ChangeOldMobileView {
    @BindView(R.id.button_backward)
    ImageView buttonBackward;
    @BindView(R.id.text_title)
    TextView textTitle;
    @BindView(R.id.title_more)
    ImageView titleMore;
    @BindView(R.id.btn_nextStep)
    Button btnNextStep;
    @BindView(R.id.item_mobile)
    TaskDetailsItem itemMobile;
    @BindView(R.id.edt_VerificateCode)
    EditText edtVerificateCode;
    @BindView(R.id.tv_verificationCode)
    TextView tvVerificationCode;
    @BindView(R.id.ll_verificationCode)
    LinearLayout llVerificationCode;
    private ChangeOldMobilePresenterImp changeOldMobilePresenterImp;
    private LoadingDialog loadingDialog;

    @Override
    public int getContentViewId() {
        return R.layout.activity_change_old_mobile;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        setTitle();
        // The presenter is created before it is asked for the number and before any listener
        // exists, so no click can reach a null presenter.
        changeOldMobilePresenterImp = new ChangeOldMobilePresenterImp(this);
        // Asks the presenter for the current number; the view's setMobile callback is what writes
        // a number into itemMobile.
        changeOldMobilePresenterImp.setMobile();
        btnNextStep.setOnClickListener(this);
        llVerificationCode.setOnClickListener(this);
    }

    /**
     * Unlike the new-number screen, this one leaves titleMore as the layout has it.
     */
    private void setTitle() {
        textTitle.setText("更换手机号");
        buttonBackward.setVisibility(View.VISIBLE);
        buttonBackward.setOnClickListener(this);

    }

    @Override
    public void initData() {

    }

    @Override
    public void onFinish() {
        changeOldMobilePresenterImp.finishEventBus();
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
            case R.id.ll_verificationCode:
                // Whatever itemMobile currently shows is passed to the presenter unchanged, with
                // no check in this class.
                String mobile = itemMobile.getTaskContent();
                changeOldMobilePresenterImp.ObtionVerCode(mobile);
                break;
            case R.id.btn_nextStep:
                // The code is trimmed, so one made only of spaces counts as empty and produces the
                // empty-code toast instead of a NextStep call.
                String verCode = edtVerificateCode.getText().toString().trim();
                if (!TextUtils.isEmpty(verCode)) {
                    changeOldMobilePresenterImp.NextStep(itemMobile.getTaskContent(), verCode);
                } else {
                    ToastUtils.showShort(this, "验证码不能为空");
                }
                break;
            default:
                break;
        }

    }

    @Override
    public void showProgress(boolean isShow) {
        // Needs initLoadDialog to have run first, since that is the only place loadingDialog is
        // assigned; hiding is skipped when the dialog is not showing.
        if (isShow) loadingDialog.show();
        else if (loadingDialog.isShowing()) loadingDialog.dismiss();
    }

    @Override
    public void showNetError(int errorCode, String errorMsg) {

    }

    @Override
    public void showIsSuccess(boolean isSuccess) {

    }

    @Override
    public void setMobile(String mobile) {
        // This is the only place in this class that writes itemMobile's content, so both click
        // branches use whatever number was last passed here.
        itemMobile.setTaskContent(mobile);
    }

    @Override
    public void ChangeSendCodeBtn() {
        tvVerificationCode.setText("获取验证码");
        llVerificationCode.setBackground(getDrawable(R.drawable.btn_agree_shodow));
        llVerificationCode.setClickable(true);
    }

    @Override
    public void VerCordSendSuccess(String msg) {
        // The grey background and setClickable(false) block further requests while the timer
        // updates tvVerificationCode; ChangeSendCodeBtn restores the text, background and
        // clickability.
        llVerificationCode.setBackground(getDrawable(R.drawable.btn_gray));
        changeOldMobilePresenterImp.VerCodeTimer(tvVerificationCode);
        llVerificationCode.setClickable(false);
        ToastUtils.showShort(this, msg);

    }

    @Override
    public void VerrCordSendFail(String msg) {
        ToastUtils.showShort(this, msg);
    }

    @Override
    public void VerCordVerFail(String msg) {
        // Ignores msg and always shows the fixed wrong-code text.
        ToastUtils.showShort(this, "验证码输入有误");
    }

}
