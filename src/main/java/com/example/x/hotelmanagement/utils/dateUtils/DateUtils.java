/*
 * Formats the gap between two dates as a relative Chinese label.
 */
package com.example.x.hotelmanagement.utils.dateUtils;

import java.util.Date;

/**
 * 日期工具类
 */
public class DateUtils {

    /**
     * Milliseconds per unit, compared against the millisecond gap below.
     */
    private static final long MINUTE = 60 * 1000L;
    private static final long HOUR = 60 * MINUTE;
    private static final long DAY = 24 * HOUR;

    private DateUtils() {
    }

    /**
     * 两个时间的间隔文字：刚刚 / x分钟前 / x小时前 / x天前
     *
     * @param from 较早的时间（如发布时间）
     * @param to   较晚的时间（如当前时间）
     */
    public static String timeDiffText(Date from, Date to) {
        // Integer division truncates: 90 minutes gives 1 hour. A negative gap, with from after to,
        // falls into the first branch.
        long diff = to.getTime() - from.getTime();
        if (diff < MINUTE) {
            return "刚刚";
        }
        if (diff < HOUR) {
            return diff / MINUTE + "分钟前";
        }
        if (diff < DAY) {
            return diff / HOUR + "小时前";
        }
        return diff / DAY + "天前";
    }
}
