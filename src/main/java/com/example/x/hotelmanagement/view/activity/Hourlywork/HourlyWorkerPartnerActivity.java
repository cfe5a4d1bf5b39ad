/*
 * Shows the hourly worker's partner screen with two tabs, HR companies and employers, which share
 * one fragment container and one add button. initView registers with the default EventBus, binds
 * the views, creates the presenter and opens on the HR-company tab. Tapping a tab header resets
 * both headers and asks the presenter to show the chosen partner kind. The view callbacks
 * partnerHrCompany and partnerHotel each highlight their own header, swap the fragment by tag and
 * rebind the add button to an action sheet for that partner kind. Each sheet offers a camera-gated
 * scan screen or a library list, both launched with roleId "hw", and a successful
 * EventBusAddpartner event reopens the sheet matching its role.
 */
package com.example.x.hotelmanagement.view.activity.Hourlywork;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.x.hotelmanagement.R;
import com.example.x.hotelmanagement.base.BaseActivity;
import com.example.x.hotelmanagement.bean.eventbus.EventBusAddpartner;
import com.example.x.hotelmanagement.constants.ConstantCode;
import com.example.x.hotelmanagement.contract.HourlyWorkerPartnerContract;
import com.example.x.hotelmanagement.presenter.HourlyWorkerPartnerPresenterImp;
import com.example.x.hotelmanagement.utils.ToastUtils;
import com.example.x.hotelmanagement.view.activity.ChooseHrCompanyListActivity;
import com.example.x.hotelmanagement.view.activity.HrCompany.PartnerHotelLibraryActivity;
import com.example.x.hotelmanagement.view.activity.ScavengAddPartner;
import com.example.x.hotelmanagement.weight.ActionSheetDialog;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;

/**
 * Acts both as the presenter's view and as the click listener for the two tab headers; the back
 * arrow and the add button get their own anonymous listeners.
 */
public class HourlyWorkerPartnerActivity extends BaseActivity implements HourlyWorkerPartnerContract.HourlyWorkerPartnerView, View.OnClickListener {

    @BindView(R.id.button_backward)
    ImageView buttonBackward;
    @BindView(R.id.text_title)
    TextView textTitle;
    @BindView(R.id.btn_addPartner)
    Button btnAddPartner;
    /**
     * Null until initView registers the activity; onFinish unregisters only when it has been set.
     */
    private EventBus eventBus;
    @BindView(R.id.tv_hrcompany)
    TextView tvHrcompany;
    @BindView(R.id.tv_hrcompany_tab)
    TextView tvHrcompanyTab;
    @BindView(R.id.ll_hrcompany)
    RelativeLayout llHrcompany;
    @BindView(R.id.tv_hotel)
    TextView tvHotel;
    @BindView(R.id.tv_hotel_tab)
    TextView tvHotelTab;
    @BindView(R.id.ll_hotel)
    RelativeLayout llHotel;


    @BindView(R.id.partner_fgt_contains)
    FrameLayout partnerFgtContains;
    /**
     * Created in initView after binding, so initTab and every later callback that uses it must run
     * after that point.
     */
    private HourlyWorkerPartnerPresenterImp hourlyWorkerPartnerPresenterImp;

    @Override
    public int getContentViewId() {
        return R.layout.activity_hourlyworker_partner;
    }

    @Override
    public void initView() {

        // The null check keeps a repeated initView from registering the same subscriber twice,
        // which EventBus rejects with an exception.
        if (eventBus == null){
            eventBus = EventBus.getDefault();
            eventBus.register(this);
        }

        // Binding must come before setTitle and initTab, which touch the bound views; before this
        // line those fields are all null.
        ButterKnife.bind(this);
        setTitle();
        hourlyWorkerPartnerPresenterImp = new HourlyWorkerPartnerPresenterImp(this);

        initTab();

    }

