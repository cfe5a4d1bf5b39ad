/*
 * Declares the bulletin view and presenter for HR companies. The presenter loads bulletins by
 * date, service id, hotel name and paging, and takes a boolean isDate for its search dialog. It
 * also looks up service types and partner hotels. The view receives these results and shows or
 * resets the chosen date and service type.
 */
package com.example.x.hotelmanagement.contract;

import com.example.x.hotelmanagement.bean.HrCompanyCooparetionHotel;
import com.example.x.hotelmanagement.bean.HrCompanyNoticeInfo;
import com.example.x.hotelmanagement.bean.QueryCompanyInformation;

import java.util.List;

public interface HRCompanyBulletinContract {
    interface HRCompanyBulletinView{
        void setBulletinListData(List<HrCompanyNoticeInfo.DataBean.ResultBean> resultBeanList);
        void setServiceTypeData(List<QueryCompanyInformation.DataBean.ServiceTypeBean> list);
        void checkHrCompanyPartnerHotel(HrCompanyCooparetionHotel hrCompanyPartnerHotel);
        void ResetDate();
        void setSearchDate(String date);
        void setSearchServiceType(String serviceType);
    }
    interface HRCompanyBulletinPresenter{
        /**
         * page and pageSize are boxed Integers, so a caller can pass null for either.
         */
        void ObtionBulletinData(String date, String serviceId, String hotelName, Integer page, Integer pageSize);
        void ObtionSearchDateDialog(boolean isDate);
        void ObtionHasServiceType();
        void ObtionHrCompanyPartnerHotel();
    }
}
