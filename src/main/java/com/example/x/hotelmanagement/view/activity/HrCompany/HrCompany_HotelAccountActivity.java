/*
 * Shows a paged list of hotel account rows for the user's company, with three total labels above
 * it, and opens a details screen when a row is tapped. The search key, the search button,
 * pull-to-refresh and load-more all call ObtionHotelPayHrCompanyListData. That method builds a
 * request from the company id parsed from stored user info, the search text and the page number,
 * then passes each response to setHotelTotalAccount and setHotelAccountListData. The shared
 * resultBeanList backs the adapter, and page holds the page last requested. How a response is
 * merged depends on whether the refresh layout is loading or refreshing when the response arrives.
 */
package com.example.x.hotelmanagement.view.activity.HrCompany;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.x.hotelmanagement.R;
import com.example.x.hotelmanagement.adapter.hr_adapter.HrCompany_HotelAccountListAdapter;
import com.example.x.hotelmanagement.app.BaseApplication;
import com.example.x.hotelmanagement.base.BaseActivity;
import com.example.x.hotelmanagement.bean.MeInfo;
import com.example.x.hotelmanagement.bean.PayListInfo;
import com.example.x.hotelmanagement.bean.service_bean.Service_Pay;
import com.example.x.hotelmanagement.constants.ConstantCode;
import com.example.x.hotelmanagement.netutils.RetrofitHelper;
import com.example.x.hotelmanagement.utils.SharedUtils;
import com.example.x.hotelmanagement.utils.ToastUtils;
import com.example.x.hotelmanagement.view.activity.CompanyAccountDetailsActivity;
import com.example.x.hotelmanagement.weight.CustomListView;
import com.example.x.hotelmanagement.weight.LoadingDialog;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;

public class HrCompany_HotelAccountActivity extends BaseActivity {

