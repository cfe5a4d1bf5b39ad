/*
 * Fetches the hotel record for the logged-in company and passes its service-type data to the view.
 * The stored user record is parsed once in the constructor and kept in a final field. Every
 * ObtionMeInfo call therefore uses the same company id, and later changes to the stored info are
 * not seen by this presenter.
 */
package com.example.x.hotelmanagement.presenter;

import com.example.x.hotelmanagement.app.BaseApplication;
import com.example.x.hotelmanagement.bean.MeInfo;
import com.example.x.hotelmanagement.bean.QueryHotelInformation;
import com.example.x.hotelmanagement.contract.ChooseServiceTypeContract;
import com.example.x.hotelmanagement.netutils.RetrofitHelper;
import com.example.x.hotelmanagement.utils.SharedUtils;
import com.example.x.hotelmanagement.utils.ToastUtils;
import com.example.x.hotelmanagement.view.activity.Hotel.ChooseServiceTypeActivity;
import com.google.gson.Gson;

import rx.Subscriber;

public class ChooseServiceTypePresenterImp implements ChooseServiceTypeContract.ChooseServiceTypePresenter {
    private ChooseServiceTypeActivity mactivity;
    private ChooseServiceTypeContract.ChooseServiceTypeView chooseServiceTypeView;
    /**
     * Parsed once at construction and never reassigned.
     */
    private final MeInfo.DataBean dataBean;
    private SharedUtils sharedUtils = BaseApplication.sharedUtils;

    public ChooseServiceTypePresenterImp(ChooseServiceTypeActivity activity) {
        this.mactivity = activity;
        this.chooseServiceTypeView=activity;
        String userInfo = sharedUtils.getShared_info("userInfo", mactivity);
        dataBean = new Gson().fromJson(userInfo, MeInfo.DataBean.class);
    }

    @Override
    public void ObtionMeInfo() {
        // The company id from the parsed record is the only request parameter.
        RetrofitHelper.getInstance(mactivity).QueryHotelInformation( dataBean.getCompany().getId()).subscribe(new Subscriber<QueryHotelInformation>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // On error the progress view is closed and a network-error toast is shown. The
                // view's data is left unchanged.
                mactivity.showProgress(false);
                ToastUtils.showShort(mactivity, "网络错误");
            }

            @Override
            public void onNext(QueryHotelInformation queryHotelInformation) {
                // The data goes to the view without a check of the success flag.
                chooseServiceTypeView.setServiceTypeData(queryHotelInformation.getData().getServiceType());
            }
        });
    }

}
