/*
 * Shows the confirmed hourly workers of one task in a plain list. initView binds the views, reads
 * the task details passed in the Intent under "workerDetails", sets up the title bar and gives the
 * details' confirmedSet to HtAccountHourlyWorkListAdapter. Nothing is fetched from the network.
 */
package com.example.x.hotelmanagement.view.activity.Hotel;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.x.hotelmanagement.R;
import com.example.x.hotelmanagement.adapter.ht_adapter.HtAccountHourlyWorkListAdapter;
import com.example.x.hotelmanagement.base.BaseActivity;
import com.example.x.hotelmanagement.bean.HrCompanyTaskDetailsInfo;

import java.util.List;

public class HtAccountHourlyWorkListActivity extends BaseActivity {
    @BindView(R.id.button_backward)
    ImageView buttonBackward;
    @BindView(R.id.text_title)
    TextView textTitle;
    @BindView(R.id.title_more)
    ImageView titleMore;
    @BindView(R.id.list_hourlyworkList)
    ListView listHourlyworkList;

    private HrCompanyTaskDetailsInfo.DataBean workerDetails;
    @Override
    public int getContentViewId() {
        return R.layout.activity_ht_account_hourlywork_list;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        // Precondition: the launching Intent must carry a serializable
        // HrCompanyTaskDetailsInfo.DataBean under this key. Without it, workerDetails is null and
        // inventData throws.
        workerDetails = (HrCompanyTaskDetailsInfo.DataBean) getIntent().getSerializableExtra("workerDetails");
        setTitle();
        inventData();
    }

    private void setTitle() {
        buttonBackward.setVisibility(View.VISIBLE);
        textTitle.setText("小时工列表");
        // The more icon is only made visible; no click listener is set on it here.
        titleMore.setVisibility(View.VISIBLE);
        buttonBackward.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    private void inventData() {
        // The confirmed set is passed to the adapter as it is, so the list shows exactly the
        // entries the caller put in the details.
        List<HrCompanyTaskDetailsInfo.DataBean.ConfirmedSetBean> confirmedSet = workerDetails.getConfirmedSet();
        HtAccountHourlyWorkListAdapter adapter = new HtAccountHourlyWorkListAdapter(HtAccountHourlyWorkListActivity.this, confirmedSet);
        listHourlyworkList.setAdapter(adapter);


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
}
