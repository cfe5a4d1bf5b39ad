/*
 * Shows one recruitment notice in detail and lets a worker sign up for it. initView reads the
 * notice and role IDs from the launching Intent, shows the loading dialog and asks the presenter
 * for the details. The presenter answers through setTalentRecruitmentDetailsData, which hides the
 * dialog and fills the views. The sign-up area opens a confirmation dialog; its agree action shows
 * the loading dialog again and calls the presenter's workerSignUp with the same notice ID. The
 * company row opens HrPresentActivity for the notice's HR company.
 */
package com.example.x.hotelmanagement.view.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.x.hotelmanagement.R;
import com.example.x.hotelmanagement.base.BaseActivity;
import com.example.x.hotelmanagement.bean.QueryNoticeDetailsInfo;
import com.example.x.hotelmanagement.contract.TalentRecruitmentDetailsContract;
import com.example.x.hotelmanagement.presenter.TalentRecruitmentDetailsPresenterImp;
import com.example.x.hotelmanagement.utils.CommonUtils;
import com.example.x.hotelmanagement.utils.GlideEngine;
import com.example.x.hotelmanagement.utils.dateUtils.DateUtils;
import com.example.x.hotelmanagement.view.activity.HrCompany.HrPresentActivity;
import com.example.x.hotelmanagement.weight.ActionAddPartnerDialog;
import com.example.x.hotelmanagement.weight.LoadingDialog;
import com.example.x.hotelmanagement.weight.foldtextview.FoldTextView;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.text.SimpleDateFormat;
import java.util.Date;

public class TalentRecruitmentDetailsActivity extends BaseActivity implements TalentRecruitmentDetailsContract.TalentRecruitmentDetailsView, View.OnClickListener {

    @BindView(R.id.button_backward)
    ImageView buttonBackward;
    @BindView(R.id.text_title)
    TextView textTitle;
    @BindView(R.id.ll_SignUp)
    RelativeLayout llSignUp;
    @BindView(R.id.text_price)
    TextView textPrice;
    @BindView(R.id.text_create_time)
    TextView textCreateTime;
    @BindView(R.id.text_sex)
    TextView textSex;
    @BindView(R.id.text_education)
    TextView textEducation;
    @BindView(R.id.text_height)
    TextView textHeight;
    @BindView(R.id.text_weight)
    TextView textWeight;
    @BindView(R.id.text_healthyCard)
    TextView textHealthyCard;
    @BindView(R.id.text_need_people)
    TextView textNeedPeople;
    @BindView(R.id.text_recruit_time)
    TextView textRecruitTime;
    @BindView(R.id.tagFlow_serviceType)
    TagFlowLayout tagFlowServiceType;
    @BindView(R.id.text_work_cotent)
    FoldTextView textWorkCotent;
    @BindView(R.id.img_company_logo)
    ImageView imgCompanyLogo;
    @BindView(R.id.text_company_name)
    TextView textCompanyName;
    @BindView(R.id.text_leader)
    TextView textLeader;
    @BindView(R.id.rl_company)
    RelativeLayout rlCompany;
    @BindView(R.id.text_is_signUp)
    TextView textIsSignUp;
    @BindView(R.id.text_signUp_Number)
    TextView textSignUpNumber;
    /**
     * Created in initView with this activity as its view. The detail query and the sign-up request
     * both go through it.
     */
    private TalentRecruitmentDetailsPresenterImp talentRecruitmentDetailsPresenterImp;
    /**
     * Taken from the Intent's "noticeId" extra and reused for both the detail request and the
     * sign-up request.
     */
    private String noticeId;
    /**
     * Created by initLoadDialog. showProgress dereferences it, so it must exist before initView
     * calls showProgress(true).
     */
    private LoadingDialog loadingDialog;
    private TagAdapter<QueryNoticeDetailsInfo.DataBean.TaskServicesBean> serviceTypeAdapter;
    private ActionAddPartnerDialog dialog;
    /**
     * Taken from the Intent's "roleId" extra. Only the value "hw" keeps the sign-up area visible.
     */
    private String roleId;

    @Override
    public int getContentViewId() {
        return R.layout.activity_talentrecruitment_details;
    }

