/*
 * Shows the hourly worker's profile page: a header with avatar, name, sex and age, and a list of
 * rows that each open another screen or a share panel. initView creates the presenter and
 * registers the fragment as the click listener for the rows. initData asks the presenter to load
 * the profile, and setProfileData is the view method that takes that data. onFinish tells the
 * presenter to release its event bus. Clicks go two ways: the profile, feedback and settings rows
 * are passed to the presenter by view id, while the partner, bill, credit and sign-up rows start
 * their activities directly.
 */
package com.example.x.hotelmanagement.view.fragment.hourlywork;

import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.onekeyshare.ShareContentCustomizeCallback;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.example.x.hotelmanagement.R;
import com.example.x.hotelmanagement.base.BaseFragment;
import com.example.x.hotelmanagement.bean.MeInfo;
import com.example.x.hotelmanagement.contract.HourlyWorkerMineContract;
import com.example.x.hotelmanagement.presenter.HourlyWorkerMinePresenterImp;
import com.example.x.hotelmanagement.utils.ToastUtils;
import com.example.x.hotelmanagement.view.activity.ErWeiCodeActivity;
import com.example.x.hotelmanagement.view.activity.Hourlywork.HourlyWorkerCreditRecordActivity;
import com.example.x.hotelmanagement.view.activity.Hourlywork.HourlyWorkerPartnerActivity;
import com.example.x.hotelmanagement.view.activity.Hourlywork.HourlyWorkerSignUpRecordActivity;
import com.example.x.hotelmanagement.view.activity.Hourlywork.HwBillRecordActivity;
import com.example.x.hotelmanagement.weight.ProfileHeader;
import com.example.x.hotelmanagement.weight.ProfileItem;
import com.mob.MobSDK;

import java.util.HashMap;

/**
 * The fragment is both the click listener for its rows and the view side of the presenter
 * contract, and the presenter receives this instance in initView.
 */
public class MineFragment extends BaseFragment implements View.OnClickListener, HourlyWorkerMineContract.HourlyWorkerMineView {
    private static final String TAG = "MineFragment";
    /**
     * Assigned only in initView, so initData and onFinish need initView to have run first or they
     * dereference null.
     */
    private HourlyWorkerMinePresenterImp hourlyWorkerMinPresenterImp;

    /**
     * These fields are filled from the layout ids by the binding class; they are null before
     * binding and again after unbind.
     */
    @BindView(R.id.header_profile)
    ProfileHeader headerProfile;//头像
    public @BindView(R.id.item_profile) ProfileItem itemProfile;//我的资料
    @BindView(R.id.item_credit)
    ProfileItem itemCredit;//信用记录
    @BindView(R.id.item_bill)
    ProfileItem itemBill;//订单记录
    @BindView(R.id.item_partner)
    ProfileItem itemPartner;//微合作人
    @BindView(R.id.item_set)
    ProfileItem itemSet;//设置
    @BindView(R.id.item_share)
    ProfileItem itemShare;//一键分享
    @BindView(R.id.item_feedback)
    ProfileItem itemFeedback;//意见反馈
    @BindView(R.id.item_receipt)
    ProfileItem itemReceipt;//报名记录
    @Override
    public View getContentViewId(LayoutInflater inflater, ViewGroup container) {
        // The view is inflated with a null parent, so the root's layout parameters are not
        // resolved against container.
        return inflater.inflate(R.layout.fragment_mine,null);
    }

    @Override
    public void initView() {
        hourlyWorkerMinPresenterImp=new HourlyWorkerMinePresenterImp(this);
        // All eight rows share this one listener and onClick tells them apart by view id; the
        // header is not registered here, and its QR action is set in setProfileData.
        itemProfile.setOnClickListener(this);
        itemFeedback.setOnClickListener(this);
        itemSet.setOnClickListener(this);
        itemShare.setOnClickListener(this);
        itemReceipt.setOnClickListener(this);
        itemPartner.setOnClickListener(this);
        itemBill.setOnClickListener(this);
        itemCredit.setOnClickListener(this);
    }

    @Override
    public void initData() {
        hourlyWorkerMinPresenterImp.setProfile();
    }

    @Override
    public void onFinish() {
        hourlyWorkerMinPresenterImp.finishEventBus();
    }

