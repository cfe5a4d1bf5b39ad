/*
 * Presenter behind the conversation list fragment, doing three things. It refreshes the fragment
 * when a local broadcast reports a contact or group change. It turns a chat conversation id into a
 * display name and avatar that it caches in shared preferences. It fetches the signed-in user's
 * unread notice count for the view. The fragment given to the constructor supplies the Android
 * context and also receives the results. registerBroadcastReceiver must run before
 * unregisterBroadcastReceiver, because the latter uses the manager and receiver fields that the
 * former sets.
 */
package com.example.x.hotelmanagement.presenter;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;

import com.example.x.hotelmanagement.app.BaseApplication;
import com.example.x.hotelmanagement.bean.HxUserInfo;
import com.example.x.hotelmanagement.bean.MeInfo;
import com.example.x.hotelmanagement.bean.UnreadNumBean;
import com.example.x.hotelmanagement.contract.ConversationListContract;
import com.example.x.hotelmanagement.netutils.RetrofitHelper;
import com.example.x.hotelmanagement.utils.SharedUtils;
import com.example.x.hotelmanagement.view.fragment.ConversationListFragment;
import com.google.gson.Gson;
import com.hyphenate.chat.EMConversation;

import java.util.HashMap;
import java.util.Map;

import rx.Subscriber;

public class ConversationListPresenterImp implements ConversationListContract.ConversationListPresenter {
    private static final String TAG = "ConversationListPresent";
    private BroadcastReceiver broadcastReceiver;
    private LocalBroadcastManager broadcastManager;
    /**
     * The same fragment is held twice: as its concrete type for getActivity() and refresh(), and
     * as the contract view for results.
     */
    private ConversationListFragment conversationListFragment;
    private ConversationListContract.ConversationListView conversationListView;
    /**
     * Application-wide preferences helper, used here to cache each conversation's nick and avatar.
     */
    private SharedUtils sharedUtils = BaseApplication.sharedUtils;

    public ConversationListPresenterImp(ConversationListFragment conversationListFragment) {
        this.conversationListFragment = conversationListFragment;
        conversationListView = conversationListFragment;
    }

    @Override
    public void registerBroadcastReceiver() {
        broadcastManager = LocalBroadcastManager.getInstance(conversationListFragment.getActivity());
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("action_contact_changed");
        intentFilter.addAction("action_group_changed");
        // Every broadcast matching the filter refreshes the fragment, whichever of the two actions
        // it carries.
        broadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (conversationListFragment != null) {
                    conversationListFragment.refresh();
                }
                Log.e(TAG, "onReceive: 接受到了新消息");
                String action = intent.getAction();

                if (action.equals("action_group_changed")) {
                }
            }
        };
        // The receiver is kept in a field so that unregisterBroadcastReceiver removes this same
        // instance.
        broadcastManager.registerReceiver(broadcastReceiver, intentFilter);
    }

    @Override
    public void unregisterBroadcastReceiver() {
        // Precondition: registerBroadcastReceiver has run; otherwise broadcastManager is still
        // null here.
        broadcastManager.unregisterReceiver(broadcastReceiver);
    }

    //根据环信ID查询用户信息
    @Override
    public void obtionHxUserInfo(final EMConversation emConversation) {
        // The conversation id is sent as the user id to look up, so the lookup only makes sense
        // for one-to-one chats keyed by user id.
        RetrofitHelper.getInstance(conversationListFragment.getActivity())
                .obtionUserInfo(emConversation.conversationId())
                .subscribe(new Subscriber<HxUserInfo>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(HxUserInfo hxUserInfo) {
                        // With no user data the conversation id is used as the name, and nothing
                        // is written to preferences.
                        if (hxUserInfo.getData() == null) {
                            Map<String, String> map = new HashMap<>();
                            map.put("name", emConversation.conversationId());
                            map.put("type", "");
                            map.put("logo", "");

                        } else {
                            Map<String, String> map = new HashMap<>();
                            map.put("name", hxUserInfo.getData().getName());
                            map.put("type", hxUserInfo.getData().getType());
                            map.put("logo", hxUserInfo.getData().getLogo());
                            // Cache keys are the conversation id with a suffix, e.g. id "u100"
                            // gives "u100nick" and "u100avatar". onError does nothing, so a failed
                            // lookup leaves earlier cached values as they were.
                            sharedUtils.saveShared_info(emConversation.conversationId() + "nick", hxUserInfo.getData().getName(), conversationListFragment.getActivity());
                            sharedUtils.saveShared_info(emConversation.conversationId() + "avatar", hxUserInfo.getData().getLogo(), conversationListFragment.getActivity());
                        }
                    }
                });
    }

    //查询通知消息未读状态
    @Override
    public void obtionNoticeUnRead() {
        SharedUtils sharedUtils = BaseApplication.sharedUtils;
        String userInfo = sharedUtils.getShared_info("userInfo", conversationListFragment.getActivity());
        // The signed-in user's profile is read from the JSON stored under "userInfo" on every
        // call, not held in a field.
        final MeInfo.DataBean dataBean = new Gson().fromJson(userInfo, MeInfo.DataBean.class);
        String id = null, roles = "";
        // Role picks the id: "hr" and "hotel" both send the company id, and any other userType is
        // sent as "worker" with workerId. For example, userType "staff" goes out as roles
        // "worker".
        if (dataBean.getUserType().equals("hr")) {
            roles = "hr";
            id = dataBean.getCompany().getId();
        } else if (dataBean.getUserType().equals("hotel")) {
            roles = "hotel";
            id = dataBean.getCompany().getId();
        } else {
            roles = "worker";
            id = dataBean.getWorkerId();
        }

        RetrofitHelper.getInstance(conversationListFragment.getActivity())
                .getUnReadNum(id, roles)
                .subscribe(new Subscriber<UnreadNumBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(UnreadNumBean unreadNumBean) {
                        Log.e(TAG, "onNext: " + unreadNumBean.isSuccess());
                        // Only a reply flagged successful reaches the view; an unsuccessful one is
                        // only logged, and a network error is ignored.
                        if (unreadNumBean.isSuccess()) {
                            conversationListView.setUnReadNotice(unreadNumBean);
                        }
                    }
                });
    }
}
