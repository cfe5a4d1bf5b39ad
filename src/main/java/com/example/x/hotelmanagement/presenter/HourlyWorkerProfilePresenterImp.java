/*
 * Loads an hourly worker's profile by id and applies one-field edits, each followed by a fresh
 * query so the screen shows the stored values. On error, both network paths turn off the
 * activity's progress indicator. On success, the view's setUserData takes over that job.
 * getLocalData re-reads the cached "userInfo" JSON on every call, so it reflects the latest saved
 * login data.
 */
package com.example.x.hotelmanagement.presenter;

import android.util.Log;

import com.example.x.hotelmanagement.app.BaseApplication;
import com.example.x.hotelmanagement.bean.MeInfo;
import com.example.x.hotelmanagement.bean.ModifyPersonalInfo;
import com.example.x.hotelmanagement.bean.QueryWorkerInformation;
import com.example.x.hotelmanagement.bean.service_bean.Service_ModifyPersonal;
import com.example.x.hotelmanagement.contract.HourlyWorkerProfileContract;
import com.example.x.hotelmanagement.netutils.RetrofitHelper;
import com.example.x.hotelmanagement.utils.ToastUtils;
import com.example.x.hotelmanagement.view.activity.Hourlywork.HourlyWorkerProfileActivity;
import com.google.gson.Gson;

import rx.Subscriber;

/**
 * 小时工 个人资料表示器：查询资料，逐项修改后重新查询（setUserData 关闭加载框）
 */
public class HourlyWorkerProfilePresenterImp implements HourlyWorkerProfileContract.HourlyWorkerProfilePresenter {
    private static final String TAG = "HourlyWorkerProfilePres";
    private HourlyWorkerProfileActivity mActivity;
    private HourlyWorkerProfileContract.HourlyWorkerProfileView view;

    public HourlyWorkerProfilePresenterImp(HourlyWorkerProfileActivity activity) {
        this.mActivity = activity;
        this.view = activity;
    }

    @Override
    public void ObtionNetWork() {

    }

    @Override
    public void moidfyPersonalData(final Service_ModifyPersonal modifyPersonal) {
        RetrofitHelper.getInstance(mActivity).getModifyPersonal(modifyPersonal).subscribe(new Subscriber<ModifyPersonalInfo>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                Log.e(TAG, "onError: " + e.getMessage());
                // A failed edit triggers no reload, so this is the only thing that clears the
                // progress indicator on that path.
                mActivity.showProgress(false);
            }

            @Override
            public void onNext(ModifyPersonalInfo modifyPersonalInfo) {
                // The message is shown and the reload runs after any response, successful or not,
                // using the id from the submitted request.
                ToastUtils.showShort(mActivity, modifyPersonalInfo.getMessage());
                // 重新查询，页面回到服务器上的数据
                ObtionMeInfo(modifyPersonal.getId());
            }
        });
    }

    @Override
    public void ObtionMeInfo(String target) {
        RetrofitHelper.getInstance(mActivity).QueryWorkerInformation(target).subscribe(new Subscriber<QueryWorkerInformation>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                Log.e(TAG, "onError: " + e.getMessage());
                mActivity.showProgress(false);
            }

            @Override
            public void onNext(QueryWorkerInformation queryWorkerInformation) {
                // The whole response is passed on without checks, and what is shown from it is up
                // to the view.
                view.setUserData(queryWorkerInformation);
            }
        });
    }

    @Override
    public MeInfo.DataBean getLocalData() {
        // Nothing is cached: each call parses the string again and returns a new object.
        String userInfo = BaseApplication.sharedUtils.getShared_info("userInfo", mActivity);
        return new Gson().fromJson(userInfo, MeInfo.DataBean.class);
    }
}
