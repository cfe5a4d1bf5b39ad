/*
 * Static helpers that read this app's version name and package name and list the installed
 * app-market packages, all through the PackageManager.
 */
package com.example.x.hotelmanagement.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 应用信息工具类
 */
public class AppUtils {

    private AppUtils() {
    }

    /**
     * 当前版本名，取不到时返回""
     */
    public static String getVersionName(Context context) {
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            // An empty string comes back both for a missing versionName and, below, for an
            // unresolved package, so callers never get null.
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * 应用包名（应用市场详情页用它定位本应用）
     */
    public static String getAppName(Context context) {
        return context.getPackageName();
    }

    /**
     * 手机上已安装的应用市场包名
     */
    public static ArrayList<String> getInstalledMarketPkgs(Context context) {
        ArrayList<String> pkgs = new ArrayList<>();
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_APP_MARKET);
        // Finds every activity that answers the app-market category; one store may expose several
        // such activities.
        List<ResolveInfo> infos = context.getPackageManager().queryIntentActivities(intent, 0);
        for (ResolveInfo info : infos) {
            String pkg = info.activityInfo.packageName;
            // Keeps each package once, in the order it was first seen.
            if (!pkgs.contains(pkg)) {
                pkgs.add(pkg);
            }
        }
        return pkgs;
    }
}
