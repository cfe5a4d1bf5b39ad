package com.example.x.hotelmanagement.view.activity.HrCompany;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.x.hotelmanagement.R;
import com.example.x.hotelmanagement.adapter.HwPresentAdapter;
import com.example.x.hotelmanagement.app.BaseApplication;
import com.example.x.hotelmanagement.base.BaseActivity;
import com.example.x.hotelmanagement.bean.HrCompanyTaskDetailsInfo;
import com.example.x.hotelmanagement.bean.NoticeDetailsInfo;
import com.example.x.hotelmanagement.bean.QueryNoticeDetailsInfo;
import com.example.x.hotelmanagement.bean.WorkDetailsInfo;
import com.example.x.hotelmanagement.bean.eventbus.EventBusFinishBean;
import com.example.x.hotelmanagement.bean.service_bean.Service_NoticeaAndWork;
import com.example.x.hotelmanagement.constants.ConstantCode;
import com.example.x.hotelmanagement.contract.HrTaskDetailsContarct;
import com.example.x.hotelmanagement.presenter.HrTaskDetailsPresenterImp;
import com.example.x.hotelmanagement.utils.GlideEngine;
import com.example.x.hotelmanagement.utils.SharedUtils;
import com.example.x.hotelmanagement.utils.ToastUtils;
import com.example.x.hotelmanagement.view.activity.AgreementActivity;
import com.example.x.hotelmanagement.view.activity.ChooseHourlyWorkListActivity;
import com.example.x.hotelmanagement.view.activity.EvaluateActivity;
import com.example.x.hotelmanagement.view.activity.Hotel.HotalPresentActivity;
import com.example.x.hotelmanagement.view.activity.Hourlywork.HwPresentActivity;
import com.example.x.hotelmanagement.view.hx.ui.ChatActivity;
import com.example.x.hotelmanagement.weight.ActionAddPartnerDialog;
import com.example.x.hotelmanagement.weight.ActionApplyAllocationDialog;
import com.example.x.hotelmanagement.weight.ActionEditDialog;
import com.example.x.hotelmanagement.weight.ActionPromptDialog;
import com.example.x.hotelmanagement.weight.ActionSheetDialog;
import com.example.x.hotelmanagement.weight.ActionTaskDialog;
import com.example.x.hotelmanagement.weight.CustomListView;
import com.example.x.hotelmanagement.weight.HwPresentItem;
import com.example.x.hotelmanagement.weight.LoadingDialog;
import com.example.x.hotelmanagement.weight.TaskDetailsItem;
import com.example.x.hotelmanagement.weight.foldtextview.FoldTextView;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * Task detail screen for the HR company role. One layout serves several task states. initView
 * reads the launching intent, hands the state to the presenter, and requests the data whose set*
 * callback fills the views.
 */
public class HrTaskDetails extends BaseActivity implements HrTaskDetailsContarct.HrTaskDetailsView {
    private String messageId;
    /**
     * task_status, taskPage and noticeHome default to -1 when the intent lacks the extra. A
     * taskPage or noticeHome of -1 makes initView skip that request.
     */
    private int task_status;
    private int taskPage;
    private HrCompanyTaskDetailsInfo hrCompanyTaskDetailsInfo;
    private HrTaskDetailsPresenterImp hrTaskDetailsPresenterImp;
    @BindView(R.id.button_backward)
    ImageView buttonBackward;
    @BindView(R.id.text_title)
    TextView textTitle;
    @BindView(R.id.title_more)
    ImageView titleMore;
    @BindView(R.id.biaoti)
    RelativeLayout biaoti;
    @BindView(R.id.rl)
    RelativeLayout rl;
    @BindView(R.id.rl_task_btn)
    RelativeLayout rlTaskBtn;
    @BindView(R.id.rl_apply_btnGrounp)
    RelativeLayout rlApplyBtnGrounp;
    @BindView(R.id.btn_waitdispatch)
    Button btnWaitdispatch;
    @BindView(R.id.btn_againDispatch)
    Button btnAgainDispatch;
    @BindView(R.id.service_type)
    TextView serviceType;
    @BindView(R.id.current_price)
    TextView currentPrice;
    @BindView(R.id.task_type)
    ImageView taskType;
    @BindView(R.id.btn_accept)
    Button btnAccept;
    @BindView(R.id.btn_refuse)
    Button btnRefuse;

    @BindView(R.id.text_content)
    FoldTextView textContent;
    @BindView(R.id.ll_SignUp)
    LinearLayout llSignUp;
    @BindView(R.id.text_signUp_Number)
    TextView textSignUpNumber;
    @BindView(R.id.rl_SignUp)
    RelativeLayout rlSignUp;
    @BindView(R.id.text_is_signUp)
    TextView textIsSignUp;
    @BindView(R.id.btn_consultation)
    Button btnConsultation;

