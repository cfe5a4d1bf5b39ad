/*
 * Builds one of three task-card layouts inside a FrameLayout, chosen by an integer type passed in
 * code or read from the task_company XML attribute, and exposes setters that fill in the card.
 * Each constructor stores an inflater, then initView inflates the matching layout, binds its child
 * views into the fields, forces the height of the inner task_height_ll, and adds the card as the
 * only child. The setters write into whichever views that layout bound, and views the chosen
 * layout does not provide stay null. setTask_type_img picks a status icon from the pair of task
 * state and role.
 */
package com.example.x.hotelmanagement.weight;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.x.hotelmanagement.R;

public class CurrentTaskItem2 extends FrameLayout {
    private LayoutInflater inflater;
    private TextView task_type_tv;//接单状态
    private TextView task_price;//时间薪酬
    private ImageView task_type_img;//接单状态显示
    private TextView task_time;
    /**
     * Bound only on HW and HR cards; the HT branch of initView never assigns it.
     */
    private TextView task_hotal;
    /**
     * Bound only on HT and HR cards; the HW branch of initView never assigns it.
     */
    private TextView task_peopleNum;

    private TextView task_place;

    /**
     * initView compares type against CurrentTaskItem.ITEM_TYPE values. A value that matches none
     * of the three inflates nothing and leaves every view field null.
     */
    public CurrentTaskItem2(@NonNull Context context, int type) {
        super(context);
        inflater = LayoutInflater.from(context);
        initView(type);
    }

