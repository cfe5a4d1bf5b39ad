/*
 * Holds process-wide state behind Tinker's ApplicationLike: a static self-reference, a shared
 * SharedUtils cache and a list of open activities. onCreate hands the wrapped Application to the
 * chat and push SDKs. The add and remove methods let callers finish one tracked activity or all of
 * them.
 */
package com.example.x.hotelmanagement.app;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.example.x.hotelmanagement.utils.SharedUtils;
import com.example.x.hotelmanagement.view.hx.helper.DemoHelper;
import com.tencent.tinker.loader.app.ApplicationLike;

import java.util.ArrayList;
import java.util.List;

import cn.jpush.android.api.JPushInterface;

/**
 * Application的真正逻辑：由Tinker外壳WgbApplication按类名加载。
 * 本类不是Context，需要Context时用getApplication()。
 */
public class BaseApplication extends ApplicationLike {

    private static BaseApplication instance;
    /**
     * 全局的本地缓存
     */
    public static SharedUtils sharedUtils = new SharedUtils();
    /**
     * 存活的Activity，用于退出登录等场景一次关闭
     */
    private final List<Activity> activityList = new ArrayList<>();

    public BaseApplication(Application application) {
        super(application);
        // The static instance is set when the wrapper builds this object, so getContext returns
        // null before that.
        instance = this;
    }

    public static BaseApplication getContext() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Context context = getApplication();
        //初始化环信聊天
        DemoHelper.getInstance().init(context);
        //初始化极光推送
        JPushInterface.init(context);
    }

    //添加Activity
    public void addActivity_(Activity activity) {
        // Duplicates are skipped so each activity is finished only once by removeALLActivity_.
        if (!activityList.contains(activity)) {
            activityList.add(activity);
        }
    }

    //移除并关闭Activity
    public void removeActivity_(Activity activity) {
        // The activity is finished even if it was never tracked.
        activityList.remove(activity);
        activity.finish();
    }

    //关闭所有Activity
    public void removeALLActivity_() {
        // Looping over a copy keeps the iteration valid even if the list changes while activities
        // finish.
        for (Activity activity : new ArrayList<>(activityList)) {
            activity.finish();
        }
        activityList.clear();
    }
}
