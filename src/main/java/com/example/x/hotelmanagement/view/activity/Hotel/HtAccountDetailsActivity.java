/*
 * Shows the hotel's account bills, one row per HR company, with totals for payable, paid and
 * unpaid amounts, a name search, pull-to-refresh and pull-up paging. initView binds the views and
 * wires the adapter, search box and refresh layout, then requests page 1 with a null name behind a
 * loading dialog. Every request goes through ObtionAccountListData, which builds a paged query
 * from the company id in the saved user info and the search text. A successful reply fills the
 * totals and passes the rows to setHrCompanyAccountListData, which reads the refresh layout's
 * state to decide whether to append, replace or stop paging. The fields page, searchFlag and
 * accountList are shared by all these handlers.
 */
package com.example.x.hotelmanagement.view.activity.Hotel;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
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
import com.example.x.hotelmanagement.adapter.ht_adapter.HtAccountDetailsAdapter;
import com.example.x.hotelmanagement.app.BaseApplication;
import com.example.x.hotelmanagement.base.BaseActivity;
import com.example.x.hotelmanagement.bean.MeInfo;
import com.example.x.hotelmanagement.bean.PayListInfo;
import com.example.x.hotelmanagement.bean.service_bean.Service_Pay;
import com.example.x.hotelmanagement.netutils.RetrofitHelper;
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

