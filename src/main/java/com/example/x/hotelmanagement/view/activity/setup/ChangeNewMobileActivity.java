/*
 * Lets the user enter a new phone number, request a verification code for it, and submit both to
 * change the account's number. Clicks go through onClick to a ChangeNewMobilePresenterImp, which
 * answers through the ChangeNewMobileView callbacks: code sent, code failed to send, code wrong,
 * and the changed account's data. The code button is greyed and locked while the presenter's timer
 * runs on its label, and ChangeSendCodeBtn releases it. On success the returned user type picks
 * which home screen opens. initView must run before any click, since it creates the presenter and
 * attaches the listeners.
 */
package com.example.x.hotelmanagement.view.activity.setup;

import android.content.Intent;
import android.os.Bundle;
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
import com.example.x.hotelmanagement.bean.MeInfo;
import com.example.x.hotelmanagement.contract.ChangeNewMobileContract;
import com.example.x.hotelmanagement.presenter.ChangeNewMobilePresenterImp;
import com.example.x.hotelmanagement.utils.ToastUtils;
import com.example.x.hotelmanagement.view.activity.Hotel.HotelActivity;
import com.example.x.hotelmanagement.view.activity.Hourlywork.HoulyWorkerActivity;
import com.example.x.hotelmanagement.view.activity.HrCompany.HRCompanyActivity;
import com.example.x.hotelmanagement.weight.LoadingDialog;

public class ChangeNewMobileActivity extends BaseActivity implements View.OnClickListener, ChangeNewMobileContract.ChangeNewMobileView {
    @BindView(R.id.button_backward)
    ImageView buttonBackward;
    @BindView(R.id.text_title)
    TextView textTitle;
    @BindView(R.id.title_more)
    ImageView titleMore;
    @BindView(R.id.edt_mobile)
    EditText edtMobile;
    @BindView(R.id.edt_VerificateCode)
    EditText edtVerificateCode;
    @BindView(R.id.tv_verificationCode)
    TextView tvVerificationCode;
    @BindView(R.id.ll_verificationCode)
    LinearLayout llVerificationCode;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;
    /**
     * Created in initView; every click branch and every callback that touches it assumes that has
     * already happened.
     */
    private ChangeNewMobilePresenterImp changeNewMobilePresenterImp;
    private LoadingDialog loadingDialog;
    /**
     * Holds the result of the most recent phone-number check; each click branch overwrites it
     * before reading it, so it carries nothing from one click to the next.
     */
    private boolean mobileValid;

    @Override
    public int getContentViewId() {
        return R.layout.activity_change_new_mobile;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        setTitle();
        changeNewMobilePresenterImp = new ChangeNewMobilePresenterImp(this);
        // setTitle already attached the back button's listener, so all three clickable views end
        // up in onClick.
        llVerificationCode.setOnClickListener(this);
        btnConfirm.setOnClickListener(this);
    }

    private void setTitle() {
        textTitle.setText("更换手机号");
        buttonBackward.setVisibility(View.VISIBLE);
        buttonBackward.setOnClickListener(this);
        titleMore.setVisibility(View.VISIBLE);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onFinish() {
        changeNewMobilePresenterImp.finishEventBus();
    }

    @Override
    public void verifyVersionCode() {

    }

    @Override
    public void initLoadDialog() {
        // The dialog can be cancelled and shows no message; showProgress relies on this having
        // been built.
        loadingDialog = new LoadingDialog.Builder(this)
                .setCancelable(true)
                .setShowMessage(false)
                .build();
    }

    @Override
    public void onClick(View v) {
        String mobile;
        String verCode;
        switch (v.getId()) {
            case R.id.button_backward:
                finish();
                break;
            //获取手机验证码
            case R.id.ll_verificationCode:
                // Only the presenter's check decides; when it returns false this branch shows no
                // toast of its own and sends no request.
                mobileValid = changeNewMobilePresenterImp.CheckmobileNum(edtMobile.getText().toString().trim());
                if (mobileValid) {
                    changeNewMobilePresenterImp.ObtionVerCode(edtMobile.getText().toString().trim());
                }
                break;
            case R.id.btn_confirm:
                // Both values are trimmed, so a code made only of spaces counts as empty and gets
                // the "code cannot be empty" toast instead of reaching onSure.
                verCode = edtVerificateCode.getText().toString().trim();
                mobile = edtMobile.getText().toString().trim();
                // The number is checked first, then the code must be non-empty; for example a
                // valid number with a blank code shows only the empty-code toast, and an invalid
                // number shows the wrong-number toast whatever the code holds.
                mobileValid = changeNewMobilePresenterImp.CheckmobileNum(mobile);
                if (mobileValid) {
                    if (!TextUtils.isEmpty(verCode)) {
                        changeNewMobilePresenterImp.onSure(mobile, verCode);
                    } else {
                        ToastUtils.showShort(this, "验证码不能为空");
                    }
                } else {
                    ToastUtils.showShort(this, "请输入正确的手机号");
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void showProgress(boolean isShow) {
        // Needs initLoadDialog to have run, because loadingDialog is assigned only there; hiding
        // is skipped when the dialog is not showing, so repeated false calls do nothing.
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
    public void ToastPhoneNumFormat() {
        ToastUtils.showShort(this, "请输入正确的手机号");
    }

    @Override
    public void ChangeSendCodeBtn() {
        tvVerificationCode.setText("获取验证码");
        // Undoes what VerCordSendSuccess sets: the label goes back to the request text, the normal
        // background returns, and the view is clickable again.
        llVerificationCode.setBackground(getDrawable(R.drawable.btn_agree_shodow));
        llVerificationCode.setClickable(true);
    }

    @Override
    public void VerCordSendSuccess(String msg) {
        // The grey background and setClickable(false) block repeated requests while the
        // presenter's VerCodeTimer writes to the label; ChangeSendCodeBtn reverses all three.
        llVerificationCode.setBackground(getDrawable(R.drawable.btn_gray));
        changeNewMobilePresenterImp.VerCodeTimer(tvVerificationCode);
        llVerificationCode.setClickable(false);
        ToastUtils.showShort(this, msg);
    }

    @Override
    public void VerrCordSendFail(String msg) {
        ToastUtils.showShort(this, msg);
    }

    @Override
    public void VerCordVerFail(String msg) {
        // The msg argument is not shown; the toast always uses the fixed wrong-code text.
        ToastUtils.showShort(this, "验证码输入有误");
    }
    @Override
    public void ChangeSuccessMainPage(MeInfo.DataBean dataBean) {
        // Picks the home screen from the user type: "worker", "hotel" and "hr" each start their
        // own activity and then call the base class's removeActivity, while any other value opens
        // nothing and leaves this screen in place.
        String usertype = dataBean.getUserType();
        if (usertype.equals("worker")) {//小时工
            Intent intent = new Intent(this, HoulyWorkerActivity.class);
            startActivity(intent);
            super.removeActivity();
        } else if (usertype.equals("hotel")) {//酒店
            Intent intent = new Intent(this, HotelActivity.class);
            startActivity(intent);
            super.removeActivity();
        } else if (usertype.equals("hr")) {//中介公司
            Intent intent = new Intent(this, HRCompanyActivity.class);
            startActivity(intent);
            super.removeActivity();
        }
    }
@Override
public void modifyMobileIsSuccess(boolean isSuccess, String msg){
        // The presenter's msg is toasted in either case; the flag changes nothing else here.
        if (isSuccess){
            ToastUtils.showShort(this,msg);

        }else{
            ToastUtils.showShort(this,msg);

        }
}
}
