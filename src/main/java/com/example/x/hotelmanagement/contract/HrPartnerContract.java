package com.example.x.hotelmanagement.contract;

import com.example.x.hotelmanagement.base.BasePresenter;

public interface HrPartnerContract {

    interface HrPartnerView {
        void PartnerHotel();

        void PartnerHourlyWork();
    }

    interface HrPartnerPresenter extends BasePresenter {
        /**
         * The second parameter is named name here, where sibling contracts call it num. In both
         * cases it is a plain String.
         */
        void switchFragment(int position, String name);

        void showHotelPartner();

        void showHourlyWorkPartner();
    }

}
