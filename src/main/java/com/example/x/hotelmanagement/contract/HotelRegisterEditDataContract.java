/*
 * An empty view that only extends BaseView, paired with a presenter whose single method,
 * getServiceType, takes no arguments.
 */
package com.example.x.hotelmanagement.contract;

import com.example.x.hotelmanagement.base.BaseView;

public interface HotelRegisterEditDataContract {
    interface HotelRegisterEditDataView extends BaseView{
    }
    interface HotelRegisterEditPresenter{
        void getServiceType();
    }

}
