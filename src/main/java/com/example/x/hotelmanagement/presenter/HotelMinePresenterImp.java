/*
 * Presenter behind the hotel's personal page fragment: it turns item clicks into activity launches
 * or a share sheet, starts the profile request, and pushes received profile data back into the
 * fragment. The view passed in must be a HotalMineFragment, since it is cast to one and used for
 * its activity and startActivity. The instance registers itself on the default EventBus when
 * constructed. MeInfo events then reach finishView on the main thread until finishEventBus is
 * called, so the owner must call it when done or the bus keeps delivering to this presenter.
 */
package com.example.x.hotelmanagement.presenter;

import android.content.Intent;
import android.view.View;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.onekeyshare.ShareContentCustomizeCallback;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.example.x.hotelmanagement.R;
import com.example.x.hotelmanagement.app.BaseApplication;
import com.example.x.hotelmanagement.bean.MeInfo;
import com.example.x.hotelmanagement.constants.ConstantCode;
import com.example.x.hotelmanagement.contract.HotelMineContract;
import com.example.x.hotelmanagement.netutils.RetrofitHelper;
import com.example.x.hotelmanagement.utils.SharedUtils;
import com.example.x.hotelmanagement.view.activity.CreditRecordActivity;
import com.example.x.hotelmanagement.view.activity.FeedbackActivity;
import com.example.x.hotelmanagement.view.activity.Hotel.HotelBillRecordActivity;
import com.example.x.hotelmanagement.view.activity.Hotel.HotelPartnerActivity;
import com.example.x.hotelmanagement.view.activity.Hotel.HotelProfileActivity;
import com.example.x.hotelmanagement.view.activity.setup.SetUpActivity;
import com.example.x.hotelmanagement.view.fragment.hotel.HotalMineFragment;
import com.mob.MobSDK;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

/**
 *  表示器
 */
public class HotelMinePresenterImp implements HotelMineContract.HotelMinePresenter, View.OnClickListener {

    private static final String TAG = "HotelMinePresenterImp";
    private HotelMineContract.HotelMineView hotelMineView;
    private EventBus eventBus;
    private HotalMineFragment hotalMineFragment;
    private SharedUtils sharedUtils = BaseApplication.sharedUtils;

    public HotelMinePresenterImp(HotelMineContract.HotelMineView hotelMineView) {
        // The field is always null at this point in a new instance, so every presenter subscribes
        // to the bus and receives events from the moment it exists.
        if (eventBus==null) {
            eventBus = EventBus.getDefault();
            eventBus.register(this);
        }
        this.hotelMineView = hotelMineView;
        // Throws ClassCastException if the view is anything other than HotalMineFragment.
        hotalMineFragment = (HotalMineFragment)hotelMineView;
    }

    public void finishEventBus(){
        if (eventBus != null) {
            eventBus.unregister(this);
        }
    }

    @Override
    public void ObtionNetWork() {
    }


    @Override
    public void setIntent(int viewId) {
    }

    @Override
    public void setProfile() {
        // Only starts the request through RetrofitHelper; nothing is returned here, and the
        // profile is applied later in finishView when a MeInfo event arrives.
        RetrofitHelper retrofitHelper = RetrofitHelper.getInstance(hotalMineFragment.getActivity());
        retrofitHelper.getMe();
    }

