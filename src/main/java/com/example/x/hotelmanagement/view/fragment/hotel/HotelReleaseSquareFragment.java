/*
 * Shows recommended workers for the user's company, under a status-bar strip whose black
 * background fades in as the page scrolls past the banner. initView parses the saved profile,
 * starts the first request and waits for layout to measure the banner and strip before setting up
 * the scroll fade. Each request, whether first load or pull-to-refresh, sends the company id to
 * hotelSquareRecommend. setWorkerRecommendListData then replaces the list, shows the empty prompt
 * when there are no workers, and wires item taps to open a worker page.
 */
package com.example.x.hotelmanagement.view.fragment.hotel;

import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.example.x.hotelmanagement.R;
import com.example.x.hotelmanagement.adapter.ht_adapter.HotelSquareWorkerRecommendAdapter;
import com.example.x.hotelmanagement.app.BaseApplication;
import com.example.x.hotelmanagement.base.BaseFragment;
import com.example.x.hotelmanagement.bean.HotelSquareRecommendInfo;
import com.example.x.hotelmanagement.bean.MeInfo;
import com.example.x.hotelmanagement.constants.ConstantCode;
import com.example.x.hotelmanagement.netutils.RetrofitHelper;
import com.example.x.hotelmanagement.utils.SharedUtils;
import com.example.x.hotelmanagement.utils.ToastUtils;
import com.example.x.hotelmanagement.view.activity.Hourlywork.HwPresentActivity;
import com.example.x.hotelmanagement.weight.CustomListView;
import com.example.x.hotelmanagement.weight.LoadingDialog;
import com.example.x.hotelmanagement.weight.ObservableScrollView;
import com.google.gson.Gson;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;

