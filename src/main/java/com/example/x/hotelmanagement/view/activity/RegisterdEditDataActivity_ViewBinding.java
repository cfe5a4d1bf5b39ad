/*
 * Binds the edit-profile screen's title, back button, add-place and enter buttons, skip text and
 * the two tag flow layouts to fields on RegisterdEditDataActivity, then nulls them again on
 * unbind; the one-argument constructor searches the activity's decor view.
 */
package com.example.x.hotelmanagement.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.x.hotelmanagement.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class RegisterdEditDataActivity_ViewBinding implements Unbinder {
  private RegisterdEditDataActivity target;

  @UiThread
  public RegisterdEditDataActivity_ViewBinding(RegisterdEditDataActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterdEditDataActivity_ViewBinding(RegisterdEditDataActivity target, View source) {
    this.target = target;

    // A missing view, or one not of the listed type, makes construction fail with an exception
    // naming the field, so layout and field types must agree.
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    target.buttonBackward = Utils.findRequiredViewAsType(source, R.id.button_backward, "field 'buttonBackward'", ImageView.class);
    target.btnAddPlace = Utils.findRequiredViewAsType(source, R.id.btn_addPlace, "field 'btnAddPlace'", Button.class);
    target.tagFlowServicePlace = Utils.findRequiredViewAsType(source, R.id.tagFlow_servicePlace, "field 'tagFlowServicePlace'", TagFlowLayout.class);
    target.btnComeIn = Utils.findRequiredViewAsType(source, R.id.btn_comeIn, "field 'btnComeIn'", Button.class);
    target.btnSkip = Utils.findRequiredViewAsType(source, R.id.btn_skip, "field 'btnSkip'", TextView.class);
    target.tagFlowServiceType = Utils.findRequiredViewAsType(source, R.id.tagFlow_serviceType, "field 'tagFlowServiceType'", TagFlowLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterdEditDataActivity target = this.target;
    // The target is cleared before the fields, so a second unbind throws instead of repeating the
    // work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field set by the constructor is nulled here, so the activity keeps no widget references
    // after unbinding.
    target.textTitle = null;
    target.buttonBackward = null;
    target.btnAddPlace = null;
    target.tagFlowServicePlace = null;
    target.btnComeIn = null;
    target.btnSkip = null;
    target.tagFlowServiceType = null;
  }
}
