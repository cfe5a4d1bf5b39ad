/*
 * Shows a pageable list of bulletins from HrCompanyReleaseSquarePresenterImp and lets the user
 * narrow it by hotel-name text, by one service type picked in a tag panel, and by a date chosen
 * through a presenter dialog. Every list request goes through ObtionBulletinData with a page
 * number, a page size of 10 and "1". It sends searchDate or servicePid only while taskDateFlag or
 * taskTypeFlag is set, so the two flags pick one of four argument shapes. Searches, filter changes
 * and pull-to-refresh restart at page 1, while load-more increments page. Results come back
 * through setBulletinListData, which either appends to or replaces the one list the adapter shows.
 * initView uses the bound views and creates the loading dialog and presenter that the other
 * methods rely on.
 */
package com.example.x.hotelmanagement.view.fragment.hrCompany;

import android.graphics.Color;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.example.x.hotelmanagement.R;
import com.example.x.hotelmanagement.adapter.HrCompanySquareReleaseRecycleAdapter;
import com.example.x.hotelmanagement.base.BaseFragment;
import com.example.x.hotelmanagement.bean.HeadOfTheShopInfo;
import com.example.x.hotelmanagement.bean.QueryCompanyInformation;
import com.example.x.hotelmanagement.bean.QueryWorkerInformation;
import com.example.x.hotelmanagement.contract.HrCompanyReleaseSquareContract;
import com.example.x.hotelmanagement.presenter.HrCompanyReleaseSquarePresenterImp;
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
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * 人力公司广场发布界面
 */
