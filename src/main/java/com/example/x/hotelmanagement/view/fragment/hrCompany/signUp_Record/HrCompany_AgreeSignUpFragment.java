/*
 * Lists this HR company's sign-up records whose status is 1, ten per page, in a pull-to-refresh
 * ListView, and opens a details screen when a row is tapped. initView sets up the loading dialog,
 * the refresh layout and an adapter over the shared list, then requests page 1. Each request
 * builds a paginator/selector body from the stored user info, and onNext passes the result to
 * setWorkerSignUpManageListData. That method checks whether the layout is loading or refreshing to
 * decide between appending, replacing or stopping. The page field is shared by the refresh and
 * load-more listeners and the error rollback.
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

public class HrCompany_AgreeSignUpFragment extends BaseFragment {
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.list_notice)
    ListView listNotice;
    @BindView(R.id.tv_prompt)
    TextView tvPrompt;
    Unbinder unbinder;

    private LoadingDialog loadingDialog;
    /**
     * One-based number of the page last requested: refresh sets it back to 1, load-more adds 1,
     * and a failed load-more subtracts 1 again.
     */
    private int page = 1;
    /**
     * Parsed again from stored user info on every request, so it always reflects what is stored at
     * that moment.
     */
    private MeInfo.DataBean dataBean;
    private SharedUtils sharedUtils = BaseApplication.sharedUtils;

    //报名列表数据源
    private List<WorkerSignUpManageInfo.DataBean.ResultBean> list = new ArrayList<>();

    //报名列表适配器
    private HourlyWorkerSignUpManageAdapter adapter;
    @Override
    public View getContentViewId(LayoutInflater inflater,ViewGroup container) {
        return inflater.inflate(R.layout.fragment_hourlywork_signup, null);
    }

    //初始化下拉刷新控件
    private void initSmartRefreshLayout() {
        //关闭自动加载更多
        smartRefreshLayout.setEnableAutoLoadMore(false);
        //设置主题颜色
        smartRefreshLayout.setPrimaryColors(getResources().getColor(R.color.title_background));
        //开启加载更多的功能
        smartRefreshLayout.setEnableLoadMore(true);
        //加载完成后滚动内容
        smartRefreshLayout.setEnableScrollContentWhenLoaded(true);
        //刷新时禁止操作内容
        smartRefreshLayout.setDisableContentWhenRefresh(true);
        //上拉加载时内容跟随脚部偏移
        smartRefreshLayout.setEnableFooterTranslationContent(true);
        //开启越界拖动功能
        smartRefreshLayout.setEnableOverScrollDrag(true);
        smartRefreshLayout.setEnableFooterTranslationContent(true);
        //Material风格刷新头
        MaterialHeader refreshHeader = (MaterialHeader)smartRefreshLayout.getRefreshHeader();
        // The cast needs the layout's header to be a MaterialHeader; any other header type throws
        // ClassCastException here.
        refreshHeader.setColorSchemeColors(getResources().getColor(R.color.title_background));
        //设置下拉刷新监听器
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh always restarts from page 1; the old rows are cleared only when that
                // response arrives.
                page = 1;
                obtionHrCompanySignUpManage(page);
                // Clears the no-more-data state left by finishLoadMoreWithNoMoreData, so pulling
                // up works again after a refresh.
                smartRefreshLayout.setNoMoreData(false);

            }
        });
        //设置上拉加载更多监听器
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page number goes up before the request; if it fails, onError puts it back
                // because the layout is still loading.
                page = page + 1;
                obtionHrCompanySignUpManage(page);

            }
        });
    }

    @Override
    public void initView() {
        //初始化加载动画
        initLoadDialog();
        //初始化刷新控件
        initSmartRefreshLayout();

        //设置报名列表适配器
        adapter = new HourlyWorkerSignUpManageAdapter(getActivity(),list);
        // The adapter shares this exact list instance, so later changes to list followed by
        // notifyDataSetChanged are what update the rows.
        listNotice.setAdapter(adapter);

        //开启动画
        showProgress(true);
        //报名列表请求网络获取数据
        obtionHrCompanySignUpManage(page);
    }

    //初始化加载动画
    private void initLoadDialog() {
        // Not cancelable, so only showProgress(false), called in onNext or onError, closes it.
        loadingDialog = new LoadingDialog.Builder(getActivity())
                .setCancelable(false)
                .setShowMessage(false)
                .build();
    }
    public void showProgress(boolean show) {

        // Hiding checks isShowing first, so the showProgress(false) calls made by refresh and
        // load-more callbacks do nothing when no dialog is up.
        if (show)
            loadingDialog.show();
        else if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void initData() {
    }


    @Override
    public void onFinish() {

    }


    /**
     * The parameter hides the page field, so the callbacks below must write
     * HrCompany_AgreeSignUpFragment.this.page to change the shared counter.
     */
    private void obtionHrCompanySignUpManage(final int page) {

        // The company id used as hrId comes from the user info JSON stored under the key userInfo.
        String infoString = sharedUtils.getShared_info("userInfo",getActivity());
        dataBean = new Gson().fromJson(infoString, MeInfo.DataBean.class);

        Map<String,Object> map = new HashMap<>();
        Map<String,Object> paginatorMap = new HashMap<>();
        // For a second page the body becomes
        // {"paginator":{"page":2,"pageSize":10},"selector":{"hrId":<company id>,"status":1}}.
        paginatorMap.put("page",page);
        paginatorMap.put("pageSize",10);
        Map<String,Object> selectorMap = new HashMap<>();
        selectorMap.put("hrId",dataBean.getCompany().getId());
        selectorMap.put("status",1);
        map.put("paginator",paginatorMap);
        map.put("selector",selectorMap);

        RetrofitHelper.getInstance(getActivity()).getHrCompanySignUpManage(map).subscribe(new Subscriber<WorkerSignUpManageInfo>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                showProgress(false);
                // Only a failed load-more rolls back: with page 3 requested and failing, page
                // returns to 2, so the next pull asks for 3 again.
                if (smartRefreshLayout.isLoading()) {
                    HrCompany_AgreeSignUpFragment.this.page--;
                }
                // Both finish calls run because either a refresh or a load-more may be the request
                // that failed.
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadMore();
            }

            @Override
            public void onNext(WorkerSignUpManageInfo companySignUpManageInfo) {
                //关闭动画
                showProgress(false);
                //请求网络获取数据后设置适配器
                setWorkerSignUpManageListData(companySignUpManageInfo.getData().getResult());
            }
        });
    }


    /**
     * The branch depends on the layout's state, not on the page number: the first load (neither
     * loading nor refreshing) and a refresh both take the else path.
     */
    private void setWorkerSignUpManageListData(final List<WorkerSignUpManageInfo.DataBean.ResultBean> resultBeans) {
        //判断是否是刷新数据或者加载更多数据
        if (smartRefreshLayout.isLoading()) {
            //列表和新一页都有数据时比较最后一条

            if (list.size() != 0 && resultBeans.size() != 0) {
                //当前列表最后一条的id
                String pid = list.get(list.size() - 1).getNoticeId();
                //新获取一页的最后一条的id
                String id = resultBeans.get(resultBeans.size() - 1).getNoticeId();
                //判断最后两个id是否相同
                if (pid.equals(id)) {
                    //关闭上拉加载动画
                    smartRefreshLayout.finishLoadMore();
                    ToastUtils.showShort(getActivity(), "没有更多数据");
                    //标记没有更多数据
                    smartRefreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    //如果不相等就添加数据
                    list.addAll(resultBeans);
                    //通知适配器更新数据
                    adapter.notifyDataSetChanged();
                    //关闭上拉加载动画
                    smartRefreshLayout.finishLoadMore();
                }
            } else {
                //关闭上拉加载动画
                smartRefreshLayout.finishLoadMore();
                ToastUtils.showShort(getActivity(), "没有更多数据");
                //标记没有更多数据
                smartRefreshLayout.finishLoadMoreWithNoMoreData();
            }
        } else {
            //检查是否在刷新
            if (smartRefreshLayout.isRefreshing()) {
                //刷新时清空列表数据
                list.clear();
                //结束刷新动画
                smartRefreshLayout.finishRefresh();
            }
            //添加网络获取数据
            list.addAll(resultBeans);
            //通知适配器更新数据
            adapter.notifyDataSetChanged();
            // An empty result shows the prompt text in place of the list.
            if (list == null || list.size() == 0)
            {
                tvPrompt.setVisibility(View.VISIBLE);
                listNotice.setVisibility(View.GONE);
            }
            else
            {
                tvPrompt.setVisibility(View.GONE);
                listNotice.setVisibility(View.VISIBLE);
                // After a non-empty first load or refresh, load-more stays available for the
                // next page.
                smartRefreshLayout.setNoMoreData(false);
            }
            //点击事件
            listNotice.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    Intent intent = new Intent(getActivity(),HourlyWorkerSignUpDetailsActivity.class);
                    // The record goes into the intent as a Serializable extra.
                    intent.putExtra("details",list.get(position));
                    intent.putExtra("roleId","hr");
                    startActivity(intent);
                }
            });
        }
    }

}
