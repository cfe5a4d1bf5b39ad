/*
 * Shows a paged list of the signed-in hourly worker's sign-up records with status 0, with
 * pull-to-refresh and pull-up load more. initView prepares the loading dialog and the refresh
 * layout, binds the adapter to the shared list, then requests page 1. Each request reads the
 * stored user info, builds a paginator/selector map and subscribes to getWorkerSignUpManage.
 * Results go to setWorkerSignUpManageListData, which appends to or replaces the list depending on
 * whether the layout is loading more or refreshing. The page counter, the list and the layout's
 * loading/refreshing state are shared by the listeners, callbacks and adapter, and must stay in
 * step.
 */
package com.example.x.hotelmanagement.view.fragment.hourlywork.signUp_Record;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.Unbinder;

import com.example.x.hotelmanagement.R;
import com.example.x.hotelmanagement.adapter.hw_adapter.HourlyWorkerSignUpManageAdapter;
import com.example.x.hotelmanagement.app.BaseApplication;
import com.example.x.hotelmanagement.base.BaseFragment;
import com.example.x.hotelmanagement.bean.MeInfo;
import com.example.x.hotelmanagement.bean.WorkerSignUpManageInfo;
import com.example.x.hotelmanagement.netutils.RetrofitHelper;
import com.example.x.hotelmanagement.utils.SharedUtils;
import com.example.x.hotelmanagement.utils.ToastUtils;
import com.example.x.hotelmanagement.view.activity.Hourlywork.HourlyWorkerSignUpDetailsActivity;
import com.example.x.hotelmanagement.weight.LoadingDialog;
import com.google.gson.Gson;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;

/**
 * Implements the BaseFragment hooks getContentViewId, initView, initData and onFinish; initData
 * and onFinish are left empty.
 */