    @BindView(R.id.text_title)
    TextView textTitle;
    @BindView(R.id.button_backward)
    ImageView buttonBackward;
    @BindView(R.id.list_hotelaccount)
    CustomListView listHotelaccount;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.edt_search)
    EditText edtSearch;
    @BindView(R.id.smartRefreshLayout)
    public SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.tv_payable)
    TextView tvPayable;
    @BindView(R.id.tv_paid)
    TextView tvPaid;
    @BindView(R.id.tv_unpaid)
    TextView tvUnpaid;
    @BindView(R.id.tv_noAccount)
    TextView tvNoAccount;
    @BindView(R.id.ll_havaAccount)
    LinearLayout llHavaAccount;

    @BindView(R.id.btn_search)
    TextView btnSearch;

    private SharedUtils sharedUtils = BaseApplication.sharedUtils;
    private HrCompany_HotelAccountListAdapter adapter;
    /**
     * Handed to the adapter at creation and changed only in place, each change followed by
     * notifyDataSetChanged; row clicks index it by position, so it must stay in step with what the
     * list shows.
     */
    private List<PayListInfo.DataBean.ResultBean> resultBeanList = new ArrayList<>();
    /**
     * Refresh and both search paths reset this to 1, load-more raises it before requesting, and a
     * failed load-more lowers it again.
     */
    private int page = 1;
    private LoadingDialog loadingDialog;

    private MeInfo.DataBean dataBean;//用户基本信息

    private boolean searchFlag = false;


    @Override
    public int getContentViewId() {
        return R.layout.activity_hrcompany_hotelaccount;
    }

    /**
     * Order matters: dataBean must be parsed before the first request reads the company id from
     * it, and inventData must create the adapter before any response calls notifyDataSetChanged.
     */
    @Override
    public void initView() {
        ButterKnife.bind(this);
        //设置标题内容
        setTitle();
        String userInfo = sharedUtils.getShared_info("userInfo", HrCompany_HotelAccountActivity.this);
        dataBean = new Gson().fromJson(userInfo, MeInfo.DataBean.class);
        initEdit();
        inventData();
        initSmartRefreshLayout();
        //加载进度条
        showProgress(true);
        // The first load uses whatever the search box holds at startup, so it is normally
        // unfiltered.
        String name = edtSearch.getText().toString().trim();
        //初始化加载
        ObtionHotelPayHrCompanyListData(1, name);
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

    private void setTitle() {
        buttonBackward.setVisibility(View.VISIBLE);
        buttonBackward.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        textTitle.setText("用人单位结账");
        scrollView.smoothScrollTo(0, 0);
    }

    private void initEdit() {
        edtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is handled; other actions return false so the
                // default handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // The list is cleared before the request because a search response arrives
                    // while neither refreshing nor loading, and in that state the response is
                    // appended rather than replacing the list.
                    resultBeanList.clear();
                    adapter.notifyDataSetChanged();
                    page = 1;
                    // Unlike the button, this path accepts empty text and so reloads the
                    // unfiltered list.
                    String name = v.getText().toString().trim();
                    //加载进度条
                    showProgress(true);
                    ObtionHotelPayHrCompanyListData(1, name);
                    return true;
                }
                return false;
            }
        });
        edtSearch.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    edtSearch.setCursorVisible(true);
                } else {
                    edtSearch.setCursorVisible(false);
                }
            }
        });

        //搜索
        btnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String name = edtSearch.getText().toString().trim();
                // Empty text is refused with a toast, and the current list is kept.
                if (!TextUtils.isEmpty(name)) {
                    resultBeanList.clear();
                    adapter.notifyDataSetChanged();
                    page = 1;
                    //加载进度条
                    showProgress(true);
                    ObtionHotelPayHrCompanyListData(1, name);
                } else {
                    ToastUtils.showShort(HrCompany_HotelAccountActivity.this, "搜索内容不能为空");
                }

            }
        });

    }

    private void inventData() {

        adapter = new HrCompany_HotelAccountListAdapter(HrCompany_HotelAccountActivity.this, resultBeanList, 1);
        listHotelaccount.setAdapter(adapter);
        listHotelaccount.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
                // The extras pass the role, the account type and the tapped row's hotel name and
                // id, both converted to strings.
                Intent in = new Intent(HrCompany_HotelAccountActivity.this, CompanyAccountDetailsActivity.class);
                in.putExtra("roleId", "hr");
                in.putExtra("account_details", ConstantCode.HOTEL_ACCOUNT);
                in.putExtra("Name", resultBeanList.get(position).getHotelName().toString());
                in.putExtra("Id", resultBeanList.get(position).getHotelId().toString());
                startActivity(in);
            }
        });
    }

    //初始化 smartRefreshlayout
    private void initSmartRefreshLayout() {
        smartRefreshLayout.setEnableAutoLoadMore(false);//是否启用自动加载功能
        smartRefreshLayout.setPrimaryColors(getResources().getColor(R.color.title_background));
        smartRefreshLayout.setEnableLoadMore(true);//是否启用上拉加载功能
        smartRefreshLayout.setEnableScrollContentWhenLoaded(true);//是否在加载完成时滚动列表显示新的内容
        smartRefreshLayout.setDisableContentWhenRefresh(true);//是否在刷新的时候禁止列表的操作
        smartRefreshLayout.setEnableFooterTranslationContent(true);//是否上拉Footer的时候向上平移列表或者Content
        smartRefreshLayout.setEnableOverScrollDrag(true);//是否启用越界拖动（仿苹果效果）
        smartRefreshLayout.setEnableFooterTranslationContent(true);//是否上拉Footer的时候向上平移列表或者Content

        //刷新上拉加载
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Only the page is reset here; the old rows are cleared in
                // setHotelAccountListData, which sees that the layout is refreshing.
                page = 1;
                String name = edtSearch.getText().toString().trim();
                ObtionHotelPayHrCompanyListData(page, name);
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The page is advanced before the request is sent; onError steps it back if the
                // load fails.
                page++;
                String name = edtSearch.getText().toString().trim();
                ObtionHotelPayHrCompanyListData(page, name);
            }
        });
    }


    @Override
    public void initLoadDialog() {
        // showProgress dereferences this dialog, so it must be built before initView first shows
        // progress.
        loadingDialog = new LoadingDialog.Builder(HrCompany_HotelAccountActivity.this)
                .setCancelable(true)
                .setShowMessage(false)
                .build();
    }

    /**
     * 是否显示进度条
     *
     * @param isShow
     */
    public void showProgress(boolean isShow) {
        if (isShow) {
            loadingDialog.show();
        } else {
            // Hiding is a no-op when the dialog is not showing, so callers may hide it on every
            // response or error.
            if (loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * 设置酒店结账列表数据
     *
     * @param result
     */
    private void setHotelAccountListData(List<PayListInfo.DataBean.ResultBean> result) {
        // While loading more with rows already present, the last pid of the current list is
        // compared with the last pid of the new page; for example, if both end in pid 42, the page
        // is treated as a repeat, no-more-data is set and nothing is appended. If the pids differ,
        // the page is appended and the method returns early.
        showProgress(false);
        //加载更多数据
        if (smartRefreshLayout != null && smartRefreshLayout.isLoading()) {
            //判断是否有更多数据
            if (resultBeanList.size() != 0) {
                int k = resultBeanList.size();
                PayListInfo.DataBean.ResultBean resultBean = resultBeanList.get(k - 1);
                String s = resultBean.getPid().toString();
                int j = result.size();
                // 新一页为空时视为没有更多数据
                String s1 = j == 0 ? s : result.get(j - 1).getPid().toString();
                if (s.equals(s1)) {
                    smartRefreshLayout.finishLoadMore();
                    ToastUtils.showShort(HrCompany_HotelAccountActivity.this, "没有更多数据");
                    smartRefreshLayout.finishLoadMoreWithNoMoreData();//提示没有更多数据
                    return;
                }
                resultBeanList.addAll(result);
                adapter.notifyDataSetChanged();
                smartRefreshLayout.finishLoadMore();
                return;
            }
            // Reached when load-more runs on an empty list: the footer is closed with
            // no-more-data, and the code then falls through to the append below.
            smartRefreshLayout.finishLoadMore();
            ToastUtils.showShort(HrCompany_HotelAccountActivity.this, "没有更多数据");
            smartRefreshLayout.finishLoadMoreWithNoMoreData();//提示没有更多数据
        }

        // When refreshing, the old rows are dropped before the new page is appended, so a refresh
        // replaces the list instead of extending it.
        if (smartRefreshLayout != null && smartRefreshLayout.isRefreshing()) {
            smartRefreshLayout.finishRefresh();
            resultBeanList.clear();
        }
        resultBeanList.addAll(result);
        adapter.notifyDataSetChanged();

        // An empty result shows the no-account text, hides the totals block and blocks load-more.
        // A non-empty result re-enables load-more, which a previous empty search or end of data
        // may have blocked.
        if (resultBeanList.size() == 0) {
            tvNoAccount.setVisibility(View.VISIBLE);
            llHavaAccount.setVisibility(View.GONE);
            smartRefreshLayout.finishLoadMoreWithNoMoreData();

        } else {
            tvNoAccount.setVisibility(View.GONE);
            llHavaAccount.setVisibility(View.VISIBLE);
            smartRefreshLayout.setNoMoreData(false);
        }


    }

    /**
     * 设置当前酒店结账总额
     *
     * @param extra
     */
    private void setHotelTotalAccount(PayListInfo.ExtraBean extra) {
        // Each label shows one extra field with the 元 suffix; the totals are replaced on every
        // response, including load-more pages.
        tvPayable.setText(extra.getShouldPayMoney() + "元");
        tvPaid.setText(extra.getHavePayMoney() + "元");
        tvUnpaid.setText(extra.getPaidPayMoney() + "元");
    }


    //结账详情(用人单位与酒店结账列表)
    private void ObtionHotelPayHrCompanyListData(int page, String name) {

        // The request pairs a selector carrying the company id and the search name with a
        // paginator of fixed page size 5; the last-pid check in setHotelAccountListData depends on
        // pages not overlapping.
        Service_Pay service_pay = new Service_Pay();
        Service_Pay.Paginator paginator = new Service_Pay.Paginator();
        Service_Pay.T t = new Service_Pay.T();
        paginator.setPage(page);
        paginator.setPageSize(5);
        t.setId(dataBean.getCompany().getId());
        t.setName(name);
        service_pay.setSelector(t);
        service_pay.setPaginator(paginator);

        RetrofitHelper.getInstance(this).queryHotelPayHrCompany(service_pay).subscribe(new Subscriber<PayListInfo>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // Any failure hides the dialog and shows a toast, and a failed refresh adds a
                // second toast; the list itself is left unchanged.
                showProgress(false);
                ToastUtils.showShort(HrCompany_HotelAccountActivity.this, "网络错误");
                if (smartRefreshLayout != null && smartRefreshLayout.isRefreshing()) {
                    //刷新
                    smartRefreshLayout.finishRefresh();
                    ToastUtils.showShort(HrCompany_HotelAccountActivity.this, "网络错误");
                }
                // A failed load-more steps the page back so the same page can be requested again;
                // the progress dialog is closed for any failure.
                if (smartRefreshLayout != null && smartRefreshLayout.isLoading()) {
                    smartRefreshLayout.finishLoadMore(false);
                    HrCompany_HotelAccountActivity.this.page--;
                }


            }

            @Override
            public void onNext(PayListInfo payListInfo) {
                // Totals are applied before the list, so they update even when the list merge
                // stops early on a repeated page.
                setHotelTotalAccount(payListInfo.getExtra());
                setHotelAccountListData(payListInfo.getData().getResult());
            }
        });
    }


}
