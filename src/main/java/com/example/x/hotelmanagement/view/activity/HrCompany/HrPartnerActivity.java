/*
 * Shows an HR company's partners in two tabs, hourly workers and employing units, and lets the
 * user add a partner of either kind. initView binds the views, creates HrPartnerPresenterImp with
 * this activity as its view, and opens the hourly-work tab. Tapping a tab header greys out both
 * headers and asks the presenter to show that tab. The contract callbacks PartnerHourlyWork and
 * PartnerHotel highlight one header, swap the fragment in fgt_contains, and rewire the add button
 * to an action sheet that starts a scan-to-add screen or a library screen. An EventBus subscriber,
 * registered in initView and unregistered in onFinish, reopens the matching sheet after a
 * successful add event.
 */
package com.example.x.hotelmanagement.view.activity.HrCompany;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.x.hotelmanagement.R;
import com.example.x.hotelmanagement.base.BaseActivity;
import com.example.x.hotelmanagement.bean.eventbus.EventBusAddpartner;
import com.example.x.hotelmanagement.constants.ConstantCode;
import com.example.x.hotelmanagement.contract.HrPartnerContract;
import com.example.x.hotelmanagement.presenter.HrPartnerPresenterImp;
import com.example.x.hotelmanagement.view.activity.ChooseHourlyWorkListActivity;
import com.example.x.hotelmanagement.view.activity.ScavengAddPartner;
import com.example.x.hotelmanagement.weight.ActionSheetDialog;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

public class HrPartnerActivity extends BaseActivity implements View.OnClickListener, HrPartnerContract.HrPartnerView {


    @BindView(R.id.tv_hourlywork)
    TextView tvHoutlywork;
    @BindView(R.id.ll_hourlywork)
    LinearLayout llHourlywork;
    @BindView(R.id.fgt_contains)
    FrameLayout fgtContains;
    @BindView(R.id.tv_hotel)
    TextView tvHotel;
    @BindView(R.id.ll_hotel)
    LinearLayout llHotel;
    @BindView(R.id.tv_hourlywork_tab)
    TextView tvHourlyworkTab;

    /**
     * Created in initView and used by initTab and onClick, so neither may run before initView.
     */
    private HrPartnerPresenterImp hrPartnerPresenterImp;

    /**
     * Kept so onFinish can unregister the same instance; it stays null if initView never ran,
     * which is why onFinish checks for null.
     */
    private EventBus eventBus;
    @BindView(R.id.button_backward)
    ImageView buttonBackward;
    @BindView(R.id.text_title)
    TextView textTitle;
    @BindView(R.id.title_more)
    ImageView titleMore;
    @BindView(R.id.tv_hotel_tab)
    TextView tvHotelTab;
    @BindView(R.id.btn_addPartner)
    Button btnAddPartner;
    private int flag;



    @Override
    public int getContentViewId() {
        return R.layout.activity_hrpartner;
    }


    @Override
    public void initView() {
        // Registration makes AddpartnerView receive EventBusAddpartner posts until onFinish
        // unregisters it.
        eventBus = EventBus.getDefault();
        eventBus.register(this);
        // Binding must come before setTitle, which touches buttonBackward and textTitle, or those
        // fields would still be null.
        ButterKnife.bind(this);
        setTitle();
        // The presenter must exist before initTab, which calls switchFragment and
        // showHourlyWorkPartner on it.
        hrPartnerPresenterImp = new HrPartnerPresenterImp(this);
        initTab();
    }

    private void setTitle() {
        buttonBackward.setVisibility(View.VISIBLE);
        textTitle.setText("合作伙伴");
        buttonBackward.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }


    /**
     * Opens the hourly-work tab as the default and only then attaches the tab-header click
     * listeners, so the first selection does not go through onClick.
     */
    private void initTab() {
        hrPartnerPresenterImp.switchFragment(R.id.fgt_contains, "tabHourlyWork");
        hrPartnerPresenterImp.showHourlyWorkPartner();
        llHourlywork.setOnClickListener(this);
        llHotel.setOnClickListener(this);
    }


