/*
 * Keeps one lazily created PermissionUtils, built under a lock on GlideEngine's class. The
 * constructor calls WgbApplication.getContext() without storing the result, and the argument
 * passed in is not kept.
 */
package com.example.x.hotelmanagement.utils;

import android.content.Context;

import com.example.x.hotelmanagement.app.WgbApplication;

public class PermissionUtils {

    private static PermissionUtils permissionUtils;
    private Context context;

    private PermissionUtils(Context context) {
        WgbApplication.getContext();
    }

    public static PermissionUtils getGlide(Context context) {
        // The second null check inside the lock stops two threads that both saw null from each
        // creating an instance.
        if (permissionUtils == null) {
            synchronized (GlideEngine.class) {
                if (permissionUtils == null) {
                    permissionUtils = new PermissionUtils(context);
                }
            }
        }
        return permissionUtils;
    }

}
