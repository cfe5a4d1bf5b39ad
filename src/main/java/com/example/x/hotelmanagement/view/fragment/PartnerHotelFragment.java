/*
 * Shows the logged-in company's cooperating hotels as a list, loaded from the server ten rows at a
 * time, with pull-to-refresh, load-more and search by name. Every load path (first display,
 * refresh, load-more and search) calls getCooparetionHotel, which builds a paged request from the
 * stored user info and passes successful rows to setHotelListData. The page counter and
 * CooparetionHotelList carry state between these paths. setHotelListData appends rows on
 * load-more, replaces them on refresh, and otherwise appends to a list that search has already
 * cleared. An empty result shows a placeholder whose button posts an event, and tapping a row
 * opens the hotel detail screen.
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
import com.example.x.hotelmanagement.adapter.ht_adapter.PartnerHotelLibraryAdapter;
import com.example.x.hotelmanagement.app.BaseApplication;
import com.example.x.hotelmanagement.base.BaseFragment;
import com.example.x.hotelmanagement.bean.HrCompanyCooparetionHotel;
import com.example.x.hotelmanagement.bean.MeInfo;
import com.example.x.hotelmanagement.bean.eventbus.EventBusAddpartner;
import com.example.x.hotelmanagement.bean.service_bean.Service_BindingPartnerAndDataResource;
import com.example.x.hotelmanagement.constants.ConstantCode;
import com.example.x.hotelmanagement.netutils.RetrofitHelper;
import com.example.x.hotelmanagement.utils.SharedUtils;
import com.example.x.hotelmanagement.utils.ToastUtils;
import com.example.x.hotelmanagement.view.activity.Hotel.HotalPresentActivity;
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

/**
 * 用人单位已合作的酒店列表
 */
public class PartnerHotelFragment extends BaseFragment {


