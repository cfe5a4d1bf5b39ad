/*
 * Shows a paged, searchable list of worker pay records for the user's HR company, with payable,
 * paid and unpaid totals above it. initView reads the stored user info to get the company id, sets
 * up the adapter, the refresh layout and the search box, then requests page 1. Every request goes
 * through ObtionHrCompanyPayWorkerList, which sends the page, a page size of 5, the company id and
 * a name filter. On success, setTotalPayment fills the totals and setHrCompanyPayWorkerList either
 * appends to or replaces the shared payList that the adapter shows. The page field is shared
 * between the handlers: refresh and search reset it to 1, and load-more increments it before it
 * requests.
 */
package com.example.x.hotelmanagement.view.fragment.hrCompany.bill_Record;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.example.x.hotelmanagement.R;
import com.example.x.hotelmanagement.adapter.hr_adapter.HrCompany_HourlyworkAccountListAdapter;
import com.example.x.hotelmanagement.app.BaseApplication;
import com.example.x.hotelmanagement.base.BaseFragment;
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
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;

/**
 * 工资发放
 */
public class HRCompany_workerChecketOutRecordFragment extends BaseFragment {

    @BindView(R.id.list_hourlyworklist)
    CustomListView listHourlyworklist;
    private static final String TAG = "HrCompany_HourlyworkAcc";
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
    /**
     * Page number of the latest request, starting at 1. Refresh and both search paths reset it to
     * 1, and load-more increments it before sending.
     */
    private int page = 1; /*下拉次数*/
    private SharedUtils sharedUtils = BaseApplication.sharedUtils;
    private HrCompany_HourlyworkAccountListAdapter adapter;
    /**
     * The adapter holds this same list, so it is only changed in place (clear and addAll) and then
     * notifyDataSetChanged is called. Item clicks read rows from it by position.
     */
    private List<HrCompanyPayWorkerListInfo.DataBean.ResultBean> payList = new ArrayList<>();
    private MeInfo.DataBean dataBean;
    private String companyId;
    @BindView(R.id.tv_noAccount)
    TextView tvNoAccount;
    @BindView(R.id.ll_havaAccount)
    LinearLayout llHavaAccount;
    private LoadingDialog loadingDialog;
    @BindView(R.id.btn_search)
    TextView btnSearch;

