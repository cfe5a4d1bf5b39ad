/*
 * Shows the HR company's talent-recruitment notices as a paged list with pull-to-refresh and
 * pull-up loading. initView parses the logged-in user from shared preferences, builds the dialog
 * and refresh layout, binds the adapter to the shared list and requests page 1. Each response goes
 * to setNoticeDataList, which reads the layout's loading or refreshing state to decide whether to
 * append, replace or stop paging. The page counter is shared by the two gesture listeners and the
 * error callback. Row taps open a details screen or the sign-up management screen for the chosen
 * notice.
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
import com.example.x.hotelmanagement.adapter.hr_adapter.HrCompanyRecruitAdapter;
import com.example.x.hotelmanagement.app.BaseApplication;
import com.example.x.hotelmanagement.base.BaseFragment;
import com.example.x.hotelmanagement.bean.AlreadyReleaseNoticeInfo;
import com.example.x.hotelmanagement.bean.MeInfo;
import com.example.x.hotelmanagement.constants.ConstantCode;
import com.example.x.hotelmanagement.netutils.RetrofitHelper;
import com.example.x.hotelmanagement.utils.SharedUtils;
import com.example.x.hotelmanagement.utils.ToastUtils;
import com.example.x.hotelmanagement.view.activity.Hotel.releasenotice.HotelSignUpManage_WorkerActivity;
import com.example.x.hotelmanagement.view.activity.TalentRecruitmentDetailsActivity;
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

public class HrCompanyRecruitRecordFragment extends BaseFragment {
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    Unbinder unbinder;
    /**
     * One-based page number sent to the server. Refresh resets it to 1, load-more increments it
     * before the request, and a failed load-more steps it back.
     */
    private int page = 1;
    @BindView(R.id.tv_prompt)
    TextView tvPrompt;
    @BindView(R.id.list_notice)
    ListView listNotice;
    private HrCompanyRecruitAdapter adapter;
    private SharedUtils sharedUtils = BaseApplication.sharedUtils;
    private LoadingDialog loadingDialog;
    /**
     * Backing rows shared with the adapter by reference. It is changed in place and followed by
     * notifyDataSetChanged, never replaced.
     */
    private List<AlreadyReleaseNoticeInfo.DataBean.ResultBean> list = new ArrayList<>();
    /**
     * Logged-in user. Its company id filters the request, and its user type picks the role code
     * passed to the details screen.
     */
    private MeInfo.DataBean dataBean;

    @Override
    public View getContentViewId(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_hourlywork_signup, null);
    }

    @Override
    public void initView() {
        // The user must be parsed before the first request, because obtionReleaseWorkerNotice
        // reads dataBean.getCompany().
        String userInfo = sharedUtils.getShared_info("userInfo", getActivity());
        dataBean = new Gson().fromJson(userInfo, MeInfo.DataBean.class);
        initLoadDialog();
        initSmartRefreshLayout();
        adapter = new HrCompanyRecruitAdapter(getActivity(),list);
        listNotice.setAdapter(adapter);

        // This first request runs while the layout is neither loading nor refreshing, so
        // setNoticeDataList takes the plain append path.
        showProgress(true);
        obtionReleaseWorkerNotice(page);
    }

    private void initLoadDialog() {
        loadingDialog = new LoadingDialog.Builder(getActivity())
                .setCancelable(false)
                .setShowMessage(false)
                .build();
    }



    /**
     * Pull gestures start requests without opening the dialog, so dismissal checks isShowing and
     * the callbacks can call this on every response.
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
        // Load-more fires only on an explicit pull-up, not when the list is scrolled to the end.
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
                // Refresh restarts at page 1. The rows are cleared only when the response arrives,
                // and the no-more-data flag is reset so pull-up works again after the end was
                // reached.
                page = 1;
                obtionReleaseWorkerNotice(page);
                smartRefreshLayout.setNoMoreData(false);
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The page is advanced before the request, and onError undoes it while the footer
                // is still loading.
                page++;
                obtionReleaseWorkerNotice(page);
            }
        });
    }

    private void obtionReleaseWorkerNotice(int page) {
        Map<String, Object> map = new HashMap<>();
        Map<String, Object> selectorMap = new HashMap<>();
        // The body nests a selector (company id and notice type) and a paginator (page and a fixed
        // size of 10).
        selectorMap.put("hrId", dataBean.getCompany().getId());
        selectorMap.put("type", ConstantCode.TALENTRECRUITMENT);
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
                        // Only a load-more failure rolls the page back. A failed refresh leaves it
                        // at 1.
                        if (smartRefreshLayout.isLoading()) {
                            HrCompanyRecruitRecordFragment.this.page--;
                        }
                        smartRefreshLayout.finishRefresh();
                        smartRefreshLayout.finishLoadMore();
                        ToastUtils.showShort(getActivity(), "网络错误");
                    }

                    @Override
                    public void onNext(AlreadyReleaseNoticeInfo alreadyReleaseNoticeInfo) {
                        // The dialog is closed here on a delivered response, and in onError on a failure.
                        showProgress(false);
                        setNoticeDataList(alreadyReleaseNoticeInfo.getData().getResult());
                    }
                });

    }

    /**
     * Merges one page of rows according to the gesture in progress, taken from the layout's own
     * state rather than a separate flag.
     */
    private void setNoticeDataList(List<AlreadyReleaseNoticeInfo.DataBean.ResultBean> result) {
        //上拉加载
        if (smartRefreshLayout.isLoading()) {

            if (list.size() != 0) {
                AlreadyReleaseNoticeInfo.DataBean.ResultBean resultBean1 = list.get(list.size() - 1);
                String pid1 = resultBean1.getPid();//当前最后面pid;
                // The end of data is found by comparing last pids, not row counts, and an empty
                // result reuses the list's last row so the pids match. Example: the list ends at
                // pid A after 10 rows, and page 2 returns 4 rows ending B, giving 14 rows. Page 3
                // returns none, A equals A, no-more-data is set, and page stays 3 until a refresh.
                AlreadyReleaseNoticeInfo.DataBean.ResultBean resultBean2 = result.isEmpty() ? resultBean1 : result.get(result.size() - 1);
                String pid2 = resultBean2.getPid();//获取服务器最后面pid
                if (pid1.equals(pid2)) {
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
                // With an empty list there is no return, so execution continues below and any
                // returned rows are appended.
                smartRefreshLayout.finishLoadMore();
                if (result.isEmpty()) {
                    ToastUtils.showShort(getActivity(), "没有更多数据");
                    smartRefreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
        }
        //下拉刷新
        if (smartRefreshLayout.isRefreshing()) {
            list.clear();
            smartRefreshLayout.finishRefresh();
        }

        list.addAll(result);
        adapter.notifyDataSetChanged();

        // An empty result after a first load or refresh swaps the list for the prompt text.
        if (list == null || list.size() == 0) {
            tvPrompt.setVisibility(View.VISIBLE);
            listNotice.setVisibility(View.GONE);
        } else {
            tvPrompt.setVisibility(View.GONE);
            listNotice.setVisibility(View.VISIBLE);
            // A non-empty first load or refresh leaves pull-up enabled for following pages.
            smartRefreshLayout.setNoMoreData(false);
        }
        // Listeners are reassigned on every response. The position i indexes the shared list, so
        // it matches the adapter's rows.
        adapter.setOnDetailsOnClickListener(new HrCompanyRecruitAdapter.DetailsOnClickListener() {
            @Override
            public void setDetailsOnClickListener(int i) {
                Intent intent = new Intent(getActivity(), TalentRecruitmentDetailsActivity.class);
                // The role code follows the user type: hr gives hr, hotel gives ht, and any other
                // type gives hw.
                if (dataBean.getUserType().equals("hr")) {
                    intent.putExtra("roleId","hr");
                } else if (dataBean.getUserType().equals("hotel")) {

                    intent.putExtra("roleId","ht");
                }else
                    intent.putExtra("roleId","hw");

                intent.putExtra("noticeId",list.get(i).getPid());
                getActivity().startActivity(intent);
            }
        });
        adapter.setOnSignUpOnClickListener(new HrCompanyRecruitAdapter.SignUpOnClickListener() {
            @Override
            public void setSignUpOnclickListener(int i) {
                Intent intent = new Intent(getActivity(),HotelSignUpManage_WorkerActivity.class);
                // The chosen notice id reaches the sign-up screen through shared preferences under
                // noticeId, not as an Intent extra.
                sharedUtils.saveShared_info("noticeId",list.get(i).getPid(),getActivity());
                startActivity(intent);
            }
        });

    }
}
