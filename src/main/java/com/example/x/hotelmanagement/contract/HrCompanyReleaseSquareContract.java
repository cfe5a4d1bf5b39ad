package com.example.x.hotelmanagement.contract;

import com.example.x.hotelmanagement.bean.HeadOfTheShopInfo;
import com.example.x.hotelmanagement.bean.QueryCompanyInformation;
import com.example.x.hotelmanagement.bean.QueryWorkerInformation;

import java.util.List;

public interface HrCompanyReleaseSquareContract {


    interface HrCompanyReleaseSquareView {
        void setSearchDate(String date);

        void setSearchServiceType(String serviceType);

        void ResetDate();

        /**
         * Service types come from two distinct nested types, QueryCompanyInformation and
         * QueryWorkerInformation, so each has its own setter.
         */
        void setServiceTypeData(List<QueryCompanyInformation.DataBean.ServiceTypeBean> serviceTypeBeans);

        void setWorkerServiceTypeData(List<QueryWorkerInformation.DataBean.ServiceTypeBean> serviceTypeBeans);

        void setBulletinListData(List<HeadOfTheShopInfo.DataBean.ResultBean> resultBeans);
    }

    /**
     * This presenter extends no base interface.
     */
    interface HrCompanyReleaseSquarePresenter {
        void ObtionSearchDateDialog(boolean isClear);

        void ObtionHasServiceType();

        /**
         * page and pageSize are boxed Integer and may be null, so implementations must check them
         * before unboxing. date, serviceId and hotelName are plain Strings.
         */
        void ObtionBulletinData(String date, String serviceId, String hotelName, Integer page, Integer pageSize, String type);
    }

}
