/*
 * Shows one sign-up record passed in through the starting intent and lets the user open the notice
 * it belongs to. initView binds the views, sets up the title bar, reads the serialized result bean
 * stored under "details" and the role string stored under "roleId", and hands the bean to
 * setSignUpDetails. That method fills in the time slot, the company or service area, the head
 * count, the pay and a two-step timeline. The timeline texts depend on the bean's type (1 to 4)
 * and status (0 to 2). It also installs the click handler on the company-details row, which picks
 * the target screen from the saved role and the type.
 */
package com.example.x.hotelmanagement.view.activity.Hourlywork;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.x.hotelmanagement.R;
import com.example.x.hotelmanagement.base.BaseActivity;
import com.example.x.hotelmanagement.bean.WorkerSignUpManageInfo;
import com.example.x.hotelmanagement.view.activity.HrCompany.HrTaskDetails;
import com.example.x.hotelmanagement.view.activity.TalentRecruitmentDetailsActivity;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * The lifecycle hooks come from BaseActivity. Only getContentViewId and initView do work here; the
 * other overrides are empty.
 */
public class HourlyWorkerSignUpDetailsActivity extends BaseActivity {

    @BindView(R.id.button_backward)
    ImageView buttonBackward;
    @BindView(R.id.text_title)
    TextView textTitle;
    @BindView(R.id.text_service)
    TextView textService;
    @BindView(R.id.text_time_slot)
    TextView textTimeSlot;
    @BindView(R.id.text_company_name)
    TextView textCompanyName;
    @BindView(R.id.text_create_time)
    TextView textCreateTime;
    @BindView(R.id.rl_company)
    RelativeLayout rlCompany;
    @BindView(R.id.tagFlow_serviceType)
    TagFlowLayout tagFlowServiceType;
    @BindView(R.id.ll_service)
    LinearLayout llService;
    @BindView(R.id.text_need_people)
    TextView textNeedPeople;
    @BindView(R.id.text_money)
    TextView textMoney;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.img_1)
    ImageView img1;
    @BindView(R.id.img_2)
    ImageView img2;
    @BindView(R.id.text_2)
    TextView text2;
    @BindView(R.id.text_time_1)
    TextView textTime1;
    @BindView(R.id.text_content_1)
    TextView textContent1;
    @BindView(R.id.ll_content_1)
    LinearLayout llContent1;
    @BindView(R.id.text_time_2)
    TextView textTime2;
    @BindView(R.id.text_content_2)
    TextView textContent2;
    @BindView(R.id.ll_content_2)
    LinearLayout llContent2;
    @BindView(R.id.rl_company_details)
    RelativeLayout rlCompanyDetails;
    /**
     * Created only for type 4 records, where the service tags replace the company row; it stays
     * null otherwise.
     */
    private TagAdapter<WorkerSignUpManageInfo.DataBean.ResultBean.ServiceBean> serviceTypeAdapter;
    private WorkerSignUpManageInfo.DataBean.ResultBean resuletBean;
    /**
     * Role string from the intent, compared against "hw" and "hr". It must be present, because
     * setSignUpDetails and the click handler call equals on it and a missing extra would throw.
     */
    private String roleId;

    @Override
    public int getContentViewId() {
        return R.layout.activity_hourlyworker_signup_details;
    }

    @Override
    public void initView() {
        // Binding must come before setTitle and setSignUpDetails, since both write to the bound
        // view fields.
        ButterKnife.bind(this);
        setTitle();
        Intent intent = getIntent();
        // The "details" extra must hold this bean type. A missing extra gives null, and
        // setSignUpDetails would fail on its first getter call.
        resuletBean = (WorkerSignUpManageInfo.DataBean.ResultBean) intent.getSerializableExtra("details");
        roleId = intent.getStringExtra("roleId");
        setSignUpDetails(resuletBean);
    }

    private void setTitle() {
        textTitle.setText("报名详情");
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

    }

    /**
     * Each field is written only when its source value is non-empty, so an empty or null value
     * leaves the layout's default text in place.
     */
    private void setSignUpDetails(WorkerSignUpManageInfo.DataBean.ResultBean resultBean) {
        if (!TextUtils.isEmpty(resultBean.getFromDate())) {
            textTimeSlot.setText(resultBean.getFromDate() + " - " + resultBean.getToDate());
        }
        // Types 1, 2 and 3 show the company row and hide the service tags. Types 1 and 2 use the
        // hotel name and type 3 uses the HR company name. Type 1 is tested by its own if, so for a
        // type 1 record the chain that starts at type 2 still runs but matches nothing.
        if (resultBean.getType() == 1) {
            rlCompany.setVisibility(View.VISIBLE);
            llService.setVisibility(View.GONE);
            textCompanyName.setText(resultBean.getHotelName());
            textService.setText(resultBean.getTaskTypeText());
        }
        if (resultBean.getType() == 2) {
            rlCompany.setVisibility(View.VISIBLE);
            llService.setVisibility(View.GONE);
            textCompanyName.setText(resultBean.getHotelName());
            textService.setText(resultBean.getTaskTypeText());
        }
        else if (resultBean.getType() == 3) {
            rlCompany.setVisibility(View.VISIBLE);
            llService.setVisibility(View.GONE);
            textCompanyName.setText(resultBean.getHrComapnyName());
            textService.setText(resultBean.getTaskTypeText());
        }
        else if (resultBean.getType() == 4) {
            rlCompany.setVisibility(View.GONE);
            llService.setVisibility(View.VISIBLE);
            textService.setText(resultBean.getHrComapnyName());
            // Each tag is a fresh TextView inflated from the item layout without being attached;
            // the flow layout places it. A tag whose text is null keeps the item layout's default
            // text.
            serviceTypeAdapter = new TagAdapter<WorkerSignUpManageInfo.DataBean.ResultBean.ServiceBean>(resultBean.getService()) {
                @Override
                public View getView(FlowLayout parent, int position, WorkerSignUpManageInfo.DataBean.ResultBean.ServiceBean serviceTypeBean) {
                    TextView view = (TextView) LayoutInflater.from(HourlyWorkerSignUpDetailsActivity.this).inflate(R.layout.item_servicetype, tagFlowServiceType, false);
                    if (serviceTypeBean.getText() != null) {
                        view.setText(serviceTypeBean.getText());
                    }
                    return view;
                }
            };
            tagFlowServiceType.setAdapter(serviceTypeAdapter);
        }
        if (!TextUtils.isEmpty(resultBean.getNeedWorkers())) {
            // Appends the people unit to the count, e.g. "5" shows as "5人".
            textNeedPeople.setText(resultBean.getNeedWorkers() + "人");
        }
        if (!TextUtils.isEmpty(resultBean.getHourlyPay())) {
            // Prefixes the pay with the yuan sign, e.g. "20" shows as "¥20".
            textMoney.setText("¥" + resultBean.getHourlyPay());
        }
        // Sets the enroll step's time and, for types 2, 3 and 4, its waiting text. The status
        // blocks below may overwrite that text.
        if (!TextUtils.isEmpty(resultBean.getEnrollTime())) {
            textTime2.setText(resultBean.getEnrollTime());
            if (resultBean.getType() == 4 || resultBean.getType() == 3) {
                textContent2.setText("已报名，请等待人力公司录用");
            } else if (resultBean.getType() == 2) {
                textContent2.setText("已报名，请等待用人单位录用");
            }
        }
        // Status 0 writes the handle time but, unlike statuses 1 and 2, does not make llContent1
        // visible. The texts are set in order, so the hr-specific line survives only for types
        // other than 2, 3 and 4, because those branches replace it.
        if (resultBean.getStatus() == 0) {
            textTime1.setText(resultBean.getHandleTime());
            if (roleId.equals("hr")) {
                textContent2.setText("已报名，请等待用人单位同意");
            }
            if (resultBean.getType() == 4 || resultBean.getType() == 3) {
                textContent2.setText("已报名，请等待人力公司同意");
                textContent1.setText("人力公司同意了你的报名，请及时查看当前任务");
            } else if (resultBean.getType() == 2) {
                textContent2.setText("已报名，请等待用人单位同意");
                textContent1.setText("用人单位同意了你的报名，请尽快联系用人单位");
            }
        }
        // Status 1 reveals llContent1 and marks the step as agreed with the check icon. It uses
        // one pair of messages for types 3 and 4 and another for types 1 and 2.
        if (resultBean.getStatus() == 1) {
            textTime1.setText(resultBean.getHandleTime());
            llContent1.setVisibility(View.VISIBLE);
            img2.setImageResource(R.mipmap.icon_signup_green_dui);
            text2.setText("已同意");
            text2.setTextColor(getResources().getColor(R.color.text_black));
            if (resultBean.getType() == 4 || resultBean.getType() == 3) {
                textContent2.setText("已报名，请等待人力公司同意");
                textContent1.setText("人力公司同意了你的报名，请及时查看当前任务");
            } else if (resultBean.getType() == 2 || resultBean.getType() == 1) {
                textContent2.setText("已报名，请等待用人单位同意");
                textContent1.setText("用人单位同意了你的报名，请尽快联系用人单位");
            }
        }
        // Status 2 mirrors status 1 but uses the cross icon and the refusal messages. A status
        // outside 0 to 2 changes nothing beyond the enroll-time step.
        if (resultBean.getStatus() == 2) {
            textTime1.setText(resultBean.getHandleTime());
            llContent1.setVisibility(View.VISIBLE);
            img2.setImageResource(R.mipmap.icon_signup_green_x);
            text2.setText("被拒绝");
            text2.setTextColor(getResources().getColor(R.color.text_black));
            if (resultBean.getType() == 4 || resultBean.getType() == 3) {
                textContent2.setText("已报名，请等待人力公司同意");
                textContent1.setText("人力公司拒绝了你的报名");
            } else if (resultBean.getType() == 2 || resultBean.getType() == 1) {
                textContent2.setText("已报名，请等待用人单位同意");
                textContent1.setText("用人单位拒绝了你的报名");
            }
        }
        // The handler reads roleId and the record at click time, and a role other than "hw" or
        // "hr" does nothing. Records of any type except 4 open a task-details screen, with the
        // notice id under "messageId" and the type under "NOTICEHOME".
        rlCompanyDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Worker role: HwTaskDetails for types other than 4, otherwise the recruitment
                // details screen with roleId "hw". The HR branch below splits the same way but
                // uses HrTaskDetails.
                if (roleId.equals("hw")) {
                    if (resultBean.getType() != 4) {
                        Intent intent = new Intent(HourlyWorkerSignUpDetailsActivity.this, HwTaskDetails.class);
                        intent.putExtra("messageId", resultBean.getNoticeId());
                        intent.putExtra("NOTICEHOME", resultBean.getType());
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(HourlyWorkerSignUpDetailsActivity.this, TalentRecruitmentDetailsActivity.class);
                        intent.putExtra("noticeId", resultBean.getNoticeId());
                        intent.putExtra("roleId", "hw");
                        startActivity(intent);
                    }

                } else if (roleId.equals("hr")) {
                    if (resultBean.getType() != 4) {
                        Intent intent = new Intent(HourlyWorkerSignUpDetailsActivity.this, HrTaskDetails.class);
                        intent.putExtra("messageId", resultBean.getNoticeId());
                        intent.putExtra("NOTICEHOME", resultBean.getType());
                        startActivity(intent);
                    } else {
                        // Type 4 opens the recruitment details screen and sends "noticeId" plus
                        // roleId "hr".
                        Intent intent = new Intent(HourlyWorkerSignUpDetailsActivity.this, TalentRecruitmentDetailsActivity.class);
                        intent.putExtra("noticeId", resultBean.getNoticeId());
                        intent.putExtra("roleId", "hr");
                        startActivity(intent);
                    }
                }
            }
        });
    }
}
