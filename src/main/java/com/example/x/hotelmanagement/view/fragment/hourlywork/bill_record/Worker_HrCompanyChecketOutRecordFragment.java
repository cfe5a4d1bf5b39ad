/*
 * Shows the current worker's bill records with HR companies as a paged, searchable list, with
 * payable, paid and unpaid totals above it. initView reads the stored user info for the worker id,
 * sets up the list, search and pull gestures, and then requests page 1. Every request goes through
 * ObtionHotelPayHrCompanyListData. Its result writes the totals first and then passes the page to
 * setHotelAccountListData. That method decides whether to replace, append or reject the page by
 * checking whether the refresh layout is refreshing or loading when the response arrives. Tapping
 * a row opens the detail screen for that company.
 */
package com.example.x.hotelmanagement.view.fragment.hourlywork.bill_record;

import android.content.Intent;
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
import com.example.x.hotelmanagement.adapter.hr_adapter.HrCompany_HotelAccountListAdapter;
import com.example.x.hotelmanagement.app.BaseApplication;
import com.example.x.hotelmanagement.base.BaseFragment;
import com.example.x.hotelmanagement.bean.MeInfo;
import com.example.x.hotelmanagement.bean.PayListInfo;
import com.example.x.hotelmanagement.bean.WorkerAllAffair;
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
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;

public class Worker_HrCompanyChecketOutRecordFragment extends BaseFragment {


    @BindView(R.id.edt_search)
    EditText edtSearch;
    @BindView(R.id.list_hwAccount)
    CustomListView listHwAccount;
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


    private HrCompany_HotelAccountListAdapter adapter;
    /**
     * Page numbers start at 1. A refresh and the search button reset the page to 1, and each
     * load-more gesture adds one before the request is sent.
     */
    private int page = 1;
    private SharedUtils sharedUtils = BaseApplication.sharedUtils;
    private LoadingDialog loadingDialog;


    private List<WorkerAllAffair.DataBean.ResultBean> workerAccountList = new ArrayList<>();
    /**
     * initList hands the adapter this same list instance, so it is only ever changed in place and
     * then followed by notifyDataSetChanged; assigning a new list would leave the adapter showing
     * the old one.
     */
    private List<PayListInfo.DataBean.ResultBean> resultBeanList = new ArrayList<>();
    /**
     * initView fills this before the first request, and its worker id is sent as the selector id
     * in every request, so no request may be made before initView.
     */
    private MeInfo.DataBean dataBean;

    private boolean searchFlag = false;


