/*
 * Shows a hotel's paged list of hourly-worker bills with payable, paid and unpaid totals, plus
 * keyword search, pull-to-refresh and pull-up paging. `initView` reads the stored user info to get
 * the company, then asks for page 1. `ObtionHrCompanyPayWorkerList` posts the paginator and
 * selector. On success its subscriber passes the totals to `setTotalPayment` and the rows to
 * `setHrCompanyPayWorkerList`. That method uses the refresh layout's loading or refreshing state
 * to decide whether to append rows or replace them. The `page` field and `payList` are shared by
 * the listeners and the response handlers.
 */
package com.example.x.hotelmanagement.view.fragment.hotel.bill_record;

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
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;

public class Hotel_WorkerChecketOutRecordFragment extends BaseFragment {
    private static final String TAG = "HtAccountDetailsActivit";

    @BindView(R.id.list_hourlyworklist)
    CustomListView listHourlyworklist;

    @BindView(R.id.edt_search)
    EditText edtSearch;

    @BindView(R.id.smartRefreshLayout)
    public SmartRefreshLayout smartRefreshLayout;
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
    /**
     * Current page, counted from 1; each request asks for 10 rows.
     */
    private int page = 1;//页数

    private String companyId;
    private MeInfo.DataBean dataBean;
    /**
     * Rows the list shows. The code changes it in place with clear and addAll, then calls
     * notifyDataSetChanged, and item clicks index into it.
     */
    private List<HrCompanyPayWorkerListInfo.DataBean.ResultBean> payList = new ArrayList<>();
    private HrCompany_HourlyworkAccountListAdapter adapter;
    private SharedUtils sharedUtils = BaseApplication.sharedUtils;


