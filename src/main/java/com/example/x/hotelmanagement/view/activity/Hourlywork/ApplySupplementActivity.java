/*
 * Lets an hourly worker request a make-up sign record for a task day by picking a time and giving
 * a reason. The date comes from the caller's "time" extra and is only displayed. Tapping the time
 * label opens a time picker that writes its choice into that label. On submit, the handler reads
 * the date and time back from the two text views, joins them, and posts them with the reason and
 * task worker id. The response subscriber hides the loading dialog, then either shows a network
 * error or shows the server message and closes the screen.
 */
package com.example.x.hotelmanagement.view.activity.Hourlywork;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.qqtheme.framework.picker.TimePicker;
import cn.qqtheme.framework.util.ConvertUtils;

import com.example.x.hotelmanagement.R;
import com.example.x.hotelmanagement.base.BaseActivity;
import com.example.x.hotelmanagement.bean.CurrencyBean;
import com.example.x.hotelmanagement.netutils.RetrofitHelper;
import com.example.x.hotelmanagement.utils.ToastUtils;
import com.example.x.hotelmanagement.weight.LoadingDialog;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import rx.Subscriber;

/**
 * 申请补签
 */
public class ApplySupplementActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.button_backward)
    ImageView buttonBackward;
    @BindView(R.id.text_title)
    TextView textTitle;
    @BindView(R.id.title_more)
    ImageView titleMore;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.edt_content)
    EditText edtContent;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    /**
     * Built in initLoadDialog; showProgress assumes it already exists when submit is tapped.
     */
    private LoadingDialog loadingDialog;
    /**
     * Only used to fill tvDate. Submission reads the date back from that view, not from this
     * field.
     */
    private String date;
    private String taskWorkerId;

    @Override
    public int getContentViewId() {
        return R.layout.activity_applysupplement;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        setTitle();
        initEdit();
        Intent intent = getIntent();
        date = intent.getStringExtra("time");
        taskWorkerId = intent.getStringExtra("taskWorkerId");
        tvDate.setText(date);
        // Both clicks go to this activity's onClick, which tells them apart by view id.
        tvTime.setOnClickListener(this);
        btnSubmit.setOnClickListener(this);
    }

    private void setTitle() {
        textTitle.setText("申请补签");
        buttonBackward.setVisibility(View.VISIBLE);
        buttonBackward.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    private void initEdit() {
        // The cursor shows only while the reason box has focus and is hidden when focus leaves.
        edtContent.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    edtContent.setCursorVisible(true);// 获得焦点时显示光标
                } else {
                    edtContent.setCursorVisible(false);
                }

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

    public void showProgress(boolean show) {
        if (show) {
            loadingDialog.show();
        } else {
            if (loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        }
    }

    private void setSignOutTime() {
        // The picker is bounded to a whole day from 00:00 to 23:59 with wrap-around scrolling
        // turned off. All of its text and buttons use the title colour.
        TimePicker picker = new TimePicker(this, 3);
        picker.setUseWeight(false);
        picker.setCycleDisable(true);
        picker.setRangeStart(0, 0);//00:00
        picker.setRangeEnd(23, 59);//23:59
        // Starts on the device's current hour and minute. If the picker opens at 14:05, 14:05 is
        // preselected.
        int currentHour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        int currentMinute = Calendar.getInstance().get(Calendar.MINUTE);
        picker.setSelectedItem(currentHour, currentMinute);//当前时间
        picker.setTopLineVisible(false);
        picker.setTextPadding(ConvertUtils.toPx(this, 15));
        picker.setTextColor(getResources().getColor(R.color.title_background));
        picker.setCancelTextColor(getResources().getColor(R.color.title_background));
        picker.setSubmitTextColor(getResources().getColor(R.color.title_background));
        picker.setOnTimePickListener(new TimePicker.OnTimePickListener() {
            @Override
            public void onTimePicked(String hour, String minute) {
                // The picked strings go straight into tvTime, so "08" and "30" display as "08:30".
                // Until a pick is made, the label is empty and submit is refused.
                tvTime.setText(hour + ":" + minute);
            }
        });
        picker.show();
    }

    /**
     * Sends the combined date-and-time string as "time", together with the reason and the task
     * worker id from the launching intent.
     */
    private void ObtionApplySupplement(String reason, String time) {
        Map<String, Object> map = new HashMap<>();
        map.put("time", time);
        map.put("reason", reason);
        map.put("taskWorkerId", taskWorkerId);
        RetrofitHelper.getInstance(this).workerApplySupplement(map).subscribe(new Subscriber<CurrencyBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // Closes the dialog so another submit is possible; the screen stays open.
                showProgress(false);
                ToastUtils.showShort(ApplySupplementActivity.this, "网络错误");
            }

            @Override
            public void onNext(CurrencyBean currencyBean) {
                // Any delivered response ends the screen; the message is shown without inspecting
                // whether the server accepted the request.
                showProgress(false);
                ToastUtils.showShort(ApplySupplementActivity.this, currencyBean.getMessage());
                finish();
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_time:
                setSignOutTime();
                break;
            case R.id.btn_submit:
                // The reason is not trimmed, so a reason of only spaces passes the empty check.
                // The time and date are trimmed.
                String reasoon = edtContent.getText().toString();
                String timeTrim = tvTime.getText().toString().trim();
                String dateTrim = tvDate.getText().toString().trim();
                // The time is checked before the reason, so with both missing only the time prompt
                // appears.
                if (!TextUtils.isEmpty(timeTrim)) {
                    if (!TextUtils.isEmpty(reasoon)) {
                        showProgress(true);
                        // Joins the displayed date and the chosen time with one space. A date text
                        // D and a pick of 08:30 are sent as "D 08:30".
                        ObtionApplySupplement(reasoon, dateTrim + " " + timeTrim);
                    } else {
                        ToastUtils.showShort(this, "请输入补签理由");
                    }
                } else {
                    ToastUtils.showShort(this, "请选择补签时间");
                }
                break;
        }
    }
}
