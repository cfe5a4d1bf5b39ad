/*
 * Stores strings and ints in one private SharedPreferences file under the application context, so
 * any Context may be passed. Writes use apply, which updates memory at once and saves to disk in
 * the background.
 */
package com.example.x.hotelmanagement.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 本地缓存（SharedPreferences）：令牌、用户信息 JSON、聊天昵称头像、首次进入标记
 */
public class SharedUtils {

    private static final String FILE_NAME = "hotelmanagement";

    public SharedUtils() {
    }

    private SharedPreferences getShared(Context context) {
        return context.getApplicationContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * 读取字符串，不存在时返回 null
     */
    public String getShared_info(String key, Context context) {
        return getShared(context).getString(key, null);
    }

    public void saveShared_info(String key, String value, Context context) {
        getShared(context).edit().putString(key, value).apply();
    }

    public int getShared_int(String key, Context context) {
        // A missing key reads as 0.
        return getShared(context).getInt(key, 0);
    }

    public void saveShared_int(String key, int value, Context context) {
        getShared(context).edit().putInt(key, value).apply();
    }

    /**
     * 清除缓存（退出登录），保留首次进入标记
     */
    public void clearShared_info(Context context) {
        int firstEntry = getShared_int("firstEntry", context);
        // Clearing and re-putting in one edit keeps firstEntry; if it was never saved, it is
        // written back as 0.
        getShared(context).edit().clear().putInt("firstEntry", firstEntry).apply();
    }
}
