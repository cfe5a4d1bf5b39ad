/*
 * Shows the HR company's list of bulletin notices and lets the user narrow it by a keyword, one
 * service-type tag and a date, with pull-to-refresh and paged load-more. Every query goes through
 * the presenter's ObtionBulletinData(date, servicePid, keyword, page, 10). Whether the date and
 * service pid are sent depends on taskTypeFlag and taskDateFlag. Replies come back through the
 * view callbacks: setBulletinListData fills or extends the shared noticeDataList, and
 * setServiceTypeData builds the tag panel. Tapping a notice stores its hotelId and asks for the
 * partner hotels; checkHrCompanyPartnerHotel then opens the hotel page with an extra chosen from
 * that reply.
 */
package com.example.x.hotelmanagement.view.fragment.hrCompany;

import android.content.Intent;
import android.graphics.Color;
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.Unbinder;

import com.example.x.hotelmanagement.R;
import com.example.x.hotelmanagement.adapter.hr_adapter.HrCompanyBulletinListAdapter;
import com.example.x.hotelmanagement.base.BaseFragment;
import com.example.x.hotelmanagement.bean.HrCompanyCooparetionHotel;
import com.example.x.hotelmanagement.bean.HrCompanyNoticeInfo;
import com.example.x.hotelmanagement.bean.QueryCompanyInformation;
import com.example.x.hotelmanagement.constants.ConstantCode;
import com.example.x.hotelmanagement.contract.HRCompanyBulletinContract;
import com.example.x.hotelmanagement.presenter.HRCompanyBulletinPresenterImp;
import com.example.x.hotelmanagement.utils.ToastUtils;
import com.example.x.hotelmanagement.view.activity.Hotel.HotalPresentActivity;
import com.example.x.hotelmanagement.weight.LoadingDialog;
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
 * Acts as the presenter's view and as the click listener for the date bar, the type bar, the
 * dimmed overlay and the panel's reset and confirm buttons; the listeners are registered in
 * initView.
 */
public class HRCompanyBulletinFragment extends BaseFragment implements HRCompanyBulletinContract.HRCompanyBulletinView, View.OnClickListener {


    Unbinder unbinder;
    @BindView(R.id.text_title)
    TextView textTitle;
    @BindView(R.id.edt_search)
    EditText edtSearch;
    @BindView(R.id.btn_search)
    TextView btnSearch;
    @BindView(R.id.tagFlow_serviceType)
    TagFlowLayout tagFlowServiceType;
    @BindView(R.id.btn_reset)
    Button btnReset;
    @BindView(R.id.btn_sure)
    Button btnSure;
    @BindView(R.id.tv_task_type)
    TextView tvTaskType;
    @BindView(R.id.img_taskType_icon)
    ImageView imgTaskTypeIcon;
    @BindView(R.id.ll_taskType)
    LinearLayout llTaskType;
    @BindView(R.id.tv_task_date)
    public TextView tvTaskDate;
    @BindView(R.id.img_taskdate_icon)
    public ImageView imgTaskDateIcon;
    @BindView(R.id.ll_taskDate)
    public LinearLayout llTaskDate;
    @BindView(R.id.ll_taskType_details)
    LinearLayout llTaskTypeDetails;
    @BindView(R.id.view_transparent)
    View viewTransparent;
    @BindView(R.id.list_notice)
    ListView listNotice;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    @BindView(R.id.tv_prompt)
    TextView tvPrompt;


