/*
 * Shows the workers bound to the signed-in hotel in pages of 10, with pull-to-refresh, pull-up
 * load more and a name search. initView parses the stored user info, attaches the adapter to
 * bindWorkerList and loads page 1. Every later request goes through obtionPartnerWorkerListData,
 * which hands a successful result to setWorkerResouceData and anything else to
 * finishFailedRequest. Whether a result is appended, swapped in or treated as the end depends on
 * whether the refresh layout is loading, refreshing or idle when it arrives. The page field and
 * bindWorkerList are shared between the gesture listeners and these handlers.
 */
package com.example.x.hotelmanagement.view.fragment.hotel.partner;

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
import com.example.x.hotelmanagement.adapter.PartnerHourlyWorkAdapter;
import com.example.x.hotelmanagement.app.BaseApplication;
import com.example.x.hotelmanagement.base.BaseFragment;
import com.example.x.hotelmanagement.bean.HotelBindingWorker;
import com.example.x.hotelmanagement.bean.MeInfo;
import com.example.x.hotelmanagement.bean.eventbus.EventBusAddpartner;
import com.example.x.hotelmanagement.bean.service_bean.Service_QureyBindCompany;
import com.example.x.hotelmanagement.netutils.RetrofitHelper;
import com.example.x.hotelmanagement.utils.SharedUtils;
import com.example.x.hotelmanagement.utils.ToastUtils;
import com.example.x.hotelmanagement.view.activity.Hourlywork.HwPresentActivity;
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

public class Hotel_partnerWorkerFragment extends BaseFragment {


    @BindView(R.id.list_hotel)
    ListView listWorker;
    @BindView(R.id.btn_search)
    TextView btnSearch;
    @BindView(R.id.edt_search)
    EditText edtSearch;
    @BindView(R.id.ll_notPartner)
    LinearLayout llNotPartner;

    private LoadingDialog loadingDialog;
    private SharedUtils sharedUtils = BaseApplication.sharedUtils;
    /**
     * Backing rows for the adapter and the item click listener. It is only changed in place, and
     * each change is followed by notifyDataSetChanged.
     */
    private List<HotelBindingWorker.DataBean.ResultBean> bindWorkerList = new ArrayList<>();
    private PartnerHourlyWorkAdapter adapter;

    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    /**
     * Page number of the last request, counted from 1. Refresh and search set it back to 1, each
     * load more adds 1 and a failed load more takes that back.
     */
    private int page=1;
    /**
     * Set in initView from the stored "userInfo" JSON. Its company id goes out as the hotel id on
     * every request.
     */
    private MeInfo.DataBean dataBean;
    @BindView(R.id.btn_add)
    Button btnAdd;

