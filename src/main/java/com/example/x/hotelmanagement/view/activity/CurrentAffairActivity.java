/*
 * Shows the current task list for one of three roles, chosen by the "roleId" extra ("hw", "hr" or
 * "ht"), using the signed-in user's info read as JSON from shared storage. initView parses that
 * info, creates the presenter, sets up pull-to-refresh and pull-up loading, and then requests page
 * 1. ObtionNetData asks the presenter for the role's page and attaches a new adapter over that
 * role's list. The contract's view callbacks (setHotelCurrentList, setHrCompanyCurrentList,
 * setWorkerCurrentList) look at the refresh layout's state to decide whether to append a page,
 * replace the rows after a refresh, or show the empty prompt. Each callback then installs a click
 * handler that opens the role's detail screen. The page field is shared by the pull-up listener,
 * the refresh listener and onRestart.
 */
package com.example.x.hotelmanagement.view.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.x.hotelmanagement.R;
import com.example.x.hotelmanagement.adapter.AffairListAdapter;
import com.example.x.hotelmanagement.app.BaseApplication;
import com.example.x.hotelmanagement.base.BaseActivity;
import com.example.x.hotelmanagement.bean.HotelAllAffairInfo;
import com.example.x.hotelmanagement.bean.HrCompanyTaskInfo;
import com.example.x.hotelmanagement.bean.MeInfo;
import com.example.x.hotelmanagement.bean.WorkerAllAffair;
import com.example.x.hotelmanagement.contract.CurrentAffairContract;
import com.example.x.hotelmanagement.presenter.CurrentAffairPresenterImp;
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

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CurrentAffairActivity extends BaseActivity implements CurrentAffairContract.CurrentAffairView{
    /**
     * One list per role. Only the list matching roleId is filled, and its adapter and click
     * handler read rows from it by position.
     */
    private List<WorkerAllAffair.DataBean.ResultBean> WorkerList = new ArrayList<>();
    private List<HotelAllAffairInfo.DataBean.ResultBean> HotelList = new ArrayList<>();
    private List<HrCompanyTaskInfo.DataBean.ResultBean> HrCompanyList =new ArrayList<>();
    private AffairListAdapter adapter;
    /**
     * Shared storage helper, taken from the application's static field rather than created here.
     */
    private SharedUtils sharedUtils= BaseApplication.sharedUtils;
    /**
     * Next page to request. It is 1-based, rises by one on each pull-up, is taken back by one when
     * that pull-up fails, and is set back to 1 on refresh and in onRestart.
     */
    public int page =1;
    /**
     * Chooses which presenter call, which list and which detail screen are used, so it must keep
     * the same value for the activity's whole life.
     */
    private String roleId;
    private LoadingDialog loadingDialog;
    /**
     * Parsed user info: the worker id is taken from it for "hw", and the company id for "hr" and
     * "ht".
     */
    private MeInfo.DataBean dataBean;

    private CurrentAffairPresenterImp currentAffairPresenterImp;
    @BindView(R.id.text_title)
    TextView textTitle;
    @BindView(R.id.button_backward)
    ImageView buttonBackward;
    @BindView(R.id.smartRefreshLayout)
    public SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.current_task_list)
    ListView currentTaskList;
    @BindView(R.id.tv_prompt)
    TextView tvPrompt;
    @Override
    public int getContentViewId() {
        super.setBundle();
        return R.layout.activity_currentaffair;
    }

    @Override
    public void initView() {
        // Binding must come first, because every step below touches @BindView fields.
        ButterKnife.bind(this);
        buttonBackward.setVisibility(View.VISIBLE);
        initTitle();
        String userInfo = sharedUtils.getShared_info("userInfo",CurrentAffairActivity.this);
        Gson gson= new Gson();
        // dataBean has to be set before ObtionNetData runs, since that method reads ids from it.
        dataBean = gson.fromJson(userInfo, MeInfo.DataBean.class);
        roleId = getIntent().getStringExtra("roleId");
        currentAffairPresenterImp=new CurrentAffairPresenterImp(this);
        initSmartRefreshLayout();
        // The dialog is hidden again at the start of whichever list callback answers.
        showProgress(true);
        // The first page is requested directly, without the refresh animation, while page is
        // already 1.
        ObtionNetData(roleId,1);
    }

    private void  initTitle(){
        textTitle.setText("当前任务");
        buttonBackward.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
    private void initSmartRefreshLayout() {
        // Auto load-more is off, so a page is only requested when the user drags up at the bottom
        // of the list.
        smartRefreshLayout.setEnableAutoLoadMore(false);
        smartRefreshLayout.setPrimaryColors(getResources().getColor(R.color.title_background));
        smartRefreshLayout.setEnableLoadMore(true);
        smartRefreshLayout.setEnableScrollContentWhenLoaded(true);
        // Content is blocked while refreshing, so rows cannot be tapped while the list is being
        // cleared and reloaded.
        smartRefreshLayout.setDisableContentWhenRefresh(true);
        smartRefreshLayout.setEnableFooterTranslationContent(true);
        smartRefreshLayout.setEnableOverScrollDrag(true);
        smartRefreshLayout.setEnableFooterTranslationContent(true);
        // The header defined for this layout is used as a MaterialHeader so that its spinner color
        // matches the title bar.
        MaterialHeader refreshHeader = ((MaterialHeader) smartRefreshLayout.getRefreshHeader());
        refreshHeader.setColorSchemeColors(getResources().getColor(R.color.title_background));
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh starts again from the first page and passes a literal 1 to the fetch.
                page = 1;
                ObtionNetData(roleId,1);
                // Clearing the no-more-data state lets pull-up work again after an earlier request
                // reached the end.
                smartRefreshLayout.setNoMoreData(false);
            }
        });

        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // After the first load, the first pull-up asks for page 2, the next one for page
                // 3, and so on.
                page++;
                ObtionNetData(roleId, page);

            }
        });
    }

    /**
     * The page parameter shadows the field. Each call sets a new adapter over the same role list
     * object, so rows added later show up after notifyDataSetChanged.
     */
    private void ObtionNetData(String roleId,int page){
        if ("hw".equals(roleId)){
            currentAffairPresenterImp.ObtionWorkerCurrentAffair(dataBean.getWorkerId().toString(),page);
            adapter= new AffairListAdapter(this, WorkerList,roleId);
        }
        if ("hr".equals(roleId)){
            currentAffairPresenterImp.ObtionHrCompanyCurrentAffair(dataBean.getCompany().getId(),page);
            adapter= new AffairListAdapter(this, HrCompanyList,roleId);
        }
        if ("ht".equals(roleId)){
            currentAffairPresenterImp.ObtionHotelCurrentAffair(dataBean.getCompany().getId(),page);
            adapter= new AffairListAdapter(this, HotelList,roleId);
        }
        currentTaskList.setAdapter(adapter);
        // Jumps the view to the last row held so far; rows from a pending pull-up are added below
        // it when the callback arrives.
        currentTaskList.setSelection(currentTaskList.getCount());
    }
    @Override
    protected void onRestart() {
        super.onRestart();
        // Coming back from a detail screen resets paging; autoRefresh fires the refresh listener
        // above, which reloads page 1 and replaces the rows.
        page = 1;
        smartRefreshLayout.autoRefresh();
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
        loadingDialog= new LoadingDialog.Builder(this).setCancelable(true).setShowMessage(false).build();
    }

    public void showProgress(boolean isShow){
        // Showing does not check whether the dialog is already visible, but hiding does.
        if(isShow)
            loadingDialog.show();
        else if(loadingDialog.isShowing())
            loadingDialog.dismiss();

    }
    @Override
    public void setHotelCurrentList(List<HotelAllAffairInfo.DataBean.ResultBean> list) {
        showProgress(false);
        // An empty response means there is nothing more. If its last pid equals the last pid
        // already held, the server sent back a page already shown. Example: held rows end at pid
        // 40 and the new page ends at 40, so nothing is appended.
        if (smartRefreshLayout.isLoading()) {
            // If no rows are held yet, no-more-data is marked and the code falls through, so the
            // returned rows are still added below.
            if(HotelList.size()!=0){
                //最后一条相同说明没有新数据
                if(list.isEmpty() || HotelList.get(HotelList.size()-1).getPid().equals(list.get(list.size()-1).getPid())){
                    smartRefreshLayout.finishLoadMore();
                    ToastUtils.showShort(CurrentAffairActivity.this,"没有更多数据");
                    smartRefreshLayout.finishLoadMoreWithNoMoreData();
                }else{
                    HotelList.addAll(list);
                    adapter.notifyDataSetChanged();
                    smartRefreshLayout.finishLoadMore();
                }
                // Returns early so that the refresh handling and the click handler setup below are
                // skipped for an appended page.
                return;
            }else{
                smartRefreshLayout.finishLoadMore();
                ToastUtils.showShort(CurrentAffairActivity.this,"没有更多数据");
                smartRefreshLayout.finishLoadMoreWithNoMoreData();
            }

        }
        // On refresh the old rows are dropped before the new page is added, so page 1 replaces the
        // list instead of being appended to it.
        if (smartRefreshLayout.isRefreshing()) {
            smartRefreshLayout.finishRefresh();
            HotelList.clear();
        }
        // Reached on the first load, on a refresh, or on a pull-up while no rows were held.
        HotelList.addAll(list);
        adapter.notifyDataSetChanged();
        // With no rows, the list is hidden, the prompt is shown and pull-up stops.
        if(HotelList.size()==0){
            currentTaskList.setVisibility(View.GONE);
            tvPrompt.setVisibility(View.VISIBLE);
            smartRefreshLayout.finishLoadMoreWithNoMoreData();
        }else{
            currentTaskList.setVisibility(View.VISIBLE);
            tvPrompt.setVisibility(View.GONE);
        }
        // The listener is set again on every non-early-return call, and the position is used as a
        // direct index into HotelList, so adapter rows must stay in list order.
        currentTaskList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(CurrentAffairActivity.this, HtTaskDetails.class);
                intent.putExtra("taskstatus",HotelList.get(position).getStatus());
                // The row's pid is sent as "messageId", and taskPage 1 is sent along with it.
                intent.putExtra("messageId",HotelList.get(position).getPid());
                intent.putExtra("taskPage" ,1);
                startActivity(intent);

            }
        });
    }

    @Override
    public void setHrCompanyCurrentList(List<HrCompanyTaskInfo.DataBean.ResultBean> list) {
        showProgress(false);
        if (smartRefreshLayout.isLoading()) {
            if(HrCompanyList.size()!=0){
                //最后一条相同说明没有新数据
                if(list.isEmpty() || HrCompanyList.get(HrCompanyList.size()-1).getPid().equals(list.get(list.size()-1).getPid())){
                    smartRefreshLayout.finishLoadMore();
                    ToastUtils.showShort(CurrentAffairActivity.this,"没有更多数据");
                    smartRefreshLayout.finishLoadMoreWithNoMoreData();
                }else{
                    HrCompanyList.addAll(list);
                    adapter.notifyDataSetChanged();
                    smartRefreshLayout.finishLoadMore();
                }
                return;
            }else{
                smartRefreshLayout.finishLoadMore();
                ToastUtils.showShort(CurrentAffairActivity.this,"没有更多数据");
                smartRefreshLayout.finishLoadMoreWithNoMoreData();
            }

        }
        if (smartRefreshLayout.isRefreshing()) {
            smartRefreshLayout.finishRefresh();
            HrCompanyList.clear();
        }
        HrCompanyList.addAll(list);
        adapter.notifyDataSetChanged();
        if(HrCompanyList.size()==0){
            currentTaskList.setVisibility(View.GONE);
            tvPrompt.setVisibility(View.VISIBLE);
            smartRefreshLayout.finishLoadMoreWithNoMoreData();
        }else{
            currentTaskList.setVisibility(View.VISIBLE);
            tvPrompt.setVisibility(View.GONE);
        }
        currentTaskList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(CurrentAffairActivity.this, HrTaskDetails.class);
                intent.putExtra("taskstatus",HrCompanyList.get(position).getStatus());
                intent.putExtra("messageId",HrCompanyList.get(position).getPid());
                intent.putExtra("taskPage" ,1);
                startActivity(intent);

            }
        });
    }

    @Override
    public void setWorkerCurrentList(List<WorkerAllAffair.DataBean.ResultBean> list) {
            showProgress(false);
            if (smartRefreshLayout!=null &&smartRefreshLayout.isLoading() ) {
                if(WorkerList.size()!=0){
                    //最后一条相同说明没有新数据
                    if(list.isEmpty() || WorkerList.get(WorkerList.size()-1).getPid().equals(list.get(list.size()-1).getPid())){
                        smartRefreshLayout.finishLoadMore();
                        ToastUtils.showShort(CurrentAffairActivity.this,"没有更多数据");
                        smartRefreshLayout.finishLoadMoreWithNoMoreData();
                    }else{
                        WorkerList.addAll(list);
                        adapter.notifyDataSetChanged();
                        smartRefreshLayout.finishLoadMore();
                    }
                    return;
                }else{
                    smartRefreshLayout.finishLoadMore();
                    ToastUtils.showShort(CurrentAffairActivity.this,"没有更多数据");
                    smartRefreshLayout.finishLoadMoreWithNoMoreData();
                }

            }
            if (smartRefreshLayout!=null && smartRefreshLayout.isRefreshing()) {
                if ( smartRefreshLayout.isRefreshing()){
                    smartRefreshLayout.finishRefresh();
                    WorkerList.clear();
                }

            }
            WorkerList.addAll(list);
            adapter.notifyDataSetChanged();
            if(WorkerList.size()==0){
                currentTaskList.setVisibility(View.GONE);
                tvPrompt.setVisibility(View.VISIBLE);
                smartRefreshLayout.finishLoadMoreWithNoMoreData();
            }else{
                currentTaskList.setVisibility(View.VISIBLE);
                tvPrompt.setVisibility(View.GONE);
            }
            currentTaskList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    Intent intent = new Intent(CurrentAffairActivity.this, HwTaskDetails.class);
                    intent.putExtra("taskstatus",WorkerList.get(position).getStatus());
                    // Unlike the other roles, the whole row object is passed as Serializable
                    // together with its type, rather than its pid.
                    intent.putExtra("taskdetils", (Serializable) WorkerList.get(position));
                    intent.putExtra("taskPage" ,1);
                    intent.putExtra("type",WorkerList.get(position).getType());
                    startActivity(intent);
                }
            });

        }
}
