/*
 * Shows a paged list of sign-up entries for the notice whose id is stored under "noticeId" in
 * shared preferences, asking the server for type 1 and status 1 in pages of 10. initView sets up
 * the refresh layout and loading dialog, binds the adapter to the list field and fetches page 1.
 * Pull-to-refresh resets page to 1, pull-up increments it, and both call obtionNewSignUpSituation.
 * A successful response is handed to setNoticeNewSignUpListData, which reads whether the layout is
 * refreshing or loading to decide whether to replace the rows, append them or stop paging.
 */
package com.example.x.hotelmanagement.view.fragment.hotel.releasenotice.signupmanage.manage_worker;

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
import com.example.x.hotelmanagement.view.activity.Hourlywork.HwPresentActivity;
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

public class HotelSignUpAgreeWorkerManageFragment extends BaseFragment {


    Unbinder unbinder;
    @BindView(R.id.list_notice)
    ListView listNotice;
    @BindView(R.id.tv_prompt)
    TextView tvPrompt;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    private SharedUtils sharedUtils = BaseApplication.sharedUtils;
    private HotelSignUpAgreeAdapter adapter;
    /**
     * Backing rows for the adapter; it is handed to the adapter once in initView and is never
     * reassigned, only changed in place with clear and addAll, each followed by
     * notifyDataSetChanged.
     */
    private List<NoticeSignUpSituationInfo.DataBean.ResultBean> list = new ArrayList<>();
    /**
     * One-based page number sent to the server: reset to 1 on refresh, incremented before each
     * load-more request, and decremented again if that request fails.
     */
    private int page = 1;
    private LoadingDialog loadingDialog;

    @Override
    public View getContentViewId(LayoutInflater inflater, ViewGroup container) {
        // Inflating with a null parent means the container's layout params are not applied to the
        // layout's root.
        return inflater.inflate(R.layout.fragment_hotel_signup_agree, null);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        initSmartRefreshLayout();
        initLoadDialog();
        adapter = new HotelSignUpAgreeAdapter(getActivity(), list, "hw");
        listNotice.setAdapter(adapter);

        // showProgress dereferences loadingDialog, so this must stay after initLoadDialog.
        showProgress(true);
        obtionNewSignUpSituation(page);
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

        // The cast assumes the header declared in the layout is a MaterialHeader; any other header
        // type throws ClassCastException here.
        MaterialHeader refreshHeader = (MaterialHeader) smartRefreshLayout.getRefreshHeader();
        refreshHeader.setColorSchemeColors(getResources().getColor(R.color.title_background));

        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {

                page = 1;
                obtionNewSignUpSituation(page);
                // Clears a no-more-data state left by an earlier empty or repeated page, so
                // pull-up works again after a refresh.
                smartRefreshLayout.setNoMoreData(false);

            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {

                // Incremented before the request so it asks for the next page; if page goes from 2
                // to 3 and the request fails, onError sets it back to 2 and the next pull-up asks
                // for 3 again.
                page++;
                obtionNewSignUpSituation(page);
            }
        });

    }

    private void initLoadDialog() {
        loadingDialog = new LoadingDialog.Builder(getActivity())
                .setCancelable(false)
                .setShowMessage(false)
                .build();
    }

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
    public void onFinish() {

    }

    private void obtionNewSignUpSituation(int page) {

        String userInfo = sharedUtils.getShared_info("userInfo", getActivity());
        MeInfo.DataBean dataBean = new Gson().fromJson(userInfo, MeInfo.DataBean.class);
        String noticeId = sharedUtils.getShared_info("noticeId", getActivity());

        Map<String, Object> map = new HashMap<>();
        Map<String, Object> paginatorMap = new HashMap<>();
        // The request body is {paginator:{page, pageSize:10}, selector:{noticeId, type:1,
        // status:1}}; the parameter page shadows the field, so the caller's value is sent.
        paginatorMap.put("page", page);
        paginatorMap.put("pageSize", 10);
        Map<String, Object> selectorMap = new HashMap<>();
        selectorMap.put("noticeId", noticeId);
        selectorMap.put("type", 1);
        selectorMap.put("status", 1);
        map.put("paginator", paginatorMap);
        map.put("selector", selectorMap);

        RetrofitHelper.getInstance(getActivity())
                .getNoticeSignUpSituation(map)
                .subscribe(new Subscriber<NoticeSignUpSituationInfo>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Ends whichever gesture is running so the layout is not left in its
                        // loading or refreshing state; the rows already shown are kept.
                        showProgress(false);
                        if (smartRefreshLayout.isLoading()) {
                            HotelSignUpAgreeWorkerManageFragment.this.page--;
                            smartRefreshLayout.finishLoadMore();
                        }
                        if (smartRefreshLayout.isRefreshing()) {
                            smartRefreshLayout.finishRefresh();
                        }
                    }

                    @Override
                    public void onNext(NoticeSignUpSituationInfo noticeSignUpSituationInfo) {
                        // Responses that are not successful are ignored; on success the extra
                        // object is posted on the default EventBus before the rows are applied.
                        if (noticeSignUpSituationInfo.isSuccess()) {
                            EventBus.getDefault().post(noticeSignUpSituationInfo.getExtra());
                            setNoticeNewSignUpListData(noticeSignUpSituationInfo.getData().getResult());
                        }
                    }
                });
    }


    private void setNoticeNewSignUpListData(List<NoticeSignUpSituationInfo.DataBean.ResultBean> dataBeanList) {

        showProgress(false);
        // Load-more is detected from the layout's state rather than from page, so a result
        // arriving when neither gesture is active is handled like a first load.
        if (smartRefreshLayout.isLoading()) {
            // An empty current list or an empty returned page both end paging; otherwise the pid
            // of the last row in each is compared.
            if (list.size() != 0 && dataBeanList.size() != 0) {
                int size = list.size();
                NoticeSignUpSituationInfo.DataBean.ResultBean dataBean = list.get(size - 1);
                String pid = dataBean.getPid();

                int size1 = dataBeanList.size();
                NoticeSignUpSituationInfo.DataBean.ResultBean dataBean1 = dataBeanList.get(size1 - 1);
                String pid1 = dataBean1.getPid();
                // the same last entry means the server returned no new page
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
                smartRefreshLayout.finishLoadMore();
                ToastUtils.showShort(getActivity(), "没有更多数据");
                smartRefreshLayout.finishLoadMoreWithNoMoreData();
            }

        } else {
            // On refresh the old rows are cleared before page 1 is added; on the first load
            // neither state is set, so rows are appended to the empty list.
            if (smartRefreshLayout.isRefreshing()) {
                list.clear();
                smartRefreshLayout.finishRefresh();

            }
            list.addAll(dataBeanList);
            adapter.notifyDataSetChanged();
            // With no rows, the list is swapped for the prompt and load-more stays off until a
            // refresh calls setNoMoreData(false).
            if (list.size() == 0) {
                listNotice.setVisibility(View.GONE);
                tvPrompt.setVisibility(View.VISIBLE);
                tvPrompt.setText("您当前没有已同意的小时工");
                smartRefreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                listNotice.setVisibility(View.VISIBLE);
                tvPrompt.setVisibility(View.GONE);

            }
            // Set again on each refresh or first load; it reads list at click time, so rows
            // appended later by load-more are reached by position as well.
            listNotice.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                    Intent intent = new Intent(getActivity(), HwPresentActivity.class);
                    // The tapped row's worker id is passed to HwPresentActivity under the key
                    // "workerId".
                    intent.putExtra("workerId", list.get(position).getWorkerId());
                    startActivity(intent);

                }
            });
        }

    }
}
