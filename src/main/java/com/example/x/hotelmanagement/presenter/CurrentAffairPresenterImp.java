/*
 * Presenter for the current-affairs screen, with one query per role: hotel, HR company and worker.
 * Each query builds a request bean holding a paginator (page size 5) and a selector with a fixed
 * status value, subscribes to the matching RetrofitHelper call, and passes the result list to the
 * activity as view. The presenter shares the activity's page counter, progress dialog and
 * smartRefreshLayout. A network error toasts and ends the active gesture, and a failed load-more
 * lowers activity.page so the same page can be requested again. Hotel and HR replies that are not
 * successful go through finishFailedReply.
 */
package com.example.x.hotelmanagement.presenter;

import android.util.Log;

import com.example.x.hotelmanagement.app.BaseApplication;
import com.example.x.hotelmanagement.bean.HotelAllAffairInfo;
import com.example.x.hotelmanagement.bean.HrCompanyTaskInfo;
import com.example.x.hotelmanagement.bean.WorkerAllAffair;
import com.example.x.hotelmanagement.bean.service_bean.Service_HotelAllAffair;
import com.example.x.hotelmanagement.bean.service_bean.Service_WorkerAllAffair;
import com.example.x.hotelmanagement.bean.service_bean.Service_hrCompanyTask;
import com.example.x.hotelmanagement.contract.CurrentAffairContract;
import com.example.x.hotelmanagement.netutils.RetrofitHelper;
import com.example.x.hotelmanagement.utils.SharedUtils;
import com.example.x.hotelmanagement.utils.ToastUtils;
import com.example.x.hotelmanagement.view.activity.CurrentAffairActivity;

import rx.Subscriber;

public class CurrentAffairPresenterImp implements CurrentAffairContract.CurrentAffairPresenter {
    private static final String TAG = "CurrentAffairPresenterI";
    private CurrentAffairContract.CurrentAffairView view;
    /**
     * Kept as the concrete activity because the callbacks reach its page field, smartRefreshLayout
     * and showProgress, which the contract view does not expose.
     */
    private CurrentAffairActivity activity;
    private SharedUtils sharedUtils = BaseApplication.sharedUtils;

    public CurrentAffairPresenterImp(CurrentAffairActivity activity) {
        view = activity;
        this.activity = activity;
    }

    @Override
    public void ObtionNetWork() {

    }

    @Override
    public void ObtionHotelCurrentAffair(String hotelId, int page) {
        Service_HotelAllAffair hotelAllAffair = new Service_HotelAllAffair();
        Service_HotelAllAffair.Paginator paginator = new Service_HotelAllAffair.Paginator();
        Service_HotelAllAffair.T t = new Service_HotelAllAffair.T();
        paginator.setPage(page);
        // Page size is 5 for every query in this class, while the page number comes from the
        // caller.
        paginator.setPageSize(5);
        t.setHotelId(hotelId);
        // The status filter is fixed here; callers choose only the hotel id and the page.
        t.setStatus(0);
        hotelAllAffair.setPaginator(paginator);
        hotelAllAffair.setSelector(t);

        RetrofitHelper.getInstance(activity).queryHotelAllTask(hotelAllAffair)
                .subscribe(new Subscriber<HotelAllAffairInfo>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "onError: " + e.getMessage());
                        // Refreshing and loading are checked separately, so the active gesture is
                        // ended. A failed refresh or load-more shows a network-error toast; paging
                        // stays enabled with the page stepped back, so the page can be requested
                        // again. The loading dialog is closed either way.
                        activity.showProgress(false);
                        if (activity.smartRefreshLayout.isRefreshing()) {
                            activity.smartRefreshLayout.finishRefresh();
                            ToastUtils.showShort(activity, "网络错误");
                        }
                        Log.e(TAG, "onError: " + e.getMessage());
                        if (activity.smartRefreshLayout.isLoading()) {
                            // For example, if the activity had moved page to 3 for this load-more,
                            // it returns to 2, so the next load-more asks for 3 again.
                            activity.page--;
                            activity.smartRefreshLayout.finishLoadMore();
                            ToastUtils.showShort(activity, "网络错误");
                        }
                    }

