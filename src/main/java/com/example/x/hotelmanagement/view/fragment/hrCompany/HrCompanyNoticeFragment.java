/*
 * Shows the user's notice list in the message center and lets the user select notices and delete
 * them. initView sets up the EventBus registration, the list adapter, the refresh layout, the
 * loading dialog and the click listeners, and it reads the stored user record. initData then loads
 * page 1 behind a blocking progress dialog. Each successful load replaces the shared list, resets
 * the selection count and posts the four category counts on the default EventBus.
 * EventRemoveNotice events switch edit mode on and off. In edit mode a row tap toggles its
 * selection, and confirming delete sends the selected pids to the server and then fetches the list
 * again.
 */
package com.example.x.hotelmanagement.view.fragment.hrCompany;

import android.content.Intent;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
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
 * 人才公司消息中心 标签fragment
 */

public class HrCompanyNoticeFragment extends BaseFragment implements View.OnClickListener, AdapterView.OnItemClickListener {

    private static final String TAG = "HrCompanyNoticeFragment";

    /**
     * Application-wide preference helper. initView reads the "userInfo" entry through it.
     */
    private SharedUtils sharedUtils = BaseApplication.sharedUtils;
    private MessageCenterListAdapter adapter;
    private EventBus eventBus;

    @BindView(R.id.list_notice_hrCompany)
    AbsListView listNotice;

    @BindView(R.id.btn_delete)
    Button mBtnDelete;

    @BindView(R.id.ll_mycollection_bottom_dialog)
    LinearLayout mLlMycollectionBottomDialog;

    @BindView(R.id.rl_mycollection_bottom_dialog)
    RelativeLayout mRlMycollectionBottomDialog;

    @BindView(R.id.select_all)
    TextView mSelectAll;

    @BindView(R.id.tv_select_num)
    TextView mTvSelectNum;

    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    /**
     * 数据列表集合
     */
    private List<NoticeCenterInfo.DataBean.ListBean> list = new ArrayList<>();

    /**
     * Only the load-more listener changes this counter. Every fetch in this class passes its page
     * number explicitly.
     */
    private int page = 1;
    /**
     * editorStatue:控制编辑状态，默认是false
     */
    private boolean editorStatus = false;
    /**
     * isSelectAll:控制全部选择，默认是false
     */
    private boolean isSelectAll = false;

    public ActionPromptDialog dialog;

    /**
     * Number of rows currently selected. It sets the counter text, the delete button state and the
     * number in the delete confirmation. A successful load and a confirmed deletion both reset it
     * to 0.
     */
    private int index = 0;

    /**
     * Pids taken from the selected rows when a deletion is confirmed. The list is cleared at the
     * start of each confirmation.
     */
    private List<String> noticePidList = new ArrayList<>();

    /**
     * Logged-in user parsed from stored JSON. Its user type decides which id and role the list
     * request sends.
     */
    private MeInfo.DataBean dataBean;

    /**
     * Built in initLoadDialog without a cancel option or a message. showProgress dereferences it,
     * so showProgress must not run before initView.
     */
    private LoadingDialog loadingDialog;

