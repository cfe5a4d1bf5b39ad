/*
 * Lists pending tasks for the role given by the "roleId" intent extra, five per page, with
 * pull-to-refresh and load-more. Each request is built by inventData from the user info cached as
 * JSON under "userInfo" plus the role, and is sent through the presenter, which answers in
 * setWaitHandlerAffairListData. The page counter and resultBeanList are shared state. The adapter
 * draws from the same list object, so every change to the list is followed by
 * notifyDataSetChanged. Refresh and onRestart go back to page 1 and replace the list, while
 * load-more raises the page and appends to it.
 */
package com.example.x.hotelmanagement.view.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.x.hotelmanagement.R;
import com.example.x.hotelmanagement.adapter.waitahandlerffair.WaitHandlerAdapter;
import com.example.x.hotelmanagement.app.BaseApplication;
import com.example.x.hotelmanagement.base.BaseActivity;
import com.example.x.hotelmanagement.bean.MeInfo;
import com.example.x.hotelmanagement.bean.WaitHandlerAffairInfo;
import com.example.x.hotelmanagement.bean.service_bean.Service_WaitHandlerAffair;
import com.example.x.hotelmanagement.contract.WaitHandlerAffairContract;
import com.example.x.hotelmanagement.presenter.WaitHandlerAffairPresenterImp;
import com.example.x.hotelmanagement.utils.SharedUtils;
import com.example.x.hotelmanagement.utils.ToastUtils;
import com.example.x.hotelmanagement.weight.LoadingDialog;
import com.google.gson.Gson;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class WaitHandlerAffairActivity extends BaseActivity implements WaitHandlerAffairContract.WaitHandlerAffairView {
    private static final String TAG = "WaitHandlerAffairActivi";
    @BindView(R.id.button_backward)
    ImageView buttonBackward;
    @BindView(R.id.text_title)
    TextView textTitle;
    @BindView(R.id.smartRefreshLayout)
    public SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.rcv_msgList)
    RecyclerView rcvMsgList;
    @BindView(R.id.tv_prompt)
    TextView tvPrompt;
    private WaitHandlerAffairPresenterImp waitHandlerAffairPresenterImp;
    /**
     * Starts at 1, which is the page the first load asks for.
     */
    public int page = 1;
    private Service_WaitHandlerAffair waitHandlerAffair;
    private SharedUtils sharedUtils = BaseApplication.sharedUtils;
    private LoadingDialog loadingDialog;
    private WaitHandlerAdapter adapter;
    /**
     * Passed by reference to WaitHandlerAdapter, so it must be changed in place and never
     * reassigned for the adapter to see updates.
     */
    List<WaitHandlerAffairInfo.DataBean.ResultBean> resultBeanList = new ArrayList<>();
    private String roleId;
    private int type_status;

    @Override
    public int getContentViewId() {
        super.setBundle();
        return R.layout.activity_waithandleraffair;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        // roleId must be present, because inventData calls equals on it for every request.
        roleId = getIntent().getStringExtra("roleId");
        Log.e(TAG, "initView: "+roleId );
        setTitle();
        waitHandlerAffairPresenterImp = new WaitHandlerAffairPresenterImp(this);
        //初始化
        adapter = new WaitHandlerAdapter(this, resultBeanList,roleId);
        //初始化LinearLayoutManager
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        //设置布局
        rcvMsgList.setLayoutManager(linearLayoutManager);
        //设置适配器
        rcvMsgList.setAdapter(adapter);
        //初始化刷新
        initSmartRefreshLayout();
        // The first load starts here rather than from the refresh layout, so it is neither
        // refreshing nor loading when the data arrives, and the list is simply filled.
        showProgress(true);
        inventData(1);

    }


    private void setTitle() {
        textTitle.setText("待处理任务");
        buttonBackward.setVisibility(View.VISIBLE);
        buttonBackward.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    private void initSmartRefreshLayout() {
        //设置是否在加载到底的时候自动触发
        smartRefreshLayout.setEnableAutoLoadMore(false);
        //设置整体样式
        smartRefreshLayout.setPrimaryColors(getResources().getColor(R.color.title_background));
        //设置是否允许加载,默认开启加载
        smartRefreshLayout.setEnableLoadMore(true);
        //设置加载后是否可以滚动
        smartRefreshLayout.setEnableScrollContentWhenLoaded(true);
        //刷新时不禁止内容操作
        smartRefreshLayout.setDisableContentWhenRefresh(false);
        MaterialHeader refreshHeader = (MaterialHeader) smartRefreshLayout.getRefreshHeader();
        //下拉刷新样式
        refreshHeader.setColorSchemeColors(getResources().getColor(R.color.title_background));
        //刷新
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to 1 and clearing the no-more-data flag lets load-more work again
                // after an earlier page came back empty or repeated.
                page = 1;
                inventData(1);
                smartRefreshLayout.setNoMoreData(false);
            }
        });
        //加载更多
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The counter is raised before the request, a failed load-more takes it back, and
                // a refresh or onRestart sets it back to 1.
                ++page;
                inventData(page);
            }
        });

    }

    /**
     * page1 is sent as it is and the page field is not read here, so each caller passes the page
     * number it wants.
     */
    private void inventData(int page1) {
        String shared_info = sharedUtils.getShared_info("userInfo", this);
        MeInfo.DataBean info = new Gson().fromJson(shared_info, MeInfo.DataBean.class);
        waitHandlerAffair = new Service_WaitHandlerAffair();
        //先初始化分页器_t以及post的参数
        Service_WaitHandlerAffair.Paginator paginator = new Service_WaitHandlerAffair.Paginator();
        paginator.setPage(page1);
        paginator.setPageSize(5);
        Service_WaitHandlerAffair.T _t = new Service_WaitHandlerAffair.T();
        // The selector id is the worker id when that is non-empty, otherwise the company id; if
        // both are empty, the id is left unset.
        if (info.getWorkerId()!=null&&!info.getWorkerId().toString().equals("")){
            _t.setId(info.getWorkerId().toString());
            Log.e(TAG, "inventData: "+info.getWorkerId().toString() );
        }else if (info.getCompany().getId()!=null&&!info.getCompany().getId().toString().equals("")){
            _t.setId(info.getCompany().getId().toString());
        }
        // Maps "hw" to "worker", "hr" to "hr" and "ht" to "hotel"; any other role leaves the type
        // unset.
        if (roleId.equals("hw")){
            _t.setType("worker");
        }
        if (roleId.equals("hr")){
            _t.setType("hr");
        }
        if (roleId.equals("ht")){
            _t.setType("hotel");
        }

        waitHandlerAffair.setPaginator(paginator);
        waitHandlerAffair.setSelector(_t);

        //再把post的参数传到presenter中
        waitHandlerAffairPresenterImp.ObtionWaitHandlerAffair(waitHandlerAffair);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        page = 1;
        // autoRefresh runs the refresh listener, which requests page 1 and clears the list when
        // the answer comes in, so the list is rebuilt from page 1 each time the screen returns.
        smartRefreshLayout.autoRefresh();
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
        loadingDialog = new LoadingDialog.Builder(this)
                .setCancelable(true)
                .setShowMessage(false)
                .build();
    }

    @Override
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
    public void showNetError(int statusCode, String errorMsg) {

    }

    @Override
    public void showIsSuccess(boolean isSuccess) {

    }

    @Override
    public void setWaitHandlerAffairListData(List<WaitHandlerAffairInfo.DataBean.ResultBean> waitHandlerAffairList) {
        showProgress(false);
        // A loading state means this answer is for a load-more. The end of the data is detected by
        // comparing message ids: if the last new item has the same id as the last item already
        // shown, nothing new came. For example, a list ending in id A with a page ending in E is
        // appended. An empty page takes the old last item as its own last item, so the ids match
        // and loading is closed with no more data.
        if (smartRefreshLayout != null && smartRefreshLayout.isLoading()) {
            if (resultBeanList.size()!=0){
                int i = resultBeanList.size();//上次加载过的数据量
                WaitHandlerAffairInfo.DataBean.ResultBean resultBean = resultBeanList.get(i - 1);//获取刚刚加载过的最后一条消息
                String messageId = resultBean.getMessageId();
                Log.e(TAG, "setWaitHandlerAffairListData: "+messageId );
                int j=waitHandlerAffairList.size();//新加载的消息数量
                WaitHandlerAffairInfo.DataBean.ResultBean resultBeen = j == 0 ? resultBean : waitHandlerAffairList.get(j - 1);
                String messageId1 = resultBeen.getMessageId();
                Log.e(TAG, "setWaitHandlerAffairListData: "+messageId1 );
                if (messageId.equals(messageId1)){
                    smartRefreshLayout.finishLoadMore();
                    ToastUtils.showShort(this, "没有更多数据");
                    smartRefreshLayout.finishLoadMoreWithNoMoreData();
                    return;
                }else {
                    resultBeanList.addAll(waitHandlerAffairList);
                    adapter.notifyDataSetChanged();
                    if (smartRefreshLayout.isLoading()) {
                        smartRefreshLayout.finishLoadMore();
                    }
                    return;
                }
            }
            // Reached only when loading with an empty list. Loading is closed as finished, then
            // control falls through, so any received items are still added below.
            smartRefreshLayout.finishLoadMore();
            ToastUtils.showShort(this, "没有更多数据");
            smartRefreshLayout.finishLoadMoreWithNoMoreData();
        }
        // A refresh replaces the list by clearing it before the new page is added, while the first
        // load from initView just fills the empty list.
        if (smartRefreshLayout != null && smartRefreshLayout.isRefreshing()) {
            smartRefreshLayout.finishRefresh();
            resultBeanList.clear();
        }
        if (smartRefreshLayout != null && smartRefreshLayout.isLoading()) {
            smartRefreshLayout.finishLoadMore();
        }
        resultBeanList.addAll(waitHandlerAffairList);
        adapter.notifyDataSetChanged();
        // An empty result hides the list, shows the prompt and also blocks further load-more until
        // a refresh clears that flag.
        if (resultBeanList.size() == 0) {
            rcvMsgList.setVisibility(View.GONE);
            tvPrompt.setVisibility(View.VISIBLE);
            smartRefreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            rcvMsgList.setVisibility(View.VISIBLE);
            tvPrompt.setVisibility(View.GONE);
        }
    }
}
