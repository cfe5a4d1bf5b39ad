package com.example.x.hotelmanagement.view.activity.Hotel;

import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.x.hotelmanagement.R;
import com.example.x.hotelmanagement.base.BaseActivity;
import com.example.x.hotelmanagement.bean.MessageCenterNumberInfo;
import com.example.x.hotelmanagement.bean.eventbus.EventRemoveNotice;
import com.example.x.hotelmanagement.contract.HotelMessageCenterContract;
import com.example.x.hotelmanagement.presenter.HotelMessageCenterPresenterImp;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

/**
 * Message center with three notice tabs (HR company, hourly work, system) in one fragment
 * container. Its edit toggle is broadcast over EventBus as EventRemoveNotice, tagged with a status
 * code for the tab.
 */
public class HotelMessageCenterActivity extends BaseActivity implements View.OnClickListener, HotelMessageCenterContract.HotelMessageCenterView {
    private static final String TAG = "HotelMessageCenterActiv";
    @BindView(R.id.button_backward)
    ImageView buttonBackward;
    @BindView(R.id.text_title)
    TextView textTitle;
    @BindView(R.id.text_edit)
    TextView textEdit;
    @BindView(R.id.title_more)
    ImageView titleMore;
    @BindView(R.id.tv_hrCompanyNotice)
    TextView tvHrCompanyNotice;
    @BindView(R.id.tv_hrCompanyNotice_tab)
    TextView tvHrCompanyNoticeTab;
    @BindView(R.id.ll_hrCompanyNotice)
    RelativeLayout llHrCompanyNotice;
    @BindView(R.id.tv_hourlyWorkNotice)
    TextView tvHourlyWorkNotice;
    @BindView(R.id.tv_hourlyWorkNotice_tab)
    TextView tvHourlyWorkNoticeTab;
    @BindView(R.id.ll_hourlyWorkNotice)
    RelativeLayout llHourlyWorkNotice;
    @BindView(R.id.tv_systemNotice)
    TextView tvSystemNotice;
    @BindView(R.id.tv_systemNotice_tab)
    TextView tvSystemNoticeTab;
    @BindView(R.id.ll_systemNotice)
    RelativeLayout llSystemNotice;
    @BindView(R.id.hotel_fgt_contains)
    FrameLayout hotelFgtContains;
    @BindView(R.id.workerMessageInfo)
    TextView workerMessageInfo;

    @BindView(R.id.hrCompanyMessageNumber)
    TextView hrCompanyMessageNumber;
    @BindView(R.id.systemMessageNumber)
    TextView systemMessageNumber;
    private HotelMessageCenterPresenterImp hotelMessageCenterPresenterImp;
    private EventBus eventBus;
    private boolean hrNoticeFlag;
    private boolean systemNoticeFlag;
    private boolean workerNoticeFlag;
    private EventRemoveNotice removeNotice;
    private int status;
    /**
     * Starts in CHECK with the button reading "编辑". updataEditMode() alternates between the two
     * constants.
     */
    private int mEditMode = MYLIVE_MODE_CHECK;//默认是可以选择编辑的
    private static final int MYLIVE_MODE_CHECK = 0;//多选模式
    private static final int MYLIVE_MODE_EDIT = 1;//编辑模式

    @Override
    public int getContentViewId() {
        return R.layout.activity_hotel_messagecenter;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        // Registers at most once per instance. The isRegistered check avoids EventBus throwing on
        // a duplicate register.
        if (eventBus == null) {
            eventBus = EventBus.getDefault();
            if (!eventBus.isRegistered(this)) {
                eventBus.register(this);
            }
        }
        setTitle();
        hotelMessageCenterPresenterImp = new HotelMessageCenterPresenterImp(this);
        initTab();
    }

    private void setTitle() {
        buttonBackward.setVisibility(View.VISIBLE);
        textEdit.setVisibility(View.VISIBLE);
        textTitle.setText("消息中心");
        textEdit.setText("编辑");
        buttonBackward.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        textEdit.setOnClickListener(this);
    }

