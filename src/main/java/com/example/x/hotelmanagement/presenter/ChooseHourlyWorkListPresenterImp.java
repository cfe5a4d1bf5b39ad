/*
 * Presenter for the hourly-worker picker screen: it loads the worker library and the workers bound
 * to the user's hr company or hotel, and sends the actions taken on chosen workers, such as
 * binding, first dispatch, agreeing, refusing, cancelling and changing a worker. The constructor
 * parses the stored user profile once, and most requests take their hotel or hr id from it. Each
 * method builds a request bean or map, subscribes to the matching RetrofitHelper call and returns
 * at once; results reach the activity through the view interface, toasts and its dialogs. Many
 * successful actions post an EventBusFinishBean on the default bus and then finish the activity.
 */
package com.example.x.hotelmanagement.presenter;

import android.text.TextUtils;
import android.util.Log;

import com.example.x.hotelmanagement.app.BaseApplication;
import com.example.x.hotelmanagement.bean.ApplyBind;
import com.example.x.hotelmanagement.bean.CurrencyBean;
import com.example.x.hotelmanagement.bean.HrCompanyBindingWorker;
import com.example.x.hotelmanagement.bean.MeInfo;
import com.example.x.hotelmanagement.bean.WorkerListInfo;
import com.example.x.hotelmanagement.bean.eventbus.EventBusFinishBean;
import com.example.x.hotelmanagement.bean.service_bean.Service_ApplyBind;
import com.example.x.hotelmanagement.bean.service_bean.Service_BindingPartnerAndDataResource;
import com.example.x.hotelmanagement.bean.service_bean.Service_HrCompanyDispatchInfo;
import com.example.x.hotelmanagement.bean.service_bean.Service_QureyBindCompany;
import com.example.x.hotelmanagement.contract.ChooseHourlyWorkListContract;
import com.example.x.hotelmanagement.netutils.RetrofitHelper;
import com.example.x.hotelmanagement.utils.SharedUtils;
import com.example.x.hotelmanagement.utils.ToastUtils;
import com.example.x.hotelmanagement.view.activity.ChooseHourlyWorkListActivity;
import com.google.gson.Gson;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import rx.Subscriber;

public class ChooseHourlyWorkListPresenterImp implements ChooseHourlyWorkListContract.ChooseHourlyWorkListPresenter {

    private static final String TAG = "ChooseHourlyWorkListPre";
    private ChooseHourlyWorkListActivity activity;
    private ChooseHourlyWorkListContract.ChooseHourlyWorkListView chooseHourlyWorkListView;
    private List<WorkerListInfo.DataBean.ResultBean> list = new ArrayList<>();
    /**
     * Collects every page of bound workers fetched by either binding query; pages are appended in
     * arrival order and nothing in this class clears it.
     */
    private List<HrCompanyBindingWorker.DataBean.ResultBean> bindingWorkList = new ArrayList<>();
    private SharedUtils sharedUtils = BaseApplication.sharedUtils;
    /**
     * Company data from the stored profile; its id filters most requests below, so a saved
     * userInfo with a company is a precondition for those methods.
     */
    private final MeInfo.DataBean dataBean;

    public ChooseHourlyWorkListPresenterImp(ChooseHourlyWorkListActivity chooseHourlyWorkListActivity) {
        this.activity = chooseHourlyWorkListActivity;
        this.chooseHourlyWorkListView = chooseHourlyWorkListActivity;
        String userInfo = sharedUtils.getShared_info("userInfo",chooseHourlyWorkListActivity);
        // A missing profile leaves dataBean null, and every later getCompany call on it throws.
        dataBean = new Gson().fromJson(userInfo, MeInfo.DataBean.class);
    }


    @Override
    public void ObtionNetWork() {

    }

    @Override
    public void showCompleteActivity(int type) {
        // Only 1 and 2 switch the view; any other value does nothing.
        if (type == 1){
            chooseHourlyWorkListView.showDispatchListView();
        }
        if (type == 2){
            chooseHourlyWorkListView.showResourcelibraryView();
        }
    }

