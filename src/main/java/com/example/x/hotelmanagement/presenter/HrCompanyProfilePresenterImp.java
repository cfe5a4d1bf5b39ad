/*
 * Loads and edits the staffing company's profile for the profile activity, which is also the view.
 * The cached user JSON is parsed once in the constructor, and its company id keys every query.
 * After a modification the server message is shown as a toast, and on success the company
 * information is fetched again so the view displays what was saved.
 */
package com.example.x.hotelmanagement.presenter;

import android.util.Log;

import com.example.x.hotelmanagement.app.BaseApplication;
import com.example.x.hotelmanagement.bean.MeInfo;
import com.example.x.hotelmanagement.bean.ModifyPersonalInfo;
import com.example.x.hotelmanagement.bean.QueryCompanyInformation;
import com.example.x.hotelmanagement.bean.service_bean.Service_ModifyPersonal;
import com.example.x.hotelmanagement.contract.HrCompanyProfileContract;
import com.example.x.hotelmanagement.netutils.RetrofitHelper;
import com.example.x.hotelmanagement.utils.ToastUtils;
import com.example.x.hotelmanagement.view.activity.HrCompany.HrCompanyProfileActivity;
import com.google.gson.Gson;

import rx.Subscriber;

/**
 * 人力公司 资料表示器：查询企业资料，逐项修改后重新查询
 */
public class HrCompanyProfilePresenterImp implements HrCompanyProfileContract.HrCompanyProfilePresenter {
    private static final String TAG = "HrCompanyProfilePresent";
    private HrCompanyProfileActivity mActivity;
    private HrCompanyProfileContract.HrCompanyProfielView view;
    /**
     * Snapshot of the cached user taken at construction; changes saved to preferences later are
     * not seen by this presenter.
     */
    private final MeInfo.DataBean dataBean;

    public HrCompanyProfilePresenterImp(HrCompanyProfileActivity activity) {
        this.mActivity = activity;
        this.view = activity;
        String userInfo = BaseApplication.sharedUtils.getShared_info("userInfo", mActivity);
        dataBean = new Gson().fromJson(userInfo, MeInfo.DataBean.class);
    }

    @Override
    public void ObtionNetWork() {

    }

    @Override
    public void ObtionCompanyInformation() {
        RetrofitHelper.getInstance(mActivity).QueryHrCompanyInformation(dataBean.getCompany().getId()).subscribe(new Subscriber<QueryCompanyInformation>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                Log.e(TAG, "onError: " + e.getMessage());
            }

            @Override
            public void onNext(QueryCompanyInformation queryCompanyInformation) {
                // Responses without data leave the view untouched.
                if (queryCompanyInformation.getData() != null) {
                    view.setUserData(queryCompanyInformation);
                }
            }
        });
    }

    @Override
    public void MobifyCompanyProfile(Service_ModifyPersonal modifyPersonal) {
        // Sends the change request; the refresh below depends on the server's answer, not on the
        // caller.
        RetrofitHelper.getInstance(mActivity).getModifyPersonal(modifyPersonal).subscribe(new Subscriber<ModifyPersonalInfo>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                Log.e(TAG, "onError: " + e.getMessage());
                // Network or parse failures end here, with a generic failure toast instead of a
                // server message.
                ToastUtils.showShort(mActivity, "修改失败");
            }

            @Override
            public void onNext(ModifyPersonalInfo modifyPersonalInfo) {
                // The server message is shown whether or not the change succeeded.
                ToastUtils.showShort(mActivity, modifyPersonalInfo.getMessage());
                if (modifyPersonalInfo.isSuccess()) {
                    ObtionCompanyInformation();
                }
            }
        });
    }
}
