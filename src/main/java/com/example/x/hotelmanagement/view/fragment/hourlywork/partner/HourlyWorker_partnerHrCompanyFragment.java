/*
 * Shows the HR companies bound to the current worker as a paged list, with pull-to-refresh,
 * pull-up load-more and a search box. initView parses the stored user info, gives the adapter a
 * shared list, wires the search and refresh controls and fetches the first page. Every fetch goes
 * through obtionWorkerBindHrCompaby, which asks for ten rows for this worker and name. Its rows go
 * to setHrCompanyResouceData, which chooses to append, replace or stop paging from whether the
 * refresh layout is refreshing or loading. The page field and bindHrCompanyList are shared by all
 * these paths, and tapping a row opens HrPresentActivity with that row's details.
 */
package com.example.x.hotelmanagement.view.fragment.hourlywork.partner;

import android.content.Intent;
import android.text.TextUtils;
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

import com.example.x.hotelmanagement.PartnerHrCompanyAdapter;
import com.example.x.hotelmanagement.R;
import com.example.x.hotelmanagement.app.BaseApplication;
import com.example.x.hotelmanagement.base.BaseFragment;
import com.example.x.hotelmanagement.bean.BindHrCompanyInfo;
import com.example.x.hotelmanagement.bean.MeInfo;
import com.example.x.hotelmanagement.bean.eventbus.EventBusAddpartner;
import com.example.x.hotelmanagement.bean.service_bean.Service_QureyBindCompany;
import com.example.x.hotelmanagement.constants.ConstantCode;
import com.example.x.hotelmanagement.netutils.RetrofitHelper;
import com.example.x.hotelmanagement.utils.SharedUtils;
import com.example.x.hotelmanagement.utils.ToastUtils;
import com.example.x.hotelmanagement.view.activity.HrCompany.HrPresentActivity;
import com.example.x.hotelmanagement.weight.LoadingDialog;
import com.google.gson.Gson;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;

