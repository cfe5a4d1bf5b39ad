/*
 * Shows one hotel's profile and lets the signed-in worker or HR company partner with it, apply to
 * unbind from it, call its leader, or open its QR code, credit record and agreement pages.
 * initView reads the intent extras, creates the presenter, passes it the page type, shows the
 * loading dialog and requests the hotel details by hotelId; the data comes back through
 * showHotelInformation. The view callbacks showPartnerView and showUnbindView are not called from
 * this class. roleId "hw" selects the worker requests and agreement page 4, and any other role
 * selects the HR-company requests and page 3. Calling the leader goes through a CALL_PHONE runtime
 * check on API 23 and above, and onRequestPermissionsResult resumes the dial.
 */
package com.example.x.hotelmanagement.view.activity.Hotel;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.awen.photo.photopick.controller.PhotoPagerConfig;
import com.bumptech.glide.Glide;
import com.example.x.hotelmanagement.R;
import com.example.x.hotelmanagement.base.BaseActivity;
import com.example.x.hotelmanagement.bean.QueryHotelInformation;
import com.example.x.hotelmanagement.constants.ConstantCode;
import com.example.x.hotelmanagement.contract.HotelPresentContract;
import com.example.x.hotelmanagement.presenter.HotelPresentPresentImp;
import com.example.x.hotelmanagement.utils.GlideEngine;
import com.example.x.hotelmanagement.utils.ToastUtils;
import com.example.x.hotelmanagement.view.activity.AgreementActivity;
import com.example.x.hotelmanagement.view.activity.CreditRecordActivity;
import com.example.x.hotelmanagement.view.activity.ErWeiCodeActivity;
import com.example.x.hotelmanagement.weight.ActionPromptDialog;
import com.example.x.hotelmanagement.weight.ActionTaskDialog;
import com.example.x.hotelmanagement.weight.LoadingDialog;
import com.example.x.hotelmanagement.weight.TaskDetailsItem;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;

/**
 * Activity whose widgets are filled in by ButterKnife and which serves as the presenter's view
 * through HotelPresentContract.HotelPresentView.
 */
