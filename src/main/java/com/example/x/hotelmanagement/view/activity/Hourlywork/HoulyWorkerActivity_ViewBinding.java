/*
 * Connects HoulyWorkerActivity's view fields to the matching views in its layout and later clears
 * them. The constructor finds each view by id under the given root and assigns it to the target,
 * and unbind nulls the same six fields. Each binding is meant to be unbound once.
 */
package com.example.x.hotelmanagement.view.activity.Hourlywork;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.x.hotelmanagement.R;

public class HoulyWorkerActivity_ViewBinding implements Unbinder {
    private HoulyWorkerActivity target;

    @UiThread
    public HoulyWorkerActivity_ViewBinding(HoulyWorkerActivity target) {
        // Uses the window's decor view as the root, so every view in the activity's layout can be
        // found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HoulyWorkerActivity_ViewBinding(HoulyWorkerActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing under the root or the view is not of
        // the given class. A layout without any of these six ids fails binding at once.
        target.fgtContain = Utils.findRequiredViewAsType(source, R.id.fgt_contain, "field 'fgtContain'", FrameLayout.class);
        target.radioHome = Utils.findRequiredViewAsType(source, R.id.radio_home, "field 'radioHome'", RadioButton.class);
        target.radioMine = Utils.findRequiredViewAsType(source, R.id.radio_mine, "field 'radioMine'", RadioButton.class);
        target.radioSquare = Utils.findRequiredViewAsType(source, R.id.radio_square, "field 'radioSquare'", RadioButton.class);
        target.rg = Utils.findRequiredViewAsType(source, R.id.rg, "field 'rg'", RadioGroup.class);
        target.tvUnread = Utils.findRequiredViewAsType(source, R.id.tv_unread, "field 'tvUnread'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HoulyWorkerActivity target = this.target;
        // A second unbind call throws, because the first call cleared target before nulling the
        // views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.fgtContain = null;
        target.radioHome = null;
        target.radioMine = null;
        target.radioSquare = null;
        target.rg = null;
        target.tvUnread = null;
    }
}
