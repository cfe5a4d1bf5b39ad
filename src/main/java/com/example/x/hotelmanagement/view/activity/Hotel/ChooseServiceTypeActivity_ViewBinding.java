/*
 * Fills the activity's view fields by looking up each view id under a root view and casting it to
 * the field's type, and clears them again in unbind. The one-argument constructor uses the
 * window's decor view as that root, so it must run after the activity's content view is set. A
 * view that is missing or has the wrong type makes the lookup throw, and the message names the
 * field.
 */
package com.example.x.hotelmanagement.view.activity.Hotel;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.x.hotelmanagement.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class ChooseServiceTypeActivity_ViewBinding implements Unbinder{
    private ChooseServiceTypeActivity target;
    @UiThread
    public ChooseServiceTypeActivity_ViewBinding(ChooseServiceTypeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChooseServiceTypeActivity_ViewBinding(ChooseServiceTypeActivity target, View source) {
        this.target = target;
        target.buttonBackward = Utils.findRequiredViewAsType(source, R.id.button_backward, "field 'buttonBackward'", ImageView.class);
        target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
        target.tagFlowServiceType = Utils.findRequiredViewAsType(source, R.id.tagFlow_serviceType, "field 'tagFlowServiceType'", TagFlowLayout.class);
        target.btnConfirm = Utils.findRequiredViewAsType(source, R.id.btn_confirm, "field 'btnConfirm'", TextView.class);
        target.hasDate = Utils.findRequiredViewAsType(source, R.id.hasDate, "field 'hasDate'", LinearLayout.class);
        target.tvPrompt = Utils.findRequiredViewAsType(source, R.id.tv_prompt, "field 'tvPrompt'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        ChooseServiceTypeActivity target = this.target;
        // A second unbind throws, because the first call sets target to null and then nulls every
        // bound field.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.buttonBackward = null;
        target.textTitle = null;
        target.tagFlowServiceType = null;
        target.btnConfirm = null;
        target.hasDate = null;
        target.tvPrompt = null;
    }
}
