/*
 * Shows all of the current worker's sign-up records, with no status filter, ten per page in a
 * pull-to-refresh list. initView creates the loading dialog, sets up the refresh layout, hands the
 * shared list to the adapter and asks for page 1. Every request sends paginator and selector maps
 * through RetrofitHelper. The subscriber dismisses the dialog and gives the rows to
 * setWorkerSignUpManageListData, which appends, replaces or ends paging depending on whether the
 * layout is loading or refreshing. The page counter is shared by both listeners and the error
 * handler, and it has to stay consistent with the rows shown.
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

public class HourlyWorker_AllSignUpFragment extends BaseFragment {
    @BindView(R.id.list_notice)
    ListView listNotice;
    @BindView(R.id.tv_prompt)
    TextView tvPrompt;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    Unbinder unbinder;

    /**
     * Last requested page, counted from 1: refresh sets it to 1, load-more adds one, and a
     * load-more that fails subtracts one again.
     */
    private int page = 1;
    private SharedUtils sharedUtils = BaseApplication.sharedUtils;
    private HourlyWorkerSignUpManageAdapter adapter;
    /**
     * The adapter is constructed over this list and told of each change, and click positions are
     * looked up in it.
     */
    private List<WorkerSignUpManageInfo.DataBean.ResultBean> list=new ArrayList<>();
    /**
     * Rebuilt from the stored userInfo JSON for each request, and only its worker id is used.
     */
    private MeInfo.DataBean dataBean;
    private LoadingDialog loadingDialog;
    private String recordRole;

    @Override
    public View getContentViewId(LayoutInflater inflater, ViewGroup container) {
        // No parent is passed, so the container does not resolve the root view's layout
        // parameters.
        return inflater.inflate(R.layout.fragment_hourlywork_signup, null);
    }

    //初始化SmartRefreshLayout
    private void initSmartRefreshLayout() {
        smartRefreshLayout.setEnableAutoLoadMore(false);//关闭自动加载功能
        smartRefreshLayout.setPrimaryColors(getResources().getColor(R.color.title_background));//设置加载动画的背景颜色
        smartRefreshLayout.setEnableLoadMore(true);//设置是否启用上拉加载功能
        smartRefreshLayout.setEnableScrollContentWhenLoaded(true);//是否在加载完成时滚动列表显示新的内容
        smartRefreshLayout.setDisableContentWhenRefresh(true);//是否在刷新的时候禁止列表的操作
        smartRefreshLayout.setEnableFooterTranslationContent(true);//是否上拉Footer的时候向上平移列表或者Content
        smartRefreshLayout.setEnableOverScrollDrag(true);//是否启用越界拖动（仿苹果效果）

        smartRefreshLayout.setEnableFooterTranslationContent(true);
        //设置 MaterialHeader 的颜色
        MaterialHeader refreshHeader = (MaterialHeader) smartRefreshLayout.getRefreshHeader();
        // The cast on the previous line throws ClassCastException unless the refresh header is a
        // MaterialHeader.
        refreshHeader.setColorSchemeColors(getResources().getColor(R.color.title_background));
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {//重新设置加载监听刷新
                // Refresh begins again from page 1, and the reply enters the refreshing branch,
                // which empties the list before adding rows.
                page = 1;
                obtionWorkerSignUpManage(page);
                // Undoes an earlier finishLoadMoreWithNoMoreData, so the footer accepts pull-ups
                // again after a reload.
                smartRefreshLayout.setNoMoreData(false);
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {//上拉加载监听
                // The page goes up before the call, and a failure makes onError take it back down:
                // if page 4 fails, page returns to 3 and the next pull requests 4 again.
                page += 1;                           //设置当前加载页+1
                obtionWorkerSignUpManage(page);
            }
        });
    }

    @Override
    public void initView() {
        initLoadDialog();//初始化loaddialog
        initSmartRefreshLayout();//初始化SmartRefreshLayout

        adapter = new HourlyWorkerSignUpManageAdapter(getActivity(), list);
        listNotice.setAdapter(adapter);
        // The dialog is not cancellable and closes only when the first request's onNext or onError
        // runs showProgress(false).
        showProgress(true);
        // The first reply arrives while the layout is neither loading nor refreshing, so it fills
        // the empty list through the else branch.
        obtionWorkerSignUpManage(page);
    }

    //初始化loaddialog
    private  void initLoadDialog(){
        loadingDialog = new LoadingDialog.Builder(getActivity())
                .setCancelable(false)
                .setShowMessage(false)
                .build();
    }

    public void showProgress(boolean isShow) {
        if (isShow) {
            //显示
            loadingDialog.show();
        }else {
            // Hiding is a no-op if the dialog is not showing, as on every reply after the first.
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
     *    获取此人的所有报名信息列表
     */
    private void obtionWorkerSignUpManage(int p) {
        String userInfo = sharedUtils.getShared_info("userInfo", getActivity());
        // The profile is read on each request, so the current stored worker id is always sent.
        dataBean = new Gson().fromJson(userInfo, MeInfo.DataBean.class);
        Map<String, Object> map = new HashMap<>();
        Map<String, Object> paginatorMap = new HashMap<>();
        paginatorMap.put("page", p);
        // Pages are fetched by number at 10 rows each, not by the count of rows already loaded.
        paginatorMap.put("pageSize", 10);
        Map<String, Object> selectorMap = new HashMap<>();
        // workerId is the only selector key, so records of every status are returned.
        selectorMap.put("workerId",dataBean.getWorkerId());
        map.put("paginator", paginatorMap);
        map.put("selector", selectorMap);
        RetrofitHelper.getInstance(getActivity()).getWorkerSignUpManage(map)
                .subscribe(new Subscriber<WorkerSignUpManageInfo>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        showProgress(false);
                        if (smartRefreshLayout.isLoading()) {
                            // Only a failed load-more rolls page back, so the same page is retried
                            // on the next pull.
                            page -= 1;
                            smartRefreshLayout.finishLoadMore();
                        }
                        // Called on every error, not only after a refresh, unlike the load-more
                        // branch, which checks first.
                        smartRefreshLayout.finishRefresh();
                    }

                    @Override
                    public void onNext(WorkerSignUpManageInfo hwSignUpManageInfo) {
                        showProgress(false);
                        setWorkerSignUpManageListData(hwSignUpManageInfo.getData().getResult());
                    }
                });
    }

    private void setWorkerSignUpManageListData(List<WorkerSignUpManageInfo.DataBean.ResultBean> resultBeanList) {
        if (smartRefreshLayout.isLoading()) {
            // Both sizes are checked so the last-item lookups below never run on an empty list.
            if(list.size()!=0 && resultBeanList.size()!=0) {
                String pid = list.get(list.size() - 1).getNoticeId();
                String pid1 = resultBeanList.get(resultBeanList.size() - 1).getNoticeId();
                // A page whose last notice id matches the list's last one is treated as a repeat,
                // e.g. a list ending in n20 and a page 3 ending in n20 ends paging.
                if(pid.equals(pid1)){
                    smartRefreshLayout.finishLoadMore();
                    ToastUtils.showShort(getActivity(),"没有更多数据");
                    smartRefreshLayout.finishLoadMoreWithNoMoreData();
                }else {
                    list.addAll(resultBeanList);//获取集合的数据
                    adapter.notifyDataSetChanged();
                    smartRefreshLayout.finishLoadMore();
                }
            }else {
                // Pulling up on an empty list, or getting an empty page, has nothing to extend, so
                // paging is closed.
                smartRefreshLayout.finishLoadMore();
                ToastUtils.showShort(getActivity(),"没有更多数据");
                // The footer stays closed until a refresh calls setNoMoreData(false), and page is
                // not lowered before then.
                smartRefreshLayout.finishLoadMoreWithNoMoreData();
            }

        } else {
            if (smartRefreshLayout.isRefreshing()) {
                // The old rows are cleared only when the refresh reply arrives, so they stay
                // visible while the request is running.
                list.clear();
                smartRefreshLayout.finishRefresh();
            }
            list.addAll(resultBeanList);
            adapter.notifyDataSetChanged();
            // The list is never null, and an empty list shows the prompt in place of the ListView.
            if (list == null || list.size() == 0) {//集合为空
                tvPrompt.setVisibility(View.VISIBLE);
                listNotice.setVisibility(View.GONE);
            } else {
                tvPrompt.setVisibility(View.GONE);
                listNotice.setVisibility(View.VISIBLE);
                // Reopens paging whenever the reloaded list has rows.
                smartRefreshLayout.setNoMoreData(false);
            }

            //条目点击事件，跳转到报名明细

            listNotice.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                        Intent intent = new Intent(getActivity(), HourlyWorkerSignUpDetailsActivity.class);
                        // The row is put into the extra as a whole, which requires ResultBean to
                        // be Serializable or Parcelable.
                        intent.putExtra("details", list.get(position));
                        intent.putExtra("roleId", "hw");
                        startActivity(intent);
                }
            });
        }
    }
}
