/*
 * ScrollView that scales a header image when dragged down at the top. The image is set through
 * setImageView and grows by half the finger travel relative to its height, then springs back on
 * release. onTouchEvent tracks a pulling flag and the Y where pulling began. While pulling
 * downward it consumes moves; otherwise the ScrollView scrolls normally. Without an image, or
 * before the image is laid out, every event goes straight to the ScrollView.
 */
package com.example.x.hotelmanagement.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.ScrollView;

/**
 * 阻尼下拉的ScrollView：在顶部继续下拉时放大头部背景图，松手后弹回
 */

public class DampView extends ScrollView {
    /** 阻尼系数：手指移动的距离乘以它才是图片拉伸的距离 */
    private static final float DAMP = 0.5f;
    private ImageView imageView;
    private float startY;
    private boolean pulling;

    public DampView(Context context) {
        super(context);
    }

    public DampView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setImageView(ImageView imageView) {
        this.imageView = imageView;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // A zero height would divide by zero in the scale step, so an image that is not yet laid
        // out is skipped.
        if (imageView == null || imageView.getHeight() == 0) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                pulling = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!pulling) {
                    // 滚到顶部后才开始拉伸，从此刻的位置算起
                    if (getScrollY() == 0) {
                        pulling = true;
                        startY = ev.getY();
                    }
                    break;
                }
                float distance = (ev.getY() - startY) * DAMP;
                // Scale grows with the damped distance over the image height. For example, a 200
                // px drag on a 200 px image gives 100 px and a scale of 1.5. Upward movement is
                // clamped so the scale never drops below 1.
                float scale = 1 + Math.max(0, distance) / imageView.getHeight();
                // Pivot at the top centre, so the image grows downward and sideways evenly while
                // its top edge stays fixed.
                imageView.setPivotX(imageView.getWidth() / 2f);
                imageView.setPivotY(0);
                imageView.setScaleX(scale);
                imageView.setScaleY(scale);
                if (distance > 0) {
                    // Consumes the move so the ScrollView does not also scroll while the image
                    // stretches.
                    return true;
                }
                // 往上推回起点后交还给ScrollView滚动，下次回到顶部时重新计算起点
                pulling = false;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                pulling = false;
                if (imageView.getScaleY() > 1) {
                    // Animates back to normal size over 300 ms, and only when the image is
                    // stretched.
                    imageView.animate().scaleX(1).scaleY(1).setDuration(300).start();
                }
                break;
            default:
                break;
        }
        return super.onTouchEvent(ev);
    }
}
