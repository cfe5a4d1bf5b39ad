package com.example.x.hotelmanagement.contract;

import com.example.x.hotelmanagement.base.BasePresenter;
import com.example.x.hotelmanagement.bean.NoticeDetailsInfo;
import com.example.x.hotelmanagement.bean.QueryNoticeDetailsInfo;
import com.example.x.hotelmanagement.bean.WorkDetailsInfo;
import com.example.x.hotelmanagement.bean.WorkerWorkRecordInfo;
import com.example.x.hotelmanagement.bean.service_bean.Service_NoticeaAndWork;

import java.util.List;

public interface HwTaskDetailsContract {

    interface HwTaskDetailsView {
        void showWaitMakeTast();

        void showCompleteTask();

        void showConfirmIncome();

        void showNowMakeTask();

        void showWaitHandlerTask();

        void setWorkDetailsData(WorkDetailsInfo workDetailsInfo);

        void showTermination();

        void setWorkRecordListData(List<WorkerWorkRecordInfo.DataBean.ListBean> resultBeans);

        void setConfirmIncomeData(NoticeDetailsInfo noticeDetailsInfo);

        void setNoticeTaskDetailsData(QueryNoticeDetailsInfo noticeDetailsInfo);
    }

    interface HwTaskDetailsPresenter extends BasePresenter {
        void AgreeTask(String id);

        void RefuseTask(String id, String refuseReason);

        void ObtionCurrentTaskDetailsInfo(String id);

        /**
         * hotelId comes first here, the reverse of HwPresentContract.HotelQueryWorkerWorkRecord,
         * and both are Strings.
         */
        void ObtionWorkRecord(String hotelId, String workId);

        void showCompleteActivity(int position, int tag);

        /**
         * ObtionConfirmIncome is overloaded. A single null argument resolves to the
         * Service_NoticeaAndWork overload, since that is the only one-argument form.
         */
        void ObtionConfirmIncome(String id, int priceId);

        /**
         * singId and refuseId are both Strings, so swapping them still compiles.
         */
        void ApplyCancelTask(String singId, String refuseId);

        /**
         * type is a boxed Integer and may be null.
         */
        void ObtionNoticeDetails(String id, Integer type);

        /**
         * Takes only an id, unlike HrTaskDetailsContarct's method of the same name, which also
         * takes a type.
         */
        void obtionNoticeSignUp(String id);

        void ObtionWaitHandlerWorkDetailsInfo(Service_NoticeaAndWork service_noticeaAndWork);

        void ObtionConfirmIncome(Service_NoticeaAndWork service_noticeaAndWork);
    }
}
