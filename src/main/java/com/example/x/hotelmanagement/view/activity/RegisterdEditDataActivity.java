/*
 * Collects the service types and service areas that a newly registered hourly worker ("hw") or HR
 * company ("hr") offers, then submits them. initView binds views, wires the place tag list, reads
 * roleId from the launching intent, resolves the user's id from saved user info, and starts the
 * service-type query with the loading dialog shown. Tag selections fill pidList, and the address
 * picker fills placeList and areaCodeList side by side. The enter button checks both and posts
 * them with the id and a role-based id type, and on success the role's home activity is started.
 * Skipping instead hands the role to the presenter.
 */
package com.example.x.hotelmanagement.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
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
import com.example.x.hotelmanagement.bean.service_bean.Service_ModifyServicePlace_Type;
import com.example.x.hotelmanagement.contract.RegisterEditContract;
import com.example.x.hotelmanagement.netutils.RetrofitHelper;
import com.example.x.hotelmanagement.presenter.RegisterEditPresenterImp;
import com.example.x.hotelmanagement.utils.SharedUtils;
import com.example.x.hotelmanagement.utils.ToastUtils;
import com.example.x.hotelmanagement.view.activity.Hourlywork.HoulyWorkerActivity;
import com.example.x.hotelmanagement.view.activity.HrCompany.HRCompanyActivity;
import com.example.x.hotelmanagement.weight.ActionPromptDialog;
import com.example.x.hotelmanagement.weight.LoadingDialog;
import com.example.x.hotelmanagement.weight.address.AddressDialog;
import com.google.gson.Gson;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import rx.Subscriber;

//编辑资料
public class RegisterdEditDataActivity extends BaseActivity implements RegisterEditContract.RegisterEditView, View.OnClickListener {

    private static final String TAG = "RegisterdEditDataActivi";

    @BindView(R.id.text_title)
    TextView textTitle;
    @BindView(R.id.button_backward)
    ImageView buttonBackward;
    @BindView(R.id.btn_addPlace)
    Button btnAddPlace;
    @BindView(R.id.tagFlow_servicePlace)
    TagFlowLayout tagFlowServicePlace;
    @BindView(R.id.btn_comeIn)
    Button btnComeIn;
    @BindView(R.id.btn_skip)
    TextView btnSkip;
    @BindView(R.id.tagFlow_serviceType)
    TagFlowLayout tagFlowServiceType;
    private TagAdapter<String> servicePlaceAdapter;
    private TagAdapter<QueryMapTypeInfo.DataBean> serviceTypeAdapter;
    private RegisterEditPresenterImp registerEditPresenterImp;
    /**
     * Role code from the intent; "hw" and "hr" are the only values acted on, and it must not be
     * null because equals is called on it.
     */
    private String roleId;
    private ActionPromptDialog actionPromptDialog;
    private SharedUtils sharedUtils;
    /**
     * Display labels for the chosen places; index i here and in areaCodeList describe the same
     * place, so adds and removes go to both.
     */
    private List<String> placeList = new ArrayList<>();
    /**
     * Pids of the currently selected service types, rebuilt on each selection change; submission
     * is refused while it is empty.
     */
    private List<String> pidList = new ArrayList<>();
    private List<Service_ModifyServicePlace_Type.AreaCode> areaCodeList = new ArrayList<>();
    private LoadingDialog loadingDialog;
    /**
     * Company id for "hr" or worker id for "hw", taken from saved user info; stays null if the
     * role or the saved value does not match.
     */
    private String id;


    @Override
    public int getContentViewId() {
        super.setBundle();
        return R.layout.activity_register_editddata;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        initEventData();
        initTagFlow();
        // Read before setTitle runs, because setTitle uses the role to choose which id to take.
        roleId = getIntent().getStringExtra("roleId");
        registerEditPresenterImp = new RegisterEditPresenterImp(this);
        setTitle();
        btnSkip.setOnClickListener(this);
        btnAddPlace.setOnClickListener(this);
        btnComeIn.setOnClickListener(this);
        // The dialog shown here is hidden either by initTabLayout when types arrive or by the
        // query's error handler.
        showProgress(true);
        setServiceTypeData();
    }

    //设置标题
    private void setTitle() {
        textTitle.setText("编辑资料");
        buttonBackward.setVisibility(View.VISIBLE);
        buttonBackward.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // User info is saved as JSON under "userInfo" and parsed into MeInfo.DataBean; it must be
        // present and parse, because the lookups below read from it directly.
        String userInfo = BaseApplication.sharedUtils.getShared_info("userInfo", this);

        MeInfo.DataBean dataBean = new Gson().fromJson(userInfo, MeInfo.DataBean.class);
        // For "hr" the company id is used, for "hw" the worker id; an empty string leaves id
        // unset.
        if (roleId.equals("hr") && dataBean.getCompany().getId() != null && !dataBean.getCompany().getId().toString().equals("")) {
            id = dataBean.getCompany().getId().toString();
        }
        if (roleId.equals("hw") && dataBean.getWorkerId() != null && !dataBean.getWorkerId().toString().equals("")) {
            id = dataBean.getWorkerId().toString();
        }

    }

