/*
 * Backs the shop-head activity. It loads bulletins of a given type page by page, runs the
 * year-month picker for the date filter, and fetches the service types of the logged-in user. The
 * user is read once from shared storage in the constructor, and its user type picks whether worker
 * or company information is requested. Results and resets go to the activity through its view
 * contract. Errors in the bulletin request also stop the refresh layout's animations, and the
 * picker shares two flags with its dismiss handler that decide the filter's arrow icon and label.
 */
package com.example.x.hotelmanagement.presenter;

import android.content.DialogInterface;
import android.graphics.Color;
import android.view.Gravity;

import cn.qqtheme.framework.picker.DatePicker;
import cn.qqtheme.framework.popup.ConfirmPopup;

import com.example.x.hotelmanagement.R;
import com.example.x.hotelmanagement.app.BaseApplication;
import com.example.x.hotelmanagement.bean.HeadOfTheShopInfo;
import com.example.x.hotelmanagement.bean.MeInfo;
import com.example.x.hotelmanagement.bean.QueryCompanyInformation;
import com.example.x.hotelmanagement.bean.QueryWorkerInformation;
import com.example.x.hotelmanagement.contract.HeadOfTheShopContract;
import com.example.x.hotelmanagement.netutils.RetrofitHelper;
import com.example.x.hotelmanagement.utils.SharedUtils;
import com.example.x.hotelmanagement.utils.ToastUtils;
import com.example.x.hotelmanagement.view.activity.HeadOfTheShopActivity;
import com.google.gson.Gson;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import rx.Subscriber;

public class HeadOfTheShopPresenterImp implements HeadOfTheShopContract.HeadOfTheShopPresenter {
    private SharedUtils sharedUtils = BaseApplication.sharedUtils;
    /**
     * Kept as the concrete activity because error handling and the picker touch its
     * smartRefreshLayout, imgTaskdateIcon and tvTaskDate.
     */
    private HeadOfTheShopActivity mActivity;
    private HeadOfTheShopContract.HeadOfTheShopView headOfTheShopView;
    /**
     * Parsed once from the "userInfo" JSON; ObtionHasServiceType reads userType, workerId and the
     * company id from it.
     */
    private final MeInfo.DataBean dataBean;
    /**
     * Marks a pick made during the open dialog; reset on each dismiss.
     */
    private boolean dateflag;
    /**
     * Set from the argument when the dialog opens and cleared by reset; kept across dismissals.
     */
    private boolean taskDateFlag;

    public HeadOfTheShopPresenterImp(HeadOfTheShopActivity activity) {
        mActivity = activity;
        headOfTheShopView = activity;
        String userInfo = sharedUtils.getShared_info("userInfo", mActivity);
        dataBean = new Gson().fromJson(userInfo, MeInfo.DataBean.class);

    }

