/*
 * Shows a paged, searchable list of completed tasks for one of three roles, picked by the "roleId"
 * intent extra ("hr", "ht" or "hw"). The role decides which of three backing lists the adapter is
 * bound to and which presenter fetch method each request uses. Requests start from initView,
 * pull-to-refresh, pull-up load-more and the two search triggers. The presenter answers through
 * the matching set...List callback, which appends a page, replaces the list or marks the end of
 * data. Which of these happens depends on the shared page counter and on whether the refresh
 * layout is loading or refreshing at that moment.
 */
package com.example.x.hotelmanagement.view.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.x.hotelmanagement.R;
import com.example.x.hotelmanagement.adapter.AffairListAdapter;
import com.example.x.hotelmanagement.base.BaseActivity;
import com.example.x.hotelmanagement.bean.HotelAllAffairInfo;
import com.example.x.hotelmanagement.bean.HrCompanyTaskInfo;
import com.example.x.hotelmanagement.bean.WorkerAllAffair;
import com.example.x.hotelmanagement.contract.CompleteAffairContract;
import com.example.x.hotelmanagement.presenter.CompleteAffairPersenterImp;
import com.example.x.hotelmanagement.utils.SharedUtils;
import com.example.x.hotelmanagement.utils.ToastUtils;
import com.example.x.hotelmanagement.view.activity.Hotel.HtTaskDetails;
import com.example.x.hotelmanagement.view.activity.Hourlywork.HwTaskDetails;
import com.example.x.hotelmanagement.view.activity.HrCompany.HrTaskDetails;
import com.example.x.hotelmanagement.weight.LoadingDialog;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the view side of CompleteAffairContract: the presenter calls back into ShowTaskType,
 * ShowTaskDate and the three set...List methods, and this class sends it requests and clicks.
 */
public class CompleteAffairActivity extends BaseActivity implements View.OnClickListener, CompleteAffairContract.CompleteAffairView {

    @BindView(R.id.button_backward)
    ImageView buttonBackward;
    @BindView(R.id.text_title)
    TextView textTitle;
    @BindView(R.id.ll_taskType)
    public LinearLayout llTaskType;
    @BindView(R.id.ll_taskType_details)
    public LinearLayout llTaskTypeDetails;
    @BindView(R.id.view_transparent)
    public View viewTransparent;
    @BindView(R.id.tv_task_type)
    public TextView tvTaskType;
    @BindView(R.id.img_taskType_icon)
    public ImageView imgTaskTypeIcon;
    @BindView(R.id.ll_taskDate)
    LinearLayout llTaskDate;
    @BindView(R.id.tv_task_date)
    TextView tvTaskDate;
    @BindView(R.id.img_taskdate_icon)
    ImageView imgTaskDateIcon;
    @BindView(R.id.list_complete_task)
    AbsListView listComptleteTask;
    /**
     * Created in initView before the first request; the refresh, load-more and search listeners
     * read this field when they fire, not when they are installed.
     */
    private CompleteAffairPersenterImp completeAffairPersenterImp;

