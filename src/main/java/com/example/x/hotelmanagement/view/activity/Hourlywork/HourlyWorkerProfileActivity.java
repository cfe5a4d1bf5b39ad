/*
 * Shows and edits an hourly worker's profile. On start it reads locally stored user data for the
 * worker id and user type, asks the presenter for the full profile, and fills every row in
 * setUserData when the result arrives; it asks again on each restart. Name, birthday, sex, height,
 * weight and education edits update their row at once and send a Service_ModifyPersonal request
 * that sets only the id, the user type and the changed field. Avatar, ID photos, health card,
 * service types and service places open other screens, with the current values passed as extras. A
 * loading dialog is shown before each request, and setUserData hides it.
 */
package com.example.x.hotelmanagement.view.activity.Hourlywork;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.qqtheme.framework.picker.DatePicker;
import cn.qqtheme.framework.util.ConvertUtils;

import com.example.x.hotelmanagement.R;
import com.example.x.hotelmanagement.app.BaseApplication;
import com.example.x.hotelmanagement.base.BaseActivity;
import com.example.x.hotelmanagement.bean.MeInfo;
import com.example.x.hotelmanagement.bean.QueryWorkerInformation;
import com.example.x.hotelmanagement.bean.service_bean.Service_ModifyPersonal;
import com.example.x.hotelmanagement.constants.ConstantCode;
import com.example.x.hotelmanagement.contract.HourlyWorkerProfileContract;
import com.example.x.hotelmanagement.presenter.HourlyWorkerProfilePresenterImp;
import com.example.x.hotelmanagement.utils.GlideEngine;
import com.example.x.hotelmanagement.utils.SharedUtils;
import com.example.x.hotelmanagement.utils.ToastUtils;
import com.example.x.hotelmanagement.view.activity.AvatarViewerActivity;
import com.example.x.hotelmanagement.view.activity.IDPhotoActivity;
import com.example.x.hotelmanagement.view.activity.SelectServicePlaceActivity;
import com.example.x.hotelmanagement.view.activity.SelectServiceTypeActivity;
import com.example.x.hotelmanagement.weight.ActionEditDialog;
import com.example.x.hotelmanagement.weight.ActionSheetDialog;
import com.example.x.hotelmanagement.weight.LoadingDialog;
import com.example.x.hotelmanagement.weight.TaskDetailsItem;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * Acts both as the single click listener for every editable row and as the view that the presenter
 * calls back through setUserData.
 */
public class HourlyWorkerProfileActivity extends BaseActivity implements View.OnClickListener, HourlyWorkerProfileContract.HourlyWorkerProfileView {

    private static final String TAG = "HourlyWorkerProfileActi";
    @BindView(R.id.item_IDCard)
    TaskDetailsItem itemIDCard;
    @BindView(R.id.item_holdIDCard)
    TaskDetailsItem itemHoldIDCard;
    @BindView(R.id.rl_serviceType)
    RelativeLayout rlServiceType;
    SharedUtils sharedUtils = BaseApplication.sharedUtils;
    /**
     * Created in initView and cleared in onFinish; every profile fetch and every modify request
     * goes through it.
     */
    private HourlyWorkerProfilePresenterImp hourlyWorkerProfilePresenterImp;
    @BindView(R.id.button_backward)
    ImageView buttonBackward;
    @BindView(R.id.text_title)
    TextView textTitle;
    @BindView(R.id.img_avatar)
    ImageView imgAvatar;
    @BindView(R.id.ll_avatar)
    LinearLayout llAvatar;
    @BindView(R.id.item_name)
    TaskDetailsItem itemName;
    @BindView(R.id.item_birthday)
    TaskDetailsItem itemBirthday;
    @BindView(R.id.item_sex)
    TaskDetailsItem itemSex;
    @BindView(R.id.item_height)
    TaskDetailsItem itemHeight;
    @BindView(R.id.item_weight)
    TaskDetailsItem itemWeight;
    @BindView(R.id.item_education)
    TaskDetailsItem itemEducation;
    @BindView(R.id.item_healthyCard)
    TaskDetailsItem itemHealthyCard;
    @BindView(R.id.item_phoneNum)
    TaskDetailsItem itemPhoneNum;
    @BindView(R.id.item_serviceType)
    TaskDetailsItem itemServiceType;
    @BindView(R.id.itme_servicePlace)
    TaskDetailsItem itemServicePlace;
    /**
     * Locally stored user data from the presenter; its worker id and user type are copied into
     * every request and every launched screen.
     */
    private MeInfo.DataBean dataBean;
    /**
     * Latest profile passed to setUserData, or null before the first result or after a null one;
     * onClick reads stored file paths and area lists from it.
     */
    private QueryWorkerInformation mQueryWorkerInformation;
    /**
     * Rebuilt on every setUserData call whose profile has service types, so the tags always match
     * the latest list.
     */
    private TagAdapter<QueryWorkerInformation.DataBean.ServiceTypeBean> serviceTypeAdapter;
    private TagAdapter<QueryWorkerInformation.DataBean.AreaCodeBean> servicePlaceAdapter;
    /**
     * Built in initLoadDialog; showProgress needs it to be non-null before any request is made.
     */
    private LoadingDialog loadingDialog;

