/*
 * Shows the paged notices of type 1 that the signed-in hotel has published, with pull-to-refresh
 * and pull-up paging. initView reads the stored user profile, sets up the dialog, refresh layout
 * and adapter, then requests page 1. Refresh and load-more gestures change the shared page counter
 * and call obtionReleaseHrCompanyNotice. Its subscriber passes each result to setNoticeDataList,
 * which replaces, appends or ends paging depending on which gesture is still active. Row taps open
 * the notice details screen or the sign-up management screen for that notice.
 */
package com.example.x.hotelmanagement.view.fragment.hotel.releasenotice;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.Unbinder;

import com.example.x.hotelmanagement.R;
import com.example.x.hotelmanagement.adapter.ht_adapter.HotelAlreadyReleaseNoticeAdapter;
import com.example.x.hotelmanagement.app.BaseApplication;
import com.example.x.hotelmanagement.base.BaseFragment;
import com.example.x.hotelmanagement.bean.AlreadyReleaseNoticeInfo;
import com.example.x.hotelmanagement.bean.MeInfo;
import com.example.x.hotelmanagement.constants.ConstantCode;
import com.example.x.hotelmanagement.netutils.RetrofitHelper;
import com.example.x.hotelmanagement.utils.SharedUtils;
import com.example.x.hotelmanagement.utils.ToastUtils;
import com.example.x.hotelmanagement.view.activity.Hotel.HtTaskDetails;
import com.example.x.hotelmanagement.view.activity.Hotel.releasenotice.HotelSignUpManage_HrCompanyActivity;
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

