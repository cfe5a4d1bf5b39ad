/*
 * Lists the HR company's worker sign-up records with status 0 in a paged pull-to-refresh ListView
 * and opens a details screen when a row is tapped. initView builds a non-cancelable loading
 * dialog, configures the refresh layout, binds the adapter to the shared list and requests page 1.
 * Each request rebuilds its body from the user info JSON stored in shared preferences and hands
 * the parsed rows to setWorkerSignUpManageListData, which appends or replaces rows depending on
 * whether the layout is loading more or refreshing. The page field is shared state: refresh resets
 * it to 1, load-more increments it, and a failed load-more steps it back.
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
 * hr端-已报名-碎片代码
 */

public class HrCompany_AlreadySignUpFragment extends BaseFragment {

    @BindView(R.id.list_notice)
    ListView listNotice;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.tv_prompt)
    TextView tvPrompt;
    Unbinder unbinder;

    /**
     * Page number of the most recent request, starting at 1; refresh sets it back to 1 and
     * load-more raises it by one before asking the server.
     */
    private int page = 1;
    private SharedUtils sharedUtils = BaseApplication.sharedUtils;
    private LoadingDialog loadingDialog;
    /**
     * Rows shown by the list; the adapter holds this same instance, so it is changed in place and
     * followed by notifyDataSetChanged rather than replaced, and the click handler indexes into
     * it.
     */
    private List<WorkerSignUpManageInfo.DataBean.ResultBean> list = new ArrayList<>();
    private HourlyWorkerSignUpManageAdapter adapter;
    /**
     * Re-parsed from the stored user info on every request, so a changed company id is picked up
     * by the next refresh.
     */
    private MeInfo.DataBean dataBean;

    @Override
    public View getContentViewId(LayoutInflater inflater, ViewGroup container) {
        // Both sign-up fragments inflate the same layout, which must contain list_notice,
        // smartRefreshLayout and tv_prompt for the bindings above.
        return inflater.inflate(R.layout.fragment_hourlywork_signup, null);
    }

    /**
     * Must run after views are bound, as it dereferences smartRefreshLayout; the header cast
     * assumes the layout declares a MaterialHeader, otherwise it throws ClassCastException.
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
                // Resets paging so that the next load-more after a refresh asks for page 2.
                page = 1;
                obtionHrCompanySignUpManage(page);
                // Clears any earlier end-of-list state so the footer can load again once the list
                // has been refreshed.
                smartRefreshLayout.setNoMoreData(false);//恢复没有更多数据的原始状态
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Incremented before the call and undone in onError on failure: page 3 becomes 4,
                // the call fails, page returns to 3, so the next pull retries page 4.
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
        // The dialog cannot be cancelled and is dismissed in onNext or onError.
        showProgress(true);
        // This first call runs while the layout is neither refreshing nor loading, so its result
        // takes the refresh branch and is appended to the still-empty list.
        obtionHrCompanySignUpManage(page);
    }

    private void initLoadDialog() {
        loadingDialog = new LoadingDialog.Builder(getActivity())
                .setCancelable(false)
                .setShowMessage(false)
                .build();
    }

    /**
     * Dismisses only when the dialog is showing, so the calls from onNext and onError do nothing
     * if it is already gone.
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
        // The body has the shape {paginator:{page, pageSize:10}, selector:{hrId, status}}, where
        // hrId is the company id from the stored user info.
        Map<String, Object> map = new HashMap<>();
        Map<String, Object> paginatorMap = new HashMap<>();
        paginatorMap.put("page", page);
        paginatorMap.put("pageSize", 10);
        Map<String, Object> selectorMap = new HashMap<>();
        selectorMap.put("hrId", dataBean.getCompany().getId());//企业id
        // Status 0 selects this fragment's records; the refuse fragment sends 2 with an otherwise
        // identical request.
        selectorMap.put("status", 0);//报名状态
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
                        // Only a failed load-more rolls back the page counter; a failed refresh
                        // leaves page at 1.
                        if (smartRefreshLayout.isLoading()) {
                            HrCompany_AlreadySignUpFragment.this.page--;
                        }
                        // Both finish calls run whichever gesture was active, so the header or
                        // footer stops spinning after any failure before the network error toast.
                        smartRefreshLayout.finishRefresh();
                        smartRefreshLayout.finishLoadMore();
                        ToastUtils.showShort(getActivity(), "网络错误");
                    }

                    @Override
                    public void onNext(WorkerSignUpManageInfo hrCompanySignUpManageInfo) {
                        showProgress(false);
                        // Only the result list is passed on; the rest of the response is not read
                        // here.
                        setWorkerSignUpManageListData(hrCompanySignUpManageInfo.getData().getResult());
                    }
                });
    }

    private void setWorkerSignUpManageListData(List<WorkerSignUpManageInfo.DataBean.ResultBean> resultBeanList) {
        // The refresh layout's state picks the branch: loading means append the next page,
        // otherwise the rows are a first page or a refresh.
        if (smartRefreshLayout.isLoading()) {//加载
            if (list.size() != 0 && resultBeanList.size() != 0) {
                String pid = list.get(list.size() - 1).getNoticeId();
                String pid1 = resultBeanList.get(resultBeanList.size() - 1).getNoticeId();
                // Matching last noticeId values mean the server returned a page ending on the row
                // already last in the list, which is taken as the end; a list ending on notice N
                // and a response ending on N appends nothing and marks no more data.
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
                // An empty current list or an empty response also ends paging.
                smartRefreshLayout.finishLoadMore();// 完成加载
                ToastUtils.showShort(getActivity(), "没有更多数据");
                smartRefreshLayout.finishLoadMoreWithNoMoreData();
            }
        } else {//刷新
            // Only a pull-to-refresh clears old rows; the first load arrives with the list still
            // empty, so nothing needs clearing.
            if (smartRefreshLayout.isRefreshing()) {
                list.clear();
                smartRefreshLayout.finishRefresh();
            }
            list.addAll(resultBeanList);
            adapter.notifyDataSetChanged();
            // An empty result shows the prompt text in place of the list.
            if (list == null || list.size() == 0) {
                tvPrompt.setVisibility(View.VISIBLE);
                listNotice.setVisibility(View.GONE);
            } else {
                tvPrompt.setVisibility(View.GONE);
                listNotice.setVisibility(View.VISIBLE);
                // After a non-empty first page, load-more is left available for later pages.
                smartRefreshLayout.setNoMoreData(false);
            }
            // Set again on every first load or refresh; it reads list at click time, so rows
            // appended by later load-more calls are covered too.
            listNotice.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    //点击查看详情跳转
                    Intent intent = new Intent(getActivity(), HourlyWorkerSignUpDetailsActivity.class);
                    // ResultBean must be Serializable so it can be placed in the Intent.
                    intent.putExtra("details", list.get(position));
                    // Passes the fixed role marker "hr" alongside the selected record.
                    intent.putExtra("roleId", "hr");
                    startActivity(intent);
                }
            });
        }
    }
}
