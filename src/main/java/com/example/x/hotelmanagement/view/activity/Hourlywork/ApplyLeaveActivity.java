/*
 * Submits a leave request for the task-worker id passed in the intent. DateItem widgets gather a
 * start day, an end day, a start time and an end time; the submit button checks them, and the
 * request goes out through RetrofitHelper. Picking a day stores it twice: as a year/month/day
 * string used in the request, and as milliseconds used only for the order check. Picking a time
 * only sets the widget's text, which is read back at submit. A successful reply posts an
 * EventBusFinishBean and closes the screen, and the kept subscription is cancelled in onFinish.
 */
package com.example.x.hotelmanagement.view.activity.Hourlywork;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.qqtheme.framework.picker.DatePicker;
import cn.qqtheme.framework.picker.TimePicker;
import cn.qqtheme.framework.util.ConvertUtils;

import com.example.x.hotelmanagement.R;
import com.example.x.hotelmanagement.base.BaseActivity;
import com.example.x.hotelmanagement.bean.CurrencyBean;
import com.example.x.hotelmanagement.bean.eventbus.EventBusFinishBean;
import com.example.x.hotelmanagement.netutils.RetrofitHelper;
import com.example.x.hotelmanagement.utils.ToastUtils;
import com.example.x.hotelmanagement.weight.DateItem;
import com.example.x.hotelmanagement.weight.LoadingDialog;

import de.greenrobot.event.EventBus;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import rx.Subscriber;
import rx.Subscription;

/***
 * 申请请假
 */

