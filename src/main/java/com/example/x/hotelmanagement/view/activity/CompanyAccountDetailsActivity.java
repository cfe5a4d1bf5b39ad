/*
 * Shows a paged list of account-detail rows for the signed-in user, picking which query to run and
 * which row type to list from the "roleId" and "account_details" extras. initView reads the stored
 * user profile and the extras, attaches one adapter over one of two list fields, sets up
 * pull-to-refresh and pull-to-load-more, and issues the first request. Each request method fills a
 * paginator and selector, subscribes through RetrofitHelper, and passes the result rows to a
 * matching setter. The setter either replaces or appends rows depending on whether the
 * SmartRefreshLayout is refreshing or loading, then ends that gesture. Tapping a row opens
 * AccountDetailsActivity with ids taken from that row. The shared state is the page counter, the
 * two list fields, the adapter and the layout's refreshing and loading flags, which are read after
 * each response arrives.
 */
package com.example.x.hotelmanagement.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.x.hotelmanagement.R;
import com.example.x.hotelmanagement.adapter.CompanyAccountDetailsListAdapter;
import com.example.x.hotelmanagement.app.BaseApplication;
import com.example.x.hotelmanagement.base.BaseActivity;
import com.example.x.hotelmanagement.bean.HrCompanyTaskInfo;
import com.example.x.hotelmanagement.bean.MeInfo;
import com.example.x.hotelmanagement.bean.WorkerAllAffair;
import com.example.x.hotelmanagement.bean.service_bean.Service_WorkerAllAffair;
import com.example.x.hotelmanagement.bean.service_bean.Service_hrCompanyTask;
import com.example.x.hotelmanagement.constants.ConstantCode;
import com.example.x.hotelmanagement.netutils.RetrofitHelper;
import com.example.x.hotelmanagement.utils.SharedUtils;
import com.example.x.hotelmanagement.utils.ToastUtils;
import com.example.x.hotelmanagement.weight.LoadingDialog;
import com.google.gson.Gson;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;

public class CompanyAccountDetailsActivity extends BaseActivity {

    private static final String TAG = "CompanyAccountDetailsAc";

    @Override
    public int getContentViewId() {
        return R.layout.activity_company_accountdetails;
    }