    @BindView(R.id.tagFlow_serviceType)
    TagFlowLayout tagFlowServiceType;
    @BindView(R.id.tagFlow_servicePlace)
    TagFlowLayout tagFlowServicePlace;
    @BindView(R.id.rl_servicePlace)
    RelativeLayout rlServicePlace;


    @Override
    public int getContentViewId() {
        return R.layout.activity_hourlyworker_profile;
    }

    /**
     * The order of steps matters: views are bound before setTitle uses them, the presenter must
     * exist before getLocalData, and dataBean must be loaded before its worker id is read.
     * showProgress(true) depends on initLoadDialog having built loadingDialog first.
     */
    @Override
    public void initView() {
        ButterKnife.bind(this);
        setTitle();
        hourlyWorkerProfilePresenterImp = new HourlyWorkerProfilePresenterImp(this);
        dataBean = hourlyWorkerProfilePresenterImp.getLocalData();
        showProgress(true);
        // The fetched profile comes back through setUserData, which fills the rows and hides the
        // dialog shown just above.
        hourlyWorkerProfilePresenterImp.ObtionMeInfo(dataBean.getWorkerId().toString());
        // Every editable row routes to onClick. The phone number row gets no listener, so it only
        // displays the value.
        llAvatar.setOnClickListener(this);
        itemName.setOnClickListener(this);
        itemBirthday.setOnClickListener(this);
        itemSex.setOnClickListener(this);
        itemHeight.setOnClickListener(this);
        itemWeight.setOnClickListener(this);
        itemEducation.setOnClickListener(this);
        itemHealthyCard.setOnClickListener(this);
        itemIDCard.setOnClickListener(this);
        itemHoldIDCard.setOnClickListener(this);
        // Both the tag area and the plain row get a listener for service type and for service
        // place, because setUserData shows only one of each pair at a time.
        rlServiceType.setOnClickListener(this);
        itemServiceType.setOnClickListener(this);
        rlServicePlace.setOnClickListener(this);
        itemServicePlace.setOnClickListener(this);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        Log.e(TAG, "onRestart: " + dataBean.getWorkerId());
        hourlyWorkerProfilePresenterImp.ObtionMeInfo(dataBean.getWorkerId().toString());
    }

