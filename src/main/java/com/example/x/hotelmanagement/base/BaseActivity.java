/*
 * Base class for the app's activities. onCreate registers the activity with ActivityController and
 * the application's list, locks portrait, sets the layout, applies the status bar, calls the
 * fragment manager's noteStateNotSaved by reflection and builds the loading dialog. initView runs
 * once: in onCreate if the network is up, otherwise at the first onResume that finds a connection.
 * mStatuEnable turns true in onStart and onResume and false in onStop and onSaveInstanceState.
 * getResources resets a non-default font scale so text ignores the system font size. Subclasses
 * supply six abstract hooks.
 */
package com.example.x.hotelmanagement.base;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.WindowManager;

import com.example.x.hotelmanagement.R;
import com.example.x.hotelmanagement.app.BaseApplication;
import com.example.x.hotelmanagement.netutils.NetWorkUtils;
import com.example.x.hotelmanagement.utils.StatusBarUtils;
import com.example.x.hotelmanagement.utils.ToastUtils;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * BaseActivity
 */
public abstract class BaseActivity extends AppCompatActivity {
    /**
     * 是否显示
     */
    private boolean mStatuEnable;
    /**
     * initView 是否已运行（它等到有网络时才运行）
     */
    private boolean viewInitialized;
    /**
     * android内部应用class
     */
    private String[] activityClassName = {"Activity", "FragmentActivity"};
    /**
     * 全局Application变量
     */
    private BaseApplication application;
    /**
     * 自身Activity
     */
    private BaseActivity oContext;
    /**
     * fragmentManager变量
     */
    private Object fragmentMgr;
    /**
     * fragmentManager的noteStateNotSaved方法
     */
    private Method noteStateNotSavedMethod;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityController.addActivity(this);//添加到ActivityController进行管理 是所有Activity的基类
        ActivityController.setCurrentActivity(this);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // application starts null on each instance, so it is always fetched here, and it must be
        // set before addActivity below, which dereferences it.
        if (application == null) application = BaseApplication.getContext();
        oContext = this;
        addActivity();
        // 控制软键盘
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN | WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        // The layout is set before the status bar setup and initView run.
        setContentView(getContentViewId());
        StatusBarUtils.with(this).init();
        invokeFragmentManagerNoteStateNotSaved();
        initLoadDialog();

