package com.example.x.hotelmanagement.contract;

import com.example.x.hotelmanagement.base.BasePresenter;

public interface HwMessageCenterContract {
    interface HwMessageCenterView {
        void NoticeHrCompanyView();

        void NoticeHotelView();

        void NoticeSystem();
    }

    /**
     * Only the presenter extends BasePresenter; the view extends nothing.
     */
    interface HwMessageCenterPresenter extends BasePresenter {
        /**
         * num is passed as a String, not an int.
         */
        void switchFragment(int position, String num);

        void showHrCompanyNotice();

        void showHotelNotice();

        void showSystemNotice();
    }
}
