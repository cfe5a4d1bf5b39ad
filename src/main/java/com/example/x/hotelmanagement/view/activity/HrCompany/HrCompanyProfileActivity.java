/*
 * Shows an HR company's profile and lets the user edit parts of it. initView binds the views,
 * parses the stored user JSON into dataBean and asks the presenter for the company record. The
 * presenter hands the record to setUserData, which keeps it in mQueryCompanyInformation and fills
 * the rows and tag flows. onRestart fetches the record again, so edits made in the screens this
 * one launches show on return. Each click either opens a dialog and sends a
 * Service_ModifyPersonal, with dataBean's company id and user type, through MobifyCompanyProfile,
 * or starts another screen with the extra roleId set to "hr".
 */
package com.example.x.hotelmanagement.view.activity.HrCompany;

import android.content.Intent;
import android.text.TextUtils;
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
import com.example.x.hotelmanagement.bean.QueryCompanyInformation;
import com.example.x.hotelmanagement.bean.service_bean.Service_ModifyPersonal;
import com.example.x.hotelmanagement.constants.ConstantCode;
import com.example.x.hotelmanagement.contract.HrCompanyProfileContract;
import com.example.x.hotelmanagement.presenter.HrCompanyProfilePresenterImp;
import com.example.x.hotelmanagement.utils.GlideEngine;
import com.example.x.hotelmanagement.utils.SharedUtils;
import com.example.x.hotelmanagement.utils.ToastUtils;
import com.example.x.hotelmanagement.view.activity.AvatarViewerActivity;
import com.example.x.hotelmanagement.view.activity.IDPhotoActivity;
import com.example.x.hotelmanagement.view.activity.SelectServicePlaceActivity;
import com.example.x.hotelmanagement.view.activity.SelectServiceTypeActivity;
import com.example.x.hotelmanagement.weight.ActionAutoEditDialog;
import com.example.x.hotelmanagement.weight.ActionEditDialog;
import com.example.x.hotelmanagement.weight.TaskDetailsItem;
import com.example.x.hotelmanagement.weight.address.AddressDialog;
import com.google.gson.Gson;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;

/**
 * Serves as its own click listener for every tappable row, and as the presenter's view, so fetched
 * data comes back through setUserData.
 */
public class HrCompanyProfileActivity extends BaseActivity implements View.OnClickListener, HrCompanyProfileContract.HrCompanyProfielView {
    //HR企业端 资料界面
    private static final String TAG = "HrCompanyProfileActivit";
    /**
     * ButterKnife fills these fields in initView; none of them can be used before ButterKnife.bind
     * runs.
     */
    @BindView(R.id.img_logo)
    ImageView imgLogo;
    @BindView(R.id.item_name)
    TaskDetailsItem itemName;
    @BindView(R.id.item_scale)
    TaskDetailsItem itemScale;
    @BindView(R.id.item_place)
    TaskDetailsItem itemPlace;
    @BindView(R.id.item_details_place)
    TaskDetailsItem itemDetailsPlace;
    @BindView(R.id.item_business)
    TaskDetailsItem itemBusiness;
    @BindView(R.id.item_dispatchCard)
    TaskDetailsItem itemDispatchCard;
    @BindView(R.id.item_headName)
    TaskDetailsItem itemHeadName;
    @BindView(R.id.item_headMobile)
    TaskDetailsItem itemHeadMobile;
    @BindView(R.id.item_serviceType)
    TaskDetailsItem itemServiceType;
    @BindView(R.id.itme_servicePlace)
    TaskDetailsItem itmeServicePlace;
    @BindView(R.id.button_backward)
    ImageView buttonBackward;
    @BindView(R.id.rl_companyLogo)
    RelativeLayout rlCompanyLogo;
    @BindView(R.id.text_title)
    TextView textTitle;
    @BindView(R.id.tagFlow_serviceType)
    TagFlowLayout tagFlowServiceType;
    @BindView(R.id.rl_serviceType)
    RelativeLayout rlServiceType;
    @BindView(R.id.rl_servicePlace)
    RelativeLayout rlServicePlace;
    @BindView(R.id.tagFlow_servicePlace)
    TagFlowLayout tagFlowServicePlace;

