/*
 * Switches the sign-up record screen between four tab fragments inside one container and forwards
 * tab-notice requests to the activity. Each fragment is created on first use, kept in a field, and
 * afterwards only hidden or shown, so its state survives tab changes. Every switch first commits a
 * transaction that hides all existing fragments, then a second one that adds or shows the
 * requested tab.
 */
package com.example.x.hotelmanagement.presenter;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.example.x.hotelmanagement.contract.HRCompanySignUpRecordContarct;
import com.example.x.hotelmanagement.view.activity.HrCompany.HRCompanySignUpRecordActivity;
import com.example.x.hotelmanagement.view.fragment.hrCompany.signUp_Record.HrCompany_AgreeSignUpFragment;
import com.example.x.hotelmanagement.view.fragment.hrCompany.signUp_Record.HrCompany_AllSignUpFragment;
import com.example.x.hotelmanagement.view.fragment.hrCompany.signUp_Record.HrCompany_AlreadySignUpFragment;
import com.example.x.hotelmanagement.view.fragment.hrCompany.signUp_Record.HrCompany_RefuseSignUpFragment;

public class HRCompanySignUpRecordPresenterImp implements HRCompanySignUpRecordContarct.HRCompanySignUpRecordPreseneter {
    private HrCompany_AllSignUpFragment allSignUpFragment;
    private HrCompany_AlreadySignUpFragment alreadySignUpFragment;
    private HrCompany_AgreeSignUpFragment agreeSignUpFragment;
    private HrCompany_RefuseSignUpFragment refuseSignUpFragment;
    /**
     * Taken from the activity in the constructor; every hide, add and show goes through it.
     */
    private final FragmentManager fm;
    private HRCompanySignUpRecordActivity mActivity;
    private HRCompanySignUpRecordContarct.HRCompanySignUpRecordView hrCompanySignUpRecordView;

    public HRCompanySignUpRecordPresenterImp(HRCompanySignUpRecordActivity activity) {
        mActivity = activity;
        hrCompanySignUpRecordView = activity;
        fm = activity.getSupportFragmentManager();

    }

    @Override
    public void switchFragment(int containId, String tag) {
        // Hiding runs in its own committed transaction before the new one begins, so only the
        // chosen tab stays visible.
        resetFragmnent();
        FragmentTransaction ft = fm.beginTransaction();
        // Tags are matched exactly, and a tag outside the four known ones leaves this transaction
        // uncommitted with every fragment hidden. For example, going from tabAll to tabAgree the
        // first time hides the all-records fragment, then adds the agree fragment under the tag
        // "tabAgree".
        if ("tabAll".equals(tag)) {
            if (allSignUpFragment == null) {
                allSignUpFragment = createAllSignUp();
                // Added only on the first visit, with its tab name as fragment tag; later visits
                // reach the else branch and just show the cached instance.
                ft.add(containId, allSignUpFragment, "tabAll");

            } else {
                ft.show(allSignUpFragment);
            }
            ft.commit();
        }
        if ("tabAlready".equals(tag)) {
            if (alreadySignUpFragment == null) {
                alreadySignUpFragment = createAlreadySignUp();
                ft.add(containId, alreadySignUpFragment, "tabAlready");
            } else {
                ft.show(alreadySignUpFragment);
            }

            ft.commit();
        }
        if ("tabAgree".equals(tag)) {
            if (agreeSignUpFragment == null) {
                agreeSignUpFragment = createAgreeSignUp();
                ft.add(containId, agreeSignUpFragment, "tabAgree");
            } else {
                ft.show(agreeSignUpFragment);
            }
            ft.commit();
        }
        if ("tabRefuse".equals(tag)) {
            if (refuseSignUpFragment == null) {
                refuseSignUpFragment = createRefuseSignUp();
                ft.add(containId, refuseSignUpFragment, "tabRefuse");
            } else {
                ft.show(refuseSignUpFragment);
            }

            ft.commit();
        }
    }

    @Override
    public void showAllNotice() {
        // The notice methods do no work of their own; each forwards to the matching method on the
        // activity's view.
        hrCompanySignUpRecordView.NoticeAllView();

    }

    @Override
    public void showSignUpNotice() {
        hrCompanySignUpRecordView.NoticeSignUpView();
    }

    @Override
    public void showAgreeNotice() {
        hrCompanySignUpRecordView.NoticeAgreeView();
    }

    @Override
    public void showRefuseNotice() {
        hrCompanySignUpRecordView.NoticeRefuseView();
    }


    /**
     * Skips fragments never created, so before the first switch this commits an empty transaction.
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

    /**
     * Lazily creates and caches the fragment. switchFragment calls it only while the field is
     * null, so there it always yields a new instance; the other three create methods follow the
     * same pattern.
     */
    HrCompany_AllSignUpFragment createAllSignUp() {
        if (allSignUpFragment == null) {
            allSignUpFragment = new HrCompany_AllSignUpFragment();
        }
        return allSignUpFragment;
    }

    HrCompany_AlreadySignUpFragment createAlreadySignUp() {
        if (alreadySignUpFragment == null) {
            alreadySignUpFragment = new HrCompany_AlreadySignUpFragment();
        }
        return alreadySignUpFragment;
    }

    HrCompany_AgreeSignUpFragment createAgreeSignUp() {
        if (agreeSignUpFragment == null) {
            agreeSignUpFragment = new HrCompany_AgreeSignUpFragment();
        }
        return agreeSignUpFragment;
    }

    HrCompany_RefuseSignUpFragment createRefuseSignUp() {
        if (refuseSignUpFragment == null) {
            refuseSignUpFragment = new HrCompany_RefuseSignUpFragment();
        }
        return refuseSignUpFragment;
    }

}
