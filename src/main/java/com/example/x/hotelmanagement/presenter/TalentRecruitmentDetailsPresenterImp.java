/*
 * Loads one recruitment notice's details and signs the current worker up for it, using the profile
 * that SplashPresenterImp saved as JSON under "userInfo". The constructor parses that profile
 * once, and its user type decides which ID goes with the details request. On failure, both
 * requests close the progress display and show the error message. Sign-up also shows the server's
 * message and closes the activity when it succeeds.
 */
package com.example.x.hotelmanagement.presenter;

import com.example.x.hotelmanagement.app.BaseApplication;
import com.example.x.hotelmanagement.bean.CurrencyBean;
import com.example.x.hotelmanagement.bean.MeInfo;
import com.example.x.hotelmanagement.bean.QueryNoticeDetailsInfo;
import com.example.x.hotelmanagement.contract.TalentRecruitmentDetailsContract;
import com.example.x.hotelmanagement.netutils.RetrofitHelper;
import com.example.x.hotelmanagement.utils.SharedUtils;
import com.example.x.hotelmanagement.utils.ToastUtils;
import com.example.x.hotelmanagement.view.activity.TalentRecruitmentDetailsActivity;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import rx.Subscriber;

public class TalentRecruitmentDetailsPresenterImp implements TalentRecruitmentDetailsContract.TalentRecruitmentDetailsPresenter {

    private TalentRecruitmentDetailsActivity mActivity;
    private TalentRecruitmentDetailsContract.TalentRecruitmentDetailsView talentRecruitmentDetailsView;
    /**
     * Parsed once at construction, so a profile saved later is not seen by this instance.
     */
    private final MeInfo.DataBean dataBean;

    private SharedUtils sharedUtils = BaseApplication.sharedUtils;

    public TalentRecruitmentDetailsPresenterImp(TalentRecruitmentDetailsActivity activity) {
        this.mActivity = activity;
        this.talentRecruitmentDetailsView = activity;
        String userInfo = sharedUtils.getShared_info("userInfo", activity);
        dataBean = new Gson().fromJson(userInfo, MeInfo.DataBean.class);
    }

    @Override
    public void obtionTalentRecruitmentDetails(String id) {
        Map<String, Object> map = new HashMap<>();
        map.put("noticeId", id);
        // An hr user sends its company ID as hrId and a worker sends workerId; any other type
        // sends only noticeId. With userType "hr" and company ID 7, the map is {noticeId: id,
        // hrId: 7}.
        if (dataBean.getUserType().equals("hr")) {
            map.put("hrId", dataBean.getCompany().getId());
        } else if (dataBean.getUserType().equals("worker")) {
            map.put("workerId", dataBean.getWorkerId());
        }
        RetrofitHelper api = RetrofitHelper.getInstance(mActivity);
        Subscriber subscriber = new Subscriber<QueryNoticeDetailsInfo>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                mActivity.showProgress(false);
                ToastUtils.showShort(mActivity, e.getMessage());
            }

            @Override
            public void onNext(QueryNoticeDetailsInfo queryNoticeDetailsInfo) {
                // The progress display is not closed here; in this request only onError closes it.
                talentRecruitmentDetailsView.setTalentRecruitmentDetailsData(queryNoticeDetailsInfo);
            }
        };
        api.queryNoticeDetails(map).subscribe(subscriber);
    }

    @Override
    public void workerSignUp(String noticeId) {
        Map<String, Object> map = new HashMap<>();
        map.put("noticeId", noticeId);
        // The worker ID is sent whatever the stored user type is.
        map.put("workerId", dataBean.getWorkerId());
        RetrofitHelper api = RetrofitHelper.getInstance(mActivity);
        Subscriber subscriber = new Subscriber<CurrencyBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                mActivity.showProgress(false);
                ToastUtils.showShort(mActivity, e.getMessage());
            }

            @Override
            public void onNext(CurrencyBean currencyBean) {
                mActivity.showProgress(false);
                ToastUtils.showShort(mActivity, currencyBean.getMessage());
                // The server message is shown for both outcomes; only success closes the details
                // screen.
                if (currencyBean.isSuccess()) {
                    mActivity.finish();
                }
            }
        };
        api.noticeSignUp(map).subscribe(subscriber);
    }
}
