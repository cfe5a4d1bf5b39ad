/*
 * Shows the hotel's partner screen with two tabs, for human-resource companies and for hourly
 * workers, plus one add button whose label and actions follow the selected tab. initView registers
 * with the default EventBus, binds views, creates the presenter and opens the company tab. Tab
 * clicks reset both tab styles and ask the presenter for a tab. The contract callbacks
 * partnerHrCompany and partnerWorker highlight their tab, switch the fragment in the container and
 * rewire the button. Each add option opens a scan screen or a resource-list screen, a successful
 * add event reopens the same choices for its role, and onFinish undoes the EventBus registration.
 */
package com.example.x.hotelmanagement.view.activity.Hotel;

import android.content.Intent;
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
import com.example.x.hotelmanagement.contract.HotelPartnerContract;
import com.example.x.hotelmanagement.presenter.HotelPartnerPresenterImp;
import com.example.x.hotelmanagement.view.activity.ChooseHourlyWorkListActivity;
import com.example.x.hotelmanagement.view.activity.ChooseHrCompanyListActivity;
import com.example.x.hotelmanagement.view.activity.ScavengAddPartner;
import com.example.x.hotelmanagement.weight.ActionSheetDialog;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

/**
 * 酒店合作伙伴页面
 */
public class HotelPartnerActivity extends BaseActivity implements HotelPartnerContract.HotelPartnerView, View.OnClickListener{

    /**
     * These fields are filled by ButterKnife.bind in initView and are null before it.
     */
    @BindView(R.id.button_backward)
    ImageView buttonBackward;
    @BindView(R.id.text_title)
    TextView textTitle;
    @BindView(R.id.tv_hrcompany)
    TextView tvHrcompany;
    @BindView(R.id.tv_hrcompany_tab)
    TextView tvHrcompanyTab;
    @BindView(R.id.ll_hrcompany)
    RelativeLayout llHrcompany;
    @BindView(R.id.tv_worker)
    TextView tvWorker;
    @BindView(R.id.tv_worker_tab)
    TextView tvWorkerTab;
    @BindView(R.id.ll_worker)
    RelativeLayout llWorker;
    @BindView(R.id.partner_fgt_contains)
    FrameLayout partnerFgtContains;

    @BindView(R.id.btn_addPartner)
    Button btnAddPartner;

    /**
     * Created in initView with this activity as its view; initTab and the tab clicks call it, so
     * it must exist before initTab runs.
     */
    private HotelPartnerPresenterImp hotelPartnerPresenterImp;

    private EventBus eventBus;

    @Override
    public int getContentViewId() {
        return R.layout.activity_hotel_partner;
    }

    @Override
    public void initView() {
        // The null check keeps a repeated initView from registering the same subscriber twice,
        // which EventBus rejects with an exception.
        if (eventBus == null){
            eventBus = EventBus.getDefault();
            eventBus.register(this);
        }

        // Binding must come before setTitle and initTab, because both touch the bound views.
        ButterKnife.bind(this);
        setTitle();
        // Passing this makes the activity the presenter's view, which is how the presenter can
        // reach partnerHrCompany and partnerWorker.
        hotelPartnerPresenterImp = new HotelPartnerPresenterImp(this);
        initTab();
    }

