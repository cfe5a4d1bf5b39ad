/*
 * Lists the HR company's notices of type 3 in pages of 10, with pull-to-refresh and pull-up
 * loading. The flow matches the recruitment-record list: initView loads the user, binds the
 * adapter to the shared list and fetches page 1, and responses are merged by setNoticeDataList
 * using the layout's gesture state. Failures close the active gesture with a failed flag and show
 * no message. Only the sign-up action is wired, and it stores the notice id before opening the
 * sign-up management screen.
 */
package com.example.x.hotelmanagement.view.fragment.hrCompany.recruit_Record;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.Unbinder;

import com.example.x.hotelmanagement.R;
import com.example.x.hotelmanagement.adapter.hr_adapter.HrCompanyWorkAdapter;
import com.example.x.hotelmanagement.app.BaseApplication;
import com.example.x.hotelmanagement.base.BaseFragment;
import com.example.x.hotelmanagement.bean.AlreadyReleaseNoticeInfo;
import com.example.x.hotelmanagement.bean.MeInfo;
import com.example.x.hotelmanagement.netutils.RetrofitHelper;
import com.example.x.hotelmanagement.utils.SharedUtils;
import com.example.x.hotelmanagement.utils.ToastUtils;
import com.example.x.hotelmanagement.view.activity.Hotel.releasenotice.HotelSignUpManage_WorkerActivity;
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

