/*
 * ListView that always measures to the height of all its rows, for use inside a scroll container
 * where it must not scroll by itself.
 */
package com.example.x.hotelmanagement.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * 显示全部条目的ListView，用在ScrollView中
 */

public class CustomListView extends ListView {

    public CustomListView(Context context) {
        super(context);
    }

    public CustomListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 按全部内容的高度测量，嵌在ScrollView中时不再自己滚动
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        // Integer.MAX_VALUE >> 2 fits within the size bits left beside the mode bits, and AT_MOST
        // lets the list take the full height of its rows.
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
