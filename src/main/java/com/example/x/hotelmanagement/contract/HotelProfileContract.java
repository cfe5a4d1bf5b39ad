/*
 * A hotel profile view that receives a QueryHotelInformation, paired with a presenter extending
 * BasePresenter that loads the company information, submits changes as a Service_ModifyPersonal,
 * and has setIntent taking an int type.
 */
package com.example.x.hotelmanagement.contract;

import com.example.x.hotelmanagement.base.BasePresenter;
import com.example.x.hotelmanagement.bean.QueryHotelInformation;
import com.example.x.hotelmanagement.bean.service_bean.Service_ModifyPersonal;

public interface HotelProfileContract {
    interface HotelProfileView{
        void setUserData(QueryHotelInformation queryHotelInformation);
    }
    interface HotelProfilePresenter extends BasePresenter{
        void setIntent(int type);
        void MobifyCompanyProfile(Service_ModifyPersonal service_modifyPersonal);
        void ObtionCompanyInformation();
    }
}
