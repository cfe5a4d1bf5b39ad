// Stand-in for the Tinker hot-fix loader's ApplicationLike: the application delegate that
// TinkerApplication creates by name and hands the lifecycle to.
package com.tencent.tinker.loader.app;

import android.app.Application;
import android.content.Context;

public abstract class ApplicationLike {
    private final Application application;

    public ApplicationLike(Application application) {
        this.application = application;
    }

    public Application getApplication() {
        return application;
    }

    public void onBaseContextAttached(Context base) {
    }

    public void onCreate() {
    }

    public void onTerminate() {
    }
}
