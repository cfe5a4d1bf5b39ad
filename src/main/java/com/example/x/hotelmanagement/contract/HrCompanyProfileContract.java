/*
 * Declares an HR company profile screen whose presenter fetches company information and submits
 * edits, while the view receives the result as QueryCompanyInformation.
 */
package com.example.x.hotelmanagement.contract;

import com.example.x.hotelmanagement.base.BasePresenter;
import com.example.x.hotelmanagement.base.BaseView;
import com.example.x.hotelmanagement.bean.QueryCompanyInformation;
import com.example.x.hotelmanagement.bean.service_bean.Service_ModifyPersonal;

public interface HrCompanyProfileContract {

    interface HrCompanyProfilePresenter extends BasePresenter {

        void ObtionCompanyInformation();

        /**
         * Takes the same Service_ModifyPersonal type that the hourly worker profile presenter uses
         * for its edits.
         */
        void MobifyCompanyProfile(Service_ModifyPersonal modifyPersonal);
    }

    interface HrCompanyProfielView extends BaseView {

        void setUserData(QueryCompanyInformation queryCompanyInformation);
    }
}