    /**
     * Puts the fixed title in the header and makes the back arrow close the activity.
     */
    private void setTitle() {
        textTitle.setText("个人资料");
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

    /**
     * Only drops the presenter reference; any later use of hourlyWorkerProfilePresenterImp here
     * would find it null.
     */
    @Override
    public void onFinish() {
        hourlyWorkerProfilePresenterImp = null;
    }

    @Override
    public void verifyVersionCode() {

    }

    /**
     * The dialog can be dismissed by the user and shows no message text, only the indicator.
     */
    @Override
    public void initLoadDialog() {
        loadingDialog = new LoadingDialog.Builder(this).setCancelable(true)
                .setShowMessage(false).build();
    }

    /**
     * Hiding checks isShowing first, so a false call with no dialog open does nothing. Showing
     * does no check and fails if loadingDialog was never built.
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
    protected void onCreate(Bundle savedInstanceState) {
        // Binds the @BindView fields once the base class has handled creation; initView also binds
        // them.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onClick(View v) {
        // Several branches read mQueryWorkerInformation. It stays null until the first setUserData
        // call and is also set to null when that call receives null, so those branches check it
        // for null before reading it.
        switch (v.getId()) {
            // The tag area and the plain row open the same chooser. The chooser gets no current
            // selection, only the "hw" roleId passed by every launch in this class.
            case R.id.item_serviceType:
            case R.id.rl_serviceType:
                Intent intent = new Intent(this, SelectServiceTypeActivity.class);
                intent.putExtra("roleId", "hw");
                startActivity(intent);
                break;
            case R.id.item_name:
                // Opens a text dialog prefilled with the name now shown, so the user edits the
                // current value rather than typing from scratch.
                new ActionEditDialog(this).builder()
                        .setTitle("修改姓名")
                        .setHint("请输入姓名")
                        .setContent(itemName.getTaskContent())  //在编辑框中显示默认内容
                        .submitClickListener(new ActionEditDialog.OnSubmitClickListener() {
                            @Override
                            public void onSubmitClikcListener(String content) {
                                // Empty input shows a toast and sends nothing. Any other text,
                                // including spaces, is sent as the new nickname.
                                if (!TextUtils.isEmpty(content)) {
                                    showProgress(true);
                                    // The row is updated before the request is sent, so it shows
                                    // the new name even while the request is still running.
                                    itemName.setTaskContent(content);
                                    Service_ModifyPersonal modifyPersonal = new Service_ModifyPersonal();
                                    modifyPersonal.setId(dataBean.getWorkerId());
                                    modifyPersonal.setUserType(dataBean.getUserType());
                                    modifyPersonal.setNickname(content);
                                    hourlyWorkerProfilePresenterImp.moidfyPersonalData(modifyPersonal);
                                } else {
                                    ToastUtils.showShort(HourlyWorkerProfileActivity.this, "姓名不能输入为空");
                                }
                            }
                        });
                break;
            case R.id.ll_avatar:
                // Passes the stored avatar path, or null when no profile has been loaded yet,
                // together with the worker id the viewer needs for uploads.
                Intent intentAvatar = new Intent(this, AvatarViewerActivity.class);
                intentAvatar.putExtra("roleId", "hw");
                intentAvatar.putExtra("logo", mQueryWorkerInformation == null ? null : mQueryWorkerInformation.getData().getAvatar());
                intentAvatar.putExtra("id", dataBean.getWorkerId().toString());
                startActivity(intentAvatar);
                break;
            case R.id.item_birthday:
                // The picker runs from 1960-01-01 to today and opens on today.
                Calendar c = Calendar.getInstance();
                int mYear = c.get(Calendar.YEAR);
                // Calendar months start at 0 while the picker's months start at 1, as the 1960, 1,
                // 1 start shows; in March MONTH is 2, and adding 1 gives 3.
                int mMonth = c.get(Calendar.MONTH) + 1;
                int mDay = c.get(Calendar.DAY_OF_MONTH);

                DatePicker picker = new DatePicker(HourlyWorkerProfileActivity.this);
                picker.setCanceledOnTouchOutside(true);
                picker.setUseWeight(true);
                picker.setTopPadding(ConvertUtils.toPx(HourlyWorkerProfileActivity.this, 10));
                picker.setRangeEnd(mYear, mMonth, mDay);
                picker.setRangeStart(1960, 1, 1);
                picker.setSelectedItem(mYear, mMonth, mDay);
                picker.setResetWhileWheel(false);
                picker.setTextColor(getResources().getColor(R.color.title_background));
                picker.setCancelTextColor(getResources().getColor(R.color.title_background));
                picker.setSubmitTextColor(getResources().getColor(R.color.title_background));
                picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
                    @Override
                    public void onDatePicked(String year, String month, String day) {
                        showProgress(true);
                        itemBirthday.setTaskContent(year + "-" + month + "-" + day);
                        Service_ModifyPersonal modifyPersonal = new Service_ModifyPersonal();
                        modifyPersonal.setId(dataBean.getWorkerId());
                        modifyPersonal.setUserType(dataBean.getUserType());
                        modifyPersonal.setBirthdayNew(year + "-" + month + "-" + day + " 00:00:00");
                        hourlyWorkerProfilePresenterImp.moidfyPersonalData(modifyPersonal);
                    }
                });
                // Keeps the picker title showing the whole date as the wheels turn. The wheel that
                // just moved supplies its new value, and the other two parts are read from the
                // picker.
                picker.setOnWheelListener(new DatePicker.OnWheelListener() {
                    @Override
                    public void onYearWheeled(int index, String year) {
                        picker.setTitleText(year + "-" + picker.getSelectedMonth() + "-" + picker.getSelectedDay());
                    }

                    @Override
                    public void onMonthWheeled(int index, String month) {
                        picker.setTitleText(picker.getSelectedYear() + "-" + month + "-" + picker.getSelectedDay());
                    }

                    @Override
                    public void onDayWheeled(int index, String day) {
                        picker.setTitleText(picker.getSelectedYear() + "-" + picker.getSelectedMonth() + "-" + day);
                    }
                });
                picker.show();
                break;
            case R.id.item_sex:
                // The labels 男 and 女 are sent as MALE and FEMALE, the same strings setUserData
                // turns back into these labels.
                new ActionSheetDialog(this).builder()
                        .addSheetItem("男", ActionSheetDialog.SheetItemColor.Green, new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                showProgress(true);
                                itemSex.setTaskContent("男");
                                Service_ModifyPersonal modifyPersonal = new Service_ModifyPersonal();
                                modifyPersonal.setId(dataBean.getWorkerId());
                                modifyPersonal.setUserType(dataBean.getUserType());
                                modifyPersonal.setSex("MALE");
                                hourlyWorkerProfilePresenterImp.moidfyPersonalData(modifyPersonal);
                            }
                        })
                        .addSheetItem("女", ActionSheetDialog.SheetItemColor.Green, new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                showProgress(true);
                                itemSex.setTaskContent("女");
                                Service_ModifyPersonal modifyPersonal = new Service_ModifyPersonal();
                                modifyPersonal.setId(dataBean.getWorkerId());
                                modifyPersonal.setUserType(dataBean.getUserType());
                                modifyPersonal.setSex("FEMALE");
                                hourlyWorkerProfilePresenterImp.moidfyPersonalData(modifyPersonal);
                            }
                        })
                        .show();
                break;
            case R.id.item_height:
                // Opens a dialog prefilled with the current height. The value can be the
                // placeholder 未知 that setUserData writes when the stature is 0, so the check below
                // has to reject that text.
                new ActionEditDialog(this).builder()
                        .setTitle("修改身高")
                        .setHint("请输入身高")
                        .setPhoneNum(true)
                        .setContent(itemHeight.getTaskContent())  //在编辑框中显示默认内容
                        .submitClickListener(new ActionEditDialog.OnSubmitClickListener() {
                            @Override
                            public void onSubmitClikcListener(String content) {
                                // Sends only when the text is non-empty, not 未知 and not "0". For
                                // example, "175" passes, "0" gets the zero toast, and an empty box
                                // or 未知 gets the empty toast.
                                if (!TextUtils.isEmpty(content) && !content.equals("未知") && !"0".equals(content)) {
                                    int stature;
                                    try {
                                        // Text that passed the checks but is not a whole number,
                                        // such as "17a", shows a format toast and returns before
                                        // the dialog appears or any request is sent.
                                        stature = Integer.parseInt(content);
                                    } catch (NumberFormatException e) {
                                        ToastUtils.showShort(HourlyWorkerProfileActivity.this, "身高格式不正确");
                                        return;
                                    }
                                    showProgress(true);
                                    // The row shows the text as typed, while the request gets the
                                    // parsed int.
                                    itemHeight.setTaskContent(content);
                                    Service_ModifyPersonal modifyPersonal = new Service_ModifyPersonal();
                                    modifyPersonal.setId(dataBean.getWorkerId());
                                    modifyPersonal.setUserType(dataBean.getUserType());
                                    modifyPersonal.setStature(stature);
                                    hourlyWorkerProfilePresenterImp.moidfyPersonalData(modifyPersonal);
                                } else {
                                    if ("0".equals(content)){
                                        ToastUtils.showShort(HourlyWorkerProfileActivity.this, "身高不能0");
                                    }else {
                                        ToastUtils.showShort(HourlyWorkerProfileActivity.this, "身高不能空");
                                    }
                                }
                            }
                        });
                break;
            case R.id.item_weight:
                // Follows the same checks and flow as the height branch, but the parsed value goes
                // to setWeight in kilograms, and the toasts name weight.
                new ActionEditDialog(this).builder()
                        .setTitle("修改体重(公斤)")
                        .setHint("请输入体重(公斤)")
                        .setPhoneNum(true)
                        .setContent(itemWeight.getTaskContent())  //在编辑框中显示默认内容
                        .submitClickListener(new ActionEditDialog.OnSubmitClickListener() {
                            @Override
                            public void onSubmitClikcListener(String content) {
                                // For example, "60" is sent as 60, "0" gets the zero toast, and an
                                // empty box or the 未知 placeholder gets the empty toast.
                                if (!TextUtils.isEmpty(content) && !content.equals("未知") && !"0".equals(content)) {
                                    int weight;
                                    try {
                                        weight = Integer.parseInt(content);
                                    } catch (NumberFormatException e) {
                                        ToastUtils.showShort(HourlyWorkerProfileActivity.this, "体重格式不正确");
                                        return;
                                    }
                                    showProgress(true);
                                    itemWeight.setTaskContent(content);
                                    Service_ModifyPersonal modifyPersonal = new Service_ModifyPersonal();
                                    modifyPersonal.setId(dataBean.getWorkerId());
                                    modifyPersonal.setUserType(dataBean.getUserType());
                                    modifyPersonal.setWeight(weight);
                                    hourlyWorkerProfilePresenterImp.moidfyPersonalData(modifyPersonal);
                                } else {
                                    if ("0".equals(content)){
                                        ToastUtils.showShort(HourlyWorkerProfileActivity.this, "体重不能0");
                                    }else {
                                        ToastUtils.showShort(HourlyWorkerProfileActivity.this, "体重不能空");
                                    }
                                }
                            }
                        });
                break;
            case R.id.item_education:
                // Each label is sent as a code from 1 to 4, lowest level first: 本科及以上 is 4, 大专 is
                // 3, 高中 is 2, 初中及以下 is 1. setUserData maps the same codes back to these labels.
                new ActionSheetDialog(this).builder()
                        .addSheetItem("本科及以上", ActionSheetDialog.SheetItemColor.Green, new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                showProgress(true);
                                itemEducation.setTaskContent("本科及以上");
                                Service_ModifyPersonal modifyPersonal = new Service_ModifyPersonal();
                                modifyPersonal.setId(dataBean.getWorkerId());
                                modifyPersonal.setUserType(dataBean.getUserType());
                                modifyPersonal.setEducation(4);
                                hourlyWorkerProfilePresenterImp.moidfyPersonalData(modifyPersonal);
                            }
                        })
                        .addSheetItem("大专", ActionSheetDialog.SheetItemColor.Green, new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                showProgress(true);
                                itemEducation.setTaskContent("大专");
                                Service_ModifyPersonal modifyPersonal = new Service_ModifyPersonal();
                                modifyPersonal.setId(dataBean.getWorkerId());
                                modifyPersonal.setUserType(dataBean.getUserType());
                                modifyPersonal.setEducation(3);
                                hourlyWorkerProfilePresenterImp.moidfyPersonalData(modifyPersonal);
                            }
                        })
                        .addSheetItem("高中", ActionSheetDialog.SheetItemColor.Green, new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                showProgress(true);
                                itemEducation.setTaskContent("高中");
                                Service_ModifyPersonal modifyPersonal = new Service_ModifyPersonal();
                                modifyPersonal.setId(dataBean.getWorkerId());
                                modifyPersonal.setUserType(dataBean.getUserType());
                                modifyPersonal.setEducation(2);
                                hourlyWorkerProfilePresenterImp.moidfyPersonalData(modifyPersonal);
                            }
                        })
                        .addSheetItem("初中及以下", ActionSheetDialog.SheetItemColor.Green, new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                showProgress(true);
                                itemEducation.setTaskContent("初中及以下");
                                Service_ModifyPersonal modifyPersonal = new Service_ModifyPersonal();
                                modifyPersonal.setId(dataBean.getWorkerId());
                                modifyPersonal.setUserType(dataBean.getUserType());
                                modifyPersonal.setEducation(1);
                                hourlyWorkerProfilePresenterImp.moidfyPersonalData(modifyPersonal);
                            }
                        })
                        .show();
                break;
            case R.id.item_healthyCard:
                // Passes the stored health card path, or null before any profile has loaded, so
                // the next screen can show what is already uploaded.
                Intent healthyCardIntent = new Intent(this, HourlyWorkerHealthyCardActivity.class);
                healthyCardIntent.putExtra("id", dataBean.getWorkerId().toString());
                healthyCardIntent.putExtra("card", mQueryWorkerInformation == null ? null : mQueryWorkerInformation.getData().getHealthCard());
                startActivity(healthyCardIntent);
                break;
            case R.id.item_IDCard:
                // Both ID card sides are passed separately, and each becomes null when no profile
                // has loaded.
                Intent idCardIntent = new Intent(this, HourlyWorkerIDCardActivity.class);
                idCardIntent.putExtra("id", dataBean.getWorkerId().toString());
                idCardIntent.putExtra("IdcardFront", mQueryWorkerInformation == null ? null : mQueryWorkerInformation.getData().getIdcardFront());
                idCardIntent.putExtra("IdcardBack", mQueryWorkerInformation == null ? null : mQueryWorkerInformation.getData().getIdcardBack());
                startActivity(idCardIntent);
                break;
            case R.id.item_holdIDCard:
                // Opens the shared ID photo screen in handheld-ID mode for this role and worker.
                Intent intentHoldIdCard = new Intent(this, IDPhotoActivity.class);
                intentHoldIdCard.putExtra("roleId", "hw");
                intentHoldIdCard.putExtra("idphoto_type", ConstantCode.HOLDIDCARD);
                intentHoldIdCard.putExtra("id", dataBean.getWorkerId().toString());
                // When a handheld photo path is stored, the screen gets the UPLOAD flag and the
                // path. Otherwise it gets NOTUPLOAD and no URL, which also covers a profile that
                // has not loaded.
                if (mQueryWorkerInformation != null && !TextUtils.isEmpty(mQueryWorkerInformation.getData().getHandheldIdentity())) {
                    intentHoldIdCard.putExtra("isUpload", ConstantCode.UPLOAD);
                    intentHoldIdCard.putExtra("URL", mQueryWorkerInformation.getData().getHandheldIdentity());
                } else {
                    intentHoldIdCard.putExtra("isUpload", ConstantCode.NOTUPLOAD);
                }
                startActivity(intentHoldIdCard);
                break;
            case R.id.itme_servicePlace:
            case R.id.rl_servicePlace:
                Intent intentServicePlace;
                // The plain row, shown only when no places are set, opens the chooser with no
                // current selection.
                if (v.getId() == R.id.itme_servicePlace) {
                    intentServicePlace = new Intent(this, SelectServicePlaceActivity.class);
                } else {
                    intentServicePlace = new Intent(this, SelectServicePlaceActivity.class);
                    // The tag area passes the current places as two lists in the same order, with
                    // one entry each per AreaCodeBean. With two areas, "place" holds both names
                    // and "arecode" holds both ids, and index i in each list belongs to the same
                    // area.
                    if ((mQueryWorkerInformation != null) && (mQueryWorkerInformation.getData().getAreaCode() != null) && (mQueryWorkerInformation.getData().getAreaCode().size() != 0)) {
                        ArrayList<String> placeList = new ArrayList<>();
                        ArrayList<String> areCodeList = new ArrayList<>();
                        for (QueryWorkerInformation.DataBean.AreaCodeBean areaCodeBean :
                                mQueryWorkerInformation.getData().getAreaCode()) {
                            placeList.add(areaCodeBean.getAreaName());
                            areCodeList.add(areaCodeBean.getAreaId());
                        }
                        intentServicePlace.putStringArrayListExtra("place", placeList);
                        intentServicePlace.putStringArrayListExtra("arecode", areCodeList);
                    }
                }
                intentServicePlace.putExtra("roleId", "hw");
                startActivity(intentServicePlace);
                break;
        }
    }

    @Override
    public void setUserData(QueryWorkerInformation meInfo) {
        showProgress(false);
        mQueryWorkerInformation = meInfo;
        if (meInfo != null) {
            // A non-empty avatar path is loaded as a circular image, and a missing or empty one
            // falls back to the bundled default avatar.
            if ((meInfo.getData().getAvatar() != null) && !meInfo.getData().getAvatar().toString().equals("")) {
                GlideEngine.getGlide(this).loadCircleImage(meInfo.getData().getAvatar(), imgAvatar, 16316664);
            } else {
                GlideEngine.getGlide(this).loadCircleImage(R.mipmap.ic_default_avatar, imgAvatar, 16316664);
            }
            // A null nickname keeps whatever text the row already had.
            if (meInfo.getData().getNickname() != null) {
                itemName.setTaskContent(meInfo.getData().getNickname());
            }
            // A missing or empty birthday shows 未知, which the birthday picker does not read back.
            if ((meInfo.getData().getBirthday() != null) && !meInfo.getData().getBirthday().toString().equals("")) {
                itemBirthday.setTaskContent(meInfo.getData().getBirthday());
            } else {
                itemBirthday.setTaskContent("未知");
            }
            // Only MALE, FEMALE and UNKNOW change the row. Any other value, or null, keeps the
            // previous text.
            if (meInfo.getData().getSex() != null) {
                if (meInfo.getData().getSex().toString().equals("MALE")) {
                    itemSex.setTaskContent("男");
                }
                if (meInfo.getData().getSex().toString().equals("FEMALE")) {
                    itemSex.setTaskContent("女");
                }
                if (meInfo.getData().getSex().toString().equals("UNKNOW")) {
                    itemSex.setTaskContent("未知");
                }
            }
            // A stature of 0 counts as not set and shows 未知. This is the placeholder that the
            // height dialog refuses to send.
            if (meInfo.getData().getStature() != 0) {
                itemHeight.setTaskContent("" + meInfo.getData().getStature());
            } else {
                itemHeight.setTaskContent("未知");
            }
            if (meInfo.getData().getWeight() != 0) {
                itemWeight.setTaskContent("" + meInfo.getData().getWeight());
            } else {
                itemWeight.setTaskContent("未知");
            }
            // Code 0 shows 未知, codes 1 to 4 map to the same labels the education sheet sends, and
            // any other code, such as 5, keeps the previous text.
            if (meInfo.getData().getEducation() != 0) {
                if (meInfo.getData().getEducation() == 1) {
                    itemEducation.setTaskContent("初中及以下");
                } else if (meInfo.getData().getEducation() == 2) {
                    itemEducation.setTaskContent("高中");
                } else if (meInfo.getData().getEducation() == 3) {
                    itemEducation.setTaskContent("大专");
                } else if (meInfo.getData().getEducation() == 4) {
                    itemEducation.setTaskContent("本科及以上");
                }
            } else {
                itemEducation.setTaskContent("未知");
            }
            if (meInfo.getData().getMobile() != null) {
                itemPhoneNum.setTaskContent(meInfo.getData().getMobile());
            }
            // The row reads 已上传 only for a non-null, non-empty path; null and empty both read 未上传.
            if (meInfo.getData().getHealthCard() != null) {
                if (!meInfo.getData().getHealthCard().toString().equals("")) {
                    //健康证
                    itemHealthyCard.setTaskContent("已上传");
                } else {
                    itemHealthyCard.setTaskContent("未上传");
                }
            } else {
                itemHealthyCard.setTaskContent("未上传");
            }
            // The ID card counts as uploaded only when both sides are non-null and non-empty. One
            // missing side is enough for 未上传.
            if ((meInfo.getData().getIdcardBack() != null) && (meInfo.getData().getIdcardFront() != null)) {
                if (!meInfo.getData().getIdcardBack().toString().equals("")
                        && !meInfo.getData().getIdcardFront().toString().equals("")) {
                    //身份证
                    itemIDCard.setTaskContent("已上传");
                } else {
                    itemIDCard.setTaskContent("未上传");
                }
            } else {
                itemIDCard.setTaskContent("未上传");
            }
            // 手持证件照
            if (!TextUtils.isEmpty(meInfo.getData().getHandheldIdentity())) {
                itemHoldIDCard.setTaskContent("已上传");
            } else {
                itemHoldIDCard.setTaskContent("未上传");
            }
            // A non-empty list swaps the plain row for the tag area, and an empty or null list
            // swaps them back. Exactly one of the pair is visible after each call, which is why
            // onClick handles both ids.
            if (meInfo.getData().getServiceType() != null && meInfo.getData().getServiceType().size() != 0) {
                itemServiceType.setVisibility(View.GONE);
                rlServiceType.setVisibility(View.VISIBLE);
                // A new adapter is built from the fetched list on every call. Each tag inflates
                // item_servicetype inside the service type flow layout, and a null text leaves the
                // layout's own default text.
                serviceTypeAdapter = new TagAdapter<QueryWorkerInformation.DataBean.ServiceTypeBean>(meInfo.getData().getServiceType()) {
                    @Override
                    public View getView(FlowLayout parent, int position, QueryWorkerInformation.DataBean.ServiceTypeBean serviceTypeBean) {
                        TextView view = (TextView) LayoutInflater.from(HourlyWorkerProfileActivity.this).inflate(R.layout.item_servicetype, tagFlowServiceType, false);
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

            // Uses the same swap as service types, but here the tag area lists area names, and
            // onClick sends those names and their area ids on to the chooser.
            if (meInfo.getData().getAreaCode() != null && meInfo.getData().getAreaCode().size() != 0) {
                rlServicePlace.setVisibility(View.VISIBLE);
                itemServicePlace.setVisibility(View.GONE);
                servicePlaceAdapter = new TagAdapter<QueryWorkerInformation.DataBean.AreaCodeBean>(meInfo.getData().getAreaCode()) {
                    @Override
                    public View getView(FlowLayout parent, int position, QueryWorkerInformation.DataBean.AreaCodeBean areaCodeBean) {
                        // Reuses the service type tag layout for place names; a null area name
                        // leaves the inflated view's default text.
                        TextView view = (TextView) LayoutInflater.from(HourlyWorkerProfileActivity.this).inflate(R.layout.item_servicetype, tagFlowServicePlace, false);
                        if (areaCodeBean.getAreaName() != null) {
                            view.setText(areaCodeBean.getAreaName());
                        }
                        return view;
                    }
                };
                tagFlowServicePlace.setAdapter(servicePlaceAdapter);
            } else {
                rlServicePlace.setVisibility(View.GONE);
                itemServicePlace.setVisibility(View.VISIBLE);
            }
        }
    }
}
