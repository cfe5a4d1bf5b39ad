/*
 * Declares the view and presenter for choosing HR companies, either from a resource list or from
 * current partners. The view extends BaseView, can show a dispatch list or the resource library,
 * and receives BindHrCompanyInfo or HrCompanyListInfo results. The presenter loads pages of each
 * list and takes the chosen company ids as a HashSet<String>.
 */
package com.example.x.hotelmanagement.contract;

import com.example.x.hotelmanagement.base.BasePresenter;
import com.example.x.hotelmanagement.base.BaseView;
import com.example.x.hotelmanagement.bean.BindHrCompanyInfo;
import com.example.x.hotelmanagement.bean.HrCompanyListInfo;

import java.util.HashSet;
import java.util.List;

public interface ChooseHrCompanyListContract {

    interface ChooseHrCompanyListView extends BaseView{
        void showDispatchListView();
        void showResourcelibraryView();
        void setCurrentHrCompanyData(List<BindHrCompanyInfo.DataBean.ResultBean> resultBeanList);
        void setHrCompanyResouceData(List<HrCompanyListInfo.DataBean.ResultBean> resultBeanList);
    }

    interface ChooseHrCompanyListPresenter extends BasePresenter{
        /**
         * Takes the observer type along with the page number and a name filter.
         */
        void LoadWorker_HrCompanyResouceData(int pageNo,int roleType,String name);
        /**
         * Both submit methods take a HashSet, so a company picked twice is sent only once.
         */
        void ObtionHotelHrCompany(HashSet<String> set);
        void ObtionAddHrCompany(HashSet<String> set);
        void showCompleteActivity(int type);
        /**
         * Pages by pageNo like the resource query, but filters only by company name and takes no
         * role type.
         */
        void ObtionCooparetionHrCompany(int pageNo, String hrCompanyName);
    }
}
