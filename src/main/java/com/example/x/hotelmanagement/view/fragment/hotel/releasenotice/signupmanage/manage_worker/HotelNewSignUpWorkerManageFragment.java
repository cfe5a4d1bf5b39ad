/*
 * Shows a paged list of sign-ups for the stored notice, requested with selector type 1 and status
 * 0, and lets the user select rows and send them as agreed or refused. obtionNewSignUpSituation
 * fetches one page, and setNoticeNewSignUpListData merges it into list according to whether a
 * refresh, a load-more or neither is running. The fields page, index and isSelectAll are shared
 * state: page follows the refresh layout, and index counts selected rows to drive the counter text
 * and button enabling. A handled batch is sent only after the confirmation dialog is agreed, and a
 * successful reply triggers a refresh that reloads page 1.
 */
package com.example.x.hotelmanagement.view.fragment.hotel.releasenotice.signupmanage.manage_worker;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.Unbinder;

import com.example.x.hotelmanagement.R;
import com.example.x.hotelmanagement.adapter.ht_adapter.HotelNewSignUpAdapter;
import com.example.x.hotelmanagement.app.BaseApplication;
import com.example.x.hotelmanagement.base.BaseFragment;
import com.example.x.hotelmanagement.bean.CurrencyBean;
import com.example.x.hotelmanagement.bean.HrPeopelNumBean;
import com.example.x.hotelmanagement.bean.MeInfo;
import com.example.x.hotelmanagement.bean.NoticeSignUpSituationInfo;
import com.example.x.hotelmanagement.bean.eventbus.EventBusExtra;
import com.example.x.hotelmanagement.netutils.RetrofitHelper;
import com.example.x.hotelmanagement.utils.SharedUtils;
import com.example.x.hotelmanagement.utils.ToastUtils;
import com.example.x.hotelmanagement.view.activity.AgreementActivity;
import com.example.x.hotelmanagement.view.activity.Hourlywork.HwPresentActivity;
import com.example.x.hotelmanagement.weight.ActionAddPartnerDialog;
import com.example.x.hotelmanagement.weight.LoadingDialog;
import com.google.gson.Gson;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;

