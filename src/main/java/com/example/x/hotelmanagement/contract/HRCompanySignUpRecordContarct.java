/*
 * A sign-up record view with four notice views (sign-up, all, agreed and refused), paired with a
 * presenter that has switchFragment, taking an int id and a String tag, and one show method per
 * view.
 */
package com.example.x.hotelmanagement.contract;

public interface HRCompanySignUpRecordContarct {
    interface HRCompanySignUpRecordView{
        void NoticeSignUpView();
        void NoticeAllView();
        void NoticeAgreeView();
        void NoticeRefuseView();
    }

    interface HRCompanySignUpRecordPreseneter{
        void switchFragment(int id, String fragmentTag);
        void showSignUpNotice();
        void showAllNotice();
        void showAgreeNotice();
        void showRefuseNotice();
    }

}
