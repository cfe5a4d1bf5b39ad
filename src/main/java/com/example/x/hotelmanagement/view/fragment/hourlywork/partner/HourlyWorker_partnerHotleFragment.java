/*
 * Shows a paged, searchable list of the hotels bound to the logged-in worker, fetched from the
 * server ten at a time. initView reads the stored user JSON for the worker id, attaches the
 * adapter and makes the first request. Pull-to-refresh, load-more, the keyboard search action and
 * the search button all call obtionWorkerBindingHotel with a page number and the search text.
 * Successful results go to setHotelListData, which uses the refresh layout's loading or refreshing
 * state to decide whether to append, replace or stop paging. Errors and unsuccessful responses go
 * to finishLoading, and every path shares the page field and the hotel list.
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

import com.example.x.hotelmanagement.R;
import com.example.x.hotelmanagement.adapter.ht_adapter.PartnerHotelLibraryAdapter;
import com.example.x.hotelmanagement.app.BaseApplication;
import com.example.x.hotelmanagement.base.BaseFragment;
import com.example.x.hotelmanagement.bean.HrCompanyCooparetionHotel;
import com.example.x.hotelmanagement.bean.MeInfo;
import com.example.x.hotelmanagement.bean.eventbus.EventBusAddpartner;
import com.example.x.hotelmanagement.constants.ConstantCode;
import com.example.x.hotelmanagement.netutils.RetrofitHelper;
import com.example.x.hotelmanagement.utils.SharedUtils;
import com.example.x.hotelmanagement.utils.ToastUtils;
import com.example.x.hotelmanagement.view.activity.Hotel.HotalPresentActivity;
import com.example.x.hotelmanagement.weight.LoadingDialog;
import com.google.gson.Gson;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;

public class HourlyWorker_partnerHotleFragment extends BaseFragment {

    @BindView(R.id.edt_search)
    EditText edtSearch;
    @BindView(R.id.btn_search)
    TextView btnSearch;
    @BindView(R.id.list_hotel)
    ListView listHrCompany;
    @BindView(R.id.ll_notPartner)
    LinearLayout llNotPartner;
    @BindView(R.id.btn_add)
    Button btnAdd;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    private LoadingDialog loadingDialog;
    /**
     * Next page to request, 1-based. Refresh and searches set it back to 1 and load-more adds 1
     * before each request.
     */
    private int page = 1;
    private SharedUtils sharedUtils = BaseApplication.sharedUtils;
    /**
     * Set in initView. obtionWorkerBindingHotel reads its worker id, so no request may be made
     * before initView has parsed the stored user info into it.
     */
    private MeInfo.DataBean dataBean;
    /**
     * The same list instance is handed to the adapter, so any change to it followed by
     * notifyDataSetChanged updates the ListView. Item clicks index into it by position.
     */
    private List<HrCompanyCooparetionHotel.DataBean.ResultBean> CooparetionHotelList = new ArrayList<>();
    private PartnerHotelLibraryAdapter adapter;
    @Override
    public View getContentViewId(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_worker_partner_hotel, null);
    }

    @Override
    public void initView() {
        // The user info is JSON stored under the key "userInfo". If nothing is stored, Gson
        // returns null for a null string, and the first request then fails on dataBean.
        String userInfo = sharedUtils.getShared_info("userInfo", getActivity());
        Gson gson = new Gson();
        dataBean = gson.fromJson(userInfo, MeInfo.DataBean.class);
        adapter = new PartnerHotelLibraryAdapter(getActivity(), CooparetionHotelList, 1);
        listHrCompany.setAdapter(adapter);

        initLoadDialog();
        initEdit();
        initSmartRefreshLayout();
        // The dialog opened here is closed by setHotelListData on success or by finishLoading on
        // failure.
        showProgress(true);
        String hotelName = edtSearch.getText().toString().trim();
        obtionWorkerBindingHotel(page, hotelName);
    }

    private void initSmartRefreshLayout() {
        smartRefreshLayout.setDisableContentWhenRefresh(false);//是否在刷新的时候禁止列表的操作
        smartRefreshLayout.setPrimaryColors(getResources().getColor(R.color.title_background));//设置主题颜色
        smartRefreshLayout.setEnableAutoLoadMore(false);//是否启用列表惯性滑动到底部时自动加载更多
        smartRefreshLayout.setEnableLoadMore(true);//是否启用上拉加载功能
        smartRefreshLayout.setEnableScrollContentWhenLoaded(true);//是否在加载完成时滚动列表显示新的内容
        smartRefreshLayout.setDisableContentWhenRefresh(false);//是否在刷新的时候禁止列表的操作
        // The cast requires the layout's configured header to be a MaterialHeader, otherwise it
        // throws ClassCastException.
        MaterialHeader materialHeader = (MaterialHeader) smartRefreshLayout.getRefreshHeader();
        materialHeader.setColorSchemeColors(getResources().getColor(R.color.title_background));

        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Refresh resets to page 1 but does not clear the list here. setHotelListData
                // clears it when it sees isRefreshing, so the old rows stay visible until the
                // reply arrives. The text is sent untrimmed, unlike the search paths.
                page = 1;
                String s = edtSearch.getText().toString();
                obtionWorkerBindingHotel(page, s);
                // Clears the no-more-data state left by an earlier short page, so load-more works
                // again after a refresh.
                smartRefreshLayout.setNoMoreData(false);
            }
        });
        //上拉加载
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                String hotelName = edtSearch.getText().toString();
                // The page is advanced before the request. If it fails, finishLoading steps it
                // back, so 2 becomes 3 and returns to 2, and the next pull asks for page 3 again.
                page = page + 1;
                obtionWorkerBindingHotel(page, hotelName);
            }
        });
    }

    private void initEdit() {
        edtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is consumed by returning true. Other editor actions get
                // default handling.
                boolean result = false;
                switch (actionId) {
                    case EditorInfo.IME_ACTION_SEARCH:
                        String hotelName = v.getText().toString().trim();
                        showProgress(true);
                        // The list is emptied before the request so the results replace the old
                        // rows. Because neither loading nor refreshing is active, setHotelListData
                        // then appends onto the empty list. Unlike the button, this path sends an
                        // empty search text.
                        CooparetionHotelList.clear();
                        page = 1;
                        obtionWorkerBindingHotel(1, hotelName);
                        result = true;
                        break;

                    default:
                        break;

                }
                return result;
            }
        });
        btnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String hotelName = edtSearch.getText().toString().trim();
                // The button refuses an empty search and shows a toast instead of sending a
                // request.
                if (!TextUtils.isEmpty(hotelName)) {
                    showProgress(true);
                    CooparetionHotelList.clear();
                    page = 1;
                    obtionWorkerBindingHotel(1, hotelName);
                } else {
                    ToastUtils.showShort(getActivity(), "搜索内容不能为空");
                }
            }
        });


    }

    private void initLoadDialog() {
        loadingDialog = new LoadingDialog.Builder(getActivity())
                .setCancelable(false)
                .setShowMessage(false)
                .build();
    }

    public void showProgress(final boolean isShow) {
        if (isShow) {
            loadingDialog.show();
        } else {
            // Dismissing only a showing dialog lets both finish paths call showProgress(false)
            // without checking the dialog first.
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
     * Builds the body {paginator: {page, pageSize: 10}, selector: {workerId, name}}. The page size
     * of 10 is the threshold that setHotelListData uses to detect a last page. The parameter page
     * shadows the field.
     */
    private void obtionWorkerBindingHotel(int page, String hotelName) {
        Map<String, Object> maps = new HashMap<>();
        Map<String, Object> paginator = new HashMap<>();
        paginator.put("page", page);
        paginator.put("pageSize", 10);
        Map<String, Object> selector = new HashMap<>();
        selector.put("workerId", dataBean.getWorkerId());
        selector.put("name", hotelName);
        maps.put("paginator", paginator);
        maps.put("selector", selector);
        RetrofitHelper.getInstance(getActivity())
                .workerBindingHotel(maps)
                .subscribe(new Subscriber<HrCompanyCooparetionHotel>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // onCompleted does nothing, so errors and unsuccessful replies (via
                        // finishLoading) are the only places that stop the spinners without data.
                        ToastUtils.showShort(getActivity(), "网络错误");
                        finishLoading();
                    }

                    @Override
                    public void onNext(HrCompanyCooparetionHotel hrCompanyCooparetionHotel) {
                        // An unsuccessful reply stops the spinners with no message and leaves the
                        // list unchanged.
                        if (hrCompanyCooparetionHotel.isSuccess()) {
                            setHotelListData(hrCompanyCooparetionHotel.getData().getResult());
                        } else {
                            finishLoading();
                        }
                    }
                });
    }

    private void finishLoading() {
        showProgress(false);
        if (smartRefreshLayout != null) {
            if (smartRefreshLayout.isLoading()) {
                // Only a failed load-more undoes its page increment. Refresh and search already
                // use page 1. Both finish calls follow, because either gesture may be the one in
                // progress.
                page--;
            }
            smartRefreshLayout.finishRefresh();
            smartRefreshLayout.finishLoadMore();
        }
    }

    private void setHotelListData(List<HrCompanyCooparetionHotel.DataBean.ResultBean> resultBeanList) {
        showProgress(false);
        // This is the load-more branch. Refresh and search replies skip it.
        if (smartRefreshLayout != null && smartRefreshLayout.isLoading()) {
            // A page whose last pid equals the last pid already held is taken as a repeat and is
            // not appended. For example, if the held list and the new page both end with the same
            // hotel, no rows are added and paging stops.
            if (CooparetionHotelList.size() != 0 && resultBeanList.size() != 0) {
                // A page of fewer than 10 items marks load-more as having no more data.
                if (resultBeanList.size() < 10) {
                    smartRefreshLayout.finishLoadMoreWithNoMoreData();
                }
                int i = CooparetionHotelList.size();
                HrCompanyCooparetionHotel.DataBean.ResultBean resultBean = CooparetionHotelList.get(i - 1);
                String lastId = resultBean.getPid();

                int j = resultBeanList.size();
                HrCompanyCooparetionHotel.DataBean.ResultBean resultBean1 = resultBeanList.get(j - 1);
                String listLastId = resultBean1.getPid();
                if (lastId.equals(listLastId)) {
                    smartRefreshLayout.finishLoadMore();
                    ToastUtils.showShort(getActivity(), "没有更多数据");
                    smartRefreshLayout.finishLoadMoreWithNoMoreData();
                    return;
                } else {
                    CooparetionHotelList.addAll(resultBeanList);
                    adapter.notifyDataSetChanged();
                    smartRefreshLayout.finishLoadMore();
                    return;
                }
            } else {
                smartRefreshLayout.finishLoadMore();
                ToastUtils.showShort(getActivity(), "没有更多数据");
                smartRefreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
        // A short page of, say, 7 items marks paging as finished. This also covers the first page
        // and refresh replies.
        if (resultBeanList.size() < 10) {
            smartRefreshLayout.finishLoadMoreWithNoMoreData();
        }
        // A pull-to-refresh clears the held list here, a search before its request; a load-more
        // page is handled above.
        if (smartRefreshLayout != null && smartRefreshLayout.isRefreshing()) {
            smartRefreshLayout.finishRefresh();
            CooparetionHotelList.clear();
        }
        CooparetionHotelList.addAll(resultBeanList);
        adapter.notifyDataSetChanged();

        // With no hotels, the placeholder replaces the list. Its add button posts an event with
        // success true and role "ht" to the default EventBus.
        if (CooparetionHotelList.size() == 0) {
            llNotPartner.setVisibility(View.VISIBLE);
            listHrCompany.setVisibility(View.GONE);
            smartRefreshLayout.finishLoadMoreWithNoMoreData();
            btnAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EventBusAddpartner eventBusAddpartner = new EventBusAddpartner();
                    eventBusAddpartner.setSuccess(true);
                    eventBusAddpartner.setRole("ht");
                    EventBus.getDefault().post(eventBusAddpartner);
                }
            });
        } else {
            llNotPartner.setVisibility(View.GONE);
            listHrCompany.setVisibility(View.VISIBLE);
        }

        // The listener is set again on each reply. It reads the list at click time, so it always
        // matches the current rows.
        listHrCompany.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getActivity(), HotalPresentActivity.class);
                intent.putExtra("roleId", "hw");
                intent.putExtra("hotelId", CooparetionHotelList.get(position).getPid());
                intent.putExtra("affair_rubric", ConstantCode.AFFAIR_UNBIND);
                intent.putExtra("agreement", "劳务服务协议");
                // This second put under "agreement" overwrites the text set on the line above, so
                // the extra carries the item's bind protocol.
                intent.putExtra("agreement", CooparetionHotelList.get(position).getBindProtocol());
                intent.putExtra("status", CooparetionHotelList.get(position).getStatus());
                // "hour" is added only when the item has a non-empty value, so the receiving
                // activity gets no such extra otherwise.
                if (!TextUtils.isEmpty(CooparetionHotelList.get(position).getHour())) {
                    intent.putExtra("hour", CooparetionHotelList.get(position).getHour());
                }
                startActivity(intent);
            }
        });
    }
}
