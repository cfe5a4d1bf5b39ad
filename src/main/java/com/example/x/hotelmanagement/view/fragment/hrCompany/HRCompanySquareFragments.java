/*
 * Builds a square screen with a banner slider, a fixed three-cell shortcut grid and up to three
 * recommendation lists, each list inside its own section container. initView sets up the dialog,
 * grid and refresh layout, creates the presenter, shows the loading dialog and asks for banner and
 * recommendation data. The presenter answers through setBanner and setRecommendData. A pull-down
 * refresh asks only for recommendations again. After the first layout pass, a scroll listener
 * fades the status bar strip from transparent to opaque black. The user record read from shared
 * storage decides which detail screen a tapped row opens.
 */
package com.example.x.hotelmanagement.view.fragment.hrCompany;

import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.Unbinder;

import com.example.x.hotelmanagement.R;
import com.example.x.hotelmanagement.adapter.SquareGridViewAdapter;
import com.example.x.hotelmanagement.adapter.SquareTabRecommendAdapter;
import com.example.x.hotelmanagement.adapter.TalentRecruitmentAdapter;
import com.example.x.hotelmanagement.app.BaseApplication;
import com.example.x.hotelmanagement.base.BaseFragment;
import com.example.x.hotelmanagement.bean.AdvertisingRotationInfo;
import com.example.x.hotelmanagement.bean.AffairGridInfo;
import com.example.x.hotelmanagement.bean.MeInfo;
import com.example.x.hotelmanagement.bean.NoticeRecommendInfo;
import com.example.x.hotelmanagement.constants.ConstantCode;
import com.example.x.hotelmanagement.contract.HrCompanySquareContract;
import com.example.x.hotelmanagement.presenter.HrCompanySquarePresenterImp;
import com.example.x.hotelmanagement.utils.SharedUtils;
import com.example.x.hotelmanagement.view.activity.HeadOfTheShopActivity;
import com.example.x.hotelmanagement.view.activity.Hotel.HtTaskDetails;
import com.example.x.hotelmanagement.view.activity.Hourlywork.HwTaskDetails;
import com.example.x.hotelmanagement.view.activity.HrCompany.HrTaskDetails;
import com.example.x.hotelmanagement.view.activity.TalentRecruitmentDetailsActivity;
import com.example.x.hotelmanagement.weight.AffairGridView;
import com.example.x.hotelmanagement.weight.CustomListView;
import com.example.x.hotelmanagement.weight.LoadingDialog;
import com.example.x.hotelmanagement.weight.ObservableScrollView;
import com.example.x.hotelmanagement.weight.SliderLayout;
import com.google.gson.Gson;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class HRCompanySquareFragments extends BaseFragment implements HrCompanySquareContract.HrCompanySquareView, ObservableScrollView.OnObservableScrollViewListener {


    /**
     * Banner view; its measured height, minus the status bar strip height, gives scrollHeight.
     */
    @BindView(R.id.SliderLayout)
    SliderLayout sliderLayout;
    @BindView(R.id.statusbar_scrollview)
    ObservableScrollView statusbarScrollview;
    /**
     * Plain strip behind the status bar; only its background alpha changes as the content scrolls.
     */
    @BindView(R.id.statusbarHeight)
    View statusbarHeight;
    @BindView(R.id.grid_thing)
    AffairGridView gridThing;
    /**
     * Section containers, hidden whenever their matching list (index 0, 1 or 2 of the response
     * data) is null or empty.
     */
    @BindView(R.id.ll_dianzhangzhizhao)
    LinearLayout llDianzhangzhizhao;
    @BindView(R.id.ll_youzhigongzuo)
    LinearLayout llYouzhigongzuo;
    @BindView(R.id.ll_rencaizhaomu)
    LinearLayout llRencaizhaomu;
    @BindView(R.id.list_head_of_the_shop)
    CustomListView listHeadOfTheShop;
    @BindView(R.id.list_high_quality_work)
    CustomListView listHighQualityWork;
    @BindView(R.id.list_talent_recruitment)
    CustomListView listTalentRecruitment;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    /**
     * Empty-state prompt, shown only when all three recommendation lists are null or empty.
     */
    @BindView(R.id.tv_prompt)
    TextView tvPromt;
    /**
     * Non-cancelable dialog shown in initView; only setRecommendData hides it, and a banner reply
     * alone does not.
     */
    private LoadingDialog loadingDialog;
    Unbinder unbinder;

    //轮播图高度减去状态栏高度，用于计算状态栏透明度
    private int scrollHeight;
    /**
     * Holds one cover per banner item; it is cleared and refilled on every setBanner call.
     */
    private List<Object> bannerImgList = new ArrayList<>();
    private HrCompanySquarePresenterImp hrCompanySquarePresenterImp;
    /**
     * Raw list of AffairGridInfo whose insertion order fixes the grid positions handled in the
     * click switch.
     */
    private ArrayList affairList;
    private SharedUtils sharedUtils = BaseApplication.sharedUtils;
    /**
     * Parsed in initView; the click handlers read its user type when a row is tapped, so it and
     * its user type must be non-null by then.
     */
    private MeInfo.DataBean dataBean;

    @Override
    public View getContentViewId(LayoutInflater inflater, ViewGroup container) {
        // Inflated with a null parent, so the root's layout_ attributes are not resolved against
        // the container.
        return inflater.inflate(R.layout.fragments_hrcompany_square, null);
    }

    @Override
    public void initView() {
        // The dialog must exist before showProgress(true) runs below. The refresh listener reads
        // the presenter field only when it fires, and the field is assigned right after.
        initLoadDialog();
        initGrid();
        initSmartRefreshLayout();
        hrCompanySquarePresenterImp = new HrCompanySquarePresenterImp(this);
        showProgress(true);
        hrCompanySquarePresenterImp.getAdvertisingRotation();
        hrCompanySquarePresenterImp.getRecommendData();
        // Heights are still zero before layout, so scrollHeight is computed on the first global
        // layout. The listener removes itself so this runs once. The scroll listener is attached
        // only after scrollHeight is known.
        ViewTreeObserver vto = sliderLayout.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                sliderLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // Example: a 600 px slider and a 75 px strip give scrollHeight 525, the scroll
                // distance over which the strip goes from transparent to opaque.
                scrollHeight = sliderLayout.getHeight() - statusbarHeight.getHeight();
                statusbarScrollview.setOnObservableScrollViewListener(HRCompanySquareFragments.this);
            }
        });
        // User record stored as JSON under the key "userInfo"; it is parsed once here and reused
        // by every row click handler.
        String userInfo = sharedUtils.getShared_info("userInfo", getActivity());
        Gson gson = new Gson();
        dataBean = gson.fromJson(userInfo, MeInfo.DataBean.class);
    }

    /**
     * Load-more is switched off, so only pull-down refresh is active. Content is blocked while a
     * refresh runs, and setRecommendData ends the refresh.
     */
    private void initSmartRefreshLayout() {
        smartRefreshLayout.setEnableAutoLoadMore(false);
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setEnableScrollContentWhenLoaded(true);//是否在加载完成时滚动列表显示新的内容
        smartRefreshLayout.setDisableContentWhenRefresh(true);//是否在刷新的时候禁止列表的操作
        smartRefreshLayout.setEnableFooterTranslationContent(false);
        smartRefreshLayout.setEnableOverScrollDrag(false);
        smartRefreshLayout.setEnableFooterTranslationContent(false);
        //设置 Header 主题颜色
        MaterialHeader mHeader = (MaterialHeader) smartRefreshLayout.getRefreshHeader();
        mHeader.setColorSchemeColors(getResources().getColor(R.color.title_background));
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Only recommendations are fetched again; the banner keeps its current images.
                hrCompanySquarePresenterImp.getRecommendData();
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {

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
     * The dialog cannot be cancelled by the user and shows no message; it goes away only through
     * showProgress(false).
     */
    private void initLoadDialog() {
        loadingDialog = new LoadingDialog.Builder(getActivity())
                .setCancelable(false)
                .setShowMessage(false)
                .build();
    }

    /**
     * Showing is unconditional. Hiding checks isShowing first, so a hide call with no dialog on
     * screen does nothing.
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

    /**
     * Three cells in a fixed order: position 0, 1 and 2 in the click switch below map to these
     * entries in turn.
     */
    private void initGrid() {
        affairList = new ArrayList<>();
        affairList.add(new AffairGridInfo(R.mipmap.icon_dianzhangzhizhao, "店长直招", 0));
        affairList.add(new AffairGridInfo(R.mipmap.icon_youzhigongzuo, "优质工作", 0));
        affairList.add(new AffairGridInfo(R.mipmap.icon_rencaizhaomu, "人才招募", 0));

        SquareGridViewAdapter gridViewAdapter = new SquareGridViewAdapter(getActivity(), affairList);
        gridThing.setAdapter(gridViewAdapter);
        gridThing.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // Every cell opens the same activity and differs only in the NOTICEHOME constant
                // passed. A position outside 0 to 2 matches no case and does nothing.
                switch (position) {
                    case 0:
                        Intent intent = new Intent(getActivity(), HeadOfTheShopActivity.class);
                        intent.putExtra("NOTICEHOME", ConstantCode.HEADOFTHESHOP);
                        startActivity(intent);

                        break;
                    case 1:
                        Intent intent1 = new Intent(getActivity(), HeadOfTheShopActivity.class);
                        intent1.putExtra("NOTICEHOME", ConstantCode.HIGHQUALITYWORK);
                        startActivity(intent1);
                        break;
                    case 2:
                        Intent intent2 = new Intent(getActivity(), HeadOfTheShopActivity.class);
                        intent2.putExtra("NOTICEHOME", ConstantCode.TALENTRECRUITMENT);
                        startActivity(intent2);
                        break;
                }
            }
        });
    }

    @Override
    public void setBanner(List<AdvertisingRotationInfo.DataBean.ResultBean> list) {
        bannerImgList.clear();
        for (AdvertisingRotationInfo.DataBean.ResultBean resultBean : list) {
            // Only each item's cover is passed to the slider. Items are appended to bannerImgList,
            // which is cleared before each fill.
            bannerImgList.add(resultBean.getTheCover());
        }
        // The same field list is handed over on every call, after being cleared and refilled
        // above. Clicks on banner items have no effect.
        sliderLayout.setList(bannerImgList);
        sliderLayout.setListener(new SliderLayout.IOnClickListener() {
            @Override
            public void onItemClick(View view, int position) {
            }
        });
    }

    @Override
    public void setRecommendData(NoticeRecommendInfo noticeRecommendInfo) {
        // Runs for both the first load and a pull refresh. The isRefreshing check makes
        // finishRefresh run only when a pull actually started.
        showProgress(false);
        if (smartRefreshLayout.isRefreshing()) {
            smartRefreshLayout.finishRefresh();
        }

        // Requires getData() to hold at least three entries, at indexes 0, 1 and 2. Example: sizes
        // 0, null and 3 hide the prompt, and below only the third section becomes visible.
        if ((noticeRecommendInfo.getData().get(0) == null || noticeRecommendInfo.getData().get(0).size() == 0) &&
                (noticeRecommendInfo.getData().get(1) == null || noticeRecommendInfo.getData().get(1).size() == 0) &&
                (noticeRecommendInfo.getData().get(2) == null || noticeRecommendInfo.getData().get(2).size() == 0)) {
            tvPromt.setVisibility(View.VISIBLE);
        } else {
            tvPromt.setVisibility(View.GONE);
        }
        // A new adapter is built on each call, so a refresh replaces the rows instead of appending
        // to them.
        if (noticeRecommendInfo.getData().get(0) != null && noticeRecommendInfo.getData().get(0).size() != 0) {
            llDianzhangzhizhao.setVisibility(View.VISIBLE);
            SquareTabRecommendAdapter squareTabRecommendAdapter = new SquareTabRecommendAdapter(getActivity(), noticeRecommendInfo.getData().get(0));
            listHeadOfTheShop.setAdapter(squareTabRecommendAdapter);
            listHeadOfTheShop.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                    Intent intent = new Intent();
                    // User type "hr" opens HrTaskDetails and "hotel" opens HtTaskDetails; any
                    // other value falls through to HwTaskDetails.
                    if (dataBean.getUserType().equals("hr")){
                        intent.setClass(getActivity(),HrTaskDetails.class);
                    }else if (dataBean.getUserType().equals("hotel")){
                        intent.setClass(getActivity(),HtTaskDetails.class);
                    }else {
                        intent.setClass(getActivity(),HwTaskDetails.class);
                    }
                    // The listener captures this call's response. A later refresh installs a new
                    // listener, so a tapped position always indexes the list that is currently
                    // shown. The row's pid is passed as messageId together with the section
                    // constant.
                    intent.putExtra("messageId", noticeRecommendInfo.getData().get(0).get(position).getPid());
                    intent.putExtra("NOTICEHOME", ConstantCode.HEADOFTHESHOP);
                    startActivity(intent);
                }
            });
        } else {
            llDianzhangzhizhao.setVisibility(View.GONE);
        }

        // Same flow as the first section, but for index 1 of the data, tagged HIGHQUALITYWORK.
        if (noticeRecommendInfo.getData().get(1) != null && noticeRecommendInfo.getData().get(1).size() != 0) {
            llYouzhigongzuo.setVisibility(View.VISIBLE);
            SquareTabRecommendAdapter squareTabRecommendAdapter = new SquareTabRecommendAdapter(getActivity(), noticeRecommendInfo.getData().get(1));
            listHighQualityWork.setAdapter(squareTabRecommendAdapter);
            listHighQualityWork.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                    Intent intent = new Intent();
                    if (dataBean.getUserType().equals("hr")){
                        intent.setClass(getActivity(),HrTaskDetails.class);
                    }else if (dataBean.getUserType().equals("hotel")){
                        intent.setClass(getActivity(),HtTaskDetails.class);
                    }else {
                        intent.setClass(getActivity(),HwTaskDetails.class);
                    }
                    intent.putExtra("messageId", noticeRecommendInfo.getData().get(1).get(position).getPid());
                    intent.putExtra("NOTICEHOME", ConstantCode.HIGHQUALITYWORK);
                    startActivity(intent);
                }
            });
        } else {
            llYouzhigongzuo.setVisibility(View.GONE);
        }
        // Index 2 uses a different adapter and detail screen. The user type is mapped to roleId
        // "hr", "ht" or "hw", and the row's pid is passed as noticeId instead of messageId.
        if (noticeRecommendInfo.getData().get(2) != null && noticeRecommendInfo.getData().get(2).size() != 0) {
            llRencaizhaomu.setVisibility(View.VISIBLE);
            TalentRecruitmentAdapter talentRecruitmentAdapter4 = new TalentRecruitmentAdapter(getActivity(), noticeRecommendInfo.getData().get(2));
            listTalentRecruitment.setAdapter(talentRecruitmentAdapter4);
            listTalentRecruitment.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                    Intent intent = new Intent(getActivity(), TalentRecruitmentDetailsActivity.class);
                    if (dataBean.getUserType().equals("hr")){
                        intent.putExtra("roleId", "hr");
                    }else if (dataBean.getUserType().equals("hotel")){
                        intent.putExtra("roleId", "ht");
                    }else {
                        intent.putExtra("roleId", "hw");
                    }
                    intent.putExtra("noticeId", noticeRecommendInfo.getData().get(2).get(position).getPid());
                    getActivity().startActivity(intent);
                }
            });
        } else {
            llRencaizhaomu.setVisibility(View.GONE);
        }

    }

    /**
     * t is the vertical scroll offset. At or above zero offset the strip is clear, and from
     * scrollHeight on it is opaque black. Between the two, alpha grows in a straight line: with
     * scrollHeight 525 and t 210, scale is 0.4 and alpha is 102. Division happens only when 0 < t
     * < scrollHeight, so scrollHeight is positive there.
     */
    @Override
    public void onObservableScrollViewListener(int l, int t, int oldl, int oldt) {
        if (t <= 0) {
            statusbarHeight.setBackgroundColor(Color.argb(0, 0, 0, 0));
        } else if (t > 0 && t < scrollHeight) { //滑动时改变透明度
            float scale = (float) t / scrollHeight;
            float alpha = scale * 255;
            statusbarHeight.setBackgroundColor(Color.argb((int) alpha, 0, 0, 0));
        } else {
            statusbarHeight.setBackgroundColor(Color.argb(255, 0, 0, 0));
        }
    }

}
