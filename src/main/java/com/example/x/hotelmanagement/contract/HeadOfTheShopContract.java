/*
 * Declares the view and presenter for a filtered bulletin list. The view has two service-type
 * setters, one taking QueryWorkerInformation items and one taking QueryCompanyInformation items.
 * It receives HeadOfTheShopInfo results and shows or resets the chosen date and service type. The
 * presenter takes a boolean isDate for its search dialog, looks up service types and loads
 * bulletins.
 */
package com.example.x.hotelmanagement.contract;

import com.example.x.hotelmanagement.bean.HeadOfTheShopInfo;
import com.example.x.hotelmanagement.bean.QueryCompanyInformation;
import com.example.x.hotelmanagement.bean.QueryWorkerInformation;

import java.util.List;

public interface HeadOfTheShopContract {
    interface HeadOfTheShopView{
        void setWorkerServiceTypeData(List<QueryWorkerInformation.DataBean.ServiceTypeBean> list);
        void setServiceTypeData(List<QueryCompanyInformation.DataBean.ServiceTypeBean> list);
        void setBulletinListData(List<HeadOfTheShopInfo.DataBean.ResultBean> resultBeanList);
        void ResetDate();
        void setSearchDate(String date);
        void setSearchServiceType(String serviceType);
    }
    interface HeadOfTheShopPresenter{
        void ObtionSearchDateDialog(boolean isDate);
        /**
         * Takes no arguments and returns nothing, and nothing here fixes which of the view's two
         * service-type setters receives the result.
         */
        void ObtionHasServiceType();
        /**
         * Same parameters as the bulletin query, plus a separate type filter.
         */
        void ObtionBulletinData(String date, String serviceId, String hotelName, Integer page, Integer pageSize, String type);
    }
}
