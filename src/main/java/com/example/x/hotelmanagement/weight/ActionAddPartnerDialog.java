/*
 * Adds an agreement link under the prompt dialog's content. Builder inflates the parent layout,
 * finds the link view and wires its click to the listener stored by setPromptClickListener.
 * setTitle, setContent and setAgreementName return this subtype so calls can be chained, and all
 * of them use views that Builder has found, so Builder must run first.
 */
package com.example.x.hotelmanagement.weight;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.example.x.hotelmanagement.R;

/**
 * 添加合作伙伴/报名确认对话框：在操作提示对话框上多一个"查看协议"的链接
 */

public class ActionAddPartnerDialog extends ActionPromptDialog {
    private TextView tv_agreement;
    private OnPromptClickListener listener;

    public ActionAddPartnerDialog(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        // The layout must contain tv_agreement, because Builder looks the link up by that id.
        return R.layout.dialog_action_add_partner;
    }

    /**
     * 创建并显示对话框，其余的设置方法都要在它之后调用
     */
    @Override
    public ActionAddPartnerDialog Builder() {
        super.Builder();
        tv_agreement = (TextView) view.findViewById(R.id.tv_agreement);
        tv_agreement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener field is read when the link is clicked, so a listener set after
                // Builder is still the one called.
                listener.onSeeAgreentClickListener();
            }
        });
        return this;
    }

    @Override
    public ActionAddPartnerDialog setTitle(String title) {
        super.setTitle(title);
        return this;
    }

    @Override
    public ActionAddPartnerDialog setContent(String content) {
        super.setContent(content);
        return this;
    }

    /**
     * 协议名称，显示为"我已阅读并同意《协议名称》"；不设置时用布局中的默认协议名
     */
    public ActionAddPartnerDialog setAgreementName(String agreementName) {
        // A null or empty name leaves the layout's default agreement text in place.
        if (!TextUtils.isEmpty(agreementName)) {
            tv_agreement.setText("我已阅读并同意《" + agreementName + "》");
        }
        return this;
    }

    public void setPromptClickListener(OnPromptClickListener listener) {
        this.listener = listener;
        // Hands the same object to the parent's three-argument setPromptClickListener with its
        // first two arguments null, so the parent's callbacks and the agreement click reach one
        // implementation.
        setPromptClickListener(null, null, listener);
    }

    /**
     * Extends the parent's listener, so one object handles the prompt callbacks and the agreement
     * click.
     */
    public interface OnPromptClickListener extends ActionPromptDialog.OnPromptClickListener {
        void onSeeAgreentClickListener();
    }
}
