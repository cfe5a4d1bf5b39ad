/*
 * Backs the screen where a hotel creates a new work task. It opens date, time and two-column
 * pickers on the activity, checks a chosen end against the start already shown in the activity's
 * fields, and passes accepted values to the view callbacks. It also loads the company's hotel
 * record to fill a service-type spinner, and it submits the finished task, closing the screen when
 * the server reports success. The user's profile is read once from shared storage in the
 * constructor and reused for the company id. Picking a start clears the matching end field, and
 * the end pickers do nothing but toast until a start is present.
 */
package com.example.x.hotelmanagement.presenter;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import cn.qqtheme.framework.picker.DatePicker;
import cn.qqtheme.framework.picker.DoublePicker;
import cn.qqtheme.framework.picker.TimePicker;
import cn.qqtheme.framework.util.ConvertUtils;

import com.example.x.hotelmanagement.R;
import com.example.x.hotelmanagement.app.BaseApplication;
import com.example.x.hotelmanagement.bean.CurrencyBean;
import com.example.x.hotelmanagement.bean.MeInfo;
import com.example.x.hotelmanagement.bean.QueryHotelInformation;
import com.example.x.hotelmanagement.bean.service_bean.Service_ReleaseTask;
import com.example.x.hotelmanagement.contract.HotelNewLyWorkCantract;
import com.example.x.hotelmanagement.netutils.RetrofitHelper;
import com.example.x.hotelmanagement.utils.SharedUtils;
import com.example.x.hotelmanagement.utils.ToastUtils;
import com.example.x.hotelmanagement.view.activity.Hotel.NewLyWorkActivity;
import com.google.gson.Gson;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import rx.Subscriber;

public class HotelNewLyWorkPresenterImp implements HotelNewLyWorkCantract.HotelNewLyWorkPresenter, View.OnClickListener {
    private static final String TAG = "HotelNewLyWorkPresenter";
    /**
     * Profile parsed from the stored "userInfo" JSON when the presenter is built;
     * getLocalStoreageInfo reads the company id from it.
     */
    private final MeInfo.DataBean dataBean;
    /**
     * The same activity object fills both this field and hotelNewLyWorkView: this field reaches
     * its public item views, and the other reaches the contract callbacks.
     */
    private       NewLyWorkActivity               mActivity;
    private       HotelNewLyWorkCantract.HotelNewLyWorkView hotelNewLyWorkView;
    private SharedUtils sharedUtils = BaseApplication.sharedUtils;

    @Override
    public void ObtionNetWork() {

    }

