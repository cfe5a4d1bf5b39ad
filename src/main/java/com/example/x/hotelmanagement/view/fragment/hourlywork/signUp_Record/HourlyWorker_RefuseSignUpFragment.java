/*
 * Lists the signed-in hourly worker's sign-up records with status 2, loaded ten at a time, with
 * pull-to-refresh and pull-up load more. initView sets up the dialog, the refresh layout and the
 * adapter, then asks for page 1. obtionWorkerSignUpManage sends a paginator/selector request built
 * from the stored worker id. setWorkerSignUpManageListData either appends the next page or
 * replaces the rows, depending on whether the layout is loading more or refreshing. The page
 * counter, the list and the layout's refresh/load state are shared by the listeners, the network
 * callbacks and the adapter.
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
 * Implements the BaseFragment hooks getContentViewId, initView, initData and onFinish; the last
 * two have empty bodies.
 */
public class HourlyWorker_RefuseSignUpFragment extends BaseFragment {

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
     * Page number of the most recent request, starting at 1. It is set back to 1 on refresh,
     * raised before load more, and lowered after a failed load more.
     */
    private int page = 1;
    private SharedUtils sharedUtils = BaseApplication.sharedUtils;
    /**
     * This list object is shared with the adapter. It is changed only by clear and addAll, then
     * notifyDataSetChanged, so the adapter keeps seeing current rows.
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

        // The cast needs the layout's header to be a MaterialHeader, or it throws
        // ClassCastException.
        MaterialHeader refreshHeader = (MaterialHeader) smartRefreshLayout.getRefreshHeader();
        refreshHeader.setColorSchemeColors(getResources().getColor(R.color.title_background));

        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Going back to page 1 and clearing the no-more-data flag lets paging resume after
                // an earlier end of data.
                page = 1;
                obtionWorkerSignUpManage(page);
                smartRefreshLayout.setNoMoreData(false);
            }
        });

        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The counter is raised before the request; if it fails, onError lowers it, so
                // e.g. 4 becomes 5 and returns to 4, and the next pull asks for 5 again.
                page++;
                obtionWorkerSignUpManage(page);
            }
        });
    }

    @Override
    public void initView() {
        initLoadDialog();
        initSmartRefreshLayout();
        // The adapter is attached before any data arrives, so later responses only fill the shared
        // list.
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
            // Dismissing only when showing lets callbacks after a pull action call this even
            // though the dialog was never opened.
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
        // The stored "userInfo" JSON is parsed on every request to read the worker id.
        String userInfo = sharedUtils.getShared_info("userInfo", getActivity());
        dataBean = new Gson().fromJson(userInfo, MeInfo.DataBean.class);

        // The resulting body is
        // {"paginator":{"page":n,"pageSize":10},"selector":{"workerId":id,"status":2}}; status 2
        // picks the records listed here.
        Map<String, Object> map = new HashMap<>();
        Map<String, Object> paginatorMap = new HashMap<>();
        paginatorMap.put("page", page);
        paginatorMap.put("pageSize", 10);
        Map<String, Object> selectorMap = new HashMap<>();
        selectorMap.put("workerId", dataBean.getWorkerId());
        selectorMap.put("status", 2);
        map.put("paginator", paginatorMap);
        map.put("selector", selectorMap);

        RetrofitHelper.getInstance(getActivity()).getWorkerSignUpManage(map)
                .subscribe(new Subscriber<WorkerSignUpManageInfo>() {
                    @Override
                    public void onCompleted() {

                    }
                    @Override
                    public void onError(Throwable e) {
                        // After closing the dialog, only the indicator that is active is ended,
                        // and the page increment is undone only for a load more.
                        showProgress(false);
                        if (smartRefreshLayout.isLoading()) {
                            HourlyWorker_RefuseSignUpFragment.this.page--;
                            smartRefreshLayout.finishLoadMore();
                        }
                        if (smartRefreshLayout.isRefreshing()) {
                            smartRefreshLayout.finishRefresh();
                        }
                    }
                    @Override
                    public void onNext(WorkerSignUpManageInfo workerSignUpManageInfo) {
                        showProgress(false);
                        // The response's result list is passed on; onCompleted is empty.
                        setWorkerSignUpManageListData(workerSignUpManageInfo.getData().getResult());
                    }
                });
    }

    /**
     * 小时工我的报名的列表数据
     * @param resultBeanList
     */
    private void setWorkerSignUpManageListData(List<WorkerSignUpManageInfo.DataBean.ResultBean> resultBeanList) {
        // A running load more adds a further page; any other state is the first load or a refresh.
        if (smartRefreshLayout.isLoading()) {
            if (list.size() != 0 && resultBeanList.size() != 0) {
                // Paging ends when the last notice id held equals the last notice id received. If
                // the list ends with "B" and the new page ends with "B", nothing is appended and
                // no more data is shown.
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
                // If either list is empty during load more, paging also ends with the no-more-data
                // footer.
                smartRefreshLayout.finishLoadMore();
                ToastUtils.showShort(getActivity(), "没有更多数据");
                smartRefreshLayout.finishLoadMoreWithNoMoreData();
            }
        } else {
            // During a refresh the old rows are cleared before the new ones are added; on the
            // first load the list is still empty, so the new rows are simply appended.
            if (smartRefreshLayout.isRefreshing()) {
                list.clear();
                smartRefreshLayout.finishRefresh();
            }
            list.addAll(resultBeanList);
            adapter.notifyDataSetChanged();
            // An empty result hides the list and shows the prompt text in its place.
            if (list == null || list.size() == 0) {
                tvPrompt.setVisibility(View.VISIBLE);
                listNotice.setVisibility(View.GONE);
            } else {
                tvPrompt.setVisibility(View.GONE);
                listNotice.setVisibility(View.VISIBLE);
                smartRefreshLayout.setNoMoreData(false);
            }
            // The listener is replaced after each first load or refresh and looks up list at click
            // time, so position matches the current rows. The chosen row is sent as "details" with
            // roleId "hw".
            listNotice.setOnItemClickListener( new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    Intent intent = new Intent(getActivity(), HourlyWorkerSignUpDetailsActivity.class);
                    // ResultBean has to be Serializable to be put into the intent.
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
