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
         * Five Strings in a fixed order: hotel, HR company, number, reason, HR task. Any mix-up
         * still compiles, so callers must keep this order.
         */
        void ObtionApplyAllocation(
                String hotelId, String hrCompanyId, String number,
                String reason, String hrTaskId);

        void HrCompanyRefuseHolteChangeWorker(String messageId);

        /**
         * flag is a primitive int and cannot be null, while messageId is a String.
         */
        void ObtionAgreeOrRefuseHotelPayment(String messageId, int flag);

        void ObtionHotelJzTaskDetails(String messageId, int type);

        /**
         * messageId is a String while type is a primitive int.
         */
        void ObtionRefuseTaskWorkDetails(String messageId, int type);

        void ObtionHotelApplyChangeTaskDetails(String messageId, int type);

        void ObtionApplyCancelTaskDetails(String messageId, int type);

        void ObtionWorkDetails(String id);

        void showCompleteActivity(int taskPage, int typeStatus);

        void RefuseCancelTask(String id);

        /**
         * type is a boxed Integer and may be null, unlike the primitive ints elsewhere in this
         * interface.
         */
        void ObtionNoticeDetails(String id, Integer type);

        /**
         * Shares the (String, Integer) shape with ObtionNoticeDetails, so calling the wrong one
         * still compiles.
         */
        void obtionNoticeSignUp(String noticeId, Integer number);

        void ObtionWaitHandlerWorkDetails(Service_NoticeaAndWork service_noticeaAndWork);
    }
}
