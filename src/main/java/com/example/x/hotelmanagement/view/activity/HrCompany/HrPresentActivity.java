/*
 * Shows the profile of a human-resources service company and lets the signed-in role bind to it or
 * ask to unbind from it. The role is "hw" for a worker or "ht" for a hotel. initView reads the
 * role, status, remaining time, company id and agreement flag from the Intent. It hands the
 * show_data type and the company id to HrPresentPresenterImp. The presenter reaches the screen
 * through the HrPresentContract.HrPresentView methods: the show* methods reveal sections of the
 * shared container ll, and showHrCompanyInformation fills the detail rows. Every network request
 * is bracketed by showProgress(true) and a later showProgress(false).
 */
package com.example.x.hotelmanagement.view.activity.HrCompany;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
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
import com.example.x.hotelmanagement.bean.QueryCompanyInformation;
import com.example.x.hotelmanagement.constants.ConstantCode;
import com.example.x.hotelmanagement.contract.HrPresentContract;
import com.example.x.hotelmanagement.presenter.HrPresentPresenterImp;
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

public class HrPresentActivity extends BaseActivity implements HrPresentContract.HrPresentView, View.OnClickListener {
    private static final String TAG = "HrPresentActivity";


    @BindView(R.id.hrcompany_logo)
    ImageView hrcompanyLogo;
    @BindView(R.id.hrcompany_name)
    TextView hrcompanyName;
    @BindView(R.id.img_qrcord)
    ImageView imgQrcord;
    @BindView(R.id.item_place)
    TaskDetailsItem itemPlace;
    @BindView(R.id.item_scale)
    TaskDetailsItem itemScale;
    @BindView(R.id.item_headName)
    TaskDetailsItem itemHeadName;
    @BindView(R.id.item_headMobile)
    TaskDetailsItem itemHeadMobile;
    @BindView(R.id.item_score)
    TaskDetailsItem itemScore;
    @BindView(R.id.itme_servicePlace)
    TaskDetailsItem itmeServicePlace;
    @BindView(R.id.img_business)
    ImageView imgBusiness;
    @BindView(R.id.text_title)
    TextView textTitle;
    @BindView(R.id.button_backward)
    ImageView buttonBackward;
    @BindView(R.id.ll_addTo)
    LinearLayout llAddTo;
    @BindView(R.id.img_singleframe)
    ImageView imgSingleframe;
    @BindView(R.id.textView)
    TextView textView;
    @BindView(R.id.textView3)
    TextView textView3;
    @BindView(R.id.btn_addTo)
    Button btnAddTo;
    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.ll_unbind)
    LinearLayout llUnbind;
    @BindView(R.id.tv_unbind_hint)
    TextView tvUnbindHint;
    @BindView(R.id.tagFlow_servicePlace)
    TagFlowLayout tagFlowServicePlace;
    @BindView(R.id.btn_Unbinding)
    Button btnUnbinding;
    @BindView(R.id.ll_unbinding)
    LinearLayout llUnbinding;
    @BindView(R.id.rl_servicePlace)
    RelativeLayout rlServicePlace;
    @BindView(R.id.item_laborDispatchCard)
    TaskDetailsItem itemLaborDispatchCard;
    @BindView(R.id.img_laborDispatchCard)
    ImageView imgLaborDispatchCard;
    @BindView(R.id.rl_laborDispatchCard)
    RelativeLayout rlLaborDispatchCard;
    @BindView(R.id.tdi_refusal)
    TaskDetailsItem tdiRefusal;
    @BindView(R.id.btn_applyUnbind)
    public Button btnApplyUnbind;
    @BindView(R.id.tagFlow_serviceType)
    TagFlowLayout tagFlowServiceType;
    @BindView(R.id.item_serviceType)
    TaskDetailsItem itemServiceType;
    @BindView(R.id.rl_serviceType)
    RelativeLayout rlServiceType;
    @BindView(R.id.rl_business)
    RelativeLayout rlBusiness;

    /**
     * Built by initLoadDialog; showProgress dereferences it without a null check, so it must exist
     * before initView's first showProgress(true).
     */
    private LoadingDialog loadingDialog;

    private HrPresentPresenterImp presentPresenterImp;
    /**
     * Inverted meaning: true means the agreement box is NOT ticked and the add button looks
     * disabled; false means ticked. btn_addTo only sends a bind request while this is false.
     */
    private boolean contractFlag = true;
    private String hrcompanyId;
    /**
     * Remaining-time text from the Intent, appended as-is to the unbinding hints; a missing extra
     * would print as "null" through string concatenation.
     */
    private String hour;
    /**
     * Binding status from the Intent, -1 when absent; showHwApplyUnbind compares it with 3 for
     * "hw" and 5 for "ht".
     */
    private int status;
    @BindView(R.id.item_business)
    TaskDetailsItem itemBusiness;
    public ActionTaskDialog actionTaskDialog;
    /**
     * Role passed by the caller; every role check calls equals on this field, so the "roleId"
     * extra must be present or those checks throw NullPointerException.
     */
    public String roleId;
    @BindView(R.id.title_more)
    ImageView titleMore;
    public ActionPromptDialog dialog;
    /**
     * Only its emptiness is tested: a non-empty value makes the agreement row visible in
     * showHrCompanyInformation.
     */
    private String agreement;
    @BindView(R.id.item_Agreement)
    TaskDetailsItem itemAgreement;
    /**
     * Recreated on each showHrCompanyInformation call from the company's lists, so a later call
     * replaces the previous tags.
     */
    private TagAdapter<QueryCompanyInformation.DataBean.ServiceTypeBean> serviceTypeAdapter;
    private TagAdapter<QueryCompanyInformation.DataBean.AreaCodeBean> servicePlaceAdapter;

    @Override
    public int getContentViewId() {
        return R.layout.activity_hrpresent;
    }

    @Override
    public void initView() {
        // Must run before any @BindView field is touched, including the views used by setTitle
        // below.
        ButterKnife.bind(this);
        //接受来自上一页面的意图
        Intent intent = getIntent();
        roleId = intent.getStringExtra("roleId");
        Log.e(TAG, "initView: " + roleId);
        // Defaults to -1 when the extra is missing; the presenter receives it unchanged to decide
        // which sections to show.
        int type = intent.getIntExtra("show_data", -1);
        status = intent.getIntExtra("status", -1);
        hour = intent.getStringExtra("hour");
        hrcompanyId = intent.getStringExtra("hrcompanyId");
        agreement = intent.getStringExtra("agreement");
        // Runs before the presenter exists, but the chat-room listener reads presentPresenterImp
        // only when tapped, by which time it has been assigned below.
        setTitle();
        presentPresenterImp = new HrPresentPresenterImp(this);
        presentPresenterImp.showCompanyActivity(type);

        // Opened before the request so the dialog covers the load; showHrCompanyInformation closes
        // it when data arrives.
        showProgress(true);
        //联网请求综合服务公司数据
        presentPresenterImp.ObtionCompanyDetailsData(hrcompanyId);
        // Only the add button is wired here; the agreement checkbox gets this listener in
        // showAddPartnerView, and both go through onClick's switch.
        btnAddTo.setOnClickListener(this);

    }

    private void setTitle() {
        buttonBackward.setVisibility(View.VISIBLE);
        buttonBackward.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        titleMore.setVisibility(View.VISIBLE);
        titleMore.setImageResource(R.mipmap.icon_im);
        titleMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //联网请求聊天室
                presentPresenterImp.getInfoChatRoom();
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
        // Cancelable, so the user can dismiss the spinner with back even while a request is still
        // pending.
        loadingDialog = new LoadingDialog.Builder(this)
                .setCancelable(true)
                .setShowMessage(false)
                .build();

    }

    /**
     * 展示拒绝任务
     */

    @Override
    public void showRefusalTask() {
        tdiRefusal.setVisibility(View.VISIBLE);
    }

    /**
     * 展示其他任务区域
     */

    @Override
    public void showOtherTask() {
        ll.setVisibility(View.VISIBLE);

    }

    /**
     * 展示已绑定公司状态及申请解绑
     */
    @Override
    public void showHwApplyUnbind() {
        // Throws if roleId is null, since equals is called on it; roles other than "hw" and "ht"
        // make this method do nothing.
        if (roleId.equals("hw")) {
            ll.setVisibility(View.VISIBLE);
            llUnbind.setVisibility(View.VISIBLE);
            // Status 3 marks an unbind already in progress for a worker: the button turns gray,
            // reads "解绑中" ("unbinding"), stops taking taps, and the hint shows the remaining time.
            if (status == 3) {
                btnApplyUnbind.setBackground(getDrawable(R.drawable.btn_refuse_gray));
                btnApplyUnbind.setText("解绑中");
                btnApplyUnbind.setClickable(false);
                btnApplyUnbind.setEnabled(false);
                tvUnbindHint.setText("提示:据您解绑该公司还剩" + hour);
            }
            // Attached even in the status-3 case, but the button was disabled above, so taps there
            // never open the dialog.
            btnApplyUnbind.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A fresh dialog is built on every tap and kept in the public field, which
                    // replaces the reference to any earlier one.
                    actionTaskDialog = new ActionTaskDialog(HrPresentActivity.this).builder()
                            .setTitle("申请解绑说明")
                            .setHint("请简要说明您解绑的原因")
                            .setSubmit(new ActionTaskDialog.OnSubmitClickListener() {
                                @Override
                                public void onSubmitClickListener(String edtContent) {
                                    // An empty reason gives only a toast, with no request and no
                                    // spinner, so the dialog can be submitted again.
                                    if (!TextUtils.isEmpty(edtContent)) {
                                        //解绑综合服务公司
                                        showProgress(true);
                                        presentPresenterImp.UnBindCurrentHrCompany(hrcompanyId, edtContent);
                                    } else {
                                        ToastUtils.showShort(HrPresentActivity.this, "请简要说明您解绑的原因");
                                    }

                                }
                            });

                }
            });

        }
        // 酒店已绑定公司状态及申请解绑
        if (roleId.equals("ht")) {
            // A separate if rather than else-if; since roleId cannot equal both strings, at most
            // one of the two blocks runs.
            ll.setVisibility(View.VISIBLE);
            llUnbind.setVisibility(View.VISIBLE);
            // For hotels the in-progress unbind state is status 5 rather than the worker's 3; the
            // gray, disabled look is the same.
            if (status == 5) {
                btnApplyUnbind.setBackground(getDrawable(R.drawable.btn_refuse_gray));
                btnApplyUnbind.setText("解绑中");
                btnApplyUnbind.setClickable(false);
                btnApplyUnbind.setEnabled(false);
                tvUnbindHint.setText("提示:据您解绑该公司还剩" + hour);
            }

            btnApplyUnbind.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    actionTaskDialog = new ActionTaskDialog(HrPresentActivity.this).builder()
                            .setTitle("申请解绑说明")
                            .setHint("请简要说明您解绑的原因")
                            .setSubmit(new ActionTaskDialog.OnSubmitClickListener() {
                                @Override
                                public void onSubmitClickListener(String edtContent) {
                                    if (!TextUtils.isEmpty(edtContent)) {
                                        //酒店解绑综合服务公司
                                        showProgress(true);
                                        // The hotel path calls a different presenter method from
                                        // the worker path, though the reason check before it is
                                        // identical.
                                        presentPresenterImp.HotelUnBindCurrentHrCompany(hrcompanyId, edtContent);
                                    } else {
                                        ToastUtils.showShort(HrPresentActivity.this, "请简要说明您解绑的原因");
                                    }

                                }
                            });

                }
            });
        }

    }

    /**
     * 展示已达绑定上限、无法申请合作的状态
     */
    @Override
    public void showNoBind() {
        // Worker-only; for a hotel this call leaves the screen unchanged.
        if (roleId.equals("hw")) {
            ll.setVisibility(View.VISIBLE);
            llUnbind.setVisibility(View.VISIBLE);
            // GONE removes the apply button entirely, so only the bind-limit hint remains inside
            // llUnbind.
            btnApplyUnbind.setVisibility(View.GONE);
            tvUnbindHint.setText("提示：已达绑定上限，无法申请合作");

        }
    }

    /**
     * 展示小红帽解绑中的公司
     */
    @Override
    public void showUnbindindView() {
        // Uses the separate llUnbinding block and its textView3 hint, rather than llUnbind and
        // tvUnbindHint as showHwApplyUnbind does.
        if (roleId.equals("hw")) {
            ll.setVisibility(View.VISIBLE);
            llUnbinding.setVisibility(View.VISIBLE);
            btnApplyUnbind.setText("解绑中");
            btnApplyUnbind.setClickable(false);
            textView3.setText("提示:据您解绑该公司还剩" + hour);
        }
    }

    /**
     * 展示合作功能的界面
     */
    @Override
    public void showAddPartnerView() {
        ll.setVisibility(View.VISIBLE);
        llAddTo.setVisibility(View.VISIBLE);
        // contractFlag starts true, so on a first call this block is skipped and the button keeps
        // its layout styling.
        if (!contractFlag) {
            imgSingleframe.setImageResource(R.mipmap.btn_weixuanzhong);
            btnAddTo.setTextColor(getResources().getColor(R.color.actionsheet_gray));
            btnAddTo.setBackgroundResource(R.drawable.btn_refuse_gray);
        }
        // The checkbox is wired only once this section is shown; onClick's img_singleframe case
        // toggles contractFlag.
        imgSingleframe.setOnClickListener(this);
        //酒店显示人力资源服务协议
        if (roleId.equals("ht")) {
            textView.setText("人力资源服务协议");
        }

        // Opens AgreementActivity with code 4 for workers and 3 for hotels; any other role
        // launches it with no "agreement" extra.
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(HrPresentActivity.this, AgreementActivity.class);
                //小红帽
                if (roleId.equals("hw")) {
                    intent.putExtra("agreement", 4);
                } else
                //酒店
                if (roleId.equals("ht")) {
                    intent.putExtra("agreement", 3);
                }
                startActivity(intent);
            }
        });

    }

    /**
     * 展示详情页的公司详情数据
     */

    @Override
    public void showHrCompanyInformation(QueryCompanyInformation.DataBean dataBean) {
        // Closes the spinner opened in initView, or by a later request, before any field is
        // filled.
        showProgress(false);

        // 点击二维码跳转到二维码页面
        imgQrcord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // dataBean is captured and read only at tap time, so the values sent are those of
                // this call.
                Intent intent = new Intent(HrPresentActivity.this, ErWeiCodeActivity.class);
                intent.putExtra("page", 2);
                intent.putExtra("name", dataBean.getName());
                intent.putExtra("avatar", dataBean.getLogo());
                intent.putExtra("qrCord", dataBean.getQrCode());
                startActivity(intent);
            }
        });

        // Every detail row below depends on dataBean; a null bean leaves the rows untouched, and
        // the guard further down returns.
        if (dataBean != null) {
            if (dataBean.getLogo() != null) {
                GlideEngine.getGlide(this).loadCircleImage(dataBean.getLogo(), hrcompanyLogo, -1);
            } else {
                GlideEngine.getGlide(this).loadCircleImage(R.mipmap.ic_default_avatar, hrcompanyLogo, -1);
            }
            if (dataBean.getName() != null) {
                hrcompanyName.setText(dataBean.getName());
                textTitle.setText(dataBean.getName());
            }

            //填充公司所在城市区县 address 有值
            if (dataBean.getArea() != null && !dataBean.getArea().toString().equals("")) {
                // Example: area "X" and address "Y" give "X-Y"; area "X" with a null or empty
                // address gives just "X"; no area gives "未知" ("unknown") here.
                if (dataBean.getAddress() != null && !dataBean.getAddress().equals("")) {
                    itemPlace.setTaskContent(dataBean.getArea().toString() + "-" + dataBean.getAddress().toString());
                } else {
                    //address 无值
                    itemPlace.setTaskContent(dataBean.getArea().toString());
                }
            } else {
                itemPlace.setTaskContent("未知");
            }


            //设置综合服务公司规模
            itemScale.setTaskContent(dataBean.getActiveWorkers() + "人");
            // Scale shows the worker count with a "人" suffix, e.g. 12 becomes "12人"; a null leader
            // or mobile leaves that row at its layout default.
            if (dataBean.getLeader() != null) {
                itemHeadName.setTaskContent(dataBean.getLeader().toString());
            }

            if (dataBean.getLeaderMobile() != null) {
                itemHeadMobile.setTaskContent(dataBean.getLeaderMobile().toString());
            }

            // When there is no area but the address is non-null, the row shows only the address.
            if (dataBean.getAddress() != null && (dataBean.getArea() == null || dataBean.getArea().toString().equals(""))) {
                // Placed after the place block so it overrides the "未知" fallback whenever the
                // address is non-null but the area is missing.
                itemPlace.setTaskContent(dataBean.getAddress().toString());

            }
            //服务类型
            if (dataBean.getServiceType() != null && dataBean.getServiceType().size() != 0) {
                // A non-empty list shows the tag cloud and hides the plain row; a null or empty
                // list does the opposite, so exactly one of the two is visible.
                rlServiceType.setVisibility(View.VISIBLE);
                itemServiceType.setVisibility(View.GONE);
                // getView inflates one TextView per tag; a null text leaves that tag with its
                // layout's default text.
                serviceTypeAdapter = new TagAdapter<QueryCompanyInformation.DataBean.ServiceTypeBean>(dataBean.getServiceType()) {
                    @Override
                    public View getView(FlowLayout parent, int position, QueryCompanyInformation.DataBean.ServiceTypeBean serviceTypeBean) {
                        TextView tv = (TextView) LayoutInflater.from(HrPresentActivity.this).inflate(R.layout.item_servicetype, tagFlowServiceType, false);
                        if (serviceTypeBean.getText() != null) {
                            tv.setText(serviceTypeBean.getText());
                        }
                        return tv;
                    }
                };
                tagFlowServiceType.setAdapter(serviceTypeAdapter);
            } else {
                itemServiceType.setVisibility(View.VISIBLE);
                rlServiceType.setVisibility(View.GONE);
            }

            //服务城市
            if (dataBean.getAreaCode() != null && dataBean.getAreaCode().size() != 0) {
                // Same show-one-hide-the-other rule as the service types, keyed on the area-code
                // list.
                rlServicePlace.setVisibility(View.VISIBLE);
                itmeServicePlace.setVisibility(View.GONE);
                servicePlaceAdapter = new TagAdapter<QueryCompanyInformation.DataBean.AreaCodeBean>(dataBean.getAreaCode()) {
                    @Override
                    public View getView(FlowLayout parent, int position, QueryCompanyInformation.DataBean.AreaCodeBean areaCodeBean) {
                        // Inflated against tagFlowServiceType with attachToRoot false, so that
                        // parent only supplies layout params and the view is added by the place
                        // flow layout.
                        TextView tv = (TextView) LayoutInflater.from(HrPresentActivity.this).inflate(R.layout.item_servicetype, tagFlowServiceType, false);
                        if (areaCodeBean.getAreaName() != null) {
                            tv.setText(areaCodeBean.getAreaName());
                        }
                        return tv;
                    }
                };
                tagFlowServicePlace.setAdapter(servicePlaceAdapter);

            } else {
                itmeServicePlace.setVisibility(View.VISIBLE);
                rlServicePlace.setVisibility(View.GONE);
            }

        }
        // The block above was already guarded, but everything below calls dataBean directly, so a
        // null bean stops here.
        if (dataBean == null) {
            return;
        }
        //服务评分
        if (!TextUtils.isEmpty(dataBean.getGrade())) {
            // Both branches set the same color; a null or empty grade shows "0.0" instead of
            // leaving the row blank.
            itemScore.getContentView().setTextColor(getResources().getColor(R.color.title_background));
            itemScore.setTaskContent(dataBean.getGrade());

        } else {
            itemScore.getContentView().setTextColor(getResources().getColor(R.color.title_background));
            itemScore.setTaskContent("0.0");
        }
        //点击服务评分跳转到评分详情界面
        itemScore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The credit-record screen is opened with a fixed "hr" role and this screen's
                // company id, not the viewer's roleId.
                Intent intent = new Intent(HrPresentActivity.this, CreditRecordActivity.class);
                intent.putExtra("COMMENT", ConstantCode.SEEOTHERS);
                intent.putExtra("roleId", "hr");
                intent.putExtra("id", hrcompanyId);
                startActivity(intent);

            }
        });
        //营业执照
        if (dataBean.getBusinessLicense() != null && !dataBean.getBusinessLicense().equals("")) {
            // A non-empty license URL shows the thumbnail and hides the plain row; a null or empty
            // one does the reverse.
            rlBusiness.setVisibility(View.VISIBLE);
            itemBusiness.setVisibility(View.GONE);
            GlideEngine.getGlide(this).loadSquareImage(Glide.with(this), dataBean.getBusinessLicense(), imgBusiness);
            // The full-screen viewer takes a list, so the single URL is wrapped in a one-element
            // list captured by the listener.
            ArrayList<String> imgList = new ArrayList<>();
            imgList.add(dataBean.getBusinessLicense());
            imgBusiness.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //查看大图
                    new PhotoPagerConfig.Builder(HrPresentActivity.this)
                            .setBigImageUrls(imgList)
                            .setOpenDownAnimate(true)
                            .build();

                }
            });

        } else {
            //无营业执照
            rlBusiness.setVisibility(View.GONE);
            itemBusiness.setVisibility(View.VISIBLE);
        }
        //劳务派遣证
        if (dataBean.getLaborDispatchCard() != null && !dataBean.getLaborDispatchCard().equals("")) {
            // Same pattern as the license: thumbnail plus a one-image full-screen viewer when a
            // URL is present, plain row otherwise.
            rlLaborDispatchCard.setVisibility(View.VISIBLE);
            itemLaborDispatchCard.setVisibility(View.GONE);
            GlideEngine.getGlide(this).loadSquareImage(Glide.with(this), dataBean.getLaborDispatchCard(), imgLaborDispatchCard);
            ArrayList<String> imgList = new ArrayList<>();
            imgList.add(dataBean.getLaborDispatchCard());
            imgLaborDispatchCard.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //查看大图
                    new PhotoPagerConfig.Builder(HrPresentActivity.this)
                            .setBigImageUrls(imgList)
                            .setOpenDownAnimate(true)
                            .build();

                }
            });

        } else {
            rlLaborDispatchCard.setVisibility(View.GONE);
            itemLaborDispatchCard.setVisibility(View.VISIBLE);
        }
        //查看服务协议
        if (!TextUtils.isEmpty(agreement)) {
            // Visible for any role once the flag is non-empty; a role other than "hw" or "ht" gets
            // the colored row with no text or click handler.
            itemAgreement.setVisibility(View.VISIBLE);
            itemAgreement.getContentView().setTextColor(getResources().getColor(R.color.title_background));
            // The codes match showAddPartnerView: 4 opens the worker's labor agreement, 3 the
            // hotel's human-resources agreement.
            if (roleId.equals("hw")) {
                itemAgreement.setTaskContent("《劳务服务协议》");
                itemAgreement.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(HrPresentActivity.this, AgreementActivity.class);
                        intent.putExtra("agreement", 4);
                        startActivity(intent);

                    }
                });
            } else if (roleId.equals("ht")) {
                itemAgreement.setTaskContent("《人力资源服务协议》");
                itemAgreement.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(HrPresentActivity.this, AgreementActivity.class);
                        intent.putExtra("agreement", 3);
                        startActivity(intent);

                    }
                });

            }

        } else {
            itemAgreement.setVisibility(View.GONE);
        }


    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //点击勾选协议
            case R.id.img_singleframe:
                // Toggle trace: the flag starts true (unticked), so the first tap sets it false,
                // shows the ticked image and enables the button; a second tap restores gray and
                // sets clickable false.
                if (!contractFlag) {
                    contractFlag = true;
                    imgSingleframe.setImageResource(R.mipmap.btn_weixuanzhong);
                    btnAddTo.setTextColor(getResources().getColor(R.color.actionsheet_gray));
                    btnAddTo.setBackgroundResource(R.drawable.btn_refuse_gray);
                    btnAddTo.setClickable(false);
                } else {
                    contractFlag = false;
                    imgSingleframe.setImageResource(R.mipmap.btn_xuanzhong);
                    btnAddTo.setTextColor(getResources().getColor(R.color.white));
                    btnAddTo.setBackgroundResource(R.drawable.btn_agree_shodow);
                    btnAddTo.setClickable(true);
                }
                break;
            // Until the box is first ticked, the button stays clickable from initView's listener,
            // so a press reaches the toast branch below instead of binding.
            case R.id.btn_addTo:
                //小红帽加入劳务公司
                if (roleId.equals("hw")) {
                    // A bind request is sent only while contractFlag is false, i.e. the agreement
                    // is ticked; otherwise a toast asks the worker to read the labor agreement.
                    if (!contractFlag) {
                        //请求接口绑定综合服务公司
                        showProgress(true);
                        presentPresenterImp.WorkerBindCurrentHrCompany(hrcompanyId);
                    } else {
                        ToastUtils.showShort(HrPresentActivity.this, "请先阅读劳务合同协议");
                    }

                }
                //酒店加入综合服务公司
                if (roleId.equals("ht")) {
                    // Same ticked-agreement rule for hotels, but this branch sends the cooperation
                    // request without opening the spinner first.
                    if (!contractFlag) {
                        //请求接口绑定综合服务公司
                        presentPresenterImp.HotelCooparetionCurrentHrCompany(hrcompanyId);

                    } else {
                        ToastUtils.showShort(HrPresentActivity.this, "请先阅读人力资源服务协议");
                    }
                }

                break;
        }
    }

    @Override
    public void showProgress(boolean isShow) {
        // show() is called unconditionally, while dismiss() only runs when the dialog is actually
        // showing, so extra hide calls are harmless.
        if (isShow) {
            loadingDialog.show();
        } else {
            if (loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        }

    }

    @Override
    public void showNetError(int errorCode, String errorMsg) {

    }

    @Override
    public void showIsSuccess(boolean isSuccess) {

    }


}
