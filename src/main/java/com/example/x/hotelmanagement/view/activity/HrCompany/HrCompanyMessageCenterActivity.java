/*
 * Runs a message center with three tabs (hotel, hourly work, system) above one fragment container,
 * with an edit/cancel toggle in the title bar and a count badge on each tab. A tab click resets
 * the tab styling, records the active tab in three boolean flags and asks the presenter to show
 * that tab's notices. The view-contract callbacks color the label, reveal its marker and switch
 * the container to the tab's fragment tag. The edit button flips one shared edit mode and posts
 * EventRemoveNotice events on the default EventBus, each with a tab code (1, 3 or 4) and a success
 * flag. Badge counts arrive as MessageCenterNumberInfo events through the same bus.
 */
package com.example.x.hotelmanagement.view.activity.HrCompany;

import android.os.Bundle;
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
import com.example.x.hotelmanagement.contract.HrCompanyMessageCenterContract;
import com.example.x.hotelmanagement.presenter.HrCompanyMessageCenterPresenterImp;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

public class HrCompanyMessageCenterActivity extends BaseActivity implements View.OnClickListener, HrCompanyMessageCenterContract.HrCompanyMessageCenterView{

    /**
     * mEditMode alternates between these two values and starts at MYLIVE_MODE_CHECK.
     */
    private static final int MYLIVE_MODE_CHECK = 0;
    private static final int MYLIVE_MODE_EDIT = 1;
    private static final String TAG = "HrCompanyMessageCenterA";
    @BindView(R.id.button_backward)
    ImageView buttonBackward;
    @BindView(R.id.text_title)
    TextView textTitle;
    @BindView(R.id.text_edit)
    TextView textEdit;
    @BindView(R.id.tv_systemNotice)
    TextView tvSystemNotice;
    @BindView(R.id.tv_systemNotice_tab)
    TextView tvSystemNoticeTab;
    @BindView(R.id.ll_systemNotice)
    RelativeLayout llSystemNotice;
    @BindView(R.id.tv_hourlyWorkNotice)
    TextView tvHourlyWorkNotice;
    @BindView(R.id.tv_hourlyWorkNotice_tab)
    TextView tvHourlyWorkNoticeTab;
    @BindView(R.id.ll_hourlyWorkNotice)
    RelativeLayout llHourlyWorkNotice;
    @BindView(R.id.tv_hotelNotice)
    TextView tvHotelNotice;
    @BindView(R.id.tv_hotelNotice_tab)
    TextView tvHotelNoticeTab;
    @BindView(R.id.hrCompany_fgt_contains)
    FrameLayout hrCompanyFgtContains;
    @BindView(R.id.ll_hotelNotice)
    RelativeLayout llHotelNotice;
    @BindView(R.id.hotelMessageNumber)
    TextView hotelMessageNumber;
    @BindView(R.id.workerMessageInfo)
    TextView workerMessageInfo;
    @BindView(R.id.systemMessageNumber)
    TextView systemMessageNumber;

    /**
     * Set and registered once in initView; onFinish unregisters only when it is non-null.
     */
    private EventBus eventBus;
    private HrCompanyMessageCenterPresenterImp hrCompanyMessageCenterPresenterImp;
    private int mEditMode = MYLIVE_MODE_CHECK;
    /**
     * After any tab click at most one of the three flags is true; the hotel flag starts true in
     * initTab.
     */
    private boolean hotelNoticeFlag;
    private boolean systemNoticeFlag;
    private boolean workerNoticeFlag;
    /**
     * The last event created by the edit handler; it is posted again when an earlier edited tab
     * must be cancelled.
     */
    private EventRemoveNotice removeNotice;
    /**
     * Tab code (1, 3 or 4) of the last tab put into edit mode; it is zero until then and is never
     * reset afterwards.
     */
    private int status;

    @Override
    public int getContentViewId() {
        return R.layout.activity_hrcompany_messagecenter;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);

