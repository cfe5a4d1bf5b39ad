/*
 * Static helpers for integer division, current and parsed time strings, day checks, password
 * format, the device id and substring counts. Each method stands alone and none keeps state.
 */
package com.example.x.hotelmanagement.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 通用工具类：时间、计算、校验和设备id
 */
public class CommonUtils {

    private CommonUtils() {
    }

    /**
     * 整除，如分钟数换算成小时：DividedToBy(minutes, 60)
     */
    public static int DividedToBy(int a, int b) {
        // Truncates toward zero: 130 minutes gives 2 hours. A divisor of zero throws
        // ArithmeticException.
        return a / b;
    }

    /**
     * 取余，如不足一小时的分钟数：Remainder(minutes, 60)
     */
    public static int Remainder(int a, int b) {
        // 130 minutes leaves 10; the sign follows a, so -130 gives -10.
        return a % b;
    }

    /**
     * 当前时间 yyyy-MM-dd HH:mm:ss
     */
    public static String getTime2() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }

    /**
     * 将"yyyy年M月d日 H:m"格式的时间转为毫秒值（本机时区），格式不对返回null
     */
    public static Long getTime2(String dateStr) {
        try {
            // Single-letter fields accept unpadded values such as 9:5; a string that does not
            // parse gives null instead of throwing.
            return new SimpleDateFormat("yyyy年M月d日 H:m", Locale.CHINA).parse(dateStr).getTime();
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * 毫秒值字符串转为 yyyy-MM-dd HH:mm
     */
    public static String getStrTime(String millis) {
        if (TextUtils.isEmpty(millis)) {
            return "";
        }
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(Long.parseLong(millis)));
        } catch (NumberFormatException e) {
            // A non-numeric value is returned as given.
            return millis;
        }
    }

    /**
     * 时间（yyyy-MM-dd开头）是否是今天
     */
    public static boolean IsToday(String time) throws ParseException {
        return isDaysAgo(time, 0);
    }

    /**
     * 时间（yyyy-MM-dd开头）是否是昨天
     */
    public static boolean IsYesterday(String time) throws ParseException {
        return isDaysAgo(time, 1);
    }

    private static boolean isDaysAgo(String time, int days) throws ParseException {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, -days);
        // Only the leading yyyy-MM-dd is read and any time after it is ignored. Reformatting both
        // sides makes unpadded input such as month 3 compare equal to 03, and Calendar.add crosses
        // month and year ends in the yesterday case.
        return format.format(format.parse(time)).equals(format.format(calendar.getTime()));
    }

    /**
     * 密码只能由字母和数字组成
     */
    public static boolean isPsd(String psd) {
        // Null and empty strings fail, since + needs at least one character.
        return psd != null && psd.matches("[A-Za-z0-9]+");
    }

    /**
     * 设备唯一id（ANDROID_ID），登录、注册、刷新token时上传，推送单点登录时比较
     */
    @SuppressLint("HardwareIds")
    public static String getAndroidUniqueID(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // Falls back to the hardware serial when ANDROID_ID is null or empty.
        return TextUtils.isEmpty(id) ? Build.SERIAL : id;
    }

    /**
     * 子串sub在s中出现的次数
     */
    public static int countStr(String s, String sub) {
        int count = 0;
        int index = s.indexOf(sub);
        while (index != -1) {
            count++;
            // The search resumes after each match, so matches never overlap: "aaaa" with "aa"
            // counts 2.
            index = s.indexOf(sub, index + sub.length());
        }
        return count;
    }
}
