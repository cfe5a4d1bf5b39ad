/*
 * Shows one supplementary sign-in task handed over by the list screen and links onward to the
 * hotel's page and to the apply screen. initView reads the bean stored under the "details" extra,
 * sets the title, wires the two click handlers and then fills the text fields and the sign-time
 * list from that bean, without any network call. The sign periods are copied into work-record
 * beans so that SignTimeAdapter can display them. listBean is shared by the fill step and by both
 * click handlers.
 */
package com.example.x.hotelmanagement.view.activity.Hourlywork;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.x.hotelmanagement.R;
import com.example.x.hotelmanagement.adapter.SignTimeAdapter;
import com.example.x.hotelmanagement.base.BaseActivity;
import com.example.x.hotelmanagement.bean.WorkerSupplementInfo;
import com.example.x.hotelmanagement.bean.WorkerWorkRecordInfo;
import com.example.x.hotelmanagement.constants.ConstantCode;
import com.example.x.hotelmanagement.view.activity.Hotel.HotalPresentActivity;
import com.example.x.hotelmanagement.weight.CustomListView;
import com.example.x.hotelmanagement.weight.LoadingDialog;
import com.example.x.hotelmanagement.weight.TaskDetailsItem;

import java.util.ArrayList;
import java.util.List;

public class SupplementDetailsActivity extends BaseActivity {
    @BindView(R.id.button_backward)
    ImageView buttonBackward;
    @BindView(R.id.text_title)
    TextView textTitle;
    @BindView(R.id.title_more)
    ImageView titleMore;
    @BindView(R.id.item_hotelName)
    TaskDetailsItem itemHotelName;
    @BindView(R.id.btn_apply)
    Button btnApply;
    @BindView(R.id.task_type)
    ImageView taskType;
    @BindView(R.id.service_type)
    TextView serviceType;
    @BindView(R.id.current_price)
    TextView currentPrice;
    @BindView(R.id.item_taskTime)
    TaskDetailsItem itemTaskTime;
    @BindView(R.id.item_place)
    TaskDetailsItem itemPlace;
    @BindView(R.id.item_hotelLeader)
    TaskDetailsItem itemHotelLeader;
    @BindView(R.id.item_hotelLeadermobile)
    TaskDetailsItem itemHotelLeadermobile;
    @BindView(R.id.item_taskContent)
    TaskDetailsItem itemTaskContent;
    @BindView(R.id.supplement_time)
    TextView supplementTime;
    @BindView(R.id.list_time)
    CustomListView listTime;
    private LoadingDialog loadingDialog;
    /**
     * Set once in initView from the intent; the click handlers read it only when they are tapped.
     */
    private WorkerSupplementInfo.DataBean.ListBean listBean;
    /**
     * Rows for listTime, built from the bean's sign dates; the list is only ever appended to.
     */
    private List<WorkerWorkRecordInfo.DataBean.ListBean.WorkListBean> workRecordList = new ArrayList<>();

    @Override
    public int getContentViewId() {
        return R.layout.activity_supplementdetails;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        // The cast matches the type that SupplementActivity puts under this key.
        listBean = (WorkerSupplementInfo.DataBean.ListBean) getIntent().getSerializableExtra("details");
        // Opened here and closed at the start of setSupplementTimeDetailsData.
        showProgress(true);
        setTitle();
        initIntent();
        setSupplementTimeDetailsData(listBean);
    }


    private void setTitle() {
        buttonBackward.setVisibility(View.VISIBLE);
        textTitle.setText("补签详情");
        buttonBackward.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // INVISIBLE hides the icon but keeps its space in the layout.
        taskType.setVisibility(View.INVISIBLE);

    }

    private void initIntent() {
        itemHotelName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(SupplementDetailsActivity.this, HotalPresentActivity.class);
                // The hotel screen gets the AFFAIR_OTHER rubric along with this task's hotel id.
                intent.putExtra("affair_rubric", ConstantCode.AFFAIR_OTHER);
                intent.putExtra("hotelId",listBean.getHotelId());
                startActivity(intent);
            }
        });


        btnApply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SupplementDetailsActivity.this, ApplySupplementActivity.class);
                // The apply screen gets the sign date this record is for and the task-worker id
                // that identifies it.
                intent.putExtra("time", listBean.getCurrent());
                intent.putExtra("taskWorkerId", listBean.getTaskWorkerId());
                startActivity(intent);

            }

        });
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
                .setCancelable(true)
                .setShowMessage(false)
                .build();
    }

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
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    private void setSupplementTimeDetailsData(WorkerSupplementInfo.DataBean.ListBean listBean) {
        // The data is already in memory, so the dialog is dismissed straight away.
        showProgress(false);

        if (listBean != null) {
            serviceType.setText(listBean.getTaskTypeText());
            // A price of 25 shows as "25元/时".
            currentPrice.setText(listBean.getPrice() + "元/时");
            // Example: from date A, to date B, start S and end E give "A-B S-E".
            itemTaskTime.setTaskContent(listBean.getWorkFromDate() + "-" + listBean.getWorkToDate() + " " +
                    listBean.getDayStartTime() + "-" + listBean.getDayEndTime());
            itemHotelName.setTaskContent(listBean.getHotelName());
            // Area and address are joined with no separator between them.
            itemPlace.setTaskContent(listBean.getArea() + listBean.getAddress());
            itemHotelLeader.setTaskContent(listBean.getLeader());
            itemHotelLeadermobile.setTaskContent(listBean.getLeaderMobile());
            itemTaskContent.setTaskContent(listBean.getTaskContent());
            supplementTime.setText(listBean.getCurrent());
            // Each sign-date entry becomes one row, with fromDate as the start and toDate as the
            // end.
            for (WorkerSupplementInfo.DataBean.ListBean.SignDateBean signDateBean : listBean.getSignDate()) {
                WorkerWorkRecordInfo.DataBean.ListBean.WorkListBean workListBean = new WorkerWorkRecordInfo.DataBean.ListBean.WorkListBean();
                workListBean.setStartTime(signDateBean.getFromDate());
                workListBean.setEndTime(signDateBean.getToDate());
                workRecordList.add(workListBean);
            }

            // The adapter is created only after the list is complete, so the rows show at once and
            // no notify call is needed.
            SignTimeAdapter adapter = new SignTimeAdapter(this, workRecordList);
            listTime.setAdapter(adapter);

        }
    }
}
