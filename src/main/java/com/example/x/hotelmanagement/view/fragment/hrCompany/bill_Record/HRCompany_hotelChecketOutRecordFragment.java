/*
 * Shows a paged, searchable list of hotel payment records for the HR company whose cached user
 * info is stored locally, with payable, paid and unpaid totals above the list. initView parses
 * that user info, wires the search box, list, refresh layout and loading dialog, then requests
 * page 1. Every fetch goes through ObtionHotelPayHrCompanyListData, which asks for five records
 * per page, filtered by company id and the search text. On success, it fills the totals and passes
 * the page to setHotelAccountListData, which appends, replaces or stops paging depending on
 * whether the refresh layout is loading more or refreshing. The page counter and the shared result
 * list are used by all the listeners, so a new search must reset both before requesting.
 */
package com.example.x.hotelmanagement.view.fragment.hrCompany.bill_Record;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.example.x.hotelmanagement.R;
import com.example.x.hotelmanagement.adapter.hr_adapter.HrCompany_HotelAccountListAdapter;
import com.example.x.hotelmanagement.app.BaseApplication;
import com.example.x.hotelmanagement.base.BaseFragment;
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
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;

public class HRCompany_hotelChecketOutRecordFragment extends BaseFragment {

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
    private LoadingDialog loadingDialog;

    private HrCompany_HotelAccountListAdapter adapter;
    /**
     * Shared-preferences helper taken from the application object, used once in initView to read
     * the cached user info.
     */
    private SharedUtils sharedUtils = BaseApplication.sharedUtils;
    /**
     * Set once in initView; its company id goes into every request, so it must be parsed before
     * the first fetch.
     */
    private MeInfo.DataBean dataBean;
    /**
     * The same list instance is handed to the adapter, so it is only mutated in place and followed
     * by notifyDataSetChanged, never reassigned.
     */
    private List<PayListInfo.DataBean.ResultBean> resultBeanList = new ArrayList<PayListInfo.DataBean.ResultBean>();
    /**
     * One-based number of the last page requested: a refresh or new search resets it to 1, and
     * each load-more adds 1 before requesting.
     */
    private int page = 1;
    private boolean searchFlag = false;

