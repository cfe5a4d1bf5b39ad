package com.example.x.hotelmanagement.view.activity.Hotel;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.x.hotelmanagement.R;
import com.example.x.hotelmanagement.base.BaseActivity;
import com.example.x.hotelmanagement.contract.HourlyWorkerPartnerContract;
import com.example.x.hotelmanagement.presenter.HotelBillRecordPresenterImp;

/**
 * Bill record screen with two tabs that share one fragment container. The presenter switches
 * fragments and calls back partnerHrCompany() or partnerHotel() to highlight a tab.
 */
public class HotelBillRecordActivity extends BaseActivity implements HourlyWorkerPartnerContract.HourlyWorkerPartnerView, View.OnClickListener {
    @BindView(R.id.button_backward)
    ImageView buttonBackward;
    @BindView(R.id.text_title)
    TextView textTitle;
    @BindView(R.id.tv_hrcompany)
    TextView tvHrcompany;
    @BindView(R.id.tv_hrcompany_tab)
    TextView tvHrcompanyTab;
    @BindView(R.id.ll_hrcompany)
    RelativeLayout llHrcompany;
    @BindView(R.id.tv_worker)
    TextView tvWorker;
    @BindView(R.id.tv_worker_tab)
    TextView tvWorkerTab;
    @BindView(R.id.ll_worker)
    RelativeLayout llWorker;
    @BindView(R.id.partner_fgt_contains)
    FrameLayout partnerFgtContains;
    private HotelBillRecordPresenterImp hotelBillRecordPresenterImp;

    @Override
    public int getContentViewId() {
        return R.layout.activity_hotel_bill;
    }

    @Override
    public void initView() {
        // Binding must come first because setTitle() and initTab() both use bound views.
        ButterKnife.bind(this);
        setTitle();
        // The presenter is created before initTab(), which calls it immediately.
        hotelBillRecordPresenterImp = new HotelBillRecordPresenterImp(this);
        initTab();
    }

    private void initTab() {
        // Opens on the HR company tab. Click listeners are attached only after the first fragment
        // is in place.
        hotelBillRecordPresenterImp.switchFragment(R.id.partner_fgt_contains, "tabHrCompany");
        hotelBillRecordPresenterImp.showPartnerHrCompany();
        llHrcompany.setOnClickListener(this);
        llWorker.setOnClickListener(this);
    }

    private void setTitle() {
        textTitle.setText("账目明细");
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

    @Override
    public void onClick(View v) {
        // Every click greys out both tabs first. Only the chosen tab is highlighted again
        // afterwards.
        initTabStatus();
        switch (v.getId()) {
            case R.id.ll_hrcompany:
                hotelBillRecordPresenterImp.showPartnerHrCompany();
                //状态改为选中
                break;
            case R.id.ll_worker:
                hotelBillRecordPresenterImp.showPartnerHotel();
                //状态改为选中
                break;
        }
    }

    @Override
    public void partnerHrCompany() {
        // Expects initTabStatus() to have greyed out the other tab, so only this one stays
        // highlighted.
        tvHrcompany.setTextColor(getResources().getColor(R.color.title_background));
        tvHrcompanyTab.setVisibility(View.VISIBLE);
        hotelBillRecordPresenterImp.switchFragment(R.id.partner_fgt_contains, "tabHrCompany");
    }

    @Override
    public void partnerHotel() {
        tvWorker.setTextColor(getResources().getColor(R.color.title_background));
        tvWorkerTab.setVisibility(View.VISIBLE);
        hotelBillRecordPresenterImp.switchFragment(R.id.partner_fgt_contains, "tabWorker");
    }


    private void initTabStatus() {
        tvHrcompany.setTextColor(getResources().getColor(R.color.actionsheet_gray));
        tvHrcompanyTab.setVisibility(View.INVISIBLE);
        tvWorker.setTextColor(getResources().getColor(R.color.actionsheet_gray));
        tvWorkerTab.setVisibility(View.INVISIBLE);
    }
}