public class HourlyWorker_partnerHrCompanyFragment extends BaseFragment {
    private static final String TAG = "HourlyWorker_partnerHrC";
    @BindView(R.id.btn_search)
    TextView btnSearch;
    @BindView(R.id.edt_search)
    EditText edtSearch;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.ll_notPartner)
    LinearLayout llNotPartner;
    @BindView(R.id.btn_add)
    Button btnAdd;
    @BindView(R.id.list_hotel)
    ListView listHrCompany;
    private SharedUtils sharedUtils = BaseApplication.sharedUtils;
    /**
     * Filled in initView from the stored JSON; obtionWorkerBindHrCompaby reads the worker id from
     * it, so no fetch may run before initView.
     */
    private MeInfo.DataBean dataBean;
    private PartnerHrCompanyAdapter adapter;
    /**
     * The adapter holds this same instance, so it is only ever cleared or added to and then
     * followed by notifyDataSetChanged, never reassigned.
     */
    private List<BindHrCompanyInfo.DataBean.ResultBean> bindHrCompanyList = new ArrayList<>();
    /**
     * One-based page of the last request: refresh and search reset it to 1, load-more raises it
     * before asking, and a failed load-more lowers it again.
     */
    private int page = 1;
    private LoadingDialog loadingDialog;

    @Override
    public View getContentViewId(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_worker_partner_hrcompany, null);
    }

    @Override
    public void initView() {
        String userInfo = sharedUtils.getShared_info("userInfo", getActivity());
        dataBean = new Gson().fromJson(userInfo, MeInfo.DataBean.class);

        adapter = new PartnerHrCompanyAdapter(getActivity(), bindHrCompanyList);
        listHrCompany.setAdapter(adapter);
        initLoadDialog();
        initEdit();
        initSmartRefreshLayout();
        // The first fetch is neither a refresh nor a load-more, so its rows are simply appended to
        // the still empty list.
        showProgress(true);
        String hrCompanyName = edtSearch.getText().toString().trim();
        obtionWorkerBindHrCompaby(page, hrCompanyName);
    }

    private void initSmartRefreshLayout() {
        smartRefreshLayout.setDisableContentWhenRefresh(false);
        smartRefreshLayout.setPrimaryColors(getResources().getColor(R.color.title_background));
        // With auto load-more off, the next page is asked for only when the user pulls up at the
        // end of the list.
        smartRefreshLayout.setEnableAutoLoadMore(false);
        smartRefreshLayout.setEnableLoadMore(true);
        smartRefreshLayout.setEnableScrollContentWhenLoaded(true);
        smartRefreshLayout.setDisableContentWhenRefresh(false);
        MaterialHeader refreshHeader = (MaterialHeader) smartRefreshLayout.getRefreshHeader();
        refreshHeader.setColorSchemeColors(getResources()
                .getColor(R.color.title_background));
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Unlike both search paths, refresh sends the search text untrimmed; because the
                // layout is refreshing, the result replaces the list instead of being appended.
                page = 1;
                String s = edtSearch.getText().toString();
                obtionWorkerBindHrCompaby(page, s);
                // Clears an earlier no-more-data state so that load-more works again after the
                // list is reloaded.
                smartRefreshLayout.setNoMoreData(false);
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                String s = edtSearch.getText().toString();
                // The page is raised before the request; onError lowers it again if the load
                // fails.
                page++;
                obtionWorkerBindHrCompaby(page, s);
            }

        });
    }

    private void initEdit() {
        edtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Returns true only for the search action, so the keyboard event is consumed just
                // then; the IME path also sends an empty trimmed string, which the button below
                // refuses.
                boolean isSearch = false;
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    isSearch = true;
                    String trim = v.getText().toString().trim();
                    // Search is neither a refresh nor a load-more, so its response is appended at
                    // the end of setHrCompanyResouceData. Clearing first makes the results replace
                    // the current rows. The search starts again from page one.
                    bindHrCompanyList.clear();
                    adapter.notifyDataSetChanged();
                    showProgress(true);
                    page = 1;
                    obtionWorkerBindHrCompaby(page, trim);
                }
                return isSearch;
            }
        });
        btnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String trim = edtSearch.getText().toString().trim();
                // An empty query shows a toast and sends no request.
                if (!TextUtils.isEmpty(trim)) {
                    bindHrCompanyList.clear();
                    adapter.notifyDataSetChanged();
                    showProgress(true);
                    page = 1;
                    obtionWorkerBindHrCompaby(page, trim);
                } else {
                    ToastUtils.showShort(getActivity(), "搜索内容不能为空");
                }
            }
        });
    }

    private void initLoadDialog() {
        // Not cancelable, so the user cannot dismiss it while a request is running.
        loadingDialog = new LoadingDialog.Builder(getActivity()).setCancelable(false).setShowMessage(false).build();
    }

    /**
     * Hiding checks isShowing first, so calling showProgress(false) several times for one request
     * does no harm.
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
    public void initData() {

    }

    @Override
    public void onFinish() {

    }

    /**
     * The page parameter shadows the field; the query carries a paginator (this page, size 10) and
     * a selector (worker id and name).
     */
    public void obtionWorkerBindHrCompaby(int page, String name) {
        Service_QureyBindCompany qureyBindHrCompany = new Service_QureyBindCompany();
        Service_QureyBindCompany.Paginator paginator = new Service_QureyBindCompany.Paginator();
        Service_QureyBindCompany.T t = new Service_QureyBindCompany.T();
        t.setWorkerId(dataBean.getWorkerId());
        t.setName(name);
        paginator.setPage(page);
        paginator.setPageSize(10);
        qureyBindHrCompany.setPaginator(paginator);
        qureyBindHrCompany.setSelector(t);
        Subscriber<BindHrCompanyInfo> subscriber = new Subscriber<BindHrCompanyInfo>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // On failure the spinner stops and any refresh ends. For a failed load-more the
                // page is rolled back, so a failed request for page 3 leaves page at 2 and the
                // next pull asks for 3 again. finishLoadMore(false) marks the load as failed.
                showProgress(false);
                if (smartRefreshLayout.isRefreshing()) {
                    smartRefreshLayout.finishRefresh();
                }
                if (smartRefreshLayout.isLoading()) {
                    HourlyWorker_partnerHrCompanyFragment.this.page--;
                    smartRefreshLayout.finishLoadMore(false);
                }
            }

            @Override
            public void onNext(BindHrCompanyInfo bindHrCompanyInfo) {
                showProgress(false);
                // Only the result list is passed on; onCompleted does nothing.
                setHrCompanyResouceData(bindHrCompanyInfo.getData().getResult());
            }
        };
        RetrofitHelper.getInstance(getActivity())
                .QueryBindHrCompaby(qureyBindHrCompany)
                .subscribe(subscriber);
    }

    /**
     * The layout state tells which request produced the rows. A load-more either stops or appends
     * here. A refresh replaces the rows. The first load and searches only append to the list,
     * which a search clears before it sends its request.
     */
    public void setHrCompanyResouceData(List<BindHrCompanyInfo.DataBean.ResultBean> list) {
        showProgress(false);
        if (smartRefreshLayout != null && smartRefreshLayout.isLoading()) {
            // For example, if the list holds ten rows ending with pid P10 and page 2 ends with
            // P20, the rows are appended to make twenty; if it ends with P10 again, paging stops.
            if (bindHrCompanyList.size() != 0 && list.size() != 0) {
                // the same last item as before means the server returned no new page
                int i = bindHrCompanyList.size() - 1;
                BindHrCompanyInfo.DataBean.ResultBean resultBean = bindHrCompanyList.get(i);
                String pid = resultBean.getPid();
                int i1 = list.size() - 1;
                BindHrCompanyInfo.DataBean.ResultBean resultBean1 = list.get(i1);
                String pid1 = resultBean1.getPid();
                if (pid.equals(pid1)) {
                    smartRefreshLayout.finishLoadMore();
                    ToastUtils.showShort(getActivity(), "没有更多数据");
                    smartRefreshLayout.finishLoadMoreWithNoMoreData();
                    return;
                } else {
                    // The whole page is appended with no check for duplicate rows in the middle.
                    bindHrCompanyList.addAll(list);
                    adapter.notifyDataSetChanged();
                    smartRefreshLayout.finishLoadMore();
                    return;
                }
            } else {
                // This branch has no return, so execution goes on below. If the current list was
                // empty and the page has rows, those rows are still appended even though
                // no-more-data has been shown.
                smartRefreshLayout.finishLoadMore();
                ToastUtils.showShort(getActivity(), "没有更多数据");
                smartRefreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
        // Clearing happens only after the response arrives, so the old rows stay visible during
        // the refresh.
        if (smartRefreshLayout != null && smartRefreshLayout.isRefreshing()) {
            smartRefreshLayout.finishRefresh();
            bindHrCompanyList.clear();
        }
        bindHrCompanyList.addAll(list);
        adapter.notifyDataSetChanged();
        // With no rows, the empty-state panel replaces the list. Its button posts an
        // EventBusAddpartner with role "hr" on the default EventBus, and the listener is set again
        // each time the list comes back empty.
        if (bindHrCompanyList.size() == 0) {
            llNotPartner.setVisibility(View.VISIBLE);
            listHrCompany.setVisibility(View.GONE);
            btnAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EventBusAddpartner addpartner = new EventBusAddpartner();
                    addpartner.setSuccess(true);
                    addpartner.setRole("hr");
                    EventBus.getDefault().post(addpartner);
                }
            });
        } else {
            llNotPartner.setVisibility(View.GONE);
            listHrCompany.setVisibility(View.VISIBLE);
        }
        // The listener is set again on every result. The position indexes bindHrCompanyList, the
        // same list that was given to the adapter.
        listHrCompany.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                BindHrCompanyInfo.DataBean.ResultBean resultBean = bindHrCompanyList.get(position);
                Intent intent = new Intent(getActivity(), HrPresentActivity.class);
                // The receiver gets ConstantCode.SHOW_UNBIND, the row's pid as "hrcompanyId", its
                // status and role "hw".
                intent.putExtra("show_data", ConstantCode.SHOW_UNBIND);
                intent.putExtra("hrcompanyId", resultBean.getPid());
                intent.putExtra("status", resultBean.getStatus());
                intent.putExtra("roleId", "hw");
                // The "hour" extra is added only when it is non-empty, so the receiver must allow
                // for it being absent.
                if (!TextUtils.isEmpty(resultBean.getHour())) {
                    intent.putExtra("hour", resultBean.getHour());
                }
                intent.putExtra("agreement",bindHrCompanyList.get(position).getBindProtocol());
                startActivity(intent);
            }
        });
    }


}
