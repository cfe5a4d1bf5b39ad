/*
 * Shows a bill detail screen with a hotel-bill tab and a worker-bill tab over one fragment
 * container. initView binds the views, sets the back button and title, creates the presenter with
 * this activity as its view, and opens the hotel tab. A header click resets both headers to gray,
 * then asks the presenter for the chosen tab. HrCompany_BillHotel and HrCompany_BillWorker, the
 * contract's view callbacks, highlight one header and switch the container to the "tabHotel" or
 * "tabWorker" fragment.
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
import com.example.x.hotelmanagement.contract.HrCompanyBillRecordContract;
import com.example.x.hotelmanagement.presenter.HrCompanyBillRecordPresenterImp;

public class HrCompany_BillRecordActivity extends BaseActivity implements HrCompanyBillRecordContract.HrCompanyBillRecordView,View.OnClickListener{

    @BindView(R.id.button_backward)
    ImageView buttonBackward;
    @BindView(R.id.text_title)
    TextView textTitle;
    @BindView(R.id.tv_hotel_bill)
    TextView tvHotelBill;
    @BindView(R.id.tv_hotelBill_tab)
    TextView tvHotelBillTab;
    @BindView(R.id.ll_hotel_bill)
    RelativeLayout llHotelBill;
    @BindView(R.id.tv_worker_bill)
    TextView tvWorkerBill;
    @BindView(R.id.tv_worker_bill_tab)
    TextView tvWorkerBillTab;
    @BindView(R.id.ll_worker_bill)
    RelativeLayout llWorkerBill;
    @BindView(R.id.bill_fgt_contains)
    FrameLayout billFgtContains;

    /**
     * Created in initView with this activity as its view. It must exist before initTab and before
     * any header click.
     */
    private HrCompanyBillRecordPresenterImp hrCompanyBillRecordPresenterImp;
    @Override
    public int getContentViewId() {
        return R.layout.activity_hrcompany_bill;
    }

    @Override
    public void initView() {
        // Fills every @BindView field. setTitle and initTab both depend on this.
        ButterKnife.bind(this);
        setTitle();
        hrCompanyBillRecordPresenterImp = new HrCompanyBillRecordPresenterImp(this);
        initTab();
    }

    private void setTitle(){
        buttonBackward.setVisibility(View.VISIBLE);
        textTitle.setText("账单明细");
        buttonBackward.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back button only closes this screen.
                finish();
            }
        });
    }

    private void initTab() {
        // Fills the container with the hotel fragment at once, then asks the presenter to show the
        // hotel tab.
        hrCompanyBillRecordPresenterImp.switchFragment(R.id.bill_fgt_contains, "tabHotel");
        hrCompanyBillRecordPresenterImp.showHotelBill();
        // Both header rows use this activity as their listener, and onClick tells them apart by
        // id.
        llHotelBill.setOnClickListener(this);
        llWorkerBill.setOnClickListener(this);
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
    public void HrCompany_BillHotel() {
        // Highlights the hotel header and shows its marker. The worker header keeps its last state
        // from initTabStatus.
        tvHotelBill.setTextColor(getResources().getColor(R.color.title_background));
        tvHotelBillTab.setVisibility(View.VISIBLE);
        hrCompanyBillRecordPresenterImp.switchFragment(R.id.bill_fgt_contains, "tabHotel");
    }

    @Override
    public void HrCompany_BillWorker() {
        tvWorkerBill.setTextColor(getResources().getColor(R.color.title_background));
        tvWorkerBillTab.setVisibility(View.VISIBLE);
        // Mirrors HrCompany_BillHotel, with the worker header and the "tabWorker" key.
        hrCompanyBillRecordPresenterImp.switchFragment(R.id.bill_fgt_contains, "tabWorker");
    }

    @Override
    public void onClick(View v) {
        // Runs for every click routed here, even one that reaches default. Only the two header
        // rows have this listener, so in practice it comes before showHotelBill or showWorkerBill.
        initTabStatus();

        switch (v.getId()){
            case R.id.ll_hotel_bill:
                hrCompanyBillRecordPresenterImp.showHotelBill();
                break;

            case R.id.ll_worker_bill:
                hrCompanyBillRecordPresenterImp.showWorkerBill();
                break;

            default:
                break;
        }
    }

    /**
     * Both markers become INVISIBLE rather than GONE, so they keep their space and the header row
     * keeps its layout.
     */
    private void initTabStatus() {
        tvHotelBill.setTextColor(getResources().getColor(R.color.actionsheet_gray));
        tvHotelBillTab.setVisibility(View.INVISIBLE);
        tvWorkerBill.setTextColor(getResources().getColor(R.color.actionsheet_gray));
        tvWorkerBillTab.setVisibility(View.INVISIBLE);
    }
}
