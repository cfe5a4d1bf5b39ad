/*
 * Application entry class that hands startup to the Tinker loader, naming BaseApplication by
 * string as the delegate application class, and keeps the constructed instance in a static field
 * for getContext.
 */
package com.example.x.hotelmanagement.app;

import android.content.Context;

import com.tencent.tinker.loader.app.TinkerApplication;
import com.tencent.tinker.loader.shareutil.ShareConstants;

/**
 * 自定义application
 */
public class WgbApplication extends TinkerApplication {
    private static WgbApplication application;

    public WgbApplication() {
        super(
                ShareConstants.TINKER_ENABLE_ALL,
                "com.example.x.hotelmanagement.app.BaseApplication",
                "com.tencent.tinker.loader.TinkerLoader",
                false
        );
        application = this;
    }

    /**
     * Returns null if called before the constructor has stored the instance.
     */
    public static WgbApplication getContext() {
        return application;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }
}