    @Override
    public View getContentViewId(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_hrcompany_notice, null);
    }

    @Override
    public void initView() {
        // The null check means a later initView does not register this fragment again. onFinish
        // unregisters it.
        if (eventBus == null) {
            eventBus = EventBus.getDefault();
            eventBus.register(this);
        }
        // The adapter is built over `list`. Fetches refill that same list object and then notify
        // the adapter.
        adapter = new MessageCenterListAdapter(getActivity(), list);
        listNotice.setAdapter(adapter);
        String userInfo = sharedUtils.getShared_info("userInfo", getActivity());
        // Gson returns null for a null string, and getHrCompanyNoticeList dereferences dataBean. A
        // stored "userInfo" record is therefore a precondition for loading.
        dataBean = new Gson().fromJson(userInfo, MeInfo.DataBean.class);
        initSmartRefreshLayout();
        initLoadDialog();
        mSelectAll.setOnClickListener(this);
        mRlMycollectionBottomDialog.setOnClickListener(this);
        mBtnDelete.setOnClickListener(this);
        listNotice.setOnItemClickListener(this);
    }

    private void initSmartRefreshLayout() {
        // Load-more is turned off, so only pull-to-refresh updates the list. The later
        // setDisableContentWhenRefresh(true) call replaces this false, so the list takes no
        // touches while it refreshes.
        smartRefreshLayout.setDisableContentWhenRefresh(false);//是否在刷新的时候禁止列表的操作
        smartRefreshLayout.setEnableAutoLoadMore(false);//是否启用自动加载
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setEnableScrollContentWhenLoaded(true);//是否在加载完成时滚动列表显示新的内容
        smartRefreshLayout.setDisableContentWhenRefresh(true);//是否在刷新的时候禁止列表的操作
        smartRefreshLayout.setDisableContentWhenLoading(true);
        // The cast requires the layout to declare a MaterialHeader as the refresh header; any
        // other header type throws ClassCastException here.
        MaterialHeader header = (MaterialHeader) smartRefreshLayout.getRefreshHeader();
        header.setColorSchemeColors(getResources().getColor(R.color.title_background));
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A pull reloads from page 1. The fetch callbacks end the refresh animation.
                getHrCompanyNoticeList(1);
                smartRefreshLayout.setNoMoreData(false);//恢复上拉状态
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                page++;
            }
        });
    }

    private void initLoadDialog() {
        loadingDialog = new LoadingDialog.Builder(getActivity())
                .setCancelable(false)
                .setShowMessage(false)
                .build();
    }

    public void showProgress(boolean isShow) {
        if (isShow) {
            loadingDialog.show();
        } else {
            // Hiding checks isShowing first, so a call with false while no dialog is showing does
            // nothing.
            if (loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        }
    }

    @Override
    public void initData() {
        // The dialog cannot be cancelled, so only the fetch callbacks close it.
        showProgress(true);
        getHrCompanyNoticeList(1);
    }

    @Override
    public void onFinish() {
        if (eventBus != null) {
            // Stops event delivery to this finished fragment. editorStatus is also cleared so row
            // taps open details again.
            eventBus.unregister(this);
        }
        editorStatus = false;
    }

    /**
     * 获取 人才分公司消息中心 消息列表数据
     * @param page
     */
    private void getHrCompanyNoticeList(int page) {
        // The paginator asks for the given page with a page size of 999, so one page holds up to
        // 999 notices. The selector carries the user's id, role and type 2.
        Service_NoticeCenter serviceNoticeCenter = new Service_NoticeCenter();
        Service_NoticeCenter.Paginator paginator = new Service_NoticeCenter.Paginator();
        Service_NoticeCenter.T t = new Service_NoticeCenter.T();
        paginator.setPage(page);
        paginator.setPageSize(999);
        // A worker is queried by workerId and a hotel by its company id. Any other user type
        // leaves id and role unset on the selector.
        if (dataBean.getUserType().equals("worker")) {
            t.setId(dataBean.getWorkerId().toString());
            t.setRole("worker");
        }

        if (dataBean.getUserType().equals("hotel")) {
            t.setId(dataBean.getCompany().getId().toString());
            t.setRole("hotel");
        }
        t.setType(2);
        serviceNoticeCenter.setPaginator(paginator);
        serviceNoticeCenter.setSelector(t);
        RetrofitHelper.getInstance(getActivity())
                .queryMessageCenter(serviceNoticeCenter)
                .subscribe(new Subscriber<NoticeCenterInfo>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The null check guards the bound view. finishRefresh runs only when a
                        // pull is active, because the first load and the reload after a deletion
                        // start without the refresh animation.
                        if (smartRefreshLayout != null && smartRefreshLayout.isRefreshing()) {
                            smartRefreshLayout.finishRefresh();
                        }
                        showProgress(false);
                        Log.e(TAG, "onError: "+e.getMessage() );
                    }

                    @Override
                    public void onNext(NoticeCenterInfo noticeCenterInfo) {
                        showProgress(false);
                        if (smartRefreshLayout != null && smartRefreshLayout.isRefreshing()) {
                            smartRefreshLayout.finishRefresh();
                        }
                        // When isSuccess is false, the list and the selection stay unchanged; only
                        // the dialog and the refresh animation end.
                        if (noticeCenterInfo.isSuccess()) {
                            // The rows are about to be replaced, so the selection resets: counter
                            // 0, select-all label restored, delete button greyed. The view null
                            // check guards the bound views.
                            index = 0;
                            isSelectAll = false;
                            if (mSelectAll != null) {
                                mSelectAll.setText("全选");
                                mTvSelectNum.setText(String.valueOf(index));
                                setBtnBackground(index);
                            }
                            // Clearing and refilling keeps the list object the adapter was built
                            // with.
                            list.clear();
                            list.addAll(noticeCenterInfo.getData().getList());
                            adapter.notifyDataSetChanged();

                            // The four counts are copied into a separate event and posted. Any
                            // subscriber to MessageCenterNumberInfo on the default bus receives
                            // it.
                            MessageCenterNumberInfo messageCenterNumberInfo = new MessageCenterNumberInfo();
                            messageCenterNumberInfo.setCompanyNum(noticeCenterInfo.getData().getCompanyNum());
                            messageCenterNumberInfo.setHrNum(noticeCenterInfo.getData().getHrNum());
                            messageCenterNumberInfo.setSystemNum(noticeCenterInfo.getData().getSystemNum());
                            messageCenterNumberInfo.setWorkerNum(noticeCenterInfo.getData().getWorkerNum());

                            EventBus.getDefault().post(messageCenterNumberInfo);
                        }
                    }
                });
    }

    /**
     * Runs on the main thread. Reloads page 1 only when the event reports success and ignores
     * failed updates.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void finishView(EventBusUpdateMessage event) {
        if (event.isSuccess()) {
            getHrCompanyNoticeList(1);
        }
    }

    //管理编辑和完成状态
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void removeNotice(EventRemoveNotice removeNotice) {

        Log.e(TAG, "removeNotice: "+removeNotice.isSuccess() );
        Log.e(TAG, "removeNotice: "+removeNotice.getStatus() );

        // Only a successful event with status 2 enters edit mode and shows the bottom bar. Any
        // other event leaves edit mode and hides the bar.
        if (removeNotice.isSuccess() && removeNotice.getStatus() == 2) {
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
        // The bottom-bar RelativeLayout also has this listener but falls to default, so its taps
        // are taken and nothing happens.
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
     * Toggles between selecting and clearing every row the adapter holds. For example, with 5 rows
     * select-all makes index 5, so the counter shows 5 and the delete prompt names 5 messages. The
     * next call sets index back to 0.
     */
    private void selectAllMain() {
        if (adapter != null) {
            if (!isSelectAll) {
                for (int i = 0, j = adapter.getMyList().size(); i < j; i++) {
                    adapter.getMyList().get(i).setSelect(true);
                }
                index = adapter.getMyList().size();
                mBtnDelete.setEnabled(true);
                mSelectAll.setText("取消全选");
                isSelectAll = true;
            } else {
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
     * 设置删除按钮的颜色及是否可点击
     */
    private void setBtnBackground(int size) {
        // Any non-zero count gives the active background, an enabled button and white text. A
        // count of 0 gives the inactive background, a disabled button and grey text.
        if (size != 0) {
            mBtnDelete.setBackgroundResource(R.drawable.button_shape);
            mBtnDelete.setEnabled(true);
            mBtnDelete.setTextColor(Color.WHITE);
        } else {
            mBtnDelete.setBackgroundResource(R.drawable.button_noclickable_shape);
            mBtnDelete.setEnabled(false);
            mBtnDelete.setTextColor(ContextCompat.getColor(getActivity(),
                    R.color.color_b7b8bd));
        }
    }

    private void deleteSelectedNotices() {
        // With nothing selected, a tap only disables the button and no dialog opens.
        if (index == 0) {
            mBtnDelete.setEnabled(false);
        } else {
            // The dialog is kept in a field so its listener callbacks can dismiss it.
            dialog = new ActionPromptDialog(getActivity())
                    .Builder();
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
                            // The loop runs from the last row to the first, so a removal never
                            // shifts a position still to be visited. Example with rows 0 to 3 and
                            // rows 1 and 3 selected: row 3 is removed at i=4 and row 1 at i=2,
                            // while row 0 keeps its index.
                            for (int i = adapter.getMyList().size(); i > 0; i--) {
                                NoticeCenterInfo.DataBean.ListBean listBean = adapter.getMyList().get(i - 1);
                                if (listBean.isSelect()) {
                                    noticePidList.add(listBean.getPid());
                                    adapter.getMyList().remove(listBean);
                                    index--;
                                }
                            }

                            // The selection UI returns to its empty state: counter 0, delete
                            // button disabled, select-all label restored.
                            index = 0;
                            mTvSelectNum.setText(String.valueOf(0));
                            setBtnBackground(index);
                            isSelectAll = false;
                            mSelectAll.setText("全选");
                            // The bottom bar hides only when no rows remain. editorStatus keeps
                            // its value.
                            if (adapter.getMyList().size() == 0) {
                                mLlMycollectionBottomDialog.setVisibility(View.GONE);
                            }
                            adapter.notifyDataSetChanged();
                            dialog.Dismiss();

                            // The rows are already gone from the screen before the server call.
                            // Success or an error reloads the list from the server.
                            showProgress(true);
                            deleteMessage(noticePidList);
                        }
                    });
        }
    }

    /**
     * Sends the pids under the key "list". The map holds the noticePidList object passed in, and
     * the next confirmation clears that same list.
     */
    private void deleteMessage(List<String> pidList) {
        Map<String, Object> par = new HashMap<>();
        par.put("list", pidList);
        RetrofitHelper.getInstance(getActivity())
                .deleteMessage(par)
                .subscribe(new Subscriber<CurrencyBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // On this path the dialog is hidden here. On success the reload's
                        // callbacks hide it.
                        showProgress(false);
                        getHrCompanyNoticeList(1);
                    }

                    @Override
                    public void onNext(CurrencyBean currencyBean) {
                        getHrCompanyNoticeList(1);
                        // The toast shows whatever message text the server returned.
                        ToastUtils.showShort(getActivity(), currencyBean.getMessage());
                    }
                });
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // Example with 4 rows: if 3 are selected, tapping an unselected row makes index 4, which
        // equals list.size(), so the label switches to cancel-all. Tapping a selected row always
        // clears the all-selected state.
        if (editorStatus) {
            NoticeCenterInfo.DataBean.ListBean listBean = list.get(position);
            if (!listBean.isSelect()) {
                index++;
                listBean.setSelect(true);
                if (index == list.size()) {
                    isSelectAll = true;
                    mSelectAll.setText("取消全选");
                }
            } else {
                listBean.setSelect(false);
                index--;
                isSelectAll = false;
                mSelectAll.setText("全选");
            }
            setBtnBackground(index);
            mTvSelectNum.setText(String.valueOf(index));
            adapter.notifyDataSetChanged();
        } else { // 编辑状态无法跳转
            Log.e(TAG, "onItemClick: we are we die");
            Intent intent = new Intent(getActivity(), MessageDetailsActivity.class);
            // Passes the whole row bean as the "details" extra, so ListBean must be Serializable
            // or Parcelable for this putExtra call to compile.
            intent.putExtra("details", list.get(position));
            startActivity(intent);
        }
    }
}
