/*
 * Declares the view and presenter for hotel details. The view has three no-argument show methods
 * (unbind, partner and other) and receives a QueryHotelInformation.DataBean. The presenter loads
 * details by hotel id, has a no-argument getInfoChatRoom, and lets an HR company or a worker add
 * or unbind the hotel.
 */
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
    interface HotelPresentPresenter extends BasePresenter{
        void ObtionHotelDetailsData(String hotelId);
        void getInfoChatRoom();
        void showCompleteActivity(int type);
        /**
         * Unbinding takes a reason in both the HR company and worker variants.
         */
        void ObtionHrCompanyUnbindHotel(String hotelId, String reason);
        /**
         * Adding takes only the hotel id, with no reason, in both the HR company and worker
         * variants.
         */
        void ObtionHrCompanyAddCurrentHotel(String hotelId);
        void obtionWorkerAddCurrentHotel(String hotelId);
        void obtionWorkerUnbindHotel(String hotelId, String reason);
    }
}
