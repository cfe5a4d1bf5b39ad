/*
 * Shows one task notification to a hotel contact and lets them act on it. The contact can answer a
 * worker's leave, overtime, supplementary sign-in or cancellation request, re-issue or re-dispatch
 * a task, and open worker, company or hotel pages. initView reads the status, message id,
 * applicant type and notice source from the launching Intent and hands them to
 * HtTaskDetailsPresenterImp. Each show* method sets up the layout for one kind of task, reveals
 * its sections and requests data through the presenter. The set*Data methods fill the views and
 * keep the beans in fields that later click listeners read. A loading dialog is shown while
 * requests run; it is hidden by some data callbacks and by finishView, which closes the screen
 * when an EventBus finish event reports success.
 */
package com.example.x.hotelmanagement.view.activity.Hotel;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.x.hotelmanagement.R;
import com.example.x.hotelmanagement.adapter.ExpdListAdapter;
import com.example.x.hotelmanagement.adapter.HrCompanyRefuseHotelListAdapter;
import com.example.x.hotelmanagement.adapter.ht_adapter.HotelTaskDetails_WorkerListAdapter;
import com.example.x.hotelmanagement.base.BaseActivity;
import com.example.x.hotelmanagement.bean.HotelCurrentTaskDetailsInfo;
import com.example.x.hotelmanagement.bean.HrCompanyTaskInfo;
import com.example.x.hotelmanagement.bean.NoticeDetailsInfo;
import com.example.x.hotelmanagement.bean.QueryNoticeDetailsInfo;
import com.example.x.hotelmanagement.bean.WorkDetailsInfo;
import com.example.x.hotelmanagement.bean.eventbus.EventBusFinishBean;
import com.example.x.hotelmanagement.constants.ConstantCode;
import com.example.x.hotelmanagement.contract.HtTaskDetailsContract;
import com.example.x.hotelmanagement.presenter.HtTaskDetailsPresenterImp;
import com.example.x.hotelmanagement.utils.GlideEngine;
import com.example.x.hotelmanagement.utils.ToastUtils;
import com.example.x.hotelmanagement.view.activity.ChooseHourlyWorkListActivity;
import com.example.x.hotelmanagement.view.activity.Hourlywork.HwPresentActivity;
import com.example.x.hotelmanagement.view.activity.HrCompany.HrPresentActivity;
import com.example.x.hotelmanagement.weight.ActionPromptDialog;
import com.example.x.hotelmanagement.weight.CustomExpandableListView;
import com.example.x.hotelmanagement.weight.CustomListView;
import com.example.x.hotelmanagement.weight.HwPresentItem;
import com.example.x.hotelmanagement.weight.LoadingDialog;
import com.example.x.hotelmanagement.weight.TaskDetailsItem;
import com.example.x.hotelmanagement.weight.foldtextview.FoldTextView;
import com.google.gson.Gson;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * 酒店联系人
 * 收到的 任务详情通知
 */

public class HtTaskDetails extends BaseActivity implements HtTaskDetailsContract.HtTaskDetailsView {

    @BindView(R.id.item_workDate)
    TaskDetailsItem itemWorkDate;
    @BindView(R.id.current_price)
    TextView currentPrice;
    @BindView(R.id.item_needPeoNum)
    TaskDetailsItem itemNeedPeoNum;
    @BindView(R.id.service_type)
    TextView serviceType;
    @BindView(R.id.task_type)
    ImageView taskType;
    @BindView(R.id.btn_refuse)
    Button btnRefuse;
    @BindView(R.id.btn_agree)
    Button btnAgree;
    @BindView(R.id.btn_bottom)
    Button btnBottom;
    @BindView(R.id.rlBtn_RefuseAndAgree_Group)
    RelativeLayout rlBtnRefuseAndAgreeGroup;
    @BindView(R.id.cycleHotel)
    TaskDetailsItem cycleHotel;
    @BindView(R.id.item_apply_type)
    TaskDetailsItem itemApply_Type;
    @BindView(R.id.item_leaveTime)
    TaskDetailsItem itemLeaveTime;
    @BindView(R.id.item_createLeaveTime)
    TaskDetailsItem itemCreateLeaveTime;
    @BindView(R.id.item_apply_reason)
    TaskDetailsItem itemApplyReason;
    @BindView(R.id.item_leaveDate)
    TaskDetailsItem itemLeaveDate;
    @BindView(R.id.item_hotelName)
    TaskDetailsItem itemHotelName;
    @BindView(R.id.item_place)
    TaskDetailsItem itemPlace;
    @BindView(R.id.ll_hourlyWorker_apply_leave)
    LinearLayout llHourlyWorkerApplyLeave;
    @BindView(R.id.ll_worker_task_condition)
    LinearLayout llWorkerrTaskCondition;
    @BindView(R.id.item_leader)
    TaskDetailsItem itemLeader;
    @BindView(R.id.item_leaderMobile)
    TaskDetailsItem itemLeaderMobile;
    @BindView(R.id.item_reason)
    TaskDetailsItem itemReason;
    @BindView(R.id.item_time)
    TaskDetailsItem itemTime;
    @BindView(R.id.item_hw_supplement_type)
    TaskDetailsItem itemHwSupplementType;
    @BindView(R.id.item_hw_supplement_date)
    TaskDetailsItem itemHwSupplementDate;
    @BindView(R.id.item_hw_supplement_time)
    TaskDetailsItem itemHwSupplementTime;
    @BindView(R.id.item_hw_supplement_create)
    TaskDetailsItem itemHwSupplementCreate;
    @BindView(R.id.item_hw_supplement_reason)
    TaskDetailsItem itemHwSupplementReason;
    @BindView(R.id.item_overtime_hw_type)
    TaskDetailsItem itemOvertimeHwType;
    @BindView(R.id.item_overtime_hw_date)
    TaskDetailsItem itemOvertimeHwDate;
    @BindView(R.id.item_overtime_hw_length_time)
    TaskDetailsItem itemOvertimeHwLengthTime;
    @BindView(R.id.item_overtime_hw_create_time)
    TaskDetailsItem itemOvertimeHwCreateTime;
    @BindView(R.id.item_overtime_hw_reason)
    TaskDetailsItem itemOvertimeHwReason;
    @BindView(R.id.item_workerInfo)
    HwPresentItem itemWorkerInfo;
    @BindView(R.id.item_hw_supplement_info)
    HwPresentItem itemHwSupplementInfo;
    @BindView(R.id.item_overtime_hw_info)
    HwPresentItem itemOvertimeHwInfo;
    @BindView(R.id.item_cycleWorker)
    TaskDetailsItem itemCycleWorker;
    @BindView(R.id.item_hrCompany_allocationNum)
    TaskDetailsItem itemHrCompanyAllocationNum;
    @BindView(R.id.item_applyType)
    TaskDetailsItem itemApplyType;
    @BindView(R.id.item_workerInfo_refuse)
    HwPresentItem itemWorkerInfoRefuse;
    @BindView(R.id.tv_worker_receive)
    TextView tvWorkerReceive;
    @BindView(R.id.worker_agree_list)
    CustomListView workerAgreeList;
    @BindView(R.id.rl_content)
    RelativeLayout rlContent;
    @BindView(R.id.ll_receive)
    LinearLayout llReceive;
    @BindView(R.id.tv_receive)
    TextView tvReceive;
    @BindView(R.id.ll_refuse)
    LinearLayout llRefuse;
    @BindView(R.id.tv_refuse)
    TextView tvRefuse;
    @BindView(R.id.tv_hrCompany_conscpeople)
    TextView tvHrCompanyConscpeople;
    @BindView(R.id.tv_hr_Need_people)
    TextView tvHrNeedPeople;
    @BindView(R.id.rl_hr_task_condition)
    RelativeLayout rlHrTaskCondition;
    @BindView(R.id.hr_company_receive_list)
    CustomExpandableListView hrCompanyReceiveList;
    @BindView(R.id.hr_company_refuse_list)
    CustomListView hrCompanyRefuseList;
    @BindView(R.id.ll_hrCompany_apply_allocation)
    LinearLayout llHrCompanyApplyAllocation;
    @BindView(R.id.ll_hourlyWorker_apply_supplement)
    LinearLayout llHourlyWorkerApplySupplement;
    @BindView(R.id.ll_hourlyWorker_apply_overtime)
    LinearLayout llHourlyWorkerApplyOvertime;
    @BindView(R.id.view1)
    View view1;
    @BindView(R.id.view2)
    TextView view2;
    @BindView(R.id.view3)
    View view3;
    @BindView(R.id.ll_worker_refuse_list)
    LinearLayout llWorkerRefuseList;
    @BindView(R.id.text_content)
    FoldTextView textContent;
    @BindView(R.id.button_backward)
    ImageView buttonBackward;
    @BindView(R.id.title_more)
    ImageView titleMore;
    @BindView(R.id.text_title)
    TextView textTitle;
    /**
     * These lists hold the companies from the list passed to setDispatchTaskDetailsData, split by
     * status. The expandable and refuse-list listeners index into them by position, so their order
     * must match the adapters built from them.
     */
    private List<HrCompanyTaskInfo.DataBean.ResultBean> agreeList = new ArrayList<>();
    private List<HrCompanyTaskInfo.DataBean.ResultBean> refuseList = new ArrayList<>();
    @BindView(R.id.hr_name)
    TaskDetailsItem hrName;
    @BindView(R.id.item_hrLeader)
    TaskDetailsItem itemHrLeader;
    @BindView(R.id.item_hrLeaderMobile)
    TaskDetailsItem itemHrLeaderMobile;

