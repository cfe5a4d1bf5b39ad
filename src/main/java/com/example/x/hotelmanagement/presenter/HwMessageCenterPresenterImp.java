/*
 * Runs the message-center screen's three notice tabs, hotel, HR company and system, as fragments
 * sharing one container. switchFragment first hides every fragment created so far in a separate
 * committed transaction, then adds the selected fragment under its tab tag on first use or shows
 * the existing instance, so each tab keeps its state. The three show methods forward tab selection
 * to the view interface the activity implements.
 */
package com.example.x.hotelmanagement.presenter;

import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.example.x.hotelmanagement.contract.HwMessageCenterContract;
import com.example.x.hotelmanagement.view.fragment.SystemNoticeFragment;
import com.example.x.hotelmanagement.view.fragment.hotel.HotelNoticeFragment;
import com.example.x.hotelmanagement.view.fragment.hrCompany.HrCompanyNoticeFragment;

/**
 * 消息中心逻辑层
 */
public class HwMessageCenterPresenterImp implements HwMessageCenterContract.HwMessageCenterPresenter {
    private FragmentActivity activity;
    private  HwMessageCenterContract.HwMessageCenterView hwMessageCenterView;
    private final FragmentManager fm;
    private HotelNoticeFragment hotelNoticeFragment ;
    private HrCompanyNoticeFragment hrCompanyNoticeFragment ;
    private SystemNoticeFragment systemNoticeFragment ;

    public HwMessageCenterPresenterImp(FragmentActivity activity) {
        this.activity = activity;
        // The activity is cast to the view interface, so passing an activity that does not
        // implement HwMessageCenterView throws ClassCastException here.
        this.hwMessageCenterView=(HwMessageCenterContract.HwMessageCenterView)activity;
        this.fm = activity.getSupportFragmentManager();
    }

    @Override
    public void ObtionNetWork() {

    }


    /**
     * 消息中心切换
     * @param containId Framelayout Id
     * @param tag       Fragmnet 名称
     */
    @Override
    public void switchFragment(int containId, String tag) {
        // call resetFragmnet before add or show;
        resetFragmnent();

        FragmentTransaction ft = fm.beginTransaction();
        // The three tags are checked in turn and at most one matches, so one add or show is
        // committed per call; any other tag leaves every tab hidden after the reset.
        if ("tabHotel".equals(tag)) {
            if(hotelNoticeFragment == null){
                hotelNoticeFragment = createHotel();
                ft.add(containId, hotelNoticeFragment, "tabHotel");
            }else{
                ft.show(hotelNoticeFragment );
            }
            ft.commit();
        }
        if ("tabHrCompany".equals(tag)) {
            if(hrCompanyNoticeFragment == null){
                hrCompanyNoticeFragment = createHrCompany();
                ft.add(containId, hrCompanyNoticeFragment, "tabHrCompany");
            }else{
                ft.show(hrCompanyNoticeFragment );
            }
            ft.commit();
        }
        if ("tabSystem".equals(tag)) {
            if(systemNoticeFragment == null){
                systemNoticeFragment = createSystem();
                ft.add(containId, systemNoticeFragment, "tabSystem");
            }else{
                ft.show(systemNoticeFragment);
            }
            ft.commit();
        }

    }

    /**
     * 显示酒店通知界面
     */
    @Override
    public void showHotelNotice() {
        hwMessageCenterView.NoticeHotelView();
    }

    /**
     * 显示HR公司通知界面
     */
    @Override
    public void showHrCompanyNotice() {
        hwMessageCenterView.NoticeHrCompanyView();
    }


    /**
     * 显示系统通知界面
     */
    @Override
    public void showSystemNotice() {
        hwMessageCenterView.NoticeSystem();
    }




    /**
     * hide fragments
     */
    void resetFragmnent() {
        // Hiding runs in its own transaction committed before switchFragment opens its second one;
        // tabs never opened are skipped, so on the first switch this commits an empty transaction.
        FragmentTransaction ft = fm.beginTransaction();
        if (hotelNoticeFragment != null) {
            ft.hide(hotelNoticeFragment );
        }
        if (hrCompanyNoticeFragment != null) {
            ft.hide(hrCompanyNoticeFragment );
        }
        if (systemNoticeFragment != null) {
            ft.hide(systemNoticeFragment  );
        }
        ft.commit();
    }

    /**
     * 创建fragment对象
     */
    HotelNoticeFragment createHotel() {
        // Creates and caches the fragment on demand; together with the null checks in
        // switchFragment, each tab gets at most one instance for the presenter's lifetime.
        if (hotelNoticeFragment == null) {
            hotelNoticeFragment = new HotelNoticeFragment();
        }
        return hotelNoticeFragment ;
    }

    HrCompanyNoticeFragment createHrCompany() {
        if (hrCompanyNoticeFragment == null) {
            hrCompanyNoticeFragment = new HrCompanyNoticeFragment();
        }
        return hrCompanyNoticeFragment ;
    }

    SystemNoticeFragment createSystem(){
        if(systemNoticeFragment==null){
            systemNoticeFragment=new SystemNoticeFragment();
        }
        return systemNoticeFragment;
    }

}
