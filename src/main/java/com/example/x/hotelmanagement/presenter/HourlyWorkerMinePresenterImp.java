/*
 * Handles the hourly worker's "mine" page: navigation from its rows and a profile refresh whose
 * result comes back asynchronously. setProfile fires getMe without a subscriber here. The MeInfo
 * posted to the default EventBus then reaches finishView on the main thread, which fills the
 * fragment. The presenter registers itself on construction, so it keeps receiving events until
 * finishEventBus is called.
 */
package com.example.x.hotelmanagement.presenter;

import android.content.Intent;

import com.example.x.hotelmanagement.R;
import com.example.x.hotelmanagement.bean.MeInfo;
import com.example.x.hotelmanagement.contract.HourlyWorkerMineContract;
import com.example.x.hotelmanagement.netutils.RetrofitHelper;
import com.example.x.hotelmanagement.view.activity.FeedbackActivity;
import com.example.x.hotelmanagement.view.activity.Hourlywork.HourlyWorkerProfileActivity;
import com.example.x.hotelmanagement.view.activity.setup.SetUpActivity;
import com.example.x.hotelmanagement.view.fragment.hourlywork.MineFragment;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

/**
 * 小时工 我的 表示器：用户数据经 EventBus(MeInfo) 返回
 */
public class HourlyWorkerMinePresenterImp implements HourlyWorkerMineContract.HourlyWorkerPresenter {
    private MineFragment mineFragment;
    /**
     * While registered, the default bus holds a reference to this presenter, and through it to the
     * fragment.
     */
    private EventBus eventBus;

    public HourlyWorkerMinePresenterImp(MineFragment mineFragment) {
        this.mineFragment = mineFragment;
        // finishEventBus 解除注册
        eventBus = EventBus.getDefault();
        eventBus.register(this);
    }

    public void finishEventBus() {
        if (eventBus != null) {
            eventBus.unregister(this);
        }
    }

    @Override
    public void ObtionNetWork() {

    }

    /**
     * 页面跳转：个人资料 / 意见反馈 / 设置
     */
    @Override
    public void setIntent(int viewId) {
        // Stays null for unlisted ids, so an unknown click starts nothing.
        Intent intent = null;
        switch (viewId) {
            case R.id.item_profile:
                intent = new Intent(mineFragment.getActivity(), HourlyWorkerProfileActivity.class);
                break;
            case R.id.item_feedback:
                intent = new Intent(mineFragment.getActivity(), FeedbackActivity.class);
                // Only the feedback screen receives a roleId, set to "hw".
                intent.putExtra("roleId", "hw");
                break;
            case R.id.item_set:
                intent = new Intent(mineFragment.getActivity(), SetUpActivity.class);
                break;
            default:
                break;
        }
        if (intent != null) {
            // Started through the fragment rather than directly on its activity.
            mineFragment.startActivity(intent);
        }
    }

    @Override
    public void setProfile() {
        RetrofitHelper.getInstance(mineFragment.getActivity()).getMe();
    }

    /**
     * 获取用户数据  EventBus
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void finishView(MeInfo meInfo) {
        // Every MeInfo posted on the default bus arrives here, not only replies to setProfile. An
        // empty or data-less one is ignored, and the page keeps its old values.
        if (meInfo != null && meInfo.getData() != null) {
            mineFragment.setProfileData(meInfo.getData());
        }
    }
}
