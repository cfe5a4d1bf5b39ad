package com.example.x.hotelmanagement.presenter;

import android.util.Log;

import com.example.x.hotelmanagement.app.BaseApplication;
import com.example.x.hotelmanagement.bean.CurrencyBean;
import com.example.x.hotelmanagement.bean.MeInfo;
import com.example.x.hotelmanagement.bean.NoticeDetailsInfo;
import com.example.x.hotelmanagement.bean.QueryNoticeDetailsInfo;
import com.example.x.hotelmanagement.bean.WorkDetailsInfo;
import com.example.x.hotelmanagement.bean.WorkerCurrentTaskDetailsInfo;
import com.example.x.hotelmanagement.bean.WorkerWorkRecordInfo;
import com.example.x.hotelmanagement.bean.eventbus.EventBusFinishBean;
import com.example.x.hotelmanagement.bean.service_bean.Service_NoticeaAndWork;
import com.example.x.hotelmanagement.contract.HwTaskDetailsContract;
import com.example.x.hotelmanagement.netutils.RetrofitHelper;
import com.example.x.hotelmanagement.utils.SharedUtils;
import com.example.x.hotelmanagement.utils.ToastUtils;
import com.example.x.hotelmanagement.view.activity.Hourlywork.HwTaskDetails;
import com.google.gson.Gson;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.Map;

import rx.Subscriber;

/**
 * Presenter for HwTaskDetails. The activity is both its view and the owner of the dialogs, builder
 * and progress indicator that the callbacks close.
 */
public class HwTaskDetailsPresenterImp implements HwTaskDetailsContract.HwTaskDetailsPresenter {

    private static final String TAG = "HwTaskDetailsPresenterI";
    private HwTaskDetailsContract.HwTaskDetailsView view;
    private HwTaskDetails activity;
    private SharedUtils sharedUtils= BaseApplication.sharedUtils;
    private final MeInfo.DataBean dataBean;

    public HwTaskDetailsPresenterImp(HwTaskDetails activity) {
        this.view=activity;
        this.activity=activity;
        // The logged-in user is read from the shared "userInfo" JSON, and the workerId sent in the
        // notice requests comes from it.
        String userInfo=sharedUtils.getShared_info("userInfo",activity);
        dataBean=new Gson().fromJson(userInfo,MeInfo.DataBean.class);
    }

    @Override
    public void showCompleteActivity(int typeStatus, int taskPge) {
        // The page is chosen by typeStatus together with taskPge. Statuses 1 and 3 need page 1, 4
        // and 5 accept page 1 or 3, and 6 and 8 need page 2. Any other pair, e.g. typeStatus 4
        // with page 2, shows nothing.
        if (typeStatus == 1 && taskPge == 1) {
            view.showWaitMakeTast();
        }
        if (typeStatus == 3 && taskPge == 1) {
            view.showTermination();
        }
        if (typeStatus == 4 && (taskPge == 1 || taskPge == 3)) {        //当前执行的任务
            view.showNowMakeTask();
        }
        if (typeStatus == 5 && (taskPge == 1 || taskPge == 3)) {        //完成时候的
            view.showCompleteTask();
        }
        if (typeStatus == 6 && taskPge == 2) {             //待处理任务的跳转
            view.showWaitHandlerTask();
        }
        if (typeStatus == 8 && taskPge == 2) {     //确认收入
            view.showConfirmIncome();
        }
    }

    @Override
    public void ObtionWaitHandlerWorkDetailsInfo(Service_NoticeaAndWork work) {
        RetrofitHelper.getInstance(activity)
                .queryWorkDetails(work)
                .subscribe(new Subscriber<WorkDetailsInfo>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "onError: "+e.getMessage() );
                    }

