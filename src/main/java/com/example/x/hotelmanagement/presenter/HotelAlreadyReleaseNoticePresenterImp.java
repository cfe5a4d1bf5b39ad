/*
 * Switches the hotel's released-notice screen between an HR-company tab and a worker tab in one
 * container and forwards notice requests to the activity. Each tab fragment is created once,
 * cached, and then hidden or shown, so it keeps its state between switches. A switch commits a
 * hide-all transaction first, then a second one that adds or shows the chosen tab.
 */
package com.example.x.hotelmanagement.presenter;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.example.x.hotelmanagement.contract.HotelAlreadyReleaseNoticeContract;
import com.example.x.hotelmanagement.view.activity.Hotel.releasenotice.HotelAlreadyReleaseNoticeActivity;
import com.example.x.hotelmanagement.view.fragment.hotel.releasenotice.HotelReleaseHrCompanyNoticeFragment;
import com.example.x.hotelmanagement.view.fragment.hotel.releasenotice.HotelReleaseWorkerNoticeFragment;

public class HotelAlreadyReleaseNoticePresenterImp implements HotelAlreadyReleaseNoticeContract.HotelAlreadyReleaseNoticePresenter {
    private HotelReleaseWorkerNoticeFragment workerNoticeFragment;
    private HotelReleaseHrCompanyNoticeFragment hrCompanyNoticeFragment;
    private final FragmentManager fm;
    private HotelAlreadyReleaseNoticeActivity mActivity;
    private HotelAlreadyReleaseNoticeContract.HotelAlreadyReleaseNoticeView hotelAlreadyReleaseNoticeView;

    public HotelAlreadyReleaseNoticePresenterImp(HotelAlreadyReleaseNoticeActivity activity) {
        mActivity = activity;
        hotelAlreadyReleaseNoticeView = activity;
        fm = activity.getSupportFragmentManager();

    }

    @Override
    public void ObtionNetWork() {

    }

    @Override
    public void switchFragment(int containId, String tag) {
        // Runs and commits its own transaction first, so the one begun next only has to reveal the
        // chosen tab.
        resetFragmnent();
        FragmentTransaction ft = fm.beginTransaction();

        // Only "tabHrCompany" and "tabWorker" match; any other tag leaves this transaction
        // uncommitted and both tabs hidden.
        if ("tabHrCompany".equals(tag)) {
            if (hrCompanyNoticeFragment == null) {
                hrCompanyNoticeFragment = createHrCompany();
                // The first visit adds the fragment under its tab name; later visits show the
                // cached one.
                ft.add(containId, hrCompanyNoticeFragment, "tabHrCompany");
            } else {
                ft.show(hrCompanyNoticeFragment);
            }
            ft.commit();
        }
        if ("tabWorker".equals(tag)) {
            if (workerNoticeFragment == null) {
                workerNoticeFragment = createSystem();
                ft.add(containId, workerNoticeFragment, "tabWorker");
            } else {
                ft.show(workerNoticeFragment);
            }
            ft.commit();
        }

    }

    @Override
    public void showWorkerNotice() {
        // Both notice methods only forward to the activity's view.
        hotelAlreadyReleaseNoticeView.NoticeWorkerView();
    }

    @Override
    public void showHrCompanyNotice() {
        hotelAlreadyReleaseNoticeView.NoticeHrCompanyView();

    }

    /**
     * Hides whichever tabs exist; before any switch it commits an empty transaction.
     */
    void resetFragmnent() {
        FragmentTransaction ft = fm.beginTransaction();
        if (hrCompanyNoticeFragment != null) {
            ft.hide(hrCompanyNoticeFragment);
        }
        if (workerNoticeFragment != null) {
            ft.hide(workerNoticeFragment);
        }

        ft.commit();
    }

    HotelReleaseHrCompanyNoticeFragment createHrCompany() {
        if (hrCompanyNoticeFragment == null) {
            hrCompanyNoticeFragment = new HotelReleaseHrCompanyNoticeFragment();
        }
        return hrCompanyNoticeFragment;
    }

    /**
     * Lazily builds the worker-notice fragment; createHrCompany does the same for the HR-company
     * one.
     */
    HotelReleaseWorkerNoticeFragment createSystem() {
        if (workerNoticeFragment == null) {
            workerNoticeFragment = new HotelReleaseWorkerNoticeFragment();
        }
        return workerNoticeFragment;
    }

}
