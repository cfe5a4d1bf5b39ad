/*
 * Shows a name, a round avatar or logo, and a QR code image, filled from one of two intent shapes
 * chosen by the "page" extra. With page 1 it reads the serialized "me" object and uses roleId:
 * "hw" gives the personal avatar and nickname, while "hr" and "ht" give the company logo and name.
 * With page 2 it uses the plain "name", "avatar" and "qrCord" strings. An empty avatar or logo
 * falls back to a default drawable, while an empty QR code leaves that image view as laid out.
 */
package com.example.x.hotelmanagement.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.example.x.hotelmanagement.R;
import com.example.x.hotelmanagement.base.BaseActivity;
import com.example.x.hotelmanagement.bean.MeInfo;
import com.example.x.hotelmanagement.utils.GlideEngine;

public class ErWeiCodeActivity extends BaseActivity {
    private static final String TAG = "ErWeiCodeActivity";
    private String roleId;
    /**
     * Set to -1 when the extra is absent, so neither the page 1 branch nor the page 2 branch runs
     * and the views keep their layout content.
     */
    private int page;
    private String name;
    private String avatar;
    private String qrCord;
    @BindView(R.id.button_backward)
    ImageView buttonBackward;
    @BindView(R.id.text_title)
    TextView textTitle;
    @BindView(R.id.title_more)
    ImageView titleMore;
    @BindView(R.id.img_logo)
    ImageView imgLogo;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.img_qrcord)
    ImageView imgQrcord;
    @Override
    public int getContentViewId() {
        return R.layout.activity_erweicode;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        Intent intent =getIntent();
        roleId = intent.getStringExtra("roleId");
         // Only read on the page 1 path; page 2 relies on the separate string extras instead.
         MeInfo.DataBean me = (MeInfo.DataBean)intent.getSerializableExtra("me");
        page=intent.getIntExtra("page",-1);
        name=intent.getStringExtra("name");
        avatar=intent.getStringExtra("avatar");
        qrCord=intent.getStringExtra("qrCord");
        Log.e(TAG, "initView: "+qrCord );
        // For any roleId other than the three handled, no title is set and the back button keeps
        // its layout visibility, but setPage1Data still runs.
        if(page==1){
            if (roleId.equals("hw")){ //小时工
                setTitle(me.getNickname());
            }else if(roleId.equals("hr")||roleId.equals("ht")){     //人力公司、酒店
                setTitle(me.getCompany().getName().toString());
            }
            setPage1Data(me);

        }
        if(page==2){
            setPage2Data(name,avatar,qrCord);
            setTitle("二维码页面");
        }
    }

    /**
     * Every path that sets a title also shows the back button and wires it to close the screen.
     */
    private void setTitle(String s){               //标题
        textTitle.setText(s);
        buttonBackward.setVisibility(View.VISIBLE);
        buttonBackward.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void setPage1Data(MeInfo.DataBean me){
        if (roleId.equals("hw")){ //小时工
            // A null avatar and an empty string are both treated as missing and get the default
            // avatar.
            if (me.getAvatar()!=null && !me.getAvatar().toString().equals("")){        //个人头像
                GlideEngine.getGlide(ErWeiCodeActivity.this).loadCircleImage(me.getAvatar().toString(), imgLogo,-1);
            }else {
                GlideEngine.getGlide(ErWeiCodeActivity.this).loadCircleImage(R.mipmap.ic_default_avatar, imgLogo,-1);
            }
            tvName.setText(me.getNickname());       //昵称
            if (me.getQrCode()!=null && !me.getQrCode().toString().equals("")){
                GlideEngine.getGlide(ErWeiCodeActivity.this).loadSquareImage(Glide.with(ErWeiCodeActivity.this), me.getQrCode().toString(), imgQrcord);
            }
        }
        // The two role checks are separate ifs, and at most one of them can match a given roleId.
        if(roleId.equals("ht")||roleId.equals("hr")){     //人力公司、酒店
            if (me.getCompany().getLogo()!=null && !me.getCompany().getLogo().toString().equals("")){        //公司logo
                GlideEngine.getGlide(ErWeiCodeActivity.this).loadCircleImage(me.getCompany().getLogo().toString(), imgLogo,-1);
            }else {
                GlideEngine.getGlide(ErWeiCodeActivity.this).loadCircleImage(R.mipmap.ic_default_logo, imgLogo,-1);
            }
            tvName.setText(me.getCompany().getName());       //公司名称
            // As on the worker path, the QR code comes from the user's own record, not from the
            // company.
            if (me.getQrCode()!=null && !me.getQrCode().toString().equals("")){
                GlideEngine.getGlide(ErWeiCodeActivity.this).loadSquareImage(Glide.with(ErWeiCodeActivity.this), me.getQrCode().toString(), imgQrcord);
            }
        }
    }
    private void setPage2Data(String name,String avatar,String qrCord){
        // A blank name leaves the name view with its layout text.
        if (!TextUtils.isEmpty(name)){
            tvName.setText(name);
        }
        if (!TextUtils.isEmpty(avatar)){
            GlideEngine.getGlide(ErWeiCodeActivity.this).loadCircleImage(avatar,imgLogo,-1);
        }else {
            GlideEngine.getGlide(ErWeiCodeActivity.this).loadCircleImage(R.mipmap.ic_default_avatar, imgLogo,-1);
        }
        if (!TextUtils.isEmpty(qrCord)){
            GlideEngine.getGlide(ErWeiCodeActivity.this).loadSquareImage(Glide.with(ErWeiCodeActivity.this), qrCord, imgQrcord);
        }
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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

}