public class HotalPresentActivity extends BaseActivity implements HotelPresentContract.HotelPresentView {
    /**
     * Created in initView with this activity as its view, and used for every request on the page,
     * so each click handler assumes initView has already run.
     */
    private HotelPresentPresentImp hotelPresentPresentImp;
    /**
     * Rebuilt each time showHotelInformation receives a non-empty service type list.
     */
    private TagAdapter<QueryHotelInformation.DataBean.ServiceTypeBean> serviceTypeAdapter;
    @BindView(R.id.button_backward)
    ImageView buttonBackward;
    @BindView(R.id.text_title)
    TextView textTitle;
    @BindView(R.id.tv_unbind_hint)
    TextView tvUnbindHint;
    @BindView(R.id.btn_applyUnbind)
    Button btnApplyUnbind;
    @BindView(R.id.ll_unbind)
    LinearLayout llUnbind;
    @BindView(R.id.title_more)
    ImageView titleMore;
    @BindView(R.id.img_logo)
    ImageView imgLogo;
    @BindView(R.id.tv_hotel_name)
    TextView tvHotelName;
    @BindView(R.id.item_headName)
    TaskDetailsItem itemHeadName;
    @BindView(R.id.item_headMobile)
    TaskDetailsItem itemHeadMobile;
    @BindView(R.id.item_place)
    TaskDetailsItem itemPlace;
    @BindView(R.id.htImg_erWeiCode)
    ImageView htImgErWeiCode;
    @BindView(R.id.tagFlow_serviceType)
    TagFlowLayout tagFlowServiceType;
    @BindView(R.id.rl_serviceType)
    RelativeLayout rlServiceType;
    @BindView(R.id.item_serviceType)
    TaskDetailsItem itemServiceType;
    @BindView(R.id.item_score)
    TaskDetailsItem itemScore;
    @BindView(R.id.img_business)
    ImageView imgBusiness;
    @BindView(R.id.rl_business)
    RelativeLayout rlBusiness;
    @BindView(R.id.item_business)
    TaskDetailsItem itemBusiness;
    @BindView(R.id.btn_addTo)
    Button btnAddTo;
    @BindView(R.id.item_Agreement)
    TaskDetailsItem itemAgreement;
    @BindView(R.id.textView)
    TextView textView;
    @BindView(R.id.img_singleframe)
    ImageView imgSingleframe;
    @BindView(R.id.ll_contract)
    LinearLayout llContract;
    @BindView(R.id.tv_prompt)
    TextView tvPrompt;
    /**
     * Appended after the unbind hint text, only when status marks an unbind as already pending for
     * the current role.
     */
    private String hour;
    public ActionTaskDialog actionTaskDialog;  //申请解绑弹窗
    /**
     * Read from the "affair_rubric" extra, -1 when absent; handed to the presenter and compared
     * with ConstantCode.AFFAIR_PARTNER in showHotelInformation.
     */
    private int type;
    /**
     * Set only when the leader mobile is non-empty. The mobile item's click returns early while it
     * is null or empty, and every dial intent is built as "tel:" plus this value.
     */
    private String hotelMobile;
    /**
     * Starts false so the partner button opens disabled; only the imgSingleframe click flips it,
     * and both the button style and its click branch read it.
     */
    private boolean contractFlag = false;
    /**
     * Compared with "hw" (and "hr" in showUnbindView) by calling equals on it directly, so the
     * "roleId" extra must be supplied or these branches throw.
     */
    private String roleId;
    private String hotelId;
    /**
     * showUnbindView reads 5 as pending for "hr" and 3 as pending for "hw"; -1 when the extra is
     * missing, which matches neither.
     */
    private int status;  //该工人与该用人单位当前是绑定完成还是申请解绑
    /**
     * Matched against the request code in onRequestPermissionsResult to tell the CALL_PHONE
     * request apart from other results.
     */
    private static final int REQUEST_PHONE_CODE = 1;
    /**
     * Built in initLoadDialog; showProgress uses it without a null check, so it must exist before
     * initView calls showProgress(true).
     */
    private LoadingDialog loadingDialog;
    /**
     * Holds the last hotel payload delivered to showHotelInformation.
     */
    private QueryHotelInformation.DataBean dataBean;
    /**
     * A non-empty value makes showHotelInformation show the agreement link item; null or empty
     * hides it.
     */
    private String agreement;

    @Override
    public int getContentViewId() {
        return R.layout.activity_hotalpresent;
    }

    @Override
    public void initView() {
        // Binding has to happen first because setTitle and all later code touch the bound views.
        ButterKnife.bind(this);
        setTitle();
        // Int extras default to -1 and string extras to null when the caller omits them.
        Intent intent = getIntent();
        type = intent.getIntExtra("affair_rubric", -1);
        roleId = intent.getStringExtra("roleId");
        hotelId = intent.getStringExtra("hotelId");
        status = intent.getIntExtra("status",-1);
        hour = intent.getStringExtra("hour");    //解绑剩余时间
        agreement = intent.getStringExtra("agreement");

        hotelPresentPresentImp = new HotelPresentPresentImp(HotalPresentActivity.this);
        // The page type goes to the presenter before any data is requested. The loading dialog
        // shown next is hidden again in showHotelInformation.
        hotelPresentPresentImp.showCompleteActivity(type);
        initIntent();
        showProgress(true);
        ObtionHotelDetailsData();
    }

    /**
     * Only forwards hotelId to the presenter; the answer arrives through showHotelInformation.
     */
    public void ObtionHotelDetailsData() {
        hotelPresentPresentImp.ObtionHotelDetailsData(hotelId);
    }