        //判断是否网络连接 然后加载界面
        if (NetWorkUtils.isConnected(oContext)) {
            // Without a network at creation, initView waits for the first onResume that has one.
            initView();
            // Records that initView has run, so onResume does not run it a second time.
            viewInitialized = true;
        }
    }

    //设置初始化的bundle
    public void setBundle() {

    }

    /**
     * onStart runs on every return from the stopped state, so verifyVersionCode and initData run
     * again each time the activity becomes visible, not just once.
     */
    @Override
    protected void onStart() {
        mStatuEnable = true;//是否可见
        super.onStart();
        verifyVersionCode();//验证版本
        initData();//初始化数据层
    }

    @Override
    protected void onResume() {
        mStatuEnable = true;
        super.onResume();
        // Only shows a toast when offline; it uses CheckNetConnect, a different check from the
        // isConnected call below.
        isNetWorkConnected();//判断网络连接
        // With no network at creation, each resume checks again until a connection appears, then
        // initView runs once.
        if (!viewInitialized && NetWorkUtils.isConnected(this)) {
            initView();
            viewInitialized = true;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        mStatuEnable = false;
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The subclass's onFinish hook runs after super.onDestroy, then the activity is
        // unregistered from ActivityController.
        onFinish();
        ActivityController.removeActivity(this);
    }

    /**
     * 判断网络连接
     */
    private void isNetWorkConnected() {
        boolean isConnected = NetWorkUtils.CheckNetConnect(this);
        if (!isConnected) {
            ToastUtils.showShort(this, R.string.notNet);
        }
    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        mStatuEnable = false;
        super.onSaveInstanceState(outState);
    }

    /**
     * 反射执行noteStateNotSaved方法
     * <p>
     * 向上遍历父类找到Activity或FragmentActivity
     */
    private void invokeFragmentManagerNoteStateNotSaved() {
        // Below API 11 the reflection step is skipped entirely.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
            return;
        }
        try {
            // The first call looks up the field and method, stores them on this instance and
            // invokes once; later calls take the cached path below.
            if (null == noteStateNotSavedMethod || null == fragmentMgr) {
                Class cls = getClass();
                // The do-while skips the activity's own class and climbs until a superclass is
                // named Activity or FragmentActivity; if neither is found, cls becomes null, and
                // the exception that follows is swallowed by the catch.
                do {
                    cls = cls.getSuperclass();
                } while (!(activityClassName[0]).equals(cls.getSimpleName()) && !activityClassName[1].equals(cls.getSimpleName()));

                Field fragmentMgrField = prepareField(cls, "mFragments");
                if (fragmentMgrField != null) {
                    fragmentMgr = fragmentMgrField.get(this);
                    // The search starts at the fragment manager's runtime class, not at the
                    // declared type of the field.
                    noteStateNotSavedMethod = getDeclaredMethod(fragmentMgr, "noteStateNotSaved");
                    if (noteStateNotSavedMethod != null) {
                        noteStateNotSavedMethod.invoke(fragmentMgr);
                    }
                }
                return;
            }
            noteStateNotSavedMethod.invoke(fragmentMgr);
        } catch (Exception ex) {
        }
    }

    /**
     * 反射获取变量并设为可访问
     */
    @Nullable
    private Field prepareField(Class<?> clazz, String filedName) throws NoSuchFieldException {
        // getDeclaredField looks only at the given class itself; a missing field throws
        // NoSuchFieldException up to the caller's catch.
        if (null == clazz) {
            throw new NoSuchFieldException();
        }
        try {
            Field mField = clazz.getDeclaredField(filedName);
            if (null != mField) {
                mField.setAccessible(true);
                return mField;
            }
        } finally {
            clazz = clazz.getSuperclass();
        }
        return null;
    }

    /**
     * 反射查找某个方法
     * <p>
     * 逐级向上遍历父类
     */
    private Method getDeclaredMethod(Object object, String methodName, Class<?>... parameterTypes) {
        // Walks from the runtime class up to, but not including, Object, returning the first
        // declared match; lookup failures at each level are ignored, and null means none matched.
        for (Class<?> clazz = object.getClass();
             clazz != Object.class;
             clazz = clazz.getSuperclass()) {
            try {
                return clazz.getDeclaredMethod(methodName, parameterTypes);
            } catch (Exception e) {
            }
        }
        return null;
    }

    /**
     * return 是否可见
     */
    public boolean isStatuEnable() {
        return mStatuEnable;
    }
    //返回无缩放的config
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // A scale other than 1 triggers getResources, which resets it before the superclass
        // handles the change.
        if (newConfig.fontScale != 1) //非默认值
            getResources();
        super.onConfigurationChanged(newConfig);
    }
    //返回无缩放的res
    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        // Example: a system font scale of 1.3 fails this test, and a Configuration set to defaults
        // carries fontScale 1, so applying it brings text back to the default size.
        if (res.getConfiguration().fontScale != 1) {//非默认值
            Configuration newConfig = new Configuration();
            newConfig.setToDefaults();//设置默认
            res.updateConfiguration(newConfig, res.getDisplayMetrics());
        }
        return res;
    }

    //将当前activity添加到application 公共部分
    public void addActivity() {
        // Depends on application being set in onCreate; called earlier, it throws
        // NullPointerException.
        application.addActivity_(oContext);
    }

    public void removeActivity() {
        application.removeActivity_(oContext);
    }

    public void removeALLActivity() {
        application.removeALLActivity_();
    }
    //设置布局
    public abstract int getContentViewId();
    //初始化数据
    public abstract void initData();
    //初始化布局部分
    public abstract void initView();
    //初始化刷新对话框
    public abstract void initLoadDialog();
    //验证版本
    public abstract void verifyVersionCode();
    //结束进行的操作
    public abstract void onFinish();

}