    @Override
    public View getContentViewId(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_hrcompany_workerchecketoutrecord, null);
    }

    @Override
    public void onFinish() {
    }

    @Override
    public void initView() {
        //加载Dialog
        initLoadDialog();
        //填充数据
        initList();
        //获取id
        String userInfo = sharedUtils.getShared_info("userInfo", getActivity());
        // The company id comes from the user JSON stored under "userInfo", and every request
        // filters by it. It must be set before the first request below.
        dataBean = new Gson().fromJson(userInfo, MeInfo.DataBean.class);
        companyId = dataBean.getCompany().getId();
        /*初始化上拉下拉*/
        initSmartRefreshLayout();
        //初始化输入框
        initEdit();
        //搜索数据
        showProgress(true);
        // The first load uses whatever text is already in the search box as the name filter.
        String name=edtSearch.getText().toString().trim();
        ObtionHrCompanyPayWorkerList(1, companyId, name);
    }

    @Override
    public void initData() {

    }

    private void initList() {
        /*设置适配器*/
        adapter = new HrCompany_HourlyworkAccountListAdapter(getActivity(), payList);
        listHourlyworklist.setAdapter(adapter);
        // payList is still empty at this point, so this selects position 0.
        listHourlyworklist.setSelection(listHourlyworklist.getCount());
    }

    /*初始化上拉下拉*/
    private void initSmartRefreshLayout() {
        // With auto load-more off, the next page is requested only when the user pulls up the
        // footer.
        smartRefreshLayout.setEnableAutoLoadMore(false);
        smartRefreshLayout.setPrimaryColors(getResources().getColor(R.color.title_background));
        smartRefreshLayout.setEnableLoadMore(true); /*是否启用上拉加载功能*/
        smartRefreshLayout.setEnableScrollContentWhenLoaded(true); /*是否在加载完成时滚动列表显示新的内容*/
        smartRefreshLayout.setDisableContentWhenRefresh(true); /*是够在刷新的时候禁止列表的操作*/
        smartRefreshLayout.setEnableFooterTranslationContent(true);

        smartRefreshLayout.setEnableOverScrollDrag(true); /*是否启用越界拖动（仿苹果效果）*/
        smartRefreshLayout.setEnableFooterTranslationContent(true); /*是否下拉Footer的时候向上平移列表或者Content*/

        // The cast requires the layout's refresh header to be a MaterialHeader; any other header
        // type throws ClassCastException here.
        MaterialHeader materialHeader = (MaterialHeader) smartRefreshLayout.getRefreshHeader();
        materialHeader.setColorSchemeColors(getResources().getColor(R.color.title_background));

        /*设置刷新监听器*/
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A refresh restarts paging at page 1. The setNoMoreData(false) call below turns
                // load-more back on, since an earlier end of data may have disabled it.
                page = 1;
                String name=edtSearch.getText().toString().trim();
                ObtionHrCompanyPayWorkerList(page, companyId, name);
                /*当上拉刷新完毕，调用此方法，数据可以重新刷新*/
                smartRefreshLayout.setNoMoreData(false);
            }
        });

        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The page is incremented before the request. For example, after pages 1 and 2
                // have loaded, page is 2, and the next pull asks for page 3.
                page = page + 1;
                String name=edtSearch.getText().toString().trim();
                ObtionHrCompanyPayWorkerList(page, companyId, name);
            }
        });

    }

    /*设置搜索*/
    private void initEdit() {
        edtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is handled, and returning true consumes it.
                // Unlike the button, this path accepts empty text and then sends an empty name
                // filter.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    /*搜索逻辑*/
                    String trim = v.getText().toString().trim();
                    showProgress(true);
                    page = 1;
                    ObtionHrCompanyPayWorkerList(page, companyId, trim);
                    return true;
                }
                return false;
            }
        });
        //输入框进入点击事件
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
        //搜索按钮点击事件
        btnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String name = edtSearch.getText().toString().trim();
                // The button refuses an empty query with a toast and sends no request.
                if (!TextUtils.isEmpty(name)) {
                    /*搜索逻辑*/
                    showProgress(true);
                    page = 1;
                    ObtionHrCompanyPayWorkerList(page, companyId, name);
                } else {
                    //如果为空，提示
                    ToastUtils.showShort(getActivity(), "搜索内容不能为空");
                }
            }
        });
    }
    //初始化Dialog
    public void initLoadDialog() {
        loadingDialog = new LoadingDialog.Builder(getActivity())
                .setCancelable(true)
                .setShowMessage(false)
                .build();
    }
    //显示进度
    public void showProgress(boolean show) {
        // Showing always calls show(), but dismissing is guarded by isShowing() so a dialog that
        // is already closed is left alone.
        if (show) {
            loadingDialog.show();
        } else {
            if (loadingDialog.isShowing()) {
                //判断对话框是否正在显示，true代表正在显示，false代表未显示。
                loadingDialog.dismiss();
            }
        }
    }

    /*工资总额*/
    private void setTotalPayment(HrCompanyPayWorkerListInfo.ExtraBean extra) {
        // Each response overwrites the three totals from its extra block, so they always reflect
        // the latest response. Every value gets a yuan suffix.
        tvPayable.setText(extra.getShouldPayMoney() + "  元");
        tvPaid.setText(extra.getHavePayMoney() + " 元");
        tvUnpaid.setText(extra.getPaidPayMoney() + " 元");
    }

    /*加载员工数据*/
    private void setHrCompanyPayWorkerList(final List<HrCompanyPayWorkerListInfo.DataBean.ResultBean> result) {
        // Handles two cases. If a load-more is in progress, new rows are appended to payList.
        // Otherwise (initial load, refresh or search), payList is replaced. The progress dialog is
        // hidden first in both cases.
        showProgress(false);
        // End of data is detected by comparing the userId of the last row already shown with the
        // last row of the new page. For example, if the list ends with user "a" and the new page
        // also ends with "a", or the new page is empty, nothing is appended and load-more is
        // disabled.
        if (smartRefreshLayout != null && smartRefreshLayout.isLoading()) {
            //什么时候加载结束，可以判断数组是否为0，当为0时没有更多数据，toast提示
            if (payList.size() != 0) {
                //数组不为0，加载成功，如果加载到了同一条数据也toast提示 调用refreshLayout.finishLoadMoreWithNoMoreData()将不触发加载更多事件
                int size1 = payList.size();
                HrCompanyPayWorkerListInfo.DataBean.ResultBean resultBeanOld = payList.get(size1 - 1);
                String pid = resultBeanOld.getUserId();
                int size = result.size();
                String pidNew = size == 0 ? null : result.get(size - 1).getUserId();
                if (size == 0 || pid.equals(pidNew)) {
                    //新一页为空或与上一次是同一条数据
                    smartRefreshLayout.finishLoadMore();
                    ToastUtils.showShort(getActivity(), "没有更多数据");
                    smartRefreshLayout.finishLoadMoreWithNoMoreData();
                    return;
                }
                //如果加载未到了同一条数据，就将数据加载成功。
                payList.addAll(result);
                adapter.notifyDataSetChanged();
                smartRefreshLayout.finishLoadMore();
                return;
            } else {
                //为零时，则提示
                smartRefreshLayout.finishLoadMore();
                ToastUtils.showShort(getActivity(), "没有更多数据");
                smartRefreshLayout.finishLoadMoreWithNoMoreData(); //设置为没有更多数据
            }
        }
        // Stops the pull-to-refresh indicator before the list is replaced below.
        if (smartRefreshLayout != null && smartRefreshLayout.isRefreshing()) {
            smartRefreshLayout.finishRefresh();
            payList.clear();
        }
        payList.clear();
        payList.addAll(result);
        adapter.notifyDataSetChanged();
        // An empty result hides the totals area, shows the no-account view and disables load-more.
        // The next refresh turns load-more back on.
        if (payList.size() == 0) {
            tvNoAccount.setVisibility(View.VISIBLE);
            llHavaAccount.setVisibility(View.GONE);
            smartRefreshLayout.finishLoadMoreWithNoMoreData(); //设置为没有更多数据
        } else {
            tvNoAccount.setVisibility(View.GONE);
            llHavaAccount.setVisibility(View.VISIBLE);
        }
        /*item点击事件*/
        listHourlyworklist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getActivity(), CompanyAccountDetailsActivity.class);
                intent.putExtra("roleId", "hr");
                intent.putExtra("account_details", ConstantCode.HOURLYWORK_ACCOUTN);
                intent.putExtra("Name", payList.get(position).getUserName());
                intent.putExtra("Id", payList.get(position).getUser().getWorkerId());
                startActivity(intent);
            }
        });
    }


    /*网络请求  HR查询所有员工的数据信息*/
    private void ObtionHrCompanyPayWorkerList(int page, String companyId, String name) {
        // Builds the request body. The paginator holds the page and a fixed page size of 5, and
        // the selector holds the company id and the name filter.
        Service_Pay servicePay = new Service_Pay();
        Service_Pay.Paginator paginator = new Service_Pay.Paginator();
        Service_Pay.T t = new Service_Pay.T();
        paginator.setPage(page);
        paginator.setPageSize(5);
        t.setId(companyId);
        t.setName(name);
        servicePay.setPaginator(paginator);
        servicePay.setSelector(t);
        RetrofitHelper.getInstance(getActivity()).queryHrCompanyPayWorker(servicePay).subscribe(new Subscriber<HrCompanyPayWorkerListInfo>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // On failure, the dialog is hidden and whichever indicator is active is stopped. A
                // failed load-more is treated as end of data, so load-more stays disabled until
                // the next refresh.
                Log.e(TAG, "onError: " + e.getMessage());
                showProgress(false);
                if (smartRefreshLayout != null && smartRefreshLayout.isRefreshing()) {
                    smartRefreshLayout.finishRefresh();
                    ToastUtils.showShort(getActivity(), "网络错误");
                }
                Log.e(TAG, "onError: " + e.getMessage());
                if (smartRefreshLayout != null && smartRefreshLayout.isLoading()) {
                    smartRefreshLayout.finishLoadMore();
                    ToastUtils.showShort(getActivity(), "没有更多数据");
                    smartRefreshLayout.finishLoadMoreWithNoMoreData();
                }
            }

            @Override
            public void onNext(HrCompanyPayWorkerListInfo payListInfo) {
                // If the server reports failure, the dialog and both indicators are stopped, and
                // the list and totals are left unchanged.
                if (payListInfo.isSuccess()) {
                    /*工资总额*/
                    setTotalPayment(payListInfo.getExtra());
                    /*加载员工数据*/
                    setHrCompanyPayWorkerList(payListInfo.getData().getResult());
                } else {
                    showProgress(false);
                    if (smartRefreshLayout != null) {
                        smartRefreshLayout.finishRefresh();
                        smartRefreshLayout.finishLoadMore();
                    }
                }
            }
        });
    }

}
