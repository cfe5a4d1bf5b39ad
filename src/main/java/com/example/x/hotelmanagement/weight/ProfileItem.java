/*
 * Builds one fixed-height settings row with an icon, a title and a separator line. The XML
 * constructor fills it from the itemtitle, itemIcon and item_isendline attributes. setProfile sets
 * all three parts from code at once and writes each of them every time.
 */
package com.example.x.hotelmanagement.weight;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.x.hotelmanagement.R;

/**
 * 设置界面的
 */

public class ProfileItem extends FrameLayout {
    private LayoutInflater inflater;
    private ImageView profile_icon;
    private TextView profile_name;
    private View profile_seperater;
    private RelativeLayout rl;

    public ProfileItem(Context context) {
        super(context);
        this.inflater = LayoutInflater.from(context);
        initView();
    }

    public ProfileItem(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.inflater = LayoutInflater.from(context);
        initView();
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ProfileItem);
        // A null title keeps the layout text, but an empty string is still applied.
        String itemtitle = typedArray.getString(R.styleable.ProfileItem_itemtitle);
        if (itemtitle != null) {
            profile_name.setText(itemtitle);
        }

        boolean isendline = typedArray.getBoolean(R.styleable.ProfileItem_item_isendline, false);
        if (isendline) {
            profile_seperater.setVisibility(View.GONE);
        }

        // -1 marks a missing attribute. The icon is always replaced, with the launcher icon as the
        // fallback.
        int itemIcon = typedArray.getResourceId(R.styleable.ProfileItem_itemIcon, -1);
        if (itemIcon != -1) {
            profile_icon.setImageResource(itemIcon);
        } else {
            profile_icon.setImageResource(R.mipmap.ic_launcher);
        }
        typedArray.recycle();
    }

    private void initView() {
        View view = inflater.inflate(R.layout.item_profile, null, false);
        rl = (RelativeLayout) view.findViewById(R.id.profile_rl);
        // The row height is fixed in code from the y150 dimension at full width.
        int height = getResources().getDimensionPixelOffset(R.dimen.y150);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        rl.setLayoutParams(layoutParams);

        profile_icon = (ImageView) view.findViewById(R.id.profile_icon);
        profile_name = (TextView) view.findViewById(R.id.profile_name);
        profile_seperater = view.findViewById(R.id.profile_seperater);

        addView(view);
    }

    /**
     * 设置ProfileItem
     */
    public void setProfile(int resId, String itemName, boolean isLine) {
        // Here 0 is the missing value, unlike the -1 the attribute path uses, and it also falls
        // back to the launcher icon.
        if(0 != resId){
            profile_icon.setImageResource(resId);
        }else{
            profile_icon.setImageResource(R.mipmap.ic_launcher);
        }

        // A null or empty name shows the literal text "null", so the title is always overwritten.
        if(itemName != null && !"".equals(itemName)){
            profile_name.setText(itemName);
        }else{
            profile_name.setText("null");
        }

        // isLine has the opposite sense of item_isendline: true shows the separator. false hides
        // it with INVISIBLE and keeps its space, whereas the attribute uses GONE.
        if(isLine){
            profile_seperater.setVisibility(VISIBLE);
        }else{
            profile_seperater.setVisibility(INVISIBLE);
        }
    }
}
