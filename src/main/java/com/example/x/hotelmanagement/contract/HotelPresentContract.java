package com.example.x.hotelmanagement.contract;

import com.example.x.hotelmanagement.base.BasePresenter;
import com.example.x.hotelmanagement.bean.QueryHotelInformation;

public interface HotelPresentContract {
    interface HotelPresentView{
        void showUnbindView();
        void showPartnerView();
        void showOtherView();
        void showHotelInformation(QueryHotelInformation.DataBean data);
    }
    /**
     * Hotel detail page. The view shows one of three layouts: unbound, partner or other.
     */
    interface HotelPresentPresenter extends BasePresenter{
        void ObtionHotelDetailsData(String node);
        void getInfoChatRoom();
        void showCompleteActivity(int type);
        /**
         * Unbinding takes a reject reason in both the HR company and worker variants.
         */
        void ObtionHrCompanyUnbindHotel(String taskId, String rejectReason);
        void ObtionHrCompanyAddCurrentHotel(String contactName);
        void obtionWorkerAddCurrentHotel(String contactName);
        void obtionWorkerUnbindHotel(String taskId, String rejectReason);
    }
}
