/*
 * Entry screen for starting a new task. It offers two rows: one opens NewLyWorkActivity to publish
 * work, and the other opens NewDemandActivity for a staffing notice. Views are bound in initView,
 * which also attaches the row listeners and the back button that finishes the screen. The other
 * overridden lifecycle hooks are left empty, as this screen loads no data and shows no dialog.
 */
package com.example.x.hotelmanagement.view.activity.Hotel;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.x.hotelmanagement.R;
import com.example.x.hotelmanagement.base.BaseActivity;
import com.example.x.hotelmanagement.view.activity.Hotel.releasenotice.NewDemandActivity;

/**
 * 描述:   选择页面 发布用工或发布用人公告界面
 */
public class NewTransactionActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.button_backward)
    ImageView buttonBackward;
    @BindView(R.id.text_title)
    TextView textTitle;
    @BindView(R.id.rl_releaseWork)
    RelativeLayout rlReleaseWork;
    @BindView(R.id.rl_releaseNotice)
    RelativeLayout rlReleaseNotice;

    @Override
    public int getContentViewId() {
        return R.layout.activity_newtransaction;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        setTitle();
        rlReleaseWork.setOnClickListener(this);
        rlReleaseNotice.setOnClickListener(this);
    }

    private void setTitle() {
        textTitle.setText("新发起事务");
        buttonBackward.setVisibility(View.VISIBLE);
        // The back button has its own listener, so onClick only needs to handle the two row ids.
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
    public void onClick(View v) {
        switch (v.getId()) {
            // 发布用工
            case R.id.rl_releaseWork:
                // Started without a request code, so this screen stays on the back stack and
                // receives no result.
                Intent intentWork = new Intent(NewTransactionActivity.this, NewLyWorkActivity.class);
                startActivity(intentWork);
                break;
            case R.id.rl_releaseNotice:
                Intent intentNotice = new Intent(NewTransactionActivity.this, NewDemandActivity.class);
                startActivity(intentNotice);
                break;
        }
    }
}
