/*
 * A task card view with three layouts, chosen by an integer type that matches ITEM_TYPE: 101 for
 * HW, 102 for HT and 103 for HR. Either constructor passes the type to initView. initView inflates
 * the matching layout, binds its views into the shared fields, fixes the card height and adds the
 * layout to this FrameLayout. The layouts bind different views: HT has no hotel or place views,
 * and HW has no people count. Those fields stay null for that type, so the matching setters must
 * only be used where the views exist.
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

/**
 * 当前任务ITEM
 */

public class CurrentTaskItem extends FrameLayout {
    LinearLayout taskHeightLl;
    private TextView task_type_tv;
    private TextView task_price;
    private ImageView task_type_img;
    private TextView task_time;
    private TextView task_hotal;
    private TextView task_place;
    private TextView task_peopleNum;
    private LayoutInflater inflater;

    /**
     * Used from code. type should be an ITEM_TYPE value, since any other number inflates nothing
     * and leaves every view field null.
     */
    public CurrentTaskItem(@NonNull Context context, int type) {
        super(context);
        inflater = LayoutInflater.from(context);
        initView(type);
    }

    public CurrentTaskItem(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        inflater = LayoutInflater.from(context);
        // Reads the task_company attribute and falls back to HW (101) when it is absent.
        TypedArray t = context.obtainStyledAttributes(attrs, R.styleable.CurrentTaskItem);
        int task_company = t.getInt(R.styleable.CurrentTaskItem_task_company, ITEM_TYPE.HW.getValue());
        t.recycle();
        initView(task_company);
    }

    private void initView(int type) {
        // Each branch takes the same steps with its own layout, id suffix and height. For example,
        // 102 inflates item_currenttask_ht, reads the people count from task_numOf_ht and sizes
        // task_height_ll with the y351 dimension.
        if (type == ITEM_TYPE.HW.getValue()) {
            View view = inflater.inflate(R.layout.item_currenttask_hw, null, false);
            taskHeightLl = view.findViewById(R.id.task_height_ll);
            task_type_tv = (TextView) view.findViewById(R.id.task_type_tv_hw);
            task_price = (TextView) view.findViewById(R.id.task_price_hw);
            task_type_img = (ImageView) view.findViewById(R.id.task_type_img_hw);
            task_time = (TextView) view.findViewById(R.id.task_time_hw);
            task_hotal = (TextView) view.findViewById(R.id.task_hotal_hw);
            task_place = (TextView) view.findViewById(R.id.task_place_hw);
            // HW uses the y453 height, HT uses y351 and HR uses y513.
            int height = getResources().getDimensionPixelOffset(R.dimen.y453);
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
            taskHeightLl.setLayoutParams(layoutParams);
            addView(view);
        } else if (type == ITEM_TYPE.HT.getValue()) {
            View view = inflater.inflate(R.layout.item_currenttask_ht, null, false);
            taskHeightLl = view.findViewById(R.id.task_height_ll);
            task_type_tv = (TextView) view.findViewById(R.id.task_type_tv_ht);
            task_price = (TextView) view.findViewById(R.id.task_price_ht);
            task_type_img = (ImageView) view.findViewById(R.id.task_type_img_ht);
            task_time = (TextView) view.findViewById(R.id.task_time_ht);
            task_peopleNum = (TextView) view.findViewById(R.id.task_numOf_ht);
            int height = getResources().getDimensionPixelOffset(R.dimen.y351);
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
            taskHeightLl.setLayoutParams(layoutParams);
            addView(view);
        } else if (type == ITEM_TYPE.HR.getValue()) {
            // HR is the only layout that binds all seven display fields.
            View view = inflater.inflate(R.layout.item_currenttask_hr, null, false);
            taskHeightLl = view.findViewById(R.id.task_height_ll);
            task_type_tv = (TextView) view.findViewById(R.id.task_type_tv_hr);
            task_price = (TextView) view.findViewById(R.id.task_price_hr);
            task_type_img = (ImageView) view.findViewById(R.id.task_type_img_hr);
            task_time = (TextView) view.findViewById(R.id.task_time_hr);
            task_hotal = (TextView) view.findViewById(R.id.task_hotal_hr);
            task_place = (TextView) view.findViewById(R.id.task_place_hr);
            task_peopleNum = view.findViewById(R.id.task_peopleNum_hr);

            int height = getResources().getDimensionPixelOffset(R.dimen.y513);
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
            taskHeightLl.setLayoutParams(layoutParams);

            addView(view);
        }
    }

    /**
     * Unlike setTask_time, there is no empty check here, so null or empty text clears the label.
     */
    public void setTask_type_tv(String taskType) {
        task_type_tv.setText(taskType);
    }

    public void setTask_type_img(int task_type) {
        // Maps ten numeric task codes to tag drawables. Other codes, such as 0 or 5, leave the
        // current image unchanged.
        if (task_type == 11) {
            task_type_img.setImageResource(R.mipmap.tab_daipaidan);
        } else if (task_type == 6) {
            task_type_img.setImageResource(R.mipmap.tab_xinrenwu);
        } else if (task_type == 9) {
            task_type_img.setImageResource(R.mipmap.tab_shenqingtiaohuan);
        } else if (task_type == 7) {
            task_type_img.setImageResource(R.mipmap.tab_shenqingquxiao);
        } else if (task_type == 10) {
            task_type_img.setImageResource(R.mipmap.tab_jujuejiedan);
        } else if (task_type == 4) {
            task_type_img.setImageResource(R.mipmap.tab_shenqingtiaopei);
        } else if (task_type == 8) {
            task_type_img.setImageResource(R.mipmap.tab_shouruqueren);
        } else if (task_type == 3) {
            task_type_img.setImageResource(R.mipmap.tab_shenqingqingjia);
        } else if (task_type == 1) {
            task_type_img.setImageResource(R.mipmap.tab_shenqingbuqian);
        } else if (task_type == 2) {
            task_type_img.setImageResource(R.mipmap.tab_shenqingjiashi);
        }

    }

    /**
     * Sets the text as given, empty strings included.
     */
    public void setTask_price(String taskPrice) {
        task_price.setText(taskPrice);
    }

    public void setTask_time(String taskTime) {
        if (!TextUtils.isEmpty(taskTime)) {
            task_time.setText(taskTime);
        }
    }

    public void setTask_hotal(String taskHotal) {
        // task_hotal is bound only by the HW and HR layouts, so call this only for those types.
        if (!TextUtils.isEmpty(taskHotal)) {
            task_hotal.setText(taskHotal);
        }
    }

    public void setTask_place(String taskPlace) {
        // The null check on task_place makes this a no-op on an HT card, which has no place view.
        if (!TextUtils.isEmpty(taskPlace) && task_place != null) {
            task_place.setText(taskPlace);
        }
    }

    public void setTask_peopleNum(String peopleNum) {
        // task_peopleNum is bound only by HT and HR, so call this only for those types. The text
        // is set as given, with no empty check.
        task_peopleNum.setText(peopleNum);
    }

    /**
     * Integer codes for the three layouts. The task_company attribute and the int constructor both
     * take these same numbers.
     */
    public enum ITEM_TYPE {
        HW(101),
        HT(102),
        HR(103);

        private int value;

        private ITEM_TYPE(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }
}
