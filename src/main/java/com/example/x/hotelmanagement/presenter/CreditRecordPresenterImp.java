/*
 * Presenter for the credit record screen. It parses the signed-in user's profile once, then loads
 * credit records page by page and gives each reply to the activity, which also acts as the view.
 * The request body is a nested map of the form {paginator: {pageSize: 10, page}, selector:
 * {roleType, id}}. On a network error it closes the progress dialog and ends whichever pull
 * gesture is active.
 */
package com.example.x.hotelmanagement.presenter;

import com.example.x.hotelmanagement.app.BaseApplication;
import com.example.x.hotelmanagement.bean.CreditRecordInfo;
import com.example.x.hotelmanagement.bean.MeInfo;
import com.example.x.hotelmanagement.constants.ConstantCode;
import com.example.x.hotelmanagement.contract.CreditRecordContract;
import com.example.x.hotelmanagement.netutils.RetrofitHelper;
import com.example.x.hotelmanagement.utils.SharedUtils;
import com.example.x.hotelmanagement.view.activity.CreditRecordActivity;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import rx.Subscriber;

public class CreditRecordPresenterImp implements CreditRecordContract.CreditRecordPresenter {
    private CreditRecordActivity mActivity;
    private CreditRecordContract.CreditRecordView creditRecordView;
    /**
     * Parsed once in the constructor, so this instance does not see later changes to the stored
     * profile.
     */
    private final MeInfo.DataBean dataBean;
    private SharedUtils sharedUtils = BaseApplication.sharedUtils;

    public CreditRecordPresenterImp(CreditRecordActivity activity) {
        mActivity = activity;
        creditRecordView = activity;

        String userInfo = sharedUtils.getShared_info("userInfo", mActivity);
        dataBean = new Gson().fromJson(userInfo, MeInfo.DataBean.class);
    }

    @Override
    public void ObtionMeCreditRecord(int seeComment, int page, String role, String id) {
        Map<String, Object> map = new HashMap<>();
        Map<String, Object> paginatorMap = new HashMap<>();
        paginatorMap.put("pageSize", 10);
        paginatorMap.put("page", page);

        Map<String, Object> selectorMap = new HashMap<>();
        // SEEME queries the signed-in user's own company id, and SEEOTHERS queries the id passed
        // in. Any other seeComment value sends an empty selector.
        if (seeComment == ConstantCode.SEEME) {
            // Role "ht" is sent as "hotel"; any role other than "hr" or "ht" leaves roleType out
            // of the selector.
            if (role.equals("hr")) {
                selectorMap.put("roleType", "hr");
            } else if (role.equals("ht")) {
                selectorMap.put("roleType", "hotel");
            }
            selectorMap.put("id", dataBean.getCompany().getId());
        } else if (seeComment == ConstantCode.SEEOTHERS) {
            if (role.equals("hr")) {
                selectorMap.put("roleType", "hr");
            } else if (role.equals("ht")) {
                selectorMap.put("roleType", "hotel");
            }
            selectorMap.put("id", id);
        }

        map.put("paginator", paginatorMap);
        map.put("selector", selectorMap);

        RetrofitHelper.getInstance(mActivity).checkedCreditRecord(map).subscribe(new Subscriber<CreditRecordInfo>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // No toast is shown on error; the dialog is closed and a refresh or load-more in
                // progress is finished so the list stops spinning.
                mActivity.showProgress(false);
                if (mActivity.smartRefreshLayout.isRefreshing()) {
                    mActivity.smartRefreshLayout.finishRefresh();
                }
                if (mActivity.smartRefreshLayout.isLoading()) {
                    mActivity.smartRefreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onNext(CreditRecordInfo creditRecordInfo) {
                // The reply goes to the view as received; this method does not finish the refresh
                // or load-more itself.
                mActivity.showProgress(false);
                creditRecordView.setCreditListData(creditRecordInfo);
            }
        });
    }
}
