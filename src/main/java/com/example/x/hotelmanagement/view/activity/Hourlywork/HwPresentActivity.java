/*
 * Shows one worker's profile and lets a hotel ("ht") or HR-company ("hr") user act on that worker.
 * initView reads the task context from the launching Intent into fields, builds the presenter, and
 * starts two requests: the affair type, which drives the show* view callbacks, and the worker's
 * details, which come back through setWorkerInfoData. The show* callbacks use roleId, task_status,
 * workerTaskStatus and applicantType to decide which sections and buttons appear and what btnApply
 * does: swap a worker, ask to swap one, or add a partner. Work records arrive through
 * setWorkRecordListData. The worker's phone number is kept in workerMobile for the dialer, which
 * runs after the CALL_PHONE permission check. A successful EventBusHandlerWorkerRecord event
 * repeats both opening requests.
 */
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
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.awen.photo.photopick.controller.PhotoPagerConfig;
import com.bumptech.glide.Glide;
import com.example.x.hotelmanagement.R;
import com.example.x.hotelmanagement.adapter.hw_adapter.HwSignRecordAdapter;
import com.example.x.hotelmanagement.base.BaseActivity;
import com.example.x.hotelmanagement.bean.QueryWorkerInformation;
import com.example.x.hotelmanagement.bean.WorkerWorkRecordInfo;
import com.example.x.hotelmanagement.bean.eventbus.EventBusHandlerWorkerRecord;
import com.example.x.hotelmanagement.constants.ConstantCode;
import com.example.x.hotelmanagement.contract.HwPresentContract;
import com.example.x.hotelmanagement.presenter.HwPresentPresenterImp;
import com.example.x.hotelmanagement.utils.GlideEngine;
import com.example.x.hotelmanagement.utils.ToastUtils;
import com.example.x.hotelmanagement.view.activity.AgreementActivity;
import com.example.x.hotelmanagement.view.activity.ChooseHourlyWorkListActivity;
import com.example.x.hotelmanagement.view.activity.ErWeiCodeActivity;
import com.example.x.hotelmanagement.weight.ActionPromptDialog;
import com.example.x.hotelmanagement.weight.ActionTaskDialog;
import com.example.x.hotelmanagement.weight.CustomListView;
import com.example.x.hotelmanagement.weight.LoadingDialog;
import com.example.x.hotelmanagement.weight.TaskDetailsItem;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * View side of HwPresentContract: the presenter reports results back through the overridden show*
 * and set* methods, and those methods change only this activity's views and fields.
 */
