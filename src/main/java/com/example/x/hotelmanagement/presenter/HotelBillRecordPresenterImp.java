/*
 * Switches the hotel bill-record screen between two record tabs in one container of the hosting
 * activity, and forwards partner requests to that activity as the view. Each tab's fragment is
 * created on its first selection and added under its tab tag. After that it is only hidden and
 * shown, so the same instance is kept across switches. switchFragment depends on resetFragmnent
 * running first, in its own transaction, so that only the chosen tab is visible afterwards.
 */
package com.example.x.hotelmanagement.presenter;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.example.x.hotelmanagement.contract.HourlyWorkerPartnerContract;
import com.example.x.hotelmanagement.view.activity.Hotel.HotelBillRecordActivity;
import com.example.x.hotelmanagement.view.fragment.hotel.bill_record.Hotel_HrCompanyChecketOutRecordFragment;
import com.example.x.hotelmanagement.view.fragment.hotel.bill_record.Hotel_WorkerChecketOutRecordFragment;

/**
 * 酒店结账记录页面Presenter
 */
public class HotelBillRecordPresenterImp implements HourlyWorkerPartnerContract.HourlyWorkerPartnerPresenter {

    private HotelBillRecordActivity mActivity;
    private HourlyWorkerPartnerContract.HourlyWorkerPartnerView view;
    /**
     * Fragment manager of the activity, taken once in the constructor; every hide, add and show in
     * this class goes through it.
     */
    private final FragmentManager fm;
    private Hotel_WorkerChecketOutRecordFragment workerChecketOutRecordFragment;
    private Hotel_HrCompanyChecketOutRecordFragment hotel_hrCompanyChecketOutRecordFragment;

    public HotelBillRecordPresenterImp(HotelBillRecordActivity activity) {
        mActivity = activity;
        view = activity;
        fm = mActivity.getSupportFragmentManager();
    }


    @Override
    public void switchFragment(int containId, String tag) {
        // Hides every tab already created, in a transaction committed ahead of the one below;
        // without it the previous tab would stay visible under the new one. An unrecognised tag
        // therefore leaves all tabs hidden.
        resetFragmnent();
        FragmentTransaction ft = fm.beginTransaction();
        if("tabHrCompany".equals(tag)){
            // On first selection the fragment is created and added with the tag string as its
            // fragment tag; later selections reuse the cached instance and only show it.
            if (hotel_hrCompanyChecketOutRecordFragment == null) {
                hotel_hrCompanyChecketOutRecordFragment = createHrCompany();
                ft.add(containId, hotel_hrCompanyChecketOutRecordFragment, "tabHrCompany");
            } else {
                ft.show(hotel_hrCompanyChecketOutRecordFragment);
            }
            ft.commit();
        }

        if("tabWorker".equals(tag)){
            if (workerChecketOutRecordFragment == null) {
                workerChecketOutRecordFragment = createWorker();
                ft.add(containId, workerChecketOutRecordFragment, "tabWorker");
            } else {
                ft.show(workerChecketOutRecordFragment);
            }
            ft.commit();
        }


    }

    void resetFragmnent() {
        FragmentTransaction ft = fm.beginTransaction();
        if (workerChecketOutRecordFragment != null) {
            ft.hide(workerChecketOutRecordFragment);
        }
        if (hotel_hrCompanyChecketOutRecordFragment != null) {
            ft.hide(hotel_hrCompanyChecketOutRecordFragment);
        }
        ft.commit();

    }

    @Override
    public void showPartnerHrCompany() {
        view.partnerHrCompany();
    }

    @Override
    public void showPartnerHotel() {
        view.partnerHotel();
    }

    /**
     * Returns the cached worker fragment, creating it only when the field is null; switchFragment
     * calls it only after its own null check, so there it always builds a new instance.
     */
    Hotel_WorkerChecketOutRecordFragment createWorker() {
        if (this.workerChecketOutRecordFragment == null) {
            workerChecketOutRecordFragment = new Hotel_WorkerChecketOutRecordFragment();
        }
        return workerChecketOutRecordFragment;
    }

    Hotel_HrCompanyChecketOutRecordFragment createHrCompany() {
        if (this.hotel_hrCompanyChecketOutRecordFragment == null) {
            hotel_hrCompanyChecketOutRecordFragment = new Hotel_HrCompanyChecketOutRecordFragment();
        }
        return hotel_hrCompanyChecketOutRecordFragment;
    }

}
