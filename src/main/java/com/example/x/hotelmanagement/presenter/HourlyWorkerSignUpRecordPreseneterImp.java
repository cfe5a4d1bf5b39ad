/*
 * Keeps four sign-up record tabs (all, signed up, agreed, refused) in one container and switches
 * among them by tag. switchFragment first runs resetFragmnent, which commits a transaction hiding
 * every tab created so far. It then opens a second transaction that adds the chosen fragment on
 * its first selection or shows the instance already held. Fragments stay in fields for the life of
 * the presenter, so returning to a tab shows its earlier state rather than a fresh page. The four
 * show*Notice methods only call the matching view callback and do not touch fragments.
 */
package com.example.x.hotelmanagement.presenter;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.example.x.hotelmanagement.contract.HourlyWorkerSignUpRecordContract;
import com.example.x.hotelmanagement.view.activity.Hourlywork.HourlyWorkerSignUpRecordActivity;
import com.example.x.hotelmanagement.view.fragment.hourlywork.signUp_Record.HourlyWorker_AgreeSignUpFragment;
import com.example.x.hotelmanagement.view.fragment.hourlywork.signUp_Record.HourlyWorker_AllSignUpFragment;
import com.example.x.hotelmanagement.view.fragment.hourlywork.signUp_Record.HourlyWorker_AlreadySignUpFragment;
import com.example.x.hotelmanagement.view.fragment.hourlywork.signUp_Record.HourlyWorker_RefuseSignUpFragment;

/**
 * 小时工 报名记录逻辑层：全部 / 已报名 / 已同意 / 已拒绝 四个页签
 */
public class HourlyWorkerSignUpRecordPreseneterImp implements HourlyWorkerSignUpRecordContract.HourlyWorkerSignUpRecordPreseneter {
    /**
     * Each of the four tab fields is null until its tab is first chosen, and is reused after that.
     */
    private HourlyWorker_AllSignUpFragment allSignUpFragment;
    private HourlyWorker_AlreadySignUpFragment alreadySignUpFragment;
    private HourlyWorker_AgreeSignUpFragment agreeSignUpFragment;
    private HourlyWorker_RefuseSignUpFragment refuseSignUpFragment;
    private final FragmentManager fm;
    private HourlyWorkerSignUpRecordContract.HourlyWorkerSignUpRecordView view;

    public HourlyWorkerSignUpRecordPreseneterImp(HourlyWorkerSignUpRecordActivity activity) {
        view = activity;
        fm = activity.getSupportFragmentManager();
    }

    @Override
    public void switchFragment(int containId, String tag) {
        // Example: "tabAll" then "tabAgree" hides all and adds agree. A later "tabAll" hides both,
        // then shows all again without adding it a second time.
        resetFragmnent();
        FragmentTransaction ft = fm.beginTransaction();
        // The tag checks are separate ifs, but the tags differ, so at most one branch runs. An
        // unrecognised tag leaves every tab hidden.
        if ("tabAll".equals(tag)) {
            if (allSignUpFragment == null) {
                allSignUpFragment = new HourlyWorker_AllSignUpFragment();
                // The tag string also serves as the fragment's tag in the manager.
                ft.add(containId, allSignUpFragment, "tabAll");
            } else {
                ft.show(allSignUpFragment);
            }
            ft.commit();
        }
        if ("tabAlready".equals(tag)) {
            if (alreadySignUpFragment == null) {
                alreadySignUpFragment = new HourlyWorker_AlreadySignUpFragment();
                ft.add(containId, alreadySignUpFragment, "tabAlready");
            } else {
                ft.show(alreadySignUpFragment);
            }
            ft.commit();
        }
        if ("tabAgree".equals(tag)) {
            if (agreeSignUpFragment == null) {
                agreeSignUpFragment = new HourlyWorker_AgreeSignUpFragment();
                ft.add(containId, agreeSignUpFragment, "tabAgree");
            } else {
                ft.show(agreeSignUpFragment);
            }
            ft.commit();
        }
        if ("tabRefuse".equals(tag)) {
            if (refuseSignUpFragment == null) {
                refuseSignUpFragment = new HourlyWorker_RefuseSignUpFragment();
                ft.add(containId, refuseSignUpFragment, "tabRefuse");
            } else {
                ft.show(refuseSignUpFragment);
            }
            ft.commit();
        }
    }

    /**
     * The null checks matter because only tabs already added can be hidden.
     */
    void resetFragmnent() {
        FragmentTransaction ft = fm.beginTransaction();
        if (allSignUpFragment != null) {
            ft.hide(allSignUpFragment);
        }
        if (alreadySignUpFragment != null) {
            ft.hide(alreadySignUpFragment);
        }
        if (agreeSignUpFragment != null) {
            ft.hide(agreeSignUpFragment);
        }
        if (refuseSignUpFragment != null) {
            ft.hide(refuseSignUpFragment);
        }
        ft.commit();
    }

    @Override
    public void showSignUpNotice() {
        view.NoticeSignUpView();
    }

    @Override
    public void showAgreeNotice() {
        view.NoticeAgreeView();
    }

    @Override
    public void showRefuseNotice() {
        view.NoticeRefuseView();
    }

    /**
     * Separate from switchFragment; the view decides what each callback does.
     */
    @Override
    public void showAllNotice() {
        view.NoticeAllView();
    }
}
