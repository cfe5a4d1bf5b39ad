package com.example.x.hotelmanagement.contract;

import com.example.x.hotelmanagement.base.BasePresenter;
import com.example.x.hotelmanagement.bean.service_bean.Service_HrCompanyDispatchInfo;

public interface HrDispatchContract {

    interface HrDispatchView {
        void showFirstDispatch();

        void showAgainDispatch();
    }


    interface HrDispatchPresenter extends BasePresenter {
        /**
         * A first dispatch takes a full Service_HrCompanyDispatchInfo bean, while a repeat
         * dispatch takes only two bare ids.
         */
        void ObtionFirstDispatch(Service_HrCompanyDispatchInfo service_hrCompanyDispatchInfo);

        /**
         * Both ids are Strings in the order message, then worker. Swapping them still compiles, so
         * callers must keep this order.
         */
        void ObtionAgainDispatch(String messageId, String workerId);

        void showComplete(int dispatchNum);
    }
}
