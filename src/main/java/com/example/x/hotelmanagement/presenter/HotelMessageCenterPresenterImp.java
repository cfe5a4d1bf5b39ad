/*
 * Drives the hotel message center: three notice tabs (human-resources company, hourly work,
 * system) share one container, and the show methods forward to the activity acting as the view.
 * The constructor requires a FragmentActivity that also implements the contract's view interface.
 * switchFragment first hides every created tab through resetFragmnent, then in a second
 * transaction either adds the chosen fragment under its tag on first use or shows the cached
 * instance. Each tab's fragment is therefore built once and kept.
 */
package com.example.x.hotelmanagement.presenter;

import android.app.Activity;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.example.x.hotelmanagement.contract.HotelMessageCenterContract;
import com.example.x.hotelmanagement.view.fragment.SystemNoticeFragment;
import com.example.x.hotelmanagement.view.fragment.hourlywork.HourlyWorkNoticeFragment;
import com.example.x.hotelmanagement.view.fragment.hrCompany.HrCompanyNoticeFragment;

public class HotelMessageCenterPresenterImp implements HotelMessageCenterContract.HotelMessageCenterPresenter  {

    private HrCompanyNoticeFragment hrCompanyNoticeFragment;
    private HotelMessageCenterContract.HotelMessageCenterView hotelMessageCenterView;
    private Activity activity;
    private final FragmentManager fm;
    private HourlyWorkNoticeFragment hourlyWorkNoticeFragment;
    private SystemNoticeFragment systemNoticeFragment;

    public HotelMessageCenterPresenterImp(FragmentActivity activity) {
        this.activity = activity;
        // The cast throws ClassCastException at construction if the activity does not implement
        // HotelMessageCenterView.
        hotelMessageCenterView = (HotelMessageCenterContract.HotelMessageCenterView) activity;
        fm = activity.getSupportFragmentManager();
    }

    @Override
    public void ObtionNetWork() {

    }

    @Override
    public void switchFragment(int containId, String tag) {
        resetFragmnent();
        FragmentTransaction ft = fm.beginTransaction();
        // Each branch matches one tab tag, and the same string is reused as the fragment tag when
        // the fragment is added; a tag that matches no branch commits nothing here, after all tabs
        // were already hidden.
        if("tabHrCompany".equals(tag)){
            if (hrCompanyNoticeFragment == null) {
                hrCompanyNoticeFragment = createHrCompany();
                ft.add(containId, hrCompanyNoticeFragment, "tabHrCompany");
            } else {

                ft.show(hrCompanyNoticeFragment);
            }
            ft.commit();
        }

        if("tabHourlyWork".equals(tag)){

            if (hourlyWorkNoticeFragment == null) {
                hourlyWorkNoticeFragment = createHourlywork();
                ft.add(containId, hourlyWorkNoticeFragment, "tabHourlyWork");
            } else {
                ft.show(hourlyWorkNoticeFragment);
            }
            ft.commit();
        }

        if("tabSystem".equals(tag)){

            if (systemNoticeFragment == null) {
                systemNoticeFragment = createSystem();

                ft.add(containId, systemNoticeFragment, "tabSystem");
            } else {
                ft.show(systemNoticeFragment);
            }
            ft.commit();
        }





    }

    @Override
    public void showHrCompanyNotice() {
        hotelMessageCenterView.NoticeHrCompanyView();
    }

    @Override
    public void showWorkerNotice() {
        hotelMessageCenterView.NoticeWorkerView();

    }

    @Override
    public void showSystemNotice() {

        hotelMessageCenterView.NoticeSystem();
    }

    /**
     * Hides only fragments that exist; tabs never selected still have null fields and are skipped.
     * Runs as its own committed transaction before switchFragment adds or shows a tab.
     */
    void resetFragmnent() {
        FragmentTransaction ft = fm.beginTransaction();
        if (hrCompanyNoticeFragment != null) {
            ft.hide(hrCompanyNoticeFragment);
        }
        if (hourlyWorkNoticeFragment != null) {
            ft.hide(hourlyWorkNoticeFragment);
        }
        if (systemNoticeFragment != null) {
            ft.hide(systemNoticeFragment);
        }
        ft.commit();

    }


    /**
     * 人力公司通知
     */
    HrCompanyNoticeFragment createHrCompany() {
        // Builds the fragment on the first call and returns the same cached instance after that;
        // the hourly-work and system create methods below follow the same pattern.
        if (this.hrCompanyNoticeFragment == null) {
            hrCompanyNoticeFragment = new HrCompanyNoticeFragment();
        }
        return hrCompanyNoticeFragment;
    }


    /**
     * 点时工通知
     */
    HourlyWorkNoticeFragment createHourlywork() {
        if (this.hourlyWorkNoticeFragment == null) {
            hourlyWorkNoticeFragment = new HourlyWorkNoticeFragment();
        }
        return hourlyWorkNoticeFragment;
    }

    /**
     * 系统通知
     */

    SystemNoticeFragment createSystem() {
        if (this.systemNoticeFragment == null) {
            systemNoticeFragment = new SystemNoticeFragment();
        }
        return systemNoticeFragment;
    }
}
