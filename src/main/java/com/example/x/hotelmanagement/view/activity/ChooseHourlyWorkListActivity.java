/*
 * Lets a hotel or HR-company user pick hourly workers from a paged, searchable list and then hand
 * them back to the caller, dispatch one of them, or bind them. Intent extras read in initView fix
 * the mode: type picks between the worker resource library and the list of already bound workers,
 * roleId "ht" picks the hotel presenter calls over the HR-company ones, and change picks which
 * dispatch call the button makes. The refresh layout drives loading: its auto refresh and each
 * pull reset page to 1 and pass type to the presenter's showCompleteActivity, load-more raises
 * page, and a search asks for page 1 again. The view callbacks setResourcelibraryData and
 * setBindingWorkListData take each page and rebuild the adapters. The button handlers then read
 * the checked positions from those adapters against the stored row lists.
 */
package com.example.x.hotelmanagement.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.x.hotelmanagement.R;
import com.example.x.hotelmanagement.adapter.HoulyListAdapter;
import com.example.x.hotelmanagement.adapter.HrCompanyBindingWorkerAdapter;
import com.example.x.hotelmanagement.base.BaseActivity;
import com.example.x.hotelmanagement.bean.HrCompanyBindingWorker;
import com.example.x.hotelmanagement.bean.WorkerListInfo;
import com.example.x.hotelmanagement.bean.service_bean.Service_HrCompanyDispatchInfo;
import com.example.x.hotelmanagement.constants.ConstantCode;
import com.example.x.hotelmanagement.contract.ChooseHourlyWorkListContract;
import com.example.x.hotelmanagement.presenter.ChooseHourlyWorkListPresenterImp;
import com.example.x.hotelmanagement.utils.ToastUtils;
import com.example.x.hotelmanagement.view.activity.Hourlywork.HwPresentActivity;
import com.example.x.hotelmanagement.weight.ActionAddPartnerDialog;
import com.example.x.hotelmanagement.weight.ActionPromptDialog;
import com.example.x.hotelmanagement.weight.ActionTaskDialog;
import com.example.x.hotelmanagement.weight.LoadingDialog;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Implements the contract's view so the presenter can switch the screen into dispatch or
 * resource-library mode and deliver pages of rows.
 */
