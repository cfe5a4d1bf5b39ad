/*
 * Shows a version-update dialog with a message, an upgrade button and a close icon, set up through
 * chained calls. Builder inflates the layout, creates and shows the dialog, and wires both clicks.
 * It must therefore run before IsForceUpData and setContext, which use the views it creates. The
 * two listeners are read at click time, so they can be set before or after Builder.
 */
package com.example.x.hotelmanagement.weight;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.x.hotelmanagement.R;

/**
 * 版本跟新的自定义dialog
 */

public class VersionUploadDialog{
    private Context context;
    private Button btnUpgrade;
    private ImageView imgFinish;
    private TextView tvContent;
    private OnUpgradeClickListener listener;
    private Dialog dialog;
    private OnFinishClickListener finishClickListener;

    public VersionUploadDialog(Context context) {
        this.context = context;
    }

    public VersionUploadDialog Builder() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_versionupload, null);
        btnUpgrade = (Button) view.findViewById(R.id.btn_upgrade);
        imgFinish = (ImageView) view.findViewById(R.id.img_finish);
        tvContent = (TextView) view.findViewById(R.id.tv_content);
        dialog = new Dialog(context);
        dialog.setContentView(view);
        // The dialog is not cancelable, so the back key and outside touches do not close it, and
        // closing is left to the close icon's handler.
        dialog.setCancelable(false);
        Window dialogwindow = dialog.getWindow();
        dialogwindow.setGravity(Gravity.CENTER);
        dialogwindow.setBackgroundDrawableResource(R.drawable.btn_shape);

        WindowManager.LayoutParams lp = dialogwindow.getAttributes();
        // Zero offsets keep the window exactly at the centred position set above.
        lp.x = 0;
        lp.y=0;
        dialogwindow.setAttributes(lp);

        imgFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed only when a finish listener is set, and only after that
                // listener has run.
                if(finishClickListener != null){
                    finishClickListener.OnFinishClickListener();
                    if(dialog.isShowing()){
                        dialog.dismiss();
                    }
                }
            }
        });

        btnUpgrade.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The upgrade click only notifies the listener and leaves the dialog showing.
                if(listener != null){
                    listener.OnUpgradeClickListener();
                }
            }
        });
        dialog.show();
        return this;
    }

    /**
     * 是否是强制更新
     */
    public VersionUploadDialog IsForceUpData(boolean IsForceUpData){
        // A forced update hides the close icon with GONE. Because the dialog is not cancelable, it
        // then stays open.
        if(IsForceUpData){
            imgFinish.setVisibility(View.GONE);
        }else{
            imgFinish.setVisibility(View.VISIBLE);
        }
        return this;
    }

    /**
     * 设置自定义dialog的内容
     */
    public VersionUploadDialog setContext(String textContext){
        // Null or empty text keeps the layout's own message.
        if(!TextUtils.isEmpty(textContext)){
            tvContent.setText(textContext);
        }
        return this;
    }

    /**
     * 设置Upgrade的按钮点击事件
     */
    public VersionUploadDialog setOnUpgradeClickListener(OnUpgradeClickListener listener){
        this.listener = listener;
        return this;
    }

    /**
     * 设置取消按钮的点击事件
     */
    public VersionUploadDialog setOnFinishClickListener(OnFinishClickListener listener){
        this.finishClickListener = listener;
        return this;
    }

    public interface OnUpgradeClickListener{
        void OnUpgradeClickListener();
    }

    public interface OnFinishClickListener{
        void OnFinishClickListener();
    }
}
