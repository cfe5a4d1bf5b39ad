/*
 * A partner view with HR company and worker views, paired with a presenter that extends nothing
 * and has switchFragment plus one show method per view.
 */
package com.example.x.hotelmanagement.contract;

public interface HotelPartnerContract {
    interface HotelPartnerView{
        void partnerHrCompany();
        void partnerWorker();
    }

    interface HotelPartnerPresenter{
        void switchFragment(int id, String fragmentTag);
        void showPartnerHrCompany();
        void showPartnerWorker();
    }

}
