package com.example.x.hotelmanagement.contract;

import com.example.x.hotelmanagement.base.BasePresenter;

public interface HrCompanyMessageCenterContract {

    interface HrCompanyMessageCenterView {
        void NoticeHotelView();

        void NoticeHourlyWorkView();

        void NoticeSystem();
    }

    /**
     * Only the presenter extends BasePresenter; the view has no base interface.
     */
    interface HrCompanyMessageCenterPresenter extends BasePresenter {

        /**
         * num is a String, so any count passed with the tab arrives as text.
         */
        void switchFragment(int position, String num);

        void showHotelNotice();

        void showHourlyworkNotice();

        void showSystemNotice();
    }
}
