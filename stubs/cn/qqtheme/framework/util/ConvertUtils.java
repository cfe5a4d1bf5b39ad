// Stand-in for AndroidPicker's ConvertUtils (cn.qqtheme.framework, not served): only toPx.
package cn.qqtheme.framework.util;

import android.content.Context;

public class ConvertUtils {

    /** dp 转 px */
    public static int toPx(Context context, float dpValue) {
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
