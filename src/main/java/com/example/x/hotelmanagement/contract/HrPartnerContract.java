/*
 * Declares a two-tab partner screen, hotel and hourly worker partners, with a presenter that
 * switches fragments by id and tag.
 */
package com.example.x.hotelmanagement.contract;

import com.example.x.hotelmanagement.base.BasePresenter;

public interface HrPartnerContract {

    interface HrPartnerView {
        void PartnerHotel();

        void PartnerHourlyWork();
    }

    interface HrPartnerPresenter extends BasePresenter {
        void switchFragment(int id, String fragmentTag);

        void showHotelPartner();

        void showHourlyWorkPartner();
    }

}
