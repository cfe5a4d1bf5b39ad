/*
 * Drives the hotel's new-notice screen. Two date pickers fill the work start and end fields on the
 * activity, and ReleaseNotice sends the chosen services, date range and worker count to the
 * server. The start picker has to be used first, because the end picker reads the start field's
 * text and will not set an end date without it. Picking a new start clears the end field, so the
 * two dates stay in order. The hotel id sent with each notice comes from the user info cached in
 * shared preferences, which is read once in the constructor.
 */
package com.example.x.hotelmanagement.presenter;

import android.text.TextUtils;

import cn.qqtheme.framework.picker.DatePicker;
import cn.qqtheme.framework.util.ConvertUtils;

import com.example.x.hotelmanagement.R;
import com.example.x.hotelmanagement.app.BaseApplication;
import com.example.x.hotelmanagement.bean.CurrencyBean;
import com.example.x.hotelmanagement.bean.MeInfo;
import com.example.x.hotelmanagement.contract.NewNoticeContract;
import com.example.x.hotelmanagement.netutils.RetrofitHelper;
import com.example.x.hotelmanagement.utils.SharedUtils;
import com.example.x.hotelmanagement.utils.ToastUtils;
import com.example.x.hotelmanagement.view.activity.Hotel.NewNoticeActivity;
import com.google.gson.Gson;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;

public class NewNoticePresenterImp implements NewNoticeContract.NewNoticePresenter {
    private NewNoticeActivity mactivity;
    private NewNoticeContract.NewNoticeView newNoticeView;
    private SharedUtils sharedUtils= BaseApplication.sharedUtils;
    /**
     * Parsed once from the "userInfo" JSON in shared preferences. Because it is final, it keeps
     * what was stored when the presenter was built, and ReleaseNotice takes the hotel id from its
     * company.
     */
    private final MeInfo.DataBean dataBean;

    public NewNoticePresenterImp(NewNoticeActivity activity) {
        this.mactivity=activity;
        this.newNoticeView=activity;
        String userInfo = sharedUtils.getShared_info("userInfo", activity);
         dataBean = new Gson().fromJson(userInfo, MeInfo.DataBean.class);
    }

    @Override
    public void ChooseStartDate() {
        Calendar calendar = Calendar.getInstance();
        int mYear=calendar.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, so 1 is added to get the 1-based month the picker takes;
        // for example, March is read as 2 and passed as 3.
        int mMonth=calendar.get(Calendar.MONTH)+1;
        int mDay=calendar.get(Calendar.DAY_OF_MONTH);
        DatePicker picker = new DatePicker(mactivity);
        picker.setCanceledOnTouchOutside(true);
        picker.setUseWeight(true);
        picker.setTopPadding(ConvertUtils.toPx(mactivity, 10));
        picker.setRangeEnd(2111, 1, 11);
        // The range starts at today, so no earlier day can be picked.
        picker.setRangeStart(mYear, mMonth, mDay);
        picker.setSelectedItem(mYear,mMonth,mDay);
        picker.setResetWhileWheel(false);
        picker.setTextColor(mactivity.getResources().getColor(R.color.title_background));
        picker.setCancelTextColor(mactivity.getResources().getColor(R.color.title_background));
        picker.setSubmitTextColor(mactivity.getResources().getColor(R.color.title_background));
        picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
            @Override
            public void onDatePicked(String year, String month, String day) {
                newNoticeView.setStartDate(year,month,day);
                // Any end date chosen before is cleared and the hint restored, so an end date
                // earlier than the new start cannot remain on screen.
                mactivity.itemWorkDate.getEndDataView().setText("");
                mactivity.itemWorkDate.getEndDataView().setHint("请选择");
            }
        });
        picker.show();
    }

    @Override
    public void ChooseEndDate() {
        Calendar calendar = Calendar.getInstance();
        int mYear=calendar.get(Calendar.YEAR);
        int mMonth=calendar.get(Calendar.MONTH)+1;
        int mDay=calendar.get(Calendar.DAY_OF_MONTH);
        DatePicker picker = new DatePicker(mactivity);
        picker.setCanceledOnTouchOutside(true);
        picker.setUseWeight(true);
        picker.setTopPadding(ConvertUtils.toPx(mactivity, 10));
        picker.setRangeEnd(2111, 1, 11);
        picker.setRangeStart(mYear, mMonth, mDay);
        picker.setSelectedItem(mYear,mMonth,mDay);
        picker.setResetWhileWheel(false);
        picker.setTextColor(mactivity.getResources().getColor(R.color.title_background));
        picker.setCancelTextColor(mactivity.getResources().getColor(R.color.title_background));
        picker.setSubmitTextColor(mactivity.getResources().getColor(R.color.title_background));
        picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
            @Override
            public void onDatePicked(String year, String month, String day) {
                // The start date is read back from the text that setStartDate put in the field, so
                // that text must be in the yyyy-MM-dd form parsed below.
                String startDate = mactivity.itemWorkDate.getStartDataView().getText().toString();
                if (!TextUtils.isEmpty(startDate)){
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                    String startTime =startDate;
                    String endTime = year+"-"+month+"-"+day;
                    try {
                        Date beginTime = sdf.parse(startTime);
                        Date endTime2= sdf.parse(endTime);
                        // Equal dates pass, so a one-day range is allowed. For example, with a
                        // start on the 10th, picking the 9th of the same month gives an earlier
                        // time, so only the toast appears and the end field keeps its old value.
                        if (endTime2.getTime()>=beginTime.getTime()){
                            newNoticeView.setEndData(year,month,day);
                        }else{
                            ToastUtils.showShort(mactivity,"结束日期不可小于开始日期");
                        }
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }else{
                    ToastUtils.showShort(mactivity,"请先选择用工开始日期");
                }

            }
        });
        picker.show();

    }

    @Override
    public void ReleaseNotice(List<String> pidList, long startDate, long endDate, Integer peopleNum) {
        Map<String,Object> map = new HashMap<>();
        // The services go under "service", the two dates as longs under fromDateL and toDateL, and
        // the worker count under needWorkers.
        map.put("service",pidList);
        map.put("fromDateL",startDate);
        map.put("toDateL",endDate);
        map.put("needWorkers",peopleNum);
        map.put("hotelId",dataBean.getCompany().getId());
        RetrofitHelper.getInstance(mactivity).hotelReleaseNotice(map)
                .subscribe(new Subscriber<CurrencyBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Both outcomes turn off the activity's progress indicator.
                        mactivity.showProgress(false);
                        ToastUtils.showShort(mactivity,"发布失败，请检查网络后重试");
                    }

                    @Override
                    public void onNext(CurrencyBean currencyBean) {
                        mactivity.showProgress(false);

                        // The server's message is shown on every reply. The screen closes only
                        // when isSuccess is true, so a failed release leaves the form filled in
                        // for another try.
                        ToastUtils.showShort(mactivity,currencyBean.getMessage());
                        if (currencyBean.isSuccess()){
                            mactivity.finish();
                        }

                    }
                });

    }
}
