/*
 * Declares the view and presenter for choosing hourly workers, either from a resource library or
 * from the workers bound to a task. The view has two show methods and a setter for each list type.
 * The presenter loads pages of either list by page number, a content filter and an id, and passes
 * the chosen worker ids as a HashSet<String>. It also handles agree-and-dispatch, refuse, cancel
 * and change requests by message or task-worker id.
 */
package com.example.x.hotelmanagement.contract;

import com.example.x.hotelmanagement.base.BasePresenter;
import com.example.x.hotelmanagement.bean.HrCompanyBindingWorker;
import com.example.x.hotelmanagement.bean.WorkerListInfo;
import com.example.x.hotelmanagement.bean.service_bean.Service_HrCompanyDispatchInfo;

import java.util.HashSet;
import java.util.List;

public interface ChooseHourlyWorkListContract {
    interface ChooseHourlyWorkListView{
        void showDispatchListView();
        void showResourcelibraryView();
        void setResourcelibraryData(List<WorkerListInfo.DataBean.ResultBean> resultBeanList);
        void setBindingWorkListData(List<HrCompanyBindingWorker.DataBean.ResultBean> resultBeanList);
    }

    interface ChooseHourlyWorkListPresenter extends BasePresenter{
        void ObtionWorkerResouseData(int pageNo, String content,String roleId);
        void ObtionHrCompanyAgreeAndDispatch(String messageId, String workerId);
        void ObtionFirstDispatch(Service_HrCompanyDispatchInfo service_hrCompanyDispatchInfo);
        /**
         * The selection is a HashSet, so each worker id is sent at most once and the order in
         * which ids were picked is not kept.
         */
        void obtionHrCompanyBindWorkerSet(HashSet<String> hashSet);
        void obtionHotelBindWorkerSet(HashSet<String> hashSet);
        /**
         * The binding-list queries take a taskId third, where ObtionWorkerResouseData takes a
         * roleId in that place.
         */
        void obtionHrCompanyBindingWorkerData(int pageNo, String content, String taskId);
        void obtionHotelBindingWorkerData(int pageNo, String content, String taskId);
        /**
         * The change-worker calls carry the id of the worker to change to, and
         * obtionHotelChangeWorker also takes a reason.
         */
        void handlerHrCompanyChangeWorker(String taskWorkerId, String workerId);
        void handlerHotelApplyChangeWorker(String messageId, String workerId);
        void showCompleteActivity(int type);
        void obtionHotelAgreeAndDispatch_refuse(String messageId, String workerId);
        void obtionHotelAgreeAndDispatch_cancle(String messageId, String workerId);
        /**
         * The change calls differ in argument order: handlerHrCompanyChangeWorker takes the
         * task-worker id and then the worker id, while this method puts the reason between the
         * task-worker id and the change-to worker id.
         */
        void obtionHotelChangeWorker(String taskWorkerId, String reason, String changeWorkerId);
    }
}
