/*
 * Runs the HR-company main screen: the bottom RadioGroup switches its pages into fgt_contain
 * through a FragmentFactory, while the square with its four sub-tabs has no radio button and is
 * opened by calling the public showSquare(). That method clears the bottom selection, so tapping
 * home or pressing back checks radio_home again and hides the sub-tab row. The pending-task badge
 * is fetched in initData and refreshed after each successful push event; onFinish unregisters from
 * EventBus.
 */
package com.example.x.hotelmanagement.view.activity.HrCompany;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jpush.android.api.JPushInterface;

import com.example.x.hotelmanagement.R;
import com.example.x.hotelmanagement.app.BaseApplication;
import com.example.x.hotelmanagement.base.BaseActivity;
import com.example.x.hotelmanagement.bean.MeInfo;
import com.example.x.hotelmanagement.bean.UnreadNumBean;
import com.example.x.hotelmanagement.bean.eventbus.EventBusJPushInfo;
import com.example.x.hotelmanagement.contract.HrCompanyContract;
import com.example.x.hotelmanagement.factory.FragmentFactory;
import com.example.x.hotelmanagement.netutils.RetrofitHelper;
import com.example.x.hotelmanagement.view.activity.WaitHandlerAffairActivity;
import com.google.gson.Gson;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import rx.Subscriber;

/**
 * 人力公司主界面：首页、我的；没有广场Tab，广场由首页的"人力广场"进入（showSquare），
 * 广场下有推荐广场、合作广场、用工公告、公告四个子页，返回键回到首页
 */
public class HRCompanyActivity extends BaseActivity implements HrCompanyContract.HrCompanyView, RadioGroup.OnCheckedChangeListener, View.OnClickListener {
    private static final String TAG = "HRCompanyActivity";
    /**广场子页的FragmentFactory tag，与ll_square_tab中的四个TextView一一对应*/
    private static final String[] SQUARE_TAGS = {"squares", "hrcompanysquare", "hrcompanyreleasesquare", "hrcompanybulletin"};

    @BindView(R.id.fgt_contain)
    FrameLayout fgtContain;
    @BindView(R.id.radio_home)
    RadioButton radioHome;
    @BindView(R.id.radio_mine)
    RadioButton radioMine;
    @BindView(R.id.rg)
    RadioGroup rg;
    @BindView(R.id.tv_unread)
    TextView tvUnread;

    private View llSquareTab;
    private TextView[] squareTabs;
    /**
     * Remembers the last sub-page so showSquare() reopens it; starts at "squares".
     */
    private String squareTag = SQUARE_TAGS[0];
    private FragmentFactory fragmentFactory;
    private EventBus eventBus;