    /**
     * Created in initView after the adapter is set, so list callbacks always find an attached
     * adapter; it stays null before initView.
     */
    private HRCompanyBulletinPresenterImp hrCompanyBulletinPresenterImp;
    /**
     * Shared with the adapter as the same list instance, so every change here must be followed by
     * notifyDataSetChanged; item clicks index straight into it.
     */
    private List<HrCompanyNoticeInfo.DataBean.ResultBean> noticeDataList = new ArrayList<>();
    private HrCompanyBulletinListAdapter adapter;
    /**
     * One-based page number sent with each request; every new query resets it to 1 and only
     * load-more raises it, e.g. two load-mores after a refresh ask for page 3.
     */
    private int page=1;
    private TagAdapter<QueryCompanyInformation.DataBean.ServiceTypeBean> serviceTypeAdapter;
    /**
     * Positions from the last onSelected callback; null or empty means nothing is pending, and
     * btn_sure refuses to apply the filter in that case.
     */
    private Set<Integer> selectPosSet1;
    /**
     * Text of the most recently selected tag, written to tvTaskType on confirm and compared with
     * that label when the overlay is tapped.
     */
    private String serviceText;
    private String hotelId;
    /**
     * Pid of the service type actually applied to queries; it only changes on confirm, copied from
     * selectPid.
     */
    private String servicePid;
    /**
     * Pid of the tag currently selected in the panel but not yet confirmed, e.g. selecting a tag
     * with pid A leaves servicePid unchanged until btn_sure.
     */
    private String selectPid;
    /**
     * Last date chosen; ResetDate keeps the value but clears taskDateFlag, so it stops being sent.
     */
    private String searchDate;
    /**
     * True while a confirmed service type filters the list; together with taskDateFlag it picks
     * which of the four request forms is used.
     */
    private boolean taskTypeFlag;
    public boolean taskDateFlag;
    private LoadingDialog loadingDialog;
    /**
     * Last tapped tag view, kept so reset and overlay taps can uncheck it; null until some tag has
     * been tapped.
     */
    private TagView tagView;
    /**
     * Set to true by keyword searches; setBulletinListData checks it before replacing the list.
     */
    private boolean searchFlag=false;

    @Override
    public View getContentViewId(LayoutInflater inflater, ViewGroup container) {

        return inflater.inflate(R.layout.fragment_hrcompany_bulletin, null);
    }

    /**
     * Order matters: the dialog is built before any showProgress call, and the adapter is bound
     * before the presenter is created and the first request is made.
     */
    @Override
    public void initView() {
        textTitle.setText("公告");
        //ARGB不变背景变，A为透明度
        viewTransparent.getBackground().setAlpha(70);

        initLoadDialog();

        initEdit();

        initSmartRefreshLayout();


        adapter=new HrCompanyBulletinListAdapter(getActivity(),noticeDataList);
        listNotice.setAdapter(adapter);


        hrCompanyBulletinPresenterImp =new HRCompanyBulletinPresenterImp(this);

        //开始时无条件查询
        showProgress(true);
        String hotelName=edtSearch.getText().toString();
        // First load with no date or type filter, using whatever keyword the box holds, page 1, 10
        // items.
        hrCompanyBulletinPresenterImp.ObtionBulletinData(null,null,hotelName,1,10);
        // Requests the service types that setServiceTypeData turns into tags.
        hrCompanyBulletinPresenterImp.ObtionHasServiceType();

        llTaskDate.setOnClickListener(this);
        llTaskType.setOnClickListener(this);
        viewTransparent.setOnClickListener(this);
        btnSure.setOnClickListener(this);
        btnReset.setOnClickListener(this);

    }

