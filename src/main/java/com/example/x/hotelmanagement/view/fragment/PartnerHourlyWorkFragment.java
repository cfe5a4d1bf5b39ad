/*
 * Shows a paged, searchable list of the hourly workers bound to the current HR company, with
 * pull-to-refresh and load-more. initView wires an adapter to the shared bindWorkerList, sets up
 * the refresh layout and search controls, shows the loading dialog and requests page 1. Every
 * request goes through getBindingWorker, which builds a 15-row paginator and a name selector from
 * the cached user info, and hands successful results to setWorkerListData. Refresh and both search
 * paths clear bindWorkerList and reset page before requesting, so setWorkerListData's append
 * rebuilds the list from an empty start.
 */
package com.example.x.hotelmanagement.view.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.example.x.hotelmanagement.R;
import com.example.x.hotelmanagement.adapter.PartnerHourlyWorkAdapter;
import com.example.x.hotelmanagement.app.BaseApplication;
import com.example.x.hotelmanagement.base.BaseFragment;
import com.example.x.hotelmanagement.bean.HrCompanyBindingWorker;
import com.example.x.hotelmanagement.bean.MeInfo;
import com.example.x.hotelmanagement.bean.eventbus.EventBusAddpartner;
import com.example.x.hotelmanagement.bean.service_bean.Service_BindingPartnerAndDataResource;
import com.example.x.hotelmanagement.netutils.RetrofitHelper;
import com.example.x.hotelmanagement.utils.SharedUtils;
import com.example.x.hotelmanagement.utils.ToastUtils;
import com.example.x.hotelmanagement.view.activity.Hourlywork.HwPresentActivity;
import com.example.x.hotelmanagement.weight.LoadingDialog;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;

public class PartnerHourlyWorkFragment extends BaseFragment {
    private static final String TAG = "PartnerHourlyWorkFragme";

