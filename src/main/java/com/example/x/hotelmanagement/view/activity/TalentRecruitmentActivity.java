/*
 * Shows a paged, filterable list of recruitment bulletins that the user can narrow by a keyword,
 * by one service type picked from a tag flow, and by a date chosen through a dialog the presenter
 * opens. Every query goes through headOfTheShopPresenterImp.ObtionBulletinData with a page size of
 * 10. The presenter answers through the HeadOfTheShopView callbacks: setBulletinListData for rows,
 * setServiceTypeData for the tags, and setSearchDate or ResetDate for the date. The filter state
 * lives in fields shared by all handlers: taskTypeFlag with servicePid, taskDateFlag with
 * searchDate, the search text and page. Each trigger rebuilds the query from these fields, and any
 * new filter or search starts again at page 1.
 */
package com.example.x.hotelmanagement.view.activity;

import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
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
import com.example.x.hotelmanagement.base.BaseActivity;
import com.example.x.hotelmanagement.bean.HeadOfTheShopInfo;
import com.example.x.hotelmanagement.bean.QueryCompanyInformation;
import com.example.x.hotelmanagement.bean.QueryWorkerInformation;
import com.example.x.hotelmanagement.contract.HeadOfTheShopContract;
import com.example.x.hotelmanagement.presenter.HeadOfTheShopPresenterImp;
import com.example.x.hotelmanagement.utils.ToastUtils;
import com.example.x.hotelmanagement.weight.LoadingDialog;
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
import java.util.List;
import java.util.Set;

/**
 * Acts as both the click handler for the filter bar and the view side of the HeadOfTheShop
 * contract, so the presenter's results arrive through the overridden setter methods below.
 */
public class TalentRecruitmentActivity extends BaseActivity implements View.OnClickListener, HeadOfTheShopContract.HeadOfTheShopView {


