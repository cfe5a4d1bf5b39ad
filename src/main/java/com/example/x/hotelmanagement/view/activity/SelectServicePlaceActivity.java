/*
 * Lets a user build a list of service areas and save it for their company or worker account. Areas
 * passed in the intent seed two lists kept in step by index: the area names shown as removable
 * tags and the area records sent to the server. The address dialog appends to both lists, and a
 * tag's remove icon deletes the same index from both. Confirm wraps the records with the account
 * id and an id type and submits them, closing the screen only when the server reports success.
 */
package com.example.x.hotelmanagement.view.activity;

import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.x.hotelmanagement.R;
import com.example.x.hotelmanagement.app.BaseApplication;
import com.example.x.hotelmanagement.base.BaseActivity;
import com.example.x.hotelmanagement.bean.MeInfo;
import com.example.x.hotelmanagement.bean.ModifyServicePlaceAndType;
import com.example.x.hotelmanagement.bean.service_bean.Service_ModifyServicePlace_Type;
import com.example.x.hotelmanagement.netutils.RetrofitHelper;
import com.example.x.hotelmanagement.utils.CommonUtils;
import com.example.x.hotelmanagement.utils.SharedUtils;
import com.example.x.hotelmanagement.utils.ToastUtils;
import com.example.x.hotelmanagement.weight.LoadingDialog;
import com.example.x.hotelmanagement.weight.address.AddressDialog;
import com.google.gson.Gson;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;

/**
 *选择服务地区
 */

public class SelectServicePlaceActivity extends BaseActivity implements View.OnClickListener {
    private static final String TAG = "SelectServicePlaceActiv";
    @BindView(R.id.button_backward)
    ImageView buttonBackward;
    @BindView(R.id.text_title)
    TextView textTitle;
    @BindView(R.id.title_more)
    ImageView titleMore;
    @BindView(R.id.imgBtn_address)
    ImageButton imgBtnAddress;
    @BindView(R.id.tagFlow_servicePlace)
    TagFlowLayout tagFlowServicePlace;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;
    /**
     * Role code from the intent; only "hr", "ht" and "hw" lead to an account id and an id type.
     */
    private String roleId;
    /**
     * Company or worker id chosen by setTitle; it is stamped on each area record and on the
     * submitted request, and stays null when no role matched.
     */
    private String id;
    private LoadingDialog loadingDialog;
    private TagAdapter<String> servicePlaceAdapter;
    /**
     * Area names shown as tags; entry i names the record at index i of areaCodeList, so every add
     * or remove must change both lists.
     */
    private List<String> placeList = new ArrayList<>();
    /**
     * Area records sent on confirm, one for each tag, in the same order as placeList.
     */
    private List<Service_ModifyServicePlace_Type.AreaCode> areaCodeList = new ArrayList<>();

    @Override
    public int getContentViewId() {
        return R.layout.activity_select_serviceplace;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        Intent intent = getIntent();
        // roleId is read before setTitle because setTitle picks the id by role, and the records
        // built below need that id.
        roleId = intent.getStringExtra("roleId");
        setTitle();
        ArrayList<String> place = intent.getStringArrayListExtra("place");
        ArrayList<String> arecode = intent.getStringArrayListExtra("arecode");
        if (place != null && place.size() != 0) {
            // The passed list is adopted before initTagFlow hands placeList to the adapter.
            placeList = place;
        }
        // arecode pairs with place by index, so place must hold at least as many entries; each
        // pair becomes one record. The level comes from the dashes in the name: "A" gives 1, "A-B"
        // gives 2, "A-B-C" gives 3, and more dashes leave the level unset.
        if (arecode != null && arecode.size() != 0) {
            for (int i = 0; i < arecode.size(); i++) {
                String s = arecode.get(i);
                String s1 = placeList.get(i);
                Log.e(TAG, "initView: " + s1);
                int i1 = CommonUtils.countStr(s1, "-");
                Log.e(TAG, "initView: " + i1);
                Service_ModifyServicePlace_Type.AreaCode areaCode = new Service_ModifyServicePlace_Type.AreaCode();
                areaCode.setId(id);
                areaCode.setAreaId(s);
                areaCode.setAreaName(s1);
                if (i1 == 0) {
                    areaCode.setAreaLevel(1);
                } else if (i1 == 1) {
                    areaCode.setAreaLevel(2);
                } else if (i1 == 2) {
                    areaCode.setAreaLevel(3);
                }
                areaCodeList.add(areaCode);
            }
            Log.e(TAG, "initView: " + placeList.size());
        }
        // The adapter must exist before it can be refreshed, so the seeded tags appear only after
        // both calls; the click listeners are attached last.
        initTagFlow();
        servicePlaceAdapter.notifyDataChanged();
        imgBtnAddress.setOnClickListener(this);
        btnConfirm.setOnClickListener(this);
    }

