/*
 * Shows the HR company's profile page: a header with avatar, leader name and company name, plus a
 * column of items that open other screens or a share dialog. initView builds the presenter and
 * attaches this fragment as the click listener for every item, and initData then asks the
 * presenter for the user's info. setUserInfo fills the header from a QueryCompanyInformation and
 * sets the QR-code action. Three items (profile, feedback, settings) pass their view id to the
 * presenter, four start an activity directly, and the share item opens a ShareSDK dialog. The
 * presenter field is shared by these methods and is set to null in onFinish.
 */
package com.example.x.hotelmanagement.view.fragment.hrCompany;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.onekeyshare.ShareContentCustomizeCallback;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.example.x.hotelmanagement.R;
import com.example.x.hotelmanagement.app.BaseApplication;
import com.example.x.hotelmanagement.base.BaseFragment;
import com.example.x.hotelmanagement.bean.MeInfo;
import com.example.x.hotelmanagement.bean.QueryCompanyInformation;
import com.example.x.hotelmanagement.constants.ConstantCode;
import com.example.x.hotelmanagement.contract.HrCompanyMineContract;
import com.example.x.hotelmanagement.presenter.HrCompanyMinePresenterImp;
import com.example.x.hotelmanagement.utils.ToastUtils;
import com.example.x.hotelmanagement.view.activity.CreditRecordActivity;
import com.example.x.hotelmanagement.view.activity.ErWeiCodeActivity;
import com.example.x.hotelmanagement.view.activity.HrCompany.HRCompanySignUpRecordActivity;
import com.example.x.hotelmanagement.view.activity.HrCompany.HrCompany_BillRecordActivity;
import com.example.x.hotelmanagement.view.activity.HrCompany.HrPartnerActivity;
import com.example.x.hotelmanagement.weight.DampView;
import com.example.x.hotelmanagement.weight.ProfileHeader;
import com.example.x.hotelmanagement.weight.ProfileItem;
import com.google.gson.Gson;
import com.mob.MobSDK;

import java.util.HashMap;

/**
 * Implements the contract's view callbacks and handles clicks on all bound profile items in one
 * onClick switch.
 */
public class HRCompanyMineFragment extends BaseFragment implements HrCompanyMineContract.HrCompanyMineView, View.OnClickListener {


    @BindView(R.id.dampView)
    DampView dampView;
    @BindView(R.id.header_profile)
    ProfileHeader headerProfile;
    @BindView(R.id.item_profile)
    ProfileItem itemProfile;
    @BindView(R.id.item_feedback)
    ProfileItem itemFeedback;
    @BindView(R.id.item_share)
    ProfileItem itemShare;
    @BindView(R.id.item_set)
    ProfileItem itemSet;
    /**
     * Created in initView and cleared in onFinish. The click handlers and initData read it without
     * a null check.
     */
    private HrCompanyMinePresenterImp hrCompanyMinePresenterImp;
    private static final String TAG = "HRCompanyMineFragment";
    @BindView(R.id.item_partner)
    ProfileItem itemPartner;
    @BindView(R.id.item_bill)
    ProfileItem itemBill;
    @BindView(R.id.item_credit)
    ProfileItem itemCredit;
    /**
     * Bound to R.id.item_receipt. A click on it opens the sign-up record screen.
     */
    @BindView(R.id.item_receipt)
    ProfileItem itemReceipe;

    @Override
    public View getContentViewId(LayoutInflater inflater, ViewGroup container) {
        // Inflating with a null parent leaves the layout root's layout_ attributes unresolved
        // against container. The base class is left to attach the view.
        return inflater.inflate(R.layout.fragment_hrcompanyhome, null);
    }

    @Override
    public void initView() {
        // The presenter must exist before initData runs, because initData calls it straight away.
        hrCompanyMinePresenterImp = new HrCompanyMinePresenterImp(this);
        itemProfile.setOnClickListener(this);
        itemReceipe.setOnClickListener(this);
        itemPartner.setOnClickListener(this);
        itemBill.setOnClickListener(this);
        itemCredit.setOnClickListener(this);
        itemFeedback.setOnClickListener(this);
        itemSet.setOnClickListener(this);
        itemShare.setOnClickListener(this);
        // Gives the header's background image to the DampView, so the view is tied to the header
        // image and not to its own.
        ImageView backgroundImageView = headerProfile.getBackgroundImageView();
        dampView.setImageView(backgroundImageView);
    }

    @Override
    public void initData() {
        // Starts loading the user's info. setUserInfo is the view method that later puts the
        // company data into the header.
        hrCompanyMinePresenterImp.ObtionMeInfo();
    }
    @Override
    public void onFinish() {
        hrCompanyMinePresenterImp = null;
    }

    /**
     * The progress, network error and success callbacks have empty bodies, so these events change
     * nothing on this page.
     */
    @Override
    public void showProgress(boolean isShow) {

    }

    @Override
    public void showNetError(int errorCode, String msg) {

    }

    @Override
    public void showIsSuccess(boolean isSuccess) {

    }

