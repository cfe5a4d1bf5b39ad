/*
 * Shows a worker's hotel bill list in pages of 10 rows, with payable, paid and unpaid totals above
 * it. initView parses the stored user info into dataBean, builds the dialog, list, search controls
 * and pull gestures, then requests page 1. Every request goes through
 * ObtionHotelPayHrCompanyListData, whose subscriber writes the totals and then passes the rows to
 * setHotelAccountListData. That method checks whether a load-more or refresh is in progress to
 * decide whether to append, replace or simply add rows. resultBeanList is shared by the adapter,
 * the item click handler and that method, and onDestroyView cancels the last request.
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
import rx.Subscription;

public class Worker_HotelChecketOutRecordFragment extends BaseFragment {

    private HrCompany_HotelAccountListAdapter adapter;
    /**
     * Parsed once in initView; every request reads the worker id from it, so it must be set before
     * the first call to ObtionHotelPayHrCompanyListData.
     */
    private MeInfo.DataBean dataBean;
    /**
     * The page number is 1-based. A refresh or a search resets it to 1, and each load-more
     * increments it before the request.
     */
    private int page = 1;
    private SharedUtils sharedUtils = BaseApplication.sharedUtils;
    @BindView(R.id.edt_search)
    EditText edtSearch;
    @BindView(R.id.list_hwAccount)
    CustomListView listHwAccount;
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
    @BindView(R.id.smartRefreshLayout)
    public SmartRefreshLayout smartRefreshLayout;
    private List<WorkerAllAffair.DataBean.ResultBean> workerAccountList = new ArrayList<>();
    /**
     * The adapter is built over this same list object, so rows are changed in place and then
     * announced with notifyDataSetChanged rather than by handing the adapter a new list.
     */
    private List<PayListInfo.DataBean.ResultBean> resultBeanList = new ArrayList<>();
    private boolean searchFlag = false;
    /**
     * Holds only the most recent request, so that onDestroyView can cancel it.
     */
    private Subscription subscription;

    @Override
    public View getContentViewId(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_worker_bill_hotel, null);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        // Stored user info is required here: if Gson returns null, the first request fails when
        // the selector reads the worker id.
        String userInfo = sharedUtils.getShared_info("userInfo", getActivity());
        dataBean = new Gson().fromJson(userInfo, MeInfo.DataBean.class);
        // The dialog must exist before showProgress(true) below, because showProgress dereferences
        // loadingDialog.
        initLoadDialog();
        initList();
        initEdit();
        initSmartRefreshLayout();
        showProgress(true);
        ObtionHotelPayHrCompanyListData(page, edtSearch.getText().toString().trim());
    }

    private void initList() {
        adapter = new HrCompany_HotelAccountListAdapter(getActivity(), resultBeanList, 1);
        listHwAccount.setAdapter(adapter);
        listHwAccount.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent intent = new Intent(getActivity(), CompanyAccountDetailsActivity.class);
                intent.putExtra("roleId","hw");
                // The click position indexes resultBeanList directly, which is correct only while
                // the adapter shows exactly that list.
                intent.putExtra("Id", resultBeanList.get(i).getHotelId());
                intent.putExtra("Name", resultBeanList.get(i).getHotelName());
                intent.putExtra("account_details", ConstantCode.HOTEL_ACCOUNT);
                startActivity(intent);
            }
        });
    }

    private void initSmartRefreshLayout() {
        // With auto load-more off, the next page is fetched only when the user pulls up past the
        // end.
        smartRefreshLayout.setEnableAutoLoadMore(false);
        smartRefreshLayout.setPrimaryColors(getResources().getColor(R.color.title_background));
        smartRefreshLayout.setEnableLoadMore(true);//上啦加载
        smartRefreshLayout.setEnableScrollContentWhenLoaded(true);
        // Blocks touches on the list while a refresh is replacing its rows.
        smartRefreshLayout.setDisableContentWhenRefresh(true);
        smartRefreshLayout.setEnableFooterTranslationContent(true);
        smartRefreshLayout.setEnableOverScrollDrag(true);
        smartRefreshLayout.setEnableFooterTranslationContent(true);
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh starts again from the first page; the refresh branch of
                // setHotelAccountListData clears the old rows before adding the new ones.
                page = 1;
                ObtionHotelPayHrCompanyListData(page, edtSearch.getText().toString().trim());
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is incremented before the request and is not rolled back if the request
                // fails.
                page++;
                ObtionHotelPayHrCompanyListData(page, edtSearch.getText().toString().trim());
            }
        });

    }

    private void initEdit() {
        edtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is handled; returning false for other actions
                // leaves their default handling in place.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    searchFlag = true;
                    // The search results replace the old rows, starting again at page 1.
                    resultBeanList.clear();
                    page = 1;
                    showProgress(true);
                    ObtionHotelPayHrCompanyListData(page, edtSearch.getText().toString().trim());
                    return true;
                }
                return false;
            }
        });
        btnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchFlag = true;
                // The rows are cleared without notifying the adapter; the list redraws when the
                // response calls notifyDataSetChanged.
                resultBeanList.clear();
                page = 1;
                showProgress(true);
                ObtionHotelPayHrCompanyListData(page, edtSearch.getText().toString().trim());
            }
        });
    }

    @Override
    public void onFinish() {

    }

    @Override
    public void onDestroyView() {
        // Cancelling prevents a late response from touching views after the binding has set them
        // to null.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        super.onDestroyView();
    }


    public void initLoadDialog() {
        loadingDialog = new LoadingDialog.Builder(getActivity())
                .setCancelable(true)
                .setShowMessage(false)
                .build();
    }

    public void showProgress(boolean isShow) {
        if (isShow) {
            loadingDialog.show();
        } else if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }


    /**
     * Always hides the dialog first, then chooses a branch from the refresh layout's state:
     * load-more appends, refresh replaces, otherwise rows are added after an initial load or a
     * search.
     */
    private void setHotelAccountListData(List<PayListInfo.DataBean.ResultBean> result) {
        showProgress(false);
        if (smartRefreshLayout != null && smartRefreshLayout.isLoading()) {
            // If there are no rows to compare against, the load-more is treated as the end of the
            // data and the result is not appended.
            if (resultBeanList.size() == 0) {
                smartRefreshLayout.finishLoadMore();
                ToastUtils.showShort(getActivity(), "没有更多数据");
                smartRefreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                int size = resultBeanList.size();
                PayListInfo.DataBean.ResultBean resultBean = resultBeanList.get(size - 1);
                String s1 = resultBean.getPid().toString();
                int size1 = result.size();
                // An empty page falls back to the current last row, so the pids match and paging
                // stops; for example, with a last pid of 42 and an empty result, both strings are
                // "42".
                PayListInfo.DataBean.ResultBean resultBean1 = size1 == 0 ? resultBean : result.get(size1 - 1);
                String pid = resultBean1.getPid().toString();
                // the same last record means the server returned no new page
                if (s1.equals(pid)) {
                    smartRefreshLayout.finishLoadMore();
                    ToastUtils.showShort(getActivity(), "没有更多数据");
                    smartRefreshLayout.finishLoadMoreWithNoMoreData();
                    return;
                }
                resultBeanList.addAll(result);
                adapter.notifyDataSetChanged();
                smartRefreshLayout.finishLoadMore();
            }

            return;
        }
        // Clearing here, after the response arrives, keeps the old rows visible during the
        // pull-to-refresh.
        if (smartRefreshLayout != null && smartRefreshLayout.isRefreshing()) {
            smartRefreshLayout.finishRefresh();
            resultBeanList.clear();
        }
        resultBeanList.addAll(result);
        adapter.notifyDataSetChanged();
        // With no rows, the empty message replaces the list area and load-more is marked finished
        // so that a pull-up does not request a page 2.
        if (resultBeanList.size() == 0) {
            tvNoAccount.setVisibility(View.VISIBLE);
            llHavaAccount.setVisibility(View.GONE);
           smartRefreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            tvNoAccount.setVisibility(View.GONE);
            llHavaAccount.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Each amount is shown followed by a currency suffix and is refreshed on every response,
     * load-more pages included.
     */
    private void setHotelTotalAccount(PayListInfo.ExtraBean extra) {
        tvPayable.setText(extra.getShouldPayMoney() + "元");
        tvPaid.setText(extra.getHavePayMoney() + "元");
        tvUnpaid.setText(extra.getPaidPayMoney() + "元");
    }

    /**
     * The request body nests a paginator (page, fixed pageSize of 10) and a selector (worker id
     * and the trimmed search text, which may be empty).
     */
    private void ObtionHotelPayHrCompanyListData(int page, String name) {
        Map<String, Object> queryRootMap = new HashMap<>();
        Map<String, Object> paginator = new HashMap<>();
        paginator.put("page", page);
        paginator.put("pageSize",10);

        Map<String, Object> selector = new HashMap<>();
        selector.put("id", dataBean.getWorkerId());
        selector.put("name",name);
        queryRootMap.put("paginator", paginator);
        queryRootMap.put("selector", selector);
        //观察者
        Subscriber<PayListInfo> subscriber = new Subscriber<PayListInfo>() {
            @Override
            public void onCompleted() {
            }

            // Ends whichever gesture is active; a failed load-more is shown as the end of the data
            // and stops further paging.
            @Override
            public void onError(Throwable e) {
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
                // Totals are written before the rows, and both read from the same response.
                setHotelTotalAccount(payListInfo.getExtra());

                setHotelAccountListData(payListInfo.getData().getResult());
            }
        };
        // Overwrites the previous subscription reference, so onDestroyView can cancel only this
        // latest request.
        subscription = RetrofitHelper.getInstance(getActivity())
                .workerQueryBill_hotel(queryRootMap)
                .subscribe(subscriber);
    }
}
