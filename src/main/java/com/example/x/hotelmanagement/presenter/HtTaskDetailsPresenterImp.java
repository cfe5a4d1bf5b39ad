/*
 * Drives the hotel task-detail screen: it picks which detail layout the HtTaskDetails view shows,
 * fetches work, notice and dispatch details through RetrofitHelper's RxJava observables, and sends
 * the hotel's decisions on worker requests. Each network method builds a request body, subscribes,
 * and hands the parsed response back to the view in onNext. The three agree/refuse calls hide the
 * activity's progress, toast the server message and, on success, post an EventBusFinishBean on the
 * default EventBus; the cancellation handler finishes the activity instead. The logged-in user's
 * profile is read once in the constructor and later supplies the hotel id for notice queries.
 * showCompleteActivity and ObtionWaitHandlerNotifeDetails share status codes, so the chosen layout
 * and the data delivered to it line up.
 */
package com.example.x.hotelmanagement.presenter;

import android.util.Log;

import com.example.x.hotelmanagement.app.BaseApplication;
import com.example.x.hotelmanagement.bean.CurrencyBean;
import com.example.x.hotelmanagement.bean.HotelCurrentTaskDetailsInfo;
import com.example.x.hotelmanagement.bean.HrCompanyTaskInfo;
import com.example.x.hotelmanagement.bean.MeInfo;
import com.example.x.hotelmanagement.bean.NoticeDetailsInfo;
import com.example.x.hotelmanagement.bean.QueryNoticeDetailsInfo;
import com.example.x.hotelmanagement.bean.WorkDetailsInfo;
import com.example.x.hotelmanagement.bean.eventbus.EventBusFinishBean;
import com.example.x.hotelmanagement.bean.service_bean.Service_NoticeaAndWork;
import com.example.x.hotelmanagement.bean.service_bean.Service_hrCompanyTask;
import com.example.x.hotelmanagement.contract.HtTaskDetailsContract;
import com.example.x.hotelmanagement.netutils.RetrofitHelper;
import com.example.x.hotelmanagement.utils.SharedUtils;
import com.example.x.hotelmanagement.utils.ToastUtils;
import com.example.x.hotelmanagement.view.activity.Hotel.HtTaskDetails;
import com.google.gson.Gson;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.Map;

import rx.Subscriber;

/**
 * 酒店 订单详情逻辑层
 */
public class HtTaskDetailsPresenterImp implements HtTaskDetailsContract.HtTaskDetailsPresenter {
    /**
     * Log tag used by every request callback below when it logs the success flag or an error
     * message.
     */
    private final static String TAG="HtTaskDetailsPresenterI";
    /**
     * Kept next to the view interface because the decision callbacks call showProgress,
     * promptDialog and finish on the concrete activity rather than through the contract.
     */
    private HtTaskDetails activity;
    private HtTaskDetailsContract.HtTaskDetailsView htTaskDetailsView;
    /**
     * Logged-in user's profile parsed once in the constructor; ObtionNoticeDetails reads the
     * company id from it as the hotelId.
     */
    private final MeInfo.DataBean dataBean;
    /**
     * Field initialisers run before the constructor body, so this is already set when the
     * constructor reads the stored user info.
     */
    private SharedUtils sharedUtils = BaseApplication.sharedUtils;


    public HtTaskDetailsPresenterImp(HtTaskDetails activity) {
        this.activity = activity;
        this.htTaskDetailsView = activity;

        // Reads the JSON stored under the userInfo key and maps it with Gson onto MeInfo.DataBean;
        // the field is final, so a later change to the stored value is not seen by this presenter.
        String shared_info = sharedUtils.getShared_info("userInfo", activity);
        dataBean = new Gson().fromJson(shared_info, MeInfo.DataBean.class);
    }

    @Override
    public void ObtionNetWork() {

    }