    @Override
    public void onFinish() {
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        // The stored "userInfo" JSON is parsed into dataBean, which supplies the signed-in user's
        // own company id or worker id for every request selector below.
        String userInfo = sharedUtils.getShared_info("userInfo", this);

        dataBean = new Gson().fromJson(userInfo, MeInfo.DataBean.class);


        Intent intent = getIntent();

        // The extras are read without null checks, so the caller must supply "roleId", because the
        // comparisons below call equals on it. "Id" is the id of the other party in the account,
        // and "Name" becomes the page title.
        roleId = intent.getStringExtra("roleId");//角色ID
        hrAccountDetails = intent.getIntExtra("account_details", -1);//用于区别不同页面的跳转
        Id = intent.getStringExtra("Id");
        Name = intent.getStringExtra("Name");
        // Each role and account-type pair decides which list field the adapter shows:
        // hrCompanyTaskList for task rows and workerTaskList for worker rows. Any other pair
        // leaves adapter unset. Both list fields are only ever cleared and appended, never
        // reassigned, so the list given to the adapter here stays the one that later responses
        // fill.
        if (roleId.equals("hr") && hrAccountDetails == ConstantCode.HOURLYWORK_ACCOUTN) { //人力集团账目详情页面,显示自己公司的工人信息
            adapter = new CompanyAccountDetailsListAdapter(this, workerTaskList, roleId, hrAccountDetails);
            listAccountWorktype.setAdapter(adapter);
        } else if (roleId.equals("hr") && hrAccountDetails == ConstantCode.HOTEL_ACCOUNT) { //人力集团的收入账目详情页面,显示自己公司的酒店任务信息
            adapter = new CompanyAccountDetailsListAdapter(this, hrCompanyTaskList, roleId, hrAccountDetails);
            listAccountWorktype.setAdapter(adapter);
        } else if (roleId.equals("ht") && hrAccountDetails == ConstantCode.HRCOMPANY_ACCOUNT) { //酒店的支出账目详情,显示人力的任务信息
            adapter = new CompanyAccountDetailsListAdapter(this, hrCompanyTaskList, roleId, hrAccountDetails);
            listAccountWorktype.setAdapter(adapter);
        } else if (roleId.equals("ht") && hrAccountDetails == ConstantCode.HOURLYWORK_ACCOUTN) { //酒店支付的工人详情,显示工人信息
            adapter = new CompanyAccountDetailsListAdapter(this, workerTaskList, roleId, hrAccountDetails);
            listAccountWorktype.setAdapter(adapter);
        } else if (roleId.equals("hw") && hrAccountDetails == ConstantCode.HRCOMPANY_ACCOUNT) {//工人与人力相关的账目详情
            adapter = new CompanyAccountDetailsListAdapter(this, workerTaskList, roleId, hrAccountDetails);
            listAccountWorktype.setAdapter(adapter);
        } else if (roleId.equals("hw") && hrAccountDetails == ConstantCode.HOTEL_ACCOUNT) {//工人与酒店相关的账目详情
            adapter = new CompanyAccountDetailsListAdapter(this, workerTaskList, roleId, hrAccountDetails);
            listAccountWorktype.setAdapter(adapter);
        }
        // The adapter has to be attached before any request goes out, because every setter calls
        // adapter.notifyDataSetChanged when rows arrive.
        setTitle();

        initSmartRefreshLayout();

        // On the first load the layout is neither refreshing nor loading, so each setter takes its
        // else branch and only appends to the still-empty list. Those setters and the error
        // handlers call showProgress(false), which closes the dialog opened here.
        showProgress(true);

        // The same pair-to-request mapping is repeated in the refresh and load-more listeners, and
        // each starts at page 1.
        if (roleId.equals("ht") && hrAccountDetails == ConstantCode.HRCOMPANY_ACCOUNT) {
            ObtionAccountDetailsList(null, null, 1);
        }

        //酒店账目详情给工人支付的详情信息
        if (roleId.equals("ht") && hrAccountDetails == ConstantCode.HOURLYWORK_ACCOUTN) {
            obtionHoltePayWorkerAccountDetalisList(1);
        }

        if (roleId.equals("hr") && hrAccountDetails == ConstantCode.HOURLYWORK_ACCOUTN) {
            ObtionHrCompanyPayWorkerAccountDetailsList(null, null, 1);
        }
        if (roleId.equals("hr") && hrAccountDetails == ConstantCode.HOTEL_ACCOUNT) {
            ObtionHrCompanyPayHotelAccountDetailsList(null, null, 1);
        }
        if (roleId.equals("hw") && hrAccountDetails == ConstantCode.HOTEL_ACCOUNT) {
            // page still holds its initial value of 1 here.
            // obtionHrCompanyPayWorkerAccountDetailsList itself picks between the hotel selector
            // and the company selector by reading hrAccountDetails.
            obtionHrCompanyPayWorkerAccountDetailsList(page);
        }

        if (roleId.equals("hw") && hrAccountDetails == ConstantCode.HRCOMPANY_ACCOUNT) {
            obtionHrCompanyPayWorkerAccountDetailsList(page);
        }
    }

