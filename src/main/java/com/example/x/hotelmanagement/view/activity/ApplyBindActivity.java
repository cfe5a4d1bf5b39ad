/*
 * Shows one pending request notice (bind, cooperation or unbind) and lets the user agree or refuse
 * it. initView reads roleId, notice type, messageId and applicantType from the launching Intent
 * and hands them to the presenter, then asks for the notice details. The show* callbacks pick
 * which blocks, texts and agree/refuse handlers the screen uses. The set*Data callbacks fill those
 * views from a NoticeDetailsInfo and add the click-through to the other party's detail screen. All
 * of them share messageId, roleId, applicantType and contractFlag; every agree or refuse action
 * forwards messageId to the presenter with 1 for agree or 0 for refuse.
 */
package com.example.x.hotelmanagement.view.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.example.x.hotelmanagement.R;
import com.example.x.hotelmanagement.base.BaseActivity;
import com.example.x.hotelmanagement.bean.NoticeDetailsInfo;
import com.example.x.hotelmanagement.bean.service_bean.Service_NoticeaAndWork;
import com.example.x.hotelmanagement.constants.ConstantCode;
import com.example.x.hotelmanagement.contract.ApplyNoticeContract;
import com.example.x.hotelmanagement.presenter.ApplyNoticePresenterImp;
import com.example.x.hotelmanagement.utils.GlideEngine;
import com.example.x.hotelmanagement.utils.ToastUtils;
import com.example.x.hotelmanagement.view.activity.Hotel.HotalPresentActivity;
import com.example.x.hotelmanagement.view.activity.Hourlywork.HwPresentActivity;
import com.example.x.hotelmanagement.view.activity.HrCompany.HrPresentActivity;
import com.example.x.hotelmanagement.weight.ActionPromptDialog;
import com.example.x.hotelmanagement.weight.LoadingDialog;
import com.example.x.hotelmanagement.weight.TaskDetailsItem;

/**
 * Implements the notice view contract, so the presenter built in initView drives which show* and
 * set*Data methods run.
 */
public class ApplyBindActivity extends BaseActivity implements ApplyNoticeContract.ApplyNoticeView {
    private static final String TAG = "ApplyBindActivity";
    /**
     * Created once in initView and used by every handler; each agree, refuse or unbind action
     * sends messageId through it.
     */
    private ApplyNoticePresenterImp applyNoticePresenterImp;
    @BindView(R.id.img_cooperate_logo)
    ImageView imgCooperateLogo;
    @BindView(R.id.tv_cooperate_name)
    TextView tvCooperateName;
    @BindView(R.id.tv_cooperate_conscpeople)
    TextView tvCooperateConscpeople;
    @BindView(R.id.tv_cooperate_place)
    TextView tvCooperatePlace;
    @BindView(R.id.item_applyType)
    TaskDetailsItem itemApplyType;
    @BindView(R.id.item_startTime)
    TaskDetailsItem itemStartTime;
    @BindView(R.id.tv_bind_hwname)
    TextView tvBindHwname;
    @BindView(R.id.rl_company)
    RelativeLayout rlCompany;
    @BindView(R.id.hw_img_sex)
    ImageView hwImgSex;
    @BindView(R.id.hw_tv_phone)
    TextView hwTvPhone;
    @BindView(R.id.btn_agree)
    Button btnAgree;
    @BindView(R.id.btn_refuse)
    Button btnRefuse;
    @BindView(R.id.rl_hourlywork)
    RelativeLayout rlHourlywork;
    @BindView(R.id.imageView2)
    ImageView imageView2;
    @BindView(R.id.hw_tv_age)
    TextView hwTvAge;
    @BindView(R.id.textView)
    TextView textView;
    @BindView(R.id.ll_contract)
    LinearLayout llContract;
    @BindView(R.id.ll_agreeAndrefuse)
    RelativeLayout llAgreeAndrefuse;
    @BindView(R.id.btn_agreeUnbind)
    Button btnAgreeUnbind;
    @BindView(R.id.text_title)
    TextView textTitle;
    @BindView(R.id.button_backward)
    ImageView buttonBackward;
    @BindView(R.id.img_bind_avatar)
    ImageView imgBindAvatar;
    @BindView(R.id.img_singleframe)
    ImageView imgSingleframe;
    @BindView(R.id.title_more)
    ImageView titleMore;
    @BindView(R.id.item_reason)
    TaskDetailsItem itemReason;
    /**
     * Comes from the "roleId" extra and is compared with "hr", "hw" and "ht" to choose the request
     * message type, the confirm action and the detail screen to open. The code calls equals on it
     * directly, so the extra must be present.
     */
    private String roleId;
    /**
     * showProgress dereferences this without a null check, so initLoadDialog must have built it
     * before any agree or refuse button is pressed.
     */
    public LoadingDialog loadingDialog;
    /**
     * Read from the "notice" extra, -1 when absent. It is passed to the presenter and sent as the
     * request type string, e.g. 5 becomes "5".
     */
    private int notice_type;
    /**
     * Identifies the notice on the server; every agree, refuse and unbind call sends it unchanged.
     */
    private String messageId;
    /**
     * Only setApplyCooparetionData assigns it, so it stays null until the details arrive. That is
     * why the company-row click in showHotalApplyCooperate checks it.
     */
    private NoticeDetailsInfo noticeDetailsInfo;
    /**
     * Starts false, so every bind or cooperation agree button shows a toast until the agreement
     * image is tapped. Refuse and unbind buttons never read it.
     */
    private boolean contractFlag = false;
    /**
     * Kept as a field so the cancel callback can dismiss the dialog instance built by the latest
     * unbind tap.
     */
    public ActionPromptDialog dialog;
    /**
     * Read from the "applicantType" extra, -1 when absent. The value 3 switches the agreement page
     * (5 instead of 4), blocks navigation in showHotalApplyCooperate, and opens the hotel screen
     * instead of the HR company screen.
     */
    private int applicantType;

