package com.example.x.hotelmanagement.view.fragment.hourlywork;

import static android.Manifest.permission.ACCESS_FINE_LOCATION;
import static android.Manifest.permission.CAMERA;
import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.VIBRATE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.daimajia.slider.library.SliderLayout;
import com.daimajia.slider.library.SliderTypes.DefaultSliderView;
import com.example.x.hotelmanagement.R;
import com.example.x.hotelmanagement.adapter.GridAffairAdapter;
import com.example.x.hotelmanagement.app.BaseApplication;
import com.example.x.hotelmanagement.base.BaseFragment;
import com.example.x.hotelmanagement.bean.AdvertisingRotationInfo;
import com.example.x.hotelmanagement.bean.AffairGridInfo;
import com.example.x.hotelmanagement.bean.CurrencyBean;
import com.example.x.hotelmanagement.bean.MeInfo;
import com.example.x.hotelmanagement.bean.UnreadNumBean;
import com.example.x.hotelmanagement.bean.eventbus.EventBusJPushInfo;
import com.example.x.hotelmanagement.bean.service_bean.Service_AdvertisingRotationInfo;
import com.example.x.hotelmanagement.constants.ConstantCode;
import com.example.x.hotelmanagement.netutils.RetrofitHelper;
import com.example.x.hotelmanagement.utils.GlideEngine;
import com.example.x.hotelmanagement.utils.SharedUtils;
import com.example.x.hotelmanagement.utils.ToastUtils;
import com.example.x.hotelmanagement.view.activity.CompleteAffairActivity;
import com.example.x.hotelmanagement.view.activity.CurrentAffairActivity;
import com.example.x.hotelmanagement.view.activity.Hourlywork.SupplementActivity;
import com.example.x.hotelmanagement.view.activity.QRCodeScanActivity;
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
 * Home tab for the hourly-work role. It shows a banner carousel, a sign-in, sign-out and make-up
 * sign grid driven by the server's punch status, and a task grid with unread counts.
 */
public class HomeFragment extends BaseFragment {
    @BindView(R.id.text_title)
    TextView textTitle;
    @BindView(R.id.grid_affair_handle_thing)
    AffairGridView affairHandleGridView;
    @BindView(R.id.grid_thing)
    GridView gridThing;
    @BindView(R.id.bannerRoot)
    RelativeLayout bannerRoot;

    private MeInfo.DataBean dataBean;
    private GlideEngine glideEngine;
    private ArrayList affairHandleList;
    List<AffairGridInfo> affairList;
    private static final int REQUEST_2WEIMA_CODE = 1;
    private static final String TAG = "HomeFragment";

    private int[] images = {R.mipmap.lunbotu
    };


    private SliderLayout sliderLayout;
    private EventBus eventBus;
    /**
     * Remembers 1 for sign-in or 2 for sign-out across the permission dialog, so the result
     * handler opens the matching scan mode.
     */
    private int signType;
    /**
     * signFlag and signOutFlag are set together from the sign-status reply. At most one of them is
     * true at a time.
     */
    private boolean signFlag;
    private boolean signOutFlag;
    private boolean isCarousel = false;
    private SharedUtils sharedUtils = BaseApplication.sharedUtils;
    private List<String> imgList = new ArrayList<>();
    private CurrencyBean bean;
    private UnreadNumBean unreadNumBean;

    private GridAffairAdapter adapter1;