    public CurrentTaskItem2(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        inflater = LayoutInflater.from(context);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.CurrentTaskItem);
        // When the attribute is missing, the default is this class's own HW value, 101.
        int task_company = ta.getInt(R.styleable.CurrentTaskItem_task_company, ITEM_TYPE.HW.getValue());
        ta.recycle();
        initView(task_company);
    }

    /**
     * Package-visible handle on the inner container whose height initView overrides for each
     * variant.
     */
    LinearLayout taskHeightLl;

    private void initView(int type) {
        if (type == CurrentTaskItem.ITEM_TYPE.HW.getValue()) {

            // The layout is inflated without a parent, so the XML root's layout params are not
            // applied and the inner container's height is set in code below.
            View hw_view = inflater.inflate(R.layout.item_currenttask_hw, null, false);
            taskHeightLl = (LinearLayout) hw_view.findViewById(R.id.task_height_ll);

            task_type_tv = (TextView) hw_view.findViewById(R.id.task_type_tv_hw);
            task_price = (TextView) hw_view.findViewById(R.id.task_price_hw);
            task_type_img = (ImageView) hw_view.findViewById(R.id.task_type_img_hw);
            task_time = (TextView) hw_view.findViewById(R.id.task_time_hw);
            task_hotal = (TextView) hw_view.findViewById(R.id.task_hotal_hw);
            task_place = (TextView) hw_view.findViewById(R.id.task_place_hw);
            // Each variant has its own fixed height dimension: y453 for HW, y351 for HT and y513
            // for HR.
            int height = getResources().getDimensionPixelOffset(R.dimen.y453);

            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
            taskHeightLl.setLayoutParams(layoutParams);

            addView(hw_view);
        } else if (type == CurrentTaskItem.ITEM_TYPE.HT.getValue()) {
            View ht_view = inflater.inflate(R.layout.item_currenttask_ht, null, false);
            taskHeightLl = (LinearLayout) ht_view.findViewById(R.id.task_height_ll);
            task_type_tv = (TextView) ht_view.findViewById(R.id.task_type_tv_ht);
            task_price = (TextView) ht_view.findViewById(R.id.task_price_ht);
            task_type_img = (ImageView) ht_view.findViewById(R.id.task_type_img_ht);
            task_time = (TextView) ht_view.findViewById(R.id.task_time_ht);
            task_peopleNum = (TextView) ht_view.findViewById(R.id.task_numOf_ht);

            int height = getResources().getDimensionPixelOffset(R.dimen.y351);

            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
            taskHeightLl.setLayoutParams(layoutParams);

            addView(ht_view);
        } else if (type == CurrentTaskItem.ITEM_TYPE.HR.getValue()) {
            View hr_view = inflater.inflate(R.layout.item_currenttask_hr, null, false);

            taskHeightLl = (LinearLayout) hr_view.findViewById(R.id.task_height_ll);

            task_type_tv = (TextView) hr_view.findViewById(R.id.task_type_tv_hr);
            task_price = (TextView) hr_view.findViewById(R.id.task_price_hr);
            task_type_img = (ImageView) hr_view.findViewById(R.id.task_type_img_hr);
            task_time = (TextView) hr_view.findViewById(R.id.task_time_hr);
            task_hotal = (TextView) hr_view.findViewById(R.id.task_hotal_hr);
            task_place = (TextView) hr_view.findViewById(R.id.task_place_hr);
            task_peopleNum = (TextView) hr_view.findViewById(R.id.task_peopleNum_hr);
            int height = getResources().getDimensionPixelOffset(R.dimen.y513);

            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
            taskHeightLl.setLayoutParams(layoutParams);
            addView(hr_view);
        }
    }

    /**
     * Null or empty input is ignored and the text already shown stays. Price, time and people
     * count use the same guard.
     */
    public void setTask_type_tv(String task_type) {
        if (!TextUtils.isEmpty(task_type)) {
            task_type_tv.setText(task_type);
        }
    }

    // 状态图标取决于任务状态和角色 (ht / hr / hw)
    public void setTask_type_img(int taskStates, String roleId) {
        // roleId must be non-null because every branch calls equals on it. Pairs with no matching
        // branch, such as state 2 with hw or state 6 with ht, leave the current icon untouched.
        // For example, state 4 with hr sets tab_paidanzhong, while state 4 with hw sets
        // tab_zhengzaizuo.
        if (taskStates == 1) {

            if (roleId.equals("ht")) {
                task_type_img.setImageResource(R.mipmap.tab_daijiedan);
            }


            if (roleId.equals("hr")) {
                task_type_img.setImageResource(R.mipmap.tab_daijiedan);
            }

            if (roleId.equals("hw")) {
                task_type_img.setImageResource(R.mipmap.tab_dengdaizuo);
            }

        }
        if (taskStates == 2) {
            // 已接单
            if (roleId.equals("ht")) {
                task_type_img.setImageResource(R.mipmap.tab_yijiedan);
            }
            if (roleId.equals("hr")) {
                task_type_img.setImageResource(R.mipmap.tab_yijiedan);
            }
        }
        if (taskStates == 3) {
            if (roleId.equals("ht")) {
                task_type_img.setImageResource(R.mipmap.tab_paidanzhong);
            }
            if (roleId.equals("hr")) {
                task_type_img.setImageResource(R.mipmap.tab_jujuejiedan);
            }
            if (roleId.equals("hw")) {
                task_type_img.setImageResource(R.mipmap.tab_yizhongzhi);
            }
        }

        if (taskStates == 4) {
            if (roleId.equals("ht")) {
                task_type_img.setImageResource(R.mipmap.tab_dengdaizuo);
            }
            if (roleId.equals("hr")) {
                task_type_img.setImageResource(R.mipmap.tab_paidanzhong);
            }
            if (roleId.equals("hw")) {
                task_type_img.setImageResource(R.mipmap.tab_zhengzaizuo);
            }
        }

        if (taskStates == 5) {
            if (roleId.equals("ht")) {
                task_type_img.setImageResource(R.mipmap.tab_zhengzaizuo);
            }
            if (roleId.equals("hr")) {
                task_type_img.setImageResource(R.mipmap.tab_dengdaizuo);
            }
            if (roleId.equals("hw")) {
                // Hides the icon but keeps its space. No branch here ever makes the icon visible
                // again, so a card stays hidden after state 5 for hw or state 7 for hr.
                task_type_img.setVisibility(View.INVISIBLE);
            }
        }


        if (taskStates == 6) {
            if (roleId.equals("ht")) {

            }
            if (roleId.equals("hr")) {
                task_type_img.setImageResource(R.mipmap.tab_zhengzaizuo);
            }
        }
        //不显示
        if (taskStates == 7) {

            if (roleId.equals("hr")) {
                task_type_img.setVisibility(View.GONE);

            }
        }
    }

    public void setTask_price(String task_price) {
        if (!TextUtils.isEmpty(task_price)) {
            this.task_price.setText(task_price);
        }
    }

    public void setTask_time(String task_time) {
        if (!TextUtils.isEmpty(task_time)) {
            this.task_time.setText(task_time);
        }
    }

    /**
     * There is no empty check here, so the value goes straight to the TextView and an empty string
     * clears the hotel text. This field is null on an HT card.
     */
    public void setTask_hotal(String task_hotal) {
        this.task_hotal.setText(task_hotal);
    }

    public void setTask_place(String task_place) {
        this.task_place.setText(task_place);
    }

    /**
     * task_peopleNum is bound only on HT and HR cards.
     */
    public void setTask_peopleNum(String taskNum) {
        if (!TextUtils.isEmpty(taskNum)) {
            this.task_peopleNum.setText(taskNum);
        }
    }

    /**
     * Integer codes for the three card variants. HW's value supplies the default for the
     * task_company attribute.
     */
    public enum ITEM_TYPE {
        HW(101), HT(102), HR(103);

        ITEM_TYPE(int value) {
            this.value = value;
        }

        private int value;

        public int getValue() {
            return this.value;
        }
    }
}
