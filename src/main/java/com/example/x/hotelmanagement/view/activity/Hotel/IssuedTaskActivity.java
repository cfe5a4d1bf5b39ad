/*
 * Shows a hotel task for re-release and sends the worker counts chosen for each HR company to the
 * server. The task comes from a JSON intent extra. initView registers on the default EventBus,
 * reads the extras and fills the views through setData, which also sets up the choose and issue
 * buttons. The company list arrives in onActivityResult, and the per-company counts arrive as a
 * Map event in getPeopleNum; both must be present before the issue button sends anything. A
 * successful send posts an EventBusFinishBean and closes the screen, and onFinish unregisters from
 * the bus.
 */
package com.example.x.hotelmanagement.view.activity.Hotel;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.x.hotelmanagement.R;
import com.example.x.hotelmanagement.adapter.NewWorkHrCompanyListAdapter;
import com.example.x.hotelmanagement.base.BaseActivity;
import com.example.x.hotelmanagement.bean.BindHrCompanyInfo;
import com.example.x.hotelmanagement.bean.CurrencyBean;
import com.example.x.hotelmanagement.bean.WorkDetailsInfo;
import com.example.x.hotelmanagement.bean.eventbus.EventBusFinishBean;
import com.example.x.hotelmanagement.bean.service_bean.Service_ReleaseTask;
import com.example.x.hotelmanagement.constants.ConstantCode;
import com.example.x.hotelmanagement.netutils.RetrofitHelper;
import com.example.x.hotelmanagement.utils.ToastUtils;
import com.example.x.hotelmanagement.view.activity.ChooseHrCompanyListActivity;
import com.example.x.hotelmanagement.weight.CustomListView;
import com.example.x.hotelmanagement.weight.HtIssueTaskItem;
import com.example.x.hotelmanagement.weight.LoadingDialog;
import com.google.gson.Gson;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import rx.Subscriber;

/*
*
* 酒店-再发布招聘
*
* */

public class IssuedTaskActivity extends BaseActivity {

    private static final String TAG = "IssuedTaskActivity";
    @BindView(R.id.text_title)
    TextView textTitle;
    @BindView(R.id.button_backward)
    ImageView buttonBackward;
    @BindView(R.id.title_more)
    ImageView titleMore;
    @BindView(R.id.item_appoint_hrcompany)
    HtIssueTaskItem itemAppointHrcompany;
    @BindView(R.id.lv_hrCompany)
    CustomListView lvHrCompany;
    @BindView(R.id.btn_issued)
    Button btnIssued;
    @BindView(R.id.tv_task_type)
    TextView tvTaskType;
    @BindView(R.id.edt_content)
    TextView edtContent;
    @BindView(R.id.item_workDate)
    HtIssueTaskItem itemWorkDate;
    @BindView(R.id.item_workTime)
    HtIssueTaskItem itemWorkTime;
    @BindView(R.id.item_price)
    HtIssueTaskItem itemPrice;
    @BindView(R.id.item_needPeoNum)
    HtIssueTaskItem itemNeedPeoNum;

    /**
     * Parsed from the "workDetailsInfo" extra; only read by setData to fill the display fields.
     */
    private WorkDetailsInfo workDetailsInfo;
    /**
     * Set only by onActivityResult; while it is null or empty the issue button just shows a toast.
     */
    private List<BindHrCompanyInfo.DataBean.ResultBean> hrCompanyList;
    private LoadingDialog loadingDialog;
    /**
     * Shown as the needed headcount only when taskType is 4; it is 10000 when the extra is absent.
     */
    private int allocationNum;
    private int taskType;
    /**
     * Copied unchanged into the release request so the server knows which task is re-released.
     */
    private String messageId;
    private EventBus eventBus;
    /**
     * Replaced whole by each Map event; only its values go into the request and its keys are
     * ignored.
     */
    private Map<Integer, Service_ReleaseTask.T> peopleMap;

    @Override
    public int getContentViewId() {
        return R.layout.activity_issuedtask;
    }

    @Override
    public void initView() {

        ButterKnife.bind(this);
        // The null check makes registration happen once per instance, which matches the single
        // unregister in onFinish.
        if (eventBus == null) {
            eventBus = EventBus.getDefault();
            eventBus.register(this);
        }
        setTitle();
        Intent intent = getIntent();
        String workDetails = intent.getStringExtra("workDetailsInfo");
        // Missing extras fall back to 10000 for allocationNum and to -1 for taskType, so setData
        // then shows the task's own worker count.
        allocationNum = intent.getIntExtra("allocationNum", 10000);
        taskType = intent.getIntExtra("taskType", -1);
        messageId = intent.getStringExtra("messageId");
        // Gson returns null for a null string, so a missing extra skips setData.
        workDetailsInfo = new Gson().fromJson(workDetails, WorkDetailsInfo.class);
        showProgress(true);
        if (workDetailsInfo != null) {
            setData(workDetailsInfo);
        }
    }

