/*
 * A row view that shows a status tag image, a circular logo and a line of text. Both constructors
 * go through initView, which inflates item_applybind into this FrameLayout and fixes the row
 * height. The three setters then update the parts independently. Each setter skips null or empty
 * input and leaves the previous content in place.
 */
package com.example.x.hotelmanagement.weight;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.x.hotelmanagement.R;
import com.example.x.hotelmanagement.constants.ConstantCode;
import com.example.x.hotelmanagement.utils.GlideEngine;

/**
 * 申请绑定条目
 */

public class ApplyBindItem extends FrameLayout {
    private Context context;
    private View view;
    private LayoutInflater inflater;
    private RelativeLayout rl;
    private ImageView img_tab;
    private ImageView img_bind_logo;
    private TextView tv_bind_content;

    public ApplyBindItem(@NonNull Context context) {
        super(context);
        this.context = context;
        inflater = LayoutInflater.from(context);
        initView();
    }

    public ApplyBindItem(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        inflater = LayoutInflater.from(context);
        initView();
    }

    private void initView() {
        view = inflater.inflate(R.layout.item_applybind, null);
        rl = (RelativeLayout) view.findViewById(R.id.rl);
        img_tab = (ImageView) view.findViewById(R.id.img_tab);
        img_bind_logo = (ImageView) view.findViewById(R.id.img_bind_logo);
        tv_bind_content = (TextView) view.findViewById(R.id.tv_bind_content);

        // rl gets full width and a fixed height read from the y240 dimension, converted to whole
        // pixels.
        int height = getResources().getDimensionPixelOffset(R.dimen.y240);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        rl.setLayoutParams(layoutParams);
        addView(view);
    }

    public void setTabImg(int type_status) {
        // 0 hides the tag, and each of the three ConstantCode values picks a drawable. Any other
        // value leaves the image unchanged. Only 0 changes visibility, so a later nonzero code
        // does not show a hidden tag again.
        if (type_status == 0) {
            img_tab.setVisibility(INVISIBLE);
        } else if (type_status == ConstantCode.APPLY_cooparetion_NOTICE) {
            img_tab.setImageResource(R.mipmap.tab_shenqinghezuo);
        } else if (type_status == ConstantCode.APPLY_relieve_NOTICE) {
            img_tab.setImageResource(R.mipmap.tab_shenqingjiebang);
        } else if (type_status == ConstantCode.APPLY_bind_NOTICE) {
            img_tab.setImageResource(R.mipmap.tab_shenqingbangding);
        }

    }

    public void setBindLogo(Object uri ) {
        if (uri != null) {
            // A null uri leaves the current logo shown.
            GlideEngine.getGlide(context).loadCircleImage(uri,img_bind_logo,-1);
        }
    }

    public void setBindContent(String content) {
        // Null or empty content leaves the previous text in place.
        if (!TextUtils.isEmpty(content)) {
            tv_bind_content.setText(content);
        }
    }
}
