/*
 * Shows a worker's work-detail records in a list. initView binds the views, sets up the title bar
 * with a back button that finishes the activity, and reads workerId and workerTaskId from the
 * launching intent. It then starts a RetrofitHelper query for the records, and each result
 * replaces the list's adapter. The query's Subscription is kept so that onFinish can cancel it.
 */
package com.example.x.hotelmanagement.view.activity.Hourlywork;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.x.hotelmanagement.R;
import com.example.x.hotelmanagement.adapter.hw_adapter.HwAccountDetails_WorkDetails_Adapter;
import com.example.x.hotelmanagement.base.BaseActivity;
import com.example.x.hotelmanagement.bean.WorkerWorkRecordInfo;
import com.example.x.hotelmanagement.netutils.RetrofitHelper;

import rx.Subscriber;
import rx.Subscription;

public class HwWorkDetailsActivity extends BaseActivity {


    private static final String TAG = "HwWorkDetailsActivity";
    @BindView(R.id.text_title)
    TextView textTitle;
    @BindView(R.id.button_backward)
    ImageView buttonBackward;
    @BindView(R.id.title_more)
    ImageView titleMore;
    @BindView(R.id.list_workDetails)
    ListView listWorkDetails;
    private String workerId;
    private String workerTaskId;
    /**
     * Holds the running records query between initView and onFinish; it is null until
     * ObtionWorkerWorkRecord runs.
     */
    private Subscription workRecordSubscription;

    @Override
    public int getContentViewId() {
        return R.layout.activity_hwworkdetails;
    }

    @Override
    public void initView() {
        // Must run before setTitle, which reads textTitle, buttonBackward and titleMore.
        ButterKnife.bind(this);
        setTitle();
        Intent intent = getIntent();
        // getStringExtra returns null when an extra is missing, and that null is passed to the
        // query unchanged.
        workerId = intent.getStringExtra("workerId");
        workerTaskId = intent.getStringExtra("workerTaskId");

        inventData();
        // Passes the task id first and the worker id second, matching the parameter order
        // taskWorkerId, workerId.
        ObtionWorkerWorkRecord(workerTaskId,workerId);
    }

    private void setTitle() {
        textTitle.setText("工作明细");
        buttonBackward.setVisibility(View.VISIBLE);
        titleMore.setVisibility(View.VISIBLE);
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
        // Skips the call when no query was started, or when the subscription has already finished
        // or been cancelled.
        if (workRecordSubscription != null && !workRecordSubscription.isUnsubscribed()) {
            workRecordSubscription.unsubscribe();
        }
    }

    @Override
    public void verifyVersionCode() {

    }

    @Override
    public void initLoadDialog() {

    }

    private void ObtionWorkerWorkRecord(String taskWorkerId,String workerId){
        workRecordSubscription = RetrofitHelper.getInstance(this).queryWorkerWorkRecord(taskWorkerId,workerId)
                .subscribe(new Subscriber<WorkerWorkRecordInfo>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only logs the message, so the list keeps its current adapter, or none if
                        // this is the first load.
                        Log.e(TAG, "onError: "+e.getMessage() );
                    }

                    @Override
                    public void onNext(WorkerWorkRecordInfo workerWorkRecordInfo) {
                        // Builds a fresh adapter over the returned list on every emission and
                        // replaces whatever adapter the list had before.
                        HwAccountDetails_WorkDetails_Adapter adapter = new HwAccountDetails_WorkDetails_Adapter(HwWorkDetailsActivity.this,workerWorkRecordInfo.getData().getList());
                        listWorkDetails.setAdapter(adapter);

                    }
                });


    }



}
