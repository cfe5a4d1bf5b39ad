/*
 * Presenter for a screen that shows one HR company and lets the logged-in worker or hotel ask to
 * bind to it or unbind from it. ObtionCompanyDetailsData fetches the company through
 * RetrofitHelper and caches the response, plus its user id and name, in fields. getInfoChatRoom
 * needs that cached response, so it does nothing until a successful fetch has arrived. The bind
 * and unbind calls identify the user from the "userInfo" JSON in shared preferences. Their
 * callbacks write straight to the activity's widgets: the progress indicator, the action dialog
 * and the unbind button.
 */
package com.example.x.hotelmanagement.presenter;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.example.x.hotelmanagement.R;
import com.example.x.hotelmanagement.app.BaseApplication;
import com.example.x.hotelmanagement.bean.ApplyBind;
import com.example.x.hotelmanagement.bean.CurrencyBean;
import com.example.x.hotelmanagement.bean.MeInfo;
import com.example.x.hotelmanagement.bean.QueryCompanyInformation;
import com.example.x.hotelmanagement.bean.service_bean.Service_ApplyBind;
import com.example.x.hotelmanagement.constants.ConstantCode;
import com.example.x.hotelmanagement.contract.HrPresentContract;
import com.example.x.hotelmanagement.netutils.RetrofitHelper;
import com.example.x.hotelmanagement.utils.SharedUtils;
import com.example.x.hotelmanagement.utils.ToastUtils;
import com.example.x.hotelmanagement.view.activity.HrCompany.HrPresentActivity;
import com.example.x.hotelmanagement.view.hx.ui.ChatActivity;
import com.google.gson.Gson;
import com.hyphenate.chat.EMClient;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import rx.Subscriber;

public class HrPresentPresenterImp implements HrPresentContract.HrPresentPresenter {
    private static final String TAG = "HrPresentPresenterImp";
    /**
     * Holds the same activity as the view contract, while the activity field below is used for
     * widgets the contract does not expose.
     */
    private HrPresentContract.HrPresentView hrPresentView;
    /**
     * Taken from the application-wide static instance when the presenter is built.
     */
    private SharedUtils sharedUtils = BaseApplication.sharedUtils;
    private HrPresentActivity activity;
    /**
     * Parsed once in the constructor from the stored "userInfo" JSON. The hotel methods read the
     * company id from it, so later changes to the stored info are not seen here.
     */
    private final MeInfo.DataBean dataBean;
    /**
     * Holds the latest company response, stored even when isSuccess is false. It stays null until
     * the first onNext.
     */
    private QueryCompanyInformation mQueryCompanyInformation;
    /**
     * Set only when a company response succeeds. A failed response leaves the previous values in
     * place.
     */
    private String targetUserId;
    private String targetUserName;

    public HrPresentPresenterImp(HrPresentActivity activity) {
        this.activity = activity;
        this.hrPresentView = activity;
        String userInfo = sharedUtils.getShared_info("userInfo", activity);
        dataBean = new Gson().fromJson(userInfo, MeInfo.DataBean.class);
    }


    @Override
    public void showCompanyActivity(int type) {
        // Maps a ConstantCode display mode to exactly one view method. Any other value changes
        // nothing.
        if (type == ConstantCode.SHOW_OTHER){
            hrPresentView.showOtherTask();
        }else if (type == ConstantCode.SHOW_REFUSE){
            hrPresentView.showRefusalTask();
        }else if (type == ConstantCode.SHOW_UNBIND){
            hrPresentView.showHwApplyUnbind();
        }else if (type == ConstantCode.SHOW_ADDPARTNER){
            hrPresentView.showAddPartnerView();
        }else if (type == ConstantCode.SHOW_UNBINDING){
            hrPresentView.showUnbindindView();
        }else if (type == ConstantCode.SHOW_NOBIND){
            hrPresentView.showNoBind();
        }

    }

