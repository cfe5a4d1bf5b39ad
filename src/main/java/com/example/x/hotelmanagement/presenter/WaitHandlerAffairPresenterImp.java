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
                // shows a network error, and paging stays enabled so the page can be requested
                // again.
                if (mActivity.smartRefreshLayout.isRefreshing()) {
                    mActivity.smartRefreshLayout.finishRefresh();
                    ToastUtils.showShort(mActivity, "网络错误");
                }
                Log.e(TAG, "onError: " + e.getMessage());
                if (mActivity.smartRefreshLayout.isLoading()) {
                    mActivity.smartRefreshLayout.finishLoadMore(false);
                    ToastUtils.showShort(mActivity, "网络错误");
                }
            }

            @Override
            public void onNext(WaitHandlerAffairInfo waitHandlerAffairInfo) {
                Log.e(TAG, "onNext: " + waitHandlerAffairInfo.isSuccess());
                // Unsuccessful responses are dropped, and onNext does not stop the refresh or
                // load-more animation.
                if (waitHandlerAffairInfo.isSuccess()) {
                    waitHandlerAffairView.setWaitHandlerAffairListData(waitHandlerAffairInfo.getData().getResult());
                }
            }
        };
        api.queryWaitHandlerAffair(service_waitHandlerAffair).subscribe(subscriber);
    }
}
