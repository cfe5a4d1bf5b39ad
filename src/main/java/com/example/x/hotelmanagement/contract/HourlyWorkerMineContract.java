/*
 * Pairs a presenter that takes a view id through setIntent and a profile request through
 * setProfile with a view that receives the profile as a MeInfo.DataBean.
 */
package com.example.x.hotelmanagement.contract;

import com.example.x.hotelmanagement.base.BasePresenter;
import com.example.x.hotelmanagement.base.BaseView;
import com.example.x.hotelmanagement.bean.MeInfo;

public interface HourlyWorkerMineContract {

    interface HourlyWorkerPresenter extends BasePresenter {
        void setIntent(int viewId);

        void setProfile();
    }

    interface HourlyWorkerMineView extends BaseView {
        void setProfileData(MeInfo.DataBean profileData);
    }
}