public class HotelNewSignUpWorkerManageFragment extends BaseFragment implements View.OnClickListener,
        HotelNewSignUpAdapter.onSelectClickListener, HotelNewSignUpAdapter.onDetailsClickListener {

    private HotelNewSignUpAdapter adapter;
    private SharedUtils sharedUtils = BaseApplication.sharedUtils;
    private List<NoticeSignUpSituationInfo.DataBean.ResultBean> list = new ArrayList<>();
    /**
     * One-based page number sent with each list request: reset to 1 on refresh, raised before a
     * load-more, and lowered again when that load-more fails.
     */
    private int page = 1;

    Unbinder unbinder;

    @BindView(R.id.tv_prompt)
    TextView tvPrompt;
    @BindView(R.id.list_notice)
    ListView listNotice;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.text_select_number)
    TextView textSelectNumber;
    @BindView(R.id.btn_select_all)
    Button btnSelectAll;
    @BindView(R.id.btn_refuse)
    Button btnRefuse;
    @BindView(R.id.btn_agree)
    Button btnAgree;

    /**
     * Row selection clicks are honoured only while this is true.
     */
    private boolean editorStatus = true;
    /**
     * Chooses what the select-all button does next and keeps its label in step: true means the
     * next press clears every selection.
     */
    private boolean isSelectAll = false;
    /**
     * Number of rows currently selected; it sets the "已选择" counter and whether the refuse and
     * agree buttons are enabled.
     */
    private int index = 0;
    private LoadingDialog loadingDialog;

    @Override
    public View getContentViewId(LayoutInflater inflater, ViewGroup container) {
        // Inflated with a null parent, so the view is not attached here.
        return inflater.inflate(R.layout.fragment_hotel_newsignupmanager, null);
    }

    @Override
    public void initView() {
        // The loading dialog must be built before showProgress(true) runs below, or show() would
        // be called on null.
        initSmartRefreshLayout();
        initLoadDialog();
        adapter = new HotelNewSignUpAdapter(getActivity(), list,"hw");
        listNotice.setAdapter(adapter);
        showProgress(true);
        // First load: neither refreshing nor loading is active, so the result is appended straight
        // to the empty list.
        obtionNewSignUpSituation(page);
        btnSelectAll.setOnClickListener(this);
        adapter.setOnItemSelectClickListener(this);
        adapter.setOnItemDetailsClickListener(this);
        btnRefuse.setOnClickListener(this);
        btnAgree.setOnClickListener(this);
    }

    private void initSmartRefreshLayout() {
        // Load-more starts only from an explicit pull-up, never automatically at the end of the
        // list.
        smartRefreshLayout.setEnableAutoLoadMore(false);
        smartRefreshLayout.setPrimaryColors(getResources().getColor(R.color.title_background));
        smartRefreshLayout.setEnableLoadMore(true);
        smartRefreshLayout.setEnableScrollContentWhenLoaded(true);
        smartRefreshLayout.setDisableContentWhenRefresh(true);
        smartRefreshLayout.setEnableFooterTranslationContent(true);
        smartRefreshLayout.setEnableOverScrollDrag(true);
        smartRefreshLayout.setEnableFooterTranslationContent(true);
        // The cast expects the layout's header to be a MaterialHeader and throws
        // ClassCastException otherwise.
        MaterialHeader refreshHeader = (MaterialHeader) smartRefreshLayout.getRefreshHeader();
        refreshHeader.setColorSchemeColors(getResources().getColor(R.color.title_background));
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshLayout) {
                page = 1;
                obtionNewSignUpSituation(page);
                // Clears any earlier no-more-data finish so pull-up works again after the refresh.
                smartRefreshLayout.setNoMoreData(false);
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(final RefreshLayout refreshlayout) {
                page++;
                obtionNewSignUpSituation(page);
            }
        });
    }

    private void initLoadDialog(){
        loadingDialog = new LoadingDialog.Builder(getActivity())
                .setCancelable(false)
                .setShowMessage(false)
                .build();
    }

    public void showProgress(boolean isShow) {
        if (isShow) {
            loadingDialog.show();
        } else {
            if (loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void onFinish() {

    }

    /**
     * Ends a failed or refused list request: the dialog closes, the refresh or load-more ends and a
     * failed load-more takes its page back.
     */
    private void finishFailedLoad() {
        showProgress(false);
        // Only a load-more had advanced page, so only then is it taken back; for example, a failed
        // load of page 3 leaves page at 2, and the next pull-up asks for 3 again.
        if (smartRefreshLayout.isLoading()) {
            page--;
        }
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();
    }

    /**
     * 获取报名情况
     */
    private void obtionNewSignUpSituation(int page) {
        String userInfo = sharedUtils.getShared_info("userInfo", getActivity());
        MeInfo.DataBean dataBean = new Gson().fromJson(userInfo, MeInfo.DataBean.class);
        String noticeId = sharedUtils.getShared_info("noticeId", getActivity());
        // Request body shape: paginator holds page and a fixed pageSize of 10, and selector holds
        // noticeId, type 1 and status 0.
        Map<String, Object> map = new HashMap<>();
        Map<String, Object> paginatorMap = new HashMap<>();
        paginatorMap.put("page", page);
        paginatorMap.put("pageSize", 10);
        Map<String, Object> selectorMap = new HashMap<>();
        selectorMap.put("noticeId", noticeId);
        selectorMap.put("type", 1);
        selectorMap.put("status", 0);
        map.put("paginator", paginatorMap);
        map.put("selector", selectorMap);
        RetrofitHelper.getInstance(getActivity()).getNoticeSignUpSituation(map).subscribe(new Subscriber<NoticeSignUpSituationInfo>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                finishFailedLoad();
            }

            @Override
            public void onNext(final NoticeSignUpSituationInfo noticeSignUpSituationInfo) {
                if (noticeSignUpSituationInfo.isSuccess()) {
                    // The agreed, refused and untreated counts from extra are posted on the
                    // default EventBus before the page is merged.
                    EventBusExtra eventBusExtra = new EventBusExtra();
                    eventBusExtra.setAgreed(noticeSignUpSituationInfo.getExtra().getAgreed());
                    eventBusExtra.setRefused(noticeSignUpSituationInfo.getExtra().getRefused());
                    eventBusExtra.setUntreated(noticeSignUpSituationInfo.getExtra().getUntreated());
                    EventBus.getDefault().post(eventBusExtra);
                    setNoticeNewSignUpListData(noticeSignUpSituationInfo.getData().getResult());
                } else {
                    finishFailedLoad();
                }
            }
        });
    }

    private void setNoticeNewSignUpListData(List<NoticeSignUpSituationInfo.DataBean.ResultBean> dataBeanList) {
        showProgress(false);
        // Load-more branch: the page is appended only if its last pid differs from the last pid
        // already held.
        if (smartRefreshLayout.isLoading()) {
            if (list.size() != 0) {
                int size = list.size();
                NoticeSignUpSituationInfo.DataBean.ResultBean resultBean = list.get(size - 1);
                String pid = resultBean.getPid();
                int size1 = dataBeanList.size();
                // An empty page falls back to the current last row, so the pids match and it
                // counts as the end of the data; for example, a list ending in pid "a" plus an
                // empty page gives "a" equals "a".
                NoticeSignUpSituationInfo.DataBean.ResultBean resultBean1 = size1 == 0 ? resultBean : dataBeanList.get(size1 - 1);
                String pid1 = resultBean1.getPid();
                if (pid.equals(pid1)) {
                    smartRefreshLayout.finishLoadMore();
                    ToastUtils.showShort(getActivity(), "没有更多数据");
                    smartRefreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    list.addAll(dataBeanList);
                    adapter.notifyDataSetChanged();
                    smartRefreshLayout.finishLoadMore();
                }
            } else {
                smartRefreshLayout.finishLoadMore();
                ToastUtils.showShort(getActivity(), "没有更多数据");
                smartRefreshLayout.finishLoadMoreWithNoMoreData();
            }
        } else {
            // A refresh drops the old rows and resets every piece of selection state before page 1
            // is added, because the old selections refer to rows that are gone.
            if (smartRefreshLayout.isRefreshing()) {
                list.clear();
                index = 0;
                isSelectAll = false;
                btnSelectAll.setText("全选");
                setBtnBackground(index);
                textSelectNumber.setText("已选择 " + String.valueOf(index));
                smartRefreshLayout.finishRefresh();
            }
            list.addAll(dataBeanList);
            adapter.notifyDataSetChanged();
            // With no rows, the list is hidden, a prompt is shown, and load-more is closed until
            // the next refresh.
            if (list.size() == 0) {
                listNotice.setVisibility(View.GONE);
                tvPrompt.setVisibility(View.VISIBLE);
                tvPrompt.setText("您当前没有新报名的小时工");
                smartRefreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                listNotice.setVisibility(View.VISIBLE);
                tvPrompt.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Toggles selection on every row of the adapter's list: index becomes that list's size when
     * selecting all and 0 when clearing.
     */
    private void selectAllMain() {
        if (adapter != null) {
            if (!isSelectAll) {
                int j = adapter.getMyList().size();
                for (int i = 0; i < j; i++) {
                    NoticeSignUpSituationInfo.DataBean.ResultBean resultBean = adapter.getMyList().get(i);
                    resultBean.setSelect(true);
                }
                index = adapter.getMyList().size();
                btnRefuse.setEnabled(true);
                btnAgree.setEnabled(true);
                btnSelectAll.setText("取消全选");
                isSelectAll = true;
            } else {
                int j = adapter.getMyList().size();
                for (int i = 0; i < j; i++) {
                    NoticeSignUpSituationInfo.DataBean.ResultBean resultBean = adapter.getMyList().get(i);
                    resultBean.setSelect(false);
                }
                index = 0;
                btnRefuse.setEnabled(false);
                btnAgree.setEnabled(false);
                btnSelectAll.setText("全选");
                isSelectAll = false;
            }
            adapter.notifyDataSetChanged();
            setBtnBackground(index);
            textSelectNumber.setText("已选择 " + String.valueOf(index));
        }
    }

    /**
     * Enables both action buttons when size is non-zero and disables them at zero; it changes
     * enabled state, not the background.
     */
    private void setBtnBackground(int size) {
        if (size != 0) {
            btnRefuse.setEnabled(true);
            btnAgree.setEnabled(true);
        } else {
            btnRefuse.setEnabled(false);
            btnAgree.setEnabled(false);
        }
    }

    /**
     * Flips one row's selection and adjusts index by one; for example, with 3 rows and 2 selected,
     * tapping the third gives index 3, which equals list.size(), so the button switches to "取消全选".
     */
    @Override
    public void onItemSelectClickListener(int position) {
        if (editorStatus) {
            NoticeSignUpSituationInfo.DataBean.ResultBean resultBean = list.get(position);
            if (!resultBean.isSelect()) {
                index++;
                resultBean.setSelect(true);
                if (index == list.size()) {
                    isSelectAll = true;
                    btnSelectAll.setText("取消全选");
                }
            } else {
                resultBean.setSelect(false);
                index--;
                // Removing any one selection means not all rows are selected any more.
                isSelectAll = false;
                btnSelectAll.setText("全选");
            }
            setBtnBackground(index);
            textSelectNumber.setText("已选择 " + String.valueOf(index));
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Rebuilt on each handle request and read later by the dialog's agree callback.
     */
    private List<HrPeopelNumBean> noticePidList = new ArrayList<>();

    /**
     * status is 0 for agree and 1 for refuse, as passed from onClick; with nothing selected, no
     * request or dialog is made.
     */
    private void handleSelectedSignUps(final int status) {
        if (index == 0) {
            btnRefuse.setEnabled(false);
        } else {
            noticePidList.clear();
            int j = adapter.getMyList().size();
            // Walks from the last row to the first, so noticePidList holds the selected rows in
            // reverse list order.
            for (int i = j; i > 0; i--) {
                NoticeSignUpSituationInfo.DataBean.ResultBean resultBean = adapter.getMyList().get(i - 1);
                if (resultBean.isSelect()) {
                    HrPeopelNumBean peopelNumBean = new HrPeopelNumBean();
                    peopelNumBean.setEnrollId(resultBean.getPid());
                    peopelNumBean.setAllotWorkers(resultBean.getSelectNum());
                    noticePidList.add(peopelNumBean);
                }
            }
            for (HrPeopelNumBean bean : noticePidList) {
                Integer allotWorkers = bean.getAllotWorkers();
                // A missing or zero worker count is sent as 1.
                if (allotWorkers == null || allotWorkers == 0) {
                    bean.setAllotWorkers(1);
                }
            }

            // Nothing is sent unless the user presses agree in this dialog; cancel only closes it,
            // and the agreement link opens AgreementActivity with agreement type 5.
            final ActionAddPartnerDialog dialog = new ActionAddPartnerDialog(getActivity()).Builder();
            dialog.setTitle("提示")
                    .setContent("是否确认与所选的小时工进行合作绑定，如需确认则必须同意签订劳务协议")
                    .setAgreementName("劳务服务协议")
                    .setPromptClickListener(new ActionAddPartnerDialog.OnPromptClickListener() {
                        @Override
                        public void onCancelClickListener() {
                            dialog.Dismiss();
                        }

                        @Override
                        public void onAgreeClickListener() {
                            dialog.Dismiss();
                            showProgress(true);
                            handlerSignUpApply(noticePidList, status);
                        }

                        @Override
                        public void onSeeAgreentClickListener() {
                            Intent intent = new Intent(getActivity(), AgreementActivity.class);
                            intent.putExtra("agreement", 5);
                            startActivity(intent);
                        }
                    });
        }
    }

    /**
     * Sends the selected enrolments and the chosen status as the body fields param and status.
     */
    private void handlerSignUpApply(List<HrPeopelNumBean> noticePidList, int status) {
        Map<String, Object> map = new HashMap<>();
        map.put("param", noticePidList);
        map.put("status", status);
        RetrofitHelper.getInstance(getActivity()).handlerSignUpApply(map).subscribe(new Subscriber<CurrencyBean>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // On error only the dialog closes, and the selections stay as they were.
                showProgress(false);
            }

            @Override
            public void onNext(CurrencyBean currencyBean) {
                showProgress(false);
                // Selected rows are removed from the adapter's list whatever the reply says; going
                // from the end keeps a removal from shifting rows not yet visited.
                int j = adapter.getMyList().size();
                for (int i = j; i > 0; i--) {
                    NoticeSignUpSituationInfo.DataBean.ResultBean resultBean = adapter.getMyList().get(i - 1);
                    if (resultBean.isSelect()) {
                        adapter.getMyList().remove(resultBean);
                        index--;
                    }
                }
                // index is reset to 0 because every selected row has just been removed.
                index = 0;
                textSelectNumber.setText("已选择 " + String.valueOf(0));
                setBtnBackground(index);
                adapter.notifyDataSetChanged();
                ToastUtils.showShort(getActivity(), currencyBean.getMessage());
                // On success autoRefresh runs the refresh listener, which reloads page 1 and
                // resets selection state.
                if (currencyBean.isSuccess()) {
                    smartRefreshLayout.autoRefresh();
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // The refuse button sends status 1, the agree button status 0, and the select-all button
        // toggles selection without a request.
        switch (v.getId()) {
            case R.id.btn_refuse:
                handleSelectedSignUps(1);
                break;
            case R.id.btn_agree:
                handleSelectedSignUps(0);
                break;
            case R.id.btn_select_all:
                selectAllMain();
                break;
        }
    }

    @Override
    public void onItemDetailsClickListener(int position) {
        // Opens HwPresentActivity for the worker of the tapped row, read by position from list.
        Intent intent = new Intent(getActivity(), HwPresentActivity.class);
        intent.putExtra("workerId", list.get(position).getWorkerId());
        startActivity(intent);
    }
}
