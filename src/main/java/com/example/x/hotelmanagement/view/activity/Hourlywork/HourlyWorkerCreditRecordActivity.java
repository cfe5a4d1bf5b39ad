/*
 * Shows a paged credit record list for the person identified by the "id" and "roleId" extras. The
 * presenter fetches pages and calls back into setCommentListData. Page 1 is requested on open and
 * on pull-to-refresh, and the next page is requested on load-more. All loaded items live in
 * dataList, which the adapter renders. setCommentListData uses the layout's current loading or
 * refreshing state to decide whether to append, replace, or stop paging. It also swaps the list
 * for a prompt when nothing was loaded.
 */
package com.example.x.hotelmanagement.view.activity.Hourlywork;

import android.content.Intent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.x.hotelmanagement.R;
import com.example.x.hotelmanagement.adapter.hw_adapter.HwCreditRecordAdapter;
import com.example.x.hotelmanagement.base.BaseActivity;
import com.example.x.hotelmanagement.bean.CreditRecordInfo;
import com.example.x.hotelmanagement.contract.HwCreditRecordContract;
import com.example.x.hotelmanagement.presenter.HwCreditRecordPresenterImp;
import com.example.x.hotelmanagement.utils.ToastUtils;
import com.example.x.hotelmanagement.weight.LoadingDialog;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 信用记录
 */
public class HourlyWorkerCreditRecordActivity extends BaseActivity implements HwCreditRecordContract.HwCreditRecordView {

    @BindView(R.id.button_backward)
    ImageView buttonBackward;
    @BindView(R.id.text_title)
    TextView textTitle;
    @BindView(R.id.list_comment)
    AbsListView listComment;
    @BindView(R.id.smartRefreshLayout)
    public SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.tv_prompt)
    TextView tvPrompt;
    private HwCreditRecordAdapter hwCreditRecordAdapter;
    private HwCreditRecordPresenterImp hwCreditRecordPresenterImp;
    private LoadingDialog loadingDialog;
    private String id;
    private String roleId;
    /**
     * One-based page number. It is reset to 1 on refresh and advanced before each load-more
     * request.
     */
    private int page = 1;
    /**
     * The same list instance is handed to the adapter, so it must be changed in place and followed
     * by notifyDataSetChanged rather than replaced.
     */
    private List<CreditRecordInfo.DataBean.ListBean> dataList = new ArrayList<>();

    @Override
    public int getContentViewId() {
        return R.layout.activity_hourlyworker_creditrecord;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        setTitle();
        Intent intent = getIntent();
        id = intent.getStringExtra("id");
        roleId = intent.getStringExtra("roleId");
        hwCreditRecordAdapter = new HwCreditRecordAdapter(this, dataList);
        listComment.setAdapter(hwCreditRecordAdapter);
        hwCreditRecordPresenterImp = new HwCreditRecordPresenterImp(this);
        showProgress(true);
        // The first page is requested before the refresh listeners are attached, so this initial
        // reply arrives with the layout neither loading nor refreshing and is simply appended.
        hwCreditRecordPresenterImp.obtionCommentListData(page, roleId, id);
        initSmartRefreshLayout();
    }

    private void setTitle() {
        textTitle.setText("信用记录");
        buttonBackward.setVisibility(View.VISIBLE);
        buttonBackward.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initSmartRefreshLayout() {
        smartRefreshLayout.setEnableAutoLoadMore(false);
        smartRefreshLayout.setPrimaryColors(getResources().getColor(R.color.title_background));
        smartRefreshLayout.setEnableLoadMore(true);
        smartRefreshLayout.setEnableScrollContentWhenLoaded(true);
        smartRefreshLayout.setDisableContentWhenRefresh(true);
        smartRefreshLayout.setEnableFooterTranslationContent(true);
        smartRefreshLayout.setEnableOverScrollDrag(true);
        smartRefreshLayout.setEnableFooterTranslationContent(true);
        // The cast assumes the layout declares a MaterialHeader as the refresh header; any other
        // header type would throw here.
        MaterialHeader refreshHeader = (MaterialHeader) smartRefreshLayout.getRefreshHeader();
        refreshHeader.setColorSchemeColors(getResources().getColor(R.color.title_background));
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Restarting at page 1 and clearing the no-more-data flag lets load-more work
                // again after paging had been stopped.
                page = 1;
                hwCreditRecordPresenterImp.obtionCommentListData(page, roleId, id);
                smartRefreshLayout.setNoMoreData(false);
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Incremented before the request. If the reply stops paging instead of appending,
                // the counter keeps the advanced value until the next refresh.
                page++;
                hwCreditRecordPresenterImp.obtionCommentListData(page, roleId, id);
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
        loadingDialog = new LoadingDialog.Builder(this)
                .setCancelable(true)
                .setShowMessage(false)
                .build();
    }

    public void showProgress(boolean show) {
        if (show) {
            loadingDialog.show();
        } else {
            if (loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        }
    }

    @Override
    public void setCommentListData(CreditRecordInfo creditRecordInfo) {
        // Load-more replies take this branch and return early, except when the list was empty.
        if (smartRefreshLayout != null && smartRefreshLayout.isLoading()) {
            if (dataList.size() != 0) {
                // 已加载全部数据时不再追加
                if (dataList.size() == creditRecordInfo.getData().getTotal()) {
                    smartRefreshLayout.finishLoadMore();
                    ToastUtils.showShort(this, "没有更多数据");
                    smartRefreshLayout.finishLoadMoreWithNoMoreData();
                    return;
                }
                dataList.addAll(creditRecordInfo.getData().getList());
                hwCreditRecordAdapter.notifyDataSetChanged();
                smartRefreshLayout.finishLoadMore();
                return;
            }
            // A load-more with nothing shown ends paging, then falls through to the common path
            // below, which still appends this page and toggles the empty prompt.
            smartRefreshLayout.finishLoadMore();
            ToastUtils.showShort(this, "没有更多数据");
            smartRefreshLayout.finishLoadMoreWithNoMoreData();
        }
        // A refresh reply replaces the list: old items are cleared before the new page is added.
        if (smartRefreshLayout != null && smartRefreshLayout.isRefreshing()) {
            smartRefreshLayout.finishRefresh();
            dataList.clear();
        }
        dataList.addAll(creditRecordInfo.getData().getList());
        hwCreditRecordAdapter.notifyDataSetChanged();
        // After an empty first page or refresh, the list is hidden, the prompt is shown, and
        // load-more is disabled.
        if (dataList.size() == 0) {
            listComment.setVisibility(View.GONE);
            tvPrompt.setVisibility(View.VISIBLE);
            smartRefreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            listComment.setVisibility(View.VISIBLE);
            tvPrompt.setVisibility(View.GONE);
        }
    }
}
