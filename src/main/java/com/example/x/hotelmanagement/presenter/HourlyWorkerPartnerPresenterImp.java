/*
 * Switches the hourly worker's partner screen between an HR-company tab and a hotel tab that share
 * one container. Each switch commits a transaction hiding whichever tabs exist. It then adds the
 * requested fragment on first use or shows the saved one, so tab contents survive switching. The
 * remaining two methods just forward to the activity's view callbacks.
 */
package com.example.x.hotelmanagement.presenter;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.example.x.hotelmanagement.contract.HourlyWorkerPartnerContract;
import com.example.x.hotelmanagement.view.activity.Hourlywork.HourlyWorkerPartnerActivity;
import com.example.x.hotelmanagement.view.fragment.hourlywork.partner.HourlyWorker_partnerHotleFragment;
import com.example.x.hotelmanagement.view.fragment.hourlywork.partner.HourlyWorker_partnerHrCompanyFragment;

/**
 * 小时工 合作伙伴逻辑层：人力公司 / 酒店 两个页签
 */
public class HourlyWorkerPartnerPresenterImp implements HourlyWorkerPartnerContract.HourlyWorkerPartnerPresenter {
    private HourlyWorkerPartnerContract.HourlyWorkerPartnerView view;
    private final FragmentManager fm;
    /**
     * Created on the first "tabHrCompany" switch and kept for later shows.
     */
    private HourlyWorker_partnerHrCompanyFragment partnerHrCompanyFragment;
    private HourlyWorker_partnerHotleFragment partnerHotelFragment;

    public HourlyWorkerPartnerPresenterImp(HourlyWorkerPartnerActivity activity) {
        this.view = activity;
        fm = activity.getSupportFragmentManager();
    }

    @Override
    public void switchFragment(int containId, String tag) {
        // Runs as its own committed transaction before the add/show one, so the previous tab is
        // already hidden when the new one appears.
        resetFragmnent();
        FragmentTransaction ft = fm.beginTransaction();
        // For example, "tabHrCompany" then "tabHotel" adds both in turn, with the first hidden. A
        // second "tabHrCompany" just shows the first again, and any other tag leaves both hidden.
        if ("tabHrCompany".equals(tag)) {
            if (partnerHrCompanyFragment == null) {
                partnerHrCompanyFragment = new HourlyWorker_partnerHrCompanyFragment();
                ft.add(containId, partnerHrCompanyFragment, "tabHrCompany");
            } else {
                ft.show(partnerHrCompanyFragment);
            }
            ft.commit();
        }
        if ("tabHotel".equals(tag)) {
            if (partnerHotelFragment == null) {
                partnerHotelFragment = new HourlyWorker_partnerHotleFragment();
                ft.add(containId, partnerHotelFragment, "tabHotel");
            } else {
                ft.show(partnerHotelFragment);
            }
            ft.commit();
        }
    }

    /**
     * Tabs never created are skipped, since their fields are still null.
     */
    void resetFragmnent() {
        FragmentTransaction ft = fm.beginTransaction();
        if (partnerHrCompanyFragment != null) {
            ft.hide(partnerHrCompanyFragment);
        }
        if (partnerHotelFragment != null) {
            ft.hide(partnerHotelFragment);
        }
        ft.commit();
    }

    @Override
    public void showPartnerHotel() {
        view.partnerHotel();
    }

    @Override
    public void showPartnerHrCompany() {
        view.partnerHrCompany();
    }
}
