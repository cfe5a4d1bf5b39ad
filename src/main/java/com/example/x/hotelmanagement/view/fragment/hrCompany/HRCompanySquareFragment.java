/*
 * Drives a screen that lists, for the signed-in HR company, either hourly workers or employer
 * companies, with a banner of advertising images above the lists. Tab clicks, search,
 * pull-to-refresh and load-more all set the shared page and searchFlag state and then call
 * ObtionWorkerList or ObtionCompanyList. hotelTabFlag decides which of the two is called. Each
 * request reads the stored user JSON, asks the server for a 15-row page and passes the rows to
 * setWorkerListData or setHrCompanyListData. Those methods either append a further page or replace
 * what is shown, depending on whether the refresh layout is loading more.
 */
package com.example.x.hotelmanagement.view.fragment.hrCompany;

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
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.daimajia.slider.library.SliderLayout;
import com.daimajia.slider.library.SliderTypes.DefaultSliderView;
import com.example.x.hotelmanagement.R;
import com.example.x.hotelmanagement.adapter.PartnerHourlyWorkAdapter;
import com.example.x.hotelmanagement.adapter.ht_adapter.PartnerHotelLibraryAdapter;
import com.example.x.hotelmanagement.app.BaseApplication;
import com.example.x.hotelmanagement.base.BaseFragment;
import com.example.x.hotelmanagement.bean.AdvertisingRotationInfo;
import com.example.x.hotelmanagement.bean.HrCompanyListInfo;
import com.example.x.hotelmanagement.bean.MeInfo;
import com.example.x.hotelmanagement.bean.WorkerListInfo;
import com.example.x.hotelmanagement.bean.service_bean.Service_AdvertisingRotationInfo;
import com.example.x.hotelmanagement.bean.service_bean.Service_BindingPartnerAndDataResource;
import com.example.x.hotelmanagement.bean.service_bean.Service_CompanyList;
import com.example.x.hotelmanagement.constants.ConstantCode;
import com.example.x.hotelmanagement.netutils.RetrofitHelper;
import com.example.x.hotelmanagement.utils.ToastUtils;
import com.example.x.hotelmanagement.view.activity.Hotel.HotalPresentActivity;
import com.example.x.hotelmanagement.view.activity.Hourlywork.HwPresentActivity;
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
 * The hourly-worker tab and the company tab share one search box, one refresh layout, one
 * empty-state text and one page counter. For this reason, switching tabs clears both lists and
 * restarts at page 1.
 */