public class HwPresentActivity extends BaseActivity implements HwPresentContract.HwPresentView {
    private final static String TAG = "HwPresentActivity";
    @BindView(R.id.text_title)
    TextView textTitle;
    @BindView(R.id.button_backward)
    ImageView buttonBackward;
    @BindView(R.id.title_more)
    ImageView titleMore;
    @BindView(R.id.avatar)
    ImageView avatar;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.sex)
    ImageView sex;
    @BindView(R.id.age)
    TextView age;
    @BindView(R.id.item_mobile)
    TaskDetailsItem itemMobile;
    @BindView(R.id.item_height)
    TaskDetailsItem itemHeight;
    @BindView(R.id.item_weight)
    TaskDetailsItem itemWeight;
    @BindView(R.id.item_education)
    TaskDetailsItem itemEducation;
    @BindView(R.id.itme_servicePlace)
    TaskDetailsItem itmeServicePlace;
    @BindView(R.id.item_serviceType)
    TaskDetailsItem itemServiceType;
    @BindView(R.id.item_score)
    TaskDetailsItem itemScore;
    @BindView(R.id.item_healthyCard)
    TaskDetailsItem itemHealthyCard;
    @BindView(R.id.img_healthyCard)
    ImageView imgHealthyCard;
    @BindView(R.id.erWeiCode)
    ImageView erWeiCode;
    @BindView(R.id.item_IDCard)
    TaskDetailsItem itemIDCard;
    @BindView(R.id.img_forntCard)
    ImageView imgForntCard;
    @BindView(R.id.img_backCard)
    ImageView imgBackCard;
    @BindView(R.id.item_holdIDCard)
    TaskDetailsItem itemHoldIDCard;
    @BindView(R.id.img_holdIDCard)
    ImageView imgHoldIDCard;
    @BindView(R.id.ll_contract)
    LinearLayout llContract;
    @BindView(R.id.img_singleframe)
    ImageView imgSingleframe;
    @BindView(R.id.textView)
    TextView textView;
    @BindView(R.id.btn_apply)
    Button btnApply;
    @BindView(R.id.gongzuojilu)
    TextView tv_gongzuojilu;
    @BindView(R.id.item_Agreement)
    TaskDetailsItem itemAgreement;
    @BindView(R.id.hw_list_taskrecords)
    CustomListView hwListTaskrecords;
    @BindView(R.id.ll_workDetails)
    LinearLayout llWorkDetails;
    @BindView(R.id.rl_holdIDCard)
    RelativeLayout rlHoldIDCard;
    @BindView(R.id.rl_IDCard)
    RelativeLayout rlIDCard;
    @BindView(R.id.rl_healthyCard)
    RelativeLayout rlHealthyCard;
    @BindView(R.id.rl_serviceType)
    RelativeLayout rlServiceType;
    @BindView(R.id.rl_servicePlace)
    RelativeLayout rlServicePlace;
    @BindView(R.id.tagFlow_serviceType)
    TagFlowLayout tagFlowServiceType;
    @BindView(R.id.tagFlow_servicePlace)
    TagFlowLayout tagFlowServicePlace;
    @BindView(R.id.hwp_scroll)
    ScrollView hwpScroll;

    /**
     * Replaced with a new adapter, built on the response's list, each time setWorkerInfoData gets
     * a non-empty service-place list.
     */
    private TagAdapter<QueryWorkerInformation.DataBean.AreaCodeBean> servicePlaceAdapter;
    private TagAdapter<QueryWorkerInformation.DataBean.ServiceTypeBean> serviceTypeAdapter;

    /**
     * Built in initLoadDialog and used by showProgress, so initLoadDialog must run before the
     * first showProgress call; otherwise the dialog is still null and showProgress throws.
     */
    private LoadingDialog loadingDialog;
    /**
     * Built again on each "申请调换" click, so it always points to the last reason dialog opened.
     */
    public ActionTaskDialog actionTaskDialog;
    /**
     * Built again each time the add-partner button is clicked while contractFlag is true; the
     * cancel callback dismisses it through this field.
     */
    public ActionPromptDialog dialog;
    private HwPresentPresenterImp hwPresentPresenterImp;
    private EventBus eventBus;
    private HwSignRecordAdapter adapter;

    /**
     * The fields below are filled from Intent extras in initView. The int fields fall back to -1
     * when an extra is missing, and -1 matches none of the status checks in the show* methods.
     */
    private String workerId;
    private String roleId;
    private String workerTaskId;
    private int affair_rubric;
    private int task_status;
    private int workerTaskStatus;
    private String taskId;
    private String agreement;
    private String hrCompanyId;
    /**
     * Set only when a worker-info response has a non-empty mobile. All three dial paths build the
     * "tel:" URI from it.
     */
    private String workerMobile;
    /**
     * Tracks whether the agreement box (imgSingleframe) is ticked. It starts false, so the
     * add-partner button starts grey, and each tap on the box flips it.
     */
    private boolean contractFlag = false;
    /**
     * Request code for the CALL_PHONE request. onRequestPermissionsResult uses it to pick out that
     * request's results.
     */
    private final static int REQUEST_PHONE_CODE = 1;
    private int applicantType;

    @Override
    public int getContentViewId() {
        return R.layout.activity_hwpresent;
    }

    @Override
    public void initView() {
        // Binds every @BindView field. It must come before setTitle and the presenter calls below,
        // because they touch those views.
        ButterKnife.bind(this);
        // The null check keeps the activity from registering twice if initView runs again.
        // onFinish unregisters it.
        if (eventBus == null) {
            eventBus = EventBus.getDefault();
            eventBus.register(this);
        }
        Intent intent = getIntent();
        // A missing extra yields -1. affair_rubric goes to the presenter as is, so -1 also reaches
        // it.
        this.affair_rubric = intent.getIntExtra("affair_rubric", -1);
        Log.e(TAG, "initView: " + affair_rubric);
        this.roleId = intent.getStringExtra("roleId");
        this.task_status = intent.getIntExtra("taskstatus", -1);
        this.workerId = intent.getStringExtra("workerId");
        this.workerTaskId = intent.getStringExtra("workerTaskId");
        this.hrCompanyId = intent.getStringExtra("hrCompanyId");
        this.taskId = intent.getStringExtra("taskId");
        this.workerTaskStatus = intent.getIntExtra("workerTaskStatus", -1);
        this.agreement = intent.getStringExtra("agreement");
        this.applicantType = intent.getIntExtra("applicantType", -1);

        // The presenter holds this activity as its view. Every presenter call in this class goes
        // through this single instance.
        hwPresentPresenterImp = new HwPresentPresenterImp(this);
        hwPresentPresenterImp.showCompleteActivity(affair_rubric);//页面初始化时加载约见状态，和申请人状态
        setTitle();

        // The loading dialog opened here is closed at the start of setWorkerInfoData, once the
        // worker info arrives.
        showProgress(true);
        //查询工作人员基本信息
        hwPresentPresenterImp.ObtionWorkerInfo(workerId);
        Log.e(TAG, "initView: " + task_status);
    }

    /**
     * 设置标题栏
     */
    private void setTitle() {
        // Back arrow just finishes the activity. The top-right icon opens a chat room through the
        // presenter.
        buttonBackward.setVisibility(View.VISIBLE);
        buttonBackward.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        titleMore.setVisibility(View.VISIBLE);
        titleMore.setImageResource(R.mipmap.icon_im);
        titleMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hwPresentPresenterImp.getInfoChatRoom();
            }
        });
    }

    @Override
    public void initData() {

    }

    @Override
    public void onFinish() {
        if (eventBus != null) eventBus.unregister(this);

    }

    @Override
    public void verifyVersionCode() {

    }

    @Override
    public void initLoadDialog() {
        loadingDialog = new LoadingDialog.Builder(this).setCancelable(true).setShowMessage(false).build();

    }

    /**
     * true always calls show(). false dismisses only when the dialog is showing, so an extra hide
     * call does nothing.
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

    //显示酒店当前的事务
    @Override
    public void showCurrentAffair() {
        // HR viewing a current affair. roleId must be non-null here, because every branch calls
        // equals on it. For task_status 7 nothing extra is shown. For task_status 6 with
        // workerTaskStatus not 3, the work-details block and a "换人" button appear. In every case
        // this block loads work records and sets the swap listener, even when btnApply stays
        // hidden.
        if (roleId.equals("hr") && affair_rubric == ConstantCode.AFFAIR_CURRENT) {
            if (roleId.equals("hr") && (task_status == 7)) {
            } else if (roleId.equals("hr") && task_status == 6) {//服务中人员 可以进行调换
                if (workerTaskStatus != 3) {
                    llWorkDetails.setVisibility(View.VISIBLE);
                    btnApply.setVisibility(View.VISIBLE);
                    btnApply.setText("换人");
                }
            }
            hwPresentPresenterImp.HotelQueryWorkerWorkRecord(workerTaskId, workerId);
            btnApply.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The swap screen gets the task and the current worker-task id, workerNum 1
                    // and change code 2, so one worker is picked to replace this one.
                    Intent intent = new Intent(HwPresentActivity.this, ChooseHourlyWorkListActivity.class);
                    intent.putExtra("taskId", taskId);
                    intent.putExtra("workerTaskId", workerTaskId);
                    intent.putExtra("list_resource", ConstantCode.CHOOSE_LIST);
                    intent.putExtra("workerNum", 1);
                    intent.putExtra("change", 2);
                    intent.putExtra("agreeAndDispatch", 1);
                    intent.putExtra("roleId", "hr");
                    startActivity(intent);
                }
            });
        }

        // The hotel branches are checked in order, and only the first match runs. Example: roleId
        // "ht", task_status 5, workerTaskStatus 3 takes this branch, which only shows work details
        // and records, with no button. The same input with workerTaskStatus 2 and applicantType 3
        // falls to the next branch instead.
        if (roleId.equals("ht") && task_status == 5 && workerTaskStatus == 3) {
            llWorkDetails.setVisibility(View.VISIBLE);
            hwPresentPresenterImp.HotelQueryWorkerWorkRecord(workerTaskId, workerId);//酒店签到时查询服务记录
        } else if(applicantType == 3 && roleId.equals("ht") && workerTaskStatus != 3){ //酒店人力资源申请调人
            btnApply.setVisibility(View.VISIBLE);
            btnApply.setText("换人");
            llWorkDetails.setVisibility(View.VISIBLE);
            itemAgreement.setVisibility(View.GONE);
            hwPresentPresenterImp.HotelQueryWorkerWorkRecord(workerTaskId, workerId);
            btnApply.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(HwPresentActivity.this, ChooseHourlyWorkListActivity.class);
                    intent.putExtra("list_resource", ConstantCode.CHOOSE_LIST);
                    intent.putExtra("roleId","ht");
                    intent.putExtra("workerNum",1);
                    intent.putExtra("agreeAndDispatch", 1);
                    intent.putExtra("change", 11);
                    intent.putExtra("workerTaskId", workerTaskId);//已存在的工作人员
                    intent.putExtra("taskId",taskId);
                    startActivity(intent);
                }
            });
        }
        else if (roleId.equals("ht") && task_status == 5 && workerTaskStatus != 3) {//对酒店进行操作
                if(applicantType==3){ //人力资源申请换人
                    btnApply.setVisibility(View.VISIBLE);
                    btnApply.setText("换人");
                    llWorkDetails.setVisibility(View.VISIBLE);
                    itemAgreement.setVisibility(View.GONE);
                    hwPresentPresenterImp.HotelQueryWorkerWorkRecord(workerTaskId, workerId);
                    btnApply.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(HwPresentActivity.this, ChooseHourlyWorkListActivity.class);
                            intent.putExtra("list_resource", ConstantCode.CHOOSE_LIST);
                            intent.putExtra("roleId","ht");
                            intent.putExtra("workerNum",1);
                            intent.putExtra("agreeAndDispatch", 1);
                            intent.putExtra("change", 11);
                            intent.putExtra("taskWorkerId", workerTaskId);//已存在的工作人员
                            intent.putExtra("taskId",taskId);
                            startActivity(intent);
                        }
                    });
                }
                else {
                    btnApply.setVisibility(View.VISIBLE);
                    btnApply.setText("申请调换");
                    llWorkDetails.setVisibility(View.VISIBLE);
                    itemAgreement.setVisibility(View.GONE);
                    hwPresentPresenterImp.HotelQueryWorkerWorkRecord(workerTaskId, workerId);

                    btnApply.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            actionTaskDialog = new ActionTaskDialog(HwPresentActivity.this).builder();
                            actionTaskDialog.setTitle("申请换人理由").
                                    setHint("请简要说明您换人的理由").
                                    setSubmit(new ActionTaskDialog.OnSubmitClickListener() {
                                        @Override
                                        public void onSubmitClickListener(String edtContent) {
                                            // A null or empty reason only shows a toast and sends
                                            // nothing. A non-empty reason opens the loading dialog
                                            // and sends workerTaskId, the reason and hrCompanyId
                                            // to the presenter.
                                            if (!TextUtils.isEmpty(edtContent)) {
                                                showProgress(true);
                                                hwPresentPresenterImp.HotelApplyChangeWorker(workerTaskId, edtContent, hrCompanyId);
                                            } else {
                                                ToastUtils.showShort(HwPresentActivity.this, "请填写申请换人理由");
                                            }
                                        }
                                    });
                        }
                    });
                }
        }else if (roleId.equals("ht") && task_status == 6) {//签退
            llWorkDetails.setVisibility(View.VISIBLE);
            //查询服务记录
            hwPresentPresenterImp.HotelQueryWorkerWorkRecord(workerTaskId, workerId);
        }
    }

    //显示代办事务
    @Override
    public void showWaitHandlerAffair() {
        // Only HR with task_status 8 gets the work-details block here. No records are requested,
        // so the record list stays empty unless another path fills it.
        if (roleId.equals("hr") && task_status == 8) {//签退
            llWorkDetails.setVisibility(View.VISIBLE);
        }
    }

    //显示完成事务
    @Override
    public void showCompleteAffair() {
        // HR sees the block and asks for records. Hotel only sees the block and asks for nothing
        // here.
        if (roleId.equals("hr")) {
            llWorkDetails.setVisibility(View.VISIBLE);
            hwPresentPresenterImp.HotelQueryWorkerWorkRecord(workerTaskId, workerId);
        }
        if (roleId.equals("ht")) {
            llWorkDetails.setVisibility(View.VISIBLE);
        }
    }

    //显示合作伙伴合同协议
    @Override
    public void showPartnerContractView() {
        // Starting look of the button follows contractFlag. Because setOnClickListener below also
        // makes a view clickable, the contractFlag check inside the listener is what actually
        // blocks adding while the box is unticked.
        if (contractFlag) {
            btnApply.setClickable(true);
            btnApply.setBackgroundResource(R.drawable.btn_agree_shodow);
            btnApply.setTextColor(getResources().getColor(R.color.white));
        } else {
            btnApply.setClickable(false);
            btnApply.setTextColor(getResources().getColor(R.color.actionsheet_gray));
            btnApply.setBackgroundResource(R.drawable.btn_refuse_gray);
        }
        // Shows the agreement row and a "立即添加" button, and hides the labour-agreement item, which
        // setWorkerInfoData can set visible again from the agreement extra.
        llContract.setVisibility(View.VISIBLE);
        btnApply.setVisibility(View.VISIBLE);
        btnApply.setText("立即添加");
        itemAgreement.setVisibility(View.GONE);
        btnApply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (contractFlag) {
                    // The confirmation text uses the name already shown in the name view, so it
                    // reads "未知" if the worker info had no nickname.
                    dialog = new ActionPromptDialog(HwPresentActivity.this).Builder();
                    dialog.setContent("确定添加 " + name.getText().toString() + " 为合作伙伴吗").setPromptClickListener("取消", "添加", new ActionPromptDialog.OnPromptClickListener() {
                        @Override
                        public void onCancelClickListener() {
                            dialog.Dismiss();
                        }

                        @Override
                        public void onAgreeClickListener() {
                            // Opens the loading dialog but leaves the prompt open. A hotel user
                            // binds the worker; any other roleId adds the worker as an HR-company
                            // partner.
                            showProgress(true);
                            if (roleId.equals("ht")) {//酒店操作
                                hwPresentPresenterImp.hotleApplyBindWorker(workerId);
                            } else {//人力资源公司
                                hwPresentPresenterImp.HrcompanyAddWorkerCooparetion(workerId);
                            }
                        }
                    });
                } else {
                    ToastUtils.showShort(HwPresentActivity.this, "请先阅读劳务合同协议");
                }
            }
        });
        // The tap toggles the flag and, in the same step, the tick icon, button colours and
        // clickable state. Example: flag false → tap → flag true, ticked icon, white text,
        // clickable.
        imgSingleframe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (contractFlag == true) {//点击之前是true
                    contractFlag = false;
                    imgSingleframe.setImageResource(R.mipmap.btn_weixuanzhong);
                    btnApply.setTextColor(getResources().getColor(R.color.actionsheet_gray));
                    btnApply.setBackgroundResource(R.drawable.btn_refuse_gray);
                    btnApply.setClickable(false);
                } else {
                    contractFlag = true;
                    imgSingleframe.setImageResource(R.mipmap.btn_xuanzhong);
                    btnApply.setBackgroundResource(R.drawable.btn_agree_shodow);
                    btnApply.setTextColor(getResources().getColor(R.color.white));
                    btnApply.setClickable(true);
                }
            }
        });
        textView.setOnClickListener(new View.OnClickListener() {//查看合作协议
            @Override
            public void onClick(View view) {
                // The same agreement screen, opened with code 4, as the labour-agreement item in
                // setWorkerInfoData.
                Intent intent = new Intent(HwPresentActivity.this, AgreementActivity.class);
                intent.putExtra("agreement", 4);
                startActivity(intent);
            }
        });
    }


    /**
     * Fills every profile field from the response's data object, using "未知" wherever a value is
     * missing. getData() must not be null, since it is called without a check. Each image and tag
     * section switches between its container and a placeholder item.
     */
    @Override
    public void setWorkerInfoData(final QueryWorkerInformation queryWorkerInformation) {//查询工作人员基本信息
        showProgress(false);
        // The listener reads from the response captured here, so the QR screen shows the values
        // from the most recent call.
        erWeiCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {//查看二维码
                Intent intent = new Intent(HwPresentActivity.this, ErWeiCodeActivity.class);
                intent.putExtra("page", 2);
                intent.putExtra("name", queryWorkerInformation.getData().getNickname());
                intent.putExtra("avatar", queryWorkerInformation.getData().getAvatar());
                intent.putExtra("qrCord", queryWorkerInformation.getData().getQrCode());
                startActivity(intent);
            }
        });
        // The title changes only when a nickname exists. Otherwise only the name view is set to
        // "未知", and the title keeps its earlier text.
        if (queryWorkerInformation.getData().getNickname() != null && !queryWorkerInformation.getData().getNickname().toString().equals("")) {
            textTitle.setText(queryWorkerInformation.getData().getNickname().toString());
            name.setText(queryWorkerInformation.getData().getNickname().toString());
        } else {
            name.setText("未知");
        }
        if (queryWorkerInformation.getData().getAvatar() != null && !queryWorkerInformation.getData().getAvatar().toString().equals("")) {
            GlideEngine.getGlide(this).loadCircleImage(queryWorkerInformation.getData().getAvatar().toString(), avatar, -1);
        } else {
            GlideEngine.getGlide(this).loadCircleImage(R.mipmap.ic_default_avatar, avatar, -1);
        }
        // Only "MALE" and "FEMALE" set an icon. Any other value, or none, leaves whatever icon was
        // there before.
        if (queryWorkerInformation.getData().getSex() != null && !queryWorkerInformation.getData().getSex().toString().equals("")) {
            if ("MALE".equals(queryWorkerInformation.getData().getSex().toString())) {
                sex.setImageResource(R.mipmap.sex_boy);
            }
            if ("FEMALE".equals(queryWorkerInformation.getData().getSex().toString())) {
                sex.setImageResource(R.mipmap.sex_girl);
            }
        }
        // Age is added without a check. For example, 25 shows "25岁", and a missing age shows
        // whatever the bean returns.
        age.setText(queryWorkerInformation.getData().getAge() + "岁");
        // Only a non-empty mobile updates workerMobile. A response without one keeps the value
        // from an earlier call.
        if (queryWorkerInformation.getData().getMobile() != null && !queryWorkerInformation.getData().getMobile().equals("")) {
            workerMobile = queryWorkerInformation.getData().getMobile();
            itemMobile.setTaskContent(queryWorkerInformation.getData().getMobile().toString());
        } else {
            itemMobile.setTaskContent("未知");
        }
        itemMobile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (TextUtils.isEmpty(queryWorkerInformation.getData().getMobile())) {
                    return;
                }
                final ActionPromptDialog dialog = new ActionPromptDialog(HwPresentActivity.this).Builder();
                // The prompt reads the mobile from the response each time it opens, and with no
                // mobile it does not open.
                dialog.setContent("请问是否立即拨打：" + queryWorkerInformation.getData().getMobile()).setPromptClickListener("取消", "拨打", new ActionPromptDialog.OnPromptClickListener() {
                    @Override
                    public void onCancelClickListener() {
                        dialog.Dismiss();
                    }

                    @Override
                    public void onAgreeClickListener() {//拨打电话
                        getCallPhonePermissions();//先申请动态权限
                    }
                });
            }
        });
        // 0 counts as unknown. Example: stature 170 shows "170", stature 0 shows "未知". Weight
        // below works the same way.
        if (queryWorkerInformation.getData().getStature() != 0) {//身高
            itemHeight.setTaskContent(queryWorkerInformation.getData().getStature() + "");
        } else {
            itemHeight.setTaskContent("未知");
        }
        if (queryWorkerInformation.getData().getWeight() != 0) {//体重
            itemWeight.setTaskContent(queryWorkerInformation.getData().getWeight() + "");
        } else {
            itemWeight.setTaskContent("未知");
        }
        // Codes 1 to 4 map to school levels and 0 to "未知". Any other non-zero code changes
        // nothing, so the previous text stays.
        if (queryWorkerInformation.getData().getEducation() != 0) {//学历
            if (queryWorkerInformation.getData().getEducation() == 1) {
                itemEducation.setTaskContent("初中及以下");
            } else if (queryWorkerInformation.getData().getEducation() == 2) {
                itemEducation.setTaskContent("高中");
            } else if (queryWorkerInformation.getData().getEducation() == 3) {
                itemEducation.setTaskContent("大专");
            } else if (queryWorkerInformation.getData().getEducation() == 4) {
                itemEducation.setTaskContent("本科及以上");
            }
        } else {
            itemEducation.setTaskContent("未知");
        }
        // Driven by the agreement Intent extra, not by the response. This runs each time worker
        // info arrives, so it can show the item again after a show* callback hid it.
        if (!TextUtils.isEmpty(agreement)) {
            itemAgreement.setVisibility(View.VISIBLE);
            itemAgreement.setTaskContent("《劳务服务协议》");
            itemAgreement.getContentView().setTextColor(getResources().getColor(R.color.title_background));
            itemAgreement.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(HwPresentActivity.this, AgreementActivity.class);
                    intent.putExtra("agreement", 4);
                    startActivity(intent);
                }
            });
        } else {
            itemAgreement.setVisibility(View.GONE);
        }
        //服务地点
        if (queryWorkerInformation.getData().getAreaCode() != null && queryWorkerInformation.getData().getAreaCode().size() != 0) {
            rlServicePlace.setVisibility(View.VISIBLE);
            itmeServicePlace.setVisibility(View.GONE);
            servicePlaceAdapter = new TagAdapter<QueryWorkerInformation.DataBean.AreaCodeBean>(queryWorkerInformation.getData().getAreaCode()) {
                @Override
                public View getView(FlowLayout parent, int position, QueryWorkerInformation.DataBean.AreaCodeBean areaCodeBean) {
                    // Each tag is a TextView built from item_servicetype. attachToRoot is false,
                    // so the parent given here only sets layout params, and the TagFlowLayout adds
                    // the view itself. A null area name leaves the tag with the layout's own text.
                    TextView view = (TextView) LayoutInflater.from(HwPresentActivity.this).inflate(R.layout.item_servicetype, tagFlowServiceType, false);
                    if (areaCodeBean.getAreaName() != null) {
                        view.setText(areaCodeBean.getAreaName());
                    }
                    return view;
                }
            };
            tagFlowServicePlace.setAdapter(servicePlaceAdapter);
        } else {
            itmeServicePlace.setVisibility(View.VISIBLE);
            rlServicePlace.setVisibility(View.GONE);
        }
        //服务类型
        if (queryWorkerInformation.getData().getServiceType() != null && queryWorkerInformation.getData().getServiceType().size() != 0) {
            rlServiceType.setVisibility(View.VISIBLE);
            itemServiceType.setVisibility(View.GONE);
            serviceTypeAdapter = new TagAdapter<QueryWorkerInformation.DataBean.ServiceTypeBean>(queryWorkerInformation.getData().getServiceType()) {
                @Override
                public View getView(FlowLayout parent, int position, QueryWorkerInformation.DataBean.ServiceTypeBean serviceTypeBean) {
                    TextView view = (TextView) LayoutInflater.from(HwPresentActivity.this).inflate(R.layout.item_servicetype, tagFlowServiceType, false);
                    if (serviceTypeBean.getText() != null) {
                        view.setText(serviceTypeBean.getText());
                    }
                    return view;
                }
            };
            tagFlowServiceType.setAdapter(serviceTypeAdapter);
        } else {
            itemServiceType.setVisibility(View.VISIBLE);
            rlServiceType.setVisibility(View.GONE);
        }

        // Both branches colour the text the same way, but only an existing grade makes the item
        // open the credit-record screen with the worker id and roleId.
        if (!TextUtils.isEmpty(queryWorkerInformation.getData().getGrade())) {
            itemScore.getContentView().setTextColor(getResources().getColor(R.color.title_background));
            itemScore.setTaskContent(queryWorkerInformation.getData().getGrade());
            itemScore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(HwPresentActivity.this, HourlyWorkerCreditRecordActivity.class);
                    intent.putExtra("id", workerId);
                    Log.e(TAG, "onClick: " + workerId);
                    intent.putExtra("roleId", roleId);
                    Log.e(TAG, "onClick: " + roleId);
                    startActivity(intent);
                }
            });
        } else {
            itemScore.getContentView().setTextColor(getResources().getColor(R.color.title_background));
            itemScore.setTaskContent("未知");
        }

        // A single-image list, so tapping the health card opens the pager on that one picture.
        if (queryWorkerInformation.getData().getHealthCard() != null && !queryWorkerInformation.getData().getHealthCard().equals("")) {//健康证
            rlHealthyCard.setVisibility(View.VISIBLE);
            itemHealthyCard.setVisibility(View.GONE);
            GlideEngine.getGlide(this).loadSquareImage(Glide.with(this), queryWorkerInformation.getData().getHealthCard(), imgHealthyCard);
            final ArrayList<String> imgList = new ArrayList<>();
            imgList.add(queryWorkerInformation.getData().getHealthCard());
            imgHealthyCard.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    new PhotoPagerConfig.Builder(HwPresentActivity.this)
                            .setBigImageUrls(imgList)
                            .setOpenDownAnimate(true)
                            .build();
                }
            });
        } else {
            rlHealthyCard.setVisibility(View.GONE);
            itemHealthyCard.setVisibility(View.VISIBLE);
        }

        // Needs both sides of the ID card. If either is empty, the placeholder item is shown and
        // neither picture is loaded.
        if (!TextUtils.isEmpty(queryWorkerInformation.getData().getIdcardFront()) && !TextUtils.isEmpty(queryWorkerInformation.getData().getIdcardBack())) {//身份证正反面
            rlIDCard.setVisibility(View.VISIBLE);
            itemIDCard.setVisibility(View.GONE);
            GlideEngine.getGlide(this).loadSquareImage(Glide.with(this), queryWorkerInformation.getData().getIdcardFront(), imgForntCard);
            GlideEngine.getGlide(this).loadSquareImage(Glide.with(this), queryWorkerInformation.getData().getIdcardBack(), imgBackCard);
            imgForntCard.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Front first, back second, so the pager opens on the tapped side. The
                    // back-side listener reverses the order for the same reason.
                    ArrayList<String> imgList = new ArrayList<>();
                    imgList.add(queryWorkerInformation.getData().getIdcardFront());
                    imgList.add(queryWorkerInformation.getData().getIdcardBack());
                    new PhotoPagerConfig.Builder(HwPresentActivity.this)
                            .setBigImageUrls(imgList)
                            .setOpenDownAnimate(true)
                            .build();

                }
            });
            imgBackCard.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ArrayList<String> imgList = new ArrayList<>();
                    imgList.add(queryWorkerInformation.getData().getIdcardBack());
                    imgList.add(queryWorkerInformation.getData().getIdcardFront());
                    new PhotoPagerConfig.Builder(HwPresentActivity.this)
                            .setBigImageUrls(imgList)
                            .setOpenDownAnimate(true)
                            .build();
                }
            });
        } else {
            rlIDCard.setVisibility(View.GONE);
            itemIDCard.setVisibility(View.VISIBLE);
        }
        // Hand-held ID photo follows the same single-image pattern as the health card.
        if (!TextUtils.isEmpty(queryWorkerInformation.getData().getHandheldIdentity())) {//手持身份证
            rlHoldIDCard.setVisibility(View.VISIBLE);
            itemHoldIDCard.setVisibility(View.GONE);
            GlideEngine.getGlide(this).loadSquareImage(Glide.with(this), queryWorkerInformation.getData().getHandheldIdentity(), imgHoldIDCard);
            final ArrayList<String> imgList = new ArrayList<>();
            imgList.add(queryWorkerInformation.getData().getHandheldIdentity());
            imgHoldIDCard.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    new PhotoPagerConfig.Builder(HwPresentActivity.this)
                            .setBigImageUrls(imgList)
                            .setOpenDownAnimate(true)
                            .build();
                }
            });
        } else {
            rlHoldIDCard.setVisibility(View.GONE);
            itemHoldIDCard.setVisibility(View.VISIBLE);
        }


    }

    @Override
    public void setWorkRecordListData(List<WorkerWorkRecordInfo.DataBean.ListBean> list) {
        if (list.size() == 0) {
            tv_gongzuojilu.setVisibility(View.GONE);
        } else {
            tv_gongzuojilu.setVisibility(View.VISIBLE);
            // A hotel user gets the "tab" marker and an HR user gets null. Any other roleId leaves
            // adapter unchanged, which is null on the first call, so the list then shows nothing.
            if (roleId.equals("ht")) {
                adapter = new HwSignRecordAdapter(this, list, "tab", workerTaskId);
            }
            if (roleId.equals("hr")) {
                adapter = new HwSignRecordAdapter(this, list, null, workerTaskId);
            }
            hwListTaskrecords.setAdapter(adapter);

        }
    }

    /**
     * Runs on the main thread because it changes views. Only a successful event starts the
     * affair-state request and the worker-info request again, and this time without the loading
     * dialog.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void RefreshWorkerRecord(EventBusHandlerWorkerRecord refreshRecordEvent) {
        if (refreshRecordEvent.isSuccess()) {
            hwPresentPresenterImp.showCompleteActivity(affair_rubric);//页面初始化时加载约见状态，和申请人状态
            hwPresentPresenterImp.ObtionWorkerInfo(workerId);
        }

    }

    /**
     * From Android 6.0 (API 23) on, CALL_PHONE is checked at runtime. The loop collects every
     * missing permission even though only one is listed. If nothing is missing, the dialer opens
     * at once; otherwise the request goes out and onRequestPermissionsResult takes over.
     */
    private void getCallPhonePermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {//6.0以上
            String[] requiredPermissions = {Manifest.permission.CALL_PHONE};//需要的全部权限
            ArrayList<String> deniedPermissions = new ArrayList<>();//存放所有未获取的权限
            for (String permission : requiredPermissions) {//判断是否已经获取权限
                int permissionResult = ContextCompat.checkSelfPermission(this, permission);
                if (PackageManager.PERMISSION_DENIED == permissionResult) {//未获取权限
                    deniedPermissions.add(permission);//添加到未获取的权限数组中
                }
            }
            if (deniedPermissions.size() == 0) {//已经全部获取权限
                //拨打电话
                Intent intent = new Intent(Intent.ACTION_DIAL);
                // ACTION_DIAL opens the dialer with the number filled in but does not place the
                // call. The number is the last mobile stored from worker info.
                Uri data = Uri.parse("tel:" + workerMobile);
                intent.setData(data);
                startActivity(intent);
            } else {//存在未获取的权限
                // Turns the missing permissions into the array that requestPermissions needs,
                // sized to match the list.
                String[] deniedPermissionsList = deniedPermissions.toArray(new String[deniedPermissions.size()]);//申请未获取的权限
                ActivityCompat.requestPermissions(this, deniedPermissionsList, REQUEST_PHONE_CODE);

            }
        } else {
            //拨打电话
            Intent intent = new Intent(Intent.ACTION_DIAL);
            Uri data = Uri.parse("tel:" + workerMobile);
            intent.setData(data);
            startActivity(intent);

        }


    }

    /**
     * With REQUEST_PHONE_CODE only CALL_PHONE is requested, so each result entry, granted or not,
     * opens the dialer once. If the request is interrupted, grantResults comes back empty and nothing happens: no
     * dial and no toast.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // The super call comes first, then only results tagged with REQUEST_PHONE_CODE are handled
        // here.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_PHONE_CODE) {//申请拨打电话权限回调结果
            for (int i = 0; i < grantResults.length; i++) {
                Log.e(TAG, "onRequestPermissionsResult: " + grantResults);
                if ((grantResults[i] == PackageManager.PERMISSION_GRANTED)) {//获取权限
                    //拨打电话
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    Uri data = Uri.parse("tel:" + workerMobile);
                    intent.setData(data);
                    startActivity(intent);

                } else {//未获取权限
                    // The toast names the denied permission's string, then the dialer still opens
                    // with workerMobile, the same as on the granted path.
                    ToastUtils.showShort(this, permissions[i] + "权限没有申请成功，为了您的体验，请下次通过该权限");
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    intent.setData(Uri.parse("tel:" + workerMobile));
                    startActivity(intent);
                }
            }

        }
    }
}
