/*
 * Shows the signed-in worker's supplementary sign-in tasks as a paged list with pull-to-refresh
 * and pull-up load-more, and opens a detail screen for a tapped row. initView binds the views,
 * attaches the adapter to the shared supplementList, reads the worker from stored user info and
 * fetches page 1. The refresh listener resets page to 1 and the load-more listener advances it,
 * and both then call the same fetch method. Every successful response goes through
 * setSupplementListData, which uses the refresh layout's current state to replace, append or stop
 * paging, and then toggles the empty-state text. The page field and supplementList are shared by
 * all of these paths.
 */
package com.example.x.hotelmanagement.view.activity.Hourlywork;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.x.hotelmanagement.R;
import com.example.x.hotelmanagement.adapter.ht_adapter.SupplementListAdapter;
import com.example.x.hotelmanagement.app.BaseApplication;
import com.example.x.hotelmanagement.base.BaseActivity;
import com.example.x.hotelmanagement.bean.MeInfo;
import com.example.x.hotelmanagement.bean.WorkerSupplementInfo;
import com.example.x.hotelmanagement.bean.service_bean.Service_WaitHandlerAffair;
import com.example.x.hotelmanagement.netutils.RetrofitHelper;
import com.example.x.hotelmanagement.utils.SharedUtils;
import com.example.x.hotelmanagement.utils.ToastUtils;
import com.example.x.hotelmanagement.weight.LoadingDialog;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;

public class SupplementActivity extends BaseActivity {


    private static final String TAG = "SupplementActivity";
    @BindView(R.id.text_title)
    TextView textTitle;
    @BindView(R.id.button_backward)
    ImageView buttonBackward;
    @BindView(R.id.title_more)
    ImageView titleMore;
    @BindView(R.id.list_supplement)
    ListView listSupplement;
    @BindView(R.id.tv_noSupplement)
    TextView tvNoSupplement;
    @BindView(R.id.smartRefreshLayout)
    public SmartRefreshLayout smartRefreshLayout;
    /**
     * Wraps supplementList itself, so each change to that list must be followed by
     * notifyDataSetChanged before the rows update.
     */
    private SupplementListAdapter adapter;
    private LoadingDialog loadingDialog;
    private SharedUtils sharedUtils = BaseApplication.sharedUtils;
    /**
     * Parsed from the stored "userInfo" JSON in initView; its worker id is the selector of every
     * request, so it must be set before the first fetch.
     */
    private MeInfo.DataBean dataBean;
    /**
     * One-based number of the page last requested; with a page size of 10, page 2 asks for items
     * 11 to 20.
     */
    private int page = 1;
    /**
     * The single backing list for the rows: a refresh clears it, and a load-more appends to it.
     * Tapped positions index straight into it.
     */
    private List<WorkerSupplementInfo.DataBean.ListBean> supplementList = new ArrayList<>();

    @Override
    public int getContentViewId() {
        return R.layout.activity_supplement;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        setTitle();
        // The adapter must exist before any response arrives, because setSupplementListData calls
        // notifyDataSetChanged on it.
        inventData();
        String userInfo = sharedUtils.getShared_info("userInfo", this);
        dataBean = new Gson().fromJson(userInfo, MeInfo.DataBean.class);
        // The dialog opened here is closed again in both onNext and onError.
        showProgress(true);
        ObtionWorkerSupplementList(page);
        // Nothing here starts the layout's own refresh or load, so the first response takes the
        // non-loading branch of setSupplementListData and fills the list directly.
        initSmartRefreshLayout();
    }

