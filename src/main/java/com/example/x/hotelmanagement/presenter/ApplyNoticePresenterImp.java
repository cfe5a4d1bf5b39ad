/*
 * Turns an apply notice into the right screen state and sends the user's decision on it.
 * showCompleteActivity picks the layout from the role id, apply type and applicant type, and
 * stores the role id and type. ObtionNoticeDetailsData then fetches the notice details and hands
 * them to a view setter chosen by the returned message type and that stored role id, so it must
 * run after showCompleteActivity. Each Handler… method posts one decision through RetrofitHelper,
 * hides the activity's progress on both reply and error, toasts the server message and closes the
 * activity only when the reply reports success.
 */
package com.example.x.hotelmanagement.presenter;

import android.util.Log;

import com.example.x.hotelmanagement.bean.CurrencyBean;
import com.example.x.hotelmanagement.bean.HandleDetailsInfo;
import com.example.x.hotelmanagement.bean.NoticeDetailsInfo;
import com.example.x.hotelmanagement.bean.service_bean.Service_NoticeaAndWork;
import com.example.x.hotelmanagement.contract.ApplyNoticeContract;
import com.example.x.hotelmanagement.netutils.RetrofitHelper;
import com.example.x.hotelmanagement.utils.ToastUtils;
import com.example.x.hotelmanagement.view.activity.ApplyBindActivity;

import rx.Subscriber;

public class ApplyNoticePresenterImp implements ApplyNoticeContract.ApplyNoticePresenter  {

    private static final String TAG = "ApplyNoticePresenterImp";
    /**
     * The same activity is held twice: as ApplyBindActivity for showProgress, finish and dialog,
     * and as the view interface in applyNoticeView.
     */
    private ApplyBindActivity activity;
    private ApplyNoticeContract.ApplyNoticeView applyNoticeView;
    /**
     * Set only by showCompleteActivity and read in ObtionNoticeDetailsData's onNext; until then it
     * is null, and the roleId.equals calls there would throw.
     */
    private String roleId;
    private int applyType;

    public ApplyNoticePresenterImp(ApplyBindActivity activity) {
        this.activity = activity;
        applyNoticeView = activity;
    }

    @Override
    public void ObtionNetWork() {

    }

    @Override
    public void showCompleteActivity(String roleId,int applytype,int applicantType) {
         this.roleId = roleId;
         this.applyType = applytype;
        // roleId must be non-null because equals is called on it directly.
        if (roleId.equals("hr") && 13 == applytype) {//申请合作
            applyNoticeView.showHotalApplyCooperate();
        } else if (roleId.equals("hr") && 5 == applytype) {//申请绑定
            applyNoticeView.showHourlyApplyBind();
        } else if (applicantType == 1) {
            if (roleId.equals("hr") && 12 == applytype) {
               applyNoticeView.showHourlyApplyRelieveBind();
            }
            if (roleId.equals("ht") && 12 == applytype) {
               applyNoticeView.showHourlyApplyRelieveBind();
            }
        } else if ((applicantType == 2 || applicantType == 3)
                && (roleId.equals("hr") || roleId.equals("ht")) && 12 == applytype) {
            applyNoticeView.showUnApplybind();
        }else {
            Log.e(TAG, "showCompleteActivity: 为啥不走");
            // Example: "hw", type 5, applicantType 2 fails every earlier branch, because they need
            // "hr", applicantType 1, or role "hr"/"ht". It then shows the request notice with
            // "hw". A role of "hr" never matches here, so it ends with only the log line.
            if (roleId.equals("hw") || roleId.equals("ht")){
                if (5 == applytype || 13 == applytype){
                    applyNoticeView.showHrRequestNotice(roleId);
                }else if (12 == applytype){//申请解绑
                    applyNoticeView.showUnApplybind();
                }
            }
        }
    }