    /**
     * 初始化标题栏
     */
    private void setTitle() {
        textTitle.setText(Name);
        buttonBackward.setVisibility(View.VISIBLE);
        buttonBackward.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initData() {

    }

    @Override
    public void verifyVersionCode() {

    }

    @Override
    public void initLoadDialog() {
        /**
         * 加载等待对话框
         */
        loadingDialog = new LoadingDialog.Builder(this)
                .setCancelable(true)
                .setShowMessage(false)
                .build();
    }


    /**
     * 显示进度
     *
     * @param showProgress
     */
    public void showProgress(boolean showProgress) {
        // This relies on loadingDialog having been built by initLoadDialog. Dismissing only while
        // it is showing means repeated calls with false are harmless.
        if (showProgress) {
            loadingDialog.show();
        } else {
            if (loadingDialog.isShowing())
                loadingDialog.dismiss();
        }
    }

    /**
     * Hides the dialog and ends any running refresh or load more after a request brings no rows.
     * A failed load more steps the page back so the same page can be requested again.
     */
    private void finishLoadingWithError() {
        showProgress(false);
        // Only the gesture that is actually in progress is finished, so the method fits the first
        // load, a refresh and a load more alike.
        if (smartRefreshLayout.isRefreshing()) {
            smartRefreshLayout.finishRefresh();
        }
        if (smartRefreshLayout.isLoading()) {
            // Example: load more has already raised page from 2 to 3 before the request. When that
            // request fails, page goes back to 2, so the next pull asks for page 3 again.
            page--;
            smartRefreshLayout.finishLoadMore();
        }
        ToastUtils.showShort(this, "\u7f51\u7edc\u9519\u8bef");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Holds the 1-based page number sent in every paginator. Refresh resets it to 1 and load more
     * increases it before each request.
     */
    private int page = 1;
    /**
     * Backs the task-row adapter for the pairs ht with HRCOMPANY_ACCOUNT and hr with
     * HOTEL_ACCOUNT. Responses from ObtionAccountDetailsList and
     * ObtionHrCompanyPayHotelAccountDetailsList fill it.
     */
    private List<HrCompanyTaskInfo.DataBean.ResultBean> hrCompanyTaskList = new ArrayList<>();

    /**
     * HR/HT查看账目详情任务信息，
     * 设置请求任务数据
     *
     * @param taskList
     */
    private void setAccountDetailsListData(final List<HrCompanyTaskInfo.DataBean.ResultBean> taskList) {
        // Load more detects the end by comparing pids. If the last row already held has the same
        // pid as the last row of the new page, the page is treated as a repeat and is not
        // appended. Example: the held rows end with pid "p10" and the new page also ends with
        // "p10", so nothing is added and load more is disabled. An empty new page ends load more
        // the same way.
        showProgress(false);
        // The load-more path is taken only when rows are already held. A load more on an empty
        // list falls through to the plain append below.
        if (smartRefreshLayout.isLoading() && hrCompanyTaskList.size() != 0) {
            int i = hrCompanyTaskList.size() - 1;
            HrCompanyTaskInfo.DataBean.ResultBean resultBean = hrCompanyTaskList.get(i);
            String pid = resultBean.getPid();
            int size = taskList.size() - 1;
            // For an empty new page, size is -1, so pid1 falls back to the held pid and the equals
            // test below succeeds.
            String pid1 = size < 0 ? pid : taskList.get(size).getPid();

            if (pid.equals(pid1)) {
                smartRefreshLayout.finishLoadMore();
                ToastUtils.showShort(this, "\u6ca1\u6709\u66f4\u591a\u6570\u636e");
                //没有更多数据
                smartRefreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                hrCompanyTaskList.addAll(taskList);
                adapter.notifyDataSetChanged();
                smartRefreshLayout.finishLoadMore();
            }
        } else {
            // On refresh, the old rows are cleared only after the new page has arrived, so the
            // list is never blank while the request is pending.
            if (smartRefreshLayout.isRefreshing()) {
                smartRefreshLayout.finishRefresh();
                hrCompanyTaskList.clear();
            }
            hrCompanyTaskList.addAll(taskList);

            adapter.notifyDataSetChanged();

            // The listener is set again on every first load or refresh. It reads hrCompanyTaskList
            // at tap time, so rows appended later by load more can also be opened by their
            // position.
            listAccountWorktype.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    Intent intent = new Intent(CompanyAccountDetailsActivity.this, AccountDetailsActivity.class);
                    intent.putExtra("roleId", roleId);
                    intent.putExtra("account_details", hrAccountDetails);
                    intent.putExtra("hrCompanyId", Id);
                    // The row's pid is passed as "hrTaskId" and its taskId as "htTaskId", together
                    // with the other party's id under "hrCompanyId".
                    intent.putExtra("hrTaskId", hrCompanyTaskList.get(position).getPid());
                    intent.putExtra("htTaskId", hrCompanyTaskList.get(position).getTaskId());
                    startActivity(intent);
                }
            });
        }
    }

    @BindView(R.id.button_backward)
    ImageView buttonBackward;
    @BindView(R.id.text_title)
    TextView textTitle;
    @BindView(R.id.title_more)
    ImageView titleMore;
    @BindView(R.id.smartRefreshLayout)
    public SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.list_account_worktype)
    ListView listAccountWorktype;
    private CompanyAccountDetailsListAdapter adapter;
    private LoadingDialog loadingDialog;

    /**
     * 初始化SmartRefreshLayout控件
     * 设置刷新或者加载更多的操作
     */
    private void initSmartRefreshLayout() {
        // With auto load more turned off, load more starts only from an explicit pull-up gesture,
        // never from scrolling to the end.
        smartRefreshLayout.setEnableAutoLoadMore(false);
        smartRefreshLayout.setPrimaryColors(getResources().getColor(R.color.title_background));//设置主题颜色
        smartRefreshLayout.setEnableLoadMore(true);//是否启用上拉加载功能
        smartRefreshLayout.setEnableScrollContentWhenLoaded(true);//是否在加载完成时滚动列表显示新的内容
        smartRefreshLayout.setDisableContentWhenRefresh(true);//是否在刷新的时候禁止列表的操作
        smartRefreshLayout.setEnableFooterTranslationContent(true);//是否上拉Footer的时候向上平移列表或者Content
        smartRefreshLayout.setEnableOverScrollDrag(true);
        smartRefreshLayout.setEnableFooterTranslationContent(true);

        // The cast requires the layout to declare a MaterialHeader as its refresh header. Any
        // other header type throws a ClassCastException here.
        MaterialHeader refreshHeader = (MaterialHeader) smartRefreshLayout.getRefreshHeader();
        refreshHeader.setColorSchemeColors(getResources().getColor(R.color.title_background));

        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Refresh always starts again from page 1. Each setter then sees isRefreshing and
                // replaces the list instead of appending to it.
                page = 1;
                if (roleId.equals("ht") && hrAccountDetails == ConstantCode.HRCOMPANY_ACCOUNT) {
                    ObtionAccountDetailsList(null, null, page);
                }
                if (roleId.equals("hr") && hrAccountDetails == ConstantCode.HOURLYWORK_ACCOUTN) {
                    ObtionHrCompanyPayWorkerAccountDetailsList(null, null, page);
                }
                if (roleId.equals("hr") && hrAccountDetails == ConstantCode.HOTEL_ACCOUNT) {
                    ObtionHrCompanyPayHotelAccountDetailsList(null, null, page);
                }

                if (roleId.equals("hw")) {//工人账目任务信息
                    obtionHrCompanyPayWorkerAccountDetailsList(page);
                }

                if (roleId.equals("ht") && hrAccountDetails == ConstantCode.HOURLYWORK_ACCOUTN) {//酒店支付给工人的详情列表
                    obtionHoltePayWorkerAccountDetalisList(page);
                }
                // This clears the no-more-data state that an earlier end-of-list or a load-more
                // failure left behind, so pull-up works again after a refresh.
                smartRefreshLayout.setNoMoreData(false);
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // page is raised before the request is sent. finishLoadingWithError steps it back
                // if no rows come in.
                page++;

                if (roleId.equals("ht") && hrAccountDetails == ConstantCode.HRCOMPANY_ACCOUNT) {
                    ObtionAccountDetailsList(null, null, page);
                }

                if (roleId.equals("ht") && hrAccountDetails == ConstantCode.HOURLYWORK_ACCOUTN) {//酒店支付给工人的详情列表
                    obtionHoltePayWorkerAccountDetalisList(page);
                }

                if (roleId.equals("hr") && hrAccountDetails == ConstantCode.HOURLYWORK_ACCOUTN) {
                    ObtionHrCompanyPayWorkerAccountDetailsList(null, null, page);
                }
                if (roleId.equals("hr") && hrAccountDetails == ConstantCode.HOTEL_ACCOUNT) {
                    ObtionHrCompanyPayHotelAccountDetailsList(null, null, page);
                }
                // For "hw" both account types go through the same request, which branches
                // internally on hrAccountDetails.
                if (roleId.equals("hw")) {//工人账目任务信息
                    obtionHrCompanyPayWorkerAccountDetailsList(page);
                }

            }
        });
    }


    private String roleId, Id, Name;//角色ID
    /**
     * Holds the "account_details" extra, or -1 if it is missing. It is compared with the
     * ConstantCode account types to choose the query and the row type.
     */
    private int hrAccountDetails;
    private MeInfo.DataBean dataBean;
    private SharedUtils sharedUtils = BaseApplication.sharedUtils;
    /**
     * Backs the worker-row adapter for every pair that does not use hrCompanyTaskList. It is
     * filled by the three worker-task requests.
     */
    private List<WorkerAllAffair.DataBean.ResultBean> workerTaskList = new ArrayList<>();//工人任务

    private void setHrCompanyPayWorkerAccountListData(final List<WorkerAllAffair.DataBean.ResultBean> taskList) {
        showProgress(false);
        // This uses the same last-pid end-of-data check as setAccountDetailsListData, applied to
        // workerTaskList.
        if (smartRefreshLayout.isLoading() && workerTaskList.size() != 0) {
            int i = workerTaskList.size() - 1;
            WorkerAllAffair.DataBean.ResultBean resultBean = workerTaskList.get(i);
            String pid = resultBean.getPid();
            int size = taskList.size() - 1;
            String pid1 = size < 0 ? pid : taskList.get(size).getPid();
            if (pid.equals(pid1)) {
                smartRefreshLayout.finishLoadMore();
                ToastUtils.showShort(this, "\u6ca1\u6709\u66f4\u591a\u6570\u636e");
                //没有更多数据
                smartRefreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                workerTaskList.addAll(taskList);
                adapter.notifyDataSetChanged();
                smartRefreshLayout.finishLoadMore();
            }
        } else {
            if (smartRefreshLayout.isRefreshing()) {
                smartRefreshLayout.finishRefresh();
                workerTaskList.clear();
            }

            workerTaskList.addAll(taskList);

            adapter.notifyDataSetChanged();

            listAccountWorktype.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    Intent intent = new Intent(CompanyAccountDetailsActivity.this, AccountDetailsActivity.class);
                    intent.putExtra("roleId", roleId);
                    intent.putExtra("account_details", hrAccountDetails);
                    intent.putExtra("workerId", Id);
                    // The tapped row is passed whole as a Serializable under "workerDetils". Its
                    // task HR id and pid go alongside it, and the counterpart id is sent as
                    // "workerId".
                    intent.putExtra("hrTaskId", workerTaskList.get(position).getTaskHrId());
                    intent.putExtra("workerDetils", (Serializable) workerTaskList.get(position));
                    intent.putExtra("workerTaskId", workerTaskList.get(position).getPid());
                    startActivity(intent);
                }
            });
        }
    }

    /**
     * This setter serves hr with HOTEL_ACCOUNT. It shares hrCompanyTaskList and the last-pid end
     * check with setAccountDetailsListData, and differs only in the extras sent on a tap.
     */
    private void setHrCompanyPayHotelAccountListData(final List<HrCompanyTaskInfo.DataBean.ResultBean> taskList) {
        showProgress(false);
        if (smartRefreshLayout.isLoading() && hrCompanyTaskList.size() != 0) {
            int i = hrCompanyTaskList.size() - 1;
            HrCompanyTaskInfo.DataBean.ResultBean resultBean = hrCompanyTaskList.get(i);
            String pid = resultBean.getPid();
            int size = taskList.size() - 1;
            String pid1 = size < 0 ? pid : taskList.get(size).getPid();
            if (pid.equals(pid1)) {
                smartRefreshLayout.finishLoadMore();
                ToastUtils.showShort(this, "\u6ca1\u6709\u66f4\u591a\u6570\u636e");
                //没有更多数据
                smartRefreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                hrCompanyTaskList.addAll(taskList);
                adapter.notifyDataSetChanged();
                smartRefreshLayout.finishLoadMore();
            }
        } else {
            if (smartRefreshLayout.isRefreshing()) {
                smartRefreshLayout.finishRefresh();
                hrCompanyTaskList.clear();
            }
            hrCompanyTaskList.addAll(taskList);

            adapter.notifyDataSetChanged();

            listAccountWorktype.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    Intent intent = new Intent(CompanyAccountDetailsActivity.this, AccountDetailsActivity.class);
                    intent.putExtra("roleId", roleId);
                    intent.putExtra("account_details", hrAccountDetails);
                    // Here the counterpart id is sent under "hotelId" rather than "hrCompanyId".
                    intent.putExtra("hotelId", Id);
                    intent.putExtra("hrTaskId", hrCompanyTaskList.get(position).getPid());
                    intent.putExtra("htTaskId", hrCompanyTaskList.get(position).getTaskId());
                    startActivity(intent);
                }
            });
        }
    }

    /**
     * 请求支付酒店任务数据
     *
     * @param taskTypeCode 任务类型
     * @param ofDate       工作年月
     */
    private void ObtionAccountDetailsList(String taskTypeCode, String ofDate, int page) {

        // The request runs for the hotel side, so the counterpart Id is the HR company and the
        // user's own company is the hotel. Pages hold 5 rows.
        Service_hrCompanyTask service_hrCompanyTask = new Service_hrCompanyTask();
        Service_hrCompanyTask.Paginator paginator = new Service_hrCompanyTask.Paginator();
        Service_hrCompanyTask.T t = new Service_hrCompanyTask.T();

        paginator.setPage(page);
        paginator.setPageSize(5);
        t.setTaskTypeCode(taskTypeCode);
        t.setHrCompanyId(Id);
        t.setHotelId(dataBean.getCompany().getId());
        t.setOfDate(ofDate);

        service_hrCompanyTask.setPaginator(paginator);
        service_hrCompanyTask.setSelector(t);
        RetrofitHelper.getInstance(this).queryHrCompanyTask(service_hrCompanyTask).subscribe(new Subscriber<HrCompanyTaskInfo>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                showProgress(false);
                Log.e(TAG, "onError: " + e.getMessage());

                // The toast appears on a refresh failure. A first-load failure only closes the
                // dialog, because neither gesture is active then.
                if (smartRefreshLayout.isRefreshing()) {
                    smartRefreshLayout.finishRefresh();
                    ToastUtils.showShort(CompanyAccountDetailsActivity.this, "\u7f51\u7edc\u9519\u8bef");
                }
                Log.e(TAG, "onError: " + e.getMessage());
                // A load-more failure here does not step page back. It marks the list as having no
                // more data, so further pull-ups stop until a refresh calls setNoMoreData(false)
                // and resets page to 1.
                if (smartRefreshLayout.isLoading()) {

                    smartRefreshLayout.finishLoadMore();
                    ToastUtils.showShort(CompanyAccountDetailsActivity.this, "\u6ca1\u6709\u66f4\u591a\u6570\u636e");
                    //没有更多数据
                    smartRefreshLayout.finishLoadMoreWithNoMoreData();
                }
            }

            @Override
            public void onNext(HrCompanyTaskInfo hrCompanyTaskInfo) {
                Log.e(TAG, "onNext: " + hrCompanyTaskInfo.isSuccess());
                // An unsuccessful response is handled like a failed request: the gesture is ended,
                // and a failed load more rolls page back.
                if (hrCompanyTaskInfo.isSuccess()) {
                    setAccountDetailsListData(hrCompanyTaskInfo.getData().getResult());
                } else {
                    finishLoadingWithError();
                }
            }
        });
    }


    /**
     * 请求支付工人任务信息
     *
     * @param taskTypeCode 任务类型
     * @param ofDate       工作年月
     * @param page         分页
     */
    private void ObtionHrCompanyPayWorkerAccountDetailsList(String taskTypeCode, String ofDate, int page) {

        Service_WorkerAllAffair service_workerAllAffair = new Service_WorkerAllAffair();
        Service_WorkerAllAffair.Paginator paginator = new Service_WorkerAllAffair.Paginator();
        Service_WorkerAllAffair.T t = new Service_WorkerAllAffair.T();

        // Pages hold 10 rows. taskStatus 0 and the user's own company as the HR company narrow the
        // worker tasks down to the worker given by Id.
        paginator.setPage(page);
        paginator.setPageSize(10);
        t.setWorkerId(Id);
        t.setTaskStatus(0);
        t.setHrCompanyId(dataBean.getCompany().getId());
        t.setTaskTypeCode(taskTypeCode);
        t.setOfDate(ofDate);


        service_workerAllAffair.setPaginator(paginator);
        service_workerAllAffair.setSelector(t);
        RetrofitHelper.getInstance(this).queryWorkerAllTask(service_workerAllAffair).subscribe(new Subscriber<WorkerAllAffair>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // For this request, both a transport error and an unsuccessful response end in
                // finishLoadingWithError.
                finishLoadingWithError();
            }

            @Override
            public void onNext(WorkerAllAffair workerAllAffair) {
                Log.e(TAG, "onNext: " + workerAllAffair.isSuccess());
                if (workerAllAffair.isSuccess()) {
                    setHrCompanyPayWorkerAccountListData(workerAllAffair.getData().getResult());
                } else {
                    finishLoadingWithError();
                }
            }
        });
    }

    /**
     * 请求支付酒店任务数据
     *
     * @param taskTypeCode 任务类型
     * @param ofDate       工作年月
     */
    private void ObtionHrCompanyPayHotelAccountDetailsList(String taskTypeCode, String ofDate, int page) {
        // This is the mirror of ObtionAccountDetailsList: the user's own company is the HR company
        // and Id is the hotel. Pages hold 5 rows.
        Service_hrCompanyTask service_hrCompanyTask = new Service_hrCompanyTask();
        Service_hrCompanyTask.Paginator paginator = new Service_hrCompanyTask.Paginator();
        Service_hrCompanyTask.T t = new Service_hrCompanyTask.T();

        paginator.setPage(page);
        paginator.setPageSize(5);
        t.setTaskTypeCode(taskTypeCode);
        t.setHrCompanyId(dataBean.getCompany().getId());
        t.setHotelId(Id);
        t.setOfDate(ofDate);

        service_hrCompanyTask.setPaginator(paginator);
        service_hrCompanyTask.setSelector(t);
        RetrofitHelper.getInstance(this).queryHrCompanyTask(service_hrCompanyTask).subscribe(new Subscriber<HrCompanyTaskInfo>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                showProgress(false);
                if (smartRefreshLayout.isRefreshing()) {
                    smartRefreshLayout.finishRefresh();
                    ToastUtils.showShort(CompanyAccountDetailsActivity.this, "\u7f51\u7edc\u9519\u8bef");
                }
                Log.e(TAG, "onError: " + e.getMessage());
                if (smartRefreshLayout.isLoading()) {
                    smartRefreshLayout.finishLoadMore();
                    ToastUtils.showShort(CompanyAccountDetailsActivity.this, "\u6ca1\u6709\u66f4\u591a\u6570\u636e");
                    //没有更多数据
                    smartRefreshLayout.finishLoadMoreWithNoMoreData();
                }

            }

            @Override
            public void onNext(HrCompanyTaskInfo hrCompanyTaskInfo) {
                Log.e(TAG, "onNext: " + hrCompanyTaskInfo.isSuccess());
                // The result rows go to the hotel-task setter, which fills hrCompanyTaskList.
                setHrCompanyPayHotelAccountListData(hrCompanyTaskInfo.getData().getResult());
            }
        });

    }

    /**
     * 切换界面的时候将工人账目信息显示出来
     */
    private void setWorkerAccountListData(final List<WorkerAllAffair.DataBean.ResultBean> taskList) {
        // The worker's own list uses the same replace-or-append logic and the same last-pid end
        // check as the other worker setters.
        showProgress(false);
        if (smartRefreshLayout.isLoading() && workerTaskList.size() != 0) {
            int i = workerTaskList.size() - 1;
            WorkerAllAffair.DataBean.ResultBean resultBean = workerTaskList.get(i);
            String pid = resultBean.getPid();
            int size = taskList.size() - 1;
            String pid1 = size < 0 ? pid : taskList.get(size).getPid();
            if (pid.equals(pid1)) {
                smartRefreshLayout.finishLoadMore();
                ToastUtils.showShort(this, "\u6ca1\u6709\u66f4\u591a\u6570\u636e");
                //没有更多数据
                smartRefreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                workerTaskList.addAll(taskList);
                adapter.notifyDataSetChanged();
                smartRefreshLayout.finishLoadMore();
            }
        } else {
            if (smartRefreshLayout.isRefreshing()) {
                smartRefreshLayout.finishRefresh();
                workerTaskList.clear();
            }

            workerTaskList.addAll(taskList);

            adapter.notifyDataSetChanged();

            listAccountWorktype.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    Intent intent = new Intent(CompanyAccountDetailsActivity.this, AccountDetailsActivity.class);
                    intent.putExtra("roleId", roleId);
                    intent.putExtra("account_details", hrAccountDetails);
                    // This sends the same extras as setHrCompanyPayWorkerAccountListData, under
                    // the same keys.
                    intent.putExtra("workerId", Id);
                    intent.putExtra("hrTaskId", workerTaskList.get(position).getTaskHrId());
                    intent.putExtra("workerDetils", (Serializable) workerTaskList.get(position));
                    intent.putExtra("workerTaskId", workerTaskList.get(position).getPid());
                    startActivity(intent);
                }
            });
        }
    }


    /**
     * 工人账目详情中的任务信息
     */
    private void obtionHrCompanyPayWorkerAccountDetailsList(int page) {
        // Here the worker is the signed-in user, so the worker id comes from dataBean, while Id
        // names the company or the hotel.
        Service_WorkerAllAffair service_workerAllAffair = new Service_WorkerAllAffair();
        Service_WorkerAllAffair.Paginator paginator = new Service_WorkerAllAffair.Paginator();
        Service_WorkerAllAffair.T t = new Service_WorkerAllAffair.T();

        paginator.setPage(page);
        // With 999 rows per page, the first page usually holds everything. A later load more that
        // returns the same last row, or no rows at all, then ends loading through the last-pid
        // check.
        paginator.setPageSize(999);
        // HRCOMPANY_ACCOUNT filters by HR company with type 0, and HOTEL_ACCOUNT filters by hotel
        // with type 1. For any other value, only the paginator narrows the query.
        if (hrAccountDetails == ConstantCode.HRCOMPANY_ACCOUNT) {

            t.setWorkerId(dataBean.getWorkerId());
            t.setHrCompanyId(Id);
            t.setType(0);

        }

        if (hrAccountDetails == ConstantCode.HOTEL_ACCOUNT) {
            t.setWorkerId(dataBean.getWorkerId());
            t.setHotelId(Id);

            t.setType(1);
        }
        service_workerAllAffair.setPaginator(paginator);
        service_workerAllAffair.setSelector(t);
        RetrofitHelper.getInstance(this).queryWorkerAllTask(service_workerAllAffair).subscribe(new Subscriber<WorkerAllAffair>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                finishLoadingWithError();
            }

            @Override
            public void onNext(WorkerAllAffair workerAllAffair) {
                // Rows are passed to setWorkerAccountListData as soon as they arrive, without a
                // success check.
                setWorkerAccountListData(workerAllAffair.getData().getResult());

            }
        });

    }


    /**
     * 酒店账目详情中支付工人的详情信息
     */
    private void obtionHoltePayWorkerAccountDetalisList(int page) {
        // Pages hold 10 rows. Id is the worker the hotel paid, and the user's own company is set
        // as the hotel.
        Service_WorkerAllAffair service_workerAllAffair = new Service_WorkerAllAffair();
        Service_WorkerAllAffair.Paginator paginator = new Service_WorkerAllAffair.Paginator();
        Service_WorkerAllAffair.T t = new Service_WorkerAllAffair.T();

        paginator.setPage(page);
        paginator.setPageSize(10);

        //要给指定工人的ID
        t.setWorkerId(Id);
        // taskStatus 0 is the same status filter that ObtionHrCompanyPayWorkerAccountDetailsList
        // sends.
        t.setTaskStatus(0);
        t.setHotelId(dataBean.getCompany().getId());
        service_workerAllAffair.setPaginator(paginator);
        service_workerAllAffair.setSelector(t);
        RetrofitHelper.getInstance(this).queryWorkerAllTask(service_workerAllAffair).subscribe(new Subscriber<WorkerAllAffair>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                finishLoadingWithError();
            }

            @Override
            public void onNext(WorkerAllAffair workerAllAffair) {
                Log.e(TAG, "onNext: " + workerAllAffair.isSuccess());
                // A failed response ends the gesture and rolls page back, in the same way a
                // transport error does.
                if (workerAllAffair.isSuccess()) {
                    setHotelPayWoorkerAccountListData(workerAllAffair.getData().getResult());
                } else {
                    finishLoadingWithError();
                }
            }
        });

    }

    /**
     * 酒店账目详情中支付工人的详情列表，显示信息
     *
     * @param taskList
     */
    private void setHotelPayWoorkerAccountListData(final List<WorkerAllAffair.DataBean.ResultBean> taskList) {
        showProgress(false);
        // This uses the same last-pid end check as the other worker setters.
        if (smartRefreshLayout.isLoading() && workerTaskList.size() != 0) {
            int i = workerTaskList.size() - 1;
            WorkerAllAffair.DataBean.ResultBean resultBean = workerTaskList.get(i);
            String pid = resultBean.getPid();
            int size = taskList.size() - 1;
            String pid1 = size < 0 ? pid : taskList.get(size).getPid();
            if (pid.equals(pid1)) {
                smartRefreshLayout.finishLoadMore();
                ToastUtils.showShort(this, "\u6ca1\u6709\u66f4\u591a\u6570\u636e");
                //没有更多数据
                smartRefreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                workerTaskList.addAll(taskList);
                adapter.notifyDataSetChanged();
                smartRefreshLayout.finishLoadMore();
            }
        } else {
            if (smartRefreshLayout.isRefreshing()) {
                smartRefreshLayout.finishRefresh();
                workerTaskList.clear();
            }

            workerTaskList.addAll(taskList);

            adapter.notifyDataSetChanged();

            listAccountWorktype.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    Intent intent = new Intent(CompanyAccountDetailsActivity.this, AccountDetailsActivity.class);
                    intent.putExtra("roleId", roleId);
                    intent.putExtra("account_details", hrAccountDetails);
                    // Unlike the other worker setters, no "hrTaskId" is sent here, only the worker
                    // id, the row itself and its pid.
                    intent.putExtra("workerId", Id);
                    intent.putExtra("workerDetils", (Serializable) workerTaskList.get(position));
                    intent.putExtra("workerTaskId", workerTaskList.get(position).getPid());
                    startActivity(intent);
                }
            });
        }
    }
}
