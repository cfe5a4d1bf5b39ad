/*
 * Backs the task-release screen. The constructor reads the logged-in profile from "userInfo" once,
 * and its company id is used both to fetch the hotel's service types for the spinner and as the
 * hotel id of a released task. The date, time and settlement-cycle pickers and the amount dialog
 * check the user's choice and pass accepted values to the view. End checks read the start text
 * straight from the activity's itemWorkDate and itemWorkTime views, and picking a start clears the
 * end, so every end is checked against the current start. releaseDemand posts the task and closes
 * the screen on success.
 */
package com.example.x.hotelmanagement.presenter;

import android.text.TextUtils;
import android.widget.TextView;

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
import com.example.x.hotelmanagement.contract.NewDemandContract;
import com.example.x.hotelmanagement.netutils.RetrofitHelper;
import com.example.x.hotelmanagement.utils.SharedUtils;
import com.example.x.hotelmanagement.utils.ToastUtils;
import com.example.x.hotelmanagement.view.activity.Hotel.releasenotice.NewDemandActivity;
import com.example.x.hotelmanagement.weight.ActionEditDialog;
import com.google.gson.Gson;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import rx.Subscriber;

/**
 * 发布任务
 */

public class NewDemandPresenterImp implements NewDemandContract.NewDemandPresenter {

    private static final String TAG = "HotelNewLyWorkPresenter";
    private SharedUtils sharedUtils = BaseApplication.sharedUtils;

    private NewDemandContract.NewDemandView newDemandView;
    private NewDemandActivity mActivity;
    /**
     * Parsed once at construction, so a profile saved afterwards is not seen by this instance.
     */
    private final MeInfo.DataBean dataBean;

    /**
     * Passed in as dateRange or timeRange. Any value other than WORKSTART is handled as the end.
     */
    private static final int WORKSTART = 0;//开始
    private static final int WORKEND = 1;//结束

    public NewDemandPresenterImp(NewDemandActivity activity) {
        mActivity = activity;
        newDemandView = activity;

        String userInfo = sharedUtils.getShared_info("userInfo", mActivity);
        dataBean = new Gson().fromJson(userInfo, MeInfo.DataBean.class);
    }

