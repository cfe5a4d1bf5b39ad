/*
 * ScrollView that forwards each scroll change to one listener, set through
 * setOnObservableScrollViewListener, passing the new and old horizontal and vertical offsets.
 */
package com.example.x.hotelmanagement.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * 可以监听滚动位置的ScrollView
 */

public class ObservableScrollView extends ScrollView {
    private OnObservableScrollViewListener listener;

    public ObservableScrollView(Context context) {
        super(context);
    }

    public ObservableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnObservableScrollViewListener(OnObservableScrollViewListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // Runs the ScrollView's own handling first, then notifies. With no listener set, nothing
        // is reported.
        super.onScrollChanged(l, t, oldl, oldt);
        if (listener != null) {
            listener.onObservableScrollViewListener(l, t, oldl, oldt);
        }
    }

    public interface OnObservableScrollViewListener {
        /**
         * l and t are the new left and top scroll offsets, and oldl and oldt are the previous
         * ones, all in pixels.
         */
        void onObservableScrollViewListener(int l, int t, int oldl, int oldt);
    }
}
