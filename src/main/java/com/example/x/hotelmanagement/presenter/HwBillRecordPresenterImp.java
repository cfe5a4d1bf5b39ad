/*
 * Switches the bill-record screen between an HR-company tab and a hotel tab, each a fragment
 * placed in the same container. Fragments are created on first selection and afterwards only
 * hidden and shown, so each keeps its state across switches. resetFragmnent hides every existing
 * one in its own committed transaction before switchFragment adds or shows the chosen one. The two
 * show methods just forward to the activity's view callbacks.
 */
package com.example.x.hotelmanagement.presenter;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.example.x.hotelmanagement.contract.HourlyWorkerPartnerContract;
import com.example.x.hotelmanagement.view.activity.Hourlywork.HwBillRecordActivity;
import com.example.x.hotelmanagement.view.fragment.hourlywork.bill_record.Worker_HotelChecketOutRecordFragment;
import com.example.x.hotelmanagement.view.fragment.hourlywork.bill_record.Worker_HrCompanyChecketOutRecordFragment;

/**
 * 打卡公司 账单记录逻辑层
 */
public class HwBillRecordPresenterImp implements HourlyWorkerPartnerContract.HourlyWorkerPartnerPresenter {
    private HwBillRecordActivity mActivity;
    private HourlyWorkerPartnerContract.HourlyWorkerPartnerView view;
    /**
     * Support fragment manager taken from the activity at construction; every transaction here
     * goes through it.
     */
    private final FragmentManager fm;
    private Worker_HotelChecketOutRecordFragment hotelChecketOutRecordFragment;
    private Worker_HrCompanyChecketOutRecordFragment hrCompanyChecketOutRecordFragment;

    public HwBillRecordPresenterImp(HwBillRecordActivity activity) {
        this.mActivity = activity;
        this.view = activity;
        fm = activity.getSupportFragmentManager();
    }


    /**
     * 切换账单界面
     *
     * @param containId Framelayout Id
     * @param tag       Fragmnet 名称
     */
    @Override
    public void switchFragment(int containId, String tag) {
        // call resetFragmnet before add or show;
        resetFragmnent();
        FragmentTransaction ft = fm.beginTransaction();

        // The tag selects the fragment and is also its tag in the manager; an unknown tag adds or
        // shows nothing, so after the reset every fragment stays hidden. Example: a first tabHotel
        // adds the hotel fragment, a later tabHrCompany hides it and adds the HR fragment, and
        // tabHotel again only shows the hotel one.
        if ("tabHrCompany".equals(tag)) {
            if (hrCompanyChecketOutRecordFragment == null) {
                hrCompanyChecketOutRecordFragment = createHrCompany();
                ft.add(containId, hrCompanyChecketOutRecordFragment, "tabHrCompany");
            } else {
                ft.show(hrCompanyChecketOutRecordFragment);
            }
            ft.commit();
        }
        if ("tabHotel".equals(tag)) {
            if (hotelChecketOutRecordFragment == null) {
                hotelChecketOutRecordFragment = createHotel();
                ft.add(containId, hotelChecketOutRecordFragment, "tabHotel");
            } else {
                ft.show(hotelChecketOutRecordFragment);
            }
            ft.commit();
        }
    }

    /**
     * hide fragments
     */
    void resetFragmnent() {
        FragmentTransaction ft = fm.beginTransaction();
        if (hrCompanyChecketOutRecordFragment != null) {
            ft.hide(hrCompanyChecketOutRecordFragment);
        }
        if (hotelChecketOutRecordFragment != null) {
            ft.hide(hotelChecketOutRecordFragment);
        }
        ft.commit();
    }

    /**
     * 显示HR公司用工记录
     */
    @Override
    public void showPartnerHrCompany() {
        view.partnerHrCompany();
    }

    /**
     * 显示酒店用工记录
     */
    @Override
    public void showPartnerHotel() {
        view.partnerHotel();
    }


    /**
     * 创建fragment对象
     */
    Worker_HotelChecketOutRecordFragment createHotel() {
        // Returns the cached fragment, creating it only when the field is null, so switchFragment
        // and this method share one instance.
        if (hotelChecketOutRecordFragment == null) {
            hotelChecketOutRecordFragment = new Worker_HotelChecketOutRecordFragment();
        }
        return hotelChecketOutRecordFragment;
    }

    Worker_HrCompanyChecketOutRecordFragment createHrCompany() {
        if (hrCompanyChecketOutRecordFragment == null) {
            hrCompanyChecketOutRecordFragment = new Worker_HrCompanyChecketOutRecordFragment();
        }
        return hrCompanyChecketOutRecordFragment;
    }

}
