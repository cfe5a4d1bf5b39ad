/*
 * Presenter for the evaluation screen. It loads the evaluation options for a given type and
 * submits an evaluation of a bill. Both requests close the progress dialog on any outcome and
 * toast on a network error. After a submit, the server's message is toasted, and the activity
 * closes only when the reply reports success.
 */
package com.example.x.hotelmanagement.presenter;

import com.example.x.hotelmanagement.bean.CurrencyBean;
import com.example.x.hotelmanagement.bean.EvaluateInfo;
import com.example.x.hotelmanagement.contract.EvaluateContract;
import com.example.x.hotelmanagement.netutils.RetrofitHelper;
import com.example.x.hotelmanagement.utils.ToastUtils;
import com.example.x.hotelmanagement.view.activity.EvaluateActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;

public class EvaluatePresenterImp implements EvaluateContract.EvaluatePresenter {

    private EvaluateContract.EvaluateView evaluateView;
    private EvaluateActivity mActivity;

    public EvaluatePresenterImp(EvaluateActivity activity) {
        this.mActivity = activity;
        this.evaluateView = activity;
    }

    /**
     * 评价
     */
    @Override
    public void ObtionEvaluateList(int type) {
        Map<String, Object> map = new HashMap<>();
        // The request body carries only the type, so the server returns the option list for that
        // type.
        map.put("type", type);

        RetrofitHelper.getInstance(mActivity).getEvaluate(map).subscribe(new Subscriber<EvaluateInfo>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                mActivity.showProgress(false);
                ToastUtils.showShort(mActivity, "网络错误");
            }

            @Override
            public void onNext(EvaluateInfo evaluateInfo) {
                mActivity.showProgress(false);
                // The reply is handed to the view as received, without a success check.
                evaluateView.setEvaluateListData(evaluateInfo);
            }
        });
    }

    @Override
    public void SubmitEvaluate(String billId, List<String> evaluateId, String comment, Integer level, String role,
                               int applicantType) {
        // The body holds the bill, the chosen evaluation ids, the comment text and the level, plus
        // a roleType chosen below.
        Map<String, Object> map = new HashMap<>();
        map.put("billId", billId);
        map.put("evaluateId", evaluateId);
        map.put("comment", comment);
        map.put("level", level);
        // role must be non-null. "hw" with applicantType 3 is sent as "hotel", and any other
        // applicantType as "worker", e.g. applicantType 2 gives "worker". "hr" is sent as "hr",
        // and any other role sends no roleType.
        if (role.equals("hw")) {
            if (applicantType == 3) {
                map.put("roleType", "hotel");
            } else {
                map.put("roleType", "worker");
            }
        } else if (role.equals("hr")) {
            map.put("roleType", "hr");
        }

        RetrofitHelper.getInstance(mActivity).submitEvaluate(map).subscribe(new Subscriber<CurrencyBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                mActivity.showProgress(false);
                ToastUtils.showShort(mActivity, "网络错误");
            }

            @Override
            public void onNext(CurrencyBean currencyBean) {
                mActivity.showProgress(false);
                // The message is shown whether or not the submit succeeded; the activity closes
                // only on success, so the user can retry after a rejection.
                ToastUtils.showShort(mActivity, currencyBean.getMessage());
                if (currencyBean.isSuccess()) {
                    mActivity.finish();
                }
            }
        });
    }
}