public class HotelReleaseHrCompanyNoticeFragment extends BaseFragment {
    @BindView(R.id.list_notice)
    ListView listNotice;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.tv_prompt)
    TextView tvPrompt;
    Unbinder unbinder;

    /**
     * One-based index of the most recently requested page; reset to 1 on refresh, raised before a
     * load-more request and lowered again if that request fails.
     */
    private int page = 1;
    private SharedUtils sharedUtils = BaseApplication.sharedUtils;
    /**
     * Profile parsed in initView; its company id is sent as hotelId in every request, so it must
     * be set before the first fetch.
     */
    private MeInfo.DataBean dataBean;
    private LoadingDialog loadingDialog;
    /**
     * Handed to the adapter at construction and afterwards changed only in place, followed by
     * notifyDataSetChanged, so the ListView and the click handlers index the same rows.
     */
    private List<AlreadyReleaseNoticeInfo.DataBean.ResultBean> list = new ArrayList<AlreadyReleaseNoticeInfo.DataBean.ResultBean>();
    private HotelAlreadyReleaseNoticeAdapter adapter;

    @Override
    public View getContentViewId(LayoutInflater inflater, ViewGroup container) {
        // The layout must provide list_notice, smartRefreshLayout and tv_prompt for the bindings
        // above.
        return inflater.inflate(R.layout.fragment_hotel_release_worker_notice, null);
    }

    private void initSmartRefreshLayout() {
        // Load-more runs only on an explicit pull-up, never just because the list was scrolled to
        // the bottom.
        smartRefreshLayout.setEnableAutoLoadMore(false);
        smartRefreshLayout.setPrimaryColors(getResources().getColor(R.color.title_background));
        smartRefreshLayout.setEnableLoadMore(true);
        smartRefreshLayout.setEnableScrollContentWhenLoaded(true);
        smartRefreshLayout.setDisableContentWhenRefresh(true);
        smartRefreshLayout.setEnableFooterTranslationContent(true);
        smartRefreshLayout.setEnableOverScrollDrag(true);
        smartRefreshLayout.setEnableFooterTranslationContent(true);
        // The cast requires the layout's refresh header to be a MaterialHeader, otherwise it
        // throws ClassCastException.
        MaterialHeader refreshHeader = (MaterialHeader) smartRefreshLayout.getRefreshHeader();
        refreshHeader.setColorSchemeColors(getResources().getColor(R.color.title_background));

        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A refresh restarts from the first page and clears any earlier no-more-data state
                // so pull-up works again.
                page = 1;
                obtionReleaseHrCompanyNotice(page);
                smartRefreshLayout.setNoMoreData(false);
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The counter is raised before the request; onError lowers it back if the page
                // fails to load.
                page++;
                obtionReleaseHrCompanyNotice(page);
            }
        });
    }

    @Override
    public void initView() {
        // The user profile is stored as JSON under "userInfo" and parsed here into the bean that
        // supplies the hotel id.
        String userInfo = sharedUtils.getShared_info("userInfo", getActivity());
        dataBean = new Gson().fromJson(userInfo, MeInfo.DataBean.class);

        // The dialog and refresh layout are set up before the first request, because showProgress
        // and the response handlers use both.
        initLoadDialog();
        initSmartRefreshLayout();
        adapter = new HotelAlreadyReleaseNoticeAdapter(getActivity(), list);
        listNotice.setAdapter(adapter);
        showProgress(true);
        obtionReleaseHrCompanyNotice(page);
    }

    private void initLoadDialog() {
        loadingDialog = new LoadingDialog.Builder(getActivity())
                .setCancelable(false)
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
    public void initData() {
    }

    @Override
    public void onFinish() {
    }

    /**
     * 获取酒店已发布的类型为1的通知
     */
    private void obtionReleaseHrCompanyNotice(int pageIndex) {
        // Request body is {selector: {hotelId, type: 1}, paginator: {page, pageSize: 10}}; type 1
        // selects the notices this screen lists.
        Map<String, Object> map = new HashMap();
        Map<String, Object> selector = new HashMap<>();
        selector.put("hotelId", dataBean.getCompany().getId());
        selector.put("type", 1);
        Map<String, Object> paginator = new HashMap<>();
        paginator.put("page", pageIndex);
        paginator.put("pageSize", 10);
        map.put("selector", selector);
        map.put("paginator", paginator);
        Subscriber<AlreadyReleaseNoticeInfo> subscriber = new Subscriber<AlreadyReleaseNoticeInfo>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                showProgress(false);
                // A failed load-more undoes its increment, so a retry asks for the same page; for
                // example page 2 → 3 fails → back to 2, and the next pull-up requests 3 again.
                if (smartRefreshLayout.isLoading()) {
                    page--;
                    smartRefreshLayout.finishLoadMore();
                }
                if (smartRefreshLayout.isRefreshing()) {
                    smartRefreshLayout.finishRefresh();
                }
            }

            @Override
            public void onNext(AlreadyReleaseNoticeInfo alreadyReleaseNoticeInfo) {
                showProgress(false);
                // The dialog is hidden before the list is updated; the result list is passed on
                // directly.
                setNoticeDataList(alreadyReleaseNoticeInfo.getData().getResult());
            }
        };
        RetrofitHelper.getInstance(getActivity()).getAlreadyReleaseNotice(map)
                .subscribe(subscriber);
    }

    private void setNoticeDataList(List<AlreadyReleaseNoticeInfo.DataBean.ResultBean> resultBeanList) {
        // While load-more is active the response is merged into the current list and the method
        // returns early, skipping the empty-state and listener setup below.
        if (smartRefreshLayout.isLoading()) {
            if (list.size() != 0) {
                // Paging is treated as finished when the new page is empty or its last pid equals
                // the list's last pid, e.g. a server that repeats its final page when asked beyond
                // it.
                if (resultBeanList.isEmpty() || list.get(list.size() - 1).getPid().equals(resultBeanList.get(resultBeanList.size() - 1).getPid())) {
                    smartRefreshLayout.finishLoadMore();
                    ToastUtils.showShort(getActivity(), "没有更多数据");
                    smartRefreshLayout.finishLoadMoreWithNoMoreData();
                    return;
                } else {
                    list.addAll(resultBeanList);
                    adapter.notifyDataSetChanged();
                    smartRefreshLayout.finishLoadMore();
                    return;
                }
            } else {
                // With nothing loaded yet, a pull-up response is treated as the end of the data.
                smartRefreshLayout.finishLoadMore();
                ToastUtils.showShort(getActivity(), "没有更多数据");
                smartRefreshLayout.finishLoadMoreWithNoMoreData();
                return;
            }
        }

        // On refresh the old rows are discarded, so the first page replaces the list instead of
        // being added after it.
        if (smartRefreshLayout.isRefreshing()) {
            list.clear();
            smartRefreshLayout.finishRefresh();
        }

        // Reached on the initial load and after a refresh; on the initial load the list is still
        // empty, so this fills it with page 1.
        list.addAll(resultBeanList);
        adapter.notifyDataSetChanged();



        if (list == null) {
            tvPrompt.setVisibility(View.VISIBLE);
            listNotice.setVisibility(View.GONE);
        } else if (list.size() == 0) {
            tvPrompt.setVisibility(View.VISIBLE);
            listNotice.setVisibility(View.GONE);
        } else {
            tvPrompt.setVisibility(View.GONE);
            listNotice.setVisibility(View.VISIBLE);
            smartRefreshLayout.setNoMoreData(false);
        }

        // The click handlers are registered again on each non-load-more response; each reads the
        // row at the given position from the shared list.
        adapter.setOnDetailsOnClickListener(new HotelAlreadyReleaseNoticeAdapter.DetailsOnClickListener() {
            @Override
            public void setDetailsOnClickListener(int position) {
                Intent intent = new Intent(getActivity(), HtTaskDetails.class);

                intent.putExtra("messageId", list.get(position).getPid());
                intent.putExtra("roleId", "ht");
                intent.putExtra("NOTICEHOME", ConstantCode.PROJECTOUTSOURCING);
                startActivity(intent);
            }
        });

        adapter.setOnSignUpOnClickListener(new HotelAlreadyReleaseNoticeAdapter.SignUpOnClickListener() {
            @Override
            public void setSignUpOnclickListener(int position) {
                Intent intent = new Intent(getActivity(), HotelSignUpManage_HrCompanyActivity.class);
                // The sign-up screen receives the notice id through shared storage under
                // "noticeId" rather than through the intent extras.
                sharedUtils.saveShared_info("noticeId", list.get(position).getPid(), getActivity());
                startActivity(intent);
            }
        });
    }
}