        // The null check keeps this instance from registering twice if initView runs again.
        if (eventBus == null) {
            eventBus = EventBus.getDefault();
            eventBus.register(this);
        }
        setTitle();
        // initTab calls the presenter, so the presenter is built before initTab.
        hrCompanyMessageCenterPresenterImp = new HrCompanyMessageCenterPresenterImp(this);
        initTab();
    }

    private void setTitle() {
        buttonBackward.setVisibility(View.VISIBLE);
        textTitle.setText("消息中心");
        // The label starts as "编辑" to match the initial check value of mEditMode.
        textEdit.setText("编辑");
        textEdit.setVisibility(View.VISIBLE);

        buttonBackward.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                HrCompanyMessageCenterActivity.this.finish();

            }
        });
    }

    private void initTab() {

        // Marks hotel as the active tab so that a first edit press applies to it.
        hotelNoticeFlag = true;
        hrCompanyMessageCenterPresenterImp.switchFragment(R.id.hrCompany_fgt_contains,"tabHotel");
        hrCompanyMessageCenterPresenterImp.showHotelNotice();
        llHotelNotice.setOnClickListener(this);
        llHourlyWorkNotice.setOnClickListener(this);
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

        // Switching tabs does not change mEditMode, so edit mode and the "取消" label carry over to
        // the new tab until edit is pressed again.
        switch (view.getId()) {
            case R.id.ll_hourlyWorkNotice:
                initTabStatus();
                workerNoticeFlag = true;
                systemNoticeFlag = false;
                hotelNoticeFlag = false;
                hrCompanyMessageCenterPresenterImp.showHourlyworkNotice();
                break;
            case R.id.ll_systemNotice:
                initTabStatus();
                systemNoticeFlag = true;
                hotelNoticeFlag = false;
                workerNoticeFlag = false;
                hrCompanyMessageCenterPresenterImp.showSystemNotice();
                break;
            case R.id.ll_hotelNotice:
                initTabStatus();
                hotelNoticeFlag = true;
                systemNoticeFlag = false;
                workerNoticeFlag= false;
                hrCompanyMessageCenterPresenterImp.showHotelNotice();
                break;
            case R.id.text_edit:
                // Toggle edit mode on the current tab; a tab left in edit mode earlier gets a cancel event
                updataEditMode();
                Log.e(TAG, "onClick: "+hotelNoticeFlag );
                // Example: in hotel edit mode (status 1) the user moves to the worker tab and
                // presses edit. updataEditMode flips to check, so this hotel branch is skipped.
                // The else branch posts a cancel with status 1, and the worker branch below posts
                // a cancel with status 3.
                if (hotelNoticeFlag){
                    removeNotice = new EventRemoveNotice();
                    // mEditMode was already toggled above, so a check value here means the user
                    // has just left edit mode.
                    if (mEditMode == MYLIVE_MODE_CHECK) {
                        textEdit.setText("编辑");
                        removeNotice.setSuccess(false);
                        removeNotice.setStatus(1);
                        EventBus.getDefault().post(removeNotice);
                    } else {
                        removeNotice.setSuccess(true);
                        removeNotice.setStatus(1);
                        EventBus.getDefault().post(removeNotice);
                        // Stored so that a later press on another tab can cancel this one.
                        status = 1;
                    }
                }else if (status == 1){
                    removeNotice.setSuccess(false);
                    removeNotice.setStatus(1);
                    EventBus.getDefault().post(removeNotice);
                }
                // The worker and system blocks repeat the hotel logic with codes 3 and 4. Since
                // status holds a single code, only the most recently edited tab is cancelled from
                // another tab.
                if (workerNoticeFlag){
                    removeNotice = new EventRemoveNotice();
                    if (mEditMode == MYLIVE_MODE_CHECK) {
                        textEdit.setText("编辑");
                        removeNotice.setSuccess(false);
                        removeNotice.setStatus(3);
                        EventBus.getDefault().post(removeNotice);
                    } else {
                        removeNotice.setSuccess(true);
                        removeNotice.setStatus(3);
                        EventBus.getDefault().post(removeNotice);
                        status = 3;
                    }
                }else if(status == 3){
                    removeNotice.setSuccess(false);
                    removeNotice.setStatus(3);
                    EventBus.getDefault().post(removeNotice);
                }

                if (systemNoticeFlag){
                    removeNotice = new EventRemoveNotice();
                    if (mEditMode == MYLIVE_MODE_CHECK) {
                        textEdit.setText("编辑");
                        removeNotice.setSuccess(false);
                        removeNotice.setStatus(4);
                        EventBus.getDefault().post(removeNotice);
                    } else {
                        removeNotice.setSuccess(true);
                        removeNotice.setStatus(4);
                        EventBus.getDefault().post(removeNotice);
                        status = 4;

                    }
                }else if (status == 4){
                    removeNotice.setSuccess(false);
                    removeNotice.setStatus(4);
                    EventBus.getDefault().post(removeNotice);
                }

                break;
        }
    }

    @Override
    public void NoticeHotelView() {
        // Colors and reveals only this tab; onClick calls initTabStatus first to gray the others.
        tvHotelNotice.setTextColor(getResources().getColor(R.color.title_background));
        tvHotelNoticeTab.setVisibility(View.VISIBLE);
        hrCompanyMessageCenterPresenterImp.switchFragment(R.id.hrCompany_fgt_contains,"tabHotel");
    }

    @Override
    public void NoticeHourlyWorkView() {
        tvHourlyWorkNotice.setTextColor(getResources().getColor(R.color.title_background));
        tvHourlyWorkNoticeTab.setVisibility(View.VISIBLE);
        // Each callback passes its own tag (tabHotel, tabHourlyWork, tabSystem) for the same
        // container id.
        hrCompanyMessageCenterPresenterImp.switchFragment(R.id.hrCompany_fgt_contains,"tabHourlyWork");

    }

    @Override
    public void NoticeSystem() {
        tvSystemNotice.setTextColor(getResources().getColor(R.color.title_background));
        tvSystemNoticeTab.setVisibility(View.VISIBLE);
        hrCompanyMessageCenterPresenterImp.switchFragment(R.id.hrCompany_fgt_contains,"tabSystem");

    }
    private void initTabStatus() {
        // A gray label plus an INVISIBLE marker is the unselected look; the marker keeps its
        // layout space.
        tvHotelNotice.setTextColor(getResources().getColor(R.color.actionsheet_gray));
        tvHotelNoticeTab.setVisibility(View.INVISIBLE);
        tvHourlyWorkNotice.setTextColor(getResources().getColor(R.color.actionsheet_gray));
        tvHourlyWorkNoticeTab.setVisibility(View.INVISIBLE);
        tvSystemNotice.setTextColor(getResources().getColor(R.color.actionsheet_gray));
        tvSystemNoticeTab.setVisibility(View.INVISIBLE);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * EventBus calls this on the main thread for each posted MessageCenterNumberInfo, so the badge
     * views can be updated directly.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void getMessageNumber(MessageCenterNumberInfo number){
        // Example: a companyNum of 3 shows the hotel badge with the text "3", while 0 hides it as
        // INVISIBLE and keeps its space. Any nonzero count is shown, negative values included.
        if (number.getCompanyNum()!=0) {
            hotelMessageNumber.setVisibility(View.VISIBLE);
            hotelMessageNumber.setText(number.getCompanyNum() + "");
        }else {
            hotelMessageNumber.setVisibility(View.INVISIBLE);
        }
        if (number.getWorkerNum()!=0) {
            workerMessageInfo.setVisibility(View.VISIBLE);
            workerMessageInfo.setText(number.getWorkerNum() + "");
        }else {
            workerMessageInfo.setVisibility(View.INVISIBLE);
        }
        if (number.getSystemNum()!=0) {
            systemMessageNumber.setVisibility(View.VISIBLE);
            systemMessageNumber.setText(number.getSystemNum() + "");
        }else {
            systemMessageNumber.setVisibility(View.INVISIBLE);
        }


    }
    private void updataEditMode() {
        // Flips between the two modes and sets the button label to match: "取消" in edit mode, "编辑"
        // in check mode.
        mEditMode = (mEditMode == MYLIVE_MODE_CHECK) ? MYLIVE_MODE_EDIT : MYLIVE_MODE_CHECK;
        if (mEditMode == MYLIVE_MODE_EDIT)
            textEdit.setText("取消");
        else {
            textEdit.setText("编辑");
        }
    }
}
