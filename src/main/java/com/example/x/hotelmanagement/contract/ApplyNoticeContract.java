/*
 * Declares the view and presenter for cooperation, bind and unbind request notices. The view has
 * show... methods, of which only showHrRequestNotice takes an argument (a roleId), and four
 * setters that each receive a NoticeDetailsInfo. The presenter extends BasePresenter, loads
 * details from a Service_NoticeaAndWork, and handles each request by an apply or message id.
 */
package com.example.x.hotelmanagement.contract;

import com.example.x.hotelmanagement.base.BasePresenter;
import com.example.x.hotelmanagement.bean.NoticeDetailsInfo;
import com.example.x.hotelmanagement.bean.service_bean.Service_NoticeaAndWork;

public interface ApplyNoticeContract {
    interface ApplyNoticeView{
        void showHrRequestNotice(String roleId);
        void showHotalApplyCooperate();
        void showHourlyApplyBind();
        void showUnApplybind();
        void showHourlyApplyRelieveBind();
        void setApplyCooparetionData(NoticeDetailsInfo noticeDetailsInfo);
        void setApplyBindData(NoticeDetailsInfo noticeDetailsInfo);
        void setApplyUnbindData(NoticeDetailsInfo noticeDetailsInfo);
        void setUnBindData(NoticeDetailsInfo noticeDetailsInfo);
        /**
         * ObtionNoticesData is declared on the view, not the presenter, so reloading the notice
         * list is a view-side call.
         */
        void ObtionNoticesData();
    }

    interface ApplyNoticePresenter extends BasePresenter{
        /**
         * applicantType is passed along with the notice; this interface does not fix its values.
         */
        void ObtionNoticeDetailsData(Service_NoticeaAndWork service_noticeaAndWork, int applicantType);
        /**
         * Most handlers take an id and an int status. The interface does not fix the status
         * values, so callers and implementations must agree on them.
         */
        void HandlerHotelApplyCooparetion(String applyId, int status);
        void HandlerHrCompanyApplyBind(String applyId, int status);
        void HandlerWorkerApplyNotice(String applyId, int status);
        /**
         * Takes only a message id, with no status, unlike the other handlers.
         */
        void hotelAgreeWorkerUnbind(String messageId);
        void HrCompanyHandlerHotelUnbind(String messageId, int status);
        void HandlerHrCompanyAgreeWorkerBind(String applyId, int status);
        void showCompleteActivity(String roleId, int applyType, int applicantType);
    }
}
