/*
 * Shows an HR company's list of hourly workers with payable, paid and unpaid totals, fetched from
 * a pay query service five rows per page. initView binds the views, attaches the adapter to
 * payList, reads the company id from the stored user info, wires search, pull-to-refresh and
 * load-more, and then requests page 1. Every request goes through ObtionHrCompanyPayWorkerList. On
 * a successful response it fills the totals and passes the rows to setHrCompanyPayWorkerList,
 * which appends or replaces depending on whether the refresh layout is loading more. All triggers
 * share the page field: search and refresh reset it to 1, load-more increments it, and an
 * unsuccessful load-more response steps it back.
 */
package com.example.x.hotelmanagement.view.activity.HrCompany;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.x.hotelmanagement.R;
import com.example.x.hotelmanagement.adapter.hr_adapter.HrCompany_HourlyworkAccountListAdapter;
import com.example.x.hotelmanagement.app.BaseApplication;
import com.example.x.hotelmanagement.base.BaseActivity;
import com.example.x.hotelmanagement.bean.HrCompanyPayWorkerListInfo;
import com.example.x.hotelmanagement.bean.MeInfo;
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

public class HrCompany_HourlyworkAccountActivity extends BaseActivity {
    /**
     * Log tag used by the network error callback.
     */
    private static final String TAG = "HrCompany_HourlyworkAcc";

    @BindView(R.id.text_title)
    TextView textTitle;
    @BindView(R.id.button_backward)
    ImageView buttonBackward;
    @BindView(R.id.list_hourlyworklist)
    CustomListView listHourlyworklist;
    @BindView(R.id.edt_search)
    EditText edtSearch;
    @BindView(R.id.smartRefreshLayout)
    public SmartRefreshLayout smartRefreshLayout;
    /**
     * 1-based number of the page most recently requested; the page parameter of
     * ObtionHrCompanyPayWorkerList shadows it, which is why the rollback there goes through the
     * outer instance.
     */
    private int page = 1;
    private HrCompany_HourlyworkAccountListAdapter adapter;
    /**
     * Rows shown by the adapter; it is only changed in place (clear, addAll) and each change is
     * followed by notifyDataSetChanged.
     */
    private List<HrCompanyPayWorkerListInfo.DataBean.ResultBean> payList = new ArrayList<>();
    private SharedUtils sharedUtils = BaseApplication.sharedUtils;
    private MeInfo.DataBean dataBean;
    private String companyId;
    private LoadingDialog loadingDialog;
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


    @Override
    public int getContentViewId() {
        return R.layout.activity_hrcompany_hourlyworkaccount;
    }