                    @Override
                    public void onNext(WorkDetailsInfo workDetailsInfo) {
                        Log.e(TAG, "onNext: "+workDetailsInfo.isSuccess()  );
                        // A reply with isSuccess() false is reported as a network error, while a
                        // thrown error is only logged.
                        if (workDetailsInfo.isSuccess()){
                            view.setWorkDetailsData(workDetailsInfo);
                        }else{
                            ToastUtils.showShort(activity,"网络错误");
                        }
                    }
                });
    }

    @Override
    public void ObtionCurrentTaskDetailsInfo(String workerId) {
        RetrofitHelper.getInstance(activity)
                .queryWorkerTaskDetails(workerId)
                .subscribe(new Subscriber<WorkerCurrentTaskDetailsInfo>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "onError: "+e );
                    }

                    @Override
                    public void onNext(WorkerCurrentTaskDetailsInfo workerCurrentTaskDetailsInfo) {
                        // The reply is only logged; the view is not updated from it.
                        Log.e(TAG, "onNext: "+workerCurrentTaskDetailsInfo.isSuccess() );

                    }
                });
    }

    @Override
    public void AgreeTask(String messageId) {
        Map<String,String> map=new HashMap<>();
        map.put("messageId",messageId);
        RetrofitHelper.getInstance(activity)
                .workerAgreeTask(map)
                .subscribe(new Subscriber<CurrencyBean>() {
                    @Override
                    public void onCompleted() {

                    }
                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "onError: "+e.getMessage() );
                        activity.showProgress(false);
                        // The exception's own message is what the user sees.
                        ToastUtils.showShort(activity,e.getMessage());
                    }

                    @Override
                    public void onNext(CurrencyBean currencyBean) {
                        Log.e(TAG, "onNext: "+currencyBean.isSuccess() );
                        activity.showProgress(false);
                        ToastUtils.showShort(activity,currencyBean.getMessage());
                        // Progress hides on every reply, but the page closes only on success.
                        if (currencyBean.isSuccess()){
                            activity.finish();
                        }
                    }
                });
    }

    @Override
    public void RefuseTask(String refusedReason, String messageId) {
           Map<String,String>map=new HashMap<>();
           map.put("refusedReason",refusedReason);
           map.put("messageId",messageId);
           RetrofitHelper.getInstance(activity)
                   .workerRefuseTask(map)
                   .subscribe(new Subscriber<CurrencyBean>() {
                       @Override
                       public void onCompleted() {
                       }

                       @Override
                       public void onError(Throwable e) {
                           Log.e(TAG, "onError: "+e.getMessage() );
                           activity.showProgress(false);
                           ToastUtils.showShort(activity,e.getMessage());
                       }

                       @Override
                       public void onNext(CurrencyBean currencyBean) {
                           ToastUtils.showShort(activity,currencyBean.getMessage());
                           activity.showProgress(false);
                           // On success the builder closes and a finish event is posted, but this
                           // method does not finish the activity. The event's success flag is
                           // always true here.
                           if (currencyBean.isSuccess()) {
                               activity.builder.dismiss();
                               EventBusFinishBean eventBusFinishBean = new EventBusFinishBean();
                               eventBusFinishBean.setSuccess(currencyBean.isSuccess());
                               EventBus.getDefault().post(eventBusFinishBean);
                           }
                       }
                   });
    }

    @Override
    public void ApplyCancelTask(String reason,String taskWorkerId) {
           Map<String,String> map=new HashMap<>();
           map.put("reason",reason);
           map.put("taskWorkerId",taskWorkerId);

         RetrofitHelper.getInstance(activity)
                 .workerApplyCancelTask(map)
                 .subscribe(new Subscriber<CurrencyBean>() {
                     @Override
                     public void onCompleted() {

                     }

                     @Override
                     public void onError(Throwable e) {
                         activity.showProgress(false);
                         ToastUtils.showShort(activity,e.getMessage());
                     }

                     @Override
                     public void onNext(CurrencyBean currencyBean) {
                         Log.e(TAG, "onNext: "+currencyBean.isSuccess() );
                         activity.showProgress(false);
                         // The action dialog is dismissed on every reply, successful or not, while
                         // the page finishes only on success.
                         activity.actionTaskDialog.dismiss();
                         ToastUtils.showShort(activity,currencyBean.getMessage());
                         if (currencyBean.isSuccess()){
                                activity.finish();
                         }
                     }
                 });
    }



    @Override
    public void ObtionNetWork() {

    }

    @Override
    public void ObtionWorkRecord(String taskWorkerId, String workerId) {

        RetrofitHelper.getInstance(activity)
                .queryWorkerWorkRecord(taskWorkerId,workerId)
                .subscribe(new Subscriber<WorkerWorkRecordInfo>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(WorkerWorkRecordInfo workerWorkRecordInfo) {
                        // The list inside the reply goes to the view without an isSuccess() check.
                        view.setWorkRecordListData(
                                workerWorkRecordInfo.getData().getList());
                    }
                });
    }

    /**
     * Loads the confirm-income data. The overload below submits the worker's answer with a status.
     */
    @Override
    public void ObtionConfirmIncome(Service_NoticeaAndWork work) {
        RetrofitHelper.getInstance(activity)
                .queryNoticeDetails(work)
                .subscribe(new Subscriber<NoticeDetailsInfo>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "onError: "+e.getMessage() );
                    }

                    @Override
                    public void onNext(NoticeDetailsInfo noticeDetailsInfo) {
                        if (noticeDetailsInfo.isSuccess()){
                            view.setConfirmIncomeData(noticeDetailsInfo);
                        }
                    }
                });
    }

    @Override
    public void ObtionConfirmIncome(String messageId, int status) {
        RetrofitHelper.getInstance(activity)
                .workerAgreeOrRefuseConfirmIncome(messageId,status)
                .subscribe(new Subscriber<CurrencyBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        activity.showProgress(false);
                        ToastUtils.showShort(activity,"网络错误");
                    }

                    @Override
                    public void onNext(CurrencyBean currencyBean) {
                        activity.showProgress(false);
                        ToastUtils.showShort(activity,currencyBean.getMessage());
                        // The event is posted on every reply and carries both the success flag and
                        // the submitted status, so receivers can tell the outcome. The activity is
                        // not finished here.
                        EventBusFinishBean eventBusFinishBean = new EventBusFinishBean();
                        eventBusFinishBean.setSuccess(currencyBean.isSuccess());
                        eventBusFinishBean.setStatus(status);
                        EventBus.getDefault().post(eventBusFinishBean);
                    }
                });
    }

    @Override
    public void ObtionNoticeDetails(String messageId, Integer type) {
        // messageId is sent as noticeId, paired with the logged-in worker's id.
        Map<String,Object>map=new HashMap<>();
        map.put("workerId",dataBean.getWorkerId());
        map.put("noticeId",messageId);
        RetrofitHelper.getInstance(activity)
                .queryNoticeDetails(map)
                .subscribe(new Subscriber<QueryNoticeDetailsInfo>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "onError: "+e.getMessage() );
                    }

                    @Override
                    public void onNext(QueryNoticeDetailsInfo queryNoticeDetailsInfo) {
                        // The reply is passed to the view without an isSuccess() check.
                        view.setNoticeTaskDetailsData(queryNoticeDetailsInfo);
                    }
                });
    }

    @Override
    public void obtionNoticeSignUp(String noticeId) {
          Map<String,Object>map=new HashMap<>();
          map.put("workerId",dataBean.getWorkerId());
          map.put("noticeId",noticeId);
          // enrollWorkers is sent as 1 on every call.
          map.put("enrollWorkers",1);
          RetrofitHelper.getInstance(activity)
                  .noticeSignUp(map)
                  .subscribe(new Subscriber<CurrencyBean>() {
                      @Override
                      public void onCompleted() {

                      }

                      @Override
                      public void onError(Throwable e) {

                      }

                      @Override
                      public void onNext(CurrencyBean currencyBean) {
                          // Progress hides on every reply, while the dialog closes and the page
                          // finishes only on success.
                          activity.showProgress(false);
                        ToastUtils.showShort(activity,currencyBean.getMessage());
                          if (currencyBean.isSuccess()){
                              activity.dialog.Dismiss();
                              activity.finish();
                          }
                      }
                  });
    }
}
