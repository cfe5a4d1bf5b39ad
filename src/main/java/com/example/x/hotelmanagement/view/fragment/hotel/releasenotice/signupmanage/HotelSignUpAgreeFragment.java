/*
 * Shows a paged, pull-to-refresh list of sign-up records for the notice stored under "noticeId",
 * requesting type 2 with status 1. initView sets up the refresh layout and a blocking loading
 * dialog, binds the adapter to the row list and requests page 1. Every request goes through
 * obtionNewSignUpSituation. A successful response reaches setNoticeNewSignUpListData, while errors
 * and unsuccessful responses reach stopLoadingState. Both handlers read the layout's refreshing
 * and loading flags to decide whether to replace rows, append rows or roll the page counter back.
 */
package com.example.x.hotelmanagement.view.fragment.hotel.releasenotice.signupmanage;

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
import com.example.x.hotelmanagement.adapter.ht_adapter.HotelSignUpAgreeAdapter;
import com.example.x.hotelmanagement.app.BaseApplication;
import com.example.x.hotelmanagement.base.BaseFragment;
import com.example.x.hotelmanagement.bean.MeInfo;
import com.example.x.hotelmanagement.bean.NoticeSignUpSituationInfo;
import com.example.x.hotelmanagement.netutils.RetrofitHelper;
import com.example.x.hotelmanagement.utils.SharedUtils;
import com.example.x.hotelmanagement.utils.ToastUtils;
import com.example.x.hotelmanagement.view.activity.HrCompany.HrPresentActivity;
import com.example.x.hotelmanagement.weight.LoadingDialog;
import com.google.gson.Gson;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;

/**
 * 已同意的人力公司
 */
public class HotelSignUpAgreeFragment extends BaseFragment {
    /**
     * Helper taken from BaseApplication; each request reads the "userInfo" and "noticeId" entries
     * through it.
     */
    private SharedUtils sharedUtils = BaseApplication.sharedUtils;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    private HotelSignUpAgreeAdapter adapter;
    @BindView(R.id.list_notice)
    ListView listNotice;
    @BindView(R.id.tv_prompt)
    TextView tvPrompt;
    Unbinder unbinder;
    /**
     * Rows shown by the ListView. They are passed to the adapter at creation, changed in
     * setNoticeNewSignUpListData before each notifyDataSetChanged, and indexed by item clicks.
     */
    private List<NoticeSignUpSituationInfo.DataBean.ResultBean> list = new ArrayList<>();
    /**
     * Page number of the latest request, starting at 1. Refresh resets it to 1 and load-more
     * raises it before requesting. stopLoadingState lowers it when a load-more fails, for example
     * from 3 back to 2.
     */
    private int page = 1;
    private LoadingDialog loadingDialog;