    @Override
    public void initView() {
        // Binding has to come first, because setTitle and the visibility change below use the
        // bound view fields.
        ButterKnife.bind(this);
        setTitle();
        Intent intent = getIntent();
        noticeId = intent.getStringExtra("noticeId");
        roleId = intent.getStringExtra("roleId");
        talentRecruitmentDetailsPresenterImp = new TalentRecruitmentDetailsPresenterImp(this);
        // The dialog is built non-cancelable, so it stays up until showProgress(false) runs, which
        // setTalentRecruitmentDetailsData does first.
        showProgress(true);
        talentRecruitmentDetailsPresenterImp.obtionTalentRecruitmentDetails(noticeId);
        // equals is called directly on the extra, so the Intent must carry "roleId". Any value
        // other than "hw" hides the sign-up area.
        if (!roleId.equals("hw")) {
            llSignUp.setVisibility(View.GONE);
        }
    }

    /**
     * Sets the fixed title text and sends back-button and sign-up clicks to this activity's
     * onClick.
     */
    private void setTitle() {
        textTitle.setText("招聘详情");
        buttonBackward.setVisibility(View.VISIBLE);
        buttonBackward.setOnClickListener(this);
        llSignUp.setOnClickListener(this);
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
        loadingDialog = new LoadingDialog.Builder(this).setCancelable(false).setShowMessage(false).build();
    }

    /**
     * Showing always calls show. Hiding dismisses only while the dialog is showing, so a hide with
     * no earlier show does nothing.
     */
    public void showProgress(boolean isShow) {
        if (isShow)
            loadingDialog.show();
        else if (loadingDialog.isShowing())
            loadingDialog.dismiss();
    }