    /*************************************    数据获取方法    *************************************************/
    @Override
    public void getLocalStoreageInfo() {
        // Uses the company id of the stored profile. On failure only a toast is shown and the
        // spinner stays unfilled.
        RetrofitHelper.getInstance(mActivity).QueryHotelInformation(dataBean.getCompany().getId())
                .subscribe(new Subscriber<QueryHotelInformation>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showShort(mActivity, "获取酒店信息失败");
                    }

                    @Override
                    public void onNext(QueryHotelInformation hotelInformation) {
                        // Only the hotel's service types are passed on to the view.
                        newDemandView.initSpinnerData(hotelInformation.getData().getServiceType());
                    }
                });
    }

    /***************************************    支持方法    ***************************************************/
    @Override
    public void setWorkDate(final int dateRange) {
        Calendar calendar = Calendar.getInstance();
        int mYear = calendar.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0 while the picker takes 1 to 12, so January becomes 0 + 1 =
        // 1.
        int mMonth = calendar.get(Calendar.MONTH) + 1;
        int mDay = calendar.get(Calendar.DAY_OF_MONTH);

        DatePicker picker = new DatePicker(mActivity);
        picker.setCanceledOnTouchOutside(true);
        picker.setUseWeight(true);
        picker.setTopPadding(ConvertUtils.toPx(mActivity, 10));
        picker.setRangeEnd(2111, 1, 11);
        // The range starts today, so past dates cannot be picked. The upper bound is a fixed year.
        picker.setRangeStart(mYear, mMonth, mDay);
        picker.setSelectedItem(mYear, mMonth, mDay);
        picker.setResetWhileWheel(false);

        picker.setTextColor(mActivity.getResources().getColor(R.color.title_background));
        picker.setCancelTextColor(mActivity.getResources().getColor(R.color.title_background));
        picker.setSubmitTextColor(mActivity.getResources().getColor(R.color.title_background));
        picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
            @Override
            public void onDatePicked(String year, String month, String day) {

                // A new start date clears the end date, so an end picked earlier cannot remain
                // before the new start.
                if (dateRange == WORKSTART) {//开始日期
                    newDemandView.showWorkStartDate(year, month, day);

                    //重新选择开始日期后清空结束日期
                    mActivity.itemWorkDate.getEndDataView().setText("");
                    mActivity.itemWorkDate.getEndDataView().setHint("请选择");
                } else {//结束日期
                    // The start text is parsed as yyyy-MM-dd, so the start view must hold that
                    // form. A parse failure only prints the stack trace and leaves the end unset.
                    String startDate = mActivity.itemWorkDate.getStartDataView().getText().toString();

                    if (!TextUtils.isEmpty(startDate)) {//开始日期不空
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

                        String begin_time = startDate;
                        String end_time = year + "-" + month + "-" + day;

                        try {
                            Date beginTime = sdf.parse(begin_time);
                            Date endTime = sdf.parse(end_time);

                            // Uses >=, so an end on the same day as the start is accepted.
                            if (endTime.getTime() >= beginTime.getTime()) {
                                newDemandView.showWorkEndDate(year, month, day);
                            } else {
                                ToastUtils.showShort(mActivity, "结束日期不可小于开始日期");
                            }
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    } else {
                        //开始日期空
                        ToastUtils.showShort(mActivity, "请先选择任务开始日期");
                    }
                }
            }
        });

        picker.show();
    }

    @Override
    public void setWorkTime(final int timeRange) {
        TimePicker picker = new TimePicker(mActivity, TimePicker.HOUR_24);
        picker.setUseWeight(false);
        picker.setCycleDisable(true);//禁用循环
        picker.setRangeStart(0, 0);//00:00
        picker.setRangeEnd(23, 59);//23:59

        // The wheels open on the current hour and minute.
        int currentHour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        int currentMinute = Calendar.getInstance().get(Calendar.MINUTE);
        picker.setSelectedItem(currentHour, currentMinute);
        picker.setTopLineVisible(false);
        picker.setTextPadding(ConvertUtils.toPx(mActivity, 15));

        picker.setTextColor(mActivity.getResources().getColor(R.color.title_background));
        picker.setCancelTextColor(mActivity.getResources().getColor(R.color.title_background));
        picker.setSubmitTextColor(mActivity.getResources().getColor(R.color.title_background));
        picker.setOnTimePickListener(new TimePicker.OnTimePickListener() {
            @Override
            public void onTimePicked(String hour, String minute) {

                if (timeRange == WORKSTART) {//开始时间
                    newDemandView.showWorkStartTime(hour, minute);

                    //重新选择开始时间后清空结束时间
                    mActivity.itemWorkTime.getEndDataView().setText("");
                    mActivity.itemWorkTime.getEndDataView().setHint("请选择");
                } else {//结束时间
                    String startDate = mActivity.itemWorkTime.getStartDataView().getText().toString();

                    if (!TextUtils.isEmpty(startDate)) {//开始时间不空
                        // A fixed day is put in front of both times, so only the HH:mm parts
                        // differ. The start view must therefore hold hour:minute text.
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日 HH:mm");

                        String startTime = "1970年1月1日 " + startDate;
                        String endTime = "1970年1月1日 " + hour + ":" + minute;

                        try {
                            Date beginTime = sdf.parse(startTime);
                            Date endDate = sdf.parse(endTime);

                            // The end must be strictly later than the start. For example, a start
                            // of 09:00 and an end of 09:30 give 30 minutes and are accepted, while
                            // 09:00 to 09:00 gives 0 and is rejected. An overnight span such as
                            // 22:00 to 02:00 is negative and is also rejected.
                            if (endDate.getTime() - beginTime.getTime() > 0) {
                                newDemandView.showWorkEndTime(hour, minute);
                            } else {
                                ToastUtils.showShort(mActivity, "结束时间不可小于或等于开始时间");
                            }
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    } else {
                        //开始时间空
                        ToastUtils.showShort(mActivity, "请先选择任务开始时间");
                    }
                }

            }
        });

        picker.show();
    }

    /**
     * @param textTitle   标题
     * @param hint        输入框hint提示
     * @param textView    文本显示控件
     */
    @Override
    public void showDialog(String textTitle, String hint, final TextView textView) {
        new ActionEditDialog(mActivity)
                .builder()
                .setTitle(textTitle).setHint(hint).setPhoneNum(true)
                .setContent(textView.getText().toString())
                .submitClickListener(new ActionEditDialog.OnSubmitClickListener() {
                    @Override
                    public void onSubmitClikcListener(String content) {
                        // Empty, non-numeric, decimal or out-of-int-range input falls back to 0
                        // and is rejected, so only positive integers pass. The raw text is stored,
                        // so "007" stays as typed while "0" is refused.
                        int amount;
                        try {
                            amount = Integer.parseInt(content);
                        } catch (NumberFormatException e) {
                            amount = 0;
                        }
                        if (amount > 0) {
                            textView.setText(content);
                        } else {
                            //输入额度不能小于等于0金额
                            ToastUtils.showShort(mActivity, "输入额度不能小于等于0");
                        }
                    }
                });
    }

    @Override
    public void setSettlementCycle(ArrayList<String> oneList, ArrayList<String> twoList, final int roleRange) {

        // Both wheels start at index 0. Only the two selected indexes go to the view, which maps
        // them back to the lists.
        DoublePicker picker = new DoublePicker(mActivity, oneList, twoList);
        picker.setDividerVisible(true);//显示 分割线（实际上是2个TextView）
        picker.setCycleDisable(true);//禁用循环
        picker.setSelectedIndex(0, 0);//给定初始选中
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
                // roleRange 0 sets the HR company cycle, and any other value sets the hourly
                // worker cycle.
                if (roleRange == 0) {//人才公司
                    newDemandView.selectHrCompanySettlementCycle(selectedFirstIndex, selectedSecondIndex);
                } else {//小时工
                    newDemandView.selectWorkerSettlementCycle(selectedFirstIndex, selectedSecondIndex);
                }
            }
        });

        picker.show();
    }

    @Override
    public void releaseDemand(Service_ReleaseTask releaseTask) {
        // Any hotel id already set on the task is replaced by the company id from the stored
        // profile.
        releaseTask.setHotelId(dataBean.getCompany().getId());

        RetrofitHelper.getInstance(mActivity).hotelReleaseDemand(releaseTask).subscribe(new Subscriber<CurrencyBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // The progress indicator is turned off here and in onNext; it is not turned on in
                // this method.
                mActivity.showProgress(false);
                ToastUtils.showShort(mActivity, "发布失败，请检查网络");
            }

            @Override
            public void onNext(CurrencyBean currencyBean) {
                mActivity.showProgress(false);
                // The server message is shown whatever the result. Only on success is the dialog
                // dismissed and the screen closed.
                ToastUtils.showShort(mActivity, currencyBean.getMessage());
                if (currencyBean.isSuccess()) {
                    mActivity.dialog.Dismiss();
                    mActivity.finish();
                }
            }
        });
    }

}