    /**
     * Shows the back arrow, whose click only finishes this activity, and sets the fixed title
     * text.
     */
    private void setTitle() {
        buttonBackward.setVisibility(View.VISIBLE);
        textTitle.setText("合作伙伴");
        buttonBackward.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initTab(){

        // Switches the container to the company fragment directly; partnerHrCompany does the same
        // switch with the same tag.
        hotelPartnerPresenterImp.switchFragment(R.id.partner_fgt_contains,"tabHrCompany");

        // Makes the company tab the one selected when the screen opens, with no prior reset
        // because nothing is highlighted yet.
        hotelPartnerPresenterImp.showPartnerHrCompany();
        llHrcompany.setOnClickListener(this);
        llWorker.setOnClickListener(this);

    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View v) {
        // Resetting both tabs before the presenter call lets the chosen tab's callback recolor
        // only its own tab, so exactly one ends up highlighted. Only ll_hrcompany and ll_worker
        // use this listener, so the default branch would just leave both tabs reset.
        initTabStatus();
        switch (v.getId()){
            case R.id.ll_hrcompany:
                hotelPartnerPresenterImp.showPartnerHrCompany();
                break;
            case R.id.ll_worker:
                hotelPartnerPresenterImp.showPartnerWorker();
                break;
            default:
                break;
        }

    }

    /**
     * Puts both tabs in their unselected look, with gray text and a hidden tab marker view; it
     * never highlights anything itself.
     */
    private void initTabStatus(){
        tvHrcompany.setTextColor(getResources().getColor(R.color.actionsheet_gray));
        tvHrcompanyTab.setVisibility(View.INVISIBLE);

        tvWorker.setTextColor(getResources().getColor(R.color.actionsheet_gray));
        tvWorkerTab.setVisibility(View.INVISIBLE);
    }

    /**
     * Cleanup hook overridden from BaseActivity; only the EventBus registration is undone here.
     */
    @Override
    public void onFinish() {
        // eventBus stays null if initView never ran, so the check avoids unregistering a
        // subscriber that was never registered.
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

    /**
     * 合作人力公司界面
     */
    @Override
    public void partnerHrCompany() {
        // Highlights the company tab with the title color; the worker tab is un-highlighted only
        // by the earlier reset in initTabStatus.
        tvHrcompany.setTextColor(getResources().getColor(R.color.title_background));
        tvHrcompanyTab.setVisibility(View.VISIBLE);
        hotelPartnerPresenterImp.switchFragment(R.id.partner_fgt_contains,"tabHrCompany");
        btnAddPartner.setText("添加人力公司");

        // Replacing the button's listener on every tab switch means a press shows only the latest
        // tab's add options, matching the label set above.
        btnAddPartner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new dialog is built on every press, so each click shows a fresh sheet with the
                // two options.
                new ActionSheetDialog(HotelPartnerActivity.this)
                        .builder()
                        .addSheetItem("扫码添加", ActionSheetDialog.SheetItemColor.Green,
                                new ActionSheetDialog.OnSheetItemClickListener() {
                                    @Override
                                    public void onClick(int which) {
                                        Intent intent = new Intent(HotelPartnerActivity.this, ScavengAddPartner.class);
                                        // Every launch from this screen sends roleId "ht", while
                                        // flag differs between the tabs: 1 for the company scan
                                        // option, 2 for the worker one.
                                        intent.putExtra("roleId", "ht");
                                        // flag 为1
                                        intent.putExtra("flag", 1);
                                        startActivity(intent);
                                    }
                                })
                        .addSheetItem("从人力公司资源库选择添加", ActionSheetDialog.SheetItemColor.Green,
                                new ActionSheetDialog.OnSheetItemClickListener() {
                                    @Override
                                    public void onClick(int which) {
                                        // 从人力公司资源库选择添加页面
                                        Intent intent = new Intent(HotelPartnerActivity.this, ChooseHrCompanyListActivity.class);
                                        // Both resource-list launches pass
                                        // ConstantCode.CHOOSE_RESOURCE under list_resource, here
                                        // for the company list and in partnerWorker for the
                                        // hourly-worker list.
                                        intent.putExtra("list_resource", ConstantCode.CHOOSE_RESOURCE);
                                        intent.putExtra("roleId", "ht");
                                        startActivity(intent);
                                    }
                                }).show();

            }
        });

    }

    /**
     * 合作小时工界面
     */
    @Override
    public void partnerWorker() {
        // Mirrors partnerHrCompany for the worker tab: highlight, fragment tag "tabWorker", a new
        // label and a listener whose options target hourly workers.
        tvWorker.setTextColor(getResources().getColor(R.color.title_background));
        tvWorkerTab.setVisibility(View.VISIBLE);
        hotelPartnerPresenterImp.switchFragment(R.id.partner_fgt_contains,"tabWorker");
        btnAddPartner.setText("添加小时工");

        btnAddPartner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new com.example.x.hotelmanagement.weight.ActionSheetDialog(HotelPartnerActivity.this)
                        .builder()
                        .addSheetItem("扫码添加", ActionSheetDialog.SheetItemColor.Green,
                                new ActionSheetDialog.OnSheetItemClickListener() {
                                    @Override
                                    public void onClick(int which) {
                                        // 扫码添加小时工页面
                                        Intent intent = new Intent(HotelPartnerActivity.this, ScavengAddPartner.class);
                                        intent.putExtra("roleId", "ht");
                                        intent.putExtra("flag", 2);
                                        startActivity(intent);
                                    }
                                })
                        .addSheetItem("从小时工资源库选择添加", ActionSheetDialog.SheetItemColor.Green,
                                new com.example.x.hotelmanagement.weight.ActionSheetDialog.OnSheetItemClickListener() {
                                    @Override
                                    public void onClick(int which) {
                                        // 从小时工资源库选择添加页面
                                        Intent intent = new Intent(HotelPartnerActivity.this, ChooseHourlyWorkListActivity.class);
                                        intent.putExtra("list_resource", ConstantCode.CHOOSE_RESOURCE);
                                        intent.putExtra("roleId", "ht");
                                        startActivity(intent);
                                    }
                                }).show();

            }
        });
    }

    /**
     * 收到添加伙伴事件后，按角色再次弹出添加选项
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void AddpartnerView(EventBusAddpartner e){
        // Unsuccessful events are ignored. Delivery on the main thread, as the subscription mode
        // asks, lets this build and show a dialog directly.
        if(e.isSuccess()){

            // Role "hw" reopens the same two hourly-worker options as the worker tab's button; a
            // role other than "hw" or "hr" shows nothing.
            if(e.getRole().equals("hw")){
                new com.example.x.hotelmanagement.weight.ActionSheetDialog(this)
                        .builder()
                        .addSheetItem("扫码添加", ActionSheetDialog.SheetItemColor.Green,
                                new ActionSheetDialog.OnSheetItemClickListener() {
                                    @Override
                                    public void onClick(int which) {
                                        // 扫码添加小时工页面
                                        Intent intent = new Intent(HotelPartnerActivity.this, ScavengAddPartner.class);
                                        intent.putExtra("roleId", "ht");
                                        intent.putExtra("flag", 2);
                                        startActivity(intent);
                                    }
                                })
                        .addSheetItem("从小时工资源库选择添加", ActionSheetDialog.SheetItemColor.Green,
                                new ActionSheetDialog.OnSheetItemClickListener() {
                                    @Override
                                    public void onClick(int which) {
                                        // 从小时工资源库选择添加页面
                                        Intent intent = new Intent(HotelPartnerActivity.this, ChooseHourlyWorkListActivity.class);
                                        intent.putExtra("list_resource", ConstantCode.CHOOSE_RESOURCE);
                                        intent.putExtra("roleId", "ht");
                                        startActivity(intent);
                                    }
                                }).show();
            }
            // Role "hr" reopens the company options, matching the company tab's button, including
            // flag 1 for the scan screen.
            if(e.getRole().equals("hr")){
                new ActionSheetDialog(HotelPartnerActivity.this)
                        .builder()
                        .addSheetItem("扫码添加", ActionSheetDialog.SheetItemColor.Green,
                                new ActionSheetDialog.OnSheetItemClickListener() {
                                    @Override
                                    public void onClick(int which) {
                                        Intent intent = new Intent(HotelPartnerActivity.this, ScavengAddPartner.class);
                                        intent.putExtra("roleId", "ht");
                                        // flag 为1
                                        intent.putExtra("flag", 1);
                                        startActivity(intent);
                                    }
                                })
                        .addSheetItem("从人力公司资源库选择添加", ActionSheetDialog.SheetItemColor.Green,
                                new ActionSheetDialog.OnSheetItemClickListener() {
                                    @Override
                                    public void onClick(int which) {
                                        // 从人力公司资源库选择添加页面
                                        Intent intent = new Intent(HotelPartnerActivity.this, ChooseHrCompanyListActivity.class);
                                        intent.putExtra("list_resource", ConstantCode.CHOOSE_RESOURCE);
                                        intent.putExtra("roleId", "ht");
                                        startActivity(intent);
                                    }
                                }).show();
            }
        }
    }
}
