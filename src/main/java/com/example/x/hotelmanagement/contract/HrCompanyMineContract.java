/*
 * Declares the HR company's own page: the presenter takes a view id, loads company info through
 * optionMeInfo, ObtionMeInfo or setLocalData, and the view receives QueryCompanyInformation.
 */
package com.example.x.hotelmanagement.contract;

import com.example.x.hotelmanagement.base.BasePresenter;
import com.example.x.hotelmanagement.base.BaseView;
import com.example.x.hotelmanagement.bean.QueryCompanyInformation;

public interface HrCompanyMineContract {

    interface HrCompanyMinePresenter extends BasePresenter {
        void setIntent(int viewId);

        void optionMeInfo();

        void ObtionMeInfo();

        void setLocalData();
    }

    interface HrCompanyMineView extends BaseView {
        void setUserInfo(QueryCompanyInformation queryCompanyInformation);
    }

}