    /**
     * Kept in a field so the cancel callback of the cancellation-refusal prompt can reach the same
     * dialog and dismiss it.
     */
    public ActionPromptDialog promptDialog;
    private HtTaskDetailsPresenterImp htTaskDetailsPresenterImp;
    private EventBus eventBus;
    private static final String TAG = "HtTaskDetails";
    /**
     * task_status picks the layout through the presenter. The data callbacks also branch on it (3,
     * 4 and 7), and it is forwarded as an extra to the screens opened from here. taskPage is only
     * passed to the presenter. Both are -1 when the Intent lacks them.
     */
    private int task_status, taskPage;
    /**
     * Latest task bean stored by setWaitHandlerTaskDetailsData. The agree, refuse, re-issue and
     * worker-card listeners read it when tapped, so a tap before it is stored meets a null field.
     */
    private WorkDetailsInfo workDetailsInfo;
    /**
     * The single dialog that showProgress toggles. It is null until initLoadDialog builds it.
     */
    private LoadingDialog loadingDialog;

    /**
     * Returns the layout for this screen. Every id bound in this class is looked up in it when
     * ButterKnife.bind runs.
     */
    @Override
    public int getContentViewId() {
        return R.layout.activity_httaskdetails;
    }

    /**
     * Binds views, registers with EventBus, reads the launch extras and starts loading. The null
     * check on eventBus keeps this instance from being registered a second time. Each int extra
     * falls back to -1, and the two guards below test for -1. A launch with taskstatus takes the
     * show* path, one with NOTICEHOME takes the notice path, and one with both starts both
     * requests.
     */
    @Override
    public void initView() {
        // Must run before any view access below, including setTitle and the change to
        // hrCompanyReceiveList.
        ButterKnife.bind(this);
        if (eventBus == null) {
            eventBus = EventBus.getDefault();
            eventBus.register(this);
        }
        setTitle();
        // showProgress dereferences loadingDialog, which only initLoadDialog assigns, so
        // initLoadDialog has to have run before initView.
        showProgress(true);
        Intent intent = getIntent();
        // Passing null removes the built-in expand and collapse arrow from the company groups.
        hrCompanyReceiveList.setGroupIndicator(null);
        task_status = intent.getIntExtra("taskstatus", -1);
        Log.e(TAG, "initView: " + task_status);
        // messageId identifies the notice or task in every presenter call here and in the extras
        // handed to the screens opened from this page.
        messageId = intent.getStringExtra("messageId");
        taskPage = intent.getIntExtra("taskPage", -1);
        noticeHome = intent.getIntExtra("NOTICEHOME", -1);
        htTaskDetailsPresenterImp = new HtTaskDetailsPresenterImp(this);
        // applicantType is set before either request below starts, so any callback that branches
        // on it (1 or anything else) sees the launched value.
        applicantType = intent.getIntExtra("applicantType", -1);
        // Only a real status, not the -1 default, is handed to showCompleteActivity together with
        // taskPage.
        if (task_status != -1)
            htTaskDetailsPresenterImp.showCompleteActivity(task_status, taskPage);
        if (noticeHome != -1) {
            showProgress(true);
            // The NOTICEHOME value is kept in noticeHome, which setNoticeTaskDetailsData later
            // compares with ConstantCode.HIGHQUALITYWORK to decide whether to show the company
            // rows.
            htTaskDetailsPresenterImp.ObtionNoticeDetails(messageId, noticeHome);
        }
    }

