/*
 * Shows a task's details to an HR-company user and lets them dispatch it to hourly workers. A
 * first dispatch sends a price and a settlement cycle; a repeat dispatch sends only the chosen
 * workers. initView reads the dispatch mode, task info and message id from the starting Intent,
 * hands the mode to the presenter, and fills the detail rows. The contract callbacks
 * showFirstDispatch and showAgainDispatch wire the submit button and the worker selector for their
 * mode. Workers picked in ChooseHourlyWorkListActivity come back through onActivityResult into
 * selectedWorkers, which both submit handlers read; the cycle picker stores its indices in fields
 * the first-dispatch handler reads.
 */
package com.example.x.hotelmanagement.view.activity.HrCompany;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.qqtheme.framework.picker.DoublePicker;
import cn.qqtheme.framework.util.ConvertUtils;

import com.example.x.hotelmanagement.R;
import com.example.x.hotelmanagement.adapter.PartnerHourlyWorkAdapter;
import com.example.x.hotelmanagement.base.BaseActivity;
import com.example.x.hotelmanagement.bean.HrCompanyBindingWorker;
import com.example.x.hotelmanagement.bean.WorkDetailsInfo;
import com.example.x.hotelmanagement.bean.service_bean.Service_HrCompanyDispatchInfo;
import com.example.x.hotelmanagement.constants.ConstantCode;
import com.example.x.hotelmanagement.contract.HrDispatchContract;
import com.example.x.hotelmanagement.presenter.HrDispatchPresenterImp;
import com.example.x.hotelmanagement.utils.ToastUtils;
import com.example.x.hotelmanagement.view.activity.ChooseHourlyWorkListActivity;
import com.example.x.hotelmanagement.weight.ActionPromptDialog;
import com.example.x.hotelmanagement.weight.CustomListView;
import com.example.x.hotelmanagement.weight.LoadingDialog;
import com.example.x.hotelmanagement.weight.TaskDetailsItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 工作描述：派单
 */
public class HrDispatchActivity extends BaseActivity implements HrDispatchContract.HrDispatchView {
    private static final String TAG = "HrDispatchActivity";
    //回退键
    @BindView(R.id.button_backward)
    ImageView buttonBackward;
    @BindView(R.id.select_hw)
    TextView selectHw;
    @BindView(R.id.selected_hw_list)
    CustomListView selectedHwList;
    @BindView(R.id.text_title)
    TextView textTitle;
    @BindView(R.id.title_more)
    ImageView titleMore;
    @BindView(R.id.item_price)
    TaskDetailsItem itemPrice;
    @BindView(R.id.rl_price)
    RelativeLayout rlPrice;
    @BindView(R.id.btn_waitdispatch)
    Button btnWaitdispatch;
    @BindView(R.id.tv_task_type)
    TextView tvTaskType;
    @BindView(R.id.item_workDate)
    TaskDetailsItem itemWorkDate;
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
    @BindView(R.id.item_taskContent)
    TaskDetailsItem itemTaskContent;
    @BindView(R.id.edt_price)
    EditText edtPrice;
    @BindView(R.id.current_price)
    TextView currentPrice;
    @BindView(R.id.item_cycle)
    TaskDetailsItem itemCycle;
    @BindView(R.id.tv_cycle)
    TextView tvCycle;
    @BindView(R.id.item_cycleWorker)
    TaskDetailsItem itemCycleWorker;
    @BindView(R.id.rl_SettlemenCycle)
    RelativeLayout rlSettlementCycle;
    /**
     * Last indices chosen in the settlement cycle picker. The first is 0 for days or 1 for months.
     * The second is the count minus one, so index 2 means 3. Both stay 0 until a pick happens.
     */
    private int selectedFirstIndex1;
    private int selectedSecondIndex1;
    private HrDispatchPresenterImp hrDispatchPresenterImp;
    private WorkDetailsInfo workDetailsInfo;
    /**
     * Workers returned by the last selection screen. This is null until one returns RESULT_OK, and
     * each new result replaces the old list rather than adding to it.
     */
    private List<HrCompanyBindingWorker.DataBean.ResultBean> selectedWorkers;
    private int dispatchNum;
    private LoadingDialog loadingDialog;
    private String messageId;
    private ArrayList<String> firstData;
    private ArrayList<String> secondData;
    /**
     * Reused across taps of the first-dispatch button. It is cleared before each fill, so repeated
     * taps do not pile up duplicate ids.
     */
    private List<String> workerIds = new ArrayList<>();
    public ActionPromptDialog dialog;
    private String change;

