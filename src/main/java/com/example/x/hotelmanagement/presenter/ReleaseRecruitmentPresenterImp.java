/*
 * Backs the recruitment-posting form for an HR company. It opens the dialogs and pickers that fill
 * the form's fields, checks the people-count and date ranges, and posts the finished map. Choices
 * go back through view callbacks, and getWorkDate and buildEditDialog also read and clear the
 * activity's start and end views directly, so changing a start value clears its end value. The
 * company id added on submit comes from the profile JSON stored under userInfo, parsed once in the
 * constructor.
 */
package com.example.x.hotelmanagement.presenter;

import android.text.TextUtils;
import android.widget.TextView;

import cn.qqtheme.framework.picker.DatePicker;
import cn.qqtheme.framework.util.ConvertUtils;

import com.example.x.hotelmanagement.R;
import com.example.x.hotelmanagement.app.BaseApplication;
import com.example.x.hotelmanagement.bean.CurrencyBean;
import com.example.x.hotelmanagement.bean.MeInfo;
import com.example.x.hotelmanagement.contract.ReleaseRecruitmentContract;
import com.example.x.hotelmanagement.netutils.RetrofitHelper;
import com.example.x.hotelmanagement.utils.SharedUtils;
import com.example.x.hotelmanagement.utils.ToastUtils;
import com.example.x.hotelmanagement.view.activity.HrCompany.ReleaseRecruitmentActivity;
import com.example.x.hotelmanagement.weight.ActionEditDialog;
import com.example.x.hotelmanagement.weight.ActionSheetDialog;
import com.google.gson.Gson;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Map;

import rx.Subscriber;