    @Override
    public View getContentViewId(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_home, null);
    }

    @Override
    public void initView() {
        // The null check keeps the fragment from registering twice if initView runs again.
        // onFinish unregisters it.
        if (eventBus == null) {
            eventBus = EventBus.getDefault();
            eventBus.register(this);
        }
        textTitle.setText("首页");
        String userInfo = sharedUtils.getShared_info("userInfo", getActivity());
        dataBean = new Gson().fromJson(userInfo, MeInfo.DataBean.class);
        glideEngine = GlideEngine.getGlide(getActivity());
        initSignInAndOut();
        getAdvertisingRotation();

        // Starts empty. The tiles appear only after the sign-status reply fills this list.
        affairHandleList = new ArrayList();

        adapter1 = new GridAffairAdapter(affairHandleList, getActivity());
        adapter1.ShowItemView(1);
        affairHandleGridView.setAdapter(adapter1);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the counts on every resume. Through initGrid this also re-queries the sign
        // status and rebuilds both grids.
        getUnreadNum();
    }

    private void initSignInAndOut() {

    }

    /**
     * Runs on every unread-count reply. It stores the reply before calling getWorkerSignInWork,
     * because that callback reads unreadNumBean for the make-up sign count. Reversing the order
     * would leave the field null on the first load.
     */
    private void initGrid(UnreadNumBean unreadNumBean) {
        this.unreadNumBean = unreadNumBean;
        affairList = new ArrayList<AffairGridInfo>();
        affairList.add(new AffairGridInfo(R.mipmap.daichulishiwu, "待处理", unreadNumBean.getData().getPendingTask()));
        affairList.add(new AffairGridInfo(R.mipmap.danqianshiwu, "进行中", unreadNumBean.getData().getCurTask()));
        // The completed tile always shows a count of 0. Only the pending and in-progress tiles
        // carry server counts.
        affairList.add(new AffairGridInfo(R.mipmap.yibanguoshiwu, "已完成", 0));

        GridAffairAdapter adapter = new GridAffairAdapter(affairList, getActivity());
        gridThing.setAdapter(adapter);

        gridThing.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                switch (position) {
                    case 0: //待处理事务
                        Intent intent1 = new Intent(getActivity(), WaitHandlerAffairActivity.class);
                        // Each list screen is opened with role "hw", and all three tiles pass the
                        // same value.
                        intent1.putExtra("roleId", "hw");
                        startActivity(intent1);
                        break;
                    case 1: //当前事务
                        Intent intent = new Intent(getActivity(), CurrentAffairActivity.class);
                        intent.putExtra("roleId", "hw");
                        getActivity().startActivity(intent);
                        break;
                    case 2: //已完成事务
                        Intent intent2 = new Intent(getActivity(), CompleteAffairActivity.class);
                        intent2.putExtra("roleId", "hw");
                        startActivity(intent2);
                        break;
                }
            }
        });

        // Must stay after the assignment at the top of initGrid. The sign-status reply builds its
        // third tile from unreadNumBean.
        getWorkerSignInWork();

    }

    private void getUnreadNum() {
        String userInfo = BaseApplication.sharedUtils.getShared_info("userInfo", getActivity());
        MeInfo.DataBean dataBean = new Gson().fromJson(userInfo, MeInfo.DataBean.class);
        // With no stored user info no request is made, and neither grid is built.
        if (dataBean != null) {
            // Queries unread counts for the stored worker id with the "worker" type.
            RetrofitHelper.getInstance(getActivity()).getUnReadNum(dataBean.getWorkerId().toString(), "worker")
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
                            Log.e(TAG, "onNext: " + unreadNumBean.isSuccess());
                            initGrid(unreadNumBean);
                        }
                    });
        }
    }

    public void getWorkerSignInWork() {
        // Uses the user info read in initView, not the local copy read in getUnreadNum.
        if (dataBean != null) {
            affairHandleGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    switch (position) {
                        case 0:
                            // Taps are ignored unless the last sign-status reply asked for a
                            // punch-in. The same rule applies to punch-out below.
                            if (signFlag) {
                                getCameraPermissions(ConstantCode.SIGN_IN);
                            }
                            break;
                        case 1:
                            if (signOutFlag) {
                                getCameraPermissions(ConstantCode.SIGN_OUT);
                            }
                            break;
                        case 2:
                            Intent intent3 = new Intent(getActivity(), SupplementActivity.class);
                            startActivity(intent3);
                            break;

                    }
                }
            });

            RetrofitHelper.getInstance(getActivity()).workerSignInWork(dataBean.getWorkerId().toString())
                    .subscribe(new Subscriber<CurrencyBean>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            Log.e(TAG, "onError: " + e.getMessage());
                        }

                        @Override
                        public void onNext(CurrencyBean currencyBean) {
                            bean = currencyBean;
                            Log.e(TAG, "onNext: " + currencyBean.isSuccess());
                            // No data means the worker has nothing to punch, so both scan tiles
                            // are grey and taps on them do nothing.
                            if (currencyBean.getData() == null) {
                                signFlag = false;
                                signOutFlag = false;
                                // The list is cleared and refilled in place because adapter1 holds
                                // this same instance. Assigning a new list here would leave the
                                // grid showing stale tiles.
                                affairHandleList.clear();
                                affairHandleList.add(new AffairGridInfo(R.mipmap.icon_sign_gray, "扫码签到", 0));
                                affairHandleList.add(new AffairGridInfo(R.mipmap.icon_signout_gray, "扫码签退", 0));
                                affairHandleList.add(new AffairGridInfo(R.mipmap.icon_apply_sign, "申请补签", unreadNumBean.getData().getSupplement()));

                                adapter1.notifyDataSetChanged();
                            } else if (currencyBean.getData().getNeedPunchType().equals("PUNCHIN")) {
                                signFlag = true;
                                signOutFlag = false;
                                affairHandleList.clear();
                                affairHandleList.add(new AffairGridInfo(R.mipmap.icon_sign, "扫码签到", 0));
                                affairHandleList.add(new AffairGridInfo(R.mipmap.icon_signout_gray, "扫码签退", 0));
                                affairHandleList.add(new AffairGridInfo(R.mipmap.icon_apply_sign, "申请补签", unreadNumBean.getData().getSupplement()));

                                adapter1.notifyDataSetChanged();
                            } else if (currencyBean.getData().getNeedPunchType().equals("PUNCHOUT")) {
                                signFlag = false;
                                signOutFlag = true;

                                affairHandleList.clear();
                                affairHandleList.add(new AffairGridInfo(R.mipmap.icon_sign_gray, "扫码签到", 0));
                                affairHandleList.add(new AffairGridInfo(R.mipmap.icon_signout, "扫码签退", 0));
                                affairHandleList.add(new AffairGridInfo(R.mipmap.icon_apply_sign, "申请补签", unreadNumBean.getData().getSupplement()));

                                adapter1.notifyDataSetChanged();
                            }
                        }
                    });
        }
    }

    private void getAdvertisingRotation() {
        Service_AdvertisingRotationInfo advertisingRotationInfo = new Service_AdvertisingRotationInfo();

        Service_AdvertisingRotationInfo.Paginator paginator = new Service_AdvertisingRotationInfo.Paginator();
        Service_AdvertisingRotationInfo.T selector = new Service_AdvertisingRotationInfo.T();
        // Requests page 1 with at most five banner entries, filtered by location "sy" and status
        // 1.
        paginator.setPage(1);
        paginator.setPageSize(5);
        selector.setLocation("sy");
        selector.setStatus(1);
        selector.setTitle("");

        advertisingRotationInfo.setPaginator(paginator);
        advertisingRotationInfo.setSelector(selector);

        RetrofitHelper.getInstance(getActivity()).getAdvertisingRotation(advertisingRotationInfo)
                .subscribe(new Subscriber<AdvertisingRotationInfo>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "onError: " + e.getMessage());
                    }

                    @Override
                    public void onNext(AdvertisingRotationInfo advertisingRotationInfo) {
                        Log.e(TAG, "onNext: " + advertisingRotationInfo);
                        setBanner(advertisingRotationInfo.getData().getResult());
                    }
                });
    }

    /**
     * Adds one slide per image URL and inserts the slider as the first child of bannerRoot, so it
     * is drawn beneath the other children.
     */
    private void setBanner(List<AdvertisingRotationInfo.DataBean.ResultBean> list) {
        imgList.clear();
        for (AdvertisingRotationInfo.DataBean.ResultBean resultBean : list) {
            imgList.add(resultBean.getTheCover());
        }


        String[] sliderImgs = imgList.toArray(new String[imgList.size()]);

        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);
        sliderLayout = new SliderLayout(getActivity());
        sliderLayout.setLayoutParams(lp);
        sliderLayout.requestLayout();

        for (int i = 0; i < sliderImgs.length; i++) {
            String imageStr = sliderImgs[i];
            DefaultSliderView defaultSliderView = new DefaultSliderView(getActivity());
            defaultSliderView.image(imageStr);
            sliderLayout.addSlider(defaultSliderView);
        }

        bannerRoot.addView(sliderLayout, 0);
        // A single image does not cycle. isCarousel stays false, so stopAutoCycle leaves the
        // slider alone.
        if (sliderImgs.length == 1) {
            sliderLayout.stopAutoCycle();
        } else {
            isCarousel = true;
            // The first switch comes after 3000 ms, and later switches every 3000 ms.
            sliderLayout.startAutoCycle(3000, 3000, true);
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void onFinish() {
        stopAutoCycle();
        if (eventBus != null) {
            eventBus.unregister(this);
        }
    }

    @Override
    public void onStart() {
        super.onStart();

    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Below API 23 permissions are granted at install, so the scan screen opens at once. From API
     * 23, only the permissions not yet granted are requested.
     */
    private void getCameraPermissions(int signType) {
        this.signType = signType;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            if (signType == ConstantCode.SIGN_IN) {
                Intent intent = new Intent(getActivity(), QRCodeScanActivity.class);
                intent.putExtra("sign", ConstantCode.SIGN_IN);
                intent.putExtra("bean", bean);

                startActivity(intent);
            } else if (signType == ConstantCode.SIGN_OUT) {
                Intent intent = new Intent(getActivity(), QRCodeScanActivity.class);
                intent.putExtra("sign", ConstantCode.SIGN_OUT);
                intent.putExtra("bean", bean);
                startActivity(intent);
            }
        } else {
            String[] permission = {
                    WRITE_EXTERNAL_STORAGE,
                    READ_EXTERNAL_STORAGE,
                    CAMERA,
                    VIBRATE,
                    ACCESS_FINE_LOCATION,
            };

            ArrayList<String> toApplyList = new ArrayList<String>();

            for (String perm : permission) {
                if (PackageManager.PERMISSION_GRANTED != ContextCompat.checkSelfPermission(getActivity(), perm)) {
                    toApplyList.add(perm);
                }
            }
            if (toApplyList.size() == 0) {
                if (signType == ConstantCode.SIGN_IN) {
                    Intent intent = new Intent(getActivity(), QRCodeScanActivity.class);
                    intent.putExtra("sign", ConstantCode.SIGN_IN);
                    intent.putExtra("bean", bean);
                    startActivity(intent);
                } else if (signType == ConstantCode.SIGN_OUT) {
                    Intent intent = new Intent(getActivity(), QRCodeScanActivity.class);
                    intent.putExtra("sign", ConstantCode.SIGN_OUT);
                    intent.putExtra("bean", bean);
                    startActivity(intent);
                }
            } else {
                String tmpList[] = new String[toApplyList.size()];
                // The request code must match the check in onRequestPermissionsResult.
                requestPermissions(toApplyList.toArray(tmpList), REQUEST_2WEIMA_CODE);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_2WEIMA_CODE) {
            // the scan screen is opened once, even when several permissions were granted
            boolean started = false;
            // A single granted permission is enough to open the scan screen. Each denied
            // permission shows its own toast.
            for (int i = 0; i < grantResults.length; i++) {
                Log.e(TAG, "onRequestPermissionsResult: " + grantResults);
                if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                    if (started) {
                        continue;
                    }
                    if (signType == ConstantCode.SIGN_IN) {
                        Intent intent = new Intent(getActivity(), QRCodeScanActivity.class);
                        intent.putExtra("sign", ConstantCode.SIGN_IN);
                        intent.putExtra("bean", bean);
                        startActivity(intent);
                        started = true;
                    } else if (signType == ConstantCode.SIGN_OUT) {
                        Intent intent = new Intent(getActivity(), QRCodeScanActivity.class);
                        intent.putExtra("sign", ConstantCode.SIGN_OUT);
                        intent.putExtra("bean", bean);
                        startActivity(intent);
                        started = true;
                    }
                } else {
                    ToastUtils.showShort(getActivity(), permissions[i] + "权限没有申请成功，为了您的体验，请下次通过该权限");
                }
            }
        }
    }

    public void stopAutoCycle() {
        // Only stops a slider that was actually started cycling.
        if (sliderLayout != null && isCarousel) {
            sliderLayout.stopAutoCycle();
        }
    }

    /**
     * Delivered on the main thread because the handler ends up touching views. Only successful
     * pushes trigger a refresh.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void EventBusJPUSH(EventBusJPushInfo info) {
        if (info.isSuccess()) {
            getUnreadNum();
        }
    }
}
