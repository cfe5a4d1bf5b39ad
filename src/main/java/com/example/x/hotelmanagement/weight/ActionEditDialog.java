/*
 * Single-line editor built on the task dialog. builder finds dialog_content and makes it
 * single-line. The setters then prefill the box, restrict it to digits or rename the submit
 * button. submitClickListener wraps the caller's listener so that a submit dismisses the dialog
 * and passes the parent's text on. Every setter uses views found by builder, so builder goes
 * first.
 */
package com.example.x.hotelmanagement.weight;

import android.content.Context;
import android.text.InputType;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;

import com.example.x.hotelmanagement.R;

/**
 * 单行编辑对话框（修改资料、价格、人数等），沿用操作任务对话框的布局
 */

public class ActionEditDialog extends ActionTaskDialog {
    private EditText dialog_content;

    public ActionEditDialog(Context context) {
        super(context);
    }

    @Override
    public ActionEditDialog builder() {
        super.builder();
        dialog_content = (EditText) view.findViewById(R.id.dialog_content);
        dialog_content.setSingleLine();
        return this;
    }

    @Override
    public ActionEditDialog setTitle(String title) {
        super.setTitle(title);
        return this;
    }

    @Override
    public ActionEditDialog setHint(String hint) {
        super.setHint(hint);
        return this;
    }

    /**
     * 在编辑框中显示默认内容，光标放在末尾
     */
    public ActionEditDialog setContent(String content) {
        // Null or empty content leaves the box unchanged. Otherwise the cursor moves to the end,
        // so "Room 12" puts it at index 7.
        if (!TextUtils.isEmpty(content)) {
            dialog_content.setText(content);
            dialog_content.setSelection(content.length());
        }
        return this;
    }

    /**
     * true 时只能输入数字
     */
    public ActionEditDialog setPhoneNum(boolean phoneNum) {
        // Passing false keeps the current input type, so this never switches a field back from
        // digits.
        if (phoneNum) {
            dialog_content.setInputType(InputType.TYPE_CLASS_NUMBER);
        }
        return this;
    }

    public ActionEditDialog setSubmitText(String submitText) {
        ((Button) view.findViewById(R.id.dialog_sub)).setText(submitText);
        return this;
    }

    /**
     * 点击提交时关闭对话框，并把输入的内容交给listener
     */
    public void submitClickListener(final OnSubmitClickListener listener) {
        setSubmit(new ActionTaskDialog.OnSubmitClickListener() {
            @Override
            public void onSubmitClickListener(String content) {
                // Dismisses before the callback and passes the text on as the parent delivers it,
                // with no trimming or empty check here.
                dismiss();
                listener.onSubmitClikcListener(content);
            }
        });
    }

    public interface OnSubmitClickListener {
        void onSubmitClikcListener(String content);
    }
}
