/*
 * Collects a hotel's task assignment (service type, work content, date range, daily hours, hourly
 * price, settlement cycle and per-company worker counts) and submits it as one Service_ReleaseTask
 * through HotelNewLyWorkPresenterImp. Taps on the date, time and cycle fields go to the presenter.
 * The picked values come back through the ShowWork* and ShowSettlementCycle callbacks, which keep
 * them in fields and on screen. The chosen staffing companies arrive in onActivityResult, and the
 * worker count per company arrives as a Map over EventBus. The issue button checks every field in
 * a fixed order and sends the request only when all checks pass.
 */
package com.example.x.hotelmanagement.view.activity.Hotel;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.x.hotelmanagement.R;
import com.example.x.hotelmanagement.adapter.NewWorkHrCompanyListAdapter;
import com.example.x.hotelmanagement.adapter.SpinnerServiceTypeAdapter;
import com.example.x.hotelmanagement.app.BaseApplication;
import com.example.x.hotelmanagement.base.BaseActivity;
import com.example.x.hotelmanagement.bean.BindHrCompanyInfo;
import com.example.x.hotelmanagement.bean.MeInfo;
import com.example.x.hotelmanagement.bean.QueryHotelInformation;
import com.example.x.hotelmanagement.bean.eventbus.EventBusFinishBean;
import com.example.x.hotelmanagement.bean.service_bean.Service_ReleaseTask;
import com.example.x.hotelmanagement.constants.ConstantCode;
import com.example.x.hotelmanagement.contract.HotelNewLyWorkCantract;
import com.example.x.hotelmanagement.presenter.HotelNewLyWorkPresenterImp;
import com.example.x.hotelmanagement.utils.CommonUtils;
import com.example.x.hotelmanagement.utils.SharedUtils;
import com.example.x.hotelmanagement.utils.ToastUtils;
import com.example.x.hotelmanagement.view.activity.ChooseHrCompanyListActivity;
import com.example.x.hotelmanagement.view.activity.SelectServiceTypeActivity;
import com.example.x.hotelmanagement.weight.ActionEditDialog;
import com.example.x.hotelmanagement.weight.CustomListView;
import com.example.x.hotelmanagement.weight.DateItem;
import com.example.x.hotelmanagement.weight.LoadingDialog;
import com.google.gson.Gson;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class NewLyWorkActivity extends BaseActivity implements HotelNewLyWorkCantract.HotelNewLyWorkView {
    private static final String TAG = "NewLyWorkActivity";
    @BindView(R.id.text_title)
    TextView textTitle;
    @BindView(R.id.button_backward)
    ImageView buttonBackward;
    /**
     * Tapping this opens ChooseHrCompanyListActivity for a result; the companies picked there fill
     * hrCompanyList and selectedHwList.
     */
    @BindView(R.id.select_hr)
    TextView selectHrCompany;//选择人力公司

    /**
     * Start and end of the work date range; the displayed text is what the issue check tests,
     * while the millisecond values live in fromDate and toDate.
     */
    @BindView(R.id.item_workDate)
    public DateItem itemWorkDate;
    /**
     * Daily start and end time of day, shown as "hour:minute"; this text is re-parsed when the
     * task is issued.
     */
    @BindView(R.id.item_workTime)
    public DateItem itemWorkTime;

    @BindView(R.id.edt_content)
    EditText edtContent;//工作内容
    /**
     * Not typed into directly: a click opens an edit dialog, and the submitted text is written
     * back here unchecked until issue time.
     */
    @BindView(R.id.edt_price)
    TextView edtPrice;//价格
    @BindView(R.id.tv_cycle)
    TextView tvCycle;//结算周期

    @BindView(R.id.btnIssue)
    Button btnIssue;//发布任务
    @BindView(R.id.spinner)
    Spinner spinnerType;//服务类型

    @BindView(R.id.selected_hw_list)
    CustomListView selectedHwList;
    private LoadingDialog loadingDialog;
    private HotelNewLyWorkPresenterImp hotelNewLyWorkPresenterImp;
    /**
     * Rebuilt on each cycle tap; ShowSettlementCycle indexes into both lists, so that callback
     * needs them to have been filled first.
     */
    private ArrayList<String> firstData;
    private ArrayList<String> secondData;


    /**
     * 开始日期
     */
    private long fromDate;
    /**
     * 结束日期
     */
    private long toDate;
    //接收结算周期选中的下标
    private int selectedFirstIndex;
    /**
     * Zero-based index into secondData, so the cycle count is this value plus one.
     */
    private int selectedSecondIndex;
    private SharedUtils sharedUtils = BaseApplication.sharedUtils;
    /**
     * User info parsed from shared preferences in setTitle; its company id becomes the hotel id of
     * the task.
     */
    private MeInfo.DataBean dataBean;
    private EventBus eventBus;
    /**
     * Worker counts per chosen company, replaced wholesale by each Map event received in
     * getPeopleNum.
     */
    private Map<Integer, Service_ReleaseTask.T> peopleMap;
    /**
     * Companies returned by the chooser screen; null until the first result arrives.
     */
    private List<BindHrCompanyInfo.DataBean.ResultBean> hrCompanyList;


    @Override
    public int getContentViewId() {
        return R.layout.activity_newlywork;
    }

    @Override
    public void initView() {
        // Binding has to come first, because the listener setup below dereferences the bound
        // views.
        ButterKnife.bind(this);
        // The null check keeps the activity from registering with EventBus twice if initView runs
        // again.
        if (eventBus == null) {
            eventBus = EventBus.getDefault();
            eventBus.register(this);
        }
        setTitle();
        initIntent();
        // The presenter must exist before any of the click listeners below can fire, since each of
        // them delegates to it.
        hotelNewLyWorkPresenterImp = new HotelNewLyWorkPresenterImp(this);
        hotelNewLyWorkPresenterImp.getLocalStoreageInfo();
        itemWorkDate.setDateStartClick(new DateItem.OnDateStartClickListener() {
            @Override
            public void onDateStartClickListener() {
                hotelNewLyWorkPresenterImp.setWorkStartDate();
            }
        });
        itemWorkDate.setDateEndClick(new DateItem.OnDateEndClickListener() {
            @Override
            public void onDateEndClickListener() {
                hotelNewLyWorkPresenterImp.setWorkEndDate();
            }
        });
        itemWorkTime.setDateStartClick(new DateItem.OnDateStartClickListener() {
            @Override
            public void onDateStartClickListener() {
                hotelNewLyWorkPresenterImp.setWorkStartTime();
            }
        });
        itemWorkTime.setDateEndClick(new DateItem.OnDateEndClickListener() {
            @Override
            public void onDateEndClickListener() {
                hotelNewLyWorkPresenterImp.setWorkEndTime();
            }
        });
        // The dialog is pre-filled with the current price text, and whatever is submitted replaces
        // it.
        edtPrice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new ActionEditDialog(NewLyWorkActivity.this).builder()
                        .setTitle("小时工定价")
                        .setHint("请输入小时工定价")
                        .setPhoneNum(true)
                        .setContent(edtPrice.getText().toString())
                        .submitClickListener(new ActionEditDialog.OnSubmitClickListener() {
                            @Override
                            public void onSubmitClikcListener(String content) {
                                edtPrice.setText(content);
                            }
                        });
            }
        });
        tvCycle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Units are "日" at index 0 and "月" at index 1. The loop adds the counts "1" to
                // "30" (30 entries), so index 0 maps to "1".
                firstData = new ArrayList<>();
                firstData.add("日");
                firstData.add("月");
                secondData = new ArrayList<>();
                for (int i = 1; i < 31; i++) {
                    secondData.add(i + "");
                }
                hotelNewLyWorkPresenterImp.setSettlementCycle(firstData, secondData);
            }
        });
    }


    /**
     * Selected service type. It stays null on the placeholder path, so issuing then stops with the
     * "请选择服务类型" toast.
     */
    private QueryHotelInformation.DataBean.ServiceTypeBean serviceTypeBean;

    @Override
    public void initSpinnerData(final List<QueryHotelInformation.DataBean.ServiceTypeBean> serviceType) {
        // With no configured service types, the spinner shows a single placeholder item whose
        // selection opens SelectServiceTypeActivity.
        if (serviceType == null || serviceType.size() == 0) {
            ToastUtils.showShort(this, "请在企业资料中完善所需服务类型");
            // This local shadows the field of the same name, so the field stays unset here.
            QueryHotelInformation.DataBean.ServiceTypeBean serviceTypeBean = new QueryHotelInformation.DataBean.ServiceTypeBean();
            serviceTypeBean.setText("暂未选择所需服务类型");
            List<QueryHotelInformation.DataBean.ServiceTypeBean> placeholderTypes = new ArrayList<>();
            placeholderTypes.add(serviceTypeBean);
            spinnerType.setAdapter(new SpinnerServiceTypeAdapter(this, placeholderTypes));
            spinnerType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // reset the remembered position so that re-selecting the same item fires again
                    Class<AdapterView> c = AdapterView.class;
                    try {
                        Field field = c.getDeclaredField("mOldSelectedPosition");
                        field.setAccessible(true);
                        field.setInt(spinnerType, -1);
                    } catch (NoSuchFieldException e) {
                        e.printStackTrace();
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    }

                    // With the single placeholder item, position and the selected position are
                    // both 0, so this is true on every callback.
                    boolean isSameSelected = position == spinnerType.getSelectedItemPosition() ? true : false;
                    // Skips the selection callback that arrives first after the adapter is set.
                    // The flag is a field initialised only at declaration, so only one callback is
                    // ever skipped over the activity's life.
                    if (first) {
                        first = false;
                    } else if (isSameSelected) {

                        QueryHotelInformation.DataBean.ServiceTypeBean serviceTypeBean = (QueryHotelInformation.DataBean.ServiceTypeBean) spinnerType.getSelectedItem();
                        // Opening the type picker depends on the text matching the placeholder
                        // string set above exactly.
                        if (serviceTypeBean.getText().equals("暂未选择所需服务类型")) {      //点击自身时调用
                            Intent intent = new Intent(NewLyWorkActivity.this, SelectServiceTypeActivity.class);
                            intent.putExtra("roleId", "ht");
                            startActivity(intent);
                        }
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });


        } else {
            // Each selection stores the chosen bean. A Spinner also reports its initial selection,
            // so the first type is normally stored without a tap.
            spinnerType.setAdapter(new SpinnerServiceTypeAdapter(this, serviceType));
            spinnerType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {


                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    serviceTypeBean = serviceType.get(position);
                    Log.e(TAG, "onItemClick: " + serviceTypeBean.getPid());
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
        }
    }

    private void setTitle() {
        buttonBackward.setVisibility(View.VISIBLE);
        textTitle.setText("指派任务");
        buttonBackward.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Gson returns null for null input, so dataBean is null when no "userInfo" entry is
        // stored.
        String userInfo = sharedUtils.getShared_info("userInfo", this);
        dataBean = new Gson().fromJson(userInfo, MeInfo.DataBean.class);
    }


    /**
     * Consumed by the placeholder spinner listener.
     */
    boolean first = true;

    /**
     * Returns -1 for any text that is not a plain int. For example, "30" gives 30, while "12.5",
     * "abc" and a value beyond int range all give -1, which the positive-price check then rejects.
     */
    private static int parsePrice(String text) {
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return -1;
        }
    }


    private void initIntent() {
        selectHrCompany.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(NewLyWorkActivity.this, ChooseHrCompanyListActivity.class);
                // Request code 1 is sent, but onActivityResult reads any returned data without
                // checking the request or result code.
                intent.putExtra("list_resource", ConstantCode.CHOOSE_LIST);
                intent.putExtra("roleId", "ht");
                startActivityForResult(intent, 1);
            }
        });
        btnIssue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checks run in a fixed order: type, content, start date, end date, start
                // time, end time, price, cycle, companies, counts. The first one that fails shows
                // its toast and returns, so nothing is sent.
                Service_ReleaseTask releaseTask = new Service_ReleaseTask();
                //校验各个条件
                if (serviceTypeBean != null && serviceTypeBean.getText() != null && !serviceTypeBean.getText().toString().equals("")) {
                    releaseTask.setTaskTypeText(serviceTypeBean.getText().toString());
                    releaseTask.setTaskTypeCode(serviceTypeBean.getPid());


                    // Emptiness is tested on the untrimmed text, while the stored content is
                    // trimmed.
                    if (edtContent.getText() != null && !edtContent.getText().toString().equals("")) {
                        releaseTask.setTaskContent(edtContent.getText().toString().trim());

                        // The check tests the displayed text, but the value sent is the fromDate
                        // field set by ShowWorkStartDate.
                        if (itemWorkDate.getStartDataView().getText() != null && !itemWorkDate.getStartDataView().getText().toString().equals("")) {
                            releaseTask.setFromDateL(fromDate);

                            if (itemWorkDate.getEndDataView().getText() != null && !itemWorkDate.getEndDataView().getText().toString().equals("")) {
                                releaseTask.setToDateL(toDate);

                                if (itemWorkTime.getStartDataView().getText() != null && !itemWorkTime.getStartDataView().getText().toString().equals("")) {
                                    // The time is prefixed with a fixed date so that
                                    // CommonUtils.getTime2 can parse it; "08:30" becomes
                                    // "1970年1月1日 08:30", and the result differs only by time of
                                    // day.
                                    String str = "1970年1月1日 " + itemWorkTime.getStartDataView().getText().toString();
                                    Long t = CommonUtils.getTime2(str);
                                    Log.e(TAG, "onClick: " + str);
                                    Log.e(TAG, "onClick: " + t);

                                    releaseTask.setDayStartTimeL(t);

                                    if (itemWorkTime.getEndDataView().getText() != null && !itemWorkTime.getEndDataView().getText().toString().equals("")) {
                                        String str2 = "1970年1月1日 " + itemWorkTime.getEndDataView().getText().toString();
                                        Long t2 = CommonUtils.getTime2(str2);
                                        Log.e(TAG, "onClick: " + str2);
                                        Log.e(TAG, "onClick: " + t2);

                                        releaseTask.setDayEndTimeL(t2);

                                        if (!TextUtils.isEmpty(edtPrice.getText().toString().trim())) {
                                            // A value must be greater than zero, so "0", negatives
                                            // and non-integers all reach the "定价不能小于0元" toast.
                                            if (parsePrice(edtPrice.getText().toString().trim()) > 0) {
                                                releaseTask.setHourlyPay(parsePrice(edtPrice.getText().toString().trim()));

                                                if (!TextUtils.isEmpty(tvCycle.getText().toString().trim())) {
                                                    // Picking count "3" with unit "月" gives
                                                    // selectedFirstIndex 1 and selectedSecondIndex 2, so
                                                    // the period is 1 and the count is 3.
                                                    releaseTask.setSettlementPeriod(selectedFirstIndex);
                                                    releaseTask.setSettlementNum(selectedSecondIndex + 1);

                                                    if (hrCompanyList != null && (hrCompanyList.size() != 0)) {

                                                        // Collects one worker-count entry per chosen company
                                                        // for the request.
                                                        Set<Service_ReleaseTask.T> hrCompanySet = new HashSet<Service_ReleaseTask.T>();

                                                        // Counts are accepted only when there is one map
                                                        // entry per chosen company. For example, two
                                                        // companies with a one-entry map fall through to the
                                                        // toast, and any entry with zero workers aborts
                                                        // inside the loop.
                                                        if (peopleMap != null && (peopleMap.size() == hrCompanyList.size())) {
                                                            Set<Map.Entry<Integer, Service_ReleaseTask.T>> set = peopleMap.entrySet();
                                                            for (Map.Entry<Integer, Service_ReleaseTask.T> me : set) {
                                                                Service_ReleaseTask.T value = me.getValue();
                                                                Log.e(TAG, "onClick: " + value.getHrCompanyId());
                                                                Log.e(TAG, "onClick: " + value.getNeedWorkers());
                                                                if (value.getNeedWorkers() == 0) {
                                                                    ToastUtils.showShort(NewLyWorkActivity.this, "请分发选择人力公司所需的小时工");
                                                                    return;
                                                                } else {
                                                                    hrCompanySet.add(value);
                                                                }

                                                            }
                                                            releaseTask.setHrCompanySet(hrCompanySet);

                                                            releaseTask.setHotelId(dataBean.getCompany().getId());
                                                            // The loading dialog is shown just before the
                                                            // request is handed to the presenter.
                                                            showProgress(true);
                                                            hotelNewLyWorkPresenterImp.ReleaseTask(releaseTask);

                                                        } else {
                                                            ToastUtils.showShort(NewLyWorkActivity.this, "请分发选择人力公司所需的小时工");
                                                            return;
                                                        }

                                                    } else {
                                                        ToastUtils.showShort(NewLyWorkActivity.this, "请选择人力公司");
                                                        return;
                                                    }
                                                } else {
                                                    ToastUtils.showShort(NewLyWorkActivity.this, "请选择结算周期");
                                                    return;
                                                }
                                            } else {
                                                ToastUtils.showShort(NewLyWorkActivity.this, "定价不能小于0元");
                                                return;
                                            }
                                        } else {
                                            ToastUtils.showShort(NewLyWorkActivity.this, "请选择小时工定价");
                                            return;
                                        }
                                    } else {
                                        ToastUtils.showShort(NewLyWorkActivity.this, "请选择结束时间");
                                        return;
                                    }
                                } else {
                                    ToastUtils.showShort(NewLyWorkActivity.this, "请选择开始时间");
                                    return;
                                }
                            } else {
                                ToastUtils.showShort(NewLyWorkActivity.this, "请选择结束日期");
                                return;
                            }
                        } else {
                            ToastUtils.showShort(NewLyWorkActivity.this, "请选择开始日期");
                            return;
                        }
                    } else {
                        ToastUtils.showShort(NewLyWorkActivity.this, "请简要描述工作内容");
                        return;
                    }
                } else {
                    ToastUtils.showShort(NewLyWorkActivity.this, "请选择服务类型");
                    return;
                }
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
        // showProgress dereferences loadingDialog, so this builder must have run before any call
        // to it.
        loadingDialog = new LoadingDialog.Builder(this)
                .setCancelable(true)
                .setShowMessage(false)
                .build();
    }

    /**
     * 展示等待框
     */
    public void showProgress(boolean isShow) {
        if (isShow) {
            loadingDialog.show();
        } else {
            // Dismissal is guarded, so hiding an unshown dialog does nothing.
            if (loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        }
    }

    @Override
    public void ShowWorkStartDate(String year, String month, String day) {
        // The deprecated Date constructor counts years from 1900 and months from 0, hence the
        // offsets; it yields local midnight. For example, month "1" becomes 0.
        Date startDate = new Date(Integer.parseInt(year) - 1900, Integer.parseInt(month) - 1, Integer.parseInt(day));
        Log.e(TAG, "ShowWorkStartDate: " + (Integer.parseInt(year)));
        fromDate = startDate.getTime();
        Log.e(TAG, "ShowWorkStartDate: " + new Date(fromDate));
        // The display text keeps the strings exactly as given, with no zero padding added.
        itemWorkDate.setStartDate(year + "-" + month + "-" + day);
    }

    @Override
    public void ShowWorkEndDate(String year, String month, String day) {
        // Same conversion as the start date; no ordering between start and end is enforced here.
        Date endDate = new Date(Integer.parseInt(year) - 1900, Integer.parseInt(month) - 1, Integer.parseInt(day));
        toDate = endDate.getTime();
        itemWorkDate.setEndDate(year + "-" + month + "-" + day);
    }

    @Override
    public void ShowWorkStartTime(String hour, String minute) {
        // Only the text is kept; the millisecond value is derived from it at issue time.
        itemWorkTime.setStartDate(hour + ":" + minute);
    }

    @Override
    public void ShowWorkEndTime(String hour, String minute) {
        itemWorkTime.setEndDate(hour + ":" + minute);
    }

    @Override
    public void ShowSettlementCycle(int selectedFirstIndex, int selectedSecondIndex) {
        // The indexes are stored for the request, and the lists built in the cycle click listener
        // turn them into readable text.
        this.selectedFirstIndex = selectedFirstIndex;
        this.selectedSecondIndex = selectedSecondIndex;
        if (selectedFirstIndex == 0) {
            // For the day unit, count "3" shows "每  3  日/次"; the month branch inserts "个", giving
            // "每  3  个月/次".
            tvCycle.setText("每  " + secondData.get(selectedSecondIndex) + "  " + firstData.get(selectedFirstIndex) + "/次");
        } else {
            tvCycle.setText("每  " + secondData.get(selectedSecondIndex) + "  个" + firstData.get(selectedFirstIndex) + "/次");
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // data is null when the chooser returns without a result, and the previous list is then
        // kept.
        if (data != null) {
            Bundle bundle1 = data.getExtras();
            // This unchecked cast relies on the chooser putting a list under the "bundle" key.
            hrCompanyList = (List<BindHrCompanyInfo.DataBean.ResultBean>) bundle1.getSerializable("bundle");
            Log.e(TAG, "onActivityResult: " + hrCompanyList.size());
            // A new adapter replaces the old one each time; the counts it produces arrive
            // separately over EventBus into peopleMap.
            selectedHwList.setAdapter(new NewWorkHrCompanyListAdapter(NewLyWorkActivity.this, hrCompanyList, 99));
        }
    }


    /**
     * Receives any Map event on the main thread and keeps the latest one as the worker counts.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void getPeopleNum(Map<Integer, Service_ReleaseTask.T> map) {
        peopleMap = map;
    }

    /**
     * On a successful finish event, the same local-info request that initView makes is sent again.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void getServiceType(EventBusFinishBean bean) {
        if (bean.isSuccess()) {
            hotelNewLyWorkPresenterImp.getLocalStoreageInfo();
        }
    }

}
