/*
 * Builds the profile header: a tall banner with a background image, a circular avatar, a name, an
 * optional sex icon, an age line that also holds hotel or company names, and a QR code image whose
 * clicks go to a listener. Both constructors build the views through initView. The XML constructor
 * then reads the header_* attributes, and the public setters change the same views later. Images
 * load through one GlideEngine fetched in the constructor, and the sex and QR loads also pass a
 * Glide request tied to the context.
 */
package com.example.x.hotelmanagement.weight;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.x.hotelmanagement.R;
import com.example.x.hotelmanagement.utils.GlideEngine;

import java.io.File;

/**
 * 我的个人信息和二维码的响应
 */

public class ProfileHeader extends FrameLayout {
    private static final String TAG = "ProfileHeader";
    private LayoutInflater inflater;
    private View view;
    private ImageView avatar;
    private TextView name;
    private ImageView sex;
    private TextView age;
    private ImageView erWeiCode;
    private RelativeLayout profile_header_rl;
    private Context context;
    private ImageView imgBackground;
    /**
     * Obtained once per view in the constructor and reused by every image load below.
     */
    private GlideEngine glideEngine;

    /**
     * These values are compared with the integer read from the header_sex attribute: 101 means
     * boy, 102 means girl.
     */
    public enum SexType{
        SEX_GRIL(102),
        SEX_BOY(101);
        private int value;
        SexType(int value) {
            this.value = value;
        }
        public int getValue() {
            return value;
        }
    }

    public ProfileHeader(@NonNull Context context) {
        super(context);
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.glideEngine = GlideEngine.getGlide(context);
        initView();
    }

    public ProfileHeader(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.glideEngine = GlideEngine.getGlide(context);
        // The views must exist before the attributes are applied, so initView runs first.
        initView();

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ProfileHeader);
        String profileheader_name = typedArray.getString(R.styleable.ProfileHeader_header_name);
        if(!TextUtils.isEmpty(profileheader_name)){
            name.setText(profileheader_name);
        }

        String profileheader_age = typedArray.getString(R.styleable.ProfileHeader_header_age);
        if(!TextUtils.isEmpty(profileheader_age)){
            age.setText(profileheader_age);
        }

        //设定酒店或是公司名字
        String profileheader_hotalname = typedArray.getString(R.styleable.ProfileHeader_header_hotelname);
        // This is applied after the age attribute and writes to the same age TextView, so when
        // both attributes are given the hotel name is what shows.
        if(!TextUtils.isEmpty(profileheader_hotalname)){
            age.setText(profileheader_hotalname);
        }

        // -1 marks an absent attribute. A given drawable id is loaded as a circle image into the
        // avatar.
        int profileheader_avatar = typedArray.getResourceId(R.styleable.ProfileHeader_header_avatar, -1);
        if(profileheader_avatar != -1){
            glideEngine.loadCircleImage(profileheader_avatar,avatar,-1);
        }

        int profileHeader_Code = typedArray.getResourceId(R.styleable.ProfileHeader_header_code,-1);
        if(profileHeader_Code != -1){
            glideEngine.loadSquareImage(Glide.with(context),profileHeader_Code,erWeiCode);
        }

        int profileheader_background = typedArray.getResourceId(R.styleable.ProfileHeader_header_background, -1);
        if(profileheader_background != -1){
            // This is set as the view background, not the image source, so it sits behind any
            // image the ImageView shows.
            imgBackground.setBackgroundResource(profileheader_background);
        }

