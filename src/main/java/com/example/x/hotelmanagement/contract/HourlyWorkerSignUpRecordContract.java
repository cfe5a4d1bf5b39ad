package com.example.x.hotelmanagement.contract;

public interface HourlyWorkerSignUpRecordContract {

    /**
     * Neither interface here extends a base type.
     */
    interface HourlyWorkerSignUpRecordPreseneter {
        /**
         * num is a String, so any count passed along with the position arrives as text, not as an
         * int.
         */
        void switchFragment(int position, String num);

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
