/*
 * Shows the logged-in hotel's account records with HR companies as a paged list, plus payable,
 * paid and unpaid totals. The first load, pull-to-refresh, load-more and both search triggers all
 * call ObtionAccountListData. That method builds a Service_Pay request for one page of 10 rows and
 * subscribes to the result. A successful reply sends the totals to setTotalData and the rows to
 * setHrCompanyAccountListData. The row handler checks whether the refresh layout is refreshing or
 * loading, and from that decides to append, replace, or report that no more data exists. The
 * listeners and the result handler share the page and searchFlag fields.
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
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.example.x.hotelmanagement.R;
import com.example.x.hotelmanagement.adapter.ht_adapter.HtAccountDetailsAdapter;
import com.example.x.hotelmanagement.app.BaseApplication;
import com.example.x.hotelmanagement.base.BaseFragment;
import com.example.x.hotelmanagement.bean.MeInfo;
import com.example.x.hotelmanagement.bean.PayListInfo;
import com.example.x.hotelmanagement.bean.service_bean.Service_Pay;
import com.example.x.hotelmanagement.constants.ConstantCode;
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

/**
 * Views are injected by the generated Hotel_HrCompanyChecketOutRecordFragment_ViewBinding, so they
 * stay null until binding has run.
 */
public class Hotel_HrCompanyChecketOutRecordFragment extends BaseFragment {
    private static final String TAG = "HtAccountDetailsActivit";
    @BindView(R.id.edt_search)
    EditText edtSearch;
    @BindView(R.id.btn_search)
    TextView btnSearch;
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
    private LoadingDialog loadingDialog;
    /**
     * The adapter holds this same list instance, so every clear or addAll here must be followed by
     * adapter.notifyDataSetChanged().
     */
    private List<PayListInfo.DataBean.ResultBean> accountList = new ArrayList<>();
    private HtAccountDetailsAdapter adapter;
    /**
     * Holds the last page number requested. Refresh and search reset it to 1, and load-more
     * advances it.
     */
    private int page = 1;
    /**
     * Both search triggers set this, and no code shown here resets it to false. While it is true,
     * every result outside the load-more append branch replaces the list instead of adding to it.
     */
    private boolean searchFlag=false;
    @Override
    public View getContentViewId(LayoutInflater inflater, ViewGroup container) {
        // Inflates with no parent, so the layout's root layout params are not applied against a
        // container.
        return inflater.inflate(R.layout.fragment_hotel_bill_hrcompnay, null);
    }

    @Override
    public void initView() {
        edtSearch.setHint("搜索人力公司名");
        // The dialog must exist before showProgress(true), and the adapter before the first
        // response. The initial call sends a null name and page 1.
        initLoadDialog();
        inAdapter();
        initEdit();
        initSmartRefreshLayout();
        showProgress(true);
        ObtionAccountListData(null,1);


    }