public class HrCompanyReleaseSquareFragment extends BaseFragment implements HrCompanyReleaseSquareContract.HrCompanyReleaseSquareView, View.OnClickListener {
    @BindView(R.id.rl_search)
    RelativeLayout rlSearch;
    @BindView(R.id.btn_search)
    TextView btnSearch;
    @BindView(R.id.tv_task_type)
    TextView tvTaskType;
    @BindView(R.id.img_taskType_icon)
    ImageView imgTaskTypeIcon;
    @BindView(R.id.ll_taskType)
    LinearLayout llTaskType;
    @BindView(R.id.tv_task_date)
    public TextView tvTaskDate;
    @BindView(R.id.img_taskdate_icon)
    public ImageView imgTaskdateIcon;
    @BindView(R.id.ll_taskDate)
    LinearLayout llTaskDate;
    @BindView(R.id.ll_tab)
    LinearLayout llTab;
    @BindView(R.id.recycler_list)
    RecyclerView recyclerList;
    @BindView(R.id.tv_prompt)
    TextView tvPrompt;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.rl_search_background)
    RelativeLayout rlSearchBackground;
    @BindView(R.id.edt_search)
    EditText edtSearch;
    @BindView(R.id.btn_search1)
    TextView btnSearch1;
    @BindView(R.id.edt_search1)
    EditText edtSearch1;
    @BindView(R.id.img_search1)
    ImageView imgSearch1;
    @BindView(R.id.rl_search1)
    RelativeLayout rlSearch1;
    @BindView(R.id.tagFlow_serviceType)
    TagFlowLayout tagFlowServiceType;
    @BindView(R.id.btn_reset)
    Button btnReset;
    @BindView(R.id.btn_sure)
    Button btnSure;
    @BindView(R.id.button)
    LinearLayout button;
    @BindView(R.id.ll_taskType_details)
    LinearLayout llTaskTypeDetails;
    @BindView(R.id.rl_search_background1)
    RelativeLayout rlSearchBackground1;
    @BindView(R.id.view_transparent)
    View viewTransparent;
    @BindView(R.id.ll)
    LinearLayout ll;
    private HrCompanyReleaseSquarePresenterImp hrCompanyReleaseSquarePresenterImp;
    /**
     * Page number for the bulletin list, starting at 1. Searches, filters and refresh reset it
     * and load-more advances it.
     */
    private int page = 1;
    /**
     * Set to true by each text search and never set back to false here. setBulletinListData reads
     * it in its replace branch, where it clears the list before the new results are added.
     */
    private boolean searchFlag = false;//是否从新搜索
    private String hotelId;
    private LoadingDialog loadingDialog;
    /**
     * The same list instance is handed to the adapter in initView, so setBulletinListData changes
     * it in place and then notifies the adapter. Assigning a new list to this field would leave
     * the adapter showing the old one.
     */
    private List<HeadOfTheShopInfo.DataBean.ResultBean> noticeDataList = new ArrayList<>();
    private HrCompanySquareReleaseRecycleAdapter adapter;
    private TagAdapter<QueryWorkerInformation.DataBean.ServiceTypeBean> workerServiceTypeAdapter;
    private TagAdapter<QueryCompanyInformation.DataBean.ServiceTypeBean> serviceTypeAdapter;
    /**
     * Latest selection reported by the tag panel, or null after a panel close or reset. btn_sure
     * applies a type only when this is non-null and non-empty.
     */
    private Set<Integer> selectPosSet1;
    /**
     * True from the moment btn_sure applies a type until btn_reset clears it. It decides whether
     * servicePid is sent with requests and how closing the panel behaves.
     */
    private boolean taskTypeFlag;
    /**
     * True while a picked date is applied: setSearchDate sets it, ResetDate clears it, and the
     * date button passes it to the presenter's dialog request.
     */
    public boolean taskDateFlag;
    /**
     * Last date given to setSearchDate; it is sent only while taskDateFlag is true.
     */
    private String searchDate;
    /**
     * Last tag the user tapped, or null until the first tap. The panel's close and reset paths
     * uncheck it.
     */
    private TagView tagView;
    /**
     * Text and pid of the selected service type, written by the select listener. When several
     * positions are selected, the one the set's iterator returns last wins. When the selection
     * becomes empty, both keep their earlier values.
     */
    private String serviceText;
    private String servicePid;
    /**
     * 已确认的服务类型Id
     */
    private String appliedServicePid;

    @Override
    public View getContentViewId(LayoutInflater inflater, ViewGroup container) {
        // Inflated with a null parent, so root attributes that need a parent's layout params are
        // not applied.
        return inflater.inflate(R.layout.fragment_hrcompany_square_release, null);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        // The adapter keeps a reference to noticeDataList, which later results fill in place.
        adapter = new HrCompanySquareReleaseRecycleAdapter(getActivity(), noticeDataList);
        recyclerList.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerList.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));
        recyclerList.setAdapter(adapter);
        initSmartRefreshLayout();
        initEdit();
        // The loading dialog has to exist before the showProgress(true) call below, which calls
        // show on it directly.
        initLoadDialog();
        hrCompanyReleaseSquarePresenterImp = new HrCompanyReleaseSquarePresenterImp(this);
        showProgress(true);
        // The first load sends no date and no type and asks for page 1. The hotel name is whatever
        // edtSearch holds, untrimmed, unlike in the search handlers.
        String hotelName = edtSearch.getText().toString();
        hrCompanyReleaseSquarePresenterImp.ObtionBulletinData(null, null, hotelName, 1, 10, "1");
        // The service types arrive in setServiceTypeData, which builds the tag panel and also
        // hides the loading dialog.
        hrCompanyReleaseSquarePresenterImp.ObtionHasServiceType();
        llTaskDate.setOnClickListener(this);
        llTaskType.setOnClickListener(this);
        viewTransparent.setOnClickListener(this);
        btnSure.setOnClickListener(this);
        btnReset.setOnClickListener(this);
        //透明度 过度类型
        viewTransparent.getBackground().setAlpha(70);
    }

    private void initEdit() {
        // Keyboard search action on the main box. Unlike btnSearch it also runs with empty text,
        // sending an empty hotel name. Returning true only for IME_ACTION_SEARCH marks that action
        // as handled, and other actions keep their default handling.
        edtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean flag = false;
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    //具体操作的地方
                    //获取输入的内容
                    String hotelName = v.getText().toString().trim();
                    showProgress(true);
                    // Marks a search for setBulletinListData and restarts paging, so the new name
                    // query begins at the first page.
                    searchFlag = true;
                    page = 1;
                    // The two flags choose which filter values go out. For example, with a type
                    // applied and no date, the call is (null, servicePid, hotelName, 1, 10, "1").
                    if (taskTypeFlag && taskDateFlag) {
                        hrCompanyReleaseSquarePresenterImp.ObtionBulletinData(searchDate, servicePid, hotelName, page, 10, "1");
                    } else if (taskTypeFlag) {
                        hrCompanyReleaseSquarePresenterImp.ObtionBulletinData(null, servicePid, hotelName, page, 10, "1");
                    } else if (taskDateFlag) {
                        hrCompanyReleaseSquarePresenterImp.ObtionBulletinData(searchDate, null, hotelName, page, 10, "1");
                    } else {
                        hrCompanyReleaseSquarePresenterImp.ObtionBulletinData(null, null, hotelName, page, 10, "1");
                    }
                    flag = true;
                }
                return flag;
            }
        });

        // The cursor shows only while the box has focus; edtSearch1 gets the same handling below.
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

        edtSearch1.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    edtSearch1.setCursorVisible(true);
                } else {
                    edtSearch1.setCursorVisible(false);
                }
            }
        });
        // Same search as the main box's keyboard action, but the name is read from edtSearch1
        // itself, trimmed.
        edtSearch1.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean flag = false;

                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    //具体操作的地方
                    //获取输入的内容
                    String hotelName = v.getText().toString().trim();
                    showProgress(true);
                    searchFlag = true;
                    page = 1;
                    if (taskTypeFlag && taskDateFlag) {
                        hrCompanyReleaseSquarePresenterImp.ObtionBulletinData(searchDate, servicePid, hotelName, page, 10, "1");
                    } else if (taskTypeFlag) {
                        hrCompanyReleaseSquarePresenterImp.ObtionBulletinData(null, servicePid, hotelName, page, 10, "1");
                    } else if (taskDateFlag) {
                        hrCompanyReleaseSquarePresenterImp.ObtionBulletinData(searchDate, null, hotelName, page, 10, "1");
                    } else {
                        hrCompanyReleaseSquarePresenterImp.ObtionBulletinData(null, null, hotelName, page, 10, "1");
                    }
                    flag = true;
                }
                return flag;
            }
        });
        // Copies each change of edtSearch1, trimmed, into edtSearch, which refresh, load-more, the
        // filters and btnSearch1 read the name from. The copy runs one way only: typing into
        // edtSearch does not update edtSearch1. edtSearch has no text watcher, so the copy does
        // not bounce back.
        edtSearch1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }


            @Override
            public void afterTextChanged(Editable s) {
                String hotelName = edtSearch1.getText().toString().trim();
                edtSearch.setText(hotelName);
            }
        });
        btnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button refuses a blank name with a toast and sends nothing; the keyboard
                // actions above have no such check.
                String hotelName = edtSearch.getText().toString().trim();
                if (!TextUtils.isEmpty(hotelName)) {
                    showProgress(true);
                    searchFlag = true;
                    page = 1;
                    if (taskTypeFlag && taskDateFlag) {
                        hrCompanyReleaseSquarePresenterImp.ObtionBulletinData(searchDate, servicePid, hotelName, page, 10, "1");
                    } else if (taskTypeFlag) {
                        hrCompanyReleaseSquarePresenterImp.ObtionBulletinData(null, servicePid, hotelName, page, 10, "1");
                    } else if (taskDateFlag) {
                        hrCompanyReleaseSquarePresenterImp.ObtionBulletinData(searchDate, null, hotelName, page, 10, "1");
                    } else {
                        hrCompanyReleaseSquarePresenterImp.ObtionBulletinData(null, null, hotelName, page, 10, "1");
                    }
                } else {
                    ToastUtils.showShort(getActivity(), "搜索内容不能为空");
                }
            }
        });
        btnSearch1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads edtSearch rather than edtSearch1, and sees edtSearch1's text through the
                // watcher above.
                String hotelName = edtSearch.getText().toString().trim();
                if (!TextUtils.isEmpty(hotelName)) {
                    showProgress(true);
                    searchFlag = true;
                    page = 1;
                    if (taskTypeFlag && taskDateFlag) {
                        hrCompanyReleaseSquarePresenterImp.ObtionBulletinData(searchDate, servicePid, hotelName, page, 10, "1");
                    } else if (taskTypeFlag) {
                        hrCompanyReleaseSquarePresenterImp.ObtionBulletinData(null, servicePid, hotelName, page, 10, "1");
                    } else if (taskDateFlag) {
                        hrCompanyReleaseSquarePresenterImp.ObtionBulletinData(searchDate, null, hotelName, page, 10, "1");
                    } else {
                        hrCompanyReleaseSquarePresenterImp.ObtionBulletinData(null, null, hotelName, page, 10, "1");
                    }
                } else {
                    ToastUtils.showShort(getActivity(), "搜索内容不能为空");
                }
            }
        });
    }

    private void initSmartRefreshLayout() {
        // Load-more starts only from an explicit pull-up, since automatic loading at the end of
        // the list is off.
        smartRefreshLayout.setEnableAutoLoadMore(false);
        smartRefreshLayout.setPrimaryColors(getResources().getColor(R.color.title_background));
        smartRefreshLayout.setEnableLoadMore(true);
        smartRefreshLayout.setEnableScrollContentWhenLoaded(true);//是否在加载完成时滚动列表显示新的内容
        // Blocking the content during refresh keeps the user from scrolling or tapping items while
        // the list is about to be replaced.
        smartRefreshLayout.setDisableContentWhenRefresh(true);//是否在刷新的时候禁止列表的操作
        smartRefreshLayout.setEnableFooterTranslationContent(false);
        smartRefreshLayout.setEnableOverScrollDrag(false);//是否启用越界拖动（仿苹果效果）
        smartRefreshLayout.setEnableFooterTranslationContent(false);
        //下拉刷新样式修改
        MaterialHeader header = (MaterialHeader) smartRefreshLayout.getRefreshHeader();
        header.setColorSchemeColors(getResources().getColor(R.color.title_background));
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Refresh reloads page 1 with the applied filters but does not open the loading
                // dialog, since the header shows progress. The name is read untrimmed.
                page = 1;
                String hotelName = edtSearch.getText().toString();
                if (taskTypeFlag && taskDateFlag) {
                    hrCompanyReleaseSquarePresenterImp.ObtionBulletinData(searchDate, servicePid, hotelName, page, 10, "1");
                } else if (taskTypeFlag) {
                    hrCompanyReleaseSquarePresenterImp.ObtionBulletinData(null, servicePid, hotelName, page, 10, "1");
                } else if (taskDateFlag) {
                    hrCompanyReleaseSquarePresenterImp.ObtionBulletinData(searchDate, null, hotelName, page, 10, "1");
                } else {
                    hrCompanyReleaseSquarePresenterImp.ObtionBulletinData(null, null, hotelName, page, 10, "1");
                }
                // Clears a no-more-data state left by an earlier load-more or empty result, so
                // pull-up works again.
                smartRefreshLayout.setNoMoreData(false);

            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // page is advanced before the request and stays advanced. Searches, filters and
                // refresh set it back to 1. For example, after two load-mores page is 3 and the
                // request asks for the third page of 10.
                page++;
                String hotelName = edtSearch.getText().toString();
                if (taskTypeFlag && taskDateFlag) {
                    hrCompanyReleaseSquarePresenterImp.ObtionBulletinData(searchDate, servicePid, hotelName, page, 10, "1");
                } else if (taskTypeFlag) {
                    hrCompanyReleaseSquarePresenterImp.ObtionBulletinData(null, servicePid, hotelName, page, 10, "1");
                } else if (taskDateFlag) {
                    hrCompanyReleaseSquarePresenterImp.ObtionBulletinData(searchDate, null, hotelName, page, 10, "1");
                } else {
                    hrCompanyReleaseSquarePresenterImp.ObtionBulletinData(null, null, hotelName, page, 10, "1");
                }
            }
        });
    }

    /**
     * 初始化加载弹窗
     */
    public void initLoadDialog() {
        // Not cancelable, so the back key does not close it; in this class only
        // showProgress(false) dismisses it.
        loadingDialog = new LoadingDialog.Builder(getActivity())
                .setCancelable(false)
                .setShowMessage(false)
                .build();
    }

    /**
     * 加载进度显示
     *
     * @param isShow
     */
    public void showProgress(boolean isShow) {
        // Dismissal is guarded by isShowing, so result callbacks can call showProgress(false) even
        // when no dialog was opened, as after a refresh or load-more.
        if (isShow) {
            loadingDialog.show();
        } else {
            if (loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        }
    }

    @Override
    public void onFinish() {
    }

    @Override
    public void setBulletinListData(List<HeadOfTheShopInfo.DataBean.ResultBean> resultBeanList) {
        // Runs for each bulletin response. It hides the dialog and clears any no-more-data mark
        // before deciding whether to append or replace.
        showProgress(false);
        smartRefreshLayout.setNoMoreData(false);
        // Append path, taken only for a load-more while items are already shown. It judges whether
        // the page is new by comparing the pid of the last shown item with the pid of the last
        // returned item. The shown pid must be non-null because equals is called on it.
        if (smartRefreshLayout.isLoading() && noticeDataList.size() != 0) {
            int size = noticeDataList.size() - 1;
            HeadOfTheShopInfo.DataBean.ResultBean resultBean = noticeDataList.get(size);
            String pid = resultBean.getPid();
            int size0 = resultBeanList.size() - 1;
            // An empty response reuses the shown pid, so it counts as no more data. For example,
            // if the shown list ends with pid "p9", a response ending in "p9" or an empty one
            // stops loading with a toast and marks no more data. A response ending in "p19" is
            // appended.
            String id1 = resultBeanList.size() == 0 ? pid : resultBeanList.get(size0).getPid();
            if (pid.equals(id1)) {
                smartRefreshLayout.finishLoadMore();
                ToastUtils.showShort(getActivity(), "没有更多数据");
                smartRefreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                noticeDataList.addAll(resultBeanList);
                adapter.notifyDataSetChanged();
                smartRefreshLayout.finishLoadMore();
            }
        } else {
            // Replace path, used for first loads, searches, filter changes, refreshes and a
            // load-more while the list is empty. Whichever case it is, the list ends up holding
            // exactly the new results.
            if (searchFlag) {
                noticeDataList.clear();
            }
            // finishRefresh stops the pull-to-refresh header before the list is refilled.
            if (smartRefreshLayout.isRefreshing()) {
                smartRefreshLayout.finishRefresh();
                noticeDataList.clear();
            }
            noticeDataList.clear();
            noticeDataList.addAll(resultBeanList);
            adapter.notifyDataSetChanged();
            // An empty result hides the list, shows the prompt text and marks no more data.
            // Pull-up stays blocked until a refresh or the next response clears that mark.
            if (noticeDataList.size() == 0) {
                recyclerList.setVisibility(View.GONE);
                tvPrompt.setVisibility(View.VISIBLE);
                smartRefreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                recyclerList.setVisibility(View.VISIBLE);
                tvPrompt.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void setSearchDate(String date) {
        // Called through the view interface with the picked date. It shows the date in the active
        // label style, applies it as a filter and reloads from page 1, keeping any applied service
        // type.
        tvTaskDate.setText(date);
        // The same color literal marks every active filter label in this class.
        tvTaskDate.setTextColor(0xff0EC3BC);
        imgTaskdateIcon.setImageResource(R.mipmap.icon_triangle_green_xia);
        taskDateFlag = true;
        searchDate = date;
        page = 1;
        String hotelName = edtSearch.getText().toString();
        showProgress(true);
        if (taskTypeFlag && taskDateFlag) {
            hrCompanyReleaseSquarePresenterImp.ObtionBulletinData(searchDate, servicePid, hotelName, page, 10, "1");
        } else if (taskTypeFlag) {
            hrCompanyReleaseSquarePresenterImp.ObtionBulletinData(null, servicePid, hotelName, page, 10, "1");
        } else if (taskDateFlag) {
            hrCompanyReleaseSquarePresenterImp.ObtionBulletinData(searchDate, null, hotelName, page, 10, "1");
        } else {
            hrCompanyReleaseSquarePresenterImp.ObtionBulletinData(null, null, hotelName, page, 10, "1");
        }
    }

    @Override
    public void setSearchServiceType(String ServiceText) {

    }

    @Override
    public void setServiceTypeData(List<QueryCompanyInformation.DataBean.ServiceTypeBean> list) {
        showProgress(false);
        // Each tag shows its type's text; a null entry or null text leaves the inflated view's
        // default text. Views are inflated against tagFlowServiceType without being attached to
        // it.
        serviceTypeAdapter = new TagAdapter<QueryCompanyInformation.DataBean.ServiceTypeBean>(list) {
            @Override
            public View getView(FlowLayout parent, int position, QueryCompanyInformation.DataBean.ServiceTypeBean o) {
                TextView tv = (TextView) LayoutInflater.from(getActivity()).inflate(R.layout.item_service_type,
                        tagFlowServiceType, false);
                if (o != null && o.getText() != null) {
                    tv.setText(o.getText().toString());
                }
                return tv;
            }
        };
        tagFlowServiceType.setAdapter(serviceTypeAdapter);
        tagFlowServiceType.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Keeps the tapped tag so the panel's close and reset paths can uncheck it later;
                // the cast expects the flow layout to pass a TagView.
                tagView = (TagView) view;
                return true;
            }
        });


        tagFlowServiceType.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
                // Stores the set, then copies the text and pid of the selected positions, leaving
                // the last one iterated. Positions index into the list passed to this method, the
                // same list the adapter shows. Nothing is requested until btn_sure.
                selectPosSet1 = selectPosSet;
                Iterator<Integer> iterator = selectPosSet.iterator();
                while (iterator.hasNext()) {
                    int next = iterator.next();
                    QueryCompanyInformation.DataBean.ServiceTypeBean serviceTypeBean = list.get(next);
                    serviceText = serviceTypeBean.getText();
                    servicePid = serviceTypeBean.getPid();
                }
            }
        });
    }

    @Override
    public void setWorkerServiceTypeData(List<QueryWorkerInformation.DataBean.ServiceTypeBean> list) {
        // Only hides the loading dialog; worker service types are not displayed on this screen.
        showProgress(false);
    }

    @Override
    public void ResetDate() {
        //日期单独重置
        tvTaskDate.setText("日期");
        tvTaskDate.setTextColor(Color.BLACK);
        imgTaskdateIcon.setImageResource(R.mipmap.icon_triangle_gray);
        // searchDate keeps its value. Only the flag removes it from requests, and page starts
        // again at 1 as in setSearchDate.
        taskDateFlag = false;
        page = 1;
        String hotelName = edtSearch.getText().toString();
        showProgress(true);
        // taskDateFlag is already false here, so only the type-only or unfiltered branch can run.
        if (taskTypeFlag && taskDateFlag) {
            hrCompanyReleaseSquarePresenterImp.ObtionBulletinData(searchDate, servicePid, hotelName, page, 10, "1");
        } else if (taskTypeFlag) {
            hrCompanyReleaseSquarePresenterImp.ObtionBulletinData(null, servicePid, hotelName, page, 10, "1");
        } else if (taskDateFlag) {
            hrCompanyReleaseSquarePresenterImp.ObtionBulletinData(searchDate, null, hotelName, page, 10, "1");
        } else {
            hrCompanyReleaseSquarePresenterImp.ObtionBulletinData(null, null, hotelName, page, 10, "1");
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_taskType:
                // Opens the type panel and disables the list while the panel is shown. The label
                // turns to the active color, but its text changes only on btn_sure.
                tvTaskType.setTextColor(0xff0EC3BC);
                imgTaskTypeIcon.setImageResource(R.mipmap.icon_triangle_green_shang);
                llTaskTypeDetails.setVisibility(View.VISIBLE);
                recyclerList.setEnabled(false);
                break;
            case R.id.ll_taskDate:
                // The label takes the active style before the dialog opens. setSearchDate and
                // ResetDate are the view methods that apply or clear a date.
                tvTaskDate.setTextColor(0xff0EC3BC);
                imgTaskdateIcon.setImageResource(R.mipmap.icon_triangle_green_shang);
                Log.e("ContentValues", "onClick: " + taskDateFlag);
                hrCompanyReleaseSquarePresenterImp.ObtionSearchDateDialog(taskDateFlag);
                break;
            case R.id.view_transparent:
                if (taskTypeFlag) {
                    // Hides the panel and re-enables the list; the label keeps the applied type's
                    // text and active color.
                    llTaskTypeDetails.setVisibility(View.GONE);
                    recyclerList.setEnabled(true);
                    imgTaskTypeIcon.setImageResource(R.mipmap.icon_triangle_green_xia);
                    String s = tvTaskType.getText().toString();
                    // With a type applied, closing the panel compares the shown label with the
                    // most recently selected text. If they differ, the last tapped tag is
                    // unchecked, the selection dropped and the applied type restored, so btn_sure
                    // asks again.
                    if (!s.equals(serviceText)) {
                        tagView.setChecked(false);
                        selectPosSet1 = null;
                        servicePid = appliedServicePid;
                        serviceText = s;
                    }
                } else {
                    // Closing with no applied type puts the label back to its idle text and style
                    // and unchecks the last tapped tag. servicePid keeps its value, but it is not
                    // sent while taskTypeFlag is false.
                    llTaskTypeDetails.setVisibility(View.GONE);
                    recyclerList.setEnabled(true);
                    tvTaskType.setTextColor(Color.BLACK);
                    imgTaskTypeIcon.setImageResource(R.mipmap.icon_triangle_gray);
                    tvTaskType.setText("任务类型");
                    if (tagView != null) {
                        tagView.setChecked(false);
                        selectPosSet1 = null;
                    }
                }
                break;
            case R.id.btn_sure:
                // A type is applied only if the panel reports at least one selected position. A
                // null set after a close or reset counts as nothing chosen.
                if (selectPosSet1 == null || selectPosSet1.size() == 0) {
                    ToastUtils.showShort(getActivity(), "请选择任务类型");
                } else {
                    taskTypeFlag = true;
                    // Remembers the confirmed pid so that closing the panel after an unconfirmed
                    // pick can restore it.
                    appliedServicePid = servicePid;
                    page = 1;
                    llTaskTypeDetails.setVisibility(View.GONE);
                    recyclerList.setEnabled(true);
                    tvTaskType.setText(serviceText);
                    tvTaskType.setTextColor(0xff0EC3BC);
                    imgTaskTypeIcon.setImageResource(R.mipmap.icon_triangle_green_xia);
                    String hotelName = edtSearch.getText().toString();
                    showProgress(true);
                    if (taskTypeFlag && taskDateFlag) {
                        hrCompanyReleaseSquarePresenterImp.ObtionBulletinData(searchDate, servicePid, hotelName, page, 10, "1");
                    } else if (taskTypeFlag) {
                        hrCompanyReleaseSquarePresenterImp.ObtionBulletinData(null, servicePid, hotelName, page, 10, "1");
                    } else if (taskDateFlag) {
                        hrCompanyReleaseSquarePresenterImp.ObtionBulletinData(searchDate, null, hotelName, page, 10, "1");
                    } else {
                        hrCompanyReleaseSquarePresenterImp.ObtionBulletinData(null, null, hotelName, page, 10, "1");
                    }
                }
                break;
            case R.id.btn_reset:
                llTaskTypeDetails.setVisibility(View.GONE);
                recyclerList.setEnabled(true);
                // Reset reloads only when a type was applied. Otherwise the list is not
                // type-filtered, so only the label is restored and nothing is requested.
                if (taskTypeFlag) {
                    String hotelName = edtSearch.getText().toString();
                    taskTypeFlag = false;
                    page = 1;
                    showProgress(true);
                    // taskTypeFlag was cleared above, so this reload takes the date-only or
                    // unfiltered branch.
                    if (taskTypeFlag && taskDateFlag) {
                        hrCompanyReleaseSquarePresenterImp.ObtionBulletinData(searchDate, servicePid, hotelName, page, 10, "1");
                    } else if (taskTypeFlag) {
                        hrCompanyReleaseSquarePresenterImp.ObtionBulletinData(null, servicePid, hotelName, page, 10, "1");
                    } else if (taskDateFlag) {
                        hrCompanyReleaseSquarePresenterImp.ObtionBulletinData(searchDate, null, hotelName, page, 10, "1");
                    } else {
                        hrCompanyReleaseSquarePresenterImp.ObtionBulletinData(null, null, hotelName, page, 10, "1");
                    }
                    // After the reload is sent, the label, the tag's check and the stored
                    // selection are reset.
                    taskTypeFlag = false;
                    tvTaskType.setText("任务类型");
                    tvTaskType.setTextColor(Color.BLACK);
                    tagView.setChecked(false);
                    selectPosSet1 = null;
                    imgTaskTypeIcon.setImageResource(R.mipmap.icon_triangle_gray);

                } else {
                    taskTypeFlag = false;
                    tvTaskType.setText("任务类型");
                    tvTaskType.setTextColor(Color.BLACK);
                    imgTaskTypeIcon.setImageResource(R.mipmap.icon_triangle_gray);
                }
                break;
            default:
                break;
        }
    }


}
