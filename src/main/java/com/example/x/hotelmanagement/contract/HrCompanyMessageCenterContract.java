/*
 * Declares a three-tab message center, hotel, hourly worker and system notices, with a presenter
 * that switches fragments by id and tag.
 */
package com.example.x.hotelmanagement.contract;

import com.example.x.hotelmanagement.base.BasePresenter;

public interface HrCompanyMessageCenterContract {

    interface HrCompanyMessageCenterView {
        void NoticeHotelView();

        void NoticeHourlyWorkView();

        void NoticeSystem();
    }

    /**
     * Only the presenter extends a base type here; the view declares none.
     */
    interface HrCompanyMessageCenterPresenter extends BasePresenter {

        void switchFragment(int id, String fragmentTag);

        void showHotelNotice();

        void showHourlyworkNotice();

        void showSystemNotice();
    }
}
