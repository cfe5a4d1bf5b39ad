/*
 * Shows a worker's paged account records with payable, paid and unpaid totals, and lets the user
 * filter them by text. initView reads the stored user info, creates the dialog and adapter, wires
 * up search and the refresh layout, and then requests page 1. Every load goes through
 * ObtionWorkerAccountList, which sends the query and passes each successful response to
 * setWorkerTotalAccount and setWorkerAccountListData. The fields page, searchFlag and
 * workerAccountList are shared by these paths. Together with the refresh layout's loading or
 * refreshing state, they decide whether new rows are appended, replace the list or end paging.
 */
package com.example.x.hotelmanagement.view.activity.Hourlywork;

import android.content.Intent;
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
import com.example.x.hotelmanagement.adapter.hw_adapter.HwAccountDetailsAdapter;
import com.example.x.hotelmanagement.app.BaseApplication;
import com.example.x.hotelmanagement.base.BaseActivity;
import com.example.x.hotelmanagement.bean.MeInfo;
import com.example.x.hotelmanagement.bean.WorkerAllAffair;
import com.example.x.hotelmanagement.bean.service_bean.Service_WorkerAllAffair;
import com.example.x.hotelmanagement.netutils.RetrofitHelper;
import com.example.x.hotelmanagement.utils.SharedUtils;
import com.example.x.hotelmanagement.utils.ToastUtils;
import com.example.x.hotelmanagement.view.activity.AccountDetailsActivity;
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

public class HwAccountDetailsActivity extends BaseActivity {
    @BindView(R.id.text_title)
    TextView textTitle;
    @BindView(R.id.button_backward)
    ImageView buttonBackward;
    @BindView(R.id.title_more)
    ImageView titleMore;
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
    /**
     * Page last requested by refresh or load-more; the search paths request page 1 and set it
     * back to 1.
     */
    private int page = 1;
    private HwAccountDetailsAdapter adapter;
    private SharedUtils sharedUtils = BaseApplication.sharedUtils;
    private MeInfo.DataBean dataBean;
    private LoadingDialog loadingDialog;
    /**
     * Backs the adapter and is changed in place before each notifyDataSetChanged. Item clicks
     * index into it, so list positions must match its order.
     */
    private List<WorkerAllAffair.DataBean.ResultBean> workerAccountList = new ArrayList<>();
    /**
     * Becomes true on the first search and nothing here sets it back to false. From then on, every
     * result that is not a load-more replaces the list instead of adding to it.
     */
    private boolean searchFlag = false;

    @Override
    public int getContentViewId() {
        return R.layout.activity_hwaccountdetais;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        setTitle();
        // Every request uses the worker id from this bean, so the stored "userInfo" JSON must
        // parse to a non-null bean with a worker id.
        String userInfo = sharedUtils.getShared_info("userInfo", this);
        dataBean = new Gson().fromJson(userInfo, MeInfo.DataBean.class);
        // The dialog and adapter are created before the first request so that showProgress and
        // notifyDataSetChanged have objects to work on when the response arrives.
        initLoadDialog();
        inventData();
        initEdit();
        initSmartRefreshLayout();
        showProgress(true);
        // The first load asks for page 1 with the current search text, which is normally empty at
        // this point.
        ObtionWorkerAccountList(page, dataBean.getWorkerId().toString(), edtSearch.getText().toString().trim(), null, null);

    }

    @Override
    public void initData() {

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
    }

