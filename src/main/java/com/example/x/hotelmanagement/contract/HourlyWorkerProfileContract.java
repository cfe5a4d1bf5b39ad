/*
 * Declares a worker profile presenter that submits edits as a Service_ModifyPersonal, requests
 * info by a target String and hands back a MeInfo.DataBean, with a view that receives
 * QueryWorkerInformation.
 */
package com.example.x.hotelmanagement.contract;

import com.example.x.hotelmanagement.base.BasePresenter;
import com.example.x.hotelmanagement.bean.MeInfo;
import com.example.x.hotelmanagement.bean.QueryWorkerInformation;
import com.example.x.hotelmanagement.bean.service_bean.Service_ModifyPersonal;

public interface HourlyWorkerProfileContract {

    interface HourlyWorkerProfilePresenter extends BasePresenter {
        void moidfyPersonalData(Service_ModifyPersonal modifyPersonal);

        void ObtionMeInfo(String target);

        /**
         * The only method in this file that returns a value; the others are void.
         */
        MeInfo.DataBean getLocalData();
    }

    interface HourlyWorkerProfileView {
        void setUserData(QueryWorkerInformation queryWorkerInformation);
    }
}
