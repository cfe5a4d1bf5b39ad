/*
 * Builds one fixed-height row for a service partner: avatar, name, sex icon, age, phone, a
 * task-status badge and a handover label, plus a details icon that reports clicks. Both
 * constructors build the views through initView, and the XML constructor then applies the end-line
 * and background attributes. Callers fill the row through the setters. Most text setters skip null
 * or empty input, so a reused row keeps its earlier value unless it is given a new one.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.x.hotelmanagement.R;
import com.example.x.hotelmanagement.constants.ConstantCode;
import com.example.x.hotelmanagement.utils.GlideEngine;

/**
 * 服务小伙伴的ITEM
 */

public class HwPresentItem extends FrameLayout {
    private Context context;
    private LayoutInflater inflater;

    private ImageView hwAvatar;
    private TextView hwName;
    private ImageView hwSex;
    private ImageView hwDetails;
    private TextView hwAge;
    private TextView hwPhone;
    private View hwDivision;
    private TextView tvHuan;
    private ImageView imgTaskStatus;

    private RelativeLayout rl;

    /**
     * This is read when the details icon is clicked, so it can be set any time after construction;
     * while it is null, clicks are ignored.
     */
    private OnSeeDetailsClickListener listener;

    public interface OnSeeDetailsClickListener{
        void onSeeDetailsClickListener();
    }

    public HwPresentItem(@NonNull Context context) {
        super(context);
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        initView();
    }

    public HwPresentItem(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        TypedArray typedArray = context.obtainStyledAttributes(attrs,R.styleable.HwPresentItem);
        // initView must run before the attributes are applied, because it assigns hwDivision and
        // rl, which the steps below change.
        initView();
        // hw_isendline marks the last row. True removes the divider with GONE, so it takes no
        // space.
        boolean isendline = typedArray.getBoolean(R.styleable.HwPresentItem_hw_isendline,false);
        if(isendline){
            hwDivision.setVisibility(GONE);
        }
        // A resource id of 0 means the attribute was not given, so the layout's own background
        // stays.
        int resourceId = typedArray.getResourceId(R.styleable.HwPresentItem_hw_background,0);
        if(0 != resourceId){
            rl.setBackgroundResource(resourceId);
        }
        typedArray.recycle();

    }

    private void initView() {
        View view = inflater.inflate(R.layout.item_hw_details, null);
        rl = (RelativeLayout) view.findViewById(R.id.rl);
        hwAvatar = (ImageView) view.findViewById(R.id.hw_avatar);
        hwName = (TextView) view.findViewById(R.id.hw_name);
        hwSex = (ImageView) view.findViewById(R.id.hw_sex);
        hwAge = (TextView) view.findViewById(R.id.hw_age);
        hwPhone = (TextView) view.findViewById(R.id.hw_phone);
        hwDetails = (ImageView) view.findViewById(R.id.hw_details);
        hwDivision = view.findViewById(R.id.hw_division);
        tvHuan = (TextView)view.findViewById(R.id.tv_huan);
        imgTaskStatus = (ImageView) view.findViewById(R.id.img_task_status);
        hwDetails.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if(listener != null){
                    listener.onSeeDetailsClickListener();
                }
            }
        });
        // The row height is fixed in code from the y180 dimension at full width, not taken from
        // the inflated layout.
        int height= getResources().getDimensionPixelOffset(R.dimen.y180);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,height);
        rl.setLayoutParams(layoutParams);
        addView(view);
    }

    /**
     * 设定交接中的visition
     */
    public void setHuanVisition(int taskStatus) {
        // Only status 3 shows the handover label. Every other value hides it with INVISIBLE, so
        // its space in the row is kept.
        if(taskStatus == 3){
            tvHuan.setVisibility(VISIBLE);
        }else{
            tvHuan.setVisibility(INVISIBLE);
        }
    }

    /**
     * 设置订单任务的状态
     * 任务状态1-等待做；3-交接中；4-正在做
     */
    public void setTaskStatus(int status){
        // Statuses 0, 1 and 4 each show a badge image and hide the handover label, while 3 shows
        // the label and hides the badge. Any other value changes neither view, so the previous
        // state stays.
        if(status == 0){
            imgTaskStatus.setVisibility(View.VISIBLE);
            imgTaskStatus.setImageResource(R.mipmap.label_weijiedan);
            tvHuan.setVisibility(INVISIBLE);
        }else if(status == 1){
            imgTaskStatus.setVisibility(View.VISIBLE);
            imgTaskStatus.setImageResource(R.mipmap.label_dengdaizuo);
            tvHuan.setVisibility(INVISIBLE);
        }else if(status == 3){
            tvHuan.setVisibility(VISIBLE);
            imgTaskStatus.setVisibility(INVISIBLE);
        }else if(status == 4){
            imgTaskStatus.setVisibility(VISIBLE);
            imgTaskStatus.setImageResource(R.mipmap.label_zhengzaizuo);
            tvHuan.setVisibility(INVISIBLE);
        }
    }

    /**
     * 设置服务小伙伴的头像
     */
    public void setHwAvatar(String imageUrl) {
        // A null or empty URL falls back to the bundled default avatar, so a reused row does not
        // keep the previous partner's picture.
        if (!TextUtils.isEmpty(imageUrl)) {
            GlideEngine.getGlide(context).loadCircleImage(imageUrl, hwAvatar, -1);
        } else {
            GlideEngine.getGlide(context).loadCircleImage(R.mipmap.ic_default_avatar, hwAvatar, -1);
        }
    }

    /**
     * 设置服务小伙伴的名字
     */
    public void setHwName(String name) {
        if (!TextUtils.isEmpty(name)) {
            hwName.setText(name);
        }
    }

    /**
     * 设置服务小伙伴的性别
     */
    public void setHwSex(int isSex) {
        //性别1.男，2.女
        if(isSex == ConstantCode.SEX_BOY){
            // A value that matches neither ConstantCode sex constant leaves the current icon in
            // place.
            hwSex.setImageResource(R.mipmap.sex_boy);
        }else if(isSex == ConstantCode.SEX_GIRL){
            hwSex.setImageResource(R.mipmap.sex_girl);
        }
    }

    /**
     * 设置服务小伙伴的年龄
     */
    public void setAge(String age) {
        // The unit is appended after the number, so "25" shows as "25岁". Null or empty input
        // leaves the previous text.
        if (!TextUtils.isEmpty(age)) {
            hwAge.setText(age + "岁");
        }
    }

    /**
     * 设置服务小伙伴的手机
     */
    public void setPhone(String phone) {
        if (!TextUtils.isEmpty(phone)) {
            hwPhone.setText(phone);
        }
    }

    public void setOnSeeDetailsClickListener(OnSeeDetailsClickListener listener){
        this.listener = listener;
    }

    public void setDivision(boolean isLine) {
        // Only true has an effect, hiding the divider with GONE; false does not bring back a
        // divider that is already hidden.
        if(isLine){
            hwDivision.setVisibility(GONE);
        }
    }

    public void setBackground(int resId) {
        // 0 is ignored, so the current background stays.
        if(0 != resId){
            rl.setBackgroundResource(resId);
        }
    }
}
