/*
 * Handles JPush broadcasts by their action. A custom message carries a device ID. When that ID
 * differs from this device's ID, the user counts as logged in elsewhere: stored user info and the
 * push alias are cleared, a single-login event is posted and a non-cancelable dialog leads to
 * login. A notification's arrival posts an EventBus event. Opening a notification routes to the
 * main screen for the stored user type, or to login when no user is stored. Connection changes are
 * rebroadcast on EventBus.
 */
package com.example.x.hotelmanagement.utils.JPushManager;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import com.example.x.hotelmanagement.app.BaseApplication;
import com.example.x.hotelmanagement.app.WgbApplication;
import com.example.x.hotelmanagement.base.ActivityController;
import com.example.x.hotelmanagement.bean.MeInfo;
import com.example.x.hotelmanagement.bean.eventbus.EventBusJPushInfo;
import com.example.x.hotelmanagement.bean.eventbus.EventBusSingleLogin;
import com.example.x.hotelmanagement.bean.eventbus.EventNetworkChange;
import com.example.x.hotelmanagement.utils.CommonUtils;
import com.example.x.hotelmanagement.utils.SharedUtils;
import com.example.x.hotelmanagement.view.activity.Hotel.HotelActivity;
import com.example.x.hotelmanagement.view.activity.Hourlywork.HoulyWorkerActivity;
import com.example.x.hotelmanagement.view.activity.HrCompany.HRCompanyActivity;
import com.example.x.hotelmanagement.view.activity.LoginActivity;
import com.google.gson.Gson;

import de.greenrobot.event.EventBus;

/**
 * 自定义接收器
 */
public class MyReceiver extends BroadcastReceiver {

    /**
     * Taken from BaseApplication when the receiver object is created.
     */
    private SharedUtils sharedUtils = BaseApplication.sharedUtils;
    private static final String TAG = "MyReceiver";

