/*
 * Runs the screen showing one hourly-work task and one worker: it shows the section for a task
 * category, loads the worker's profile, sends bind and change-worker requests, loads work records
 * and opens a chat with the worker. The constructor reads the logged-in account from stored JSON,
 * and every request that needs the account's company id takes it from there. Each network action
 * calls RetrofitHelper and reports back through a subscriber, mostly with a toast, hiding the
 * activity's progress and dialogs where it uses them. ObtionWorkerInfo stores the last reply, and
 * getInfoChatRoom does nothing until a successful reply is stored.
 */
package com.example.x.hotelmanagement.presenter;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.example.x.hotelmanagement.app.BaseApplication;
import com.example.x.hotelmanagement.bean.ApplyBind;
import com.example.x.hotelmanagement.bean.CurrencyBean;
import com.example.x.hotelmanagement.bean.MeInfo;
import com.example.x.hotelmanagement.bean.QueryWorkerInformation;
import com.example.x.hotelmanagement.bean.WorkerWorkRecordInfo;
import com.example.x.hotelmanagement.bean.service_bean.Service_ApplyBind;
import com.example.x.hotelmanagement.constants.ConstantCode;
import com.example.x.hotelmanagement.contract.HwPresentContract;
import com.example.x.hotelmanagement.netutils.RetrofitHelper;
import com.example.x.hotelmanagement.utils.SharedUtils;
import com.example.x.hotelmanagement.utils.ToastUtils;
import com.example.x.hotelmanagement.view.activity.Hourlywork.HwPresentActivity;
import com.example.x.hotelmanagement.view.hx.ui.ChatActivity;
import com.google.gson.Gson;
import com.hyphenate.chat.EMClient;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import rx.Subscriber;

public class HwPresentPresenterImp implements HwPresentContract.HwPresentPresenter {

    private static final String TAG = "HwPresentPresenterImp";
    /**
     * The same object is also held as hwPresentView; this field is used as the Context and for the
     * activity's dialog, actionTaskDialog and showProgress, while hwPresentView gets the contract
     * callbacks.
     */
    private HwPresentActivity activity;
    private HwPresentContract.HwPresentView hwPresentView;
    private String targetUserId;
    private String targetUserName;
    /**
     * Holds the last worker-info reply, whether it succeeded or not; it stays null until
     * ObtionWorkerInfo gets its first reply.
     */
    private QueryWorkerInformation mQueryWorkerInformation;
    /**
     * Parsed once when the presenter is built, so later changes to the stored account are not
     * seen; the bind and change requests call getCompany().getId() on it with no null check.
     */
    private final MeInfo.DataBean dataBean;
    private SharedUtils sharedUtils= BaseApplication.sharedUtils;

    public HwPresentPresenterImp(HwPresentActivity activity) {
        this.activity = activity;
        this.hwPresentView = activity;
        // The "userInfo" entry must already hold the account JSON when the activity builds this
        // presenter.
        String userInfo=sharedUtils.getShared_info("userInfo",activity);
        dataBean=new Gson().fromJson(userInfo,MeInfo.DataBean.class);
    }

    @Override
    public void ObtionNetWork() {

    }

    /**
     * 根据事务类别显示对应的页面
     *
     * @param affair_rubric 事务类别，1当前事务，2待处理，3已完成，4合作合同
     */
    @Override
    public void showCompleteActivity(int affair_rubric) {
        if (ConstantCode.AFFAIR_CURRENT == affair_rubric) {     //当前事务
            hwPresentView.showCurrentAffair();
        }
        if (ConstantCode.AFFAIR_WAITHANDLER == affair_rubric) {   //待处理
            hwPresentView.showWaitHandlerAffair();
        }
        if (ConstantCode.AFFAIR_COMPLETE == affair_rubric) {     //完成
            hwPresentView.showCompleteAffair();
        }
        if (ConstantCode.AFFAIR_PARTNER == affair_rubric) {     //合作合同
            hwPresentView.showPartnerContractView();
        }
    }

    @Override
    public void ObtionWorkerInfo(String workerId) {
        RetrofitHelper.getInstance(activity)
                .QueryWorkerInformation(workerId)
                .subscribe(new Subscriber<QueryWorkerInformation>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "onError: "+e.getMessage() );
                        // On failure only the progress indicator is hidden; the view gets no data,
                        // and any earlier stored reply stays in place.
                        activity.showProgress(false);
                    }