    @Override
    public void setTalentRecruitmentDetailsData(QueryNoticeDetailsInfo queryNoticeDetailsInfo) {
        // The dialog is hidden before the null check, so it also closes when the presenter passes
        // null. In that case no view is changed.
        showProgress(false);
        if (queryNoticeDetailsInfo != null) {
            QueryNoticeDetailsInfo.DataBean data = queryNoticeDetailsInfo.getData();
            // Formats the hourly pay as yuan per hour; for example, a pay of 25 is shown as
            // ¥25元/小时.
            textPrice.setText("¥" + data.getHourlyPay() + "元/小时");
            // A create time of 0 is treated as missing, and the creation-time text is left as it
            // was.
            if (queryNoticeDetailsInfo.getData().getCreateTime() != 0) {
                // Create time is in seconds. The long literal makes the product a long, so
                // 2,000,000,000 seconds becomes 2,000,000,000,000 ms with no int overflow. The
                // displayed text is DateUtils.timeDiffText between that moment and now.
                Date startDate = new Date(data.getCreateTime() * 1000l);
                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                String time = formatter.format(startDate);
                Date endDate = new Date(System.currentTimeMillis());
                String s = CommonUtils.getTime2();
                textCreateTime.setText(DateUtils.timeDiffText(startDate, endDate));
            }
            textNeedPeople.setText(data.getNeedWorkers() + "人");
            textRecruitTime.setText(data.getFromDate() + " - " + data.getToDate());
            // A null sex leaves whatever text the view already shows.
            if (data.getSex() != null) {
                textSex.setText(data.getSex());
            }

            // Maps education codes to labels. "0" shows no requirement, and "1" to "4" map to
            // junior high or below, high school, junior college and bachelor or above. Any other
            // code leaves the text unchanged.
            if (!data.getEducation().equals("0")) {
                if (data.getEducation().equals("1")) {
                    textEducation.setText("初中及以下");
                } else if (data.getEducation().equals("2")) {
                    textEducation.setText("高中");
                } else if (data.getEducation().equals("3")) {
                    textEducation.setText("大专");
                } else if (data.getEducation().equals("4")) {
                    textEducation.setText("本科及以上");
                }
            } else {
                textEducation.setText("不限");
            }

            // When isAvailable is true, the area is disabled and grayed out and shows the sign-up
            // count. Otherwise the area is enabled, and the count is hidden only when the count
            // string is exactly "0"; for example, "3" shows (3人已报名).
            if (data.isAvailable()) {//已报名
                llSignUp.setEnabled(false);
                llSignUp.setBackgroundResource(R.color.actionsheet_gray);
                textIsSignUp.setText("已报名");
                textSignUpNumber.setText("(" + data.getEnrollWorkers() + "人已报名)");
                textIsSignUp.setTextColor(getResources().getColor(R.color.alertdialog_line));
                textSignUpNumber.setTextColor(getResources().getColor(R.color.alertdialog_line));
            } else {
                llSignUp.setEnabled(true);
                textIsSignUp.setText("报名");
                if (data.getEnrollWorkers().equals("0")) {
                    textSignUpNumber.setVisibility(View.GONE);
                } else {
                    textSignUpNumber.setVisibility(View.VISIBLE);
                    textSignUpNumber.setText("(" + data.getEnrollWorkers() + "人已报名)");
                }
            }

            // Concatenating with an empty string turns each value into text whatever its type.
            textHeight.setText(data.getStature() + "");
            textWeight.setText(data.getWeight() + "");
            textHealthyCard.setText(data.getHealthcard() + "");

            // Tags are set only when there is at least one service. With none, the flow layout
            // keeps whatever adapter it already had.
            if (data.getTaskServices() != null && data.getTaskServices().size() != 0) {
                serviceTypeAdapter = new TagAdapter<QueryNoticeDetailsInfo.DataBean.TaskServicesBean>(data.getTaskServices()) {
                    @Override
                    public View getView(FlowLayout parent, int position, QueryNoticeDetailsInfo.DataBean.TaskServicesBean serviceTypeBean) {
                        // Inflated with attachToRoot false so the flow layout adds the view
                        // itself. The item layout's root must be a TextView for the cast below to
                        // work.
                        View view = LayoutInflater.from(TalentRecruitmentDetailsActivity.this).inflate(R.layout.item_servicetype, tagFlowServiceType, false);
                        TextView text = (TextView) view;
                        if (serviceTypeBean.getText() != null) {
                            text.setText(serviceTypeBean.getText());
                        }
                        return text;
                    }
                };
                tagFlowServiceType.setAdapter(serviceTypeAdapter);
            }
            textWorkCotent.setText(data.getTaskContent());

            if (!TextUtils.isEmpty(data.getHrLogo())) {
                // The logo is loaded only when its URL is non-empty; otherwise the layout's
                // default image stays.
                GlideEngine.getGlide(this).loadCircleImage(data.getHrLogo(), imgCompanyLogo, -1);
            }
            textCompanyName.setText(data.getHrCompanyName());
            textLeader.setText(data.getHrLeader() + " / " + data.getHrLeaderMobile());

            // The listener captures this call's data, so after a reload it opens the HR company of
            // the latest notice.
            rlCompany.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(TalentRecruitmentDetailsActivity.this, HrPresentActivity.class);
                    intent.putExtra("hrcompanyId", data.getHrcompanyId());
                    startActivity(intent);
                }
            });
        }

    }

    @Override
    public void onClick(View v) {
        // Only the sign-up area and the back button send clicks here; any other ID is ignored.
        switch (v.getId()) {
            case R.id.ll_SignUp:
                // A new dialog is built on each click and stored in the field so the cancel
                // callback can dismiss that same instance.
                dialog = new ActionAddPartnerDialog(this).Builder();
                dialog.setTitle("提示").setContent("是否确认报名参加，如确认则需签订相关协议，与用人单位进行合作").setAgreementName("劳务服务协议").setPromptClickListener(new ActionAddPartnerDialog.OnPromptClickListener() {
                    @Override
                    public void onCancelClickListener() {
                        dialog.Dismiss();
                    }

                    @Override
                    public void onAgreeClickListener() {
                        // Shows the loading dialog again while the presenter submits the sign-up
                        // for the current notice.
                        showProgress(true);
                        talentRecruitmentDetailsPresenterImp.workerSignUp(noticeId);
                    }

                    @Override
                    public void onSeeAgreentClickListener() {
                        Intent intent = new Intent(TalentRecruitmentDetailsActivity.this, AgreementActivity.class);
                        intent.putExtra("agreement", 4);
                        startActivity(intent);
                    }
                });
                break;
            case R.id.button_backward:
                finish();
                break;
        }
    }
}
