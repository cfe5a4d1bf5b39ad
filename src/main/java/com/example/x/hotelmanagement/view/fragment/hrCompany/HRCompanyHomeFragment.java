package com.example.x.hotelmanagement.view.fragment.hrCompany;

import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.example.x.hotelmanagement.R;
import com.example.x.hotelmanagement.adapter.GridAffairAdapter;
import com.example.x.hotelmanagement.app.BaseApplication;
import com.example.x.hotelmanagement.base.BaseFragment;
import com.example.x.hotelmanagement.bean.AffairGridInfo;
import com.example.x.hotelmanagement.bean.MeInfo;
import com.example.x.hotelmanagement.bean.UnreadNumBean;
import com.example.x.hotelmanagement.bean.eventbus.EventBusJPushInfo;
import com.example.x.hotelmanagement.netutils.RetrofitHelper;
import com.example.x.hotelmanagement.view.activity.CompleteAffairActivity;
import com.example.x.hotelmanagement.view.activity.CurrentAffairActivity;
import com.example.x.hotelmanagement.view.activity.HrCompany.HRCompanyActivity;
import com.example.x.hotelmanagement.view.activity.HrCompany.HrCompanyMessageCenterActivity;
import com.example.x.hotelmanagement.view.activity.HrCompany.HrCompanyRecruitRecordActivity;
import com.example.x.hotelmanagement.view.activity.HrCompany.ReleaseRecruitmentActivity;
import com.example.x.hotelmanagement.view.activity.WaitHandlerAffairActivity;
import com.example.x.hotelmanagement.weight.AffairGridView;
import com.google.gson.Gson;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;

/**
 * 人力公司首页：发布人才招聘、招聘记录、消息中心、人力广场（在HRCompanyActivity中显示广场子页），
 * 以及待处理、进行中、已完成事务（带未读数）
 */
public class HRCompanyHomeFragment extends BaseFragment implements AdapterView.OnItemClickListener {
    private static final String TAG = "HRCompanyHomeFragment";

    private View rootView;
    private AffairGridView gridRelease;
    private AffairGridView gridThing;
    private List<AffairGridInfo> affairList;
    private GridAffairAdapter affairAdapter;
    private EventBus eventBus;

    @Override
    public View getContentViewId(LayoutInflater inflater, ViewGroup container) {
        rootView = inflater.inflate(R.layout.fragment_hrcompany_homepage, null);
        return rootView;
    }

    @Override
    public void initView() {
        if (eventBus == null) {
            eventBus = EventBus.getDefault();
            eventBus.register(this);
        }
        ((TextView) rootView.findViewById(R.id.text_title)).setText("首页");
        List<AffairGridInfo> releaseList = new ArrayList<>();
        releaseList.add(new AffairGridInfo(R.mipmap.icon_rencaizhaomu, "发布招聘", 0));
        releaseList.add(new AffairGridInfo(R.mipmap.icon_youzhigongzuo, "招聘记录", 0));
        releaseList.add(new AffairGridInfo(R.mipmap.tab_shenqinghezuo, "消息中心", 0));
        releaseList.add(new AffairGridInfo(R.mipmap.icon_dianzhangzhizhao, "人力广场", 0));
        gridRelease = rootView.findViewById(R.id.grid_release);
        gridRelease.setAdapter(new GridAffairAdapter(releaseList, getActivity()));
        gridRelease.setOnItemClickListener(this);

        affairList = new ArrayList<>();
        affairList.add(new AffairGridInfo(R.mipmap.daichulishiwu, "待处理", 0));
        affairList.add(new AffairGridInfo(R.mipmap.danqianshiwu, "进行中", 0));
        affairList.add(new AffairGridInfo(R.mipmap.yibanguoshiwu, "已完成", 0));
        affairAdapter = new GridAffairAdapter(affairList, getActivity());
        gridThing = rootView.findViewById(R.id.grid_thing);
        gridThing.setAdapter(affairAdapter);
        gridThing.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent();
        if (parent == gridRelease) {
            switch (position) {
                case 0: //发布人才招聘
                    intent.setClass(getActivity(), ReleaseRecruitmentActivity.class);
                    break;
                case 1: //招聘记录
                    intent.setClass(getActivity(), HrCompanyRecruitRecordActivity.class);
                    break;
                case 2: //消息中心
                    intent.setClass(getActivity(), HrCompanyMessageCenterActivity.class);
                    break;
                default: //人力广场
                    ((HRCompanyActivity) getActivity()).showSquare();
                    return;
            }
        } else {
            switch (position) {
                case 0: //待处理事务
                    intent.setClass(getActivity(), WaitHandlerAffairActivity.class);
                    break;
                case 1: //当前事务
                    intent.setClass(getActivity(), CurrentAffairActivity.class);
                    break;
                default: //已完成事务
                    intent.setClass(getActivity(), CompleteAffairActivity.class);
                    break;
            }
            intent.putExtra("roleId", "hr");
        }
        startActivity(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        getUnreadNum();
    }

    /**查询待处理、进行中的未读数*/
    private void getUnreadNum() {
        String userInfo = BaseApplication.sharedUtils.getShared_info("userInfo", getActivity());
        MeInfo.DataBean dataBean = new Gson().fromJson(userInfo, MeInfo.DataBean.class);
        if (dataBean == null || dataBean.getCompany() == null) {
            return;
        }
        RetrofitHelper.getInstance(getActivity()).getUnReadNum(dataBean.getCompany().getId(), "hr")
                .subscribe(new Subscriber<UnreadNumBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "onError: " + e.getMessage());
                    }

                    @Override
                    public void onNext(UnreadNumBean unreadNumBean) {
                        if (unreadNumBean.isSuccess() && unreadNumBean.getData() != null && affairAdapter != null) {
                            affairList.get(0).setUnread_num(unreadNumBean.getData().getPendingTask());
                            affairList.get(1).setUnread_num(unreadNumBean.getData().getCurTask());
                            affairAdapter.notifyDataSetChanged();
                        }
                    }
                });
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

    /**收到推送通知时刷新未读数*/
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void EventBusJPUSH(EventBusJPushInfo info) {
        if (info.isSuccess()) {
            getUnreadNum();
        }
    }
}
