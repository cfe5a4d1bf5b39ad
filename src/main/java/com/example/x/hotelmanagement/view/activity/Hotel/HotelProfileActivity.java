/*
 * Shows the employer's profile and sends each edit made on it to the server. initView reads the
 * cached user JSON into dataBean, creates the presenter and asks it to load the company
 * information, which returns through setUserData; that method fills the rows and keeps the
 * response in mQueryHotelInformation. Tapping a row opens an edit dialog or another screen, and
 * each submit builds a Service_ModifyPersonal with the cached company id and user type and hands
 * it to the presenter. An area pick also posts the area through RetrofitHelper and stores its
 * numeric code in areaCode1 for a later detailed-address edit. onRestart reloads the information
 * so changes made in the screens it starts show when the user returns.
 */
package com.example.x.hotelmanagement.view.activity.Hotel;

import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.x.hotelmanagement.R;
import com.example.x.hotelmanagement.app.BaseApplication;
import com.example.x.hotelmanagement.base.BaseActivity;
import com.example.x.hotelmanagement.bean.BDRetrieval;
import com.example.x.hotelmanagement.bean.MeInfo;
import com.example.x.hotelmanagement.bean.ModifyServicePlaceAndType;
import com.example.x.hotelmanagement.bean.QueryHotelInformation;
import com.example.x.hotelmanagement.bean.service_bean.Service_ModifyPersonal;
import com.example.x.hotelmanagement.bean.service_bean.Service_ModifyServicePlace_Type;
import com.example.x.hotelmanagement.constants.ConstantCode;
import com.example.x.hotelmanagement.contract.HotelProfileContract;
import com.example.x.hotelmanagement.netutils.RetrofitHelper;
import com.example.x.hotelmanagement.presenter.HotelProfilePresenterImp;
import com.example.x.hotelmanagement.utils.GlideEngine;
import com.example.x.hotelmanagement.utils.SharedUtils;
import com.example.x.hotelmanagement.utils.ToastUtils;
import com.example.x.hotelmanagement.view.activity.AvatarViewerActivity;
import com.example.x.hotelmanagement.view.activity.IDPhotoActivity;
import com.example.x.hotelmanagement.weight.ActionAutoEditDialog;
import com.example.x.hotelmanagement.weight.ActionEditDialog;
import com.example.x.hotelmanagement.weight.TaskDetailsItem;
import com.example.x.hotelmanagement.weight.address.AddressDialog;
import com.google.gson.Gson;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;

/**
 * Acts as the presenter's view, receiving loaded data in setUserData, and as the single click
 * listener for every editable row.
 */
