/*
 * Backs a hotel detail screen used by an HR company or by a worker. It loads the hotel record and
 * keeps it for the chat shortcut, sends bind and unbind requests carrying the current user's
 * company id or worker id, and picks which action view to show from a type code. Each request's
 * result hides the activity's progress indicator (except a successful details load) and toasts.
 * After a worker bind, or either kind of unbind, a still-open action dialog is dismissed and the
 * details are loaded again. getInfoChatRoom does nothing until ObtionHotelDetailsData has
 * delivered a successful record.
 */
package com.example.x.hotelmanagement.presenter;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.example.x.hotelmanagement.app.BaseApplication;
import com.example.x.hotelmanagement.bean.ApplyBind;
import com.example.x.hotelmanagement.bean.CurrencyBean;
import com.example.x.hotelmanagement.bean.MeInfo;
import com.example.x.hotelmanagement.bean.QueryHotelInformation;
import com.example.x.hotelmanagement.bean.service_bean.Service_ApplyBind;
import com.example.x.hotelmanagement.contract.HotelPresentContract;
import com.example.x.hotelmanagement.netutils.RetrofitHelper;
import com.example.x.hotelmanagement.utils.SharedUtils;
import com.example.x.hotelmanagement.utils.ToastUtils;
import com.example.x.hotelmanagement.view.activity.Hotel.HotalPresentActivity;
import com.example.x.hotelmanagement.view.hx.ui.ChatActivity;
import com.google.gson.Gson;
import com.hyphenate.chat.EMClient;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import rx.Subscriber;

public class HotelPresentPresentImp implements HotelPresentContract.HotelPresentPresenter {
    private static final String TAG = "HotelPresentPresentImp";
    private HotalPresentActivity          activity;
    private       HotelPresentContract.HotelPresentView hotelPresentView;
    /**
     * Holds the latest details response even when it was unsuccessful, so readers must check
     * isSuccess as getInfoChatRoom does.
     */
    private       QueryHotelInformation        mQueryHotelInformation;
    /**
     * Set together with targetUserName, only from a successful details response.
     */
    private       String                       targetUserId;
    private       String                       targetUserName;
    private final MeInfo.DataBean              dataBean;
    private       SharedUtils sharedUtils = BaseApplication.sharedUtils;

    @Override
    public void ObtionNetWork() {

    }

    public HotelPresentPresentImp(HotalPresentActivity activity) {
        this.activity = activity;
        hotelPresentView = activity;
        String userInfo = sharedUtils.getShared_info("userInfo", activity);
        dataBean = new Gson().fromJson(userInfo, MeInfo.DataBean.class);
    }

    /**
     * Codes 4, 5 and 6 each select one view. Any other code shows nothing.
     */
    @Override
    public void showCompleteActivity(int type) {
        if (type==4){
            hotelPresentView.showPartnerView();
        }
        if (type==5){
            hotelPresentView.showOtherView();
        }
        if (type==6){
            hotelPresentView.showUnbindView();
        }
    }

