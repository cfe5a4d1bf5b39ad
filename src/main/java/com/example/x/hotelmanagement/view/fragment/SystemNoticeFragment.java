/*
 * Shows the signed-in user's system notices (selector type 4) in a pull-to-refresh list, opens a
 * details screen when a row is tapped, and offers a multi-select delete mode. Every load fetches
 * up to 999 items as page 1 and replaces the list contents, and a successful load also posts
 * per-category message counts on EventBus. Edit mode is switched on and off only by an
 * EventRemoveNotice event. While it is on, taps toggle selection and `index` counts the selected
 * rows. Deleting removes the selected rows locally, sends their pids to the server, then reloads
 * from the server whether that call succeeds or fails.
 */
package com.example.x.hotelmanagement.view.fragment;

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

public class SystemNoticeFragment extends BaseFragment implements View.OnClickListener, AdapterView.OnItemClickListener {
    private final static String TAG = "SystemNoticeFragment";
    @BindView(R.id.list_notice_system)
    ListView listNotice;
    /**
     * Rows shown by the adapter; reloads clear and refill this same instance, so the reference
     * held by the adapter stays valid.
     */
    private List<NoticeCenterInfo.DataBean.ListBean> list = new ArrayList<>();
    private MessageCenterListAdapter adapter;
    private int page = 1;
    private MeInfo.DataBean dataBean;
    /**
     * Holds the stored `userInfo` JSON that identifies the user role for every request.
     */
    private SharedUtils sharedUtils = BaseApplication.sharedUtils;
    private LoadingDialog loadingDialog;
    private EventBus eventBus;
    /**
     * When true, taps select rows instead of opening details. It is set by removeNotice and
     * cleared by removeNotice or onFinish.
     */
    private boolean editorStatus = false;
    /*
    * UI
    * */
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.tv_select_num)
    TextView mTvSelectNum;
    @BindView(R.id.select_all)
    TextView mSelectAll;
    @BindView(R.id.btn_delete)
    Button mBtnDelete;
    @BindView(R.id.rl_mycollection_bottom_dialog)
    RelativeLayout mRlMycollectionBottomDialog;
    public ActionPromptDialog dialog;
    @BindView(R.id.ll_mycollection_bottom_dialog)
    LinearLayout mLlMycollectionBottomDialog;
    /**
     * Drives the select-all button label and toggle; a full reload or deselecting any row clears
     * it.
     */
    private boolean isSelectAll = false;
    /**
     * Number of selected rows. It drives the counter text, the delete button style and the delete
     * prompt, and every path that changes selection must keep it matching the rows' select flags.
     */
    private int index = 0;
    /**
     * Pids sent to the server by the most recent confirmed delete; it is rebuilt on each confirm.
     */
    private List<String> noticePidList = new ArrayList<>();

    @Override
    public View getContentViewId(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_system_notice, null);
    }

    @Override
    public void initView() {
        // The null guard makes registration happen once per instance, paired with unregister in
        // onFinish.
        if (eventBus == null) {
            eventBus = EventBus.getDefault();
            eventBus.register(this);
        }
        adapter = new MessageCenterListAdapter(getActivity(), list);
        listNotice.setAdapter(adapter);
        initLoadDialog();
        mSelectAll.setOnClickListener(this);
        mBtnDelete.setOnClickListener(this);
        listNotice.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Selection taps are delegated to the fragment's own onItemClick so one code path
                // updates the counter and buttons.
                if (editorStatus) {
                    SystemNoticeFragment.this.onItemClick(adapterView, view, i, l);
                    return;
                }
                //这里跳转相应的活动，传递数据
                Intent intent = new Intent(getActivity(), MessageDetailsActivity.class);
                // The tapped row goes to the details screen as a Serializable extra.
                intent.putExtra("details", list.get(i));
                startActivity(intent);
            }
        });
        // The parsed user is needed by getSystemNoticeList, so it must be set before any load or
        // refresh runs.
        String userInfo = sharedUtils.getShared_info("userInfo", getActivity());
        dataBean = new Gson().fromJson(userInfo, MeInfo.DataBean.class);
        initSmartRefreshLayout();
    }

    /**
     * 加载动画
     */
    private void initLoadDialog() {

        loadingDialog = new LoadingDialog.Builder(getActivity())
                .setCancelable(false)
                .setShowMessage(false)
                .build();
    }

    /**
     * 显示菊花
     *
     * @param isShow 显示菊花
     */
    public void showProgress(boolean isShow) {
        if (isShow) {
            loadingDialog.show();
        } else {
            // Hiding checks isShowing first, so calling showProgress(false) when nothing is shown
            // does nothing.
            if (loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        }
    }

    /**
     * 配置SmartRefreshLayout
     */
    private void initSmartRefreshLayout() {
        smartRefreshLayout.setDisableContentWhenRefresh(false);
        smartRefreshLayout.setPrimaryColors(getResources().getColor(R.color.title_background));
        smartRefreshLayout.setEnableAutoLoadMore(false);
        smartRefreshLayout.setEnableLoadMore(false);    //禁用上拉加载更多
        smartRefreshLayout.setEnableScrollContentWhenLoaded(true);      //是否在加载完成时滚动列表显示新的内容
        smartRefreshLayout.setDisableContentWhenRefresh(false); //是否使内容在刷新时不可以点击或者滑动
        // The cast assumes the layout declares a MaterialHeader; any other header type throws
        // ClassCastException here.
        MaterialHeader refreshHeader = (MaterialHeader) smartRefreshLayout.getRefreshHeader();
        refreshHeader.setColorSchemeColors(getResources().getColor(R.color.title_background));
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A pull always reloads the first page and shows no loading dialog, only the
                // refresh spinner.
                getSystemNoticeList(1);
            }
        });
    }

    @Override
    public void initData() {
        // Only the initial load shows the blocking dialog; the request's callbacks dismiss it.
        showProgress(true);
        getSystemNoticeList(1);
    }

    @Override
    public void onFinish() {
        if (eventBus != null) {
            eventBus.unregister(this);
        }
        // Leaves edit mode so taps open details again if this instance is reused.
        editorStatus = false;
    }

    /**
     * 去获取网络请求的数据
     */
    private void getSystemNoticeList(int page) {
        Service_NoticeCenter noticeCenter = new Service_NoticeCenter();
        Service_NoticeCenter.Paginator paginator = new Service_NoticeCenter.Paginator();
        Service_NoticeCenter.T t = new Service_NoticeCenter.T();
        paginator.setPage(page);
        paginator.setPageSize(999);
        // Workers are identified by their worker id, while hr and hotel users use their company
        // id. For any other user type, id and role stay unset. A null user type throws
        // NullPointerException at equals.
        if (dataBean.getUserType().equals("worker")) {
            t.setId(dataBean.getWorkerId().toString());
            t.setRole("worker");
        }
        if (dataBean.getUserType().equals("hr")) {
            t.setId(dataBean.getCompany().getId().toString());
            t.setRole("hr");
        }
        if (dataBean.getUserType().equals("hotel")) {
            t.setId(dataBean.getCompany().getId().toString());
            t.setRole("hotel");
        }
        t.setType(4);
        noticeCenter.setPaginator(paginator);
        noticeCenter.setSelector(t);
        RetrofitHelper.getInstance(getActivity()).queryMessageCenter(noticeCenter).subscribe(new Subscriber<NoticeCenterInfo>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // On failure the current rows are kept; only the dialog and the refresh spinner
                // are stopped.
                showProgress(false);
                // The bound view is checked for null before use.
                if (smartRefreshLayout != null) {
                    if (smartRefreshLayout.isRefreshing()) {
                        smartRefreshLayout.finishRefresh();
                    }
                }
            }

            @Override
            public void onNext(NoticeCenterInfo noticeCenterInfo) {
                showProgress(false);
                if (smartRefreshLayout != null) {
                    if (smartRefreshLayout.isRefreshing()) {
                        smartRefreshLayout.finishRefresh();
                    }
                }
                // When isSuccess is false the list and selection state are left untouched.
                if (noticeCenterInfo.isSuccess()) {
                    list.clear();
                    list.addAll(noticeCenterInfo.getData().getList());
                    // New rows arrive unselected, so the count and select-all state restart at
                    // zero with the delete button greyed out.
                    index = 0;
                    isSelectAll = false;
                    // The counter and button are updated only when the bound select-all view is
                    // present.
                    if (mSelectAll != null) {
                        mSelectAll.setText("全选");
                        mTvSelectNum.setText(String.valueOf(index));
                        setBtnBackground(index);
                    }
                    adapter.notifyDataSetChanged();
                    //通过EventBus发布各类消息的数量
                    MessageCenterNumberInfo numberInfo = new MessageCenterNumberInfo();
                    numberInfo.setCompanyNum(noticeCenterInfo.getData().getCompanyNum());
                    numberInfo.setHrNum(noticeCenterInfo.getData().getHrNum());
                    numberInfo.setSystemNum(noticeCenterInfo.getData().getSystemNum());
                    numberInfo.setWorkerNum(noticeCenterInfo.getData().getWorkerNum());
                    // Posts the four category counts for any subscriber of
                    // MessageCenterNumberInfo.
                    EventBus.getDefault().post(numberInfo);
                }
            }
        });
    }

    /**
     * Reloads on the main thread whenever another part of the app posts a successful update
     * message.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void finishView(EventBusUpdateMessage e) {
        if (e.isSuccess()) {
            getSystemNoticeList(1);
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void removeNotice(EventRemoveNotice removeNotice) {
        Log.e(TAG, "removeNotice: " + removeNotice.isSuccess());
        Log.e(TAG, "removeNotice: " + removeNotice.getStatus());
        // Only a successful event with status 4 turns on edit mode: the bottom bar shows and the
        // adapter switches to mode 1. Any other event turns it off.
        if (removeNotice.isSuccess() && removeNotice.getStatus() == 4) {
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
        switch (v.getId()) {
            case R.id.select_all:
                selectAllMain();
                break;
            case R.id.btn_delete:
                deleteSelectedNotices();
                break;
            default:
                break;
        }
    }

    private void selectAllMain() {
        if (adapter != null) {
            if (!isSelectAll) {
                // Select-all marks every adapter row, so the count becomes the row count. For
                // example, 5 rows give index 5 and the label flips to cancel-select-all.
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
                // The toggled-off branch clears every flag and resets the count to zero.
                index = 0;
                mBtnDelete.setEnabled(false);
                mSelectAll.setText("全选");
                isSelectAll = false;
            }
            adapter.notifyDataSetChanged();
            // With zero rows the count is 0, so this call disables the button again even though it
            // was enabled just above.
            setBtnBackground(index);
            mTvSelectNum.setText(String.valueOf(index));
        }
    }

    /**
     * A non-zero count gives the clickable style and enables the button; zero greys it out and
     * disables it.
     */
    private void setBtnBackground(final int size) {
        if (size != 0) {
            //设置可以点击的按钮样式
            mBtnDelete.setBackgroundResource(R.drawable.button_shape);
            mBtnDelete.setEnabled(true);
            mBtnDelete.setTextColor(Color.WHITE);
        } else {
            //设置不可点击的按钮样式
            mBtnDelete.setBackgroundResource(R.drawable.button_noclickable_shape);
            mBtnDelete.setEnabled(false);
            mBtnDelete.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_b7b8bd));
        }
    }

    /**
     * 删除选中的消息
     */
    private void deleteSelectedNotices() {
        // With nothing selected, no dialog opens and the button is only disabled.
        if (index == 0) {
            mBtnDelete.setEnabled(false);
        } else {
            dialog = new ActionPromptDialog(getActivity()).Builder();
            // The prompt embeds the current count, so index must match the selected rows at this
            // point.
            dialog.setContent("删除后不可恢复，是否删除这" + index + "条消息？")
                    .setTitle("提示")
                    .setPromptClickListener(null, null, new ActionPromptDialog.OnPromptClickListener() {
                        @Override
                        public void onCancelClickListener() {
                            dialog.Dismiss();
                        }

                        @Override
                        public void onAgreeClickListener() {
                            noticePidList = new ArrayList<>();
                            // Walking from the end means removing a row never shifts rows still to
                            // be visited. For example, with 3 rows and rows 0 and 2 selected, i=3
                            // removes row 2, i=2 skips row 1 and i=1 removes row 0.
                            for (int i = adapter.getMyList().size(); i > 0; i--) {
                                NoticeCenterInfo.DataBean.ListBean listBean = adapter.getMyList().get(i - 1);
                                if (listBean.isSelect()) {
                                    noticePidList.add(listBean.getPid());
                                    adapter.getMyList().remove(listBean);
                                    index--;
                                }
                            }
                            // Resets the count to zero regardless of the decrements above, since
                            // every selected row has been removed.
                            index = 0;
                            //将消息数量改变
                            mTvSelectNum.setText(String.valueOf(0));
                            setBtnBackground(index);
                            // The bottom action bar is hidden once no rows remain.
                            if (adapter.getMyList().size() == 0) {
                                mLlMycollectionBottomDialog.setVisibility(View.GONE);
                            }
                            adapter.notifyDataSetChanged();
                            dialog.Dismiss();
                            //去向服务器同步消息中心数据并删除改变的消息数据
                            showProgress(true);
                            deleteMessage(noticePidList);
                        }
                    });
        }
    }

    /**
     * 删除列表中消息
     *
     * @param pidList 要删除的消息pid
     */
    private void deleteMessage(List<String> pidList) {
        Map<String, Object> map = new HashMap<>();
        // The server receives the pids under the key `list`.
        map.put("list", pidList);
        RetrofitHelper.getInstance(getActivity()).deleteMessage(map).subscribe(new Subscriber<CurrencyBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // A failed delete shows a network error and reloads, restoring any rows the server
                // did not delete.
                showProgress(false);
                ToastUtils.showShort(getActivity(), "网络错误");
                getSystemNoticeList(1);
            }

            @Override
            public void onNext(CurrencyBean currencyBean) {
                // The loading dialog shown before the delete is dismissed by this reload's
                // callbacks, not here.
                getSystemNoticeList(1);
                ToastUtils.showShort(getActivity(), currencyBean.getMessage());
            }
        });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // In edit mode a tap toggles that row's selection and adjusts the count by one. For
        // example, with 3 rows and 2 already selected, tapping the third makes index 3, which
        // equals the size, so select-all turns on.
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
                // Deselecting any row means not all rows are selected, so select-all is cleared at
                // once.
                listBean.setSelect(false);
                index--;
                isSelectAll = false;
                mSelectAll.setText("全选");
            }
            setBtnBackground(index);
            mTvSelectNum.setText(String.valueOf(index));
            adapter.notifyDataSetChanged();
        } else {
            Log.e(TAG, "onItemClick: we are we die");
            //这里跳转相应的活动，传递数据
            Intent intent = new Intent(getActivity(), MessageDetailsActivity.class);
            intent.putExtra("details", list.get(position));
            startActivity(intent);
        }
    }
}
