package com.example.x.hotelmanagement.view.activity.Hourlywork;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.x.hotelmanagement.R;
import com.example.x.hotelmanagement.adapter.hw_adapter.HwSignRecordAdapter;
import com.example.x.hotelmanagement.app.BaseApplication;
import com.example.x.hotelmanagement.base.BaseActivity;
import com.example.x.hotelmanagement.bean.NoticeDetailsInfo;
import com.example.x.hotelmanagement.bean.QueryNoticeDetailsInfo;
import com.example.x.hotelmanagement.bean.WorkDetailsInfo;
import com.example.x.hotelmanagement.bean.WorkerAllAffair;
import com.example.x.hotelmanagement.bean.WorkerWorkRecordInfo;
import com.example.x.hotelmanagement.bean.eventbus.EventBusFinishBean;
import com.example.x.hotelmanagement.bean.service_bean.Service_NoticeaAndWork;
import com.example.x.hotelmanagement.constants.ConstantCode;
import com.example.x.hotelmanagement.contract.HwTaskDetailsContract;
import com.example.x.hotelmanagement.presenter.HwTaskDetailsPresenterImp;
import com.example.x.hotelmanagement.utils.GlideEngine;
import com.example.x.hotelmanagement.utils.SharedUtils;
import com.example.x.hotelmanagement.utils.ToastUtils;
import com.example.x.hotelmanagement.view.activity.AgreementActivity;
import com.example.x.hotelmanagement.view.activity.EvaluateActivity;
import com.example.x.hotelmanagement.view.activity.Hotel.HotalPresentActivity;
import com.example.x.hotelmanagement.view.activity.HrCompany.HrPresentActivity;
import com.example.x.hotelmanagement.view.hx.ui.ChatActivity;
import com.example.x.hotelmanagement.weight.ActionAddPartnerDialog;
import com.example.x.hotelmanagement.weight.ActionPromptDialog;
import com.example.x.hotelmanagement.weight.ActionSheetDialog;
import com.example.x.hotelmanagement.weight.ActionTaskDialog;
import com.example.x.hotelmanagement.weight.CustomListView;
import com.example.x.hotelmanagement.weight.LoadingDialog;
import com.example.x.hotelmanagement.weight.TaskDetailsItem;
import com.example.x.hotelmanagement.weight.foldtextview.FoldTextView;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * 主页任务详情
 */

public class HwTaskDetails extends BaseActivity implements HwTaskDetailsContract.HwTaskDetailsView {

    @BindView(R.id.button_backward)
    ImageView buttonBackward;
    @BindView(R.id.title_more)
    ImageView titleMore;
    @BindView(R.id.text_title)
    TextView textTitle;
    @BindView(R.id.hwt_scroll)
    ScrollView hwtScroll;
    @BindView(R.id.task_type)
    ImageView taskType;
    @BindView(R.id.service_type)
    TextView serviceType;
    @BindView(R.id.current_price)
    TextView currentPrice;
    @BindView(R.id.item_workDate)
    TaskDetailsItem itemWorkDate;
    @BindView(R.id.ht_name)
    TaskDetailsItem htName;
    @BindView(R.id.item_place)
    TaskDetailsItem itemPlace;
    @BindView(R.id.item_leader)
    TaskDetailsItem itemLeader;
    @BindView(R.id.item_leaderMobile)
    TaskDetailsItem itemLeaderMobile;
    @BindView(R.id.hr_name)
    TaskDetailsItem hrName;
    @BindView(R.id.item_hrLeader)
    TaskDetailsItem itemHrLeader;
    @BindView(R.id.item_hrLeaderMobile)
    TaskDetailsItem itemHrLeaderMobile;
    @BindView(R.id.item_needPeoNum)
    TaskDetailsItem itemNeedPeoNum;
    @BindView(R.id.item_cycle)
    TaskDetailsItem itemCycle;
    @BindView(R.id.text_content)
    FoldTextView textContent;
    @BindView(R.id.text_signUp_Number)
    TextView textSignUpNumber;
    @BindView(R.id.text_is_signUp)
    TextView textIsSignUp;
    @BindView(R.id.btn_consultation)
    Button btnConsultation;
    @BindView(R.id.ll_SignUp)
    LinearLayout llSignUp;
    @BindView(R.id.ll_twoBtn)
    LinearLayout llTwoBtn;
    @BindView(R.id.btn_refusetask)
    public Button btnRefusetask;
    @BindView(R.id.btn_agreetask)
    public Button btnAgreetask;
    @BindView(R.id.rl_applytask)
    RelativeLayout rlApplytask;
    @BindView(R.id.btn_apply)
    public Button btnApply;
    @BindView(R.id.gongzuojilu)
    TextView gongzuojilu;
    @BindView(R.id.list_taskrecords)
    CustomListView listTaskrecords;
    @BindView(R.id.rl)
    RelativeLayout rl;
    @BindView(R.id.img_jz_hotelLogo)
    ImageView imgJzHotelLogo;
    @BindView(R.id.tv_jz_hotelName)
    TextView tvJzHotelName;
    @BindView(R.id.item_jz_creatTime)
    TaskDetailsItem itemJzCreatTime;
    @BindView(R.id.itme_jz_money)
    TaskDetailsItem itmeJzMoney;
    @BindView(R.id.btn_jz_refuse)
    Button btnJzRefuse;
    @BindView(R.id.btn_jz_accept)
    Button btnJzAccept;
    @BindView(R.id.ll_jiezhang)
    LinearLayout llJiezhang;
    @BindView(R.id.ll_workDetails)
    LinearLayout llWorkDetails;
    /**
     * Values read from the launching intent in initView; each int is -1 when its extra is absent.
     * taskPage picks the data source (1 or 3: the passed taskdetils, 2: a server request by
     * messageId), and noticeHome other than -1 adds a notice-details request.
     */
    private int taskStatus, taskPage, type, applicantType, noticeHome;
    private String messageId;
    private HwTaskDetailsPresenterImp hwTaskDetailsPresenterImp;
    private LoadingDialog loadingDialog;
    private EventBus eventBus;
    private NoticeDetailsInfo noticeDetailsInfo;
    private WorkDetailsInfo workDetailsInfo;
    public ActionAddPartnerDialog dialog;
    /**
     * Only ever assigned from the "taskdetils" extra, so every method that reads its pid or worker
     * id needs that extra to have been sent.
     */
    private WorkerAllAffair.DataBean.ResultBean taskdetils;
    private SharedUtils sharedUtils = BaseApplication.sharedUtils;


