/*
 * Shows a search box, an advertising banner and a paged list of HR companies loaded from the
 * server. initView sets up pull-to-refresh, load-more, the loading dialog and the search handlers,
 * binds the adapter to resultBeanList, and requests the banner; onResume then loads page 1 using
 * the current search text. Every list request goes through getHrCompanyList, which builds a
 * 15-item page query and passes each response to setListHrCompany. That method appends the page
 * during load-more and replaces the list in every other case. The page field is shared by the
 * listeners and the callbacks, and holds the last page requested.
 */
package com.example.x.hotelmanagement.view.fragment.hourlywork;

import android.content.Intent;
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

public class SquareFragment extends BaseFragment {

    private static final String TAG = "SquareFragment";
    @BindView(R.id.edt_search)
    EditText edtSearch;
    @BindView(R.id.bannerRoot)
    RelativeLayout bannerRoot;
    @BindView(R.id.list_hrCompany)
    CustomListView listHrCompany;
    @BindView(R.id.tv_prompt)
    TextView tv_prompt;
    @BindView(R.id.tv_notHotel)
    TextView tvNotHotel;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.btn_search)
    TextView btnSearch;


    private SliderLayout sliderLayout;
    private LoadingDialog loadingDialog;
    private int[] images = {R.mipmap.lunbotu};

    private SharedUtils sharedUtils = BaseApplication.sharedUtils;


    private List<String> imgList = new ArrayList<>();
    private SquareListAdapter adapter;
    /**
     * Set true only when the banner starts auto-cycling; stopAutoCycle checks it before stopping
     * the slider.
     */
    private boolean isCarousel = false;
    /**
     * Set true after a search action and reset to false by pull-to-refresh and load-more;
     * setListHrCompany reads it.
     */
    private boolean searchFlag =false;
    /**
     * Backs the adapter directly, so it is changed in place with clear and addAll, then
     * notifyDataSetChanged; replacing the instance would detach it from the adapter.
     */
    private List<HrCompanyListInfo.DataBean.ResultBean> resultBeanList = new ArrayList<>();
    /**
     * Last page number requested; load-more increments it before the request and onError
     * decrements it if that load-more fails.
     */
    private int page = 1;

    @Override
    public View getContentViewId(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_square, null);
    }

    @Override
    public void initView() {
        initSmartRefreshLayout();
        initLoadDialog();
        initEdit();


        // The adapter holds resultBeanList itself, so later in-place changes show up once it is
        // notified.
        adapter = new SquareListAdapter(getActivity(), resultBeanList);
        listHrCompany.setAdapter(adapter);

        // The banner is fetched once here; the list is not loaded here but in onResume.
        getAdvertisingRotation();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume reloads page 1 with the current search text, so the list and the bind-count
        // prompt are rebuilt after returning from another screen.
        String name = edtSearch.getText().toString().trim();
        getHrCompanyList(name, 1);
    }

    @Override
    public void initData() {

    }

    private void initSmartRefreshLayout() {

        smartRefreshLayout.setEnableAutoLoadMore(false);//是否启用列表惯性滑动到底部时自动加载更多
        smartRefreshLayout.setPrimaryColors(getResources().getColor(R.color.title_background));//设置主题颜色
        smartRefreshLayout.setEnableLoadMore(true);//是否启用上拉加载功能
        smartRefreshLayout.setEnableScrollContentWhenLoaded(true);//是否在加载完成时滚动列表显示新的内容
        smartRefreshLayout.setDisableContentWhenRefresh(true);//是否在刷新的时候禁止列表的操作
        smartRefreshLayout.setEnableFooterTranslationContent(true);//是否下拉Footer的时候向上平移列表
        smartRefreshLayout.setEnableOverScrollDrag(true);//是否启用越界拖动（仿苹果效果）
        smartRefreshLayout.setEnableFooterTranslationContent(true);

        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                searchFlag = false;
                // A refresh always restarts from page 1; setListHrCompany then replaces the whole
                // list.
                page = 1;
                String name = edtSearch.getText().toString().trim();
                getHrCompanyList(name, page);
            }
        });

        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                searchFlag =false;
                // The page is advanced before the request; if it fails, onError rolls it back, for
                // example 2 becomes 3 and then 2 again.
                page = page + 1;
                String name = edtSearch.getText().toString().trim();
                getHrCompanyList(name, page);

            }
        });


    }

    /**
     * The dialog cannot be cancelled by the user, so only showProgress(false) closes it; the
     * success path and the error path both call it.
     */
    private void initLoadDialog() {
        loadingDialog = new LoadingDialog.Builder(getActivity())
                .setCancelable(false)
                .setShowMessage(false)
                .build();
    }

    public void showProgress(boolean bool) {
        // Showing has no guard, but dismissing happens only when the dialog is visible, so extra
        // hide calls do nothing.
        if (bool == true) {

            loadingDialog.show();

        } else {
            if (loadingDialog.isShowing() == true) {
                loadingDialog.dismiss();
            }
        }

    }

    /**
     * 判断输入法搜索键是否点击
     */
    private void initEdit() {
        edtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is handled; returning false for other actions
                // leaves them to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String name = v.getText().toString().trim();
                    showProgress(true);
                    getHrCompanyList(name, 1);
                    searchFlag =true;
                    return true;
                }
                return false;
            }
        });

        // The cursor is visible only while the field has focus.
        edtSearch.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus == true) {
                    edtSearch.setCursorVisible(true);
                } else {
                    edtSearch.setCursorVisible(false);
                }
            }
        });


        btnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String name = edtSearch.getText().toString().trim();
                showProgress(true);
                getHrCompanyList(name, 1);
                searchFlag =true;
            }
        });
    }


    /**
     * 获取list数据
     */
    private void getHrCompanyList(String name, int page) {

        // The stored user JSON is parsed on every call; if it is absent or has no worker id, no
        // request is sent and no callback runs.
        String userInfo = sharedUtils.getShared_info("userInfo", getActivity());
        MeInfo.DataBean myInfo = new Gson().fromJson(userInfo, MeInfo.DataBean.class);

        Service_CompanyList HrCompanyList = new Service_CompanyList();
        Service_CompanyList.Paginator paginator = new Service_CompanyList.Paginator();
        Service_CompanyList.T t = new Service_CompanyList.T();
        paginator.setPage(page);
        // Writes the field, so search and resume calls (which pass 1) also reset the shared page
        // counter.
        this.page = page;
        // 15 is also the threshold setListHrCompany uses to decide that a response was the last
        // page.
        paginator.setPageSize(15);

        if (myInfo != null && myInfo.getWorkerId() != null) {
            t.setObserverId(myInfo.getWorkerId().toString());
            t.setObservertype(0);
            t.setStatus(1);
            t.setName(name);

            HrCompanyList.setPaginator(paginator);
            HrCompanyList.setSelector(t);
            RetrofitHelper.getInstance(getActivity())
                    .getHrCompanyList(HrCompanyList)
                    .subscribe(new Subscriber<HrCompanyListInfo>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            Log.e(TAG, "onError: " + e.getMessage());
                            showProgress(false);
                            if (smartRefreshLayout != null) {
                                // Only a failed load-more rolls the page back; a failed refresh
                                // leaves it at 1.
                                if (smartRefreshLayout.isLoading()) {
                                    SquareFragment.this.page--;
                                }
                                // Both finish calls are made, so whichever indicator started the
                                // request stops.
                                smartRefreshLayout.finishRefresh();
                                smartRefreshLayout.finishLoadMore();
                            }
                        }

                        @Override
                        public void onNext(HrCompanyListInfo hrCompanyListInfo) {
                            setListHrCompany(hrCompanyListInfo);
                            Log.e(TAG, "onNext: " + hrCompanyListInfo.getMessage());

                        }
                    });

        }

    }


    private void setListHrCompany(final HrCompanyListInfo hrCompanyListInfo) {

        // The prompt is rebuilt from the extra block on each response, using the bound count and
        // the maximum count.
        tv_prompt.setText("提示：您已绑定"+hrCompanyListInfo.getExtra().getBindNum()+"家人力公司，最多可以绑定"+hrCompanyListInfo.getExtra().getBindTotalNum()+"家人力公司");

        showProgress(false);
        // Load-more branch: results are added to the shown list and the method returns before the
        // replace path below.
        if (smartRefreshLayout != null && smartRefreshLayout.isLoading()) {
            // With nothing shown yet, the fetched page is dropped and the footer switches to
            // no-more-data.
            if (resultBeanList.size() == 0) {
                smartRefreshLayout.finishLoadMore();
                ToastUtils.showShort(getActivity(), "没有更多数据");
                smartRefreshLayout.finishLoadMoreWithNoMoreData();
            } else {


                // A new page shorter than one page means the end was reached, so it is appended
                // and the footer is switched to no-more-data.
                if (hrCompanyListInfo.getData().getResult().size() < 15) {
                    resultBeanList.addAll(hrCompanyListInfo.getData().getResult());
                    adapter.notifyDataSetChanged();
                    smartRefreshLayout.finishLoadMoreWithNoMoreData();
                    return;
                }

                // Compares the pid of the last shown row with the pid of the last fetched row; a
                // match means the server sent back the same page, so nothing is appended.
                int size1 = resultBeanList.size();
                HrCompanyListInfo.DataBean.ResultBean resultBean1 = resultBeanList.get(size1 - 1);
                String lastShownPid = resultBean1.getPid();

                Log.e(TAG, "setWaitHandlerAffairListData: " + lastShownPid);

                // Here the response has at least 15 items because shorter pages returned above, so
                // size - 1 is a valid index.
                int size = hrCompanyListInfo.getData().getResult().size();
                HrCompanyListInfo.DataBean.ResultBean resultBean = hrCompanyListInfo.getData().getResult().get(size - 1);
                String lastNewPid = resultBean.getPid();

                Log.e(TAG, "setWaitHandlerAffairListData: " + lastNewPid);

                if (lastShownPid.equals(lastNewPid)) {
                    smartRefreshLayout.finishLoadMore();
                    ToastUtils.showShort(getActivity(), "没有更多数据");
                    smartRefreshLayout.finishLoadMoreWithNoMoreData();

                    return;
                }


                // A new full page is appended and the footer is released for further loading.
                resultBeanList.addAll(hrCompanyListInfo.getData().getResult());
                adapter.notifyDataSetChanged();
                if (smartRefreshLayout.isLoading()) {
                    smartRefreshLayout.finishLoadMore();
                }
                return;
            }
        }

        // For non-load-more responses, fewer than 15 items marks the end, for example 7 results;
        // exactly 15 re-enables load-more through setNoMoreData(false).
        if (hrCompanyListInfo.getData().getResult().size() < 15) {
            smartRefreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            smartRefreshLayout.setNoMoreData(false);
        }

        // Stops the refresh header only if a pull-to-refresh started this request.
        if (smartRefreshLayout != null && smartRefreshLayout.isRefreshing()) {
            smartRefreshLayout.finishRefresh();
            resultBeanList.clear();
        }


        if (searchFlag ==true){
            resultBeanList.clear();
        }

        // The list is cleared unconditionally before adding, so on this path the list always
        // becomes exactly the fetched page.
        resultBeanList.clear();

        resultBeanList.addAll(hrCompanyListInfo.getData().getResult());
        adapter.notifyDataSetChanged();


        // An empty result hides the list, shows the tvNotHotel view and blocks load-more.
        if (resultBeanList.size() == 0) {
            listHrCompany.setVisibility(View.GONE);
            tvNotHotel.setVisibility(View.VISIBLE);
            smartRefreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            listHrCompany.setVisibility(View.VISIBLE);
            tvNotHotel.setVisibility(View.GONE);
        }


        // The listener is set again on each response and keeps that response. The position indexes
        // the held list.
        listHrCompany.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getActivity(), HrPresentActivity.class);

                intent.putExtra("roleId", "hw");
                // Free slots are bindTotalNum minus bindNum; for example, 3 bound of 5 leaves 2,
                // which is above 0 and selects SHOW_ADDPARTNER. Zero free slots selects
                // SHOW_NOBIND.
                if ((hrCompanyListInfo.getExtra().getBindTotalNum()-hrCompanyListInfo.getExtra().getBindNum())>0){
                    intent.putExtra("show_data", ConstantCode.SHOW_ADDPARTNER);
                }else {
                    intent.putExtra("show_data", ConstantCode.SHOW_NOBIND);
                }
                // The tapped row's pid goes to HrPresentActivity as "hrcompanyId".
                intent.putExtra("hrcompanyId", resultBeanList.get(position).getPid().toString());
                startActivity(intent);
            }
        });


    }


    //设置bannerData


    /**
     * 网络数据请求
     */
    private void getAdvertisingRotation() {
        // Requests the first 5 active banner entries for location "gc" with an empty title filter.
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
        RetrofitHelper.getInstance(getActivity())
                .getAdvertisingRotation(advertisingRotationInfo)
                .subscribe(new Subscriber<AdvertisingRotationInfo>() {
                    @Override
                    public void onCompleted() {

                    }

                    // Errors are ignored, so the banner area stays empty when the request fails.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(AdvertisingRotationInfo advertisingRotationInfo) {
                        setBanner(advertisingRotationInfo.getData().getResult());
                    }
                });


    }

    /**
     * 网络数据请求成功之后在设置全数据
     *
     * @param result
     */
    private void setBanner(List<AdvertisingRotationInfo.DataBean.ResultBean> result) {

        // imgList is cleared first, so each call holds only the URLs of this result.
        imgList.clear();
        // Collects each entry's cover URL in server order.
        for (AdvertisingRotationInfo.DataBean.ResultBean resultBean : result) {
            imgList.add(resultBean.getTheCover());
        }


        String[] urls = imgList.toArray(new String[imgList.size()]);

        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);

        // A new slider is built on each call and inserted at index 0 of bannerRoot, so it is drawn
        // beneath the other children.
        sliderLayout = new SliderLayout(getActivity());
        sliderLayout.setLayoutParams(layoutParams);
        sliderLayout.requestLayout();

        //图片加载
        for (String url : urls) {
            DefaultSliderView sliderView = new DefaultSliderView(getActivity());
            sliderView.image(url);
            sliderLayout.addSlider(sliderView);
        }
        bannerRoot.addView(sliderLayout, 0);
        // A single image does not cycle; any other count, including zero, starts cycling with 3000
        // ms delay and duration and sets isCarousel.
        if (urls.length == 1) {
            sliderLayout.stopAutoCycle();
        } else {
            isCarousel = true;
            sliderLayout.startAutoCycle(3000, 3000, true);
        }

    }

    /**
     * 控制停止轮播
     */
    @Override
    public void onFinish() {
        // Stops the banner cycle when the base fragment reports it is finishing.
        stopAutoCycle();
    }

    /**
     * 停止图片轮播
     */
    public void stopAutoCycle() {
        // Does nothing if the banner never loaded or never started cycling.
        if (sliderLayout != null && isCarousel) {
            sliderLayout.stopAutoCycle();
        }
    }


}
