/*
 * Shows a searchable list of HR companies under pull-to-refresh, with an image carousel above it,
 * both loaded through RetrofitHelper with RxJava subscribers. initView sets up the adapter,
 * refresh layout, loading dialog and search box, then requests page 1 of companies and the banner
 * images. Every company request goes through getHrCompanyList, and its reply lands in
 * setCompanyList. That method appends, replaces or stops paging, chosen from the refresh layout's
 * loading or refreshing state and the searchFlag field. The refresh, load-more and search handlers
 * all write the page and searchFlag fields. Tapping a row opens HrPresentActivity for that row's
 * pid.
 */
package com.example.x.hotelmanagement.view.fragment.hotel;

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
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.daimajia.slider.library.SliderLayout;
import com.daimajia.slider.library.SliderTypes.DefaultSliderView;
import com.example.x.hotelmanagement.R;
import com.example.x.hotelmanagement.adapter.hw_adapter.SquareListAdapter;
import com.example.x.hotelmanagement.app.BaseApplication;
import com.example.x.hotelmanagement.base.BaseFragment;
import com.example.x.hotelmanagement.bean.AdvertisingRotationInfo;
import com.example.x.hotelmanagement.bean.HrCompanyListInfo;
import com.example.x.hotelmanagement.bean.MeInfo;
import com.example.x.hotelmanagement.bean.service_bean.Service_AdvertisingRotationInfo;
import com.example.x.hotelmanagement.bean.service_bean.Service_CompanyList;
import com.example.x.hotelmanagement.constants.ConstantCode;
import com.example.x.hotelmanagement.netutils.RetrofitHelper;
import com.example.x.hotelmanagement.utils.SharedUtils;
import com.example.x.hotelmanagement.utils.ToastUtils;
import com.example.x.hotelmanagement.view.activity.HrCompany.HrPresentActivity;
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
 * 类描述： 酒店广场
 */

public class HotelSquareFragment extends BaseFragment {
    private final static String TAG = "HotelSquareFragment";
    @BindView(R.id.edt_search)
    EditText edtSearch;
    @BindView(R.id.bannerRoot)
    RelativeLayout bannerRoot;
    @BindView(R.id.list_hrCompany)
    CustomListView list_hrCompany;
    @BindView(R.id.tv_notHotel)
    TextView tvNotHotel;
    @BindView(R.id.tv_prompt)
    TextView tvPrompt;
    @BindView(R.id.btn_search)
    TextView btnSearch;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    /**
     * Application-wide preferences helper; getHrCompanyList reads the logged-in user's JSON from
     * it under "userInfo".
     */
    private SharedUtils sharedUtils = BaseApplication.sharedUtils;
    private SquareListAdapter adapter;
    /**
     * The same list instance is handed to the adapter, so clear/addAll followed by
     * notifyDataSetChanged is how rows change on screen.
     */
    private List<HrCompanyListInfo.DataBean.ResultBean> resultBeanList = new ArrayList<>();
    /**
     * Cover URLs, appended to by every setBanner call.
     */
    private List<String> imgList = new ArrayList<>();
    private LoadingDialog loadingDialog;
    private SliderLayout sliderLayout;
    /**
     * Set only when auto-cycling was started, so stopAutoCycle only stops a carousel that is
     * running.
     */
    private boolean isCarousel = false;

    /**
     * 1-based page last requested; load-more increments it and a failed load-more decrements it
     * back.
     */
    private int page = 1;
    /**
     * True after a search from the button or keyboard, which makes setCompanyList replace the rows
     * instead of appending; refresh and load-more reset it to false.
     */
    private boolean searchFlag = false;