public class HRCompanySquareFragment extends BaseFragment implements View.OnClickListener {
    private static final String TAG = "HRCompanySquareFragment";
    /*选择用人单位和小时工*/
    @BindView(R.id.ll_hotel)
    LinearLayout llHotel;
    @BindView(R.id.ll_hourlywork)
    LinearLayout llHourlywork;
    @BindView(R.id.tv_hourlywork)
    TextView tvHoutlywork;
    @BindView(R.id.tv_hourlywork_tab)
    TextView tvHourlyworkTab;
    @BindView(R.id.tv_hotel)
    TextView tvHotel;
    @BindView(R.id.tv_hotel_tab)
    TextView tvHotelTab;
    @BindView(R.id.tv_prompt)
    TextView tvPrompt;
    @BindView(R.id.list_worker)
    CustomListView listWorker;
    @BindView(R.id.list_partner)
    CustomListView listPartner;
    @BindView(R.id.bannerRoot)
    RelativeLayout bannerRoot;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.tv_nopartner)
    TextView tvNoPartner;
    @BindView(R.id.edt_search)
    EditText edtSearch;
    @BindView(R.id.btn_search)
    TextView btnSearch;

    /**
     * Created only once banner data has arrived, so it stays null until then. stopAutoCycle checks
     * for this.
     */
    private SliderLayout sliderLayout;
    /**
     * Collects the cover URLs of the banner entries. setBanner appends to it and nothing clears
     * it.
     */
    private List<String> imgList = new ArrayList<>();
    /**
     * Set only when setBanner starts auto cycling. stopAutoCycle then stops the slider only in
     * that case.
     */
    private boolean isCarousel = false;  //判断是否轮播

    /**
     * This flag is true while the company tab is active. onClick always sets it to the opposite of
     * workerTabFlag, and every request path uses it to pick the company or worker request.
     */
    private boolean hotelTabFlag = false; //判断当前是否为用人单位列表
    /**
     * Starts true to match the worker tab shown first. onClick uses it to tell whether a click on
     * the company tab is a real switch.
     */
    private boolean workerTabFlag = true; //判断当前是否为小时工列表
    private LoadingDialog loadingDialog;

    /**
     * The 1-based page last requested for the active tab. Load-more raises it, and a failed
     * load-more lowers it again. Search, refresh and tab switches reset it to 1.
     */
    private int page = 1;
    /**
     * Set by a search so that the next non-load-more result replaces the visible list rather than
     * being appended to it. Refresh and load-more clear it again.
     */
    private boolean searchFlag = false;    //判断是否是搜索
    private PartnerHourlyWorkAdapter workerAdapter;
    private PartnerHotelLibraryAdapter adapter;

    /**
     * Holds the rows of the most recent company response, which are then passed to
     * setHrCompanyListData.
     */
    private List<HrCompanyListInfo.DataBean.ResultBean> result;
    private List<HrCompanyListInfo.DataBean.ResultBean> hrCompanyList = new ArrayList<>(); // 用人单位列表
    private List<WorkerListInfo.DataBean.ResultBean> workerList = new ArrayList<>();   //小时工列表
    @Override
    public View getContentViewId(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_hrcompany_square, null);
    }

    /**
     * initLoadDialog runs before the first showProgress call, because showProgress uses
     * loadingDialog without a null check.
     */
    @Override
    public void initView() {
        initLoadDialog();
        initTab();
        initEdit();
        initSmartRefreshLayout();
        /*广告滚动*/
        getAdvertisingRotation();

        // Both adapters wrap the same list objects that the set*Data methods fill. Later changes
        // therefore show up after notifyDataSetChanged, and the adapters must exist before any
        // response arrives.
        workerAdapter = new PartnerHourlyWorkAdapter(getActivity(), workerList, 2);  //小时工列表
        listWorker.setAdapter(workerAdapter);
        adapter = new PartnerHotelLibraryAdapter(getActivity(), hrCompanyList, 2);  //用人单位列表
        listPartner.setAdapter(adapter);
        /*刚开始进来是小时工列表*/
        String trim = edtSearch.getText().toString().trim();
        // The first screen is the worker tab (hotelTabFlag is false), requested at page 1 with
        // whatever the search box holds.
        showProgress(true);
        ObtionWorkerList(trim ,1);
    }

    /**
     * 搜索框监听
     */
    private void initEdit() {

        // A keyboard search starts a new query at page 1 on whichever tab is active. Unlike the
        // search button, it also accepts empty text, which re-requests the unfiltered list.
        edtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean flag = false;
                // Returning true only for IME_ACTION_SEARCH tells the framework the action was
                // handled. Any other action keeps its default behaviour.
                if (actionId == EditorInfo.IME_ACTION_SEARCH){
                    String trim = v.getText().toString().trim();
                    showProgress(true);
                    searchFlag = true;
                    page = 1;
                    if (hotelTabFlag)   //用人单位 搜索
                        ObtionCompanyList(trim, page);
                    else   //小时工搜索
                        ObtionWorkerList(trim,page);
                    flag = true;
                }
                return flag;
            }
        });

        // The cursor is shown only while the box has focus.
        edtSearch.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus)
                    edtSearch.setCursorVisible(true);
                else
                    edtSearch.setCursorVisible(false);
            }
        });

        // Same request as the keyboard search. Here an empty trimmed query is refused with a
        // toast, and no request is made.
        btnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String trim = edtSearch.getText().toString().trim();
                if (!TextUtils.isEmpty(trim)) {
                    showProgress(true);
                    searchFlag = true;
                    page = 1;
                    if (hotelTabFlag)   //用人单位 搜索
                        ObtionCompanyList(trim, page);
                    else   //小时工搜索
                        ObtionWorkerList(trim,page);
                }else {
                    ToastUtils.showShort(getActivity(), "搜索内容不能为空");
                }
            }
        });
    }

    /**
     * 设置刷新控件
     */
    private void initSmartRefreshLayout() {
        // Automatic load-more is off, so a further page is requested only when the user pulls up
        // on the footer.
        smartRefreshLayout.setEnableAutoLoadMore(false) /*自动加载：关闭*/
                .setEnableLoadMore(true)         /*加载：开启*/
                .setEnableScrollContentWhenLoaded(true) /*启用加载更多完成后自动滚动内容显示新数据*/
                .setDisableContentWhenRefresh(true) /*刷新时禁止内容继续滚动*/
                .setEnableFooterTranslationContent(true)
                .setEnableOverScrollDrag(true)
                .setEnableFooterTranslationContent(true);
         /*刷新*/
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Keeps the footer in the no-more-data state while the first page is reloaded. The
                // result handler re-enables it with setNoMoreData(false) when rows come back.
                smartRefreshLayout.setNoMoreData(true);
                // A refresh keeps the current search text as the filter. It clears searchFlag
                // because the refreshing branch of the result handler already empties the list.
                searchFlag = false;
                page = 1;
                String s = edtSearch.getText().toString().trim();
                if (hotelTabFlag)
                    ObtionCompanyList(s, page);
                else
                    ObtionWorkerList(s,page);
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                searchFlag = false;
                // Increments before the request, so page 1 loaded becomes a request for page 2. If
                // the request fails, onError undoes the increment, and the next pull asks for page
                // 2 again.
                page++;
                String s = edtSearch.getText().toString().trim();
                if (hotelTabFlag)   //请求用人单位列表
                    ObtionCompanyList(s, page);
                else
                    ObtionWorkerList(s,page);
            }

        });
    }

    /**
     * The fragment itself handles both tab clicks in onClick.
     */
    private void initTab() {
        llHourlywork.setOnClickListener(this);
        llHotel.setOnClickListener(this);
    }

    /**
     * The dialog cannot be cancelled by the user. Each request path therefore dismisses it through
     * showProgress(false) in onError or in the result handlers.
     */
    private void initLoadDialog() {
        loadingDialog = new LoadingDialog.Builder(getActivity())
                .setCancelable(false)
                .setShowMessage(false)
                .build();
    }

    @Override
    public void initData() {

    }

    /**
     * 显示进度对话框
     */
    public void showProgress(boolean isShow){
        // Showing always calls show. Hiding dismisses only when the dialog is visible, so extra
        // hide calls do nothing.
        if (isShow){
            loadingDialog.show();
        }else{
            if (loadingDialog.isShowing()){
                loadingDialog.dismiss();
            }
        }
    }

    /**
     * 请求用人单位
     */
    private void ObtionCompanyList(String name, int page) {
        // Rebuilds the signed-in user from the JSON stored under "userInfo" on every call. Its
        // company id is sent as the observer id, along with the fixed observer type and status
        // values and the search name.
        String userInfo = BaseApplication.sharedUtils.getShared_info("userInfo", getActivity());
        MeInfo.DataBean dataBean = new Gson().fromJson(userInfo, MeInfo.DataBean.class);
        Service_CompanyList CompanyList = new Service_CompanyList();
        Service_CompanyList.Paginator paginator = new Service_CompanyList.Paginator();
        Service_CompanyList.T t = new Service_CompanyList.T();
        paginator.setPage(page);
        // A page size of 15 is the same threshold the result handler uses to decide whether more
        // rows can exist.
        paginator.setPageSize(15);
        t.setObserverId(dataBean.getCompany().getId().toString());
        t.setObservertype(2);
        t.setStatus(1);
        t.setName(name);
        CompanyList.setPaginator(paginator);
        CompanyList.setSelector(t);
        RetrofitHelper.getInstance(getActivity()).getHotelList(CompanyList).subscribe(new Subscriber<HrCompanyListInfo>() {
            @Override
            public void onCompleted() {

            }

            // The loading dialog is hidden here. It is built non-cancelable, so it would
            // otherwise stay over the screen.
            @Override
            public void onError(Throwable e) {
                Log.e(TAG, "onError: "+ e.getMessage());
                showProgress(false);
                // Only a failed load-more rolls page back. A failed refresh or search leaves page
                // at 1, and the list keeps whatever it already showed.
                if (smartRefreshLayout != null && smartRefreshLayout.isLoading()) {
                    HRCompanySquareFragment.this.page--;
                    smartRefreshLayout.finishLoadMore();
                }
                if (smartRefreshLayout != null && smartRefreshLayout.isRefreshing())
                    smartRefreshLayout.finishRefresh();
            }

            @Override
            public void onNext(HrCompanyListInfo hrCompanyListInfo) {
                // The prompt shows how many companies are already bound and the allowed total,
                // both read from the response extra.
                tvPrompt.setText("提示：您已添加"+hrCompanyListInfo.getExtra().getBindNum()+"家用人单位，最多可以添加"
                        + hrCompanyListInfo.getExtra().getBindTotalNum() + "家人力公司");
                result = hrCompanyListInfo.getData().getResult();
                setHrCompanyListData(result);
            }
        });
    }

    /**
     * 设置用人单位数据
     * @param list
     */
    private void setHrCompanyListData(List<HrCompanyListInfo.DataBean.ResultBean> list) {
        // The dialog is hidden first, because this is the end of every successful company request.
        showProgress(false);
        if (smartRefreshLayout != null && smartRefreshLayout.isLoading()) {
            // With fewer than 15 rows already shown, the first page was short, so no further page
            // is assumed and the incoming rows are dropped. For example, 9 rows shown means
            // load-more only ends with a toast.
            if (hrCompanyList.size() < 15) {//已有数据不足15条   没有更多数据
                smartRefreshLayout.finishLoadMore();
                ToastUtils.showShort(getActivity(), "没有更多数据");
            }else if (hrCompanyList.size() == 0){
                smartRefreshLayout.finishLoadMore();
                ToastUtils.showShort(getActivity(), "没有更多数据");
            }else{
                // Compares the pid of the last visible row with the pid of the last incoming row.
                // This detects a server that returns the same final page again instead of an empty
                // one.
                int size1 = hrCompanyList.size();
                HrCompanyListInfo.DataBean.ResultBean resultBean1 = hrCompanyList.get(size1 - 1);
                String lastShownPid = resultBean1.getPid();
                Log.e(TAG, "setWaitHandlerAffairListData: "+ lastShownPid);

                int size = list.size();
                String lastNewPid = null;
                if (size != 0) {
                    HrCompanyListInfo.DataBean.ResultBean resultBean = list.get(size - 1);
                    lastNewPid = resultBean.getPid();
                    Log.e(TAG, "setWaitHandlerAffairListData: "+ lastNewPid);
                }

                // An empty page, or a page ending on the same pid, is treated as the end. For
                // example, 15 shown rows ending in pid "x" and a new page ending in "x" add
                // nothing. Otherwise the rows are appended.
                if (size == 0 || lastShownPid.equals(lastNewPid)){
                    smartRefreshLayout.finishLoadMore();
                    ToastUtils.showShort(getActivity(), "没有更多数据");
                }else{
                    hrCompanyList.addAll(list);
                    adapter.notifyDataSetChanged();
                    if (smartRefreshLayout.isLoading())
                        smartRefreshLayout.finishLoadMore();
                }
            }
        } else {
            // A pull-to-refresh result replaces the list. The old rows are cleared only after the
            // refresh animation is finished.
            if (smartRefreshLayout != null && smartRefreshLayout.isRefreshing()) {
                smartRefreshLayout.finishRefresh();  /*完成刷新*/
                hrCompanyList.clear();
            }

            listWorker.setVisibility(View.GONE);
            listPartner.setVisibility(View.VISIBLE);
            // A search result also replaces the list. A first load or a tab switch has already
            // cleared the list, so its rows are simply added.
            if (searchFlag) {
                hrCompanyList.clear();
            }
            hrCompanyList.addAll(list);
            adapter.notifyDataSetChanged();

            // An empty result hides the list, shows the no-match text and puts the footer into the
            // no-more-data state. Any rows re-enable load-more.
            if (hrCompanyList.size() == 0) {
                listPartner.setVisibility(View.GONE);
                tvNoPartner.setVisibility(View.VISIBLE);
                tvNoPartner.setText("没有符合的用人单位");
                smartRefreshLayout.finishLoadMoreWithNoMoreData();// 没有更多数据
            } else {
                listPartner.setVisibility(View.VISIBLE);
                tvNoPartner.setVisibility(View.GONE);
                smartRefreshLayout.setNoMoreData(false);
            }
            // The listener is reassigned on each full load. It reads hrCompanyList at click time,
            // so rows appended later by load-more can also be opened. The pid of the clicked row
            // is passed as hotelId.
            listPartner.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                    Intent intent = new Intent(getActivity(), HotalPresentActivity.class);
                    intent.putExtra("affair_rubric", ConstantCode.AFFAIR_PARTNER);
                    intent.putExtra("hotelId", hrCompanyList.get(position).getPid());
                    intent.putExtra("roleId", "hr");
                    startActivity(intent);
                }
            });
        }
    }

    /**
     * 请求小时工
     */
    private void ObtionWorkerList(String name,int page) {
        // Builds the worker request the same way as the company request, including 15 rows per
        // page, status 1 and the search name as the filter.
        String userInfo = BaseApplication.sharedUtils.getShared_info("userInfo", getActivity());
        MeInfo.DataBean dataBean = new Gson().fromJson(userInfo, MeInfo.DataBean.class);

        Service_BindingPartnerAndDataResource dataResource = new Service_BindingPartnerAndDataResource();
        Service_BindingPartnerAndDataResource.Paginator paginator = new Service_BindingPartnerAndDataResource.Paginator();
        paginator.setPage(page);
        paginator.setPageSize(15);
        Service_BindingPartnerAndDataResource.T t = new Service_BindingPartnerAndDataResource.T();

        // hrId is set only when the stored company id is non-null and its string is non-empty.
        // Otherwise the selector is sent without it.
        if (dataBean.getCompany().getId() != null && !dataBean.getCompany().getId().toString().equals(""))
            t.setHrId(dataBean.getCompany().getId().toString());
        t.setStatus(1);
        t.setName(name);
        dataResource.setPaginator(paginator);
        dataResource.setSelector(t);
        RetrofitHelper.getInstance(getActivity()).getWorkerList(dataResource).subscribe(new Subscriber<WorkerListInfo>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                Log.e(TAG, "onError: "+ e.getMessage());
                showProgress(false);
                // Same recovery as for companies: a failed load-more restores the previous page
                // number, and any running refresh or load animation is finished.
                if (smartRefreshLayout != null && smartRefreshLayout.isLoading()) {
                    HRCompanySquareFragment.this.page--;
                    smartRefreshLayout.finishLoadMore();
                }
                if (smartRefreshLayout != null && smartRefreshLayout.isRefreshing())
                    smartRefreshLayout.finishRefresh();
            }

            @Override
            public void onNext(WorkerListInfo workerListInfo) {
                // The prompt shows how many workers are bound and the maximum allowed, both taken
                // from the response extra.
                tvPrompt.setText("提示：您已绑定"+workerListInfo.getExtra().getBindNum()+"名小时工，最多可以绑定"
                        + workerListInfo.getExtra().getBindTotalNum() + "名小时工");
                setWorkerListData(workerListInfo.getData().getResult());
            }
        });
    }

    private void setWorkerListData(List<WorkerListInfo.DataBean.ResultBean> list) {
        showProgress(false);
        if (smartRefreshLayout != null && smartRefreshLayout.isLoading()) {
            // Load-more with nothing shown has no last row to compare against, so it ends at once.
            if (workerList.size() == 0){
                smartRefreshLayout.finishLoadMore();
                ToastUtils.showShort(getActivity(), "没有更多数据");
            }else{
                // With fewer than 15 rows shown, the toast appears and loading is finished. The
                // code still goes on to the pid comparison below, so a non-empty page with a
                // different last pid is appended anyway.
                if (workerList.size() < 15) { //没有更多数据
                    ToastUtils.showShort(getActivity(), "没有更多数据");
                    smartRefreshLayout.finishLoadMore();// 加载完成
                }
                int size1 = workerList.size();
                WorkerListInfo.DataBean.ResultBean resultBean1 = workerList.get(size1 - 1);
                String lastShownPid = resultBean1.getPid();
                Log.e(TAG, "setWaitHandlerAffairListData: "+ lastShownPid);

                int size = list.size();
                String lastNewPid = null;
                if (size != 0) {
                    WorkerListInfo.DataBean.ResultBean resultBean = list.get(size - 1);
                    lastNewPid = resultBean.getPid();
                    Log.e(TAG, "setWaitHandlerAffairListData: "+ lastNewPid);
                }

                // The end-of-data test matches the company list: an empty page, or one whose last
                // pid equals the last shown pid, adds nothing.
                if (size == 0 || lastShownPid.equals(lastNewPid)){
                        smartRefreshLayout.finishLoadMore();
                        ToastUtils.showShort(getActivity(), "没有更多数据");
                }else{
                    workerList.addAll(list);
                    workerAdapter.notifyDataSetChanged();
                    // Finishing is checked again because the short-list branch above may already
                    // have finished the load.
                    if (smartRefreshLayout.isLoading())
                        smartRefreshLayout.finishLoadMore();
                }
            }
        } else {   //不是加载更多时 显示列表数据

            // A refresh result replaces the worker rows, and the company list is hidden so only
            // the worker list is visible.
            if (smartRefreshLayout != null && smartRefreshLayout.isRefreshing()) {
                    smartRefreshLayout.finishRefresh();  /*完成刷新*/
                    workerList.clear();
            }
            listPartner.setVisibility(View.GONE);
            listWorker.setVisibility(View.VISIBLE);
            // searchFlag set by a search forces replacement. First loads and tab switches append
            // into an already empty list.
            if (searchFlag) {
                workerList.clear();
            }
            workerList.addAll(list);
            workerAdapter.notifyDataSetChanged();



            // An empty worker result shows the no-match text for workers and blocks load-more.
            // Otherwise load-more is re-enabled.
            if (workerList.size() == 0) {
                listWorker.setVisibility(View.GONE);
                tvNoPartner.setVisibility(View.VISIBLE);
                tvNoPartner.setText("没有符合的小时工");
                smartRefreshLayout.finishLoadMoreWithNoMoreData();// 没有更多数据
            } else {
                listWorker.setVisibility(View.VISIBLE);
                tvNoPartner.setVisibility(View.GONE);
                smartRefreshLayout.setNoMoreData(false);
            }

            // Opens the worker detail for the clicked row. It passes the row's workerId, not its
            // pid, together with the same role and affair values used for companies.
            listWorker.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    Intent intent = new Intent(getActivity(), HwPresentActivity.class);
                    intent.putExtra("roleId", "hr");
                    intent.putExtra("workerId", workerList.get(position).getWorkerId());
                    intent.putExtra("affair_rubric", ConstantCode.AFFAIR_PARTNER);
                    startActivity(intent);
                }
            });
        }
    }

    private void getAdvertisingRotation() {
        Service_AdvertisingRotationInfo advertisingRotationInfo = new Service_AdvertisingRotationInfo();
        Service_AdvertisingRotationInfo.Paginator paginator = new Service_AdvertisingRotationInfo.Paginator();
        Service_AdvertisingRotationInfo.T t = new Service_AdvertisingRotationInfo.T();
        // Requests at most 5 banner entries from page 1, with the location, status and empty title
        // sent as they stand. A failure is only logged, so the banner area stays empty.
        paginator.setPage(1);
        paginator.setPageSize(5);
        t.setLocation("gc");
        t.setStatus(1);
        t.setTitle("");
        advertisingRotationInfo.setPaginator(paginator);
        advertisingRotationInfo.setSelector(t);
        RetrofitHelper.getInstance(getActivity()).getAdvertisingRotation(advertisingRotationInfo).subscribe(new Subscriber<AdvertisingRotationInfo>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                Log.e(TAG, "onError: " + e.getMessage());
            }

            @Override
            public void onNext(AdvertisingRotationInfo advertisingRotationInfo) {
                Log.e(TAG, "onNext: "+ advertisingRotationInfo);
                setBanner(advertisingRotationInfo.getData().getResult());
            }
        });
    }

    /**
     * 设置广告轮播
     * @param list
     */
    private void setBanner(List<AdvertisingRotationInfo.DataBean.ResultBean> list) {
        // Only the cover URL of each entry is used. Each URL becomes one DefaultSliderView in the
        // order the server returned it.
        for (AdvertisingRotationInfo.DataBean.ResultBean resultBean : list) {
            imgList.add(resultBean.getTheCover());
        }
        String[] images = imgList.toArray(new String[imgList.size()]);
        /*大图*/
        RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        // The slider is created in code and fills bannerRoot, because it does not exist until the
        // banner data has arrived.
        sliderLayout = new SliderLayout(getActivity());
        sliderLayout.setLayoutParams(layoutParams2);
        sliderLayout.requestLayout();

        for (int i = 0; i < images.length; i++) {
            String imageUrl = images[i];
            DefaultSliderView defaultSliderView = new DefaultSliderView(getActivity());
            defaultSliderView.image(imageUrl);
            sliderLayout.addSlider(defaultSliderView);
        }
        // Added at index 0, so the slider is drawn beneath any other children that bannerRoot
        // already holds.
        bannerRoot.addView(sliderLayout, 0);

        // A single image does not cycle. Any other count, including zero, starts cycling with 3000
        // ms timings and sets isCarousel so the cycle can be stopped later.
        if (images.length == 1) {
            sliderLayout.stopAutoCycle();
        } else {
            isCarousel = true;
            sliderLayout.startAutoCycle(3000, 3000, true);
        }
    }

    @Override
    public void onFinish() {
        // onFinish stops the banner cycle through stopAutoCycle.
        stopAutoCycle();
    }

    //停止轮播
    public void stopAutoCycle() {
        // Does nothing before the banner exists or when the banner holds a single image.
        if (sliderLayout != null && isCarousel) {
            sliderLayout.stopAutoCycle();
        }
    }

    /***选中小时工标签**/
    public void PartnerHourlyWork() {
        // Only highlights the worker tab. initTabStatus must run first to clear the other tab's
        // highlight.
        tvHoutlywork.setTextColor(getResources().getColor(R.color.title_background));
        tvHourlyworkTab.setVisibility(View.VISIBLE);

    }

    /**选中用人单位标签***/
    public void PartnerHotel() {
        tvHotel.setTextColor(getResources().getColor(R.color.title_background));
        tvHotelTab.setVisibility(View.VISIBLE);
    }

    /**
     * 标签点击监听
     * @param v
     */
    @Override
    public void onClick(View v) {
        // Both tabs are reset to grey before the clicked one is highlighted. The hint and
        // highlight update even when the active tab is clicked again.
        initTabStatus();
        switch (v.getId()) {
            case R.id.ll_hotel:  //用人单位
                edtSearch.setHint("搜索用人单位名称");
                PartnerHotel();
                // Reloads only on a real switch from the worker tab. Both lists are cleared and
                // both adapters notified, so no stale rows flash before the company request
                // returns.
                if (workerTabFlag) {
                    workerList.clear();  // 把小时工列表清空了
                    hrCompanyList.clear();
                    workerAdapter.notifyDataSetChanged();
                    adapter.notifyDataSetChanged();
                    page = 1;

                    hotelTabFlag = true;
                    workerTabFlag = false;
                    showProgress(true);
                    Log.e(TAG, "onClick: 何时用人单位重载");
                    // Disables load-more until the first company page arrives.
                    // setHrCompanyListData then enables it or marks the end of data.
                    smartRefreshLayout.setNoMoreData(true);
                    /*请求用人单位*/
                    ObtionCompanyList(edtSearch.getText().toString().trim(), 1);
                }

                break;
            case R.id.ll_hourlywork:  //小时工
                edtSearch.setHint("搜索小时工姓名");
                PartnerHourlyWork();
                // The mirror switch to the worker tab. It clears both lists, resets page to 1 and
                // flips both flags, and the current search text is kept as the worker filter.
                if (hotelTabFlag) {
                    workerList.clear();
                    hrCompanyList.clear();  // 把用人单位列表清空了
                    workerAdapter.notifyDataSetChanged();
                    adapter.notifyDataSetChanged();
                    page = 1;
                    workerTabFlag = true;
                    hotelTabFlag = false;
                    showProgress(true);
                    Log.e(TAG, "onClick: 何时走小时工重载");
                    smartRefreshLayout.setNoMoreData(true);
                    /*请求小时工*/
                    ObtionWorkerList(edtSearch.getText().toString().trim(),1);
                }
                break;
        }
    }

    /*重置标签为未选中状态*/
    private void initTabStatus() {

        // Restores both tab labels to grey and hides both underline indicators.
        tvHoutlywork.setTextColor(getResources().getColor(R.color.actionsheet_gray));
        tvHourlyworkTab.setVisibility(View.INVISIBLE);

        tvHotel.setTextColor(getResources().getColor(R.color.actionsheet_gray));
        tvHotelTab.setVisibility(View.INVISIBLE);
    }

}
