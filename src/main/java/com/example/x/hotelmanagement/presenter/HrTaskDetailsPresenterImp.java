package com.example.x.hotelmanagement.presenter;

import android.util.Log;

import com.example.x.hotelmanagement.app.BaseApplication;
import com.example.x.hotelmanagement.bean.CurrencyBean;
import com.example.x.hotelmanagement.bean.HrCompanyTaskDetailsInfo;
import com.example.x.hotelmanagement.bean.MeInfo;
import com.example.x.hotelmanagement.bean.NoticeDetailsInfo;
import com.example.x.hotelmanagement.bean.QueryNoticeDetailsInfo;
import com.example.x.hotelmanagement.bean.Service_Allocation;
import com.example.x.hotelmanagement.bean.WorkDetailsInfo;
import com.example.x.hotelmanagement.bean.eventbus.EventBusFinishBean;
import com.example.x.hotelmanagement.bean.service_bean.Service_NoticeaAndWork;
import com.example.x.hotelmanagement.contract.HrTaskDetailsContarct;
import com.example.x.hotelmanagement.netutils.RetrofitHelper;
import com.example.x.hotelmanagement.utils.SharedUtils;
import com.example.x.hotelmanagement.utils.ToastUtils;
import com.example.x.hotelmanagement.view.activity.HrCompany.HrTaskDetails;
import com.google.gson.Gson;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.Map;

import rx.Subscriber;

public class HrTaskDetailsPresenterImp implements HrTaskDetailsContarct.HrTaskDetailsPresenter {
    private static final String TAG = "HrTaskDetailsPresenterI";
    private HrTaskDetailsContarct.HrTaskDetailsView hrTaskDetailsView;
    private HrTaskDetails activity;
    private final MeInfo.DataBean dataBean;

    private SharedUtils sharedUtils = BaseApplication.sharedUtils;

    public HrTaskDetailsPresenterImp(HrTaskDetails activity) {
        this.activity = activity;
        this.hrTaskDetailsView = activity;
        String userInfo = sharedUtils.getShared_info("userInfo", activity);
        Gson gson = new Gson();
        dataBean = gson.fromJson(userInfo, MeInfo.DataBean.class);
    }


    @Override
    public void ObtionNetWork() {

    }

    @Override
    public void showCompleteActivity(int taskPage, int typeStatus) {
        if (typeStatus == 4) {
            if (taskPage == 1) {
                hrTaskDetailsView.showDispatchTask();
            }
        }
        if (typeStatus == 5) {
            if (taskPage == 1) {
                hrTaskDetailsView.showWaitMakeTast();
            }
        }
        if (typeStatus == 6) {
            if (taskPage == 1) {
                hrTaskDetailsView.showNowMakeTask();
            }
            if (taskPage == 2) {
                hrTaskDetailsView.showNewTask();
            }
        }
        if (typeStatus == 7) {
            if (taskPage == 1 || taskPage == 3) {
                hrTaskDetailsView.showCompleteTask();
            }
            if (taskPage == 2) {
                hrTaskDetailsView.showApplyCancelTask();
            }
        }
        if (typeStatus == 8) {
            if (taskPage == 1) {
                hrTaskDetailsView.showCompleteTask();
            }
            if (taskPage == 2) {
                hrTaskDetailsView.showConfirmReceivablesTask();
            }
        }
        if (typeStatus == 9) {
            if (taskPage == 2) {
                hrTaskDetailsView.showApplyChangeTask();
            }
        }
        if (typeStatus == 10) {
            hrTaskDetailsView.showRefuseTask();
        }
        if (typeStatus == 11) {
            hrTaskDetailsView.showWaitDispatchTask();
        }
    }


    @Override
    public void ObtionWaitHandlerWorkDetails(Service_NoticeaAndWork service_noticeaAndWork) {
        RetrofitHelper.getInstance(activity)
                .queryWorkDetails(service_noticeaAndWork)
                .subscribe(new Subscriber<WorkDetailsInfo>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "onError: " + e.getMessage());
                    }

