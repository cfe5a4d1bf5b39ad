/*
 * Switches the three notice tabs of the staffing-company message center (hotel, hourly-work and
 * system notices) inside one container by hiding and showing fragments rather than replacing them.
 * The activity passed to the constructor is both the view, which receives the show* callbacks, and
 * the source of the FragmentManager. Each tab fragment is created on its first switchFragment call
 * and kept in a field, so later switches reuse the same instance and its state. switchFragment
 * hides every existing tab first, then adds or shows the requested one.
 */
package com.example.x.hotelmanagement.presenter;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.example.x.hotelmanagement.contract.HrCompanyMessageCenterContract;
import com.example.x.hotelmanagement.view.activity.HrCompany.HrCompanyMessageCenterActivity;
import com.example.x.hotelmanagement.view.fragment.SystemNoticeFragment;
import com.example.x.hotelmanagement.view.fragment.hotel.HotelNoticeFragment;
import com.example.x.hotelmanagement.view.fragment.hourlywork.HourlyWorkNoticeFragment;

/**
 * 人力公司 消息中心逻辑层：酒店通知 / 小时工通知 / 系统通知 三个页签
 */
public class HrCompanyMessageCenterPresenterImp implements HrCompanyMessageCenterContract.HrCompanyMessageCenterPresenter {
    private HrCompanyMessageCenterContract.HrCompanyMessageCenterView view;
    /**
     * Taken from the activity once; every transaction in this presenter runs on it.
     */
    private final FragmentManager fm;
    /**
     * Null until its tab is first selected; a non-null value means the fragment has already been
     * added to the container.
     */
    private HotelNoticeFragment hotelNoticeFragment;
    private HourlyWorkNoticeFragment hourlyWorkNoticeFragment;
    private SystemNoticeFragment systemNoticeFragment;

    public HrCompanyMessageCenterPresenterImp(HrCompanyMessageCenterActivity activity) {
        this.view = activity;
        fm = activity.getSupportFragmentManager();
    }

    @Override
    public void ObtionNetWork() {

    }

    @Override
    public void switchFragment(int containId, String tag) {
        // Hides all tabs in a separate transaction that is already committed, so only the fragment
        // handled below ends up visible; a tag matching none of the three leaves every tab hidden.
        resetFragmnent();
        FragmentTransaction ft = fm.beginTransaction();
        if ("tabHotel".equals(tag)) {
            if (hotelNoticeFragment == null) {
                hotelNoticeFragment = new HotelNoticeFragment();
                ft.add(containId, hotelNoticeFragment, "tabHotel");
            } else {
                ft.show(hotelNoticeFragment);
            }
            ft.commit();
        }
        if ("tabHourlyWork".equals(tag)) {
            if (hourlyWorkNoticeFragment == null) {
                hourlyWorkNoticeFragment = new HourlyWorkNoticeFragment();
                ft.add(containId, hourlyWorkNoticeFragment, "tabHourlyWork");
            } else {
                ft.show(hourlyWorkNoticeFragment);
            }
            ft.commit();
        }
        if ("tabSystem".equals(tag)) {
            if (systemNoticeFragment == null) {
                systemNoticeFragment = new SystemNoticeFragment();
                ft.add(containId, systemNoticeFragment, "tabSystem");
            } else {
                ft.show(systemNoticeFragment);
            }
            ft.commit();
        }
    }

    void resetFragmnent() {
        FragmentTransaction ft = fm.beginTransaction();
        if (hotelNoticeFragment != null) {
            ft.hide(hotelNoticeFragment);
        }
        if (hourlyWorkNoticeFragment != null) {
            ft.hide(hourlyWorkNoticeFragment);
        }
        if (systemNoticeFragment != null) {
            ft.hide(systemNoticeFragment);
        }
        ft.commit();
    }

    @Override
    public void showHotelNotice() {
        view.NoticeHotelView();
    }

    @Override
    public void showHourlyworkNotice() {
        view.NoticeHourlyWorkView();
    }

    @Override
    public void showSystemNotice() {
        view.NoticeSystem();
    }
}