    /**
     * Assigned only in the forced-logout branch; setBasicSetup uses it as the JPush context, so it
     * is still null if setBasicSetup runs before that branch.
     */
    private Activity activity;
    /**
     * Static so it outlives one receiver object, letting later broadcasts check whether a logout
     * dialog is already showing.
     */
    private static AlertDialog forcedLogoutDialog;


    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();
        if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())) {
            String regId = bundle.getString(JPushInterface.EXTRA_REGISTRATION_ID);
            Log.e(TAG, "JPush用户注册成功id: " + regId);
        } else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
            Log.e(TAG, "接受到推送下来的自定义消息id: " + bundle.getString(JPushInterface.EXTRA_MESSAGE));

            String message = bundle.getString(JPushInterface.EXTRA_MESSAGE);
            String uniqueID = CommonUtils.getAndroidUniqueID(WgbApplication.getContext());
            // A message that is missing also counts as a mismatch, because equals(null) is false
            // and the logout path runs.
            if (!uniqueID.equals(message)) {
                activity = ActivityController.getCurrentActivity();
                // Stored info is cleared first, then the alias is reset, and only then are
                // subscribers told about the forced logout.
                sharedUtils.clearShared_info(activity);
                setBasicSetup(2, "");
                EventBus.getDefault().post(new EventBusSingleLogin(true));
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setMessage("您的账号已在其它设备登录，您已被迫强制下线").setCancelable(false).setPositiveButton("重新登录",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                // Started from the receiver's context rather than an Activity,
                                // which is why FLAG_ACTIVITY_NEW_TASK is added before
                                // startActivity.
                                Intent intent = new Intent(context, LoginActivity.class);
                                //清空在回到登录页
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                context.startActivity(intent);
                                BaseApplication.getContext().removeALLActivity_();
                            }
                        });
                // A new dialog is built only if there is none, the last one is no longer showing,
                // or it belongs to another Activity. For example, a second mismatched message
                // arriving while this Activity's dialog is up does nothing.
                if (forcedLogoutDialog == null || !forcedLogoutDialog.isShowing() || forcedLogoutDialog.getOwnerActivity() != activity) {
                    forcedLogoutDialog = builder.create();
                    forcedLogoutDialog.setOwnerActivity(activity);
                    forcedLogoutDialog.show();
                }
            }

        } else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {

            // Posted on every notification arrival so subscribers can react before the user opens
            // it.
            EventBusJPushInfo eventBusJPushInfo=new EventBusJPushInfo();
            eventBusJPushInfo.setSuccess(true);
            EventBus.getDefault().post(eventBusJPushInfo);
            int notifactionId = bundle.getInt(JPushInterface.EXTRA_NOTIFICATION_ID);
            Log.e(TAG, "接受到推送下来的通知id: " + notifactionId);

        } else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
            //点击推送打开直接跳转相应的页面
            String SharedInfo = sharedUtils.getShared_info("userInfo", context);
            // Gson returns null for a null JSON string, which sends the user to the login branch
            // below.
            MeInfo.DataBean DataBean = new Gson().fromJson(SharedInfo
                    , MeInfo.DataBean.class);
            // The three checks are independent; a user type matching none of them starts nothing.
            // The notification extras are forwarded so the target screen can read the payload.
            if (DataBean != null) {
                String usertype = DataBean.getUserType();
                //人力公司
                if (usertype.equals("hr")) {
                    Intent hrIntent = new Intent(context, HRCompanyActivity.class);
                    hrIntent.putExtras(bundle);
                    hrIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(hrIntent);
                }
                //小时工
                if (usertype.equals("worker")) {
                    Intent workerIntent = new Intent(context, HoulyWorkerActivity.class);
                    workerIntent.putExtras(bundle);
                    workerIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(workerIntent);
                }
                //酒店
                if (usertype.equals("hotel")) {
                    Intent hotelIntent = new Intent(context, HotelActivity.class);
                    hotelIntent.putExtras(bundle);
                    hotelIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(hotelIntent);
                }

            } else {
                //登录页
                Intent loginIntent = new Intent(context, LoginActivity.class);
                loginIntent.putExtras(bundle);
                loginIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(loginIntent);
            }
            Log.e(TAG, "用户点击打开了通知跳转的Activity: ");

        } else if (JPushInterface.ACTION_RICHPUSH_CALLBACK.equals(intent.getAction())) {
            Log.e(TAG, "onReceive: " + bundle.getString(JPushInterface.EXTRA_EXTRA));
        } else if (JPushInterface.ACTION_CONNECTION_CHANGE.equals(intent.getAction())) {
            // Defaults to false when the extra is absent.
            boolean connected = intent.getBooleanExtra(JPushInterface.EXTRA_CONNECTION_CHANGE, false);
            Log.e(TAG, "onReceive: " + intent.getAction() + " 连接状态变化 " + connected);
            // 消息广播总线
            EventBus.getDefault().post(new EventNetworkChange(connected));
        } else {
            // Any other action is only logged.
            Log.e(TAG, "onReceive:  未处理的意图- " + intent.getAction());
        }
    }


    /**
     * @param action 1 设置推送id
     *               2 清除推送id
     */
    public void setBasicSetup(int action, String content) {

        // Action 1 binds the alias to content and 2 resets it to an empty alias. 3 does nothing, 4
        // queries tags, alias and registration ID, and any other value is ignored. Sequence number
        // 0 is used throughout.
        if (action == 1) {//设置推送id
            // 设置推送标识符，别名认证（一个用户只对应一个别名）
            JPushInterface.setAlias(activity, 0, content);
        } else if (action == 2) {//清除推送id
            JPushInterface.setAlias(activity, 0, "");
        } else if (action == 3) {

        } else if (action == 4) {//查询推送信息
        /*    getAllTags,当前用户标签
                getAlias, 当前用户别名
                getRegistrationID,当前用户注册id*/
            JPushInterface.getAllTags(activity, 0);
            JPushInterface.getAlias(activity, 0);
            JPushInterface.getRegistrationID(activity);
        }
    }


}
