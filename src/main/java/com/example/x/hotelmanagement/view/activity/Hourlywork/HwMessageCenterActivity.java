package com.example.x.hotelmanagement.view.activity.Hourlywork;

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
import com.example.x.hotelmanagement.contract.HwMessageCenterContract;
import com.example.x.hotelmanagement.presenter.HwMessageCenterPresenterImp;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

/**
 * 小时工消息中心：酒店消息 / 人力公司消息 / 系统消息 三个页签。
 * 编辑按钮通过 EventBus 发送 EventRemoveNotice，状态码 1 酒店、2 人力公司、4 系统。
 */
public class HwMessageCenterActivity extends BaseActivity implements View.OnClickListener, HwMessageCenterContract.HwMessageCenterView {

    private static final int MYLIVE_MODE_CHECK = 0;
    private static final int MYLIVE_MODE_EDIT = 1;
    @BindView(R.id.button_backward)
    ImageView buttonBackward;
    @BindView(R.id.text_title)
    TextView textTitle;
    @BindView(R.id.text_edit)
    TextView textEdit;
    @BindView(R.id.tv_hotelNotice)
    TextView tvHotelNotice;
    @BindView(R.id.tv_hotelNotice_tab)
    TextView tvHotelNoticeTab;
    @BindView(R.id.ll_hotelNotice)
    RelativeLayout llHotelNotice;
    @BindView(R.id.tv_hrCompanyNotice)
    TextView tvHrCompanyNotice;
    @BindView(R.id.tv_hrCompanyNotice_tab)
    TextView tvHrCompanyNoticeTab;
    @BindView(R.id.ll_hrCompanyNotice)
    RelativeLayout llHrCompanyNotice;
    @BindView(R.id.tv_systemNotice)
    TextView tvSystemNotice;
    @BindView(R.id.tv_systemNotice_tab)
    TextView tvSystemNoticeTab;
    @BindView(R.id.ll_systemNotice)
    RelativeLayout llSystemNotice;
    @BindView(R.id.hw_fgt_contains)
    FrameLayout hwFgtContains;
    @BindView(R.id.hotelMessageNumber)
    TextView hotelMessageNumber;
    @BindView(R.id.hrCompanyMessageNumber)
    TextView hrCompanyMessageNumber;
    @BindView(R.id.systemMessageNumber)
    TextView systemMessageNumber;

    private EventBus eventBus;
    private HwMessageCenterPresenterImp hwMessageCenterPresenterImp;
    private int mEditMode = MYLIVE_MODE_CHECK;
    private boolean hotelNoticeFlag;
    private boolean hrNoticeFlag;
    private boolean systemNoticeFlag;
    private EventRemoveNotice removeNotice;
    /**
     * 最后一次进入编辑模式的页签（1、2 或 4），未编辑过为 0
     */
    private int status;

    @Override
    public int getContentViewId() {
        return R.layout.activity_hw_messagecenter;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        if (eventBus == null) {
            eventBus = EventBus.getDefault();
            eventBus.register(this);
        }
        setTitle();
        hwMessageCenterPresenterImp = new HwMessageCenterPresenterImp(this);
        initTab();
    }

