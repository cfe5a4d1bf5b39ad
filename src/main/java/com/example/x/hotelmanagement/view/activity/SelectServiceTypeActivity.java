/*
 * Loads the list of task types from the server, shows them as selectable tags and saves the chosen
 * types for the current company or worker. Opening the screen shows the loading dialog and starts
 * the type query. Its result builds the tag adapter and a selection listener that keeps pidList
 * equal to the pids of the selected tags. Confirm reads the stored user info for the id and sends
 * the pid list with an id type chosen by role. After a successful reply it posts a finish event on
 * the default EventBus and closes the screen.
 */
package com.example.x.hotelmanagement.view.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.x.hotelmanagement.R;
import com.example.x.hotelmanagement.app.BaseApplication;
import com.example.x.hotelmanagement.base.BaseActivity;
import com.example.x.hotelmanagement.bean.MeInfo;
import com.example.x.hotelmanagement.bean.ModifyServicePlaceAndType;
import com.example.x.hotelmanagement.bean.QueryMapTypeInfo;
import com.example.x.hotelmanagement.bean.eventbus.EventBusFinishBean;
import com.example.x.hotelmanagement.bean.service_bean.Service_ModifyServicePlace_Type;
import com.example.x.hotelmanagement.netutils.RetrofitHelper;
import com.example.x.hotelmanagement.utils.SharedUtils;
import com.example.x.hotelmanagement.utils.ToastUtils;
import com.example.x.hotelmanagement.weight.LoadingDialog;
import com.google.gson.Gson;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import rx.Subscriber;

/**
 * 选择服务类型
 */
public class SelectServiceTypeActivity extends BaseActivity implements View.OnClickListener {
    private static final String TAG = "SelectServiceTypeActivi";
    @BindView(R.id.button_backward)
    ImageView buttonBackward;
    @BindView(R.id.text_title)
    TextView textTitle;
    @BindView(R.id.title_more)
    ImageView titleMore;
    @BindView(R.id.tagFlow_serviceType)
    TagFlowLayout tagFlowServiceType;
    @BindView(R.id.btn_confirm)
    TextView btnConfirm;

    private TagAdapter<QueryMapTypeInfo.DataBean> serviceTypeAdapter;
    private String roleId;
    private LoadingDialog loadingDialog;
    /**
     * Pids of the currently selected tags, rebuilt on every change of selection; while it is empty
     * nothing can be saved.
     */
    private List<String> pidList = new ArrayList<>();
    /**
     * workId and companyId are filled on confirm from the stored user info, and each keeps its
     * earlier value when the new one is null.
     */
    private String workId;
    private String companyId;

    @Override
    public int getContentViewId() {
        return R.layout.activity_servicetype;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        setTitle();
        // Either callback of the type query hides the dialog shown here, so initLoadDialog must
        // already have built loadingDialog.
        showProgress(true);
        setServiceTypeData();
        // roleId is used only on confirm, so it can be read after the query has started.
        roleId = getIntent().getStringExtra("roleId");
        btnConfirm.setOnClickListener(this);
    }

