/*
 * Shows a recruitment record screen with a back button, a title, two tab headers and one frame
 * container whose content the presenter switches. initView binds the views, sets the title,
 * creates the presenter with this activity as its view, and then shows the recruit tab. A click on
 * a header resets both headers to gray with their markers hidden, then asks the presenter to show
 * that tab. NoticeRecruitView and NoticeWorkView, the contract's view callbacks, highlight one
 * header and switch the container to that tab's fragment.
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
import com.example.x.hotelmanagement.contract.HrCompanyRecruitRecordContract;
import com.example.x.hotelmanagement.presenter.HrCompanyRecruitRecordPresenterImp;

public class HrCompanyRecruitRecordActivity extends BaseActivity implements HrCompanyRecruitRecordContract.HrCompanyRecruitRecordView,View.OnClickListener {

    @BindView(R.id.button_backward)
    ImageView buttonBackward;
    @BindView(R.id.text_title)
    TextView textTitle;
    @BindView(R.id.tv_recruitNotice)
    TextView tvRecruitNotice;
    @BindView(R.id.tv_recruitNotice_tab)
    TextView tvRecruitNoticeTab;
    @BindView(R.id.ll_recruitNotice)
    RelativeLayout llRecruitNotice;
    @BindView(R.id.tv_work_Notice)
    TextView tvWorkNotice;
    @BindView(R.id.tv_work_Notice_tab)
    TextView tvWorkNoticeTab;
    @BindView(R.id.ll_work_Notice)
    RelativeLayout llWorkNotice;
    @BindView(R.id.hotel_fgt_contains)
    FrameLayout hotelFgtContains;

    /**
     * Created in initView with this activity as its view. The header listeners that call it are
     * attached only after it exists.
     */
    private HrCompanyRecruitRecordPresenterImp hrCompanyRecruitRecordPresenterImp;
    @Override
    public int getContentViewId() {
        return R.layout.activity_hrcompany_recruit_record;
    }

    @Override
    public void initView() {
        // Must run first, because every @BindView field stays null until bind runs and the next
        // steps use them.
        ButterKnife.bind(this);
        setTitle();
        // Built before initTab, which calls into it at once.
        hrCompanyRecruitRecordPresenterImp = new HrCompanyRecruitRecordPresenterImp(this);
        initTab();
    }

    private void initTab(){
        // Fills the container with the recruit fragment straight away, then asks the presenter to
        // show the recruit tab.
        hrCompanyRecruitRecordPresenterImp.switchFragment(R.id.hotel_fgt_contains, "tabRecruit");
        hrCompanyRecruitRecordPresenterImp.showRecruitNotice();
        // Both header rows share this activity as their listener, and onClick tells them apart by
        // view id.
        llRecruitNotice.setOnClickListener(this);
        llWorkNotice.setOnClickListener(this);
    }

    private void setTitle(){
        buttonBackward.setVisibility(View.VISIBLE);
        textTitle.setText("招聘记录");
        buttonBackward.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back button only closes this screen.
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

    @Override
    public void NoticeRecruitView() {
        // Highlights the recruit header and shows its marker. The work header keeps whatever state
        // initTabStatus last gave it.
        tvRecruitNotice.setTextColor(getResources().getColor(R.color.title_background));
        tvRecruitNoticeTab.setVisibility(View.VISIBLE);
        hrCompanyRecruitRecordPresenterImp.switchFragment(R.id.hotel_fgt_contains, "tabRecruit");
    }

    @Override
    public void NoticeWorkView() {
        tvWorkNotice.setTextColor(getResources().getColor(R.color.title_background));
        tvWorkNoticeTab.setVisibility(View.VISIBLE);
        // Same pattern as NoticeRecruitView, with the key "tabWork" for the container.
        hrCompanyRecruitRecordPresenterImp.switchFragment(R.id.hotel_fgt_contains, "tabWork");
    }

    @Override
    public void onClick(View v) {
        // Only the two header ids do anything. For either one, both headers are reset before the
        // chosen tab is requested, so the earlier selection's highlight is cleared.
        switch (v.getId()){
            case R.id.ll_recruitNotice:
                initTabStatus();
                hrCompanyRecruitRecordPresenterImp.showRecruitNotice();
                break;

            case R.id.ll_work_Notice:
                initTabStatus();
                hrCompanyRecruitRecordPresenterImp.showWorkNotice();
                break;

            default:
                break;
        }
    }

    /**
     * Returns both headers to gray with their markers INVISIBLE, which keeps their space so the
     * header row does not shift.
     */
    private void initTabStatus() {
        tvRecruitNotice.setTextColor(getResources().getColor(R.color.actionsheet_gray));
        tvRecruitNoticeTab.setVisibility(View.INVISIBLE);
        tvWorkNotice.setTextColor(getResources().getColor(R.color.actionsheet_gray));
        tvWorkNoticeTab.setVisibility(View.INVISIBLE);
    }
}