    @Override
    public View getContentViewId(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_hrcompany_hotelchecketoutrecord, null);
    }

    @Override
    public void initView() {
        // The JSON stored under "userInfo" becomes dataBean; the request builder dereferences its
        // company, so this must come first.
        String json = sharedUtils.getShared_info("userInfo", getActivity());
        dataBean = new Gson().fromJson(json, MeInfo.DataBean.class);

        // Order matters: initList creates the adapter that the search listeners notify, and
        // initLoadDialog must run before showProgress uses the dialog.
        initEdit();
        initList();
        initSmartRefreshLayout();
        initLoadDialog();
        showProgress(true);
        // The first request uses whatever is in the search box, and an empty box sends an empty
        // name.
        String name = edtSearch.getText().toString().trim();
        ObtionHotelPayHrCompanyListData(1, name);
    }

    private void initEdit() {
        edtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Unlike the search button, the keyboard search action does not reject empty text.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Clearing the list and resetting the page and the no-more-data flag makes
                    // this search start a fresh list; setHotelAccountListData itself only clears
                    // when a pull-to-refresh is active.
                    resultBeanList.clear();
                    adapter.notifyDataSetChanged();
                    page = 1;
                    smartRefreshLayout.setNoMoreData(false);
                    String name = v.getText().toString().trim();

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

                // The cursor is shown only while the box has focus.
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
                String name = edtSearch.getText().toString().trim();

                // Empty text only shows a toast; no request is made and the current list stays.
                if (!TextUtils.isEmpty(name)) {
                    resultBeanList.clear();
                    adapter.notifyDataSetChanged();
                    page = 1;
                    smartRefreshLayout.setNoMoreData(false);

                    showProgress(true);
                    ObtionHotelPayHrCompanyListData(1, name);
                } else {
                    ToastUtils.showShort(getActivity(), "搜索内容不能为空");
                }
            }
        });
    }

    private void initList() {
        adapter = new HrCompany_HotelAccountListAdapter(getActivity(), resultBeanList, 1);
        listHotelaccount.setAdapter(adapter);

        // The position indexes resultBeanList directly, which is the adapter's own list, so rows
        // and records line up.
        listHotelaccount.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getActivity(), CompanyAccountDetailsActivity.class);
                // The extras tell the detail screen the viewer's role, the account kind, and which
                // hotel, by name and id, to show.
                intent.putExtra("roleId", "hr");
                intent.putExtra("account_details", ConstantCode.HOTEL_ACCOUNT);
                intent.putExtra("Name", resultBeanList.get(position).getHotelName().toString());
                intent.putExtra("Id", resultBeanList.get(position).getHotelId().toString());
                startActivity(intent);
            }
        });
    }

    private void initSmartRefreshLayout() {
        // With auto load-more off, the next page is requested only when the user pulls up at the
        // bottom.
        smartRefreshLayout.setEnableAutoLoadMore(false);
        smartRefreshLayout.setPrimaryColors(getResources().getColor(R.color.title_background));
        smartRefreshLayout.setEnableLoadMore(true);
        smartRefreshLayout.setEnableScrollContentWhenLoaded(true);
        // Content taps are disabled during a refresh, while the old rows are still shown; they are
        // cleared only when the response arrives.
        smartRefreshLayout.setDisableContentWhenRefresh(true);
        smartRefreshLayout.setEnableFooterTranslationContent(true);
        smartRefreshLayout.setEnableOverScrollDrag(true);
        smartRefreshLayout.setEnableFooterTranslationContent(true);
        // This cast requires the layout's header to be a MaterialHeader, or it throws
        // ClassCastException.
        MaterialHeader header = (MaterialHeader) smartRefreshLayout.getRefreshHeader();
        header.setColorSchemeColors(getResources().getColor(R.color.title_background));
        //刷新
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh re-fetches page 1 with the current search text, and the loading dialog
                // is not shown; the list is replaced when the response arrives while isRefreshing
                // is still true.
                page = 1;

                String name = edtSearch.getText().toString().trim();
                ObtionHotelPayHrCompanyListData(page, name);
                // This turns paging back on after an earlier response marked the end of the data.
                smartRefreshLayout.setNoMoreData(false);
            }
        });
        ///加载
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                page += 1;

                String name = edtSearch.getText().toString().trim();
                ObtionHotelPayHrCompanyListData(page, name);
            }
        });
    }

    @Override
    public void initData() {

    }

    public void initLoadDialog() {
        // The dialog can be dismissed by the user and shows no message text.
        loadingDialog = new LoadingDialog.Builder(getActivity())
                .setCancelable(true)
                .setShowMessage(false)
                .build();
    }

    public void showProgress(boolean isShow) {
        if (isShow) {
            loadingDialog.show();
        } else {
            // The isShowing check lets showProgress(false) be called when the dialog is already
            // hidden, as every response path does.
            if (loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        }
    }

    @Override
    public void onFinish() {

    }

    /**
     * The parameter shadows the field, so this.resultBeanList is the displayed list and
     * resultBeanList is the page just received. The end of the data during load-more is detected
     * by comparing the pid of the last shown record with the pid of the last fetched one. For
     * example, if the shown list ends with pid 17 and the new page also ends with 17, the page is
     * treated as a repeat and nothing is added; if it ends with 22, the page is appended.
     */
    private void setHotelAccountListData(List<PayListInfo.DataBean.ResultBean> resultBeanList) {
        showProgress(false);
        if (smartRefreshLayout != null && smartRefreshLayout.isLoading()) {
            // With nothing shown yet or an empty page, load-more is closed as finished, but this
            // branch does not return, so the code below still appends the page.
            if (this.resultBeanList.size() != 0 && resultBeanList.size() != 0) {
                int i = this.resultBeanList.size() - 1;
                PayListInfo.DataBean.ResultBean resultBean = this.resultBeanList.get(i);
                String oldID = resultBean.getPid().toString();

                int size = resultBeanList.size() - 1;
                PayListInfo.DataBean.ResultBean resultBean1 = resultBeanList.get(size);
                String newID = resultBean1.getPid().toString();

                if (oldID.equals(newID)) {
                    smartRefreshLayout.finishLoadMore();
                    ToastUtils.showShort(getActivity(), "没有更多数据");
                    smartRefreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    this.resultBeanList.addAll(resultBeanList);
                    adapter.notifyDataSetChanged();
                    smartRefreshLayout.finishLoadMore();
                }
                // Returning here keeps the shared append step below from adding the page a second
                // time.
                return;
            } else {
                smartRefreshLayout.finishLoadMore();
                ToastUtils.showShort(getActivity(), "没有更多数据");
                smartRefreshLayout.finishLoadMoreWithNoMoreData();
            }
        }

        // A refresh response replaces the list: the old rows are cleared just before the new page
        // is added.
        if (smartRefreshLayout != null && smartRefreshLayout.isRefreshing()) {
            smartRefreshLayout.finishRefresh();
            this.resultBeanList.clear();
        }

        this.resultBeanList.addAll(resultBeanList);
        adapter.notifyDataSetChanged();

        // An empty list after merging shows the no-account text, hides the totals block and blocks
        // further load-more until a refresh or new search resets the flag.
        if (this.resultBeanList.size() == 0) {
            tvNoAccount.setVisibility(View.VISIBLE);
            llHavaAccount.setVisibility(View.GONE);

            smartRefreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            tvNoAccount.setVisibility(View.GONE);
            llHavaAccount.setVisibility(View.VISIBLE);
        }
    }

    private void setHotelTotalAccount(PayListInfo.ExtraBean extraBean) {
        // Each amount is shown as returned, followed by the currency unit.
        tvPayable.setText(extraBean.getShouldPayMoney() + "元");
        tvPaid.setText(extraBean.getHavePayMoney() + "元");
        tvUnpaid.setText(extraBean.getPaidPayMoney() + "元");
    }

    /**
     * Builds the request from a selector, holding the company id and the name filter, and a
     * paginator with a fixed page size of five. So page 3 asks for records 11 to 15 of the
     * filtered result.
     */
    private void ObtionHotelPayHrCompanyListData(int pageNum, String name) {
        Service_Pay service_pay = new Service_Pay();           //（公司ID，查询条件）
        Service_Pay.Paginator paginator = new Service_Pay.Paginator();
        Service_Pay.T t = new Service_Pay.T();

        paginator.setPage(pageNum);
        paginator.setPageSize(5);
        t.setId(dataBean.getCompany().getId());
        t.setName(name);
        service_pay.setSelector(t);
        service_pay.setPaginator(paginator);

        RetrofitHelper.getInstance(getActivity()).queryHotelPayHrCompany(service_pay)
                .subscribe(new Subscriber<PayListInfo>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure, the dialog is closed along with whichever refresh or
                        // load-more animation is running. A failed load-more is also marked as no
                        // more data, so pulling up stays disabled until a refresh or new search.
                        showProgress(false);
                        ToastUtils.showShort(getActivity(), "网络错误");
                        if (smartRefreshLayout != null && smartRefreshLayout.isRefreshing()) {
                            smartRefreshLayout.finishRefresh();
                            ToastUtils.showShort(getActivity(), "网络错误");
                        }

                        if (smartRefreshLayout != null && smartRefreshLayout.isLoading()) {
                            smartRefreshLayout.finishLoadMore();
                            ToastUtils.showShort(getActivity(), "没有更多数据");
                            smartRefreshLayout.finishLoadMoreWithNoMoreData();
                        }
                    }

                    @Override
                    public void onNext(PayListInfo payListInfo) {
                        // The totals are rewritten on every response, including load-more pages,
                        // before the list is updated.
                        setHotelTotalAccount(payListInfo.getExtra());
                        setHotelAccountListData(payListInfo.getData().getResult());
                    }
                });
    }
}