    @BindView(R.id.edt_search)
    EditText edtSearch;
    @BindView(R.id.btn_search)
    TextView btnSearch;
    @BindView(R.id.btn_add)
    Button btnAdd;
    @BindView(R.id.list_houtlywork)
    ListView listHoutlywork;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.ll_notPartner)
    LinearLayout llNotPartner;
    /**
     * Application-wide helper, used here only to read the cached "userInfo" JSON on each request.
     */
    private SharedUtils sharedUtils = BaseApplication.sharedUtils;
    private LoadingDialog loadingDialog;
    /**
     * The adapter holds this same list instance, so it is changed in place and followed by
     * notifyDataSetChanged; assigning a new list would leave the adapter showing the old one.
     */
    private List<HrCompanyBindingWorker.DataBean.ResultBean> bindWorkerList = new ArrayList<>();
    private PartnerHourlyWorkAdapter adapter;
    /**
     * Number of the last page requested; starts at 1.
     */
    private int page = 1;

    @Override
    public View getContentViewId(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_partnerhourlywork, null);
    }

    @Override
    public void initView() {

        // The list is passed by reference, so later additions to bindWorkerList show up after
        // notifyDataSetChanged.
        adapter = new PartnerHourlyWorkAdapter(getActivity(), bindWorkerList,1);
        listHoutlywork.setAdapter(adapter);
        listHoutlywork.setSelection(listHoutlywork.getCount());

        initLoadDialog();
        initSmartRefreshLayout();
        initEdit();
        // Must come after initLoadDialog, since showProgress dereferences loadingDialog; the
        // dialog is dismissed later by setWorkerListData or by the error and failure branches of
        // getBindingWorker.
        showProgress(true);

        // The search box is normally empty here, so the first load sends an empty name.
        getBindingWorker(1, edtSearch.getText().toString().trim());


    }

    private void initSmartRefreshLayout() {
        // With auto load-more off, onLoadMore only fires when the user drags the footer.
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
                // No showProgress call here, unlike the search paths; the refresh header is the
                // progress indicator.
                bindWorkerList.clear();
                page = 1;
                getBindingWorker(1, edtSearch.getText().toString().trim());
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The field page is only ever incremented here. Refresh and searches reset it to 1.
                page++;
                getBindingWorker(page, edtSearch.getText().toString().trim());
            }
        });

    }

    private void initLoadDialog() {
        loadingDialog = new LoadingDialog.Builder(getActivity())
                .setCancelable(false)
                .setShowMessage(false)
                .build();
    }

    /**
     * Hiding checks isShowing first, so a second call with false, as happens after a success, does
     * nothing.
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

    private void initEdit() {
        edtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard search action is handled. Unlike the button below, empty text
                // is accepted, which reloads the unfiltered list; returning true consumes the
                // action.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String trim = v.getText().toString().trim();
                    bindWorkerList.clear();
                    page = 1;
                    showProgress(true);
                    getBindingWorker(1, trim);
                    return true;

                }

                return false;
            }
        });
        btnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String trim = edtSearch.getText().toString().trim();
                // The button refuses an empty query and only shows a toast, leaving the current
                // list and page untouched.
                if (!TextUtils.isEmpty(trim)) {
                    bindWorkerList.clear();
                    page = 1;
                    showProgress(true);
                    getBindingWorker(1, trim);
                } else {
                    ToastUtils.showShort(getActivity(), "搜索内容不能为空");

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

    /**
     * The page parameter shadows the field; callers pass either 1 or the already incremented
     * field.
     */
    private void getBindingWorker(int page, String name) {
        String userInfo = sharedUtils.getShared_info("userInfo", getActivity());
        // The stored JSON is expected to contain a company, since getCompany() is dereferenced
        // below without a check.
        MeInfo.DataBean dataBean = new Gson().fromJson(userInfo, MeInfo.DataBean.class);
        Service_BindingPartnerAndDataResource bindingPartner = new Service_BindingPartnerAndDataResource();
        Service_BindingPartnerAndDataResource.Paginator paginator = new Service_BindingPartnerAndDataResource.Paginator();
        paginator.setPage(page);
        paginator.setPageSize(15);
        Service_BindingPartnerAndDataResource.T selector = new Service_BindingPartnerAndDataResource.T();
        // hrId is only set when the company id is present and its string form is non-empty;
        // otherwise the selector goes out without it.
        if (dataBean.getCompany().getId() != null && !dataBean.getCompany().getId().toString().equals("")) {
            selector.setHrId(dataBean.getCompany().getId().toString());
        }
        // The name goes out as given, so an empty string is sent when there is no filter.
        selector.setUserName(name);
        bindingPartner.setPaginator(paginator);
        bindingPartner.setSelector(selector);
        RetrofitHelper.getInstance(getActivity()).getHrCompanyBindingpartner(bindingPartner)
                .subscribe(new Subscriber<HrCompanyBindingWorker>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "onError: " + e.getMessage());
                        showProgress(false);

                        ToastUtils.showShort(getActivity(), "网络错误");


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
                    public void onNext(HrCompanyBindingWorker hrCompanyBindingWorker) {
                        Log.e(TAG, "onNext: " + hrCompanyBindingWorker.isSuccess());
                        // On success, setWorkerListData handles the dialog and refresh state. The
                        // match toasts only appear for a non-empty name, and the count is the size
                        // of this page, not a total: for example, searching a name that returns 3
                        // rows reports 3.
                        if (hrCompanyBindingWorker.isSuccess()) {
                            setWorkerListData(hrCompanyBindingWorker.getData().getResult());
                            if (!TextUtils.isEmpty(name)) {
                                if (hrCompanyBindingWorker.getData().getResult().size() == 0) {
                                    ToastUtils.showShort(getActivity(), "未找到名字相匹配的小时工");
                                } else if (!TextUtils.isEmpty(name)) {
                                    ToastUtils.showShort(getActivity(), "已为您匹配到" + hrCompanyBindingWorker.getData().getResult().size() + "位小时工");

                                }

                            }

                        } else {
                            // A response flagged unsuccessful only stops the indicators; the list
                            // and the page field are left as they were.
                            showProgress(false);
                            if (smartRefreshLayout != null) {
                                smartRefreshLayout.finishRefresh();
                                smartRefreshLayout.finishLoadMore();
                            }
                        }

                    }
                });

    }

    /**
     * Takes one of two paths. While a load-more is in progress and both lists are non-empty, the
     * page is appended and the method returns early. In every other case it ends any refresh,
     * appends the rows and switches between the list and the empty placeholder.
     */
    private void setWorkerListData(List<HrCompanyBindingWorker.DataBean.ResultBean> resultBeanList) {
        showProgress(false);
        if (smartRefreshLayout != null && smartRefreshLayout.isLoading()) {
            // For example, page 2 with 15 rows is simply appended. Page 3 with 4 rows is marked as
            // the last page and still appended, because its last pid differs.
            if (bindWorkerList.size() != 0 && resultBeanList.size() != 0) {
                // 15 is the page size sent by getBindingWorker, so a returned page with fewer
                // rows than that marks the list as complete.
                if (resultBeanList.size() < 15) {
                    smartRefreshLayout.finishLoadMoreWithNoMoreData();
                }
                // Same last pid as the current list means the server returned the last page again
                String shownPid = bindWorkerList.get(bindWorkerList.size() - 1).getPid();
                String pid = resultBeanList.get(resultBeanList.size() - 1).getPid();
                // getPid of the last shown row must be non-null, since equals is called on it.
                if (shownPid.equals(pid)) {
                    smartRefreshLayout.finishLoadMore();
                    ToastUtils.showShort(getActivity(), "没有更多数据");
                    smartRefreshLayout.finishLoadMoreWithNoMoreData();
                    return;
                }
                bindWorkerList.addAll(resultBeanList);
                adapter.notifyDataSetChanged();
                smartRefreshLayout.finishLoadMore();
                return;

            } else {
                // This branch does not return, so execution falls through to the shared tail
                // below. If the current list was empty, the returned rows are still appended and
                // shown after the "no more data" toast.
                smartRefreshLayout.finishLoadMore();
                ToastUtils.showShort(getActivity(), "没有更多数据");
                smartRefreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
        if (smartRefreshLayout != null && smartRefreshLayout.isRefreshing()) {
            smartRefreshLayout.finishRefresh();
        }
        // On the refresh, search and first-load paths the list was emptied beforehand, so after
        // this append it holds exactly the returned page.
        bindWorkerList.addAll(resultBeanList);
        adapter.notifyDataSetChanged();


        // With nothing to show, the placeholder replaces the list, and the add button posts an
        // EventBusAddpartner with role "hw" on the default EventBus. The listener is set again on
        // each empty result.
        if (bindWorkerList.size() == 0) {
            llNotPartner.setVisibility(View.VISIBLE);
            listHoutlywork.setVisibility(View.GONE);
            smartRefreshLayout.finishLoadMoreWithNoMoreData();
            btnAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EventBusAddpartner addpartner = new EventBusAddpartner();
                    addpartner.setSuccess(true);
                    addpartner.setRole("hw");
                    EventBus.getDefault().post(addpartner);
                }
            });
        } else {
            llNotPartner.setVisibility(View.GONE);
            listHoutlywork.setVisibility(View.VISIBLE);
        }


        // Set again on every call. The position indexes bindWorkerList directly, which matches the
        // adapter because both share one list. The worker id, the bind protocol as "agreement" and
        // roleId "hr" go to HwPresentActivity.
        listHoutlywork.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                Intent intent = new Intent(getActivity(), HwPresentActivity.class);
                intent.putExtra("workerId", bindWorkerList.get(position).getUser().getWorkerId());
                intent.putExtra("agreement", bindWorkerList.get(position).getBindProtocol());
                intent.putExtra("roleId", "hr");
                startActivity(intent);

            }
        });


    }


}
