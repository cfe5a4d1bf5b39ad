/*
 * Switches the hotel partner screen between two tabs, each hosted as a fragment in one container.
 * Each fragment is created on its first switch and then hidden or shown instead of replaced, so it
 * keeps its state across tab changes. The two show methods only call back into the view.
 */
package com.example.x.hotelmanagement.presenter;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.example.x.hotelmanagement.contract.HotelPartnerContract;
import com.example.x.hotelmanagement.view.activity.Hotel.HotelPartnerActivity;
import com.example.x.hotelmanagement.view.fragment.hotel.partner.Hotel_partnerHrCompanyFragment;
import com.example.x.hotelmanagement.view.fragment.hotel.partner.Hotel_partnerWorkerFragment;

public class HotelPartnerPresenterImp implements HotelPartnerContract.HotelPartnerPresenter {
    private HotelPartnerActivity            hotelPartnerActivity;
    private HotelPartnerContract.HotelPartnerView hotelPartnerView;
    /**
     * Taken from the activity's support fragment manager; every transaction in this class runs on
     * it.
     */
    private final FragmentManager             fm;
    private       Hotel_partnerHrCompanyFragment partnerHrCompanyFragment;
    private       Hotel_partnerWorkerFragment partnerWorkerFragment;

    public HotelPartnerPresenterImp(HotelPartnerActivity activity) {
        this.hotelPartnerActivity = activity;
        hotelPartnerView = activity;
        fm = activity.getSupportFragmentManager();

    }

    /**
     * Commits one transaction that hides both existing fragments, then builds a second that adds
     * or shows the fragment matching the tag. Any other tag leaves both hidden.
     */
    @Override
    public void switchFragment(int containId, String tag) {
        resetFragmnent();
        FragmentTransaction ft = fm.beginTransaction();
        if ("tabHrCompany".equals(tag)) {
            if (partnerHrCompanyFragment == null) {
                partnerHrCompanyFragment = createPartnerHrCompanyFragment();
                // The fragment is registered under the same string as the tab tag.
                ft.add(containId, partnerHrCompanyFragment, "tabHrCompany");
            } else {
                ft.show(partnerHrCompanyFragment);
            }
            ft.commit();
        }
        if ("tabWorker".equals(tag)) {
            if (partnerWorkerFragment == null) {
                partnerWorkerFragment = createPartnerWorkerFragment();
                ft.add(containId, partnerWorkerFragment, "tabWorker");
            } else {
                ft.show(partnerWorkerFragment);
            }
            ft.commit();
        }

    }

    /**
     * Each hide is guarded because a fragment that has never been created is still null.
     */
    void resetFragmnent(){
        FragmentTransaction ft = fm.beginTransaction();
        if (partnerHrCompanyFragment!=null){
            ft.hide(partnerHrCompanyFragment);
        }
        if (partnerWorkerFragment!=null){
            ft.hide(partnerWorkerFragment);
        }
        ft.commit();
    }

    @Override
    public void showPartnerHrCompany() {
        hotelPartnerView.partnerHrCompany();
    }

    @Override
    public void showPartnerWorker() {
        hotelPartnerView.partnerWorker();
    }

    /**
     * Returns the cached instance if there is one. switchFragment only calls it while the field is
     * null, so a new fragment is made just once.
     */
    Hotel_partnerHrCompanyFragment createPartnerHrCompanyFragment(){
        if (partnerHrCompanyFragment == null) {
            partnerHrCompanyFragment = new Hotel_partnerHrCompanyFragment();
        }
        return partnerHrCompanyFragment;
    }

    Hotel_partnerWorkerFragment createPartnerWorkerFragment(){
        if (partnerWorkerFragment == null) {
            partnerWorkerFragment = new Hotel_partnerWorkerFragment();
        }
        return partnerWorkerFragment;
    }
}
