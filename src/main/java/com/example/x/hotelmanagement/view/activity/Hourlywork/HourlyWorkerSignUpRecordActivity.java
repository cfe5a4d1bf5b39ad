/*
 * Runs the sign-up record screen: a title bar, four tab headers and a container whose fragment is
 * swapped through the presenter. initView binds the views, creates the presenter with this
 * activity as its view, and then initTab loads the "tabAll" fragment and wires up the tab clicks.
 * A click resets every tab header and then asks the presenter for the matching list. Each of the
 * four Notice*View overrides highlights one header and requests the fragment for its tag.
 */
package com.example.x.hotelmanagement.view.activity.Hourlywork;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.x.hotelmanagement.R;
import com.example.x.hotelmanagement.base.BaseActivity;
import com.example.x.hotelmanagement.contract.HourlyWorkerSignUpRecordContract;
import com.example.x.hotelmanagement.presenter.HourlyWorkerSignUpRecordPreseneterImp;

/**
 * 小时工报名记录
 */
public class HourlyWorkerSignUpRecordActivity extends BaseActivity implements HourlyWorkerSignUpRecordContract.HourlyWorkerSignUpRecordView, View.OnClickListener {

    @BindView(R.id.button_backward)
    ImageView buttonBackward;
    @BindView(R.id.text_title)
    TextView textTitle;
    @BindView(R.id.tv_all)
    TextView tvAll;
    @BindView(R.id.tv_all_tab)
    TextView tvAllTab;
    @BindView(R.id.ll_all)
    RelativeLayout llAll;
    @BindView(R.id.tv_SignUp_Notice)
    TextView tvSignUpNotice;
    @BindView(R.id.tv_SignUp_Notice_tab)
    TextView tvSignUpNoticeTab;
    @BindView(R.id.ll_SignUp_Notice)
    RelativeLayout llSignUpNotice;
    @BindView(R.id.tv_agree_Notice)
    TextView tvAgreeNotice;
    @BindView(R.id.tv_agree_Notice_tab)
    TextView tvAgreeNoticeTab;
    @BindView(R.id.ll_agree_Notice)
    RelativeLayout llAgreeNotice;
    @BindView(R.id.tv_refuse_Notice)
    TextView tvRefuseNotice;
    @BindView(R.id.tv_refuse_Notice_tab)
    TextView tvRefuseNoticeTab;
    @BindView(R.id.ll_refuse_Notice)
    RelativeLayout llRefuseNotice;
    @BindView(R.id.hotel_fgt_contains)
    FrameLayout hotelFgtContains;
    /**
     * Created in initView with this activity as its view. Every tab click and callback goes
     * through it, so it must exist before initTab runs.
     */
    private HourlyWorkerSignUpRecordPreseneterImp hourlyWorkerSignUpRecordPreseneterImp;

    @Override
    public int getContentViewId() {
        return R.layout.activity_hourlyworker_signup_record;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        setTitle();
        hourlyWorkerSignUpRecordPreseneterImp = new HourlyWorkerSignUpRecordPreseneterImp(this);
        initTab();
    }


    /**
     * Shows the back button, which only closes this activity, and sets the header title.
     */
    private void setTitle() {
        buttonBackward.setVisibility(View.VISIBLE);
        textTitle.setText("报名记录");
        buttonBackward.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initTab(){
        // Requests the "tabAll" fragment directly before calling showAllNotice, so the container
        // has content on first display.
        hourlyWorkerSignUpRecordPreseneterImp.switchFragment(R.id.hotel_fgt_contains, "tabAll");
        hourlyWorkerSignUpRecordPreseneterImp.showAllNotice();

        // All four headers share this activity's onClick, which tells them apart by view id.
        llAll.setOnClickListener(this);
        llSignUpNotice.setOnClickListener(this);
        llAgreeNotice.setOnClickListener(this);
        llRefuseNotice.setOnClickListener(this);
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
     * Each of these callbacks gives one header the title colour, shows its indicator view, and
     * asks the presenter to switch the container to the fragment tagged "tabAll", "tabAlready",
     * "tabAgree" or "tabRefuse".
     */
    @Override
    public void NoticeAllView() {
        tvAll.setTextColor(getResources().getColor(R.color.title_background));
        tvAllTab.setVisibility(View.VISIBLE);
        hourlyWorkerSignUpRecordPreseneterImp.switchFragment(R.id.hotel_fgt_contains, "tabAll");
    }

    @Override
    public void NoticeSignUpView() {
        tvSignUpNotice.setTextColor(getResources().getColor(R.color.title_background));
        tvSignUpNoticeTab.setVisibility(View.VISIBLE);
        hourlyWorkerSignUpRecordPreseneterImp.switchFragment(R.id.hotel_fgt_contains, "tabAlready");
    }

    @Override
    public void NoticeAgreeView() {
        tvAgreeNotice.setTextColor(getResources().getColor(R.color.title_background));
        tvAgreeNoticeTab.setVisibility(View.VISIBLE);
        hourlyWorkerSignUpRecordPreseneterImp.switchFragment(R.id.hotel_fgt_contains, "tabAgree");
    }

    @Override
    public void NoticeRefuseView() {
        tvRefuseNotice.setTextColor(getResources().getColor(R.color.title_background));
        tvRefuseNoticeTab.setVisibility(View.VISIBLE);
        hourlyWorkerSignUpRecordPreseneterImp.switchFragment(R.id.hotel_fgt_contains, "tabRefuse");
    }

    @Override
    public void onClick(View v) {
        // Resetting all headers first means any header highlighted afterwards is the only coloured
        // one. An id not handled by the switch leaves every header grey.
        initTabStatus();
        switch (v.getId()) {
            case R.id.ll_all:
                hourlyWorkerSignUpRecordPreseneterImp.showAllNotice();
                break;
            case R.id.ll_SignUp_Notice:
                hourlyWorkerSignUpRecordPreseneterImp.showSignUpNotice();
                break;
            case R.id.ll_agree_Notice:
                hourlyWorkerSignUpRecordPreseneterImp.showAgreeNotice();
                break;
            case R.id.ll_refuse_Notice:
                hourlyWorkerSignUpRecordPreseneterImp.showRefuseNotice();
                break;
        }
    }

    /**
     * Uses INVISIBLE rather than GONE, so the indicator views keep their space and the tab row
     * does not shift when the highlight moves.
     */
    private void initTabStatus() {
        tvAll.setTextColor(getResources().getColor(R.color.actionsheet_gray));
        tvAllTab.setVisibility(View.INVISIBLE);
        tvSignUpNotice.setTextColor(getResources().getColor(R.color.actionsheet_gray));
        tvSignUpNoticeTab.setVisibility(View.INVISIBLE);
        tvAgreeNotice.setTextColor(getResources().getColor(R.color.actionsheet_gray));
        tvAgreeNoticeTab.setVisibility(View.INVISIBLE);
        tvRefuseNotice.setTextColor(getResources().getColor(R.color.actionsheet_gray));
        tvRefuseNoticeTab.setVisibility(View.INVISIBLE);
    }

}
