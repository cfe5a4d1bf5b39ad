/*
 * Lists the HR company's worker sign-up records with status 2 in a paged pull-to-refresh ListView,
 * with a details screen on row tap. initView sets up a non-cancelable loading dialog and the
 * refresh layout, attaches the adapter to the shared list and fetches page 1. Every fetch rebuilds
 * the request from the user info JSON in shared preferences and passes the returned rows to
 * setWorkerSignUpManageListData, which chooses append or replace from the layout's loading and
 * refreshing state. Refresh resets page to 1, load-more increments it and a failed load-more
 * decrements it; failures end the active gesture as unsuccessful without a toast.
 */
package com.example.x.hotelmanagement.view.fragment.hrCompany.signUp_Record;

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
 * hr端-拒绝报名-碎片代码
 */

public class HrCompany_RefuseSignUpFragment extends BaseFragment {

    @BindView(R.id.list_notice)
    ListView listNotice;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.tv_prompt)
    TextView tvPrompt;
    Unbinder unbinder;

    /**
     * Last requested page, 1-based; refresh resets it, load-more increments it before the request.
     */
    private int page = 1;
    private SharedUtils sharedUtils = BaseApplication.sharedUtils;
    private LoadingDialog loadingDialog;
    /**
     * Shared by reference with the adapter, so rows are added or cleared in place and
     * notifyDataSetChanged redraws them; click positions index into it.
     */
    private List<WorkerSignUpManageInfo.DataBean.ResultBean> list = new ArrayList<>();
    private HourlyWorkerSignUpManageAdapter adapter;
    /**
     * Rebuilt from the stored user info JSON at the start of each request.
     */
    private MeInfo.DataBean dataBean;

    @Override
    public View getContentViewId(LayoutInflater inflater, ViewGroup container) {
        // Same layout as the already-signed-up fragment; it must provide the three views bound
        // above.
        return inflater.inflate(R.layout.fragment_hourlywork_signup, null);
    }

    /**
     * Needs the bound views, so it is called from initView after binding; the header cast requires
     * a MaterialHeader in the layout or it throws ClassCastException.
     */
    private void initSmartRefreshLayout() {
        smartRefreshLayout.setEnableAutoLoadMore(false);//是否启用列表惯性滑动到底部时自动加载
        smartRefreshLayout.setPrimaryColors(getResources().getColor(R.color.title_background));
        smartRefreshLayout.setEnableLoadMore(true);//是否启用加载
        smartRefreshLayout.setEnableScrollContentWhenLoaded(true);//是否在全部加载结束之后Footer跟随内容
        smartRefreshLayout.setDisableContentWhenRefresh(true);//是否在刷新的时候禁止列表的操作
        smartRefreshLayout.setEnableFooterTranslationContent(true);//是否上拉Footer的时候向上平移列表或者Content
        smartRefreshLayout.setEnableOverScrollDrag(true);//是否启用越界拖动（仿苹果效果）
        smartRefreshLayout.setEnableFooterTranslationContent(true);
        MaterialHeader refreshHeader = (MaterialHeader) smartRefreshLayout.getRefreshHeader();
        refreshHeader.setColorSchemeColors(getResources().getColor(R.color.title_background));
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Back to the first page, so a following load-more requests page 2.
                page = 1;
                obtionHrCompanySignUpManage(page);
                // Lifts a previous no-more-data state so paging can resume after the refresh.
                smartRefreshLayout.setNoMoreData(false);//恢复没有更多数据的原始状态
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Raised before the call; onError lowers it again, so with page 2 a failed request
                // for 3 leaves page at 2 and the next pull asks for 3 again.
                page++;
                obtionHrCompanySignUpManage(page);
            }
        });
    }

    @Override
    public void initView() {
        initLoadDialog();
        initSmartRefreshLayout();
        adapter = new HourlyWorkerSignUpManageAdapter(getActivity(), list);
        listNotice.setAdapter(adapter);
        showProgress(true);
        // No gesture is active on this first call, so the response goes through the refresh branch
        // and fills the empty list.
        obtionHrCompanySignUpManage(page);
    }

    private void initLoadDialog() {
        loadingDialog = new LoadingDialog.Builder(getActivity())
                .setCancelable(false)
                .setShowMessage(false)
                .build();
    }

    /**
     * Dismiss is guarded by isShowing, so repeated hide calls from the callbacks have no effect.
     */
    public void showProgress(final boolean isShow) {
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

    //hr企业端获取打工者报名管理数据
    private void obtionHrCompanySignUpManage(int page) {
        String userInfo = sharedUtils.getShared_info("userInfo", getActivity());
        dataBean = new Gson().fromJson(userInfo, MeInfo.DataBean.class);
        // Request body: {paginator:{page, pageSize:10}, selector:{hrId, status}}; hrId comes from
        // the company in the stored user info.
        Map<String, Object> map = new HashMap<>();
        Map<String, Object> paginatorMap = new HashMap<>();
        paginatorMap.put("page", page);
        paginatorMap.put("pageSize", 10);
        Map<String, Object> selectorMap = new HashMap<>();
        selectorMap.put("hrId", dataBean.getCompany().getId());//企业id
        // Status 2 is what separates this list from the status 0 fragment's otherwise identical
        // request.
        selectorMap.put("status", 2);//报名状态
        map.put("paginator", paginatorMap);
        map.put("selector", selectorMap);
        RetrofitHelper.getInstance(getActivity())
                .getHrCompanySignUpManage(map)
                .subscribe(new Subscriber<WorkerSignUpManageInfo>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        showProgress(false);
                        // Each finish call is guarded by its own state check and passes false, so
                        // only the active gesture ends, marked as failed; a failed load-more also
                        // rolls the page back.
                        if (smartRefreshLayout.isLoading()) {
                            HrCompany_RefuseSignUpFragment.this.page--;
                            smartRefreshLayout.finishLoadMore(false);
                        }
                        if (smartRefreshLayout.isRefreshing()) {
                            smartRefreshLayout.finishRefresh(false);
                        }
                    }

                    @Override
                    public void onNext(WorkerSignUpManageInfo hrCompanySignUpManageInfo) {
                        showProgress(false);
                        // Only the result rows are used from the response.
                        setWorkerSignUpManageListData(hrCompanySignUpManageInfo.getData().getResult());
                    }
                });
    }

    private void setWorkerSignUpManageListData(List<WorkerSignUpManageInfo.DataBean.ResultBean> resultBeanList) {
        // Loading selects the append path; anything else is a first load or a pull-to-refresh.
        if (smartRefreshLayout.isLoading()) {//加载
            if (list.size() != 0 && resultBeanList.size() != 0) {
                String pid = list.get(list.size() - 1).getNoticeId();
                String pid1 = resultBeanList.get(resultBeanList.size() - 1).getNoticeId();
                // Equal last noticeIds mean the new page ends on the row already at the end of the
                // list, which counts as the end: a list ending on notice N plus a response ending
                // on N adds nothing and shows no more data.
                if (pid.equals(pid1)) {
                    smartRefreshLayout.finishLoadMore();// 完成加载
                    ToastUtils.showShort(getActivity(), "没有更多数据");
                    smartRefreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    list.addAll(resultBeanList);
                    adapter.notifyDataSetChanged();
                    smartRefreshLayout.finishLoadMore();// 完成加载
                }
            } else {
                // Reached when either the shown list or the new page is empty; both stop further
                // paging.
                smartRefreshLayout.finishLoadMore();// 完成加载
                ToastUtils.showShort(getActivity(), "没有更多数据");
                smartRefreshLayout.finishLoadMoreWithNoMoreData();
            }
        } else {//刷新
            // Old rows are dropped only during a pull-to-refresh; the first load starts from an
            // empty list.
            if (smartRefreshLayout.isRefreshing()) {
                list.clear();
                smartRefreshLayout.finishRefresh();
            }
            list.addAll(resultBeanList);
            adapter.notifyDataSetChanged();
            // With no rows the prompt replaces the list.
            if (list == null || list.size() == 0) {
                tvPrompt.setVisibility(View.VISIBLE);
                listNotice.setVisibility(View.GONE);
            } else {
                tvPrompt.setVisibility(View.GONE);
                listNotice.setVisibility(View.VISIBLE);
                // A non-empty first page keeps load-more available for the following pages.
                smartRefreshLayout.setNoMoreData(false);
            }
            // Re-registered on each first load or refresh; list is read when the row is tapped, so
            // rows added by later pages are included.
            listNotice.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    //点击查看详情跳转
                    Intent intent = new Intent(getActivity(), HourlyWorkerSignUpDetailsActivity.class);
                    // ResultBean implements Serializable, which the Intent extra requires.
                    intent.putExtra("details", list.get(position));
                    // Adds the fixed role marker "hr" next to the chosen record.
                    intent.putExtra("roleId", "hr");
                    startActivity(intent);
                }
            });
        }
    }
}
