/*
 * Shows the message-center notice list and lets the user select and delete notices. initView binds
 * the adapter, parses the saved user profile and wires the listeners; initData then shows the
 * loading dialog and fetches page 1. Every later refresh, read event or delete fetches page 1
 * again and replaces the list wholesale. Selection state lives in three places that are kept in
 * step by hand: the select flag on each item, the selected count in index, and the isSelectAll
 * flag. An EventRemoveNotice event turns edit mode on or off; in edit mode, tapping an item
 * toggles its selection instead of opening its details.
 */
package com.example.x.hotelmanagement.view.fragment.hotel;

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
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;

public class HotelNoticeFragment extends BaseFragment implements View.OnClickListener, AdapterView.OnItemClickListener {

    private static final String TAG = "HotelNoticeFragment";

    @BindView(R.id.list_notice)
    ListView listNotice;
    /**
     * Registered in initView and unregistered in onFinish; it delivers EventBusUpdateMessage and
     * EventRemoveNotice to the subscriber methods below.
     */
    private EventBus eventBus;
    private SharedUtils sharedUtils = BaseApplication.sharedUtils;
    private MessageCenterListAdapter adapter;
    /**
     * Handed to the adapter at construction, then cleared and refilled in place, never reassigned.
     */
    private List<NoticeCenterInfo.DataBean.ListBean> list = new ArrayList<>();
    private int page = 1;
    private LoadingDialog loadingDialog;
    /**
     * Parsed from the stored profile in initView; getHotelNoticeList reads the user type, worker
     * id or company id from it, so it must be set before the first fetch.
     */
    private MeInfo.DataBean dataBean;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    /**
     * True while the bottom delete bar is shown; onItemClick uses it to choose between toggling
     * selection and opening details.
     */
    private boolean editorStatus = false;
    @BindView(R.id.select_all)
    TextView mSelectAll;
    @BindView(R.id.btn_delete)
    Button mBtnDelete;
    @BindView(R.id.tv_select_num)
    TextView mTvSelectNum;
    @BindView(R.id.ll_mycollection_bottom_dialog)
    LinearLayout mLlMycollectionBottomDialog;
    @BindView(R.id.rl_mycollection_bottom_dialog)
    RelativeLayout mRlMycollectionBottomDialog;
    private boolean isSelectAll = false;
    /**
     * Number of currently selected items; it drives the count label, the delete button state and
     * the count shown in the confirm message.
     */
    private int index = 0;
    /**
     * Filled with the pids of the removed items in the confirm handler, then sent to
     * deleteMessage.
     */
    private List<String> noticePidList = new ArrayList<>();
    public ActionPromptDialog dialog;