    @BindView(R.id.smartRefreshLayout)
    public SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.ll_tab)
    LinearLayout llTab;
    @BindView(R.id.btn_search)
    TextView btnSearch;
    @BindView(R.id.edt_search)
    EditText edtSearch;
    private SharedUtils sharedUtils;
    @BindView(R.id.tv_prompt)
    TextView tvPrompt;
    /**
     * Only the list that matches roleId is ever filled. The adapter holds it by reference, so the
     * code changes it in place with clear and addAll and never reassigns it.
     */
    private List<HrCompanyTaskInfo.DataBean.ResultBean> hrCompanyList = new ArrayList<>();
    private List<HotelAllAffairInfo.DataBean.ResultBean> hotelList = new ArrayList<>();
    private List<WorkerAllAffair.DataBean.ResultBean> workerList = new ArrayList<>();
    private AffairListAdapter adapter;
    private String roleId;
    private LoadingDialog loadingDialog;
    /**
     * Page number for load-more requests. It starts at 1, so the first pull-up asks for page 2. A
     * failed pull-up takes it back by one.
     */
    public int page = 1;

    @Override
    public int getContentViewId() {
        return R.layout.activity_completeaffair;
    }

    @Override
    public void initView() {
        // Binding must come first, because setTitle and every later step use the @BindView fields.
        ButterKnife.bind(this);
        setTitle();
        // Read before inventData and initEdit, since both branch on it to choose the list, adapter
        // and search hint.
        roleId = getIntent().getStringExtra("roleId");
        inventData();
        initEdit(roleId);
        completeAffairPersenterImp = new CompleteAffairPersenterImp(this);
        initSmartRefreshLayout();
        // showProgress dereferences loadingDialog, so initLoadDialog must already have built it;
        // the first set...List callback closes it.
        showProgress(true);
        // The first load asks for page 1 with a null filter. Neither refreshing nor loading is
        // active then, so the callback falls through to a plain append into the empty list.
        if(roleId.equals("hr")){
            completeAffairPersenterImp.ObtionCompleteTaskData(1,null);
        }
        if(roleId.equals("ht")){
            completeAffairPersenterImp.ObtionHotelTaskData(1,null);
        }
        if(roleId.equals("hw")){
            completeAffairPersenterImp.ObtionWorkerTaskData(1,null);
        }
        llTaskType.setOnClickListener(this);
        llTaskDate.setOnClickListener(this);
    }

    private void setTitle() {
        textTitle.setText("已完成任务");
        buttonBackward.setVisibility(View.VISIBLE);
        buttonBackward.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initSmartRefreshLayout() {
        // Load-more starts only from an explicit pull-up, so each extra page comes from one
        // onLoadMore call.
        smartRefreshLayout.setEnableAutoLoadMore(false);
        smartRefreshLayout.setPrimaryColors(getResources().getColor(R.color.title_background));
        smartRefreshLayout.setEnableLoadMore(true);//设置支持加载更多
        smartRefreshLayout.setEnableScrollContentWhenLoaded(true);//是否在加载完成时滚动列表显示新的内容
        smartRefreshLayout.setDisableContentWhenRefresh(true);//是否在刷新的时候禁止列表的操作

        smartRefreshLayout.setEnableFooterTranslationContent(true);

        smartRefreshLayout.setEnableOverScrollDrag(true);
        smartRefreshLayout.setEnableFooterTranslationContent(true);
        // The cast needs the layout's refresh header to be a MaterialHeader, or a
        // ClassCastException is thrown here.
        MaterialHeader header = (MaterialHeader) smartRefreshLayout.getRefreshHeader();

        header.setColorSchemeColors(getResources().getColor(R.color.title_background));
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The untrimmed search text is sent, so a refresh keeps whatever filter is in the
                // box, including surrounding spaces.
                String name = edtSearch.getText().toString();
                page = 1;
                if(roleId.equals("hr")){
                    completeAffairPersenterImp.ObtionCompleteTaskData(1,name);
                }
                if(roleId.equals("ht")){
                    completeAffairPersenterImp.ObtionHotelTaskData(1,name);
                }
                if(roleId.equals("hw")){
                    completeAffairPersenterImp.ObtionWorkerTaskData(1,name);
                }
                // Clears any earlier finishLoadMoreWithNoMoreData so pull-up works again once the
                // list starts over from page 1.
                smartRefreshLayout.setNoMoreData(false);
            }
        });

        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Incremented before the request: with page at 1 the first pull-up asks for 2, and
                // after three pull-ups page is 4.
                page++;
                String companylName = edtSearch.getText().toString();
                if (roleId.equals("hr")) {
                    completeAffairPersenterImp.ObtionCompleteTaskData(page, companylName);
                }
                if (roleId.equals("ht")) {
                    completeAffairPersenterImp.ObtionHotelTaskData(page, companylName);
                }
                if (roleId.equals("hw")) {
                    completeAffairPersenterImp.ObtionWorkerTaskData(page, companylName);
                }
            }
        });
    }


    /**
     * Binds the adapter to the role's list. The callbacks then fill that same list and call
     * notifyDataSetChanged.
     */
    private void inventData() {
        if(roleId.equals("hr")){
            adapter = new AffairListAdapter(this, hrCompanyList, roleId);
        }
        if(roleId.equals("ht")){
            adapter = new AffairListAdapter(this, hotelList, roleId);
        }
        if(roleId.equals("hw")){
            adapter = new AffairListAdapter(this, workerList, roleId);
        }
        listComptleteTask.setAdapter(adapter);
        // The lists are still empty here, so the count and the selected position are 0.
        listComptleteTask.setSelection(listComptleteTask.getCount());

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
        loadingDialog = new LoadingDialog.Builder(this)
                //设置会话框是否可按返回键取消
                .setCancelable(true)
                //设置是否显示对话框消息
                .setShowMessage(false)
                //创建一个LoadingDialog
                .build();
    }

    /**
     * Hiding checks isShowing first, so each callback can call showProgress(false) even when the
     * dialog is already closed.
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
        switch (v.getId()) {
            case R.id.ll_taskType:
                completeAffairPersenterImp.ChooseTaskType();
                break;
            case R.id.ll_taskDate:
                // The date tab is highlighted before the presenter is asked to choose a date;
                // ShowTaskDate later swaps the icon and sets the text.
                clickaskDate();
                completeAffairPersenterImp.ChooseTaskDate();
                break;
        }
    }

    @Override
    public void ShowTaskType() {
        clickTaskType();
    }

    @Override
    public void ShowTaskDate(String date) {
        // Replaces the upward green triangle set by clickaskDate and shows the chosen date as the
        // tab label.
        imgTaskDateIcon.setImageResource(R.mipmap.icon_triangle_green_xia);
        tvTaskDate.setText(date);
    }

    @Override
    public void setHrCompanyCompleteList(List<HrCompanyTaskInfo.DataBean.ResultBean> hrCompanyTaskInfo) {
        showProgress(false);
        // Load-more branch. It only applies when a pull-up is still waiting, so the first load and
        // searches skip it.
        if (smartRefreshLayout != null && smartRefreshLayout.isLoading()) {
            if (hrCompanyList.size() != 0 && hrCompanyTaskInfo.size() != 0) {
                HrCompanyTaskInfo.DataBean.ResultBean resultBeanone = hrCompanyList.get(hrCompanyList.size() - 1);
                String pidone = resultBeanone.getPid();
                HrCompanyTaskInfo.DataBean.ResultBean resultBeantwo = hrCompanyTaskInfo.get(hrCompanyTaskInfo.size() - 1);
                String pidtwo = resultBeantwo.getPid();
                // If the last pid of the new page equals the last pid already shown, the page is
                // taken as a repeat and end of data is signalled. Example: the list ends with pid
                // "p20" and the new page also ends with "p20", so nothing is added.
                if (pidone.equals(pidtwo)) {
                    smartRefreshLayout.finishLoadMore();
                    ToastUtils.showShort(this, "没有更多数据");
                    smartRefreshLayout.finishLoadMoreWithNoMoreData();
                    return;
                }
                hrCompanyList.addAll(hrCompanyTaskInfo);
                adapter.notifyDataSetChanged();
                smartRefreshLayout.finishLoadMore();
                return;
            } else {
                smartRefreshLayout.finishLoadMore();
                ToastUtils.showShort(this, "没有更多数据");
                smartRefreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
        // On a refresh the old rows are cleared before the append below, so the page-1 result
        // replaces the list instead of being added to it.
        if (smartRefreshLayout != null && smartRefreshLayout.isRefreshing()) {
            smartRefreshLayout.finishRefresh();
            hrCompanyList.clear();

        }
        hrCompanyList.addAll(hrCompanyTaskInfo);
        adapter.notifyDataSetChanged();
        // An empty result hides the list, shows the prompt text and blocks further pull-ups until
        // a refresh or search calls setNoMoreData(false).
        if (hrCompanyList.size() == 0) {
            listComptleteTask.setVisibility(View.GONE);
            tvPrompt.setVisibility(View.VISIBLE);
            smartRefreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            listComptleteTask.setVisibility(View.VISIBLE);
            tvPrompt.setVisibility(View.GONE);
        }
        // The listener is installed again on every callback. It reads hrCompanyList when the click
        // happens, so position always indexes the current contents.
        listComptleteTask.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(CompleteAffairActivity.this, HrTaskDetails.class);
                intent.putExtra("taskstatus", hrCompanyList.get(position).getStatus());
                intent.putExtra("messageId", hrCompanyList.get(position).getPid());
                // taskPage 1 is sent to every details screen opened from this list.
                intent.putExtra("taskPage",1);
                CompleteAffairActivity.this.startActivity(intent);
            }
        });
    }

    @Override
    public void setHotelCompleteList(List<HotelAllAffairInfo.DataBean.ResultBean> hotellist) {
        showProgress(false);
        if (smartRefreshLayout.isLoading()) {
            if (hotelList.size() != 0 && hotellist.size() != 0) {
                HotelAllAffairInfo.DataBean.ResultBean resultBeanone = hotelList.get(hotelList.size() - 1);
                String pidone = resultBeanone.getPid();
                HotelAllAffairInfo.DataBean.ResultBean resultBeantwo = hotellist.get(hotellist.size() - 1);
                String pidtwo = resultBeantwo.getPid();
                if (pidone.equals(pidtwo)) {
                    smartRefreshLayout.finishLoadMore();
                    ToastUtils.showShort(this, "没有更多数据");
                    smartRefreshLayout.finishLoadMoreWithNoMoreData();
                    return;
                }
                hotelList.addAll(hotellist);
                adapter.notifyDataSetChanged();
                smartRefreshLayout.finishLoadMore();
                return;
            } else {
                smartRefreshLayout.finishLoadMore();
                ToastUtils.showShort(this, "没有更多数据");
                smartRefreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
        if (smartRefreshLayout.isRefreshing()) {
            // Cleared before finishRefresh here, while the HR variant clears after it; in both
            // cases the clear happens before the append.
            hotelList.clear();
            smartRefreshLayout.finishRefresh();
        }
        hotelList.addAll(hotellist);
        adapter.notifyDataSetChanged();
        if (hotelList.size() == 0) {
            listComptleteTask.setVisibility(View.GONE);
            tvPrompt.setVisibility(View.VISIBLE);
            smartRefreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            listComptleteTask.setVisibility(View.VISIBLE);
            tvPrompt.setVisibility(View.GONE);
        }
        listComptleteTask.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(CompleteAffairActivity.this, HtTaskDetails.class);
                intent.putExtra("taskstatus", hotelList.get(position).getStatus());
                intent.putExtra("messageId", hotelList.get(position).getPid());
                intent.putExtra("taskPage",1);
                CompleteAffairActivity.this.startActivity(intent);
            }
        });
    }

    @Override
    public void setWorkerCompleteList(List<WorkerAllAffair.DataBean.ResultBean> workerTaskInfo) {
        showProgress(false);
        if (smartRefreshLayout.isLoading()) {
            if (workerList.size() != 0 && workerTaskInfo.size() != 0) {
                WorkerAllAffair.DataBean.ResultBean resultBeanone = workerList.get(workerList.size() - 1);
                String pidone = resultBeanone.getPid();
                WorkerAllAffair.DataBean.ResultBean resultBeantwo = workerTaskInfo.get(workerTaskInfo.size() - 1);
                String pidtwo = resultBeantwo.getPid();
                if (pidone.equals(pidtwo)) {
                    smartRefreshLayout.finishLoadMore();
                    ToastUtils.showShort(this, "没有更多数据");
                    smartRefreshLayout.finishLoadMoreWithNoMoreData();
                    return;
                }
                workerList.addAll(workerTaskInfo);
                adapter.notifyDataSetChanged();
                smartRefreshLayout.finishLoadMore();
                return;
            } else {
                smartRefreshLayout.finishLoadMore();
                ToastUtils.showShort(this, "没有更多数据");
                smartRefreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
        if (smartRefreshLayout.isRefreshing()) {
            workerList.clear();
            smartRefreshLayout.finishRefresh();
        }
        workerList.addAll(workerTaskInfo);
        adapter.notifyDataSetChanged();
        if (workerList.size() == 0) {
            listComptleteTask.setVisibility(View.GONE);
            tvPrompt.setVisibility(View.VISIBLE);
            smartRefreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            listComptleteTask.setVisibility(View.VISIBLE);
            tvPrompt.setVisibility(View.GONE);
        }
        listComptleteTask.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(CompleteAffairActivity.this, HwTaskDetails.class);
                intent.putExtra("taskstatus", workerList.get(position).getStatus());
                intent.putExtra("messageId", workerList.get(position).getPid());
                // Sends the whole row bean as well as its pid. The Serializable cast throws
                // ClassCastException at click time if the bean type does not implement
                // Serializable.
                intent.putExtra("taskdetils", (Serializable) workerList.get(position));
                intent.putExtra("taskPage",1);
                // The row's own type goes along with it, so the details screen receives it without
                // another lookup.
                intent.putExtra("type",workerList.get(position).getType());
                CompleteAffairActivity.this.startActivity(intent);
            }
        });
    }

    /**
     * Opens the task-type dropdown and highlights its tab. A tap on the dimmed overlay closes it
     * and restores black text and the gray icon.
     */
    private void clickTaskType() {
        llTaskTypeDetails.setVisibility(View.VISIBLE);
        // Alpha runs from 0 to 255, so 100 makes the overlay background about 39% opaque.
        viewTransparent.getBackground().setAlpha(100);
        // ARGB colour with full alpha, the same green used for the date tab highlight.
        tvTaskType.setTextColor(0xFF0EC3BC);
        imgTaskTypeIcon.setImageResource(R.mipmap.icon_triangle_green_shang);
        // A new listener replaces the old one on each opening, so only one close handler is ever
        // active.
        viewTransparent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                llTaskTypeDetails.setVisibility(View.GONE);
                tvTaskType.setTextColor(0xFF000000);
                imgTaskTypeIcon.setImageResource(R.mipmap.icon_triangle_gray);
            }
        });
    }

    private void clickaskDate() {
        tvTaskDate.setTextColor(0xFF0EC3BC);
        imgTaskDateIcon.setImageResource(R.mipmap.icon_triangle_green_shang);
    }

    /**
     * The parameter is final so the anonymous listeners can capture it. It has the same name as
     * the field and the same value, because initView passes the field in.
     */
    private void initEdit(final String roleId) {
        // Only "ht" and "hw" get a hint here; "hr" keeps whatever hint the layout defines.
        if(roleId.equals("ht")){
            edtSearch.setHint("搜索人力公司名");
        }
        if(roleId.equals("hw")){
            edtSearch.setHint("搜索用人单位名");
        }
        //搜索框的键盘搜索键点击回调
        edtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard search action is handled. Other actions return false and get
                // their default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {//点击搜索键后，作用
                    // The text is trimmed, and an empty string is allowed, which asks page 1
                    // without a filter.
                    String search = v.getText().toString().trim();
                    page = 1;
                    smartRefreshLayout.setNoMoreData(false);
                    if (roleId.equals("hr")) {
                        // The list is cleared before the request and notifyDataSetChanged below
                        // runs at once, so old rows disappear before the reply. The reply is then
                        // a plain append, because neither refreshing nor loading is active.
                        hrCompanyList.clear();
                        completeAffairPersenterImp.ObtionCompleteTaskData(1, search);
                    }
                    if (roleId.equals("ht")) {
                        hotelList.clear();
                        completeAffairPersenterImp.ObtionHotelTaskData(1, search);
                    }
                    if (roleId.equals("hw")) {
                        workerList.clear();
                        completeAffairPersenterImp.ObtionWorkerTaskData(1, search);
                    }
                    adapter.notifyDataSetChanged();
                    // Returning true consumes the action so the editor does not act on it again.
                    return true;
                }
                return false;
            }
        });

        //搜索按钮点击回调
        btnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button sends the text untrimmed and refuses an empty box, while the keyboard
                // path trims it and accepts empty input.
                String search = edtSearch.getText().toString();
                if (!TextUtils.isEmpty(search)) {
                    page = 1;
                    smartRefreshLayout.setNoMoreData(false);
                    if (roleId.equals("hr")) {
                        hrCompanyList.clear();
                        completeAffairPersenterImp.ObtionCompleteTaskData(1, search);
                    }
                    if (roleId.equals("ht")) {
                        hotelList.clear();
                        completeAffairPersenterImp.ObtionHotelTaskData(1, search);
                    }
                    if (roleId.equals("hw")) {
                        workerList.clear();
                        completeAffairPersenterImp.ObtionWorkerTaskData(1, search);
                    }
                    adapter.notifyDataSetChanged();
                } else {
                    // With an empty box only the toast is shown; the list, page and no-more-data
                    // state stay as they are.
                    ToastUtils.showShort(CompleteAffairActivity.this, "搜索内容不能为空");
                }
            }
        });


    }
}
