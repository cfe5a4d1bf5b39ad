/*
 * Shows a paged, filterable list of notices for one of four categories picked by the "NOTICEHOME"
 * intent extra, acting as the view side of HeadOfTheShopContract. Every list request goes through
 * HeadOfTheShopPresenterImp.ObtionBulletinData with an optional date, an optional service-type id,
 * the search text, a page number and a fixed page size of 10. The presenter answers through
 * setBulletinListData, the two service-type setters, setSearchDate and ResetDate. The filter state
 * is held in shared fields: taskTypeFlag with servicePid, taskDateFlag with searchDate, and page.
 * Each trigger (search, refresh, load more, confirm, reset, date pick) rebuilds the same four-way
 * request from these fields.
 */
package com.example.x.hotelmanagement.view.activity;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.x.hotelmanagement.R;
import com.example.x.hotelmanagement.adapter.notice_adapter.HeadOfTheShopAdapter;
import com.example.x.hotelmanagement.adapter.notice_adapter.TalentRecruitmentListAdapter;
import com.example.x.hotelmanagement.app.BaseApplication;
import com.example.x.hotelmanagement.base.BaseActivity;
import com.example.x.hotelmanagement.bean.HeadOfTheShopInfo;
import com.example.x.hotelmanagement.bean.MeInfo;
import com.example.x.hotelmanagement.bean.QueryCompanyInformation;
import com.example.x.hotelmanagement.bean.QueryWorkerInformation;
import com.example.x.hotelmanagement.constants.ConstantCode;
import com.example.x.hotelmanagement.contract.HeadOfTheShopContract;
import com.example.x.hotelmanagement.presenter.HeadOfTheShopPresenterImp;
import com.example.x.hotelmanagement.utils.SharedUtils;
import com.example.x.hotelmanagement.utils.ToastUtils;
import com.example.x.hotelmanagement.view.activity.Hotel.HtTaskDetails;
import com.example.x.hotelmanagement.view.activity.Hourlywork.HwTaskDetails;
import com.example.x.hotelmanagement.view.activity.HrCompany.HrTaskDetails;
import com.example.x.hotelmanagement.weight.LoadingDialog;
import com.google.gson.Gson;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;
import com.zhy.view.flowlayout.TagView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * 店长直招
 */
public class HeadOfTheShopActivity extends BaseActivity implements View.OnClickListener, HeadOfTheShopContract.HeadOfTheShopView {