    @Override
    public View getContentViewId(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_hotel_square, container, false);
    }


    @Override
    public void initView() {
        adapter = new SquareListAdapter(getActivity(), resultBeanList);
        list_hrCompany.setAdapter(adapter);

        initSmartRefreshLayout();
        //加载中dialog
        initLoadDialog();
        initEdit();

        // The dialog is not cancelable; showProgress(false) in onNext/onError or setCompanyList
        // closes it.
        showProgress(true);
        // The trimmed search text is the name filter, so whatever is typed at this point is
        // applied to the first load.
        getHrCompanyList(edtSearch.getText().toString().trim(), 1);
        getAdvertisingRotation();
    }

    /*
        * 刷新控件
        */
    private void initSmartRefreshLayout() {
        // Load-more fires only on an explicit pull-up, not when the list is scrolled to the end.
        smartRefreshLayout.setEnableAutoLoadMore(false);
        smartRefreshLayout.setPrimaryColors(getResources().getColor(R.color.title_background));
        smartRefreshLayout.setEnableLoadMore(true);//启用上拉加载功能
        smartRefreshLayout.setEnableScrollContentWhenLoaded(true);//是否在加载完成时滚动列表内容
        smartRefreshLayout.setDisableContentWhenRefresh(true);//是否在刷新的时候禁止列表的操作
        smartRefreshLayout.setEnableFooterTranslationContent(true);//是否上拉Footer的时候向上平移列表或者内容
        smartRefreshLayout.setEnableOverScrollDrag(true);//是否启用越界拖动（仿苹果效果）
        smartRefreshLayout.setEnableFooterTranslationContent(true);//是否上拉Footer的时候向上平移列表或者内容

        //下拉刷新
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh still sends the current search text, so the filter is kept;
                // setCompanyList clears the old rows because isRefreshing() is true when the reply
                // arrives.
                searchFlag = false;
                page = 1;
                getHrCompanyList(edtSearch.getText().toString().trim(), page);
            }
        });

        //上拉加载
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                searchFlag = false;
                // The page is raised before the request; onError lowers it again, so after a
                // failed load of page 2 the next pull asks for page 2 again.
                page++;
                getHrCompanyList(edtSearch.getText().toString().trim(), page);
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
     * Hiding checks isShowing first, so several hide calls in a row (onNext and setCompanyList
     * both hide) do nothing extra.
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
                // Only the keyboard's search action is consumed; unlike the button, an empty query
                // is not rejected here.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String trim = v.getText().toString().trim();
                    page = 1;
                    showProgress(true);
                    getHrCompanyList(trim, 1);
                    searchFlag = true;
                    return true;
                }
                return false;
            }
        });

        // The cursor is shown only while the box has focus.
        edtSearch.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                //焦点监听事件
                if (hasFocus) {
                    edtSearch.setCursorVisible(true);
                } else {
                    edtSearch.setCursorVisible(false);
                }
            }
        });


        btnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String trim = edtSearch.getText().toString().trim();
                // A blank or whitespace-only query shows a toast and sends no request.
                if (!TextUtils.isEmpty(trim)) {
                    page = 1;
                    showProgress(true);
                    getHrCompanyList(trim, 1);
                    searchFlag = true;
                } else {
                    ToastUtils.showShort(getActivity(), "搜索内容不能为空");
                }

            }
        });
    }

    /**
     * Sends one page of 15 companies filtered by name and by the user's company id; when stored
     * user info or its company is missing, no request is made and no callback runs.
     */
    private void getHrCompanyList(String name, int page) {
        String userinfo = sharedUtils.getShared_info("userInfo", getActivity());
        // Gson returns null for a null input, which the check below covers.
        MeInfo.DataBean dataBean = new Gson().fromJson(userinfo, MeInfo.DataBean.class);
        Service_CompanyList HrCompanyList = new Service_CompanyList();
        Service_CompanyList.Paginator paginator = new Service_CompanyList.Paginator();
        Service_CompanyList.T t = new Service_CompanyList.T();

        paginator.setPage(page);
        // 15 is also the threshold setCompanyList uses to treat a page as the last one.
        paginator.setPageSize(15);

        if (dataBean != null) {
            if (dataBean.getCompany() != null) {
                t.setObserverId(dataBean.getCompany().getId().toString());
                t.setObservertype(1);
                t.setStatus(1);
                t.setName(name);
                HrCompanyList.setPaginator(paginator);
                HrCompanyList.setSelector(t);

                RetrofitHelper.getInstance(getActivity()).getHrCompanyList(HrCompanyList)
                        .subscribe(new Subscriber<HrCompanyListInfo>() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {
                                showProgress(false);
                                // The null checks cover a reply arriving after the views were
                                // unbound; passing false marks the load or refresh as failed.
                                if (smartRefreshLayout != null && smartRefreshLayout.isLoading()) {
                                    HotelSquareFragment.this.page--;
                                    smartRefreshLayout.finishLoadMore(false);
                                }
                                if (smartRefreshLayout != null && smartRefreshLayout.isRefreshing()) {
                                    smartRefreshLayout.finishRefresh(false);
                                }
                            }

                            @Override
                            public void onNext(HrCompanyListInfo hrCompanyListInfo) {
                                showProgress(false);
                                // The prompt shows how many companies are bound out of the allowed
                                // total, both taken from the reply's extra block.
                                tvPrompt.setText("提示：您已添加" + hrCompanyListInfo.getExtra().getBindNum() + "家人力公司，最多可以添加" + hrCompanyListInfo.getExtra().getBindTotalNum() + "家人力公司");
                                setCompanyList(hrCompanyListInfo.getData().getResult());
                            }
                        });
            }
        }
    }


    /**
     * Requests the first 5 banner entries for a fixed location code and status with an empty
     * title; errors are only logged, so the banner stays empty.
     */
    private void getAdvertisingRotation() {
        Service_AdvertisingRotationInfo advertisingRotationInfo = new Service_AdvertisingRotationInfo();
        Service_AdvertisingRotationInfo.Paginator paginator = new Service_AdvertisingRotationInfo.Paginator();
        Service_AdvertisingRotationInfo.T t = new Service_AdvertisingRotationInfo.T();
        paginator.setPage(1);
        paginator.setPageSize(5);
        t.setLocation("gc");
        t.setStatus(1);
        t.setTitle("");
        advertisingRotationInfo.setPaginator(paginator);
        advertisingRotationInfo.setSelector(t);

        RetrofitHelper.getInstance(getActivity()).getAdvertisingRotation(advertisingRotationInfo)
                .subscribe(new Subscriber<AdvertisingRotationInfo>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "onError: " + e.getMessage());
                    }

                    @Override
                    public void onNext(AdvertisingRotationInfo advertisingRotationInfo) {
                        Log.e(TAG, "onNext: " + advertisingRotationInfo);
                        setBanner(advertisingRotationInfo.getData().getResult());
                    }
                });
    }

    /**
     * Each branch hides the dialog and ends the pending load-more or refresh before it touches the
     * rows.
     */
    private void setCompanyList(List<HrCompanyListInfo.DataBean.ResultBean> list) {
        showProgress(false);

        // Load-more reply: the decision below rests on what is already shown, and every path
        // except the empty-list one returns before the code after this block.
        if (smartRefreshLayout != null && smartRefreshLayout.isLoading()) {
            if (resultBeanList.size() != 0) {
                // A short list already on screen means the last page was reached; e.g. with 9 rows
                // shown the reply is dropped and paging stops.
                if (resultBeanList.size() < 15) {//当前数据列表数小于15 此时没有更多数据
                    smartRefreshLayout.finishLoadMoreWithNoMoreData();
                    return;
                } else {//当前数据列表数不小于分页数量
                    int size1 = resultBeanList.size();
                    HrCompanyListInfo.DataBean.ResultBean resultBean = resultBeanList.get(size1 - 1);
                    String lastShownPid = resultBean.getPid();
                    Log.e(TAG, "setWaitHandlerAffairListData: " + lastShownPid);
                    int size = list.size();
                    if (size == 0) {
                        smartRefreshLayout.finishLoadMoreWithNoMoreData();
                        return;
                    }
                    resultBean = list.get(size - 1);
                    String lastNewPid = resultBean.getPid();
                    Log.e(TAG, "setWaitHandlerAffairListData: " + lastNewPid);
                    // If the last pid of the reply matches the last shown pid, the page is taken
                    // as a repeat of what is shown and not added.
                    if (lastShownPid.equals(lastNewPid)) {//当前数据列表最后一条与下加载数据一致 没有新的数据
                        smartRefreshLayout.finishLoadMore();
                        ToastUtils.showShort(getActivity(), "没有更多数据");
                        smartRefreshLayout.finishLoadMoreWithNoMoreData();
                        return;
                    } else {
                        // Example: 15 rows shown and a reply of 15 ending in a new pid gives 30
                        // rows.
                        resultBeanList.addAll(list);
                        adapter.notifyDataSetChanged();
                        if (smartRefreshLayout.isLoading()) {
                            smartRefreshLayout.finishLoadMore();
                        }
                        return;
                    }
                }
            } else {
                // With no rows shown, load-more ends with no more data, then control falls through
                // and the reply is still appended below.
                smartRefreshLayout.finishLoadMore();
                ToastUtils.showShort(getActivity(), "没有更多数据");
                smartRefreshLayout.finishLoadMoreWithNoMoreData();
            }
        }

        // On refresh the old rows are dropped so page 1 replaces them.
        if (smartRefreshLayout != null && smartRefreshLayout.isRefreshing()) {
            smartRefreshLayout.finishRefresh();
            resultBeanList.clear();
        }


        // Fewer than 15 rows in the reply means there is no next page; e.g. 7 rows turns load-more
        // off.
        if (list.size() < 15) {
            smartRefreshLayout.finishLoadMoreWithNoMoreData();
        }

        // A search result replaces the rows instead of adding to them.
        if (searchFlag) {
            resultBeanList.clear();
        }

        resultBeanList.addAll(list);

        adapter.notifyDataSetChanged();

        // An empty result hides the list and shows the placeholder text.
        if (resultBeanList.size() == 0) {
            list_hrCompany.setVisibility(View.GONE);
            tvNotHotel.setVisibility(View.VISIBLE);
            smartRefreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            list_hrCompany.setVisibility(View.VISIBLE);
            tvNotHotel.setVisibility(View.GONE);
        }
        // The listener is set again on each call; it reads resultBeanList when clicked, so the
        // position maps to the rows shown at that moment.
        list_hrCompany.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getActivity(), HrPresentActivity.class);
                intent.putExtra("show_data", ConstantCode.SHOW_ADDPARTNER);
                intent.putExtra("hrcompanyId", resultBeanList.get(position).getPid());
                intent.putExtra("roleId", "ht");
                startActivity(intent);
            }
        });
    }


    @Override
    public void initData() {

    }


    /**
     * Builds a new SliderLayout filling bannerRoot, with one DefaultSliderView per cover URL
     * collected so far in imgList.
     */
    private void setBanner(List<AdvertisingRotationInfo.DataBean.ResultBean> list) {
        for (AdvertisingRotationInfo.DataBean.ResultBean resultBean : list) {
            imgList.add(resultBean.getTheCover());
        }

        String[] strings = imgList.toArray(new String[imgList.size()]);

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        sliderLayout = new SliderLayout(getActivity());
        sliderLayout.setLayoutParams(params);
        sliderLayout.requestLayout();
        for (int i = 0; i < strings.length; i++) {
            String s = strings[i];
            DefaultSliderView defaultSliderView = new DefaultSliderView(getActivity());
            defaultSliderView.image(s);

            sliderLayout.addSlider(defaultSliderView);
        }

        // Index 0 makes the slider the first child of bannerRoot, so it is drawn beneath the other
        // views in that layout.
        bannerRoot.addView(sliderLayout, 0);
        // One image stays still; any other count, zero included, starts cycling every 3000 ms and
        // sets isCarousel so stopAutoCycle can end it.
        if (strings.length == 1) {//一张图时
            sliderLayout.stopAutoCycle();
        } else {
            isCarousel = true;
            sliderLayout.startAutoCycle(3000, 3000, true);
        }
    }

    @Override
    public void onFinish() {
        // Stops the carousel when the fragment finishes.
        stopAutoCycle();
    }

    //关闭页面时 结束轮播
    public void stopAutoCycle() {
        if (sliderLayout != null && isCarousel) {
            sliderLayout.stopAutoCycle();
        }
    }


    //页面可见时重新启用刷新和加载
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        if (isVisibleToUser) {
            // The null check covers a visibility change before the views are bound;
            // initSmartRefreshLayout sets the options again and replaces both listeners.
            if (smartRefreshLayout != null) {
                smartRefreshLayout.setEnableLoadMore(true);//启用上拉加载功能
                smartRefreshLayout.setEnableRefresh(true);
                initSmartRefreshLayout();
            }
        }
    }
}