    /**
     * Shared storage from the application; getLocalData reads the "userInfo" entry from it.
     */
    private SharedUtils sharedUtils = BaseApplication.sharedUtils;
    private HrCompanyProfilePresenterImp hrCompanyProfilePresenterImp;
    /**
     * The last company record delivered to setUserData. It is null until the first fetch answers.
     * The logo, license, dispatch card, service place and detailed-address handlers all
     * dereference it.
     */
    private QueryCompanyInformation mQueryCompanyInformation;
    /**
     * Both tag adapters are built again on each setUserData call, over the lists of that call's
     * record.
     */
    private TagAdapter<QueryCompanyInformation.DataBean.ServiceTypeBean> serviceTypeAdapter;
    private TagAdapter<QueryCompanyInformation.DataBean.AreaCodeBean> servicePlaceAdapter;
    /**
     * The logged-in user parsed from stored JSON. It supplies the company id and user type sent
     * with every update request, and the id passed to the logo viewer.
     */
    private MeInfo.DataBean dataBean;
    /**
     * A value of 0 means no region has been picked on this screen yet. The detailed-address
     * handler then falls back to the server's addressCode.
     */
    private int areaCode;
    /**
     * This is the region title picked on this screen, or null before a pick. The detailed-address
     * handler sends it as the area, and the fetched area only while it is null.
     */
    private String addressStr;

    /**
     * Layout used for this screen.
     */
    @Override
    public int getContentViewId() {
        return R.layout.activity_hrcompany_profile;
    }

    @Override
    public void initView() {
        // Binding has to come first, because setTitle and the listener calls below use the bound
        // fields.
        ButterKnife.bind(this);
        setTitle();
        // Loads dataBean before any click can happen, since every edit request reads the company
        // id and user type from it.
        getLocalData();
        hrCompanyProfilePresenterImp = new HrCompanyProfilePresenterImp(this);
        // Starts the fetch. The result arrives later through setUserData, not as a return value.
        hrCompanyProfilePresenterImp.ObtionCompanyInformation();
        rlCompanyLogo.setOnClickListener(this);
        itemName.setOnClickListener(this);
        itemPlace.setOnClickListener(this);
        itemDetailsPlace.setOnClickListener(this);
        itemBusiness.setOnClickListener(this);
        itemDispatchCard.setOnClickListener(this);
        itemHeadName.setOnClickListener(this);
        itemServiceType.setOnClickListener(this);
        rlServiceType.setOnClickListener(this);
        rlServicePlace.setOnClickListener(this);
        itmeServicePlace.setOnClickListener(this);
    }

    /**
     * Turns the stored "userInfo" JSON string into a MeInfo.DataBean with Gson.
     */
    private void getLocalData() {
        String userInfo = sharedUtils.getShared_info("userInfo", this);
        dataBean = new Gson().fromJson(userInfo, MeInfo.DataBean.class);
    }

    private void setTitle() {
        // Sets the header text and shows the back button. The back button's click goes through
        // onClick like the rest.
        textTitle.setText("企业资料");
        buttonBackward.setVisibility(View.VISIBLE);
        buttonBackward.setOnClickListener(this);
    }

    @Override
    public void initData() {

    }