    private void setTitle() {
        textTitle.setText("服务类型");
        buttonBackward.setVisibility(View.VISIBLE);
        buttonBackward.setOnClickListener(this);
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

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.button_backward:
                finish();
                break;
            case R.id.btn_confirm:
                //调用修改接口
                SharedUtils sharedUtils = BaseApplication.sharedUtils;
                String shared_info = sharedUtils.getShared_info("userInfo", this);
                Gson gson = new Gson();
                MeInfo.DataBean dataBean = gson.fromJson(shared_info, MeInfo.DataBean.class);
                // The user info is read again on every confirm; a missing worker or company id
                // leaves the earlier value in place, so an id can still be null on the first
                // press.
                if (dataBean.getWorkerId() != null) {
                    workId = dataBean.getWorkerId().toString();
                }
                if (dataBean.getCompany() != null && dataBean.getCompany().getId() != null) {
                    companyId = dataBean.getCompany().getId().toString();
                }
                Service_ModifyServicePlace_Type modifyServicePlace_type = new Service_ModifyServicePlace_Type();
                // The role picks which id is sent: "ht" (type 1) and "hr" (type 2) send the
                // company id, and "hw" (type 0) sends the worker id. Any other role sends neither.
                if (roleId.equals("ht")) {
                    modifyServicePlace_type.setId(companyId);
                    modifyServicePlace_type.setIdType(1);
                }
                if (roleId.equals("hr")) {
                    modifyServicePlace_type.setId(companyId);
                    modifyServicePlace_type.setIdType(2);
                }
                if (roleId.equals("hw")) {
                    modifyServicePlace_type.setId(workId);
                    modifyServicePlace_type.setIdType(0);
                }
                modifyServicePlace_type.setServiceType(pidList);
                Log.e(TAG, "onClick: " + pidList.size());
                // An empty selection shows only a toast and sends nothing.
                if (pidList.size() == 0) {
                    ToastUtils.showShort(this, "请选择服务类型");
                } else {
                    showProgress(true);
                    RetrofitHelper.getInstance(this).getModifyServicePlaceAndType(modifyServicePlace_type)
                            .subscribe(new Subscriber<ModifyServicePlaceAndType>() {
                                @Override
                                public void onCompleted() {
                                }

                                @Override
                                public void onError(Throwable e) {
                                    Log.e(TAG, "onError: " + e.getMessage());
                                    showProgress(false);
                                    ToastUtils.showShort(SelectServiceTypeActivity.this, "保存失败");
                                }

                                @Override
                                public void onNext(ModifyServicePlaceAndType modifyServicePlaceAndType) {
                                    Log.e(TAG, "onNext: " + modifyServicePlaceAndType.isSuccess());
                                    showProgress(false);
                                    ToastUtils.showShort(SelectServiceTypeActivity.this, modifyServicePlaceAndType.getMessage());
                                    if (modifyServicePlaceAndType.isSuccess()) {
                                        // The success event is posted before finish so that
                                        // listeners on the default bus learn of the save; a failed
                                        // reply shows the message and leaves the screen open.
                                        EventBusFinishBean eventBusFinishBean = new EventBusFinishBean();
                                        eventBusFinishBean.setSuccess(true);
                                        EventBus.getDefault().post(eventBusFinishBean);
                                        finish();
                                    }
                                }
                            });
                }
                break;
        }
    }

    private void setServiceTypeData() {
        // The "TaskType" key selects the type list; the success flag is only logged, so getData
        // goes to the tags whatever the flag says.
        RetrofitHelper.getInstance(this).QueryMapType("TaskType")
                .subscribe(new Subscriber<QueryMapTypeInfo>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {

                        Log.e(TAG, "onError: " + e.getMessage());
                        showProgress(false);
                        ToastUtils.showShort(SelectServiceTypeActivity.this, "加载失败");
                    }

                    @Override
                    public void onNext(QueryMapTypeInfo queryMapTypeInfo) {
                        Log.e(TAG, "onNext: " + queryMapTypeInfo.isSuccess());
                        showProgress(false);
                        initTabLayout(queryMapTypeInfo.getData());
                    }
                });
    }

    private void initTabLayout(final List<QueryMapTypeInfo.DataBean> serviceTypeList) {
        serviceTypeAdapter = new TagAdapter<QueryMapTypeInfo.DataBean>(serviceTypeList) {
            @Override
            public View getView(FlowLayout parent, int position, QueryMapTypeInfo.DataBean dataBean) {
                TextView inflate = (TextView) LayoutInflater.from(SelectServiceTypeActivity.this).
                        inflate(R.layout.item_service_type, tagFlowServiceType, false);
                // A null item or null text leaves the tag blank instead of failing.
                if (dataBean != null && dataBean.getText() != null) {
                    inflate.setText(dataBean.getText().toString());
                }
                return inflate;
            }
        };
        tagFlowServiceType.setAdapter(serviceTypeAdapter);
        tagFlowServiceType.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                return true;
            }
        });
        tagFlowServiceType.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
                // The whole selection arrives each time, so the list is cleared and rebuilt;
                // selecting positions 0 and 2 gives the pids of those two items, in the set's
                // iteration order.
                pidList.clear();
                for (Integer position : selectPosSet) {
                    QueryMapTypeInfo.DataBean dataBean = serviceTypeList.get(position);
                    Log.e(TAG, "onSelected: " + dataBean.getText());
                    pidList.add(dataBean.getPid());
                }
            }
        });
    }
}
