/*
 * Declares a four-tab sign-up record screen: the presenter switches fragments by id and tag and
 * has one show method per tab, each matching a view callback.
 */
package com.example.x.hotelmanagement.contract;

public interface HourlyWorkerSignUpRecordContract {

    interface HourlyWorkerSignUpRecordPreseneter {
        void switchFragment(int id, String fragmentTag);

        void showSignUpNotice();

        void showAgreeNotice();

        void showRefuseNotice();

        void showAllNotice();
    }

    interface HourlyWorkerSignUpRecordView {
        void NoticeSignUpView();

        void NoticeAllView();

        void NoticeAgreeView();

        void NoticeRefuseView();
    }
}