    @BindView(R.id.text_title)
    TextView textTitle;
    @BindView(R.id.button_backward)
    ImageView buttonBackward;
    @BindView(R.id.button)
    LinearLayout button;
    @BindView(R.id.ll_tab)
    LinearLayout llTab;
    @BindView(R.id.btn_sure)
    Button btnSure;
    @BindView(R.id.btn_reset)
    Button btnReset;
    /**
     * Holds the service-type tags; the tag the user picks is reported to the onSelected listener
     * set in the two service-type setters.
     */
    @BindView(R.id.tagFlow_serviceType)
    TagFlowLayout tagFlowServiceType;
    /**
     * Drop-down panel opened by tapping ll_taskType and closed by btn_sure, btn_reset or
     * viewTransparent.
     */
    @BindView(R.id.ll_taskType_details)
    LinearLayout llTaskTypeDetails;
    @BindView(R.id.ll_taskType)
    LinearLayout llTaskType;
    @BindView(R.id.img_taskType_icon)
    ImageView imgTaskTypeIcon;
    @BindView(R.id.ll_taskDate)
    LinearLayout llTaskDate;
    @BindView(R.id.tv_task_type)
    TextView tvTaskType;
    @BindView(R.id.tv_task_date)
    public TextView tvTaskDate;
    @BindView(R.id.img_taskdate_icon)
    public ImageView imgTaskdateIcon;
    /**
     * Overlay behind the panel; its background alpha is lowered in setTitle, and tapping it closes
     * the panel without confirming.
     */
    @BindView(R.id.view_transparent)
    View viewTransparent;
    @BindView(R.id.smartRefreshLayout)
    public SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.list_notice)
    ListView listNotice;
    /**
     * Replaces the list with a category-specific message when a non-load-more response comes back
     * empty.
     */
    @BindView(R.id.tv_prompt)
    TextView tvPrompt;
    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.edt_search)
    EditText edtSearch;
    @BindView(R.id.btn_search)
    TextView btnSearch;
    @BindView(R.id.rl_search_background)
    RelativeLayout rlSearchBackground;
    /**
     * 加载框
     */
    private LoadingDialog loadingDialog;
    /**
     * 任务类型的Adapter
     */
    private TagAdapter<QueryCompanyInformation.DataBean.ServiceTypeBean> serviceTypeAdapter;
    /**
     * Used instead of serviceTypeAdapter when the presenter delivers worker service types; both
     * bind to the same TagFlowLayout, so the setter that runs last owns the panel.
     */
    private TagAdapter<QueryWorkerInformation.DataBean.ServiceTypeBean> workerServiceTypeAdapter;
    /**
     * 任务类型
     */
    private boolean taskTypeFlag;
    /**
     * 请求页码
     */
    private int page = 1;

    //判断是否是搜索
    private boolean searchFlag = false;
    /**
     * 通知公告列表
     */
    private List<HeadOfTheShopInfo.DataBean.ResultBean> noticeDataList = new ArrayList<>();
    /**
     * 公告adapter
     */
    private BaseAdapter adapter;
    //持久化工具
    private SharedUtils sharedUtils = BaseApplication.sharedUtils;
    /**
     * 判断权限的平台名称
     */
    public String roleId;
    //实体类
    private MeInfo.DataBean dataBean;
    /**
     * 任务日期
     */
    public boolean taskDateFlag;
    /**
     * 日历显示的日期
     */
    private String searchDate;
    /**
     * 查询用的服务类型Id
     */
    private String servicePid;
    /**
     * 已确认的服务类型Id
     */
    private String appliedServicePid;
    private String hotelId;
    /**
     * 服务类型文本
     */
    private String serviceText;
    /**
     * 选中的任务类型位置
     */
    private Set<Integer> selectPosSet1;

    //TagFlow标签
    private TagView tagView;
    //首页公告界面传递的值
    private int noticehome;

    //presenter
    private HeadOfTheShopPresenterImp headOfTheShopPresenterImp;


    @Override
    public int getContentViewId() {
        return R.layout.activity_head_ofthe_shop;
    }

    /**
     * The order matters: views must be bound before the refresh and search helpers touch them, and
     * noticehome must be read before setTitle and the adapter choice use it.
     */
    @Override
    public void initView() {
        ButterKnife.bind(this);
        //SmartRefreshLayout控件优化
        initSmartRefreshLayout();
        //edit控件搜索优化
        initEdit();
        Intent intent = getIntent();
        roleId = intent.getStringExtra("roleId");
        // Defaults to -1 when the extra is missing; then no title branch matches and
        // HeadOfTheShopAdapter is used.
        noticehome = intent.getIntExtra("NOTICEHOME", -1);
        //设置标题
        setTitle();
        // Talent-recruitment notices get their own row adapter, and every other category uses
        // HeadOfTheShopAdapter; both wrap the same noticeDataList, so later in-place edits to that
        // list are what the adapter shows.
        if (noticehome == ConstantCode.TALENTRECRUITMENT) {
            adapter = new TalentRecruitmentListAdapter(this, noticeDataList);
        } else {
            adapter = new HeadOfTheShopAdapter(this, noticeDataList);
        }
        listNotice.setAdapter(adapter);
        headOfTheShopPresenterImp = new HeadOfTheShopPresenterImp(this);
        // showProgress dereferences loadingDialog, which only initLoadDialog assigns, so that
        // method must have run before this point.
        showProgress(true);
        String hotelName = edtSearch.getText().toString();
        // First page with no type or date filter, using whatever text the search box holds right
        // now.
        headOfTheShopPresenterImp.ObtionBulletinData(null, null, hotelName, 1, 10, noticehome + "");
        // The tag panel gets filled only when the presenter calls setServiceTypeData or
        // setWorkerServiceTypeData with the result.
        headOfTheShopPresenterImp.ObtionHasServiceType();
        llTaskDate.setOnClickListener(this);
        llTaskType.setOnClickListener(this);
        viewTransparent.setOnClickListener(this);
        btnSure.setOnClickListener(this);
        btnReset.setOnClickListener(this);
        //获取用户保存的信息
        String userInfo = sharedUtils.getShared_info("userInfo", this);
        // The parsed user info is read by the list item click handler (getUserType), so it must be
        // set before any item can be tapped.
        dataBean = new Gson().fromJson(userInfo, MeInfo.DataBean.class);
    }

    /**
     * Maps the category code to a title; for an unknown code the layout's own title text stays.
     */
    private void setTitle() {
        if (noticehome == ConstantCode.HEADOFTHESHOP) {
            textTitle.setText("店长直招");
        } else if (noticehome == ConstantCode.HIGHQUALITYWORK) {
            textTitle.setText("优质工作");
        } else if (noticehome == ConstantCode.TALENTRECRUITMENT) {
            textTitle.setText("人才招募");
        } else if (noticehome == ConstantCode.PROJECTOUTSOURCING) {
            textTitle.setText("项目外包");
        }

        // Drawable alpha runs from 0 to 255, so 70 leaves the overlay mostly see-through.
        viewTransparent.getBackground().setAlpha(70);
        buttonBackward.setVisibility(View.VISIBLE);
        buttonBackward.setOnClickListener(this);
    }


    private void initEdit() {
        //点击软键盘上的搜索
        edtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Returning true consumes the keyboard's search action; for any other action false
                // is returned so the default handling still runs.
                boolean isSearch = false;
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    isSearch = true;

                    // Unlike the search button, this path does not reject empty text, so an empty
                    // search here reloads the unfiltered first page.
                    String hotelName = v.getText().toString().trim();

                    showProgress(true);

                    // The search starts over from page 1 so the response replaces the list instead
                    // of being appended.
                    searchFlag = true;
                    page = 1;

                    // Four-way dispatch shared by every trigger: each active filter passes its
                    // value, and each inactive one passes null. For example, taskTypeFlag true and
                    // taskDateFlag false sends (null, servicePid, text, 1, 10, category).
                    if (taskTypeFlag && taskDateFlag) {
                        headOfTheShopPresenterImp.ObtionBulletinData(searchDate, servicePid, hotelName, page, 10, noticehome + "");
                    } else if (taskTypeFlag) {
                        headOfTheShopPresenterImp.ObtionBulletinData(null, servicePid, hotelName, page, 10, noticehome + "");
                    } else if (taskDateFlag) {
                        headOfTheShopPresenterImp.ObtionBulletinData(searchDate, null, hotelName, page, 10, noticehome + "");
                    } else {
                        headOfTheShopPresenterImp.ObtionBulletinData(null, null, hotelName, page, 10, noticehome + "");
                    }
                }
                return isSearch;
            }
        });

        //edit获取焦点时 光标闪烁
        edtSearch.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    edtSearch.setCursorVisible(true);
                } else {
                    edtSearch.setCursorVisible(false);
                }
            }
        });

        //点击搜索
        btnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String hotelName = edtSearch.getText().toString().trim();
                // Text that is empty after trimming shows a toast and sends no request.
                if (!TextUtils.isEmpty(hotelName)) {
                    showProgress(true);

                    searchFlag = true;
                    page = 1;

                    if (taskTypeFlag && taskDateFlag) {
                        headOfTheShopPresenterImp.ObtionBulletinData(searchDate, servicePid, hotelName, page, 10, noticehome + "");
                    } else if (taskTypeFlag) {
                        headOfTheShopPresenterImp.ObtionBulletinData(null, servicePid, hotelName, page, 10, noticehome + "");
                    } else if (taskDateFlag) {
                        headOfTheShopPresenterImp.ObtionBulletinData(searchDate, null, hotelName, page, 10, noticehome + "");
                    } else {
                        headOfTheShopPresenterImp.ObtionBulletinData(null, null, hotelName, page, 10, noticehome + "");
                    }
                } else {
                    ToastUtils.showShort(HeadOfTheShopActivity.this, "搜索内容不能为空");
                }
            }
        });
    }

    /**
     * SmartRefreshLayout控件优化
     */
    private void initSmartRefreshLayout() {
        // Sets up the pull-to-refresh and load-more behaviour, colours the Material header, and
        // registers the two listeners that drive paging.
        smartRefreshLayout.setEnableAutoLoadMore(false);//关闭自动加载功能
        smartRefreshLayout.setPrimaryColors(getResources().getColor(R.color.title_background));

        smartRefreshLayout.setEnableLoadMore(true);
        smartRefreshLayout.setEnableScrollContentWhenLoaded(true);//是否在加载完成时滚动列表显示新的内容
        smartRefreshLayout.setDisableContentWhenRefresh(true);//是否在刷新的时候禁止列表的操作
        smartRefreshLayout.setEnableFooterTranslationContent(true);
        smartRefreshLayout.setEnableOverScrollDrag(true);//是否启用越界拖动（仿苹果效果）
        smartRefreshLayout.setEnableFooterTranslationContent(true);//是否下拉Footer的时候推动内容
        //设置 Material Header 的颜色
        MaterialHeader refreshHeader = (MaterialHeader) smartRefreshLayout.getRefreshHeader();
        refreshHeader.setColorSchemeColors(getResources().getColor(R.color.title_background));


        // A refresh reloads page 1 with the current filters; the search text is not trimmed here,
        // unlike the search paths.
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                String hotelName = edtSearch.getText().toString();

                if (taskTypeFlag && taskDateFlag) {
                    headOfTheShopPresenterImp.ObtionBulletinData(searchDate, servicePid, hotelName, page, 10, noticehome + "");
                } else if (taskTypeFlag) {
                    headOfTheShopPresenterImp.ObtionBulletinData(null, servicePid, hotelName, page, 10, noticehome + "");
                } else if (taskDateFlag) {
                    headOfTheShopPresenterImp.ObtionBulletinData(searchDate, null, hotelName, page, 10, noticehome + "");
                } else {
                    headOfTheShopPresenterImp.ObtionBulletinData(null, null, hotelName, page, 10, noticehome + "");
                }

                // Clears the no-more-data state that finishLoadMoreWithNoMoreData may have set, so
                // load more works again after a refresh.
                smartRefreshLayout.setNoMoreData(false);

            }
        });

        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {

                // The page is advanced before the request, so the presenter gets the next page
                // number; setBulletinListData then decides whether to append the results or stop.
                page++;

                String hotelName = edtSearch.getText().toString();

                if (taskTypeFlag && taskDateFlag) {
                    headOfTheShopPresenterImp.ObtionBulletinData(searchDate, servicePid, hotelName, page, 10, noticehome + "");
                } else if (taskTypeFlag) {
                    headOfTheShopPresenterImp.ObtionBulletinData(null, servicePid, hotelName, page, 10, noticehome + "");
                } else if (taskDateFlag) {
                    headOfTheShopPresenterImp.ObtionBulletinData(searchDate, null, hotelName, page, 10, noticehome + "");
                } else {
                    headOfTheShopPresenterImp.ObtionBulletinData(null, null, hotelName, page, 10, noticehome + "");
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

    @Override
    public void verifyVersionCode() {

    }

    @Override
    public void initLoadDialog() {
        // The dialog cannot be cancelled by the user, so it stays up until showProgress(false)
        // runs.
        loadingDialog = new LoadingDialog.Builder(this)
                .setCancelable(false)
                .setShowMessage(false)
                .build();
    }


    /**
     * Hiding dismisses only a dialog that is showing, so a second hide call does nothing.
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
    public void onClick(View v) {
        // Handles the filter bar, the panel buttons, the overlay and back navigation.
        switch (v.getId()) {
            //任务类型
            case R.id.ll_taskType:
                //点击任务类型，控件变色
                tvTaskType.setTextColor(Color.parseColor("#0ec3bc"));
                imgTaskTypeIcon.setImageResource(R.mipmap.icon_triangle_green_shang);
                llTaskTypeDetails.setVisibility(View.VISIBLE);
                listNotice.setEnabled(false);
                break;
            //任务日期
            case R.id.ll_taskDate:
                tvTaskDate.setTextColor(Color.parseColor("#0ec3bc"));
                imgTaskdateIcon.setImageResource(R.mipmap.icon_triangle_green_shang);
                Log.e("ContentValues", "onClick: " + taskDateFlag);
                // Passes whether a date filter is active; the chosen date comes back through
                // setSearchDate, and clearing it comes back through ResetDate.
                headOfTheShopPresenterImp.ObtionSearchDateDialog(taskDateFlag);
                break;
            case R.id.btn_reset:
                llTaskTypeDetails.setVisibility(View.GONE);
                listNotice.setEnabled(true);
                // A new query runs only if a type filter was actually applied; otherwise only the
                // labels are reset.
                if (taskTypeFlag) {
                    String hotelName = edtSearch.getText().toString();
                    // The flag is cleared before the dispatch, so only the date-only or no-filter
                    // branch can run. For example, with taskDateFlag true the call is (searchDate,
                    // null, text, 1, 10, category).
                    taskTypeFlag = false;
                    page = 1;
                    showProgress(true);
                    if (taskTypeFlag && taskDateFlag) {
                        headOfTheShopPresenterImp.ObtionBulletinData(searchDate, servicePid, hotelName, page, 10, noticehome + "");
                    } else if (taskTypeFlag) {
                        headOfTheShopPresenterImp.ObtionBulletinData(null, servicePid, hotelName, page, 10, noticehome + "");
                    } else if (taskDateFlag) {
                        headOfTheShopPresenterImp.ObtionBulletinData(searchDate, null, hotelName, page, 10, noticehome + "");
                    } else {
                        headOfTheShopPresenterImp.ObtionBulletinData(null, null, hotelName, page, 10, noticehome + "");
                    }
                    taskTypeFlag = false;
                    tvTaskType.setText("任务类型");
                    tvTaskType.setTextColor(Color.BLACK);
                    // This relies on tagView having been set by a tag click, which happens before
                    // a selection can be confirmed.
                    tagView.setChecked(false);
                    selectPosSet1 = null;
                    imgTaskTypeIcon.setImageResource(R.mipmap.icon_triangle_gray);
                } else {
                    // No filter was applied, so only the label and icon go back to their defaults;
                    // the tag selection and servicePid are left as they are.
                    taskTypeFlag = false;
                    tvTaskType.setText("任务类型");
                    tvTaskType.setTextColor(Color.BLACK);
                    imgTaskTypeIcon.setImageResource(R.mipmap.icon_triangle_gray);
                }
                break;
            case R.id.btn_sure:
                // Confirming with nothing selected shows a toast and leaves all filter state
                // unchanged.
                if (selectPosSet1 == null || selectPosSet1.size() == 0) {
                    ToastUtils.showShort(HeadOfTheShopActivity.this, "请选择任务类型");
                    break;
                }
                taskTypeFlag = true;
                // Remembers the confirmed id so that closing the panel through the overlay can
                // roll back to it after an unconfirmed tag change.
                appliedServicePid = servicePid;
                page = 1;
                llTaskTypeDetails.setVisibility(View.GONE);
                listNotice.setEnabled(true);
                //设置任务类型Tv的属性
                tvTaskType.setText(serviceText);
                tvTaskType.setTextColor(Color.parseColor("#0ec3bc"));
                imgTaskTypeIcon.setImageResource(R.mipmap.icon_triangle_green_xia);
                String hotelName = edtSearch.getText().toString();

                showProgress(true);
                // taskTypeFlag was just set, so only the first two branches can run here.
                if (taskTypeFlag && taskDateFlag) {
                    headOfTheShopPresenterImp.ObtionBulletinData(searchDate, servicePid, hotelName, page, 10, noticehome + "");
                } else if (taskTypeFlag) {
                    headOfTheShopPresenterImp.ObtionBulletinData(null, servicePid, hotelName, page, 10, noticehome + "");
                } else if (taskDateFlag) {
                    headOfTheShopPresenterImp.ObtionBulletinData(searchDate, null, hotelName, page, 10, noticehome + "");
                } else {
                    headOfTheShopPresenterImp.ObtionBulletinData(null, null, hotelName, page, 10, noticehome + "");
                }
                break;
            // Closing the panel through the overlay drops any selection that was not confirmed.
            case R.id.view_transparent:
                if (taskTypeFlag) {
                    llTaskTypeDetails.setVisibility(View.GONE);
                    listNotice.setEnabled(true);
                    //设置任务类型Tv的属性
                    imgTaskTypeIcon.setImageResource(R.mipmap.icon_triangle_green_xia);
                    // If the label no longer matches serviceText, the user picked another tag
                    // after confirming. For example, after confirming "A" and then tapping "B",
                    // servicePid goes back to the id of "A" and serviceText goes back to the label
                    // "A".
                    if (!tvTaskType.getText().toString().equals(serviceText)) {
                        tagView.setChecked(false);
                        selectPosSet1 = null;
                        servicePid = appliedServicePid;
                        serviceText = tvTaskType.getText().toString();
                    }
                } else {
                    llTaskTypeDetails.setVisibility(View.GONE);
                    listNotice.setEnabled(true);
                    tvTaskType.setTextColor(Color.BLACK);
                    imgTaskTypeIcon.setImageResource(R.mipmap.icon_triangle_gray);
                    tvTaskType.setText("任务类型");
                    // tagView is still null if no tag has been tapped since the panel was filled.
                    if (tagView != null) {
                        tagView.setChecked(false);
                        selectPosSet1 = null;
                    }
                }
                break;
            case R.id.button_backward:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * 公告数据
     */
    @Override
    public void setBulletinListData(List<HeadOfTheShopInfo.DataBean.ResultBean> resultBeanList) {
        // Runs for every list response: it hides the loader, then either appends a load-more page
        // or replaces the list.
        showProgress(false);
        // Each response clears the no-more-data state; the branches below set it again when the
        // list ends.
        smartRefreshLayout.setNoMoreData(false);
        //上拉加载
        if (smartRefreshLayout.isLoading() && noticeDataList.size() != 0) {
            int size = noticeDataList.size();
            HeadOfTheShopInfo.DataBean.ResultBean resultBean1 = noticeDataList.get(size - 1);
            String pid1 = resultBean1.getPid();

            int size_1 = resultBeanList.size();
            String pid = size_1 == 0 ? null : resultBeanList.get(size_1 - 1).getPid();

            // The end of the list is detected by an empty page or by a new page whose last pid
            // equals the current last pid, for example when both are "p9". The || check stops at
            // size_1 == 0, so pid is never null when equals runs.
            if (size_1 == 0 || pid1.equals(pid)) {
                smartRefreshLayout.finishLoadMore();
                ToastUtils.showShort(this, "没有更多数据");
                smartRefreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                // New rows are added to the shared list, and the adapter is told to redraw.
                noticeDataList.addAll(resultBeanList);
                adapter.notifyDataSetChanged();
                smartRefreshLayout.finishLoadMore();
            }
        } else {
            if (searchFlag) {
                //清空数据
                noticeDataList.clear();
            }
            //下拉刷新后的处理
            if (smartRefreshLayout.isRefreshing()) {
                smartRefreshLayout.finishRefresh();

                noticeDataList.clear();
            }
            // This clear runs on every replace path, so the earlier conditional clears change
            // nothing about the final contents.
            noticeDataList.clear();
            noticeDataList.addAll(resultBeanList);
            adapter.notifyDataSetChanged();
            // An empty result hides the list, shows a category message and turns off load more
            // until the next response clears that state.
            if (noticeDataList.size() == 0) {
                listNotice.setVisibility(View.GONE);
                tvPrompt.setVisibility(View.VISIBLE);
                if (noticehome == ConstantCode.HEADOFTHESHOP) {
                    tvPrompt.setText("暂无店长直招的公告");
                } else if (noticehome == ConstantCode.HIGHQUALITYWORK) {
                    tvPrompt.setText("暂无优质工作的公告");
                } else if (noticehome == ConstantCode.TALENTRECRUITMENT) {
                    tvPrompt.setText("暂无人才招募的公告");
                } else if (noticehome == ConstantCode.PROJECTOUTSOURCING) {
                    tvPrompt.setText("暂无项目外包的公告");
                }
                smartRefreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                listNotice.setVisibility(View.VISIBLE);
                tvPrompt.setVisibility(View.GONE);
            }

            /**
             * 公告列表Item 点击跳转
             */
            listNotice.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Talent notices open their own details screen with roleId mapped from the
                    // user type: "hr" gives "hr", "hotel" gives "ht", and any other value gives
                    // "hw".
                    if (noticehome == ConstantCode.TALENTRECRUITMENT) {
                        Intent intent = new Intent(HeadOfTheShopActivity.this, TalentRecruitmentDetailsActivity.class);
                        if (dataBean.getUserType().equals("hr")) {
                            intent.putExtra("roleId", "hr");
                        } else if (dataBean.getUserType().equals("hotel")) {
                            intent.putExtra("roleId", "ht");
                        } else {
                            intent.putExtra("roleId", "hw");
                        }
                        // The position indexes noticeDataList directly, the same list the adapter
                        // shows.
                        intent.putExtra("noticeId", noticeDataList.get(position).getPid());
                        startActivity(intent);
                    } else {
                        // Other categories open the task details screen for the user type and pass
                        // the category so it can tell them apart.
                        Intent intent = new Intent();
                        if (dataBean.getUserType().equals("hr")) {
                            intent.setClass(HeadOfTheShopActivity.this, HrTaskDetails.class);
                        } else if (dataBean.getUserType().equals("hotel")) {
                            intent.setClass(HeadOfTheShopActivity.this, HtTaskDetails.class);
                        } else {
                            intent.setClass(HeadOfTheShopActivity.this, HwTaskDetails.class);
                        }
                        //把任务详情对应的Id传过去
                        intent.putExtra("messageId", noticeDataList.get(position).getPid());
                        intent.putExtra("NOTICEHOME", noticehome);
                        startActivity(intent);
                    }
                }
            });
        }


    }

    /**
     * 任务日期
     */
    @Override
    public void setSearchDate(String date) {

        tvTaskDate.setText(date);
        tvTaskDate.setTextColor(Color.parseColor("#0ec3bc"));
        imgTaskdateIcon.setImageResource(R.mipmap.icon_triangle_green_xia);
        taskDateFlag = true;
        page = 1;

        searchDate = date;
        String hotelName = edtSearch.getText().toString();

        showProgress(true);
        // taskDateFlag was just set, so only the first or third branch can run.
        if (taskTypeFlag && taskDateFlag) {
            headOfTheShopPresenterImp.ObtionBulletinData(searchDate, servicePid, hotelName, page, 10, noticehome + "");
        } else if (taskTypeFlag) {
            headOfTheShopPresenterImp.ObtionBulletinData(null, servicePid, hotelName, page, 10, noticehome + "");
        } else if (taskDateFlag) {
            headOfTheShopPresenterImp.ObtionBulletinData(searchDate, null, hotelName, page, 10, noticehome + "");
        } else {
            headOfTheShopPresenterImp.ObtionBulletinData(null, null, hotelName, page, 10, noticehome + "");
        }
    }

    /**
     * 任务类型
     */
    @Override
    public void setSearchServiceType(String ServiceText) {

    }

    /**
     * 任务类型数据
     */
    @Override
    public void setServiceTypeData(List<QueryCompanyInformation.DataBean.ServiceTypeBean> list) {
        // Builds the tag adapter over the list and wires the tag listeners; the index in a
        // selection set is a position in this same list.
        showProgress(false);
        serviceTypeAdapter = new TagAdapter<QueryCompanyInformation.DataBean.ServiceTypeBean>(list) {
            @Override
            public View getView(FlowLayout parent, int position, QueryCompanyInformation.DataBean.ServiceTypeBean dataBean) {
                // attachToRoot is false because TagFlowLayout adds the view itself; the root of
                // item_service_type must be a TextView for the cast.
                TextView textView = (TextView) LayoutInflater.from(HeadOfTheShopActivity.this).inflate(R.layout.item_service_type, tagFlowServiceType, false);
                //判断内容
                if (dataBean != null && dataBean.getText() != null) {
                    textView.setText(dataBean.getText().toString());
                }
                return textView;
            }
        };
        tagFlowServiceType.setAdapter(serviceTypeAdapter);
        tagFlowServiceType.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Records the last tapped tag so the reset and overlay handlers can uncheck it.
                tagView = (TagView) view;
                return true;
            }
        });
        tagFlowServiceType.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
                // This set is what btn_sure checks; an empty set, as after a deselect, blocks
                // confirming but leaves serviceText and servicePid at their previous values.
                selectPosSet1 = selectPosSet;
                //获取选中item
                Iterator<Integer> iterator = selectPosSet.iterator();
                // With more than one position in the set, the last one iterated wins for both text
                // and pid.
                while (iterator.hasNext()) {
                    Integer next = iterator.next();
                    QueryCompanyInformation.DataBean.ServiceTypeBean serviceTypeBean = list.get(next);
                    serviceText = serviceTypeBean.getText();
                    //servicePid是查询用的
                    servicePid = serviceTypeBean.getPid();
                }
            }
        });
    }

    @Override
    public void setWorkerServiceTypeData(List<QueryWorkerInformation.DataBean.ServiceTypeBean> list) {
        // Same flow as setServiceTypeData, but over worker service types; it replaces the adapter
        // and listeners that the other setter installed.
        showProgress(false);
        workerServiceTypeAdapter = new TagAdapter<QueryWorkerInformation.DataBean.ServiceTypeBean>(list) {
            @Override
            public View getView(FlowLayout parent, int position, QueryWorkerInformation.DataBean.ServiceTypeBean dataBean) {
                TextView textView = (TextView) LayoutInflater.from(HeadOfTheShopActivity.this).inflate(R.layout.item_service_type, tagFlowServiceType, false);
                //判断内容
                if (dataBean != null && dataBean.getText() != null) {
                    textView.setText(dataBean.getText().toString());
                }
                return textView;
            }
        };
        tagFlowServiceType.setAdapter(workerServiceTypeAdapter);
        tagFlowServiceType.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                tagView = (TagView) view;
                return true;
            }
        });
        tagFlowServiceType.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
                selectPosSet1 = selectPosSet;
                //获取选中item
                Iterator<Integer> iterator = selectPosSet.iterator();
                while (iterator.hasNext()) {
                    Integer next = iterator.next();
                    // The index from the selection set is a position in this same list because the
                    // adapter was built from it.
                    QueryWorkerInformation.DataBean.ServiceTypeBean serviceTypeBean = list.get(next);
                    serviceText = serviceTypeBean.getText();
                    //servicePid是查询用的
                    servicePid = serviceTypeBean.getPid();
                }
            }
        });
    }

    /**
     * 重置日期
     */
    @Override
    public void ResetDate() {
        // Clears the date filter and reloads page 1; searchDate keeps its old value but is ignored
        // while taskDateFlag is false.
        tvTaskDate.setText("日期");
        tvTaskDate.setTextColor(Color.BLACK);
        imgTaskdateIcon.setImageResource(R.mipmap.icon_triangle_gray);
        taskDateFlag = false;
        page = 1;

        String hotelName = edtSearch.getText().toString();
        showProgress(true);
        // taskDateFlag was just cleared, so only the type-only or no-filter branch can run.
        if (taskTypeFlag && taskDateFlag) {
            headOfTheShopPresenterImp.ObtionBulletinData(searchDate, servicePid, hotelName, page, 10, noticehome + "");
        } else if (taskTypeFlag) {
            headOfTheShopPresenterImp.ObtionBulletinData(null, servicePid, hotelName, page, 10, noticehome + "");
        } else if (taskDateFlag) {
            headOfTheShopPresenterImp.ObtionBulletinData(searchDate, null, hotelName, page, 10, noticehome + "");
        } else {
            headOfTheShopPresenterImp.ObtionBulletinData(null, null, hotelName, page, 10, noticehome + "");
        }
    }
}
