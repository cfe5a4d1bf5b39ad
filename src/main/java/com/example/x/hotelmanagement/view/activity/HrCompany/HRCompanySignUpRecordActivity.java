/*
 * Shows sign-up records in four tabs (all, sign-up, agree, refuse) above one fragment container;
 * each tab is a clickable row with a label and an underline marker. A click grays every tab, then
 * asks the presenter to show that tab's notices. Each view-contract callback colors one label,
 * reveals its marker and has the presenter switch the container to that tab's fragment tag.
 * initView binds the views, then builds the presenter, then initTab attaches the click listeners,
 * and each step needs the one before it.
 */
package com.example.x.hotelmanagement.view.activity.HrCompany;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.x.hotelmanagement.R;
import com.example.x.hotelmanagement.base.BaseActivity;
import com.example.x.hotelmanagement.contract.HRCompanySignUpRecordContarct;
import com.example.x.hotelmanagement.presenter.HRCompanySignUpRecordPresenterImp;

public class HRCompanySignUpRecordActivity extends BaseActivity implements HRCompanySignUpRecordContarct.HRCompanySignUpRecordView,View.OnClickListener {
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
     * Created in initView; every tab callback and click goes through it, so none of them may run
     * before initView.
     */
    private HRCompanySignUpRecordPresenterImp hrCompanySignUpRecordPresenterImp;
    @Override
    public int getContentViewId() {
        return R.layout.activity_hrcompany_signuprecord;
    }

    @Override
    public void initView() {
        // Binding must come first because setTitle and initTab use the bound views.
        ButterKnife.bind(this);
        setTitle();
        // initTab calls the presenter, so the presenter is built before initTab runs.
        hrCompanySignUpRecordPresenterImp = new HRCompanySignUpRecordPresenterImp(this);
        initTab(); }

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
     * Highlights only the all tab and shows fragment tag "tabAll"; graying the other tabs is left
     * to initTabStatus, which onClick calls beforehand.
     */
    @Override
    public void NoticeAllView() {
        tvAll.setTextColor(getResources().getColor(R.color.title_background));
        tvAllTab.setVisibility(View.VISIBLE);
        hrCompanySignUpRecordPresenterImp.switchFragment(R.id.hotel_fgt_contains,"tabAll");

    }

    @Override
    public void NoticeSignUpView() {
        tvSignUpNotice.setTextColor(getResources().getColor(R.color.title_background));
        tvSignUpNoticeTab.setVisibility(View.VISIBLE);
        // The sign-up tab uses fragment tag "tabAlready".
        hrCompanySignUpRecordPresenterImp.switchFragment(R.id.hotel_fgt_contains,"tabAlready");

    }

    @Override
    public void NoticeAgreeView() {
        tvAgreeNotice.setTextColor(getResources().getColor(R.color.title_background));
        tvAgreeNoticeTab.setVisibility(View.VISIBLE);
        hrCompanySignUpRecordPresenterImp.switchFragment(R.id.hotel_fgt_contains,"tabAgree");

    }

    @Override
    public void NoticeRefuseView() {
        tvRefuseNotice.setTextColor(getResources().getColor(R.color.title_background));
        tvRefuseNoticeTab.setVisibility(View.VISIBLE);
        hrCompanySignUpRecordPresenterImp.switchFragment(R.id.hotel_fgt_contains,"tabRefuse");

    }

    @Override
    public void onClick(View v) {
        // Resets all four tabs before the switch, so after any click only the tab the callback
        // highlights stays colored. Only the four rows registered in initTab reach this method.
        initTabStatus();
        switch (v.getId()){
            case R.id.ll_all:
                //查询全部申请
                hrCompanySignUpRecordPresenterImp.showAllNotice();
                break;
            case R.id.ll_SignUp_Notice:
                //查询申请中的
                hrCompanySignUpRecordPresenterImp.showSignUpNotice();
                break;
            case R.id.ll_agree_Notice:
                //查询已录用的
                hrCompanySignUpRecordPresenterImp.showAgreeNotice();
                break;
            case R.id.ll_refuse_Notice:
                //查询未录用的
                hrCompanySignUpRecordPresenterImp.showRefuseNotice();
                break;

        }
    }

    private void initTabStatus() {
        // Gray text and an INVISIBLE marker, which still takes its layout space, form the
        // unselected look; the callbacks reverse both for the chosen tab.
        tvAll.setTextColor(getResources().getColor(R.color.actionsheet_gray));
        tvAllTab.setVisibility(View.INVISIBLE);
        tvSignUpNotice.setTextColor(getResources().getColor(R.color.actionsheet_gray));
        tvSignUpNoticeTab.setVisibility(View.INVISIBLE);
        tvAgreeNotice.setTextColor(getResources().getColor(R.color.actionsheet_gray));
        tvAgreeNoticeTab.setVisibility(View.INVISIBLE);
        tvRefuseNotice.setTextColor(getResources().getColor(R.color.actionsheet_gray));
        tvRefuseNoticeTab.setVisibility(View.INVISIBLE);
    }

    private void setTitle() {
        buttonBackward.setVisibility(View.VISIBLE);
        textTitle.setText("接单记录");

        // The back arrow only finishes this activity.
        buttonBackward.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                HRCompanySignUpRecordActivity.this.finish();
            }
        });
    }

    private void initTab() {
        // Starts on the all tab by switching the container to "tabAll" and requesting all notices.
        // initTabStatus is not called here, so the other tabs keep the look the layout gives them.
        hrCompanySignUpRecordPresenterImp.switchFragment(R.id.hotel_fgt_contains,"tabAll");
        hrCompanySignUpRecordPresenterImp.showAllNotice();
        // This activity is the one listener for all four rows; onClick dispatches by view id.
        llAll.setOnClickListener(this);
        llSignUpNotice.setOnClickListener(this);
        llAgreeNotice.setOnClickListener(this);
        llRefuseNotice.setOnClickListener(this);
    }
}