    /**
     * Sets the default heading and a back arrow that closes the screen. showApplySupplementTask,
     * showApplyLeaveTask, showApplyOvertimeTask and showRefuseTask overwrite the heading later, so
     * this has to run first, as it does in initView.
     */
    private void setTitle() {
        textTitle.setText("任务详情");
        buttonBackward.setVisibility(View.VISIBLE);
        buttonBackward.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /**
     * Left empty because all loading starts from initView.
     */
    @Override
    public void initData() {

    }

    /**
     * Unregisters the subscriber added in initView so finishView stops receiving events. The null
     * check skips this when no registration happened.
     */
    @Override
    public void onFinish() {
        if (eventBus != null)
            eventBus.unregister(this);
    }

    @Override
    public void verifyVersionCode() {

    }

    /**
     * Builds the one loading dialog for the whole screen, cancelable and without a message text.
     */
    @Override
    public void initLoadDialog() {
        loadingDialog = new LoadingDialog.Builder(this)
                .setCancelable(true)
                .setShowMessage(false)
                .build();
    }


    /**
     * true always calls show, even when the dialog is already up. false logs the current state and
     * dismisses only a dialog that is showing. Both branches need the dialog that initLoadDialog
     * builds.
     */
    public void showProgress(boolean isShow) {
        if (isShow) {
            loadingDialog.show();
        } else {
            Log.e(TAG, "showProgress: " + (loadingDialog.isShowing()));
            if (loadingDialog.isShowing())
                loadingDialog.dismiss();
        }
    }

    /**
     * In-progress task: sets the badge, reveals the company receive and refuse sections, and
     * requests the company list and the task details. setDispatchTaskDetailsData can hide these
     * sections again when it gets no task bean and an empty company list.
     */
    @Override
    public void showNowMakeTask() {   // 正在做的任务
        taskType.setImageResource(R.mipmap.tab_zhengzaizuo);
        llReceive.setVisibility(View.VISIBLE);
        llRefuse.setVisibility(View.VISIBLE);
        rlHrTaskCondition.setVisibility(View.VISIBLE);
        htTaskDetailsPresenterImp.ObtionHrCompanyTaskDetails(messageId);
        htTaskDetailsPresenterImp.ObtionCurrentTaskDetails(messageId);
    }

    /**
     * Waiting task: the same sections and the same two requests as the in-progress case. Only the
     * badge image differs.
     */
    @Override
    public void showWaitMakeTast() { // 等待做的任务
        taskType.setImageResource(R.mipmap.tab_dengdaizuo);
        llReceive.setVisibility(View.VISIBLE);
        llRefuse.setVisibility(View.VISIBLE);
        rlHrTaskCondition.setVisibility(View.VISIBLE);
        htTaskDetailsPresenterImp.ObtionHrCompanyTaskDetails(messageId);
        htTaskDetailsPresenterImp.ObtionCurrentTaskDetails(messageId);
    }

    /**
     * Dispatched task: the same setup again, with the task-details request issued before the
     * company request.
     */
    @Override
    public void showDispatchTask() { // 派发的任务
        taskType.setImageResource(R.mipmap.tab_paidanzhong);
        llReceive.setVisibility(View.VISIBLE);
        llRefuse.setVisibility(View.VISIBLE);
        rlHrTaskCondition.setVisibility(View.VISIBLE);
        htTaskDetailsPresenterImp.ObtionCurrentTaskDetails(messageId);
        htTaskDetailsPresenterImp.ObtionHrCompanyTaskDetails(messageId);
    }

    /**
     * Awaiting-acceptance task: sets only the badge and issues both requests, leaving the company
     * sections' visibility alone. setDispatchTaskDetailsData makes them visible if a non-empty
     * company list arrives.
     */
    @Override
    public void showWaitAcceptTask() { // 等待接单的任务
        taskType.setImageResource(R.mipmap.tab_daijiedan);
        htTaskDetailsPresenterImp.ObtionCurrentTaskDetails(messageId);
        htTaskDetailsPresenterImp.ObtionHrCompanyTaskDetails(messageId);
    }

    /**
     * Accepted task: the same sections and requests as the dispatched case, with its own badge.
     */
    @Override
    public void showAlreadyTask() { // 接到的任务
        taskType.setImageResource(R.mipmap.tab_yijiedan);
        llReceive.setVisibility(View.VISIBLE);
        llRefuse.setVisibility(View.VISIBLE);
        rlHrTaskCondition.setVisibility(View.VISIBLE);
        htTaskDetailsPresenterImp.ObtionCurrentTaskDetails(messageId);
        htTaskDetailsPresenterImp.ObtionHrCompanyTaskDetails(messageId);
    }

    /**
     * A worker's cancellation request reuses the leave section and the agree and refuse buttons,
     * loads both the task and the notice, and wires the two buttons. Both listeners read
     * workDetailsInfo when tapped, so setWaitHandlerTaskDetailsData must have stored it first.
     */
    @Override
    public void showWorkerCancleTask() { //  小时工取消的任务
        taskType.setImageResource(R.mipmap.tab_shenqingquxiao);
        llHourlyWorkerApplyLeave.setVisibility(View.VISIBLE);
        rlBtnRefuseAndAgreeGroup.setVisibility(View.VISIBLE);
        htTaskDetailsPresenterImp.ObtionWaitHandlerTaskDetails(messageId, task_status);
        htTaskDetailsPresenterImp.ObtionWaitHandlerNotifeDetails(messageId, task_status);
        btnAgree.setOnClickListener(new View.OnClickListener() {  // 酒店同意 分配
            @Override
            public void onClick(View view) {

                // Agreeing opens the worker picker to choose exactly one worker (workerNum 1).
                // change is fixed at 7 here, while the same intent built in
                // setWaitHandlerTaskDetailsData passes the current task_status as change.
                Intent intent = new Intent(HtTaskDetails.this, ChooseHourlyWorkListActivity.class);
                intent.putExtra("list_resource", ConstantCode.CHOOSE_LIST);
                intent.putExtra("roleId", "ht");
                intent.putExtra("workerNum", 1);
                intent.putExtra("agreeAndDispatch", 1);
                intent.putExtra("change", 7);
                intent.putExtra("messageId", messageId);
                intent.putExtra("taskId", workDetailsInfo.getData().getTaskHotelId());
                startActivity(intent);
            }
        });
        btnRefuse.setOnClickListener(new View.OnClickListener() { // 酒店联系人 拒绝
            @Override
            public void onClick(View view) {
                // Refusing first asks for confirmation, naming the worker from workDetailsInfo.
                // Cancel dismisses the prompt. Confirm passes messageId and the task hotel id to
                // obtionHotelAgreeAndDispatch.
                promptDialog = new ActionPromptDialog(HtTaskDetails.this).Builder();
                promptDialog.setTitle("提示")
                        .setContent("确定拒绝 " + workDetailsInfo.getData().getName()+ " 的取消申请吗")
                        .setPromptClickListener("取消", "确定", new ActionPromptDialog.OnPromptClickListener() {
                            @Override
                            public void onCancelClickListener() {
                                promptDialog.Dismiss();
                            }

                            @Override
                            public void onAgreeClickListener() {
                                htTaskDetailsPresenterImp.obtionHotelAgreeAndDispatch(messageId, workDetailsInfo.getData().getTaskHotelId());
                            }
                        });
            }
        });
    }

    /**
     * The company contact's reallocation request shows the bottom button labelled for re-issuing,
     * plus the allocation section and its count row. setWaitHandlerTaskDetailsData also sets a
     * listener on btnBottom when applicantType is 1, and whichever of the two runs last decides
     * what a tap does.
     */
    @Override
    public void showApplyAllocationTask() { //    公司联系人 申请调派
        taskType.setImageResource(R.mipmap.tab_shenqingtiaopei);
        btnBottom.setVisibility(View.VISIBLE);
        btnBottom.setText("再发布");
        llHrCompanyApplyAllocation.setVisibility(View.VISIBLE);
        itemHrCompanyAllocationNum.setVisibility(View.VISIBLE);
        htTaskDetailsPresenterImp.ObtionWaitHandlerNotifeDetails(messageId, task_status);
        htTaskDetailsPresenterImp.ObtionWaitHandlerTaskDetails(messageId, task_status);
        btnBottom.setOnClickListener(new View.OnClickListener() {// 再发布
            @Override
            public void onClick(View view) {
                // 再发布的 页面
                Intent intent = new Intent(HtTaskDetails.this, IssuedTaskActivity.class);
                // The bean is sent as a JSON string made by Gson because an Intent extra must be a
                // primitive, String, Serializable or Parcelable. The receiver has to parse it back
                // into WorkDetailsInfo. The allocation count is read from noticeDetailsInfo at tap
                // time, so the notice callback must have run as well.
                intent.putExtra("workDetailsInfo", new Gson().toJson(workDetailsInfo));
                intent.putExtra("taskType", task_status);
                intent.putExtra("allocationNum", noticeDetailsInfo.getData().getAllocateNum());
                intent.putExtra("messageId", messageId);
                startActivity(intent);
            }
        });

    }

    /**
     * Supplementary sign-in request: shows its section and the agree and refuse buttons. Each
     * button sends its decision at once, 0 to refuse and 1 to agree, with no confirmation step and
     * no loading dialog.
     */
    @Override
    public void showApplySupplementTask() {  // 申请补签
        textTitle.setText("申请补签");
        taskType.setImageResource(R.mipmap.tab_shenqingbuqian);
        llHourlyWorkerApplySupplement.setVisibility(View.VISIBLE);
        rlBtnRefuseAndAgreeGroup.setVisibility(View.VISIBLE);
        htTaskDetailsPresenterImp.ObtionWaitHandlerTaskDetails(messageId, task_status);
        htTaskDetailsPresenterImp.ObtionWaitHandlerNotifeDetails(messageId, task_status);
        // The worker card opens the worker page with taskstatus fixed at 4 and AFFAIR_CURRENT.
        // workerTaskId and hrCompanyId go through toString, so both getWorkerTaskId and getHrId
        // must be non-null when tapped.
        itemHwSupplementInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 跳转到小时工详情
                Intent intent = new Intent(HtTaskDetails.this, HwPresentActivity.class);
                intent.putExtra("roleId", "ht");
                intent.putExtra("affair_rubric", ConstantCode.AFFAIR_CURRENT);
                intent.putExtra("taskstatus", 4);
                intent.putExtra("workerTaskId", noticeDetailsInfo.getData().getWorkerTaskId().toString());
                intent.putExtra("workerId", noticeDetailsInfo.getData().getPid());
                intent.putExtra("hrCompanyId", workDetailsInfo.getData().getHrId().toString());
                startActivity(intent);
            }
        });
        btnRefuse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {  // 拒绝
                htTaskDetailsPresenterImp.ObtionAgreeOrRefuseWorkerSupplement(messageId, 0);
            }
        });
        btnAgree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {   //  酒店同意
                htTaskDetailsPresenterImp.ObtionAgreeOrRefuseWorkerSupplement(messageId, 1);
            }
        });
    }

    /**
     * Leave request: refuse shows the loading dialog and sends 0 immediately. Agree first asks for
     * confirmation and only sends 1, with the loading dialog shown, once the user confirms.
     */
    @Override
    public void showApplyLeaveTask() { // 小时工申请请假
        textTitle.setText("申请请假");
        taskType.setImageResource(R.mipmap.tab_shenqingqingjia);
        llHourlyWorkerApplyLeave.setVisibility(View.VISIBLE);
        rlBtnRefuseAndAgreeGroup.setVisibility(View.VISIBLE);
        htTaskDetailsPresenterImp.ObtionWaitHandlerNotifeDetails(messageId, task_status);
        htTaskDetailsPresenterImp.ObtionWaitHandlerTaskDetails(messageId, task_status);
        btnRefuse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 拒绝申请
                showProgress(true);
                htTaskDetailsPresenterImp.ObtionAgreeOrRefuseWorkerLeave(messageId, 0);
            }
        });
        btnAgree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 同意申请
                final ActionPromptDialog dialog = new ActionPromptDialog(HtTaskDetails.this).Builder();
                dialog.setTitle("提示").setContent("是否同意请假请求").setPromptClickListener
                        (null, null, new ActionPromptDialog.OnPromptClickListener() {
                            @Override
                            public void onCancelClickListener() {

                                dialog.Dismiss();
                            }

                            @Override
                            public void onAgreeClickListener() {
                                showProgress(true);
                                htTaskDetailsPresenterImp.ObtionAgreeOrRefuseWorkerLeave(messageId, 1);
                            }
                        });
            }
        });
    }

    /**
     * Overtime request: shows its section and the two buttons. Each button shows the loading
     * dialog and sends at once, 0 to refuse and 1 to agree, without a confirmation step.
     */
    @Override
    public void showApplyOvertimeTask() { //  申请加时
        textTitle.setText("申请加时");
        taskType.setImageResource(R.mipmap.tab_shenqingjiashi);
        llHourlyWorkerApplyOvertime.setVisibility(View.VISIBLE);
        rlBtnRefuseAndAgreeGroup.setVisibility(View.VISIBLE);
        htTaskDetailsPresenterImp.ObtionWaitHandlerNotifeDetails(messageId, task_status);
        htTaskDetailsPresenterImp.ObtionWaitHandlerTaskDetails(messageId, task_status);
        itemOvertimeHwInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 跳转到小时工详情
                Intent intent = new Intent(HtTaskDetails.this, HwPresentActivity.class);
                intent.putExtra("roleId", "ht");
                intent.putExtra("affair_rubric", ConstantCode.AFFAIR_CURRENT);
                intent.putExtra("taskstatus", 4);
                intent.putExtra("workerTaskId", noticeDetailsInfo.getData().getWorkerTaskId().toString());
                intent.putExtra("workerId", noticeDetailsInfo.getData().getPid());
                // hrCompanyId is added only when the applicant is not a worker (applicantType
                // other than 1). For a worker applicant the worker page gets no company id and
                // getHrId is never read.
                if(applicantType!=1)
                    intent.putExtra("hrCompanyId", workDetailsInfo.getData().getHrId().toString());
                startActivity(intent);
            }
        });
        btnRefuse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showProgress(true);
                htTaskDetailsPresenterImp.ObtionAgreeOrRefuseWorkerOvertime(messageId, 0);
            }
        });
        btnAgree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showProgress(true);
                htTaskDetailsPresenterImp.ObtionAgreeOrRefuseWorkerOvertime(messageId, 1);
            }
        });
    }

    /**
     * Refused task: shows the bottom button labelled for dispatching elsewhere and the allocation
     * section. For a worker refusal (applicantType 1) the company card is swapped for the worker
     * card. No listener is set on btnBottom here; setWaitHandlerTaskDetailsData adds one only when
     * applicantType is 1.
     */
    @Override
    public void showRefuseTask() { // 拒绝接单
        textTitle.setText("拒绝接单");
        taskType.setImageResource(R.mipmap.tab_jujuejiedan);
        btnBottom.setVisibility(View.VISIBLE);
        btnBottom.setText("另行派发");
        llHrCompanyApplyAllocation.setVisibility(View.VISIBLE);
        if (applicantType == 1) {
            // 小时工拒绝
            rlHrCompanyDetails.setVisibility(View.GONE);
            itemWorkerInfoRefuse.setVisibility(View.VISIBLE);
        }
        htTaskDetailsPresenterImp.ObtionWaitHandlerNotifeDetails(messageId, task_status);
        htTaskDetailsPresenterImp.ObtionWaitHandlerTaskDetails(messageId, task_status);
    }

    /**
     * Completed task: the badge is made INVISIBLE, which keeps its space in the layout. The
     * company sections are shown and the same two requests are made as in the list states.
     */
    @Override
    public void showCompleteTask() {
        rlHrTaskCondition.setVisibility(View.VISIBLE);
        llRefuse.setVisibility(View.VISIBLE);
        taskType.setVisibility(View.INVISIBLE);
        llReceive.setVisibility(View.VISIBLE);
        htTaskDetailsPresenterImp.ObtionCurrentTaskDetails(messageId);
        htTaskDetailsPresenterImp.ObtionHrCompanyTaskDetails(messageId);
    }

    private String messageId;
    private int noticeHome;

    /**
     * Fills the task card from dataBean and the company sections from list. Either may be null,
     * and each part is skipped when its input is null. The loading dialog is hidden first,
     * whatever arrived.
     */
    @Override
    public void setDispatchTaskDetailsData(final HotelCurrentTaskDetailsInfo.DataBean dataBean
            , List<HrCompanyTaskInfo.DataBean.ResultBean> list) {
        showProgress(false);
        if (dataBean != null) {
            // Stored for the company child-click listener, which reads the task status from it at
            // tap time.
            mDataBean = dataBean;
            Log.e(TAG, "setDispatchTaskDetailsData: " + dataBean.getStatus());
            serviceType.setText(dataBean.getTaskTypeText());
            currentPrice.setText(dataBean.getHourlyPay() + "元/时");
            // The row reads from-to, two spaces, then start-end. getFromDate is dereferenced with
            // toString, so a null start date throws here.
            itemWorkDate.setTaskContent(dataBean.getFromDate().toString() + "-" + dataBean.getToDate()
                    + "  " + dataBean.getDayStartTime() + "-" + dataBean.getDayEndTime());
            // Example: 5 needed and 3 confirmed gives "所需5人,  已报名3人".
            itemNeedPeoNum.setTaskContent("所需" + dataBean.getNeedWorkers() + "人,  已报名"
                    + dataBean.getConfirmedWorkers() + "人");
            textContent.setText(dataBean.getTaskContent());
            // Worker settlement is shown only when the task carries a worker list. Period 0 means
            // days and 1 means months per settlement; for example, period 1 with number 2 gives
            // "2个月/次". Any other period leaves the row's text as it was.
            if (dataBean.getListTaskWorker() != null) {//小时工结算展示
                itemCycleWorker.setVisibility(View.VISIBLE);
                if (dataBean.getWorkerSettlementPeriod() == 0)
                    itemCycleWorker.setTaskContent(dataBean.getWorkerSettlementNum() + "日/次");
                else if (dataBean.getWorkerSettlementPeriod() == 1)
                    itemCycleWorker.setTaskContent(dataBean.getWorkerSettlementNum() + "个月/次");
                // Kept final so the row-click listener below can read the worker at the tapped
                // position.
                final List<HotelCurrentTaskDetailsInfo.DataBean.ListTaskWorkerBean.DistributedListBean> distributedList = dataBean.getListTaskWorker().getDistributedList();
                if (distributedList != null && distributedList.size() != 0) {
                    //已接单
                    llWorkerrTaskCondition.setVisibility(View.VISIBLE);
                    // The header count comes from the confirmed list, while the rows come from the
                    // distributed list, so getConfirmedList must be non-null whenever workers were
                    // distributed.
                    tvWorkerReceive.setText(dataBean.getListTaskWorker().getConfirmedList().size() + "人已接单");
                    HotelTaskDetails_WorkerListAdapter hotelTaskDetails_workerListAdapter
                            = new HotelTaskDetails_WorkerListAdapter(this, distributedList, 1);
                    workerAgreeList.setAdapter(hotelTaskDetails_workerListAdapter);
                    workerAgreeList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            Intent intent = new Intent(HtTaskDetails.this, HwPresentActivity.class);
                            intent.putExtra("workerId", distributedList.get(position).getWorkerId());
                            intent.putExtra("roleId", "ht");
                            intent.putExtra("workerTaskId", distributedList.get(position).getTaskWorkerId());
                            intent.putExtra("workerTaskStatus", distributedList.get(position).getTaskStatus());
                            intent.putExtra("taskstatus", task_status);
                            intent.putExtra("applicantType", 3);
                            intent.putExtra("taskId", dataBean.getPid());
                            Log.e(TAG, "onItemClick: " + task_status);
                            // affair_rubric is added only for a worker whose task status is not 0.
                            // Every other extra is always sent.
                            if(distributedList.get(position).getTaskStatus()!=0)
                               intent.putExtra("affair_rubric", ConstantCode.AFFAIR_CURRENT);
                            startActivity(intent);
                        }
                    });

                } else {
                    llWorkerrTaskCondition.setVisibility(View.GONE);
                }
                // This listener is set whether or not any worker accepted. At tap time it either
                // opens Hotel_RefuseListActivity with the whole dataBean as an extra or shows a
                // toast when there are no refusals. Passing dataBean directly means its type is
                // Serializable or Parcelable.
                llWorkerRefuseList.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (dataBean.getListTaskWorker().getRefusedList() != null && dataBean.getListTaskWorker().getRefusedList().size() > 0) {
                            Intent intent = new Intent(HtTaskDetails.this, Hotel_RefuseListActivity.class);
                            intent.putExtra("refuseList", dataBean);
                            startActivity(intent);
                        } else {
                            ToastUtils.showShort(HtTaskDetails.this, "暂无小时工拒绝该任务");
                        }
                    }
                });
            }
            // Company settlement is shown only when at least one company is attached and uses the
            // same period codes as the worker row; for example, period 0 with number 7 gives
            // "7日/次".
            if (dataBean.getListTaskHr() != null && dataBean.getListTaskHr().size() != 0) {
                cycleHotel.setVisibility(View.VISIBLE);
                if (dataBean.getSettlementPeriod() == 0)
                    cycleHotel.setTaskContent(dataBean.getSettlementNum() + "日/次");
                else if (dataBean.getSettlementPeriod() == 1)
                    cycleHotel.setTaskContent(dataBean.getSettlementNum() + "个月/次");
            }
        }
        Log.e(TAG, "setDispatchTaskDetailsData: " + (list == null ? 0 : list.size()));
        if (list != null && list.size() != 0) {
            llReceive.setVisibility(View.VISIBLE);
            llRefuse.setVisibility(View.VISIBLE);
            rlHrTaskCondition.setVisibility(View.VISIBLE);
            // Status 3 puts a company in refuseList, and every other status puts it in agreeList.
            // The adapters and click listeners below index into these two lists.
            for (HrCompanyTaskInfo.DataBean.ResultBean resultBean : list) {
                if (resultBean.getStatus() == 3) {  // list中的3表示拒绝的人
                    refuseList.add(resultBean);
                } else {
                    agreeList.add(resultBean);
                }
            }
            // An empty side hides only its own section, so a list with only refusals still shows
            // the refuse section.
            if (agreeList.size() == 0)
                llReceive.setVisibility(View.GONE);
            else {
                tvReceive.setText(agreeList.size() + "家人力公司");
                final ExpdListAdapter adapter = new ExpdListAdapter(this, agreeList);
                hrCompanyReceiveList.setAdapter(adapter);
            }
            if (refuseList.size() == 0)
                llRefuse.setVisibility(View.GONE);
            else {
                tvRefuse.setText(refuseList.size() + "家已拒绝");
                hrCompanyRefuseList.setAdapter(new HrCompanyRefuseHotelListAdapter(this, refuseList));
            }
            // Returning true consumes the click, so the list's default handling does not toggle
            // the group a second time. Passing true to expandGroup animates the opening.
            hrCompanyReceiveList.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
                @Override
                public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                    if (parent.isGroupExpanded(groupPosition)) {
                        parent.collapseGroup(groupPosition);
                    } else {
                        parent.expandGroup(groupPosition, true);
                    }
                    return true;
                }
            });
            // i is the company group and i1 the worker inside it. The worker ids come from that
            // company's worker-task list, and the company id from the group. This needs mDataBean,
            // which is set only when a non-null task bean arrived.
            hrCompanyReceiveList.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
                @Override
                public boolean onChildClick(ExpandableListView expandableListView, View view, int i, int i1, long l) {
                    Intent intent = new Intent(HtTaskDetails.this, HwPresentActivity.class);
                    intent.putExtra("roleId", "ht");
                    Log.e(TAG, "onChildClick: ht");
                    intent.putExtra("affair_rubric", ConstantCode.AFFAIR_CURRENT);
                    Log.e(TAG, "onChildClick: 1");
                    intent.putExtra("taskstatus", mDataBean.getStatus());
                    Log.e(TAG, "onChildClick: "+mDataBean.getStatus() );
                    intent.putExtra("workerTaskId", agreeList.get(i).getListWorkerTask().get(i1).getTaskWorkerId());
                    Log.e(TAG, "onChildClick: "+agreeList.get(i).getListWorkerTask().get(i1).getTaskWorkerId());
                    intent.putExtra("hrCompanyId", agreeList.get(i).getHrCompanyId());
                    Log.e(TAG, "onChildClick: "+agreeList.get(i).getHrCompanyId() );
                    intent.putExtra("workerId", agreeList.get(i).getListWorkerTask().get(i1).getWorkerId());
                    Log.e(TAG, "onChildClick: "+agreeList.get(i).getListWorkerTask().get(i1).getWorkerId());
                    intent.putExtra("workerTaskStatus",
                            agreeList.get(i).getListWorkerTask().get(i1).getTaskStatus());//状态
                    startActivity(intent);
                    return true;
                }
            });
            // A long press on any row, group or worker, opens that company's page. Returning true
            // stops the press from also being handled as a click.
            hrCompanyReceiveList.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
                @Override
                public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                    Intent intent = new Intent(HtTaskDetails.this, HrPresentActivity.class);
                    // The flat position is mapped to its group index, which selects the entry in agreeList.
                    int group = ExpandableListView.getPackedPositionGroup(hrCompanyReceiveList.getExpandableListPosition(position));
                    intent.putExtra("hrcompanyId", agreeList.get(group).getHrCompanyId());
                    intent.putExtra("show_data", ConstantCode.SHOW_OTHER);
                    intent.putExtra("roleId", "ht");
                    startActivity(intent);
                    return true;
                }
            });
            // The row position indexes refuseList directly, which matches the adapter built from
            // that same list.
            hrCompanyRefuseList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    Intent intent = new Intent(HtTaskDetails.this, HrPresentActivity.class);
                    intent.putExtra("hrcompanyId", refuseList.get(position).getHrCompanyId());
                    intent.putExtra("show_data", ConstantCode.SHOW_OTHER);
                    intent.putExtra("roleId", "ht");
                    startActivity(intent);
                }
            });
        } else if (dataBean == null) {
            // An empty company list hides all three company sections, including ones that a show*
            // method made visible. The task-details call (list null) leaves them as they are.
            rlHrTaskCondition.setVisibility(View.GONE);
            llReceive.setVisibility(View.GONE);
            llRefuse.setVisibility(View.GONE);
        }
    }

    /**
     * Read from the launch extra. 1 marks a request raised by a worker; any other value, including
     * -1 when absent, takes the company contact branches. showRefuseTask, showApplyOvertimeTask
     * and three data callbacks branch on it.
     */
    private int applicantType;

    /**
     * Fills the task card for a pending request and stores the bean for the listeners set by the
     * show* methods. The loading dialog is hidden even when the bean is null.
     */
    @Override
    public void setWaitHandlerTaskDetailsData(final WorkDetailsInfo workDetailsInfo) {
        showProgress(false);
        if (workDetailsInfo != null) {
            this.workDetailsInfo = workDetailsInfo;
            if (applicantType == 1) {
                // 代表执行的是小时工操作
                if (!TextUtils.isEmpty(workDetailsInfo.getData().getTaskTypeText()))
                    serviceType.setText(workDetailsInfo.getData().getTaskTypeText().toString());
                else
                    serviceType.setText(workDetailsInfo.getData().getMessageTitle());
                // Only for a worker applicant: the bottom button opens the worker picker to choose
                // one worker, using the bean passed to this call rather than the field.
                btnBottom.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // 同意接单 调派
                        Intent intent = new Intent(HtTaskDetails.this, ChooseHourlyWorkListActivity.class);
                        intent.putExtra("list_resource", ConstantCode.CHOOSE_LIST);
                        intent.putExtra("roleId", "ht");
                        intent.putExtra("workerNum", 1);
                        intent.putExtra("agreeAndDispatch", 1);
                        // change carries the current status here, while the cancellation flow
                        // sends a fixed 7.
                        intent.putExtra("change", task_status);
                        intent.putExtra("messageId", messageId);
                        intent.putExtra("taskId", workDetailsInfo.getData().getTaskHotelId());
                        startActivity(intent);
                    }
                });
            } else {
                // 代表着一定执行的是 公司联系人
                serviceType.setText(workDetailsInfo.getData().getMessageTitle().toString());
                // The company name is not written for status 4. For any other status, getHrName
                // must be non-null.
                if (task_status != 4)
                    tvHrCompanyName.setText(workDetailsInfo.getData().getHrName().toString());
            }
            // The price shown is the hotel hourly rate, getHourlyPayHotel, while
            // setDispatchTaskDetailsData shows getHourlyPay.
            currentPrice.setText(workDetailsInfo.getData().getHourlyPayHotel() + "元/时");
            itemWorkDate.setTaskContent(workDetailsInfo.getData().getFromDate().toString() + "-" + workDetailsInfo.getData().getToDate()
                    + "  " + workDetailsInfo.getData().getDayStartTime() + "-" + workDetailsInfo.getData().getDayEndTime());
            itemNeedPeoNum.setTaskContent("所需" + workDetailsInfo.getData().getNeedWorkers() + "人"
                    + ", " + "已报名" + workDetailsInfo.getData().getConfirmedWorkers() + "人");
            textContent.setText(workDetailsInfo.getData().getTaskContent().toString());
        }
    }

    /**
     * Stores the notice for later taps, then fills the worker card and the leave rows. The sex
     * check is exact: only "MALE" gives 1, and anything else, including a lowercase value, gives
     * 2.
     */
    @Override
    public void setApplyLeaveTaskDetailsData(final NoticeDetailsInfo noticeDetailsInfo) {
        // 申请请假任务详情
        if (noticeDetailsInfo != null) {
            this.noticeDetailsInfo = noticeDetailsInfo;
            itemWorkerInfo.setHwAvatar(noticeDetailsInfo.getData().getLogo());
            if (noticeDetailsInfo.getData().getSex().toString().equals("MALE"))
                itemWorkerInfo.setHwSex(1);
            else
                itemWorkerInfo.setHwSex(2);
            itemWorkerInfo.setAge(noticeDetailsInfo.getData().getAge() + "");
            itemWorkerInfo.setPhone(noticeDetailsInfo.getData().getMobile());
            itemWorkerInfo.setHwName(noticeDetailsInfo.getData().getName());

            itemApply_Type.setTaskContent(noticeDetailsInfo.getData().getMessageTextType());
            // For a worker applicant only status 7 changes the rows, turning the time row into an
            // initiator row and hiding the date row. For other applicants, status 3 fills the date
            // and time ranges and status 7 does the same swap as for a worker.
            if (applicantType == 1) {
                if(task_status==7){
                    itemLeaveDate.setVisibility(View.GONE);
                    itemLeaveTime.setTaskTitle("发起人");
                    itemLeaveTime.setTaskContent(noticeDetailsInfo.getData().getName());
                }
            } else {
                if (task_status == 3) {
                    // Both ranges read start-end. The start date and start time go through
                    // toString, so neither may be null.
                    itemLeaveDate.setTaskContent(noticeDetailsInfo.getData().getLeaveStartDate().toString() + "-" + noticeDetailsInfo.getData().getLeaveEndDate());
                    itemLeaveTime.setTaskContent(noticeDetailsInfo.getData().getLeaveStartTime().toString() + "-" + noticeDetailsInfo.getData().getLeaveEndTime());
                }
                if(task_status==7){
                    itemLeaveTime.setTaskTitle("发起人");
                    itemLeaveTime.setTaskContent(noticeDetailsInfo.getData().getName());
                    itemLeaveDate.setVisibility(View.GONE);
                }
            }
            itemCreateLeaveTime.setTaskContent(noticeDetailsInfo.getData().getCreateTime());
            itemApplyReason.setTaskContent(noticeDetailsInfo.getData().getContent());
        }
    }

    /**
     * Stores the notice and fills the overtime card with the same sex rule as the leave callback.
     * The overtime length is shown in minutes, for example 90 gives "90分钟". The overtime date must
     * be non-null.
     */
    @Override
    public void setApplyOvertimeTaskDetailsData(final NoticeDetailsInfo noticeDetailsInfo) {
        if (noticeDetailsInfo != null) {
            this.noticeDetailsInfo = noticeDetailsInfo;
            itemOvertimeHwInfo.setHwAvatar(noticeDetailsInfo.getData().getLogo());
            if (noticeDetailsInfo.getData().getSex().toString().equals("MALE"))
                itemOvertimeHwInfo.setHwSex(1);
            else
                itemOvertimeHwInfo.setHwSex(2);
            itemOvertimeHwInfo.setAge(noticeDetailsInfo.getData().getAge() + "");
            itemOvertimeHwInfo.setPhone(noticeDetailsInfo.getData().getMobile());
            itemOvertimeHwInfo.setHwName(noticeDetailsInfo.getData().getName());
            itemOvertimeHwType.setTaskContent(noticeDetailsInfo.getData().getMessageTextType());
            itemOvertimeHwDate.setTaskContent(noticeDetailsInfo.getData().getOvertimeDate().toString());
            itemOvertimeHwLengthTime.setTaskContent(noticeDetailsInfo.getData().getOvertimeLength() + "分钟");
            itemOvertimeHwCreateTime.setTaskContent(noticeDetailsInfo.getData().getCreateTime());
            itemOvertimeHwReason.setTaskContent(noticeDetailsInfo.getData().getContent());
        }

    }

    /**
     * Same worker-card rules as the leave callback. The sign-in date and time go through toString,
     * so neither may be null.
     */
    @Override
    public void setApplySupplementTaskDetailsData(final NoticeDetailsInfo noticeDetailsInfo) {
        // 申请补签任务详情
        if (noticeDetailsInfo != null) {
            this.noticeDetailsInfo = noticeDetailsInfo;
            itemHwSupplementInfo.setHwAvatar(noticeDetailsInfo.getData().getLogo());
            if (noticeDetailsInfo.getData().getSex().toString().equals("MALE"))
                itemHwSupplementInfo.setHwSex(1);
            else
                itemHwSupplementInfo.setHwSex(2);
            itemHwSupplementInfo.setAge(noticeDetailsInfo.getData().getAge() + "");
            itemHwSupplementInfo.setPhone(noticeDetailsInfo.getData().getMobile());
            itemHwSupplementInfo.setHwName(noticeDetailsInfo.getData().getName());
            itemHwSupplementType.setTaskContent(noticeDetailsInfo.getData().getMessageTextType());
            itemHwSupplementDate.setTaskContent(noticeDetailsInfo.getData().getRetroactiveDate().toString());
            itemHwSupplementTime.setTaskContent(noticeDetailsInfo.getData().getRetroactiveTime().toString());
            itemHwSupplementCreate.setTaskContent(noticeDetailsInfo.getData().getCreateTime());
            itemHwSupplementReason.setTaskContent(noticeDetailsInfo.getData().getContent());

        }
    }

    /**
     * The latest notice bean, stored by whichever notice callback ran. Listeners in
     * showApplySupplementTask, showApplyOvertimeTask, showApplyAllocationTask and the two
     * company-card callbacks read it at tap time.
     */
    private NoticeDetailsInfo noticeDetailsInfo;

    /**
     * Worker path (applicantType 1): "MALE" maps to 1 and "FEMALE" to 2, and any other value
     * leaves the card's sex unset. Tapping that card opens the worker page with only workerId.
     * Company path: loads the logo as a circle, falls back to the default logo when it is null or
     * empty after toString, and makes the company card open HrPresentActivity with pid.
     */
    @Override
    public void setApplyAllocationTaskDetailsData(final NoticeDetailsInfo noticeDetailsInfo) {
        //申请调拨
        if (noticeDetailsInfo != null) {
            this.noticeDetailsInfo = noticeDetailsInfo;
            if (applicantType == 1) {
                // 小时工拒绝调派的访问
                itemWorkerInfoRefuse.setPhone(noticeDetailsInfo.getData().getWorkerMobile());
                itemWorkerInfoRefuse.setHwName(noticeDetailsInfo.getData().getName());
                if (noticeDetailsInfo.getData().getSex().equals("MALE"))
                    itemWorkerInfoRefuse.setHwSex(1);
                else if (noticeDetailsInfo.getData().getSex().equals("FEMALE"))
                    itemWorkerInfoRefuse.setHwSex(2);
                itemWorkerInfoRefuse.setHwAvatar(noticeDetailsInfo.getData().getAvatar());
                itemWorkerInfoRefuse.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(HtTaskDetails.this, HwPresentActivity.class);
                        intent.putExtra("workerId", noticeDetailsInfo.getData().getPid());
                        startActivity(intent);
                    }
                });
            } else {
                // 公司联系人
                if (noticeDetailsInfo.getData().getLogo() != null && !noticeDetailsInfo.getData().getLogo().toString().equals(""))
                    GlideEngine.getGlide(this).loadCircleImage(noticeDetailsInfo.getData().getLogo().toString(), imgHrCompanyLogo, -1);
                else
                    GlideEngine.getGlide(this).loadCircleImage(R.mipmap.ic_default_logo, imgHrCompanyLogo, -1);
                this.rlHrCompanyDetails.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // 跳转至 公司详情
                        Intent intent = new Intent(HtTaskDetails.this, HrPresentActivity.class);
                        intent.putExtra("hrcompanyId", noticeDetailsInfo.getData().getPid());
                        intent.putExtra("show_data", ConstantCode.SHOW_OTHER);
                        intent.putExtra("roleId", "ht");
                        startActivity(intent);
                    }
                });
            }
            // The contact line reads name / mobile, and the counts line spaces out the needed and
            // the accepted totals.
            tvHrCompanyConscpeople.setText(noticeDetailsInfo.getData().getName() + " / "
                    + noticeDetailsInfo.getData().getMobile());
            tvHrNeedPeople.setText("所需人数: " + noticeDetailsInfo.getData().getNeedWorkers() + "       "
                    + "已接单人数: " + noticeDetailsInfo.getData().getConfirmedWorkers());
            itemApplyType.setTaskContent(noticeDetailsInfo.getData().getMessageTextType());
            // Example: an allocation number of 2 shows "2人". The re-issue button also sends this
            // number to IssuedTaskActivity.
            itemHrCompanyAllocationNum.setTaskContent(noticeDetailsInfo.getData().getAllocateNum() + "人");
            itemTime.setTaskContent(noticeDetailsInfo.getData().getCreateTime());
            // The reason row is retitled as a refusal reason in this flow as well.
            itemReason.setTaskTitle("拒绝理由");
            itemReason.setTaskContent(noticeDetailsInfo.getData().getContent());
        }


    }

    /**
     * Fills the company card and request rows only; there is no worker branch. The worker card
     * that showRefuseTask reveals for applicantType 1 is filled only by
     * setApplyAllocationTaskDetailsData.
     */
    @Override
    public void setRefuseTaskDetailsData(final NoticeDetailsInfo noticeDetailsInfo) {
        // 拒绝接单的任务详情
        if (noticeDetailsInfo != null) {
            this.noticeDetailsInfo = noticeDetailsInfo;
            if (noticeDetailsInfo.getData().getLogo() != null && !noticeDetailsInfo.getData().getLogo().toString().equals(""))
                GlideEngine.getGlide(this).loadCircleImage(noticeDetailsInfo.getData().getLogo().toString(), imgHrCompanyLogo, -1);
            else
                GlideEngine.getGlide(this).loadCircleImage(R.mipmap.ic_default_logo, imgHrCompanyLogo, -1);
            this.rlHrCompanyDetails.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // 跳转至 公司详情
                    Intent intent = new Intent(HtTaskDetails.this, HrPresentActivity.class);
                    intent.putExtra("hrcompanyId", noticeDetailsInfo.getData().getPid());
                    intent.putExtra("show_data", ConstantCode.SHOW_OTHER);
                    intent.putExtra("roleId", "ht");
                    startActivity(intent);
                }
            });
            tvHrCompanyConscpeople.setText(noticeDetailsInfo.getData().getName() + " / " + noticeDetailsInfo.getData().getMobile());
            tvHrNeedPeople.setText("所需人数: " + noticeDetailsInfo.getData().getNeedWorkers() + "       "
                    + "已接单人数: " + noticeDetailsInfo.getData().getConfirmedWorkers());
            itemApplyType.setTaskContent(noticeDetailsInfo.getData().getMessageTextType());
            itemTime.setTaskContent(noticeDetailsInfo.getData().getCreateTime());
            itemReason.setTaskTitle("拒绝理由");
            itemReason.setTaskContent(noticeDetailsInfo.getData().getContent());

        }
    }

    /**
     * The hotel, place, leader, mobile, settlement and content rows are made visible before any
     * null check, so they appear even when noticeDetailsInfo is null. The company rows are added
     * only for the HIGHQUALITYWORK source with data present.
     */
    @Override
    public void setNoticeTaskDetailsData(final QueryNoticeDetailsInfo noticeDetailsInfo) {
        showProgress(false);
        itemHotelName.setVisibility(View.VISIBLE);
        itemPlace.setVisibility(View.VISIBLE);
        itemLeader.setVisibility(View.VISIBLE);
        itemLeaderMobile.setVisibility(View.VISIBLE);
        cycleHotel.setVisibility(View.VISIBLE);
        rlContent.setVisibility(View.VISIBLE);
        if(noticeHome==ConstantCode.HIGHQUALITYWORK && noticeDetailsInfo != null){
            hrName.setVisibility(View.VISIBLE);
            itemHrLeader.setVisibility(View.VISIBLE);
            itemHrLeaderMobile.setVisibility(View.VISIBLE);
            hrName.setTaskContent(noticeDetailsInfo.getData().getHrCompanyName());
            itemHrLeader.setTaskContent(noticeDetailsInfo.getData().getHrLeader());
            itemHrLeaderMobile.setTaskContent(noticeDetailsInfo.getData().getHrLeaderMobile());
            // Opens the company page with hrcompanyId alone, without the show_data and roleId
            // extras the other company links send.
            hrName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(HtTaskDetails.this, HrPresentActivity.class);
                    intent.putExtra("hrcompanyId", noticeDetailsInfo.getData().getHrcompanyId());
                    startActivity(intent);
                }
            });

        }
        if (noticeDetailsInfo != null) {
            // Each optional field is written only when it is non-null and non-empty after
            // toString. Otherwise the row keeps whatever text the layout gave it.
            if (noticeDetailsInfo.getData().getTaskTypeText() != null && !noticeDetailsInfo.getData().getTaskTypeText().toString().equals(""))
                serviceType.setText(noticeDetailsInfo.getData().getTaskTypeText().toString());
            if (noticeDetailsInfo.getData().getHourlyPay() != null && !noticeDetailsInfo.getData().getHourlyPay().toString().equals(""))
                currentPrice.setText(noticeDetailsInfo.getData().getHourlyPay() + "元/时");
            if (noticeDetailsInfo.getData().getFromDate() != null && !noticeDetailsInfo.getData().getFromDate().toString().equals(""))
                itemWorkDate.setTaskContent(noticeDetailsInfo.getData().getFromDate().toString() + "-" + noticeDetailsInfo.getData().getToDate()
                        + "  " + noticeDetailsInfo.getData().getDayStartTime() + "-" + noticeDetailsInfo.getData().getDayEndTime());
            if (!TextUtils.isEmpty(noticeDetailsInfo.getData().getHotelAddress()))
                itemPlace.setTaskContent(noticeDetailsInfo.getData().getHotelAddress());
            if (!TextUtils.isEmpty(noticeDetailsInfo.getData().getHotelName()))
                itemHotelName.setTaskContent(noticeDetailsInfo.getData().getHotelName());
            // This listener is set even when the hotel name was empty, so a tap still opens the
            // hotel page with getHotelId.
            itemHotelName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(HtTaskDetails.this, HotalPresentActivity.class);
                    intent.putExtra("hotelId", noticeDetailsInfo.getData().getHotelId());
                    startActivity(intent);
                }
            });
            if (!TextUtils.isEmpty(noticeDetailsInfo.getData().getHotelLeader()))
                itemLeader.setTaskContent(noticeDetailsInfo.getData().getHotelLeader());
            if (!TextUtils.isEmpty(noticeDetailsInfo.getData().getHotelLeaderMobile()))
                itemLeaderMobile.setTaskContent(noticeDetailsInfo.getData().getHotelLeaderMobile());
            // Only the needed count is shown here, for example 5 gives "5人", without the signed-up
            // count the other callbacks add.
            itemNeedPeoNum.setTaskContent(noticeDetailsInfo.getData().getNeedWorkers() + "人");
            textContent.setText(noticeDetailsInfo.getData().getTaskContent());
            // The period is compared as the strings "0" and "1", not as ints as in
            // setDispatchTaskDetailsData. A null period throws, and any other value leaves the row
            // unchanged. Example: "1" with number 3 gives "3个月/次".
            if (noticeDetailsInfo.getData().getSettlementPeriod().equals("0"))
                cycleHotel.setTaskContent(noticeDetailsInfo.getData().getSettlementNum() + "日/次");
            else if (noticeDetailsInfo.getData().getSettlementPeriod().equals("1"))
                cycleHotel.setTaskContent(noticeDetailsInfo.getData().getSettlementNum() + "个月/次");
        }
    }

    /**
     * EventBus delivers this on the main thread, so it can touch views. It always hides the
     * loading dialog but closes the screen only when the event reports success, so a failed action
     * leaves the user on this page.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void finishView(EventBusFinishBean e) {
        showProgress(false);
        if (e.isSuccess())
            finish();
    }


    /**
     * Bound by ButterKnife.bind like the fields above it. showRefuseTask hides this card for
     * worker refusals, and the two company callbacks make it open the company page.
     */
    @BindView(R.id.rl_hrCompanyDetails)
    RelativeLayout rlHrCompanyDetails;
    @BindView(R.id.tv_hrCompany_name)
    TextView tvHrCompanyName;
    @BindView(R.id.img_hrCompany_logo)
    ImageView imgHrCompanyLogo;
    /**
     * Task bean from the last setDispatchTaskDetailsData call with data. It stays null when that
     * call received none, which the company child-click listener relies on not happening.
     */
    private HotelCurrentTaskDetailsInfo.DataBean mDataBean;

}