    @Override
    public int getContentViewId() {
        return R.layout.activity_hwtaskdetails;
    }

    @Override
    public void initView() {
        // Binding must come first, since setTitle and everything below touch the bound views.
        ButterKnife.bind(this);
        //注册事件
        if (eventBus == null) {
            eventBus = EventBus.getDefault();
            eventBus.register(this);
        }
        setTitle();
        Intent intent = getIntent();
        noticeHome = intent.getIntExtra("NOTICEHOME", -1);
        taskStatus = intent.getIntExtra("taskstatus", -1);
        messageId = intent.getStringExtra("messageId");
        taskPage = intent.getIntExtra("taskPage", -1);
        type = intent.getIntExtra("type", -1);
        applicantType = intent.getIntExtra("applicantType", -1);
        taskdetils = (WorkerAllAffair.DataBean.ResultBean) intent.getSerializableExtra("taskdetils");
        hwTaskDetailsPresenterImp = new HwTaskDetailsPresenterImp(this);
        //判断是显示哪个页面
        hwTaskDetailsPresenterImp.showCompleteActivity(taskStatus, taskPage);
        // The progress dialog opened here is closed by a data setter: setCurrentTaskDetails right
        // away for pages 1 and 3, the presenter callbacks otherwise.
        showProgress(true);
        //判断是哪个请求接口
        if (taskPage == 1 || taskPage == 3) {
            // Pages 1 and 3 are filled from the passed bean without a request. initIntent must run
            // after it: a view keeps only its last click listener, so the hotel and HR listeners
            // set in initIntent replace those set in setCurrentTaskDetails.
            setCurrentTaskDetails(taskdetils);
            initIntent();
        } else if (taskPage == 2) {
            // Page 2 asks the presenter for the worker-side details of this message; the status
            // travels as its decimal string, e.g. taskStatus 3 becomes "3".
            Service_NoticeaAndWork work = new Service_NoticeaAndWork();
            work.setMessageId(messageId);
            work.setMessagetype("worker");
            work.setType(Integer.toString(taskStatus));
            hwTaskDetailsPresenterImp.ObtionWaitHandlerWorkDetailsInfo(work);
        }
        // -1 means the extra was absent. Any other value also chooses hotel or HR contact and the
        // agreement type in setNoticeTaskDetailsData.
        if (noticeHome != -1) {
            //请求通知详情数据
            hwTaskDetailsPresenterImp.ObtionNoticeDetails(messageId, noticeHome);
        }
    }

