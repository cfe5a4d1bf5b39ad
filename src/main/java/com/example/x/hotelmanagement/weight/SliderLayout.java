/*
 * Image carousel built in code. The constructor adds a full-size ViewPager and a bottom-centred
 * row of dots, and the pager's adapter creates one ImageView per entry of images, loaded through
 * GlideEngine. setList replaces the images, rebuilds one dot per image, jumps to page 0 and
 * restarts the timer. A posted Runnable advances one page every INTERVAL and wraps around to the
 * first page. The timer stops on detach and restarts on attach. Each page change restyles the dots
 * so the current one is solid white.
 */
package com.example.x.hotelmanagement.weight;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.example.x.hotelmanagement.utils.GlideEngine;

import java.util.ArrayList;
import java.util.List;

/**
 * 自动轮播的图片广告栏：ViewPager + 底部圆点指示器，点击图片回调其位置
 */

public class SliderLayout extends RelativeLayout {
    /** 轮播间隔（毫秒） */
    private static final long INTERVAL = 3000;
    private ViewPager viewPager;
    private LinearLayout ll_indicator;
    /**
     * setList replaces this list rather than modifying it. The adapter count, the dot count and
     * the cycle all read it.
     */
    private List<Object> images = new ArrayList<>();
    private IOnClickListener listener;
    /**
     * Reposts itself after each step, so a single post keeps the carousel running until
     * removeCallbacks is called.
     */
    private final Runnable cycle = new Runnable() {
        @Override
        public void run() {
            // Wraps with modulo, so with 3 images page 2 goes back to page 0.
            viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % images.size());
            postDelayed(this, INTERVAL);
        }
    };

    public SliderLayout(Context context) {
        this(context, null);
    }

    public SliderLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        ll_indicator = new LinearLayout(context);
        ll_indicator.setGravity(Gravity.CENTER);
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        lp.addRule(ALIGN_PARENT_BOTTOM);
        // Converted from dp so the dots sit 10dp above the bottom on any screen.
        lp.bottomMargin = dp(10);
        addView(ll_indicator, lp);
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return images.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, final int position) {
                ImageView imageView = new ImageView(getContext());
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                // Each entry may be a url, a file or a resource id. GlideEngine loads it into the
                // view.
                GlideEngine.getGlide(getContext()).loadSquareImage(Glide.with(getContext()), images.get(position), imageView);
                imageView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            // position is captured when the page is created, so the callback
                            // reports the page's index in images.
                            listener.onItemClick(v, position);
                        }
                    }
                });
                // The view is added to the container and returned as its own key, which
                // isViewFromObject matches by identity.
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }

            @Override
            public int getItemPosition(Object object) {
                // POSITION_NONE makes the pager discard and recreate every page on
                // notifyDataSetChanged, so new images appear even at positions that did not
                // change.
                return POSITION_NONE;
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectIndicator(position);
            }
        });
    }

    /**
     * 设置轮播的图片（url、文件或资源id），从第一张开始
     */
    public void setList(List<Object> list) {
        // Copies the caller's list, so later changes to it do not reach the pager.
        images = new ArrayList<>(list);
        // Notified right after replacing images, so getCount reports the new size before the pager
        // lays out.
        viewPager.getAdapter().notifyDataSetChanged();
        ll_indicator.removeAllViews();
        for (int i = 0; i < images.size(); i++) {
            View dot = new View(getContext());
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(dp(6), dp(6));
            lp.leftMargin = dp(3);
            lp.rightMargin = dp(3);
            ll_indicator.addView(dot, lp);
        }
        // Jumps to the first page without animation. With an empty list, the dot row stays empty
        // and nothing cycles.
        viewPager.setCurrentItem(0, false);
        // Called directly in case setCurrentItem fires no page change, for example when the pager
        // is already on page 0.
        selectIndicator(0);
        startCycle();
    }

    public void setListener(IOnClickListener listener) {
        this.listener = listener;
    }

    private void selectIndicator(int position) {
        for (int i = 0; i < ll_indicator.getChildCount(); i++) {
            GradientDrawable drawable = new GradientDrawable();
            drawable.setShape(GradientDrawable.OVAL);
            // The current dot is opaque white; the others are white at half alpha (0x80).
            drawable.setColor(i == position ? Color.WHITE : 0x80FFFFFF);
            ll_indicator.getChildAt(i).setBackground(drawable);
        }
    }

    private void startCycle() {
        // Removes any pending post first, so repeated calls never run two timers at once.
        removeCallbacks(cycle);
        // 只有一张图时不轮播
        if (images.size() > 1) {
            postDelayed(cycle, INTERVAL);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Restarts the timer when reattached, because detaching removed the pending post.
        startCycle();
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(cycle);
        super.onDetachedFromWindow();
    }

    private int dp(int dp) {
        // Rounds to the nearest pixel: 3dp at density 1.5 gives 4.5 + 0.5, which is 5.
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }

    public interface IOnClickListener {
        void onItemClick(View view, int position);
    }
}
