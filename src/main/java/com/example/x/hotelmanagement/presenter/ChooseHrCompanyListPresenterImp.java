/*
 * Loads the list of human-resources companies the user can choose from, and sends bind requests
 * for a given set of ids. Each network method reads the stored "userInfo" JSON, parses it with
 * Gson, fills a request with a paginator and a selector, and subscribes to an observable from
 * RetrofitHelper. Results go back through the view interface. The activity stored next to it is
 * the same object, and the presenter uses it to reach the refresh layout, page counter, progress
 * view and dialog. Refresh and load-more results reach the view through the same callback.
 */
package com.example.x.hotelmanagement.presenter;

import android.util.Log;

import com.example.x.hotelmanagement.app.BaseApplication;
import com.example.x.hotelmanagement.bean.ApplyBind;
import com.example.x.hotelmanagement.bean.BindHrCompanyInfo;
import com.example.x.hotelmanagement.bean.HrCompanyListInfo;
import com.example.x.hotelmanagement.bean.MeInfo;
import com.example.x.hotelmanagement.bean.service_bean.Service_ApplyBind;
import com.example.x.hotelmanagement.bean.service_bean.Service_CompanyList;
import com.example.x.hotelmanagement.bean.service_bean.Service_QureyBindCompany;
import com.example.x.hotelmanagement.contract.ChooseHrCompanyListContract;
import com.example.x.hotelmanagement.netutils.RetrofitHelper;
import com.example.x.hotelmanagement.utils.SharedUtils;
import com.example.x.hotelmanagement.utils.ToastUtils;
import com.example.x.hotelmanagement.view.activity.ChooseHrCompanyListActivity;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import rx.Subscriber;

public class ChooseHrCompanyListPresenterImp implements ChooseHrCompanyListContract.ChooseHrCompanyListPresenter {
    private static final String TAG = "ChooseHrCompanyListPres";
    /**
     * The view and the activity are one object, both set in the constructor. The view reference
     * receives data and the activity reference exposes widgets and fields.
     */
    private    ChooseHrCompanyListContract.ChooseHrCompanyListView chooseHrCompanyListView;
    private ChooseHrCompanyListActivity activity;
    /**
     * The shared-preferences helper comes from the application class and is used to read the
     * stored user record on every call.
     */
    private SharedUtils sharedUtils = BaseApplication.sharedUtils;
    /**
     * A buffer reused by load-more. Each successful response clears and refills it, so the view is
     * handed the same list object holding only the latest page.
     */
    private List<HrCompanyListInfo.DataBean.ResultBean> list=new ArrayList<>();

    public ChooseHrCompanyListPresenterImp(ChooseHrCompanyListActivity activity) {
        this.activity = activity;
        this.chooseHrCompanyListView = activity;
    }