    /**
     * Back closes this page; the right-hand title icon asks the presenter for a chat room through
     * getInfoChatRoom.
     */
    private void setTitle() {
        buttonBackward.setVisibility(View.VISIBLE);
        buttonBackward.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                finish();
            }
        });
        titleMore.setVisibility(View.VISIBLE);
        titleMore.setImageResource(R.mipmap.icon_im);
        titleMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hotelPresentPresentImp.getInfoChatRoom();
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
        // Cancelable by the user and shown without a message line.
        loadingDialog = new LoadingDialog.Builder(this)
                .setCancelable(true)
                .setShowMessage(false)
                .build();
    }

    /**
     * Showing is unconditional, while hiding only dismisses a dialog that is visible, so repeated
     * showProgress(false) calls do nothing.
     */
    public void showProgress(boolean isShow) {
        if (isShow)
            loadingDialog.show();
        else if (loadingDialog.isShowing())
            loadingDialog.dismiss();
    }

    private void initIntent() {

    }

    @Override
    public void showOtherView() {

    }

    /**
     * Puts the page in "not yet partners" mode: the agreement label depends on the role, the
     * checkbox row and add button appear, and the agreement item is hidden. The button's first
     * style reflects contractFlag as it stands when this runs.
     */
    @Override
    public void showPartnerView() {
        //人力公司与该酒店不是合作关系 显示为加入合集伙伴  或者 该工人与该酒店不是合作关系显示用人单位申请合作
        if (roleId.equals("hw")){
            textView.setText("劳务服务协议");
        }else {
            textView.setText("人力资源服务协议");
        }
        llContract.setVisibility(View.VISIBLE);
        btnAddTo.setVisibility(View.VISIBLE);
        itemAgreement.setVisibility(View.GONE);
        if (contractFlag) {
            btnAddTo.setClickable(true);
            btnAddTo.setBackgroundResource(R.color.title_background);
            btnAddTo.setTextColor(getResources().getColor(R.color.white));
        } else {
            btnAddTo.setClickable(false);
            btnAddTo.setBackgroundResource(R.color.taskdialog_bg);
            btnAddTo.setTextColor(getResources().getColor(R.color.actionsheet_gray));
        }

        // Registering a click listener makes an Android view clickable again, so this handler also
        // runs while contractFlag is false and then shows the read-the-agreement toast for the
        // role. When the flag is set, a confirmation naming the hotel is shown; confirming shows
        // progress and sends the worker or HR-company add request for hotelId, and cancelling only
        // dismisses the dialog.
        btnAddTo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (contractFlag){
                    final ActionPromptDialog dialog = new ActionPromptDialog(HotalPresentActivity.this).Builder();
                    dialog.setContent("确定添加 "+tvHotelName.getText().toString()+" 为合作伙伴吗")
                            .setPromptClickListener("取消", "确定", new ActionPromptDialog.OnPromptClickListener() {
                                @Override
                                public void onCancelClickListener() {
                                    dialog.Dismiss();
                                }
                                @Override
                                public void onAgreeClickListener() {
                                    showProgress(true);
                                    if (roleId.equals("hw")){
                                        hotelPresentPresentImp.obtionWorkerAddCurrentHotel(hotelId);
                                    }else {
                                        hotelPresentPresentImp.ObtionHrCompanyAddCurrentHotel(hotelId);
                                    }
                                }
                            });
                }else {
                    if (roleId.equals("hw")){
                        ToastUtils.showShort(HotalPresentActivity.this, "请先阅读劳务合同协议");
                    }else {
                        ToastUtils.showShort(HotalPresentActivity.this,"请先阅读劳人力资源服务协议");
                    }
                }
            }
        });
        // Toggles contractFlag, swapping the checkbox image and switching the add button between
        // its grey disabled look and its green enabled look.
        imgSingleframe.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (contractFlag) {
                    contractFlag = false;
                    imgSingleframe.setImageResource(R.mipmap.btn_weixuanzhong);
                    btnAddTo.setBackgroundResource(R.color.taskdialog_bg);
                    btnAddTo.setTextColor(getResources().getColor(R.color.actionsheet_gray));
                    btnAddTo.setClickable(false);
                } else {
                    contractFlag = true;
                    imgSingleframe.setImageResource(R.mipmap.btn_xuanzhong);
                    btnAddTo.setBackgroundResource(R.mipmap.bg_green);
                    btnAddTo.setTextColor(getResources().getColor(R.color.white));
                    btnAddTo.setClickable(true);
                }
            }
        });

        // Opens the agreement text: code 4 for "hw" and 3 for any other role, the same codes the
        // itemAgreement link uses in showHotelInformation.
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (roleId.equals("hw")){
                    Intent intent = new Intent(HotalPresentActivity.this,AgreementActivity.class);
                    intent.putExtra("agreement",4);
                    startActivity(intent);
                }else {
                    Intent intent = new Intent(HotalPresentActivity.this,AgreementActivity.class);
                    intent.putExtra("agreement",3);
                    startActivity(intent);
                }
            }
        });
    }
    /**
     * Puts the page in "already partners" mode for "hr" and "hw"; other roles leave llUnbind as
     * the layout set it, but still get the click listener. A pending unbind greys and disables the
     * button and shows the remaining time. For example, "hw" with status 3 disables it, while "hw"
     * with status 5 leaves it active.
     */
    @Override
    public void showUnbindView() {
        //人力公司与该酒店是合作关系 展示取消合作   工人与该单位是合作关系 展示取消合作 或者已申请解绑
        if (roleId.equals("hr")) {
            llUnbind.setVisibility(View.VISIBLE);
            if (status == 5){
                btnApplyUnbind.setBackground(getDrawable(R.drawable.btn_refuse_gray));
                btnApplyUnbind.setText("解绑中");
                btnApplyUnbind.setClickable(false);
                btnApplyUnbind.setEnabled(false);
                tvUnbindHint.setText("提示:据您解绑该用人单位还剩"+hour);
            }
        } else if (roleId.equals("hw")){
            llUnbind.setVisibility(View.VISIBLE);
            if (status == 3){
                btnApplyUnbind.setBackground(getDrawable(R.drawable.btn_refuse_gray));
                btnApplyUnbind.setText("解绑中");
                btnApplyUnbind.setClickable(false);
                btnApplyUnbind.setEnabled(false);
                tvUnbindHint.setText("提示:据您解绑该用人单位还剩"+hour);
            }
        }
        // Each click builds a new reason dialog. TextUtils.isEmpty treats null and "" alike, so a
        // blank reason only shows a toast and sends nothing; a non-empty reason shows progress and
        // sends the worker or HR-company unbind request with hotelId.
        btnApplyUnbind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                actionTaskDialog = new ActionTaskDialog(HotalPresentActivity.this).builder()
                        .setTitle("申请解绑说明")
                        .setHint("请简要说明您解绑的原因")
                        .setSubmit(new ActionTaskDialog.OnSubmitClickListener() {
                            @Override
                            public void onSubmitClickListener(String edtContent) {
                                if (!TextUtils.isEmpty(edtContent)) {
                                    showProgress(true);
                                    if (roleId.equals("hw")){
                                        hotelPresentPresentImp.obtionWorkerUnbindHotel(hotelId, edtContent);
                                    }else {
                                        hotelPresentPresentImp.ObtionHrCompanyUnbindHotel(hotelId, edtContent);
                                    }
                                } else {
                                    ToastUtils.showShort(HotalPresentActivity.this, "请简要说明您解绑的原因");
                                }
                            }
                        });
            }
        });
    }

    /**
     * Fills every section from the payload and falls back to placeholders when a field is empty.
     * Storing dataBean and hiding the loading dialog come first, so later clicks see this payload.
     */
    @Override
    public void showHotelInformation(final QueryHotelInformation.DataBean dataBean) {
        this.dataBean = dataBean;
        showProgress(false);
        // The logo is loaded as a circle when present; otherwise the bundled default logo is used,
        // so imgLogo never stays blank.
        if (dataBean.getLogo() != null && !dataBean.getLogo().toString().equals("")) {
            GlideEngine.getGlide(HotalPresentActivity.this).loadCircleImage(dataBean.getLogo().toString(), imgLogo, -1);
        } else {
            GlideEngine.getGlide(HotalPresentActivity.this).loadCircleImage(R.mipmap.ic_default_logo, imgLogo, -1);
        }
        // With no name, the title and the hotel name keep whatever text the layout gave them, and
        // the add confirmation then quotes that text.
        if (dataBean.getName() != null && !dataBean.getName().toString().equals("")) {
            textTitle.setText(dataBean.getName().toString());
            tvHotelName.setText(dataBean.getName().toString());
        }
        if (dataBean.getLeader() != null && !dataBean.getLeader().toString().equals("")) {
            itemHeadName.setTaskContent(dataBean.getLeader().toString());
        } else {
            itemHeadName.setTaskContent("未知");
        }
        // hotelMobile is filled only in this branch, so a hotel without a mobile leaves the call
        // feature inert.
        if (dataBean.getLeaderMobile() != null && !dataBean.getLeaderMobile().toString().equals("")) {
            itemHeadMobile.setTaskContent(dataBean.getLeaderMobile().toString());
            hotelMobile = dataBean.getLeaderMobile();
        } else {
            itemHeadMobile.setTaskContent("未知");
        }

        // Attached whether or not a number exists; the early return handles the empty case.
        // Confirming goes through the permission check rather than dialing directly.
        itemHeadMobile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (TextUtils.isEmpty(hotelMobile)) {
                    return;
                }
                final ActionPromptDialog dialog = new ActionPromptDialog(HotalPresentActivity.this).Builder();
                dialog.setContent("请问是否立即拨打："+hotelMobile)
                        .setPromptClickListener("取消", "拨打", new ActionPromptDialog.OnPromptClickListener() {
                            @Override
                            public void onCancelClickListener() {
                                dialog.Dismiss();
                            }
                            @Override
                            public void onAgreeClickListener() {
                                getCallPhonePermissions();
                            }
                        });
            }
        });

        // Address takes priority, then area, then the unknown placeholder.
        if (dataBean.getAddress() != null && !dataBean.getAddress().toString().equals("")) {
            itemPlace.setTaskContent(dataBean.getAddress().toString());
        } else if (dataBean.getArea() != null && !dataBean.getArea().toString().equals("")) {
            itemPlace.setTaskContent(dataBean.getArea().toString());
        } else {
            itemPlace.setTaskContent("未知");
        }

        // Passes the name, logo and QR code of the payload captured by this call, with page code
        // 2.
        htImgErWeiCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(HotalPresentActivity.this, ErWeiCodeActivity.class);
                intent.putExtra("page",2);
                intent.putExtra("name",dataBean.getName());
                intent.putExtra("avatar",dataBean.getLogo());
                intent.putExtra("qrCord",dataBean.getQrCode());
                startActivity(intent);
            }
        });
        // A non-empty list shows the tag flow and hides the fallback item; a null or empty list
        // does the reverse.
        if (dataBean.getServiceType() != null && dataBean.getServiceType().size() != 0) {
            rlServiceType.setVisibility(View.VISIBLE);
            itemServiceType.setVisibility(View.GONE);

            serviceTypeAdapter = new TagAdapter<QueryHotelInformation.DataBean.ServiceTypeBean>(dataBean.getServiceType()) {
                @Override
                public View getView(FlowLayout parent, int position, QueryHotelInformation.DataBean.ServiceTypeBean serviceTypeBean) {
                    // The tag is inflated with attachToRoot false because the view is returned to
                    // the adapter's caller rather than added here; a null text leaves the layout's
                    // own text in place.
                    TextView view = (TextView) LayoutInflater.from(HotalPresentActivity.this).inflate(R.layout.item_servicetype, tagFlowServiceType, false);
                    if (serviceTypeBean.getText() != null) {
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

        // Both branches set the same colour; an empty grade shows "0.0".
        if (!TextUtils.isEmpty(dataBean.getGrade())) {
            itemScore.getContentView().setTextColor(getResources().getColor(R.color.title_background));
            itemScore.setTaskContent(dataBean.getGrade());
        } else {
            itemScore.getContentView().setTextColor(getResources().getColor(R.color.title_background));
            itemScore.setTaskContent("0.0");
        }
        // Opens the hotel's credit record in view-others mode, passing role "ht" and hotelId
        // rather than the user's own roleId.
        itemScore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(HotalPresentActivity.this, CreditRecordActivity.class);
                intent.putExtra("COMMENT",ConstantCode.SEEOTHERS);
                intent.putExtra("roleId","ht");
                intent.putExtra("id",hotelId);
                startActivity(intent);
            }
        });
        // A present licence image is shown as a square, and tapping it opens a photo pager over a
        // one-element list holding the same URL.
        if (dataBean.getBusinessLicense() != null && !dataBean.getBusinessLicense().equals("")) {
            rlBusiness.setVisibility(View.VISIBLE);
            itemBusiness.setVisibility(View.GONE);
            GlideEngine.getGlide(HotalPresentActivity.this).loadSquareImage(Glide.with(this), dataBean.getBusinessLicense(), imgBusiness);
            final ArrayList<String> imgList = new ArrayList<>();
            imgList.add(dataBean.getBusinessLicense());
            imgBusiness.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    new PhotoPagerConfig.Builder(HotalPresentActivity.this)
                            .setBigImageUrls(imgList)
                            .setOpenDownAnimate(true)
                            .build();
                }
            });
        } else {
            rlBusiness.setVisibility(View.GONE);
            itemBusiness.setVisibility(View.VISIBLE);
        }

        // Only on the partner page: an activeCompanys value of 3 shows the prompt and hides the
        // agreement row and add button, and any other value shows both.
        if (type == ConstantCode.AFFAIR_PARTNER) {
            if(dataBean.getActiveCompanys()==3){
                tvPrompt.setVisibility(View.VISIBLE);
                llContract.setVisibility(View.GONE);
                btnAddTo.setVisibility(View.GONE);
            }else {
                llContract.setVisibility(View.VISIBLE);
                btnAddTo.setVisibility(View.VISIBLE);
            }
        }

        // Both this block and showPartnerView set itemAgreement's visibility, so whichever runs
        // later decides what is shown.
        if (!TextUtils.isEmpty(agreement)){
            itemAgreement.setVisibility(View.VISIBLE);
            itemAgreement.getContentView().setTextColor(getResources().getColor(R.color.title_background));
            if (roleId.equals("hw")){
                itemAgreement.setTaskContent("《劳务服务协议》");
                itemAgreement.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(HotalPresentActivity.this,AgreementActivity.class);
                        intent.putExtra("agreement",4);
                        startActivity(intent);
                    }
                });
            }else {
                itemAgreement.setTaskContent("《人力资源服务协议》");
                itemAgreement.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(HotalPresentActivity.this,AgreementActivity.class);
                        intent.putExtra("agreement",3);
                        startActivity(intent);
                    }
                });
            }
        }else {
            itemAgreement.setVisibility(View.GONE);
        }
    }

    /**
     * Below API 23 it opens the dialer at once. Otherwise it collects the permissions still
     * denied: with none it dials, and with any it requests them under REQUEST_PHONE_CODE and the
     * flow continues in onRequestPermissionsResult. ACTION_DIAL opens the dialer with the number
     * filled in and does not place the call.
     */
    private void getCallPhonePermissions() {
        //android 6.0以上才有运行时权限申请
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            //拨打电话
            Intent intent = new Intent(Intent.ACTION_DIAL);
            Uri data = Uri.parse("tel:" + hotelMobile);
            intent.setData(data);
            startActivity(intent);
        } else {
            String[] permissions = {
                    Manifest.permission.CALL_PHONE
            };
            // With a single permission in the array, this list ends up holding either nothing or
            // CALL_PHONE alone.
            ArrayList<String> notGrantedPerssion = new ArrayList<String>();
            for (String permission : permissions) {
                int hasPermission = ContextCompat.checkSelfPermission(this, permission);
                if (PackageManager.PERMISSION_DENIED == hasPermission) {
                    notGrantedPerssion.add(permission);
                }
            }
            if (0 == notGrantedPerssion.size()) {
                //拨打电话
                Intent intent = new Intent(Intent.ACTION_DIAL);
                Uri data = Uri.parse("tel:" + hotelMobile);
                intent.setData(data);
                startActivity(intent);
            } else {
                // The sized array lets toArray fill it in place, giving the String[] that
                // requestPermissions needs.
                String[] temp = new String[notGrantedPerssion.size()];
                String[] stringArray = notGrantedPerssion.toArray(temp);
                ActivityCompat.requestPermissions(this, stringArray, REQUEST_PHONE_CODE);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_PHONE_CODE) {
            // One dial intent is started per result entry, granted or not. Only CALL_PHONE is
            // requested, so at most one dial happens. An empty grantResults array, as on a
            // cancelled request, does nothing.
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                    //拨打电话
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    Uri data = Uri.parse("tel:" + hotelMobile);
                    intent.setData(data);
                    startActivity(intent);
                } else {
                    // The toast names the refused permission string, and the dialer is still
                    // opened with the same number.
                    ToastUtils.showShort(this, permissions[i] + "权限没有申请成功，为了您的体验，请下次通过该权限");
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    intent.setData(Uri.parse("tel:" + hotelMobile));
                    startActivity(intent);
                }
            }
        }
    }
}
