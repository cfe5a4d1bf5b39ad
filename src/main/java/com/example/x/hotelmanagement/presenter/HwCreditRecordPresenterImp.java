/*
 * Loads one page of comment records for a worker and hands them to the credit-record activity. The
 * request nests a paginator map and a selector map; the selector carries either a given worker id
 * or the logged-in worker's id from the profile parsed in the constructor. The callbacks stop the
 * activity's progress indicator and, on error, its refresh or load-more state.
 */
package com.example.x.hotelmanagement.presenter;

import android.text.TextUtils;

import com.example.x.hotelmanagement.app.BaseApplication;
import com.example.x.hotelmanagement.bean.CreditRecordInfo;
import com.example.x.hotelmanagement.bean.MeInfo;
import com.example.x.hotelmanagement.contract.HwCreditRecordContract;
import com.example.x.hotelmanagement.netutils.RetrofitHelper;
import com.example.x.hotelmanagement.utils.SharedUtils;
import com.example.x.hotelmanagement.view.activity.Hourlywork.HourlyWorkerCreditRecordActivity;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import rx.Subscriber;

/**
 * 信誉记录逻辑层
 */
public class HwCreditRecordPresenterImp implements HwCreditRecordContract.HwCreditRecordPresenter {
    private HourlyWorkerCreditRecordActivity mActivity;
    private HwCreditRecordContract.HwCreditRecordView hwCreditRecordView;

    private final MeInfo.DataBean dataBean;
    private SharedUtils sharedUtils = BaseApplication.sharedUtils;

    public HwCreditRecordPresenterImp(HourlyWorkerCreditRecordActivity activity) {
        this.mActivity = activity;
        this.hwCreditRecordView = activity;

        String shared_info = sharedUtils.getShared_info("userInfo", mActivity);
        dataBean = new Gson().fromJson(shared_info, MeInfo.DataBean.class);
    }

    /**
     * 评价记录查询
     */
    @Override
    public void obtionCommentListData(int page,String type,String id) {
        Map<String, Object> map = new HashMap<>();
        Map<String, Object> paginatorMap = new HashMap<>();
        // Pages hold 10 records; the page number is sent as the caller gives it.
        paginatorMap.put("pageSize", 10);
        paginatorMap.put("page", page);
        Map<String, Object> selectorMap = new HashMap<>();
        selectorMap.put("roleType", "worker");
        // A non-empty type means another worker is being viewed: type "other" with id "42" sends
        // id "42", while a null or empty type ignores id and sends the logged-in worker's id.
        if(!TextUtils.isEmpty(type)){
            selectorMap.put("id", id); //查看其他工人Id
        }else {
            selectorMap.put("id", dataBean.getWorkerId()); //查看登录工人Id
        }

        map.put("paginator", paginatorMap);
        map.put("selector", selectorMap);

        RetrofitHelper.getInstance(mActivity).checkedCreditRecord(map).subscribe(new Subscriber<CreditRecordInfo>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                mActivity.showProgress(false);
                // Only the indicator that is active is finished, so a failed pull-to-refresh and a
                // failed load-more each end their own spinner.
                if (mActivity.smartRefreshLayout.isRefreshing()) {
                    mActivity.smartRefreshLayout.finishRefresh();
                }
                if (mActivity.smartRefreshLayout.isLoading()) {
                    mActivity.smartRefreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onNext(CreditRecordInfo creditRecordInfo) {
                // The progress indicator is hidden when data arrives, and onError hides it
                // on failure as well.
                mActivity.showProgress(false);
                hwCreditRecordView.setCommentListData(creditRecordInfo);
            }
        });
    }
}