public class HtAccountDetailsActivity extends BaseActivity {
    private static final String TAG = "HtAccountDetailsActivit";
    @BindView(R.id.button_backward)
    ImageView buttonBackward;
    @BindView(R.id.text_title)
    TextView textTitle;
    @BindView(R.id.title_more)
    ImageView titleMore;
    @BindView(R.id.edt_search)
    EditText edtSearch;
    @BindView(R.id.list_hrCompany_account)
    CustomListView listHrCompanyAccount;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.tv_Total_payable)
    TextView tvTotalPayable;
    @BindView(R.id.tv_Total_paid)
    TextView tvTotalPaid;
    @BindView(R.id.tv_Total_UnPaid)
    TextView tvTotalUnPaid;
    @BindView(R.id.smartRefreshLayout)
    public SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.tv_noAccount)
    TextView tvNoAccount;
    @BindView(R.id.ll_havaAccount)
    LinearLayout llHavaAccount;
    @BindView(R.id.btn_search)
    TextView btnSearch;
    /**
     * Owned by this activity and given to the adapter. It is changed in place with clear and
     * addAll, and every change is followed by notifyDataSetChanged.
     */
    private List<PayListInfo.DataBean.ResultBean> accountList = new ArrayList<>();
    private HtAccountDetailsAdapter adapter;
    private LoadingDialog loadingDialog;
    /**
     * The page last asked for. Load-more raises it and requests it; a refresh or a search sets it
     * back to 1.
     */
    private int page = 1;
    /**
     * Set to true by either search action and never reset here. After the first search, every
     * reply that is not a load-more clears the list before adding rows, so the list is replaced
     * rather than appended to.
     */
    private boolean searchFlag = false;

    @Override
    public int getContentViewId() {
        return R.layout.activity_htaccountdetails;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        setTitle();
        inAdapter();
        initEdit();
        initSmartRefreshLayout();

        showProgress(true);
        ObtionAccountListData(null, 1);

    }

    private void setTitle() {
        buttonBackward.setVisibility(View.VISIBLE);
        textTitle.setText("账单明细");
        buttonBackward.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        scrollView.smoothScrollTo(0, 0);
    }

    /**
     * 绑定adapter
     */
    private void inAdapter() {
        adapter = new HtAccountDetailsAdapter(this, accountList);
        listHrCompanyAccount.setAdapter(adapter);
    }

    /**
     * 初始化SmartRefreshLayout控件
     */
    private void initSmartRefreshLayout() {
        // Load-more starts only on an explicit pull-up, not automatically when the list end is
        // reached.
        smartRefreshLayout.setEnableAutoLoadMore(false);
        smartRefreshLayout.setPrimaryColors(getResources().getColor(R.color.title_background));
        smartRefreshLayout.setEnableLoadMore(true);
        smartRefreshLayout.setEnableScrollContentWhenLoaded(true);
        smartRefreshLayout.setDisableContentWhenRefresh(true);
        smartRefreshLayout.setEnableFooterTranslationContent(true);
        smartRefreshLayout.setEnableOverScrollDrag(true);
        smartRefreshLayout.setEnableFooterTranslationContent(true);
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh keeps the current search text, so it reloads page 1 of the filtered
                // result.
                page = 1;
                String name = edtSearch.getText().toString().trim();
                ObtionAccountListData(name, 1);
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page number is raised before the request. onNext lowers it again if the
                // server reports failure.
                page++;
                String name = edtSearch.getText().toString().trim();
                ObtionAccountListData(name, page);
            }
        });
    }

    /**
     * 初始化搜索编辑框
     */
    private void initEdit() {
        edtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The keyboard search action runs even when the text is empty. The search button
                // below rejects empty text with a toast.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    searchFlag = true;
                    page = 1;
                    String name = v.getText().toString().trim();
                    ObtionAccountListData(name, 1);
                    return true;
                }
                return false;
            }
        });
        btnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String name = edtSearch.getText().toString().trim();
                if (!TextUtils.isEmpty(name)) {
                    searchFlag = true;
                    page = 1;
                    ObtionAccountListData(name, 1);
                } else {
                    ToastUtils.showShort(HtAccountDetailsActivity.this, "搜索内容不能为空");
                }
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
        // The dialog is cancelable and shows no message. showProgress uses this field, so this
        // method must have run before the first request.
        loadingDialog = new LoadingDialog.Builder(this).setCancelable(true).setShowMessage(false).build();

    }

    /**
     * Hiding is skipped when the dialog is not showing, so the success path and the failure path
     * can both call this.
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

    /**
     * 设置总数据
     */
    private void setTotalData(PayListInfo.ExtraBean extraBean) {
        // A null extra leaves the previous totals on screen. The unpaid view is filled from
        // getPaidPayMoney.
        if (extraBean != null) {
            tvTotalPayable.setText(extraBean.getShouldPayMoney() + "元");
            tvTotalPaid.setText(extraBean.getHavePayMoney() + "元");
            tvTotalUnPaid.setText(extraBean.getPaidPayMoney() + "元");

        }

    }

    /**
     * 设置列表数据
     */
    private void setHrCompanyAccountListData(List<PayListInfo.DataBean.ResultBean> result) {
        showProgress(false);
        //判断是否没有更多数据显示
        if (smartRefreshLayout != null && smartRefreshLayout.isLoading() && accountList.size() != 0) {
            int size = accountList.size();
            PayListInfo.DataBean.ResultBean resultBean = accountList.get(size - 1);
            String pid = resultBean.getHrCompanyId();
            int size1 = result.size();
            PayListInfo.DataBean.ResultBean resultBean1 = size1 == 0 ? null : result.get(size1 - 1);
            String pid1 = resultBean1 == null ? pid : resultBean1.getHrCompanyId();
            if (pid.equals(pid1)) {
                smartRefreshLayout.finishLoadMore();
                ToastUtils.showShort(HtAccountDetailsActivity.this, "没有更多数据");
                smartRefreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                accountList.addAll(result);
                adapter.notifyDataSetChanged();
                smartRefreshLayout.finishLoadMore();
            }
        } else {
            // This covers the first load, a refresh and a search. A refresh clears the list before
            // adding the new rows, and so does any reply once searchFlag is set. Otherwise the
            // rows are appended to an empty list.
            if (smartRefreshLayout != null) {
                if (smartRefreshLayout.isRefreshing()) {
                    smartRefreshLayout.finishRefresh();
                    accountList.clear();
                }
            }
            if (searchFlag) {
                accountList.clear();
            }
            accountList.addAll(result);
            adapter.notifyDataSetChanged();
            // An empty result replaces the list area with the no-account text and locks load-more.
            // A non-empty result clears any no-more-data state left by an earlier page, so paging
            // can resume.
            if (accountList.size() == 0) {
                tvNoAccount.setVisibility(View.VISIBLE);
                llHavaAccount.setVisibility(View.GONE);
                smartRefreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                tvNoAccount.setVisibility(View.GONE);
                llHavaAccount.setVisibility(View.VISIBLE);
                smartRefreshLayout.setNoMoreData(false);
            }

            // The listener is set again on each reply that is not a load-more. It reads
            // accountList when an item is clicked, so it also covers rows appended later.
            listHrCompanyAccount.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long l) {
                    // Opens the per-company details with role "ht" and the clicked company's id
                    // and name.
                    Intent intent = new Intent(HtAccountDetailsActivity.this, CompanyAccountDetailsActivity.class);
                    intent.putExtra("roleId","ht");
                    intent.putExtra("Id", accountList.get(position).getHrCompanyId());
                    intent.putExtra("Name", accountList.get(position).getHrCompanyName());
                    startActivity(intent);
                }
            });
        }

    }

    /**
     * 请求企业名称列表和总数据
     */
    private void ObtionAccountListData(String name, int page) {
        // Precondition: user info containing a company must already be saved as JSON under
        // "userInfo". If it is missing, dataBean or its company is null and building the selector
        // throws.
        String userInfo = BaseApplication.sharedUtils.getShared_info("userInfo", HtAccountDetailsActivity.this);
        MeInfo.DataBean dataBean = new Gson().fromJson(userInfo, MeInfo.DataBean.class);
        Service_Pay service_pay = new Service_Pay();
        Service_Pay.Paginator paginator = new Service_Pay.Paginator();
        Service_Pay.T t = new Service_Pay.T();
        paginator.setPage(page);
        // The page size is fixed at 10, and the page argument counts from 1.
        paginator.setPageSize(10);
        t.setId(dataBean.getCompany().getId().toString());
        t.setName(name);
        service_pay.setPaginator(paginator);
        service_pay.setSelector(t);
        RetrofitHelper.getInstance(HtAccountDetailsActivity.this).queryHotelAccount(service_pay).subscribe(new Subscriber<PayListInfo>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                showProgress(false);
                Log.e(TAG, "onError: " + e.getMessage());
                // Whichever indicator is active is ended. A failed load-more is treated as the end
                // of the data, which locks paging until a refresh or a non-empty reply calls
                // setNoMoreData(false).
                if (smartRefreshLayout.isRefreshing()) {
                    smartRefreshLayout.finishRefresh();
                    ToastUtils.showShort(HtAccountDetailsActivity.this, "网络错误");
                }
                Log.e(TAG, "onError: " + e.getMessage());
                if (smartRefreshLayout.isLoading()) {
                    smartRefreshLayout.finishLoadMore();
                    ToastUtils.showShort(HtAccountDetailsActivity.this, "没有更多数据");
                    smartRefreshLayout.finishLoadMoreWithNoMoreData();
                }
            }

            @Override
            public void onNext(PayListInfo payListInfo) {
                Log.e(TAG, "onNext: " + payListInfo.isSuccess());
                // An unsuccessful response closes the dialog and any refresh or load indicator,
                // and shows a short message.
                if (payListInfo.isSuccess()) {
                    setTotalData(payListInfo.getExtra());
                    setHrCompanyAccountListData(payListInfo.getData().getResult());
                } else {
                    showProgress(false);
                    if (smartRefreshLayout.isRefreshing()) {
                        smartRefreshLayout.finishRefresh();
                    }
                    if (smartRefreshLayout.isLoading()) {
                        // Undoes the increment made in onLoadMore, so the next pull asks for the
                        // same page again.
                        HtAccountDetailsActivity.this.page--;
                        smartRefreshLayout.finishLoadMore();
                    }
                    ToastUtils.showShort(HtAccountDetailsActivity.this, "加载失败");
                }

            }
        });
    }


}