    @Override
    public void ObtionBulletinData(String date, String serviceId, String hotelName, Integer page, Integer pageSize, String type) {

        Map<String, Object> map = new HashMap<>();

        Map<String, Object> selectorMap = new HashMap<>();
        selectorMap.put("date", date);
        selectorMap.put("service", serviceId);
        selectorMap.put("hotelName", hotelName);
        // The type filter comes from the caller rather than a fixed value.
        selectorMap.put("type", type);

        Map<String, Object> paginatorMap = new HashMap<>();
        // The page size sent is always 10.
        paginatorMap.put("pageSize", 10);
        paginatorMap.put("page", page);

        map.put("selector", selectorMap);
        map.put("paginator", paginatorMap);

        RetrofitHelper.getInstance(mActivity)
                .queryBulletin(map)
                .subscribe(new Subscriber<HeadOfTheShopInfo>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure every busy indicator is stopped here: the progress view, then
                        // pull-to-refresh and load-more only if each is running, then the toast.
                        mActivity.showProgress(false);
                        if (mActivity.smartRefreshLayout.isRefreshing()) {
                            mActivity.smartRefreshLayout.finishRefresh();
                        }
                        if (mActivity.smartRefreshLayout.isLoading()) {
                            mActivity.smartRefreshLayout.finishLoadMore();
                        }
                        ToastUtils.showShort(mActivity, "网络错误");
                    }

                    @Override
                    public void onNext(HeadOfTheShopInfo headOfTheShopInfo) {
                        // Passes the result list straight to the view with no bean conversion.
                        headOfTheShopView.setBulletinListData(headOfTheShopInfo.getData().getResult());
                    }
                });


    }

    @Override
    public void ObtionSearchDateDialog(boolean searchTaskDate) {

        taskDateFlag = searchTaskDate;

        Calendar c = Calendar.getInstance();
        int mYear = c.get(Calendar.YEAR);
        // Zero-based Calendar.MONTH plus one; in January it gives 0, so the picker opens on month
        // 1.
        int mMonth = c.get(Calendar.MONTH) + 1;
        DatePicker picker = new DatePicker(mActivity, DatePicker.YEAR_MONTH);
        picker.setGravity(Gravity.BOTTOM);
        // Range is 2016-10-14 through December 31 of the current year, opening on the current year
        // and month; the cancel button reads "重置" and resets the filter.
        picker.setRangeStart(2016, 10, 14);
        picker.setRangeEnd(mYear, 12, 31);
        picker.setSelectedItem(mYear, mMonth);
        picker.setCancelText("重置");
        picker.setCanceledOnTouchOutside(true);
        picker.setTextColor(mActivity.getResources().getColor(R.color.title_background));
        picker.setCancelTextColor(mActivity.getResources().getColor(R.color.title_background));
        picker.setSubmitTextColor(mActivity.getResources().getColor(R.color.title_background));
        picker.setOnDatePickListener(new DatePicker.OnYearMonthPickListener() {
            @Override
            public void onDatePicked(String year, String month) {
                dateflag = true;
                headOfTheShopView.setSearchDate(year + "-" + month);

            }
        });
        picker.setOnCancelListener(new ConfirmPopup.onCancelListener() {
            @Override
            public void onCancelListener() {
                // Clears the date filter in the view and drops taskDateFlag, so a later dismissal
                // shows the inactive look unless a date was picked.
                headOfTheShopView.ResetDate();
                taskDateFlag = false;
            }
        });
        picker.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Green down-arrow when a date was picked now or a task date was already active;
                // otherwise black label and gray arrow. dateflag is cleared either way for the
                // next session.
                if (dateflag || taskDateFlag) {
                    mActivity.imgTaskdateIcon.setImageResource(R.mipmap.icon_triangle_green_xia);
                    dateflag = false;
                } else {
                    mActivity.tvTaskDate.setTextColor(Color.BLACK);
                    mActivity.imgTaskdateIcon.setImageResource(R.mipmap.icon_triangle_gray);
                    dateflag = false;
                }
            }
        });
        picker.show();

    }

    @Override
    public void ObtionHasServiceType() {
        // Branches on the stored userType: exactly "worker" queries the worker record by workerId,
        // and any other value queries the company by its id, so a non-worker user needs a company.
        if (dataBean.getUserType().equals("worker")) {
            String id = dataBean.getWorkerId();
            RetrofitHelper.getInstance(mActivity)
                    .QueryWorkerInformation(id).subscribe(new Subscriber<QueryWorkerInformation>() {
                @Override
                public void onCompleted() {

                }

                // Failures here show nothing, and the view keeps its current service types.
                @Override
                public void onError(Throwable e) {

                }

                @Override
                public void onNext(QueryWorkerInformation queryWorkerInformation) {
                    // Worker results go to setWorkerServiceTypeData and company results to
                    // setServiceTypeData, so the view can tell the two apart.
                    headOfTheShopView.setWorkerServiceTypeData(queryWorkerInformation.getData().getServiceType());
                }
            });
        } else {
            String id = dataBean.getCompany().getId();
            RetrofitHelper.getInstance(mActivity)
                    .QueryHrCompanyInformation(id)
                    .subscribe(new Subscriber<QueryCompanyInformation>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onNext(QueryCompanyInformation queryCompanyInformation) {
                            headOfTheShopView.setServiceTypeData(queryCompanyInformation.getData().getServiceType());
                        }
                    });
        }
    }
}