public class ChooseHourlyWorkListActivity extends BaseActivity implements ChooseHourlyWorkListContract.ChooseHourlyWorkListView {
    @BindView(R.id.button_backward)
    ImageView buttonBackward;
    @BindView(R.id.text_title)
    TextView textTitle;
    @BindView(R.id.title_more)
    ImageView titleMore;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.edt_search)
    EditText edtSearch;
    @BindView(R.id.workerList)
    ListView workerList;
    @BindView(R.id.btn_addTo)
    Button btnAddTo;
    /**
     * Value of the list_resource extra, -1 when absent; compared with ConstantCode.CHOOSE_RESOURCE
     * to send paging and search to the resource library instead of the bound-worker lists.
     */
    private int type;
    /**
     * Value of the change extra, -1 when absent; in the dispatch handler the values 1, 2, 3, 7, 10
     * and 11 each pick their own presenter call, and any other value falls to the HR-company
     * agree-and-dispatch call.
     */
    private int change;
    /**
     * When this is 1, the button dispatches the chosen worker at once; any other value lets the
     * bound-worker button return the checked rows to the caller.
     */
    private int agreeAndDispatch;
    private ChooseHourlyWorkListPresenterImp chooseHourlyWorkListPresenterImp;
    private HrCompanyBindingWorkerAdapter hrCompanyBindingWorkerAdapter;
    private static final String TAG = "ChooseHourlyWorkListAct";
    /**
     * Rows of the bound-worker list. Its indices match the checked positions of
     * hrCompanyBindingWorkerAdapter, because both are set from the same list in
     * setBindingWorkListData.
     */
    List<HrCompanyBindingWorker.DataBean.ResultBean> resultBeanList = new ArrayList<>();
    /**
     * Rebuilt on each button press from the rows whose checkbox is set.
     */
    List<HrCompanyBindingWorker.DataBean.ResultBean> returnList = new ArrayList<HrCompanyBindingWorker.DataBean.ResultBean>();
    /**
     * Rows of the resource library, looked up by the position keys of adapter.map.
     */
    List<WorkerListInfo.DataBean.ResultBean> workerLibraryList = new ArrayList<>();
    private List<WorkerListInfo.DataBean.ResultBean> returnWorkerLibraryList = new ArrayList<>();
    private LoadingDialog loadingDialog;
    private String taskId;
    private String workerTaskId;
    private String messageId;
    /**
     * Defaults to -1 when the extra is missing; it is sent only in the change 3 dispatch, as a
     * string.
     */
    private int hourlypay;
    /**
     * Defaults to 999 when the extra is missing; it is only handed to the bound-worker adapter's
     * constructor.
     */
    private int workerNum;
    private HoulyListAdapter adapter;
    /**
     * Worker ids sent to the bind calls once the add dialog is confirmed.
     */
    private HashSet<String> set = new HashSet<String>();
    public ActionTaskDialog actionTaskDialog;
    public ActionPromptDialog promptDialog;
    /**
     * Page number of the last page requested; load-more adds one before asking.
     */
    private int page = 1;
    private String roleId;
    public ActionAddPartnerDialog dialog;
    /**
     * Worker the dispatch handler acts on: the last checked row of the most recent button press.
     */
    HrCompanyBindingWorker.DataBean.ResultBean oneResultBean;


    @Override
    public int getContentViewId() {
        return R.layout.activity_houlylist;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        // Each extra falls back to a default when absent: -1 for the int flags and the pay, 999
        // for workerNum, and null for the strings.
        Intent intent = getIntent();
        type = intent.getIntExtra("list_resource", -1);
        taskId = intent.getStringExtra("taskId");
        change = intent.getIntExtra("change", -1);
        workerTaskId = intent.getStringExtra("workerTaskId");
        agreeAndDispatch = intent.getIntExtra("agreeAndDispatch", -1);
        messageId = intent.getStringExtra("messageId");
        hourlypay = intent.getIntExtra("hourlypay", -1);
        workerNum = intent.getIntExtra("workerNum", 999);
        roleId = intent.getStringExtra("roleId");
        Log.e(TAG, "initView-----+++++: " + workerNum);
        Log.e(TAG, "initView: " + type);
        // The presenter is built before initSmartRefreshLayout because the refresh and load-more
        // listeners set there call it.
        chooseHourlyWorkListPresenterImp = new ChooseHourlyWorkListPresenterImp(this);
        initSmartRefreshLayout();
        setTitle();
        initEdit();

    }

    private void initSmartRefreshLayout() {

        // The first load comes from this auto refresh, which runs the onRefresh listener set
        // below; initData makes no request of its own.
        smartRefreshLayout.autoRefresh();
        // Load-more starts only when the user drags the footer up, not on reaching the end of the
        // list.
        smartRefreshLayout.setEnableAutoLoadMore(false);
        smartRefreshLayout.setPrimaryColors(getResources().getColor(R.color.title_background));
        smartRefreshLayout.setEnableLoadMore(true);

        smartRefreshLayout.setEnableScrollContentWhenLoaded(true);//是否在加载完成时滚动列表显示新的内容
        smartRefreshLayout.setDisableContentWhenRefresh(true);
        //SmartRefreshLayout中Header和Footer的布局在显示和隐藏的时候是否需要平移 Content布局
        smartRefreshLayout.setEnableFooterTranslationContent(true);
        smartRefreshLayout.setEnableOverScrollDrag(true);
        //SmartRefreshLayout中Header和Footer的布局在显示和隐藏的时候是否需要平移 Content布局
        smartRefreshLayout.setEnableFooterTranslationContent(true);
        // The cast expects the layout's refresh header to be a MaterialHeader.
        MaterialHeader mMaterialHeader = (MaterialHeader) smartRefreshLayout.getRefreshHeader();
        mMaterialHeader.setColorSchemeColors(getResources().getColor(R.color.title_background));

        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh always starts again from the first page.
                page = 1;
                chooseHourlyWorkListPresenterImp.showCompleteActivity(type);
                // Run again on every refresh, so the button label, and the dispatch handler when
                // agreeAndDispatch is 1, are set after each showCompleteActivity call.
                AgreeAndDisPatch(agreeAndDispatch);

            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // page is raised before the request and is reset to 1 on refresh or search. A
                // search always asks for page 1 directly.
                page++;
                String search = edtSearch.getText().toString().trim();
                // The current text of the search box goes with each page, so later pages keep the
                // same filter as the first.
                if (type == ConstantCode.CHOOSE_RESOURCE) {
                    chooseHourlyWorkListPresenterImp.ObtionWorkerResouseData(page, search, roleId);
                } else {

                    // roleId "ht" selects the hotel request; any other role gets the HR-company
                    // request.
                    if (roleId.equals("ht")) {
                        chooseHourlyWorkListPresenterImp.obtionHotelBindingWorkerData(page,
                                search,
                                taskId);
                    } else {
                        chooseHourlyWorkListPresenterImp.obtionHrCompanyBindingWorkerData(page,
                                search,
                                taskId);
                    }

                }

            }

        });
    }

    private void initEdit() {
        edtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String search = v.getText().toString().trim();
                    // Clearing the no-more-data state lets load-more work again for the new search
                    // results.
                    page = 1;
                    smartRefreshLayout.setNoMoreData(false);
                    if (type == ConstantCode.CHOOSE_RESOURCE) {
                        chooseHourlyWorkListPresenterImp.ObtionWorkerResouseData(1, search, roleId);
                    } else {
                        if (roleId.equals("ht")) {
                            chooseHourlyWorkListPresenterImp.obtionHotelBindingWorkerData(1,
                                    search,
                                    taskId);
                        } else {

                            chooseHourlyWorkListPresenterImp.obtionHrCompanyBindingWorkerData(1,
                                    search,
                                    taskId);
                        }
                    }

                    // Returning true consumes the search action; other editor actions return false
                    // and keep their default handling.
                    return true;
                }
                return false;
            }
        });
    }

    private void setTitle() {
        buttonBackward.setVisibility(View.VISIBLE);
        buttonBackward.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /**
     * Used on every refresh. When the flag is 1, the button turns into a single-worker dispatch
     * whose request depends on change; otherwise only the label is set.
     */
    private void AgreeAndDisPatch(int agreeAndDispatch) {
        if (agreeAndDispatch == 1) {
            btnAddTo.setText("派发");

            btnAddTo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Checked flags are read by index, so mChecked must stay the same length and
                    // order as resultBeanList.
                    returnList.clear();
                    for (int i = 0; i < hrCompanyBindingWorkerAdapter.mChecked.size(); i++) {
                        if (hrCompanyBindingWorkerAdapter.mChecked.get(i)) {
                            // 这个position就是当前checkbox选中的ListView条目对应的position
                            returnList.add(resultBeanList.get(i));
                        }
                    }

                    if (returnList.size() == 0) {
                        ToastUtils.showShort(ChooseHourlyWorkListActivity.this, "请选择小时工");
                    } else {
                        // Each checked row overwrites oneResultBean, so only the last one is acted
                        // on; with mChecked [false, true, true], row 2 is dispatched.
                        for (HrCompanyBindingWorker.DataBean.ResultBean reusltBean :
                                returnList) {
                            Log.e(TAG, "onClick: " + returnList.size());
                            oneResultBean = reusltBean;
                        }
                        if (oneResultBean != null) {
                            // change 1 sends the message id with the worker id, and change 2 sends
                            // the worker task id instead.
                            if (change == 1) {
                                showProgress(true);
                                chooseHourlyWorkListPresenterImp.handlerHotelApplyChangeWorker(messageId, oneResultBean.getWorkerId());
                            } else if (change == 2) {
                                showProgress(true);
                                chooseHourlyWorkListPresenterImp.handlerHrCompanyChangeWorker(workerTaskId, oneResultBean.getWorkerId());
                            } else if (change == 3) {
                                // change 3 wraps the message id, the pay as text and a one-item id
                                // list into a request object; a pay of 25 is sent as "25".
                                Service_HrCompanyDispatchInfo hrCompanyDispatchInfo = new Service_HrCompanyDispatchInfo();
                                hrCompanyDispatchInfo.setHrTaskId(messageId);
                                hrCompanyDispatchInfo.setHourlyPay(hourlypay + "");
                                List<String> workerIds = new ArrayList<>();
                                workerIds.add(oneResultBean.getWorkerId());
                                hrCompanyDispatchInfo.setWorkerIds(workerIds);
                                showProgress(true);
                                chooseHourlyWorkListPresenterImp.ObtionFirstDispatch(hrCompanyDispatchInfo);
                            } else if (change == 7) {
                                // change 7 and change 10 show the same confirmation prompt and
                                // differ only in the presenter call made on agree.
                                promptDialog = new ActionPromptDialog(ChooseHourlyWorkListActivity.this).Builder();
                                promptDialog.setTitle("提示").setContent("确定派任务给 " + oneResultBean.getNickname() + " ？").setPromptClickListener("取消", "派发", new ActionPromptDialog.OnPromptClickListener() {
                                    @Override
                                    public void onCancelClickListener() {
                                        promptDialog.Dismiss();
                                    }

                                    @Override
                                    public void onAgreeClickListener() {
                                        showProgress(true);
                                        chooseHourlyWorkListPresenterImp.obtionHotelAgreeAndDispatch_cancle(messageId, oneResultBean.getWorkerId());

                                    }
                                });
                            } else if (change == 10) {
                                promptDialog = new ActionPromptDialog(ChooseHourlyWorkListActivity.this).Builder();
                                promptDialog.setTitle("提示").setContent("确定派任务给 " + oneResultBean.getNickname() + " ？").setPromptClickListener("取消", "派发", new ActionPromptDialog.OnPromptClickListener() {
                                    @Override
                                    public void onCancelClickListener() {
                                        promptDialog.Dismiss();
                                    }

                                    @Override
                                    public void onAgreeClickListener() {
                                        showProgress(true);
                                        chooseHourlyWorkListPresenterImp.obtionHotelAgreeAndDispatch_refuse(messageId, oneResultBean.getWorkerId());

                                    }
                                });

                            } else if (change == 11) {
                                // change 11 first asks for a reason, then asks for confirmation,
                                // and sends the reason along with the worker task id.
                                actionTaskDialog = new ActionTaskDialog(ChooseHourlyWorkListActivity.this).builder();
                                actionTaskDialog
                                        .setTitle("换人理由")
                                        .setHint("请简要说明您换人的理由")
                                        .setSubmit(new ActionTaskDialog.OnSubmitClickListener() {
                                            @Override
                                            public void onSubmitClickListener(String edtContent) {
                                                // An empty reason keeps the reason dialog open with
                                                // a toast; a non-empty one closes it before the
                                                // confirmation prompt is built.
                                                if (!TextUtils.isEmpty(edtContent)) {
                                                    actionTaskDialog.dismiss();
                                                    promptDialog = new ActionPromptDialog(ChooseHourlyWorkListActivity.this).Builder();
                                                    promptDialog.setTitle("提示").setContent("确定将任务换给 " + oneResultBean.getNickname() + " ？").setPromptClickListener("取消", "派发", new ActionPromptDialog.OnPromptClickListener() {
                                                        @Override
                                                        public void onCancelClickListener() {

                                                            promptDialog.Dismiss();
                                                        }

                                                        @Override
                                                        public void onAgreeClickListener() {
                                                            showProgress(true);
                                                            chooseHourlyWorkListPresenterImp.obtionHotelChangeWorker(workerTaskId, edtContent, oneResultBean.getWorkerId());
                                                        }
                                                    });
                                                } else {
                                                    ToastUtils.showShort(ChooseHourlyWorkListActivity.this, "请填写换人理由");
                                                }
                                            }
                                        });
                            } else {
                                // Unlike the other branches, this one takes the worker id from the
                                // row's nested user object.
                                showProgress(true);
                                chooseHourlyWorkListPresenterImp.ObtionHrCompanyAgreeAndDispatch(messageId, oneResultBean.getUser().getWorkerId());
                            }
                        }

                    }

                }
            });

        } else {

            // Only the label is set here; the button keeps whatever click handler the mode
            // callbacks gave it.
            btnAddTo.setText("派发");

        }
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
        // showProgress uses this dialog, so it must be built before the first request shows
        // progress.
        loadingDialog = new LoadingDialog.Builder(this)
                .setCancelable(true)
                .setShowMessage(false)
                .build();
    }

    /**
     * Passing true always shows the loading dialog; passing false dismisses it only when it is
     * showing.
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
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void showDispatchListView() {
        // Dispatch mode loads the first page of bound workers for the current search text.
        btnAddTo.setText("确定指派");
        textTitle.setText("小时工列表");
        if (roleId.equals("ht")) {
            chooseHourlyWorkListPresenterImp.obtionHotelBindingWorkerData(
                    1,
                    edtSearch.getText().toString(),
                    taskId);
        } else {

            chooseHourlyWorkListPresenterImp.obtionHrCompanyBindingWorkerData(
                    1,
                    edtSearch.getText().toString().trim(),
                    taskId);
        }
        // When agreeAndDispatch is 1, the handler from AgreeAndDisPatch owns the button, so this
        // return-to-caller handler is only set otherwise.
        if (agreeAndDispatch != 1) {
            btnAddTo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    returnList.clear();
                    for (int i = 0; i < hrCompanyBindingWorkerAdapter.mChecked.size(); i++) {
                        if (hrCompanyBindingWorkerAdapter.mChecked.get(i)) {
                            // 这个position就是当前checkbox选中的ListView条目对应的position
                            returnList.add(resultBeanList.get(i));
                        }
                    }

                    if (returnList.size() == 0) {
                        ToastUtils.showShort(ChooseHourlyWorkListActivity.this, "请选择小时工");
                    } else {
                        Log.e(TAG, "onClick: " + returnList.size());
                        // The checked rows go back to the calling activity under the key "bundle"
                        // with RESULT_OK; returnList is an ArrayList, which is Serializable.
                        Intent intent = new Intent();
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("bundle", (Serializable) returnList);
                        intent.putExtras(bundle);
                        setResult(RESULT_OK, intent);
                        finish();
                    }

                }
            });
        }


    }

    @Override
    public void showResourcelibraryView() {
        // Resource-library mode loads its first page for the current search text before setting
        // the title and button.
        chooseHourlyWorkListPresenterImp.ObtionWorkerResouseData(1, edtSearch.getText().toString().trim(), roleId);
        textTitle.setText("小时工资源库");
        btnAddTo.setText("立即添加");
        btnAddTo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                returnWorkerLibraryList.clear();
                // adapter stays null until the first library page arrives, so a press before that
                // only shows the prompt.
                if (adapter == null) {
                    ToastUtils.showShort(ChooseHourlyWorkListActivity.this, "请选择小时工");
                    return;
                }
                Log.e(TAG, "onClickExampleCo: " + adapter.map.size());
                // Keys of adapter.map are list positions, and only those mapped to true are taken;
                // with {0: true, 3: false, 5: true}, rows 0 and 5 are chosen.
                Set<Integer> integers = adapter.map.keySet();
                for (int i : integers) {
                    if (adapter.map.get(i)) {
                        returnWorkerLibraryList.add(workerLibraryList.get(i));
                    }
                }
                Log.e(TAG, "onClick: " + returnWorkerLibraryList.size());
                if (returnWorkerLibraryList.size() == 0) {
                    ToastUtils.showShort(ChooseHourlyWorkListActivity.this, "请选择小时工");

                } else {
                    // Adding goes through a prompt that links to the service agreement; only
                    // agreeing sends the bind request.
                    dialog = new ActionAddPartnerDialog(ChooseHourlyWorkListActivity.this).Builder();
                    dialog.setTitle("提示").
                            setContent("是否添加所选择的小时工,如确认则必须同意签订劳务协议")
                            .setAgreementName("劳务服务协议").setPromptClickListener(new ActionAddPartnerDialog.OnPromptClickListener() {
                        @Override
                        public void onCancelClickListener() {
                            dialog.Dismiss();
                        }

                        @Override
                        public void onAgreeClickListener() {
                            set.clear();
                            for (WorkerListInfo.DataBean.ResultBean result :
                                    returnWorkerLibraryList) {
                                // set is cleared before each confirmation, so only the worker
                                // ids chosen now are in it. Being a HashSet, it drops
                                // duplicates.
                                set.add(result.getWorkerId());
                            }
                            // The collected ids go to the hotel bind call for roleId "ht" and to
                            // the HR-company bind call for any other role.
                            if (roleId.equals("ht")) {

                                chooseHourlyWorkListPresenterImp.obtionHotelBindWorkerSet(set);

                            } else {

                                chooseHourlyWorkListPresenterImp.obtionHrCompanyBindWorkerSet(set);
                            }


                        }

                        @Override
                        public void onSeeAgreentClickListener() {
                            // Opens the agreement screen with agreement type 4 and leaves the add
                            // dialog's state to the dialog.
                            Intent intent = new Intent(ChooseHourlyWorkListActivity.this, AgreementActivity.class);
                            intent.putExtra("agreement", 4);
                            startActivity(intent);
                        }
                    });
                }
            }
        });
    }

    @Override
    public void setResourcelibraryData(List<WorkerListInfo.DataBean.ResultBean> list) {
        // This block handles a page that answers a load-more; it either appends and returns or
        // ends paging.
        if (smartRefreshLayout != null && smartRefreshLayout.isLoading()) {
            if (workerLibraryList.size() != 0) {
                // Fewer than 10 listed rows marks the list as complete, but the page is still
                // compared below.
                if (workerLibraryList.size() < 10) {
                    smartRefreshLayout.finishLoadMore();
                    smartRefreshLayout.finishLoadMoreWithNoMoreData();
                }
                int i = workerLibraryList.size();
                // The last pid of the list on screen is compared with the last pid of the new
                // page; a match, or an empty new page, means the server sent back no new rows,
                // which is taken as the end of the data.
                WorkerListInfo.DataBean.ResultBean resultBean = workerLibraryList.get(i - 1);
                String pkId = resultBean.getPid();
                int i1 = list.size();
                // With 10 rows listed ending in pid p10, a page ending in p20 is appended, while
                // an empty page compares p10 with itself and ends loading.
                WorkerListInfo.DataBean.ResultBean resultBean1 = i1 == 0 ? resultBean : list.get(i1 - 1);
                String pkId1 = resultBean1.getPid();
                if (pkId.equals(pkId1)) {
                    //已经加载完全部数据。
                    smartRefreshLayout.finishLoadMore();
                    ToastUtils.showShort(ChooseHourlyWorkListActivity.this, "没有更多数据");
                    smartRefreshLayout.finishLoadMoreWithNoMoreData();
                    return;
                } else {
                    //只需要加载更多数据
                    workerLibraryList.addAll(list);
                    adapter.notifyDataSetChanged();
                    smartRefreshLayout.finishLoadMore();
                    return;
                }
            } else {
                // When nothing is listed yet, load-more is closed as having no more data, and the
                // code goes on below, so the page becomes the whole list.
                smartRefreshLayout.finishLoadMore();
                ToastUtils.showShort(ChooseHourlyWorkListActivity.this, "没有更多数据");
                smartRefreshLayout.finishLoadMoreWithNoMoreData();
            }

        }
        // A page that reaches this point replaces the old rows, whether it comes from a
        // pull-to-refresh or a search.
        if (smartRefreshLayout.isRefreshing()) {
            smartRefreshLayout.finishRefresh();
        }
        workerLibraryList.clear();
        workerLibraryList.addAll(list);
        // A new adapter is built for each replacing page, so the positions in adapter.map refer to
        // the new rows.
        adapter = new HoulyListAdapter(this, workerLibraryList, type);
        workerList.setAdapter(adapter);
        // A first page of fewer than 10 rows is taken as the last one, which stops further
        // load-more.
        if (workerLibraryList.size() < 10) {
            smartRefreshLayout.finishLoadMoreWithNoMoreData();
        }
        // Tapping a library row opens the worker's details with roleId "hr" and the partner affair
        // type.
        workerList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(ChooseHourlyWorkListActivity.this, HwPresentActivity.class);
                intent.putExtra("roleId", "hr");
                intent.putExtra("workerId", workerLibraryList.get(position).getWorkerId());
                intent.putExtra("affair_rubric", ConstantCode.AFFAIR_PARTNER);
                startActivity(intent);
            }
        });
    }


    @Override
    public void setBindingWorkListData(List<HrCompanyBindingWorker.DataBean.ResultBean> list) {
        if (smartRefreshLayout.isRefreshing()) {
            smartRefreshLayout.finishRefresh();
        }
        // A load-more page is appended to the rows already listed; any other page replaces them.
        // A load-more page that is empty or ends with the row already listed last is a repeat
        // and is not appended. The adapter is always rebuilt from the stored list, even when it
        // is empty, so the checked positions line up with the stored list.
        List<HrCompanyBindingWorker.DataBean.ResultBean> rows = new ArrayList<>();
        if (smartRefreshLayout.isLoading()) {
            smartRefreshLayout.finishLoadMore();
            // Because && binds tighter than ||, the pid check runs only when rows are already
            // stored; with stored rows ending in pid a9 and a page ending in a9, the toast shows
            // and nothing changes.
            if (list == null || list.size() == 0 || resultBeanList.size() != 0
                    && resultBeanList.get(resultBeanList.size() - 1).getPid().equals(list.get(list.size() - 1).getPid())) {
                ToastUtils.showShort(this, "没有更多数据");
                return;
            }
            rows.addAll(resultBeanList);
        }
        if (list != null) {
            rows.addAll(list);
        }
        // The stored list is replaced by the same object the adapter gets, which keeps the button
        // handlers' index lookups aligned with the checkboxes.
        resultBeanList = rows;
        hrCompanyBindingWorkerAdapter = new HrCompanyBindingWorkerAdapter(this, rows, workerNum);
        workerList.setAdapter(hrCompanyBindingWorkerAdapter);
        // An empty result leaves the item click listener from an earlier page in place.
        if (rows.size() != 0) {
            workerList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    Intent intent = new Intent(ChooseHourlyWorkListActivity.this, HwPresentActivity.class);
                    // The worker id comes from the nested user object when it is present, and from
                    // the row itself otherwise.
                    if (rows.get(position).getUser() != null) {
                        intent.putExtra("workerId", rows.get(position).getUser().getWorkerId());
                    } else {
                        intent.putExtra("workerId", rows.get(position).getWorkerId());
                    }
                    intent.putExtra("roleId", "hr");
                    intent.putExtra("affair_rubric", ConstantCode.AFFAIR_CURRENT);

                    startActivity(intent);
                }
            });
        }
    }
}