    @Override
    public View getContentViewId(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_hotel_signup_agree, null);
    }

    @Override
    public void initView() {
        // The dialog must exist before showProgress(true) below, because that call invokes
        // loadingDialog.show() and a null dialog would throw.
        initSmartRefreshLayout();
        initLoadDialog();
        adapter = new HotelSignUpAgreeAdapter(getActivity(), list, "hr");
        listNotice.setAdapter(adapter);
        //加载显示
        showProgress(true);
        // On the first load the layout is neither refreshing nor loading, so the response takes
        // the plain append branch of setNoticeNewSignUpListData.
        obtionNewSignUpSituation(page);
    }

    /**
     * 刷新与加载更多
     */
    private void initSmartRefreshLayout() {
        //是否在列表滚动到底部时自动加载更多
        smartRefreshLayout.setEnableAutoLoadMore(false);
        //设置主题颜色
        smartRefreshLayout.setPrimaryColors(getResources().getColor(R.color.title_background));
        //是否启用加载更多
        smartRefreshLayout.setEnableLoadMore(true);
        //是否在加载完成时滚动列表显示新的内容
        smartRefreshLayout.setEnableScrollContentWhenLoaded(true);
        //设置是否在刷新时禁止内容的一切手势操作
        smartRefreshLayout.setDisableContentWhenRefresh(true);
        //是否启用 Footer 跟随内容
        smartRefreshLayout.setEnableFooterTranslationContent(true);
        //是否启用越界回弹
        smartRefreshLayout.setEnableOverScrollDrag(true);
        //是否启用 Footer 跟随内容
        smartRefreshLayout.setEnableFooterTranslationContent(true);
        // The cast requires the header declared in the layout to be a MaterialHeader; any other
        // header type throws ClassCastException here.
        MaterialHeader refreshHeader = (MaterialHeader) smartRefreshLayout.getRefreshHeader();
        refreshHeader.setColorSchemeColors(getResources().getColor(R.color.title_background));
        //刷新
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh restarts from page 1. The old rows are cleared only when the response
                // arrives, not here.
                page = 1;
                obtionNewSignUpSituation(page);
                // Clears a no-more-data state left by an earlier load-more, so load-more works
                // again after a refresh.
                smartRefreshLayout.setNoMoreData(false);
            }
        });
        //加载更多
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The counter moves before the request is sent; if the request fails,
                // stopLoadingState moves it back.
                page++;
                obtionNewSignUpSituation(page);
            }
        });
    }

    /**
     * 加载框
     */
    private void initLoadDialog() {
        // The dialog cannot be cancelled by the user, so it stays up until showProgress(false)
        // runs on a response or an error.
        loadingDialog = new LoadingDialog.Builder(getActivity())
                .setCancelable(false)
                .setShowMessage(false)
                .build();
    }

    /**
     * 显示或者隐藏加载框
     *
     * @param show
     */
    public void showProgress(boolean show) {
        if (show) {
            loadingDialog.show();
        } else {
            // Dismiss only a visible dialog, so hiding when nothing is shown does nothing.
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
     * 获取发布公告后，新公告报名情况
     *
     * @param page
     */
    private void obtionNewSignUpSituation(int page) {
        String user_info = sharedUtils.getShared_info("userInfo", getActivity());
        Gson gson = new Gson();
        MeInfo.DataBean userInfo1 = gson.fromJson(user_info, MeInfo.DataBean.class);
        // The notice id is read again on every call, so each page and each refresh follow
        // whichever notice id was stored last.
        String noticeId = sharedUtils.getShared_info("noticeId", getActivity());
        Map<String, Object> map = new HashMap<>();
        Map<String, Object> paginatorMap = new HashMap<>();
        // Request body is {paginator:{page, pageSize:10}, selector:{noticeId, type:2, status:1}}.
        paginatorMap.put("page", page);
        paginatorMap.put("pageSize", 10);
        Map<String, Object> selectorMap = new HashMap<>();
        selectorMap.put("noticeId", noticeId);
        selectorMap.put("type", 2);
        // Status 1 is the only request value that differs from the refused-list fragment, which
        // sends 2.
        selectorMap.put("status", 1);
        map.put("paginator", paginatorMap);
        map.put("selector", selectorMap);
        RetrofitHelper.getInstance(getActivity()).getNoticeSignUpSituation(map)
                .subscribe(new Subscriber<NoticeSignUpSituationInfo>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network or parsing errors end the dialog and any refresh or load-more
                        // still in progress.
                        stopLoadingState();
                    }

                    @Override
                    public void onNext(NoticeSignUpSituationInfo noticeSignUpSituationInfo) {
                        // Unsuccessful responses only end the loading state. On success the extra
                        // payload is posted on the default EventBus before the list is updated.
                        if (noticeSignUpSituationInfo.isSuccess()) {
                            EventBus.getDefault().post(noticeSignUpSituationInfo.getExtra());
                            setNoticeNewSignUpListData(noticeSignUpSituationInfo.getData().getResult());
                        } else {
                            stopLoadingState();
                        }
                    }
                });
    }

    /**
     * Ends every loading indicator after a failure. If a load-more was running, the page counter
     * is lowered so the next attempt asks for the same page again: a failed page 4 leaves page at
     * 3, and the next load-more requests 4.
     */
    private void stopLoadingState() {
        showProgress(false);
        if (smartRefreshLayout.isRefreshing()) {
            smartRefreshLayout.finishRefresh();
        }
        if (smartRefreshLayout.isLoading()) {
            page--;
            smartRefreshLayout.finishLoadMore();
        }
    }

    /**
     * 设置报名情况数据
     *
     * @param dataBeanList
     */
    private void setNoticeNewSignUpListData(List<NoticeSignUpSituationInfo.DataBean.ResultBean> dataBeanList) {
        showProgress(false);
        // The layout's loading flag separates a load-more response from an initial or refresh
        // response.
        if (smartRefreshLayout.isLoading()) {
            //加载更多
            if (list.size() != 0 && dataBeanList.size() != 0) {
                //对比ID，判断是否加载更多
                NoticeSignUpSituationInfo.DataBean.ResultBean resultBean = list.get(list.size() - 1);
                // Paging ends when the new page's last pid equals the current last row's pid; then
                // nothing is appended. For example, rows ending in pid "a9" followed by a page
                // that also ends in "a9" stop paging.
                String pid = resultBean.getPid();
                NoticeSignUpSituationInfo.DataBean.ResultBean resultBean1 = dataBeanList.get(dataBeanList.size() - 1);
                String pid1 = resultBean1.getPid();
                if (pid.equals(pid1)) {
                    smartRefreshLayout.finishLoadMore();
                    ToastUtils.showShort(getActivity(), "没有更多数据");
                    smartRefreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    list.addAll(dataBeanList);
                    adapter.notifyDataSetChanged();
                    smartRefreshLayout.finishLoadMore();
                }
            } else {
                // An empty page, or an empty current list, also ends paging without appending
                // anything.
                smartRefreshLayout.finishLoadMore();
                ToastUtils.showShort(getActivity(), "没有更多数据");
                smartRefreshLayout.finishLoadMoreWithNoMoreData();
            }
        } else {
            // On refresh the list is emptied before this page is added. On the first load no
            // refresh is running, so the rows go into the still-empty list.
            if (smartRefreshLayout.isRefreshing()) {
                //刷新
                list.clear();
                smartRefreshLayout.finishRefresh();
            }
            list.addAll(dataBeanList);
            adapter.notifyDataSetChanged();
            // With no rows, the prompt replaces the list and load-more is switched off until the
            // next refresh calls setNoMoreData(false).
            if (list.size() == 0) {
                listNotice.setVisibility(View.GONE);
                tvPrompt.setVisibility(View.VISIBLE);
                tvPrompt.setText("您当前没有已同意的人力公司");
                smartRefreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                listNotice.setVisibility(View.VISIBLE);
                tvPrompt.setVisibility(View.GONE);
            }
            //条目点击跳转
            listNotice.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                // The listener is set again on every response outside load-more. It reads list at
                // click time, so rows appended later by load-more can be opened too.
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    Intent intent = new Intent(getActivity(), HrPresentActivity.class);
                    // The clicked row's hrId goes to HrPresentActivity under the "hrcompanyId"
                    // key.
                    intent.putExtra("hrcompanyId", list.get(position).getHrId());
                    startActivity(intent);
                }
            });
        }
    }
}
