/*
 * Runs the sign-up management screen for workers, with three tabs for new, agreed and refused
 * sign-ups over one shared fragment container. It uses the same layout resource as the HR-company
 * sign-up screen, so both screens bind the same view ids. initView registers the activity once on
 * the default EventBus, binds the views, sets the title and creates the presenter, then shows the
 * new-sign-ups tab; onFinish unregisters it. A tab tap greys out all tabs and asks the presenter
 * for the matching list. EventBusExtra events relabel the tabs with their counts.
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
import com.example.x.hotelmanagement.bean.eventbus.EventBusExtra;
import com.example.x.hotelmanagement.contract.HotelSignUpManage_WorkerContract;
import com.example.x.hotelmanagement.presenter.HotelSignUpManager_WorkerPresenterrImp;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

/**
 * 酒店端报名管理(工人)
 */
public class HotelSignUpManage_WorkerActivity extends BaseActivity implements HotelSignUpManage_WorkerContract.HotelSignUpManage_WorkerView, View.OnClickListener {

    /**
     * Created inside setTitle, so it is null until then; initTab and onClick both need it.
     */
    private HotelSignUpManager_WorkerPresenterrImp hotelSignUpManager_workerPresenterrImp;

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
     * Null until initView runs, which makes registration happen at most once and lets onFinish
     * tell whether it has anything to unregister.
     */
    private EventBus eventBus;

    @Override
    public int getContentViewId() {
        // Same layout as the HR-company screen; the bound fields below match its ids.
        return R.layout.activity_hotel_signupmanage_hrcompany;
    }

    @Override
    public void initView() {
        // Guarding on null stops a repeated initView call from registering the activity on the bus
        // again.
        if (eventBus == null) {
            eventBus = EventBus.getDefault();
            eventBus.register(this);
        }
        // Has to precede setTitle and initTab, which both touch bound views.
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
        // Creating the presenter here ties the call order: setTitle before initTab.
        hotelSignUpManager_workerPresenterrImp = new HotelSignUpManager_WorkerPresenterrImp(HotelSignUpManage_WorkerActivity.this);
    }

    private void initTab() {
        // Loads the new-sign-ups fragment immediately, so it is in place when the screen opens.
        hotelSignUpManager_workerPresenterrImp.switchFragment(R.id.hotel_fgt_contains, "newSignUp");
        hotelSignUpManager_workerPresenterrImp.showNewSignUpManager();

        llNew.setOnClickListener(this);
        llAgree.setOnClickListener(this);
        llRefuse.setOnClickListener(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onFinish() {
        // Nothing is unregistered if initView never ran.
        if (eventBus != null) {
            eventBus.unregister(HotelSignUpManage_WorkerActivity.this);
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
        tvNew.setTextColor(getResources().getColor(R.color.title_background));
        tvNewTab.setVisibility(View.VISIBLE);
        hotelSignUpManager_workerPresenterrImp.switchFragment(R.id.hotel_fgt_contains, "newSignUp");
    }

    @Override
    public void alreadyAgreeView() {
        // Highlights only this tab; the greying of the others comes from initTabStatus, which runs
        // at the start of onClick.
        tvAgree.setTextColor(getResources().getColor(R.color.title_background));
        tvAgreeTab.setVisibility(View.VISIBLE);
        hotelSignUpManager_workerPresenterrImp.switchFragment(R.id.hotel_fgt_contains, "agreeSignUp");
    }

    @Override
    public void alreadyRefuseView() {
        tvRefuse.setTextColor(getResources().getColor(R.color.title_background));
        tvRefuseTab.setVisibility(View.VISIBLE);
        hotelSignUpManager_workerPresenterrImp.switchFragment(R.id.hotel_fgt_contains, "refuseSignUp");
    }

    @Override
    public void onClick(View v) {
        // Every tap first resets all three tabs, so one tap leaves no earlier highlight behind.
        initTabStatus();

        switch (v.getId()) {
            case R.id.ll_new:
                hotelSignUpManager_workerPresenterrImp.showNewSignUpManager();
                break;

            case R.id.ll_agree:
                hotelSignUpManager_workerPresenterrImp.showAlreadyAgree();
                break;

            case R.id.ll_refuse:
                hotelSignUpManager_workerPresenterrImp.showAlreadyRefuse();
                break;
            default:
                break;
        }
    }

    /**
     * INVISIBLE, unlike GONE, keeps the indicators' space, so the tabs keep their positions.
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
     * Receives EventBusExtra, not the HR-company screen's event type, so each screen only picks up
     * its own count events. Delivery on the main thread lets it change views directly.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void setUnReaderNum(EventBusExtra extraBean) {
        // For example, untreated 2, agreed 1 and refused 4 give the labels 新报名(2), 已同意(1) and
        // 已拒绝(4). Each event overwrites all three labels.
        tvNew.setText("新报名(" + extraBean.getUntreated() + ")");
        tvAgree.setText("已同意(" + extraBean.getAgreed() + ")");
        tvRefuse.setText("已拒绝(" + extraBean.getRefused() + ")");
    }
}