    private void setTitle() {
        textTitle.setText("服务地区");
        buttonBackward.setVisibility(View.VISIBLE);
        buttonBackward.setOnClickListener(this);
        SharedUtils sharedUtils = BaseApplication.sharedUtils;
        // The stored "userInfo" JSON gives the id. "hr" and "ht" take the company id and "hw"
        // takes the worker id. Any other role, or a blank id, leaves id null. roleId must be
        // non-null here.
        String userInfo = sharedUtils.getShared_info("userInfo", SelectServicePlaceActivity.this);
        Gson gson = new Gson();
        MeInfo.DataBean dataBean = gson.fromJson(userInfo, MeInfo.DataBean.class);
        if ((roleId.equals("hr") || roleId.equals("ht")) && dataBean.getCompany().getId() != null && !dataBean.getCompany().getId().toString().equals(
                "")) {
            id = dataBean.getCompany().getId().toString();
        }
        if (roleId.equals("hw") && dataBean.getWorkerId() != null && !dataBean.getWorkerId().toString().equals("")) {
            id = dataBean.getWorkerId().toString();
        }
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

    /**
     * Needs loadingDialog from initLoadDialog; hiding dismisses the dialog only while it is
     * showing, so an extra hide does nothing.
     */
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
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.button_backward:
                finish();
                break;
            case R.id.imgBtn_address:
                //选择地区
                AddressDialog addressDialog = new AddressDialog(this).builder();
                addressDialog.show();
                addressDialog.setOnAddressPickerSure(new AddressDialog.OnAddressPickerSureListener() {
                    @Override
                    public void onSureClick(String address, String provinceCode, String cityCode, String districtCode, int leavl) {
                        // Duplicates are matched by exact name; a repeat shows a toast and returns
                        // before any record is made, so both lists stay the same length.
                        if (placeList.size() != 0) {
                            for (String str : placeList) {
                                if (str.equals(address)) {
                                    ToastUtils.showShort(SelectServicePlaceActivity.this, "您已添加该地区，请勿重复添加");
                                    return;
                                }
                            }
                            placeList.add(address);
                        } else {
                            placeList.add(address);
                        }
                        //封装服务地区数据
                        Service_ModifyServicePlace_Type.AreaCode areaCode = new Service_ModifyServicePlace_Type.AreaCode();
                        areaCode.setId(id);
                        areaCode.setAreaLevel(leavl);
                        areaCode.setAreaName(address);
                        servicePlaceAdapter.notifyDataChanged();
                        // The picker's level decides which code becomes the area id; for example,
                        // level 2 stores the city code and ignores the province and district
                        // codes. A level outside 1 to 3 leaves the area id unset.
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
            case R.id.btn_confirm:
                //设置id封装数据
                Service_ModifyServicePlace_Type modifyServicePlace_type = new Service_ModifyServicePlace_Type();
                modifyServicePlace_type.setId(id);
                if (roleId.equals("hw")) {
                    modifyServicePlace_type.setIdType(0);
                }
                if (roleId.equals("ht")) {
                    modifyServicePlace_type.setIdType(1);
                }
                if (roleId.equals("hr")) {
                    modifyServicePlace_type.setIdType(2);
                }
                modifyServicePlace_type.setAreaCode(areaCodeList);
                //判断服务地区
                if (placeList.size() == 0) {
                    ToastUtils.showShort(this, "请选择服务地区");
                } else {
                    showProgress(true);
                    RetrofitHelper.getInstance(this).getModifyServicePlaceAndType(modifyServicePlace_type)
                            .subscribe(new Subscriber<ModifyServicePlaceAndType>() {
                                @Override
                                public void onCompleted() {
                                }

                                @Override
                                public void onError(Throwable e) {
                                    // Errors are logged and shown, and the screen stays open.
                                    Log.e(TAG, "onError: " + e.getMessage());
                                    showProgress(false);
                                    ToastUtils.showShort(SelectServicePlaceActivity.this, "保存失败，请重试");
                                }

                                @Override
                                public void onNext(ModifyServicePlaceAndType modifyServicePlaceAndType) {
                                    Log.e(TAG, "onNext: " + modifyServicePlaceAndType);
                                    showProgress(false);
                                    // The server's message is shown either way; only a success
                                    // flag closes the screen, and otherwise the user can edit and
                                    // press confirm again.
                                    ToastUtils.showShort(SelectServicePlaceActivity.this, modifyServicePlaceAndType.getMessage());
                                    if (modifyServicePlaceAndType.isSuccess()) {
                                        finish();
                                    }
                                }
                            });
                }
                break;
        }

    }

    private void initTagFlow() {
        servicePlaceAdapter = new TagAdapter<String>(placeList) {

            @Override
            public View getView(FlowLayout parent, final int position, String o) {
                View inflate = LayoutInflater.from(SelectServicePlaceActivity.this).inflate(R.layout.item_service_place,
                        tagFlowServicePlace, false);
                TextView place = inflate.findViewById(R.id.tv_place);
                ImageView img_item_remove = inflate.findViewById(R.id.item1_img_remove);
                place.setText(o);
                img_item_remove.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // position is captured when the tag view is built; the same index is
                        // dropped from both lists to keep them aligned, and then the tags are
                        // refreshed.
                        placeList.remove(position);
                        areaCodeList.remove(position);
                        servicePlaceAdapter.notifyDataChanged();
                    }
                });
                return inflate;
            }
        };
        tagFlowServicePlace.setAdapter(servicePlaceAdapter);
    }
}