    @Override
    public int getContentViewId() {
        return R.layout.activity_hrdispatch;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        setTitle();
        Intent intent = getIntent();
        // The mode is -1 when the extra is missing; setTaskDetails treats any value other than
        // FIRST_DISPATCH as a repeat dispatch.
        dispatchNum = intent.getIntExtra("hr_dispatch_num", -1);
        workDetailsInfo = (WorkDetailsInfo) intent.getSerializableExtra("workDetailsInfo");
        messageId = intent.getStringExtra("messageId");
        hrDispatchPresenterImp = new HrDispatchPresenterImp(this);
        hrDispatchPresenterImp.showComplete(dispatchNum);
        // showProgress needs loadingDialog, which only initLoadDialog creates, so that hook must
        // have run before initView. The loader shown here is closed again at the start of
        // setTaskDetails.
        showProgress(true);
        setTaskDetails();
    }



    //初始化标题栏
    private void setTitle() {
        buttonBackward.setVisibility(View.VISIBLE);
        textTitle.setText("派单");
        buttonBackward.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Only showFirstDispatch calls this, so the cycle picker and the selection listener that asks
     * for the full needed worker count exist only in first-dispatch mode. showAgainDispatch
     * installs its own selection listener instead.
     */
    private void initIntent() {
        selectHw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //选择小时工列表
                Intent intent = new Intent(HrDispatchActivity.this, ChooseHourlyWorkListActivity.class);
                intent.putExtra("list_resource", ConstantCode.CHOOSE_LIST);//1:人力页面过来的
                intent.putExtra("taskId", workDetailsInfo.getData().getTaskHrId().toString());//任务id
                // needWorkers is read as a whole integer and becomes the selection screen's
                // workerNum.
                intent.putExtra("workerNum", Integer.parseInt(workDetailsInfo.getData().getNeedWorkers().toString()));
                intent.putExtra("roleId", "hr");
                Log.e(TAG, "onClick: " + workDetailsInfo.getData().getNeedWorkers());
                // Request code 1 is the only one onActivityResult accepts.
                startActivityForResult(intent, 1);

            }
        });
        tvCycle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //初始化可选项
                firstData = new ArrayList<>();
                firstData.add("日");
                firstData.add("月");

                secondData = new ArrayList<>();
                // The loop yields "1" to "30", so the second index plus one equals the chosen
                // number.
                for (int i = 1; i < 31; i++) {
                    secondData.add(i + "");
                }

                //创建双级选择器
                DoublePicker picker = new DoublePicker(HrDispatchActivity.this, firstData, secondData);
                picker.setDividerVisible(true);
                picker.setCycleDisable(true);
                picker.setSelectedIndex(0, 0);
                picker.setFirstLabel("按：", null);
                picker.setSecondLabel("结算", null);
                picker.setTextSize(14);
                picker.setTextPadding(ConvertUtils.toPx(HrDispatchActivity.this, 15));
                picker.setContentPadding(15, 10);
                picker.setTextColor(getResources().getColor(R.color.title_background));
                picker.setCancelTextColor(getResources().getColor(R.color.title_background));
                picker.setSubmitTextColor(getResources().getColor(R.color.title_background));

                //监听事件
                picker.setOnPickListener(new DoublePicker.OnPickListener() {
                    @Override
                    public void onPicked(int selectedFirstIndex, int selectedSecondIndex) {
                        selectedFirstIndex1 = selectedFirstIndex;
                        selectedSecondIndex1 = selectedSecondIndex;
                        // Days read "每  N  日/次", while months get an extra 个. For example, picking
                        // 月 with index 2 shows "每  3  个月/次".
                        if (selectedFirstIndex == 0) {
                            tvCycle.setText("每  " + secondData.get(selectedSecondIndex) + "  " + firstData.get(selectedFirstIndex) + "/次");
                        } else {
                            tvCycle.setText("每  " + secondData.get(selectedSecondIndex) + "  个" + firstData.get(selectedFirstIndex) + "/次");
                        }

                    }
                });
                picker.show();
            }
        });
    }

    /**
     * Fills every detail row from workDetailsInfo through getData(), so the Intent must have
     * carried that extra.
     */
    private void setTaskDetails() {
        showProgress(false);
        tvTaskType.setText(workDetailsInfo.getData().getMessageTitle().toString());
        itemWorkDate.setTaskContent(workDetailsInfo.getData().getFromDate().toString() + "-" + workDetailsInfo.getData().getToDate() + "  " + workDetailsInfo.getData().getDayStartTime() + "-" + workDetailsInfo.getData().getDayEndTime());
        itemHotelName.setTaskContent(workDetailsInfo.getData().getName().toString());
        //项目地址
        if (workDetailsInfo.getData().getArea() != null && !(workDetailsInfo.getData().getArea().toString().equals(""))) {
            if (workDetailsInfo.getData().getAddress() != null && !(workDetailsInfo.getData().getAddress().toString().equals(""))) {
                itemPlace.setTaskContent(workDetailsInfo.getData().getArea().toString().replaceAll("-", "") + workDetailsInfo.getData().getAddress().toString());
            } else {//没得详细具体地址就直接用中文地址
                itemPlace.setTaskContent(workDetailsInfo.getData().getArea().toString().replaceAll("-", ""));
            }
        }
        itemLeader.setTaskContent(workDetailsInfo.getData().getLeader().toString()); //负责人
        itemLeaderMobile.setTaskContent(workDetailsInfo.getData().getLeaderMobile().toString()); //联系方式
        //判断是再派还是首次 起到复用
        if (dispatchNum == ConstantCode.FIRST_DISPATCH) {
            itemNeedPeoNum.setTaskContent(workDetailsInfo.getData().getNeedWorkers() + "人"); //所需工人
        } else {
            itemNeedPeoNum.setTaskContent("所需" + workDetailsInfo.getData().getNeedWorkers() + "人，已报名" + workDetailsInfo.getData().getConfirmedWorkers() + "人");
        }
        // Period "0" means days and "1" means months, the same codes the first dispatch sends. Any
        // other value leaves the row unchanged.
        if (workDetailsInfo.getData().getSettlementPeriod().equals("0")) {
            itemCycle.setTaskContent(workDetailsInfo.getData().getSettlementNum() + "天/次");
        } else if (workDetailsInfo.getData().getSettlementPeriod().equals("1")) {
            itemCycle.setTaskContent(workDetailsInfo.getData().getSettlementNum() + "个月/次");
        }

        // The worker cycle row is filled only when the worker settlement period is non-empty,
        // using the same day or month codes.
        if (!TextUtils.isEmpty(workDetailsInfo.getData().getWorkerSettlementPeriod())) {

            if (workDetailsInfo.getData().getWorkerSettlementPeriod().equals("0")) {
                itemCycleWorker.setTaskContent(workDetailsInfo.getData().getWorkerSettlementNum() + "天/次");
            } else if (workDetailsInfo.getData().getWorkerSettlementPeriod().equals("1")) {
                itemCycleWorker.setTaskContent(workDetailsInfo.getData().getWorkerSettlementNum() + "个月/次");
            }
        }
        itemTaskContent.setTaskContent(workDetailsInfo.getData().getTaskContent().toString());

        // currentPrice shows the hotel's hourly pay next to the price input. itemPrice shows the
        // hourly pay already set on the task, and showAgainDispatch is what makes that row
        // visible.
        currentPrice.setText(workDetailsInfo.getData().getHourlyPayHotel() + "元/时");
        itemPrice.setTaskContent(workDetailsInfo.getData().getHourlyPay().toString() + "元/时");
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
        loadingDialog = new LoadingDialog
                .Builder(this)
                .setCancelable(true)
                .setShowMessage(false)
                .build();
    }

    /**
     * Hiding dismisses only when the dialog is actually showing, so calling showProgress(false)
     * without a prior show does nothing.
     */
    public void showProgress(boolean isShow) {
        if (isShow) {
            loadingDialog.show();
            Log.e(TAG, "showProgress: " + loadingDialog.isShowing());
            Log.e(TAG, "showProgress: " + isShow);
        } else {
            Log.e(TAG, "showProgress: " + loadingDialog.isShowing());
            if (loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        }
    }

    //首次派单
    @Override
    public void showFirstDispatch() {
        // Sets up first dispatch by showing the price row and wiring validation on the submit
        // button. At the end it calls initIntent to attach the selection and cycle listeners.
        textTitle.setText("派单");
        rlPrice.setVisibility(View.VISIBLE);
        btnWaitdispatch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Service_HrCompanyDispatchInfo hrCompanyDispatchInfo = new Service_HrCompanyDispatchInfo();
                hrCompanyDispatchInfo.setMessageId(workDetailsInfo.getData().getMessageId().toString());
                // Checks run in order (price, cycle, workers) and stop at the first failure with a
                // toast. The price is read as a whole integer and must exceed 0, so "0" shows the
                // too-low toast and returns.
                if (!TextUtils.isEmpty(edtPrice.getText().toString().trim())) {
                    if (Integer.parseInt(edtPrice.getText().toString().trim()) > 0) {
                        hrCompanyDispatchInfo.setHourlyPay(edtPrice.getText().toString().trim());
                    } else {
                        ToastUtils.showShort(HrDispatchActivity.this, "小时工定价不能小于0元");
                        return;
                    }
                    // A non-empty cycle label is the code's sign that the picker was used. The
                    // stored indices then become period 0 or 1 and count index plus one; for
                    // example, 月 with index 4 sends period 1 and count 5.
                    if (!TextUtils.isEmpty(tvCycle.getText().toString().trim())) {
                        if (selectedFirstIndex1 == 0) {
                            hrCompanyDispatchInfo.setSettlementPeriod(0);
                            hrCompanyDispatchInfo.setSettlementNum(selectedSecondIndex1+1);
                        } else if (selectedFirstIndex1 == 1) {
                            hrCompanyDispatchInfo.setSettlementPeriod(1);
                            hrCompanyDispatchInfo.setSettlementNum(selectedSecondIndex1+1);                        }

                        if (selectedWorkers != null) {
                            workerIds.clear();
                            for (HrCompanyBindingWorker.DataBean.ResultBean resultBean : selectedWorkers) {
                                workerIds.add(resultBean.getWorkerId());
                            }
                            hrCompanyDispatchInfo.setWorkerIds(workerIds);
                            String content;
                            // Suppose needWorkers is "5" and 3 workers are chosen: this gives the
                            // longer message warning that the shortfall will be published to the
                            // square as a quality job. Choosing 5 or more gives the short
                            // confirmation.
                            if (workerIds.size() < Integer.parseInt(workDetailsInfo.getData().getNeedWorkers())) {
                                content = "请核实任务详情有无错误，如无错误是否立即派单，因派单人数不足，任务将以优质工作的职位同步发布到广场";
                            } else {
                                content = "请核实任务详情有无错误，如无错误是否立即派单";
                            }
                            dialog = new ActionPromptDialog(HrDispatchActivity.this).Builder();
                            dialog.setContent(content)
                                    .setPromptClickListener("取消", "派单", new ActionPromptDialog.OnPromptClickListener() {
                                        @Override
                                        public void onCancelClickListener() {
                                            dialog.Dismiss();
                                        }

                                        @Override
                                        public void onAgreeClickListener() {
                                            // Only agreeing sends the built request to the
                                            // presenter, with the loader shown first.
                                            showProgress(true);
                                            hrDispatchPresenterImp.ObtionFirstDispatch(hrCompanyDispatchInfo);
                                        }
                                    });

                        } else {
                            ToastUtils.showShort(HrDispatchActivity.this, "请选择小时工");
                        }
                    } else {
                        ToastUtils.showShort(HrDispatchActivity.this, "请选择结算周期(小时工)");
                    }

                } else {
                    ToastUtils.showShort(HrDispatchActivity.this, "请输入小时工定价");
                }

            }
        });
        initIntent();
    }

    //再次派单 hr点击进行再次派单时候
    @Override
    public void showAgainDispatch() {
        // Repeat dispatch hides the worker settlement picker row and shows the task's existing
        // price and worker cycle instead, because its request carries no new terms.
        textTitle.setText("再派单");
        itemPrice.setVisibility(View.VISIBLE);
        itemCycleWorker.setVisibility(View.VISIBLE);
        rlSettlementCycle.setVisibility(View.GONE);
        btnWaitdispatch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //再派
                if (selectedWorkers != null) {
                    for (HrCompanyBindingWorker.DataBean.ResultBean resultBean : selectedWorkers) {
                        // Sends one presenter request per selected worker, each with the same
                        // message id, and shows no confirmation dialog first.
                        hrDispatchPresenterImp.ObtionAgainDispatch(workDetailsInfo.getData().getMessageId().toString(), resultBean.getWorkerId());
                    }
                } else {
                    ToastUtils.showShort(HrDispatchActivity.this, "请选择小时工");
                }
            }
        });
        selectHw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //选择小时工列表
                Intent intent = new Intent(HrDispatchActivity.this, ChooseHourlyWorkListActivity.class);
                intent.putExtra("list_resource", ConstantCode.CHOOSE_LIST);//1:人力页面过来的
                intent.putExtra("taskId", workDetailsInfo.getData().getTaskHrId().toString());//任务id
                // Repeat dispatch asks the selection screen for one worker, whereas the
                // first-dispatch listener passes the task's needed count.
                intent.putExtra("workerNum", 1);
                intent.putExtra("roleId", "hr");
                startActivityForResult(intent, 1);
            }
        });
    }

    //选择小时工回调
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both selection listeners use request code 1. A cancelled or other result leaves the
        // previous selection and list unchanged.
        if (resultCode == RESULT_OK && requestCode == 1) {
            // The chosen workers come back as a Serializable list under the "bundle" key. The list
            // view is then rebuilt with adapter mode 1.
            selectedWorkers = (List<HrCompanyBindingWorker.DataBean.ResultBean>) data.getExtras().getSerializable("bundle");
            Log.e(TAG, "onActivityResult: " + selectedWorkers.size());
            selectedHwList.setAdapter(new PartnerHourlyWorkAdapter(HrDispatchActivity.this, selectedWorkers, 1));

        }
    }
}
