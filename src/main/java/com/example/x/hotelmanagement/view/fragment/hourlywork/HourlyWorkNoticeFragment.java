/*
 * Shows the message center's notice list for an hr or hotel user and lets the user pick notices in
 * an edit mode and delete them on the server. initView builds the adapter over the list field,
 * reads the stored user info and wires the refresh layout and click listeners; initData then shows
 * the loading dialog and fetches page 1. Each successful fetch refills list, resets the selection
 * state and posts the per-role counts on the default EventBus. Edit mode is switched on and off by
 * EventRemoveNotice events, and the counters index and isSelectAll must stay in step with the
 * items' select flags.
 */
package com.example.x.hotelmanagement.view.fragment.hourlywork;

import android.content.Intent;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.example.x.hotelmanagement.R;
import com.example.x.hotelmanagement.adapter.MessageCenterListAdapter;
import com.example.x.hotelmanagement.app.BaseApplication;
import com.example.x.hotelmanagement.base.BaseFragment;
import com.example.x.hotelmanagement.bean.CurrencyBean;
import com.example.x.hotelmanagement.bean.MeInfo;
import com.example.x.hotelmanagement.bean.MessageCenterNumberInfo;
import com.example.x.hotelmanagement.bean.NoticeCenterInfo;
import com.example.x.hotelmanagement.bean.eventbus.EventBusUpdateMessage;
import com.example.x.hotelmanagement.bean.eventbus.EventRemoveNotice;
import com.example.x.hotelmanagement.bean.service_bean.Service_NoticeCenter;
import com.example.x.hotelmanagement.netutils.RetrofitHelper;
import com.example.x.hotelmanagement.utils.SharedUtils;
import com.example.x.hotelmanagement.utils.ToastUtils;
import com.example.x.hotelmanagement.view.activity.MessageDetailsActivity;
import com.example.x.hotelmanagement.weight.ActionPromptDialog;
import com.example.x.hotelmanagement.weight.LoadingDialog;
import com.google.gson.Gson;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;

/**
 * 功能：消息中心 公告页面
 */

public class HourlyWorkNoticeFragment extends BaseFragment implements View.OnClickListener, AdapterView.OnItemClickListener {