    @Override
    public int getContentViewId() {
        return R.layout.activity_hrcompany_main;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        FragmentFactory.release();
        fragmentFactory = FragmentFactory.getInstance(getSupportFragmentManager(), this);
        llSquareTab = findViewById(R.id.ll_square_tab);
        // The order of these four views fixes the index matched against SQUARE_TAGS in onClick and
        // showSquare(String).
        squareTabs = new TextView[]{findViewById(R.id.tv_square_recommend), findViewById(R.id.tv_square_company),
                findViewById(R.id.tv_square_notice), findViewById(R.id.tv_square_bulletin)};
        for (TextView tab : squareTabs) {
            tab.setOnClickListener(this);
        }
        rg.setOnCheckedChangeListener(this);
        // The listener is registered before this check so that home is switched in at start; the
        // sub-tab views must exist first because the callback hides llSquareTab.
        rg.check(R.id.radio_home);
        eventBus = EventBus.getDefault();
        eventBus.register(this);
        //点击推送通知进入（MyReceiver转发了推送Bundle）：打开待处理事务
        if (getIntent().hasExtra(JPushInterface.EXTRA_NOTIFICATION_ID)) {
            Intent intent = new Intent(this, WaitHandlerAffairActivity.class);
            // Passes role "hr" where the hourly-worker screen passes "hw"; the affairs screen
            // opens on top of the home page.
            intent.putExtra("roleId", "hr");
            startActivity(intent);
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // rg.clearCheck() in showSquare() arrives here with -1, which matches no case, so the
        // square stays shown.
        switch (checkedId) {
            case R.id.radio_home:
                llSquareTab.setVisibility(View.GONE);
                fragmentFactory.switchFragment("hrcompanyhome", R.id.fgt_contain);
                break;
            case R.id.radio_message:
                llSquareTab.setVisibility(View.GONE);
                fragmentFactory.switchFragment("message", R.id.fgt_contain);
                break;
            case R.id.radio_mine:
                llSquareTab.setVisibility(View.GONE);
                fragmentFactory.switchFragment("hrcompanymine", R.id.fgt_contain);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // Compares by reference; a match picks the tag at the same index, e.g. the third view
        // opens "hrcompanyreleasesquare".
        for (int i = 0; i < squareTabs.length; i++) {
            if (v == squareTabs[i]) {
                showSquare(SQUARE_TAGS[i]);
            }
        }
    }

    /**由首页进入广场：取消底部Tab的选中，再点"首页"或按返回键回到首页*/
    public void showSquare() {
        // Clearing first matters: with radio_home still checked, a tap on it would not fire
        // onCheckedChanged and the square could not be left through it.
        rg.clearCheck();
        showSquare(squareTag);
    }

    @Override
    public void onBackPressed() {
        // While the sub-tab row is visible, back checks radio_home, which, after clearCheck, fires
        // onCheckedChanged to hide the row and show home instead of leaving the activity;
        // llSquareTab is null before initView.
        if (llSquareTab != null && llSquareTab.getVisibility() == View.VISIBLE) {
            rg.check(R.id.radio_home);
        } else {
            super.onBackPressed();
        }
    }

    /**显示广场子页，选中的子页标题为主题色*/
    private void showSquare(String tag) {
        squareTag = tag;
        llSquareTab.setVisibility(View.VISIBLE);
        for (int i = 0; i < squareTabs.length; i++) {
            // Example: tag "hrcompanybulletin" colours only squareTabs[3] with title_background.
            squareTabs[i].setTextColor(getResources().getColor(SQUARE_TAGS[i].equals(tag) ? R.color.title_background : R.color.text_black));
        }
        fragmentFactory.switchFragment(tag, R.id.fgt_contain);
    }

    @Override
    public void initData() {
        if (tvUnread != null) {
            obtionUnReadNum();
        }
    }

    /**查询待处理事务数，显示在首页角标*/
    private void obtionUnReadNum() {
        // Gson returns null when no "userInfo" JSON is stored; the query also needs a company,
        // whose id is sent with role "hr".
        MeInfo.DataBean dataBean = new Gson().fromJson(BaseApplication.sharedUtils.getShared_info("userInfo", this), MeInfo.DataBean.class);
        if (dataBean == null || dataBean.getCompany() == null) {
            return;
        }
        RetrofitHelper.getInstance(this).getUnReadNum(dataBean.getCompany().getId(), "hr")
                .subscribe(new Subscriber<UnreadNumBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors are only logged, leaving the badge as it was.
                        Log.e(TAG, "onError: " + e.getMessage());
                    }

                    @Override
                    public void onNext(UnreadNumBean unreadNumBean) {
                        // An unsuccessful reply or one without data leaves the badge unchanged.
                        if (unreadNumBean.isSuccess() && unreadNumBean.getData() != null) {
                            showUnReadNum(unreadNumBean.getData().getPendingTask());
                        }
                    }
                });
    }

    @Override
    public void showUnReadNum(int unReadNum) {
        // Counts of zero or less hide the badge; above 99 it reads "99+".
        tvUnread.setVisibility(unReadNum > 0 ? View.VISIBLE : View.GONE);
        tvUnread.setText(unReadNum > 99 ? "99+" : String.valueOf(unReadNum));
    }

    /**收到推送通知时刷新角标*/
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void EventBusJPUSH(EventBusJPushInfo info) {
        if (info.isSuccess()) {
            obtionUnReadNum();
        }
    }

    @Override
    public void initLoadDialog() {

    }

    @Override
    public void verifyVersionCode() {

    }

    @Override
    public void onFinish() {
        // Null only if initView never ran.
        if (eventBus != null) {
            eventBus.unregister(this);
        }
    }
}