    @Override
    public View getContentViewId(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_worker_bill_hrcompany, null);
    }

    @Override
    public void initView() {
        // The user info is kept as a JSON string under the "userInfo" key and parsed with Gson
        // into the worker's profile.
        String userInfo = sharedUtils.getShared_info("userInfo", getActivity());
        dataBean = new Gson().fromJson(userInfo, MeInfo.DataBean.class);

        // The dialog must be built before showProgress(true), and the adapter before the first
        // response arrives, because both are dereferenced without checks.
        initLoadDialog();
        initList();
        initEdit();
        initSmartRefreshLayout();
        showProgress(true);
        ObtionHotelPayHrCompanyListData(page, edtSearch.getText().toString().trim());

    }

    private void initList() {
        adapter = new HrCompany_HotelAccountListAdapter(getActivity(), resultBeanList, 2);
        listHwAccount.setAdapter(adapter);
        listHwAccount.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The position indexes resultBeanList directly, which matches the adapter's rows.
                // The company id and name, the "hw" role and the account-type constant tell the
                // detail screen what to load.
                Intent intent = new Intent(getActivity(), CompanyAccountDetailsActivity.class);
                intent.putExtra("roleId", "hw");
                intent.putExtra("Id",resultBeanList.get(i).getHrCompanyId());
                intent.putExtra("Name",resultBeanList.get(i).getHrCompanyName());
                intent.putExtra("account_details", ConstantCode.HRCOMPANY_ACCOUNT);
                startActivity(intent);

            }
        });
    }

    private void initSmartRefreshLayout() {
        // Auto load-more is off, so more data is requested only when the user pulls up past the
        // end; the content also ignores touches while a refresh is running.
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
                // The list is not cleared here. The response clears it while isRefreshing() is
                // still true, so the old rows stay visible until new ones arrive.
                page = 1;
                edtSearch.getText().toString().trim();
                ObtionHotelPayHrCompanyListData(page, edtSearch.getText().toString().trim());
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                page++;
                edtSearch.getText().toString().trim();
                ObtionHotelPayHrCompanyListData(page, edtSearch.getText().toString().trim());
            }
        });

    }

    private void initEdit() {
        edtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Only the keyboard's search action is consumed; returning false lets any other
                // editor action keep its default handling.
                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    searchFlag = true;
                    showProgress(true);
                    ObtionHotelPayHrCompanyListData(page, edtSearch.getText().toString().trim());
                    return true;
                }

                return false;
            }
        });
        btnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                searchFlag = true;
                // Unlike a refresh, the button empties the list right away, because the response
                // will arrive with the layout neither refreshing nor loading and is simply
                // appended.
                page = 1;
                resultBeanList.clear();
                adapter.notifyDataSetChanged();
                showProgress(true);
                ObtionHotelPayHrCompanyListData(page, edtSearch.getText().toString().trim());

            }
        });
    }

    @Override
    public void initData() {

    }

    public void initLoadDialog() {
        loadingDialog = new LoadingDialog.Builder(getActivity())
                .setCancelable(true)
                .setShowMessage(false)
                .build();
    }


    /**
     * Dismissing only when the dialog is showing means showProgress(false) can be called after
     * every response, even when no dialog was opened.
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

    @Override
    public void onFinish() {

    }

    /**
     * 保存酒店的账单列表
     */
    private void setHotelAccountListData(List<PayListInfo.DataBean.ResultBean> data) {

        showProgress(false);


        // A response that arrives during load-more is appended or rejected here and returns early,
        // so it never reaches the empty-state check below.
        if (smartRefreshLayout != null && smartRefreshLayout.isLoading()) {
            // Nothing loaded yet, or an empty page, means there is nothing to page past, so
            // further loading is switched off.
            if (resultBeanList.size() == 0 || data.size() == 0) {
                smartRefreshLayout.finishLoadMore();
                ToastUtils.showShort(getActivity(), "没有更多数据");
                smartRefreshLayout.finishLoadMoreWithNoMoreData();
                return;

            } else {
                // Only the pid of the last item on each side is compared. For example, if the list
                // ends with pid 57 and the new page also ends with 57, nothing is added and
                // loading stops.
                int size = resultBeanList.size() - 1;
                PayListInfo.DataBean.ResultBean resultBean = resultBeanList.get(size);
                String pid = resultBean.getPid().toString();
                int size1 = data.size() - 1;
                PayListInfo.DataBean.ResultBean resultBean1 = data.get(size1);
                String pid1 = resultBean1.getPid().toString();


                // the same last item means the server returned the last page again
                if (pid.equals(pid1)) {
                    smartRefreshLayout.finishLoadMore();
                    ToastUtils.showShort(getActivity(), "没有更多数据");
                    smartRefreshLayout.finishLoadMoreWithNoMoreData();
                    return;
                }
                // A page with a new last pid is added after the existing rows, and only the footer
                // spinner is stopped.
                resultBeanList.addAll(data);
                adapter.notifyDataSetChanged();
                smartRefreshLayout.finishLoadMore();
                return;
            }
        }

        // While refreshing, the old rows are cleared just before the new page is added, so a
        // refresh replaces the list instead of adding to it.
        if (smartRefreshLayout != null && smartRefreshLayout.isRefreshing()) {
            smartRefreshLayout.finishRefresh();
            resultBeanList.clear();
        }


        // Both refresh results and first or search loads reach this point, and they are appended
        // to whatever the list holds at that moment.
        resultBeanList.addAll(data);
        adapter.notifyDataSetChanged();

        // An empty result shows the no-records text, hides the list block and turns off further
        // loading.
        if (resultBeanList.size() == 0) {
            tvNoAccount.setVisibility(View.VISIBLE);
            llHavaAccount.setVisibility(View.GONE);
            smartRefreshLayout.finishLoadMoreWithNoMoreData();
            return;
        }

        // A non-empty result switches both views back in case an earlier empty result hid the
        // list.
        tvNoAccount.setVisibility(View.GONE);
        llHavaAccount.setVisibility(View.VISIBLE);

    }

    /***
     * 保存账单总额
     */
    private void setHotelTotalAccount(PayListInfo.ExtraBean payListBean) {


        // All three labels come from the response's extra block, and each value is followed by the
        // currency unit.
        tvPayable.setText(payListBean.getShouldPayMoney() + "元");
        tvPaid.setText(payListBean.getHavePayMoney() + "元");
        tvUnpaid.setText(payListBean.getPaidPayMoney() + "元");


    }

    /**
     * 打工人身份:给自己结账（请求用人单位已支付列表数据）
     *
     */
    private void ObtionHotelPayHrCompanyListData(int page, String name) {

        // The request body has the form
        // {"paginator":{"page":n,"pageSize":10},"selector":{"id":workerId,"name":searchText}}, so
        // each page holds at most 10 rows.
        Map<String, Object> all = new HashMap<>();

        Map<String, Object> paginator = new HashMap<>();
        paginator.put("page", page);
        paginator.put("pageSize", 10);
        Map<String, Object> selector = new HashMap<>();
        selector.put("id", dataBean.getWorkerId());
        selector.put("name", name);
        all.put("paginator", paginator);
        all.put("selector", selector);

        RetrofitHelper.getInstance(getActivity()).workerQueryBill_hrcompany(all).subscribe(new Subscriber<PayListInfo>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

                // On failure, whichever gesture is running is finished. A failed load-more also
                // marks the list as having no more data, so the user cannot pull up again until a
                // refresh resets the footer.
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
                // The totals are updated before the list, and the list step is where the loading
                // dialog is hidden on success.
                setHotelTotalAccount(payListInfo.getExtra());
                setHotelAccountListData(payListInfo.getData().getResult());
            }
        });
    }


}
