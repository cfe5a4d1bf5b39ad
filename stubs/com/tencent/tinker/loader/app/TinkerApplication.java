// Stand-in for the Tinker hot-fix loader's TinkerApplication: no patch loading; it creates the
// named ApplicationLike (constructor taking the Application) and forwards the lifecycle to it.
package com.tencent.tinker.loader.app;

import android.app.Application;
import android.content.Context;

public abstract class TinkerApplication extends Application {
    private final String delegateClassName;
    private ApplicationLike applicationLike;

    /**
     * tinkerFlags, loaderClassName and tinkerLoadVerifyFlag are ignored here, while Tinker uses
     * them to decide whether and how patches load.
     */
    protected TinkerApplication(int tinkerFlags, String delegateClassName, String loaderClassName,
                                boolean tinkerLoadVerifyFlag) {
        this.delegateClassName = delegateClassName;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        try {
            applicationLike = (ApplicationLike) Class.forName(delegateClassName, true, getClass().getClassLoader())
                    .getConstructor(Application.class).newInstance(this);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot create " + delegateClassName, e);
        }
        applicationLike.onBaseContextAttached(base);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        applicationLike.onCreate();
    }

    @Override
    public void onTerminate() {
        applicationLike.onTerminate();
        super.onTerminate();
    }
}