    private void setData(WorkDetailsInfo workDetailsInfo) {

        showProgress(false);
        Log.e(TAG, "setData: " + workDetailsInfo.getData().getMessageTitle());
        tvTaskType.setText(workDetailsInfo.getData().getMessageTitle().toString());
        edtContent.setText(workDetailsInfo.getData().getTaskContent().toString());
        itemWorkDate.setContent(workDetailsInfo.getData().getFromDate() + "-"
                + workDetailsInfo.getData().getToDate(), false);
        itemWorkTime.setContent(workDetailsInfo.getData().getDayStartTime() + "-"
                + workDetailsInfo.getData().getDayEndTime(), false);
        itemPrice.setContent(workDetailsInfo.getData().getHourlyPayHotel().toString(), false);

        // Example: with taskType 4 and allocationNum 3 the row reads "3人"; with any other type it
        // shows getNeedWorkers() from the task.
        if (taskType == 4) {
            itemNeedPeoNum.setContent(allocationNum + "人", false);

        } else {
            itemNeedPeoNum.setContent(workDetailsInfo.getData().getNeedWorkers() + "人", false);
        }


        // Request code 1 is the one onActivityResult checks before it accepts the returned company
        // list.
        itemAppointHrcompany.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(IssuedTaskActivity.this, ChooseHrCompanyListActivity.class);
                intent.putExtra("list_resource", ConstantCode.CHOOSE_LIST);
                intent.putExtra("roleId", "ht");
                startActivityForResult(intent, 1);
            }
        });

        btnIssued.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // Companies are checked before counts, so with neither chosen only the "choose a
                // company" toast appears.
                if (hrCompanyList != null && hrCompanyList.size() != 0) {

                    if (peopleMap != null) {
                        showProgress(true);
                        Service_ReleaseTask releaseTask = new Service_ReleaseTask();
                        // Duplicate values collapse according to the equals and hashCode of
                        // Service_ReleaseTask.T.
                        Set<Service_ReleaseTask.T> hrCompanySet = new HashSet<>();
                        releaseTask.setMessageId(messageId);
                        Set<Map.Entry<Integer, Service_ReleaseTask.T>> set = peopleMap.entrySet();

                        for (Map.Entry<Integer, Service_ReleaseTask.T> me : set) {
                            Service_ReleaseTask.T value = me.getValue();
                            Log.e(TAG, "onClick: " + value.getHrCompanyId());
                            Log.e(TAG, "onClick: " + value.getNeedWorkers());
                            hrCompanySet.add(value);
                        }
                        releaseTask.setHrCompanySet(hrCompanySet);

                        // The progress dialog shown above is hidden on every outcome: in onError,
                        // and in both branches of onNext.
                        RetrofitHelper.getInstance(IssuedTaskActivity.this).hotelAgreeHrCompanyChangeAndDispatch(releaseTask)
                                .subscribe(new Subscriber<CurrencyBean>() {
                                    @Override
                                    public void onCompleted() {
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        showProgress(false);
                                        Log.e(TAG, "onError: " + e.getMessage());
                                        ToastUtils.showShort(IssuedTaskActivity.this, "发布失败");
                                    }

                                    @Override
                                    public void onNext(CurrencyBean currencyBean) {
                                        Log.e(TAG, "onNext: " + currencyBean.isSuccess());
                                        // On success other subscribers are told through the bus
                                        // before this screen finishes; on failure the screen stays
                                        // open so the user can retry.
                                        if (currencyBean.isSuccess()) {
                                            EventBusFinishBean eventBusFinishBean = new EventBusFinishBean();
                                            eventBusFinishBean.setSuccess(currencyBean.isSuccess());
                                            // Posted on the default bus, so any registered
                                            // subscriber to EventBusFinishBean receives it.
                                            EventBus.getDefault().post(eventBusFinishBean);
                                            ToastUtils.showShort(IssuedTaskActivity.this, currencyBean.getMessage());
                                            showProgress(false);
                                            finish();
                                        } else {
                                            showProgress(false);
                                            ToastUtils.showShort(IssuedTaskActivity.this, currencyBean.getMessage());
                                        }
                                    }
                                });

                    } else {

                        // Reached when companies are chosen but no count Map has arrived yet
                        // through getPeopleNum.
                        ToastUtils.showShort(IssuedTaskActivity.this, "请分发选择人力公司所需的小时工人数");
                    }


                } else {
                    ToastUtils.showShort(IssuedTaskActivity.this, "请先选择人力公司");
                }


            }
        });

    }

    private void setTitle() {
        textTitle.setText("再发布招聘");
        buttonBackward.setVisibility(View.VISIBLE);
        buttonBackward.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });


    }

    @Override
    public void initData() {

    }

    @Override
    public void onFinish() {
        // Unregisters only if initView registered, which avoids unregistering an instance the bus
        // never knew.
        if (eventBus != null) {
            eventBus.unregister(this);
        }
    }

    @Override
    public void verifyVersionCode() {

    }

    @Override
    public void initLoadDialog() {
        loadingDialog = new LoadingDialog.Builder(IssuedTaskActivity.this).
                setCancelable(true).setShowMessage(false).build();
    }

    /**
     * Needs loadingDialog from initLoadDialog. Hiding is skipped when the dialog is not showing,
     * so repeated hide calls do nothing.
     */
    private void showProgress(boolean isShow) {
        if (isShow) {
            loadingDialog.show();
        } else {
            if (loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or another request code leaves the previous list and adapter in place.
        if (resultCode == RESULT_OK && requestCode == 1) {
            // Replaces any earlier choice; the list must come back as a Serializable under the
            // "bundle" key.
            hrCompanyList = (List<BindHrCompanyInfo.DataBean.ResultBean>) data.getExtras().getSerializable("bundle");
            lvHrCompany.setAdapter(new NewWorkHrCompanyListAdapter(IssuedTaskActivity.this, hrCompanyList, 99));

        }
    }

    /**
     * Delivered on the main thread, so peopleMap is only written on the same thread that reads it
     * in the issue click handler.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void getPeopleNum(Map<Integer, Service_ReleaseTask.T> map) {

        peopleMap = map;
    }

}
