/*
 * Shows a centered dialog with a title, a text field and a submit button, and hands the typed text
 * to a listener on submit. builder inflates the layout from getLayoutId, finds the three views,
 * wires the button, styles the window and shows the dialog. setTitle, setHint and setSubmit then
 * configure it, and dismiss and isShowing act on the same Dialog. All of these need builder to
 * have run first, since the views and the Dialog are created there.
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
import android.widget.EditText;
import android.widget.TextView;

import com.example.x.hotelmanagement.R;

/**
 * 操作任务Dialog
 */

public class ActionTaskDialog {
    private Context context;
    private Dialog dialog;
    private Button dialog_sub;
    private TextView dialog_title;
    private EditText dialog_content;
    private OnSubmitClickListener listener;
    /** 对话框的内容View，子类在builder之后从中查找自己的控件 */
    protected View view;

    public ActionTaskDialog(Context context) {
        this.context = context;
    }

    public ActionTaskDialog builder() {
        view = LayoutInflater.from(context).inflate(getLayoutId(), null);
        dialog_title = (TextView) view.findViewById(R.id.dialog_title);
        dialog_content = (EditText) view.findViewById(R.id.dialog_content);
        dialog_sub = (Button) view.findViewById(R.id.dialog_sub);
        dialog = new Dialog(context);
        dialog.setContentView(view);
        dialog_sub.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks before setSubmit are ignored. The text is read at click time, so the
                // listener gets whatever is in the field then, which may be an empty string.
                if (listener != null) {
                    String content = dialog_content.getText().toString();
                    listener.onSubmitClickListener(content);
                }
            }
        });
        Window dialogwindow = dialog.getWindow();
        dialogwindow.setGravity(Gravity.CENTER);
        dialogwindow.setBackgroundDrawableResource(R.drawable.btn_shape);
        WindowManager.LayoutParams lp = dialogwindow.getAttributes();
        // Zero offsets from CENTER gravity keep the window centered.
        lp.x = 0;
        lp.y = 0;
        dialogwindow.setAttributes(lp);
        dialog.show();
        return this;
    }

    /**
     * 子类可换用含有相同id的布局
     */
    protected int getLayoutId() {
        return R.layout.dialog_actiontask;
    }

    public ActionTaskDialog dismiss() {
        if (dialog.isShowing())
            dialog.dismiss();
        return this;
    }

    public ActionTaskDialog setTitle(String title) {
        if (!TextUtils.isEmpty(title)) {
            dialog_title.setText(title);
        }
        return this;
    }

    public ActionTaskDialog setHint(String hint) {
        // Changes only the hint, so any text already typed stays. An empty hint is skipped.
        if (!TextUtils.isEmpty(hint)) {
            dialog_content.setHint(hint);
        }
        return this;
    }

    public ActionTaskDialog setSubmit(OnSubmitClickListener listener) {
        this.listener = listener;
        return this;
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    public interface OnSubmitClickListener {
        void onSubmitClickListener(String content);
    }
}
