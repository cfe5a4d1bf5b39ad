/*
 * Loads the two data sets of the company square screen, the banner advertisements and the
 * recommended notices, and hands each to the fragment, which also acts as the view. The two
 * requests are independent and share no state besides the fragment reference. The constructor
 * takes the support FragmentManager from the hosting activity, so the fragment must be attached
 * when the presenter is created.
 */
package com.example.x.hotelmanagement.presenter;

import android.support.v4.app.FragmentManager;
import android.util.Log;

import com.example.x.hotelmanagement.bean.AdvertisingRotationInfo;
import com.example.x.hotelmanagement.bean.NoticeRecommendInfo;
import com.example.x.hotelmanagement.bean.service_bean.Service_AdvertisingRotationInfo;
import com.example.x.hotelmanagement.contract.HrCompanySquareContract;
import com.example.x.hotelmanagement.netutils.RetrofitHelper;
import com.example.x.hotelmanagement.view.fragment.hrCompany.HRCompanySquareFragments;
import com.example.x.hotelmanagement.view.fragment.hrCompany.SquarePartnerHotelFragment;
import com.example.x.hotelmanagement.view.fragment.hrCompany.SquarePartnerWorkerFragment;

import java.util.HashMap;
import java.util.Map;

import rx.Subscriber;

public class HrCompanySquarePresenterImp implements HrCompanySquareContract.HrCompanySquarePresenter {
    /**
     * Log tag used by the banner request's callbacks.
     */
    private static final String TAG = "HrCompanySquarePresente";
    private SquarePartnerHotelFragment partnerHotelFragment;
    private SquarePartnerWorkerFragment partnerHourlyWorkFragment;
    private HRCompanySquareFragments fragment;
    private HrCompanySquareContract.HrCompanySquareView hrCompanySquareView;
    private FragmentManager fm;

    public HrCompanySquarePresenterImp(HRCompanySquareFragments fragment) {
        this.fragment = fragment;
        this.hrCompanySquareView = fragment;
        this.fm = fragment.getActivity().getSupportFragmentManager();

    }

    @Override
    public void getAdvertisingRotation() {
        // Asks for page 1 with a page size of 5, filtered by location "gc" and status 1.
        Service_AdvertisingRotationInfo advertisingRotationInfo = new Service_AdvertisingRotationInfo();
        Service_AdvertisingRotationInfo.Paginator paginator = new Service_AdvertisingRotationInfo.Paginator();
        Service_AdvertisingRotationInfo.T t = new Service_AdvertisingRotationInfo.T();
        paginator.setPage(1);
        paginator.setPageSize(5);
        t.setLocation("gc");
        t.setStatus(1);
        t.setTitle("");

        advertisingRotationInfo.setPaginator(paginator);
        advertisingRotationInfo.setSelector(t);
        RetrofitHelper.getInstance(fragment.getActivity()).getAdvertisingRotation(advertisingRotationInfo)
                .subscribe(new Subscriber<AdvertisingRotationInfo>() {


                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed banner request is only logged; the view is not called.
                        Log.e(TAG, "onError: " + e.getMessage());

                    }

                    @Override
                    public void onNext(AdvertisingRotationInfo advertisingRotationInfo) {
                        Log.e(TAG, "onNext: " + advertisingRotationInfo);
                        // Unwraps the response down to its result list before passing it to the
                        // view.
                        hrCompanySquareView.setBanner(advertisingRotationInfo.getData().getResult());
                    }
                });
    }

    @Override
    public void getRecommendData() {
        // Sent empty, so the request carries no filter or paging values.
        Map<String, Object> map = new HashMap<>();

        RetrofitHelper.getInstance(fragment.getActivity()).getNoticeRecommend(map)
                .subscribe(new Subscriber<NoticeRecommendInfo>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(NoticeRecommendInfo noticeRecommendInfo) {
                        // Unlike the banner call, the whole response object goes to the view.
                        hrCompanySquareView.setRecommendData(noticeRecommendInfo);
                    }
                });

    }


}