public class ApplyLeaveActivity extends BaseActivity {
    private static final String TAG = "ApplyLeaveActivity";

    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.item_date)
    DateItem itemDate;
    @BindView(R.id.item_time)
    DateItem itemTime;
    @BindView(R.id.edt_content)
    EditText edtContent;

    @BindView(R.id.button_backward)
    public ImageView buttonBackward;
    @BindView(R.id.text_title)
    public TextView textTitle;
    @BindView(R.id.title_more)
    public ImageView titleMore;


    /**
     * Built in initLoadDialog; showProgress uses it directly, so that hook must have run before
     * the first submit.
     */
    private LoadingDialog loadingDialog;
    /**
     * Set only by the date pickers, as year/month/day with slashes. They stay null until picked,
     * and they form the date part of the time and endTime values.
     */
    private String date_start;
    private String date_end;
    /**
     * Read from the intent extra taskWorkId and sent under the key taskWorkerId; it is null if the
     * extra is absent.
     */
    private String taskWorkId;

    /**
     * Local-midnight milliseconds of the picked days. Both start at 0 and are only compared with
     * each other on submit.
     */
    private long fromDate;
    private long toDate;

    /**
     * Holds the latest request so onFinish can cancel it; each submit replaces it.
     */
    private Subscription subscription;

    @Override
    public int getContentViewId() {
        return R.layout.activity_applyleave;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        taskWorkId = getIntent().getStringExtra("taskWorkId");
        textTitle.setText("申请请假");//设置标题
        buttonBackward.setVisibility(View.VISIBLE);
        // Wires up the pickers and the submit button, so the views must already be bound by the
        // call above.
        setItemDate();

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
        // Null when nothing has been submitted, hence the check.
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }

    @Override
    public void verifyVersionCode() {

    }

    @Override
    public void initLoadDialog() {
        // Cancelable and without message text; the same instance is reused for every show and
        // dismiss.
        loadingDialog = new LoadingDialog.Builder(this)
                .setCancelable(true)
                .setShowMessage(false)
                .build();
    }

    /**
     * Shows or hides the shared loading dialog; every reply path in submitLeave pairs a show with
     * a hide.
     */
    public void showProgress(boolean isShow) {
        if (isShow) {
            loadingDialog.show();
        } else {
            // Dismisses only while showing, so a hide after the user has already cancelled the
            // dialog does nothing.
            if (loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }

        }
    }

    private void setItemDate() {

        itemDate.setDateStartClick(new DateItem.OnDateStartClickListener() {
            @Override
            public void onDateStartClickListener() {
                Calendar c = Calendar.getInstance();
                int mYear = c.get(Calendar.YEAR); // 获取当前年份
                // Calendar.MONTH counts from 0, while the picker takes 1 to 12, hence the plus
                // one.
                int mMonth = c.get(Calendar.MONTH) + 1;// 获取当前月份
                int mDay = c.get(Calendar.DAY_OF_MONTH);//获取当前月份的日期号码
                DatePicker picker = new DatePicker(ApplyLeaveActivity.this);
                picker.setCanceledOnTouchOutside(true);//设置是否在点击除弹框以外的地方时关闭弹框
                picker.setUseWeight(true);//设置是否使用权重计算布局大小，也就是你在xml中设置的权重
                picker.setTopPadding(ConvertUtils.toPx(ApplyLeaveActivity.this, 10));//设置头部的边距
                picker.setRangeEnd(2111, 1, 11);//设置开始日期和结束日期
                // The range starts today, so past days cannot be chosen, and today is preselected.
                picker.setRangeStart(mYear, mMonth, mDay);
                picker.setSelectedItem(mYear, mMonth, mDay);
                picker.setResetWhileWheel(false);
                picker.setTextColor(getResources().getColor(R.color.title_background));
                picker.setCancelTextColor(getResources().getColor(R.color.title_background));
                picker.setSubmitTextColor(getResources().getColor(R.color.title_background));
                picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
                    @Override
                    public void onDatePicked(String year, String month, String day) {
                        date_start = year + "/" + month + "/" + day;
                        Log.e(TAG, "onDatePicked: " + date_start);
                        itemDate.setStartDate(year + "-" + month + "-" + day);
                        // The deprecated Date constructor takes years since 1900 and a 0-based
                        // month. A picked month "3" becomes index 2 (March), and the result is
                        // that day at local midnight. parseInt expects the picker to return
                        // digits.
                        Date date = new Date(Integer.parseInt(year) - 1900, Integer.parseInt(month) - 1, Integer.parseInt(day));
                        fromDate = date.getTime();
                    }
                });

                picker.show();
            }
        });

        itemDate.setDateEndClick(new DateItem.OnDateEndClickListener() {
            @Override
            public void onDateEndClickListener() {
                Calendar c = Calendar.getInstance();
                int mYear = c.get(Calendar.YEAR); // 获取当前年份
                int mMonth = c.get(Calendar.MONTH) + 1;// 获取当前月份
                int mDay = c.get(Calendar.DAY_OF_MONTH);//获取当前月份的日期号码
                DatePicker picker = new DatePicker(ApplyLeaveActivity.this);
                picker.setCanceledOnTouchOutside(true);//设置是否在点击除弹框以外的地方时关闭弹框
                picker.setUseWeight(true);//设置是否使用权重计算布局大小，也就是你在xml中设置的权重
                picker.setTopPadding(ConvertUtils.toPx(ApplyLeaveActivity.this, 10));//设置头部的边距
                picker.setRangeEnd(2111, 1, 11);//设置开始日期和结束日期
                // Same range as the start picker, so the end day is bounded only by today and not
                // by the chosen start; the order is enforced on submit.
                picker.setRangeStart(mYear, mMonth, mDay);
                picker.setSelectedItem(mYear, mMonth, mDay);
                picker.setResetWhileWheel(false);
                picker.setTextColor(getResources().getColor(R.color.title_background));
                picker.setCancelTextColor(getResources().getColor(R.color.title_background));
                picker.setSubmitTextColor(getResources().getColor(R.color.title_background));
                picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
                    @Override
                    public void onDatePicked(String year, String month, String day) {
                        date_end = year + "/" + month + "/" + day;
                        Log.e(TAG, "onDatePicked: " + date_end);
                        itemDate.setEndDate(year + "-" + month + "-" + day);
                        // Same conversion as for the start day, giving local midnight of the end
                        // day.
                        Date date = new Date(Integer.parseInt(year) - 1900, Integer.parseInt(month) - 1, Integer.parseInt(day));
                        toDate = date.getTime();
                    }
                });

                picker.show();
            }
        });

        itemTime.setDateStartClick(new DateItem.OnDateStartClickListener() {
            @Override
            public void onDateStartClickListener() {
                TimePicker picker = new TimePicker(ApplyLeaveActivity.this, 3);
                picker.setUseWeight(false);
                picker.setCycleDisable(false);
                picker.setRangeStart(0, 0);
                // Covers the whole day from 00:00 to 23:59, with the current time preselected.
                picker.setRangeEnd(23, 59);

                int currentHour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
                int currentMinute = Calendar.getInstance().get(Calendar.MINUTE);

                picker.setSelectedItem(currentHour, currentMinute);
                picker.setTopLineVisible(false);
                picker.setTextPadding(ConvertUtils.toPx(ApplyLeaveActivity.this, 15));
                picker.setTextColor(getResources().getColor(R.color.title_background));
                picker.setCancelTextColor(getResources().getColor(R.color.title_background));
                picker.setSubmitTextColor(getResources().getColor(R.color.title_background));
                picker.setOnTimePickListener(new TimePicker.OnTimePickListener() {
                    @Override
                    public void onTimePicked(String hour, String minute) {
                        Log.e(TAG, "onTimePicked: " + hour + ":" + minute);
                        // Only the displayed text changes; no field keeps the time, so submit
                        // reads it back from this view.
                        itemTime.setStartDate(hour + ":" + minute);
                    }
                });
                picker.show();
            }
        });
        itemTime.setDateEndClick(new DateItem.OnDateEndClickListener() {
            @Override
            public void onDateEndClickListener() {
                TimePicker picker = new TimePicker(ApplyLeaveActivity.this, 3);
                picker.setUseWeight(false);
                picker.setCycleDisable(false);
                picker.setRangeStart(0, 0);
                picker.setRangeEnd(23, 59);

                int currentHour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
                int currentMinute = Calendar.getInstance().get(Calendar.MINUTE);

                picker.setSelectedItem(currentHour, currentMinute);
                picker.setTopLineVisible(false);
                picker.setTextPadding(ConvertUtils.toPx(ApplyLeaveActivity.this, 15));
                picker.setTextColor(getResources().getColor(R.color.title_background));
                picker.setCancelTextColor(getResources().getColor(R.color.title_background));
                picker.setSubmitTextColor(getResources().getColor(R.color.title_background));
                picker.setOnTimePickListener(new TimePicker.OnTimePickListener() {
                    @Override
                    public void onTimePicked(String hour, String minute) {
                        Log.e(TAG, "onTimePicked: " + hour + ":" + minute);
                        // The end time is kept the same way, as widget text read on submit.
                        itemTime.setEndDate(hour + ":" + minute);
                    }
                });
                picker.show();

            }
        });

        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in this order: reason, start day, end day, start time, end time. The
                // first empty one shows its own toast, and nothing is sent.
                if (!TextUtils.isEmpty(edtContent.getText().toString())) {
                    if (!TextUtils.isEmpty(itemDate.getStartDataView().getText().toString())) {
                        if (!TextUtils.isEmpty(itemDate.getEndDataView().getText().toString())) {
                            if (!TextUtils.isEmpty(itemTime.getStartDataView().getText().toString())) {
                                if (!TextUtils.isEmpty(itemTime.getEndDataView().getText().toString())) {
                                    // Only days are compared here. Equal days pass, so a leave
                                    // within one day is allowed, while an end day before the start
                                    // day stops here before the dialog opens.
                                    if (toDate < fromDate) {
                                        ToastUtils.showShort(ApplyLeaveActivity.this, "结束日期不能早于开始日期");
                                        return;
                                    }
                                    // The dialog opens only after all checks pass, so a failed
                                    // check never leaves it showing.
                                    showProgress(true);
                                    itemDate.getStartDataView().getText().toString();
                                    // Joins date_start, a space and the time text; for example, a
                                    // day picked as year/3/5 with time 09:30 gives year/3/5 09:30.
                                    String startTime = date_start + " " + itemTime.getStartDataView().getText().toString();
                                    Log.e(TAG, "onClick: " + startTime);

                                    String endTime = date_end + " " + itemTime.getEndDataView().getText().toString();
                                    Log.e(TAG, "onClick: " + startTime);

                                    // Four keys go to the server: time, endTime, the trimmed
                                    // reason, and taskWorkerId.
                                    Map<String, String> map = new HashMap<>();
                                    map.put("time", startTime);
                                    map.put("endTime", endTime);
                                    map.put("reason", edtContent.getText().toString().trim());
                                    map.put("taskWorkerId", taskWorkId);
                                    submitLeave(map);
                                } else {
                                    ToastUtils.showShort(ApplyLeaveActivity.this, "请输入请假结束时间");
                                }
                            } else {
                                ToastUtils.showShort(ApplyLeaveActivity.this, "请输入请假开始时间");
                            }
                        } else {
                            ToastUtils.showShort(ApplyLeaveActivity.this, "请输入请假结束日期");
                        }
                    } else {
                        ToastUtils.showShort(ApplyLeaveActivity.this, "请选择请假开始日期");
                    }
                } else {
                    ToastUtils.showShort(ApplyLeaveActivity.this, "请输入请假事由");
                }
            }
        });
    }

    private void submitLeave(Map<String, String> map) {
        // The returned subscription is kept so onFinish can unsubscribe from a request still in
        // flight.
        subscription = RetrofitHelper.getInstance(this).workerApplyLeave(map)
                .subscribe(new Subscriber<CurrencyBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        showProgress(false);
                        ToastUtils.showShort(ApplyLeaveActivity.this, "网络错误");
                    }

                    @Override
                    public void onNext(CurrencyBean currencyBean) {
                        showProgress(false);
                        // The server message is shown whether or not the request succeeded.
                        ToastUtils.showShort(ApplyLeaveActivity.this, currencyBean.getMessage());
                        if (currencyBean.isSuccess()) {
                            // Posted on the default EventBus so other subscribed screens learn of
                            // the success before this one closes.
                            EventBusFinishBean e = new EventBusFinishBean();
                            e.setSuccess(currencyBean.isSuccess());
                            EventBus.getDefault().post(e);
                            finish();
                        }
                    }
                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated fields to this activity's views; initView binds them as well, which
        // assigns the same fields again.
        ButterKnife.bind(this);
    }
}
