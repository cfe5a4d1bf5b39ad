package com.example.x.hotelmanagement.contract;

import com.example.x.hotelmanagement.base.BasePresenter;
import com.example.x.hotelmanagement.bean.QueryWorkerInformation;
import com.example.x.hotelmanagement.bean.WorkerWorkRecordInfo;

import java.util.List;

public interface HwPresentContract {

    interface HwPresentView {
        void showPartnerContractView();

        void showWaitHandlerAffair();

        void showCompleteAffair();

        void showCurrentAffair();

        void setWorkerInfoData(QueryWorkerInformation queryWorkerInformation);

        /**
         * The element type WorkerWorkRecordInfo.DataBean.ListBean is the same one
         * HwTaskDetailsContract's view receives.
         */
        void setWorkRecordListData(List<WorkerWorkRecordInfo.DataBean.ListBean> resultBeans);
    }

    interface HwPresentPresenter extends BasePresenter {
        void hotleApplyBindWorker(String id);

        void showCompleteActivity(int position);

        void ObtionWorkerInfo(String id);

        void getInfoChatRoom();

        void HrcompanyAddWorkerCooparetion(String id);

        /**
         * agree is passed as a String, not a boolean.
         */
        void HrCompanyChangeWorker(String id, String agree);

        /**
         * Three Strings in the order id, hrId, agree. The compiler does not check this order.
         */
        void HotelApplyChangeWorker(String id, String hrId, String agree);

        /**
         * The worker id comes first, then hotelId. HwTaskDetailsContract.ObtionWorkRecord takes
         * hotelId first.
         */
        void HotelQueryWorkerWorkRecord(String id, String hotelId);
    }
}
