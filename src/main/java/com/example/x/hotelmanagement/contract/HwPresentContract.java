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

        void showCompleteActivity(int affairRubric);

        void ObtionWorkerInfo(String id);

        void getInfoChatRoom();

        void HrcompanyAddWorkerCooparetion(String id);

        /**
         * The worker id comes first, then the task-worker id, both as Strings.
         */
        void HrCompanyChangeWorker(String workerId, String taskWorkerId);

        /**
         * Three Strings in the order taskWorkerId, reason, hrCompanyId. The compiler does not check
         * this order.
         */
        void HotelApplyChangeWorker(String taskWorkerId, String reason, String hrCompanyId);

        /**
         * The task-worker id comes first, then the worker id, the same order as
         * HwTaskDetailsContract.ObtionWorkRecord.
         */
        void HotelQueryWorkerWorkRecord(String taskWorkerId, String workerId);
    }
}
