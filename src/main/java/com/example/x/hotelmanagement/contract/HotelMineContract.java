package com.example.x.hotelmanagement.contract;

import com.example.x.hotelmanagement.base.BasePresenter;
import com.example.x.hotelmanagement.bean.MeInfo;

public interface HotelMineContract {
    interface HotelMineView{
        void setProfileData(MeInfo.DataBean meInfo);
        void viewAssigned();
    }
    interface HotelMinePresenter extends BasePresenter{
        /**
         * type selects the navigation target; its values are not defined here.
         */
        void setIntent(int type);
        void setProfile();
    }
}