    @Override
    public void setUserInfo(QueryCompanyInformation userData) {
        // A null userData skips every header update, but the QR listener below is still set.
        if (userData != null){
           // A logo that is null or whose text is empty falls back to the bundled default logo.
           if (userData.getData().getLogo()!= null && !userData.getData().getLogo().toString().equals("")){
                headerProfile.setAvatar(userData.getData().getLogo());
            }else {
                headerProfile.setAvatar(R.mipmap.ic_default_logo);
           }
            // The leader name and company name are only set when present and non-empty. Otherwise
            // the header keeps whatever it showed before.
            if (userData.getData().getLeader() != null && !userData.getData().getLeader().toString().equals("")){
                headerProfile.setName(userData.getData().getLeader().toString());
            }
            if (userData.getData().getName() != null && !TextUtils.isEmpty((userData.getData().getName()))){
                headerProfile.setHrCompanyName(userData.getData().getName());
            }
        }
        // Set again on each setUserInfo call.
        headerProfile.setSeeQrCordClickListener(new ProfileHeader.OnQrCordSeeListener() {
            @Override
            public void onClickListener() {
                Intent intent = new Intent(getActivity(), ErWeiCodeActivity.class);
                intent.putExtra("roleId", "hr");
                // Rebuilds the current user from the JSON stored under "userInfo" in shared
                // preferences and deserializes it with Gson into MeInfo.DataBean. The result is
                // passed along as the "me" extra.
                intent.putExtra("me", new Gson().fromJson(BaseApplication.sharedUtils.getShared_info("userInfo", getActivity()),MeInfo.DataBean.class));
                intent.putExtra("page", 1);
                getActivity().startActivity(intent);
            }
        });
    }

    @Override
    public void onClick(View v) {
        // R.id.item_profile, item_feedback and item_set go through the presenter's setIntent with
        // their own view id. The other items start their activity here. Ids not listed do nothing.
        switch (v.getId()) {
            case R.id.item_profile:
                hrCompanyMinePresenterImp.setIntent(R.id.item_profile);
                break;
            case R.id.item_partner:
                Intent inteent = new Intent(getActivity(), HrPartnerActivity.class);
                startActivity(inteent);
                break;
            case R.id.item_bill:
                Intent billIntent = new Intent(getActivity(), HrCompany_BillRecordActivity.class);
                startActivity(billIntent);
                break;
            case R.id.item_credit:
                Intent creditIntent = new Intent(getActivity(), CreditRecordActivity.class);
                // The credit record screen gets the "hr" role and ConstantCode.SEEME under
                // "COMMENT".
                creditIntent.putExtra("roleId","hr");
                creditIntent.putExtra("COMMENT", ConstantCode.SEEME);
                startActivity(creditIntent);
                break;
            case R.id.item_feedback:
                hrCompanyMinePresenterImp.setIntent(R.id.item_feedback);
                break;
            case R.id.item_share:
                showShare();
                break;
            case R.id.item_set:
                hrCompanyMinePresenterImp.setIntent(R.id.item_set);
                break;
            case R.id.item_receipt:
                Intent r = new Intent(getActivity(), HRCompanySignUpRecordActivity.class);
                startActivity(r);
                break;
        }
    }

    private void showShare() {
        // MobSDK is initialised on each share, before OnekeyShare is built.
        MobSDK.init(getActivity());
        OnekeyShare oks = new OnekeyShare();
        //关闭sso授权
        oks.disableSSOWhenAuthorize();

        // title标题
        oks.setTitle("微工宝");
        // titleUrl跳转链接
        oks.setTitleUrl("http://m.share-site.example/#/share");
        // text是分享文本
        oks.setText("微工宝--我们是快乐工作的伴侣，我们让您的工作更有价值");
        // imageUrl网络图片的url
        oks.setImageUrl("https://raw.githubusercontent.com/example-user/example-site/master/static/img/ic_launcher.png");
        // url分享链接
        oks.setUrl("http://m.share-site.example/#/share");
        // comment是对这条分享的评论
        oks.setComment("实用，好用，非常便捷");
        // site是分享此内容的网站名称
        oks.setSite("微工宝移动官网");
        // siteUrl是分享此内容的网站地址
        oks.setSiteUrl("http://m.share-site.example/#/share");
        // Overrides the defaults above only for WeChat chat and WeChat Moments and shares to them
        // as a web page. In the chat branch the title is set but no image. In the Moments branch
        // the image and title URL are set but no title. Other platforms use the defaults.
        oks.setShareContentCustomizeCallback(new ShareContentCustomizeCallback() {
            @Override
            public void onShare(Platform platform, Platform.ShareParams paramsToShare) {
                if (Wechat.NAME.equals(platform.getName())) {
                    paramsToShare.setShareType(Platform.SHARE_WEBPAGE);
                    paramsToShare.setUrl("http://m.share-site.example/#/share");
                    paramsToShare.setText("微工宝--我们是快乐工作的伴侣，我们让您的工作更有价值");
                    paramsToShare.setTitle("微工宝");
                }
                if (WechatMoments.NAME.equals(platform.getName())) {
                    paramsToShare.setShareType(Platform.SHARE_WEBPAGE);
                    paramsToShare.setTitleUrl("http://m.share-site.example/#/share");
                    paramsToShare.setImageUrl("https://raw.githubusercontent.com/example-user/example-site/master/static/img/ic_launcher.png");
                    paramsToShare.setText("微工宝--我们是快乐工作的伴侣，我们让您的工作更有价值");
                    paramsToShare.setUrl("http://m.share-site.example/#/share");
                }
            }
        });
        // Shows a short toast for each outcome of the share: done, failed or cancelled.
        oks.setCallback(new PlatformActionListener() {

            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                ToastUtils.showShort(getActivity(), "分享成功");
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                ToastUtils.showShort(getActivity(), "分享失败");
            }

            @Override
            public void onCancel(Platform platform, int i) {
                ToastUtils.showShort(getActivity(), "分享取消");
            }
        });
        // 启动分享GUI
        oks.show(getActivity());
    }
}