public class HotelReleaseSquareFragment extends BaseFragment implements ObservableScrollView.OnObservableScrollViewListener {
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.worker_list)
    CustomListView workerList;
    @BindView(R.id.statusbar_scrollview)
    ObservableScrollView statusbarScrollview;
    @BindView(R.id.tv_prompt)
    TextView tvPrompt;
    private MeInfo.DataBean dataBean;
    private LoadingDialog loadingDialog;
    /**
     * Scroll distance in pixels over which the strip goes from transparent to opaque: the banner
     * height minus the strip height, set after the first layout.
     */
    private int scrollHeight;
    @BindView(R.id.img_banner)
    ImageView imgBanner;
    @BindView(R.id.statusbarHeight)
    View statusbarHeight;
    private SharedUtils sharedUtils = BaseApplication.sharedUtils;
    /**
     * Handed to the adapter, then cleared and refilled in place, never reassigned.
     */
    private List<HotelSquareRecommendInfo.DataBean> recommendList = new ArrayList<>();
    private HotelSquareWorkerRecommendAdapter adapter;

    @Override
    public View getContentViewId(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_hotel_square_release, null);
    }

    @Override
    public void initView() {
        initSmartRefreshLayout();
        initLoadDialog();

        adapter = new HotelSquareWorkerRecommendAdapter(getActivity(), recommendList);
        workerList.setAdapter(adapter);
        String userInfo = sharedUtils.getShared_info("userInfo", getActivity());
        // Every request reads the company id from this profile, so it must be parsed before
        // obtionWorkerRecommendData runs.
        dataBean = new Gson().fromJson(userInfo, MeInfo.DataBean.class);

        ViewTreeObserver observer = imgBanner.getViewTreeObserver();
        // View heights are zero before layout, so they are read in the global layout callback.
        observer.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself at once, so the heights are measured on the first
                // layout pass only.
                imgBanner.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                scrollHeight = imgBanner.getHeight() - statusbarHeight.getHeight();
                // The scroll listener is attached only after scrollHeight is computed, so the fade
                // never runs with the unset value.
                statusbarScrollview.setOnObservableScrollViewListener(HotelReleaseSquareFragment.this);
            }
        });

        // This dialog is dismissed in setWorkerRecommendListData when a response arrives, or in
        // onError when the request fails.
        showProgress(true);
        obtionWorkerRecommendData();
    }

    private void initSmartRefreshLayout() {
        smartRefreshLayout.setEnableAutoLoadMore(false);
        smartRefreshLayout.setPrimaryColors(getResources().getColor(R.color.title_background));
        smartRefreshLayout.setEnableLoadMore(false);    //关闭加载更多
        smartRefreshLayout.setEnableScrollContentWhenLoaded(true);//是否在加载完成时滚动列表显示新的内容
        // Unlike the notice list, touches on the content are blocked while refreshing.
        smartRefreshLayout.setDisableContentWhenRefresh(true);//是否在刷新时禁止列表的操作
        smartRefreshLayout.setEnableFooterTranslationContent(false);//是否下拉Footer的时候也向上平移列表
        smartRefreshLayout.setEnableOverScrollDrag(false);
        smartRefreshLayout.setEnableFooterTranslationContent(false);
        MaterialHeader header = (MaterialHeader) smartRefreshLayout.getRefreshHeader();
        header.setColorSchemeColors(getResources().getColor(R.color.title_background));
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh does not show the loading dialog; the header spinner is stopped in
                // onError or setWorkerRecommendListData.
                obtionWorkerRecommendData();
            }
        });
    }

    public void initLoadDialog() {
        loadingDialog = new LoadingDialog.Builder(getActivity())
                .setCancelable(false)
                .setShowMessage(false)
                .build();
    }

    public void showProgress(boolean isShow) {
        if (isShow) {
            loadingDialog.show();
        } else if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void onFinish() {

    }

    @Override
    public void onObservableScrollViewListener(int l, int t, int oldl, int oldt) {
        // Maps scroll offset to strip alpha: 0 or less is transparent, scrollHeight or more is
        // opaque, and in between it is proportional; for example, with scrollHeight 400 and t 100,
        // scale is 0.25 and alpha 63.75, cast to 63.
        if (t <= 0) {
            statusbarHeight.setBackgroundColor(Color.argb(0, 0, 0, 0));
        } else if (t > 0 && t < scrollHeight) {
            float scale = (float) t / scrollHeight;
            float alpha = (255 * scale);
            statusbarHeight.setBackgroundColor(Color.argb((int) alpha, 0, 0, 0));
        } else {
            statusbarHeight.setBackgroundColor(Color.argb(255, 0, 0, 0));
        }
    }

    /**
     * 发布广场的数据请求
     */

    private void obtionWorkerRecommendData() {
        RetrofitHelper.getInstance(getActivity())
                .hotelSquareRecommend(dataBean.getCompany().getId())
                .subscribe(new Subscriber<HotelSquareRecommendInfo>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // On error the dialog and refresh are ended here; on success
                        // setWorkerRecommendListData does both.
                        showProgress(false);
                        if (smartRefreshLayout.isRefreshing()) {
                            smartRefreshLayout.finishRefresh();
                        }
                    }

                    @Override
                    public void onNext(HotelSquareRecommendInfo hotelSquareRecommendInfo) {
                        setWorkerRecommendListData(hotelSquareRecommendInfo.getData());
                    }
                });
    }

    private void setWorkerRecommendListData(List<HotelSquareRecommendInfo.DataBean> dataBeanList) {
        showProgress(false);
        smartRefreshLayout.setNoMoreData(false);
        // Load-more branch: if the last pid of the new page equals the last pid already held, the
        // page counts as a repeat and end-of-data is shown; otherwise it is appended. This branch
        // reads the last element of the response, so the response must be non-empty.
        if (smartRefreshLayout.isLoading() && recommendList.size() != 0) {
            HotelSquareRecommendInfo.DataBean dataBean = recommendList.get(recommendList.size() - 1);
            String pid = dataBean.getPid();
            HotelSquareRecommendInfo.DataBean dataBean1 = dataBeanList.get(dataBeanList.size() - 1);
            String pid1 = dataBean1.getPid();
            if (pid.equals(pid1)) {
                smartRefreshLayout.finishLoadMore();
                ToastUtils.showShort(getActivity(), "没有更多数据");
                smartRefreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                recommendList.addAll(dataBeanList);
                adapter.notifyDataSetChanged();
                smartRefreshLayout.finishLoadMore();
            }
        } else {
            // First load and refresh branch: the list is replaced wholesale with the response.
            if (smartRefreshLayout.isRefreshing()) {
                smartRefreshLayout.finishRefresh();
                recommendList.clear();
            }
            recommendList.clear();
            recommendList.addAll(dataBeanList);
            adapter.notifyDataSetChanged();
            // An empty result hides the list, shows the prompt text and marks the footer as having
            // no more data.
            if (recommendList.size() == 0) {
                workerList.setVisibility(View.GONE);
                tvPrompt.setVisibility(View.VISIBLE);
                smartRefreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                workerList.setVisibility(View.VISIBLE);
                tvPrompt.setVisibility(View.GONE);
            }

            // The listener is set again after each replacing response; it reads recommendList when
            // tapped, so it always uses the current contents.
            workerList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    Intent intent = new Intent(getActivity(), HwPresentActivity.class);
                    // Passes the worker id, the partner affair constant and the role "ht" to the
                    // worker page.
                    intent.putExtra("workerId", recommendList.get(position).getWorkerId());
                    intent.putExtra("affair_rubric", ConstantCode.AFFAIR_PARTNER);
                    intent.putExtra("roleId", "ht");
                    startActivity(intent);
                }
            });
        }
    }
}