public class HourlyWorker_AlreadySignUpFragment extends BaseFragment {

    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.list_notice)
    ListView listNotice;
    @BindView(R.id.tv_prompt)     //提示
    TextView tvPrompt;

    private HourlyWorkerSignUpManageAdapter adapter;

    Unbinder unbinder;

    private MeInfo.DataBean dataBean;
    private LoadingDialog loadingDialog;
    /**
     * One-based number of the last page requested: reset to 1 on refresh, raised before each load
     * more, and lowered again if that load fails, so a retry asks for the same page.
     */
    private int page = 1;
    private SharedUtils sharedUtils = BaseApplication.sharedUtils;
    /**
     * The adapter holds this same instance, so it is only changed in place with clear and addAll,
     * followed by notifyDataSetChanged; assigning a new list would leave the adapter showing stale
     * rows.
     */
    private List<WorkerSignUpManageInfo.DataBean.ResultBean> list = new ArrayList<>();

    @Override
    public View getContentViewId(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_hourlywork_signup, null);
    }

    private void initSmartRefreshLayout() {
        smartRefreshLayout.setEnableAutoLoadMore(false);//是否启用列表惯性滑动到底部时自动加载更多
        smartRefreshLayout.setPrimaryColors(getResources().getColor(R.color.title_background));//设置主题色
        smartRefreshLayout.setEnableLoadMore(true);//设置是否启用上拉加载更多
        smartRefreshLayout.setEnableScrollContentWhenLoaded(true);//是否在加载完成时滚动列表显示新的内容
        smartRefreshLayout.setDisableContentWhenRefresh(true);//是否在刷新的时候禁止列表的操作
        smartRefreshLayout.setEnableFooterTranslationContent(true);
        smartRefreshLayout.setEnableOverScrollDrag(true);//启用越界拖动
        smartRefreshLayout.setEnableFooterTranslationContent(true);//是否上拉Footer的时候向上平移列表或者Content

        // The cast throws ClassCastException if the layout's header is anything other than a
        // MaterialHeader.
        MaterialHeader refreshHeader = (MaterialHeader) smartRefreshLayout.getRefreshHeader();
        refreshHeader.setColorSchemeColors(getResources().getColor(R.color.title_background));

        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh starts again from page 1 and clears the no-more-data flag, so load
                // more works again after an earlier end of data.
                page = 1;
                obtionWorkerSignUpManage(page);
                smartRefreshLayout.setNoMoreData(false);
            }
        });

        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is raised before the call; onError lowers it if loading was in
                // progress, e.g. 2 becomes 3 and then falls back to 2.
                page++;
                obtionWorkerSignUpManage(page);
            }
        });
    }

    @Override
    public void initView() {
        initLoadDialog();
        initSmartRefreshLayout();
        // The adapter is bound before the first request, so the first response only has to fill
        // list and notify.
        adapter = new HourlyWorkerSignUpManageAdapter(getActivity(), list);
        listNotice.setAdapter(adapter);
        /** 加载数据 */
        showProgress(true);         //加载提示框
        obtionWorkerSignUpManage(page);
    }

    /**
     * 加载提示框
     */
    private void initLoadDialog() {
        loadingDialog = new LoadingDialog.Builder(getActivity()).setCancelable(false).setShowMessage(false).build();
    }

    public void showProgress(boolean isShow) {
        if (isShow) {
            loadingDialog.show();
        } else {
            // The isShowing check lets the callbacks call this after a refresh or load more, when
            // the dialog was never shown.
            if (loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        }
    }

    @Override
    public void initData() {

    }

    /**
     * 小时工我的报名查询
     * @param page
     */
    private void obtionWorkerSignUpManage(int page) {
        // The worker id comes from the JSON stored under "userInfo", which is parsed again on each
        // request.
        String userInfo = sharedUtils.getShared_info("userInfo", getActivity());
        dataBean = new Gson().fromJson(userInfo, MeInfo.DataBean.class);

        // The body sent is
        // {"paginator":{"page":n,"pageSize":10},"selector":{"workerId":id,"status":0}}; status 0
        // selects the records this fragment lists.
        Map<String, Object> map = new HashMap<>();
        Map<String, Object> paginatorMap = new HashMap<>();
        paginatorMap.put("page", page);
        paginatorMap.put("pageSize", 10);
        Map<String, Object> selectorMap = new HashMap<>();
        selectorMap.put("workerId", dataBean.getWorkerId());
        selectorMap.put("status", 0);
        map.put("paginator", paginatorMap);
        map.put("selector", selectorMap);

        RetrofitHelper.getInstance(getActivity()).getWorkerSignUpManage(map)
                .subscribe(new Subscriber<WorkerSignUpManageInfo>() {
                    @Override
                    public void onCompleted() {

                    }
                    @Override
                    public void onError(Throwable e) {
                        // On failure the dialog closes, a failed load more gives back its page
                        // increment, and both indicators are ended so the layout does not stay
                        // busy.
                        showProgress(false);
                        if (smartRefreshLayout.isLoading()) {
                            HourlyWorker_AlreadySignUpFragment.this.page--;
                        }
                        smartRefreshLayout.finishRefresh();
                        smartRefreshLayout.finishLoadMore();
                    }
                    @Override
                    public void onNext(WorkerSignUpManageInfo workerSignUpManageInfo) {
                        showProgress(false);
                        // Only the result list of the response is used; onCompleted does nothing.
                        setWorkerSignUpManageListData(workerSignUpManageInfo.getData().getResult());
                    }
                });
    }

    /**
     * 小时工我的报名的列表数据
     * @param resultBeanList
     */
    private void setWorkerSignUpManageListData(List<WorkerSignUpManageInfo.DataBean.ResultBean> resultBeanList) {
        // isLoading means a pull-up load more is running. Otherwise this is the first load or a
        // refresh.
        if (smartRefreshLayout.isLoading()) {
            if (list.size() != 0 && resultBeanList.size() != 0) {
                // End of data is found by comparing the notice id of the last row held with that
                // of the last row received. If list ends with id "A" and the new page also ends
                // with "A", the page counts as a repeat and nothing is appended.
                String pid = list.get(list.size() - 1).getNoticeId();
                String pid1 = resultBeanList.get(resultBeanList.size() - 1).getNoticeId();

                if (pid.equals(pid1)) {
                    smartRefreshLayout.finishLoadMore();
                    ToastUtils.showShort(getActivity(), "没有更多数据");
                    smartRefreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    list.addAll(resultBeanList);
                    adapter.notifyDataSetChanged();
                    smartRefreshLayout.finishLoadMore();
                }
            } else {
                // An empty page, or an empty list, during load more also ends paging.
                smartRefreshLayout.finishLoadMore();
                ToastUtils.showShort(getActivity(), "没有更多数据");
                smartRefreshLayout.finishLoadMoreWithNoMoreData();
            }
        } else {
            // A refresh drops the old rows before adding the new ones; on the first load neither
            // state is set, so rows are appended to the still-empty list.
            if (smartRefreshLayout.isRefreshing()) {
                list.clear();
                smartRefreshLayout.finishRefresh();
            }
            list.addAll(resultBeanList);
            adapter.notifyDataSetChanged();
            // With no rows, the prompt text replaces the list view.
            if (list == null || list.size() == 0) {
                tvPrompt.setVisibility(View.VISIBLE);
                listNotice.setVisibility(View.GONE);
            } else {
                tvPrompt.setVisibility(View.GONE);
                listNotice.setVisibility(View.VISIBLE);
                smartRefreshLayout.setNoMoreData(false);
            }
            // The listener is set again after each first load or refresh. It reads list when
            // clicked, so position matches the rows then shown.
            listNotice.setOnItemClickListener( new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    Intent intent = new Intent(getActivity(), HourlyWorkerSignUpDetailsActivity.class);
                    // ResultBean must implement Serializable to be put into the intent.
                    intent.putExtra("details", list.get(position));
                    intent.putExtra("roleId", "hw");
                    startActivity(intent);
                }
            });
        }
    }

    @Override
    public void onFinish() {

    }

}
