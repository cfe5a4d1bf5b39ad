package com.example.x.hotelmanagement.contract;

import com.example.x.hotelmanagement.base.BasePresenter;

public interface ManualAddPartnerContract {
    interface ManualAddPartnerPresent extends BasePresenter {
        /**
         * Takes a String role id here, while same-named methods in other contracts take ints.
         */
        void showCompleteActivity(String roleId);
    }

    /**
     * This view extends no base interface.
     */
    interface ManualAddPartnerView {
        void showAddPartnerHotelView();

        void showAddPartnerHourlyWorkreView();

        void showAddPartnerHrCompanyView();
    }
}