    /**
     * @param typeStatus 模块
     * @param taskPage   页面
     *                   显示对应页面订单类型和工单类型
     */
    @Override
    public void showCompleteActivity(int typeStatus, int taskPage) {
        // Maps the (typeStatus, taskPage) pair to one view layout: taskPage 1 selects a task
        // layout, taskPage 2 a request layout, and typeStatus 6 also accepts taskPage 3. For
        // example (4, 2) reaches showApplyAllocationTask while (4, 1) reaches showWaitMakeTast; a
        // pair with no branch, such as (5, 2) or (8, 1), shows nothing.
        if (typeStatus == 1) {
            if (taskPage == 1) {
                htTaskDetailsView.showWaitAcceptTask();
            }
            if (taskPage == 2) {
                htTaskDetailsView.showApplySupplementTask();
            }
        }
        if (typeStatus == 2) {
            if (taskPage == 1) {
                htTaskDetailsView.showAlreadyTask();
            }
            if (taskPage == 2) {
                htTaskDetailsView.showApplyOvertimeTask();
            }
        }
        if (typeStatus == 3) {
            if (taskPage == 1) {
                htTaskDetailsView.showDispatchTask();
            }
            if (taskPage == 2) {
                htTaskDetailsView.showApplyLeaveTask();
            }
        }
        if (typeStatus == 4) {
            if (taskPage == 1) {
                htTaskDetailsView.showWaitMakeTast();
            }
            if (taskPage == 2) {
                htTaskDetailsView.showApplyAllocationTask();
            }
        }
        if (typeStatus == 5) {
            if (taskPage == 1) {
                htTaskDetailsView.showNowMakeTask();
            }
        }
        if (typeStatus == 6) {
            if (taskPage == 1 || taskPage == 3) {
                htTaskDetailsView.showCompleteTask();
            }
        }
        // Codes 7 and 10 have only a taskPage 2 layout; ObtionWaitHandlerNotifeDetails fills these
        // through the leave and allocation setters respectively.
        if (typeStatus == 7) {
            if (taskPage == 2) {
                htTaskDetailsView.showWorkerCancleTask();
            }
        }
        if(typeStatus==10){
            if(taskPage==2){
                htTaskDetailsView.showRefuseTask();
            }
        }
    }