    @BindView(R.id.rl_search_background)
    RelativeLayout rlSearchBackground;
    @BindView(R.id.edt_search)
    EditText edtSearch;
    @BindView(R.id.btn_search)
    TextView btnSearch;
    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.img_taskdate_icon)
    public ImageView imgTaskdateIcon;
    @BindView(R.id.tv_task_date)
    public TextView tvTaskDate;
    @BindView(R.id.ll_taskDate)
    LinearLayout llTaskDate;
    @BindView(R.id.img_taskType_icon)
    ImageView imgTaskTypeIcon;
    @BindView(R.id.tv_task_type)
    TextView tvTaskType;
    @BindView(R.id.ll_taskType)
    LinearLayout llTaskType;
    @BindView(R.id.btn_reset)
    Button btnReset;
    @BindView(R.id.btn_sure)
    Button btnSure;
    @BindView(R.id.tagFlow_serviceType)
    TagFlowLayout tagFlowServiceType;
    @BindView(R.id.ll_taskType_details)
    LinearLayout llTaskTypeDetails;
    @BindView(R.id.view_transparent)
    View viewTransparent;
    @BindView(R.id.tv_prompt)
    TextView tvPrompt;
    @BindView(R.id.list_notice)
    ListView listNotice;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.ll_tab)
    LinearLayout llTab;
    @BindView(R.id.text_title)
    TextView textTitle;
    @BindView(R.id.button_backward)
    ImageView buttonBackward;
    @BindView(R.id.button)
    LinearLayout button;
    /**
     * True only after btn_sure confirmed a service type. While it is true, queries pass
     * servicePid; otherwise the type argument is null.
     */
    private boolean taskTypeFlag;
    /**
     * True after setSearchDate applied a date and false again after ResetDate. It decides whether
     * searchDate is sent, and it is handed to the date dialog so the dialog knows a date is
     * already active.
     */
    public boolean taskDateFlag;
    /**
     * Text of the most recently selected tag, which may not be confirmed yet. view_transparent
     * compares it with the shown label to spot an unconfirmed change.
     */
    private String serviceText;
    private TagAdapter<QueryCompanyInformation.DataBean.ServiceTypeBean> serviceTypeAdapter;
    /**
     * Pid of the most recently selected tag. The selection listener overwrites it before btn_sure
     * is pressed.
     */
    private String servicePid;
    /**
     * Pid as of the last btn_sure, used to put servicePid back when the panel is dismissed without
     * confirming.
     */
    private String appliedServicePid;
    /**
     * Tag positions reported by the flow layout. It is null or empty when nothing is selected,
     * which makes btn_sure refuse to apply the filter.
     */
    private Set<Integer> selectPosSet1;
    /**
     * Last tag view the user tapped. It stays null until a tag is tapped, so it can be unchecked
     * when a selection is discarded.
     */
    private TagView tagView;
    private String searchDate;
    private int noticehome;


    /**
     * 1-based page index sent with each query. Every fresh query resets it to 1, and only
     * load-more increments it.
     */
    private int page = 1;
    private HeadOfTheShopPresenterImp headOfTheShopPresenterImp;
    /**
     * Rows currently shown. On load-more its last element's pid is compared with the new page to
     * detect the end of the data.
     */
    private List<HeadOfTheShopInfo.DataBean.ResultBean> noticeDataList = new ArrayList<>();
    private HeadOfTheShopAdapter adapter;
    private LoadingDialog loadingDialog;
    /**
     * Set once any keyword search runs, and it makes later non-paging results replace the list.
     */
    private boolean searchFlag = false;
    private String hotelId;

    @Override
    public int getContentViewId() {
        return R.layout.activity_talentrecruitment;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        setTitle();

    }

    private void setTitle() {

        // The title reads "talent recruitment", and the back button becomes visible and routes
        // through onClick to finish().
        textTitle.setText("人才招募");
        buttonBackward.setVisibility(View.VISIBLE);
        buttonBackward.setOnClickListener(this);

    }

    /**
     * Wires three search paths: the keyboard search action, the cursor following focus, and the
     * search icon. Both search paths send the trimmed text together with whichever filters are
     * active.
     */
    private void initEdit() {
        //设置回车键搜索
        edtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean isSearch = false;
                // Only the IME search action is handled, and returning true consumes it. Any other
                // action returns false so the default handling still applies.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String searchContent = v.getText().toString().trim();
                    showProgress(true);
                    searchFlag = true;
                    page = 1;
                    // Chooses the filter combination from the two flags. For example, a confirmed
                    // type with no date sends (null, servicePid, text, 1, 10, ...); with both
                    // flags set, both the date and the pid are sent.
                    if (taskTypeFlag == true && taskDateFlag == true) {
                        // noticehome is turned into a String by concatenating it with "", because
                        // the presenter takes the last argument as text.
                        headOfTheShopPresenterImp.ObtionBulletinData(searchDate, servicePid, searchContent, page, 10, noticehome + "");

                    } else if (taskTypeFlag == true) {
                        headOfTheShopPresenterImp.ObtionBulletinData(null, servicePid, searchContent, page, 10, noticehome + "");
                    } else if (taskDateFlag == true) {
                        headOfTheShopPresenterImp.ObtionBulletinData(searchDate, null, searchContent, page, 10, noticehome + "");
                    } else {
                        // Unlike the search icon, the keyboard path does not reject empty text, so
                        // an empty keyword still queries page 1 with the active filters.
                        headOfTheShopPresenterImp.ObtionBulletinData(null, null, searchContent, page, 10, noticehome + "");
                    }
                    isSearch = true;
                }
                return isSearch;
            }
        });
        //设置点击搜索栏后 光标的显示
        edtSearch.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // The cursor is shown only while the box has focus, so an unfocused search bar
                // shows no blinking caret.
                if (hasFocus) {
                    edtSearch.setCursorVisible(true);
                } else {
                    edtSearch.setCursorVisible(false);

                }
            }
        });
        //点击搜索图标进行搜索
        btnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String searchContent = edtSearch.getText().toString().trim();
                // An empty or whitespace-only keyword shows a "search content cannot be empty"
                // toast and sends no request.
                if (!TextUtils.isEmpty(searchContent)) {
                    showProgress(true);
                    searchFlag = true;
                    page = 1;
                    if (taskTypeFlag == true && taskDateFlag == true) {
                        headOfTheShopPresenterImp.ObtionBulletinData(searchDate, servicePid, searchContent, page, 10, noticehome + "");

                    } else if (taskTypeFlag == true) {
                        headOfTheShopPresenterImp.ObtionBulletinData(null, servicePid, searchContent, page, 10, noticehome + "");
                    } else if (taskDateFlag == true) {
                        headOfTheShopPresenterImp.ObtionBulletinData(searchDate, null, searchContent, page, 10, noticehome + "");
                    } else {
                        headOfTheShopPresenterImp.ObtionBulletinData(null, null, searchContent, page, 10, noticehome + "");
                    }
                } else {
                    ToastUtils.showShort(TalentRecruitmentActivity.this, "搜索内容不能为空");
                }
            }
        });

    }

    @Override
    public void initData() {

    }


    /**
     * Sets the list up for manual load-more. Pull-down re-queries page 1, and pull-up asks for the
     * next page with the same filters. Both send the untrimmed text, while the search paths send
     * it trimmed.
     */
    private void initSmartRefreshLayout() {
        //关闭自动加载
        smartRefreshLayout.setEnableAutoLoadMore(false);
        //启用手动加载更多
        smartRefreshLayout.setEnableLoadMore(true);
        //加载完成时滚动内容
        smartRefreshLayout.setEnableScrollContentWhenLoaded(true);
        //刷新时禁止操作内容
        smartRefreshLayout.setDisableContentWhenRefresh(true);

        smartRefreshLayout.setEnableFooterTranslationContent(true);

        smartRefreshLayout.setEnableOverScrollDrag(true);

        smartRefreshLayout.setEnableFooterTranslationContent(true);
        // The cast assumes the layout gives the refresh layout a MaterialHeader. Any other header
        // type throws ClassCastException here.
        MaterialHeader header = (MaterialHeader) smartRefreshLayout.getRefreshHeader();
        header.setColorSchemeColors(getResources().getColor(R.color.title_background));
        //设置下拉刷新监听
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh starts over from page 1, and setNoMoreData(false) afterwards lets the
                // footer load again after an earlier end of data.
                page = 1;
                String searchContent = edtSearch.getText().toString();
                if (taskTypeFlag == true && taskDateFlag == true) {
                    headOfTheShopPresenterImp.ObtionBulletinData(searchDate, servicePid, searchContent, page, 10, noticehome + "");

                } else if (taskTypeFlag == true) {
                    headOfTheShopPresenterImp.ObtionBulletinData(null, servicePid, searchContent, page, 10, noticehome + "");
                } else if (taskDateFlag == true) {
                    headOfTheShopPresenterImp.ObtionBulletinData(searchDate, null, searchContent, page, 10, noticehome + "");
                } else {
                    headOfTheShopPresenterImp.ObtionBulletinData(null, null, searchContent, page, 10, noticehome + "");
                }
                smartRefreshLayout.setNoMoreData(false);

            }
        });
        //设置上拉加载监听
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // page is incremented before the request, so page 1 leads to a request for page 2
                // with the same filters and keyword.
                page++;
                String searchContent = edtSearch.getText().toString();
                if (taskTypeFlag == true && taskDateFlag == true) {
                    headOfTheShopPresenterImp.ObtionBulletinData(searchDate, servicePid, searchContent, page, 10, noticehome + "");
                } else if (taskTypeFlag == true) {
                    headOfTheShopPresenterImp.ObtionBulletinData(null, servicePid, searchContent, page, 10, noticehome + "");
                } else if (taskDateFlag == true) {
                    headOfTheShopPresenterImp.ObtionBulletinData(searchDate, null, searchContent, page, 10, noticehome + "");
                } else {
                    headOfTheShopPresenterImp.ObtionBulletinData(null, null, searchContent, page, 10, noticehome + "");
                }
            }
        });
    }

    @Override
    public void onFinish() {

    }



    @Override
    public void verifyVersionCode() {


    }

    /**
     * The dialog is not cancelable, so the user cannot dismiss it while a request is running.
     * showProgress depends on this dialog having been built here first.
     */
    @Override
    public void initLoadDialog() {
        loadingDialog = new LoadingDialog.Builder(this)
                .setCancelable(false)
                .setShowMessage(false)
                .build();
    }

    /**
     * Hiding checks isShowing first, so calling showProgress(false) several times, or without a
     * prior show, does nothing.
     */
    public void showProgress(boolean show) {
        if (show) {
            loadingDialog.show();
        } else {
            if (loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //点击显示任务类型栏 设置标题不同颜色
            case R.id.ll_taskType:
                tvTaskType.setTextColor(-15809604);
                imgTaskTypeIcon.setImageResource(R.mipmap.icon_triangle_green_shang);
                llTaskTypeDetails.setVisibility(View.VISIBLE);
                listNotice.setEnabled(false);
                break;
            case R.id.ll_taskDate:
                tvTaskDate.setTextColor(-15809604);
                imgTaskdateIcon.setImageResource(R.mipmap.icon_triangle_green_shang);
                Log.e("ContentValues", "onClick: " + taskDateFlag);
                // The presenter opens the date dialog and is told whether a date is already
                // applied. The date is applied or cleared through the setSearchDate and ResetDate
                // callbacks.
                headOfTheShopPresenterImp.ObtionSearchDateDialog(taskDateFlag);//调用自定义弹窗函数
                break;
            case R.id.btn_reset:
                //点击重置按钮之前返回灰色状态
                llTaskTypeDetails.setVisibility(View.GONE);
                listNotice.setEnabled(true);
                // When a type filter was applied, the list reloads without it. Because
                // taskTypeFlag is cleared before the branch, only the date-only or no-filter query
                // can run here.
                if (taskTypeFlag == true) {
                    page = 1;
                    String searchContent = edtSearch.getText().toString();
                    taskTypeFlag = false;
                    TalentRecruitmentActivity.this.showProgress(true);
                    if (taskTypeFlag == true && taskDateFlag == true) {
                        headOfTheShopPresenterImp.ObtionBulletinData(searchDate, servicePid, searchContent, page, 10, noticehome + "");

                    } else if (taskTypeFlag == true) {
                        headOfTheShopPresenterImp.ObtionBulletinData(null, servicePid, searchContent, page, 10, noticehome + "");
                    } else if (taskDateFlag == true) {
                        headOfTheShopPresenterImp.ObtionBulletinData(searchDate, null, searchContent, page, 10, noticehome + "");
                    } else {
                        headOfTheShopPresenterImp.ObtionBulletinData(null, null, searchContent, page, 10, noticehome + "");
                    }
                    taskTypeFlag = false;
                    tvTaskType.setText("任务类型");
                    tvTaskType.setTextColor(-16777216);
                    //更新点击条目状态
                    tagView.setChecked(false);
                    selectPosSet1 = null;
                    imgTaskTypeIcon.setImageResource(R.mipmap.icon_triangle_gray);
                } else {
                    // When no filter was applied, only the header is restored to its neutral text,
                    // color and gray icon, and no query is sent.
                    taskTypeFlag = false;
                    tvTaskType.setText("任务类型");
                    tvTaskType.setTextColor(-16777216);
                    imgTaskTypeIcon.setImageResource(R.mipmap.icon_triangle_gray);

                }
                break;
            //点击确定 展开框回到之前状态并设置搜索条件类型
            case R.id.btn_sure:
                // A null or empty selection set means no tag is chosen, so the filter is not
                // applied and a toast asks for a task type.
                if (selectPosSet1 == null || selectPosSet1.size() == 0) {
                    ToastUtils.showShort(TalentRecruitmentActivity.this, "请选择任务类型");
                } else {
                    taskTypeFlag = true;
                    // Records the confirmed pid so a later dismissal without confirming can
                    // restore it.
                    appliedServicePid = servicePid;
                    llTaskTypeDetails.setVisibility(View.GONE);
                    listNotice.setEnabled(true);
                    tvTaskType.setText(serviceText);
                    tvTaskType.setTextColor(-15809604);
                    imgTaskTypeIcon.setImageResource(R.mipmap.icon_triangle_green_xia);
                    page = 1;
                    String searchContent = edtSearch.getText().toString();
                    TalentRecruitmentActivity.this.showProgress(true);
                    // taskTypeFlag was just set to true, so only the first two branches can run,
                    // depending on whether a date is active.
                    if (taskTypeFlag == true && taskDateFlag == true) {
                        headOfTheShopPresenterImp.ObtionBulletinData(searchDate, servicePid, searchContent, page, 10, noticehome + "");

                    } else if (taskTypeFlag == true) {
                        headOfTheShopPresenterImp.ObtionBulletinData(null, servicePid, searchContent, page, 10, noticehome + "");
                    } else if (taskDateFlag == true) {
                        headOfTheShopPresenterImp.ObtionBulletinData(searchDate, null, searchContent, page, 10, noticehome + "");
                    } else {
                        headOfTheShopPresenterImp.ObtionBulletinData(null, null, searchContent, page, 10, noticehome + "");
                    }
                }
                break;
            case R.id.view_transparent:
                /**
                 * 点击空白区域时，依据当前tvTaskType字段和任务类型标题判断筛选条件状态
                 *  当点选筛选条件后，设置当前textView颜色为绿色，回退时为黑色，保持UI显示一致
                 */
                if (taskTypeFlag == true) {
                    llTaskTypeDetails.setVisibility(View.GONE);
                    listNotice.setEnabled(true);
                    imgTaskTypeIcon.setImageResource(R.mipmap.icon_triangle_green_xia);
                    //还原该筛选条件的选择状态
                    if (!tvTaskType.getText().toString().equals(serviceText)) {

                        tagView.setChecked(false);
                        selectPosSet1 = null;
                        servicePid = appliedServicePid;
                        // serviceText is realigned with the visible label, so the next dismissal
                        // does not treat the selection as changed.
                        serviceText = tvTaskType.getText().toString();
                    }
                } else {
                    llTaskTypeDetails.setVisibility(View.GONE);
                    listNotice.setEnabled(true);
                    tvTaskType.setTextColor(-16777216);
                    imgTaskTypeIcon.setImageResource(R.mipmap.icon_triangle_gray);
                    tvTaskType.setText("任务类型");

                    // tagView stays null until a tag has been tapped, and this check keeps the
                    // unchecking from running in that case.
                    if (null != tagView) {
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
    @Override
    public void setBulletinListData(List<HeadOfTheShopInfo.DataBean.ResultBean> resultBeanList) {
        showProgress(false);
        // Clears any earlier end-of-data state before the new result decides whether the footer
        // may load again.
        smartRefreshLayout.setNoMoreData(false);
        // The append path runs only while a load-more is in progress and rows already exist. A
        // first page that arrives during load-more falls through to the replace path.
        if (smartRefreshLayout.isLoading() && noticeDataList.size() != 0) {
            //上次的最后一条数据的pid
            HeadOfTheShopInfo.DataBean.ResultBean resultBeanLastOne = noticeDataList.get(noticeDataList.size() - 1);
            String pidPrevious = resultBeanLastOne.getPid();
            String pidCurrent = null;
            if (resultBeanList.size() != 0) {
                HeadOfTheShopInfo.DataBean.ResultBean resultBeanFinalOne = resultBeanList.get(resultBeanList.size() - 1);
                pidCurrent = resultBeanFinalOne.getPid();
            }

            //本次没有返回数据或最后一条与上次相同，视为没有更多数据
            if (resultBeanList.size() == 0 || pidPrevious.equals(pidCurrent)) {
                smartRefreshLayout.finishLoadMore();
                ToastUtils.showShort(this, "没有更多数据");
                // Ends the pull-up and marks the footer as having no more data until a refresh or
                // a new result resets it.
                smartRefreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                noticeDataList.addAll(resultBeanList);
                adapter.notifyDataSetChanged();
                smartRefreshLayout.finishLoadMore();
            }
        } else {
            if(searchFlag){
                noticeDataList.clear();
            }
            // A pending pull-down refresh is finished here, so its header animation stops once the
            // first page arrives.
            if (smartRefreshLayout.isRefreshing()) {
                smartRefreshLayout.finishRefresh();
                noticeDataList.clear();
            }

            // The list is always replaced here, whatever the search or refresh state, so the rows
            // match exactly the page just returned.
            noticeDataList.clear();
            noticeDataList.addAll(resultBeanList);
            adapter.notifyDataSetChanged();
            // With no rows, the list is hidden, the prompt text is shown, and load-more is blocked
            // so the user cannot page through an empty result.
            if (noticeDataList.size() == 0) {
                listNotice.setVisibility(View.GONE);
                tvPrompt.setVisibility(View.VISIBLE);
                smartRefreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                listNotice.setVisibility(View.VISIBLE);
                tvPrompt.setVisibility(View.GONE);

            }
        }

    }

    @Override
    public void setSearchDate(String date) {
        tvTaskDate.setText(date);
        tvTaskDate.setTextColor(-15809604);
        imgTaskdateIcon.setImageResource(R.mipmap.icon_triangle_green_xia);
        // The flag is set before the branch, so only the date-carrying branches can run here.
        taskDateFlag = true;
        searchDate = date;
        page = 1;
        String searchContent = edtSearch.getText().toString();
        TalentRecruitmentActivity.this.showProgress(true);
        if (taskTypeFlag == true && taskDateFlag == true) {
            headOfTheShopPresenterImp.ObtionBulletinData(searchDate, servicePid, searchContent, page, 10, noticehome + "");

        } else if (taskTypeFlag == true) {
            headOfTheShopPresenterImp.ObtionBulletinData(null, servicePid, searchContent, page, 10, noticehome + "");
        } else if (taskDateFlag == true) {
            headOfTheShopPresenterImp.ObtionBulletinData(searchDate, null, searchContent, page, 10, noticehome + "");
        } else {
            headOfTheShopPresenterImp.ObtionBulletinData(null, null, searchContent, page, 10, noticehome + "");
        }
    }

    @Override
    public void setSearchServiceType(String ServiceText) {

    }

    @Override
    public void setServiceTypeData(final List<QueryCompanyInformation.DataBean.ServiceTypeBean> list) {
        showProgress(false);
        serviceTypeAdapter = new TagAdapter<QueryCompanyInformation.DataBean.ServiceTypeBean>(list) {
            @Override
            public View getView(FlowLayout parent, int position, QueryCompanyInformation.DataBean.ServiceTypeBean typeBean) {
                TextView tv = (TextView) LayoutInflater.from(TalentRecruitmentActivity.this).inflate(R.layout.item_service_type, tagFlowServiceType, false);
                // A null bean or null text leaves the inflated TextView with its layout default
                // instead of throwing.
                if (typeBean != null && typeBean.getText() != null) {
                    tv.setText(typeBean.getText().toString());
                }
                return tv;
            }
        };
        tagFlowServiceType.setAdapter(serviceTypeAdapter);
        tagFlowServiceType.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Remembers the tapped view so its checked state can be cleared later when the
                // selection is reset or discarded.
                tagView = (TagView) view;
                return true;
            }
        });
        tagFlowServiceType.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
                // The set is kept so btn_sure can tell whether anything is chosen. When a tag is
                // deselected the set is empty, and serviceText and servicePid keep their previous
                // values.
                selectPosSet1 = selectPosSet;
                // With more than one position in the set, the last one iterated determines
                // serviceText and servicePid.
                for (Integer integer : selectPosSet) {
                    QueryCompanyInformation.DataBean.ServiceTypeBean typeBean = list.get(integer);
                    serviceText = typeBean.getText();
                    servicePid = typeBean.getPid();

                }
            }
        });
    }

    @Override
    public void setWorkerServiceTypeData(List<QueryWorkerInformation.DataBean.ServiceTypeBean> serviceTypeBeans) {

    }

    @Override
    public void ResetDate() {
        tvTaskDate.setText("日期");
        tvTaskDate.setTextColor(-16777216);
        imgTaskdateIcon.setImageResource(R.mipmap.icon_triangle_gray);
        taskDateFlag = false;
        page = 1;
        String searchContent = edtSearch.getText().toString();
        TalentRecruitmentActivity.this.showProgress(true);
        // taskDateFlag was just cleared, so only the type-only branch or the no-filter branch can
        // run.
        if (taskTypeFlag == true && taskDateFlag == true) {
            headOfTheShopPresenterImp.ObtionBulletinData(searchDate, servicePid, searchContent, page, 10, noticehome + "");

        } else if (taskTypeFlag == true) {
            headOfTheShopPresenterImp.ObtionBulletinData(null, servicePid, searchContent, page, 10, noticehome + "");
        } else if (taskDateFlag == true) {
            headOfTheShopPresenterImp.ObtionBulletinData(searchDate, null, searchContent, page, 10, noticehome + "");
        } else {
            headOfTheShopPresenterImp.ObtionBulletinData(null, null, searchContent, page, 10, noticehome + "");
        }
    }
}