    @Override
    public void ObtionNetWork() {
        String userInfo = sharedUtils.getShared_info("userInfo", activity);
        // The record is parsed again on every call, so a change to the stored user info takes
        // effect on the next request.
        MeInfo.DataBean dataBean = new Gson().fromJson(userInfo, MeInfo.DataBean.class);
        Service_CompanyList HrCompanyList = new Service_CompanyList();
        Service_CompanyList.Paginator paginator = new Service_CompanyList.Paginator();
        Service_CompanyList.T t = new Service_CompanyList.T();
        // A refresh always asks for the first page of up to 100 rows.
        paginator.setPage(1);
        paginator.setPageSize(100);
        // The worker id takes priority. The company id is used only when the worker id is null or
        // its string form is empty. If neither is present, no observer id is set.
        if (dataBean.getWorkerId()!=null&&!dataBean.getWorkerId().toString().equals("")){
            t.setObserverId(dataBean.getWorkerId().toString());
        }else if (dataBean.getCompany()!=null&&dataBean.getCompany().getId()!=null&&!dataBean.getCompany().getId().toString().equals("")){
            t.setObserverId(dataBean.getCompany().getId().toString());
        }
        // Role "hw" gives observer type 0 and "ht" gives 1. Any other role leaves the type unset.
        if (activity.roleId.equals("hw")){
            t.setObservertype(0);
        }
        if (activity.roleId.equals("ht")){
            t.setObservertype(1);
        }

        // Status 1 is fixed for both this query and the load-more query.
        t.setStatus(1);
        HrCompanyList.setPaginator(paginator);
        HrCompanyList.setSelector(t);
        RetrofitHelper.getInstance(activity).getHrCompanyList(HrCompanyList).subscribe(new Subscriber<HrCompanyListInfo>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                Log.e(TAG, "onError: " + e.getMessage());
                // On error only the refresh indicator is closed. The rows already shown stay as
                // they were.
                activity.smartRefreshLayout.finishRefresh();
            }

            @Override
            public void onNext(HrCompanyListInfo hrCompanyListInfo) {
                Log.e(TAG, "onNext: " + hrCompanyListInfo.isSuccess());
                // The list goes to the view only when the response reports success. The refresh
                // indicator is closed whatever the outcome.
                if (hrCompanyListInfo.isSuccess()) {
                    // The server's result list goes to the view directly, whereas load-more copies
                    // it into the shared buffer first.
                    chooseHrCompanyListView.setHrCompanyResouceData(hrCompanyListInfo.getData().getResult());
                }
                activity.smartRefreshLayout.finishRefresh();

            }
        });
    }

    /**
     * Type 1 opens the dispatch list view and type 2 opens the resource library view. Any other
     * value does nothing.
     */
    @Override
    public void showCompleteActivity(int type) {
        if (type == 1) {
            chooseHrCompanyListView.showDispatchListView();
        }
        if (type == 2) {
            chooseHrCompanyListView.showResourcelibraryView();
        }
    }

    /*加载更多*/
    @Override
    public void LoadWorker_HrCompanyResouceData(final int  page, int roleType, String name) {
        // Runs the same query as ObtionNetWork, but the caller supplies the page, the observer
        // type and a name filter instead of having them derived from the role.
        String userInfo = sharedUtils.getShared_info("userInfo", activity);
        MeInfo.DataBean dataBean = new Gson().fromJson(userInfo, MeInfo.DataBean.class);
        Service_CompanyList HrCompanyList = new Service_CompanyList();
        Service_CompanyList.Paginator paginator = new Service_CompanyList.Paginator();
        final Service_CompanyList.T t = new Service_CompanyList.T();
        paginator.setPage(page);
        paginator.setPageSize(100);
        if (dataBean.getWorkerId()!=null&&!dataBean.getWorkerId().toString().equals("")){
            t.setObserverId(dataBean.getWorkerId().toString());
        }else if (dataBean.getCompany()!=null&&dataBean.getCompany().getId()!=null&&!dataBean.getCompany().getId().toString().equals("")){
            t.setObserverId(dataBean.getCompany().getId().toString());
        }

        t.setName(name);
        // The observer type is taken from roleType as given, with no mapping from the activity's
        // roleId.
        t.setObservertype(roleType);
        t.setStatus(1);
        HrCompanyList.setPaginator(paginator);
        HrCompanyList.setSelector(t);
        RetrofitHelper.getInstance(activity).getHrCompanyList(HrCompanyList).subscribe(new Subscriber<HrCompanyListInfo>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                Log.e(TAG, "onError: " + e.getMessage());
                // Only load-more state is ended here. An active pull-to-refresh is not finished by
                // this path.
                finishFailedLoad();
            }

            @Override
            public void onNext(HrCompanyListInfo hrCompanyListInfo) {
                Log.e(TAG, "onNext: " + hrCompanyListInfo.isSuccess());
                if (hrCompanyListInfo.isSuccess()) {
                    // Example: if page 2 returns 30 rows, the buffer now holds just those 30, and
                    // the previous page's rows are gone from it.
                    list.clear();
                    list.addAll(hrCompanyListInfo.getData().getResult());
                    chooseHrCompanyListView.setHrCompanyResouceData(list);
                    // On success the page counter is left unchanged, so the next load-more
                    // continues from the activity's current value.
                    activity.smartRefreshLayout.finishLoadMore();

                } else {
                    finishFailedLoad();
                }

            }
        });
    }

    /**
     * A failed load keeps the rows shown, closes the loading dialog and ends a running load-more,
     * taking its page back so the same page is asked for again.
     */
    private void finishFailedLoad() {
        activity.showProgress(false);
        if (activity.smartRefreshLayout.isLoading()) {
            // Example: a failure arriving while the page is 3 sets it back to 2.
            activity.page--;
            activity.smartRefreshLayout.finishLoadMore();
        }
    }

    @Override
    public void ObtionCooparetionHrCompany(int page,String hrCompanyName) {
        // Queries the companies already bound to this company, filtered by name, status 0, and up
        // to 100 rows per page.
        String userInfo = sharedUtils.getShared_info("userInfo", activity);
        MeInfo.DataBean dataBean = new Gson().fromJson(userInfo, MeInfo.DataBean.class);
        Service_QureyBindCompany qureyCooparetionCompany = new Service_QureyBindCompany();
        Service_QureyBindCompany.Paginator paginator = new Service_QureyBindCompany.Paginator();
        Service_QureyBindCompany.T t = new Service_QureyBindCompany.T();

        // The company id is added only when the company and its id are both present. Otherwise the
        // selector carries the name and status alone.
        if (dataBean.getCompany()!=null&&dataBean.getCompany().getId()!=null&&!dataBean.getCompany().getId().equals("")){
            t.setId(dataBean.getCompany().getId().toString());
        }
        t.setName(hrCompanyName);
        t.setStatus(0);
        paginator.setPage(page);
        paginator.setPageSize(100);
        qureyCooparetionCompany.setPaginator(paginator);
        qureyCooparetionCompany.setSelector(t);

        RetrofitHelper.getInstance(activity).getHotelCooparetionHrCompany(qureyCooparetionCompany).subscribe(new Subscriber<BindHrCompanyInfo>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                Log.e(TAG, "onError: " + e.getMessage());
                // The progress view and load-more are closed, but unlike finishFailedLoad the page
                // counter is not stepped back.
                activity.showProgress(false);
                if (activity.smartRefreshLayout.isLoading()) {
                    activity.smartRefreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onNext(BindHrCompanyInfo bindHrCompanyInfo) {
                if (bindHrCompanyInfo.isSuccess()){
                    // On success, neither progress nor load-more is closed here. That is left to
                    // the view.
                    chooseHrCompanyListView.setCurrentHrCompanyData(bindHrCompanyInfo.getData().getResult());
                } else {
                    activity.showProgress(false);
                    if (activity.smartRefreshLayout.isLoading()) {
                        activity.smartRefreshLayout.finishLoadMore();
                    }
                }
            }
        });

    }

    /*添加人力资源*/
    @Override
    public void ObtionAddHrCompany(HashSet<String> set) {
        // Sends a worker's bind request carrying the given set of ids.
        String userInfo = sharedUtils.getShared_info("userInfo", activity);
        MeInfo.DataBean dataBean = new Gson().fromJson(userInfo, MeInfo.DataBean.class);
        String workerId = null;
        Service_ApplyBind workerAppliBindHrCompany = new Service_ApplyBind();

        // The worker id is attached only when present. Otherwise the request goes without it and
        // the log shows null.
        if (dataBean.getWorkerId()!=null&&!dataBean.getWorkerId().toString().equals("")){
            workerId = dataBean.getWorkerId().toString();
            workerAppliBindHrCompany.setWorkerId(workerId);
        }

        Log.e(TAG, "BindCurrentHrCompany: "+workerId );
        workerAppliBindHrCompany.setSet(set);
        RetrofitHelper.getInstance(activity).getWorkerApplyBindHrCompany(workerAppliBindHrCompany).subscribe(new Subscriber<ApplyBind>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                Log.e(TAG, "onError: " + e.getMessage());
                activity.showProgress(false);
                // The dialog is dismissed together with the progress view, so it closes when the
                // request fails.
                activity.dialog.Dismiss();
            }

            @Override
            public void onNext(ApplyBind applyBind) {
                Log.e(TAG, "onNext: " + applyBind.isSuccess());
                // The progress view and dialog close on any server response, whether it succeeded
                // or not. onError closes both as well.
                activity.showProgress(false);
                activity.dialog.Dismiss();
                // Both branches show the server's message, so success and failure differ only in
                // the text returned.
                if (applyBind.isSuccess()) {
                    ToastUtils.showShort(activity, applyBind.getMessage());
                }else {
                    ToastUtils.showShort(activity, applyBind.getMessage());
                }
            }
        });

    }
    /*酒店添加人力资源*/
    @Override
    public void ObtionHotelHrCompany(HashSet<String> set) {
        // The company variant sends the company id as the hotel id, a fixed bind type of 1, and
        // the same set.
        String userInfo = sharedUtils.getShared_info("userInfo", activity);
        MeInfo.DataBean dataBean = new Gson().fromJson(userInfo, MeInfo.DataBean.class);
        String hotelId = null;
        Service_ApplyBind appliBindHrCompany = new Service_ApplyBind();

        // Here the company object is read without the null check that the other methods make
        // before using its id.
        if (dataBean.getCompany().getId() != null && !dataBean.getCompany().getId().toString().equals("")) {
            hotelId = dataBean.getCompany().getId().toString();
            appliBindHrCompany.setHotelId(hotelId);
        }
        Log.e(TAG, "BindCurrentHrCompany: " + hotelId);
        appliBindHrCompany.setBindType(1);
        appliBindHrCompany.setSet(set);
        RetrofitHelper.getInstance(activity).getHotelApplyCooparetionHrCompany(appliBindHrCompany).subscribe(new Subscriber<ApplyBind>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // On error the failure is only logged. The progress view and the dialog
                        // are not touched.
                        Log.e(TAG, "onError: " + e.getMessage());
                    }

                    @Override
                    public void onNext(ApplyBind applyBind) {
                        Log.e(TAG, "onNext: " + applyBind.isSuccess());
                        // Any server reply shows its message, whatever the success flag says.
                        ToastUtils.showShort(activity, applyBind.getMessage());
                    }
                });

    }

}