                    @Override
                    public void onNext(QueryWorkerInformation queryWorkerInformation) {
                        Log.e(TAG, "onNext: "+queryWorkerInformation.isSuccess() );
                        // Stored before the success check, so a failed reply replaces an earlier
                        // good one and getInfoChatRoom then refuses to open a chat.
                        mQueryWorkerInformation = queryWorkerInformation;
                        activity.showProgress(false);
                        if (queryWorkerInformation.isSuccess()){
                            targetUserId = queryWorkerInformation.getData().getPid();
                            targetUserName = queryWorkerInformation.getData().getNickname();
                            hwPresentView.setWorkerInfoData(queryWorkerInformation);
                        }
                    }
                });
    }

    @Override
    public void HrcompanyAddWorkerCooparetion(String workerId) {
        // The request wraps a single worker id in a set, so one call asks to bind exactly one
        // worker to the HR company named by the account's company id.
        Service_ApplyBind applyBind=new Service_ApplyBind();
        HashSet<String>set=new HashSet<>();
        set.add(workerId);
        applyBind.setHrId(dataBean.getCompany().getId());
        applyBind.setSet(set);
        RetrofitHelper.getInstance(activity)
                .getHrCompanyAddWorker(applyBind)
                .subscribe(new Subscriber<ApplyBind>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "onError: "+e.getMessage());
                        // Both the error path and the reply path dismiss activity.dialog, so that
                        // dialog must exist before this method is called.
                        activity.dialog.Dismiss();
                        activity.showProgress(false);
                        ToastUtils.showShort(activity,"网络错误");
                    }

                    @Override
                    public void onNext(ApplyBind applyBind) {
                        Log.e(TAG, "onNext: "+applyBind.getMessage() );
                        activity.dialog.Dismiss();
                        activity.showProgress(false);
                        // The server's message is shown whether the bind succeeded or not; nothing
                        // else on the screen changes.
                        ToastUtils.showShort(activity,applyBind.getMessage());
                    }
                });
    }

    @Override
    public void hotleApplyBindWorker(String workerId) {
        // Sends the same shape as the HR bind request, a company id plus a one-item worker set,
        // but as a plain map with the key "hotelId".
        Map<String,Object>map=new HashMap<>();
        map.put("hotelId",dataBean.getCompany().getId());
        Set<String>set=new HashSet<>();
        set.add(workerId);
        map.put("set",set);

        RetrofitHelper.getInstance(activity)
                .hotelApplyBindWorker(map)
                .subscribe(new Subscriber<CurrencyBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        activity.dialog.Dismiss();
                        activity.showProgress(false);
                        ToastUtils.showShort(activity,"网络错误");
                    }

                    @Override
                    public void onNext(CurrencyBean currencyBean) {
                        activity.dialog.Dismiss();
                        activity.showProgress(false);
                        ToastUtils.showShort(activity,currencyBean.getMessage());
                    }
                });

    }

    @Override
    public void HrCompanyChangeWorker(String workId, String taskworkId) {
        // Unlike the other requests, this one touches neither the progress indicator nor any
        // dialog; the user only sees the toast.
        RetrofitHelper.getInstance(activity)
                .hrCompanyChangeWorker(workId,taskworkId)
                .subscribe(new Subscriber<CurrencyBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showShort(activity,"网络错误");
                    }

                    @Override
                    public void onNext(CurrencyBean currencyBean) {
                        ToastUtils.showShort(activity,currencyBean.getMessage());
                    }
                });
    }

    @Override
    public void HotelQueryWorkerWorkRecord(String workerTaskId, String workerId) {
        RetrofitHelper.getInstance(activity)
                .queryWorkerWorkRecord(workerTaskId,workerId)
                .subscribe(new Subscriber<WorkerWorkRecordInfo>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showShort(activity,"网络错误");
                    }

                    @Override
                    public void onNext(WorkerWorkRecordInfo workerWorkRecordInfo) {
                        // The list inside the reply goes to the view without an isSuccess() check,
                        // provided the reply carries data.
                        if (workerWorkRecordInfo.getData() == null) {
                            return;
                        }
                        hwPresentView.setWorkRecordListData(
                                workerWorkRecordInfo.getData().getList());
                    }
                });
    }

    @Override
    public void HotelApplyChangeWorker(String taskWorkerId, String reason, String hrCompanyId) {
        // The four keys are passed to the request as they stand; reason and hrCompanyId are not
        // checked for null or empty here.
        Map<String,Object>map=new HashMap<>();
        map.put("taskWorkerId",taskWorkerId);
        map.put("hotelId",  dataBean.getCompany().getId());
        map.put("reason",reason);
        map.put("hrCompanyId",hrCompanyId);
         RetrofitHelper.getInstance(activity)
                 .hotelApplyChangeWorker(map)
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
                         // The change dialog is closed only when the server reports success, so
                         // after a failure it stays open behind the toast; the isShowing check
                         // skips dismissing a dialog that is already hidden.
                         if (currencyBean.isSuccess()){
                             if (activity.actionTaskDialog.isShowing()){
                                 activity.actionTaskDialog.dismiss();
                             }
                         }
                     }
                 });

    }

    @Override
    public void getInfoChatRoom() {
        // Without a stored successful worker reply there is no pid to chat with, so the call
        // returns quietly and shows nothing.
        if (mQueryWorkerInformation == null || !mQueryWorkerInformation.isSuccess()) {
            return;
        }
        // Caches the worker's nickname under the pid with "nick" appended, for example "42nick"
        // for pid "42". The avatar goes under "42avatar" only when non-empty, so an avatar stored
        // earlier is kept rather than cleared.
        sharedUtils.saveShared_info(mQueryWorkerInformation.getData().getPid()+"nick",mQueryWorkerInformation.getData().getNickname(),activity);
        if(!TextUtils.isEmpty(mQueryWorkerInformation.getData().getAvatar())){
            sharedUtils.saveShared_info(mQueryWorkerInformation.getData().getPid()+"avatar",mQueryWorkerInformation.getData().getAvatar(),activity);
        }

        // No chat opens when the worker's pid is the account signed in to the chat client, so a
        // user cannot open a chat with themselves.
        if (!mQueryWorkerInformation.getData().getPid().equals(EMClient.getInstance().getCurrentUser())){
            // 进入聊天页面需要传入对方的userId
            Intent intent = new Intent(activity, ChatActivity.class);
            intent.putExtra("userId", mQueryWorkerInformation.getData().getPid());

            activity.startActivity(intent);
        }
    }
}
