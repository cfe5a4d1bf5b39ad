/*
 * Uploads a new avatar image and saves the path it returns into the user's profile, reporting each
 * stage on the default EventBus rather than through the view. uploadAvatar sends the file and
 * posts an EventBusFinishBean with success and the server's path. ModifyPhoto takes a path and
 * user type, builds the profile update and posts an EventBusProfile with the outcome. The cached
 * "userInfo" JSON in shared preferences is parsed at construction and again on each getLocalcache
 * call.
 */
package com.example.x.hotelmanagement.presenter;

import android.util.Log;

import com.example.x.hotelmanagement.app.BaseApplication;
import com.example.x.hotelmanagement.bean.MeInfo;
import com.example.x.hotelmanagement.bean.ModifyPersonalInfo;
import com.example.x.hotelmanagement.bean.UpLoadImageInfo;
import com.example.x.hotelmanagement.bean.eventbus.EventBusFinishBean;
import com.example.x.hotelmanagement.bean.eventbus.EventBusProfile;
import com.example.x.hotelmanagement.bean.service_bean.Service_ModifyPersonal;
import com.example.x.hotelmanagement.bean.service_bean.Service_uploadImage;
import com.example.x.hotelmanagement.contract.AvatarViewerContract;
import com.example.x.hotelmanagement.netutils.RetrofitHelper;
import com.example.x.hotelmanagement.utils.SharedUtils;
import com.example.x.hotelmanagement.utils.ToastUtils;
import com.example.x.hotelmanagement.view.activity.AvatarViewerActivity;
import com.google.gson.Gson;

import de.greenrobot.event.EventBus;

import java.io.File;

import rx.Subscriber;

public class AvatarViewPresenterImp implements AvatarViewerContract.AvatarViewerPresenter {
    private static final String TAG = "AvatarViewPresenterImp";
    private AvatarViewerActivity mActivity;

    private AvatarViewerContract.AvatarViewerView avatarViewerView;

    /**
     * A snapshot parsed once in the constructor; later writes to the cached "userInfo" are not
     * reflected here.
     */
    private final MeInfo.DataBean dataBean;


    public AvatarViewPresenterImp(AvatarViewerActivity avatarViewerActivity) {
        this.mActivity = avatarViewerActivity;
        avatarViewerView = avatarViewerActivity;
        SharedUtils sharedUtils = BaseApplication.sharedUtils;
        String userInfo = sharedUtils.getShared_info("userInfo", mActivity);
        Gson gson = new Gson();
        dataBean = gson.fromJson(userInfo, MeInfo.DataBean.class);
    }

    @Override
    public void ObtionNetWork() {

    }

    @Override
    public void uploadAvatar(File file) {
        // Shown before the request and hidden in both callbacks, so every outcome clears it.
        avatarViewerView.showProgress(true);


        Service_uploadImage uploadImage = new Service_uploadImage();
        uploadImage.setFile(file);
        RetrofitHelper.getInstance(mActivity).getUploadImage(uploadImage).subscribe(new Subscriber<UpLoadImageInfo>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                avatarViewerView.showProgress(false);
                Log.e(TAG, "onError: " + e.getMessage());
                // The failure event carries no path, so listeners must check success before
                // reading one.
                EventBusFinishBean eventBusFinishBean = new EventBusFinishBean();
                eventBusFinishBean.setSuccess(false);
                EventBus.getDefault().post(eventBusFinishBean);
            }

            @Override
            public void onNext(UpLoadImageInfo upLoadImageInfo) {
                avatarViewerView.showProgress(false);
                Log.e(TAG, "onNext: " + upLoadImageInfo.getMessage());
                EventBusFinishBean eventBusFinishBean = new EventBusFinishBean();
                eventBusFinishBean.setSuccess(upLoadImageInfo.isSuccess());
                // getData of the upload reply is taken as the stored image path and forwarded for
                // the later profile update.
                eventBusFinishBean.setPath(upLoadImageInfo.getData());
                EventBus.getDefault().post(eventBusFinishBean);

            }
        });
    }

    @Override
    public void getAvatarRoule() {

    }

    @Override
    public MeInfo.DataBean getLocalcache() {

        SharedUtils sharedUtils = BaseApplication.sharedUtils;
        String userInfo = sharedUtils.getShared_info("userInfo", mActivity);
        Gson gson = new Gson();
        return gson.fromJson(userInfo, MeInfo.DataBean.class);
    }

    @Override
    public void ModifyPhoto(String userType, String userId, String fileType, String path) {
        //封装参数
        Service_ModifyPersonal modifyPersonal = new Service_ModifyPersonal();
        // Maps the local user type to the request: "hr" stays "hr" and "ht" becomes "hotel", both
        // storing the path as the company logo, while "hw" becomes "worker" with the path as the
        // avatar. Any other value leaves type, id and image unset, but the request is still sent.
        if (userType.equals("hr")) {
            Service_ModifyPersonal.company company = new Service_ModifyPersonal.company();
            company.setLogo(path);
            modifyPersonal.setUserType("hr");
            modifyPersonal.setCompany(company);
            modifyPersonal.setId(userId);
        }

        if (userType.equals("ht")) {
            Service_ModifyPersonal.company company = new Service_ModifyPersonal.company();
            company.setLogo(path);
            modifyPersonal.setUserType("hotel");
            modifyPersonal.setCompany(company);
            modifyPersonal.setId(userId);
        }

        if (userType.equals("hw")) {
            modifyPersonal.setAvatar(path);
            modifyPersonal.setUserType("worker");
            modifyPersonal.setId(userId);
        }
        //网络请求
        RetrofitHelper.getInstance(mActivity).getModifyPersonal(modifyPersonal).subscribe(new Subscriber<ModifyPersonalInfo>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                Log.e(TAG, "onError: " + e.getMessage());
                EventBusProfile eventBusProfile = new EventBusProfile();
                eventBusProfile.setSuccess(false);
                EventBus.getDefault().post(eventBusProfile);
            }

            @Override
            public void onNext(ModifyPersonalInfo modifyPersonalInfo) {
                Log.e(TAG, "onNext: " + modifyPersonalInfo.isSuccess());
                ToastUtils.showShort(mActivity, modifyPersonalInfo.getMessage());
                //发送修改结果
                EventBusProfile eventBusProfile = new EventBusProfile();
                eventBusProfile.setSuccess(modifyPersonalInfo.isSuccess());
                EventBus.getDefault().post(eventBusProfile);
            }
        });
    }
}