public class HotelProfileActivity extends BaseActivity implements HotelProfileContract.HotelProfileView,
        View.OnClickListener {

    private static final String TAG = "HotelProfileActivity";
    @BindView(R.id.text_title)
    TextView textTitle;
    @BindView(R.id.button_backward)
    ImageView buttonBackward;
    @BindView(R.id.item_name)
    TaskDetailsItem itemName;
    @BindView(R.id.rl_serviceType)
    RelativeLayout rlServiceType;
    @BindView(R.id.rl_hotelLogo)
    RelativeLayout rlHotelLogo;
    @BindView(R.id.item_place)
    TaskDetailsItem itemPlace;
    @BindView(R.id.item_details_place)
    TaskDetailsItem itemDetailsPlace;
    @BindView(R.id.item_business)
    TaskDetailsItem itemBusiness;
    @BindView(R.id.item_headName)
    TaskDetailsItem itemHeadName;
    @BindView(R.id.item_headMobile)
    TaskDetailsItem itemHeadMobile;
    @BindView(R.id.img_logo)
    ImageView imgLogo;
    @BindView(R.id.item_serviceType)
    TaskDetailsItem itemServiceType;
    @BindView(R.id.tagFlow_serviceType)
    TagFlowLayout tagFlowServiceType;
    /**
     * Cached logged-in user, set in getLocalData; its company id and user type go into every
     * update request, so it must be set before any row listener can fire.
     */
    private MeInfo.DataBean dataBean;
    /**
     * Kept for the life of the activity. Each area pick replaces its contents, so only the latest
     * pick is sent.
     */
    private List<Service_ModifyServicePlace_Type.AreaCode> areaCodeList = new ArrayList<>();

    private SharedUtils sharedUtils = BaseApplication.sharedUtils;
    /**
     * Latest loaded company information; it stays null until setUserData first runs, and while it
     * is null the logo and licence rows ignore taps.
     */
    private QueryHotelInformation mQueryHotelInformation;
    private TagAdapter<QueryHotelInformation.DataBean.ServiceTypeBean> serviceTypeAdapter;
    private HotelProfilePresenterImp hotelProfilePresenterImp;

    @Override
    public int getContentViewId() {
        return R.layout.activity_hotel_profile;
    }

    @Override
    public void initView() {
        // Views must be bound before setTitle writes to textTitle and before the listeners below
        // are attached.
        ButterKnife.bind(this);
        setTitle();
        // Loaded before the listeners are registered, so click handlers can read dataBean.
        getLocalData();
        hotelProfilePresenterImp=new HotelProfilePresenterImp(this);
        // The load is asynchronous; the result reaches this activity through setUserData.
        hotelProfilePresenterImp.ObtionCompanyInformation();
        rlHotelLogo.setOnClickListener(this);
        itemName.setOnClickListener(this);
        itemPlace.setOnClickListener(this);
        itemDetailsPlace.setOnClickListener(this);
        itemBusiness.setOnClickListener(this);
        itemHeadName.setOnClickListener(this);
        rlServiceType.setOnClickListener(this);
        itemServiceType.setOnClickListener(this);
    }

    private void getLocalData() {
        String userInfo = sharedUtils.getShared_info("userInfo", this);
        // Parses the JSON saved under "userInfo" in shared preferences into the cached user bean.
        dataBean = new Gson().fromJson(userInfo, MeInfo.DataBean.class);
    }

    private void setTitle() {
        textTitle.setText("用人单位资料");
        buttonBackward.setVisibility(View.VISIBLE);
        buttonBackward.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Reloads when the user comes back, for example after changing the logo or licence in the
        // screens started from onClick.
        hotelProfilePresenterImp.ObtionCompanyInformation();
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
        // Dispatches on the tapped view's id; both service type views pass R.id.rl_serviceType to
        // the presenter, so it gets the same id whichever one was visible and tapped.
        switch (v.getId()) {
            case R.id.item_headName://负责人姓名
                // The dialog opens with the current leader name; on submit the name is sent as the
                // top-level nickname together with the company id, with no company object
                // attached.
                new ActionEditDialog(this).builder()
                        .setTitle("负责人姓名")
                        .setHint("请输入负责人姓名")
                        .setContent(itemHeadName.getTaskContent())
                        .submitClickListener(new ActionEditDialog.OnSubmitClickListener() {
                            @Override
                            public void onSubmitClikcListener(String content) {
                                // The row shows the new text at once, before the server answers.
                                itemHeadName.setTaskContent(content);
                                Service_ModifyPersonal modifyPersonal = new Service_ModifyPersonal();
                                modifyPersonal.setNickname(content);
                                modifyPersonal.setId(dataBean.getCompany().getId());
                                modifyPersonal.setUserType(dataBean.getUserType());
                                hotelProfilePresenterImp.MobifyCompanyProfile(modifyPersonal);
                            }
                        });
                break;
            case R.id.item_place://所在地区
                // leavl is the depth of the pick, and it decides which code is used: 1 takes
                // provinceCode, 2 cityCode, 3 districtCode.
                AddressDialog addressDialog = new AddressDialog(this).builder();
                addressDialog.setOnAddressPickerSure(new AddressDialog.OnAddressPickerSureListener() {
                    @Override
                    public void onSureClick(String address, String provinceCode, String cityCode, String districtCode, int leavl) {

                        itemPlace.setTaskContent(address);
                        Service_ModifyPersonal modifyPersonal = new Service_ModifyPersonal();
                        Service_ModifyPersonal.company company = new Service_ModifyPersonal.company();
                        company.setArea(address);
                        Service_ModifyServicePlace_Type modifyServicePlace_type = new Service_ModifyServicePlace_Type();
                        Service_ModifyServicePlace_Type.AreaCode areaCode = new Service_ModifyServicePlace_Type.AreaCode();
                        areaCode.setId(dataBean.getCompany().getId());
                        areaCode.setAreaLevel(leavl);
                        areaCode.setAreaName(address);

                        // Only a province-level pick carries over the loaded addressCode, latitude
                        // and longitude, each only when it is nonzero, because zero is treated as
                        // unset; city and district picks send none of them.
                        if (leavl == 1) {
                            // Example: a pick at level 1 with provinceCode "1234" sets areaCode1
                            // to 1234, sets the area id to "1234" and sets the company area code
                            // to 1234; a code that is not a decimal integer makes parseInt throw
                            // NumberFormatException.
                            areaCode1 = Integer.parseInt(provinceCode);
                            areaCode.setAreaId(provinceCode);
                            company.setAreaCode(Integer.parseInt(provinceCode));
                            if (mQueryHotelInformation != null && mQueryHotelInformation.getData().getAddressCode() != 0) {
                                company.setAddressCode(mQueryHotelInformation.getData().getAddressCode());
                            }

                            if (mQueryHotelInformation != null && mQueryHotelInformation.getData().getLatitude() != 0) {
                                company.setLatitude(mQueryHotelInformation.getData().getLatitude());
                            }

                            if (mQueryHotelInformation != null && mQueryHotelInformation.getData().getLongitude() != 0) {
                                company.setLongitude(mQueryHotelInformation.getData().getLongitude());
                            }

                        }
                        if (leavl == 2) {
                            areaCode1 = Integer.parseInt(cityCode);
                            areaCode.setAreaId(cityCode);
                            company.setAreaCode(Integer.parseInt(cityCode));
                        }
                        if (leavl == 3) {
                            areaCode1 = Integer.parseInt(districtCode);
                            areaCode.setAreaId(districtCode);
                            company.setAreaCode(Integer.parseInt(districtCode));
                        }

                        modifyPersonal.setCompany(company);
                        modifyPersonal.setId(dataBean.getCompany().getId());
                        modifyPersonal.setUserType(dataBean.getUserType());
                        // Two separate requests follow: the profile update through the presenter
                        // and the service-place update below; neither waits for the other.
                        hotelProfilePresenterImp.MobifyCompanyProfile(modifyPersonal);

                        modifyServicePlace_type.setId(dataBean.getCompany().getId());
                        modifyServicePlace_type.setIdType(1);

                        areaCodeList.clear();
                        areaCodeList.add(areaCode);
                        modifyServicePlace_type.setAreaCode(areaCodeList);

                        // The service-place result is only logged, and an error is logged by its
                        // message without any notice to the user.
                        RetrofitHelper.getInstance(HotelProfileActivity.this).getModifyServicePlaceAndType(modifyServicePlace_type)
                                .subscribe(new Subscriber<ModifyServicePlaceAndType>() {
                                    @Override
                                    public void onCompleted() {

                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        Log.e(TAG, "onError: " + e.getMessage());
                                    }

                                    @Override
                                    public void onNext(ModifyServicePlaceAndType modifyServicePlaceAndType) {
                                        Log.e(TAG, "onNext: " + modifyServicePlaceAndType);
                                    }
                                });
                    }

                });
                break;
            case R.id.item_serviceType://服务类型
                hotelProfilePresenterImp.setIntent(R.id.rl_serviceType);
                break;
            case R.id.rl_serviceType://服务类型
                hotelProfilePresenterImp.setIntent(R.id.rl_serviceType);
                break;
            case R.id.item_business://营业执照
                // The licence screen needs the loaded info, because the id it receives is the
                // loaded pid, not the cached company id.
                if (mQueryHotelInformation == null) {
                    break;
                }
                Intent business_intent = new Intent(this, IDPhotoActivity.class);
                business_intent.putExtra("roleId", "ht");
                business_intent.putExtra("idphoto_type", 1);
                business_intent.putExtra("id", mQueryHotelInformation.getData().getPid());
                // Marked uploaded with the licence value attached only when the licence is
                // non-null and its text is non-empty; otherwise it is marked not uploaded.
                // setUserData uses the same rule for the row label.
                if (mQueryHotelInformation.getData().getBusinessLicense() != null) {
                    if (!mQueryHotelInformation.getData().getBusinessLicense().toString().equals("")) {
                        business_intent.putExtra("isUpload", ConstantCode.UPLOAD);
                        business_intent.putExtra("businessCard", mQueryHotelInformation.getData().getBusinessLicense());
                    } else {
                        business_intent.putExtra("isUpload", ConstantCode.NOTUPLOAD);
                    }
                } else {
                    business_intent.putExtra("isUpload", ConstantCode.NOTUPLOAD);
                }

                startActivity(business_intent);
                break;
            case R.id.rl_hotelLogo://LOGO
                // Opens the logo viewer with the loaded logo and the cached company id.
                if (mQueryHotelInformation == null) {
                    break;
                }
                Intent intent = new Intent(this, AvatarViewerActivity.class);
                intent.putExtra("roleId", "ht");
                intent.putExtra("logo", mQueryHotelInformation.getData().getLogo());
                intent.putExtra("id", dataBean.getCompany().getId());
                startActivity(intent);
                break;
            case R.id.item_name://用人单位名称
                // Unlike the leader dialog, this one opens empty, and the new name travels inside
                // the company object.
                new ActionEditDialog(this).builder()
                        .setTitle("用人单位名称")
                        .setHint("请输入用人单位名称")
                        .submitClickListener(new ActionEditDialog.OnSubmitClickListener() {
                            @Override
                            public void onSubmitClikcListener(String content) {

                                itemName.setTaskContent(content);
                                Service_ModifyPersonal modifyPersonal = new Service_ModifyPersonal();
                                Service_ModifyPersonal.company company = new Service_ModifyPersonal.company();
                                company.setName(content);
                                modifyPersonal.setCompany(company);
                                modifyPersonal.setId(dataBean.getCompany().getId());
                                modifyPersonal.setUserType(dataBean.getUserType());
                                hotelProfilePresenterImp.MobifyCompanyProfile(modifyPersonal);
                            }
                        });
                break;
            case R.id.item_details_place://详细地址
                // The current area text is handed to the dialog that asks for the detailed
                // address.
                String s = itemPlace.getTaskContent();

                // With no area picked in this session, the code is loaded from the cached user's
                // first area entry before the dialog opens, or a warning is shown if there is none.
                if (areaCode1 == null) {
                    if (dataBean.getAreaCode().size() == 0) {
                        ToastUtils.showShort(this, "请先选择所在地区");
                        break;
                    } else {
                        String areaId = dataBean.getAreaCode().get(0).getAreaId();
                        // Example: a first cached area entry with areaId "1234" sets areaCode1 to
                        // 1234.
                        areaCode1 = Integer.parseInt(areaId);
                    }
                }


                ActionAutoEditDialog actionAutoEditDialog = new ActionAutoEditDialog(s, this).builder()
                        .setTitle("详细地址")
                        .setHint("请输入详细地址");
                actionAutoEditDialog.submitClickListener(new ActionAutoEditDialog.OnSubmitClickListener() {
                    @Override
                    public void onSubmitClikcListener(String content, BDRetrieval.ResultsBean.LocationBean locationBean) {
                        Log.e(TAG, "onSubmitClikcListener: " + content);
                        Log.e(TAG, "onSubmitClikcListener: " + locationBean.getLat() + "----" + locationBean.getLng());
                        Service_ModifyPersonal modifyPersonal = new Service_ModifyPersonal();
                        Service_ModifyPersonal.company company = new Service_ModifyPersonal.company();
                        // An address code already loaded from the server wins; only when it is 0
                        // is the code of the latest area pick, or of the cached area, sent
                        // instead.
                        if (mQueryHotelInformation.getData().getAddressCode() == 0) {
                            company.setAddressCode(areaCode1);
                        } else {
                            company.setAddressCode(mQueryHotelInformation.getData().getAddressCode());
                        }

                        // The loaded area name is sent when present; otherwise addressStr is used.
                        if (mQueryHotelInformation.getData().getArea() != null) {
                            company.setArea(mQueryHotelInformation.getData().getArea());
                        } else {
                            company.setArea(addressStr);
                        }

                        company.setAddress(content);
                        // The coordinates come from the location delivered along with the text the
                        // user submitted.
                        company.setLatitude(locationBean.getLat());
                        company.setLongitude(locationBean.getLng());
                        modifyPersonal.setCompany(company);
                        modifyPersonal.setUserType(dataBean.getUserType());
                        modifyPersonal.setId(dataBean.getCompany().getId());
                        hotelProfilePresenterImp.MobifyCompanyProfile(modifyPersonal);

                        // The row is updated after the request has been handed to the presenter.
                        itemDetailsPlace.setTaskContent(content);
                    }
                });
                break;
            default:
                break;
        }
    }

    /**
     * Fallback area name that the detailed-address edit uses when the loaded info has no area.
     */
    private String addressStr;

    /**
     * Numeric code of the area in use, either from the latest pick in this screen or from the
     * cached user's first area entry; null means neither has been read yet.
     */
    private Integer areaCode1;

    @Override
    public void setUserData(QueryHotelInformation queryHotelInformation) {
        // Stored before the views are updated so that later click handlers work from this
        // response.
        mQueryHotelInformation = queryHotelInformation;
        // A missing logo shows the default avatar in the same circular style.
        if (queryHotelInformation.getData().getLogo() != null) {
            GlideEngine.getGlide(this).loadCircleImage(queryHotelInformation.getData().getLogo(), imgLogo, 0xff8f8f8f);
        } else {
            GlideEngine.getGlide(this).loadCircleImage(R.mipmap.ic_default_avatar, imgLogo, 0xff8f8f8f);
        }

        Log.e(TAG, "setProfileData: " + queryHotelInformation.getData().getName());
        // A null field leaves the row's current text, so a refresh never blanks a row that already
        // shows a value.
        if (queryHotelInformation.getData().getName() != null) {
            itemName.setTaskContent(queryHotelInformation.getData().getName());
        }
        if (queryHotelInformation.getData().getAddress() != null) {
            itemDetailsPlace.setTaskContent(queryHotelInformation.getData().getAddress().toString());
        }
        if (queryHotelInformation.getData().getBusinessLicense() != null) {
            if (!queryHotelInformation.getData().getBusinessLicense().toString().equals("")) {
                itemBusiness.setTaskContent("已上传");
            } else {
                itemBusiness.setTaskContent("未上传");
            }
        } else {
            itemBusiness.setTaskContent("未上传");
        }

        if (queryHotelInformation.getData().getArea() != null) {
            itemPlace.setTaskContent(queryHotelInformation.getData().getArea());
        }
        if (queryHotelInformation.getData().getLeader() != null) {
            itemHeadName.setTaskContent(queryHotelInformation.getData().getLeader().toString());
        }
        if (queryHotelInformation.getData().getLeaderMobile() != null) {
            itemHeadMobile.setTaskContent(queryHotelInformation.getData().getLeaderMobile().toString());
        }
        // A null or empty service type list shows the plain service type row and hides the tag
        // container; a non-empty list does the reverse and fills the tags.
        if (queryHotelInformation.getData().getServiceType() == null) {
            itemServiceType.setVisibility(View.VISIBLE);
            rlServiceType.setVisibility(View.GONE);
        } else if (queryHotelInformation.getData().getServiceType().size() == 0) {
            itemServiceType.setVisibility(View.VISIBLE);
            rlServiceType.setVisibility(View.GONE);
        } else {
            rlServiceType.setVisibility(View.VISIBLE);
            itemServiceType.setVisibility(View.GONE);


            /**
             *  设置服务类型中的TagFlowLayout控件的适配器*/
            serviceTypeAdapter = new TagAdapter<QueryHotelInformation.DataBean.ServiceTypeBean>
                    (queryHotelInformation.getData().getServiceType()) {
                //item数据的布局
                @Override
                public View getView(FlowLayout parent, int position, QueryHotelInformation.DataBean.ServiceTypeBean s) {
                    //TextView控件
                    TextView tv = (TextView) LayoutInflater.from(HotelProfileActivity.this).
                            inflate(R.layout.item_servicetype, tagFlowServiceType, false);
                    //给TextView控件设置数据
                    if (s.getText() != null)
                        tv.setText(s.getText());
                    return tv;
                }
            };
            tagFlowServiceType.setAdapter(serviceTypeAdapter);
        }

    }

}