                    @Override
                    public void onNext(WorkDetailsInfo workDetailsInfo) {
                        Log.e(TAG, "onNext: " + workDetailsInfo.isSuccess());
                        if (workDetailsInfo.isSuccess()) {
                            hrTaskDetailsView.setWaitHandlerWorkDetailsData(workDetailsInfo);
                        } else {
                            ToastUtils.showShort(activity, "网络错误");
                        }
                    }
                });
    }

    /**
     * 根据信息id，请求详情
     */
    @Override
    public void ObtionRefuseTaskWorkDetails(String messageid, int type) {
        Service_NoticeaAndWork service_noticeaAndWork = new Service_NoticeaAndWork();
        service_noticeaAndWork.setMessagetype("hr");
        service_noticeaAndWork.setMessageId(messageid);
        service_noticeaAndWork.setType(type + "");
        RetrofitHelper.getInstance(activity)
                .queryNoticeDetails(service_noticeaAndWork)
                .subscribe(new Subscriber<NoticeDetailsInfo>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(NoticeDetailsInfo noticeDetailsInfo) {
                        Log.e(TAG, "onNext: " + noticeDetailsInfo.isSuccess());
                        hrTaskDetailsView.setRefuseTaskDetailsData(noticeDetailsInfo);
                    }
                });
    }

    @Override
    public void ObtionApplyCancelTaskDetails(String messageid, int type) {
        Service_NoticeaAndWork service_noticeaAndWork = new Service_NoticeaAndWork();
        service_noticeaAndWork.setMessagetype("hr");
        service_noticeaAndWork.setMessageId(messageid);
        service_noticeaAndWork.setType(type + "");
        RetrofitHelper.getInstance(activity)
                .queryNoticeDetails(service_noticeaAndWork)
                .subscribe(new Subscriber<NoticeDetailsInfo>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(NoticeDetailsInfo noticeDetailsInfo) {
                        Log.e(TAG, "onNext: " + noticeDetailsInfo.isSuccess());
                        hrTaskDetailsView.setApplyCancelTaskDetailsData(noticeDetailsInfo);
                    }
                });
    }

    @Override
    public void ObtionWorkDetails(String messageid) {
        RetrofitHelper.getInstance(activity)
                .queryHrCompanyTaskDetails(messageid)
                .subscribe(new Subscriber<HrCompanyTaskDetailsInfo>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "onError: " + e.getMessage());
                    }

                    @Override
                    public void onNext(HrCompanyTaskDetailsInfo hrCompanyTaskDetailsInfo) {
                        Log.e(TAG, "onNext: " + hrCompanyTaskDetailsInfo.isSuccess());
                        hrTaskDetailsView.setWorkDetailsData(hrCompanyTaskDetailsInfo);
                    }
                });
    }

    @Override
    public void ObtionApplyAllocation(String hotelId, String hrCompanyId, String number,
                                      String reason, String hrTaskId) {
        Service_Allocation service_allocation = new Service_Allocation();
        service_allocation.setHotelId(hotelId);
        service_allocation.setHrCompanyId(hrCompanyId);
        service_allocation.setNumber(number);
        service_allocation.setReason(reason);
        service_allocation.setHrTaskId(hrTaskId);
        RetrofitHelper.getInstance(activity)
                .hrCompanyApplyAllocation(service_allocation)
                .subscribe(new Subscriber<CurrencyBean>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                        activity.showProgress(false);
                    }

                    @Override
                    public void onNext(CurrencyBean currencyBean) {
                        activity.showProgress(false);
                        if (currencyBean.isSuccess()) {
                            activity.actionApplyAllocationDialog.dismiss();
                        }
                        ToastUtils.showShort(activity, currencyBean.getMessage());

                    }
                });

    }

    @Override
    public void RefuseTask(String messageId, String reason) {
        Map<String, String> map = new HashMap<>();
        map.put("messageId", messageId);
        map.put("reason", reason);
        RetrofitHelper.getInstance(activity)
                .hrCompanyRefuseTask(map)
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
                        activity.actionTaskDialog.dismiss();
                        ToastUtils.showShort(activity, currencyBean.getMessage());
                        if (currencyBean.isSuccess()) {
                            activity.finish();
                            EventBusFinishBean eventBean = new EventBusFinishBean();
                            eventBean.setSuccess(currencyBean.isSuccess());
                            EventBus.getDefault().post(eventBean);
                        }

                    }
                });
    }


    @Override
    public void AgreeTask(String messageId) {
        HashMap<String, String> map = new HashMap<>();
        map.put("messageId", messageId);
        RetrofitHelper.getInstance(activity)
                .hrcompanyAgreeTask(map)
                .subscribe(new Subscriber<CurrencyBean>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        activity.showProgress(false);
                        ToastUtils.showShort(activity, e.getMessage());
                    }

                    @Override
                    public void onNext(CurrencyBean currencyBean) {
                        activity.showProgress(false);
                        Log.e(TAG, "onNext: " + currencyBean.isSuccess());
                        ToastUtils.showShort(activity, currencyBean.getMessage());
                        if (currencyBean.isSuccess()) {
                            EventBusFinishBean eventBean = new EventBusFinishBean();
                            eventBean.setSuccess(currencyBean.isSuccess());
                            EventBus.getDefault().post(eventBean);
                        }
                    }
                });
    }



    @Override
    public void RefuseCancelTask(String messageId) {
        RetrofitHelper.getInstance(activity)
                .hrCompanyRefuseCancelTask(messageId)
                .subscribe(new Subscriber<CurrencyBean>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        activity.showProgress(false);
                        ToastUtils.showShort(activity, e.getMessage());
                    }

                    @Override
                    public void onNext(CurrencyBean currencyBean) {
                        activity.showProgress(false);
                        ToastUtils.showShort(activity, currencyBean.getMessage());
                        if (currencyBean.isSuccess()) {
                            EventBusFinishBean eventBean = new EventBusFinishBean();
                            eventBean.setSuccess(currencyBean.isSuccess());
                            EventBus.getDefault().post(eventBean);
                        }
                    }
                });
    }

    /**
     * 根据信息id，请求详情
     */
    @Override
    public void ObtionHotelApplyChangeTaskDetails(String messageid, int type) {
        Service_NoticeaAndWork service_noticeaAndWork = new Service_NoticeaAndWork();
        service_noticeaAndWork.setMessagetype("hr");
        service_noticeaAndWork.setMessageId(messageid);
        service_noticeaAndWork.setType(type + "");
        RetrofitHelper.getInstance(activity)
                .queryNoticeDetails(service_noticeaAndWork)
                .subscribe(new Subscriber<NoticeDetailsInfo>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(NoticeDetailsInfo noticeDetailsInfo) {
                        Log.e(TAG, "onNext: " + noticeDetailsInfo.isSuccess());
                        hrTaskDetailsView.setHotelApplyChangeTaskDetailsData(noticeDetailsInfo);
                    }
                });
    }

    @Override
    public void HrCompanyRefuseHolteChangeWorker(String messageid) {
        RetrofitHelper.getInstance(activity)
                .hrCompanyRefuseHotelChangeWorker(messageid)
                .subscribe(new Subscriber<CurrencyBean>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        activity.showProgress(false);
                    }

                    @Override
                    public void onNext(CurrencyBean currencyBean) {
                        activity.showProgress(false);
                        ToastUtils.showShort(activity, currencyBean.getMessage());
                        if (currencyBean.isSuccess()) {
                            EventBusFinishBean eventBean = new EventBusFinishBean();
                            eventBean.setSuccess(currencyBean.isSuccess());
                            EventBus.getDefault().post(eventBean);
                        }
                    }
                });

    }

    /**
     * 根据信息id，请求详情
     */
    @Override
    public void ObtionHotelJzTaskDetails(String messageid, int type) {
        Service_NoticeaAndWork service_noticeaAndWork = new Service_NoticeaAndWork();
        service_noticeaAndWork.setMessagetype("hr");
        service_noticeaAndWork.setMessageId(messageid);
        service_noticeaAndWork.setType(type + "");
        RetrofitHelper.getInstance(activity)
                .queryNoticeDetails(service_noticeaAndWork)
                .subscribe(new Subscriber<NoticeDetailsInfo>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(NoticeDetailsInfo noticeDetailsInfo) {
                        Log.e(TAG, "onNext: " + noticeDetailsInfo.isSuccess());
                        hrTaskDetailsView.setHotelJzTaskDetailsData(noticeDetailsInfo);
                    }
                });
    }

    @Override
    public void ObtionAgreeOrRefuseHotelPayment(String messageid, int flag) {
        RetrofitHelper.getInstance(activity)
                .hrCompanyAgreeOrRefuseHotelPayment(messageid, flag)
                .subscribe(new Subscriber<CurrencyBean>() {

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
                        if (currencyBean.isSuccess()) {
                            EventBusFinishBean eventBean = new EventBusFinishBean();
                            eventBean.setSuccess(currencyBean.isSuccess());
                            eventBean.setStatus(flag);
                            EventBus.getDefault().post(eventBean);
                        }
                    }
                });
    }

    @Override
    public void ObtionNoticeDetails(String messageId, Integer type) {
        Map<String, Object> map = new HashMap<>();
        map.put("hrId", dataBean.getCompany().getId());
        map.put("noticeId", messageId);

        RetrofitHelper.getInstance(activity).queryNoticeDetails(map).subscribe(new Subscriber<QueryNoticeDetailsInfo>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                Log.e(TAG, "onError: " + e.getMessage());
            }

            @Override
            public void onNext(QueryNoticeDetailsInfo queryNoticesDetailsInfo) {
                hrTaskDetailsView.setNoticeTaskDetailsData(queryNoticesDetailsInfo);
            }
        });
    }

    @Override
    public void obtionNoticeSignUp(String noticeId, Integer number) {
        Map<String, Object> map = new HashMap<>();
        map.put("hrCompanyId", dataBean.getCompany().getId());
        map.put("noticeId", noticeId);
        map.put("enrollWorkers", number);
        RetrofitHelper.getInstance(activity).noticeSignUp(map).subscribe(new Subscriber<CurrencyBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                activity.showProgress(false);
            }

            @Override
            public void onNext(CurrencyBean currencyBean) {
                activity.showProgress(false);
                ToastUtils.showShort(activity, currencyBean.getMessage());
                if (currencyBean.isSuccess()) {
                    activity.finish();
                }
            }
        });
    }
}
