package com.example.x.hotelmanagement.contract;

import com.example.x.hotelmanagement.base.BaseView;
import com.example.x.hotelmanagement.bean.QueryCompanyInformation;

public interface HrPresentContract {

    /**
     * The view extends BaseView, but the presenter has no base interface.
     */
    interface HrPresentView extends BaseView {
        void showUnbindindView();

        void showHrCompanyInformation(QueryCompanyInformation.DataBean dataBean);

        void showNoBind();

        void showHwApplyUnbind();

        void showAddPartnerView();

        void showRefusalTask();

        void showOtherTask();
    }

    interface HrPresentPresenter {
        void getInfoChatRoom();

        /**
         * Every method here takes hrCompanyId as a String.
         */
        void ObtionCompanyDetailsData(String hrCompanyId);

        void HotelCooparetionCurrentHrCompany(String hrCompanyId);

        /**
         * hrCompanyId comes first, then reason. Both are Strings, so swapped arguments compile
         * without error.
         */
        void HotelUnBindCurrentHrCompany(String hrCompanyId, String reason);

        void WorkerBindCurrentHrCompany(String hrCompanyId);

        /**
         * Same parameter order as HotelUnBindCurrentHrCompany: id first, then reason.
         */
        void UnBindCurrentHrCompany(String hrCompanyId, String reason);

        void showCompanyActivity(int position);
    }
}
