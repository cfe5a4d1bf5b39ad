package com.example.x.hotelmanagement.contract;

import com.example.x.hotelmanagement.base.BasePresenter;
import com.example.x.hotelmanagement.bean.HrCompanyBindingWorker;
import com.example.x.hotelmanagement.bean.WorkerListInfo;
import com.example.x.hotelmanagement.bean.service_bean.Service_HrCompanyDispatchInfo;

import java.util.HashSet;
import java.util.List;

/**
 * Picks workers from either the resource library or the already bound workers. The view shows one
 * list at a time.
 */
public interface ChooseHourlyWorkListContract {
    interface ChooseHourlyWorkListView{
        void showDispatchListView();
        void showResourcelibraryView();
        void setResourcelibraryData(List<WorkerListInfo.DataBean.ResultBean> resultBeanList);
        void setBindingWorkListData(List<HrCompanyBindingWorker.DataBean.ResultBean> resultBeanList);
    }

    interface ChooseHourlyWorkListPresenter extends BasePresenter{
        /**
         * The first int is named pageSize here, while the binding-worker loaders take pageNo.
         */
        void ObtionWorkerResouseData(int pageSize, String content,String serviceType);
        void ObtionHrCompanyAgreeAndDispatch(String taskId, String workId);
        void ObtionFirstDispatch(Service_HrCompanyDispatchInfo service_hrCompanyDispatchInfo);
        /**
         * Selected worker ids travel in a HashSet, so each id is sent at most once.
         */
        void obtionHrCompanyBindWorkerSet(HashSet<String> hashSet);
        void obtionHotelBindWorkerSet(HashSet<String> hashSet);
        void obtionHrCompanyBindingWorkerData(int pageNo, String content, String serviceType);
        void obtionHotelBindingWorkerData(int pageNo, String content, String serviceType);
        /**
         * The change-worker calls carry an arrival end time, and obtionHotelChangeWorker also
         * takes a reason.
         */
        void handlerHrCompanyChangeWorker(String taskId, String arrivalEndTime);
        void handlerHotelApplyChangeWorker(String taskId, String arrivalEndTime);
        void showCompleteActivity(int type);
        void obtionHotelAgreeAndDispatch_refuse(String taskId, String workId);
        void obtionHotelAgreeAndDispatch_cancle(String taskId, String workId);
        void obtionHotelChangeWorker(String taskId, String arrivalEndTime, String unArrivalReason);
    }
}
