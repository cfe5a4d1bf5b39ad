/*
 * Shows three guide images in a ViewPager. When the start button is pressed, it records that the
 * guide was seen and moves to the login screen. initView builds one ImageView per image up front,
 * and the pager adapter adds and removes those same views by position. The saved firstEntry value
 * of 1 is what SplashActivity reads to send a failed auto-login to the login screen instead of
 * here.
 */
package com.example.x.hotelmanagement.view.activity;

import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.x.hotelmanagement.R;
import com.example.x.hotelmanagement.app.BaseApplication;
import com.example.x.hotelmanagement.base.BaseActivity;
import com.example.x.hotelmanagement.utils.SharedUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 引导页
 */
public class StartUpActivity extends BaseActivity {

    private List<ImageView> imagelist;
    /**
     * The array order sets the page order, and its length sets the page count.
     */
    private int[] image = {R.mipmap.spalsh_img1, R.mipmap.spalsh_img2, R.mipmap.spalsh_img3};
    @BindView(R.id.btn_start)
    Button btnStart;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    private SharedUtils sharedUtils = BaseApplication.sharedUtils;

    @Override
    public int getContentViewId() {
        return R.layout.activity_startup;
    }

    @Override
    public void initView() {
        // Binding must happen before btnStart and viewpager are used below.
        ButterKnife.bind(this);
        imagelist = new ArrayList<>();
        for (int i = 0; i < image.length; i++) {
            ImageView imageView = new ImageView(this);
            // Set as a background, each image is stretched to fill the whole page.
            imageView.setBackgroundResource(image[i]);
            imagelist.add(imageView);
        }
        viewpager.setAdapter(new PagerAdapter() {
            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // Each position reuses one view from imagelist, so destroyItem has to detach it
                // before the pager can add it to the container again.
                container.addView(imagelist.get(position));
                return imagelist.get(position);

            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView(imagelist.get(position));
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // instantiateItem returns the view itself as the page key, so an identity check
                // links each page to its view.
                return view == object;
            }

            @Override
            public int getCount() {
                // This matches imagelist's size, because initView built one view per image.
                return image.length;
            }
        });

        btnStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Saving 1 before leaving means later launches whose auto-login fails go straight
                // to the login screen.
                sharedUtils.saveShared_int("firstEntry", 1, StartUpActivity.this);
                Intent intent = new Intent(StartUpActivity.this, LoginActivity.class);
                startActivity(intent);
                removeALLActivity();
            }
        });
    }

    @Override
    public void initData() {
    }

    @Override
    public void onFinish() {

    }

    @Override
    public void verifyVersionCode() {

    }

    @Override
    public void initLoadDialog() {

    }
}
