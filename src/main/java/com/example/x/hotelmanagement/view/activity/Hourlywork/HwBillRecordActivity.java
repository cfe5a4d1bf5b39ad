/*
 * Shows a bill record screen with two tabs that share one fragment container. Tab clicks first set
 * both tabs to gray with hidden underlines, then ask the presenter to show the chosen tab.
 * partnerHrCompany and partnerHotel highlight a tab and have the presenter switch the container to
 * the fragment tagged "tabHrCompany" or "tabHotel".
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
import com.example.x.hotelmanagement.contract.HourlyWorkerPartnerContract;
import com.example.x.hotelmanagement.presenter.HwBillRecordPresenterImp;

public class HwBillRecordActivity extends BaseActivity implements HourlyWorkerPartnerContract.HourlyWorkerPartnerView, View.OnClickListener {
    @BindView(R.id.text_title)
    TextView textTitle;
    @BindView(R.id.button_backward)
    ImageView buttonBackward;
    @BindView(R.id.tv_hrcompany)
    TextView tvHrcompany;
    @BindView(R.id.tv_hrcompany_tab)
    TextView tvHrcompanyTab;
    @BindView(R.id.ll_hrcompany)
    RelativeLayout llHrcompany;
    @BindView(R.id.tv_hotel)
    TextView tvHotel;
    @BindView(R.id.tv_hotel_tab)
    TextView tvHotelTab;
    @BindView(R.id.ll_hotel)
    RelativeLayout llHotel;
    @BindView(R.id.partner_fgt_contains)
    FrameLayout partnerFgtContains;
    private HwBillRecordPresenterImp hwBillRecordPresenterImp;

    @Override
    public int getContentViewId() {
        return R.layout.activity_worker_bill;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        initTitle();
        // The presenter receives this activity as its view and must exist before initTab calls it.
        hwBillRecordPresenterImp = new HwBillRecordPresenterImp(this);
        initTab();

    }

    @Override
    public void initData() {

    }

    private void initTitle() {
        textTitle.setText("账单明细");
        buttonBackward.setVisibility(View.VISIBLE);
        buttonBackward.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


    }

    private void initTab() {
        // The hr-company fragment goes into the container first, and then the presenter is asked
        // to show that tab.
        hwBillRecordPresenterImp.switchFragment(R.id.partner_fgt_contains, "tabHrCompany");
        hwBillRecordPresenterImp.showPartnerHrCompany();
        llHrcompany.setOnClickListener(this);
        llHotel.setOnClickListener(this);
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
    public void partnerHrCompany() {
        // The highlight uses the title color and a visible underline. The fragment tag must match
        // the one used in initTab.
        tvHrcompany.setTextColor(getResources().getColor(R.color.title_background));
        tvHrcompanyTab.setVisibility(View.VISIBLE);
        hwBillRecordPresenterImp.switchFragment(R.id.partner_fgt_contains, "tabHrCompany");
    }

    @Override
    public void partnerHotel() {
        tvHotel.setTextColor(getResources().getColor(R.color.title_background));
        tvHotelTab.setVisibility(View.VISIBLE);
        hwBillRecordPresenterImp.switchFragment(R.id.partner_fgt_contains, "tabHotel");
    }


    @Override
    public void onClick(View v) {
        // Both tabs are reset before the presenter acts, so only the tab set afterwards stays
        // highlighted.
        initTabStatus();
        switch (v.getId()) {
            case R.id.ll_hrcompany:
                hwBillRecordPresenterImp.showPartnerHrCompany();
                break;
            case R.id.ll_hotel:
                hwBillRecordPresenterImp.showPartnerHotel();
                break;
        }
    }

    private void initTabStatus() {
        tvHrcompany.setTextColor(getResources().getColor(R.color.actionsheet_gray));
        // INVISIBLE rather than GONE keeps the underline's space, so the tab layout does not shift
        // between states.
        tvHrcompanyTab.setVisibility(View.INVISIBLE);
        tvHotel.setTextColor(getResources().getColor(R.color.actionsheet_gray));
        tvHotelTab.setVisibility(View.INVISIBLE);
    }

}
