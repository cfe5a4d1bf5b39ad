/*
 * Loads the hotel's company profile from the server into the profile screen, and sends
 * single-field edits that reload the profile when they succeed. The logged-in user is read once in
 * the constructor from the JSON cached under "userInfo". Its company id keys every profile query.
 * An edit goes through MobifyCompanyProfile, whose successful response calls
 * ObtionCompanyInformation, so the screen redraws from the server's copy rather than from local
 * input.
 */
package com.example.x.hotelmanagement.presenter;

import android.content.Intent;
import android.util.Log;

import com.example.x.hotelmanagement.R;
import com.example.x.hotelmanagement.app.BaseApplication;
import com.example.x.hotelmanagement.bean.MeInfo;
import com.example.x.hotelmanagement.bean.ModifyPersonalInfo;
import com.example.x.hotelmanagement.bean.QueryHotelInformation;
import com.example.x.hotelmanagement.bean.service_bean.Service_ModifyPersonal;
import com.example.x.hotelmanagement.contract.HotelProfileContract;
import com.example.x.hotelmanagement.netutils.RetrofitHelper;
import com.example.x.hotelmanagement.utils.ToastUtils;
import com.example.x.hotelmanagement.view.activity.Hotel.HotelProfileActivity;
import com.example.x.hotelmanagement.view.activity.SelectServiceTypeActivity;
import com.google.gson.Gson;

import rx.Subscriber;

/**
 * 酒店 资料表示器：查询酒店资料，逐项修改后重新查询
 */
public class HotelProfilePresenterImp implements HotelProfileContract.HotelProfilePresenter {
    private static final String TAG = "HotelProfilePresenterIm";
    private HotelProfileActivity mActivity;
    private HotelProfileContract.HotelProfileView hotelProfileView;
    /**
     * Parsed once at construction, so later changes to the cached "userInfo" are not seen by this
     * presenter.
     */
    private final MeInfo.DataBean dataBean;

    public HotelProfilePresenterImp(HotelProfileActivity activity) {
        this.mActivity = activity;
        // The same activity serves as both the Android context and the contract view, so view
        // callbacks and toasts land on one screen.
        this.hotelProfileView = activity;
        String userInfo = BaseApplication.sharedUtils.getShared_info("userInfo", mActivity);
        dataBean = new Gson().fromJson(userInfo, MeInfo.DataBean.class);
    }

    @Override
    public void ObtionNetWork() {

    }

    /**
     * 服务类型：打开服务类型选择页，返回时 onRestart 重新查询
     */
    @Override
    public void setIntent(int type) {
        switch (type) {
            // Both the row id and the item id open the same picker, and any other id does nothing.
            case R.id.rl_serviceType:
            case R.id.item_serviceType:
                Intent intent = new Intent(mActivity, SelectServiceTypeActivity.class);
                intent.putExtra("roleId", "ht");
                mActivity.startActivity(intent);
                break;
            default:
                break;
        }
    }

    @Override
    public void MobifyCompanyProfile(Service_ModifyPersonal service_modifyPersonal) {
        RetrofitHelper.getInstance(mActivity).getModifyPersonal(service_modifyPersonal).subscribe(new Subscriber<ModifyPersonalInfo>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                Log.e(TAG, "onError: " + e.getMessage());
                ToastUtils.showShort(mActivity, "修改失败");
            }

            @Override
            public void onNext(ModifyPersonalInfo modifyPersonalInfo) {
                // The server's message is shown whether or not the edit succeeded. Only the
                // success flag triggers the reload, so a rejected edit leaves the screen as it
                // was.
                ToastUtils.showShort(mActivity, modifyPersonalInfo.getMessage());
                if (modifyPersonalInfo.isSuccess()) {
                    ObtionCompanyInformation();
                }
            }
        });
    }

    @Override
    public void ObtionCompanyInformation() {
        RetrofitHelper.getInstance(mActivity).QueryHotelInformation(dataBean.getCompany().getId()).subscribe(new Subscriber<QueryHotelInformation>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // Query failures are only logged, with no toast, so the screen silently keeps its
                // current values.
                Log.e(TAG, "onError: " + e.getMessage());
            }

            @Override
            public void onNext(QueryHotelInformation queryHotelInformation) {
                // A response without data is dropped, leaving the previous values on screen.
                if (queryHotelInformation.getData() != null) {
                    hotelProfileView.setUserData(queryHotelInformation);
                }
            }
        });
    }
}
