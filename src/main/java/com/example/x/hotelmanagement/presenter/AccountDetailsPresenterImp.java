/*
 * Loads the data behind the account-detail screens for the hotel, hourly-worker and HR-company
 * roles and hands it to the host activity, which also serves as the view. showCompleteActiviy
 * picks one layout from a role code and a numeric case, and the request methods each subscribe to
 * one RetrofitHelper call and push the response into a view setter. Task details and payment
 * records arrive through separate requests, so each setter call fills one half and passes null for
 * the other. Failures are only logged under TAG, and nothing reaches the view on error.
 */
package com.example.x.hotelmanagement.presenter;

import android.app.Activity;
import android.util.Log;

import com.example.x.hotelmanagement.bean.HrCompanyTaskDetailsInfo;
import com.example.x.hotelmanagement.bean.PaymentDetailsInfo;
import com.example.x.hotelmanagement.bean.WorkerAllAffair;
import com.example.x.hotelmanagement.bean.service_bean.Service_Pay;
import com.example.x.hotelmanagement.bean.service_bean.Service_WorkerAllAffair;
import com.example.x.hotelmanagement.contract.AccountDetailsContract;
import com.example.x.hotelmanagement.netutils.RetrofitHelper;

import java.util.HashMap;
import java.util.Map;

import rx.Subscriber;

/**
 * Keeps no request state between calls; each method builds its own request and subscriber.
 */
public class AccountDetailsPresenterImp implements AccountDetailsContract.AccountDetailsPresenter {
    private static final String TAG = "AccountDetailsPresenter";
    /**
     * Context passed to RetrofitHelper.getInstance on every request.
     */
    private Activity activity;
    private AccountDetailsContract.AccountDetailsView accountDetailsView;

    public AccountDetailsPresenterImp(Activity activity) {
        this.activity=activity;
        // The cast requires the activity to implement AccountDetailsView; any other activity makes
        // the constructor throw ClassCastException.
        this.accountDetailsView= (AccountDetailsContract.AccountDetailsView) activity;
    }

    @Override
    public void ObtionNetWork() {

    }

    /**加载视图*/
    @Override
    public void showCompleteActiviy(String roleId,int hr_account_details) {

        /**钟点工账单详情Activity*/
         if(roleId.equals("hw")){
            // Role hw shows the hourly-worker layout whatever the numeric case; roleId must not be
            // null, because equals is called on it.
            accountDetailsView.showHourlyWorkAccountDetailsView();
        }
        /**全部状态、酒店为HR派单的账单详情Activity*/
        if(roleId.equals("ht")&&hr_account_details==3){
            // These are independent if statements, but no two can match together. For ht, case 3
            // and case 2 pick different layouts. Any other pair, such as ht with 1 or hr with 3,
            // calls no view method.
            accountDetailsView.showHotel_HrCompanyAccountDetailsView();
        }
        /**全部状态、酒店为钟点工派单的账单详情*/
        if(roleId.equals("ht")&&hr_account_details==2){
            accountDetailsView.showHotel_WorkerAccountDetailsView();
        }
        /**全部状态、HR为酒店派单的账单详情*/
        if(roleId.equals("hr")&&hr_account_details==1){
            // For hr, case 1 selects the hotel layout and case 2 selects the hourly-worker one.
            accountDetailsView.showHrCompany_HotelAccountDetailsView();
        }
        /**全部状态、HR为钟点工派单的账单详情*/
        if(roleId.equals("hr")&&hr_account_details==2){
            accountDetailsView.showHrCompany_HourlWorkAccountDetailsView();
        }
    }

    /**获取酒店任务详情面板-酒店任务信息*/
    @Override
    public void ObtionHotelTaskDetails(String taskID) {
        //根据id获取hr订单详情
        RetrofitHelper.getInstance(activity).queryHrCompanyTaskDetails(taskID)
                .subscribe(new Subscriber<HrCompanyTaskDetailsInfo>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "onError: "+e.getMessage() );
                    }