public class HrCompanyWorkRecordFragment extends BaseFragment {

    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    Unbinder unbinder;
    /**
     * One-based page requested next. Refresh sets it to 1, load-more increments it first, and a
     * failed load-more decrements it.
     */
    private int page = 1;
    @BindView(R.id.tv_prompt)
    TextView tvPrompt;
    @BindView(R.id.list_notice)
    ListView listNotice;
    private HrCompanyWorkAdapter adapter;
    private SharedUtils sharedUtils = BaseApplication.sharedUtils;
    private LoadingDialog loadingDialog;
    /**
     * Shared by reference with the adapter, so every change is made in place and then announced
     * with notifyDataSetChanged.
     */
    private List<AlreadyReleaseNoticeInfo.DataBean.ResultBean> list = new ArrayList<>();
    private MeInfo.DataBean dataBean;
    @Override
    public View getContentViewId(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_hourlywork_signup, null);
    }

    @Override
    public void initView() {
        String userInfo = sharedUtils.getShared_info("userInfo", getActivity());
        // This must run before any request, because the request reads the company id from
        // dataBean.
        dataBean = new Gson().fromJson(userInfo, MeInfo.DataBean.class);
        initLoadDialog();
        initSmartRefreshLayout();
        adapter = new HrCompanyWorkAdapter(getActivity(),list);
        listNotice.setAdapter(adapter);

        showProgress(true);
        // Neither gesture is active for this first call, so its rows are appended directly.
        obtionReleaseWorkerNotice(page);
    }

    private void initLoadDialog() {
        loadingDialog = new LoadingDialog.Builder(getActivity())
                .setCancelable(false)
                .setShowMessage(false)
                .build();
    }



    /**
     * The dialog is opened only for the first load, so dismissal is guarded and the callbacks can
     * hide it unconditionally.
     */
    public void showProgress(boolean showProgress) {
        if (showProgress) {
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
    private void initSmartRefreshLayout() {
        smartRefreshLayout.setEnableAutoLoadMore(false);
        smartRefreshLayout.setPrimaryColors(getResources().getColor(R.color.title_background));
        smartRefreshLayout.setEnableLoadMore(true);
        //内容跟随偏移
        smartRefreshLayout.setEnableScrollContentWhenLoaded(true);
        //禁止在Loading的时候拖动
        smartRefreshLayout.setDisableContentWhenRefresh(true);
        smartRefreshLayout.setEnableFooterTranslationContent(true);
        smartRefreshLayout.setEnableOverScrollDrag(true);
        smartRefreshLayout.setEnableFooterTranslationContent(true);
        //下拉头属性
        MaterialHeader header = (MaterialHeader)smartRefreshLayout.getRefreshHeader();
        header.setColorSchemeColors(getResources().getColor(R.color.title_background));
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Page 1 is requested again, and the no-more-data flag is cleared so a list that
                // reached its end can page again after refreshing.
                page = 1;
                obtionReleaseWorkerNotice(page);
                smartRefreshLayout.setNoMoreData(false);
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Advancing before the call keeps the requested page and the stored counter equal,
                // and onError rolls it back on failure.
                page++;
                obtionReleaseWorkerNotice(page);
            }
        });
    }


    private void obtionReleaseWorkerNotice(int page) {
        Map<String, Object> map = new HashMap<>();
        Map<String, Object> selectorMap = new HashMap<>();
        selectorMap.put("hrId", dataBean.getCompany().getId());
        // The selector asks for notices of type 3 belonging to the user's company.
        selectorMap.put("type", 3);
        Map<String, Object> paginatorMap = new HashMap<>();
        paginatorMap.put("page", page);
        paginatorMap.put("pageSize", 10);
        map.put("selector", selectorMap);
        map.put("paginator", paginatorMap);
        RetrofitHelper.getInstance(getActivity()).getAlreadyReleaseNotice(map)
                .subscribe(new Subscriber<AlreadyReleaseNoticeInfo>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        showProgress(false);
                        // Each gesture is closed with a failure flag, but only a failed load-more
                        // restores the page, so a retry requests the same page.
                        if (smartRefreshLayout.isLoading()) {
                            HrCompanyWorkRecordFragment.this.page--;
                            smartRefreshLayout.finishLoadMore(false);
                        }
                        if (smartRefreshLayout.isRefreshing()) {
                            smartRefreshLayout.finishRefresh(false);
                        }
                    }

                    @Override
                    public void onNext(AlreadyReleaseNoticeInfo alreadyReleaseNoticeInfo) {
                        showProgress(false);
                        setNoticeDataList(alreadyReleaseNoticeInfo.getData().getResult());
                    }
                });

    }

    /**
     * Chooses append, replace or stop depending on whether the footer is loading or the header is
     * refreshing when the response arrives.
     */
    private void setNoticeDataList(List<AlreadyReleaseNoticeInfo.DataBean.ResultBean> result) {
        //上拉加载
        if (smartRefreshLayout.isLoading()) {

            if (list.size() != 0) {
                AlreadyReleaseNoticeInfo.DataBean.ResultBean resultBean1 = list.get(list.size() - 1);
                String pid1 = resultBean1.getPid();//当前最后面pid;
                // An empty page gives a null last row, which is treated as the end. Otherwise a
                // last pid equal to the list's last pid also means the server returned nothing
                // new. Example: 10 rows end at pid A, and a page ending at A stops paging with
                // page left at 2.
                AlreadyReleaseNoticeInfo.DataBean.ResultBean resultBean2 = result.isEmpty() ? null : result.get(result.size() - 1);
                String pid2 = resultBean2 == null ? null : resultBean2.getPid();//获取服务器最后面pid
                if (resultBean2 == null || pid1.equals(pid2)) {
                    smartRefreshLayout.finishLoadMore();
                    ToastUtils.showShort(getActivity(), "没有更多数据");
                    smartRefreshLayout.finishLoadMoreWithNoMoreData();
                    return;
                } else {
                    list.addAll(result);
                    adapter.notifyDataSetChanged();
                    smartRefreshLayout.finishLoadMore();
                    return;
                }

            } else {
                // With no rows yet, a pull-up always reports no more data, then falls through so
                // any returned rows are still appended below.
                smartRefreshLayout.finishLoadMore();
                ToastUtils.showShort(getActivity(), "没有更多数据");
                smartRefreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
        //下拉刷新
        if (smartRefreshLayout.isRefreshing()) {
            // A refresh discards the old rows before the common append, so the list holds only
            // page 1.
            list.clear();
            smartRefreshLayout.finishRefresh();
        }

        list.addAll(result);
        adapter.notifyDataSetChanged();

        // The prompt replaces the list whenever no rows remain after merging.
        if (list == null || list.size() == 0) {
            tvPrompt.setVisibility(View.VISIBLE);
            listNotice.setVisibility(View.GONE);
        } else {
            tvPrompt.setVisibility(View.GONE);
            listNotice.setVisibility(View.VISIBLE);
            // A non-empty first load or refresh leaves load-more enabled.
            smartRefreshLayout.setNoMoreData(false);
        }
        // The details callback is empty, so tapping details on a row has no effect here.
        adapter.setOnDetailsOnClickListener(new HrCompanyWorkAdapter.DetailsOnClickListener() {
            @Override
            public void setDetailsOnClickListener(int i) {

            }
        });
        adapter.setOnSignUpOnClickListener(new HrCompanyWorkAdapter.SignUpOnClickListener() {
            @Override
            public void setSignUpOnclickListener(int i) {
                Intent intent = new Intent(getActivity(),HotelSignUpManage_WorkerActivity.class);
                // The selected row's pid is saved under noticeId in shared preferences, where the
                // sign-up screen is opened without any extras.
                sharedUtils.saveShared_info("noticeId",list.get(i).getPid(),getActivity());
                startActivity(intent);
            }
        });

    }
}
