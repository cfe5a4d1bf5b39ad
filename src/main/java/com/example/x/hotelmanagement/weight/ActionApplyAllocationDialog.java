/*
 * Adds a headcount field to the task dialog. builder finds edt_num in this dialog's own layout.
 * setSubmit wraps the caller's two-argument listener in the parent's one-argument listener, so
 * each submit delivers the parent's text together with the count. builder must run before a submit
 * can read the field.
 */
package com.example.x.hotelmanagement.weight;

import android.content.Context;
import android.widget.EditText;

import com.example.x.hotelmanagement.R;

/**
 * 人力公司申请调配对话框：在操作任务对话框上多一个调配人数的输入框
 */

public class ActionApplyAllocationDialog extends ActionTaskDialog {
    private EditText edt_num;

    public ActionApplyAllocationDialog(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_action_apply_allocation;
    }

    @Override
    public ActionApplyAllocationDialog builder() {
        super.builder();
        edt_num = (EditText) view.findViewById(R.id.edt_num);
        return this;
    }

    @Override
    public ActionApplyAllocationDialog setTitle(String title) {
        super.setTitle(title);
        return this;
    }

    @Override
    public ActionApplyAllocationDialog setHint(String hint) {
        super.setHint(hint);
        return this;
    }

    /**
     * 提交时把调配理由和调配人数原样交给listener，由调用方校验和关闭对话框
     */
    public ActionApplyAllocationDialog setSubmit(final OnSubmitClickListener listener) {
        // The count is read when submit is pressed, not when setSubmit is called, so edits made
        // after setup are included.
        setSubmit(new ActionTaskDialog.OnSubmitClickListener() {
            @Override
            public void onSubmitClickListener(String content) {
                // Both values are passed as raw strings, and an empty count field arrives as an
                // empty string.
                listener.onSubmitClickListener(content, edt_num.getText().toString());
            }
        });
        return this;
    }

    public interface OnSubmitClickListener {
        void onSubmitClickListener(String edtContent, String num);
    }
}
