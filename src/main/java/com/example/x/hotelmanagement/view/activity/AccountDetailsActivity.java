/*
 * Shows the account details of one task between two parties (an hourly worker, a hotel or an HR
 * company): its type, price, dates, settlement cycle, the payable, paid and unpaid amounts, and a
 * list of payment records. initView binds the views, reads the ids and an optional worker task
 * bean from the launching Intent, and parses the stored user profile JSON into dataBean. It then
 * hands roleId and the account_details code to the presenter's showCompleteActiviy. Each
 * show...View callback of the contract hides the rows that do not fit one pairing, wires the
 * detail links and asks the presenter for data using ids from the Intent and the profile. The
 * set... callbacks fill the shared text views and append records to payMentList, so dataBean and
 * the bound views must exist before any of them run.
 */
package com.example.x.hotelmanagement.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.x.hotelmanagement.R;
import com.example.x.hotelmanagement.adapter.AccountDetailsHrCompanyListAdapter;
import com.example.x.hotelmanagement.app.BaseApplication;
import com.example.x.hotelmanagement.base.BaseActivity;
import com.example.x.hotelmanagement.bean.HrCompanyTaskDetailsInfo;
import com.example.x.hotelmanagement.bean.MeInfo;
import com.example.x.hotelmanagement.bean.PaymentDetailsInfo;
import com.example.x.hotelmanagement.bean.WorkerAllAffair;
import com.example.x.hotelmanagement.constants.ConstantCode;
import com.example.x.hotelmanagement.contract.AccountDetailsContract;
import com.example.x.hotelmanagement.presenter.AccountDetailsPresenterImp;
import com.example.x.hotelmanagement.utils.CommonUtils;
import com.example.x.hotelmanagement.utils.SharedUtils;
import com.example.x.hotelmanagement.view.activity.Hotel.HotalPresentActivity;
import com.example.x.hotelmanagement.view.activity.Hotel.HtAccountHourlyWorkListActivity;
import com.example.x.hotelmanagement.view.activity.Hourlywork.HwWorkDetailsActivity;
import com.example.x.hotelmanagement.view.activity.HrCompany.HrPresentActivity;
import com.example.x.hotelmanagement.weight.CustomListView;
import com.example.x.hotelmanagement.weight.TaskDetailsItem;
import com.google.gson.Gson;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class AccountDetailsActivity extends BaseActivity implements AccountDetailsContract.AccountDetailsView {


    private static final String TAG = "AccountDetailsActivity";
    @BindView(R.id.button_backward)
    ImageView buttonBackward;
    @BindView(R.id.text_title)
    TextView textTitle;
    @BindView(R.id.title_more)
    ImageView titleMore;
    @BindView(R.id.service_type)
    TextView serviceType;
    @BindView(R.id.current_price)
    TextView currentPrice;
    @BindView(R.id.taskDetails_HotelName)
    TaskDetailsItem taskDetailsHotelName;
    @BindView(R.id.taskDetails_hrCompanyName)
    TaskDetailsItem taskDetailsHrCompanyName;
    @BindView(R.id.taskDetails_workTime)
    TaskDetailsItem taskDetailsWorkTime;
    @BindView(R.id.taskDetails_hourlywork_price)
    TaskDetailsItem taskDetailsHourlyworkPrice;
    @BindView(R.id.item_timeLength)
    TaskDetailsItem itemTimeLength;
    @BindView(R.id.item_Cycle)
    TaskDetailsItem itemCycle;
    @BindView(R.id.item_workerCycle)
    TaskDetailsItem itemWorkerCycle;
    @BindView(R.id.taskDetails_needPeoNum)
    TaskDetailsItem taskDetailsNeedPeoNum;
    @BindView(R.id.tv_payable)
    TextView tvPayable;
    @BindView(R.id.tv_paid)
    TextView tvPaid;
    @BindView(R.id.tv_unpaid)
    TextView tvUnpaid;
    @BindView(R.id.list_payAccount)
    CustomListView listPayAccount;
    @BindView(R.id.tv_workDetails)
    TextView tvWorkDetails;
    @BindView(R.id.ll_workDetails)
    LinearLayout llWorkDetails;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    private String roleId;
    private String hrCompanyId;
    private String taskId;
    private String htTaskId;
    private String workerId;
    private String workerTaskId;
    private String hotelId;
    /**
     * Optional worker task bean from the Intent; when present it fills the header fields directly,
     * without a network call for task details.
     */
    private WorkerAllAffair.DataBean.ResultBean workerDetils;
    /**
     * Payment rows shown in listPayAccount. The set... methods only ever append to it, so records
     * from successive callbacks add up rather than replace one another.
     */
    private List<PaymentDetailsInfo.DataBean.ResultBean> payMentList = new ArrayList<>();
    private AccountDetailsHrCompanyListAdapter adapter;
    /**
     * Profile of the logged-in user, parsed in initView; the show methods read the worker id or
     * company id from it, so it must be non-null before they run.
     */
    private MeInfo.DataBean dataBean;
    private AccountDetailsPresenterImp accountDetailsPresenterImp;
    /**
     * Taken from the application-wide instance, so it is read when the activity object is
     * constructed, before initView.
     */
    private SharedUtils sharedUtils = BaseApplication.sharedUtils;
    //用于区分是账目详情的哪项内容
    private int hrAccountDetails;

    @Override
    public int getContentViewId() {
        return R.layout.activity_accountdetails;
    }

    @Override
    public void initView() {
        // Views must be bound before setTitle and scrollView are used just below, or those fields
        // are still null.
        ButterKnife.bind(this);
        // Starts the scroll view at its top.
        scrollView.smoothScrollTo(0, 0);
        setTitle();
        Intent intent = getIntent();
        //角色
        roleId = intent.getStringExtra("roleId");
        //表示是对具体哪一项的账目详情的查看,用于分类显示
        hrAccountDetails = intent.getIntExtra("account_details", -1);
        //hr公司id
        hrCompanyId = intent.getStringExtra("hrCompanyId");
        //任务id,酒店任务id
        taskId = intent.getStringExtra("hrTaskId");
        //hr公司任务id
        htTaskId = intent.getStringExtra("htTaskId");
        //添加工人id
        workerId = intent.getStringExtra("workerId");
        //添加工人任务id
        workerTaskId = intent.getStringExtra("workerTaskId");
        //添加酒店id
        hotelId = intent.getStringExtra("hotelId");
        //添加工人的任务信息
        workerDetils = (WorkerAllAffair.DataBean.ResultBean) intent.getSerializableExtra("workerDetils");
        String userInfo = sharedUtils.getShared_info("userInfo", this);//账户信息
        // Gson maps the stored JSON onto MeInfo.DataBean; if nothing is stored the result may be
        // null, and the later dataBean.get... calls depend on it.
        dataBean = new Gson().fromJson(userInfo,MeInfo.DataBean.class);
        accountDetailsPresenterImp = new AccountDetailsPresenterImp(this);
        //显示具体要展示的哪个项目的账目详情
        accountDetailsPresenterImp.showCompleteActiviy(roleId, hrAccountDetails);
        inventData();

    }

    private void setTitle() {
        textTitle.setText("账目详情");
        buttonBackward.setVisibility(View.VISIBLE);
        // The back arrow is hidden by default in the layout and only shown here; tapping it closes
        // this screen.
        buttonBackward.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    private void inventData() {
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

    }


    @Override
    public void showHourlyWorkAccountDetailsView() {
        // Only the hotel-account variant of the worker view hides the HR company row; other codes
        // keep it.
        if (hrAccountDetails == ConstantCode.HOTEL_ACCOUNT) {
            taskDetailsHrCompanyName.setVisibility(View.GONE);//隐藏所属hr公司
        }
        llWorkDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(AccountDetailsActivity.this, HwWorkDetailsActivity.class);
                // Reads the ids from the worker task bean passed in the Intent, unlike the other
                // views that use the workerTaskId and workerId extras.
                intent.putExtra("workerTaskId", workerDetils.getPid());
                intent.putExtra("workerId", workerDetils.getWorkerId());
                startActivity(intent);
            }
        });//查看工作详情

        //隐藏
        taskDetailsNeedPeoNum.setVisibility(View.GONE);//所需人数
        taskDetailsHourlyworkPrice.setVisibility(View.GONE);//小时工工资
        itemWorkerCycle.setVisibility(View.GONE);//工人工资结算周期
        // A null list leaves the payment records untouched, so only the header fields from
        // workerDetils are filled at this point.
        setHrCompanyTaskDetailsAndPayRecord_worker(workerDetils, null);
        // The worker id comes from the stored profile, while the task and HR company ids come from
        // the Intent.
        accountDetailsPresenterImp.ObtionHrCompanyPayWorkerRecord(dataBean.getWorkerId().toString(), taskId, hrCompanyId);

    }

    @Override
    public void showHotel_WorkerAccountDetailsView() {
        taskDetailsHrCompanyName.setVisibility(View.GONE);//隐藏所属hr公司
        taskDetailsWorkTime.setInEnd(false);//工作日期末端不放大
        taskDetailsNeedPeoNum.setVisibility(View.GONE);//所需人数
        itemWorkerCycle.setVisibility(View.GONE);//工人工资结算周期

        //跳转查看详情
        llWorkDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(AccountDetailsActivity.this, HwWorkDetailsActivity.class);
                intent.putExtra("workerTaskId", workerTaskId);
                intent.putExtra("workerId", workerId);
                startActivity(intent);
            }
        });//查看工作详情

        setHrCompanyTaskDetailsAndPayRecord_worker(workerDetils, null);
        // Looks up what this hotel (the company in the profile) has paid to the worker named in
        // the Intent.
        accountDetailsPresenterImp.obtionHotelPayWorkerRecord(dataBean.getCompany().getId(), workerId);
    }

    @Override
    public void showHotel_HrCompanyAccountDetailsView() {
        taskDetailsHotelName.setVisibility(View.GONE);//隐藏酒店名称
        taskDetailsHourlyworkPrice.setVisibility(View.GONE);//小时工工资
        itemWorkerCycle.setVisibility(View.GONE);//小时工结算周期
        // Relabels the link, but this method attaches no click listener to it.
        tvWorkDetails.setText("小时工列表");
        taskDetailsWorkTime.setInEnd(false);//工作时间末端不放大

        // Two separate requests: task details by the hotel task id, then the hotel's payment
        // record for that task and HR company task.
        accountDetailsPresenterImp.ObtionHotelTaskDetails(taskId);
        accountDetailsPresenterImp.ObtionHotelPayRecord(taskId, htTaskId, dataBean.getCompany().getId());
    }

    @Override
    public void showHrCompany_HotelAccountDetailsView() {
        taskDetailsHrCompanyName.setVisibility(View.GONE);//隐藏所属HR公司
        tvWorkDetails.setText("小时工列表");
        taskDetailsWorkTime.setInEnd(false);//工作时间末端不放大

        //跳转小时工列表
        llWorkDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the list with no extras; a later successful details callback replaces this
                // listener with one that passes the task data.
                Intent intent = new Intent(AccountDetailsActivity.this, HtAccountHourlyWorkListActivity.class);
                startActivity(intent);
            }
        });

        //网络请求
        accountDetailsPresenterImp.ObtionHrCompanyPayHotelTaskDetails(taskId);
        // The HR company task id, hotel id and hotel task id together select the payments between
        // the HR company and the hotel.
        accountDetailsPresenterImp.ObtionHrCompanyPayHotelRecord(htTaskId, hotelId, taskId);//hr公司向酒店付款的支付记录列表

    }

    @Override
    public void showHrCompany_HourlWorkAccountDetailsView() {
        taskDetailsHrCompanyName.setVisibility(View.GONE);//隐藏所属hr公司
        taskDetailsWorkTime.setInEnd(false);//工作日期末端不放大
        taskDetailsNeedPeoNum.setVisibility(View.GONE);
        itemWorkerCycle.setVisibility(View.GONE);
        llWorkDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(AccountDetailsActivity.this, HwWorkDetailsActivity.class);
                intent.putExtra("workerTaskId", workerTaskId);
                intent.putExtra("workerId", workerId);
                startActivity(intent);
            }
        });//查看工作详情
        setHrCompanyTaskDetailsAndPayRecord_worker(workerDetils, null);
        // Same lookup as the worker view, except the payer id is this HR company's id from the
        // profile and the worker id comes from the Intent.
        accountDetailsPresenterImp.ObtionHrCompanyPayWorkerRecord(workerId, taskId, dataBean.getCompany().getId());
    }

    @Override
    public void setHotelTaskDetailsAndPayRecord(HrCompanyTaskDetailsInfo hrCompanyTaskDetailsInfo, List<PaymentDetailsInfo.DataBean.ResultBean> list) {
        // A null list keeps the current rows. Otherwise rows are appended and a new adapter is
        // built over the whole accumulated list and set on the view.
        if (list != null) {
            payMentList.addAll(list);
            adapter = new AccountDetailsHrCompanyListAdapter(AccountDetailsActivity.this, payMentList, roleId, hrAccountDetails);
            listPayAccount.setAdapter(adapter);
        }
        // When the response is not a success, no header field, amount or link is set, and the
        // layout's defaults remain.
        if (hrCompanyTaskDetailsInfo.isSuccess()) {
            serviceType.setText(hrCompanyTaskDetailsInfo.getData().getTaskTypeText());
            currentPrice.setText(hrCompanyTaskDetailsInfo.getData().getHotelHourlyPay() + "元/时");
            taskDetailsHrCompanyName.setTaskContent(hrCompanyTaskDetailsInfo.getData().getHrCompanyName());
            // Duration text is built from CommonUtils.DividedToBy and Remainder applied to the
            // minute count with 60, joined with the 小时 and 分钟 labels.
            itemTimeLength.setTaskContent(CommonUtils.DividedToBy(hrCompanyTaskDetailsInfo.getData().getMinutes(), 60) + "小时" + CommonUtils.Remainder(hrCompanyTaskDetailsInfo.getData().getMinutes(), 60) + "分钟");
            // Shows the date range and daily hours as fromDate-toDate startTime-endTime.
            taskDetailsWorkTime.setTaskContent(hrCompanyTaskDetailsInfo.getData().getFromDate() + "-" + hrCompanyTaskDetailsInfo.getData().getToDate() + " " + hrCompanyTaskDetailsInfo.getData().getDayStartTime() + "-" + hrCompanyTaskDetailsInfo.getData().getDayEndTime());
            taskDetailsNeedPeoNum.setTaskContent("所需" + hrCompanyTaskDetailsInfo.getData().getNeedWorkers() + "人，已接单" + hrCompanyTaskDetailsInfo.getData().getConfirmedWorkers() + "人");

            // Period 0 reads as every N days and 1 as every N months; any other value leaves
            // itemCycle unchanged.
            if (hrCompanyTaskDetailsInfo.getData().getSettlementPeriod() == 0) {
                itemCycle.setTaskContent(hrCompanyTaskDetailsInfo.getData().getSettlementNum() + "日/次");
            } else if (hrCompanyTaskDetailsInfo.getData().getSettlementPeriod() == 1) {
                itemCycle.setTaskContent(hrCompanyTaskDetailsInfo.getData().getSettlementNum() + "个月/次");
            }
            // DecimalFormat("0.00") always shows two decimals, so 12.5 shows as 12.50 and 3 as
            // 3.00.
            tvPayable.setText(new DecimalFormat("0.00").format(hrCompanyTaskDetailsInfo.getData().getShouldPayMoney()));//应付金额
            tvPaid.setText(new DecimalFormat("0.00").format(hrCompanyTaskDetailsInfo.getData().getHavePayMoney()));
            tvUnpaid.setText(new DecimalFormat("0.00").format(hrCompanyTaskDetailsInfo.getData().getWaitPayMoney()));

            // setOnClickListener replaces any listener set earlier on this row, so after success
            // the link carries this task's data.
            llWorkDetails.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(AccountDetailsActivity.this, HtAccountHourlyWorkListActivity.class);
                    intent.putExtra("workerDetails", hrCompanyTaskDetailsInfo.getData());
                    startActivity(intent);
                }
            });

        }
    }

    @Override
    public void setHrCompanyTaskDetailsAndPayRecord_worker(WorkerAllAffair.DataBean.ResultBean bean, List<PaymentDetailsInfo.DataBean.ResultBean> list) {
        if (list != null) {
            payMentList.addAll(list);
            adapter = new AccountDetailsHrCompanyListAdapter(AccountDetailsActivity.this, payMentList, roleId, hrAccountDetails);
            listPayAccount.setAdapter(adapter);
        }
        if (bean != null) {
            serviceType.setText(bean.getTaskTypeText());
            currentPrice.setText(bean.getHourlyPay() + "元/时");
            taskDetailsHotelName.setTaskContent(bean.getHotelName());
            // roleId must be non-null here, since equals is called on it; only the hw role fills
            // the HR company name.
            if (roleId.equals("hw")) {
                taskDetailsHrCompanyName.setTaskContent(bean.getHrCompanyName());
            }
            itemTimeLength.setTaskContent(CommonUtils.DividedToBy(bean.getMinutes(), 60) + "小时" + CommonUtils.Remainder(bean.getMinutes(), 60) + "分钟");
            taskDetailsWorkTime.setTaskContent(bean.getFromDate() + "-" + bean.getToDate() + " " + bean.getDayStartTime() + "-" + bean.getDayEndTime());
            taskDetailsHourlyworkPrice.setTaskContent(bean.getHourlyPay() + "元/时");
            // The period is a boxed value, so it is checked for null before being compared with 0
            // and 1; null leaves itemCycle unchanged.
            if (bean.getSettlementPeriod() != null) {
                if (bean.getSettlementPeriod() == 0) {
                    itemCycle.setTaskContent(bean.getSettlementNum() + "日/次");
                } else if (bean.getSettlementPeriod() == 1) {
                    itemCycle.setTaskContent(bean.getSettlementNum() + "个月/次");
                }
            }

            // These amounts are shown by string concatenation, without the 0.00 format used by the
            // other setters. The unpaid field is filled from getPaidPayMoney.
            tvPayable.setText(bean.getShouldPayMoney() + "");
            tvPaid.setText(bean.getHavePayMoney() + "");
            tvUnpaid.setText(bean.getPaidPayMoney() + "");

            taskDetailsHotelName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(AccountDetailsActivity.this, HotalPresentActivity.class);
                    // This link always opens the hotel as the hw role with AFFAIR_OTHER, whatever
                    // roleId this screen was opened with.
                    intent.putExtra("roleId", "hw");
                    intent.putExtra("affair_rubric", ConstantCode.AFFAIR_OTHER);
                    intent.putExtra("hotelId", bean.getHotelId().toString());
                    startActivity(intent);
                }
            });
            // The listener is attached even when the row was hidden, or was left unfilled because
            // roleId is not hw.
            taskDetailsHrCompanyName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(AccountDetailsActivity.this, HrPresentActivity.class);
                    intent.putExtra("roleId", "hw");
                    intent.putExtra("affair_rubric", ConstantCode.AFFAIR_OTHER);
                    intent.putExtra("hrcompanyId", bean.getHrCompanyId());
                    startActivity(intent);
                }
            });

        }
    }

    @Override
    public void setHrCompanyTaskDetailsAndPayRecord_hotel(HrCompanyTaskDetailsInfo hrCompanyTaskDetailsInfo, List<PaymentDetailsInfo.DataBean.ResultBean> list) {
        if (list != null) {
            payMentList.addAll(list);
            adapter = new AccountDetailsHrCompanyListAdapter(AccountDetailsActivity.this, payMentList, roleId, hrAccountDetails);
            listPayAccount.setAdapter(adapter);
        }
        if (hrCompanyTaskDetailsInfo.isSuccess()) {
            serviceType.setText(hrCompanyTaskDetailsInfo.getData().getTaskTypeText());
            // The headline price is the hotel's hourly pay, while the hourly worker price row
            // below shows getHourlyPay.
            currentPrice.setText(hrCompanyTaskDetailsInfo.getData().getHotelHourlyPay() + "元/时");
            taskDetailsHotelName.setTaskContent(hrCompanyTaskDetailsInfo.getData().getHotelName());
            itemTimeLength.setTaskContent(CommonUtils.DividedToBy(hrCompanyTaskDetailsInfo.getData().getMinutes(), 60) + "小时" + CommonUtils.Remainder(hrCompanyTaskDetailsInfo.getData().getMinutes(), 60) + "分钟");
            taskDetailsWorkTime.setTaskContent(hrCompanyTaskDetailsInfo.getData().getFromDate() + "-" + hrCompanyTaskDetailsInfo.getData().getToDate() + " " + hrCompanyTaskDetailsInfo.getData().getDayStartTime() + "-" + hrCompanyTaskDetailsInfo.getData().getDayEndTime());
            taskDetailsHourlyworkPrice.setTaskContent(hrCompanyTaskDetailsInfo.getData().getHourlyPay() + "元/时");

            //酒店给hr公司结算周期
            if (hrCompanyTaskDetailsInfo.getData().getSettlementPeriod() == 0) {
                itemCycle.setTaskContent(hrCompanyTaskDetailsInfo.getData().getSettlementNum() + "日/次");
            } else if (hrCompanyTaskDetailsInfo.getData().getSettlementPeriod() == 1) {
                itemCycle.setTaskContent(hrCompanyTaskDetailsInfo.getData().getSettlementNum() + "个月/次");
            }
            //hr公司给工人结算周期
            if (hrCompanyTaskDetailsInfo.getData().getWorkerSettlementPeriod() == 0) {
                itemWorkerCycle.setTaskContent(hrCompanyTaskDetailsInfo.getData().getWorkerSettlementNum() + "日/次");
            } else if (hrCompanyTaskDetailsInfo.getData().getWorkerSettlementPeriod() == 1) {
                itemWorkerCycle.setTaskContent(hrCompanyTaskDetailsInfo.getData().getWorkerSettlementNum() + "个月/次");
            }

            // Only the needed number of workers is shown here, unlike the hotel variant, which
            // also shows how many have accepted.
            taskDetailsNeedPeoNum.setTaskContent(hrCompanyTaskDetailsInfo.getData().getNeedWorkers() + "");

            tvPayable.setText(new DecimalFormat("0.00").format(hrCompanyTaskDetailsInfo.getData().getShouldPayMoney()));//应付金额
            tvPaid.setText(new DecimalFormat("0.00").format(hrCompanyTaskDetailsInfo.getData().getHavePayMoney()));
            tvUnpaid.setText(new DecimalFormat("0.00").format(hrCompanyTaskDetailsInfo.getData().getWaitPayMoney()));

            // This replaces the listener that showHrCompany_HotelAccountDetailsView set, so the
            // worker list now receives the task data.
            llWorkDetails.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(AccountDetailsActivity.this, HtAccountHourlyWorkListActivity.class);
                    intent.putExtra("workerDetails", hrCompanyTaskDetailsInfo.getData());
                    startActivity(intent);
                }
            });

            taskDetailsHotelName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(AccountDetailsActivity.this, HotalPresentActivity.class);
                    // Unlike the worker variant, this passes the screen's own roleId and
                    // AFFAIR_CURRENT to the hotel page.
                    intent.putExtra("roleId", roleId);
                    intent.putExtra("affair_rubric", ConstantCode.AFFAIR_CURRENT);
                    intent.putExtra("hotelId", hrCompanyTaskDetailsInfo.getData().getHotelId());
                    startActivity(intent);
                }
            });

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView also calls ButterKnife.bind, so the view fields are resolved at both points.
        ButterKnife.bind(this);
    }
}