    private void setTitle(){
        textTitle.setText("合作伙伴");
        buttonBackward.setVisibility(View.VISIBLE);
        buttonBackward.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HourlyWorkerPartnerActivity.this.finish();
            }
        });
    }

    private void initTab() {
        // Opens on the HR-company tab: the fragment tagged tabHrCompany goes into the container
        // and the presenter is asked to show that partner kind before the tab headers start
        // listening for taps.
        hourlyWorkerPartnerPresenterImp.switchFragment(R.id.partner_fgt_contains, "tabHrCompany");
        hourlyWorkerPartnerPresenterImp.showPartnerHrCompany();

        llHrcompany.setOnClickListener(this);
        llHotel.setOnClickListener(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onFinish() {

        // Undoes the registration from initView; the null check covers a call where initView never
        // ran.
        if (eventBus != null){
            eventBus.unregister(this);
        }

    }

    @Override
    public void verifyVersionCode() {

    }

    @Override
    public void initLoadDialog() {

    }

    @Override
    public void partnerHrCompany() {
        tvHrcompany.setTextColor(getResources().getColor(R.color.title_background));
        tvHrcompanyTab.setVisibility(View.VISIBLE);
        hourlyWorkerPartnerPresenterImp.switchFragment(R.id.partner_fgt_contains, "tabHrCompany");

        btnAddPartner.setText("添加人力公司");
        // setOnClickListener replaces the previous listener, so the button always opens the sheet
        // for the tab shown last instead of stacking handlers.
        btnAddPartner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The first item goes through getCameraPermissions to the scan screen; the second
                // opens ChooseHrCompanyListActivity with list_resource set to
                // ConstantCode.CHOOSE_RESOURCE and roleId "hw".
                new ActionSheetDialog(HourlyWorkerPartnerActivity.this)
                        .builder()
                        .addSheetItem("扫码添加", ActionSheetDialog.SheetItemColor.Green,
                                new ActionSheetDialog.OnSheetItemClickListener() {
                                    @Override
                                    public void onClick(int which) {
                                        //扫码添加公司
                                        getCameraPermissions();

                                    }
                                })
                        .addSheetItem("从人力公司资源库选择添加", ActionSheetDialog.SheetItemColor.Green,
                                new ActionSheetDialog.OnSheetItemClickListener() {
                                    @Override
                                    public void onClick(int which) {
                                        //选择添加
                                        Intent intent = new Intent(HourlyWorkerPartnerActivity.this,ChooseHrCompanyListActivity.class);
                                        intent.putExtra("list_resource",ConstantCode.CHOOSE_RESOURCE);
                                        intent.putExtra("roleId", "hw");
                                        startActivity(intent);

                                    }
                                })
                        .show();
            }
        });
    }


    @Override
    public void partnerHotel() {
        tvHotel.setTextColor(getResources().getColor(R.color.title_background));
        tvHotelTab.setVisibility(View.VISIBLE);
        hourlyWorkerPartnerPresenterImp.switchFragment(R.id.partner_fgt_contains, "tabHotel");

        btnAddPartner.setText("添加合作用人单位");
        btnAddPartner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new ActionSheetDialog(HourlyWorkerPartnerActivity.this)
                        .builder()
                        .addSheetItem("扫码添加", ActionSheetDialog.SheetItemColor.Green,
                                new ActionSheetDialog.OnSheetItemClickListener() {
                                    @Override
                                    public void onClick(int which) {
                                        //扫码添加公司
                                        getCameraPermissions();
                                    }
                                })
                        .addSheetItem("从用人单位资源库选择添加", ActionSheetDialog.SheetItemColor.Green,
                                new ActionSheetDialog.OnSheetItemClickListener() {
                                    @Override
                                    public void onClick(int which) {
                                        //选择添加
                                        Intent intent = new Intent(HourlyWorkerPartnerActivity.this, PartnerHotelLibraryActivity.class);
                                        intent.putExtra("roleId", "hw");
                                        startActivity(intent);
                                    }
                                })
                        .show();
            }
        });
    }



    @Override
    public void onClick(View v) {

        // Both headers are reset before the tapped one is requested, since partnerHrCompany and
        // partnerHotel only highlight their own header; without the reset, moving from one tab to
        // the other could leave both highlighted.
        initTabStatus();
        switch (v.getId()) {
            case R.id.ll_hrcompany:
                hourlyWorkerPartnerPresenterImp.showPartnerHrCompany();
                break;
            case R.id.ll_hotel:
                hourlyWorkerPartnerPresenterImp.showPartnerHotel();
                break;
            // Only the two tab headers are registered with this listener in initTab, so this
            // branch does nothing beyond the reset above.
            default:
                break;
        }
    }

    //初始化Tab状态
    private void initTabStatus() {
        // Unselected look: gray text and an INVISIBLE tab indicator, which keeps its layout space
        // so the headers do not shift when selection changes.
        tvHrcompany.setTextColor(getResources().getColor(R.color.actionsheet_gray));
        tvHrcompanyTab.setVisibility(View.INVISIBLE);
        tvHotel.setTextColor(getResources().getColor(R.color.actionsheet_gray));
        tvHotelTab.setVisibility(View.INVISIBLE);
    }

    /**
     * Request code passed to requestPermissions and matched in onRequestPermissionsResult to pick
     * out the camera request.
     */
    private static final int REQUEST_2WEIMA_CODE = 1;
    /**
     * 动态获取权限，Android 6.0 新特性，一些保护权限，除了要在AndroidManifest中声明权限，还要使用如下代码动态获取
     */
    private void getCameraPermissions() {
        // Runtime permissions exist only from API 23 (M); older devices hold the camera permission
        // from install and go straight to the scan screen.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            String[] perssions = {Manifest.permission.CAMERA};
            ArrayList<String> mPermissionList = new ArrayList<>();
            // Collects every permission not yet granted; with only CAMERA listed, the list ends
            // with zero or one entry.
            for (String permission : perssions) {
                if (PackageManager.PERMISSION_GRANTED == ContextCompat.checkSelfPermission(this, permission)) {
                    ;
                } else {
                    mPermissionList.add(permission);
                }
            }
            // An empty list means the camera is already allowed, so the scan screen opens at once
            // with roleId "hw".
            if (mPermissionList.size() == 0) {
                //说明权限都已经通过，可以做你想做的事情去
                //去打开相机
                Intent intent2WEiMa = new Intent(HourlyWorkerPartnerActivity.this, ScavengAddPartner.class);
                intent2WEiMa.putExtra("roleId", "hw");
                startActivity(intent2WEiMa);
            } else {
                //请求权限方法
                String[] mPermissions = mPermissionList.toArray(new String[mPermissionList.size()]);//将List转为数组
                // The system answers asynchronously through onRequestPermissionsResult under
                // REQUEST_2WEIMA_CODE, which opens the scan screen on a grant.
                ActivityCompat.requestPermissions(HourlyWorkerPartnerActivity.this, mPermissions, REQUEST_2WEIMA_CODE);
            }
        } else {
            //说明是小于6.0的机型
            Intent intent2WEiMa = new Intent(HourlyWorkerPartnerActivity.this, ScavengAddPartner.class);
            intent2WEiMa.putExtra("roleId", "hw");
            startActivity(intent2WEiMa);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results for any other request code are ignored here.
        if (requestCode == REQUEST_2WEIMA_CODE) {
            // One entry per requested permission: with just CAMERA asked for, a grant starts the
            // scan screen once and a denial shows a toast; an empty array, as when the request is
            // cancelled, does nothing.
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                    //同意了权限申请
                    Intent intent2WEiMa = new Intent(HourlyWorkerPartnerActivity.this, ScavengAddPartner.class);
                    intent2WEiMa.putExtra("roleId", "hw");
                    startActivity(intent2WEiMa);
                } else {
                    //拒绝权限申请
                    ToastUtils.showShort(HourlyWorkerPartnerActivity.this, "相机权限没有申请成功，为了您的体验，请下次通过该权限");
                }
            }
        }
    }



    /**
     * Delivered on the main thread because the handler builds and shows dialogs; events whose
     * isSuccess is false are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void AddpartnerView(EventBusAddpartner eventBusAddpartner) {
        if (eventBusAddpartner.isSuccess()) {
        // The role picks the sheet: "hr" gets the HR-company library option and "ht" the employer
        // library option, and any other role shows nothing. The two checks are separate ifs, but
        // one role string can equal only one of them, so at most one sheet appears.
        if (eventBusAddpartner.getRole().equals("hr")) {
                //人力公司添加合作进入
                new ActionSheetDialog(HourlyWorkerPartnerActivity.this)
                        .builder()
                        .addSheetItem("扫码添加", ActionSheetDialog.SheetItemColor.Green,
                                new ActionSheetDialog.OnSheetItemClickListener() {
                                    @Override
                                    public void onClick(int which) {
                                        //扫码添加公司
                                        getCameraPermissions();

                                    }
                                })
                        .addSheetItem("从人力资源库选择添加", ActionSheetDialog.SheetItemColor.Green,
                                new ActionSheetDialog.OnSheetItemClickListener() {
                                    @Override
                                    public void onClick(int which) {
                                        //选择添加
                                        Intent intent = new Intent(HourlyWorkerPartnerActivity.this,ChooseHrCompanyListActivity.class);
                                        intent.putExtra("list_resource",ConstantCode.CHOOSE_RESOURCE);
                                        intent.putExtra("roleId", "hw");
                                        startActivity(intent);

                                    }
                                })
                        .show();
            }
            if (eventBusAddpartner.getRole().equals("ht")) {
                //用人单位添加合作进入
                new ActionSheetDialog(HourlyWorkerPartnerActivity.this)
                        .builder()
                        .addSheetItem("扫码添加", ActionSheetDialog.SheetItemColor.Green,
                                new ActionSheetDialog.OnSheetItemClickListener() {
                                    @Override
                                    public void onClick(int which) {
                                        //扫码添加公司
                                        getCameraPermissions();

                                    }
                                })
                        .addSheetItem("从用人单位资源库选择添加", ActionSheetDialog.SheetItemColor.Green,
                                new ActionSheetDialog.OnSheetItemClickListener() {
                                    @Override
                                    public void onClick(int which) {
                                        //选择添加
                                        Intent intent = new Intent(HourlyWorkerPartnerActivity.this,PartnerHotelLibraryActivity.class);
                                        intent.putExtra("roleId", "hw");
                                        startActivity(intent);

                                    }
                                })
                        .show();
            }
        }
    }
}
