/*
 * Feedback form. It reads the role from the Intent and the cached user profile JSON from
 * SharedUtils under "userInfo". On submit it rejects empty text, then posts a map with the user id
 * and the content through RetrofitHelper.getFeedBack. The progress dialog is shown before the
 * request and dismissed in both onError and onNext, and each outcome ends with a toast.
 */
package com.example.x.hotelmanagement.view.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.x.hotelmanagement.R;
import com.example.x.hotelmanagement.app.BaseApplication;
import com.example.x.hotelmanagement.base.BaseActivity;
import com.example.x.hotelmanagement.bean.CurrencyBean;
import com.example.x.hotelmanagement.bean.MeInfo;
import com.example.x.hotelmanagement.netutils.RetrofitHelper;
import com.example.x.hotelmanagement.utils.SharedUtils;
import com.example.x.hotelmanagement.utils.ToastUtils;
import com.example.x.hotelmanagement.weight.LoadingDialog;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import rx.Subscriber;

public class FeedbackActivity extends BaseActivity {

    @BindView(R.id.button_backward)
    ImageView buttonBackward;
    @BindView(R.id.text_title)
    TextView textTitle;
    @BindView(R.id.edt_content)
    EditText edtContent;
    @BindView(R.id.btn_submit)
    Button btnSubmit;


    /**
     * Uses the application-wide SharedUtils instance held by BaseApplication.
     */
    private SharedUtils sharedUtils = BaseApplication.sharedUtils;
    private String roleId;
    /**
     * Profile parsed from the cached JSON. It is the source of the userId sent with feedback, so a
     * profile must be cached before submit.
     */
    private MeInfo.DataBean dataBean;
    private LoadingDialog loadingDialog;


    @Override
    public int getContentViewId() {
        return R.layout.activity_feedback;
    }


    @Override
    public void initView() {
        ButterKnife.bind(this);
        setTitle();

        // Must be present, because ObtionFeedBack calls equals on it.
        roleId = getIntent().getStringExtra("roleId");
        String userInfo = sharedUtils.getShared_info("userInfo", this);
        dataBean = new Gson().fromJson(userInfo, MeInfo.DataBean.class);
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is not trimmed, so text made only of spaces passes the isEmpty check
                // and is sent.
                String content = edtContent.getText().toString();
                if (!TextUtils.isEmpty(content)) {
                    showProgress(true);
                    ObtionFeedBack(content);
                } else {
                    ToastUtils.showShort(FeedbackActivity.this, "请填写您宝贵的意见");
                }
            }
        });
    }

    private void setTitle() {
        textTitle.setText("意见反馈");
        buttonBackward.setVisibility(View.VISIBLE);
        buttonBackward.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
        loadingDialog = new LoadingDialog.Builder(this)
                .setCancelable(true)
                .setShowMessage(false)
                .build();
    }

    /**
     * Hiding dismisses only a dialog that is showing.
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
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    /**
     * userId is taken from the worker id for "hw", or from the company id for "ht" and "hr". For
     * any other role the map holds only "content".
     */
    private void ObtionFeedBack(String content) {
        Map<String, Object> map = new HashMap<>();

        if (roleId.equals("hw")) {
            map.put("userId", dataBean.getWorkerId());
        }
        if (roleId.equals("ht") || roleId.equals("hr")) {
            map.put("userId", dataBean.getCompany().getId());
        }

        map.put("content", content);
        // The request runs when this Subscriber subscribes to the Observable returned by
        // getFeedBack.
        RetrofitHelper.getInstance(this)
                .getFeedBack(map)
                .subscribe(new Subscriber<CurrencyBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed request hides the dialog and shows a network-error toast.
                        showProgress(false);
                        ToastUtils.showShort(FeedbackActivity.this, "网络错误");
                    }

                    @Override
                    public void onNext(CurrencyBean currencyBean) {
                        showProgress(false);
                        // An unsuccessful response closes the dialog and shows a failure message.
                        if (currencyBean.isSuccess()) {
                            ToastUtils.showShort(FeedbackActivity.this, "感谢您的关注与支持，我们会认真处理您的反馈，为您提供更好的服务！");
                        } else {
                            ToastUtils.showShort(FeedbackActivity.this, "提交失败，请稍后重试");
                        }
                    }
                });
    }

}
