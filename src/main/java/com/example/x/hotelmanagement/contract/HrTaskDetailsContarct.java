package com.example.x.hotelmanagement.contract;

import com.example.x.hotelmanagement.base.BasePresenter;
import com.example.x.hotelmanagement.bean.HrCompanyTaskDetailsInfo;
import com.example.x.hotelmanagement.bean.NoticeDetailsInfo;
import com.example.x.hotelmanagement.bean.QueryNoticeDetailsInfo;
import com.example.x.hotelmanagement.bean.WorkDetailsInfo;
import com.example.x.hotelmanagement.bean.service_bean.Service_NoticeaAndWork;

public interface HrTaskDetailsContarct {

    interface HrTaskDetailsView {
        /**
         * The view receives four different bean types, HrCompanyTaskDetailsInfo,
         * NoticeDetailsInfo, QueryNoticeDetailsInfo and WorkDetailsInfo, each through its own
         * setter.
         */
        void setWorkDetailsData(HrCompanyTaskDetailsInfo hrCompanyTaskDetailsInfo);

        void showConfirmReceivablesTask();

        void showWaitDispatchTask();

        void showDispatchTask();

        void showNowMakeTask();

        void showNewTask();

        void showApplyCancelTask();

        void showApplyChangeTask();

        void showRefuseTask();

        void showCompleteTask();

        /**
         * Four setters share NoticeDetailsInfo. The bean type alone does not say which detail is
         * meant; the method chosen does.
         */
        void setApplyCancelTaskDetailsData(NoticeDetailsInfo noticeDetailsInfo);

        void setHotelJzTaskDetailsData(NoticeDetailsInfo noticeDetailsInfo);

        void setRefuseTaskDetailsData(NoticeDetailsInfo noticeDetailsInfo);

        void setHotelApplyChangeTaskDetailsData(NoticeDetailsInfo noticeDetailsInfo);

        void setNoticeTaskDetailsData(QueryNoticeDetailsInfo noticeDetailsInfo);

        void setWaitHandlerWorkDetailsData(WorkDetailsInfo workDetailsInfo);

        void showWaitMakeTast();
    }

    interface HrTaskDetailsPresenter extends BasePresenter {
        void AgreeTask(String id); //同意任务

        void RefuseTask(String id, String refuseReasion); //拒绝任务

        /**
         * Five Strings in a fixed order: task, time, reason, current worker, new worker. Any
         * mix-up still compiles, so callers must keep this order.
         */
        void ObtionApplyAllocation(
                String taskId, String AllocationTime, String AllocationReasion,
                String workerId, String newWorkerId);

        /**
         * agree is a String, not a boolean.
         */
        void HrCompanyRefuseHolteChangeWorker(String agree);

        /**
         * The price id is a primitive int and cannot be null, while agree is a String.
         */
        void ObtionAgreeOrRefuseHotelPayment(String agree, int priceId);

        void ObtionHotelJzTaskDetails(String agree, int jzId);

        /**
         * routeId is a String while taskId is a primitive int.
         */
        void ObtionRefuseTaskWorkDetails(String routeId, int taskId);

        void ObtionHotelApplyChangeTaskDetails(String agree, int jzId);

        void ObtionApplyCancelTaskDetails(String agree, int priceId);

        void ObtionWorkDetails(String id);

        void showCompleteActivity(int position, int tag);

        void RefuseCancelTask(String id);

        /**
         * type is a boxed Integer and may be null, unlike the primitive int ids elsewhere in this
         * interface.
         */
        void ObtionNoticeDetails(String id, Integer type);

        /**
         * Shares the (String, Integer) shape with ObtionNoticeDetails, so calling the wrong one
         * still compiles.
         */
        void obtionNoticeSignUp(String id, Integer type);

        void ObtionWaitHandlerWorkDetails(Service_NoticeaAndWork service_noticeaAndWork);
    }
}