    private void setTitle() {
        buttonBackward.setVisibility(View.VISIBLE);
        textTitle.setText("消息中心");
        textEdit.setText("编辑");
        textEdit.setVisibility(View.VISIBLE);
        buttonBackward.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    private void initTab() {
        // 默认酒店页签
        hotelNoticeFlag = true;
        hwMessageCenterPresenterImp.switchFragment(R.id.hw_fgt_contains, "tabHotel");
        hwMessageCenterPresenterImp.showHotelNotice();
        llHotelNotice.setOnClickListener(this);
        llHrCompanyNotice.setOnClickListener(this);
        llSystemNotice.setOnClickListener(this);
        textEdit.setOnClickListener(this);
    }

    @Override
    public void initData() {
    }

    @Override
    public void onFinish() {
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
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_hotelNotice:
                initTabStatus();
                hotelNoticeFlag = true;
                hrNoticeFlag = false;
                systemNoticeFlag = false;
                hwMessageCenterPresenterImp.showHotelNotice();
                break;
            case R.id.ll_hrCompanyNotice:
                initTabStatus();
                hotelNoticeFlag = false;
                hrNoticeFlag = true;
                systemNoticeFlag = false;
                hwMessageCenterPresenterImp.showHrCompanyNotice();
                break;
            case R.id.ll_systemNotice:
                initTabStatus();
                hotelNoticeFlag = false;
                hrNoticeFlag = false;
                systemNoticeFlag = true;
                hwMessageCenterPresenterImp.showSystemNotice();
                break;
            case R.id.text_edit:
                // 切换编辑模式；之前在其他页签进入过编辑模式的，给那个页签发送退出事件
                updataEditMode();
                postEdit(hotelNoticeFlag, 1);
                postEdit(hrNoticeFlag, 2);
                postEdit(systemNoticeFlag, 4);
                break;
        }
    }

    private void postEdit(boolean current, int tab) {
        if (current) {
            removeNotice = new EventRemoveNotice();
            removeNotice.setSuccess(mEditMode == MYLIVE_MODE_EDIT);
            removeNotice.setStatus(tab);
            EventBus.getDefault().post(removeNotice);
            if (mEditMode == MYLIVE_MODE_EDIT) {
                status = tab;
            }
        } else if (status == tab) {
            removeNotice.setSuccess(false);
            removeNotice.setStatus(tab);
            EventBus.getDefault().post(removeNotice);
        }
    }

    @Override
    public void NoticeHotelView() {
        tvHotelNotice.setTextColor(getResources().getColor(R.color.title_background));
        tvHotelNoticeTab.setVisibility(View.VISIBLE);
        hwMessageCenterPresenterImp.switchFragment(R.id.hw_fgt_contains, "tabHotel");
    }

    @Override
    public void NoticeHrCompanyView() {
        tvHrCompanyNotice.setTextColor(getResources().getColor(R.color.title_background));
        tvHrCompanyNoticeTab.setVisibility(View.VISIBLE);
        hwMessageCenterPresenterImp.switchFragment(R.id.hw_fgt_contains, "tabHrCompany");
    }

    @Override
    public void NoticeSystem() {
        tvSystemNotice.setTextColor(getResources().getColor(R.color.title_background));
        tvSystemNoticeTab.setVisibility(View.VISIBLE);
        hwMessageCenterPresenterImp.switchFragment(R.id.hw_fgt_contains, "tabSystem");
    }

    private void initTabStatus() {
        tvHotelNotice.setTextColor(getResources().getColor(R.color.actionsheet_gray));
        tvHotelNoticeTab.setVisibility(View.INVISIBLE);
        tvHrCompanyNotice.setTextColor(getResources().getColor(R.color.actionsheet_gray));
        tvHrCompanyNoticeTab.setVisibility(View.INVISIBLE);
        tvSystemNotice.setTextColor(getResources().getColor(R.color.actionsheet_gray));
        tvSystemNoticeTab.setVisibility(View.INVISIBLE);
    }

    /**
     * 各页签未读数，为 0 时隐藏
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void getMessageNumber(MessageCenterNumberInfo number) {
        showNumber(hotelMessageNumber, number.getCompanyNum());
        showNumber(hrCompanyMessageNumber, number.getHrNum());
        showNumber(systemMessageNumber, number.getSystemNum());
    }

    private void showNumber(TextView view, int num) {
        if (num != 0) {
            view.setVisibility(View.VISIBLE);
            view.setText(num + "");
        } else {
            view.setVisibility(View.INVISIBLE);
        }
    }

    private void updataEditMode() {
        mEditMode = (mEditMode == MYLIVE_MODE_CHECK) ? MYLIVE_MODE_EDIT : MYLIVE_MODE_CHECK;
        if (mEditMode == MYLIVE_MODE_EDIT) {
            textEdit.setText("取消");
        } else {
            textEdit.setText("编辑");
        }
    }
}