    @Override
    public View getContentViewId(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_hotel_bill_worker, null);
    }

    @Override
    public void initView() {
        edtSearch.setHint("搜索小时工名");
        initLoadDialog();
        initList();
        // The dialog and adapter must exist before any request. `dataBean` must be parsed before
        // the first request, because the request's selector reads the company id from it.
        String userInfo = sharedUtils.getShared_info("userInfo", getActivity());
        dataBean = new Gson().fromJson(userInfo, MeInfo.DataBean.class);
        companyId = dataBean.getCompany().getId();
        initSmartRefreshLayout();
        initEdit();
        showProgress(true);
        String content = edtSearch.getText().toString().trim();
        // The first load uses page 1 and the box's current trimmed text.
        ObtionHrCompanyPayWorkerList(1, companyId, content);

    }

    private void initList() {
        adapter = new HrCompany_HourlyworkAccountListAdapter(getActivity(), payList);
        listHourlyworklist.setAdapter(adapter);
        listHourlyworklist.setSelection(listHourlyworklist.getCount());
    }

    @Override
    public void onFinish() {

    }

    @Override
    public void initData() {

    }

    //初始化下拉控件
    private void initSmartRefreshLayout() {
        // Auto load-more is off, so a new page is requested only when the user pulls up past the
        // end.
        smartRefreshLayout.setEnableAutoLoadMore(false);
        smartRefreshLayout.setPrimaryColors(getResources().getColor(R.color.title_background));
        smartRefreshLayout.setEnableLoadMore(true);//是否启用上拉加载功能
        smartRefreshLayout.setEnableScrollContentWhenLoaded(true);//加载更多完成时，将新数据定位到顶部
        smartRefreshLayout.setDisableContentWhenRefresh(true);
        smartRefreshLayout.setEnableFooterTranslationContent(true);//上拉加载时，是否上拉内容
        smartRefreshLayout.setEnableOverScrollDrag(true);//开启/关闭越界拖动（仿苹果效果）
        smartRefreshLayout.setEnableFooterTranslationContent(true);

        // The cast needs the layout's header to be a MaterialHeader, or it throws
        // ClassCastException.
        MaterialHeader materialHeader = (MaterialHeader) smartRefreshLayout.getRefreshHeader();
        materialHeader.setColorSchemeColors(getResources().getColor(R.color.title_background));

        //下拉刷新事件
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                //下拉刷新，重新加载第一页
                page = 1;
                String content = edtSearch.getText().toString().trim();
                ObtionHrCompanyPayWorkerList(page, companyId, content);
                // Clears any earlier no-more-data state so pulling up works again after a refresh.
                smartRefreshLayout.setNoMoreData(false);
            }
        });

        //上拉加载事件
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // page advances before the request and is not rolled back on failure or an empty
                // page; pull-to-refresh and a search reset it to 1.
                page++;//每次上拉加载下一页
                String content = edtSearch.getText().toString().trim();
                ObtionHrCompanyPayWorkerList(page, companyId, content);
            }
        });
    }


    //初始化EditText监听事件
    private void initEdit() {

        //设置键盘监听
        edtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                boolean flag = false;
                switch (actionId) {
                    case EditorInfo.IME_ACTION_SEARCH:

                        // Unlike the search button, the keyboard's search action also sends an
                        // empty query.
                        String content = v.getText().toString().trim();
                        showProgress(true);
                        // A new search starts again from page 1.
                        page = 1;
                        ObtionHrCompanyPayWorkerList(page, companyId, content);
                        flag = true;
                        break;
                    default:
                        break;
                }
                return flag;
            }
        });

        //设置焦点监听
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

        btnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String content = edtSearch.getText().toString().trim();
                // An empty query only shows a toast and sends no request.
                if (!TextUtils.isEmpty(content)) {
                    showProgress(true);
                    page = 1;
                    ObtionHrCompanyPayWorkerList(page, companyId, content);
                } else {
                    ToastUtils.showShort(getActivity(), "搜索内容不能为空");
                }
            }
        });
    }

    public void initLoadDialog() {
        loadingDialog = new LoadingDialog.Builder(getActivity())
                .setCancelable(true)  //是否可以手动点击取消
                .setShowMessage(false).build();
    }


    //加载数据中动画显示
    public void showProgress(boolean show) {
        if (show) {
            loadingDialog.show();
        } else {
            // Dismisses only when the dialog is showing, so calling this twice with false is
            // harmless.
            if (loadingDialog.isShowing())
                loadingDialog.dismiss();
        }
    }

    private void setTotalPayment(HrCompanyPayWorkerListInfo.ExtraBean extraBean) {
        tvPayable.setText(extraBean.getShouldPayMoney() + "  元");
        tvPaid.setText(extraBean.getHavePayMoney() + " 元");
        tvUnpaid.setText(extraBean.getPaidPayMoney() + " 元");
    }


    private void setHrCompanyPayWorkerList(List<HrCompanyPayWorkerListInfo.DataBean.ResultBean> list) {
        // Every path below first hides the loading dialog.
        showProgress(false);

        // While a pull-up load is in progress, new rows are appended rather than replacing the
        // list.
        if (smartRefreshLayout != null && smartRefreshLayout.isLoading()) {
            if (payList.size() != 0) {
                //加载到空页时没有更多数据
                if (list.isEmpty()) {
                    smartRefreshLayout.finishLoadMore();
                    ToastUtils.showShort(getActivity(), "没有更多数据");
                    smartRefreshLayout.finishLoadMoreWithNoMoreData();
                    return;
                }

                // Compares the userId of the last shown row with the userId of the new page's last
                // row. If they match, the page is treated as a repeat, nothing is added and
                // loading stops.
                int size1 = payList.size();
                HrCompanyPayWorkerListInfo.DataBean.ResultBean bean = payList.get(size1 - 1);//界面上的最后一条数据
                String pid = bean.getUserId();
                int size2 = list.size();
                HrCompanyPayWorkerListInfo.DataBean.ResultBean bean2 = list.get(size2 - 1);
                String pid2 = bean2.getUserId();
                if (pid.equals(pid2)) {
                    smartRefreshLayout.finishLoadMore();
                    ToastUtils.showShort(getActivity(), "没有更多数据");
                    smartRefreshLayout.finishLoadMoreWithNoMoreData();
                    return;
                }
                payList.addAll(list);
                adapter.notifyDataSetChanged();
                smartRefreshLayout.finishLoadMore();
                return;
            }

            // A load with nothing shown yet is marked as no more data. There is no return here, so
            // control goes on to the replace step below.
            smartRefreshLayout.finishLoadMore();
            ToastUtils.showShort(getActivity(), "没有更多数据");
            smartRefreshLayout.finishLoadMoreWithNoMoreData();
        }

        // On a pull-to-refresh the refresh animation ends here, before the list is rebuilt.
        if (smartRefreshLayout != null && smartRefreshLayout.isRefreshing()) {
            smartRefreshLayout.finishRefresh();
            payList.clear();
        }

        // The shown rows are replaced with this response, for the first load, a search or a
        // refresh.
        payList.clear();
        payList.addAll(list);

        adapter.notifyDataSetChanged();

        // An empty result swaps the list area for the no-account view and blocks pull-up loading.
        if (payList.size() == 0) {
            tvNoAccount.setVisibility(View.VISIBLE);
            llHavaAccount.setVisibility(View.GONE);
            smartRefreshLayout.finishLoadMoreWithNoMoreData();//没有更多数据之后，不再上拉加载了
        } else {
            tvNoAccount.setVisibility(View.GONE);
            llHavaAccount.setVisibility(View.VISIBLE);
        }

        // The listener is set again on each response. It reads `payList` at click time, so it
        // always uses the rows currently shown.
        listHourlyworklist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Opens the details screen with the worker's name and the worker id from the row's
                // user.
                Intent intent = new Intent(getActivity(), CompanyAccountDetailsActivity.class);
                intent.putExtra("roleId", "ht");
                intent.putExtra("account_details", ConstantCode.HOURLYWORK_ACCOUTN);//2=》酒店端看保洁和小时工账单
                intent.putExtra("Name", payList.get(position).getUserName());
                intent.putExtra("Id", payList.get(position).getUser().getWorkerId());
                startActivity(intent);
            }
        });

    }


    /**
     * Builds a paginator (the page number, with pageSize 10) and a selector (the company id and
     * the name filter) into one request map. The selector id comes from `dataBean`, not from
     * `hrCompanyId`.
     */
    private void ObtionHrCompanyPayWorkerList(int page,
                                              String hrCompanyId, String name) {
        Map<String, Object> map = new HashMap<>();
        Map<String, Object> paginator = new HashMap<>();
        paginator.put("page", page);
        paginator.put("pageSize", 10);

        Map<String, Object> selector = new HashMap<>();
        selector.put("id", dataBean.getCompany().getId());
        selector.put("name", name);

        map.put("paginator", paginator);
        map.put("selector", selector);

        RetrofitHelper.getInstance(getActivity()).hotelQueryBill_worker(map).subscribe(
                new Subscriber<HrCompanyPayWorkerListInfo>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // The toast depends on the layout state. A failed refresh or initial load
                        // shows a network error; a failed pull-up load is reported as no more
                        // data, and `page` has already been advanced.
                        Log.e(TAG, "onError: " + e.getMessage());
                        showProgress(false);
                        if (smartRefreshLayout != null && smartRefreshLayout.isRefreshing()) {
                            smartRefreshLayout.finishRefresh();
                            ToastUtils.showShort(getActivity(), "网络错误");
                        } else if (smartRefreshLayout != null && !smartRefreshLayout.isLoading()) {
                            ToastUtils.showShort(getActivity(), "网络错误");
                        }

                        Log.e(TAG, "onError: " + e.getMessage());
                        if (smartRefreshLayout != null && smartRefreshLayout.isLoading()) {
                            smartRefreshLayout.finishLoadMore();
                            ToastUtils.showShort(getActivity(), "没有更多数据");
                            smartRefreshLayout.finishLoadMoreWithNoMoreData();//没有更多数据之后，不再上拉加载了
                        }
                    }

                    @Override
                    public void onNext(HrCompanyPayWorkerListInfo payListInfo) {
                        // Totals are set before the rows. On a failed result the dialog is hidden
                        // and both pull animations end, and the list stays unchanged.
                        if (payListInfo.isSuccess()) {
                            setTotalPayment(payListInfo.getExtra());
                            setHrCompanyPayWorkerList(payListInfo.getData().getResult());
                        } else {
                            showProgress(false);
                            if (smartRefreshLayout != null) {
                                smartRefreshLayout.finishRefresh();
                                smartRefreshLayout.finishLoadMore();
                            }
                        }
                    }
                }
        );
    }

}