    /**
     * Order matters here: the adapter is set before any response can arrive, and showProgress
     * needs loadingDialog to have been built by initLoadDialog before this runs.
     */
    @Override
    public void initView() {
        ButterKnife.bind(this);
        setTitle();
        inventData();
        String userInfo = sharedUtils.getShared_info("userInfo", this);
        // The stored "userInfo" JSON must include a company, because its id becomes the selector
        // id of every request made by this screen.
        dataBean = new Gson().fromJson(userInfo, MeInfo.DataBean.class);
        companyId = dataBean.getCompany().getId();
        initSmartRefreshLayout();
        initEdit();
        showProgress(true);
        String trim = edtSearch.getText().toString().trim();
        ObtionHrCompanyPayWorkerList(1, companyId, trim);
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

    /**
     * Hiding is guarded by isShowing, so calling this with false when no dialog is up does
     * nothing; showing has no guard.
     */
    public void showProgress(boolean isShow) {
        if (isShow) {
            loadingDialog.show();
        } else {
            if (loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        }

    }

    private void initEdit() {
        edtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Unlike the search button, the keyboard search action accepts an empty query and
                // still requests page 1 with it.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String trim = v.getText().toString().trim();
                    showProgress(true);
                    page = 1;
                    ObtionHrCompanyPayWorkerList(page, companyId, trim);
                    return true;
                }
                return false;
            }


        });
        edtSearch.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    //获取焦点
                    edtSearch.setCursorVisible(true);// 再次点击显示光标
                } else {
                    //失去焦点
                    edtSearch.setCursorVisible(false);// 隐藏光标
                }
            }
        });
        btnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String trim = edtSearch.getText().toString().trim();
                // An empty box only shows a toast; no request is sent and page is left unchanged.
                if (!TextUtils.isEmpty(trim)) {
                    showProgress(true);
                    page = 1;
                    ObtionHrCompanyPayWorkerList(page, companyId, trim);
                } else {
                    ToastUtils.showShort(HrCompany_HourlyworkAccountActivity.this, "搜索内容不能为空");
                }
            }
        });
    }

    private void initSmartRefreshLayout() {
        // With auto load off, the next page is fetched only when the user pulls up at the end of
        // the list.
        smartRefreshLayout.setEnableAutoLoadMore(false);//是否开启自动加载
        smartRefreshLayout.setPrimaryColors(getResources().getColor(R.color.title_background));//设置主题颜色
        smartRefreshLayout.setEnableLoadMore(true);//使能否加载
        smartRefreshLayout.setEnableScrollContentWhenLoaded(true);//是否在加载完成时，滚动内容
        smartRefreshLayout.setDisableContentWhenRefresh(true);//是否在刷新的时候禁止列表的操作
        smartRefreshLayout.setEnableFooterTranslationContent(true);//是否拉出上拉加载，的时候更新Content
        smartRefreshLayout.setEnableOverScrollDrag(true);//是否启用越界拖动（仿苹果效果）
        smartRefreshLayout.setEnableFooterTranslationContent(true);//设置是否启用Footer跟随列表联动
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is advanced before the request is made, and the current box text is
                // read again, so each page is filtered by whatever the box holds at that moment.
                page += 1;
                String trim = edtSearch.getText().toString().trim();
                ObtionHrCompanyPayWorkerList(page, companyId, trim);
            }

        });
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                String trim = edtSearch.getText().toString().trim();
                ObtionHrCompanyPayWorkerList(page, companyId, trim);
            }
        });
    }

    private void inventData() {
        // payList is still empty at this point, so the initial selection is the start of the list.
        adapter = new HrCompany_HourlyworkAccountListAdapter(this, payList);
        listHourlyworklist.setAdapter(adapter);
        listHourlyworklist.setSelection(listHourlyworklist.getCount());
    }

    private void setTitle() {
        buttonBackward.setVisibility(View.VISIBLE);
        textTitle.setText("小时工结账");
        buttonBackward.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    /**
     * Totals come from the response's extra part and are rewritten on every successful response,
     * including load-more pages; each value is shown as returned, followed by a unit suffix.
     */
    private void setTotalPayment(HrCompanyPayWorkerListInfo.ExtraBean extraBean) {
        tvPayable.setText(extraBean.getShouldPayMoney() + "  元");
        tvPaid.setText(extraBean.getHavePayMoney() + " 元");
        tvUnpaid.setText(extraBean.getPaidPayMoney() + " 元");

    }

    /**
     * Load-more does not count rows to detect the end. It compares the userId of the last row
     * already shown with the last row of the new page. If the new page is empty, the old last row
     * stands in, so the ids match. Example: the list ends with user A. A page [B, C] ends in C,
     * which differs from A, so the page is appended. An empty page gives A against A, so loading
     * stops with "no more data".
     */
    private void setHrCompanyPayWorkerList(List<HrCompanyPayWorkerListInfo.DataBean.ResultBean> list) {
        showProgress(false);
        if (smartRefreshLayout != null && smartRefreshLayout.isLoading()) {
            //加载更多返回的值和之前的值进行比较，不同则追加，相同则没有数据
            if (payList.size() != 0) {
                int size = payList.size();
                HrCompanyPayWorkerListInfo.DataBean.ResultBean resultBean = payList.get(size - 1);
                String userId = resultBean.getUserId();
                int size1 = list.size();
                HrCompanyPayWorkerListInfo.DataBean.ResultBean resultBean1 = size1 == 0 ? resultBean : list.get(size1 - 1);
                String userId1 = resultBean1.getUserId();

                // userId of the last row already shown must not be null for this comparison.
                if (userId.equals(userId1)) {
                    smartRefreshLayout.finishLoadMore();
                    ToastUtils.showShort(this, "没有更多数据");
                    smartRefreshLayout.finishLoadMoreWithNoMoreData();
                    return;
                } else {
                    payList.addAll(list);
                    adapter.notifyDataSetChanged();
                    smartRefreshLayout.finishLoadMore();
                    return;
                }
            } else {
                smartRefreshLayout.finishLoadMore();
                ToastUtils.showShort(this, "没有更多数据");
                smartRefreshLayout.finishLoadMoreWithNoMoreData();
                return;
            }


        }
        // A pull-to-refresh is finished here; the list itself is replaced just below, the same way
        // as for the first load and for searches.
        if (smartRefreshLayout != null && smartRefreshLayout.isRefreshing()) {
            smartRefreshLayout.finishRefresh();
            payList.clear();
        }
        // Every response that is not a load-more replaces the whole list with the new page.
        payList.clear();
        payList.addAll(list);
        adapter.notifyDataSetChanged();
        // An empty result shows the "no account" text, hides the totals and turns off further
        // load-more until the next non-empty result turns it back on.
        if (payList.size() == 0) {
            tvNoAccount.setVisibility(View.VISIBLE);
            llHavaAccount.setVisibility(View.GONE);
            smartRefreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            tvNoAccount.setVisibility(View.GONE);
            llHavaAccount.setVisibility(View.VISIBLE);
            smartRefreshLayout.setNoMoreData(false);
        }


        //点击员工列表 跳转到详情
        listHourlyworklist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            // The click handler is attached again after each replace. It reads payList at click
            // time, so the position indexes the current rows.
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //点击其中的item，传递 workerId 和名字等
                Intent intent = new Intent(HrCompany_HourlyworkAccountActivity.this, CompanyAccountDetailsActivity.class);
                // The details screen receives these extras: roleId "hr", the hourly-work account
                // constant, the row's userName as Name, and the nested user's workerId as Id.
                intent.putExtra("roleId", "hr");
                intent.putExtra("account_details", ConstantCode.HOURLYWORK_ACCOUTN);
                //名字
                intent.putExtra("Name", payList.get(position).getUserName());
                //id
                intent.putExtra("Id", payList.get(position).getUser().getWorkerId());
                startActivity(intent);
            }
        });

    }

    /**
     * Builds the request body: a paginator with the given page and size, and a selector with the
     * company id and the name filter. The result is then routed to the success, unsuccessful or
     * error handling below.
     */
    private void ObtionHrCompanyPayWorkerList(int page, String hrCompanyId, String name) {
        Service_Pay pay = new Service_Pay();
        Service_Pay.Paginator paginator = new Service_Pay.Paginator();
        Service_Pay.T t = new Service_Pay.T();
        paginator.setPage(page);
        // With a page size of 5 and end detection by last id, a short final page is still
        // appended, and only the next empty page stops loading. Example: 12 rows arrive as pages
        // of 5, 5 and 2, and page 4 returns empty.
        paginator.setPageSize(5);
        t.setId(hrCompanyId);
        t.setName(name);
        pay.setPaginator(paginator);
        pay.setSelector(t);
        RetrofitHelper.getInstance(this).queryHrCompanyPayWorker(pay).subscribe(new Subscriber<HrCompanyPayWorkerListInfo>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // Each active UI state is closed on its own. The dialog and the refresh each get a
                // network-error toast. A load-more in progress is marked as having no more data,
                // which stays in effect until a later non-empty replace calls
                // setNoMoreData(false).
                Log.e(TAG, "onError: " + e.getMessage());
                if (loadingDialog.isShowing()) {
                    showProgress(false);
                    ToastUtils.showShort(HrCompany_HourlyworkAccountActivity.this, "网络错误");
                }
                if (smartRefreshLayout != null && smartRefreshLayout.isRefreshing()) {
                    smartRefreshLayout.finishRefresh();
                    ToastUtils.showShort(HrCompany_HourlyworkAccountActivity.this, "网络错误");
                }
                Log.e(TAG, "onError: " + e.getMessage());
                if (smartRefreshLayout != null && smartRefreshLayout.isLoading()) {
                    smartRefreshLayout.finishLoadMore();
                    ToastUtils.showShort(HrCompany_HourlyworkAccountActivity.this, "没有更多数据");
                    smartRefreshLayout.finishLoadMoreWithNoMoreData();
                }
            }

            @Override
            public void onNext(HrCompanyPayWorkerListInfo payListInfo) {
                // On success the totals are always updated before the rows, whether the page is
                // being appended or replacing the list.
                if (payListInfo.isSuccess()) {
                    setTotalPayment(payListInfo.getExtra());
                    setHrCompanyPayWorkerList(payListInfo.getData().getResult());
                } else {
                    showProgress(false);
                    if (smartRefreshLayout != null) {
                        // Only a load-more rolls page back, so the next pull asks for the same
                        // page again; refresh and search already use page 1.
                        if (smartRefreshLayout.isLoading())
                            HrCompany_HourlyworkAccountActivity.this.page--;
                        smartRefreshLayout.finishRefresh();
                        smartRefreshLayout.finishLoadMore();
                    }
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind is also called in initView, so the same fields are bound again there.
        ButterKnife.bind(this);
    }
}
