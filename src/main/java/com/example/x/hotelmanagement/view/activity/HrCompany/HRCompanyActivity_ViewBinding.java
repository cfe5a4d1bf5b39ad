/*
 * Holds the view references of an HRCompanyActivity. Construction looks up five views by id in a
 * source view and stores each one in the activity's field. unbind clears them again and may run
 * only once. The one-argument constructor searches the window's decor view, so the activity's
 * content view must be set before it runs.
 */
package com.example.x.hotelmanagement.view.activity.HrCompany;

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

public class HRCompanyActivity_ViewBinding implements Unbinder {
  private HRCompanyActivity target;

  @UiThread
  public HRCompanyActivity_ViewBinding(HRCompanyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HRCompanyActivity_ViewBinding(HRCompanyActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is absent from source or the view
    // has another type, so a field is never left null.
    target.fgtContain = Utils.findRequiredViewAsType(source, R.id.fgt_contain, "field 'fgtContain'", FrameLayout.class);
    target.radioHome = Utils.findRequiredViewAsType(source, R.id.radio_home, "field 'radioHome'", RadioButton.class);
    target.radioMine = Utils.findRequiredViewAsType(source, R.id.radio_mine, "field 'radioMine'", RadioButton.class);
    target.rg = Utils.findRequiredViewAsType(source, R.id.rg, "field 'rg'", RadioGroup.class);
    target.tvUnread = Utils.findRequiredViewAsType(source, R.id.tv_unread, "field 'tvUnread'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    HRCompanyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fgtContain = null;
    target.radioHome = null;
    target.radioMine = null;
    target.rg = null;
    target.tvUnread = null;
  }
}
