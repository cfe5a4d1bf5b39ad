/*
 * Hosts three sign-up tabs in one container and switches between them by tag. Each switch first
 * hides every tab that exists, in a transaction committed before the show. It then either adds the
 * requested fragment the first time its tag is seen or shows the kept instance, so each tab keeps
 * its state across switches. The show methods only forward to the activity's matching view
 * callback. For example, "newSignUp", then "agreeSignUp", then "newSignUp" gives: add new; hide
 * new and add agree; hide both and show new again.
 */
package com.example.x.hotelmanagement.presenter;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.example.x.hotelmanagement.contract.HotelSignUpManage_WorkerContract;
import com.example.x.hotelmanagement.view.activity.Hotel.releasenotice.HotelSignUpManage_WorkerActivity;
import com.example.x.hotelmanagement.view.fragment.hotel.releasenotice.signupmanage.manage_worker.HotelNewSignUpWorkerManageFragment;
import com.example.x.hotelmanagement.view.fragment.hotel.releasenotice.signupmanage.manage_worker.HotelSignUpAgreeWorkerManageFragment;
import com.example.x.hotelmanagement.view.fragment.hotel.releasenotice.signupmanage.manage_worker.HotelSignUpRefuseWorkerManageFragment;

/**
 * 酒店 小时工报名管理逻辑层：新报名 / 已同意 / 已拒绝 三个页签，各页签创建一次后只做隐藏和显示
 */
public class HotelSignUpManager_WorkerPresenterrImp implements HotelSignUpManage_WorkerContract.HotelSignUpManage_WorkerPresenter {
    private HotelSignUpManage_WorkerContract.HotelSignUpManage_WorkerView view;
    private final FragmentManager fm;
    /**
     * Null until its tab is first selected; once set, it is reused and never added again.
     */
    private HotelNewSignUpWorkerManageFragment newSignUpFragment;
    private HotelSignUpAgreeWorkerManageFragment agreeFragment;
    private HotelSignUpRefuseWorkerManageFragment refuseFragment;

    public HotelSignUpManager_WorkerPresenterrImp(HotelSignUpManage_WorkerActivity activity) {
        this.view = activity;
        fm = activity.getSupportFragmentManager();
    }

    @Override
    public void switchFragment(int containId, String tag) {
        // Hiding comes first so only the requested tab stays visible. Commits apply in order, so
        // this hide lands before the show below.
        resetFragmnent();
        FragmentTransaction ft = fm.beginTransaction();
        // Tags are matched exactly, and an unknown tag leaves every tab hidden.
        if ("newSignUp".equals(tag)) {
            if (newSignUpFragment == null) {
                newSignUpFragment = new HotelNewSignUpWorkerManageFragment();
                // Added under the same string that is used to select it.
                ft.add(containId, newSignUpFragment, "newSignUp");
            } else {
                ft.show(newSignUpFragment);
            }
            ft.commit();
        }
        if ("agreeSignUp".equals(tag)) {
            if (agreeFragment == null) {
                agreeFragment = new HotelSignUpAgreeWorkerManageFragment();
                ft.add(containId, agreeFragment, "agreeSignUp");
            } else {
                ft.show(agreeFragment);
            }
            ft.commit();
        }
        if ("refuseSignUp".equals(tag)) {
            if (refuseFragment == null) {
                refuseFragment = new HotelSignUpRefuseWorkerManageFragment();
                ft.add(containId, refuseFragment, "refuseSignUp");
            } else {
                ft.show(refuseFragment);
            }
            ft.commit();
        }
    }

    /**
     * Package-private helper that skips fields still null, since those tabs were never added.
     */
    void resetFragmnent() {
        FragmentTransaction ft = fm.beginTransaction();
        if (newSignUpFragment != null) {
            ft.hide(newSignUpFragment);
        }
        if (agreeFragment != null) {
            ft.hide(agreeFragment);
        }
        if (refuseFragment != null) {
            ft.hide(refuseFragment);
        }
        ft.commit();
    }

    @Override
    public void showNewSignUpManager() {
        view.newSignUpManagerView();
    }

    @Override
    public void showAlreadyAgree() {
        view.alreadyAgreeView();
    }

    @Override
    public void showAlreadyRefuse() {
        view.alreadyRefuseView();
    }
}