    private static final String TAG = "PartnerHotelFragment";
    @BindView(R.id.edt_search)
    EditText edtSearch;
    @BindView(R.id.btn_search)
    TextView btnSearch;
    @BindView(R.id.list_hotel)
    ListView listHotel;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.ll_notPartner)
    LinearLayout llNotPartner;
    @BindView(R.id.btn_add)
    Button btnAdd;
    /**
     * Created in initView over CooparetionHotelList, which the fragment changes in place and
     * follows with notifyDataSetChanged.
     */
    private PartnerHotelLibraryAdapter adapter;
    private LoadingDialog loadingDialog;
    private SharedUtils sharedUtils = BaseApplication.sharedUtils;
    /**
     * Current server page, shared by refresh (reset to 1), load-more (incremented first) and
     * search (reset to 1).
     */
    private int page = 1;
    /**
     * Rows currently shown, and the source the item-click handler reads by position, so it must
     * stay in step with the adapter.
     */
    private List<HrCompanyCooparetionHotel.DataBean.ResultBean> CooparetionHotelList = new ArrayList<>();

    @Override
    public View getContentViewId(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_partnerhotel, null);
    }


    @Override
    public void initView() {
        Log.e(TAG, "initView: " + edtSearch.getText().toString().trim());
        // The list is still empty here; rows arrive asynchronously from the first request below.
        adapter = new PartnerHotelLibraryAdapter(getActivity(), CooparetionHotelList, 1);
        listHotel.setAdapter(adapter);
        listHotel.setSelection(listHotel.getCount());
        initLoadDialog();
        initSmartRefreshLayout();
        initEdit();
        // The dialog opened here is closed by showProgress(false) in onError, on the failure path
        // of onNext, or at the start of setHotelListData.
        showProgress(true);
        // First load always asks for page 1, filtered by whatever text the search box holds, which
        // is normally empty.
        getCooparetionHotel(1, edtSearch.getText().toString().trim());

    }


    private void initSmartRefreshLayout() {
        // 上拉加载
        // 设置是否启用自动加载
        smartRefreshLayout.setEnableAutoLoadMore(false);
        //设置主题颜色
        smartRefreshLayout.setPrimaryColors(getResources().getColor(R.color.title_background));
        smartRefreshLayout.setEnableLoadMore(true);//启用上拉加载功能
        //加载完成后滚动内容
        smartRefreshLayout.setEnableScrollContentWhenLoaded(true);
        // Blocks touches on the list while a refresh is running, because setHotelListData clears
        // and refills the list when that refresh finishes.
        smartRefreshLayout.setDisableContentWhenRefresh(true);
        smartRefreshLayout.setEnableFooterTranslationContent(true);
        smartRefreshLayout.setEnableOverScrollDrag(true);
        smartRefreshLayout.setEnableFooterTranslationContent(true);
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh restarts from page 1, and setHotelListData clears the old rows once it
                // sees isRefreshing.
                page = 1;
                if (edtSearch.getText().toString().trim() == null) {
                    getCooparetionHotel(1, null);
                } else {
                    getCooparetionHotel(1, edtSearch.getText().toString().trim());
                }
                // Re-enables load-more in case an earlier short or repeated page marked the list
                // as finished.
                smartRefreshLayout.setNoMoreData(false);
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is advanced before the request, and a failed response in onNext steps
                // it back so the next pull asks for the same page again. For example, page 2
                // becomes 3, the server fails, and page returns to 2.
                page++;
                if (edtSearch.getText().toString().trim() == null) {
                    getCooparetionHotel(page, null);
                } else {
                    getCooparetionHotel(page, edtSearch.getText().toString().trim());
                }
            }
        });
    }

    private void initLoadDialog() {
        // Not cancelable, so the user cannot dismiss it while a request is pending; it is closed
        // only through showProgress(false).
        loadingDialog = new LoadingDialog.Builder(getActivity())
                .setCancelable(false)
                .setShowMessage(false).build();
    }

    public void showProgress(boolean isShow) {
        if (isShow) {
            loadingDialog.show();
        } else {
            // The isShowing check avoids dismissing a dialog that is already hidden, since several
            // callbacks may hide it.
            if (loadingDialog.isShowing()) loadingDialog.dismiss();
        }
    }

    /**
     * 搜索输入框与搜索按钮
     */
    private void initEdit() {
        edtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is handled and consumed (returns true); other
                // actions fall through. Unlike the button, this accepts empty text, which reloads
                // page 1 with an empty name filter.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String content = v.getText().toString().trim();
                    //清空再请求数据
                    CooparetionHotelList.clear();
                    adapter.notifyDataSetChanged();
                    page = 1;
                    smartRefreshLayout.setNoMoreData(false);
                    showProgress(true);
                    getCooparetionHotel(page, content);
                    return true;
                }
                return false;
            }
        });
        btnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String content = edtSearch.getText().toString().trim();
                // The button rejects empty text with a toast instead of sending a request.
                if (!TextUtils.isEmpty(content)) {
                    CooparetionHotelList.clear();
                    adapter.notifyDataSetChanged();
                    page = 1;
                    smartRefreshLayout.setNoMoreData(false);
                    showProgress(true);
                    getCooparetionHotel(page, content);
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


    /***
     * 用人单位-获取我签约的合作酒店
     */
    private void getCooparetionHotel(int pager, String hotelName) {

        // Expects the stored "userInfo" JSON to hold a company object; the company id from it
        // scopes the query.
        String userInfo = sharedUtils.getShared_info("userInfo", getActivity());
        MeInfo.DataBean dataBean = new Gson().fromJson(userInfo, MeInfo.DataBean.class);
        Service_BindingPartnerAndDataResource hotalService = new Service_BindingPartnerAndDataResource();
        Service_BindingPartnerAndDataResource.Paginator paginator = new Service_BindingPartnerAndDataResource.Paginator();
        paginator.setPage(pager);
        // The size of 10 is what setHotelListData compares against: a page with fewer than 10 rows
        // is treated as the last one.
        paginator.setPageSize(10);
        Service_BindingPartnerAndDataResource.T t = new Service_BindingPartnerAndDataResource.T();
        // The id is sent only when it is non-null and its string form is not empty; otherwise the
        // selector id stays unset.
        if (dataBean.getCompany().getId() != null && !dataBean.getCompany().getId().toString().equals("")) {
            t.setId(dataBean.getCompany().getId().toString());
        }
        // A null or empty name is passed through as is.
        t.setName(hotelName);
        t.setStatus(50);
        hotalService.setPaginator(paginator);
        hotalService.setSelector(t);
        RetrofitHelper.getInstance(getActivity()).getHrCompanyCooparetionHotel(hotalService)
                .subscribe(new Subscriber<HrCompanyCooparetionHotel>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // On a network error the dialog is hidden, and whichever gesture is active
                        // is finished. A failed load-more also marks the list as having no more
                        // data, and the page counter is left as it was.
                        showProgress(false);
                        if (smartRefreshLayout != null) {
                            if (smartRefreshLayout.isRefreshing()) {
                                smartRefreshLayout.finishRefresh();
                                ToastUtils.showShort(getActivity(), "网络错误");
                            }
                        }
                        Log.e(TAG, "onError: " + e.getMessage());
                        if (smartRefreshLayout != null) {
                            if (smartRefreshLayout.isLoading()) {
                                smartRefreshLayout.finishLoadMore();
                                ToastUtils.showShort(getActivity(), "没有更多数据");
                                smartRefreshLayout.finishLoadMoreWithNoMoreData();
                            }
                        }
                    }

                    @Override
                    public void onNext(HrCompanyCooparetionHotel hrCompanyCooparetionHotel) {
                        // Server-side failure: the dialog is hidden and both gestures are
                        // finished. The page is stepped back only when the failure came from
                        // load-more.
                        if (!hrCompanyCooparetionHotel.isSuccess()) {
                            showProgress(false);
                            if (smartRefreshLayout != null) {
                                if (smartRefreshLayout.isLoading()) {
                                    page--;
                                }
                                smartRefreshLayout.finishRefresh();
                                smartRefreshLayout.finishLoadMore();
                            }
                        }
                        if (hrCompanyCooparetionHotel.isSuccess()) {
                            // Rows are handed over first; the toasts below only report search
                            // results.
                            setHotelListData(hrCompanyCooparetionHotel.getData().getResult());
                            if (!TextUtils.isEmpty(hotelName)) {
                                // Toasts appear only for a named search: zero rows gives a
                                // not-found message, otherwise the count, e.g. 3 rows reports 3
                                // matches.
                                if (hrCompanyCooparetionHotel.getData().getResult().size() == 0) {
                                    ToastUtils.showShort(getActivity(), "未找到名字相匹配的用人单位");
                                } else {
                                    if (!TextUtils.isEmpty(hotelName))
                                        ToastUtils.showShort(getActivity(), "已为您匹配到" + hrCompanyCooparetionHotel.getData().getResult().size() + "家用人单位");
                                }


                            }
                        }
                    }
                });

    }

    /**
     * 添加合作酒店数据
     */
    private void setHotelListData(final List<HrCompanyCooparetionHotel.DataBean.ResultBean> result) {
        // Hides the dialog on every successful load. Branches on the gesture in progress:
        // load-more appends and returns early, while refresh, first load and search fall through
        // to the code below.
        showProgress(false);
        //加载更多
        if (smartRefreshLayout != null)
            if (smartRefreshLayout.isLoading()) {
                // This is the load-more branch. If nothing is shown yet or the page is empty,
                // loading is ended and no further pages are offered.
                if (CooparetionHotelList.size() == 0 || result.size() == 0) {
                    smartRefreshLayout.finishLoadMore();
                    ToastUtils.showShort(getActivity(), "没有更多数据");
                    smartRefreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    // Fewer than 10 rows means this is the last page, but these rows are still
                    // appended below unless they repeat.
                    if (result.size() < 10) {
                        smartRefreshLayout.finishLoadMoreWithNoMoreData();
                    }
                    //判断下list集合的id是否一至 。一至则不展示数据
                    HrCompanyCooparetionHotel.DataBean.ResultBean resultBean = CooparetionHotelList.get(CooparetionHotelList.size() - 1);
                    String pid = resultBean.getPid();
                    HrCompanyCooparetionHotel.DataBean.ResultBean resultBean1 = result.get(result.size() - 1);
                    String pid1 = resultBean1.getPid();
                    // If the last pid of the new page equals the last pid already shown, the
                    // server is taken to have returned the same rows again. For example, when a
                    // last page repeats, nothing is appended and loading ends.
                    if (pid.equals(pid1)) {
                        smartRefreshLayout.finishLoadMore();
                        ToastUtils.showShort(getActivity(), "没有更多数据");
                        smartRefreshLayout.finishLoadMoreWithNoMoreData();
                        return;
                    } else {
                        // Appends and returns, skipping the empty-state and visibility code below,
                        // which only the other paths reach.
                        CooparetionHotelList.addAll(result);
                        adapter.notifyDataSetChanged();
                        smartRefreshLayout.finishLoadMore();
                        return;
                    }

                }


            }
        //判断返回数据是否少于每页条数
        if (result.size() < 10) {
            // For first load, refresh or search, a short first page ends load-more right away;
            // e.g. 4 rows means there is no page 2.
            smartRefreshLayout.finishLoadMoreWithNoMoreData();
        }
        //刷新
        if (smartRefreshLayout != null)
            if (smartRefreshLayout.isRefreshing()) {
                // Only a refresh clears the old rows here; search clears them before its request,
                // and the first load starts empty.
                smartRefreshLayout.finishRefresh();
                CooparetionHotelList.clear();
            }
        CooparetionHotelList.addAll(result);
        adapter.notifyDataSetChanged();

        // An empty list swaps the list view for the placeholder layout and disables load-more.
        if (CooparetionHotelList.size() == 0) {
            llNotPartner.setVisibility(View.VISIBLE);
            listHotel.setVisibility(View.GONE);
            smartRefreshLayout.finishLoadMoreWithNoMoreData();
            btnAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The add button posts an EventBusAddpartner with success true and role "ht"
                    // on the default EventBus, for a subscriber elsewhere to act on. The listener
                    // is set again each time the list comes back empty.
                    EventBusAddpartner partner = new EventBusAddpartner();
                    partner.setSuccess(true);
                    partner.setRole("ht");
                    EventBus.getDefault().post(partner);
                }
            });
        } else {
            // Non-empty results restore the list and hide the placeholder, undoing an earlier
            // empty state.
            llNotPartner.setVisibility(View.GONE);
            listHotel.setVisibility(View.VISIBLE);

        }
        //点击跳转详情
        listHotel.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Reads the tapped row from CooparetionHotelList by position. The row's pid goes
                // as hotelId, together with role "hr", the unbind action code, its agreement and
                // its relation status. This listener is set again after every non-load-more load.
                Intent intent = new Intent(getActivity(), HotalPresentActivity.class);
                intent.putExtra("roleId", "hr");
                intent.putExtra("hotelId", CooparetionHotelList.get(position).getPid());
                intent.putExtra("affair_rubric", ConstantCode.AFFAIR_UNBIND);
                intent.putExtra("agreement", CooparetionHotelList.get(position).getBindProtocol());
                intent.putExtra("status", CooparetionHotelList.get(position).getRelationStatus());
                // The hour extra is added only when the row has a non-empty value, so the detail
                // screen must handle its absence.
                if (!TextUtils.isEmpty(CooparetionHotelList.get(position).getHour())) {
                    intent.putExtra("hour", CooparetionHotelList.get(position).getHour());
                }
                startActivity(intent);
            }
        });
    }
}
