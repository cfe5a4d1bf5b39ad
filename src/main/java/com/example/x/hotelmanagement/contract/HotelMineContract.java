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
         * viewId, the id of the clicked item, selects the navigation target.
         */
        void setIntent(int viewId);
        void setProfile();
    }
}