    @Override
    public void initData() {

    }


    /**
     * Balances the register call in initView so the bus no longer holds this activity or delivers
     * events to it.
     */
    @Override
    public void onFinish() {
        if (eventBus != null)
            eventBus.unregister(this);
    }


    @Override
    public void verifyVersionCode() {
    }

    @Override
    public void initLoadDialog() {
    }


    /**
     * Binds the layout's views to the annotated fields after the base onCreate returns; initView
     * also binds them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    /**
     * Both headers are reset first so that only the tab shown next ends up highlighted; clicks on
     * any other id reset the headers and do nothing more.
     */
    @Override
    public void onClick(View view) {
        initTabStatus();
        switch (view.getId()) {
            case R.id.ll_hotel:
                hrPartnerPresenterImp.showHotelPartner();
                break;
            case R.id.ll_hourlywork:
                hrPartnerPresenterImp.showHourlyWorkPartner();
                break;
        }
    }

    /**
     * Greys both header labels and hides both underline views; the tab callbacks then restore one
     * of them.
     */
    private void initTabStatus() {
        tvHoutlywork.setTextColor(getResources().getColor(R.color.actionsheet_gray));
        tvHourlyworkTab.setVisibility(View.INVISIBLE);
        tvHotel.setTextColor(getResources().getColor(R.color.actionsheet_gray));
        tvHotelTab.setVisibility(View.INVISIBLE);
    }


