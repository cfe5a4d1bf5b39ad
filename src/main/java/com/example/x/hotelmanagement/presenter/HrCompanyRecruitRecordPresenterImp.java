/*
 * Switches between the staffing company's recruitment-record and work-record tabs in one container
 * by hiding and showing fragments. The activity given to the constructor is the view for the two
 * show* callbacks and supplies the FragmentManager. Each tab fragment is created and added on
 * first selection and only shown again after that, so its state survives tab changes.
 */
package com.example.x.hotelmanagement.presenter;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.example.x.hotelmanagement.contract.HrCompanyRecruitRecordContract;
import com.example.x.hotelmanagement.view.activity.HrCompany.HrCompanyRecruitRecordActivity;
import com.example.x.hotelmanagement.view.fragment.hrCompany.recruit_Record.HrCompanyRecruitRecordFragment;
import com.example.x.hotelmanagement.view.fragment.hrCompany.recruit_Record.HrCompanyWorkRecordFragment;

/**
 * 人力公司 招聘记录逻辑层：招聘记录 / 用工记录 两个页签
 */
public class HrCompanyRecruitRecordPresenterImp implements HrCompanyRecruitRecordContract.HrCompanyRecruitRecordPresenter {
    private HrCompanyRecruitRecordContract.HrCompanyRecruitRecordView view;
    private final FragmentManager fm;
    /**
     * Null until the recruit tab is first selected.
     */
    private HrCompanyRecruitRecordFragment recruitRecordFragment;
    private HrCompanyWorkRecordFragment workRecordFragment;

    public HrCompanyRecruitRecordPresenterImp(HrCompanyRecruitRecordActivity activity) {
        this.view = activity;
        fm = activity.getSupportFragmentManager();
    }

    @Override
    public void ObtionNetWork() {

    }

    @Override
    public void switchFragment(int containId, String tag) {
        // Hides both tabs in a separate, committed transaction first, so only the requested tab is
        // visible afterwards; an unknown tag leaves both hidden.
        resetFragmnent();
        FragmentTransaction ft = fm.beginTransaction();
        if ("tabRecruit".equals(tag)) {
            if (recruitRecordFragment == null) {
                recruitRecordFragment = new HrCompanyRecruitRecordFragment();
                // Added under the same tag that selects it.
                ft.add(containId, recruitRecordFragment, "tabRecruit");
            } else {
                ft.show(recruitRecordFragment);
            }
            ft.commit();
        }
        if ("tabWork".equals(tag)) {
            if (workRecordFragment == null) {
                workRecordFragment = new HrCompanyWorkRecordFragment();
                ft.add(containId, workRecordFragment, "tabWork");
            } else {
                ft.show(workRecordFragment);
            }
            ft.commit();
        }
    }

    /**
     * Hides only fragments that have already been created; before the first switch this
     * transaction is empty.
     */
    void resetFragmnent() {
        FragmentTransaction ft = fm.beginTransaction();
        if (recruitRecordFragment != null) {
            ft.hide(recruitRecordFragment);
        }
        if (workRecordFragment != null) {
            ft.hide(workRecordFragment);
        }
        ft.commit();
    }

    @Override
    public void showRecruitNotice() {
        view.NoticeRecruitView();
    }

    @Override
    public void showWorkNotice() {
        view.NoticeWorkView();
    }
}