    /**
     * Wires the keyboard search action and the search button; both restart at page 1 and keep any
     * active filters.
     */
    private void initEdit() {
        //软键盘搜索键：按输入内容和已选筛选条件重新查询
        edtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the IME search action is consumed by returning true; any other action
                // returns false and keeps the default behaviour.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Trimmed keyword; unlike the search button, the keyboard path accepts an
                    // empty keyword and so lists everything under the current filters.
                    String name=v.getText().toString().trim();

                    showProgress(true);
                    searchFlag=true;
                    page=1;
                    // The date is passed only when taskDateFlag is set and the pid only when
                    // taskTypeFlag is set, e.g. type confirmed but no date gives (null,
                    // servicePid, name, 1, 10).
                    if (taskTypeFlag&&taskDateFlag){
                        //两个筛选条件都选
                        hrCompanyBulletinPresenterImp.ObtionBulletinData(searchDate,servicePid,name,page,10);
                    }else if (taskTypeFlag){
                        //只选了任务类型
                        hrCompanyBulletinPresenterImp.ObtionBulletinData(null,servicePid,name,page,10);
                    }else if (taskDateFlag){
                        //只选了日期
                        hrCompanyBulletinPresenterImp.ObtionBulletinData(searchDate,null,name,page,10);
                    }else {
                        //两个筛选条件都没选
                        hrCompanyBulletinPresenterImp.ObtionBulletinData(null,null,name,page,10);
                    }
                    return true;
                }
                return false;
            }
        });

        //搜索框获得焦点时显示光标，失去焦点时隐藏
        edtSearch.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // The cursor is shown only while the box has focus.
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
                String name = edtSearch.getText().toString().trim();
                // The button rejects a blank keyword with a toast and sends no request.
                if (!TextUtils.isEmpty(name)) {

                    showProgress(true);
                    searchFlag=true;
                    page=1;
                    if (taskTypeFlag&&taskDateFlag){
                        hrCompanyBulletinPresenterImp.ObtionBulletinData(searchDate,servicePid,name,page,10);
                    }else if (taskTypeFlag){
                        hrCompanyBulletinPresenterImp.ObtionBulletinData(null,servicePid,name,page,10);
                    }else if (taskDateFlag){
                        hrCompanyBulletinPresenterImp.ObtionBulletinData(searchDate,null,name,page,10);
                    }else {
                        hrCompanyBulletinPresenterImp.ObtionBulletinData(null,null,name,page,10);
                    }


                } else {
                    ToastUtils.showShort(getActivity(), "搜索内容不能为空");
                }
            }
        });

    }

    /**
     * Configures the refresh layout; with auto load-more off, the next page is fetched only when
     * the user pulls up at the bottom.
     */
    private void initSmartRefreshLayout() {

        smartRefreshLayout.setEnableAutoLoadMore(false);
        smartRefreshLayout.setEnableLoadMore(true);
        smartRefreshLayout.setEnableScrollContentWhenLoaded(true);
        // Content is disabled during a refresh so taps cannot land on rows that are about to be
        // replaced.
        smartRefreshLayout.setDisableContentWhenRefresh(true);
        smartRefreshLayout.setEnableFooterTranslationContent(true);
        smartRefreshLayout.setEnableOverScrollDrag(true);
        smartRefreshLayout.setEnableFooterTranslationContent(true);

        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh restarts at page 1 with the untrimmed keyword and the same filter choice
                // as a search, but without the loading dialog.
                page = 1;
                String name=edtSearch.getText().toString();
                if (taskTypeFlag&&taskDateFlag){
                    hrCompanyBulletinPresenterImp.ObtionBulletinData(searchDate,servicePid,name,page,10);
                }else if (taskTypeFlag){
                    hrCompanyBulletinPresenterImp.ObtionBulletinData(null,servicePid,name,page,10);
                }else if (taskDateFlag){
                    hrCompanyBulletinPresenterImp.ObtionBulletinData(searchDate,null,name,page,10);
                }else {
                hrCompanyBulletinPresenterImp.ObtionBulletinData(null,null,name, page,10);
                }

            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is raised before the request; setBulletinListData decides whether the
                // reply is appended or treated as the end.
                page++;
                String name=edtSearch.getText().toString();
                if (taskTypeFlag&&taskDateFlag){
                    hrCompanyBulletinPresenterImp.ObtionBulletinData(searchDate,servicePid,name,page,10);
                }else if (taskTypeFlag){
                    hrCompanyBulletinPresenterImp.ObtionBulletinData(null,servicePid,name,page,10);
                }else if (taskDateFlag){
                    hrCompanyBulletinPresenterImp.ObtionBulletinData(searchDate,null,name,page,10);
                }else {
                  hrCompanyBulletinPresenterImp.ObtionBulletinData(null,null,name, page,10);
                }

            }
        });
    }

    /**
     * Non-cancelable dialog without a message; every showProgress call relies on it existing.
     */
    private void initLoadDialog() {
        loadingDialog = new LoadingDialog.Builder(getActivity()).setCancelable(false).setShowMessage(false).build();
    }

    /**
     * Showing is unconditional, while hiding only dismisses a dialog that is actually showing, so
     * extra hide calls do nothing.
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
    public void initData() {

    }

    @Override
    public void onFinish() {

    }

    @Override
    public void setBulletinListData(List<HrCompanyNoticeInfo.DataBean.ResultBean> resultBeanList) {
        showProgress(false);
        // Treated as load-more only while the footer is loading and the list already has rows;
        // otherwise the reply replaces the list.
        if (smartRefreshLayout.isLoading() && noticeDataList.size()!=0){
            //加载更多：末条pid与已有数据相同表示没有新数据
            String pid1 = noticeDataList.get(noticeDataList.size() - 1).getPid();
            // The empty check runs first, so get(size - 1) is never called on an empty reply.
            if (resultBeanList.isEmpty() || pid1.equals(resultBeanList.get(resultBeanList.size() - 1).getPid())) {
                smartRefreshLayout.finishLoadMore();
                ToastUtils.showShort(getActivity(),"没有更多数据");
                smartRefreshLayout.finishLoadMoreWithNoMoreData();

            }else {
                // New page appended behind the existing rows.
                noticeDataList.addAll(resultBeanList);
                adapter.notifyDataSetChanged();
                smartRefreshLayout.finishLoadMore();
            }
        }else {
            //下啦刷新、搜索、选择筛选条件搜索
            if (searchFlag){
                noticeDataList.clear();
            }

            if (smartRefreshLayout.isRefreshing()){
                smartRefreshLayout.finishRefresh();
                noticeDataList.clear();
            }
            // Whatever the flags, the list ends up holding exactly this reply.
            noticeDataList.clear();
            noticeDataList.addAll(resultBeanList);
            adapter.notifyDataSetChanged();
            // An empty reply swaps the list for the prompt text and marks the footer as having no
            // more data; a non-empty reply clears that mark so load-more works again after an
            // earlier end.
            if (noticeDataList.size()==0){
                listNotice.setVisibility(View.GONE);
                tvPrompt.setVisibility(View.VISIBLE);
                smartRefreshLayout.finishLoadMoreWithNoMoreData();

            }else {
                listNotice.setVisibility(View.VISIBLE);
                tvPrompt.setVisibility(View.GONE);
                smartRefreshLayout.setNoMoreData(false);
            }


            // Re-registered on each replacing reply; the position indexes noticeDataList, and the
            // stored hotelId is read later in checkHrCompanyPartnerHotel.
            listNotice.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                    hotelId = noticeDataList.get(position).getHotelId();
                    hrCompanyBulletinPresenterImp.ObtionHrCompanyPartnerHotel();

                }
            });

        }

    }

    @Override
    public void setServiceTypeData(final List<QueryCompanyInformation.DataBean.ServiceTypeBean> list) {
        // Each tag is a TextView inflated from item_service_type; a null bean or null text leaves
        // the layout's own text.
        serviceTypeAdapter = new TagAdapter<QueryCompanyInformation.DataBean.ServiceTypeBean>(list) {

            @Override
            public View getView(FlowLayout parent, int position, QueryCompanyInformation.DataBean.ServiceTypeBean dataBean) {
                TextView view = (TextView) LayoutInflater.from(getActivity()).inflate(R.layout.item_service_type,
                        tagFlowServiceType, false);
                if (dataBean != null) {
                    if (dataBean.getText() != null) {
                        view.setText(dataBean.getText().toString());
                    }
                }
                return view;
            }

        };
        tagFlowServiceType.setAdapter(serviceTypeAdapter);
        // The tap only records the view for later unchecking; the selection set itself arrives
        // through onSelected.
        tagFlowServiceType.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                tagView = (TagView) view;


                return true;
            }
        });
        // The loop leaves serviceText and selectPid from the last position it visits, which is the
        // chosen tag when one tag is selected; an empty set leaves the older values, but btn_sure
        // then rejects it.
        tagFlowServiceType.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
                selectPosSet1 = selectPosSet;
                for (Integer i : selectPosSet) {
                    QueryCompanyInformation.DataBean.ServiceTypeBean typeBean = list.get(i);
                    serviceText = typeBean.getText();
                    selectPid = typeBean.getPid();


                }

            }
        });
    }

    /**
     * Collects the pids of the partner hotels and checks the stored hotelId against them: if
     * found, affair_rubric is AFFAIR_OTHER, otherwise AFFAIR_PARTNER. The hotelId and the role
     * "hr" are always passed to HotalPresentActivity.
     */
    @Override
    public void checkHrCompanyPartnerHotel(HrCompanyCooparetionHotel hrCompanyCooparetionHotel) {

        List<String> hrIdList = new ArrayList<String>();
        List<HrCompanyCooparetionHotel.DataBean.ResultBean> result = hrCompanyCooparetionHotel.getData().getResult();
        for (HrCompanyCooparetionHotel.DataBean.ResultBean resultBean : result) {

            hrIdList.add(resultBean.getPid());
        }

        Intent intent = new Intent(getActivity(), HotalPresentActivity.class);
        if (hrIdList.contains(hotelId)) {
            intent.putExtra("affair_rubric", ConstantCode.AFFAIR_OTHER);
        } else {
            intent.putExtra("affair_rubric", ConstantCode.AFFAIR_PARTNER);

        }
        intent.putExtra("hotelId", hotelId);
        intent.putExtra("roleId", "hr");
        startActivity(intent);
    }

    /**
     * Applies a picked date: the bar turns green, taskDateFlag becomes true and the list reloads
     * from page 1, so the request always carries the date plus the pid if a type is confirmed.
     */
    @Override
    public void setSearchDate(String date) {
        tvTaskDate.setText(date);
        tvTaskDate.setTextColor(0xFF0EC3BC);
        imgTaskDateIcon.setImageResource(R.mipmap.icon_triangle_green_xia);
        taskDateFlag = true;
        searchDate = date;
        page = 1;

        String name=edtSearch.getText().toString();

        //筛选内容之一有变化都要跟着新的筛选内容进行查询
        showProgress(true);

        if (taskTypeFlag&&taskDateFlag){
            hrCompanyBulletinPresenterImp.ObtionBulletinData(searchDate,servicePid,name,page,10);
        }else if (taskTypeFlag){
            hrCompanyBulletinPresenterImp.ObtionBulletinData(null,servicePid,name,page,10);
        }else if (taskDateFlag){
            hrCompanyBulletinPresenterImp.ObtionBulletinData(searchDate,null,name,page,10);
        }else {
            hrCompanyBulletinPresenterImp.ObtionBulletinData(null,null,name,page,10);
        }
    }

    /**
     * Left empty; the service type is applied in the btn_sure branch of onClick instead.
     */
    @Override
    public void setSearchServiceType(String ServiceText) {

    }

    /**
     * Clears the date filter and reloads page 1, sending servicePid only when a type filter is
     * still confirmed.
     */
    @Override
    public void ResetDate() {
        //重置日期筛选
        tvTaskDate.setText("日期");
        tvTaskDate.setTextColor(Color.BLACK);
        imgTaskDateIcon.setImageResource(R.mipmap.icon_triangle_gray);
        taskDateFlag=false;
        page = 1;

        //根据是否有任务类型筛选选择合理请求
        String name=edtSearch.getText().toString();
        showProgress(true);

        if (taskTypeFlag&&taskDateFlag){
            hrCompanyBulletinPresenterImp.ObtionBulletinData(searchDate,servicePid,name,page,10);
        }else if (taskTypeFlag){
            hrCompanyBulletinPresenterImp.ObtionBulletinData(null,servicePid,name,page,10);
        }else if (taskDateFlag){
            hrCompanyBulletinPresenterImp.ObtionBulletinData(searchDate,null,name,page,10);
        }else {
            hrCompanyBulletinPresenterImp.ObtionBulletinData(null,null,name,page,10);
        }


    }

    /**
     * Handles the two filter bars, the panel's reset and confirm buttons and the dimmed overlay;
     * the panel is open whenever llTaskTypeDetails is visible, and the list is disabled meanwhile.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_taskType:
                //显示任务类型筛选列表并变成绿色
                tvTaskType.setTextColor(0xFF0EC3BC);
                imgTaskTypeIcon.setImageResource(R.mipmap.icon_triangle_green_shang);
                //显示选项过渡区域和筛选条件同时不可点击
                llTaskTypeDetails.setVisibility(View.VISIBLE);
                listNotice.setEnabled(false);
                break;

            // Highlights the date bar and asks the presenter for the date dialog, telling it
            // whether a date is already applied.
            case R.id.ll_taskDate:
                tvTaskDate.setTextColor(0xFF0EC3BC);
                imgTaskDateIcon.setImageResource(R.mipmap.icon_triangle_green_shang);

                Log.e("ContentValues", "onClick: " + taskDateFlag);
                //taskDateFlag是true表示已选时间，false表示没有
                hrCompanyBulletinPresenterImp.ObtionSearchDateDialog(taskDateFlag);
                break;

            case R.id.btn_reset:
                //点击取消筛选列表消失、筛选条件恢复正常并颜色变化，经过判断flag决定是否(筛选原来的内容)再次请求
                llTaskTypeDetails.setVisibility(View.GONE);
                listNotice.setEnabled(true);
                // With a confirmed type, the flag is cleared before the request, so the query
                // falls to the date-only or no-filter form; the label, tag check and icon are
                // reset afterwards.
                if (taskTypeFlag){
                    String name=edtSearch.getText().toString();
                    taskTypeFlag = false;
                    page = 1;
                    showProgress(true);

                    if (taskTypeFlag&&taskDateFlag){
                        hrCompanyBulletinPresenterImp.ObtionBulletinData(searchDate,servicePid,name,page,10);
                    }else if (taskTypeFlag){
                        hrCompanyBulletinPresenterImp.ObtionBulletinData(null,servicePid,name,page,10);
                    }else if (taskDateFlag){
                        hrCompanyBulletinPresenterImp.ObtionBulletinData(searchDate,null,name,page,10);
                    }else {
                        hrCompanyBulletinPresenterImp.ObtionBulletinData(null,null,name,page,10);
                    }

                    taskTypeFlag = false;
                    tvTaskType.setText("任务类型");
                    tvTaskType.setTextColor(Color.BLACK);
                    tagView.setChecked(false);
                    selectPosSet1=null;

                    imgTaskTypeIcon.setImageResource(R.mipmap.icon_triangle_gray);
                }else {//表示没有筛选条件
                    taskTypeFlag = false;
                    if (tagView!=null){
                        tagView.setChecked(false);
                        selectPosSet1=null;
                    }
                    tvTaskType.setText("任务类型");
                    tvTaskType.setTextColor(Color.BLACK);
                    imgTaskTypeIcon.setImageResource(R.mipmap.icon_triangle_gray);
                }
                break;

            case R.id.btn_sure:
                //有选中的任务类型时才应用筛选
                if (selectPosSet1 != null && selectPosSet1.size() != 0) {
                    // Confirming promotes the pending selectPid to servicePid and restarts at page
                    // 1.
                    taskTypeFlag = true;
                    servicePid = selectPid;
                    page = 1;

                    //收起筛选列表
                    llTaskTypeDetails.setVisibility(View.GONE);
                    listNotice.setEnabled(true);
                    //设置筛选内容显示所选的筛选条件
                    tvTaskType.setText(serviceText);
                    tvTaskType.setTextColor(0xFF0EC3BC);

                    imgTaskTypeIcon.setImageResource(R.mipmap.icon_triangle_green_xia);

                    String name=edtSearch.getText().toString();
                    //筛选内容之一有变化都要跟着新的筛选内容进行查询
                    showProgress(true);

                    if (taskTypeFlag&&taskDateFlag){
                        hrCompanyBulletinPresenterImp.ObtionBulletinData(searchDate,servicePid,name,page,10);
                    }else if (taskTypeFlag){
                        hrCompanyBulletinPresenterImp.ObtionBulletinData(null,servicePid,name,page,10);
                    }else if (taskDateFlag){
                        hrCompanyBulletinPresenterImp.ObtionBulletinData(searchDate,null,name,page,10);
                    }else {
                        hrCompanyBulletinPresenterImp.ObtionBulletinData(null,null,name,page,10);
                    }

                } else {
                    ToastUtils.showShort(getActivity(), "请选择任务类型");
                }
                break;

            // The overlay closes the panel without applying anything. With a confirmed type, the
            // label stays, and a selected tag is unchecked when serviceText no longer matches it:
            // confirmed A, then selected B, then closed leaves label A and clears B.
            case R.id.view_transparent:
                if (taskTypeFlag){
                    llTaskTypeDetails.setVisibility(View.GONE);
                    listNotice.setEnabled(true);
                    imgTaskTypeIcon.setImageResource(R.mipmap.icon_triangle_green_xia);
                    if (!tvTaskType.getText().toString().equals(serviceText)){
                        tagView.setChecked(false);
                        selectPosSet1=null;
                    }
                }else {
                    llTaskTypeDetails.setVisibility(View.GONE);
                    listNotice.setEnabled(true);
                    tvTaskType.setTextColor(Color.BLACK);
                    imgTaskTypeIcon.setImageResource(R.mipmap.icon_triangle_gray);
                    tvTaskType.setText("任务类型");
                    if (tagView!=null){
                        tagView.setChecked(false);
                        selectPosSet1=null;
                    }
                }
                break;

            default:

                break;
        }

    }
}
