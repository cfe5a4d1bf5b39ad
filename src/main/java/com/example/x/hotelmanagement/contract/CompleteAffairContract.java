/*
 * Declares the view and presenter for completed tasks of workers, HR companies and hotels. The
 * presenter extends BasePresenter, lets the user choose a task date and type, and has three paged
 * queries with a name filter. The view receives one list type for each role, shows the chosen date
 * as a String, and shows the type through ShowTaskType.
 */
package com.example.x.hotelmanagement.contract;

import com.example.x.hotelmanagement.base.BasePresenter;
import com.example.x.hotelmanagement.bean.HotelAllAffairInfo;
import com.example.x.hotelmanagement.bean.HrCompanyTaskInfo;
import com.example.x.hotelmanagement.bean.WorkerAllAffair;

import java.util.List;

public interface CompleteAffairContract {
    interface CompleteAffairView{
        void setWorkerCompleteList(List<WorkerAllAffair.DataBean.ResultBean> list);
        void ShowTaskDate(String date);
        void ShowTaskType();
        void setHrCompanyCompleteList(List<HrCompanyTaskInfo.DataBean.ResultBean> resultBeanList);
        void setHotelCompleteList(List<HotelAllAffairInfo.DataBean.ResultBean> resultBeanList);
    }
    interface CompleteAffairPresenter extends BasePresenter{
        void ChooseTaskDate();
        void ChooseTaskType();
        /**
         * page selects the page to load, and the String is a name filter.
         */
        void ObtionWorkerTaskData(int page, String hotelName);
        /**
         * All three queries share the same shape, an int page and a String name, so calling the
         * wrong one still compiles.
         */
        void ObtionHotelTaskData(int page, String hrCompanyName);
        void ObtionCompleteTaskData(int page, String hotelName);
    }
}
