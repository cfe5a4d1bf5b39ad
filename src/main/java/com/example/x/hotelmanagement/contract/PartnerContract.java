/*
 * Declares the HR company partner screen: the presenter binds a hotel or a worker to an HR company
 * by id, and the view receives the bound HR company results.
 */
package com.example.x.hotelmanagement.contract;

import com.example.x.hotelmanagement.base.BasePresenter;
import com.example.x.hotelmanagement.base.BaseView;
import com.example.x.hotelmanagement.bean.BindHrCompanyInfo;

import java.util.List;

public interface PartnerContract {
    interface PartnerView extends BaseView {
        void setHrCompanyResouceData(List<BindHrCompanyInfo.DataBean.ResultBean> resultBeans);
    }

    interface PartnerPresenter extends BasePresenter {

        /**
         * Returns a String directly, unlike the void request methods.
         */
        String getLocalCacheId();

        void OptionHotelCooparetionHrCompany(String id);

        void OptionWorkerBindHrCompaby(String id);
    }
}