    private void initEventData() {
        servicePlaceAdapter = new TagAdapter<String>(placeList) {
            @Override
            public View getView(FlowLayout parent, final int position, String s) {

                View view = LayoutInflater.from(RegisterdEditDataActivity.this).inflate(R.layout.item_service_place, tagFlowServicePlace, false);
                TextView place = view.findViewById(R.id.tv_place);
                ImageView img_item_remove = view.findViewById(R.id.item1_img_remove);
                place.setText(s);
                img_item_remove.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        placeList.remove(position);
                        servicePlaceAdapter.notifyDataChanged();
                    }
                });

                return view;
            }
        };
        tagFlowServicePlace.setAdapter(servicePlaceAdapter);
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
        // Cancelable dialog without a message; it has to exist before showProgress is called.
        loadingDialog = new LoadingDialog.Builder(this)
                .setCancelable(true)
                .setShowMessage(false)//显示信息
                .build();
    }

    /**
     * Showing always calls show; hiding dismisses only when the dialog is showing, so repeated
     * hides do nothing.
     */
    public void showProgress(boolean isShow) {
        if (isShow) {
            loadingDialog.show();
        } else if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        sharedUtils = new SharedUtils();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_skip:
                // The "isRorL" shared value is cleared as soon as skip is tapped, before the user
                // confirms.
                sharedUtils.saveShared_info("isRorL", "", this);
                actionPromptDialog = new ActionPromptDialog(this).Builder()
                        .setContent("如果跳过此页选项，您将可能匹配不到合适的人力公司，确定跳过吗")
                        .setPromptClickListener("取消", "跳过", new ActionPromptDialog.OnPromptClickListener() {
                            @Override
                            public void onCancelClickListener() {
                                actionPromptDialog.Dismiss();
                            }

                            @Override
                            public void onAgreeClickListener() {
                                // Confirming hands the role to the presenter's Skip, while
                                // cancelling only closes the prompt.
                                registerEditPresenterImp.Skip(roleId);
                            }
                        });
                break;
            case R.id.btn_addPlace:
                AddressDialog addressDialog = new AddressDialog(this).builder();
                addressDialog.show();
                addressDialog.setOnAddressPickerSure(new AddressDialog.OnAddressPickerSureListener() {
                    @Override
                    public void onSureClick(String address, String provinceCode, String cityCode, String districtCode, int leavl) {
                        // The label is added and the adapter refreshed before the AreaCode is
                        // appended; both lists grow by one per pick, so their indexes stay
                        // aligned.
                        placeList.add(address);
                        Service_ModifyServicePlace_Type.AreaCode areaCode = new Service_ModifyServicePlace_Type.AreaCode();
                        areaCode.setAreaLevel(leavl);
                        areaCode.setAreaName(address);
                        servicePlaceAdapter.notifyDataChanged();
                        // The level picks which code becomes the area id: for example leavl 2
                        // stores cityCode and 3 stores districtCode, while any other level leaves
                        // the id unset.
                        if (leavl == 1) {
                            areaCode.setAreaId(provinceCode);
                        }
                        if (leavl == 2) {
                            areaCode.setAreaId(cityCode);
                        }
                        if (leavl == 3) {
                            areaCode.setAreaId(districtCode);
                        }
                        areaCodeList.add(areaCode);
                    }
                });
                break;
            case R.id.btn_comeIn:
                // Service types are checked before areas, so with both empty only the service-type
                // prompt appears.
                if (pidList.size() == 0) {
                    ToastUtils.showShort(this, "请选择可以提供的服务类型");
                    return;
                }
                if (areaCodeList.size() == 0) {
                    ToastUtils.showShort(this, "请选择可以服务的地区");
                    return;
                }
                Service_ModifyServicePlace_Type service_modifyServicePlace_type = new Service_ModifyServicePlace_Type();
                service_modifyServicePlace_type.setId(id);
                // idType is 0 for a worker and 2 for an HR company; any other role leaves it
                // unset.
                if (roleId.equals("hw")) {
                    service_modifyServicePlace_type.setIdType(0);
                }
                if (roleId.equals("hr")) {
                    service_modifyServicePlace_type.setIdType(2);
                }

                service_modifyServicePlace_type.setAreaCode(areaCodeList);
                service_modifyServicePlace_type.setServiceType(pidList);
                // Progress shown here is hidden by the submit callback on either outcome.
                showProgress(true);
                ObtionModifyServicePlace_Place(service_modifyServicePlace_type);
                break;
        }
    }


    @Override
    public void LoadServiceType(List list) {

    }

    @Override
    public void LoadServicePlace(List list) {

    }

    /**
     * 设置服务类型
     */
    private void setServiceTypeData() {

        // Queries the "TaskType" map type; each result received is rendered as service-type tags
        // by initTabLayout.
        RetrofitHelper.getInstance(this).QueryMapType("TaskType").subscribe(new Subscriber<QueryMapTypeInfo>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                Log.e(TAG, "onError: " + e.getMessage());
                // On failure the dialog from initView is hidden and a network error toast shown;
                // the query is not retried.
                showProgress(false);
                ToastUtils.showShort(RegisterdEditDataActivity.this, "网络错误");
            }

            @Override
            public void onNext(QueryMapTypeInfo queryMapTypeInfo) {
                Log.e(TAG, "onNext: " + queryMapTypeInfo.isSuccess());
                initTabLayout(queryMapTypeInfo.getData());
            }
        });
    }


    private void initTabLayout(final List<QueryMapTypeInfo.DataBean> serviceTypeList) {
        // Hides the progress shown in initView now that the types have arrived.
        showProgress(false);
        // One tag per entry; an entry or text that is null keeps the layout's default text.
        serviceTypeAdapter = new TagAdapter<QueryMapTypeInfo.DataBean>(serviceTypeList) {
            @Override
            public View getView(FlowLayout parent, int position, QueryMapTypeInfo.DataBean dataBean) {
                TextView tv = (TextView) LayoutInflater.from(RegisterdEditDataActivity.this).inflate(R.layout.item_service_type, tagFlowServiceType, false);
                if (dataBean != null && dataBean.getText() != null) {
                    tv.setText(dataBean.getText().toString());
                }
                return tv;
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
                // pidList is rebuilt from the selected positions each time: with {0, 2} selected
                // it holds the pids of entries 0 and 2, in the set's iteration order.
                pidList.clear();
                for (Integer i : selectPosSet) {

                    QueryMapTypeInfo.DataBean dataBean = serviceTypeList.get(i);

                    Log.e(TAG, "onSelected: " + dataBean.getText());
                    pidList.add(dataBean.getPid());
                }
            }
        });
    }


    private void initTagFlow() {

        // Each remove icon captures the position of its tag when the view is built and uses it to
        // drop that index from both lists.
        servicePlaceAdapter = new TagAdapter<String>(placeList) {
            @Override
            public View getView(FlowLayout parent, final int position, String s) {

                View view = LayoutInflater.from(RegisterdEditDataActivity.this).inflate(R.layout.item_service_place, tagFlowServicePlace, false);
                TextView place = view.findViewById(R.id.tv_place);
                ImageView img_item_remove = view.findViewById(R.id.item1_img_remove);
                place.setText(s);
                img_item_remove.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        placeList.remove(position);
                        // Removing from areaCodeList as well keeps it aligned with placeList; for
                        // example, removing tag 1 of three drops the second label and the second
                        // AreaCode.
                        areaCodeList.remove(position);
                        servicePlaceAdapter.notifyDataChanged();
                    }
                });

                return view;
            }
        };
        tagFlowServicePlace.setAdapter(servicePlaceAdapter);
    }

    /**
     * 微工宝-编辑服务类型-地区
     */
    private void ObtionModifyServicePlace_Place(Service_ModifyServicePlace_Type service_modifyServicePlace_type) {
        // Sends the id, id type, areas and service types together in one request.
        RetrofitHelper.getInstance(this).getModifyServicePlaceAndType(service_modifyServicePlace_type).subscribe(new Subscriber<ModifyServicePlaceAndType>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                Log.e(TAG, "onError: " + e.getMessage());
                showProgress(false);
                ToastUtils.showShort(RegisterdEditDataActivity.this, "网络错误");
            }

            @Override
            public void onNext(ModifyServicePlaceAndType modifyServicePlaceAndType) {
                // The dialog is hidden whatever the response says; a response with isSuccess false
                // ends here with no message.
                showProgress(false);
                Log.e(TAG, "onNext: " + modifyServicePlaceAndType.isSuccess());
                if (modifyServicePlaceAndType.isSuccess()) {
                    ToastUtils.showShort(RegisterdEditDataActivity.this, "欢迎进入微工宝");
                    if (roleId.equals("hw")) {
                        // For a worker, removeALLActivity_ is called on the application before the
                        // worker home screen starts; "hr" does the same with the HR company
                        // screen, and any other role stays on this screen.
                        BaseApplication.getContext().removeALLActivity_();
                        Intent intent = new Intent(RegisterdEditDataActivity.this, HoulyWorkerActivity.class);
                        startActivity(intent);
                    }
                    if (roleId.equals("hr")) {
                        BaseApplication.getContext().removeALLActivity_();
                        Intent intent = new Intent(RegisterdEditDataActivity.this, HRCompanyActivity.class);
                        startActivity(intent);
                    }

                }


            }
        });
    }


}