    private void setTitle() {
        textTitle.setText("补签");
        buttonBackward.setVisibility(View.VISIBLE);
        buttonBackward.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void inventData() {
        adapter = new SupplementListAdapter(SupplementActivity.this, supplementList);
        listSupplement.setAdapter(adapter);
        listSupplement.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(SupplementActivity.this, SupplementDetailsActivity.class);
                // Sends the row at the tapped position under the "details" key, which is the key
                // SupplementDetailsActivity reads back in its initView.
                intent.putExtra("details", supplementList.get(position));
                startActivity(intent);
            }
        });

    }

    @Override
    public void initData() {

    }

    @Override
    public void onFinish() {

    }

    @Override
    public void verifyVersionCode() {

    }

    @Override
    public void initLoadDialog() {
        // showProgress dereferences this dialog, so this method must have run before showProgress
        // is first called.
        loadingDialog = new LoadingDialog.Builder(this)
                .setCancelable(true)
                .setShowMessage(false)
                .build();
    }

    /**
     * The hide path checks isShowing first, so dismiss is skipped when the dialog is already
     * closed.
     */
    public void showProgress(boolean isShow) {
        if (isShow) {
            loadingDialog.show();
        } else {
            if (loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        }
    }

    //补签列表
    private void ObtionWorkerSupplementList(int page) {
        // Builds the request from a fixed page size of 10, the given page number and the worker id
        // as selector; for example, page 3 covers items 21 to 30.
        Service_WaitHandlerAffair affair = new Service_WaitHandlerAffair();
        Service_WaitHandlerAffair.Paginator paginator = new Service_WaitHandlerAffair.Paginator();
        Service_WaitHandlerAffair.T t = new Service_WaitHandlerAffair.T();
        paginator.setPageSize(10);
        paginator.setPage(page);
        t.setId(dataBean.getWorkerId().toString());
        affair.setSelector(t);
        affair.setPaginator(paginator);
        RetrofitHelper.getInstance(this).queryWorkerSupplement(affair)
                .subscribe(new Subscriber<WorkerSupplementInfo>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Closes the dialog and ends whichever gesture is active. A refresh ends
                        // with a network-error toast, while a failed load-more shows the
                        // no-more-data toast and marks the footer as having no more data.
                        showProgress(false);
                        if (smartRefreshLayout != null && smartRefreshLayout.isRefreshing()) {
                            smartRefreshLayout.finishRefresh();
                            ToastUtils.showShort(SupplementActivity.this, "网络错误");
                        }
                        if (smartRefreshLayout != null && smartRefreshLayout.isLoading()) {
                            smartRefreshLayout.finishLoadMore();
                            ToastUtils.showShort(SupplementActivity.this, "没有更多数据");
                            smartRefreshLayout.finishLoadMoreWithNoMoreData();
                        }
                        Log.e(TAG, "onError: " + e.getMessage());
                    }

                    @Override
                    public void onNext(WorkerSupplementInfo workerSupplementInfo) {
                        // Only the list part of the response is passed on; the success flag is
                        // logged but is not checked.
                        showProgress(false);
                        Log.e(TAG, "onNext: " + workerSupplementInfo.isSuccess());
                        setSupplementListData(workerSupplementInfo.getData().getList());
                    }
                });
    }

    private void setSupplementListData(List<WorkerSupplementInfo.DataBean.ListBean> list) {
        // The append path applies only while the footer is loading and there are already rows to
        // compare against; otherwise the else branch handles the response.
        if (smartRefreshLayout != null && smartRefreshLayout.isLoading() && supplementList.size() != 0) {
            int size = supplementList.size();
            WorkerSupplementInfo.DataBean.ListBean listBean = supplementList.get(size - 1);
            String taskWorkerId = listBean.getTaskWorkerId();
            int size1 = list.size();
            // an empty page or a repeated last item means there is nothing more to load
            String taskWorkerId1 = size1 == 0 ? null : list.get(size1 - 1).getTaskWorkerId();
            // Example: the shown rows end with taskWorkerId "T10", and the next page also ends
            // with "T10". Nothing is appended, and the footer is told there is no more data.
            if (size1 == 0 || taskWorkerId.equals(taskWorkerId1)) {
                smartRefreshLayout.finishLoadMore();
                ToastUtils.showShort(SupplementActivity.this, "没有更多数据");
                smartRefreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                // New rows go after the existing ones, so the row order follows the order of the
                // pages.
                supplementList.addAll(list);
                adapter.notifyDataSetChanged();
                smartRefreshLayout.finishLoadMore();
            }
        } else {
            // This branch covers the first load, a refresh, and a load-more that starts from an
            // empty list. The clear on refresh makes page 1 replace the old rows instead of
            // duplicating them.
            if (smartRefreshLayout != null && smartRefreshLayout.isRefreshing()) {
                smartRefreshLayout.finishRefresh();
                supplementList.clear();
            }
            if (smartRefreshLayout != null && smartRefreshLayout.isLoading()) {
                smartRefreshLayout.finishLoadMore();
            }
            supplementList.addAll(list);
            adapter.notifyDataSetChanged();


            // The empty-state text and the list are shown alternately, based on the total row
            // count after merging, not on the size of this page.
            if (supplementList.size() == 0) {
                tvNoSupplement.setVisibility(View.VISIBLE);
                listSupplement.setVisibility(View.GONE);
            } else {
                tvNoSupplement.setVisibility(View.GONE);
                listSupplement.setVisibility(View.VISIBLE);
            }
        }
    }

    private void initSmartRefreshLayout() {
        // Load-more runs only when the user pulls the footer, never on a fling to the bottom.
        smartRefreshLayout.setEnableAutoLoadMore(false);//是否启用列表惯性滑动到底部时自动加载更多
        smartRefreshLayout.setPrimaryColors(getResources().getColor(R.color.title_background));//设置主题颜色
        smartRefreshLayout.setEnableLoadMore(true);//是否启用加载
        smartRefreshLayout.setEnableScrollContentWhenLoaded(true);//是否在加载完成时滚动列表显示新的内容
        smartRefreshLayout.setDisableContentWhenRefresh(true);
        smartRefreshLayout.setEnableFooterTranslationContent(true);//是否启用Footer跟随内容
        smartRefreshLayout.setEnableOverScrollDrag(true);//是否启用越界拖动（仿苹果效果）
        smartRefreshLayout.setEnableFooterTranslationContent(true);//是否下拉Footer的时候丄推内容
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                //下拉刷新刷新数据
                page = 1;
                ObtionWorkerSupplementList(page);
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                //上拉加载更多新数据
                page = page + 1;
                ObtionWorkerSupplementList(page);
            }
        });
    }

}