public class ReleaseRecruitmentPresenterImp implements ReleaseRecruitmentContract.ReleaseRecruitmentPresenter {
    private SharedUtils sharedUtils = BaseApplication.sharedUtils;
    private ReleaseRecruitmentContract.ReleaseRecruitmentView   releaseRecruitmentView;
    private ReleaseRecruitmentActivity mActivity;
    /**
     * Profile parsed from the userInfo preference; releaseRecruitment reads its company id, so the
     * profile must be saved before this screen opens.
     */
    private final MeInfo.DataBean dataBean;
    /**
     * Values for getWorkDate's dateRange; only WORKSTART is compared, so any other value is
     * handled as the end date.
     */
    private static final int WORKSTART = 0;
    private static final int WORKEND = 1;
    public ReleaseRecruitmentPresenterImp(ReleaseRecruitmentActivity mActivity) {
        this.mActivity = mActivity;
        this.releaseRecruitmentView = mActivity;
        String userInfo = sharedUtils.getShared_info("userInfo", mActivity);
        dataBean = new Gson().fromJson(userInfo, MeInfo.DataBean.class);
    }
    //显示设置订单的人数
    @Override
    public void buildEditDialog(String textTitle, String textHintMessage,final TextView startTextView,final TextView endTextView,final int actionRange) {
        TextView textView;
        // actionRange 0 edits the start view and any other value the end view; the dialog opens
        // prefilled with that view's current text.
        if (actionRange==0){
            textView=startTextView;
        }else {
            textView=endTextView;
        }
        new ActionEditDialog(mActivity).builder()
                .setTitle(textTitle)
                .setHint(textHintMessage)
                .setPhoneNum(true)
                .setContent(textView.getText().toString())
                .submitClickListener(new ActionEditDialog.OnSubmitClickListener() {
                    @Override
                    public void onSubmitClikcListener(String s) {
                        try {
                        // Input must parse to a number above zero; text that is not a number, or
                        // too large for an int, is caught below and shown as the invalid-amount
                        // toast.
                        if (Integer.parseInt(s)>0){
                            if (actionRange==0){
                                startTextView.setText(s);
                                //当开始人数发生改变的时候 结束人数要清空
                                if (endTextView!=null){
                                    endTextView.setText("");
                                    endTextView.setHint("请输入");
                                }
                            }else {//保证结束人数大于起始人数
                                // The end must be strictly greater: with start 5, entering 5 is
                                // refused with a toast and 6 is accepted. If the start view is
                                // still empty, parsing it throws and the invalid-amount toast
                                // appears instead.
                                int startpeople = Integer.parseInt(startTextView.getText().toString().trim());
                                int endpeople = Integer.parseInt(s);
                                if (endpeople > startpeople) {
                                    endTextView.setText(s);
                                }else {
                                    ToastUtils.showShort(mActivity, "开始额度不可小于结束额度");
                                }
                            }
                        }else {
                            ToastUtils.showShort(mActivity, "输入额度不能小于等于0");
                        }
                        } catch (NumberFormatException e) {
                            ToastUtils.showShort(mActivity, "请输入有效的开始和结束额度");
                        }
                    }
                });
    }
    //获取时间
    @Override
    public void getWorkDate(final int dateRange) {
        Calendar c = Calendar.getInstance();
        final int mYear = c.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, so one is added to match the picker's 1-based months;
        // today is both the earliest selectable day and the preselected one.
        final int mMonth = c.get(Calendar.MONTH) + 1;
        final int mDay = c.get(Calendar.DAY_OF_MONTH);

        DatePicker picker = new DatePicker(mActivity);
        picker.setCanceledOnTouchOutside(true);
        picker.setUseWeight(true);
        picker.setTopPadding(ConvertUtils.toPx(mActivity, 10.0F));
        // The latest selectable day is fixed; only the start of the range follows the current
        // date.
        picker.setRangeEnd(2111, 1, 11);
        picker.setRangeStart(mYear, mMonth, mDay);
        picker.setSelectedItem(mYear, mMonth, mDay);
        picker.setResetWhileWheel(false);
        int height = mActivity.getResources().getDimensionPixelOffset(R.dimen.y500);
        picker.setHeight(height);
        picker.setTextColor(mActivity.getResources().getColor(R.color.title_background));
        picker.setCancelTextColor(mActivity.getResources().getColor(R.color.title_background));
        picker.setSubmitTextColor(mActivity.getResources().getColor(R.color.title_background));
        picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
            @Override
            public void onDatePicked(String year, String month, String day) {
                // Choosing a start date shows it and clears the end view, so an end date picked
                // earlier is not kept against the new start.
                if (dateRange==WORKSTART){
                    releaseRecruitmentView.showEffectiveStartDate(year, month, day);
                    mActivity.itemEffectiveDate.getEndDataView().setText("");
                    mActivity.itemEffectiveDate.getEndDataView().setHint("请选择");
                }else {//保证结束日期大于起始日期
                    // The end is checked against the start view's text, parsed with the same
                    // yyyy-MM-dd pattern; if that text does not match, the ParseException is only
                    // printed and neither the date nor a toast appears.
                    String startDate = mActivity.itemEffectiveDate.getStartDataView().getText().toString();
                    if (!TextUtils.isEmpty(startDate)) {
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                        String startTime = startDate;
                        String endTime = year + "-" + month + "-" + day;
                        Date beginTime;
                        try {
                            beginTime = sdf.parse(startTime);
                            Date endTime1 = sdf.parse(endTime);
                            long diff = endTime1.getTime() - beginTime.getTime();
                            // A difference of 0 accepts an end equal to the start and only an
                            // earlier end is refused, unlike people counts, which must rise
                            // strictly.
                            if (diff >= 0) {
                                releaseRecruitmentView.showEffectiveEndDate(year, month, day);
                            } else {
                                ToastUtils.showShort(mActivity, "结束日期不可小于开始日期");
                            }
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    }else {
                        ToastUtils.showShort(mActivity, "请先选择任务开始日期");
                    }
                }
            }
        });
        picker.show();

    }
    //获取性别
    @Override
    public void getActionSheetSex() {
        new ActionSheetDialog(mActivity).builder()
                .addSheetItem("男", ActionSheetDialog.SheetItemColor.Green,
                        new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                // Each option passes a code for the data and a label for display:
                                // MALE, FEMALE and UNKNOW stand for male, female and no
                                // preference.
                                releaseRecruitmentView.setActionSex("MALE", "男");

                            }
                        }).addSheetItem("女", ActionSheetDialog.SheetItemColor.Green,
                new ActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        releaseRecruitmentView.setActionSex("FEMALE", "女");
                    }
                })
                .addSheetItem("不限", ActionSheetDialog.SheetItemColor.Green,
                        new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                releaseRecruitmentView.setActionSex("UNKNOW", "不限");
                            }
                        }).show();
    }
    //获取学历
    @Override
    public void getActionSheetEducation() {
        new ActionSheetDialog(mActivity).builder()
                .addSheetItem("本科及以上", ActionSheetDialog.SheetItemColor.Green,
                        new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                // Education codes run from 4 for bachelor or higher down to 1 for
                                // junior school or lower, with 0 for no requirement.
                                releaseRecruitmentView.setActionEducation(4,"本科及以上");

                            }
                        }).addSheetItem("大专", ActionSheetDialog.SheetItemColor.Green,
                new ActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        releaseRecruitmentView.setActionEducation(3,"大专");
                    }
                }).addSheetItem("高中", ActionSheetDialog.SheetItemColor.Green,
                new ActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        releaseRecruitmentView.setActionEducation(2,"高中");
                    }
                })
                .addSheetItem("初中及以下", ActionSheetDialog.SheetItemColor.Green,
                        new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                releaseRecruitmentView.setActionEducation(1,"初中及以下");
                            }
                        })
                .addSheetItem("不限", ActionSheetDialog.SheetItemColor.Green,
                        new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                releaseRecruitmentView.setActionEducation(0,"不限");
                            }
                        })
                .show();
    }
    //是否需要健康证
    @Override
    public void getHealthyCard() {
        new ActionSheetDialog(mActivity).builder()
                .addSheetItem("需要", ActionSheetDialog.SheetItemColor.Green,
                        new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                // Code 0 means a health certificate is required and 1 means it is
                                // not.
                                releaseRecruitmentView.setActionHealthyCard(0, "需要");

                            }
                        }).addSheetItem("不需要", ActionSheetDialog.SheetItemColor.Green,
                new ActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        releaseRecruitmentView.setActionHealthyCard(1,"不需要");
                    }
                }).show();
    }
    //发布招聘内容
    @Override
    public void releaseRecruitment(Map<String, Object> map) {
        // A null map is ignored without feedback. Otherwise hrCompanyId is written into the
        // caller's own map, so submitting the same map again just overwrites it.
        if (map!=null){
            map.put("hrCompanyId",dataBean.getCompany().getId());
            RetrofitHelper.getInstance(mActivity).hrCompanyReleaseRecruitment(map).subscribe(new Subscriber<CurrencyBean>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {
                    // A network error shows a retry toast and leaves the form open.
                    mActivity.showProgress(false);
                    ToastUtils.showShort(mActivity, "提交失败，请重试");
                }

                @Override
                public void onNext(CurrencyBean currencyBean) {
                    // The server message is shown in both outcomes; only a successful response
                    // closes the activity, so after a refusal the form stays filled for another
                    // try.
                    mActivity.showProgress(false);
                    ToastUtils.showShort(mActivity,currencyBean.getMessage());
                    if (currencyBean.isSuccess()){
                        //如果提交成功就销毁
                        mActivity.finish();
                    }
                }
            });
        }

    }
}
