/*
 * Answers whether the device has a connected active network. isConnected asks the system
 * ConnectivityManager through the application context, and CheckNetConnect only forwards to it.
 */
package com.example.x.hotelmanagement.netutils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 网络连接判断
 */
public class NetWorkUtils {

    /**
     * 是否有可用的网络连接
     */
    public static boolean isConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing connectivity service counts as offline instead of causing an exception.
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * 检查网络连接
     */
    public static boolean CheckNetConnect(Context context) {
        return isConnected(context);
    }
}