    /**
     * Highlights the hourly-work header and loads the "tabHourlyWork" fragment into fgt_contains.
     */
    @Override
    public void PartnerHourlyWork() {
        tvHoutlywork.setTextColor(getResources().getColor(R.color.title_background));
        tvHourlyworkTab.setVisibility(View.VISIBLE);
        hrPartnerPresenterImp.switchFragment(R.id.fgt_contains, "tabHourlyWork");
        btnAddPartner.setText("添加小时工");
        // The add button's listener is replaced on every tab switch, so its action always follows
        // the tab shown last.
        btnAddPartner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new ActionSheetDialog(HrPartnerActivity.this)
                        .builder()
                        .addSheetItem("扫码添加", ActionSheetDialog.SheetItemColor.Green,
                                new ActionSheetDialog.OnSheetItemClickListener() {
                                    @Override
                                    public void onClick(int which) {
                                        Intent intent = new Intent(HrPartnerActivity.this, ScavengAddPartner.class);
                                        // The "flag" extra tells ScavengAddPartner which kind of
                                        // partner to add: 1 on the hourly-work side, 2 on the
                                        // employer side.
                                        intent.putExtra("roleId", "hr");
                                        intent.putExtra("flag", 1);
                                        startActivity(intent);
                                    }
                                })
                        .addSheetItem("从小时工资源库选择添加", ActionSheetDialog.SheetItemColor.Green,
                                new ActionSheetDialog.OnSheetItemClickListener() {
                                    @Override
                                    public void onClick(int which) {
                                        Intent intent = new Intent(HrPartnerActivity.this, ChooseHourlyWorkListActivity.class);
                                        // Opens the hourly-worker list in choose-from-resource
                                        // mode; the "roleId" extra "hr" is passed by every add
                                        // path here.
                                        intent.putExtra("list_resource", ConstantCode.CHOOSE_RESOURCE);
                                        intent.putExtra("roleId", "hr");
                                        startActivity(intent);
                                    }
                                })
                        .show();
            }
        });
    }


    /**
     * Mirrors PartnerHourlyWork for the employer tab: loads "tabHotel", relabels the button, and
     * offers scan-to-add with flag 2 or the employer library screen.
     */
    @Override
    public void PartnerHotel() {
        tvHotel.setTextColor(getResources().getColor(R.color.title_background));
        tvHotelTab.setVisibility(View.VISIBLE);
        hrPartnerPresenterImp.switchFragment(R.id.fgt_contains, "tabHotel");
        btnAddPartner.setText("添加合作用人单位");
        btnAddPartner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new ActionSheetDialog(HrPartnerActivity.this)
                        .builder()
                        .addSheetItem("扫码添加", ActionSheetDialog.SheetItemColor.Green,
                                new ActionSheetDialog.OnSheetItemClickListener() {
                                    @Override
                                    public void onClick(int which) {
                                        Intent intent = new Intent(HrPartnerActivity.this, ScavengAddPartner.class);
                                        intent.putExtra("roleId", "hr");
                                        intent.putExtra("flag", 2);
                                        startActivity(intent);
                                    }
                                })
                        .addSheetItem("从用人单位资源库选择添加", ActionSheetDialog.SheetItemColor.Green,
                                new ActionSheetDialog.OnSheetItemClickListener() {
                                    @Override
                                    public void onClick(int which) {
                                        Intent intent = new Intent(HrPartnerActivity.this, PartnerHotelLibraryActivity.class);
                                        intent.putExtra("roleId", "hr");
                                        startActivity(intent);
                                    }
                                })
                        .show();
            }
        });
    }

    /**
     * Runs on the main thread because it builds and shows a dialog; failed events are ignored.
     */
    @Subscribe (threadMode = ThreadMode.MainThread)
    public void AddpartnerView(EventBusAddpartner e){
        if ( e.isSuccess() ) {
            // Role "hw" reopens the same sheet as the hourly-work add button, so the user can add
            // another worker right away.
            if (e.getRole().equals("hw"))
            {
                new ActionSheetDialog(HrPartnerActivity.this)
                        .builder()
                        .addSheetItem("扫码添加", ActionSheetDialog.SheetItemColor.Green,
                                new ActionSheetDialog.OnSheetItemClickListener() {
                                    @Override
                                    public void onClick(int which) {
                                        Intent intent = new Intent(HrPartnerActivity.this, ScavengAddPartner.class);
                                        intent.putExtra("roleId", "hr");
                                        intent.putExtra("flag", 1);
                                        startActivity(intent);
                                    }
                                })
                        .addSheetItem("从小时工资源库选择添加", ActionSheetDialog.SheetItemColor.Green,
                                new ActionSheetDialog.OnSheetItemClickListener() {
                                    @Override
                                    public void onClick(int which) {
                                        Intent intent = new Intent(HrPartnerActivity.this, ChooseHourlyWorkListActivity.class);
                                        intent.putExtra("list_resource", ConstantCode.CHOOSE_RESOURCE);
                                        intent.putExtra("roleId", "hr");
                                        startActivity(intent);
                                    }
                                })
                        .show();
            }
            // Role "ht" reopens the employer sheet; any role other than "hw" or "ht" shows
            // nothing.
            if (e.getRole().equals("ht"))
            {
                new ActionSheetDialog(HrPartnerActivity.this)
                        .builder()
                        .addSheetItem("扫码添加", ActionSheetDialog.SheetItemColor.Green,
                                new ActionSheetDialog.OnSheetItemClickListener() {
                                    @Override
                                    public void onClick(int which) {
                                        Intent intent = new Intent(HrPartnerActivity.this, ScavengAddPartner.class);
                                        intent.putExtra("roleId", "hr");
                                        intent.putExtra("flag", 2);
                                        startActivity(intent);
                                    }
                                })
                        .addSheetItem("从用人单位资源库选择添加", ActionSheetDialog.SheetItemColor.Green,
                                new ActionSheetDialog.OnSheetItemClickListener() {
                                    @Override
                                    public void onClick(int which) {
                                        Intent intent = new Intent(HrPartnerActivity.this, PartnerHotelLibraryActivity.class);
                                        intent.putExtra("roleId", "hr");
                                        startActivity(intent);
                                    }
                                })
                        .show();
            }
        }
    }


    public int bindingHotelNum;
    public int bindTotalHotelNum;
    public int bindingWorkerNum;
    public int bindTotalWorkerNum;
}
