/*
 * Shows a paged list of credit records (信用记录) with pull-to-refresh and load-more. initView reads
 * the COMMENT, roleId and id extras, attaches the adapter to the shared creditList and asks the
 * presenter for page 1. Refresh and load-more send the same presenter request with the current
 * page counter. Each response comes back through setCreditListData, which uses the refresh
 * layout's current state to decide whether to replace the list, append to it or stop paging.
 * showProgress needs loadingDialog, which is built in initLoadDialog.
 */
package com.example.x.hotelmanagement.view.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.x.hotelmanagement.R;
import com.example.x.hotelmanagement.adapter.CreditRecordAdapter;
import com.example.x.hotelmanagement.base.BaseActivity;
import com.example.x.hotelmanagement.bean.CreditRecordInfo;
import com.example.x.hotelmanagement.contract.CreditRecordContract;
import com.example.x.hotelmanagement.presenter.CreditRecordPresenterImp;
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

public class CreditRecordActivity extends BaseActivity implements CreditRecordContract.CreditRecordView {
    @BindView(R.id.text_title)
    TextView textTitle;
    @BindView(R.id.button_backward)
    ImageView buttonBackward;
    @BindView(R.id.commentList)
    AbsListView commentList;
    @BindView(R.id.tv_prompt)
    TextView tvPrompt;
    @BindView(R.id.smartRefreshLayout)
    public SmartRefreshLayout smartRefreshLayout;
    /**
     * Filled from the COMMENT extra, or -1 when that extra is absent. It is passed unchanged with
     * every request.
     */
    private int seecomment;
    /**
     * One-based page number. Refresh resets it to 1 and load-more increments it before sending the
     * request.
     */
    private int page = 1;
    private String roleId;
    private String id;
    private CreditRecordAdapter adapter;
    private CreditRecordPresenterImp creditRecordPresenterImp;
    /**
     * The adapter renders this list. It is only changed in place, so notifyDataSetChanged picks up
     * every change.
     */
    private List<CreditRecordInfo.DataBean.ListBean> creditList = new ArrayList<>();
    private LoadingDialog loadingDialog;


    @Override
    public int getContentViewId() {
        return R.layout.activity_creditrecord;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        Intent intent = getIntent();
        seecomment = intent.getIntExtra("COMMENT", -1);
        roleId = intent.getStringExtra("roleId");
        id = intent.getStringExtra("id");
        adapter = new CreditRecordAdapter(this, creditList);
        commentList.setAdapter(adapter);
        creditRecordPresenterImp = new CreditRecordPresenterImp(this);
        showProgress(true);
        // The first request runs before the refresh listeners are attached. Its response therefore
        // usually arrives with the layout neither refreshing nor loading, and goes down the plain
        // append path.
        creditRecordPresenterImp.ObtionMeCreditRecord(seecomment, page, roleId, id);

        setTitle();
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
        // With auto load-more off, the next page is only requested when the user drags past the
        // bottom of the list.
        smartRefreshLayout.setEnableAutoLoadMore(false);
        smartRefreshLayout.setPrimaryColors(getResources().getColor(R.color.title_background));
        smartRefreshLayout.setEnableLoadMore(true);
        smartRefreshLayout.setEnableScrollContentWhenLoaded(true);    //更新完成滚动内容
        smartRefreshLayout.setDisableContentWhenRefresh(true); //当内容正在刷新的时候禁止操作内容视图
        smartRefreshLayout.setEnableFooterTranslationContent(true);//是否在加载更多的时候同时移动列表与Footer
        smartRefreshLayout.setEnableOverScrollDrag(true);   //列表在滚动到底部时是否可以越界拖动
        smartRefreshLayout.setEnableFooterTranslationContent(true);
        // The cast assumes the layout declares a MaterialHeader. Any other header type would throw
        // ClassCastException here.
        MaterialHeader refreshHeader = (MaterialHeader) smartRefreshLayout.getRefreshHeader();
        refreshHeader.setColorSchemeColors(getResources().getColor(R.color.title_background));
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                creditRecordPresenterImp.ObtionMeCreditRecord(seecomment, page, roleId, id);
                // Clears the no-more-data state that a previous load-more or an empty list may
                // have set, so paging works again after a refresh.
                smartRefreshLayout.setNoMoreData(false);
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                page++;
                creditRecordPresenterImp.ObtionMeCreditRecord(seecomment, page, roleId, id);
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

    public void showProgress(boolean isShow) {
        if (isShow) {
            loadingDialog.show();
        } else if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void setCreditListData(CreditRecordInfo creditRecordInfo) {
        if (smartRefreshLayout != null && smartRefreshLayout.isLoading()) {
            if (creditList.size() != 0) {
                int size = creditList.size();
                CreditRecordInfo.DataBean.ListBean listBean = creditList.get(size - 1);
                String pid = listBean.getCommentId();
                int size1 = creditRecordInfo.getData().getList().size();
                // Detects an exhausted list by comparing the commentId of the last record held
                // with the last record returned. For example, if the list ends at "c20" and the
                // response also ends at "c20", nothing is appended. An empty response makes pid1
                // fall back to pid, so it also counts as no more data.
                CreditRecordInfo.DataBean.ListBean listBean1 = size1 == 0 ? null : creditRecordInfo.getData().getList().get(size1 - 1);
                String pid1 = listBean1 == null ? pid : listBean1.getCommentId();
                if (pid.equals(pid1)) {
                    // 返回的最后一条与已有的相同，说明没有新数据
                    smartRefreshLayout.finishLoadMore();
                    ToastUtils.showShort(this, "没有更多数据");
                    smartRefreshLayout.finishLoadMoreWithNoMoreData();
                    return;
                } else {
                    // New records are appended only when the last ids differ. Nothing else filters
                    // out duplicates inside the page.
                    creditList.addAll(creditRecordInfo.getData().getList());
                    adapter.notifyDataSetChanged();
                    smartRefreshLayout.finishLoadMore();
                    return;
                }
            } else {
                // The list is empty while loading, so paging stops. There is no return here, so
                // control falls through and the response is appended below.
                smartRefreshLayout.finishLoadMore();
                ToastUtils.showShort(this, "没有更多数据");
                smartRefreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
        if (smartRefreshLayout != null && smartRefreshLayout.isRefreshing()) {
            // On refresh, the old records are dropped before the response is appended, so the
            // first page replaces the list.
            smartRefreshLayout.finishRefresh();
            creditList.clear();
        }
        // Reached on the initial load, after a refresh, or through the fall-through from an empty
        // load-more.
        creditList.addAll(creditRecordInfo.getData().getList());
        adapter.notifyDataSetChanged();
        // An empty result hides the list, shows the prompt text and disables further load-more
        // until the next refresh.
        if (creditList.size() == 0) {
            commentList.setVisibility(View.GONE);
            tvPrompt.setVisibility(View.VISIBLE);
            smartRefreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            commentList.setVisibility(View.VISIBLE);
            tvPrompt.setVisibility(View.GONE);
        }
    }
}
