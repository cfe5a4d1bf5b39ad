/*
 * Fades a view as a RecyclerView sibling moves: any RecyclerView becomes the dependency, and each
 * time it changes, the child's alpha is set from the current gap measured against the gap stored
 * on the first call.
 */
package com.example.x.hotelmanagement.behavior;

import android.content.Context;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.example.x.hotelmanagement.R;
import com.example.x.hotelmanagement.app.WgbApplication;

/**
 * 获取依赖结构中看保护带的改变，进行动态的透明与半透明改变
 */

public class SampleTitleBehavior extends CoordinatorLayout.Behavior<View> {

    /**
     * Starting gap; 0 means it has not been recorded yet, so it is captured again on the next
     * call.
     */
    private float deltaY;
    private static final String TAG = "SampleTitleBehavior";

    public SampleTitleBehavior() {
    }

    /**
     * CoordinatorLayout uses this two-argument form when the behavior is named in a layout XML.
     */
    public SampleTitleBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, View child, View dependency) {
        return dependency instanceof RecyclerView;
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, View child, View dependency) {
        int toolbar_height = WgbApplication.getContext().getResources().getDimensionPixelOffset(R.dimen.y105);

        if (deltaY == 0) {
            deltaY = dependency.getY() - (child.getHeight() + toolbar_height);
        }
        Log.e(TAG, "onDependentViewChanged: " + dependency.getY());
        Log.e(TAG, "onDependentViewChanged: " + child.getHeight());
        Log.e(TAG, "onDependentViewChanged: deltaY:" + deltaY);
        float dy = dependency.getY() - (child.getHeight() + toolbar_height);
        if (dy < 0) {
            dy = 0;
        }
        Log.e(TAG, "onDependentViewChanged: dy:  " + dy);
        // For example, deltaY 300 and dy 150 give 0.5, while dy 0 (list at the child's bottom plus
        // the toolbar height) gives a fully opaque child.
        float alpha = 1 - dy / deltaY;
        Log.e(TAG, "onDependentViewChanged: " + alpha);
        child.setAlpha(alpha);
        return true;
    }
}