                    @Override
                    public void onNext(HotelAllAffairInfo hotelAllAffairInfo) {
                        Log.e(TAG, "onNext: " + hotelAllAffairInfo.isSuccess());
                        // The list reaches the view only when isSuccess() is true. Otherwise the
                        // rows are kept, the loading dialog is closed and the active gesture is
                        // ended; a failed load-more steps the page back.
                        if (hotelAllAffairInfo.isSuccess()) {
                            // Only the result list inside the data wrapper is passed on, not the
                            // paging metadata.
                            view.setHotelCurrentList(hotelAllAffairInfo.getData().getResult());
                        } else {
                            finishFailedReply();
                        }
                    }
                });
    }

    /**
     * Ends a request whose reply is not successful, as onError does but without the toast.
     */
    private void finishFailedReply() {
        activity.showProgress(false);
        if (activity.smartRefreshLayout.isRefreshing()) {
            activity.smartRefreshLayout.finishRefresh();
        }
        if (activity.smartRefreshLayout.isLoading()) {
            // The same step back as in onError, so a load-more the server rejects can be retried
            // at that page.
            activity.page--;
            activity.smartRefreshLayout.finishLoadMore();
        }
    }

    //HR、HW查询当前事务
    @Override
    public void ObtionHrCompanyCurrentAffair(String hrId, int page) {
        Service_hrCompanyTask hrCompanyTask = new Service_hrCompanyTask();
        Service_hrCompanyTask.Paginator paginator = new Service_hrCompanyTask.Paginator();
        Service_hrCompanyTask.T t = new Service_hrCompanyTask.T();
        paginator.setPage(page);
        paginator.setPageSize(5);
        // Mirrors the hotel query but filters by HR company id with status 8.
        t.setHrCompanyId(hrId);
        t.setStatus(8);
        hrCompanyTask.setPaginator(paginator);
        hrCompanyTask.setSelector(t);

        RetrofitHelper.getInstance(activity).queryHrCompanyTask(hrCompanyTask)
                .subscribe(new Subscriber<HrCompanyTaskInfo>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "onError: " + e.getMessage());
                        // Same handling as the hotel query's error path, with the message logged
                        // once.
                        activity.showProgress(false);
                        if (activity.smartRefreshLayout.isRefreshing()) {
                            activity.smartRefreshLayout.finishRefresh();
                            ToastUtils.showShort(activity, "网络错误");
                        }
                        if (activity.smartRefreshLayout.isLoading()) {
                            activity.page--;
                            activity.smartRefreshLayout.finishLoadMore();
                            ToastUtils.showShort(activity, "网络错误");
                        }
                    }

                    @Override
                    public void onNext(HrCompanyTaskInfo hrCompanyTaskInfo) {
                        Log.e(TAG, "onNext: " + hrCompanyTaskInfo.isSuccess());

                        if (hrCompanyTaskInfo.isSuccess()) {
                            view.setHrCompanyCurrentList(hrCompanyTaskInfo.getData().getResult());
                        } else {
                            // An unsuccessful reply ends the gesture silently, without the
                            // network-error toast.
                            finishFailedReply();
                        }
                    }
                });
    }


    //查询Worker当前事务
    @Override
    public void ObtionWorkerCurrentAffair(String workerId, int page) {
        Service_WorkerAllAffair workerAllAffair = new Service_WorkerAllAffair();
        Service_WorkerAllAffair.Paginator paginator = new Service_WorkerAllAffair.Paginator();
        Service_WorkerAllAffair.T t = new Service_WorkerAllAffair.T();
        paginator.setPage(page);
        paginator.setPageSize(5);
        t.setWorkerId(workerId);
        // The worker selector sets taskStatus instead of status, fixed at 6.
        t.setTaskStatus(6);
        workerAllAffair.setPaginator(paginator);
        workerAllAffair.setSelector(t);

        RetrofitHelper.getInstance(activity).queryWorkerAllTask(workerAllAffair)
                .subscribe(new Subscriber<WorkerAllAffair>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Closes the dialog and ends the active gesture exactly as the other two
                        // queries do.
                        activity.showProgress(false);
                        if (activity.smartRefreshLayout.isRefreshing()) {
                            activity.smartRefreshLayout.finishRefresh();
                            ToastUtils.showShort(activity, "网络错误");
                        }
                        Log.e(TAG, "onError: " + e.getMessage());
                        if (activity.smartRefreshLayout.isLoading()) {
                            activity.page--;
                            activity.smartRefreshLayout.finishLoadMore();
                            ToastUtils.showShort(activity, "网络错误");
                        }
                    }

                    @Override
                    public void onNext(WorkerAllAffair workerAllAffair) {
                        Log.e(TAG, "onNext: " + workerAllAffair);
                        // This reply's result list goes to the view directly; this onNext neither
                        // checks isSuccess() nor calls finishFailedReply.
                        view.setWorkerCurrentList(workerAllAffair.getData().getResult());
                    }
                });
    }

}
