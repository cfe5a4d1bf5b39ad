/*
 * Declares the view and presenter for account details between hotels, HR companies and hourly
 * workers. The view has five no-argument show... methods and three setters. Each setter receives a
 * task-details object together with a list of PaymentDetailsInfo.DataBean.ResultBean payment
 * records. The presenter extends BasePresenter and offers Obtion... queries for pay records and
 * for task details, all keyed by String ids.
 */
package com.example.x.hotelmanagement.contract;

import com.example.x.hotelmanagement.base.BasePresenter;
import com.example.x.hotelmanagement.bean.HrCompanyTaskDetailsInfo;
import com.example.x.hotelmanagement.bean.PaymentDetailsInfo;
import com.example.x.hotelmanagement.bean.WorkerAllAffair;

import java.util.List;

public interface AccountDetailsContract {
    interface AccountDetailsView {
        void showHotel_HrCompanyAccountDetailsView();
        void showHotel_WorkerAccountDetailsView();
        void showHrCompany_HotelAccountDetailsView();
        void showHrCompany_HourlWorkAccountDetailsView();
        void showHourlyWorkAccountDetailsView();
        /**
         * Details and payment records arrive in the same call, so an implementation gets both at
         * once. The worker variant takes a WorkerAllAffair.DataBean.ResultBean where the other two
         * take HrCompanyTaskDetailsInfo.
         */
        void setHotelTaskDetailsAndPayRecord(HrCompanyTaskDetailsInfo hrCompanyTaskDetailsInfo, List<PaymentDetailsInfo.DataBean.ResultBean> paymentDetailsInfoList);
        void setHrCompanyTaskDetailsAndPayRecord_hotel(HrCompanyTaskDetailsInfo hrCompanyTaskDetailsInfo, List<PaymentDetailsInfo.DataBean.ResultBean> paymentDetailsInfoList);
        void setHrCompanyTaskDetailsAndPayRecord_worker(WorkerAllAffair.DataBean.ResultBean hrCompanyTaskDetailsInfo, List<PaymentDetailsInfo.DataBean.ResultBean> paymentDetailsInfoList);
    }

    interface AccountDetailsPresenter extends BasePresenter{
        /**
         * The three-id record queries do not share an argument order. ObtionHotelPayRecord takes
         * the HR company task id first, ObtionHrCompanyPayHotelRecord takes it last, and
         * ObtionHrCompanyPayWorkerRecord takes worker, task and HR ids. Because every argument is
         * a String, a swapped order still compiles, so callers must match each signature by hand.
         */
        void ObtionHotelPayRecord(String hrCompanyTaskId, String taskId, String hotelId);
        void ObtionHrCompanyPayHotelRecord(String taskId, String hotelId, String hrCompanyTaskId);
        void ObtionHrCompanyPayWorkerRecord(String workerId, String taskId, String hrId);
        void ObtionHotelTaskDetails(String taskId);
        void ObtionHrCompanyPayHotelTaskDetails(String taskId);
        void ObtionHrCompanyPayWokrerTaskDetails(String taskId);
        /**
         * Unlike the other record queries, this one takes two ids, not three.
         */
        void obtionHotelPayWorkerRecord(String hotelTaskId, String workerId);
        /**
         * roleId is a String and type an int, and the interface fixes no values for either.
         */
        void showCompleteActiviy(String roleId, int type);
    }
}