    private EventBus eventBus;
    private LoadingDialog loadingDialog;
    private static final String TAG = "HrTaskDetails";
    @BindView(R.id.item_hourlyPay)
    TaskDetailsItem itemHourlyPay;
    @BindView(R.id.item_cycleWorker)
    TaskDetailsItem itemCycleWorker;
    @BindView(R.id.itemDate)
    TaskDetailsItem itemDate;
    @BindView(R.id.item_hotelName)
    TaskDetailsItem itemHotelName;
    @BindView(R.id.item_place)
    TaskDetailsItem itemPlace;
    @BindView(R.id.item_leader)
    TaskDetailsItem itemLeader;
    @BindView(R.id.item_leaderMobile)
    TaskDetailsItem itemLeaderMobile;
    @BindView(R.id.item_needPeoNum)
    TaskDetailsItem itemNeedPeoNum;
    @BindView(R.id.cycleHotel)
    TaskDetailsItem cycleHotel;
    @BindView(R.id.ll_twoBtn)
    LinearLayout llTwoBtn;
    @BindView(R.id.item_faqiren)
    TaskDetailsItem itemFaqiren;
    @BindView(R.id.item_applyType)
    TaskDetailsItem itemApplyType;
    @BindView(R.id.item_apply_change)
    HwPresentItem itemApplyChange;
    @BindView(R.id.item_createTime)
    TaskDetailsItem itemCreateTime;
    @BindView(R.id.item_reason)
    TaskDetailsItem itemReason;
    @BindView(R.id.item_jz_creatTime)
    TaskDetailsItem itemJzCreatTime;
    @BindView(R.id.ll_jiezhang)
    LinearLayout llJiezhang;
    @BindView(R.id.img_jz_hotelLogo)
    ImageView imgJzHotelLogo;
    @BindView(R.id.tv_jz_hotelName)
    TextView tvJzHotelName;
    @BindView(R.id.itme_jz_money)
    TaskDetailsItem itmeJzMoney;
    @BindView(R.id.btn_jz_refuse)
    Button btnJzRefuse;
    @BindView(R.id.btn_jz_accept)
    Button btnJzAccept;
    @BindView(R.id.ll_apply_change)
    LinearLayout llApplyChange;
    @BindView(R.id.btn_change_refuse)
    Button btnChangeRefuse;
    @BindView(R.id.btn_change_agree)
    Button btnChangeAgree;
    public ActionTaskDialog actionTaskDialog;
    public ActionApplyAllocationDialog actionApplyAllocationDialog;
    public ActionPromptDialog dialog;
    public ActionAddPartnerDialog dialog1;
    @BindView(R.id.hr_name)
    TaskDetailsItem hrName;
    @BindView(R.id.item_hrLeader)
    TaskDetailsItem itemHrLeader;
    @BindView(R.id.item_hrLeaderMobile)
    TaskDetailsItem itemHrLeaderMobile;
    @BindView(R.id.hw_details_receive_list)
    CustomListView hwDetailsReceiveList;
    @BindView(R.id.ll_receive)
    LinearLayout llReceive;
    @BindView(R.id.tv_receive)
    TextView tvReceive;
    @BindView(R.id.hw_details_refuse_list)
    CustomListView hwDetailsRefuseList;
    @BindView(R.id.ll_refuse)
    LinearLayout llRefuse;
    @BindView(R.id.tv_refuse)
    TextView tvRefuse;
    private NoticeDetailsInfo noticeDetailsInfo;
    /**
     * noticeHome 1 reveals the sign-up row and 3 reveals the HR company rows. Any value other than
     * -1 triggers the notice request.
     */
    private int noticeHome;
    private String mobile;
    private String contactName;
    /**
     * Set once the user agrees in the sign-up agreement prompt. Later taps on the sign-up row in
     * this activity instance go straight to the headcount dialog. It is held only in this field
     * and is not persisted.
     */
    private boolean DIALOG_ISHOW_FLAG = false;
    /**
     * Request code for the CALL_PHONE request. onRequestPermissionsResult acts only on this value.
     */
    private static final int REQUEST_PHONE_CODE = 1;
    private SharedUtils sharedUtils = BaseApplication.sharedUtils;
    ;
    @Override
    public int getContentViewId() {
        return R.layout.activity_hrtaskdetails;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        // The null guard keeps this object registered once. onFinish undoes the registration.
        if (eventBus == null) {
            eventBus = EventBus.getDefault();
            eventBus.register(this);
        }
        setTitle();


        ButterKnife.bind(this);
        Intent intent = getIntent();
        //任务状态
        task_status = intent.getIntExtra("taskstatus", -1);
        Log.e(TAG, "initView: " + task_status);
        //消息ID
        messageId = intent.getStringExtra("messageId");
        //任务页面
        taskPage = intent.getIntExtra("taskPage", -1);
        //信息页面
        noticeHome = intent.getIntExtra("NOTICEHOME", -1);

        hrTaskDetailsPresenterImp = new HrTaskDetailsPresenterImp(this);
        // Both intent values go to the presenter. The status-specific show* methods below are this
        // view's side of that contract.
        hrTaskDetailsPresenterImp.showCompleteActivity(taskPage, task_status);
        // The spinner is shown before any request starts, and each data callback hides it again.
        // loadingDialog must already have been built by initLoadDialog, because showProgress
        // dereferences it.
        showProgress(true);
        // Pages 1 and 3 use the same work-details request.
        if (taskPage == 1 || taskPage == 3) {
            hrTaskDetailsPresenterImp.ObtionWorkDetails(messageId);
        }

        //工单数据列表接口
        if (taskPage == 2) {
            // Page 2 sends a request bean with the role fixed to "hr" and the status as a decimal
            // string, e.g. status 4 becomes "4".
            Service_NoticeaAndWork messageDetails = new Service_NoticeaAndWork();
            messageDetails.setMessageId(messageId);
            messageDetails.setMessagetype("hr");
            messageDetails.setType(Integer.toString(task_status));
            hrTaskDetailsPresenterImp.ObtionWaitHandlerWorkDetails(messageDetails);
        }
        //消息展示
        if (noticeHome != -1) {
            // This does not depend on taskPage, so a notice request also runs whenever NOTICEHOME
            // is set, even if a task request was made above.
            hrTaskDetailsPresenterImp.ObtionNoticeDetails(messageId, noticeHome);
        }
    }