    private void inventData() {
        adapter = new HwAccountDetailsAdapter(this, workerAccountList);
        listHwAccount.setAdapter(adapter);
        listHwAccount.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Opens the details screen for the tapped record. It passes the record itself, its
                // task and company ids, and the role tag "hw".
                Intent intent = new Intent(HwAccountDetailsActivity.this, AccountDetailsActivity.class);
                intent.putExtra("roleId", "hw");
                intent.putExtra("workerDetils", workerAccountList.get(i));
                intent.putExtra("hrTaskId", workerAccountList.get(i).getTaskHrId());
                intent.putExtra("hrCompanyId", workerAccountList.get(i).getHrCompanyId());
                startActivity(intent);
            }
        });

    }


    private void initSmartRefreshLayout() {
        // Load-more starts only from the pull-up gesture and never automatically at the bottom of
        // the list.
        smartRefreshLayout.setEnableAutoLoadMore(false);
        smartRefreshLayout.setPrimaryColors(getResources().getColor(R.color.title_background));
        smartRefreshLayout.setEnableLoadMore(true);
        smartRefreshLayout.setEnableScrollContentWhenLoaded(true);
        // The list cannot be used while a refresh is running, because its contents are about to be
        // replaced.
        smartRefreshLayout.setDisableContentWhenRefresh(true);
        smartRefreshLayout.setEnableFooterTranslationContent(true);
        smartRefreshLayout.setEnableOverScrollDrag(true);
        smartRefreshLayout.setEnableFooterTranslationContent(true);
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh starts again at page 1. Because isRefreshing() is true when the result
                // arrives, that result replaces the list.
                page = 1;
                String trim = edtSearch.getText().toString().trim();
                ObtionWorkerAccountList(page, dataBean.getWorkerId().toString(), trim, null, null);
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page counter moves forward before the request. An unsuccessful response
                // moves it back in onNext, but onError leaves it unchanged.
                page++;
                String trim = edtSearch.getText().toString().trim();
                ObtionWorkerAccountList(page, dataBean.getWorkerId().toString(), trim, null, null);
            }
        });
    }

    private void initEdit() {
        edtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean result = false;
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // A search resets paging and clears the no-more-data state, so load-more works
                    // again for the new filter. It asks for page 1 explicitly.
                    searchFlag = true;
                    page = 1;
                    smartRefreshLayout.setNoMoreData(false);
                    String trim = v.getText().toString().trim();
                    showProgress(true);
                    ObtionWorkerAccountList(1, dataBean.getWorkerId().toString(), trim, null, null);
                    // Returning true consumes the search action. Any other IME action returns
                    // false and keeps its default handling.
                    result = true;
                }
                return result;
            }
        });
        btnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String trim = edtSearch.getText().toString().trim();
                searchFlag = true;
                page = 1;
                smartRefreshLayout.setNoMoreData(false);
                showProgress(true);
                ObtionWorkerAccountList(1, dataBean.getWorkerId().toString(), trim, null, null);
            }
        });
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
     * Hiding dismisses the dialog only if it is showing, so a hide request with the dialog already
     * closed does nothing.
     */
    public void showProgress(boolean isShow) {
        if (isShow) {
            loadingDialog.show();
        } else {
            if (loadingDialog.isShowing())
                loadingDialog.dismiss();
        }
    }

    private void setWorkerTotalAccount(WorkerAllAffair.ExtraBean data) {
        tvPayable.setText(data.getShouldPayMoney() + "元");
        tvPaid.setText(data.getHavePayMoney() + "元");
        tvUnpaid.setText(data.getPaidPayMoney() + "元");
    }

    /**
     * Merges a page of rows into the list. During load-more, it compares the pid of the last row
     * held with the pid of the last row received. An empty page or a matching pid ends paging;
     * otherwise the page is appended. For example, 10 rows ending "a10" plus a page ending "b3"
     * gives 13 rows. An empty list during load-more marks no more data but does not return, so the
     * page is still added below. A refresh or search clears the list before adding.
     */
    private void setWorkerAccountListData(List<WorkerAllAffair.DataBean.ResultBean> result) {
        showProgress(false);
        if (smartRefreshLayout != null && smartRefreshLayout.isLoading()) {
            if (workerAccountList.size() != 0) {
                int size1 = workerAccountList.size();
                WorkerAllAffair.DataBean.ResultBean resultBean1 = workerAccountList.get(size1 - 1);
                String pid1 = resultBean1.getPid();
                int size2 = result.size();
                WorkerAllAffair.DataBean.ResultBean resultBean2 = size2 == 0 ? null : result.get(size2 - 1);
                String pid2 = resultBean2 == null ? null : resultBean2.getPid();
                // an empty page or a repeated last item means there is nothing more to load
                if (size2 == 0 || pid1.equals(pid2)) {
                    smartRefreshLayout.finishLoadMore();
                    ToastUtils.showShort(this, "没有更多数据");
                    smartRefreshLayout.finishLoadMoreWithNoMoreData();
                    return;
                } else {
                    workerAccountList.addAll(result);
                    adapter.notifyDataSetChanged();
                    smartRefreshLayout.finishLoadMore();
                    return;
                }

            } else {
                smartRefreshLayout.finishLoadMore();
                ToastUtils.showShort(this, "没有更多数据");
                smartRefreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
        if (smartRefreshLayout != null && smartRefreshLayout.isRefreshing()) {
            smartRefreshLayout.finishRefresh();
            workerAccountList.clear();
        }
        if (searchFlag) {
            workerAccountList.clear();
        }
        workerAccountList.addAll(result);
        adapter.notifyDataSetChanged();
        // Pages hold 10 rows. Fewer than 10 rows in total means even the first page was short, so
        // load-more is turned off. For example, a search returning 4 rows ends paging straight
        // away.
        if (workerAccountList.size() < 10)
            smartRefreshLayout.finishLoadMoreWithNoMoreData();
        // Zero rows shows the empty-state text in place of the list block.
        if (workerAccountList.size() == 0) {
            tvNoAccount.setVisibility(View.VISIBLE);
            llHavaAccount.setVisibility(View.GONE);
        } else {
            tvNoAccount.setVisibility(View.GONE);
            llHavaAccount.setVisibility(View.VISIBLE);
        }


    }


    /**
     * Builds the paged query for pageNumber, filtered by hrCompanyName. Every caller here passes
     * null for taskTypeCode and create.
     */
    private void ObtionWorkerAccountList(int pageNumber, String workerId, String hrCompanyName, String taskTypeCode, String create) {
        Service_WorkerAllAffair service_workerAllAffair = new Service_WorkerAllAffair();
        Service_WorkerAllAffair.Paginator paginator = new Service_WorkerAllAffair.Paginator();
        Service_WorkerAllAffair.T mT = new Service_WorkerAllAffair.T();
        paginator.setPage(pageNumber);
        // This page size of 10 matches the size check in setWorkerAccountListData.
        paginator.setPageSize(10);
        mT.setWorkerId(workerId);
        mT.setTaskTypeCode(taskTypeCode);
        mT.setHrCompanyName(hrCompanyName);
        mT.setOfDate(create);
        // Every query is limited to task status 7, whatever the arguments are.
        mT.setTaskStatus(7);
        service_workerAllAffair.setPaginator(paginator);
        service_workerAllAffair.setSelector(mT);
        RetrofitHelper.getInstance(this)
                .queryWorkerAllTask(service_workerAllAffair)
                .subscribe(new Subscriber<WorkerAllAffair>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failure closes the dialog and ends the gesture in progress. A failed
                        // load-more is reported as "no more data" and turns off further loading.
                        showProgress(false);
                        if (smartRefreshLayout.isRefreshing()) {
                            smartRefreshLayout.finishRefresh();
                            ToastUtils.showShort(HwAccountDetailsActivity.this, "网络错误");
                        }
                        // Unlike the unsuccessful-response branch, this path does not move page
                        // back. Load-more then stays off until a search clears the no-more-data
                        // state.
                        if (smartRefreshLayout.isLoading()) {
                            smartRefreshLayout.finishLoadMore();
                            ToastUtils.showShort(HwAccountDetailsActivity.this, "没有更多数据");
                            smartRefreshLayout.finishLoadMoreWithNoMoreData();
                        }
                    }

                    @Override
                    public void onNext(WorkerAllAffair workerAllAffair) {
                        // Responses not marked as success keep the list, close the dialog and end
                        // the gesture in progress.
                        if (workerAllAffair.isSuccess()) {
                            // Totals come from the response's extra block and are set before the
                            // rows are merged.
                            setWorkerTotalAccount(workerAllAffair.getExtra());
                            setWorkerAccountListData(workerAllAffair.getData().getResult());
                        } else {
                            showProgress(false);
                            if (smartRefreshLayout.isRefreshing())
                                smartRefreshLayout.finishRefresh();
                            if (smartRefreshLayout.isLoading()) {
                                // Moving the page back makes the next load-more ask for the same
                                // page again. For example, if page 3 fails, page becomes 2 and the
                                // next pull requests page 3 again.
                                page--;
                                smartRefreshLayout.finishLoadMore();
                            }
                        }

                    }
                });

    }

}