    private void initTab() {
        // The HR company tab starts selected, so its flag must be true before the first edit
        // click.
        hrNoticeFlag = true;
        hotelMessageCenterPresenterImp.switchFragment(R.id.hotel_fgt_contains, "tabHrCompany");
        hotelMessageCenterPresenterImp.showHrCompanyNotice();
        llHrCompanyNotice.setOnClickListener(this);
        llSystemNotice.setOnClickListener(this);
        llHourlyWorkNotice.setOnClickListener(this);
    }


    @Override
    public void initData() {

    }

    @Override
    public void onFinish() {
        // eventBus is non-null only after initView(), so this pairs with that registration.
        if (eventBus != null) {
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
    public void onClick(View v) {

        // Each tab case resets the highlights and leaves exactly one of the three flags true.
        switch (v.getId()) {
            case R.id.ll_hrCompanyNotice:
                initTabStatus();
                hrNoticeFlag = true;
                systemNoticeFlag = false;
                workerNoticeFlag = false;
                hotelMessageCenterPresenterImp.showHrCompanyNotice();
                break;
            case R.id.ll_hourlyWorkNotice:
                initTabStatus();
                hrNoticeFlag = false;
                systemNoticeFlag = false;
                workerNoticeFlag = true;
                hotelMessageCenterPresenterImp.showWorkerNotice();
                break;
            case R.id.ll_systemNotice:
                initTabStatus();
                systemNoticeFlag = true;
                hrNoticeFlag = false;
                workerNoticeFlag = false;
                hotelMessageCenterPresenterImp.showSystemNotice();
                break;
            case R.id.text_edit:
                // The mode flips before the checks below. CHECK here therefore means the user has
                // just left edit mode, and EDIT means the user has just entered it.
                updataEditMode();
                //改变消息状态的布局
                Log.e(TAG, "onClick: " + hrNoticeFlag);
                //判断当前是什么页面，1.如果是企业消息页面则传递一个true并将布局加载出来此界面为可操作
                //2.如果点击最后一次点击了企业页面，那么跳转其他的还需要将此页面隐藏
                if (hrNoticeFlag) {
                    // Status codes posted: 2 for HR company, 3 for hourly work, 4 for system.
                    // success is false when leaving edit mode and true when entering it.
                    removeNotice = new EventRemoveNotice();
                    //退出编辑模式
                    if (mEditMode == MYLIVE_MODE_CHECK) {
                        removeNotice.setSuccess(false);
                        removeNotice.setStatus(2);
                        EventBus.getDefault().post(removeNotice);

                    } else {
                        //更改页面
                        removeNotice.setSuccess(true);
                        removeNotice.setStatus(2);
                        EventBus.getDefault().post(removeNotice);
                        systemNoticeFlag = false;
                        status = 2;
                    }
                } else {
                    // Another tab is active but the last edit started on the HR page (status 2),
                    // so a false event is posted for that page. status is set only after
                    // removeNotice has been created, so the object reused here is non-null.
                    if (status == 2) {
                        removeNotice.setSuccess(false);
                        removeNotice.setStatus(2);
                        EventBus.getDefault().post(removeNotice);
                    }
                }
                if (workerNoticeFlag) {
                    removeNotice = new EventRemoveNotice();
                    //退出编辑模式
                    if (mEditMode == MYLIVE_MODE_CHECK) {
                        textEdit.setText("编辑");
                        removeNotice.setSuccess(false);
                        removeNotice.setStatus(3);
                        EventBus.getDefault().post(removeNotice);
                    } else {//可以完成操作
                        removeNotice.setSuccess(true);
                        removeNotice.setStatus(3);
                        EventBus.getDefault().post(removeNotice);
                        status = 3;
                    }
                } else {
                    // Same rule for the hourly work page when the last edit started there.
                    if (status == 3) {
                        removeNotice.setSuccess(false);
                        removeNotice.setStatus(3);
                        EventBus.getDefault().post(removeNotice);
                    }
                }
                if (systemNoticeFlag) {
                    removeNotice = new EventRemoveNotice();
                    // As with the other tabs, success follows mEditMode: true when entering edit
                    // mode and false when leaving it.
                    removeNotice.setSuccess(mEditMode == MYLIVE_MODE_EDIT);
                    removeNotice.setStatus(4);
                    EventBus.getDefault().post(removeNotice);
                    hrNoticeFlag = false;
                    status = 4;
                } else {
                    if (status == 4) {
                        removeNotice.setSuccess(false);
                        removeNotice.setStatus(4);
                        EventBus.getDefault().post(removeNotice);
                    }
                }
                break;
        }
    }


    @Override
    public void NoticeWorkerView() {
        // Tab callbacks rely on initTabStatus() having run first, so only this tab stays
        // highlighted.
        tvHourlyWorkNotice.setTextColor(getResources().getColor(R.color.title_background));
        tvHourlyWorkNoticeTab.setVisibility(View.VISIBLE);
        hotelMessageCenterPresenterImp.switchFragment(R.id.hotel_fgt_contains, "tabHourlyWork");
    }

    @Override
    public void NoticeHrCompanyView() {
        tvHrCompanyNotice.setTextColor(getResources().getColor(R.color.title_background));
        tvHrCompanyNoticeTab.setVisibility(View.VISIBLE);
        hotelMessageCenterPresenterImp.switchFragment(R.id.hotel_fgt_contains, "tabHrCompany");
    }

    @Override
    public void NoticeSystem() {
        tvSystemNotice.setTextColor(getResources().getColor(R.color.title_background));
        tvSystemNoticeTab.setVisibility(View.VISIBLE);
        hotelMessageCenterPresenterImp.switchFragment(R.id.hotel_fgt_contains, "tabSystem");
    }


    private void initTabStatus() {
        tvHrCompanyNotice.setTextColor(getResources().getColor(R.color.actionsheet_gray));
        tvHrCompanyNoticeTab.setVisibility(View.INVISIBLE);
        tvHourlyWorkNotice.setTextColor(getResources().getColor(R.color.actionsheet_gray));
        tvHourlyWorkNoticeTab.setVisibility(View.INVISIBLE);
        tvSystemNotice.setTextColor(getResources().getColor(R.color.actionsheet_gray));
        tvSystemNoticeTab.setVisibility(View.INVISIBLE);
    }

    /**
     * Updates views, so it is delivered on the main thread. It receives the counts posted to the
     * default EventBus.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void getMessageNumber(MessageCenterNumberInfo number) {
        // A zero count hides the badge with INVISIBLE, so its space in the layout is kept. A
        // non-zero count is shown as plain text, for example 3 shows "3".
        if (number.getHrNum() != 0) {
            hrCompanyMessageNumber.setVisibility(View.VISIBLE);
            hrCompanyMessageNumber.setText(number.getHrNum()+"");
        } else {
            hrCompanyMessageNumber.setVisibility(View.INVISIBLE);
        }

        if (number.getSystemNum() != 0) {
            systemMessageNumber.setVisibility(View.VISIBLE);
            systemMessageNumber.setText(number.getSystemNum()+"");
        } else {
            systemMessageNumber.setVisibility(View.INVISIBLE);
        }
    }

    private void updataEditMode() {
        // Alternates between EDIT and CHECK and sets the button label to match: "取消" in edit mode,
        // "编辑" otherwise.
        mEditMode = mEditMode == MYLIVE_MODE_CHECK ? MYLIVE_MODE_EDIT : MYLIVE_MODE_CHECK;
        if (mEditMode == MYLIVE_MODE_EDIT) {
            textEdit.setText("取消");
        } else {
            textEdit.setText("编辑");
        }
    }
}
