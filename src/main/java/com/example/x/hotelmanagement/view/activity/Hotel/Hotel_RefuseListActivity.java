package com.example.x.hotelmanagement.view.activity.Hotel;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.example.x.hotelmanagement.R;
import com.example.x.hotelmanagement.adapter.ht_adapter.HotelTaskDetails_WorkerListAdapter;
import com.example.x.hotelmanagement.base.BaseActivity;
import com.example.x.hotelmanagement.bean.HotelCurrentTaskDetailsInfo;
import com.example.x.hotelmanagement.constants.ConstantCode;
import com.example.x.hotelmanagement.view.activity.Hourlywork.HwPresentActivity;

import java.util.List;

/**
 * 拒绝该任务的小时工名单（HtTaskDetails传入"refuseList" = 任务详情DataBean）。
 * 点击小时工进入其资料页，酒店可在那里"换人"，把该名额另行派发给其他小时工。
 */
public class Hotel_RefuseListActivity extends BaseActivity {

    @Override
    public int getContentViewId() {
        return R.layout.activity_hotel_refuselist;
    }

    @Override
    public void initView() {
        findViewById(R.id.button_backward).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ((TextView) findViewById(R.id.text_title)).setText("拒绝名单");
        final HotelCurrentTaskDetailsInfo.DataBean dataBean = (HotelCurrentTaskDetailsInfo.DataBean) getIntent().getSerializableExtra("refuseList");
        final List<HotelCurrentTaskDetailsInfo.DataBean.ListTaskWorkerBean.RefusedListBean> refusedList = dataBean.getListTaskWorker().getRefusedList();
        ListView listRefuse = findViewById(R.id.list_refuse);
        listRefuse.setAdapter(new HotelTaskDetails_WorkerListAdapter(this, refusedList, 2));
        listRefuse.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                HotelCurrentTaskDetailsInfo.DataBean.ListTaskWorkerBean.RefusedListBean worker = refusedList.get(position);
                Intent intent = new Intent(Hotel_RefuseListActivity.this, HwPresentActivity.class);
                intent.putExtra("workerId", worker.getWorkerId());
                intent.putExtra("roleId", "ht");
                intent.putExtra("workerTaskId", worker.getTaskWorkerId());
                intent.putExtra("workerTaskStatus", worker.getTaskStatus());
                intent.putExtra("taskstatus", dataBean.getStatus());
                // 直招小时工：资料页显示"换人"，选择新的小时工另行派发
                intent.putExtra("applicantType", 3);
                intent.putExtra("taskId", dataBean.getPid());
                intent.putExtra("affair_rubric", ConstantCode.AFFAIR_CURRENT);
                startActivity(intent);
            }
        });
    }

    @Override
    public void initData() {

    }

    @Override
    public void initLoadDialog() {

    }

    @Override
    public void verifyVersionCode() {

    }

    @Override
    public void onFinish() {

    }
}