                    @Override
                    public void onNext(HrCompanyTaskDetailsInfo hrCompanyTaskDetailsInfo) {
                        // Only the details half is filled; the payment list comes later from
                        // ObtionHotelPayRecord through the same setter, with the details left
                        // null.
                        accountDetailsView.setHotelTaskDetailsAndPayRecord(hrCompanyTaskDetailsInfo,null);
                    }
                });
    }
    /**获取酒店任务详情面板-支付记录*/
    @Override
    public void ObtionHotelPayRecord(String HrCompanyTaskId, String taskID, String hotelId) {
        // 根据酒店任务订单id查询支付记录
        Service_Pay request = new Service_Pay();
        // Page 1 with a size of 999 asks for up to 999 records in one page, so the list shows them
        // without paging.
        Service_Pay.Paginator paginator = new Service_Pay.Paginator();
        Service_Pay.T t = new Service_Pay.T();
        paginator.setPage(1);
        paginator.setPageSize(999);
        t.setHotelTaskID(taskID);
        // Filters by both the hotel task id and the HR task id.
        t.setHrTaskId(HrCompanyTaskId);
        request.setSelector(t);
        request.setPaginator(paginator);
        RetrofitHelper.getInstance(activity).getAccountDetailsPayment(request)
                .subscribe(new Subscriber<PaymentDetailsInfo>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "onError: "+e.getMessage() );
                    }

                    @Override
                    public void onNext(PaymentDetailsInfo paymentDetailsInfo) {
                        Log.e(TAG, "onNext: "+paymentDetailsInfo.isSuccess());
                        Log.e(TAG, "onNext: "+paymentDetailsInfo.getData().getResult().size());
                        // Passes the record list with the details left null, whatever isSuccess
                        // reports.
                        accountDetailsView.setHotelTaskDetailsAndPayRecord(null,paymentDetailsInfo.getData().getResult());

                    }
                });
    }

    /**获取人才服务公司请求钟点工账单详情面板-任务钟点工任务详情*/
    @Override
    public void ObtionHrCompanyPayWokrerTaskDetails(String id) {
        // Uses the same single-page, size-999 paging; the selector filters only by the given task
        // id.
        Service_WorkerAllAffair request = new Service_WorkerAllAffair();
        Service_WorkerAllAffair.Paginator paginator = new Service_WorkerAllAffair.Paginator();
        Service_WorkerAllAffair.T t = new Service_WorkerAllAffair.T();
        paginator.setPage(1);
        paginator.setPageSize(999);
        t.setId(id);
        request.setPaginator(paginator);
        request.setSelector(t);
        RetrofitHelper.getInstance(activity).queryWorkerAllTask(request)
                .subscribe(new Subscriber<WorkerAllAffair>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "onError: "+e.getMessage() );
                    }

                    @Override
                    public void onNext(WorkerAllAffair workerAllAffair) {
                        Log.e(TAG, "onNext: "+workerAllAffair.isSuccess() );
                        if(workerAllAffair.isSuccess()){

                        }
                    }
                });
    }

    /**获取人才服务公司请求钟点工账单详情面板-账单操作记录*/
    @Override
    public void ObtionHrCompanyPayWorkerRecord(String workerId, String taskID, String HrId) {
        // Selects the payment records of one worker on one HR-company task of one HR company, up
        // to 999 in a single page.
        Service_Pay request = new Service_Pay();
        Service_Pay.Paginator paginator = new Service_Pay.Paginator();
        Service_Pay.T t = new Service_Pay.T();
        paginator.setPage(1);
        paginator.setPageSize(999);
        t.setWorkerId(workerId);
        t.setHrCompanyTaskId(taskID);
        t.setHrCompanyId(HrId);
        request.setSelector(t);
        request.setPaginator(paginator);
        RetrofitHelper.getInstance(activity).queryHrCompanyPayWorkerRecord(request)
                .subscribe(new Subscriber<PaymentDetailsInfo>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "onError: "+e.getMessage() );
                    }

                    @Override
                    public void onNext(PaymentDetailsInfo paymentDetailsInfo) {
                        // An unsuccessful response is dropped without notice, and the view stays
                        // unchanged.
                        if(paymentDetailsInfo.isSuccess()){
                            accountDetailsView.setHrCompanyTaskDetailsAndPayRecord_worker(null,paymentDetailsInfo.getData().getResult());

                        }
                    }
                });
    }

    /**获取HR、酒店账单详情面板-酒店任务详情*/
    @Override
    public void ObtionHrCompanyPayHotelTaskDetails(String HrCompanyTaskId) {
        //根据id获取hr订单详情
        RetrofitHelper.getInstance(activity).queryHrCompanyTaskDetails(HrCompanyTaskId)
                .subscribe(new Subscriber<HrCompanyTaskDetailsInfo>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "onError: "+e.getMessage() );
                    }

                    @Override
                    public void onNext(HrCompanyTaskDetailsInfo hrCompanyTaskDetailsInfo) {
                        // Uses the same details endpoint as ObtionHotelTaskDetails but fills the
                        // HR-to-hotel setter instead.
                        accountDetailsView.setHrCompanyTaskDetailsAndPayRecord_hotel(hrCompanyTaskDetailsInfo,null);
                    }
                });
    }

    /**获取HR、酒店账单详情面板-账单记录*/
    @Override
    public void ObtionHrCompanyPayHotelRecord(String taskID, String hotelId,String HrCompanyTaskId) {
        // Uses the same endpoint as ObtionHotelPayRecord with hotelId added to the filter. The
        // parameter order differs: taskID comes first and the HR task id comes last.
        Service_Pay request = new Service_Pay();
        Service_Pay.Paginator paginator = new Service_Pay.Paginator();
        Service_Pay.T t = new Service_Pay.T();
        paginator.setPage(1);
        paginator.setPageSize(999);
        t.setHrTaskId(HrCompanyTaskId);
        t.setHotelId(hotelId);
        t.setHotelTaskID(taskID);
        request.setSelector(t);
        request.setPaginator(paginator);
        RetrofitHelper.getInstance(activity).getAccountDetailsPayment(request)
                .subscribe(new Subscriber<PaymentDetailsInfo>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "onError: "+e.getMessage() );
                    }

                    @Override
                    public void onNext(PaymentDetailsInfo paymentDetailsInfo) {
                        Log.e(TAG, "onNext: "+paymentDetailsInfo.isSuccess());
                        Log.e(TAG, "onNext: "+paymentDetailsInfo.getData().getResult().size());
                        // The record list goes into the HR-to-hotel setter, which
                        // ObtionHrCompanyPayHotelTaskDetails also fills.
                        accountDetailsView.setHrCompanyTaskDetailsAndPayRecord_hotel(null,paymentDetailsInfo.getData().getResult());
                    }
                });
    }

    /**获取酒店账单详情面板-钟点工账单操作记录*/
    @Override
    public void obtionHotelPayWorkerRecord(String HotelTaskId, String workerId) {
        // This endpoint takes a plain map with the keys hotelTaskID and workerId and no paginator,
        // unlike the Service_Pay requests above.
        Map<String,Object> map=new HashMap<>();
        map.put("hotelTaskID",HotelTaskId);
        map.put("workerId",workerId);
        RetrofitHelper.getInstance(activity).hotelQueryPayWorker(map)
                .subscribe(new Subscriber<PaymentDetailsInfo>() {
                    @Override
                    public void onCompleted() {

                    }

                    // Errors are logged but not shown.
                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "onError: "+e.getMessage() );
                    }

                    @Override
                    public void onNext(PaymentDetailsInfo paymentDetailsInfo) {
                        if(paymentDetailsInfo.isSuccess()){
                            // Only successful responses update the view, through the same worker
                            // setter that ObtionHrCompanyPayWorkerRecord uses.
                            accountDetailsView.setHrCompanyTaskDetailsAndPayRecord_worker(null,paymentDetailsInfo.getData().getResult());
                        }
                    }
                });
    }

}
