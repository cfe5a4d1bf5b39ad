/*
 * A view that receives the hotel's service types as QueryHotelInformation.DataBean.ServiceTypeBean
 * items, paired with a presenter whose single method, ObtionMeInfo, takes no arguments.
 */
package com.example.x.hotelmanagement.contract;

import com.example.x.hotelmanagement.bean.QueryHotelInformation;

import java.util.List;

public interface ChooseServiceTypeContract {
    interface ChooseServiceTypeView{
        void setServiceTypeData(List<QueryHotelInformation.DataBean.ServiceTypeBean> serviceTypeBeans);
    }
    interface ChooseServiceTypePresenter{
        void ObtionMeInfo();
    }
}
