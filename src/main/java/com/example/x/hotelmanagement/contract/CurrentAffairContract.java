package com.example.x.hotelmanagement.contract;

import com.example.x.hotelmanagement.base.BasePresenter;
import com.example.x.hotelmanagement.bean.HotelAllAffairInfo;
import com.example.x.hotelmanagement.bean.HrCompanyTaskInfo;
import com.example.x.hotelmanagement.bean.WorkerAllAffair;

import java.util.List;

/**
 * Current tasks for three roles. Each query takes the role's id and pages by pageNo, and each has a
 * matching list setter on the view.
 */
public interface CurrentAffairContract {
    interface CurrentAffairView{
        void setWorkerCurrentList(List<WorkerAllAffair.DataBean.ResultBean> resultBeanList);
        void setHrCompanyCurrentList(List<HrCompanyTaskInfo.DataBean.ResultBean> list);
        void setHotelCurrentList(List<HotelAllAffairInfo.DataBean.ResultBean> list);
    }
    interface CurrentAffairPresenter extends BasePresenter{
        void ObtionWorkerCurrentAffair(String workerId, int pageNo);
        void ObtionHrCompanyCurrentAffair(String hrId, int pageNo);
        void ObtionHotelCurrentAffair(String hotelId, int pageNo);
    }
}