    private static final String TAG = "HourlyWorkNoticeFragmen";
    @BindView(R.id.list_notice)
    ListView listNotice;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.ll_mycollection_bottom_dialog)
    LinearLayout mLlMycollectionBottomDialog;
    @BindView(R.id.select_all)
    TextView mSelectAll;
    @BindView(R.id.rl_mycollection_bottom_dialog)
    RelativeLayout mRlMycollectionBottomDialog;
    @BindView(R.id.tv_select_num)
    TextView mTvSelectNum;
    @BindView(R.id.btn_delete)
    Button mBtnDelete;
    private MessageCenterListAdapter adapter;
    /**
     * Handed to the adapter in initView and later refilled in place with clear and addAll rather
     * than replaced by a new list.
     */
    private List<NoticeCenterInfo.DataBean.ListBean> list=new ArrayList<>();
    private LoadingDialog loadingDialog;
    private SharedUtils sharedUtils = BaseApplication.sharedUtils;
    /**
     * Parsed from the stored "userInfo" JSON; getWorkerNoticeList calls getUserType on it without
     * a null check, so it must be set before any fetch.
     */
    private MeInfo.DataBean dataBean;
    private int page = 1;
    private EventBus eventBus;
    /**
     * Decides whether a tap in onItemClick toggles the item's selection or opens its details.
     */
    private boolean editorStatus=false;
    /**
     * Chooses the branch in selectAllMain and tracks whether the label reads "全选" or "取消全选".
     */
    private boolean isSelectAll=false;
    public ActionPromptDialog dialog;
    /**
     * Kept equal to the number of items whose select flag is true; reset to 0 after each
     * successful load and each confirmed delete.
     */
    private int index=0;//选中的条目的数量
    /**
     * Reused for every delete: cleared when the user confirms, then passed itself to deleteMessage
     * as the request body value.
     */
    private List<String> noticePidList = new ArrayList<>();//被删除的条目的pid

    @Override
    public View getContentViewId(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_hourlywork_notice, null);
    }

    @Override
    public void initView() {
        // The null guard means the fragment registers on the default bus only once, even if
        // initView runs again.
        if (eventBus==null){
        eventBus=EventBus.getDefault();
        eventBus.register(this);}
        adapter=new MessageCenterListAdapter(getActivity(),list);
        listNotice.setAdapter(adapter);
        listNotice.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getActivity(), MessageDetailsActivity.class);
                intent.putExtra("details", list.get(position));
                startActivity(intent);
            }
        });
        //dialog
        initLoadDialog();
        String userInfo = sharedUtils.getShared_info("userInfo", getActivity());
        dataBean = new Gson().fromJson(userInfo, MeInfo.DataBean.class);
        initSmartRefreshLayout();
        mSelectAll.setOnClickListener(this);
        mRlMycollectionBottomDialog.setOnClickListener(this);
        mBtnDelete.setOnClickListener(this);
        // A ListView holds one item-click listener, so this replaces the anonymous one set above;
        // taps are handled by onItemClick below.
        listNotice.setOnItemClickListener(this);
    }

    //初始化
    private void initSmartRefreshLayout() {
        //是否在刷新的时候禁止列表的操作
        smartRefreshLayout.setDisableContentWhenRefresh(false);
        //设置是否启用自动加载更多功能
        smartRefreshLayout.setEnableAutoLoadMore(false);
        //设置是否开启加载更多功能
        smartRefreshLayout.setEnableLoadMore(false);
        //加载完成后是否滚动内容显示新数据
        smartRefreshLayout.setEnableScrollContentWhenLoaded(true);
        //是否在刷新的时候禁止列表的操作
        smartRefreshLayout.setDisableContentWhenRefresh(false);
        //获取Header
        MaterialHeader refreshHeader = (MaterialHeader) smartRefreshLayout.getRefreshHeader();
        //设置刷新圈的颜色
        refreshHeader.setColorSchemeColors(getResources().getColor(R.color.title_background));
        //设置刷新以及加载更多的监听
        setOnListener();
    }

    //加载监听
    private void setOnListener() {
        //下拉刷新时
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-down always reloads page 1; with the page size of 999 one request returns
                // the whole list.
                getWorkerNoticeList(1);
            }
        });
        //上拉加载时
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Only increments the page field; load more is switched off in
                // initSmartRefreshLayout.
                page++;
            }
        });
    }

    @Override
    public void initData() {
        // loadingDialog is created in initView by initLoadDialog, which must have run before this
        // call.
        showProgress(true);
        getWorkerNoticeList(1);
    }

    @Override
    public void onFinish() {
        // Undoes the registration made in initView; leaving edit mode here means a reopened view
        // starts in normal tap mode.
        if (eventBus != null){
        eventBus.unregister(this);}
        editorStatus = false;
    }

    //初始化加载dialog
    private void initLoadDialog() {
        loadingDialog = new LoadingDialog.Builder(getActivity())
                .setCancelable(false)
                .setShowMessage(false)
                .build();
    }

    /**
     * 显示进度Dialog
     */
    public void showProgress(boolean isShow) {
        if (isShow) {
            loadingDialog.show();
        } else {
            // Dismissing only when showing lets both request callbacks call showProgress(false)
            // even when no dialog is up.
            if (loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        }
    }

    //获取公告列表
    private void getWorkerNoticeList(int page) {
        Service_NoticeCenter noticeCenter = new Service_NoticeCenter();
        Service_NoticeCenter.Paginator paginator = new Service_NoticeCenter.Paginator();
        Service_NoticeCenter.T t = new Service_NoticeCenter.T();
        paginator.setPage(page);
        // The large page size makes one page hold the full list, which is why refreshes only ever
        // ask for page 1.
        paginator.setPageSize(999);
        // The role and company id come from the user type; for any type other than "hr" or "hotel"
        // the selector's id and role are left unset.
        if (dataBean.getUserType().equals("hr")) {
            t.setId(dataBean.getCompany().getId().toString());
            t.setRole("hr");
        }
        if (dataBean.getUserType().equals("hotel")) {
            t.setId(dataBean.getCompany().getId().toString());
            t.setRole("hotel");
        }
        // Every request from this fragment uses selector type 1.
        t.setType(1);
        noticeCenter.setPaginator(paginator);
        noticeCenter.setSelector(t);
        RetrofitHelper.getInstance(getActivity()).queryMessageCenter(noticeCenter)
                .subscribe(new Subscriber<NoticeCenterInfo>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the dialog and the refresh animation are stopped and the
                        // error is logged; list keeps its previous contents.
                        showProgress(false);
                        if (smartRefreshLayout != null && smartRefreshLayout.isRefreshing()) {
                            smartRefreshLayout.finishRefresh();
                        }
                        Log.e(TAG, "onError: " + e.getMessage());
                    }

                    @Override
                    public void onNext(NoticeCenterInfo noticeCenterInfo) {
                        showProgress(false);
                        if (smartRefreshLayout != null && smartRefreshLayout.isRefreshing()) {
                            smartRefreshLayout.finishRefresh();
                        }
                        Log.e(TAG, "onNext: " + noticeCenterInfo.isSuccess());
                        // The selection counters are reset before the items are swapped in, so
                        // index starts at 0 for the new list.
                        if (noticeCenterInfo.isSuccess()) {
                            index = 0;
                            isSelectAll = false;
                            // The null check on mSelectAll also guards the use of mTvSelectNum and
                            // mBtnDelete in this block.
                            if (mSelectAll != null) {
                                mSelectAll.setText("全选");
                                mTvSelectNum.setText(String.valueOf(index));
                                setBtnBackground(index);
                            }
                            list.clear();
                            list.addAll(noticeCenterInfo.getData().getList());
                            adapter.notifyDataSetChanged();

                            // The four per-role counts from the response are forwarded to any
                            // subscriber of MessageCenterNumberInfo on the default bus.
                            MessageCenterNumberInfo numberInfo = new MessageCenterNumberInfo();
                            numberInfo.setCompanyNum(noticeCenterInfo.getData().getCompanyNum());
                            numberInfo.setHrNum(noticeCenterInfo.getData().getHrNum());
                            numberInfo.setSystemNum(noticeCenterInfo.getData().getSystemNum());
                            numberInfo.setWorkerNum(noticeCenterInfo.getData().getWorkerNum());
                            EventBus.getDefault().post(numberInfo);
                        }
                    }
                });
    }
    //收到更新消息后刷新列表
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void finishView(EventBusUpdateMessage e) {
        // Another screen signals a change through this event; only a successful one triggers a
        // reload of page 1.
        if (e.isSuccess()) {
            getWorkerNoticeList(1);
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void removeNotice(EventRemoveNotice removeNotice) {
        Log.e(TAG, "removeNotice: "+removeNotice.isSuccess());
        Log.e(TAG, "removeNotice: "+removeNotice.getStatus());
        // A successful event with status 3 shows the bottom bar and puts the adapter in mode 1;
        // every other event hides the bar, sets mode 0 and leaves edit mode.
        if (removeNotice.isSuccess() && removeNotice.getStatus()==3){
                mLlMycollectionBottomDialog.setVisibility(View.VISIBLE);
                editorStatus=true;
                adapter.setEditMode(1);}else {
                adapter.setEditMode(0);
                mLlMycollectionBottomDialog.setVisibility(View.GONE);
                editorStatus = false;
        }

    }
    @Override
    public void onClick(View v) {
        // Only the delete button and the select-all label are handled; taps on the bottom bar's
        // container fall through to default and do nothing.
        switch (v.getId()) {
            case R.id.btn_delete:
                deleteSelectedNotices();
                break;
            case R.id.select_all:
                selectAllMain();
                break;
            default:
                break;
        }
    }

    /**
     * 全选跟取消的个数设置
     */
    private void selectAllMain() {
        if (adapter != null) {
            if (!isSelectAll) {
                // Marks every item in the adapter's list; with 5 items index becomes 5 and the
                // label switches to "取消全选".
                for (int i = 0, j = adapter.getMyList().size(); i < j; i++) {
                    adapter.getMyList().get(i).setSelect(true);
                }
                index = adapter.getMyList().size();
                mBtnDelete.setEnabled(true);
                mSelectAll.setText("取消全选");
                
                isSelectAll = true;
            } else {
                // Clears every select flag, so index goes back to 0 and the delete button is
                // disabled.
                for (int i = 0, j = adapter.getMyList().size(); i < j; i++) {
                    adapter.getMyList().get(i).setSelect(false);
                }
                index = 0;
                mBtnDelete.setEnabled(false);
                mSelectAll.setText("全选");
                isSelectAll = false;
            }
            adapter.notifyDataSetChanged();
            // Recomputes the button's look and enabled state from index, matching the setEnabled
            // calls made in each branch.
            setBtnBackground(index);
            mTvSelectNum.setText(String.valueOf(index));
        }
    }

    /**
     * 删除按钮背景颜色的设置
     */
    private void setBtnBackground(int size) {
        // Any nonzero count gives the active style and enables the button; zero gives the grey
        // style and disables it.
        if (size != 0) {
            mBtnDelete.setBackgroundResource(R.drawable.button_shape);
            mBtnDelete.setEnabled(true);
            mBtnDelete.setTextColor(Color.WHITE);
        } else {
            mBtnDelete.setBackgroundResource(R.drawable.button_noclickable_shape);
            mBtnDelete.setEnabled(false);
            mBtnDelete.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_b7b8bd));
        }
    }

    /**
     * 删除选中的消息
     */
    private void deleteSelectedNotices() {
        // With nothing selected no dialog is shown; the button is just disabled again.
        if (index == 0) {
            mBtnDelete.setEnabled(false);
        } else {
            dialog = new ActionPromptDialog(getActivity()).Builder();
            // The prompt includes the current count, e.g. 2 selected items gives "是否删除这2条消息？".
            dialog.setContent("删除后不可恢复，是否删除这" + index + "条消息？")
                    .setTitle("提示")
                    .setPromptClickListener(null, null, new ActionPromptDialog.OnPromptClickListener() {
                        @Override
                        public void onCancelClickListener() {
                            dialog.Dismiss();
                        }

                        @Override
                        public void onAgreeClickListener() {
                            noticePidList.clear();
                            // Walking from the end lets items be removed without shifting the ones
                            // not yet visited: with 3 items where the first and last are selected,
                            // i=3 removes the last, i=2 skips the middle, i=1 removes the first.
                            for (int i = adapter.getMyList().size(); i > 0; i--) {
                                NoticeCenterInfo.DataBean.ListBean listBean = adapter.getMyList().get(i - 1);
                                if (listBean.isSelect()) {
                                    noticePidList.add(listBean.getPid());
                                    adapter.getMyList().remove(listBean);
                                    index--;
                                }
                            }
                            // index is zeroed outright after the loop, whatever the decrements
                            // left it at.
                            index = 0;
                            isSelectAll = false;
                            mSelectAll.setText("全选");
                            mTvSelectNum.setText(String.valueOf(0));
                            setBtnBackground(index);
                            // The bottom bar is hidden once nothing is left, but editorStatus is
                            // not changed here.
                            if (adapter.getMyList().size() == 0) {
                                mLlMycollectionBottomDialog.setVisibility(View.GONE);
                            }

                            adapter.notifyDataSetChanged();
                            dialog.Dismiss();

                            // The dialog shown here is hidden by the list reload that follows the
                            // server's reply.
                            showProgress(true);
                            deleteMessage(noticePidList);
                        }
                    });
        }
    }

    private void deleteMessage(List<String> pidList) {
        Map<String, Object> map = new HashMap<>();
        // The request body carries the pids under the key "list"; the value is the noticePidList
        // object itself.
        map.put("list", pidList);
        RetrofitHelper.getInstance(getActivity()).deleteMessage(map).subscribe(new Subscriber<CurrencyBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // The selected items were already removed from the local list before this request,
                // so on failure the list is reloaded from the server and the user is told.
                showProgress(false);
                getWorkerNoticeList(1);
                ToastUtils.showShort(getActivity(), "网络错误");
            }

            @Override
            public void onNext(CurrencyBean currencyBean) {
                        // The list is reloaded and the server's message shown without checking the
                        // reply's success flag; the reload's callbacks hide the loading dialog.
                        getWorkerNoticeList(1);
                        ToastUtils.showShort(getActivity(), currencyBean.getMessage());
            }
        });
    }



    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // In edit mode a tap toggles the item's select flag and keeps index in step with it.
        if (editorStatus) {
            //发现这个是编辑状态
            //就让勾选不同状态
            NoticeCenterInfo.DataBean.ListBean listBean = list.get(position);
            if (!listBean.isSelect()) {
                index++;
                listBean.setSelect(true);
                // Select-all turns on when the count reaches the list size, e.g. with 3 items and
                // 2 already selected, selecting the third gives index 3.
                if (index==list.size()){
                    isSelectAll = true;
                    mSelectAll.setText("取消全选");
                }
            } else {
                listBean.setSelect(false);
                index--;
                // Deselecting any item always leaves the select-all state.
                isSelectAll = false;
                mSelectAll.setText("全选");
            }
            setBtnBackground(index);
            mTvSelectNum.setText(String.valueOf(index));
            adapter.notifyDataSetChanged();
        } else {
            //如果不是处于编辑状态
            //跳转到对应的消息详情
            Log.e(TAG, "onItemClick: we are we die");
            Intent intent = new Intent(getActivity(), MessageDetailsActivity.class);
            // Outside edit mode the tapped item itself is passed to the details screen under the
            // key "details".
            intent.putExtra("details", list.get(position));
            startActivity(intent);
        }
    }
}
