/*
 * Shows a centered dialog with a title, a message and two buttons, and reports which button was
 * pressed. Builder inflates the layout from getLayoutId, finds the four views, styles the window,
 * wires both buttons and shows the dialog at once. The setters then fill in the text and the
 * listener. Every setter writes to views found in Builder, so Builder must run first. Each method
 * returns this so calls can be chained.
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
import android.widget.TextView;

import com.example.x.hotelmanagement.R;

/**
 * 操作提示对话框
 */

public class ActionPromptDialog {
    private Context context;
    private Dialog dialog;
    private Button btn_cancel;
    private Button btn_agree;
    private TextView tv_content;
    private TextView tv_title;
    private OnPromptClickListener listener;
    /** 对话框的内容View，子类在Builder之后从中查找自己的控件 */
    protected View view;

    public ActionPromptDialog(Context context) {
        this.context = context;
    }

    public ActionPromptDialog Builder() {
        view = LayoutInflater.from(context).inflate(getLayoutId(), null);
        tv_title = (TextView) view.findViewById(R.id.prompt_title);
        tv_content = (TextView) view.findViewById(R.id.prompt_content);
        btn_cancel = (Button) view.findViewById(R.id.btn_cancel);
        btn_agree = (Button) view.findViewById(R.id.btn_agree);
        dialog = new Dialog(context);
        dialog.setContentView(view);
        Window dialogwindow = dialog.getWindow();
        dialogwindow.setGravity(Gravity.CENTER);
        dialogwindow.setBackgroundDrawableResource(R.drawable.btn_shape);
        WindowManager.LayoutParams lp = dialogwindow.getAttributes();
        // With CENTER gravity, x and y are offsets from the center, so zeroing them keeps the
        // dialog exactly centered.
        lp.x = 0;
        lp.y = 0;
        dialogwindow.setAttributes(lp);
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener field is read when the button is clicked, not when it is wired, so
                // a listener passed to setPromptClickListener after Builder still receives clicks.
                listener.onCancelClickListener();
            }
        });
        btn_agree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onAgreeClickListener();
            }
        });
        dialog.show();
        return this;
    }

    /**
     * 子类可换用含有相同id的布局
     */
    protected int getLayoutId() {
        return R.layout.dialog_actionprompt;
    }

    public ActionPromptDialog setTitle(String title) {
        // A null or empty title leaves the layout's own title text in place.
        if (!TextUtils.isEmpty(title)) {
            tv_title.setText(title);
        }
        return this;
    }

    public ActionPromptDialog setContent(String content) {
        if (!TextUtils.isEmpty(content)) {
            tv_content.setText(content);
        }
        return     this;
    }

    public ActionPromptDialog setPromptClickListener(String cancelStr,String agreeStr,OnPromptClickListener listener) {
        // Null or empty labels keep the layout's default button text. The listener is stored
        // either way and replaces any earlier one.
        if (!TextUtils.isEmpty(cancelStr)) {
            btn_cancel.setText(cancelStr);
        }
        if (!TextUtils.isEmpty(agreeStr)) {
            btn_agree.setText(agreeStr);
        }
        this.listener=listener;
        return     this;
    }

    public ActionPromptDialog Dismiss() {
        // Only dismisses a dialog that is showing, so a second call does nothing.
        if (dialog.isShowing())
            dialog.dismiss();
        return this;
    }

    public interface OnPromptClickListener {
        void onCancelClickListener();

        void onAgreeClickListener();
    }
}