    private void setTitle() {
        // Resets the scroll to the top when the screen opens.
        hwtScroll.smoothScrollTo(0, 0);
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
     * Fills the header and detail rows from the bean passed in the intent and closes the progress
     * dialog. Needs getHotel() to be non-null, and getHrCompany() as well whenever the HR rows are
     * filled.
     */
    private void setCurrentTaskDetails(final WorkerAllAffair.DataBean.ResultBean resultBean) {
        showProgress(false);
        serviceType.setText(resultBean.getTaskTypeText());
        currentPrice.setText(resultBean.getHourlyPay() + "元/时");
        itemWorkDate.setTaskContent(resultBean.getFromDate().toString() + "-" + resultBean.getToDate() + "  " + resultBean.getDayStartTime() + "-" + resultBean.getDayEndTime());
        htName.setTaskContent(resultBean.getHotelName());
        // The place row is only written when the area is non-empty. Dashes are stripped from the
        // area, e.g. area "X-Y-Z" with address "No. 5" shows "XYZNo. 5".
        if (resultBean.getHotel().getArea() != null && !resultBean.getHotel().getArea().toString().equals("")) {
            if (resultBean.getHotel().getAddress() != null && !resultBean.getHotel().getAddress().toString().equals("")) {
                itemPlace.setTaskContent(resultBean.getHotel().getArea().replaceAll("-", "") + resultBean.getHotel().getAddress().toString());
            } else {
                itemPlace.setTaskContent(resultBean.getHotel().getArea().replaceAll("-", ""));
            }

        }
        itemLeader.setTaskContent(resultBean.getHotel().getLeader());
        itemLeaderMobile.setTaskContent(resultBean.getHotel().getLeaderMobile());
        // HR rows are filled when applicantType is 2 or type is 0; the show* methods hide them for
        // type 1 or applicantType 3.
        if (applicantType == 2 || type == 0) {
            hrName.setTaskContent(resultBean.getHrCompanyName());
            itemHrLeader.setTaskContent(resultBean.getHrCompany().getLeader());
            itemHrLeaderMobile.setTaskContent(resultBean.getHrCompany().getLeaderMobile());
        }
        // Period 0 counts days and 1 counts months, so period 1 with number 3 shows "3个月/次". Any
        // other period leaves the row untouched.
        if (resultBean.getSettlementPeriod() == 0) {
            itemCycle.setTaskContent(resultBean.getSettlementNum() + "日/次");
        } else if (resultBean.getSettlementPeriod() == 1) {
            itemCycle.setTaskContent(resultBean.getSettlementNum() + "个月/次");
        }
        textContent.setText(resultBean.getTaskContent());


        // On the shown path these two listeners are replaced by initIntent, which initView calls
        // right after this method.
        htName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(HwTaskDetails.this, HotalPresentActivity.class);
                intent.putExtra("hotelId", resultBean.getHotelId());
                intent.putExtra("roleId", "hw");
                startActivity(intent);
            }
        });
        hrName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(HwTaskDetails.this, HrPresentActivity.class);
                intent.putExtra("roleId", "hw");
                intent.putExtra("hrcompanyId", resultBean.getHrCompanyId());
                intent.putExtra("status", resultBean.getStatus());
                startActivity(intent);
            }
        });

    }


    @Override
    public void initData() {

    }

    @Override
    public void onFinish() {
        if (eventBus != null) {
            eventBus.unregister(this);
        }
    }

    @Override
    public void verifyVersionCode() {

    }

    @Override
    public void initLoadDialog() {
        // Not cancelable by the user, so it stays up until showProgress(false) is called.
        loadingDialog = new LoadingDialog.Builder(this)
                .setCancelable(false)
                .setShowMessage(false)
                .build();
    }

    /**
     * loadingDialog must be built by initLoadDialog before the first call. Hiding checks
     * isShowing, so it may be called when the dialog is already closed.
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
     * Click targets for the bean-based pages. The hotel page gets affair_rubric 5 and the HR page
     * gets show_data 101, with no status extra, unlike the listener it replaces.
     */
    private void initIntent() {
        htName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(HwTaskDetails.this, HotalPresentActivity.class);
                intent.putExtra("affair_rubric", ConstantCode.AFFAIR_OTHER);
                intent.putExtra("hotelId", taskdetils.getHotelId());
                intent.putExtra("roleId", "hw");
                startActivity(intent);
            }
        });
        hrName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(HwTaskDetails.this, HrPresentActivity.class);
                intent.putExtra("show_data", ConstantCode.SHOW_OTHER);
                intent.putExtra("hrcompanyId", taskdetils.getHrCompanyId());
                intent.putExtra("roleId", "hw");
                startActivity(intent);
            }
        });
    }

    @Override
    public void showNowMakeTask() {
        // type 1 hides the three HR rows. The same rule holds for complete and terminated tasks,
        // while the waiting and income states go by applicantType 3.
        if (type == 1) {
            hrName.setVisibility(View.GONE);
            itemHrLeader.setVisibility(View.GONE);
            itemHrLeaderMobile.setVisibility(View.GONE);
        }
        taskType.setImageResource(R.mipmap.tab_zhengzaizuo);
        llWorkDetails.setVisibility(View.VISIBLE);
        // The shared apply button is relabelled as a leave request for an ongoing task; the leave
        // page receives the task pid.
        btnApply.setText(R.string.apply_leave);
        rlApplytask.setVisibility(View.GONE);
        btnApply.setVisibility(View.VISIBLE);
        btnApply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //调转到申请请假页面
                Intent intent = new Intent(HwTaskDetails.this, ApplyLeaveActivity.class);
                intent.putExtra("taskWorkId", taskdetils.getPid());
                startActivity(intent);
            }
        });
        // Loads the sign records for the list inside llWorkDetails; the result arrives in
        // setWorkRecordListData.
        hwTaskDetailsPresenterImp.ObtionWorkRecord(taskdetils.getPid(), taskdetils.getWorkerId());
    }

    /**
     * Holds the last cancel-reason dialog shown.
     */
    public ActionTaskDialog actionTaskDialog;

    @Override
    public void showWaitMakeTast() {
        if (type == 1) {
            hrName.setVisibility(View.GONE);
            itemHrLeader.setVisibility(View.GONE);
            itemHrLeaderMobile.setVisibility(View.GONE);
        }
        taskType.setImageResource(R.mipmap.tab_dengdaizuo);
        llTwoBtn.setVisibility(View.VISIBLE);
        btnApply.setVisibility(View.VISIBLE);
        // The same button now asks to cancel. The typed reason and the task pid go to the
        // presenter, and the progress dialog stays up until it answers.
        btnApply.setText(R.string.apply_cancel);
        llWorkDetails.setVisibility(View.GONE);
        //申请取消有关的按键监听
        btnApply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                actionTaskDialog = new ActionTaskDialog(HwTaskDetails.this);
                actionTaskDialog.builder()
                        .setHint("请简要说明您取消任务的理由")
                        .setTitle("申请取消任务说明")
                        .setSubmit(new ActionTaskDialog.OnSubmitClickListener() {
                            @Override
                            public void onSubmitClickListener(String edtContent) {
                                showProgress(true);
                                hwTaskDetailsPresenterImp.ApplyCancelTask(edtContent, taskdetils.getPid());
                            }
                        });

            }
        });
    }


    /**
     * Holds the last refuse-reason dialog shown.
     */
    public ActionTaskDialog builder;

    @Override
    public void showWaitHandlerTask() {
        if (applicantType == 3) {
            hrName.setVisibility(View.GONE);
            itemHrLeader.setVisibility(View.GONE);
            itemHrLeaderMobile.setVisibility(View.GONE);
        }
        taskType.setImageResource(R.mipmap.tab_xinrenwu);
        llWorkDetails.setVisibility(View.GONE);
        btnApply.setVisibility(View.GONE);
        rlApplytask.setVisibility(View.VISIBLE);
        // Refusing and accepting a new task are keyed on messageId rather than the task pid.
        btnRefusetask.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                builder = new ActionTaskDialog(HwTaskDetails.this).builder();
                //对话框内容
                builder
                        .setTitle("拒绝任务说明")
                        .setHint("请简要说明您拒绝任务的理由")
                        .setSubmit(new ActionTaskDialog.OnSubmitClickListener() {
                            @Override
                            public void onSubmitClickListener(String edtContent) {
                                showProgress(true);
                                hwTaskDetailsPresenterImp.RefuseTask(edtContent, messageId);
                            }
                        });
            }
        });
        btnAgreetask.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showProgress(true);
                hwTaskDetailsPresenterImp.AgreeTask(messageId);
            }
        });
    }

    @Override
    public void showCompleteTask() {
        if (type == 1) {
            hrName.setVisibility(View.GONE);
            itemHrLeader.setVisibility(View.GONE);
            itemHrLeaderMobile.setVisibility(View.GONE);
        }
        // A finished task shows no state badge; INVISIBLE keeps its space in the layout.
        taskType.setVisibility(View.INVISIBLE);
        llWorkDetails.setVisibility(View.VISIBLE);
        btnApply.setVisibility(View.GONE);
        hwTaskDetailsPresenterImp.ObtionWorkRecord(taskdetils.getPid(), taskdetils.getWorkerId());
    }

    @Override
    public void showConfirmIncome() {
        if (applicantType == 3) {
            hrName.setVisibility(View.GONE);
            itemHrLeader.setVisibility(View.GONE);
            itemHrLeaderMobile.setVisibility(View.GONE);
        }
        taskType.setImageResource(R.mipmap.tab_shouruqueren);
        llJiezhang.setVisibility(View.VISIBLE);
        btnApply.setVisibility(View.GONE);
        // The income request uses the same message fields as the page-2 details request; its data
        // comes back through setConfirmIncomeData.
        Service_NoticeaAndWork work = new Service_NoticeaAndWork();
        work.setMessageId(messageId);
        work.setMessagetype("worker");
        work.setType(Integer.toString(taskStatus));
        hwTaskDetailsPresenterImp.ObtionConfirmIncome(work);
    }

    @Override
    public void showTermination() {
        if (type == 1) {
            hrName.setVisibility(View.GONE);
            itemHrLeader.setVisibility(View.GONE);
            itemHrLeaderMobile.setVisibility(View.GONE);
        }
        taskType.setImageResource(R.mipmap.tab_yizhongzhi);
        llWorkDetails.setVisibility(View.VISIBLE);
        hwTaskDetailsPresenterImp.ObtionWorkRecord(taskdetils.getPid(), taskdetils.getWorkerId());
    }


    /**
     * Callback for the page-2 request. Each row is only overwritten when the new value is
     * non-empty, so a blank from the server keeps what was already shown. The data is kept for
     * finishView, which reads its bill id.
     */
    @Override
    public void setWorkDetailsData(final WorkDetailsInfo workDetailsData) {
        showProgress(false);
        workDetailsInfo = workDetailsData;
        if (workDetailsData != null) {
            // applicantType 2 shows the message title, hourlyPay and the HR rows; any other value
            // shows the task type text and hourlyPayHotel.
            if (applicantType == 2) {
                if (workDetailsData.getData().getMessageTitle() != null && !workDetailsData.getData().getMessageTitle().toString().equals("")) {
                    serviceType.setText(workDetailsData.getData().getMessageTitle().toString());
                }
                if (workDetailsData.getData().getHourlyPay() != null && !workDetailsData.getData().getHourlyPay().toString().equals("")) {
                    currentPrice.setText(workDetailsData.getData().getHourlyPay() + "元/时");
                }
                if (workDetailsData.getData().getHrName() != null && !workDetailsData.getData().getHrName().toString().equals("")) {
                    hrName.setTaskContent(workDetailsData.getData().getHrName().toString());
                }
                if (workDetailsData.getData().getHrLeader() != null && !workDetailsData.getData().getHrLeader().toString().equals("")) {
                    itemHrLeader.setTaskContent(workDetailsData.getData().getHrLeader().toString());
                }
                if (workDetailsData.getData().getHrLeaderMobile() != null && !workDetailsData.getData().getHrLeaderMobile().toString().equals("")) {
                    itemHrLeaderMobile.setTaskContent(workDetailsData.getData().getHrLeaderMobile().toString());
                }
            } else {
                if (!TextUtils.isEmpty(workDetailsData.getData().getTaskTypeText())) {
                    serviceType.setText(workDetailsData.getData().getTaskTypeText());
                }
                if (!TextUtils.isEmpty(workDetailsData.getData().getHourlyPayHotel())) {
                    currentPrice.setText(workDetailsData.getData().getHourlyPayHotel() + "元/时");
                }
            }
            if (workDetailsData.getData().getFromDate() != null && !workDetailsData.getData().getFromDate().toString().equals("")) {
                itemWorkDate.setTaskContent(workDetailsData.getData().getFromDate().toString() + "-" + workDetailsData.getData().getToDate() + "  " + workDetailsData.getData().getDayStartTime() + "-" + workDetailsData.getData().getDayEndTime());
            }
            if (workDetailsData.getData().getName() != null && !workDetailsData.getData().getName().toString().equals("")) {
                htName.setTaskContent(workDetailsData.getData().getName().toString());
            }
            if (!TextUtils.isEmpty(workDetailsData.getData().getArea())) {
                if (workDetailsData.getData().getAddress() != null && !workDetailsData.getData().getAddress().toString().equals("")) {
                    // Here dashes are removed from the address, not the area: area "X" with
                    // address "No-5" gives "XNo5".
                    itemPlace.setTaskContent(workDetailsData.getData().getArea().toString() + workDetailsData.getData().getAddress().toString().replaceAll("-", ""));
                } else {
                    itemPlace.setTaskContent(workDetailsData.getData().getArea().toString());
                }

            }

            if (workDetailsData.getData().getLeader() != null && !workDetailsData.getData().getLeader().toString().equals("")) {
                itemLeader.setTaskContent(workDetailsData.getData().getLeader().toString());
            }
            if (workDetailsData.getData().getLeaderMobile() != null && !workDetailsData.getData().getLeaderMobile().toString().equals("")) {
                itemLeaderMobile.setTaskContent(workDetailsData.getData().getLeaderMobile().toString());
            }
            // The period comes as a string here, "0" for days and "1" for months, and must not be
            // null.
            if (workDetailsData.getData().getWorkerSettlementPeriod().equals("0")) {
                itemCycle.setTaskContent(workDetailsData.getData().getWorkerSettlementNum() + "日/次");
            } else if (workDetailsData.getData().getWorkerSettlementPeriod().equals("1")) {
                itemCycle.setTaskContent(workDetailsData.getData().getWorkerSettlementNum() + "个月/次");
            }
            if (workDetailsData.getData().getTaskContent() != null && !workDetailsData.getData().getTaskContent().equals("")) {
                textContent.setText(workDetailsData.getData().getTaskContent().toString());
            }

            // These replace any earlier listeners and send the hotel and HR ids from the server
            // data.
            htName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(HwTaskDetails.this, HotalPresentActivity.class);
                    intent.putExtra("roleId", "hw");
                    intent.putExtra("affair_rubric", ConstantCode.AFFAIR_OTHER);
                    intent.putExtra("hotelId", workDetailsData.getData().getHotelId().toString());
                    startActivity(intent);
                }
            });
            hrName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(HwTaskDetails.this, HrPresentActivity.class);
                    intent.putExtra("roleId", "hw");
                    intent.putExtra("affair_rubric", ConstantCode.AFFAIR_OTHER);
                    intent.putExtra("hrcompanyId", workDetailsData.getData().getHrId().toString());
                    startActivity(intent);
                }
            });

        }
    }

    @Override
    public void setWorkRecordListData(List<WorkerWorkRecordInfo.DataBean.ListBean> list) {
        // Needs taskdetils, since the adapter is given its pid.
        HwSignRecordAdapter adapter = new HwSignRecordAdapter(this, list, "apply", taskdetils.getPid().toString());
        listTaskrecords.setAdapter(adapter);
    }

    @Override
    public void setConfirmIncomeData(NoticeDetailsInfo noticeDetailsInfo) {
        // Kept for finishView, which reads the logo and company name from it.
        this.noticeDetailsInfo = noticeDetailsInfo;
        // Falls back to the bundled default logo when the server sends none.
        if (!TextUtils.isEmpty(noticeDetailsInfo.getData().getLogo())) {
            GlideEngine.getGlide(this).loadCircleImage(noticeDetailsInfo.getData().getLogo().toString(), imgJzHotelLogo, -1);
        } else {
            GlideEngine.getGlide(this).loadCircleImage(R.mipmap.ic_default_logo, imgJzHotelLogo, -1);
        }
        tvJzHotelName.setText(noticeDetailsInfo.getData().getName().toString());
        itemJzCreatTime.setTaskContent(noticeDetailsInfo.getData().getCreateTime().toString());
        // Shown with a leading plus, e.g. 120 gives "+120".
        itmeJzMoney.setTaskContent("+" + noticeDetailsInfo.getData().getMoney());
        btnJzRefuse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showProgress(true);
                // Refuse sends 0 and accept sends 1, both for this message; the progress dialog
                // stays up until the answer arrives.
                hwTaskDetailsPresenterImp.ObtionConfirmIncome(messageId, 0);
            }
        });
        btnJzAccept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showProgress(true);
                hwTaskDetailsPresenterImp.ObtionConfirmIncome(messageId, 1);
            }
        });
    }

    /**
     * Fills the notice view for a task one can sign up for. HR rows are hidden first and brought
     * back only for noticeHome 3.
     */
    @Override
    public void setNoticeTaskDetailsData(final QueryNoticeDetailsInfo queryNoticeDetailsInfo) {
        showProgress(false);
        itemNeedPeoNum.setVisibility(View.VISIBLE);
        hrName.setVisibility(View.GONE);
        itemHrLeader.setVisibility(View.GONE);
        itemHrLeaderMobile.setVisibility(View.GONE);
        llTwoBtn.setVisibility(View.VISIBLE);
        llSignUp.setVisibility(View.VISIBLE);
        rl.setVisibility(View.VISIBLE);
        //设置协议类型
        int agreementStatus = 5;
        // Contact sheet: noticeHome 2 reaches the hotel, any other value the HR company.
        btnConsultation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new ActionSheetDialog(HwTaskDetails.this).builder()
                        .addSheetItem("在线咨询", ActionSheetDialog.SheetItemColor.Green, new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                if (noticeHome == ConstantCode.HEADOFTHESHOP) {
                                    Intent intent = new Intent(HwTaskDetails.this, ChatActivity.class);
                                    intent.putExtra("userId", queryNoticeDetailsInfo.getData().getUserId());
                                    // The chat page's nickname and avatar are stored under the
                                    // user id plus "nick" or "avatar" before it opens. An empty
                                    // logo leaves any stored avatar as it was.
                                    sharedUtils.saveShared_info(queryNoticeDetailsInfo.getData().getUserId() + "nick", queryNoticeDetailsInfo.getData().getHotelName(), HwTaskDetails.this);
                                    if (!TextUtils.isEmpty(queryNoticeDetailsInfo.getData().getHotelLogo())) {
                                        sharedUtils.saveShared_info(queryNoticeDetailsInfo.getData().getUserId() + "avatar", queryNoticeDetailsInfo.getData().getHotelLogo(), HwTaskDetails.this);
                                    }
                                    startActivity(intent);
                                } else {
                                    Intent intent = new Intent(HwTaskDetails.this, ChatActivity.class);
                                    intent.putExtra("userId", queryNoticeDetailsInfo.getData().getUserId());
                                    sharedUtils.saveShared_info(queryNoticeDetailsInfo.getData().getUserId() + "nick", queryNoticeDetailsInfo.getData().getHrCompanyName(), HwTaskDetails.this);
                                    if (!TextUtils.isEmpty(queryNoticeDetailsInfo.getData().getHrLogo())) {
                                        sharedUtils.saveShared_info(queryNoticeDetailsInfo.getData().getUserId() + "avatar", queryNoticeDetailsInfo.getData().getHrLogo(), HwTaskDetails.this);
                                    }
                                    startActivity(intent);
                                }
                            }
                        }).addSheetItem("电话联系", ActionSheetDialog.SheetItemColor.Green, new ActionSheetDialog.OnSheetItemClickListener() {

                    @Override
                    public void onClick(int which) {
                        if (noticeHome == ConstantCode.HEADOFTHESHOP) {
                            // Kept in fields, not locals, because the dial may happen later in
                            // onRequestPermissionsResult, after the permission prompt.
                            mobile = queryNoticeDetailsInfo.getData().getHotelLeaderMobile();
                            contactName = queryNoticeDetailsInfo.getData().getHotelName();
                        } else {
                            contactName = queryNoticeDetailsInfo.getData().getHrCompanyName();
                            mobile = queryNoticeDetailsInfo.getData().getHrLeaderMobile();
                        }
                        final ActionPromptDialog dialog = new ActionPromptDialog(HwTaskDetails.this).Builder();
                        dialog.setContent("请问是否立即联系：" + contactName)
                                .setPromptClickListener("取消", "拨打", new ActionPromptDialog.OnPromptClickListener() {
                                    @Override
                                    public void onCancelClickListener() {
                                        dialog.Dismiss();
                                    }

                                    @Override
                                    public void onAgreeClickListener() {
                                        // Dials only after checking the phone permission, see
                                        // getCallPhonePermissions.
                                        getCallPhonePermissions();
                                    }
                                });
                    }
                }).show();
            }
        });

        // noticeHome 3 brings back the HR rows and switches the agreement to 4; otherwise it stays
        // 5.
        if (noticeHome == ConstantCode.HIGHQUALITYWORK) {
            hrName.setVisibility(View.VISIBLE);
            itemHrLeaderMobile.setVisibility(View.VISIBLE);
            itemHrLeader.setVisibility(View.VISIBLE);
            hrName.setTaskContent(queryNoticeDetailsInfo.getData().getHrCompanyName());
            itemHrLeader.setTaskContent(queryNoticeDetailsInfo.getData().getHrLeader());
            itemHrLeaderMobile.setTaskContent(queryNoticeDetailsInfo.getData().getHrLeaderMobile());
            agreementStatus = 4;
            hrName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(HwTaskDetails.this, HrPresentActivity.class);
                    intent.putExtra("show_data", ConstantCode.SHOW_OTHER);
                    intent.putExtra("hrcompanyId", queryNoticeDetailsInfo.getData().getHrcompanyId());
                    intent.putExtra("roleId", "hw");
                    startActivity(intent);
                }
            });
        } else if (noticeHome == ConstantCode.PROJECTOUTSOURCING) {
            // noticeHome 1 hides the two-button bar.
            llTwoBtn.setVisibility(View.GONE);
        }

        if (queryNoticeDetailsInfo != null) {

            if (queryNoticeDetailsInfo.getData().getTaskTypeText() != null && !queryNoticeDetailsInfo.getData().getTaskTypeText().toString().equals("")) {
                serviceType.setText(queryNoticeDetailsInfo.getData().getTaskTypeText().toString());
            }
            if (queryNoticeDetailsInfo.getData().getHourlyPay() != null && !queryNoticeDetailsInfo.getData().getHourlyPay().toString().equals("")) {
                currentPrice.setText(queryNoticeDetailsInfo.getData().getHourlyPay() + "元/时");
            }
            if (queryNoticeDetailsInfo.getData().getFromDate() != null && !queryNoticeDetailsInfo.getData().getFromDate().toString().equals("")) {
                itemWorkDate.setTaskContent(queryNoticeDetailsInfo.getData().getFromDate().toString() + "-" + queryNoticeDetailsInfo.getData().getToDate() + "  " + queryNoticeDetailsInfo.getData().getDayStartTime() + "-" + queryNoticeDetailsInfo.getData().getDayEndTime());
            }
            if (!TextUtils.isEmpty(queryNoticeDetailsInfo.getData().getHotelAddress())) {
                itemPlace.setTaskContent(queryNoticeDetailsInfo.getData().getHotelAddress());
            }
            if (!TextUtils.isEmpty(queryNoticeDetailsInfo.getData().getHotelName())) {
                htName.setTaskContent(queryNoticeDetailsInfo.getData().getHotelName());
            }

            htName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(HwTaskDetails.this, HotalPresentActivity.class);
                    intent.putExtra("roleId", "hw");
                    intent.putExtra("affair_rubric", ConstantCode.AFFAIR_OTHER);
                    intent.putExtra("hotelId", queryNoticeDetailsInfo.getData().getHotelId().toString());
                    startActivity(intent);
                }
            });
            if (!TextUtils.isEmpty(queryNoticeDetailsInfo.getData().getHotelLeader())) {
                itemLeader.setTaskContent(queryNoticeDetailsInfo.getData().getHotelLeader());
            }
            if (!TextUtils.isEmpty(queryNoticeDetailsInfo.getData().getHotelLeaderMobile())) {
                itemLeaderMobile.setTaskContent(queryNoticeDetailsInfo.getData().getHotelLeaderMobile());
            }
            // "0" means days and "1" months; any other value leaves the row untouched.
            if (queryNoticeDetailsInfo.getData().getSettlementPeriod().equals("0")) {
                itemCycle.setTaskContent(queryNoticeDetailsInfo.getData().getSettlementNum() + "日/次");
            } else if (queryNoticeDetailsInfo.getData().getSettlementPeriod().equals("1")) {
                itemCycle.setTaskContent(queryNoticeDetailsInfo.getData().getSettlementNum() + "个月/次");
            }
            itemNeedPeoNum.setTaskContent(queryNoticeDetailsInfo.getData().getNeedWorkers() + "人");

            textContent.setText(queryNoticeDetailsInfo.getData().getTaskContent());


            // isAvailable false is the state that allows signing up; true shows the greyed,
            // disabled "已报名" state.
            if (queryNoticeDetailsInfo.getData().isAvailable() == false) {
                llSignUp.setEnabled(true);
                textIsSignUp.setText("报名");
                // The count is hidden at "0"; otherwise e.g. "12" shows "12人已报名".
                if (queryNoticeDetailsInfo.getData().getEnrollWorkers().equals("0")) {
                    textSignUpNumber.setVisibility(View.GONE);
                } else {
                    textSignUpNumber.setVisibility(View.VISIBLE);
                    textSignUpNumber.setText(queryNoticeDetailsInfo.getData().getEnrollWorkers() + "人已报名");
                }
                // Copied to a final local so the listener can read it; the value is fixed at this
                // point.
                final int finalAgreementStatus = agreementStatus;
                llSignUp.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog = new ActionAddPartnerDialog(HwTaskDetails.this).Builder();
                        dialog.setTitle("提示")
                                .setContent("是否确认报名参加，如确认则需签订相关协议，与用人单位进行合作")
                                .setAgreementName("劳务服务协议")
                                .setPromptClickListener(new ActionAddPartnerDialog.OnPromptClickListener() {
                                    @Override
                                    public void onCancelClickListener() {
                                        dialog.Dismiss();
                                    }

                                    @Override
                                    public void onAgreeClickListener() {
                                        showProgress(true);
                                        // Signs up by message id; the progress dialog stays up
                                        // until the presenter answers.
                                        hwTaskDetailsPresenterImp.obtionNoticeSignUp(messageId);
                                    }

                                    @Override
                                    public void onSeeAgreentClickListener() {
                                        Intent intent = new Intent(HwTaskDetails.this, AgreementActivity.class);
                                        intent.putExtra("agreement", finalAgreementStatus);
                                        startActivity(intent);
                                    }
                                });
                    }
                });
            } else {
                llSignUp.setEnabled(false);
                llSignUp.setBackgroundResource(R.color.alertdialog_line);
                textIsSignUp.setText("已报名");
                textIsSignUp.setTextColor(getResources().getColor(R.color.actionsheet_gray));
                textSignUpNumber.setText(queryNoticeDetailsInfo.getData().getEnrollWorkers() + "人已报名");
                textSignUpNumber.setTextColor(getResources().getColor(R.color.actionsheet_gray));
            }
        }
    }

    /**
     * Runs on the main thread, so it can start activities and finish. Any success closes this
     * screen. Status 1 first opens the evaluation page, which needs both workDetailsInfo and
     * noticeDetailsInfo to have arrived.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void finishView(EventBusFinishBean e) {
        if (e.isSuccess()) {
            if (e.getStatus() == 1) {
                Intent intent = new Intent(this, EvaluateActivity.class);
                intent.putExtra("roleId", "hw");
                intent.putExtra("billId", workDetailsInfo.getData().getBillId());
                intent.putExtra("logo", noticeDetailsInfo.getData().getLogo());
                intent.putExtra("companyName", noticeDetailsInfo.getData().getCompanyName());
                intent.putExtra("applicantType", applicantType);
                startActivity(intent);
            }
            finish();
        }
    }

    private String mobile, contactName;

    /**
     * Request code matched in onRequestPermissionsResult.
     */
    private static final int REQUEST_PHONE_CODE = 1;

    /**
     * Requests CALL_PHONE at runtime on API 23 and up; below that the permission is granted at
     * install, so it dials at once. ACTION_DIAL only opens the dialer with mobile filled in and
     * does not place the call.
     */
    private void getCallPhonePermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            String[] permissions = {Manifest.permission.CALL_PHONE};
            ArrayList<String> deniedPermissions = new ArrayList<>();
            for (String permission : permissions) {
                int permissionCheck = ContextCompat.checkSelfPermission(this, permission);
                if (PackageManager.PERMISSION_DENIED == permissionCheck) {
                    deniedPermissions.add(permission);
                }
            }
            if (deniedPermissions.size() == 0) {
                Intent intent = new Intent(Intent.ACTION_DIAL);
                Uri data = Uri.parse("tel:" + mobile);
                intent.setData(data);
                startActivity(intent);
            } else {
                ActivityCompat.requestPermissions(this, deniedPermissions.toArray(new String[deniedPermissions.size()]), REQUEST_PHONE_CODE);
            }
        } else {
            Intent intent = new Intent(Intent.ACTION_DIAL);
            Uri data = Uri.parse("tel:" + mobile);
            intent.setData(data);
            startActivity(intent);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // grantResults is empty when the prompt is interrupted, and then nothing happens. Only
        // CALL_PHONE is requested, so at most one dial follows, with a toast on a denial.
        if (requestCode == REQUEST_PHONE_CODE) {

            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {

                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    Uri data = Uri.parse("tel:" + mobile);
                    intent.setData(data);
                    startActivity(intent);

                } else {
                    ToastUtils.showShort(this, permissions[i] + "权限没有申请成功，为了您的体验，请下次通过该权限");
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    intent.setData(Uri.parse("tel:" + mobile));
                    startActivity(intent);

                }

            }
        }
    }
}
