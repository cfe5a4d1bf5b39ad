/*
 * Serves a screen of finished tasks that can be loaded by three different queries. One query is
 * keyed by the company id as the HR company, one by the company id as the hotel, and one by the
 * worker id. Each query has its own status code and view callback. The user record is parsed once
 * in the constructor. Every query asks for pages of five rows, using the page number the caller
 * passes. Callbacks check the activity's refresh layout to decide which indicator to close, and a
 * failed load-more decrements the activity's page counter. The presenter also opens a date picker
 * and asks the view to show task types.
 */
package com.example.x.hotelmanagement.presenter;

import android.util.Log;

import cn.qqtheme.framework.picker.DatePicker;
import cn.qqtheme.framework.util.ConvertUtils;

import com.example.x.hotelmanagement.R;
import com.example.x.hotelmanagement.bean.HotelAllAffairInfo;
import com.example.x.hotelmanagement.bean.HrCompanyTaskInfo;
import com.example.x.hotelmanagement.bean.MeInfo;
import com.example.x.hotelmanagement.bean.WorkerAllAffair;
import com.example.x.hotelmanagement.bean.service_bean.Service_HotelAllAffair;
import com.example.x.hotelmanagement.bean.service_bean.Service_WorkerAllAffair;
import com.example.x.hotelmanagement.bean.service_bean.Service_hrCompanyTask;
import com.example.x.hotelmanagement.contract.CompleteAffairContract;
import com.example.x.hotelmanagement.netutils.RetrofitHelper;
import com.example.x.hotelmanagement.utils.SharedUtils;
import com.example.x.hotelmanagement.utils.ToastUtils;
import com.example.x.hotelmanagement.view.activity.CompleteAffairActivity;
import com.google.gson.Gson;

import rx.Subscriber;

public class CompleteAffairPersenterImp implements CompleteAffairContract.CompleteAffairPresenter {

    private static final String TAG = "CompleteAffairPersenter";
    private CompleteAffairActivity mActivity;
    private final MeInfo.DataBean dataBean;
    private CompleteAffairContract.CompleteAffairView completeAffairView;

    public CompleteAffairPersenterImp(CompleteAffairActivity affairActivity) {
        this.mActivity = affairActivity;
        this.completeAffairView = affairActivity;
        // A new SharedUtils instance is created here rather than taking the application's shared
        // one.
        SharedUtils sharedUtils = new SharedUtils();
        String userInfo = sharedUtils.getShared_info("userInfo", mActivity);
        dataBean = new Gson().fromJson(userInfo, MeInfo.DataBean.class);
    }

