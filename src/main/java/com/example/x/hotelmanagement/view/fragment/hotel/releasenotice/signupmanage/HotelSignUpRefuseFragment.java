/*
 * Shows a paged, pull-to-refresh list of sign-up records for the notice stored under "noticeId",
 * requesting type 2 with status 2. initView configures the refresh layout and a blocking loading
 * dialog, attaches the adapter to the row list and asks for page 1. All requests go through
 * obtionNewSignUpSituation. Successful responses feed setNoticeNewSignUpListData, while errors and
 * unsuccessful responses feed stopLoadingState. Both handlers inspect the layout's refreshing and
 * loading state to replace rows, append rows or undo the page increment.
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
 * 已拒绝的人力公司
 */
public class HotelSignUpRefuseFragment extends BaseFragment {
    /**
     * Helper taken from BaseApplication; every request reads the "userInfo" and "noticeId" entries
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
     * Rows shown by the ListView. They are given to the adapter when it is built, mutated before
     * each notifyDataSetChanged, and indexed by item clicks.
     */
    private List<NoticeSignUpSituationInfo.DataBean.ResultBean> list = new ArrayList<>();
    /**
     * Page of the latest request, starting at 1. Refresh sets it back to 1 and load-more
     * increments it first. A failed load-more makes stopLoadingState decrement it, for example
     * from 5 back to 4.
     */
    private int page = 1;
    private LoadingDialog loadingDialog;

    @Override
    public View getContentViewId(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_hotel_signup_refuse, null);
    }

    @Override
    public void initView() {
        // Both the layout and the dialog are set up before showProgress(true), which calls
        // loadingDialog.show() and would throw on a null dialog.
        initSmartRefreshLayout();
        initLoadDialog();
        adapter = new HotelSignUpAgreeAdapter(getActivity(), list, "hr");
        listNotice.setAdapter(adapter);
        //加载显示
        showProgress(true);
        // On the first request neither the refreshing nor the loading flag is set, so the result
        // is simply appended to the empty list.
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
        // The cast requires the layout's header to be a MaterialHeader; any other header throws
        // ClassCastException.
        MaterialHeader refreshHeader = (MaterialHeader) smartRefreshLayout.getRefreshHeader();
        refreshHeader.setColorSchemeColors(getResources().getColor(R.color.title_background));
        //刷新
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh always asks for page 1 again. The existing rows stay until the response
                // clears them.
                page = 1;
                obtionNewSignUpSituation(page);
                // Lifts any no-more-data state set by an earlier load-more, so paging can resume
                // after a refresh.
                smartRefreshLayout.setNoMoreData(false);
            }
        });
        //加载更多
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is incremented before the request; stopLoadingState undoes this if the
                // request fails.
                page++;
                obtionNewSignUpSituation(page);
            }
        });
    }

    /**
     * 加载框
     */
    private void initLoadDialog() {
        // The user cannot cancel the dialog, so it remains until showProgress(false) runs after a
        // response or an error.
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
            // Only a visible dialog is dismissed; hiding when none is shown has no effect.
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
        // The notice id is fetched again for each request, so pages and refreshes use whatever
        // notice id was stored most recently.
        String noticeId = sharedUtils.getShared_info("noticeId", getActivity());
        Map<String, Object> map = new HashMap<>();
        Map<String, Object> paginatorMap = new HashMap<>();
        // Request body is {paginator:{page, pageSize:10}, selector:{noticeId, type:2, status:2}}.
        paginatorMap.put("page", page);
        paginatorMap.put("pageSize", 10);
        Map<String, Object> selectorMap = new HashMap<>();
        selectorMap.put("noticeId", noticeId);
        selectorMap.put("type", 2);
        // Status 2 is the one value that differs from the agreed-list fragment, which sends 1.
        selectorMap.put("status", 2);
        map.put("paginator", paginatorMap);
        map.put("selector", selectorMap);
        RetrofitHelper.getInstance(getActivity()).getNoticeSignUpSituation(map)
                .subscribe(new Subscriber<NoticeSignUpSituationInfo>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors close the dialog and stop any refresh or load-more animation.
                        stopLoadingState();
                    }

                    @Override
                    public void onNext(NoticeSignUpSituationInfo noticeSignUpSituationInfo) {
                        // Failed responses only end the loading state. On success the extra payload
                        // goes to the default EventBus first, then the list is updated.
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
     * Ends all loading indicators after a failure. During a load-more, page is decremented so the
     * retry asks for the same page: if page 2 fails, page returns to 1 and the next load-more
     * requests 2 again.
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
        // The loading flag marks this as a load-more response rather than a first or refresh
        // response.
        if (smartRefreshLayout.isLoading()) {
            //加载更多
            if (list.size() != 0 && dataBeanList.size() != 0) {
                //对比ID，判断是否加载更多
                NoticeSignUpSituationInfo.DataBean.ResultBean resultBean = list.get(list.size() - 1);
                // If the new page ends with the same pid as the current last row, the page is
                // treated as already shown and paging stops. For example, current rows ending in
                // "r7" and a page ending in "r7" append nothing.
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
                // Paging also stops without appending when either the current list or the new page
                // is empty.
                smartRefreshLayout.finishLoadMore();
                ToastUtils.showShort(getActivity(), "没有更多数据");
                smartRefreshLayout.finishLoadMoreWithNoMoreData();
            }
        } else {
            // A refresh response empties the list before adding its page. On the first load
            // nothing is refreshing, so rows go straight into the empty list.
            if (smartRefreshLayout.isRefreshing()) {
                //刷新
                list.clear();
                smartRefreshLayout.finishRefresh();
            }
            list.addAll(dataBeanList);
            adapter.notifyDataSetChanged();
            // An empty result shows the prompt in place of the list and turns load-more off until
            // a refresh calls setNoMoreData(false).
            if (list.size() == 0) {
                listNotice.setVisibility(View.GONE);
                tvPrompt.setVisibility(View.VISIBLE);
                tvPrompt.setText("您当前没有已拒绝的人力公司");
                smartRefreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                listNotice.setVisibility(View.VISIBLE);
                tvPrompt.setVisibility(View.GONE);
            }
            //条目点击跳转
            listNotice.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                // The listener is replaced on every response outside load-more. It reads list when
                // clicked, so rows added by later pages are covered.
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    Intent intent = new Intent(getActivity(), HrPresentActivity.class);
                    // The clicked row's hrId is passed to HrPresentActivity as the "hrcompanyId"
                    // extra.
                    intent.putExtra("hrcompanyId", list.get(position).getHrId());
                    startActivity(intent);
                }
            });
        }
    }
}