    /**
     * 页面点击跳转
     */
    @Override
    public void onClick(View v) {
        // Each known item id opens one screen from the fragment's activity; ids not listed fall to
        // default and do nothing.
        switch (v.getId()) {
            case R.id.item_profile:
                Intent profileIntent = new Intent(hotalMineFragment.getActivity(), HotelProfileActivity.class);
                hotalMineFragment.startActivity(profileIntent);
                break;
            case R.id.item_partner:
                Intent partnerIntent = new Intent(hotalMineFragment.getActivity(), HotelPartnerActivity.class);
                hotalMineFragment.startActivity(partnerIntent);
                break;
            case R.id.item_bill:
                Intent billIntent = new Intent(hotalMineFragment.getActivity(), HotelBillRecordActivity.class);
                hotalMineFragment.startActivity(billIntent);
                break;
            case R.id.item_credit:
                Intent creditIntent = new Intent(hotalMineFragment.getActivity(), CreditRecordActivity.class);
                // The credit and feedback screens receive the role id "ht" as an extra; the credit
                // screen also gets ConstantCode.SEEME under the COMMENT key.
                creditIntent.putExtra("roleId", "ht");
                creditIntent.putExtra("COMMENT", ConstantCode.SEEME);
                hotalMineFragment.startActivity(creditIntent);
                break;
            case R.id.item_feedback:
                Intent feedbackIntent = new Intent(hotalMineFragment.getActivity(), FeedbackActivity.class);
                feedbackIntent.putExtra("roleId", "ht");
                hotalMineFragment.startActivity(feedbackIntent);
                break;
            case R.id.item_share:
                showShare();
                break;
            case R.id.item_set:
                Intent setIntent = new Intent(hotalMineFragment.getActivity(), SetUpActivity.class);
                hotalMineFragment.startActivity(setIntent);
                break;
            default:
                break;
        }
    }

    /**
     *  调用ShareSDK一键分享
     */
    private void showShare() {
        // The Mob SDK is initialised with the activity on every share, before the one-key share
        // sheet is built.
        MobSDK.init(hotalMineFragment.getActivity());
        OnekeyShare oks = new OnekeyShare();
        oks.disableSSOWhenAuthorize();
        // These title, link, text, image, comment and site values apply to every platform unless
        // the callback below replaces them for that platform.
        oks.setTitle("微工宝");
        oks.setTitleUrl("http://m.share-site.example/#/share");
        oks.setText("微工宝--我们是快乐工作的伴侣，我们让您的工作更有价值");
        oks.setImageUrl("https://assets.share-site.example/static/img/ic_launcher.png");
        oks.setUrl("http://m.share-site.example/#/share");
        oks.setComment("实用，好用，非常便捷");
        oks.setSite("微工宝移动官网");
        oks.setSiteUrl("http://m.share-site.example/#/share");

        // Runs for the chosen platform and edits only its parameters: both Wechat targets switch
        // to webpage sharing with the same link and text, Wechat friends also gets the title, and
        // Moments also gets the title link and image.
        oks.setShareContentCustomizeCallback(new ShareContentCustomizeCallback() {

            @Override
            public void onShare(Platform platform, Platform.ShareParams paramsToShare) {
            //回调里对应每个平台进行单独设置 (会覆盖之前的统一设置)
            if (Wechat.NAME.equals(platform.getName())) {
                paramsToShare.setShareType(Platform.SHARE_WEBPAGE);
                paramsToShare.setUrl("http://m.share-site.example/#/share");
                paramsToShare.setText("微工宝--我们是快乐工作的伴侣，我们让您的工作更有价值");
                paramsToShare.setTitle("微工宝");
            }
            if (WechatMoments.NAME.equals(platform.getName())) {
                paramsToShare.setShareType(Platform.SHARE_WEBPAGE);
                paramsToShare.setTitleUrl("http://m.share-site.example/#/share");
                paramsToShare.setImageUrl("https://assets.share-site.example/static/img/ic_launcher.png");
                paramsToShare.setText("微工宝--我们是快乐工作的伴侣，我们让您的工作更有价值");
                paramsToShare.setUrl("http://m.share-site.example/#/share");
            }
            }
        });
        oks.show(hotalMineFragment.getActivity());
      }


    /**
     *  获取用户数据  EventBus
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void finishView(MeInfo meInfo){
        // Null events are ignored; otherwise only the inner data of MeInfo is handed to the
        // fragment. The MainThread mode lets the fragment update its views directly from this
        // call.
        if (meInfo != null) {
            hotalMineFragment.setProfileData(meInfo.getData());
        }
    }


}
