/*
 * Declares a presenter that switches fragments by id and tag and shows either partner list, hotel
 * or HR company; neither interface extends a base type.
 */
package com.example.x.hotelmanagement.contract;

public interface HourlyWorkerPartnerContract {

    interface HourlyWorkerPartnerPresenter {
        void switchFragment(int id, String fragmentTag);

        void showPartnerHotel();

        void showPartnerHrCompany();
    }

    interface HourlyWorkerPartnerView {
        void partnerHotel();

        void partnerHrCompany();
    }
}