    @Override
    public void ObtionHotelDetailsData(String hotelId) {
        RetrofitHelper.getInstance(activity).QueryHotelInformation(hotelId)
                .subscribe(new Subscriber<QueryHotelInformation>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only the error path hides the progress indicator here. It shows a fixed
                        // network-error toast instead of the exception message.
                        activity.showProgress(false);
                        ToastUtils.showShort(activity, "网络错误");
                    }

                    @Override
                    public void onNext(QueryHotelInformation queryHotelInformation) {
                        // Stored before the success check, so a failed response replaces an
                        // earlier good record.
                        mQueryHotelInformation = queryHotelInformation;
                        if (queryHotelInformation.isSuccess()){
                            hotelPresentView.showHotelInformation(queryHotelInformation.getData());
                            targetUserId = queryHotelInformation.getData().getUserId();
                            targetUserName = queryHotelInformation.getData().getName();
                        }
                    }
                });
    }

    @Override
    public void ObtionHrCompanyAddCurrentHotel(String hotelId) {
        // Request carries a one-element set holding the hotel id, the logged-in company's id as
        // hrId, and bind type 2.
        Service_ApplyBind applyBind = new Service_ApplyBind();
        HashSet<String> set = new HashSet<>();
        set.add(hotelId);
        applyBind.setHrId(dataBean.getCompany().getId());
        applyBind.setSet(set);
        applyBind.setBindType(2);
        RetrofitHelper.getInstance(activity).      getHrCompanyAddHotel(applyBind)
                .subscribe(new Subscriber<ApplyBind>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "onError: " + e.getMessage());
                        activity.showProgress(false);
                        ToastUtils.showShort(activity, "网络错误");
                    }

                    @Override
                    public void onNext(ApplyBind applyBind) {
                        Log.e(TAG, "onNext: " + applyBind.getMessage());
                        activity.showProgress(false);
                        ToastUtils.showShort(activity, applyBind.getMessage());
                    }
                });
    }


    @Override
    public void obtionWorkerAddCurrentHotel(String hotelId) {
        // The worker request is a plain map with the worker id and a one-element set holding the
        // hotel id.
        Map<String, Object> map = new HashMap<>();
        map.put("workerId", dataBean.getWorkerId());
        Set<String> set = new HashSet<>();
        set.add(hotelId);
        map.put("set", set);
        RetrofitHelper.getInstance(activity).workerApplyBindHotel(map)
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
                        // The dialog is closed and the details reloaded only if it is still on
                        // screen, so the shown binding state is refreshed from the server.
                        if (activity.actionTaskDialog != null && activity.actionTaskDialog.isShowing()) {
                            activity.actionTaskDialog.dismiss();
                            activity.ObtionHotelDetailsData();
                        }
                    }
                });
    }

    @Override
    public void ObtionHrCompanyUnbindHotel(String hotelId, String reason) {
        // Unbind map sends the hotel id as a one-element set, with the reason, relieveType 2 and
        // the company id.
        Map<String, Object> map = new HashMap<>();
        Set<String> set = new HashSet<>();
        set.add(hotelId);
        map.put("set", set);
        map.put("reason", reason);
        map.put("relieveType", 2);
        map.put("hrId", dataBean.getCompany().getId());
        RetrofitHelper.getInstance(activity).hrCompanyUnbindHotel(map)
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
                        if (activity.actionTaskDialog.isShowing()) {
                            activity.actionTaskDialog.dismiss();
                            activity.ObtionHotelDetailsData();
                        }
                    }
                });
    }

    @Override
    public void obtionWorkerUnbindHotel(String hotelId, String reason) {
        // Unlike the HR unbind, the worker unbind sends the hotel id directly rather than in a
        // set.
        Map<String, Object> map = new HashMap<>();
        map.put("hotelId", hotelId);
        map.put("reason", reason);
        map.put("workerId", dataBean.getWorkerId());
        RetrofitHelper.getInstance(activity).workerUnbindHotel(map)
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
                        if (activity.actionTaskDialog.isShowing()) {
                            activity.actionTaskDialog.dismiss();
                            activity.ObtionHotelDetailsData();
                        }
                    }
                });
    }

    @Override
    public void getInfoChatRoom() {
        // Returns silently when no details have loaded yet or the last load failed.
        if (mQueryHotelInformation == null || !mQueryHotelInformation.isSuccess()) {
            return;
        }
        // Name and logo are saved under keys built from the hotel's pid plus "nick" or "avatar".
        // An empty logo is not saved, so any logo stored earlier under that key stays.
        sharedUtils.saveShared_info(mQueryHotelInformation.getData().getPid() + "nick", mQueryHotelInformation.getData().getName(), activity);
        if (!TextUtils.isEmpty(mQueryHotelInformation.getData().getLogo())) {
            sharedUtils.saveShared_info(mQueryHotelInformation.getData().getPid() + "avatar", mQueryHotelInformation.getData().getLogo(), activity);
        }
        // The chat screen opens only when the hotel's pid differs from the chat client's current
        // user. The name and logo above are saved either way.
        if (!mQueryHotelInformation.getData().getPid().equals(EMClient.getInstance().getCurrentUser())) {
            Intent intent = new Intent(activity, ChatActivity.class);
            intent.putExtra("userId", mQueryHotelInformation.getData().getPid());
            activity.startActivity(intent);
        }
    }
}
