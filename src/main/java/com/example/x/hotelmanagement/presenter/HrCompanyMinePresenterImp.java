/*
 * Drives the staffing company's "mine" page by turning taps on the profile, feedback and settings
 * items into activity launches and by loading the company's details for display. The fragment
 * passed in is both the Android context for intents, preferences and network calls and the view
 * that receives setUserInfo. ObtionMeInfo reads the logged-in user's cached JSON, takes the
 * company id from it and queries the company information, passing a result to the view only when
 * it carries data.
 */
package com.example.x.hotelmanagement.presenter;

import android.content.Intent;
import android.util.Log;

import com.example.x.hotelmanagement.R;
import com.example.x.hotelmanagement.app.BaseApplication;
import com.example.x.hotelmanagement.bean.MeInfo;
import com.example.x.hotelmanagement.bean.QueryCompanyInformation;
import com.example.x.hotelmanagement.contract.HrCompanyMineContract;
import com.example.x.hotelmanagement.netutils.RetrofitHelper;
import com.example.x.hotelmanagement.view.activity.FeedbackActivity;
import com.example.x.hotelmanagement.view.activity.HrCompany.HrCompanyProfileActivity;
import com.example.x.hotelmanagement.view.activity.setup.SetUpActivity;
import com.example.x.hotelmanagement.view.fragment.hrCompany.HRCompanyMineFragment;
import com.google.gson.Gson;

import rx.Subscriber;

/**
 * 人力公司 我的 表示器
 */
public class HrCompanyMinePresenterImp implements HrCompanyMineContract.HrCompanyMinePresenter {
    private static final String TAG = "HrCompanyMinePresenterI";
    private HRCompanyMineFragment mineFragment;
    private HrCompanyMineContract.HrCompanyMineView view;

    public HrCompanyMinePresenterImp(HRCompanyMineFragment mineFragment) {
        this.mineFragment = mineFragment;
        this.view = mineFragment;
    }

    @Override
    public void ObtionNetWork() {

    }

    /**
     * 页面跳转：企业资料 / 意见反馈 / 设置
     */
    @Override
    public void setIntent(int viewId) {
        Intent intent = null;
        // Any id other than the three items leaves intent null, so nothing is started.
        switch (viewId) {
            case R.id.item_profile:
                intent = new Intent(mineFragment.getActivity(), HrCompanyProfileActivity.class);
                break;
            case R.id.item_feedback:
                intent = new Intent(mineFragment.getActivity(), FeedbackActivity.class);
                // Marks the feedback screen as opened from the staffing-company side.
                intent.putExtra("roleId", "hr");
                break;
            case R.id.item_set:
                intent = new Intent(mineFragment.getActivity(), SetUpActivity.class);
                break;
            default:
                break;
        }
        if (intent != null) {
            mineFragment.startActivity(intent);
        }
    }

    @Override
    public void optionMeInfo() {

    }

    /**
     * 查询当前用户所属人力公司的资料
     */
    @Override
    public void ObtionMeInfo() {
        // Cached user JSON under "userInfo"; it is null when nothing is stored, and Gson turns a
        // null string into a null bean.
        String userInfo = BaseApplication.sharedUtils.getShared_info("userInfo", mineFragment.getActivity());
        MeInfo.DataBean dataBean = new Gson().fromJson(userInfo, MeInfo.DataBean.class);
        // Without a cached user or company there is no id to query, so the request is skipped and
        // the view keeps its current content.
        if (dataBean == null || dataBean.getCompany() == null) {
            return;
        }
        RetrofitHelper.getInstance(mineFragment.getActivity()).QueryHrCompanyInformation(dataBean.getCompany().getId())
                .subscribe(new Subscriber<QueryCompanyInformation>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures are only logged; the view is not told.
                        Log.e(TAG, "onError: " + e.getMessage());
                    }

                    @Override
                    public void onNext(QueryCompanyInformation queryCompanyInformation) {
                        if (queryCompanyInformation.getData() != null) {
                            view.setUserInfo(queryCompanyInformation);
                        }
                    }
                });
    }

    @Override
    public void setLocalData() {

    }
}