    @Override
    public void ObtionNoticeDetailsData(Service_NoticeaAndWork notice,final int applicantType) {
        // The notice request object is passed through unchanged, and the reply is routed in
        // onNext.
        RetrofitHelper.getInstance(activity).queryNoticeDetails(notice).subscribe(new Subscriber<NoticeDetailsInfo>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                Log.e(TAG, "onError: " + e);
                ToastUtils.showShort(activity, "网络错误");
            }

            @Override
            public void onNext(NoticeDetailsInfo noticeDetailsInfo) {
                Log.e(TAG, "onNext: " + noticeDetailsInfo.isSuccess() );
                // messageType arrives as a string and is parsed again in each branch, so it must
                // hold a decimal integer. Type 13 uses the cooperation setter for every role and
                // applicant type.
                if (Integer.parseInt(noticeDetailsInfo.getData().getMessageType()) == 13) {
                    applyNoticeView.setApplyCooparetionData(noticeDetailsInfo);
                }else if (Integer.parseInt(noticeDetailsInfo.getData().getMessageType()) == 5 && roleId.equals("hr")) {
                    applyNoticeView.setApplyBindData(noticeDetailsInfo);
                }else if (Integer.parseInt(noticeDetailsInfo.getData().getMessageType()) == 5 && roleId.equals("hw")){
                    applyNoticeView.setApplyCooparetionData(noticeDetailsInfo);
                }else if (Integer.parseInt(noticeDetailsInfo.getData().getMessageType()) == 12 && roleId.equals("hr")){
                    // For "hr" with type 12, applicantType 2 matches neither inner case and leaves
                    // the view unfilled.
                    if (applicantType == 1){
                        Log.e(TAG, "onNext: "+noticeDetailsInfo.getData().getMessageType() );
                        applyNoticeView.setApplyUnbindData(noticeDetailsInfo);
                    }else if (applicantType == 3){
                        applyNoticeView.setUnBindData(noticeDetailsInfo);
                    }
                }else if (Integer.parseInt(noticeDetailsInfo.getData().getMessageType()) == 12 && roleId.equals("ht")){
                    // For "ht", every applicantType other than 1 falls to setUnBindData.
                    if (applicantType == 1){
                        applyNoticeView.setApplyUnbindData(noticeDetailsInfo);
                    }else {
                        applyNoticeView.setUnBindData(noticeDetailsInfo);
                    }
                }
            }
        });
    }

    @Override
    public void HandlerWorkerApplyNotice(String applyId, int type) {
        // applyId and type are forwarded as given; their meaning is left to the request.
        RetrofitHelper.getInstance(activity).handlerWorkerApplyBind(applyId,type).subscribe(new Subscriber<HandleDetailsInfo>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                activity.showProgress(false);
                ToastUtils.showShort(activity, "网络错误");
            }

            @Override
            public void onNext(HandleDetailsInfo handleDetailsInfo) {
                activity.showProgress(false);
                Log.e(TAG, "onNext: " + handleDetailsInfo.isSuccess() );
                ToastUtils.showShort(activity,handleDetailsInfo.getMessage());
                // A failed reply leaves the screen open with the server message, so the user can
                // act again.
                if (handleDetailsInfo.isSuccess()) {
                    activity.finish();
                }
            }
        });
    }

    @Override
    public void HandlerHotelApplyCooparetion(String applyId, int type) {
       // Follows the same reply handling as HandlerWorkerApplyNotice, but sends the hotel
       // cooperation request and also logs the error message.
       RetrofitHelper.getInstance(activity).handlerHotelApplyCooparetion(applyId,type).subscribe(new Subscriber<HandleDetailsInfo>() {
           @Override
           public void onCompleted() {

           }

           @Override
           public void onError(Throwable e) {
                  Log.e(TAG, "onError: "+e.getMessage() );
                  activity.showProgress(false);
                  ToastUtils.showShort(activity, "网络错误");
           }

           @Override
           public void onNext(HandleDetailsInfo handleDetailsInfo) {
               activity.showProgress(false);
               ToastUtils.showShort(activity, handleDetailsInfo.getMessage());
               if (handleDetailsInfo.isSuccess()) {
                   activity.finish();
               }
           }
       });
    }

    @Override
    public void HandlerHrCompanyApplyBind(String applyId, int type) {
        // Sends the company bind decision and handles the reply the same way as the other Handler
        // methods.
        RetrofitHelper.getInstance(activity).handlerHrCompanyApplyBind(applyId,type).subscribe(new Subscriber<HandleDetailsInfo>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                activity.showProgress(false);
                ToastUtils.showShort(activity, "网络错误");
            }

            @Override
            public void onNext(HandleDetailsInfo handleDetailsInfo) {
                activity.showProgress(false);
                ToastUtils.showShort(activity,handleDetailsInfo.getMessage());
                if (handleDetailsInfo.isSuccess()) {
                    activity.finish();
                }
            }
        });
    }

    @Override
    public void HandlerHrCompanyAgreeWorkerBind(final String applyId, final int type) {
        // Goes through the hrCompanyAgreeWorkerUnbind request, whose reply is a CurrencyBean
        // rather than a HandleDetailsInfo.
        RetrofitHelper.getInstance(activity).hrCompanyAgreeWorkerUnbind(applyId,type).subscribe(new Subscriber<CurrencyBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                Log.e(TAG, "onError: " + e);
                activity.showProgress(false);
                ToastUtils.showShort(activity, "网络错误");
            }

            @Override
            public void onNext(CurrencyBean currencyBean) {
                activity.showProgress(false);
                ToastUtils.showShort(activity,currencyBean.getMessage());
                if (currencyBean.isSuccess()) {
                    activity.finish();
                }

            }
        });
    }

    @Override
    public void HrCompanyHandlerHotelUnbind(String messageId, int status) {

        // Sends messageId with a status value and handles the reply the same way, but it also
        // dismisses the activity's dialog when one exists.
        RetrofitHelper.getInstance(activity).handlerUnbindApply(messageId,status).subscribe(new Subscriber<CurrencyBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                activity.showProgress(false);
                // The dialog is dismissed on failure too, so it never stays open after the request
                // ends.
                if (activity.dialog != null) {
                    activity.dialog.Dismiss();
                }
                ToastUtils.showShort(activity, "网络错误");
            }

            @Override
            public void onNext(CurrencyBean currencyBean) {
                activity.showProgress(false);
                // The company-unbind screen agrees without a prompt, so there may be no dialog
                // to dismiss.
                if (activity.dialog != null) {
                    activity.dialog.Dismiss();
                }
                ToastUtils.showShort(activity,currencyBean.getMessage());
                if (currencyBean.isSuccess()) {
                    activity.finish();
                }

            }
        });
    }

    @Override
    public void hotelAgreeWorkerUnbind(String messageId) {

        // Only the message id is sent; this request takes no status value.
        RetrofitHelper.getInstance(activity).hotelAgreeWorkerUnbind(messageId).subscribe(new Subscriber<CurrencyBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                activity.showProgress(false);
                // Guarded here, although onNext dismisses the dialog without a check.
                if (activity.dialog != null) {
                    activity.dialog.Dismiss();
                }
                ToastUtils.showShort(activity, "网络错误");
            }

            @Override
            public void onNext(CurrencyBean currencyBean) {

                activity.showProgress(false);
                // Unlike HrCompanyHandlerHotelUnbind, there is no null check here, so the dialog
                // must exist by the time onNext runs.
                activity.dialog.Dismiss();
                ToastUtils.showShort(activity,currencyBean.getMessage());
                if (currencyBean.isSuccess()) {
                    activity.finish();
                }

            }
        });
    }
}