    @Override
    public void onClick(View v) {
        // Ids not matched below are ignored; only the eight rows registered in initView reach this
        // switch.
        switch (v.getId()){
            case R.id.item_profile://个人资料
                // For profile, feedback and settings, the presenter receives the clicked view id
                // and chooses the target itself.
                hourlyWorkerMinPresenterImp.setIntent(R.id.item_profile);
                break;
            case R.id.item_partner://合作人
                // The partner, bill, credit and sign-up rows open their activities straight from
                // the fragment with no extras.
                Intent intent3 = new Intent(getActivity(), HourlyWorkerPartnerActivity.class);
                startActivity(intent3);
                break;
            case R.id.item_bill:
                Intent intent4 = new Intent(getActivity(), HwBillRecordActivity.class);
                startActivity(intent4);
                break;
            case R.id.item_credit:
                Intent intent5 = new Intent(getActivity(), HourlyWorkerCreditRecordActivity.class);
                startActivity(intent5);
                break;
            case R.id.item_feedback://意见反馈
                hourlyWorkerMinPresenterImp.setIntent(R.id.item_feedback);
                break;
            case R.id.item_share://一键分享
                showShare();
                break;
            case R.id.item_set://设置
                hourlyWorkerMinPresenterImp.setIntent(R.id.item_set);
                break;
            case R.id.item_receipt:
                Intent intent = new Intent(getActivity(), HourlyWorkerSignUpRecordActivity.class);
                startActivity(intent);
                break;
        }
    }
    /**
     * MobSDK is initialised on every call, before the panel is built. The title, text, image,
     * link, comment and site set here are defaults for whatever platform the user picks. The
     * customize callback below overrides them for the two WeChat targets, and the outcome is
     * reported only as a short toast.
     */
    private void showShare() {
        MobSDK.init(getActivity());
         OnekeyShare oks = new OnekeyShare();
        //关闭sso授权
        oks.disableSSOWhenAuthorize();

        // title标题
        oks.setTitle("微工宝");
        // titleUrl是标题的网络链接
        oks.setTitleUrl("http://m.share-site.example/#/share");
        // text是分享文本
        oks.setText("微工宝--我们是快乐工作的伴侣，我们让您的工作更有价值");
        oks.setImageUrl("https://images.example/static/img/ic_launcher.png");
        // url是分享链接
        oks.setUrl("http://m.share-site.example/#/share");
        oks.setComment("实用，好用，非常便捷");
        // site是分享此内容的网站名称
        oks.setSite("微工宝移动官网");
        // siteUrl是分享此内容的网站地址
        oks.setSiteUrl("http://m.share-site.example/#/share");

        // Runs for the chosen platform just before sending; only WeChat friends and Moments are
        // changed, and every other platform keeps the defaults set above.
        oks.setShareContentCustomizeCallback(new ShareContentCustomizeCallback() {

            @Override
            public void onShare(Platform platform, Platform.ShareParams paramsToShare) {

                //微信好友分享网页
                if(Wechat.NAME.equals(platform.getName())){
                    // Forces a web page share so the link opens on tap; for friends the url, text
                    // and title are set again.
                    paramsToShare.setShareType(Platform.SHARE_WEBPAGE);
                    paramsToShare.setUrl("http://m.share-site.example/#/share");
                    paramsToShare.setText("微工宝--我们是快乐工作的伴侣，我们让您的工作更有价值");
                    paramsToShare.setTitle("微工宝");
                }
                //朋友圈分享网页
                if(WechatMoments.NAME.equals(platform.getName())){
                    // Moments also uses a web page share, but sets the title link and image
                    // instead of the title.
                    paramsToShare.setShareType(Platform.SHARE_WEBPAGE);

                    paramsToShare.setTitleUrl("http://m.share-site.example/#/share");//设置分享的网络 URL
                    paramsToShare.setImageUrl("https://images.example/static/img/ic_launcher.png");//设置分享的图片 URL
                    paramsToShare.setText("微工宝--我们是快乐工作的伴侣，我们让您的工作更有价值");

                    paramsToShare.setUrl("http://m.share-site.example/#/share");
                }
            }
        });

        // Each outcome shows its own toast (success, failure or cancel); the platform, action
        // code, result map and throwable are not used.
        oks.setCallback(new PlatformActionListener() {

            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                ToastUtils.showShort(getActivity(),"分享成功");
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                ToastUtils.showShort(getActivity(),"分享失败");
            }

            @Override
            public void onCancel(Platform platform, int i) {
                ToastUtils.showShort(getActivity(),"分享取消");
            }
        });
        // 启动分享GUI
        oks.show(getActivity());
    }

    /**
     * Progress, network error and success notices from the presenter have no effect on this
     * screen.
     */
    @Override
    public void showProgress(boolean isShow) {

    }

    @Override
    public void showNetError(int errorCode, String errorMsg) {

    }

    @Override
    public void showIsSuccess(boolean isSuccess) {
    }

    @Override
    public void setProfileData(final MeInfo.DataBean userData) {
        // A null avatar, or one whose text form is empty, falls back to the bundled default image.
        if(userData.getAvatar()!=null&&!userData.getAvatar().toString().equals("")){
            headerProfile.setAvatar(userData.getAvatar());
        }else {
            headerProfile.setAvatar(R.mipmap.ic_default_avatar);
        }
        Log.e(TAG, "setProfileData: "+userData.getAvatar() );
        // The nickname is shown when present and non-empty; otherwise the mobile number is used,
        // so a nickname of "" shows the mobile number.
        if(userData.getNickname()!=null&&!userData.getNickname().toString().equals("")){
            headerProfile.setName(userData.getNickname().toString());
        }else {
            headerProfile.setName(userData.getMobile().toString());
        }
        Log.e(TAG, "setProfileData: "+userData.getNickname());
        headerProfile.setSex(userData.getSex());
        // Age is shown with a suffix; for example, 25 becomes "25岁".
        headerProfile.setAge(userData.getAge()+"岁");
        Log.e(TAG, "setProfileData: "+userData.getSex() );
        // The listener captures the final userData, so the QR page always gets the profile from
        // the latest setProfileData call.
        headerProfile.setSeeQrCordClickListener(new ProfileHeader.OnQrCordSeeListener() {
            @Override
            public void onClickListener() {
                //二维码页面共用，用roleId区分角色
                Intent intent = new Intent(MineFragment.this.getActivity(), ErWeiCodeActivity.class);
                // "hw" tells the shared QR page which role is viewing, "me" carries the profile
                // bean itself, so MeInfo.DataBean must be storable in an Intent, and "page" is
                // fixed at 1.
                intent.putExtra("roleId","hw");
                intent.putExtra("me",userData);
                intent.putExtra("page",1);
                MineFragment.this.getActivity().startActivity(intent);
            }
        });
    }

}