    @Override
    public View getContentViewId(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_hotel_partner_worker, null);
    }

    @Override
    public void initView() {
        initLoadDialog();
        initSmartRefreshLayout();
        initEdit();
        String userInfo = sharedUtils.getShared_info("userInfo", getActivity());
        dataBean = new Gson().fromJson(userInfo, MeInfo.DataBean.class);

        //workerList数据
        adapter = new PartnerHourlyWorkAdapter(getActivity(), bindWorkerList, 3);
        listWorker.setAdapter(adapter);
        showProgress(true);
        // The first load trims the search text, while refresh and load more send it untrimmed.
        String s = edtSearch.getText().toString().trim();
        obtionPartnerWorkerListData(dataBean.getCompany().getId(), 1, s);


    }


    @Override
    public void initData() {


    }
    private void initSmartRefreshLayout() {
        smartRefreshLayout.setDisableContentWhenRefresh(false);
        //设置 Primary 颜色
        smartRefreshLayout.setPrimaryColors(getResources().getColor(R.color.title_background));
        // Load more needs an explicit pull-up; reaching the list end does not trigger it.
        smartRefreshLayout.setEnableAutoLoadMore(false);
        //上拉加载
        smartRefreshLayout.setEnableLoadMore(true);
        smartRefreshLayout.setEnableScrollContentWhenLoaded(true);
        smartRefreshLayout.setDisableContentWhenRefresh(false);

        MaterialHeader header = (MaterialHeader) smartRefreshLayout.getRefreshHeader();
        header.setColorSchemeColors(getResources().getColor(R.color.title_background));
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh starts over at page 1 and clears the no-more-data flag so load more can
                // run again. The old rows are only replaced when the result comes back.
                page = 1;
                String s = edtSearch.getText().toString();
                obtionPartnerWorkerListData(dataBean.getCompany().getId(), page, s);
                smartRefreshLayout.setNoMoreData(false);
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                String s = edtSearch.getText().toString();

                // The page is raised before the request goes out. Example: with page 1 shown, a
                // pull asks for page 2; a failure sets it back to 1 so the next pull retries page
                // 2.
                page+=1;
                obtionPartnerWorkerListData(dataBean.getCompany().getId(), page, s);
            }
        });


    }


    private void initEdit() {
        //查询
        edtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is consumed; other editor actions return
                // false. This path, unlike the button, lets an empty name through.
                boolean flag = false;
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String input = v.getText().toString().trim();
                    // Clearing first makes the result land in the idle branch of
                    // setWorkerResouceData, so it becomes the whole list.
                    bindWorkerList.clear();
                    adapter.notifyDataSetChanged();
                    page = 1;
                    smartRefreshLayout.setNoMoreData(false);
                    showProgress(true);
                    flag = true;
                    obtionPartnerWorkerListData(dataBean.getCompany().getId(), 1, input);
                }
                return flag;
            }
        });
        btnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String input = edtSearch.getText().toString().trim();
                // An empty query is refused with a toast and no request is sent.
                if (!TextUtils.isEmpty(input)) {
                    bindWorkerList.clear();
                    adapter.notifyDataSetChanged();
                    page = 1;
                    smartRefreshLayout.setNoMoreData(false);
                    showProgress(true);
                    obtionPartnerWorkerListData(dataBean.getCompany().getId(), 1, input);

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

    public void showProgress(boolean isShow) {
        if (isShow) {
            loadingDialog.show();
        } else {
            // The dialog is dismissed only while showing, so a second showProgress(false) does
            // nothing.
            if (loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        }


    }

    @Override
    public void onFinish() {


    }

    /**
     * Hides the dialog and ends the running gesture without touching the rows. It calls the
     * no-argument finish methods, so the layout is not told the gesture failed.
     */
    private void finishFailedRequest() {
        showProgress(false);
        if (smartRefreshLayout != null) {
            if (smartRefreshLayout.isLoading()) {
                // Takes back the page step of the failed load more.
                page -= 1;
                smartRefreshLayout.finishLoadMore();
            }
            if (smartRefreshLayout.isRefreshing()) {
                smartRefreshLayout.finishRefresh();
            }
        }
    }

    //请求小时工数据
    private void obtionPartnerWorkerListData(String comapnyId,int page ,
                                             String name) {
        Service_QureyBindCompany qureyCooparetionCompany = new Service_QureyBindCompany();
        Service_QureyBindCompany.Paginator mPapinator = new Service_QureyBindCompany.Paginator();
        Service_QureyBindCompany.T t = new Service_QureyBindCompany.T();
        // The selector sends the hotel id and a user name filter with no status field. The
        // paginator sends the page with a page size of 10.
        t.setHotelId(comapnyId);
        t.setUserName(name);
        mPapinator.setPage(page);
        mPapinator.setPageSize(10);
        qureyCooparetionCompany.setPaginator(mPapinator);
        qureyCooparetionCompany.setSelector(t);
        RetrofitHelper.getInstance(getActivity())
                .getHotelCooparetionWorker(qureyCooparetionCompany)
                .subscribe(new Subscriber<HotelBindingWorker>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A network or parse error gets the same handling as a response whose
                        // success flag is false.
                        finishFailedRequest();
                    }

                    @Override
                    public void onNext(HotelBindingWorker hotelBindingWorker) {
                        // Only a successful response reaches the list. Otherwise the request is
                        // ended and the rows are left as they are.
                        if (hotelBindingWorker.isSuccess()) {
                            setWorkerResouceData(hotelBindingWorker.getData().getResult());
                        } else {
                            finishFailedRequest();
                        }
                    }
                });

    }
    //设置绑定小时工数据
    public void setWorkerResouceData(List<HotelBindingWorker.DataBean.ResultBean> data) {
        // The layout's state picks the case: load more running, refresh running, or neither (first
        // load or search).
        showProgress(false);
        if (smartRefreshLayout!=null && smartRefreshLayout.isLoading()){
            // With no rows shown, load more is ended as no more data. No return follows, so the
            // code below still appends data and sets the empty panel.
            if (bindWorkerList.size()==0){
                smartRefreshLayout.finishLoadMore();
                ToastUtils.showShort(getActivity(),"没有更多数据");
                smartRefreshLayout.finishLoadMoreWithNoMoreData();
            }else{
                // End of data is detected by comparing the last userId shown with the last userId
                // of the new page. Example: with 10 rows ending in userId "u10", a page that also
                // ends in "u10" is treated as a repeat and nothing is appended; an empty page ends
                // the data too.
                int shownCount = bindWorkerList.size();
                String pid = bindWorkerList.get(shownCount-1).getUserId();
                int newCount = data.size();
                String pid1 = newCount == 0 ? null : data.get(newCount-1).getUserId();
                if(newCount == 0 || pid.equals(pid1)){
                    smartRefreshLayout.finishLoadMore();
                    ToastUtils.showShort(getActivity(),"没有更多数据");
                    smartRefreshLayout.finishLoadMoreWithNoMoreData();
                    return;
                }else {
                    // A new page goes after the current rows. The early return skips the
                    // empty-panel and listener setup below.
                    bindWorkerList.addAll(data);
                    adapter.notifyDataSetChanged();
                    smartRefreshLayout.finishLoadMore();
                    return;
                }

            }

        }
        // Old rows are dropped only after a refresh succeeds, so a failed refresh leaves them on
        // screen.
        if (smartRefreshLayout !=null && smartRefreshLayout.isRefreshing()){
            smartRefreshLayout.finishRefresh();
            bindWorkerList.clear();
        }
        bindWorkerList.addAll(data);
        adapter.notifyDataSetChanged();
        // An empty list shows the empty panel and hides the list. The add button posts an
        // EventBusAddpartner with role "hw" on the default bus.
        if(bindWorkerList.size()==0){
            llNotPartner.setVisibility(View.VISIBLE);
            listWorker.setVisibility(View.GONE);
            btnAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EventBusAddpartner eventBusAddpartner = new EventBusAddpartner();
                    eventBusAddpartner.setSuccess(true);
                    eventBusAddpartner.setRole("hw");
                    EventBus.getDefault().post(eventBusAddpartner);

                }
            });
        }else{
            llNotPartner.setVisibility(View.GONE);
            listWorker.setVisibility(View.VISIBLE);
        }
        // The listener is set again on each call and looks the row up by position in
        // bindWorkerList, so the list and the adapter must match.
        listWorker.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                HotelBindingWorker.DataBean.ResultBean bean = bindWorkerList.get(position);
                Intent intent = new Intent(getActivity(), HwPresentActivity.class);
                // Only the worker id from the row's nested user is passed to HwPresentActivity.
                intent.putExtra("workerId",bean.getUser().getWorkerId());
                startActivity(intent);
            }
        });
    }


}
