/*
 * Declares a three-tab worker message center, HR company, hotel and system notices, with a
 * presenter that switches fragments by id and tag.
 */
package com.example.x.hotelmanagement.contract;

import com.example.x.hotelmanagement.base.BasePresenter;

public interface HwMessageCenterContract {
    interface HwMessageCenterView {
        void NoticeHrCompanyView();

        void NoticeHotelView();

        void NoticeSystem();
    }

    interface HwMessageCenterPresenter extends BasePresenter {
        void switchFragment(int id, String fragmentTag);

        void showHrCompanyNotice();

        void showHotelNotice();

        void showSystemNotice();
    }
}