    @Override
    public void ObtionNetWork() {
    }
    /*展示任务类型*/
    @Override
    public void ChooseTaskType() {
        // The view itself decides how task types are shown. The presenter only forwards the
        // request.
        completeAffairView.ShowTaskType();
    }
    /*展示任务日期*/
    @Override
    public void ChooseTaskDate() {
        // The picker is built fresh on each call and is not kept, so no state carries over between
        // openings.
        DatePicker picker = new DatePicker(mActivity);
        picker.setCanceledOnTouchOutside(true);
        picker.setUseWeight(true);
        picker.setTopPadding(ConvertUtils.toPx(mActivity, 10));
        // The range end is set before the range start, and the preselected item lies inside that
        // range.
        picker.setRangeEnd(2111, 1, 11);
        picker.setRangeStart(2016, 8, 29);
        picker.setSelectedItem(2050, 10, 14);
        picker.setResetWhileWheel(false);
        // The wheel text and both button texts use the same title colour resource.
        picker.setTextColor(mActivity.getResources().getColor(R.color.title_background));
        picker.setCancelTextColor(mActivity.getResources().getColor(R.color.title_background));
        picker.setSubmitTextColor(mActivity.getResources().getColor(R.color.title_background));
        picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {

            /*DatePicker  选择时间，*/
            @Override
            public void onDatePicked(String year, String month, String day) {
                // The three picked strings are joined with "/" in year, month, day order. No
                // padding or reformatting is done here.
                completeAffairView.ShowTaskDate(year + "/" + month + "/" + day);

            }
        });
        picker.show();

    }
    /*网络获取 人力公司已完成的任务*/
    @Override
    public void ObtionCompleteTaskData(int page, String hotelName) {
        Service_hrCompanyTask hrCompanyTask = new Service_hrCompanyTask();
        Service_hrCompanyTask.Paginator paginator = new Service_hrCompanyTask.Paginator();
        Service_hrCompanyTask.T t = new Service_hrCompanyTask.T();
        // Five rows per page, the same size used by the hotel and worker queries below.
        paginator.setPage(page);
        paginator.setPageSize(5);
        // The company id is passed as is here, while the hotel query passes its string form.
        t.setHrCompanyId(dataBean.getCompany().getId());
        // The status code differs for each query: 7 here, 6 for hotels, and a task status of 5 for
        // workers.
        t.setStatus(7);
        t.setHotelName(hotelName);
        hrCompanyTask.setPaginator(paginator);
        hrCompanyTask.setSelector(t);
        RetrofitHelper.getInstance(mActivity).queryHrCompanyTask(hrCompanyTask).subscribe(new Subscriber<HrCompanyTaskInfo>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // A failed refresh reports a network error. A failed load-more also reports a
                // network error, steps the page back and leaves paging enabled, so the page can be
                // requested again. The loading dialog is closed either way.
                mActivity.showProgress(false);
                if (mActivity.smartRefreshLayout.isRefreshing()) {
                    mActivity.smartRefreshLayout.finishRefresh();
                    ToastUtils.showShort(mActivity, "网络错误");
                }
                if (mActivity.smartRefreshLayout.isLoading()) {
                    // Example: a failure while the page is 4 sets it back to 4 minus 1, which is
                    // 3, before load-more is finished.
                    mActivity.page--;
                    mActivity.smartRefreshLayout.finishLoadMore();
                    ToastUtils.showShort(mActivity, "网络错误");
                }
            }

            @Override
            public void onNext(HrCompanyTaskInfo hrCompanyTaskInfo) {
                // Only the refresh state is closed here. The load-more state is finished by the
                // view, or below when the reply is not successful.
                if (mActivity.smartRefreshLayout.isRefreshing()) {
                    mActivity.smartRefreshLayout.finishRefresh();
                }
                Log.e(TAG, "onNext: "+hrCompanyTaskInfo.isSuccess() );
                if (hrCompanyTaskInfo.isSuccess()){
                    completeAffairView.setHrCompanyCompleteList(hrCompanyTaskInfo.getData().getResult());
                } else {
                    finishFailedReply();
                }

            }
        });
    }
    /**
     * Ends a request whose reply is not successful: the rows are kept, the loading dialog is
     * closed and a running load-more is finished with its page stepped back.
     */
    private void finishFailedReply() {
        mActivity.showProgress(false);
        if (mActivity.smartRefreshLayout.isLoading()) {
            mActivity.page--;
            mActivity.smartRefreshLayout.finishLoadMore();
        }
    }
     /*网络获取 行政任务全部表*/
    @Override
    public void ObtionHotelTaskData(int page, String hrCompanyName) {
        Service_HotelAllAffair hotelAllAffair = new Service_HotelAllAffair();
        Service_HotelAllAffair.Paginator paginator = new Service_HotelAllAffair.Paginator();
        Service_HotelAllAffair.T t = new Service_HotelAllAffair.T();
        paginator.setPage(page);
        paginator.setPageSize(5);
        // Uses the same company id as the HR company query, but as a string hotel id, with a
        // filter on the HR company name.
        t.setHotelId(dataBean.getCompany().getId().toString());
        t.setStatus(6);
        t.setHrCompanyName(hrCompanyName);
        hotelAllAffair.setPaginator(paginator);
        hotelAllAffair.setSelector(t);
        RetrofitHelper.getInstance(mActivity).queryHotelAllTask(hotelAllAffair).subscribe(new Subscriber<HotelAllAffairInfo>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                Log.e(TAG, "onError: " + e.getMessage());
                // Error handling matches the HR company query: close progress, finish whichever
                // indicator is active, and on load-more step the page back.
                mActivity.showProgress(false);
                if (mActivity.smartRefreshLayout.isRefreshing()) {
                    mActivity.smartRefreshLayout.finishRefresh();
                    ToastUtils.showShort(mActivity, "网络错误");
                }
                if (mActivity.smartRefreshLayout.isLoading()) {
                    mActivity.page--;
                    mActivity.smartRefreshLayout.finishLoadMore();
                    ToastUtils.showShort(mActivity, "网络错误");
                }

                Log.e(TAG, "onError: " + e.getMessage());
            }

            @Override
            public void onNext(HotelAllAffairInfo hotelAllAffairInfo) {
                if (mActivity.smartRefreshLayout.isRefreshing()) {
                    mActivity.smartRefreshLayout.finishRefresh();
                }

                Log.e(TAG, "onNext: " + hotelAllAffairInfo.isSuccess());
                if (hotelAllAffairInfo.isSuccess()) {
                    completeAffairView.setHotelCompleteList(hotelAllAffairInfo.getData().getResult());

                } else {
                    finishFailedReply();
                }

            }
        });

    }

    @Override
    public void ObtionWorkerTaskData(int page, String hotelName) {
        Service_WorkerAllAffair workerAllAffair = new Service_WorkerAllAffair();
        Service_WorkerAllAffair.Paginator paginator = new Service_WorkerAllAffair.Paginator();
        Service_WorkerAllAffair.T t = new Service_WorkerAllAffair.T();
        paginator.setPage(page);
        paginator.setPageSize(5);
        // The worker id from the parsed record is converted to a string for the selector.
        String workerId = dataBean.getWorkerId().toString();
        t.setWorkerId(workerId);
        t.setTaskStatus(5);
        t.setHotelName(hotelName);
        workerAllAffair.setPaginator(paginator);
        workerAllAffair.setSelector(t);
        RetrofitHelper.getInstance(mActivity).queryWorkerAllTask(workerAllAffair).subscribe(new Subscriber<WorkerAllAffair>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // Errors here close the loading dialog and whichever indicator is active, and a
                // failed load-more steps the page back. No message is shown and the list is not
                // marked as exhausted.
                mActivity.showProgress(false);
                if (mActivity.smartRefreshLayout.isRefreshing()) {
                    mActivity.smartRefreshLayout.finishRefresh();
                }
                if (mActivity.smartRefreshLayout.isLoading()) {
                    mActivity.page--;
                    mActivity.smartRefreshLayout.finishLoadMore();
                }

            }

            @Override
            public void onNext(WorkerAllAffair workerAllAffair) {
                if (mActivity.smartRefreshLayout.isRefreshing()) {
                    mActivity.smartRefreshLayout.finishRefresh();
                }
                Log.e(TAG, "onNext: " + workerAllAffair);
                // The result goes to the view without a check of the success flag. On any reply,
                // load-more is left for the view to finish and the page is not stepped back.
                completeAffairView.setWorkerCompleteList(workerAllAffair.getData().getResult());
            }
        });
    }


}
