/*
 * Declares the hourly worker's task details screen. The presenter agrees to or refuses tasks,
 * fetches task, notice and work record data, and confirms income. The view shows one state per
 * task stage and receives details as WorkDetailsInfo, NoticeDetailsInfo or QueryNoticeDetailsInfo.
 */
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

        /**
         * Takes the same element type as HwPresentContract.HwPresentView.setWorkRecordListData.
         */
        void setWorkRecordListData(List<WorkerWorkRecordInfo.DataBean.ListBean> resultBeans);

        void setConfirmIncomeData(NoticeDetailsInfo noticeDetailsInfo);

        void setNoticeTaskDetailsData(QueryNoticeDetailsInfo noticeDetailsInfo);
    }

    interface HwTaskDetailsPresenter extends BasePresenter {
        void AgreeTask(String id);

        /**
         * The reason comes before the message id, the reverse of HrTaskDetailsContarct.RefuseTask;
         * both are Strings, so a swap compiles.
         */
        void RefuseTask(String refuseReason, String messageId);

        void ObtionCurrentTaskDetailsInfo(String id);

        /**
         * The task-worker id comes first, as in HwPresentContract.HotelQueryWorkerWorkRecord, and
         * both are Strings.
         */
        void ObtionWorkRecord(String taskWorkerId, String workerId);

        /**
         * Same typeStatus-then-taskPage order as HtTaskDetailsContract.
         */
        void showCompleteActivity(int typeStatus, int taskPage);

        /**
         * ObtionConfirmIncome is overloaded: this form takes a message id and an int status, the
         * one below a Service_NoticeaAndWork, and the argument types pick which runs.
         */
        void ObtionConfirmIncome(String messageId, int status);

        /**
         * reason and taskWorkerId are both Strings, so swapping them still compiles.
         */
        void ApplyCancelTask(String reason, String taskWorkerId);

        void ObtionNoticeDetails(String id, Integer type);

        /**
         * Takes only an id, unlike HrTaskDetailsContarct's method of the same name, which also
         * takes a number.
         */
        void obtionNoticeSignUp(String id);

        void ObtionWaitHandlerWorkDetailsInfo(Service_NoticeaAndWork service_noticeaAndWork);

        /**
         * ObtionWaitHandlerWorkDetailsInfo takes the same Service_NoticeaAndWork type.
         */
        void ObtionConfirmIncome(Service_NoticeaAndWork service_noticeaAndWork);
    }
}