    @Override
    public View getContentViewId(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_hotel_notice, null);
    }

    @Override
    public void initView() {
        // The null guard makes this instance register only once, even if initView runs again.
        if (eventBus == null) {
            eventBus = EventBus.getDefault();
            eventBus.register(this);
        }

        adapter = new MessageCenterListAdapter(getActivity(), list);
        listNotice.setAdapter(adapter);

        initLoadDialog();
        // A ListView keeps only one item listener, so setOnItemClickListener(this) further down
        // replaces this one.
        listNotice.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getActivity(), MessageDetailsActivity.class);
                intent.putExtra("details", list.get(position));
                startActivity(intent);
            }
        });
        // The profile is stored as JSON under "userInfo"; it is parsed once here and reused for
        // every request.
        String userInfo = sharedUtils.getShared_info("userInfo", getActivity());
        Gson gson = new Gson();
        dataBean = gson.fromJson(userInfo, MeInfo.DataBean.class);

        initSmartRefreshLayout();
        mSelectAll.setOnClickListener(this);
        mRlMycollectionBottomDialog.setOnClickListener(this);
        mBtnDelete.setOnClickListener(this);

        // This is the listener that stays in effect: onItemClick handles both edit mode and browse
        // mode.
        listNotice.setOnItemClickListener(this);
    }

    private void initSmartRefreshLayout() {
        smartRefreshLayout.setDisableContentWhenRefresh(false);//刷新或者加载时内容不会有变化
        smartRefreshLayout.setEnableAutoLoadMore(false);
        // Load more is off because every fetch asks for page 1 with a large page size, so
        // pull-to-refresh is the only gesture.
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setEnableScrollContentWhenLoaded(true);
        smartRefreshLayout.setDisableContentWhenRefresh(false);

        // The cast assumes the layout's header is a MaterialHeader; any other header type throws
        // ClassCastException here.
        MaterialHeader header = (MaterialHeader) smartRefreshLayout.getRefreshHeader();
        header.setColorSchemeColors(getResources().getColor(R.color.title_background));

        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Clears any no-more-data footer state left from an earlier load.
                getHotelNoticeList(1);
                smartRefreshLayout.setNoMoreData(false);
            }
        });
    }

    @Override
    public void initData() {
        // The dialog is closed by showProgress(false) in the request's onNext or onError.
        showProgress(true);
        getHotelNoticeList(1);
    }

    @Override
    public void onFinish() {
        if (eventBus != null) {
            eventBus.unregister(this);
        }
    }

    //初始化加载框
    private void initLoadDialog() {
        loadingDialog = new LoadingDialog.Builder(getActivity())
                .setCancelable(false)
                .setShowMessage(false)
                .build();
    }

    /**
     * The dialog cannot be cancelled by the user; it is dismissed only if showing, so extra hide
     * calls do nothing.
     */
    public void showProgress(boolean isShow) {
        if (isShow) {
            loadingDialog.show();
        } else if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * The parameter page shadows the field; one request asks for up to 999 notices of type 3.
     */
    private void getHotelNoticeList(final int page) {
        Service_NoticeCenter noticeCenter = new Service_NoticeCenter();
        Service_NoticeCenter.Paginator paginator = new Service_NoticeCenter.Paginator();
        Service_NoticeCenter.T selector = new Service_NoticeCenter.T();
        paginator.setPage(page);
        paginator.setPageSize(999);

        // If the user type is neither "worker" nor "hr", the selector is sent without an id or
        // role.
        if (dataBean.getUserType().equals("worker")) {
            selector.setId(dataBean.getWorkerId().toString());
            selector.setRole("worker");
        }

        if (dataBean.getUserType().equals("hr")) {
            selector.setId(dataBean.getCompany().getId().toString());
            selector.setRole("hr");
        }

        selector.setType(3);
        noticeCenter.setPaginator(paginator);
        noticeCenter.setSelector(selector);
        RetrofitHelper.getInstance(getActivity())
                .queryMessageCenter(noticeCenter)
                .subscribe(new Subscriber<NoticeCenterInfo>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        showProgress(false);
                        // The refresh layout is null-checked before it is used in this callback.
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
                        // When the success flag is false, the current list and selection stay as
                        // they were and only the log line runs.
                        if (noticeCenterInfo.isSuccess()) {
                            // The list is replaced wholesale, so the selection count and
                            // select-all state are reset to match a fresh list with nothing
                            // counted.
                            list.clear();
                            list.addAll(noticeCenterInfo.getData().getList());
                            index = 0;
                            isSelectAll = false;
                            // This one null check also covers the count label and the delete
                            // button used inside it.
                            if (mSelectAll != null) {
                                mSelectAll.setText("全选");
                                mTvSelectNum.setText(String.valueOf(index));
                                setBtnBackground(index);
                            }
                            adapter.notifyDataSetChanged();

                            // The per-sender notice counts from the response are posted on the
                            // default EventBus for any other subscribers.
                            MessageCenterNumberInfo info1 = new MessageCenterNumberInfo();
                            info1.setCompanyNum(noticeCenterInfo.getData().getCompanyNum());
                            info1.setHrNum(noticeCenterInfo.getData().getHrNum());
                            info1.setSystemNum(noticeCenterInfo.getData().getSystemNum());
                            info1.setWorkerNum(noticeCenterInfo.getData().getWorkerNum());
                            EventBus.getDefault().post(info1);
                        }
                        Log.e(TAG, "onNext: " + noticeCenterInfo.isSuccess());
                    }
                });
    }

    //读取信息
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void finishView(EventBusUpdateMessage e) {
        // Reloads after a message is read, so the list reflects the change.
        if (e.isSuccess()) {
            getHotelNoticeList(1);
        }
    }

    //删除
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void removeNotice(EventRemoveNotice removeNotice) {
        Log.e(TAG, "removeNotice: " + removeNotice.isSuccess());
        Log.e(TAG, "removeNotice: " + removeNotice.getStatus());
        // Only success together with status 1 enters edit mode; any other combination leaves it,
        // without clearing the items' select flags or index.
        if (removeNotice.isSuccess() && removeNotice.getStatus() == 1) {
            mLlMycollectionBottomDialog.setVisibility(View.VISIBLE);
            editorStatus = true;
            adapter.setEditMode(1);
        } else {
            adapter.setEditMode(0);
            mLlMycollectionBottomDialog.setVisibility(View.GONE);
            editorStatus = false;
        }
    }

    @Override
    public void onClick(View v) {
        // Clicks on any other view, including the bottom relative layout, fall through with no
        // action.
        switch (v.getId()) {
            case R.id.btn_delete:
                deleteSelectedNotices();
                break;
            case R.id.select_all:
                selectAllMain();
                break;
        }
    }

    //全选
    private void selectAllMain() {
        // Toggles on isSelectAll: it sets every item's flag in adapter.getMyList() and sets index
        // to that list's size (for example, 5 items gives 5) or back to 0, then swaps the label
        // text to match.
        if (adapter != null) {
            if (!isSelectAll) {
                //将所有的item设置为选中状态
                for (int i = 0, j = adapter.getMyList().size(); i < j; i++) {
                    adapter.getMyList().get(i).setSelect(true);
                }
                index = adapter.getMyList().size();
                mBtnDelete.setEnabled(true);
                mSelectAll.setText("取消全选");
                isSelectAll = true;
            } else {
                //将所有的item设置为非选中状态
                for (int i = 0, j = adapter.getMyList().size(); i < j; i++) {
                    adapter.getMyList().get(i).setSelect(false);
                }
                index = 0;
                mBtnDelete.setEnabled(false);
                mSelectAll.setText("全选");
                isSelectAll = false;
            }
            adapter.notifyDataSetChanged();
            setBtnBackground(index);
            mTvSelectNum.setText(String.valueOf(index));
        }
    }

    /**
     * 设置按钮的状态
     */

    private void setBtnBackground(int size) {
        // Any non-zero count enables the button with the active style; zero disables it and greys
        // it out.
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

    private void deleteSelectedNotices() {
        // With nothing selected, it only makes sure the button is disabled and shows no dialog.
        if (index == 0) {
            mBtnDelete.setEnabled(false);
        } else {
            dialog = new ActionPromptDialog(getActivity()).Builder();
            dialog.setContent("删除后不可恢复，是否删除这" + index + "条消息？")
                    .setTitle("提示")
                    .setPromptClickListener(null, null, new ActionPromptDialog.OnPromptClickListener() {
                        @Override
                        public void onCancelClickListener() {
                            dialog.Dismiss();
                        }

                        @Override
                        public void onAgreeClickListener() {
                            //将选中item删除，重置index
                            noticePidList.clear();
                            // Walks from the last position down, so removing the item at i-1 never
                            // shifts an item not yet visited; for example, with 4 items and
                            // positions 1 and 3 selected, it visits 3 (removed), 2, 1 (removed),
                            // 0.
                            for (int i = adapter.getMyList().size(), j = 0; i > j; i--) {
                                NoticeCenterInfo.DataBean.ListBean item = adapter.getMyList().get(i - 1);
                                if (item.isSelect()) {
                                    noticePidList.add(item.getPid());
                                    adapter.getMyList().remove(item);
                                    index--;
                                }
                            }
                            // The count is reset to 0 after the loop whatever the decrements left.
                            index = 0;
                            mTvSelectNum.setText(String.valueOf(0));
                            setBtnBackground(index);
                            isSelectAll = false;
                            mSelectAll.setText("全选");
                            //全部删除之后隐藏底部操作栏
                            if (adapter.getMyList().size() == 0) {
                                mLlMycollectionBottomDialog.setVisibility(View.GONE);
                            }
                            adapter.notifyDataSetChanged();
                            dialog.Dismiss();
                            // Items are removed from the screen before the server call;
                            // deleteMessage then refetches page 1 on both outcomes, so the list
                            // ends up as the server returns it.
                            showProgress(true);
                            deleteMessage(noticePidList);
                        }
                    });
        }
    }

    private void deleteMessage(List<String> pidList) {
        // The request body is a map whose "list" key holds the pid strings.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("list", pidList);
        RetrofitHelper.getInstance(getActivity())
                .deleteMessage(map)
                .subscribe(new Subscriber<CurrencyBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        showProgress(false);
                        // Reloads on failure too, so items removed locally come back if the server
                        // still returns them.
                        getHotelNoticeList(1);
                    }

                    @Override
                    public void onNext(CurrencyBean currencyBean) {
                        // onNext does not hide the dialog itself; the refetch's callbacks call
                        // showProgress(false).
                        getHotelNoticeList(1);
                        ToastUtils.showShort(getActivity(), currencyBean.getMessage());
                    }
                });
    }

    //item的点击监听
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // In edit mode a tap flips the item's flag and moves index by one; when index reaches
        // list.size() (for example, all 3 of 3 items tapped) the state becomes select-all.
        if (editorStatus) {
            NoticeCenterInfo.DataBean.ListBean listBean = list.get(position);
            if (!listBean.isSelect()) {
                index = index + 1;
                listBean.setSelect(true);
                if (index == list.size()) {
                    isSelectAll = true;
                    mSelectAll.setText("取消全选");
                }
            } else {
                // Deselecting any item always drops the select-all state and restores the
                // select-all label.
                listBean.setSelect(false);
                index = index - 1;
                isSelectAll = false;
                mSelectAll.setText("全选");
            }
            setBtnBackground(index);
            mTvSelectNum.setText(String.valueOf(index));
            adapter.notifyDataSetChanged();
        } else {
            Log.e(TAG, "onItemClick: we are we die");
            // In browse mode the tapped notice is passed as the "details" extra, so ListBean must
            // be Serializable or Parcelable for putExtra to accept it.
            Intent intent = new Intent(getActivity(), MessageDetailsActivity.class);
            intent.putExtra("details", list.get(position));
            startActivity(intent);
        }
    }
}
