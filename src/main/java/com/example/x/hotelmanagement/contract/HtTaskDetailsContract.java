/*
 * Declares the hotel-side task details screen. The presenter fetches details by id or message id
 * and answers leave, overtime and supplement requests with an int status. The view has one show
 * method per task state and setters that take the fetched data, mostly as NoticeDetailsInfo.
 */
package com.example.x.hotelmanagement.contract;

import com.example.x.hotelmanagement.base.BasePresenter;
import com.example.x.hotelmanagement.bean.HotelCurrentTaskDetailsInfo;
import com.example.x.hotelmanagement.bean.HrCompanyTaskInfo;
import com.example.x.hotelmanagement.bean.NoticeDetailsInfo;
import com.example.x.hotelmanagement.bean.QueryNoticeDetailsInfo;
import com.example.x.hotelmanagement.bean.WorkDetailsInfo;

import java.util.List;

public interface HtTaskDetailsContract {

    interface HtTaskDetailsView {
        void showNowMakeTask();

        void showCompleteTask();

        void showApplyLeaveTask();

        void showRefuseTask();

        void showApplyOvertimeTask();

        void showApplySupplementTask();

        void showApplyAllocationTask();

        /**
         * Takes WorkDetailsInfo, while most other detail setters here take NoticeDetailsInfo.
         */
        void setWaitHandlerTaskDetailsData(WorkDetailsInfo workDetailsInfo);

        void showWaitAcceptTask();

        void showWorkerCancleTask();

        void showAlreadyTask();

        void setNoticeTaskDetailsData(QueryNoticeDetailsInfo noticeDetailsInfo);

        void showDispatchTask();

        /**
         * The only setter with two arguments: the hotel's current task DataBean and the HR
         * companies' task results arrive together.
         */
        void setDispatchTaskDetailsData(HotelCurrentTaskDetailsInfo.DataBean dataBean,
                                        List<HrCompanyTaskInfo.DataBean.ResultBean> hrResultBean);

        void setApplyLeaveTaskDetailsData(NoticeDetailsInfo noticeDetailsInfo);

        void setApplyOvertimeTaskDetailsData(NoticeDetailsInfo noticeDetailsInfo);

        void setApplySupplementTaskDetailsData(NoticeDetailsInfo noticeDetailsInfo);

        void setRefuseTaskDetailsData(NoticeDetailsInfo noticeDetailsInfo);

        void setApplyAllocationTaskDetailsData(NoticeDetailsInfo noticeDetailsInfo);

        void showWaitMakeTast();
    }

    interface HtTaskDetailsPresenter extends BasePresenter {
        /**
         * status is a primitive int, as in the overtime and supplement methods below, so it cannot
         * be null.
         */
        void ObtionAgreeOrRefuseWorkerLeave(String messageId, int status);

        void ObtionAgreeOrRefuseWorkerOvertime(String messageId, int status);

        void ObtionAgreeOrRefuseWorkerSupplement(String messageId, int status);

        /**
         * messageId, then workerId, both Strings. A swap is not caught by the compiler.
         */
        void obtionHotelAgreeAndDispatch(String messageId, String workerId);

        void ObtionCurrentTaskDetails(String id);

        void ObtionHrCompanyTaskDetails(String id);

        /**
         * typeStatus comes before taskPage, the reverse of
         * HrTaskDetailsContarct.showCompleteActivity; both are ints, so a swap compiles.
         */
        void showCompleteActivity(int typeStatus, int taskPage);

        /**
         * type is a boxed Integer and may be null, unlike statusType in the two methods below.
         */
        void ObtionNoticeDetails(String id, Integer type);

        /**
         * Same parameter list as ObtionWaitHandlerTaskDetails below; only the name tells the two
         * apart.
         */
        void ObtionWaitHandlerNotifeDetails(String messageId, int statusType);

        void ObtionWaitHandlerTaskDetails(String messageId, int statusType);
    }
}