    @Override
    protected void onRestart() {
        super.onRestart();
        hrCompanyProfilePresenterImp.ObtionCompanyInformation();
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
        // Dispatches on the id of the tapped view. Ids with no case are ignored.
        switch (v.getId()) {
            case R.id.item_headName://负责人名称点击事件
                // The dialog is prefilled with the leader name now shown. On submit the row is
                // updated at once, and the name is sent as the top-level nickname with no company
                // sub-object.
                new ActionEditDialog(this).builder()
                        .setTitle("负责人")
                        .setHint("请输入负责人姓名")
                        .setContent(itemHeadName.getTaskContent())
                        .submitClickListener(new ActionEditDialog.OnSubmitClickListener() {
                            @Override
                            public void onSubmitClikcListener(String content) {
                                itemHeadName.setTaskContent(content);
                                //上传服务器--修改个人资料
                                Service_ModifyPersonal modifyPersonal = new Service_ModifyPersonal();
                                // The company id from stored user data identifies the record. The
                                // user type goes with it on every update.
                                modifyPersonal.setId(dataBean.getCompany().getId());
                                modifyPersonal.setUserType(dataBean.getUserType());
                                modifyPersonal.setNickname(content);
                                hrCompanyProfilePresenterImp.MobifyCompanyProfile(modifyPersonal);

                            }
                        });
                break;

            case R.id.item_place://选择地区
                // The address picker reports the chosen title, the province, city and district
                // codes, and the depth of the pick.
                final AddressDialog addressDialog = new AddressDialog(this).builder();
                addressDialog.setOnAddressPickerSure(new AddressDialog.OnAddressPickerSureListener() {
                    @Override
                    public void onSureClick(String titleName, String provinceCode, String cityCode, String districtCode, int level) {
                        //选择地区的回调
                        itemPlace.setTaskContent(titleName);
                        //上传服务器--修改个人资料接口
                        Service_ModifyPersonal modifyPersonal = new Service_ModifyPersonal();
                        // Area fields travel in the company sub-object, which is attached to the
                        // request below.
                        Service_ModifyPersonal.company company = new Service_ModifyPersonal.company();
                        company.setArea(titleName);
                        // Kept so a later detailed-address edit sends this area.
                        addressStr = titleName;
                        // Debug log of the chosen region title.
                        Log.e(TAG, "onSureClick: " + titleName);

                        // level is the depth the picker settled on: 1 uses provinceCode, 2 uses
                        // cityCode and 3 uses districtCode. Any other level leaves areaCode
                        // at its previous value and sends no areaCode. Integer.parseInt throws on
                        // a non-numeric code.
                        if (level == 1) {
                            // Example: a level 2 pick with cityCode "440100" sets areaCode and the
                            // request's areaCode to 440100.
                            areaCode = Integer.parseInt(provinceCode);
                            company.setAreaCode(Integer.parseInt(provinceCode));
                        }
                        if (level == 2) {
                            areaCode = Integer.parseInt(cityCode);
                            company.setAreaCode(Integer.parseInt(cityCode));
                        }
                        if (level == 3) {
                            areaCode = Integer.parseInt(districtCode);
                            company.setAreaCode(Integer.parseInt(districtCode));
                        }
                        // The area and areaCode go out together in one request, with the company
                        // id and user type.
                        modifyPersonal.setCompany(company);
                        modifyPersonal.setUserType(dataBean.getUserType());
                        modifyPersonal.setId(dataBean.getCompany().getId());
                        hrCompanyProfilePresenterImp.MobifyCompanyProfile(modifyPersonal);
                    }
                });
                break;

            // This plain row is visible only when the company has no service types. rl_serviceType
            // below opens the same selector when tags are shown.
            case R.id.item_serviceType://服务类型
                Intent intent_serviceType = new Intent(HrCompanyProfileActivity.this, SelectServiceTypeActivity.class);
                intent_serviceType.putExtra("roleId", "hr");
                startActivity(intent_serviceType);
                break;
            case R.id.rl_serviceType://服务类型
                Intent intent_serviceType_rl = new Intent(HrCompanyProfileActivity.this, SelectServiceTypeActivity.class);
                intent_serviceType_rl.putExtra("roleId", "hr");
                startActivity(intent_serviceType_rl);
                break;
            case R.id.item_business://营业执照点击事件
                // Opens the photo screen for the business license, type 1, keyed by the record's
                // pid rather than the company id.
                Intent intent = new Intent(HrCompanyProfileActivity.this, IDPhotoActivity.class);
                intent.putExtra("idphoto_type", 1);
                intent.putExtra("id", mQueryCompanyInformation.getData().getPid());
                intent.putExtra("roleId", "hr");
                // A license counts as uploaded only when it is non-null and its string form is not
                // empty. Example: null or "" sends NOTUPLOAD with no URL, while a stored link
                // sends UPLOAD plus that link as "URL".
                if (mQueryCompanyInformation.getData().getBusinessLicense() != null) {
                    if (!(mQueryCompanyInformation.getData().getBusinessLicense().toString()).equals("")) {
                        intent.putExtra("isUpload", ConstantCode.UPLOAD);//已上传
                        //存在url
                        intent.putExtra("URL", mQueryCompanyInformation.getData().getBusinessLicense().toString());
                    } else {
                        intent.putExtra("isUpload", ConstantCode.NOTUPLOAD);//未上传
                    }
                } else {
                    intent.putExtra("isUpload", ConstantCode.NOTUPLOAD);//未上传
                }
                startActivity(intent);
                break;
            case R.id.item_name://公司名称点击事件
                // Unlike the leader dialog, this one starts empty instead of showing the current
                // name.
                new ActionEditDialog(HrCompanyProfileActivity.this).builder()
                        .setTitle("公司名称")
                        .setHint("请输入公司名称")
                        .submitClickListener(new ActionEditDialog.OnSubmitClickListener() {
                            @Override
                            public void onSubmitClikcListener(String content) {
                                //更换名字server
                                itemName.setTaskContent(content);
                                //上传服务器--修改个人资料
                                Service_ModifyPersonal modifyPersonal = new Service_ModifyPersonal();
                                // The new name goes in the company sub-object, so only the name
                                // field of the company is sent.
                                Service_ModifyPersonal.company company = new Service_ModifyPersonal.company();
                                company.setName(content);
                                modifyPersonal.setCompany(company);
                                modifyPersonal.setUserType(dataBean.getUserType());
                                modifyPersonal.setId(dataBean.getCompany().getId());
                                hrCompanyProfilePresenterImp.MobifyCompanyProfile(modifyPersonal);
                            }
                        });
                break;
            case R.id.item_details_place://详情地址的点击事件
                // The region is read from the place row's text. Empty text and the placeholder
                // "请选择" both count as no region picked.
                String area = itemPlace.getContentView().getText().toString();
                if (TextUtils.isEmpty(area)||area.equals("请选择")){
                    ToastUtils.showShort(this, "请先选择所在地区");
                }else {
                    // The dialog receives the region text and returns the typed address and a
                    // location. Latitude and longitude are taken from that location.
                    new ActionAutoEditDialog(area,HrCompanyProfileActivity.this).builder()
                            .setTitle("详细地址")
                            .setHint("请输入详细地址")
                            .submitClickListener(new ActionAutoEditDialog.OnSubmitClickListener() {
                                @Override
                                public void onSubmitClikcListener(String content, BDRetrieval.ResultsBean.LocationBean location) {
                                    // Debug logs of the entered address and its coordinates.
                                    Log.e(TAG, "onSubmitClikcListener: "+content );
                                    Log.e(TAG, "onSubmitClikcListener: "+location.getLat()+"----"+location.getLng() );
                                    //更换个人资料--详细地址--server
                                    Service_ModifyPersonal modifyPersonal = new Service_ModifyPersonal();
                                    Service_ModifyPersonal.company company = new Service_ModifyPersonal.company();
                                    // The region picked in this session wins; the stored
                                    // addressCode is used only when none was picked. If both are
                                    // 0, only a toast is shown and the request below still goes
                                    // out without an addressCode.
                                    if (areaCode!=0||mQueryCompanyInformation.getData().getAddressCode()==0){
                                        // Reached either when a region was picked here, or when
                                        // nothing was picked and the stored addressCode is also 0.
                                        // Example: areaCode 110 sends 110; areaCode 0 and stored 0
                                        // only show the toast.
                                        if (areaCode==0){
                                            ToastUtils.showShort(HrCompanyProfileActivity.this, "请先选择所在地区");
                                        }else {
                                            company.setAddressCode(areaCode);
                                        }
                                    }else {
                                        company.setAddressCode(mQueryCompanyInformation.getData().getAddressCode());
                                    }
                                    // The area picked in this session wins over the one from the
                                    // last fetch, which is used only when none was picked.
                                    if (addressStr==null&&mQueryCompanyInformation.getData().getArea()!=null){
                                        // Example: no pick here and a fetched area of "X" sends
                                        // "X". When both are null, the else branch sends a null
                                        // area.
                                        company.setArea(mQueryCompanyInformation.getData().getArea());
                                    }else {
                                        company.setArea(addressStr);
                                    }
                                    // Address text and coordinates always go out together with the
                                    // area fields in the same request.
                                    company.setAddress(content);
                                    company.setLatitude(location.getLat());
                                    company.setLongitude(location.getLng());
                                    modifyPersonal.setCompany(company);
                                    modifyPersonal.setUserType(dataBean.getUserType());
                                    modifyPersonal.setId(dataBean.getCompany().getId());
                                    // The request is sent before the row text changes. The row
                                    // shows the new address whatever the request's outcome.
                                    hrCompanyProfilePresenterImp.MobifyCompanyProfile(modifyPersonal);
                                    //更换界面detailsPlace文案
                                    itemDetailsPlace.setTaskContent(content);
                                }
                            });
                }
                break;
            case R.id.itme_servicePlace://服务地区
                // This row is visible only when no service areas exist, so it opens the selector
                // with nothing preselected.
                Intent intent_servicePlace = new Intent(HrCompanyProfileActivity.this, SelectServicePlaceActivity.class);
                intent_servicePlace.putExtra("roleId", "hr");
                startActivity(intent_servicePlace);
                break;
            case R.id.rl_servicePlace://服务地区
                Intent intent_servicePlace_rl = new Intent(HrCompanyProfileActivity.this, SelectServicePlaceActivity.class);
                // When areas exist, their names and ids are passed as two parallel lists in the
                // same order. Index i of "place" and index i of "arecode" name the same area.
                if (mQueryCompanyInformation.getData().getAreaCode() != null&&mQueryCompanyInformation.getData().getAreaCode().size() != 0) {
                    ArrayList<String> placeList = new ArrayList<>();
                    ArrayList<String> areCodeList = new ArrayList<>();
                    for (QueryCompanyInformation.DataBean.AreaCodeBean areaCodeBean : mQueryCompanyInformation.getData().getAreaCode()) {
                        placeList.add(areaCodeBean.getAreaName());
                        areCodeList.add(areaCodeBean.getAreaId());
                    }
                    intent_servicePlace_rl.putStringArrayListExtra("place", placeList);
                    intent_servicePlace_rl.putStringArrayListExtra("arecode", areCodeList);
                }
                intent_servicePlace_rl.putExtra("roleId", "hr");
                startActivity(intent_servicePlace_rl);
                break;
            case R.id.rl_companyLogo://企业标识点击事件
                // The logo viewer gets the current logo link from the fetched record and the
                // company id from stored user data.
                Intent intent_companyLogo = new Intent(HrCompanyProfileActivity.this, AvatarViewerActivity.class);
                intent_companyLogo.putExtra("roleId", "hr");
                intent_companyLogo.putExtra("logo", mQueryCompanyInformation.getData().getLogo());
                intent_companyLogo.putExtra("id", dataBean.getCompany().getId());
                startActivity(intent_companyLogo);
                break;
            case R.id.item_dispatchCard:
                // The same pattern as the business license, with the dispatch card type: the
                // uploaded state and the URL depend on whether the card value is non-null and
                // non-empty.
                Intent intent_dispatchCard = new Intent(HrCompanyProfileActivity.this, IDPhotoActivity.class);
                intent_dispatchCard.putExtra("idphoto_type", ConstantCode.DISPATCHCARD);
                intent_dispatchCard.putExtra("id", mQueryCompanyInformation.getData().getPid());
                intent_dispatchCard.putExtra("roleId", "hr");
                if (mQueryCompanyInformation.getData().getLaborDispatchCard() != null) {
                    if (!(mQueryCompanyInformation.getData().getLaborDispatchCard().toString()).equals("")) {
                        intent_dispatchCard.putExtra("isUpload", ConstantCode.UPLOAD);//已上传
                        //存在url
                        intent_dispatchCard.putExtra("URL", mQueryCompanyInformation.getData().getLaborDispatchCard().toString());
                    } else {
                        intent_dispatchCard.putExtra("isUpload", ConstantCode.NOTUPLOAD);//未上传
                    }
                } else {
                    intent_dispatchCard.putExtra("isUpload", ConstantCode.NOTUPLOAD);//未上传
                }
                startActivity(intent_dispatchCard);
                break;
            case R.id.button_backward://返回键
                // Closes this screen without saving anything else. Edits were already sent as they
                // were made.
                finish();
                break;
        }
    }