    /**
     * 获取工作人员库的数据
     */
    @Override
    public void ObtionWorkerResouseData(int page,final String name,String roleId) {
        // 1 获取sharedPreferences中存储的userInfo
        SharedUtils sharedUtils = BaseApplication.sharedUtils;
        // Re-reads the profile from shared preferences instead of using the field, so this query
        // reflects whatever is stored at call time.
        String userInfo = sharedUtils.getShared_info("userInfo", activity);
        MeInfo.DataBean dataBean = new Gson().fromJson(userInfo, MeInfo.DataBean.class);

        //拼接service_bean
        Service_BindingPartnerAndDataResource dataResource = new Service_BindingPartnerAndDataResource();
        Service_BindingPartnerAndDataResource.Paginator paginator = new Service_BindingPartnerAndDataResource.Paginator();
        paginator.setPage(page);
        // Ten rows per page; page is passed through unchanged.
        paginator.setPageSize(10);
        Service_BindingPartnerAndDataResource.T t = new Service_BindingPartnerAndDataResource.T();
        // The company filter is set only when the id is non-null and its text is non-empty;
        // otherwise the request goes out without a hotel or hr id.
        if (dataBean.getCompany().getId() != null && !dataBean.getCompany().getId().toString().equals("")) {
            // roleId ht sends the company id as hotelId and any other value as hrId; a null roleId
            // throws here, but only once the id check above has passed.
            if (roleId.equals("ht")){
                t.setHotelId(dataBean.getCompany().getId().toString());
            }else {
                t.setHrId(dataBean.getCompany().getId().toString());
            }
        }
        t.setStatus(1);
        t.setName(name);
        dataResource.setPaginator(paginator);
        dataResource.setSelector(t);


        // The call returns before any result, and the subscriber below handles the reply or the
        // failure later.
        RetrofitHelper.getInstance(activity).getWorkerList(dataResource)
                .subscribe(new Subscriber<WorkerListInfo>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures are only logged, and the view receives no data.
                        Log.e(TAG, "onError: " + e.getMessage());
                    }

                    @Override
                    public void onNext(WorkerListInfo workerListInfo) {
                        Log.e(TAG, "onNext: " + workerListInfo.isSuccess());
                        if (workerListInfo.isSuccess()) {
                            // The page is handed to the view before any toast, even when it is
                            // empty.
                            chooseHourlyWorkListView.setResourcelibraryData(workerListInfo.getData().getResult());
                            // Toasts only for a name search: with a non-empty name and 0 results
                            // it says no match, and with 3 results it reports 已为您匹配到3位小时工; an
                            // empty name shows nothing.
                            if (!TextUtils.isEmpty(name)&&workerListInfo.getData().getResult().size()==0){
                                ToastUtils.showShort(ChooseHourlyWorkListPresenterImp.this.activity,"未找到名字相匹配的小时工");
                            }else if (!TextUtils.isEmpty(name)){
                                ToastUtils.showShort(ChooseHourlyWorkListPresenterImp.this.activity,"已为您匹配到"+workerListInfo.getData().getResult().size()+"位小时工");
                            }
                        }
                    }
                });

    }

    /**
     * 获取劳务公司绑定所有小时工的列表
     */
    @Override
    public void obtionHrCompanyBindingWorkerData(int page,String name,String taskId) {

        Service_BindingPartnerAndDataResource bindingPartner = new Service_BindingPartnerAndDataResource();
        Service_BindingPartnerAndDataResource.Paginator paginator = new Service_BindingPartnerAndDataResource.Paginator();
        paginator.setPage(page);
        paginator.setPageSize(10);
        Service_BindingPartnerAndDataResource.T selector = new Service_BindingPartnerAndDataResource.T();
        // Same company-id guard as the worker library query, but the id always goes in as hrId.
        if (dataBean.getCompany().getId() != null && !dataBean.getCompany().getId().toString().equals("")) {
            selector.setHrId(dataBean.getCompany().getId().toString());
        }
        selector.setTaskId(taskId);
        selector.setUserName(name);
        bindingPartner.setPaginator(paginator);
        bindingPartner.setSelector(selector);

        RetrofitHelper.getInstance(activity).getHrCompanyBindingpartner(bindingPartner)
                .subscribe(new Subscriber<HrCompanyBindingWorker>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "onError: " + e.getMessage());
                    }

                    @Override
                    public void onNext(HrCompanyBindingWorker hrCompanyBindingWorker) {
                        Log.e(TAG, "onNext: " + hrCompanyBindingWorker.isSuccess());
                        if (hrCompanyBindingWorker.isSuccess()) {
                            // The shared list accumulates across pages, while the view receives
                            // only this page's results.
                            bindingWorkList.addAll(hrCompanyBindingWorker.getData().getResult());
                            chooseHourlyWorkListView.setBindingWorkListData(hrCompanyBindingWorker.getData().getResult());
                        }
                    }
                });

    }

    /**
     * 获取酒店绑定的小时工列表
     */
    @Override
    public void obtionHotelBindingWorkerData(int page,String name, String taskId) {
        Service_QureyBindCompany bindCompany = new Service_QureyBindCompany();
        Service_QureyBindCompany.Paginator paginator = new Service_QureyBindCompany.Paginator();
        Service_QureyBindCompany.T selector = new Service_QureyBindCompany.T();
        // The company id is set as returned, without the null or empty check used in the other
        // queries.
        selector.setHotelId(dataBean.getCompany().getId());
        selector.setUserName(name);
        selector.setTaskId(taskId);
        paginator.setPage(page);
        paginator.setPageSize(10);
        bindCompany.setPaginator(paginator);
        bindCompany.setSelector(selector);

        RetrofitHelper.getInstance(activity).getHotelCooparetionWorker2(bindCompany)
                .subscribe(new Subscriber<HrCompanyBindingWorker>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(HrCompanyBindingWorker hrCompanyBindingWorker) {
                        if (hrCompanyBindingWorker.isSuccess()) {
                            // As in the hr query, the page is both appended to bindingWorkList and
                            // handed to the view on its own.
                            bindingWorkList.addAll(hrCompanyBindingWorker.getData().getResult());
                            chooseHourlyWorkListView.setBindingWorkListData(hrCompanyBindingWorker.getData().getResult());
                        }
                    }
                });
    }

    /**
     * 发布任务Activity跳转劳务公司同意并分配接口
     */
    @Override
    public void ObtionHrCompanyAgreeAndDispatch(String messageId, String workerId) {
        RetrofitHelper.getInstance(activity).hrCompanyAgreeCancelTask(messageId, workerId)
                .subscribe(new Subscriber<CurrencyBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "onError: " + e.getMessage());
                    }

                    @Override
                    public void onNext(CurrencyBean currencyBean) {
                        // The server message is toasted whether or not the action succeeded.
                        ToastUtils.showShort(ChooseHourlyWorkListPresenterImp.this.activity,currencyBean.getMessage());
                        if (currencyBean.isSuccess()){
                            // On success an EventBusFinishBean carrying true is posted on the
                            // default bus, and then this screen finishes.
                            EventBusFinishBean fialshBean=new EventBusFinishBean();
                            fialshBean.setSuccess(currencyBean.isSuccess());
                            EventBus.getDefault().post(fialshBean);
                            ChooseHourlyWorkListPresenterImp.this.activity.finish();
                        }
                    }
                });

    }

    /**
     * 点击拒绝，接口
     * @param messageId
     * @param workerId
     */
    @Override
    public void obtionHotelAgreeAndDispatch_refuse(String messageId,String workerId){
        RetrofitHelper.getInstance(activity).hotelHandlerWorkerRefuseTask(messageId,workerId)
                .subscribe(new Subscriber<CurrencyBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "onError: " + e.getMessage());
                        // Both outcomes hide the progress indicator and the prompt dialog, so the
                        // activity's promptDialog must exist when this runs.
                        ChooseHourlyWorkListPresenterImp.this.activity.showProgress(false);
                        ChooseHourlyWorkListPresenterImp.this.activity.promptDialog.Dismiss();
                        ToastUtils.showShort(ChooseHourlyWorkListPresenterImp.this.activity,"网络错误");
                    }

                    @Override
                    public void onNext(CurrencyBean currencyBean) {
                        ChooseHourlyWorkListPresenterImp.this.activity.showProgress(false);
                        ChooseHourlyWorkListPresenterImp.this.activity.promptDialog.Dismiss();
                        ToastUtils.showShort(ChooseHourlyWorkListPresenterImp.this.activity,currencyBean.getMessage());
                        // Success follows the same post-then-finish sequence as the agree action.
                        if (currencyBean.isSuccess()){
                            EventBusFinishBean fialshBean=new EventBusFinishBean();
                            fialshBean.setSuccess(currencyBean.isSuccess());
                            EventBus.getDefault().post(fialshBean);
                            ChooseHourlyWorkListPresenterImp.this.activity.finish();
                        }
                    }
                });
    }

    /**
     * 点击取消，接口
     * @param messageId
     * @param workerId
     */
    @Override
    public void obtionHotelAgreeAndDispatch_cancle(String messageId, String workerId) {
        Map<String, Object> map = new HashMap<>();
        map.put("messageId", messageId);
        map.put("workerId", workerId);
        // status 0 goes with the message and worker ids in the cancel request body.
        map.put("status", 0);
        RetrofitHelper.getInstance(activity).hotelHandlerWorkerCancleTask(map)
                .subscribe(new Subscriber<CurrencyBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "onError: " + e.getMessage());
                        // The failure path matches the refuse action: hide progress and the prompt
                        // dialog, then toast a network error.
                        ChooseHourlyWorkListPresenterImp.this.activity.showProgress(false);
                        ChooseHourlyWorkListPresenterImp.this.activity.promptDialog.Dismiss();
                        ToastUtils.showShort(ChooseHourlyWorkListPresenterImp.this.activity,"网络错误");
                    }

                    @Override
                    public void onNext(CurrencyBean currencyBean) {
                        ChooseHourlyWorkListPresenterImp.this.activity.showProgress(false);
                        ChooseHourlyWorkListPresenterImp.this.activity.promptDialog.Dismiss();
                        ToastUtils.showShort(ChooseHourlyWorkListPresenterImp.this.activity,currencyBean.getMessage());
                        if (currencyBean.isSuccess()){
                            EventBusFinishBean fialshBean=new EventBusFinishBean();
                            fialshBean.setSuccess(currencyBean.isSuccess());
                            EventBus.getDefault().post(fialshBean);
                            ChooseHourlyWorkListPresenterImp.this.activity.finish();
                        }
                    }
                });
    }

    /**
     * 劳务公司同意酒店的换人申请
     * @param messageId
     * @param workerId
     */
    @Override
    public void handlerHotelApplyChangeWorker(String messageId, String workerId) {
        Map<String, Object> map = new HashMap<>();
        map.put("messageId", messageId);
        // The single chosen worker is wrapped in a one-element list and sent under the key set.
        List<String> list = new ArrayList<>();
        list.add(workerId);
        map.put("set",list);
        RetrofitHelper.getInstance(activity).hrCompanyAgreeHotelChangeWorker(map)
                .subscribe(new Subscriber<CurrencyBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure only the progress indicator is hidden; no message is shown
                        // and the screen stays open.
                        ChooseHourlyWorkListPresenterImp.this.activity.showProgress(false);
                    }

                    @Override
                    public void onNext(CurrencyBean currencyBean) {
                        ChooseHourlyWorkListPresenterImp.this.activity.showProgress(false);
                        ToastUtils.showShort(ChooseHourlyWorkListPresenterImp.this.activity,currencyBean.getMessage());
                        // Success posts the finish event so other screens can refresh, then closes
                        // this one.
                        if (currencyBean.isSuccess()){
                            //更新消息页面的数据
                            EventBusFinishBean fialshBean=new EventBusFinishBean();
                            fialshBean.setSuccess(currencyBean.isSuccess());
                            EventBus.getDefault().post(fialshBean);
                            ChooseHourlyWorkListPresenterImp.this.activity.finish();
                        }
                    }
                });

    }

    /**
     * 劳务公司更换小时工
     */
    @Override
    public void handlerHrCompanyChangeWorker(String taskWorkerId, String workerId) {
        // The arguments go in as workerId, taskWorkerId, the reverse of this method's parameter
        // order.
        RetrofitHelper.getInstance(activity).hrCompanyChangeWorker(workerId, taskWorkerId)
                .subscribe(new Subscriber<CurrencyBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(CurrencyBean currencyBean) {
                        ToastUtils.showShort(ChooseHourlyWorkListPresenterImp.this.activity,currencyBean.getMessage());
                        if (currencyBean.isSuccess()){
                            ChooseHourlyWorkListPresenterImp.this.activity.finish();
                        }
                    }
                });

    }

    /**
     * 绑定集合中的小时工
     * @param set
     */
    @Override
    public void obtionHrCompanyBindWorkerSet(HashSet<String> set) {
        Service_ApplyBind applyBind = new Service_ApplyBind();
        // The request carries the hr company id and the selected worker ids; because it is a
        // HashSet, each worker id is sent at most once.
        applyBind.setHrId(dataBean.getCompany().getId());
        applyBind.setSet(set);
        RetrofitHelper.getInstance(activity).getHrCompanyAddWorker(applyBind)
                .subscribe(new Subscriber<ApplyBind>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "onError: " + e.getMessage());
                    }

                    @Override
                    public void onNext(ApplyBind applyBind) {
                        Log.e(TAG, "onNext: " + applyBind.getMessage());
                        // The reply message is toasted and the selection dialog closed whatever
                        // the success flag; on a network error only a log entry is written and the
                        // dialog stays open.
                        ToastUtils.showShort(activity, applyBind.getMessage());
                        ChooseHourlyWorkListPresenterImp.this.activity.dialog.Dismiss();
                    }
                });

    }

    /**
     * 绑定集合中的小时工
     * @param set
     */
    @Override
    public void obtionHotelBindWorkerSet(HashSet<String> set) {
        Map<String, Object> map = new HashMap<>();
        // Same id set, but sent in a map with the company id under hotelId.
        map.put("hotelId", dataBean.getCompany().getId());
        map.put("set", set);
        RetrofitHelper.getInstance(activity).hotelApplyBindWorker(map)
                .subscribe(new Subscriber<CurrencyBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "onError: " + e.getMessage());
                        // A failure hides progress and toasts a network error but leaves the
                        // selection dialog open.
                        ChooseHourlyWorkListPresenterImp.this.activity.showProgress(false);
                        ToastUtils.showShort(ChooseHourlyWorkListPresenterImp.this.activity,"网络错误");
                    }

                    @Override
                    public void onNext(CurrencyBean currencyBean) {
                        // Any reply closes the dialog and hides progress, whether or not the bind
                        // succeeded.
                        ChooseHourlyWorkListPresenterImp.this.activity.dialog.Dismiss();
                        ChooseHourlyWorkListPresenterImp.this.activity.showProgress(false);
                        ToastUtils.showShort(ChooseHourlyWorkListPresenterImp.this.activity,currencyBean.getMessage());
                    }
                });

    }

    /**
     * 首次分配接口
     * @param hrCompanyDispatchInfo
     */
    @Override
    public void ObtionFirstDispatch(Service_HrCompanyDispatchInfo hrCompanyDispatchInfo) {
        // The dispatch payload is built by the caller and sent as is.
        RetrofitHelper.getInstance(activity).hrCompanyFirstDispatch(hrCompanyDispatchInfo)
                .subscribe(new Subscriber<CurrencyBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "onError: " + e.getMessage());
                        // On failure only progress is hidden; the screen stays open with no
                        // message.
                        ChooseHourlyWorkListPresenterImp.this.activity.showProgress(false);
                    }

                    @Override
                    public void onNext(CurrencyBean currencyBean) {
                        ChooseHourlyWorkListPresenterImp.this.activity.showProgress(false);
                        Log.e(TAG, "onNext: " + currencyBean.isSuccess());
                        ToastUtils.showShort(ChooseHourlyWorkListPresenterImp.this.activity,currencyBean.getMessage());
                        // Success follows the same post-then-finish sequence as the other dispatch
                        // actions.
                        if (currencyBean.isSuccess()){
                            EventBusFinishBean fialshBean=new EventBusFinishBean();
                            fialshBean.setSuccess(currencyBean.isSuccess());
                            EventBus.getDefault().post(fialshBean);
                            ChooseHourlyWorkListPresenterImp.this.activity.finish();
                        }
                    }
                });
    }

    /**
     * 已派酒店更换小时工
     * @param taskWorkerId
     */
    @Override
    public void obtionHotelChangeWorker(String taskWorkerId,String reason,String changeWorkerId) {
        // The request names the assignment to change, the reason and the replacement worker.
        Map<String, Object> map = new HashMap<>();
        map.put("taskWorkerId", taskWorkerId);
        map.put("reason", reason);
        map.put("changeWorkerId", changeWorkerId);
        RetrofitHelper.getInstance(activity).hotelChangeWorker(map)
                .subscribe(new Subscriber<CurrencyBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "onError: " + e.getMessage());
                        ChooseHourlyWorkListPresenterImp.this.activity.showProgress(false);
                        // Both paths close the prompt dialog and hide progress before reporting
                        // the outcome.
                        ChooseHourlyWorkListPresenterImp.this.activity.promptDialog.Dismiss();
                        ToastUtils.showShort(ChooseHourlyWorkListPresenterImp.this.activity,"网络错误");
                    }

                    @Override
                    public void onNext(CurrencyBean currencyBean) {
                        ChooseHourlyWorkListPresenterImp.this.activity.showProgress(false);
                        ChooseHourlyWorkListPresenterImp.this.activity.promptDialog.Dismiss();
                        ToastUtils.showShort(ChooseHourlyWorkListPresenterImp.this.activity,currencyBean.getMessage());
                        // On success the screen closes without posting an EventBusFinishBean.
                        if (currencyBean.isSuccess()){
                            ChooseHourlyWorkListPresenterImp.this.activity.finish();
                        }
                    }
                });
    }
}
