/*
 * Runs a sign-up management screen with three tabs, for new, agreed and refused sign-ups, over one
 * shared fragment container. initView registers the activity once on the default EventBus, binds
 * the views, sets the title, creates the presenter and then shows the new-sign-ups tab; onFinish
 * unregisters it from the bus. A tab tap greys out all three tabs and asks the presenter to show
 * the matching list. The view callbacks highlight one tab and swap the fragment under the tag
 * "newSignUp", "agreeSignUp" or "refuseSignUp". Count events posted on the bus relabel the three
 * tabs with their totals.
 */
package com.example.x.hotelmanagement.view.activity.Hotel.releasenotice;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.x.hotelmanagement.R;
import com.example.x.hotelmanagement.base.BaseActivity;
import com.example.x.hotelmanagement.bean.NoticeSignUpSituationInfo;
import com.example.x.hotelmanagement.contract.HotelSignUpManage_HrCompanyContract;
import com.example.x.hotelmanagement.presenter.HotelSignUpManager_HrCompanyPresenterrImp;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

/**
 * 酒店端报名管理(招聘公司)
 */
public class HotelSignUpManage_HrCompanyActivity extends BaseActivity implements HotelSignUpManage_HrCompanyContract.HotelSignUpManage_HrCompanyView, View.OnClickListener {

    /**
     * Created in setTitle, so it is null until then; initTab and every tap depend on it.
     */
    private HotelSignUpManager_HrCompanyPresenterrImp hotelSignUpManager_hrCompanyPresenterrImp;

    @BindView(R.id.button_backward)
    ImageView buttonBackward;
    @BindView(R.id.text_title)
    TextView textTitle;
    @BindView(R.id.title_more)
    ImageView titleMore;
    @BindView(R.id.tv_new)
    TextView tvNew;
    @BindView(R.id.tv_new_tab)
    TextView tvNewTab;
    @BindView(R.id.ll_new)
    RelativeLayout llNew;
    @BindView(R.id.tv_agree)
    TextView tvAgree;
    @BindView(R.id.tv_agree_tab)
    TextView tvAgreeTab;
    @BindView(R.id.ll_agree)
    RelativeLayout llAgree;
    @BindView(R.id.tv_refuse)
    TextView tvRefuse;
    @BindView(R.id.tv_refuse_tab)
    TextView tvRefuseTab;
    @BindView(R.id.ll_refuse)
    RelativeLayout llRefuse;
    @BindView(R.id.hotel_fgt_contains)
    FrameLayout hotelFgtContains;
    /**
     * Null until initView runs. Its null state lets the code register only once and skip
     * unregistering when registration never happened.
     */
    private EventBus eventBus;

    @Override
    public int getContentViewId() {
        return R.layout.activity_hotel_signupmanage_hrcompany;
    }

    @Override
    public void initView() {
        // The null check keeps a repeated initView call from registering this activity on the bus
        // a second time.
        if (eventBus == null) {
            eventBus = EventBus.getDefault();
            eventBus.register(this);
        }
        // Must come before setTitle and initTab, which both use the bound views.
        ButterKnife.bind(this);
        setTitle();
        initTab();


    }

    private void setTitle() {
        textTitle.setText("报名管理");
        buttonBackward.setVisibility(View.VISIBLE);
        buttonBackward.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The presenter is created here, so setTitle has to run before initTab.
        hotelSignUpManager_hrCompanyPresenterrImp = new HotelSignUpManager_HrCompanyPresenterrImp(HotelSignUpManage_HrCompanyActivity.this);
    }

    private void initTab() {
        // Shows the new-sign-ups fragment right away, so that tab is in place when the screen
        // opens.
        hotelSignUpManager_hrCompanyPresenterrImp.switchFragment(R.id.hotel_fgt_contains, "newSignUp");
        hotelSignUpManager_hrCompanyPresenterrImp.showNewSignUpManager();

        llNew.setOnClickListener(this);
        llAgree.setOnClickListener(this);
        llRefuse.setOnClickListener(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onFinish() {
        // Skips unregistering when initView never ran and so never registered the activity.
        if (eventBus != null) {
            eventBus.unregister(HotelSignUpManage_HrCompanyActivity.this);
        }
    }

    @Override
    public void verifyVersionCode() {

    }

    @Override
    public void initLoadDialog() {

    }

    @Override
    public void newSignUpManagerView() {
        // Sets only this tab's look and leaves the other tabs to initTabStatus, which onClick
        // calls first.
        tvNew.setTextColor(getResources().getColor(R.color.title_background));
        tvNewTab.setVisibility(View.VISIBLE);
        hotelSignUpManager_hrCompanyPresenterrImp.switchFragment(R.id.hotel_fgt_contains, "newSignUp");
    }

    @Override
    public void alreadyAgreeView() {
        tvAgree.setTextColor(getResources().getColor(R.color.title_background));
        tvAgreeTab.setVisibility(View.VISIBLE);
        hotelSignUpManager_hrCompanyPresenterrImp.switchFragment(R.id.hotel_fgt_contains, "agreeSignUp");
    }

    @Override
    public void alreadyRefuseView() {
        tvRefuse.setTextColor(getResources().getColor(R.color.title_background));
        tvRefuseTab.setVisibility(View.VISIBLE);
        hotelSignUpManager_hrCompanyPresenterrImp.switchFragment(R.id.hotel_fgt_contains, "refuseSignUp");
    }

    @Override
    public void onClick(View v) {
        // Runs before the switch, so all three tabs are grey before the presenter is asked to show
        // one of them.
        initTabStatus();

        switch (v.getId()) {
            case R.id.ll_new:
                hotelSignUpManager_hrCompanyPresenterrImp.showNewSignUpManager();
                break;

            case R.id.ll_agree:
                hotelSignUpManager_hrCompanyPresenterrImp.showAlreadyAgree();
                break;

            case R.id.ll_refuse:
                hotelSignUpManager_hrCompanyPresenterrImp.showAlreadyRefuse();
                break;
            default:
                break;
        }
    }

    /**
     * INVISIBLE keeps each indicator's space, so the tab bar layout stays fixed while tabs change.
     */
    private void initTabStatus() {
        tvNew.setTextColor(getResources().getColor(R.color.actionsheet_gray));
        tvNewTab.setVisibility(View.INVISIBLE);
        tvAgree.setTextColor(getResources().getColor(R.color.actionsheet_gray));
        tvAgreeTab.setVisibility(View.INVISIBLE);
        tvRefuse.setTextColor(getResources().getColor(R.color.actionsheet_gray));
        tvRefuseTab.setVisibility(View.INVISIBLE);
    }

    /**
     * Delivered on the main thread whatever thread posts the event, because it changes view text.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void setUnReaderNum(NoticeSignUpSituationInfo.ExtraBean extraBean) {
        // With untreated 3, agreed 5 and refused 0, the tabs read 新报名(3), 已同意(5) and 已拒绝(0). Each
        // call replaces the whole label, so the latest event wins.
        tvNew.setText("新报名(" + extraBean.getUntreated() + ")");
        tvAgree.setText("已同意(" + extraBean.getAgreed() + ")");
        tvRefuse.setText("已拒绝(" + extraBean.getRefused() + ")");
    }
}