    /**
     * 待处理订单详情接口，
     *
     * @param messageId 订单id
     * @param statuType 状态码
     */
    @Override
    public void ObtionWaitHandlerTaskDetails(String messageId, final int statuType) {

        // The status code travels as a decimal string (3 becomes "3") and the message type is
        // always hotel.
        Service_NoticeaAndWork service_noticeaAndWork=new Service_NoticeaAndWork();
        service_noticeaAndWork.setType(Integer.toString(statuType));
        service_noticeaAndWork.setMessageId(messageId);
        service_noticeaAndWork.setMessagetype("hotel");

        // The response reaches the view's waiting-task setter whatever its isSuccess flag is; the
        // flag is only logged.
        RetrofitHelper.getInstance(activity).queryWorkDetails(service_noticeaAndWork).subscribe(new Subscriber<WorkDetailsInfo>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(WorkDetailsInfo workDetailsInfo) {
                Log.e(TAG, "onNext111111: "+workDetailsInfo.isSuccess() );
                htTaskDetailsView.setWaitHandlerTaskDetailsData(workDetailsInfo);
            }
        });

    }

    /**
     * 待处理通知详情接口
     *
     * @param messageId 订单id
     * @param statuType 状态码
     */
    @Override
    public void ObtionWaitHandlerNotifeDetails(String messageId, final int statuType) {
        // Same request body as the work-detail query, but sent to the notice-detail endpoint,
        // which answers with NoticeDetailsInfo.
        Service_NoticeaAndWork service_noticeaAndWork=new Service_NoticeaAndWork();
        service_noticeaAndWork.setType(Integer.toString(statuType));
        service_noticeaAndWork.setMessageId(messageId);
        service_noticeaAndWork.setMessagetype("hotel");
        RetrofitHelper.getInstance(activity).queryNoticeDetails(service_noticeaAndWork).subscribe(new Subscriber<NoticeDetailsInfo>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                Log.e(TAG, "onError: "+e.getMessage() );
            }

            @Override
            public void onNext(NoticeDetailsInfo noticeDetailsInfo) {
                Log.e(TAG, "onNext: 222222" +noticeDetailsInfo.isSuccess());

                // statuType picks the setter and matches the typeStatus codes showCompleteActivity
                // uses on taskPage 2, so 7 lands in the leave layout's data and 10 in the
                // allocation layout's. Codes without a branch, such as 5 or 6, deliver nothing to
                // the view.
                if (statuType==1){//申请补卡
                    htTaskDetailsView.setApplySupplementTaskDetailsData(noticeDetailsInfo);
                }else if(statuType==2){//申请加班
                    htTaskDetailsView.setApplyOvertimeTaskDetailsData(noticeDetailsInfo);
                }else if(statuType==3||statuType==7){//申请请假和工人取消订单
                    htTaskDetailsView.setApplyLeaveTaskDetailsData(noticeDetailsInfo);
                }else if(statuType==4||statuType==10){//申请派工和拒单
                    htTaskDetailsView.setApplyAllocationTaskDetailsData(noticeDetailsInfo);
                }
            }
        });
    }

    /**
     * 派工详情
     *
     * @param id 详情id
     */
    @Override
    public void ObtionCurrentTaskDetails(String id) {

        // The task data goes in the first argument of setDispatchTaskDetailsData with null as the
        // second, whereas ObtionHrCompanyTaskDetails fills the second and leaves the first null,
        // so the view receives one source per call. isSuccess is only logged here.
        RetrofitHelper.getInstance(activity).queryHotelAllTaskDetails(id).subscribe(new Subscriber<HotelCurrentTaskDetailsInfo>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                Log.e(TAG, "onError: "+e.getMessage() );
            }

            @Override
            public void onNext(HotelCurrentTaskDetailsInfo hotelCurrentTaskDetailsInfo) {
                Log.e(TAG, "onNext: "+hotelCurrentTaskDetailsInfo.isSuccess() );
                    htTaskDetailsView.setDispatchTaskDetailsData(hotelCurrentTaskDetailsInfo.getData(), null);
            }
        });
    }

    /**HR公司派工详情（待分配）
     * @param taskId 订单id
     */
    @Override
    public void ObtionHrCompanyTaskDetails( String taskId) {

        // Paged query filtered by task id that asks for up to 100 entries from page 1; no further
        // pages are requested.
        Service_hrCompanyTask hrCompanyTask=new Service_hrCompanyTask();
        Service_hrCompanyTask.Paginator paginator=new Service_hrCompanyTask.Paginator();
        paginator.setPage(1);
        paginator.setPageSize(100);
        Service_hrCompanyTask.T t=new Service_hrCompanyTask.T();
        t.setTaskId(taskId);
        hrCompanyTask.setSelector(t);
        hrCompanyTask.setPaginator(paginator);

        RetrofitHelper.getInstance(activity).queryHrCompanyTask(hrCompanyTask).subscribe(new Subscriber<HrCompanyTaskInfo>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                Log.e(TAG, "onError: "+e.getMessage() );
            }

            @Override
            public void onNext(HrCompanyTaskInfo hrCompanyTaskInfo) {
                Log.e(TAG, "onNext: "+hrCompanyTaskInfo.isSuccess() );
                // Unlike the hotel task query, the result list is forwarded only when isSuccess is
                // true; otherwise the view is left unchanged.
                if(hrCompanyTaskInfo.isSuccess()){
                    htTaskDetailsView.setDispatchTaskDetailsData(null,hrCompanyTaskInfo.getData().getResult());
                }

            }
        });

    }

    /**
     * 同意或拒绝请假接口
     *
     * @param messageId 任务id
     */
    @Override
    public void ObtionAgreeOrRefuseWorkerLeave(String messageId, int status) {

        // Body for the leave decision; the overtime and supplement methods below build the same
        // two-key map for their own endpoints.
        Map<String, Object> map = new HashMap<>();
        map.put("messageId", messageId);
        map.put("status", status);//1同意 0拒绝


        RetrofitHelper.getInstance(activity).hotelAgreeRefuseWorkerLeave(map).subscribe(new Subscriber<CurrencyBean>() {
            @Override
            public void onCompleted() {

            }

            // A transport failure hides the progress indicator and shows a fixed network-error
            // toast; no finish event is posted in this path.
            @Override
            public void onError(Throwable e) {
                activity.showProgress(false);
                ToastUtils.showShort(activity, "网络错误");
            }

            @Override
            public void onNext(CurrencyBean currencyBean) {
                // The server message is toasted whether or not the request succeeded. The finish
                // event is posted only on success. Progress is hidden before the message.
                activity.showProgress(false);
                ToastUtils.showShort(activity, currencyBean.getMessage());
                if (currencyBean.isSuccess()){
                    EventBusFinishBean eventBusFinishBean=new EventBusFinishBean();
                    eventBusFinishBean.setSuccess(currencyBean.isSuccess());
                    EventBus.getDefault().post(eventBusFinishBean);
                }
            }
        });

    }


    /**
     * 同意或拒绝加班接口
     *
     * @param messageId 任务id
     */
    @Override
    public void ObtionAgreeOrRefuseWorkerOvertime(String messageId, int status) {

        // Same body and response handling as the leave decision, sent to the overtime endpoint.
        Map<String, Object> map = new HashMap<>();
        map.put("messageId", messageId);
        map.put("status", status);//1同意 0拒绝

        RetrofitHelper.getInstance(activity).hotelAgreeOrRefuseWorkerOvertime(map).subscribe(new Subscriber<CurrencyBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                activity.showProgress(false);
                ToastUtils.showShort(activity, "网络错误");
            }

            @Override
            public void onNext(CurrencyBean currencyBean) {
                activity.showProgress(false);
                ToastUtils.showShort(activity, currencyBean.getMessage());
                if (currencyBean.isSuccess()){
                    EventBusFinishBean eventBusFinishBean=new EventBusFinishBean();
                    eventBusFinishBean.setSuccess(currencyBean.isSuccess());
                    EventBus.getDefault().post(eventBusFinishBean);
                }
            }
        });

    }


    /**
     * 同意或拒绝补卡接口
     *
     * @param messageId 任务id
     */
    @Override
    public void ObtionAgreeOrRefuseWorkerSupplement(String messageId, int status) {

        // Same body and response handling as the other two decision calls, sent to the supplement
        // endpoint.
        Map<String, Object> map = new HashMap<>();
        map.put("messageId", messageId);
        map.put("status", status);//1同意 0拒绝

        RetrofitHelper.getInstance(activity).hotelAgreeOrRefuseWorkerSupplement(map).subscribe(new Subscriber<CurrencyBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                activity.showProgress(false);
                ToastUtils.showShort(activity, "网络错误");
            }

            @Override
            public void onNext(CurrencyBean currencyBean) {
                activity.showProgress(false);
                ToastUtils.showShort(activity, currencyBean.getMessage());
                if (currencyBean.isSuccess()){
                    EventBusFinishBean eventBusFinishBean=new EventBusFinishBean();
                    eventBusFinishBean.setSuccess(currencyBean.isSuccess());
                    EventBus.getDefault().post(eventBusFinishBean);
                }
            }
        });

    }


    /**
     * 通知详情
     *
     * @param messageId 通知id
     */
    @Override
    public void ObtionNoticeDetails(String messageId, Integer type) {
        // hotelId is the company id of the profile parsed in the constructor, paired with the
        // notice id.
        Map<String, Object> map = new HashMap<>();
        map.put("hotelId", dataBean.getCompany().getId());
        map.put("noticeId", messageId);

        // This overload of queryNoticeDetails takes a map and yields QueryNoticeDetailsInfo,
        // unlike the body-object overload used for pending notices; the result goes to the view
        // without a success check.
        RetrofitHelper.getInstance(activity).queryNoticeDetails(map).subscribe(new Subscriber<QueryNoticeDetailsInfo>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                Log.e(TAG, "onError: "+e.getMessage() );
            }

            @Override
            public void onNext(QueryNoticeDetailsInfo queryNoticeDetailsInfo) {
                htTaskDetailsView.setNoticeTaskDetailsData(queryNoticeDetailsInfo);
            }
        });

    }


    /**
     * 酒店处理工人取消订单
     */
    @Override
    public void obtionHotelAgreeAndDispatch(String messageId, String id) {

        // Handles a worker's cancellation with status fixed at 1, so this call always sends an
        // acceptance; workerId is the id argument.
        Map<String, Object> map = new HashMap<>();
        map.put("messageId", messageId);
        map.put("workerId", id);
        map.put("status", 1);//1同意 0拒绝

        RetrofitHelper.getInstance(activity).hotelHandlerWorkerCancleTask(map).subscribe(new Subscriber<CurrencyBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                activity.showProgress(false);
                activity.promptDialog.Dismiss();
                ToastUtils.showShort(activity, "网络错误");
            }

            @Override
            public void onNext(CurrencyBean currencyBean) {
                    // Any response, successful or not, closes the dialog, shows the server message
                    // and finishes the activity. On failure onError closes the progress and dialog
                    // and shows a network error, leaving the screen open.
                    activity.showProgress(false);
                    activity.promptDialog.Dismiss();
                    ToastUtils.showShort(activity, currencyBean.getMessage());
                    activity.finish();
            }
        });
    }

}
