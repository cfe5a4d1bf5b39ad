/*
 * Switches the HR company bill record screen between a hotel-bill tab and a worker-bill tab in one
 * container. A switch commits a hide of any existing tab, then adds the chosen fragment the first
 * time or shows the stored one, so each tab is built only once. The two show methods forward
 * straight to the activity's view callbacks.
 */
package com.example.x.hotelmanagement.presenter;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.example.x.hotelmanagement.contract.HrCompanyBillRecordContract;
import com.example.x.hotelmanagement.view.activity.HrCompany.HrCompany_BillRecordActivity;
import com.example.x.hotelmanagement.view.fragment.hrCompany.bill_Record.HRCompany_hotelChecketOutRecordFragment;
import com.example.x.hotelmanagement.view.fragment.hrCompany.bill_Record.HRCompany_workerChecketOutRecordFragment;

/**
 * 人力公司 账单记录逻辑层：酒店账单 / 小时工账单 两个页签
 */
public class HrCompanyBillRecordPresenterImp implements HrCompanyBillRecordContract.HrCompanyBillRecordPresenter {
    private HrCompanyBillRecordContract.HrCompanyBillRecordView view;
    private final FragmentManager fm;
    /**
     * Created on the first "tabHotel" switch and kept, so later switches only show it.
     */
    private HRCompany_hotelChecketOutRecordFragment hotelChecketOutRecordFragment;
    private HRCompany_workerChecketOutRecordFragment workerChecketOutRecordFragment;

    public HrCompanyBillRecordPresenterImp(HrCompany_BillRecordActivity activity) {
        this.view = activity;
        fm = activity.getSupportFragmentManager();
    }

    @Override
    public void switchFragment(int containId, String tag) {
        // The hide is committed first, and commits apply in order, so the old tab is hidden before
        // the new one appears.
        resetFragmnent();
        FragmentTransaction ft = fm.beginTransaction();
        // Only "tabHotel" and "tabWorker" are matched; any other tag hides both tabs and shows
        // nothing.
        if ("tabHotel".equals(tag)) {
            if (hotelChecketOutRecordFragment == null) {
                hotelChecketOutRecordFragment = new HRCompany_hotelChecketOutRecordFragment();
                // The string used to choose the tab also names the fragment in the manager.
                ft.add(containId, hotelChecketOutRecordFragment, "tabHotel");
            } else {
                ft.show(hotelChecketOutRecordFragment);
            }
            ft.commit();
        }
        if ("tabWorker".equals(tag)) {
            if (workerChecketOutRecordFragment == null) {
                workerChecketOutRecordFragment = new HRCompany_workerChecketOutRecordFragment();
                ft.add(containId, workerChecketOutRecordFragment, "tabWorker");
            } else {
                ft.show(workerChecketOutRecordFragment);
            }
            ft.commit();
        }
    }

    /**
     * Package-private helper that skips tabs never created.
     */
    void resetFragmnent() {
        FragmentTransaction ft = fm.beginTransaction();
        if (hotelChecketOutRecordFragment != null) {
            ft.hide(hotelChecketOutRecordFragment);
        }
        if (workerChecketOutRecordFragment != null) {
            ft.hide(workerChecketOutRecordFragment);
        }
        ft.commit();
    }

    @Override
    public void showHotelBill() {
        view.HrCompany_BillHotel();
    }

    @Override
    public void showWorkerBill() {
        view.HrCompany_BillWorker();
    }
}
