package com.example.x.hotelmanagement.presenter;

import android.util.Log;

import com.example.x.hotelmanagement.bean.WaitHandlerAffairInfo;
import com.example.x.hotelmanagement.bean.service_bean.Service_WaitHandlerAffair;
import com.example.x.hotelmanagement.contract.WaitHandlerAffairContract;
import com.example.x.hotelmanagement.netutils.RetrofitHelper;
import com.example.x.hotelmanagement.utils.ToastUtils;
import com.example.x.hotelmanagement.view.activity.WaitHandlerAffairActivity;

import rx.Subscriber;

/**
 * Loads the pending-affairs list for both pull-to-refresh and load-more through the same request.
 */
public class WaitHandlerAffairPresenterImp implements WaitHandlerAffairContract.WaitHandlerAffairPresent {

    private static final String TAG = "WaitHandlerAffairPresen";
    private WaitHandlerAffairActivity mActivity;
    private WaitHandlerAffairContract.WaitHandlerAffairView waitHandlerAffairView;

    public WaitHandlerAffairPresenterImp(WaitHandlerAffairActivity activity) {
        this.mActivity = activity;
        this.waitHandlerAffairView = activity;
    }

    @Override
    public void ObtionWaitHandlerAffair(Service_WaitHandlerAffair service_waitHandlerAffair) {
        RetrofitHelper api = RetrofitHelper.getInstance(mActivity);
        Subscriber subscriber = new Subscriber<WaitHandlerAffairInfo>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // The error is reported by which gesture is running: a refresh or a load-more
                // shows a network error, and paging stays enabled with the page stepped back so
                // the page can be requested again. The loading dialog is closed either way.
                mActivity.showProgress(false);
                if (mActivity.smartRefreshLayout.isRefreshing()) {
                    mActivity.smartRefreshLayout.finishRefresh();
                    ToastUtils.showShort(mActivity, "网络错误");
                }
                Log.e(TAG, "onError: " + e.getMessage());
                if (mActivity.smartRefreshLayout.isLoading()) {
                    mActivity.page--;
                    mActivity.smartRefreshLayout.finishLoadMore();
                    ToastUtils.showShort(mActivity, "网络错误");
                }
            }

            @Override
            public void onNext(WaitHandlerAffairInfo waitHandlerAffairInfo) {
                Log.e(TAG, "onNext: " + waitHandlerAffairInfo.isSuccess());
                // An unsuccessful response keeps the rows shown; it closes the loading dialog and
                // ends the refresh or load-more, and a failed load-more steps the page back.
                if (waitHandlerAffairInfo.isSuccess()) {
                    waitHandlerAffairView.setWaitHandlerAffairListData(waitHandlerAffairInfo.getData().getResult());
                } else {
                    mActivity.showProgress(false);
                    if (mActivity.smartRefreshLayout.isRefreshing()) {
                        mActivity.smartRefreshLayout.finishRefresh();
                    }
                    if (mActivity.smartRefreshLayout.isLoading()) {
                        mActivity.page--;
                        mActivity.smartRefreshLayout.finishLoadMore();
                    }
                }
            }
        };
        api.queryWaitHandlerAffair(service_waitHandlerAffair).subscribe(subscriber);
    }
}