    @Override
    public void ObtionCompanyDetailsData(String hrCompanyId) {
        RetrofitHelper.getInstance(activity).QueryHrCompanyInformation(hrCompanyId).subscribe(new Subscriber<QueryCompanyInformation>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // Only the progress indicator is cleared on error. The cached response and target
                // fields keep their earlier values.
                Log.e(TAG, "onError: "+e.getMessage() );
                activity.showProgress(false);
            }
            @Override
            public void onNext(QueryCompanyInformation queryCompanyInformation) {
                Log.e(TAG, "onNext: "+queryCompanyInformation.isSuccess() );
                activity.showProgress(false);
                // Cached before the success check, so a failed response also replaces an earlier
                // good one and makes getInfoChatRoom return early.
                mQueryCompanyInformation = queryCompanyInformation;
                if (queryCompanyInformation.isSuccess()){
                    hrPresentView.showHrCompanyInformation(queryCompanyInformation.getData());
                    targetUserId = queryCompanyInformation.getData().getUserId();
                    targetUserName = queryCompanyInformation.getData().getName();
                }
            }
        });
    }

    @Override
    public void WorkerBindCurrentHrCompany(String pid) {
        // Parses the stored user info again at call time instead of using the constructor's
        // dataBean.
        String userInfo = sharedUtils.getShared_info("userInfo", activity);
        MeInfo.DataBean dataBean = new Gson().fromJson(userInfo, MeInfo.DataBean.class);
        String id =null;
        Service_ApplyBind workerAppliBindHrCompany = new Service_ApplyBind();
        // The worker id is set only when it is non-null and its string form is non-empty.
        // Otherwise the request goes out with no worker id and the log prints null.
        if (dataBean.getWorkerId()!= null && !dataBean.getWorkerId().toString().equals("")){
            id = dataBean.getWorkerId().toString();
            workerAppliBindHrCompany.setWorkerId(id);
        }
        Log.e(TAG, "BindCurrentHrCompany: "+id );
        // The request takes a set of HR ids, so the single pid is wrapped in a one-element set.
        HashSet<String> set = new HashSet<>();
        set.add(pid);
        workerAppliBindHrCompany.setSet(set);
        RetrofitHelper.getInstance(activity).getWorkerApplyBindHrCompany(workerAppliBindHrCompany).subscribe(new Subscriber<ApplyBind>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                Log.e(TAG, "onError: "+e.getMessage() );
                activity.showProgress(false);
            }
            @Override
            public void onNext(ApplyBind applyBind) {
                Log.e(TAG, "onNext: "+applyBind.isSuccess() );
                activity.showProgress(false);
                // Both outcomes show the server's message. Success and failure differ only in the
                // isSuccess value logged above.
                if (applyBind.isSuccess()){
                    ToastUtils.showShort(activity,applyBind.getMessage());

                }else {
                    ToastUtils.showShort(activity,applyBind.getMessage());
                }

            }
        });

    }

    /**
     * 解绑
     * @param pid
     * @param reason
     */
    @Override
    public void UnBindCurrentHrCompany(String pid, String reason) {
        // Progress is turned on here and turned off in both onError and onNext.
        hrPresentView.showProgress(true);
        String userInfo = sharedUtils.getShared_info("userInfo", activity);
        MeInfo.DataBean dataBean = new Gson().fromJson(userInfo, MeInfo.DataBean.class);
        String id = dataBean.getWorkerId().toString();
        // The keys workerId, hrId and reason form the payload passed to
        // getWorkerApplyUnBindHrCompany.
        Map<String,Object> map= new HashMap<>();
        map.put("workerId",id);
        map.put("hrId",pid);
        map.put("reason",reason);
        RetrofitHelper.getInstance(activity).getWorkerApplyUnBindHrCompany(map).subscribe(new Subscriber<CurrencyBean>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                Log.e(TAG, "onError: "+e.getMessage() );
                hrPresentView.showProgress(false);
            }
            @Override
            public void onNext(CurrencyBean currencyBean) {
                hrPresentView.showProgress(false);
                // The action dialog is dismissed whenever a response arrives, whether it succeeded
                // or not. On error it stays open.
                if (activity.actionTaskDialog.isShowing())
                    activity.actionTaskDialog.dismiss();
                ToastUtils.showShort(activity,currencyBean.getMessage());
                // On success the unbind button is greyed, relabelled as unbinding and disabled, so
                // it cannot send the request again.
                if (currencyBean.isSuccess()){
                    activity.btnApplyUnbind.setBackground(activity.getDrawable(R.drawable.btn_refuse_gray));
                    activity.btnApplyUnbind.setText("解绑中");
                    activity.btnApplyUnbind.setClickable(false);
                    activity.btnApplyUnbind.setEnabled(false);
                }

            }
        });
    }

    @Override
    public void HotelCooparetionCurrentHrCompany(String pid) {
        String id =null;
        Service_ApplyBind appliBindHrCompany = new Service_ApplyBind();
        // The hotel id comes from the company in the constructor-time dataBean. It is set only
        // when non-null and non-empty.
        if (dataBean.getCompany().getId()!= null && !dataBean.getCompany().getId().toString().equals("")){
            id = dataBean.getCompany().getId().toString();
            appliBindHrCompany.setHotelId(id);
        }
        Log.e(TAG, "BindCurrentHrCompany: "+id );
        HashSet<String> set = new HashSet<>();
        set.add(pid);
        // Marks the request with bind type 1 alongside the single-element set of HR ids.
        appliBindHrCompany.setBindType(1);
        appliBindHrCompany.setSet(set);
        RetrofitHelper.getInstance(activity).getHotelApplyCooparetionHrCompany(appliBindHrCompany).subscribe(new Subscriber<ApplyBind>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // Unlike the other requests, neither callback here touches the progress indicator.
                // Only a log line or a toast results.
                Log.e(TAG, "onError: "+e.getMessage() );
            }
            @Override
            public void onNext(ApplyBind applyBind) {
                Log.e(TAG, "onNext: "+applyBind.isSuccess() );
                ToastUtils.showShort(activity,applyBind.getMessage());
            }
        });

    }

    @Override
    public void HotelUnBindCurrentHrCompany(String hrId, String reason) {
        // The hotel unbind payload carries a one-element set of HR ids, the reason, relieveType 1
        // and the company id as the raw object, not converted with toString.
        Map<String,Object> map= new HashMap<>();
        Set<String> set = new HashSet<>();
        set.add(hrId);
        map.put("set",set);
        map.put("reason",reason);
        map.put("relieveType",1);
        map.put("hotelId",dataBean.getCompany().getId());
        RetrofitHelper.getInstance(activity).hotelUnbindHrCompany(map).subscribe(new Subscriber<CurrencyBean>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                Log.e(TAG, "onError: "+e.getMessage() );
                activity.showProgress(false);
            }
            @Override
            public void onNext(CurrencyBean currencyBean) {
                // Progress is cleared and the message shown before the dialog check. A success
                // locks the unbind button the same way as the worker path.
                activity.showProgress(false);
                ToastUtils.showShort(activity,currencyBean.getMessage());
                if (activity.actionTaskDialog.isShowing())
                    activity.actionTaskDialog.dismiss();
                if (currencyBean.isSuccess()){
                    activity.btnApplyUnbind.setBackground(activity.getDrawable(R.drawable.btn_refuse_gray));
                    activity.btnApplyUnbind.setText("解绑中");
                    activity.btnApplyUnbind.setClickable(false);
                    activity.btnApplyUnbind.setEnabled(false);
                }
            }
        });
    }

    @Override
    public void getInfoChatRoom() {
        // Requires a prior successful ObtionCompanyDetailsData. Without one, the method returns
        // silently and no chat opens.
        if (mQueryCompanyInformation == null || !mQueryCompanyInformation.isSuccess()) {
            return;
        }
        //存储对方的昵称和头像，供聊天界面显示
        sharedUtils.saveShared_info(mQueryCompanyInformation.getData().getPid() + "nick", mQueryCompanyInformation.getData().getName(), activity);
        // The avatar key is written only when a logo is present. An avatar saved earlier under
        // that key is left unchanged.
        if (!TextUtils.isEmpty(mQueryCompanyInformation.getData().getLogo())) {
            sharedUtils.saveShared_info(mQueryCompanyInformation.getData().getPid() + "avatar", mQueryCompanyInformation.getData().getLogo(), activity);
        }

        // No chat opens when the company's pid equals the signed-in EMClient user, though the
        // nickname and avatar have already been saved.
        if (!mQueryCompanyInformation.getData().getPid().equals(EMClient.getInstance().getCurrentUser())) {
            Intent intent = new Intent(activity, ChatActivity.class);
            // The chat target is the company's pid, not the cached targetUserId. The pid is also
            // the prefix of the nickname and avatar keys saved above.
            intent.putExtra("userId", mQueryCompanyInformation.getData().getPid());
            activity.startActivity(intent);
        }
    }
}