    @Override
    public int getContentViewId() {
        return R.layout.activity_applybind;
    }

    @Override
    public void initView() {
        // Views must be bound before setTitle and the presenter callbacks touch textTitle and the
        // other fields.
        ButterKnife.bind(this);
        setTitle();
        Intent intent = getIntent();
        roleId = intent.getStringExtra("roleId");
        Log.e(TAG, "initView: " + roleId);
        // A missing extra yields -1, which is still forwarded to the presenter and sent as the
        // string "-1".
        notice_type = intent.getIntExtra("notice", -1);
        Log.e(TAG, "initView: " + notice_type);
        messageId = intent.getStringExtra("messageId");
        applicantType = intent.getIntExtra("applicantType", -1);
        Log.e(TAG, "initView: " + applicantType);
        // The presenter gets this activity as its view, so its callbacks land in the show* and
        // set*Data methods below.
        applyNoticePresenterImp = new ApplyNoticePresenterImp(this);
        // Asks the presenter to choose the layout variant before the details are requested, so the
        // buttons and blocks are set up when the data callback arrives.
        applyNoticePresenterImp.showCompleteActivity(roleId, notice_type, applicantType);
        // Wires the agreement checkbox before any button can be pressed. The agree handlers read
        // contractFlag at click time, so they see the current tick state.
        isAgreePact();
        // Starts the detail request last. Its set*Data callback can replace click listeners set by
        // the show* methods, because a view keeps only its latest listener.
        ObtionNoticesData();
    }

    /**
     * Sets the default title, which each show* variant may overwrite. The back arrow just closes
     * the screen without sending a response.
     */
    private void setTitle() {
        textTitle.setText("申请绑定");
        buttonBackward.setVisibility(View.VISIBLE);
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
        // Cancelable and message-less, so the spinner can be dismissed by the user as well as by
        // showProgress(false).
        loadingDialog = new LoadingDialog.Builder(this)
                .setCancelable(true)
                .setShowMessage(false)
                .build();
    }

