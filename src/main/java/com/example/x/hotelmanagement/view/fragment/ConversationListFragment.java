package com.example.x.hotelmanagement.view.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.example.x.hotelmanagement.R;
import com.example.x.hotelmanagement.app.BaseApplication;
import com.example.x.hotelmanagement.base.BaseFragment;
import com.example.x.hotelmanagement.bean.MeInfo;
import com.example.x.hotelmanagement.bean.UnreadNumBean;
import com.example.x.hotelmanagement.contract.ConversationListContract;
import com.example.x.hotelmanagement.presenter.ConversationListPresenterImp;
import com.example.x.hotelmanagement.utils.SharedUtils;
import com.example.x.hotelmanagement.view.activity.Hotel.HotelMessageCenterActivity;
import com.example.x.hotelmanagement.view.activity.HrCompany.HrCompanyMessageCenterActivity;
import com.example.x.hotelmanagement.view.activity.Hourlywork.HwMessageCenterActivity;
import com.example.x.hotelmanagement.view.hx.helper.DemoHelper;
import com.example.x.hotelmanagement.view.hx.ui.ChatActivity;
import com.google.gson.Gson;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.easeui.widget.EaseConversationList;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 消息：通知消息入口（未读数）+ 环信会话列表（可搜索、下拉刷新），点击会话进入聊天
 */
public class ConversationListFragment extends BaseFragment implements ConversationListContract.ConversationListView {

    @BindView(R.id.text_title)
    TextView textTitle;
    @BindView(R.id.tv_prompt)
    TextView tvPrompt;
    @BindView(R.id.list_im)
    EaseConversationList conversationListView;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.fl_error_item)
    FrameLayout errorItemContainer;
    @BindView(R.id.tv_unread)
    TextView tvUnRead;
    @BindView(R.id.rl_notice)
    RelativeLayout rlNotice;
    @BindView(R.id.query)
    EditText query;
    @BindView(R.id.search_clear)
    ImageButton clearSearch;

    private SharedUtils sharedUtils = BaseApplication.sharedUtils;
    private ConversationListPresenterImp presenter;
    private List<EMConversation> conversationList = new ArrayList<>();
    /**
     * 会话昵称由presenter查询后写入缓存（SharedUtils的文件 "hotelmanagement"，键 id+"nick"），写入后刷新列表；
     * SharedPreferences只弱引用监听器，所以保存在字段里
     */
    private SharedPreferences.OnSharedPreferenceChangeListener nickListener = new SharedPreferences.OnSharedPreferenceChangeListener() {
        @Override
        public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
            if (key != null && key.endsWith("nick") && conversationListView != null) {
                conversationListView.refresh();
            }
        }
    };

    @Override
    public View getContentViewId(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_conversation_list, null);
    }

    @Override
    public void initView() {
        // 广播注册只做一次，onFinish中注销
        if (presenter == null) {
            presenter = new ConversationListPresenterImp(this);
            presenter.registerBroadcastReceiver();
            getActivity().getApplicationContext().getSharedPreferences("hotelmanagement", Context.MODE_PRIVATE)
                    .registerOnSharedPreferenceChangeListener(nickListener);
        }
        textTitle.setText("消息");
        conversationListView.setNameProvider(new EaseConversationList.NameProvider() {
            @Override
            public String getName(String username) {
                return sharedUtils.getShared_info(username + "nick", getActivity());
            }
        });
        conversationListView.init(conversationList);
        conversationListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getActivity(), ChatActivity.class);
                intent.putExtra("userId", conversationListView.getItem(position).conversationId());
                startActivity(intent);
            }
        });
        query.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                conversationListView.filter(s);
                clearSearch.setVisibility(s.length() > 0 ? View.VISIBLE : View.INVISIBLE);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        clearSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                query.getText().clear();
            }
        });
        rlNotice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openMessageCenter();
            }
        });
        smartRefreshLayout.setPrimaryColors(getResources().getColor(R.color.title_background));
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refresh();
                presenter.obtionNoticeUnRead();
                smartRefreshLayout.finishRefresh();
            }
        });
    }

    @Override
    public void initData() {

    }

    @Override
    public void onResume() {
        super.onResume();
        refresh();
        presenter.obtionNoticeUnRead();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            refresh();
            presenter.obtionNoticeUnRead();
        }
    }

    /**
     * 重新读取会话（最新消息在前），没有昵称缓存的会话去查询用户信息
     */
    public void refresh() {
        if (conversationListView == null) {
            return;
        }
        errorItemContainer.setVisibility(DemoHelper.getInstance().isLoggedIn() ? View.GONE : View.VISIBLE);
        conversationList.clear();
        if (EMClient.getInstance().isLoggedInBefore()) {
            conversationList.addAll(EMClient.getInstance().chatManager().getAllConversations().values());
        }
        Collections.sort(conversationList, new Comparator<EMConversation>() {
            @Override
            public int compare(EMConversation c1, EMConversation c2) {
                return Long.compare(lastTime(c2), lastTime(c1));
            }
        });
        for (EMConversation conversation : conversationList) {
            if (TextUtils.isEmpty(sharedUtils.getShared_info(conversation.conversationId() + "nick", getActivity()))) {
                presenter.obtionHxUserInfo(conversation);
            }
        }
        conversationListView.refresh();
    }

    private long lastTime(EMConversation conversation) {
        return conversation.getLastMessage() == null ? 0 : conversation.getLastMessage().getMsgTime();
    }

    /**
     * 待处理消息数
     */
    @Override
    public void setUnReadNotice(UnreadNumBean unreadNumBean) {
        if (tvUnRead == null || unreadNumBean.getData() == null) {
            return;
        }
        int num = unreadNumBean.getData().getPendingTask();
        tvUnRead.setVisibility(num > 0 ? View.VISIBLE : View.GONE);
        tvUnRead.setText(String.valueOf(num));
        tvPrompt.setText(num > 0 ? "您有" + num + "条待处理消息" : "暂无新消息");
    }

    /**
     * 酒店、人力公司进入各自的消息中心
     */
    private void openMessageCenter() {
        MeInfo.DataBean dataBean = new Gson().fromJson(sharedUtils.getShared_info("userInfo", getActivity()), MeInfo.DataBean.class);
        if (dataBean == null) {
            return;
        }
        if ("hotel".equals(dataBean.getUserType())) {
            startActivity(new Intent(getActivity(), HotelMessageCenterActivity.class));
        } else if ("hr".equals(dataBean.getUserType())) {
            startActivity(new Intent(getActivity(), HrCompanyMessageCenterActivity.class));
        } else if ("worker".equals(dataBean.getUserType())) {
            startActivity(new Intent(getActivity(), HwMessageCenterActivity.class));
        }
    }

    @Override
    public void onFinish() {
        if (presenter != null) {
            presenter.unregisterBroadcastReceiver();
            getActivity().getApplicationContext().getSharedPreferences("hotelmanagement", Context.MODE_PRIVATE)
                    .unregisterOnSharedPreferenceChangeListener(nickListener);
        }
    }
}
