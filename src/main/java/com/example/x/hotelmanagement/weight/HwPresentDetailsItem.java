/*
 * Builds a detail row from item_hw_presentdetails in one of three modes: a single text value, a
 * list, or an image. The mode is chosen by present_type, or fixed to the text mode by the
 * context-only constructor. It decides the height of the inner rl in initView, and which of the
 * content text or the list the attribute constructor makes visible. The remaining attributes set
 * the title and content text and can hide the arrow image and the separator.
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
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.x.hotelmanagement.R;

public class HwPresentDetailsItem extends FrameLayout {
    private LayoutInflater inflater;
    private TextView hw_task_title;
    private TextView hw_task_content;
    private ImageView hw_task_img;
    private View task_seperater;
    private ListView hw_type_list;
    private RelativeLayout rl;
    private ImageView hw_type_image;

    public HwPresentDetailsItem(@NonNull Context context) {
        super(context);
        inflater = LayoutInflater.from(context);
        initView(TYPE_ITEM.ITEM.getValue());
    }

    public HwPresentDetailsItem(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        inflater = LayoutInflater.from(context);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.HwPresentDetailsItem);
        // The mode is read before initView, unlike the other rows here, because initView needs it
        // to size rl.
        int present_type = ta.getInt(R.styleable.HwPresentDetailsItem_present_type, TYPE_ITEM.ITEM.getValue());
        initView(present_type);
        // IMAGE mode matches neither branch, so neither the content text nor the list is made
        // visible here.
        if (present_type == TYPE_ITEM.ITEM.getValue()) {
            hw_task_content.setVisibility(View.VISIBLE);
        } else if (present_type == TYPE_ITEM.LIST.getValue()) {
            hw_type_list.setVisibility(View.VISIBLE);
        }

        boolean present_details_img = ta.getBoolean(R.styleable.HwPresentDetailsItem_present_details_img, false);
        if (present_details_img) {
            // True hides the arrow with INVISIBLE, which keeps its space in the row.
            hw_task_img.setVisibility(View.INVISIBLE);
        }

        String present_title = ta.getString(R.styleable.HwPresentDetailsItem_present_title);
        if (!TextUtils.isEmpty(present_title)) {
            hw_task_title.setText(present_title);
        }

        String present_content = ta.getString(R.styleable.HwPresentDetailsItem_present_content);
        if (!TextUtils.isEmpty(present_content)) {
            hw_task_content.setText(present_content);
        }
        boolean present_isline = ta.getBoolean(R.styleable.HwPresentDetailsItem_present_isline, false);
        // Recycled after the last read; the separator is changed afterwards from the saved
        // boolean.
        ta.recycle();
        if (present_isline) {
            task_seperater.setVisibility(View.GONE);
        }
    }

    private void initView(int type) {
        View view = inflater.inflate(R.layout.item_hw_presentdetails, null);
        rl = (RelativeLayout) view.findViewById(R.id.rl);
        hw_task_content = (TextView) view.findViewById(R.id.hw_task_content);
        hw_task_title = (TextView) view.findViewById(R.id.hw_task_title);
        hw_task_img = (ImageView) view.findViewById(R.id.hw_task_img);
        hw_type_list = (ListView) view.findViewById(R.id.hw_type_list);
        task_seperater = view.findViewById(R.id.task_seperater);
        hw_type_image = (ImageView) view.findViewById(R.id.hw_type_image);
        // Stays null for a type outside the three TYPE_ITEM values.
        ViewGroup.LayoutParams layoutParams = null;
        // ITEM gets a fixed space_50 height. LIST and IMAGE use WRAP_CONTENT so the row's height
        // follows the list or image.
        if (type == TYPE_ITEM.ITEM.getValue()) {
            int height = getResources().getDimensionPixelOffset(R.dimen.space_50);
            layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        } else if (type == TYPE_ITEM.LIST.getValue() || type == TYPE_ITEM.IMAGE.getValue()) {
            layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        rl.setLayoutParams(layoutParams);
        addView(view);
    }

    /**
     * Codes for the present_type attribute. ITEM (101) is the mode used by both constructors when
     * none is given.
     */
    public enum TYPE_ITEM {
        ITEM(101), LIST(102), IMAGE(103);

        private int value;

        TYPE_ITEM(int value) {
            this.value = value;
        }

        public int getValue() {
            return this.value;
        }
    }
}
