/*
 * Handles the two dispatch actions of the dispatch activity, which serves both as the view and as
 * the target for progress, dialog, toast and finish calls. showComplete picks which layout the
 * view shows: a first dispatch or a repeat dispatch. Each action sends its request, shows the
 * server message as a toast, and on success finishes the activity and posts an EventBus event for
 * other screens to react to.
 */
package com.example.x.hotelmanagement.presenter;

import android.util.Log;

import com.example.x.hotelmanagement.bean.CurrencyBean;
import com.example.x.hotelmanagement.bean.eventbus.EventBusFinishBean;
import com.example.x.hotelmanagement.bean.service_bean.Service_HrCompanyDispatchInfo;
import com.example.x.hotelmanagement.contract.HrDispatchContract;
import com.example.x.hotelmanagement.netutils.RetrofitHelper;
import com.example.x.hotelmanagement.utils.ToastUtils;
import com.example.x.hotelmanagement.view.activity.HrCompany.HrDispatchActivity;

import de.greenrobot.event.EventBus;

import rx.Subscriber;

public class HrDispatchPresenterImp implements HrDispatchContract.HrDispatchPresenter {
    private static final String TAG = "HrDispatchPresenterImp";
    private HrDispatchActivity activity;
    private HrDispatchContract.HrDispatchView hrDispatchView;

    public HrDispatchPresenterImp(HrDispatchActivity activity) {
        this.activity = activity;
        this.hrDispatchView = activity;
    }

    @Override
    public void ObtionNetWork() {

    }


    @Override
    public void showComplete(int dispatchNum) {
        // Only 1 and 2 are handled; any other value leaves the view unchanged.
        if (1 == dispatchNum) {
            hrDispatchView.showFirstDispatch();
        }
        if (2 == dispatchNum) {
            hrDispatchView.showAgainDispatch();
        }
    }

    @Override
    public void ObtionFirstDispatch(Service_HrCompanyDispatchInfo hrCompanyDispatchInfo) {
        // The progress indicator is hidden on both the error and the success path of this request.
        RetrofitHelper.getInstance(activity).hrCompanyFirstDispatch(hrCompanyDispatchInfo)
                .subscribe(new Subscriber<CurrencyBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "onError: " + e.getMessage());
                        activity.showProgress(false);
                    }

                    @Override
                    public void onNext(CurrencyBean currencyBean) {
                        // The activity's dialog is dismissed whatever the outcome, so on failure
                        // the user stays on this screen with only the toast message.
                        activity.showProgress(false);
                        Log.e(TAG, "onNext: " + currencyBean.isSuccess());
                        ToastUtils.showShort(activity, currencyBean.getMessage());
                        activity.dialog.Dismiss();
                        if (currencyBean.isSuccess()) {
                            // The event carries the success flag and is posted before finish(), so
                            // subscribers learn of the dispatch as the screen closes.
                            EventBusFinishBean eventBusFinishBean = new EventBusFinishBean();
                            eventBusFinishBean.setSuccess(currencyBean.isSuccess());
                            EventBus.getDefault().post(eventBusFinishBean);
                            activity.finish();

                        }


                    }
                });
    }

    @Override
    public void ObtionAgainDispatch(String messageId, String workerId) {

        RetrofitHelper.getInstance(activity).hrCompanyAgainDispatch(messageId, workerId)
                .subscribe(new Subscriber<CurrencyBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "onError: " + e.getMessage());
                        // String.valueOf turns a null error message into the text "null" for the
                        // toast.
                        ToastUtils.showShort(activity, String.valueOf(e.getMessage()));
                    }

                    @Override
                    public void onNext(CurrencyBean currencyBean) {
                        ToastUtils.showShort(activity, currencyBean.getMessage());
                        if (currencyBean.isSuccess()) {

                            // The screen is finished first, then the integer 1 is posted; this
                            // event type differs from the EventBusFinishBean used for a first
                            // dispatch.
                            activity.finish();
                            EventBus.getDefault().post(1);
                        }

                    }
                });


    }

}