        //设定性别，该控件是否显示
        boolean showSex = typedArray.getBoolean(R.styleable.ProfileHeader_header_showsex,false);
        Log.e(TAG, "ProfileHeader: " + showSex );
        // The sex attribute is read only when the icon is shown. A missing value defaults to 101
        // and draws the boy icon. Any value other than 101 or 102 leaves the icon visible, but no
        // image is loaded for it here.
        if(showSex){
            sex.setVisibility(View.VISIBLE);
            int profileheader_sextype = typedArray.getInt(R.styleable.ProfileHeader_header_sex,SexType.SEX_BOY.getValue());
            Log.e(TAG, "ProfileHeader: " + profileheader_sextype );
            if(profileheader_sextype == SexType.SEX_BOY.getValue() ){
                glideEngine.loadSquareImage(Glide.with(context),R.mipmap.sex_boy,sex);
            }else if(profileheader_sextype == SexType.SEX_GRIL.getValue()){
                glideEngine.loadSquareImage(Glide.with(context),R.mipmap.sex_girl,sex);
            }
        }else{
            // GONE removes the icon's space, unlike the INVISIBLE that setSex uses for the unknown
            // case.
            sex.setVisibility(GONE);
        }
        typedArray.recycle();
    }

    private void initView() {
        view = inflater.inflate(R.layout.mine_header, null, false);
        profile_header_rl = (RelativeLayout) view.findViewById(R.id.profile_header_rl);
        // The header height is fixed in code from the y600 dimension at full width.
        int height = getResources().getDimensionPixelOffset(R.dimen.y600);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        profile_header_rl.setLayoutParams(layoutParams);

        imgBackground = (ImageView) view.findViewById(R.id.img_background);
        avatar = (ImageView) view.findViewById(R.id.avatar);
        name = (TextView) view.findViewById(R.id.name);
        sex = (ImageView) view.findViewById(R.id.sex);
        age = (TextView) view.findViewById(R.id.age);
        erWeiCode = (ImageView) view.findViewById(R.id.erWeiCode);

        erWeiCode.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // listener is the field declared further down and is read at click time. A
                // listener set after construction still takes effect, and a null one makes the
                // click do nothing.
                if(listener != null){
                    listener.onClickListener();
                }
            }
        });
        addView(view);
    }

    /**
     * 设置背景图片
     */
    public void setBackground(int resources){
        if(0 != resources){
            imgBackground.setBackgroundResource(resources);
        }
    }

    /**
     * 返回设定好的背景ImageVIew
     */
    public ImageView getBackgroundImageView(){
        return imgBackground;
    }

    /**
     * 设置头像
     */
    public void setAvatar(Object object) {
        if(object != null){
            //String avatar 可以是本地图片 或是网络图片，使用时传入一个object;
            glideEngine.loadCircleImage(object, avatar, -1);
        }

    }

    /**
     * Java picks this overload over the Object one whenever the argument's static type is File. It
     * does the same circular load.
     */
    public void setAvatar(File object) {
        if(null != object){
            glideEngine.loadCircleImage(object, avatar, -1);
        }
    }

    public Drawable getAvatar(){
        // Returns whatever the avatar ImageView holds at that moment, which can be null if nothing
        // has been set yet.
        return avatar.getDrawable();
    }

    /**
     * 设置名字
     */
    public void setName(String name) {
        if(name != null && !"".equals(name)){
            this.name.setText(name);
        }
    }

    /**
     * 设置年龄
     */
    public void setAge(String age) {
        if (age != null && !"".equals(age)) {
            this.age.setText(age);
        }
    }

    /**
     * 设置酒店的名字
     */
    public void setHotalName(String name) {
        if (name != null && !"".equals(name)) {
            // Writes into the same age TextView and replaces the age. setHrCompanyName below does
            // the same for a company name.
            age.setText(name);
        }
    }

    /**
     * 设置公司的名字
     */
    public void setHrCompanyName(String name) {
        if (name != null && !"".equals(name)) {
            age.setText(name);
        }
    }

    /**
     * 设置性别
     */
    public void setSex(String sex) {
        // Matching is exact and case-sensitive. "MALE" and "FEMALE" show the matching icon,
        // "UNKNOW" hides the icon but keeps its space, and null, empty or any other string leaves
        // the icon as it was.
        if (sex != null && !"".equals(sex) && "MALE".equals(sex)) {
            this.sex.setVisibility(VISIBLE);
            glideEngine.loadSquareImage(Glide.with(context), R.mipmap.sex_boy, this.sex);
        }else if (sex != null && !"".equals(sex) && "FEMALE".equals(sex)) {
            this.sex.setVisibility(VISIBLE);
            glideEngine.loadSquareImage(Glide.with(context), R.mipmap.sex_girl, this.sex);
        }else if(sex != null && !"".equals(sex) && "UNKNOW".equals(sex)){
            this.sex.setVisibility(INVISIBLE);
        }
    }

    /**
     * 性别是否显示
     */
    public void sexIshow(boolean ishow) {
        if(!ishow){
            sex.setVisibility(GONE);
        }else{
            sex.setVisibility(VISIBLE);
        }
    }

    /**
     * 设置二维码的来源
     */
    public void setErWeiCode(String erWeiCode) {
        if(erWeiCode != null && !"".equals(erWeiCode)){
            // The string goes to Glide as the image source, so it can be a URL or any other string
            // source that Glide loads.
            glideEngine.loadSquareImage(Glide.with(context),erWeiCode,this.erWeiCode);
        }
    }

    private OnQrCordSeeListener listener;

    public interface OnQrCordSeeListener{
        void onClickListener();
    }

    public void setSeeQrCordClickListener(OnQrCordSeeListener listener){
        this.listener = listener;
    }
}