    /**
     * Must be built with an activity that implements the view contract, because the same instance
     * is assigned to both fields.
     */
    public HotelNewLyWorkPresenterImp(NewLyWorkActivity activity) {
        mActivity = activity;
        hotelNewLyWorkView = activity;
        String userInfo = sharedUtils.getShared_info("userInfo", mActivity);
        dataBean = new Gson().fromJson(userInfo, MeInfo.DataBean.class);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        }
    }

    @Override
    public void setWorkStartDate() {
        Calendar c = Calendar.getInstance();
        int mYear = c.get(Calendar.YEAR);
        // Calendar months are zero-based and the picker's are 1 to 12, so one is added; in March
        // Calendar.MONTH gives 2 and the picker receives 3.
        int mMonth = c.get(Calendar.MONTH) + 1;
        int mDay = c.get(Calendar.DAY_OF_MONTH);
        DatePicker picker = new DatePicker(mActivity);
        picker.setCanceledOnTouchOutside(true);
        picker.setUseWeight(true);
        picker.setTopPadding(ConvertUtils.toPx(mActivity, 10));
        picker.setRangeEnd(2111, 1, 11);
        // Range start and preselected item are both today, so no past date can be chosen.
        picker.setRangeStart(mYear, mMonth, mDay);
        picker.setSelectedItem(mYear, mMonth, mDay);
        picker.setResetWhileWheel(false);
        picker.setTextColor(mActivity.getResources().getColor(R.color.title_background));
        picker.setCancelTextColor(mActivity.getResources().getColor(R.color.title_background));
        picker.setSubmitTextColor(mActivity.getResources().getColor(R.color.title_background));
        picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
            @Override
            public void onDatePicked(String year, String month, String day) {
                // A new start may come after an end that was already accepted, so the end field is
                // emptied and its hint restored, forcing the end to be picked again.
                hotelNewLyWorkView.ShowWorkStartDate(year, month, day);
                mActivity.itemWorkDate.getEndDataView().setText("");
                mActivity.itemWorkDate.getEndDataView().setHint("请选择");
            }
        });
        picker.show();
    }

    @Override
    public void setWorkEndDate() {
        Calendar c = Calendar.getInstance();
        int mYear = c.get(Calendar.YEAR);
        int mMonth = c.get(Calendar.MONTH) + 1;
        int mDay = c.get(Calendar.DAY_OF_MONTH);
        DatePicker picker = new DatePicker(mActivity);
        picker.setCanceledOnTouchOutside(true);
        picker.setUseWeight(true);
        picker.setTopPadding(ConvertUtils.toPx(mActivity, 10));
        picker.setRangeEnd(2111, 1, 11);
        picker.setRangeStart(mYear, mMonth, mDay);
        picker.setSelectedItem(mYear, mMonth, mDay);
        picker.setResetWhileWheel(false);
        picker.setTextColor(mActivity.getResources().getColor(R.color.title_background));
        picker.setCancelTextColor(mActivity.getResources().getColor(R.color.title_background));
        picker.setSubmitTextColor(mActivity.getResources().getColor(R.color.title_background));
        picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
            @Override
            public void onDatePicked(String year, String month, String day) {
                // The start is read back from the field the view filled. It must parse as
                // yyyy-MM-dd; otherwise a ParseException is only printed, and the end is neither
                // shown nor toasted.
                String startData = mActivity.itemWorkDate.getStartDataView().getText().toString();
                if (!TextUtils.isEmpty(startData)) {
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                    String startTime = startData;
                    // Picker strings are joined with hyphens so the same format can parse both
                    // sides.
                    String endTime = year+"-"+month+"-"+day;
                    Date beginTime = null;
                    try {
                        beginTime = sdf.parse(startTime);
                        Date endTime2 = sdf.parse(endTime);
                        // Uses >=, so an end on the same day as the start is accepted. The
                        // end-time check rejects equal values.
                        if (endTime2.getTime()>=beginTime.getTime()){
                            hotelNewLyWorkView.ShowWorkEndDate(year, month, day );
                        }else {
                            ToastUtils.showShort(mActivity,"结束日期不可小于开始日期");
                        }
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }else{
                    ToastUtils.showShort(mActivity,"请先选择任务开始日期");
                }
            }
        });
        picker.show();
    }

    @Override
    public void setWorkStartTime() {
        // Twenty-four-hour wheel limited to 00:00 through 23:59, preselected to the current hour
        // and minute.
        TimePicker picker = new TimePicker(mActivity, TimePicker.HOUR_24);
        picker.setUseWeight(false);
        picker.setCycleDisable(true);
        picker.setRangeStart(00,00);//00:00
        picker.setRangeEnd(23, 59);//23:59
        int currentHour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        int currentMinute = Calendar.getInstance().get(Calendar.MINUTE);
        picker.setSelectedItem(currentHour,currentMinute);
        picker.setTopLineVisible(false);
        picker.setTextPadding(ConvertUtils.toPx(mActivity, 15));
        picker.setTextColor(mActivity.getResources().getColor(R.color.title_background));
        picker.setCancelTextColor(mActivity.getResources().getColor(R.color.title_background));
        picker.setSubmitTextColor(mActivity.getResources().getColor(R.color.title_background));
        picker.setOnTimePickListener(new TimePicker.OnTimePickListener() {
            @Override
            public void onTimePicked(String hour, String minute) {
                // Same clearing as the start date: any accepted end time is wiped so it must be
                // re-checked against the new start.
                hotelNewLyWorkView.ShowWorkStartTime(hour, minute);
                mActivity.itemWorkTime.getEndDataView().setText("");
                mActivity.itemWorkTime.getEndDataView().setHint("请选择");
            }
        });
        picker.show();
    }

    @Override
    public void setWorkEndTime() {
        TimePicker picker = new TimePicker(mActivity, TimePicker.HOUR_24);
        picker.setUseWeight(false);
        picker.setCycleDisable(true);
        picker.setRangeStart(00,00);//00:00
        picker.setRangeEnd(23, 59);//23:59
        int currentHour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        int currentMinute = Calendar.getInstance().get(Calendar.MINUTE);
        picker.setSelectedItem(currentHour,currentMinute);
        picker.setTopLineVisible(false);
        picker.setTextPadding(ConvertUtils.toPx(mActivity, 15));
        picker.setTextColor(mActivity.getResources().getColor(R.color.title_background));
        picker.setCancelTextColor(mActivity.getResources().getColor(R.color.title_background));
        picker.setSubmitTextColor(mActivity.getResources().getColor(R.color.title_background));
        picker.setOnTimePickListener(new TimePicker.OnTimePickListener() {
            @Override
            public void onTimePicked(String hour, String minute) {
                // The start time text is expected as "HH:mm", the form this method itself builds
                // for the end side.
                String startData = mActivity.itemWorkTime.getStartDataView().getText().toString();
                if (!TextUtils.isEmpty(startData)) {

                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日 HH:mm");
                    // Both sides get the same fixed day prefix, so only hour and minute decide the
                    // comparison. Start 09:30 and end 09:31 differ by 60000 ms and pass. End 09:30
                    // gives 0 and is rejected.
                    String startTime = "1970年1月1日 "+startData;
                    String endTime = "1970年1月1日 "+hour+":"+minute;
                    Date beginTime = null;
                    try {
                        beginTime = sdf.parse(startTime);
                        Date endTime2 = sdf.parse(endTime);
                        // Strictly greater, so an equal end is refused. An end past midnight, such
                        // as start 22:00 and end 02:00, gives a negative difference and is refused
                        // too.
                        if (endTime2.getTime()-beginTime.getTime()>0){
                            hotelNewLyWorkView.ShowWorkEndTime(hour, minute);
                        }else {
                            ToastUtils.showShort(mActivity,"结束时间不可小于或等于开始时间");
                        }
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }

                }else{
                    ToastUtils.showShort(mActivity,"请先选择任务开始时间");
                }
            }
        });
        picker.show();
    }

    /**
     * The caller supplies both wheel lists. Only the two selected indexes reach the view, so the
     * view must map them back into the same lists it passed in.
     */
    @Override
    public void setSettlementCycle(ArrayList<String> firstData, ArrayList<String> secondData) {
        DoublePicker picker = new DoublePicker(mActivity, firstData, secondData);
        picker.setDividerVisible(true);
        picker.setCycleDisable(true);
        // Selection starts at the first entry of each list.
        picker.setSelectedIndex(0,0);
        picker.setFirstLabel("按：", null);
        picker.setSecondLabel("结算", null);
        picker.setTextSize(14);
        picker.setTextPadding(ConvertUtils.toPx(mActivity, 15));
        picker.setContentPadding(15, 10);
        picker.setTextColor(mActivity.getResources().getColor(R.color.title_background));
        picker.setCancelTextColor(mActivity.getResources().getColor(R.color.title_background));
        picker.setSubmitTextColor(mActivity.getResources().getColor(R.color.title_background));
        picker.setOnPickListener(new DoublePicker.OnPickListener() {
            @Override
            public void onPicked(int selectedFirstIndex, int selectedSecondIndex) {
                hotelNewLyWorkView.ShowSettlementCycle(selectedFirstIndex, selectedSecondIndex);
            }
        });
        picker.show();
    }

    @Override
    public void getLocalStoreageInfo() {
        // Loads the hotel record for the logged-in user's company and fills the spinner with its
        // service types. On failure the error is logged and shown, and the spinner stays unfilled.
        RetrofitHelper.getInstance(mActivity).QueryHotelInformation(dataBean.getCompany().getId())
                .subscribe(new Subscriber<QueryHotelInformation>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "onError: "+e );
                        ToastUtils.showShort(mActivity,e.getMessage());
                    }

                    @Override
                    public void onNext(QueryHotelInformation queryHotelInformation) {
                        hotelNewLyWorkView.initSpinnerData(queryHotelInformation.getData().getServiceType());
                    }
                });
    }

    /**
     * Both result paths hide the progress indicator. The server message is toasted whether or not
     * it succeeded, and only a success closes the activity.
     */
    @Override
    public void ReleaseTask(Service_ReleaseTask releaseTask) {
        RetrofitHelper.getInstance(mActivity).hotelFirstReleaseTask(releaseTask)
                .subscribe(new Subscriber<CurrencyBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "onError: "+e );
                        mActivity.showProgress(false);
                        ToastUtils.showShort(mActivity,e.getMessage());
                    }

                    @Override
                    public void onNext(CurrencyBean currencyBean) {
                        mActivity.showProgress(false);
                        ToastUtils.showShort(mActivity,currencyBean.getMessage());
                        if (currencyBean.isSuccess()){
                            mActivity.finish();
                        }
                    }
                });
    }
}
