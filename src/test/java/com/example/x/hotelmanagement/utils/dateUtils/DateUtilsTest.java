/*
 * Checks the age labels DateUtils.timeDiffText gives at each unit boundary, measuring against a
 * fixed instant so results don't depend on the clock.
 */
package com.example.x.hotelmanagement.utils.dateUtils;

import org.junit.Test;

import java.util.Date;

import static org.junit.Assert.assertEquals;

/** The age label the square and notice lists show beside each notice. */
public class DateUtilsTest {

    private static String since(long millis) {
        Date now = new Date(1700000000000L);
        return DateUtils.timeDiffText(new Date(now.getTime() - millis), now);
    }

    @Test
    public void labelsTheElapsedTimeInTheLargestWholeUnit() {
        assertEquals("刚刚", since(59 * 1000L));
        assertEquals("1分钟前", since(60 * 1000L));
        assertEquals("59分钟前", since(3599 * 1000L));
        assertEquals("1小时前", since(3600 * 1000L));
        // One millisecond short of a day still reads "23小时前", so partial units are dropped.
        assertEquals("23小时前", since(24 * 3600 * 1000L - 1));
        assertEquals("3天前", since(3 * 24 * 3600 * 1000L));
    }
}
