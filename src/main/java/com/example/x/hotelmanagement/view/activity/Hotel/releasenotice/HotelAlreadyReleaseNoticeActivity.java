/*
 * Shows a screen with two tabs, one for worker notices and one for HR-company notices, which share
 * one fragment container. After the views are bound, a presenter is created with this activity as
 * its view, and the worker tab is shown first. A tap on either tab greys out both tabs, records
 * the chosen tab in two flags and asks the presenter to show that tab. The view callbacks
 * NoticeWorkerView and NoticeHrCompanyView each highlight their own tab and ask the presenter to
 * swap the container's fragment, using the tag "tabWorker" or "tabHrCompany".
 */
package com.example.x.hotelmanagement.view.activity.Hotel.releasenotice;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.x.hotelmanagement.R;
import com.example.x.hotelmanagement.base.BaseActivity;
import com.example.x.hotelmanagement.contract.HotelAlreadyReleaseNoticeContract;
import com.example.x.hotelmanagement.presenter.HotelAlreadyReleaseNoticePresenterImp;

public class HotelAlreadyReleaseNoticeActivity extends BaseActivity implements HotelAlreadyReleaseNoticeContract.HotelAlreadyReleaseNoticeView, View.OnClickListener {
    private int status;
    /**
     * True while the worker tab is the chosen one. It is set together with hrNoticeFlag, so after
     * initTab and after any handled tap exactly one of the two is true.
     */
    private boolean systemNoticeFlag;
    private boolean hrNoticeFlag;
    private HotelAlreadyReleaseNoticePresenterImp hotelAlreadyReleaseNoticePresenterImp;

    @BindView(R.id.button_backward)
    ImageView buttonBackward;
    @BindView(R.id.text_title)
    TextView textTitle;
    @BindView(R.id.tv_workerNotice)
    TextView tvWorkerNotice;
    @BindView(R.id.tv_workerNotice_tab)
    TextView tvWorkerNoticeTab;
    @BindView(R.id.ll_workerNotice)
    RelativeLayout llWorkerNotice;
    @BindView(R.id.tv_hrCompany_Notice)
    TextView tvHrCompanyNotice;
    @BindView(R.id.tv_hrCompany_Notice_tab)
    TextView tvHrCompanyNoticeTab;
    @BindView(R.id.ll_hrCompany_Notice)
    RelativeLayout llHrCompanyNotice;
    @BindView(R.id.hotel_fgt_contains)
    FrameLayout hotelFgtContains;


    @Override
    public int getContentViewId() {
        return R.layout.activity_hotel_alreadyreleasenotice;
    }

    @Override
    public void initView() {
        // Binding has to run first, because setTitle and initTab use view fields that stay null
        // until this call fills them.
        ButterKnife.bind(this);
        setTitle();
        // Created before initTab, which calls into it straight away.
        hotelAlreadyReleaseNoticePresenterImp = new HotelAlreadyReleaseNoticePresenterImp(this);
        initTab();
    }


    private void setTitle() {
        buttonBackward.setVisibility(View.VISIBLE);
        textTitle.setText("需求记录");
        buttonBackward.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initTab() {
        systemNoticeFlag = true;
        // Puts the worker fragment into the container before any tap, so it is in place as soon as
        // the screen opens.
        hotelAlreadyReleaseNoticePresenterImp.switchFragment(R.id.hotel_fgt_contains, "tabWorker");
        hotelAlreadyReleaseNoticePresenterImp.showWorkerNotice();

        // Both tabs share this activity as their listener, and onClick tells them apart by view
        // id.
        llHrCompanyNotice.setOnClickListener(this);
        llWorkerNotice.setOnClickListener(this);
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
     * Fragment页面展示
     */
    @Override
    public void NoticeWorkerView() {
        // Highlights only the worker tab and does not reset the HR-company tab; onClick greys both
        // tabs through initTabStatus before it calls the presenter.
        tvWorkerNotice.setTextColor(getResources().getColor(R.color.title_background));
        tvWorkerNoticeTab.setVisibility(View.VISIBLE);
        hotelAlreadyReleaseNoticePresenterImp.switchFragment(R.id.hotel_fgt_contains, "tabWorker");
    }

    @Override
    public void NoticeHrCompanyView() {
        tvHrCompanyNotice.setTextColor(getResources().getColor(R.color.title_background));
        tvHrCompanyNoticeTab.setVisibility(View.VISIBLE);
        hotelAlreadyReleaseNoticePresenterImp.switchFragment(R.id.hotel_fgt_contains, "tabHrCompany");
    }

    @Override
    public void onClick(View v) {
        // Each branch greys both tabs before the presenter call, so a tap leaves no earlier
        // highlight behind.
        switch (v.getId()) {
            case R.id.ll_workerNotice:
                initTabStatus();
                systemNoticeFlag = true;
                hrNoticeFlag = false;
                hotelAlreadyReleaseNoticePresenterImp.showWorkerNotice();
                break;
            case R.id.ll_hrCompany_Notice:
                initTabStatus();
                hrNoticeFlag = true;
                systemNoticeFlag = false;
                hotelAlreadyReleaseNoticePresenterImp.showHrCompanyNotice();
                break;
            // Taps on any other view change neither the flags nor the tabs.
            default:
                break;
        }
    }

    /**
     * Returns both tabs to grey text and hides their indicator views. INVISIBLE, unlike GONE,
     * keeps their space, so the tab bar does not shift.
     */
    private void initTabStatus() {
        tvHrCompanyNotice.setTextColor(getResources().getColor(R.color.actionsheet_gray));
        tvHrCompanyNoticeTab.setVisibility(View.INVISIBLE);
        tvWorkerNotice.setTextColor(getResources().getColor(R.color.actionsheet_gray));
        tvWorkerNoticeTab.setVisibility(View.INVISIBLE);
    }

}