    /**
     * Progress, network errors and success results are not shown on this screen. These callbacks
     * do nothing.
     */
    @Override
    public void showProgress(boolean isShow) {

    }

    @Override
    public void showNetError(int errorCode, String errorMsg) {

    }

    @Override
    public void showIsSuccess(boolean isSuccess) {

    }

    //赋值页面
    @Override
    public void setUserData(QueryCompanyInformation queryCompanyInformation) {
        // Stores the record for the click handlers, then fills each row. The scale row shows
        // activeWorkers followed by "人", so 12 becomes "12人". Rows whose value is null keep their
        // previous text.
        mQueryCompanyInformation = queryCompanyInformation;
        // Loads the stored logo as a circle, or the default avatar when there is none.
        if (queryCompanyInformation.getData().getLogo() != null) {
            GlideEngine.getGlide(this).loadCircleImage(queryCompanyInformation.getData().getLogo(), imgLogo, -7368817);
        } else {
            GlideEngine.getGlide(this).loadCircleImage(R.mipmap.ic_default_avatar, imgLogo, -7368817);
        }
        //规模
        itemScale.setTaskContent(queryCompanyInformation.getData().getActiveWorkers() + "人");
        //公司名称
        if (queryCompanyInformation.getData().getName() != null) {
            itemName.setTaskContent(queryCompanyInformation.getData().getName());
        }
        //详细地址
        if (queryCompanyInformation.getData().getAddress() != null) {
            itemDetailsPlace.setTaskContent(queryCompanyInformation.getData().getAddress().toString());
        }
        //派遣证
        if (queryCompanyInformation.getData().getLaborDispatchCard() != null) {
            // The status text follows the same null-or-empty rule the click handler uses to choose
            // between UPLOAD and NOTUPLOAD.
            if (!(queryCompanyInformation.getData().getLaborDispatchCard().toString()).equals("")) {
                itemDispatchCard.setTaskContent("已上传");
            } else {
                itemDispatchCard.setTaskContent("未上传");
            }
        } else {
            itemDispatchCard.setTaskContent("未上传");
        }
        //营业执照
        if (queryCompanyInformation.getData().getBusinessLicense() != null) {
            if (!(queryCompanyInformation.getData().getBusinessLicense().toString()).equals("")) {
                itemBusiness.setTaskContent("已上传");
            } else {
                itemBusiness.setTaskContent("未上传");
            }
        } else {
            itemBusiness.setTaskContent("未上传");
        }
        //地区
        if (queryCompanyInformation.getData().getArea() != null) {
            // The region row gets the server's area, so the detailed-address handler reads it as
            // already picked.
            itemPlace.setTaskContent(queryCompanyInformation.getData().getArea());
        }
        //负责人名字
        if (queryCompanyInformation.getData().getLeader() != null) {
            itemHeadName.setTaskContent(queryCompanyInformation.getData().getLeader().toString());
        }
        //负责人号码
        if (queryCompanyInformation.getData().getLeaderMobile() != null) {
            itemHeadMobile.setTaskContent(queryCompanyInformation.getData().getLeaderMobile().toString());
        }
        // A non-empty service type list shows the tag layout and hides the plain row. A null or
        // empty list does the reverse, so exactly one of the two is visible.
        if (queryCompanyInformation.getData().getServiceType() != null&&queryCompanyInformation.getData().getServiceType().size() != 0) {
            rlServiceType.setVisibility(View.VISIBLE);
            itemServiceType.setVisibility(View.GONE);
            serviceTypeAdapter = new TagAdapter<QueryCompanyInformation.DataBean.ServiceTypeBean>(queryCompanyInformation.getData().getServiceType()) {
                @Override
                public View getView(FlowLayout parent, int position, QueryCompanyInformation.DataBean.ServiceTypeBean serviceTypeBean) {
                    // Each tag is inflated from item_servicetype. A tag whose text is null stays
                    // as inflated.
                    TextView view = (TextView) LayoutInflater.from(HrCompanyProfileActivity.this).inflate(R.layout.item_servicetype, tagFlowServiceType, false);
                    if (serviceTypeBean.getText()!=null){
                        view.setText(serviceTypeBean.getText());
                    }
                    return view;

                }
            };
            tagFlowServiceType.setAdapter(serviceTypeAdapter);
        } else {
            itemServiceType.setVisibility(View.VISIBLE);
            rlServiceType.setVisibility(View.GONE);
        }
        // Service areas use the same toggle: tags when the list is non-empty, the plain row
        // otherwise.
        if (queryCompanyInformation.getData().getAreaCode() != null&&queryCompanyInformation.getData().getAreaCode().size() != 0) {
            rlServicePlace.setVisibility(View.VISIBLE);
            itmeServicePlace.setVisibility(View.GONE);
            servicePlaceAdapter = new TagAdapter<QueryCompanyInformation.DataBean.AreaCodeBean>(queryCompanyInformation.getData().getAreaCode()) {
                @Override
                public View getView(FlowLayout parent, int position, QueryCompanyInformation.DataBean.AreaCodeBean areaCodeBean) {
                    // Each area tag shows the area name, or stays as inflated when the name is
                    // null.
                    TextView view = (TextView) LayoutInflater.from(HrCompanyProfileActivity.this).inflate(R.layout.item_servicetype, tagFlowServiceType, false);
                    if (areaCodeBean.getAreaName()!=null){
                        view.setText(areaCodeBean.getAreaName());
                    }
                    return view;
                }
            };
            tagFlowServicePlace.setAdapter(servicePlaceAdapter);
        } else {
            itmeServicePlace.setVisibility(View.VISIBLE);
            rlServicePlace.setVisibility(View.GONE);
        }
    }
}