    /**
     * Shows or hides the shared spinner. Hiding checks isShowing first, so calling it with false
     * twice does nothing extra.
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

    /**
     * Toggles contractFlag and swaps the checkbox image so the two always agree. Each tap flips
     * both.
     */
    private void isAgreePact() {
        imgSingleframe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each branch sets the image for the new state and then flips the flag, so a
                // second tap restores both the original image and false.
                if (contractFlag) {
                    imgSingleframe.setImageResource(R.mipmap.btn_weixuanzhong);
                    contractFlag = false;
                } else {
                    imgSingleframe.setImageResource(R.mipmap.btn_xuanzhong);
                    contractFlag = true;
                }

            }
        });
    }

    /**
     * @descibe 团工展示劳务服务协议并处理绑定申请
     */
    @Override
    public void showHrRequestNotice(String roleId) {
        // Makes the company block visible for both role branches below.
        rlCompany.setVisibility(View.VISIBLE);
        // Branches on the roleId argument, not the field. Only "hw" and "ht" are handled; any
        // other value leaves the default texts and sets no button listeners here.
        if (roleId.equals("hw")) {
            textTitle.setText("申请绑定");
            btnAgree.setText(R.string.agree_bind);
            btnRefuse.setText(R.string.refuse_bind);
            textView.setText("劳务服务协议");
            //同意绑定
            btnAgree.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Agree is gated on the agreement tick, while refuse below goes through
                    // without it.
                    if (contractFlag) {
                        showProgress(true);
                        // The second argument is the decision code: 1 here for agree, 0 in the
                        // refuse handler.
                        applyNoticePresenterImp.HandlerHrCompanyApplyBind(messageId, 1);
                    } else {
                        ToastUtils.showShort(ApplyBindActivity.this, "请先阅读劳务服务协议");
                    }
                }
            });
            //拒绝绑定
            btnRefuse.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showProgress(true);
                    applyNoticePresenterImp.HandlerHrCompanyApplyBind(messageId, 0);
                }
            });
            //协议点击
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int agreement;
                    // Chooses which agreement page to open, e.g. applicantType 3 gives agreement
                    // 5, and the default -1 gives 4.
                    if (applicantType == 3) {
                        agreement = 5;
                    } else {
                        agreement = 4;
                    }
                    Intent intent = new Intent(ApplyBindActivity.this, AgreementActivity.class);
                    intent.putExtra("agreement", agreement);
                    startActivity(intent);
                }

            });
        }
        // 酒店展示人力资源服务协议并处理合作申请
        if (roleId.equals("ht")) {
            textTitle.setText("申请合作");
            btnAgree.setText(R.string.agree_cooperate);
            btnRefuse.setText(R.string.refuse_cooperate);
            textView.setText("人力资源服务协议");
            //协议点击
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(ApplyBindActivity.this, AgreementActivity.class);
                    // The cooperation agreement is page 3 whatever applicantType is.
                    intent.putExtra("agreement", 3);
                    startActivity(intent);
                }

            });
            //同意商务合作
            btnAgree.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Uses the same agreement gate as the other agree buttons before sending code
                    // 1 for the cooperation request.
                    if (contractFlag) {
                        applyNoticePresenterImp.HandlerHotelApplyCooparetion(messageId, 1);
                    } else {
                        ToastUtils.showShort(ApplyBindActivity.this, "请先阅读人力资源服务协议");
                    }
                }
            });
            //拒绝商务合作
            btnRefuse.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showProgress(true);
                    applyNoticePresenterImp.HandlerHotelApplyCooparetion(messageId, 0);
                }
            });
        }
    }

    /**
     * @describe 展示酒店合作申请，点击可跳转酒店详细资料展示
     */
    @Override
    public void showHotalApplyCooperate() {
        // Cooperation variant: it reuses the company block and the human-resources agreement.
        textTitle.setText("申请合作");
        rlCompany.setVisibility(View.VISIBLE);
        btnAgree.setText(R.string.agree_cooperate);
        btnRefuse.setText(R.string.refuse_cooperate);
        textView.setText("人力资源服务协议");
        //同意合作请求
        btnAgree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without the tick the request is not sent and only a toast appears.
                if (contractFlag) {
                    showProgress(true);
                    applyNoticePresenterImp.HandlerHotelApplyCooparetion(messageId, 1);
                } else {
                    ToastUtils.showShort(ApplyBindActivity.this, "请先阅读人力资源服务协议");
                }
            }
        });
        //拒绝合作请求
        btnRefuse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showProgress(true);
                applyNoticePresenterImp.HandlerHotelApplyCooparetion(messageId, 0);
            }
        });
        //跳转酒店的详细资料展示
        rlCompany.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Navigation needs the details loaded, so a tap before setApplyCooparetionData
                // does nothing. applicantType 3 never navigates from this listener. When the
                // details arrive, setApplyCooparetionData installs its own rlCompany listener,
                // which replaces this one.
                if (applicantType != 3 && noticeDetailsInfo != null) {
                    Intent intent = new Intent(ApplyBindActivity.this, HotalPresentActivity.class);
                    intent.putExtra("roleId", "hr");
                    // AFFAIR_CURRENT here, while setUnBindData passes AFFAIR_OTHER for the same
                    // hotel screen.
                    intent.putExtra("affair_rubric", ConstantCode.AFFAIR_CURRENT);
                    intent.putExtra("hotelId", noticeDetailsInfo.getData().getPid());
                    startActivity(intent);
                }
            }
        });
        //点击协议
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ApplyBindActivity.this, AgreementActivity.class);
                intent.putExtra("agreement", 3);
                startActivity(intent);
            }
        });
    }

    /**
     * @describe 展示团工申请绑定时通知详细资料
     */
    @Override
    public void showHourlyApplyBind() {
        // Worker bind variant: it shows the worker block instead of the company block and answers
        // through HandlerWorkerApplyNotice.
        textTitle.setText("申请绑定");
        rlHourlywork.setVisibility(View.VISIBLE);
        btnAgree.setText(R.string.agree_bind);
        btnRefuse.setText(R.string.refuse_bind);
        textView.setText("劳务服务协议");
        //同意绑定请求
        btnAgree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (contractFlag) {
                    showProgress(true);
                    // Sends 1 as the agree code; the refuse handler below sends 0 with the same
                    // messageId.
                    applyNoticePresenterImp.HandlerWorkerApplyNotice(messageId, 1);
                } else {
                    ToastUtils.showShort(ApplyBindActivity.this, "请先阅读劳务服务协议");
                }
            }
        });
        //拒绝绑定请求
        btnRefuse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showProgress(true);
                applyNoticePresenterImp.HandlerWorkerApplyNotice(messageId, 0);
            }
        });
        //劳务服务协议
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ApplyBindActivity.this, AgreementActivity.class);
                // Always agreement page 4 here, unlike showHrRequestNotice, which switches to 5
                // when applicantType is 3.
                intent.putExtra("agreement", 4);
                startActivity(intent);
            }
        });

    }

    /**
     * @describe 展示团工申请解绑时通知详细资料
     */
    @Override
    public void showHourlyApplyRelieveBind() {
        // Worker unbind variant: it has no agreement or agree/refuse pair, only the single unbind
        // button and the reason row.
        textTitle.setText("申请解绑");
        rlHourlywork.setVisibility(View.VISIBLE);
        // INVISIBLE keeps the agreement row's space in the layout, while the button row uses GONE
        // and gives its space back.
        llContract.setVisibility(View.INVISIBLE);
        llAgreeAndrefuse.setVisibility(View.GONE);//同意拒绝隐藏
        // The unbind button gets its listener later, in setApplyUnbindData, so pressing it before
        // the details arrive does nothing.
        btnAgreeUnbind.setVisibility(View.VISIBLE);
        itemReason.setVisibility(View.VISIBLE);
    }

    /**
     * @describe 展示间接申请解绑的时显示详细界面信息
     */
    @Override
    public void showUnApplybind() {
        // Company-side unbind variant: its unbind button listener is set in setUnBindData.
        textTitle.setText("申请解绑");
        rlCompany.setVisibility(View.VISIBLE);
        llContract.setVisibility(View.INVISIBLE);
        llAgreeAndrefuse.setVisibility(View.GONE);//同意拒绝隐藏
        btnAgreeUnbind.setVisibility(View.VISIBLE);
        itemReason.setVisibility(View.VISIBLE);
    }

    /**
     * @param noticeDetailsInfo 点击合作请求详细信息数据展示
     *                          查看酒店的详细资料
     */
    @Override
    public void setApplyCooparetionData(NoticeDetailsInfo noticeDetailsInfo) {
        // Stored so the company-row listener in showHotalApplyCooperate can read the pid once it
        // is no longer null.
        this.noticeDetailsInfo = noticeDetailsInfo;
        // A null or empty logo falls back to the bundled default logo.
        if (noticeDetailsInfo.getData().getLogo() != null && !noticeDetailsInfo.getData().getLogo().equals("")) {
            GlideEngine.getGlide(this).loadCircleImage(noticeDetailsInfo.getData().getLogo().toString(), imgCooperateLogo, -1);
        } else {
            GlideEngine.getGlide(this).loadCircleImage(R.mipmap.ic_default_logo, imgCooperateLogo, -1);
        }
        // A missing or empty company name shows the literal fallback "未知".
        if (noticeDetailsInfo.getData().getCompanyName() != null && !noticeDetailsInfo.getData().getCompanyName().toString().equals("")) {
            tvCooperateName.setText(noticeDetailsInfo.getData().getCompanyName().toString());
        } else {
            tvCooperateName.setText("未知");
        }
        // The contact line needs a name. With name A and mobile 123 it reads "A / 123"; with only
        // a name it shows the name; a mobile without a name still shows "未知".
        if (noticeDetailsInfo.getData().getName() != null && !noticeDetailsInfo.getData().getName().toString().equals("")) {
            if (noticeDetailsInfo.getData().getMobile() != null && !noticeDetailsInfo.getData().getMobile().toString().equals("")) {
                tvCooperateConscpeople.setText(noticeDetailsInfo.getData().getName().toString() + " / " + noticeDetailsInfo.getData().getMobile().toString());
            } else {
                tvCooperateConscpeople.setText(noticeDetailsInfo.getData().getName().toString());
            }
        } else {
            tvCooperateConscpeople.setText("未知");
        }
        // Address takes priority over area. If both are empty, the place text keeps whatever the
        // layout had.
        if (noticeDetailsInfo.getData().getAddress() != null && !noticeDetailsInfo.getData().getAddress().toString().equals("")) {
            tvCooperatePlace.setText(noticeDetailsInfo.getData().getAddress().toString());
        } else if (noticeDetailsInfo.getData().getArea() != null && !noticeDetailsInfo.getData().getArea().toString().equals("")) {
            tvCooperatePlace.setText(noticeDetailsInfo.getData().getArea().toString());
        }
        if (noticeDetailsInfo.getData().getMessageType() != null && !noticeDetailsInfo.getData().getMessageType().toString().equals("")) {
            // The message type is a numeric string and parseInt throws on anything else. 13 shows
            // a fixed cooperation label; any other number shows the server's text label.
            if (Integer.parseInt(noticeDetailsInfo.getData().getMessageType()) == 13) {
                itemApplyType.setTaskContent("申请合作");
            } else {
                itemApplyType.setTaskContent(noticeDetailsInfo.getData().getMessageTextType());
            }
        }
        // The time string is shown as received, without formatting.
        if (noticeDetailsInfo.getData().getCreateTime() != null && !noticeDetailsInfo.getData().getCreateTime().toString().equals("")) {
            itemStartTime.setTaskContent(noticeDetailsInfo.getData().getCreateTime().toString());
        }
        //跳转详细资料展示
        rlCompany.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // applicantType 3 opens the hotel detail screen; any other value, including -1,
                // opens the HR company screen with roleId "hw".
                if (applicantType == 3) {
                    Intent intent = new Intent(ApplyBindActivity.this, HotalPresentActivity.class);
                    intent.putExtra("hotelId", noticeDetailsInfo.getData().getPid().toString());
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(ApplyBindActivity.this, HrPresentActivity.class);
                    intent.putExtra("roleId", "hw");
                    intent.putExtra("hrcompanyId", noticeDetailsInfo.getData().getPid().toString());
                    startActivity(intent);
                }
            }
        });

    }

    /**
     * @param noticeDetailsInfo 申请绑定通知详细资料
     *                          查看团工的详细资料
     */
    @Override
    public void setApplyBindData(NoticeDetailsInfo noticeDetailsInfo) {
        // Fills the worker block for a bind request; the view layout was chosen earlier by
        // showHourlyApplyBind.
        Log.e(TAG, "setApplyBindData: " + noticeDetailsInfo.getData().getAge());
        Log.e(TAG, "setApplyBindData: " + noticeDetailsInfo.getData().getMobile());
        Log.e(TAG, "setApplyBindData: " + noticeDetailsInfo.getData().getCreateTime());
        if (noticeDetailsInfo.getData().getMobile() != null && !noticeDetailsInfo.getData().getMobile().toString().equals("")) {
            hwTvPhone.setText(noticeDetailsInfo.getData().getMobile().toString());
        } else {
            hwTvPhone.setText("未知");
        }
        if (noticeDetailsInfo.getData().getMessageType() != null && !noticeDetailsInfo.getData().getMessageType().toString().equals("")) {
            // Only message type 5 sets a label here; other numbers leave the apply-type row as it
            // was.
            if (Integer.parseInt(noticeDetailsInfo.getData().getMessageType()) == 5) {
                itemApplyType.setTaskContent("申请绑定");
            }
        }
        if (noticeDetailsInfo.getData().getCreateTime() != null && !noticeDetailsInfo.getData().getCreateTime().toString().equals("")) {
            itemStartTime.setTaskContent(noticeDetailsInfo.getData().getCreateTime().toString());
        }
        if (noticeDetailsInfo.getData().getLogo() != null && !noticeDetailsInfo.getData().getLogo().equals("")) {
            GlideEngine.getGlide(this).loadCircleImage(noticeDetailsInfo.getData().getLogo().toString(), imgBindAvatar, -1);
        } else {
            // A missing avatar falls back to the default avatar image.
            GlideEngine.getGlide(this).loadCircleImage(R.mipmap.ic_default_avatar, imgBindAvatar, -1);
        }
        if (noticeDetailsInfo.getData().getName() != null && !noticeDetailsInfo.getData().getName().toString().equals("")) {
            tvBindHwname.setText(noticeDetailsInfo.getData().getName());
        } else {
            tvBindHwname.setText("未知");
        }
        // Only "MALE" and "FEMALE" set an icon; any other non-empty value leaves the sex image
        // unchanged.
        if (noticeDetailsInfo.getData().getSex() != null && !noticeDetailsInfo.getData().getSex().toString().equals("")) {
            if (noticeDetailsInfo.getData().getSex().toString().equals("MALE")) {
                GlideEngine.getGlide(this).loadSquareImage(Glide.with(this), R.mipmap.sex_boy, hwImgSex);
            } else if (noticeDetailsInfo.getData().getSex().toString().equals("FEMALE")) {
                GlideEngine.getGlide(this).loadSquareImage(Glide.with(this), R.mipmap.sex_girl, hwImgSex);
            }
        }
        // The age is appended with a unit suffix, e.g. 25 becomes "25岁".
        hwTvAge.setText(noticeDetailsInfo.getData().getAge() + "岁");
        // Opens the worker's detail screen as the "hr" role, using the pid from this notice.
        rlHourlywork.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ApplyBindActivity.this, HwPresentActivity.class);
                intent.putExtra("roleId", "hr");
                intent.putExtra("workerId", noticeDetailsInfo.getData().getPid().toString());
                startActivity(intent);
            }
        });
    }

    /**
     * @descibe 获取通知详细数据
     */
    @Override
    public void ObtionNoticesData() {
        // Builds the detail request from the Intent values read in initView.
        Service_NoticeaAndWork notice = new Service_NoticeaAndWork();
        // The type goes out as a decimal string, e.g. notice_type 5 is sent as "5".
        notice.setType(Integer.toString(notice_type));
        notice.setMessageId(messageId);
        // Maps role codes to the server message types: hr to "hr", hw to "worker", ht to "hotel".
        // Any other roleId leaves the message type unset.
        if (roleId.equals("hr")) {
            notice.setMessagetype("hr");
        }
        if (roleId.equals("hw")) {
            notice.setMessagetype("worker");
        }
        if (roleId.equals("ht")) {
            notice.setMessagetype("hotel");
        }
        // applicantType travels with the request to the presenter alongside the notice.
        applyNoticePresenterImp.ObtionNoticeDetailsData(notice, applicantType);
    }

    /**
     * @param noticeDetailsInfo 点击申请解绑详情信息
     */
    @Override
    public void setApplyUnbindData(NoticeDetailsInfo noticeDetailsInfo) {
        // Fills the worker block for an unbind request and sets up its confirm flow.
        Log.e(TAG, "setApplyUnbindData: " + noticeDetailsInfo.getData().getMessageType());
        if (noticeDetailsInfo.getData().getMobile() != null && !noticeDetailsInfo.getData().getMobile().toString().equals("")) {
            hwTvPhone.setText(noticeDetailsInfo.getData().getMobile().toString());
        } else {
            hwTvPhone.setText("未知");
        }
        if (noticeDetailsInfo.getData().getMessageType() != null && !noticeDetailsInfo.getData().getMessageType().toString().equals("")) {
            // Only message type 12 sets the unbind label; other numbers leave the row unchanged.
            if (Integer.parseInt(noticeDetailsInfo.getData().getMessageType()) == 12) {
                itemApplyType.setTaskContent("申请解绑");
            }
        }
        if (noticeDetailsInfo.getData().getCreateTime() != null && !noticeDetailsInfo.getData().getCreateTime().toString().equals("")) {
            itemStartTime.setTaskContent(noticeDetailsInfo.getData().getCreateTime().toString());
        }
        if (noticeDetailsInfo.getData().getLogo() != null && !noticeDetailsInfo.getData().getLogo().equals("")) {
            GlideEngine.getGlide(this).loadCircleImage(noticeDetailsInfo.getData().getLogo().toString(), imgBindAvatar, -1);
        } else {
            GlideEngine.getGlide(this).loadCircleImage(R.mipmap.ic_default_avatar, imgBindAvatar, -1);
        }
        if (noticeDetailsInfo.getData().getName() != null && !noticeDetailsInfo.getData().getName().toString().equals("")) {
            tvBindHwname.setText(noticeDetailsInfo.getData().getName());
        } else {
            tvBindHwname.setText("未知");
        }
        // The reason is set without an emptiness check, whereas setUnBindData hides the row when
        // the reason is empty.
        itemReason.setTaskContent(noticeDetailsInfo.getData().getContent());//解绑原因
        if (noticeDetailsInfo.getData().getSex() != null && !noticeDetailsInfo.getData().getSex().toString().equals("")) {
            if (noticeDetailsInfo.getData().getSex().toString().equals("MALE")) {
                GlideEngine.getGlide(this).loadSquareImage(Glide.with(this), R.mipmap.sex_boy, hwImgSex);
            } else if (noticeDetailsInfo.getData().getSex().toString().equals("FEMALE")) {
                GlideEngine.getGlide(this).loadSquareImage(Glide.with(this), R.mipmap.sex_girl, hwImgSex);
            }
        }
        hwTvAge.setText(noticeDetailsInfo.getData().getAge() + "岁");
        rlHourlywork.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ApplyBindActivity.this, HwPresentActivity.class);
                intent.putExtra("roleId", "hr");
                intent.putExtra("workerId", noticeDetailsInfo.getData().getPid().toString());
                startActivity(intent);
            }
        });
        // Unbinding asks for confirmation first; the dialog's agree callback is the only path that
        // sends the request.
        btnAgreeUnbind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new dialog is built on each tap and stored in the field, so the cancel
                // callback dismisses this same instance.
                dialog = new ActionPromptDialog(ApplyBindActivity.this).Builder();
                // The prompt uses the name currently shown, which is the "未知" fallback when the
                // notice had no name.
                dialog.setContent("确定同意 " + tvBindHwname.getText().toString() + " 解绑吗")
                        .setPromptClickListener("取消", "解绑", new ActionPromptDialog.OnPromptClickListener() {
                            @Override
                            public void onCancelClickListener() {
                                dialog.Dismiss();
                            }

                            @Override
                            public void onAgreeClickListener() {
                                showProgress(true);
                                // A hotel user ("ht") confirms through hotelAgreeWorkerUnbind.
                                // Every other role goes through HandlerHrCompanyAgreeWorkerBind
                                // with code 1.
                                if (roleId.equals("ht")) {
                                    applyNoticePresenterImp.hotelAgreeWorkerUnbind(messageId);
                                } else {
                                    applyNoticePresenterImp.HandlerHrCompanyAgreeWorkerBind(messageId, 1);
                                }
                            }
                        });
            }
        });
    }

    /**
     * 间接申请解绑操作
     *
     * @param noticeDetailsInfo 点击申请解绑详情信息
     */
    @Override
    public void setUnBindData(NoticeDetailsInfo noticeDetailsInfo) {
        // Company-side counterpart of setApplyUnbindData: it fills the company block instead of
        // the worker block.
        Log.e(TAG, "setApplyUnbindData: " + noticeDetailsInfo.getData().getMessageType());
        if (noticeDetailsInfo.getData().getLogo() != null && !noticeDetailsInfo.getData().getLogo().equals("")) {
            // The logo string is passed directly here, with the same default-logo fallback as
            // setApplyCooparetionData.
            GlideEngine.getGlide(this).loadCircleImage(noticeDetailsInfo.getData().getLogo(), imgCooperateLogo, -1);
        } else {
            GlideEngine.getGlide(this).loadCircleImage(R.mipmap.ic_default_logo, imgCooperateLogo, -1);
        }
        if (noticeDetailsInfo.getData().getCompanyName() != null && !noticeDetailsInfo.getData().getCompanyName().toString().equals("")) {
            tvCooperateName.setText(noticeDetailsInfo.getData().getCompanyName().toString());
        } else {
            tvCooperateName.setText("未知");
        }
        if (noticeDetailsInfo.getData().getName() != null && !noticeDetailsInfo.getData().getName().toString().equals("")) {
            if (noticeDetailsInfo.getData().getMobile() != null && !noticeDetailsInfo.getData().getMobile().toString().equals("")) {
                tvCooperateConscpeople.setText(noticeDetailsInfo.getData().getName().toString() + " / " + noticeDetailsInfo.getData().getMobile().toString());
            } else {
                tvCooperateConscpeople.setText(noticeDetailsInfo.getData().getName().toString());
            }
        } else {
            tvCooperateConscpeople.setText("未知");
        }
        if (noticeDetailsInfo.getData().getAddress() != null && !noticeDetailsInfo.getData().getAddress().toString().equals("")) {
            tvCooperatePlace.setText(noticeDetailsInfo.getData().getAddress().toString());
        } else if (noticeDetailsInfo.getData().getArea() != null && !noticeDetailsInfo.getData().getArea().toString().equals("")) {
            tvCooperatePlace.setText(noticeDetailsInfo.getData().getArea().toString());
        }
        if (noticeDetailsInfo.getData().getMessageType() != null && !noticeDetailsInfo.getData().getMessageType().toString().equals("")) {
            // The same code 13 that setApplyCooparetionData labels as cooperation is labelled as
            // unbind here; any other number shows the server's text label.
            if (Integer.parseInt(noticeDetailsInfo.getData().getMessageType()) == 13) {
                itemApplyType.setTaskContent("申请解绑");
            } else {
                itemApplyType.setTaskContent(noticeDetailsInfo.getData().getMessageTextType());
            }
        }
        if (noticeDetailsInfo.getData().getCreateTime() != null && !noticeDetailsInfo.getData().getCreateTime().toString().equals("")) {
            itemStartTime.setTaskContent(noticeDetailsInfo.getData().getCreateTime().toString());
        }

        // TextUtils.isEmpty covers both null and "". An empty reason removes the row with GONE
        // instead of showing a blank entry.
        if (!TextUtils.isEmpty(noticeDetailsInfo.getData().getContent())) {
            itemReason.setTaskContent(noticeDetailsInfo.getData().getContent());//解绑原因
        } else {
            itemReason.setVisibility(View.GONE);
        }

        rlCompany.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //跳转到酒店的详细资料
                if (roleId.equals("hr")) {
                    Intent intent = new Intent(ApplyBindActivity.this, HotalPresentActivity.class);
                    intent.putExtra("roleId", "hr");
                    intent.putExtra("affair_rubric", ConstantCode.AFFAIR_OTHER);
                    intent.putExtra("hotelId", noticeDetailsInfo.getData().getPid().toString());
                    startActivity(intent);
                } else if (roleId.equals("ht")) {//跳转劳务公司的资料
                    Intent intent = new Intent(ApplyBindActivity.this, HrPresentActivity.class);
                    intent.putExtra("roleId", "ht");
                    intent.putExtra("hrcompanyId", noticeDetailsInfo.getData().getPid().toString());
                    startActivity(intent);
                }
            }
        });
        //同意解绑
        btnAgreeUnbind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike setApplyUnbindData, this path has no confirmation dialog; one tap sends
                // agree code 1 at once.
                showProgress(true);
                applyNoticePresenterImp.HrCompanyHandlerHotelUnbind(messageId, 1);
            }
        });
    }
}
