/*
 * Lets an hourly worker ask for extra minutes on a task. It shows the date the caller passed in
 * the "time" extra, checks the typed reason and minute count, and posts them with the task worker
 * id through RetrofitHelper. The submit click validates input and shows the loading dialog.
 * ObtionApplyOverTime then builds the request map and subscribes. The subscriber hides the dialog
 * and either reports a network error or shows the server's message and closes the screen.
 */
package com.example.x.hotelmanagement.view.activity.Hourlywork;

import android.content.Intent;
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
import com.example.x.hotelmanagement.base.BaseActivity;
import com.example.x.hotelmanagement.bean.CurrencyBean;
import com.example.x.hotelmanagement.netutils.RetrofitHelper;
import com.example.x.hotelmanagement.utils.ToastUtils;
import com.example.x.hotelmanagement.weight.LoadingDialog;

import java.util.HashMap;
import java.util.Map;

import rx.Subscriber;

/**
 * 申请加时
 */
public class ApplyOvertimeActivity extends BaseActivity {

    @BindView(R.id.button_backward)
    ImageView buttonBackward;
    @BindView(R.id.text_title)
    TextView textTitle;
    @BindView(R.id.title_more)
    ImageView titleMore;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.edt_content)
    EditText edtContent;
    @BindView(R.id.edt_time)
    EditText edtTime;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    /**
     * Built in initData. showProgress dereferences it, so it must exist before the first submit
     * tap.
     */
    private LoadingDialog loadingDialog;
    /**
     * The caller's date text. It is shown in tvDate and sent unchanged as the request's "time"
     * value.
     */
    private String time;
    /**
     * Passed through from the caller to the request map without being read or checked here.
     */
    private String taskWorkerId;

    @Override
    public int getContentViewId() {
        return R.layout.activity_applyovertime;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        Intent intent = getIntent();
        time = intent.getStringExtra("time");
        taskWorkerId = intent.getStringExtra("taskWorkerId");
        textTitle.setText(R.string.apply_overtime);
        buttonBackward.setVisibility(View.VISIBLE);
        buttonBackward.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        tvDate.setText(time);
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String content = edtContent.getText().toString();
                // This local shadows the time field, so here "time" holds the typed minute count,
                // not the date.
                String time = edtTime.getText().toString();
                // The reason is checked before the duration, so with both fields empty only the
                // reason prompt appears.
                if (!TextUtils.isEmpty(content)) {
                    if (!TextUtils.isEmpty(time)) {
                        int minutes;
                        // Integer.parseInt accepts only an optional sign and digits. "30" gives
                        // 30, while "1.5", " 30" or a value beyond int range throws, shows the
                        // same prompt as an empty field, and sends no request.
                        try {
                            minutes = Integer.parseInt(time);
                        } catch (NumberFormatException e) {
                            ToastUtils.showShort(ApplyOvertimeActivity.this, "请输入加时时长");
                            return;
                        }
                        // The dialog opens before the call and is closed only by the subscriber's
                        // onNext or onError.
                        showProgress(true);
                        ObtionApplyOverTime(content, minutes);
                    } else {
                        ToastUtils.showShort(ApplyOvertimeActivity.this, "请输入加时时长");
                    }
                } else {
                    ToastUtils.showShort(ApplyOvertimeActivity.this, "请输入加时理由");
                }
            }
        });
    }

    @Override
    public void initData() {
        loadingDialog = new LoadingDialog.Builder(this)
                .setCancelable(true)
                .setShowMessage(false)
                .build();
    }

    public void showProgress(boolean show) {
        if (show) {
            loadingDialog.show();
        } else {
            if (loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        }
    }


    @Override
    public void onFinish() {

    }

    @Override
    public void verifyVersionCode() {

    }

    @Override
    public void initLoadDialog() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Mixes the typed reason and minutes with the date and id kept from the launching intent, so
     * both extras must be set for the request to carry them.
     */
    private void ObtionApplyOverTime(String reason, int minutes) {
        Map<String, Object> map = new HashMap<>();
        map.put("reason", reason);
        map.put("time", time);
        map.put("minutes", minutes);
        map.put("taskWorkerId", taskWorkerId);
        RetrofitHelper.getInstance(this).workerApplyOverTime(map).subscribe(new Subscriber<CurrencyBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // Hides the dialog and keeps the screen open, so the user can submit again.
                showProgress(false);
                ToastUtils.showShort(ApplyOvertimeActivity.this, "网络错误");
            }

            @Override
            public void onNext(CurrencyBean currencyBean) {
                // Any delivered response closes the screen. The server's message is shown as-is,
                // and its success status is not checked.
                ToastUtils.showShort(ApplyOvertimeActivity.this, currencyBean.getMessage());
                showProgress(false);
                finish();
            }
        });
    }
}