    private void setTitle() {
        buttonBackward.setVisibility(View.VISIBLE);
        textTitle.setText("任务详情");
        buttonBackward.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initData() {

    }

    /**
     * Pairs with the EventBus registration in initView.
     */
    @Override
    public void onFinish() {
        if (eventBus != null) {
            eventBus.unregister(this);
        }
    }

    @Override
    public void verifyVersionCode() {

    }

    /**
     * 网络加载进度条
     */
    @Override
    public void initLoadDialog() {
        // The dialog is cancelable and shows no message text.
        loadingDialog = new LoadingDialog.Builder(this)
                .setCancelable(true)
                .setShowMessage(false)
                .build();
    }

    /**
     * Hiding only dismisses a dialog that is actually showing, so extra hide calls do nothing.
     * Showing requires loadingDialog to exist.
     */
    public void showProgress(boolean isShow) {
        if (isShow) {
            loadingDialog.show();
            Log.e(TAG, "showProgress: "+loadingDialog.isShowing());
            Log.e(TAG, "showProgress: "+isShow);

        } else {
            Log.e(TAG, "showProgress: "+loadingDialog.isShowing());
            if (loadingDialog.isShowing())
                loadingDialog.dismiss();
        }
    }

    @Override
    public void showNowMakeTask() {
        taskType.setImageResource(R.mipmap.tab_zhengzaizuo);
        llReceive.setVisibility(View.VISIBLE);
        llRefuse.setVisibility(View.VISIBLE);
    }

    @Override
    public void showWaitMakeTast() {
        taskType.setImageResource(R.mipmap.tab_dengdaizuo);
        llReceive.setVisibility(View.VISIBLE);
        llRefuse.setVisibility(View.VISIBLE);
    }

    @Override
    public void showDispatchTask() {
        // Only relabels btnWaitdispatch; this method attaches no click handler to it. A handler is
        // attached in setWorkDetailsData when taskPage is 1 and task_status is 4.
        taskType.setImageResource(R.mipmap.tab_paidanzhong);
        llReceive.setVisibility(View.VISIBLE);
        llRefuse.setVisibility(View.VISIBLE);
        llTwoBtn.setVisibility(View.VISIBLE);
        btnWaitdispatch.setText("申请调配");

    }

    private WorkDetailsInfo workDetailsInfo;

    @Override
    public void showWaitDispatchTask() {
        taskType.setImageResource(R.mipmap.tab_daipaidan);
        llTwoBtn.setVisibility(View.VISIBLE);
        itemHourlyPay.setVisibility(View.GONE);
        itemCycleWorker.setVisibility(View.GONE);
        // workDetailsInfo is read when the button is clicked, not here. The target therefore gets
        // the latest loaded details, or null if none have arrived yet. hr_dispatch_num 1 marks
        // this entry; showRefuseTask sends 2.
        btnWaitdispatch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(HrTaskDetails.this, HrDispatchActivity.class);
                intent.putExtra("hr_dispatch_num", ConstantCode.FIRST_DISPATCH);
                intent.putExtra("workDetailsInfo", workDetailsInfo);
                startActivity(intent);
            }
        });
    }

    @Override
    public void showNewTask() {
        taskType.setImageResource(R.mipmap.tab_xinrenwu);
        rlTaskBtn.setVisibility(View.VISIBLE);
        itemHourlyPay.setVisibility(View.GONE);
        itemCycleWorker.setVisibility(View.GONE);
        btnRefuse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                actionTaskDialog = new ActionTaskDialog(HrTaskDetails.this).builder();
                actionTaskDialog.setTitle("拒绝任务理由")
                        .setHint("请简要说明您拒绝任务的理由")
                        .setSubmit(new ActionTaskDialog.OnSubmitClickListener() {
                            @Override
                            public void onSubmitClickListener(String edtContent) {
                                // An empty reason shows a toast and never reaches the presenter.
                                if (!TextUtils.isEmpty(edtContent)) {
                                    hrTaskDetailsPresenterImp.RefuseTask(messageId, edtContent);
                                } else {
                                    ToastUtils.showShort(HrTaskDetails.this, "请填写拒绝任务理由");
                                }
                            }
                        });
            }
        });
        btnAccept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog = new ActionPromptDialog(HrTaskDetails.this).Builder();
                dialog.setContent("确定要接受任务吗")
                        .setTitle("提示")
                        .setPromptClickListener(null, null, new ActionPromptDialog.OnPromptClickListener() {
                            @Override
                            public void onCancelClickListener() {
                                dialog.Dismiss();
                            }

                            @Override
                            public void onAgreeClickListener() {
                                // The spinner comes first, then the request. The prompt is
                                // dismissed right after the request is issued, without waiting for
                                // its result.
                                showProgress(true);
                                hrTaskDetailsPresenterImp.AgreeTask(messageId);
                                dialog.Dismiss();
                            }
                        });
            }
        });
    }

    @Override
    public void showApplyChangeTask() {
        textTitle.setText("申请调换");
        taskType.setImageResource(R.mipmap.tab_shenqingtiaohuan);
        llApplyChange.setVisibility(View.VISIBLE);
        btnChangeAgree.setText("同意并再派单");
        // The agree and refuse listeners are attached only when setHotelApplyChangeTaskDetailsData
        // receives non-null data. Until then this class gives those buttons no action.
        hrTaskDetailsPresenterImp.ObtionHotelApplyChangeTaskDetails(messageId, task_status);
    }

    @Override
    public void showApplyCancelTask() {
        textTitle.setText("申请取消");
        btnChangeAgree.setText("同意并派发");
        taskType.setImageResource(R.mipmap.tab_shenqingquxiao);
        llApplyChange.setVisibility(View.VISIBLE);
        // As with the change request, the agree and refuse listeners come from
        // setApplyCancelTaskDetailsData, and only for non-null data.
        hrTaskDetailsPresenterImp.ObtionApplyCancelTaskDetails(messageId, task_status);
    }

    @Override
    public void showRefuseTask() {
        textTitle.setText("拒绝接单");
        taskType.setImageResource(R.mipmap.tab_jujuejiedan);
        llApplyChange.setVisibility(View.VISIBLE);
        itemApplyChange.setOnSeeDetailsClickListener(new HwPresentItem.OnSeeDetailsClickListener() {
            @Override
            public void onSeeDetailsClickListener() {
                Intent intent = new Intent(HrTaskDetails.this, HwPresentActivity.class);
                intent.putExtra("roleId", "hr");
                intent.putExtra("taskstatus", task_status);
                intent.putExtra("affair_rubric", ConstantCode.AFFAIR_WAITHANDLER);
                startActivity(intent);
            }
        });
        // In the refused-order layout the two-button row replaces the agree/refuse pair.
        rlApplyBtnGrounp.setVisibility(View.GONE);
        llTwoBtn.setVisibility(View.VISIBLE);
        btnWaitdispatch.setText("再派单");
        btnWaitdispatch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(HrTaskDetails.this,HrDispatchActivity.class);
                intent.putExtra("hr_dispatch_num",ConstantCode.AGAIN_DISPATCH);
                intent.putExtra("workDetailsInfo",workDetailsInfo);
                // The key is spelled "mesasgeId", and the receiving activity must read that exact
                // key.
                intent.putExtra("mesasgeId",messageId);
                startActivity(intent);
            }
        });
        hrTaskDetailsPresenterImp.ObtionRefuseTaskWorkDetails(messageId, task_status);
    }

    @Override
    public void showCompleteTask() {

        // INVISIBLE keeps the badge's space, so the header does not shift the way it would with
        // GONE.
        taskType.setVisibility(View.INVISIBLE);
        llReceive.setVisibility(View.VISIBLE);
        llRefuse.setVisibility(View.VISIBLE);
    }

    @Override
    public void showConfirmReceivablesTask() {
        taskType.setImageResource(R.mipmap.tab_shouruqueren);
        llJiezhang.setVisibility(View.VISIBLE);
        hrTaskDetailsPresenterImp.ObtionHotelJzTaskDetails(messageId, task_status);
        btnJzAccept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showProgress(true);
                // 1 agrees to the hotel payment and 0 refuses it. Both choices show the spinner
                // before the request.
                hrTaskDetailsPresenterImp.ObtionAgreeOrRefuseHotelPayment(messageId, 1);
            }
        });

        btnJzRefuse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showProgress(true);
                hrTaskDetailsPresenterImp.ObtionAgreeOrRefuseHotelPayment(messageId, 0);
            }
        });
    }

    /**
     * 工作任务详情展示
     */
    @Override
    public void setWaitHandlerWorkDetailsData(final WorkDetailsInfo workDetailsData) {
        showProgress(false);
        this.workDetailsInfo = workDetailsData;
        // A null result only hides the spinner. For a non-null result, getData() must be non-null,
        // because every field below dereferences it.
        if (workDetailsData != null) {
            // Each field is written only when its value is non-null and non-empty, so a missing
            // value leaves the layout default in place.
            if (workDetailsData.getData().getMessageTitle() != null && !workDetailsData.getData().getMessageTitle().toString().equals("")) {
                serviceType.setText(workDetailsData.getData().getMessageTitle().toString());
            }
            if (workDetailsData.getData().getHourlyPayHotel() != null && !workDetailsData.getData().getHourlyPayHotel().toString().equals("")) {
                currentPrice.setText(workDetailsData.getData().getHourlyPayHotel() + "元/时");
            }

            if (workDetailsData.getData().getFromDate() != null && !workDetailsData.getData().getFromDate().toString().equals("")) {
                // Only fromDate is checked. The text is "<from>-<to>  <start>-<end>", with two
                // spaces between the date range and the time range.
                itemDate.setTaskContent(workDetailsData.getData().getFromDate().toString() + "-" + workDetailsData.getData().getToDate() + "  " + workDetailsData.getData().getDayStartTime() + "-" + workDetailsData.getData().getDayEndTime());
            }

            if (workDetailsData.getData().getName() != null && !workDetailsData.getData().getName().toString().equals("")) {
                itemHotelName.setTaskContent(workDetailsData.getData().getName().toString());
            }
            if (workDetailsData.getData().getArea() != null && !workDetailsData.getData().getArea().toString().equals("")) {
                if (workDetailsData.getData().getAddress() != null && !workDetailsData.getData().getAddress().toString().equals("")) {
                    // Dashes are removed from the area before the address is appended, e.g. area
                    // "X-Y-Z" with address "No. 5" becomes "XYZNo. 5".
                    itemPlace.setTaskContent(workDetailsData.getData().getArea().toString().replaceAll("-", "") + workDetailsData.getData().getAddress().toString());
                } else {
                    itemPlace.setTaskContent(workDetailsData.getData().getArea().toString().replaceAll("-", ""));
                }
            }
            if (workDetailsData.getData().getLeader() != null && !workDetailsData.getData().getLeader().toString().equals("")) {
                itemLeader.setTaskContent(workDetailsData.getData().getLeader().toString());
            }
            if (workDetailsData.getData().getLeaderMobile() != null && !workDetailsData.getData().getLeaderMobile().toString().equals("")) {
                itemLeaderMobile.setTaskContent(workDetailsData.getData().getLeaderMobile().toString());
            }


            // Both values must be non-empty. Period "0" gives a days label and "1" a months label,
            // e.g. num "7" with period "0" becomes "7天/次". Any other period leaves the row
            // untouched.
            if (!TextUtils.isEmpty(workDetailsData.getData().getSettlementNum()) && !TextUtils.isEmpty(workDetailsData.getData().getSettlementPeriod())) {
                if (workDetailsData.getData().getSettlementPeriod().equals("0")) {
                    cycleHotel.setTaskContent(workDetailsData.getData().getSettlementNum() + "天/次");
                } else if (workDetailsData.getData().getSettlementPeriod().equals("1")) {
                    cycleHotel.setTaskContent(workDetailsData.getData().getSettlementNum() + "个月/次");
                }

            }
            if (workDetailsData.getData().getHourlyPay() != null && !workDetailsData.getData().getHourlyPay().toString().equals("")) {
                itemHourlyPay.setTaskContent(workDetailsData.getData().getHourlyPay().toString() + "元/时");
            }

            // Worker settlement follows the same rule as the hotel cycle above.
            if (!TextUtils.isEmpty(workDetailsData.getData().getWorkerSettlementNum()) && !TextUtils.isEmpty(workDetailsData.getData().getWorkerSettlementPeriod())) {
                if (workDetailsData.getData().getWorkerSettlementPeriod().equals("0")) {
                    itemCycleWorker.setTaskContent(workDetailsData.getData().getWorkerSettlementNum() + "天/次");
                } else if (workDetailsData.getData().getWorkerSettlementPeriod().equals("1")) {
                    itemCycleWorker.setTaskContent(workDetailsData.getData().getWorkerSettlementNum() + "个月/次");
                }

            }

            if (workDetailsData.getData().getNeedWorkers() != null && !workDetailsData.getData().getNeedWorkers().toString().equals("")) {
                // For example, need "5" with 2 confirmed becomes "所需5人,已报名2人".
                itemNeedPeoNum.setTaskContent("所需" + workDetailsData.getData().getNeedWorkers().toString() + "人,已报名" + workDetailsData.getData().getConfirmedWorkers() + "人");
            }



            if (workDetailsData.getData().getTaskContent() != null && !workDetailsData.getData().getTaskContent().equals("")) {
                textContent.setText(workDetailsData.getData().getTaskContent().toString());
            }

            itemHotelName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(HrTaskDetails.this, HotalPresentActivity.class);
                    intent.putExtra("roleId","hr");
                    intent.putExtra("affair_rubric",ConstantCode.AFFAIR_OTHER);
                    // The hotel id is read when the row is clicked.
                    intent.putExtra("hotelId", workDetailsData.getData().getHotelId().toString());
                    startActivity(intent);
                }
            });

        }
    }

    /**
     * 任务详情数据展示
     */
    @Override
    public void setWorkDetailsData(final HrCompanyTaskDetailsInfo hrCompanyTaskDetailsInfo) {
        // This callback dereferences its argument without a null check, so the presenter must pass
        // a non-null value.
        showProgress(false);
        this.hrCompanyTaskDetailsInfo = hrCompanyTaskDetailsInfo;
        if (hrCompanyTaskDetailsInfo.getData().getTaskTypeText() != null && !hrCompanyTaskDetailsInfo.getData().getTaskTypeText().toString().equals("")) {
            serviceType.setText(hrCompanyTaskDetailsInfo.getData().getTaskTypeText().toString());
        }
        // The hotel price is written unconditionally, unlike the checked fields around it.
        currentPrice.setText(hrCompanyTaskDetailsInfo.getData().getHotelHourlyPay() + "元/时");
        if (hrCompanyTaskDetailsInfo.getData().getFromDate() != null && !hrCompanyTaskDetailsInfo.getData().getFromDate().toString().equals("")) {
            itemDate.setTaskContent(hrCompanyTaskDetailsInfo.getData().getFromDate().toString() + "-" + hrCompanyTaskDetailsInfo.getData().getToDate() + "  " + hrCompanyTaskDetailsInfo.getData().getDayStartTime() + "-" + hrCompanyTaskDetailsInfo.getData().getDayEndTime());
        }
        if (hrCompanyTaskDetailsInfo.getData().getHotelName() != null && !hrCompanyTaskDetailsInfo.getData().getHotelName().toString().equals("")) {
            itemHotelName.setTaskContent(hrCompanyTaskDetailsInfo.getData().getHotelName());
        }
        if (hrCompanyTaskDetailsInfo.getData().getArea() != null && !hrCompanyTaskDetailsInfo.getData().getArea().toString().equals("")) {
            if (hrCompanyTaskDetailsInfo.getData().getHotelAddress() != null && !hrCompanyTaskDetailsInfo.getData().getHotelAddress().toString().equals("")) {
                itemPlace.setTaskContent(hrCompanyTaskDetailsInfo.getData().getArea().replaceAll("-", "") + hrCompanyTaskDetailsInfo.getData().getHotelAddress().toString());
            } else {
                itemPlace.setTaskContent(hrCompanyTaskDetailsInfo.getData().getArea().replaceAll("-", ""));
            }

        }
        if (hrCompanyTaskDetailsInfo.getData().getLeader() != null && !hrCompanyTaskDetailsInfo.getData().getLeader().toString().equals("")) {
            itemLeader.setTaskContent(hrCompanyTaskDetailsInfo.getData().getLeader().toString());
        }
        // Here the period is compared as an int, and the day unit reads "日/次" instead of the "天/次"
        // used in setWaitHandlerWorkDetailsData.
        if (hrCompanyTaskDetailsInfo.getData().getSettlementPeriod() == 0) {
            cycleHotel.setTaskContent(hrCompanyTaskDetailsInfo.getData().getSettlementNum() + "日/次");
        } else if (hrCompanyTaskDetailsInfo.getData().getSettlementPeriod() == 1) {
            cycleHotel.setTaskContent(hrCompanyTaskDetailsInfo.getData().getSettlementNum() + "个月/次");
        }
        if (hrCompanyTaskDetailsInfo.getData().getWorkerSettlementPeriod() == 0) {
            itemCycleWorker.setTaskContent(hrCompanyTaskDetailsInfo.getData().getWorkerSettlementNum() + "日/次");
        } else if (hrCompanyTaskDetailsInfo.getData().getWorkerSettlementPeriod() == 1) {
            itemCycleWorker.setTaskContent(hrCompanyTaskDetailsInfo.getData().getWorkerSettlementNum() + "个月/次");
        }

        if (hrCompanyTaskDetailsInfo.getData().getLeaderMobile() != null && !hrCompanyTaskDetailsInfo.getData().getLeaderMobile().toString().equals("")) {
            itemLeaderMobile.setTaskContent(hrCompanyTaskDetailsInfo.getData().getLeaderMobile().toString());
        }
        // The worker pay is also written unconditionally.
        itemHourlyPay.setTaskContent(hrCompanyTaskDetailsInfo.getData().getHourlyPay() + "元/时");
        // For example, need 5, distributed 3 and confirmed 2 give "所需5人,已派发3人,已报名2人".
        itemNeedPeoNum.setTaskContent("所需" + hrCompanyTaskDetailsInfo.getData().getNeedWorkers() + "人,已派发" + hrCompanyTaskDetailsInfo.getData().getDistributeWorkers() + "人,已报名" + hrCompanyTaskDetailsInfo.getData().getConfirmedWorkers() + "人");
        if (task_status == 4 && taskPage == 1) {
            // 还有未派发的名额时可以再次派单
            if (hrCompanyTaskDetailsInfo.getData().getNeedWorkers() - hrCompanyTaskDetailsInfo.getData().getDistributeWorkers() > 0) {
                btnAgainDispatch.setVisibility(View.VISIBLE);
                btnAgainDispatch.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        Intent intent = new Intent(HrTaskDetails.this, ChooseHourlyWorkListActivity.class);
                        intent.putExtra("messageId", messageId);
                        // change 3 marks this re-dispatch entry. The change-request path sends
                        // change 1, and the cancel path sends no change extra.
                        intent.putExtra("change", 3);
                        intent.putExtra("taskId",hrCompanyTaskDetailsInfo.getData().getPid());
                        intent.putExtra("workerNum", 1);
                        intent.putExtra("list_resource", ConstantCode.CHOOSE_LIST);
                        intent.putExtra("agreeAndDispatch", 1);
                        intent.putExtra("hourlypay", hrCompanyTaskDetailsInfo.getData().getHourlyPay());
                        intent.putExtra("roleId", "hr");
                        startActivity(intent);
                    }
                });
            }


        }

        if (hrCompanyTaskDetailsInfo.getData().getTaskContent() != null && !hrCompanyTaskDetailsInfo.getData().getTaskContent().equals("")) {
            textContent.setText(hrCompanyTaskDetailsInfo.getData().getTaskContent().toString());
        }
        itemHotelName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(HrTaskDetails.this, HotalPresentActivity.class);
                intent.putExtra("hotelId", hrCompanyTaskDetailsInfo.getData().getHotelId());
                intent.putExtra("roleId","hr");
                startActivity(intent);
            }
        });

        // size() is called here before the null checks further down, so both lists must be
        // non-null at this point.
        if (hrCompanyTaskDetailsInfo.getData().getConfirmedSet().size() == 0) {
            tvReceive.setVisibility(View.GONE);
            llReceive.setVisibility(View.GONE);
        } else {
            // The accepted label uses getConfirmedWorkers, while the refused label below counts
            // the list itself.
            tvReceive.setText(hrCompanyTaskDetailsInfo.getData().getConfirmedWorkers() + "人已接单");
        }

        if (hrCompanyTaskDetailsInfo.getData().getRefusedSet().size() == 0) {
            tvRefuse.setVisibility(View.GONE);
            llRefuse.setVisibility(View.GONE);
        } else {
            tvRefuse.setText(hrCompanyTaskDetailsInfo.getData().getRefusedSet().size() + "人已拒绝");
        }
        if (hrCompanyTaskDetailsInfo.getData().getConfirmedSet() != null) {
            final List<HrCompanyTaskDetailsInfo.DataBean.ConfirmedSetBean> confirmedSet = hrCompanyTaskDetailsInfo.getData().getConfirmedSet();
            // The adapter's third argument is 1 for the accepted list and 2 for the refused list.
            HwPresentAdapter adapter = new HwPresentAdapter(this, confirmedSet, 1);
            hwDetailsReceiveList.setAdapter(adapter);
            hwDetailsReceiveList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    Intent intent = new Intent(HrTaskDetails.this, HwPresentActivity.class);
                    intent.putExtra("roleId", "hr");
                    intent.putExtra("affair_rubric", ConstantCode.AFFAIR_CURRENT);
                    // Accepted rows pass the task status, the task ids and the worker's own
                    // status. Refused rows below pass only the worker id and a fixed status of 7.
                    intent.putExtra("taskstatus", hrCompanyTaskDetailsInfo.getData().getStatus());
                    intent.putExtra("workerId", confirmedSet.get(position).getWorkerId());
                    intent.putExtra("workerTaskId", confirmedSet.get(position).getTaskWorkerId());
                    intent.putExtra("taskId", hrCompanyTaskDetailsInfo.getData().getPid());
                    intent.putExtra("workerTaskStatus", confirmedSet.get(position).getTaskStatus());
                    startActivity(intent);
                }
            });
        }

        if (hrCompanyTaskDetailsInfo.getData().getRefusedSet() != null) {
            final List<HrCompanyTaskDetailsInfo.DataBean.RefusedSetBean> refusedSet = hrCompanyTaskDetailsInfo.getData().getRefusedSet();
            HwPresentAdapter adapter = new HwPresentAdapter(this, refusedSet, 2);
            hwDetailsRefuseList.setAdapter(adapter);
            hwDetailsRefuseList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    Intent intent = new Intent(HrTaskDetails.this, HwPresentActivity.class);
                    intent.putExtra("roleId", "hr");
                    intent.putExtra("affair_rubric", ConstantCode.AFFAIR_CURRENT);
                    intent.putExtra("taskstatus", 7);
                    intent.putExtra("workerId", refusedSet.get(position).getWorkerId());
                    startActivity(intent);
                }
            });
        }
        // btnWaitdispatch requests an allocation only on page 1 with status 4. Other states set
        // their own handler or none.
        if (taskPage == 1 && task_status == 4) {
            btnWaitdispatch.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The ids are read when the button is clicked, from the stored details.
                    final String hotelId = hrCompanyTaskDetailsInfo.getData().getHotelId();
                    final String hrCompanyId = hrCompanyTaskDetailsInfo.getData().getHrCompanyId();
                    final String hrTaskId = hrCompanyTaskDetailsInfo.getData().getPid();
                    actionApplyAllocationDialog = new ActionApplyAllocationDialog(HrTaskDetails.this).builder()
                            .setTitle("申请调配说明")
                            .setHint("请简要说明您申请调配的理由")
                            .setSubmit(new ActionApplyAllocationDialog.OnSubmitClickListener() {
                                @Override
                                public void onSubmitClickListener(String edtContent, String num) {
                                    // Checks run in this order: reason present, count present,
                                    // count above the cap, count at or below 0. With need 5 and
                                    // confirmed 2 the cap is 3, so entering 4 gives "最多只能调配3人".
                                    // When confirmed equals need the cap is 0, so any positive
                                    // count gets the cap message before the zero check. num must
                                    // parse as an int.
                                    if (!TextUtils.isEmpty(edtContent)) {
                                        if (!TextUtils.isEmpty(num)) {
                                            // The cap subtracts confirmed workers, while the
                                            // re-dispatch button above subtracts distributed
                                            // workers.
                                            if (Integer.parseInt(num) > hrCompanyTaskDetailsInfo.getData().getNeedWorkers() - hrCompanyTaskDetailsInfo.getData().getConfirmedWorkers()) {
                                                ToastUtils.showShort(HrTaskDetails.this, "最多只能调配" + (hrCompanyTaskDetailsInfo.getData().getNeedWorkers() - hrCompanyTaskDetailsInfo.getData().getConfirmedWorkers()) + "人");
                                            } else if (Integer.parseInt(num) <= 0) {
                                                ToastUtils.showShort(HrTaskDetails.this, "调配人数不能为0");
                                            } else {
                                                showProgress(true);
                                                hrTaskDetailsPresenterImp.ObtionApplyAllocation(hotelId, hrCompanyId, num, edtContent, hrTaskId);
                                            }
                                        } else {
                                            ToastUtils.showShort(HrTaskDetails.this, "请输入调配人数");
                                        }
                                    } else {
                                        ToastUtils.showShort(HrTaskDetails.this, "请简要说明您申请调配的理由");
                                    }
                                }
                            });
                }
            });
        }

    }

    /**
     * 拒绝任务详情
     */
    @Override
    public void setRefuseTaskDetailsData(final NoticeDetailsInfo noticeDetailsInfo) {
        showProgress(false);
        if (noticeDetailsInfo != null) {
            itemApplyChange.setHwName(noticeDetailsInfo.getData().getName());
            itemApplyChange.setHwAvatar(noticeDetailsInfo.getData().getLogo());
            itemApplyChange.setPhone(noticeDetailsInfo.getData().getMobile());
            // Sex "FEMALE" maps to 2 and "MALE" to 1. Any other value leaves the item's sex as it
            // was. getSex() must be non-null.
            if (noticeDetailsInfo.getData().getSex().equals("FEMALE")) {
                itemApplyChange.setHwSex(ConstantCode.SEX_GIRL);
            } else if (noticeDetailsInfo.getData().getSex().equals("MALE")) {
                itemApplyChange.setHwSex(ConstantCode.SEX_BOY);
            }
            // Prefixing "" turns the age into text for setAge, e.g. 30 becomes "30".
            itemApplyChange.setAge("" + noticeDetailsInfo.getData().getAge());
            itemApplyType.setTaskContent(noticeDetailsInfo.getData().getMessageTextType());
            itemFaqiren.setTaskContent(noticeDetailsInfo.getData().getName());
            itemCreateTime.setTaskContent(noticeDetailsInfo.getData().getCreateTime());
            itemReason.setTaskTitle("拒绝理由");
            itemReason.setTaskContent(noticeDetailsInfo.getData().getContent());
            itemApplyChange.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(HrTaskDetails.this, HwPresentActivity.class);
                    // The worker id is the notice data's pid, read when the row is clicked.
                    intent.putExtra("workerId", noticeDetailsInfo.getData().getPid().toString());
                    intent.putExtra("roleId", "hr");
                    intent.putExtra("affair_rubric", ConstantCode.AFFAIR_CURRENT);
                    startActivity(intent);

                }
            });
        }
    }

    /**
     * 取消任务详情
     */
    @Override
    public void setApplyCancelTaskDetailsData(final NoticeDetailsInfo noticeDetailsInfo) {
        showProgress(false);
        if (noticeDetailsInfo != null) {
            itemApplyChange.setHwName(noticeDetailsInfo.getData().getName());
            itemApplyChange.setHwAvatar(noticeDetailsInfo.getData().getLogo());
            itemApplyChange.setPhone(noticeDetailsInfo.getData().getMobile());
            if (noticeDetailsInfo.getData().getSex().equals("FEMALE")) {
                itemApplyChange.setHwSex(ConstantCode.SEX_GIRL);
            } else if (noticeDetailsInfo.getData().getSex().equals("MALE")) {
                itemApplyChange.setHwSex(ConstantCode.SEX_BOY);
            }
            // Unlike the refuse and change variants, this one sets no age.
            itemApplyType.setTaskContent(noticeDetailsInfo.getData().getMessageTextType());
            itemFaqiren.setTaskContent(noticeDetailsInfo.getData().getName());
            itemCreateTime.setTaskContent(noticeDetailsInfo.getData().getCreateTime());
            itemReason.setTaskTitle("取消理由");
            itemReason.setTaskContent(noticeDetailsInfo.getData().getContent());
            itemApplyChange.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(HrTaskDetails.this, HwPresentActivity.class);
                    intent.putExtra("workerId", noticeDetailsInfo.getData().getPid().toString());
                    intent.putExtra("roleId", "hr");
                    intent.putExtra("affair_rubric", ConstantCode.AFFAIR_CURRENT);
                    startActivity(intent);
                }
            });
            btnChangeRefuse.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Refusing keeps this screen open and shows the spinner while the request
                    // runs.
                    showProgress(true);
                    hrTaskDetailsPresenterImp.RefuseCancelTask(messageId);
                }
            });

            btnChangeAgree.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Agreeing opens worker selection without a task id or a change extra, unlike
                    // the change-request path.
                    Intent intent = new Intent(HrTaskDetails.this, ChooseHourlyWorkListActivity.class);
                    intent.putExtra("messageId", messageId);
                    intent.putExtra("workerNum", 1);
                    intent.putExtra("list_resource", ConstantCode.CHOOSE_LIST);
                    intent.putExtra("agreeAndDispatch", 1);
                    intent.putExtra("roleId", "hr");
                    startActivity(intent);
                }
            });

        }
    }

    /**
     * 申请调换任务详情
     */
    @Override
    public void setHotelApplyChangeTaskDetailsData(final NoticeDetailsInfo noticeDetailsInfo) {
        showProgress(false);
        if (noticeDetailsInfo != null) {
            itemApplyChange.setHwName(noticeDetailsInfo.getData().getName());
            itemApplyChange.setHwAvatar(noticeDetailsInfo.getData().getLogo());
            itemApplyChange.setPhone(noticeDetailsInfo.getData().getMobile());
            if (noticeDetailsInfo.getData().getSex().equals("FEMALE")) {
                itemApplyChange.setHwSex(ConstantCode.SEX_GIRL);
            } else if (noticeDetailsInfo.getData().getSex().equals("MALE")) {
                itemApplyChange.setHwSex(ConstantCode.SEX_BOY);
            }
            itemApplyChange.setAge("" + noticeDetailsInfo.getData().getAge());
            itemApplyType.setTaskContent(noticeDetailsInfo.getData().getMessageTextType());
            // The initiator row shows getOriginator here, while the other two variants show the
            // worker name. The reason row keeps its layout title.
            itemFaqiren.setTaskContent(noticeDetailsInfo.getData().getOriginator());
            itemCreateTime.setTaskContent(noticeDetailsInfo.getData().getCreateTime());
            itemReason.setTaskContent(noticeDetailsInfo.getData().getContent());

            itemApplyChange.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(HrTaskDetails.this, HwPresentActivity.class);
                    intent.putExtra("workerId", noticeDetailsInfo.getData().getPid().toString());
                    intent.putExtra("roleId", "hr");
                    // affair_rubric 3 together with workerTaskId, where the refused and cancelled
                    // variants send 1.
                    intent.putExtra("affair_rubric", ConstantCode.AFFAIR_COMPLETE);
                    intent.putExtra("workerTaskId",noticeDetailsInfo.getData().getWorkerTaskId().toString());
                    startActivity(intent);
                }
            });
            btnChangeRefuse.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showProgress(true);
                    hrTaskDetailsPresenterImp.HrCompanyRefuseHolteChangeWorker(messageId);
                }
            });

            btnChangeAgree.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(HrTaskDetails.this, ChooseHourlyWorkListActivity.class);
                    intent.putExtra("messageId", messageId);
                    intent.putExtra("workerNum", 1);
                    intent.putExtra("taskId", noticeDetailsInfo.getData().getTaskHrId().toString());
                    intent.putExtra("list_resource", ConstantCode.CHOOSE_LIST);
                    intent.putExtra("agreeAndDispatch", 1);
                    // change 1 together with the HR task id marks the swap path in
                    // ChooseHourlyWorkListActivity.
                    intent.putExtra("change", 1);
                    intent.putExtra("roleId", "hr");
                    startActivity(intent);
                }
            });
        }
    }

    /**
     * 收入确认任务详情
     */
    @Override
    public void setHotelJzTaskDetailsData(NoticeDetailsInfo noticeDetailsInfo) {
        // Stored so getFinishView can later read the logo and company name.
        this.noticeDetailsInfo = noticeDetailsInfo;
        if (noticeDetailsInfo != null) {
            // A null or empty logo falls back to the default logo resource.
            if (noticeDetailsInfo.getData().getLogo() != null && !noticeDetailsInfo.getData().getLogo().equals("")) {
                GlideEngine.getGlide(this).loadCircleImage(noticeDetailsInfo.getData().getLogo(), imgJzHotelLogo, -1);
            } else {
                GlideEngine.getGlide(this).loadCircleImage(R.mipmap.ic_default_logo, imgJzHotelLogo, -1);
            }
            tvJzHotelName.setText(noticeDetailsInfo.getData().getCompanyName().toString());
            itemJzCreatTime.setTaskContent(noticeDetailsInfo.getData().getCreateTime().toString());
            // For example, money 200 becomes "+200元".
            itmeJzMoney.setTaskContent("+" + noticeDetailsInfo.getData().getMoney() + "元");
        }
    }

    /**
     * 公共信息详情
     */
    @Override
    public void setNoticeTaskDetailsData(final QueryNoticeDetailsInfo queryNoticeDetailsInfo) {
        showProgress(false);
        // Notice details always hide the two worker-side rows and reveal the rl block.
        itemHourlyPay.setVisibility(View.GONE);
        itemCycleWorker.setVisibility(View.GONE);
        rl.setVisibility(View.VISIBLE);
        if (noticeHome == ConstantCode.PROJECTOUTSOURCING) {
            llSignUp.setVisibility(View.VISIBLE);
        }
        if (noticeHome == ConstantCode.HIGHQUALITYWORK) {
            hrName.setVisibility(View.VISIBLE);
            itemHrLeader.setVisibility(View.VISIBLE);
            itemHrLeaderMobile.setVisibility(View.VISIBLE);
        }
        if (queryNoticeDetailsInfo != null) {
            if (queryNoticeDetailsInfo.getData().getTaskTypeText() != null && !queryNoticeDetailsInfo.getData().getTaskTypeText().toString().equals("")) {
                serviceType.setText(queryNoticeDetailsInfo.getData().getTaskTypeText().toString());
            }

            if (queryNoticeDetailsInfo.getData().getHourlyPay() != null && !queryNoticeDetailsInfo.getData().getHourlyPay().toString().equals("")) {
                currentPrice.setText(queryNoticeDetailsInfo.getData().getHourlyPay() + "元/时");
            }

            if (queryNoticeDetailsInfo.getData().getFromDate() != null && !queryNoticeDetailsInfo.getData().getFromDate().toString().equals("")) {
                itemDate.setTaskContent(queryNoticeDetailsInfo.getData().getFromDate().toString() + "-" + queryNoticeDetailsInfo.getData().getToDate() + "  " + queryNoticeDetailsInfo.getData().getDayStartTime() + "-" + queryNoticeDetailsInfo.getData().getDayEndTime());
            }
            if (!TextUtils.isEmpty(queryNoticeDetailsInfo.getData().getHotelAddress())) {
                itemPlace.setTaskContent(queryNoticeDetailsInfo.getData().getHotelAddress());
            }

            if (!TextUtils.isEmpty(queryNoticeDetailsInfo.getData().getHotelName())) {
                itemHotelName.setTaskContent(queryNoticeDetailsInfo.getData().getHotelName());
            }
            itemHotelName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(HrTaskDetails.this, HotalPresentActivity.class);
                    intent.putExtra("hotelId", queryNoticeDetailsInfo.getData().getHotelId());
                    startActivity(intent);
                }
            });
            if (!TextUtils.isEmpty(queryNoticeDetailsInfo.getData().getHotelLeader())) {
                itemLeader.setTaskContent(queryNoticeDetailsInfo.getData().getHotelLeader());
            }
            if (!TextUtils.isEmpty(queryNoticeDetailsInfo.getData().getHotelLeaderMobile())) {
                itemLeaderMobile.setTaskContent(queryNoticeDetailsInfo.getData().getHotelLeaderMobile());
            }
            // Shows the need count only, e.g. 5 becomes "5人".
            itemNeedPeoNum.setTaskContent(queryNoticeDetailsInfo.getData().getNeedWorkers() + "人");
            textContent.setText(queryNoticeDetailsInfo.getData().getTaskContent());
            if (!TextUtils.isEmpty(queryNoticeDetailsInfo.getData().getSettlementPeriod())) {
                if (queryNoticeDetailsInfo.getData().getSettlementPeriod().equals("0")) {
                    cycleHotel.setTaskContent(queryNoticeDetailsInfo.getData().getSettlementNum() + "日/次");
                } else if (queryNoticeDetailsInfo.getData().getSettlementPeriod().equals("1")) {
                    cycleHotel.setTaskContent(queryNoticeDetailsInfo.getData().getSettlementNum() + "个月/次");
                }
            }
            if (!TextUtils.isEmpty(queryNoticeDetailsInfo.getData().getHrCompanyName())) {
                hrName.setTaskContent(queryNoticeDetailsInfo.getData().getHrCompanyName());
            }
            hrName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(HrTaskDetails.this, HrPresentActivity.class);
                    intent.putExtra("hrcompanyId", queryNoticeDetailsInfo.getData().getHrcompanyId());
                    startActivity(intent);
                }
            });
            if (!TextUtils.isEmpty(queryNoticeDetailsInfo.getData().getHrLeader())) {
                itemHrLeader.setTaskContent(queryNoticeDetailsInfo.getData().getHrLeader());
            }
            if (!TextUtils.isEmpty(queryNoticeDetailsInfo.getData().getHrLeaderMobile())) {
                itemHrLeaderMobile.setTaskContent(queryNoticeDetailsInfo.getData().getHrLeaderMobile());
            }
            btnConsultation.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new ActionSheetDialog(HrTaskDetails.this).builder()
                            .addSheetItem("在线咨询", ActionSheetDialog.SheetItemColor.Green,
                                    new ActionSheetDialog.OnSheetItemClickListener() {

                                        @Override
                                        public void onClick(int which) {
                                            Intent intent3 = new Intent(HrTaskDetails.this, ChatActivity.class);
                                            intent3.putExtra("userId", queryNoticeDetailsInfo.getData().getUserId());
                                            // The chat nickname and avatar are saved under userId
                                            // + "nick" and userId + "avatar", e.g. userId "42"
                                            // gives "42nick". The avatar is saved only when the
                                            // hotel logo is non-empty.
                                            sharedUtils.saveShared_info(queryNoticeDetailsInfo.getData().getUserId() + "nick", queryNoticeDetailsInfo.getData().getHotelName(), HrTaskDetails.this);
                                            if (!TextUtils.isEmpty(queryNoticeDetailsInfo.getData().getHotelLogo())) {
                                                sharedUtils.saveShared_info(queryNoticeDetailsInfo.getData().getUserId() + "avatar", queryNoticeDetailsInfo.getData().getHotelLogo(), HrTaskDetails.this);
                                            }
                                            startActivity(intent3);
                                        }
                                    })
                            .addSheetItem("电话联系", ActionSheetDialog.SheetItemColor.Green,
                                    new ActionSheetDialog.OnSheetItemClickListener() {

                                        @Override
                                        public void onClick(int which) {
                                            // mobile and contactName are kept in fields because
                                            // dialing can happen later, in
                                            // onRequestPermissionsResult. The name shown in the
                                            // prompt is the hotel name.
                                            mobile = queryNoticeDetailsInfo.getData().getHotelLeaderMobile();
                                            contactName = queryNoticeDetailsInfo.getData().getHotelName();
                                            final ActionPromptDialog dialog = new ActionPromptDialog(HrTaskDetails.this).Builder();
                                            dialog.setContent("请问是否立即联系：" + contactName)
                                                    .setPromptClickListener("取消", "拨打",
                                                            new ActionPromptDialog.OnPromptClickListener() {
                                                                @Override
                                                                public void onCancelClickListener() {
                                                                    dialog.Dismiss();
                                                                }

                                                                @Override
                                                                public void onAgreeClickListener() {
                                                                    // Checks CALL_PHONE and opens the dialer for mobile.
                                                                    getCallPhonePermissions();

                                                                }
                                                            });
                                        }
                                    }).show();
                }
            });

            // When isAvailable is false, the row stays enabled and reads "报名". Otherwise it is
            // disabled, grey and reads "已报名".
            if (queryNoticeDetailsInfo.getData().isAvailable() == false) {
                rlSignUp.setEnabled(true);
                textIsSignUp.setText("报名");
                // getEnrollWorkers is a string parsed as an int. A value of 0 or less hides the
                // count.
                if (Integer.parseInt(queryNoticeDetailsInfo.getData().getEnrollWorkers()) <= 0) {
                    textSignUpNumber.setVisibility(View.GONE);
                } else {
                    textSignUpNumber.setVisibility(View.VISIBLE);
                }
                textSignUpNumber.setText(queryNoticeDetailsInfo.getData().getEnrollWorkers() + "人已报名");
                rlSignUp.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The first tap shows the agreement prompt. After the user agrees, later
                        // taps open the headcount dialog directly.
                        if (DIALOG_ISHOW_FLAG == false) {
                            dialog1 = new ActionAddPartnerDialog(HrTaskDetails.this).Builder();
                            dialog1.setTitle("提示")
                                    .setAgreementName("人力资源服务协议")
                                    .setContent("是否确认报名参加，如确认则需签订相关协议，与用人单位进行合作")
                                    .setPromptClickListener(new ActionAddPartnerDialog.OnPromptClickListener() {
                                        @Override
                                        public void onCancelClickListener() {
                                            dialog1.Dismiss();
                                        }

                                        @Override
                                        public void onAgreeClickListener() {
                                            dialog1.Dismiss();
                                            DIALOG_ISHOW_FLAG = true;
                                            new ActionEditDialog(HrTaskDetails.this).builder()
                                                    .setTitle("申请人数")
                                                    .setHint("请输入可提供的小时工人数")
                                                    .setPhoneNum(true)
                                                    .setSubmitText("确定")
                                                    .submitClickListener(new ActionEditDialog.OnSubmitClickListener() {
                                                        @Override
                                                        public void onSubmitClikcListener(String content) {
                                                            signUpWithCount(content);
                                                        }
                                                    });
                                        }

                                        @Override
                                        public void onSeeAgreentClickListener() {

                                            Intent intent = new Intent(HrTaskDetails.this, AgreementActivity.class);
                                            intent.putExtra("agreement", 3);
                                            startActivity(intent);
                                        }
                                    });
                        } else {
                            new ActionEditDialog(HrTaskDetails.this).builder()
                                    .setTitle("申请人数")
                                    .setHint("请输入可提供的小时工人数")
                                    .setPhoneNum(true)
                                    .setSubmitText("确定")
                                    .submitClickListener(new ActionEditDialog.OnSubmitClickListener() {
                                        @Override
                                        public void onSubmitClikcListener(String content) {
                                            signUpWithCount(content);
                                        }
                                    });
                        }
                    }
                });

            } else {
                rlSignUp.setEnabled(false);
                rlSignUp.setBackgroundResource(R.color.alertdialog_line);
                textIsSignUp.setText("已报名");
                textIsSignUp.setTextColor(getResources().getColor(R.color.actionsheet_gray));
                textSignUpNumber.setText(queryNoticeDetailsInfo.getData().getEnrollWorkers() + "人已报名");
                textSignUpNumber.setTextColor(getResources().getColor(R.color.actionsheet_gray));
            }

        }

    }

    /**
     * Runs on the main thread because it starts an activity and finishes this one.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void getFinishView(EventBusFinishBean eventBusFinishBean) {
        if (eventBusFinishBean.isSuccess()) {

            // Status 1 opens the evaluation first. It needs workDetailsInfo from
            // setWaitHandlerWorkDetailsData and noticeDetailsInfo from setHotelJzTaskDetailsData,
            // both already loaded.
            if (eventBusFinishBean.getStatus() == 1) {

                Intent intent = new Intent(this, EvaluateActivity.class);
                intent.putExtra("roleId", "hr");
                intent.putExtra("billId",  workDetailsInfo.getData().getBillId());
                intent.putExtra("logo", noticeDetailsInfo.getData().getLogo());
                intent.putExtra("companyName", noticeDetailsInfo.getData().getCompanyName());
                startActivity(intent);

            }

            // Any successful event closes this screen, whether or not the evaluation was opened.
            finish();
        }
    }

    /**
     * Signs up for the notice with the headcount typed in either dialog. Content that does not
     * parse as an int, zero or a negative number shows a toast and sends nothing.
     */
    private void signUpWithCount(String content) {
        int count;
        try {
            count = Integer.parseInt(content);
        } catch (NumberFormatException e) {
            ToastUtils.showShort(HrTaskDetails.this, "请输入可提供的小时工人数");
            return;
        }
        if (count <= 0) {
            ToastUtils.showShort(HrTaskDetails.this, "申请人数不能为0人");
        } else {
            showProgress(true);
            hrTaskDetailsPresenterImp.obtionNoticeSignUp(messageId, count);
        }
    }

    /**
     * Opens the dialer for mobile, which must be set before this is called.
     */
    private void getCallPhonePermissions() {

        // Below Android 6.0 permissions are granted at install, so the dialer opens without a
        // runtime check.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            Intent intent = new Intent(Intent.ACTION_DIAL);
            Uri data = Uri.parse("tel:" + mobile);
            intent.setData(data);
            startActivity(intent);

        } else {
            String[] permissions = {Manifest.permission.CALL_PHONE};
            //创建一个mPermissionList，逐个判断哪些权限未授予，未授予的权限存储到mPerrrmissionList中
            //逐个判断权限是否已经授予, "授权"，"未授权"
            ArrayList<String> mPermissionList = new ArrayList<>();
            int len = permissions.length;
            for (int i = 0; i < len; i++) {
                String permission = permissions[i];
                int ret = ContextCompat.checkSelfPermission(this,
                        permission);
                if (ret == PackageManager.PERMISSION_DENIED) {
                    mPermissionList.add(permission);
                }
            }
            //判断是否有未授权的权限
            if (mPermissionList.size() == 0) {// 说明都授权了
                Intent intent = new Intent(Intent.ACTION_DIAL);
                Uri data = Uri.parse("tel:" + mobile);
                intent.setData(data);
                startActivity(intent);
            } else {// 请求权限方法
                String[] _requestPermissions = mPermissionList.toArray(new String[mPermissionList.size()]);//将List转为数组
                //这个触发下面onRequestPermissionsResult这个回调
                ActivityCompat.requestPermissions(this, _requestPermissions, REQUEST_PHONE_CODE);
            }

        }


    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only one permission is ever requested, so the loop handles at most one result. An empty
        // result array, from an interrupted request, does nothing.
        if (requestCode == REQUEST_PHONE_CODE) {
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    Uri data = Uri.parse("tel:" + mobile);
                    intent.setData(data);

                    startActivity(intent);
                } else {

                    // A denial shows a toast naming the permission, and the dialer still opens.
                    ToastUtils.showShort(this, permissions[i] + "权限没有申请成功，为了您的体验，请下次通过该权限");
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    intent.setData(Uri.parse("tel:" + mobile));
                    startActivity(intent);
                }

            }
        }
    }


}