    @Override
    public void initData() {

    }
    //适配器
    private void inAdapter() {
        adapter = new HtAccountDetailsAdapter(getActivity(), accountList);
        listHrCompanyAccount.setAdapter(adapter);

    }
    //对话框
    public void initLoadDialog() {
        // The dialog is cancelable, so the user can dismiss it while a request is still running.
        loadingDialog = new LoadingDialog.Builder(getActivity())
                .setCancelable(true)
                .setShowMessage(false)
                .build();
    }
    //进度条dialog 显示
    public void showProgress(boolean isShow) {
        // Hiding only dismisses a dialog that is showing, so calling it repeatedly from the result
        // and error paths does no harm.
        if (isShow) {
            loadingDialog.show();
        } else if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onFinish() {

    }
    private void initSmartRefreshLayout() {
        smartRefreshLayout.setEnableAutoLoadMore(false);//关闭自动加载功能
        smartRefreshLayout.setPrimaryColors(getResources().getColor(R.color.title_background));
        smartRefreshLayout.setEnableLoadMore(true);
        smartRefreshLayout.setEnableScrollContentWhenLoaded(true);
        smartRefreshLayout.setDisableContentWhenRefresh(true); //设置在刷新的时候禁止列表的操作
        smartRefreshLayout.setEnableFooterTranslationContent(true);
        smartRefreshLayout.setEnableOverScrollDrag(true); //是否启用越界拖动（仿苹果效果）
        smartRefreshLayout.setEnableFooterTranslationContent(true);
        // A refresh restarts at page 1 with the current search text, so a filtered list stays
        // filtered.
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                String keyword = edtSearch.getText().toString().trim();
                ObtionAccountListData(keyword, 1);
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The field is bumped before the request. After a refresh the first load-more asks
                // for page 2, which holds items 11 to 20. With an empty list it asks for page 1.
                page = accountList.size() == 0 ? 1 : page + 1;
                String keyword = edtSearch.getText().toString().trim();
                ObtionAccountListData(keyword, page);
            }
        });
    }


    //edit 监听事件
    private void initEdit() {
        edtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean flag = false;
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    searchFlag=true;
                    page = 1;
                    String keyword = v.getText().toString().trim();
                    ObtionAccountListData(keyword,1);
                    flag=true;
                }
                return flag;
            }
        });
        btnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String keyword = edtSearch.getText().toString().trim();
                // The button rejects blank input with a toast and sends no request.
                if (!TextUtils.isEmpty(keyword)){
                    searchFlag=true;
                    page = 1;
                    ObtionAccountListData(keyword,1);
                }else {
                    ToastUtils.showShort(getActivity(),"搜索内容不能为空");
                }

            }
        });
    }

    private void setTotalData(PayListInfo.ExtraBean extra) {
        // A null extra leaves the totals from the previous response on screen.
        if (extra != null){
            tvTotalPayable.setText(extra.getShouldPayMoney() + "元");
            tvTotalPaid.setText( extra.getHavePayMoney()+ "元");
            tvTotalUnPaid.setText( extra.getPaidPayMoney()+ "元");
        }
    }

    private void setHrCompanyAccountListData(List<PayListInfo.DataBean.ResultBean> result) {
        showProgress(false);
        // This is the append path for load-more on a non-empty list. It detects the end of the
        // data by comparing hrCompanyId values, not by checking row counts. For example, if the
        // current list ends with id "A" and the new page also ends with "A", or the page is empty,
        // the method reports no more data. If the new page ends with "B", the rows are appended.
        if (smartRefreshLayout != null && smartRefreshLayout.isLoading() && accountList.size() != 0){
            //当前列表最后一个对象的id
            int size = accountList.size();
            PayListInfo.DataBean.ResultBean resultBean = accountList.get(size - 1);
            String pid = resultBean.getHrCompanyId();
            //从网络下载到的最后一个对象的id（为空时视为没有更多数据）
            int size1 = result.size();
            PayListInfo.DataBean.ResultBean resultBean1 = size1 == 0 ? resultBean : result.get(size1 - 1);
            String pid1 = resultBean1.getHrCompanyId();
            if (pid.equals(pid1)){
                smartRefreshLayout.finishLoadMore();
                ToastUtils.showShort(getActivity(), "没有更多数据");
                smartRefreshLayout.finishLoadMoreWithNoMoreData();
            }else {
                accountList.addAll(result);
                adapter.notifyDataSetChanged();
                smartRefreshLayout.finishLoadMore();
            }

        }else {
            // A refresh clears the list before the new page is added. A load-more that started on
            // an empty list also arrives in this branch.
            if (smartRefreshLayout != null && smartRefreshLayout.isRefreshing()) {
                smartRefreshLayout.finishRefresh();
                accountList.clear();
            }
            if (smartRefreshLayout != null && smartRefreshLayout.isLoading()) {
                smartRefreshLayout.finishLoadMore();
            }
            //如果是从输入框搜索过来的就清空原list
            if (searchFlag){
                accountList.clear();
            }
            accountList.addAll(result);
            adapter.notifyDataSetChanged();


            // An empty result shows the placeholder and blocks further load-more. A non-empty
            // result clears the no-more-data state, so load-more works again after a refresh or
            // search.
            if (accountList.size() == 0){
                tvNoAccount.setVisibility(View.VISIBLE);
                llHavaAccount.setVisibility(View.GONE);
                smartRefreshLayout.finishLoadMoreWithNoMoreData();
            }else {
                tvNoAccount.setVisibility(View.GONE);
                llHavaAccount.setVisibility(View.VISIBLE);
                smartRefreshLayout.setNoMoreData(false);
            }
            // The listener is set again on every non-append result. It reads accountList at click
            // time, so the position maps to the row currently shown.
            listHrCompanyAccount.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                    Intent intent = new Intent(getActivity(), CompanyAccountDetailsActivity.class);
                    intent.putExtra("roleId","ht");
                    intent.putExtra("account_details",ConstantCode.HRCOMPANY_ACCOUNT);
                    intent.putExtra("Id",accountList.get(position).getHrCompanyId());
                    intent.putExtra("Name",accountList.get(position).getHrCompanyName());
                    startActivity(intent);
                }
            });
        }

    }
    //酒店账单查询接口
    private void ObtionAccountListData(String name,int page) {
        // The company id comes from the user info JSON stored in shared preferences and is sent as
        // the selector id. The name is the search keyword.
        String userInfo = BaseApplication.sharedUtils.getShared_info("userInfo", getActivity());
        MeInfo.DataBean dataBean = new Gson().fromJson(userInfo, MeInfo.DataBean.class);
        Service_Pay pay = new Service_Pay();
        Service_Pay.Paginator paginator = new Service_Pay.Paginator();
        Service_Pay.T t = new Service_Pay.T();
        paginator.setPage(page);
        // The fixed page size of 10 is what the load-more page arithmetic relies on.
        paginator.setPageSize(10);
        t.setId(dataBean.getCompany().getId().toString());
        t.setName(name);
        pay.setPaginator(paginator);
        pay.setSelector(t);
        RetrofitHelper.getInstance(getActivity()).queryHotelAccount(pay).subscribe(new Subscriber<PayListInfo>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                showProgress(false);
                Log.e(Hotel_HrCompanyChecketOutRecordFragment.TAG, "onError: " + e.getMessage());

                if (smartRefreshLayout.isRefreshing()) {
                    smartRefreshLayout.finishRefresh();
                    ToastUtils.showShort(getActivity(),"网络错误");
                }
                Log.e(Hotel_HrCompanyChecketOutRecordFragment.TAG, "onError: "+e.getMessage());
                if (smartRefreshLayout.isLoading()){
                    smartRefreshLayout.finishLoadMore();
                    ToastUtils.showShort(getActivity(), "没有更多数据");
                    smartRefreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
            @Override
            public void onNext(PayListInfo payListInfo) {
                Log.e(Hotel_HrCompanyChecketOutRecordFragment.TAG, "onNext: "+payListInfo.isSuccess() );
                if (payListInfo.isSuccess()){
                    setTotalData(payListInfo.getExtra());
                    setHrCompanyAccountListData(payListInfo.getData().getResult());
                }
            }
        });
    }
}
