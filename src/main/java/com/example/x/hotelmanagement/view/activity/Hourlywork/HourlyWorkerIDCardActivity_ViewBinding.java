/*
 * Connects HourlyWorkerIDCardActivity's view fields to views in its layout and clears them again.
 * The one-argument constructor uses the window's decor view as the lookup root. The two-argument
 * constructor resolves each id with findRequiredViewAsType, and unbind sets every field back to
 * null. The tvIDCardBack field is looked up by R.id.IDCard_back.
 */
package com.example.x.hotelmanagement.view.activity.Hourlywork;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.x.hotelmanagement.R;

public class HourlyWorkerIDCardActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value marks the binding as already cleared.
   */
  private HourlyWorkerIDCardActivity target;

  @UiThread
  public HourlyWorkerIDCardActivity_ViewBinding(HourlyWorkerIDCardActivity target) {
    // The decor view is the window's top view, so ids anywhere in the activity layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HourlyWorkerIDCardActivity_ViewBinding(HourlyWorkerIDCardActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent from the source view or the view has
    // another type. The quoted field name appears in that error.
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    target.buttonBackward = Utils.findRequiredViewAsType(source, R.id.button_backward, "field 'buttonBackward'", ImageView.class);
    target.titleMore = Utils.findRequiredViewAsType(source, R.id.title_more, "field 'titleMore'", ImageView.class);
    target.IDCardFrontViewer = Utils.findRequiredViewAsType(source, R.id.IDCard_frontViewer, "field 'IDCardFrontViewer'", ImageView.class);
    target.IDCardBackViewer = Utils.findRequiredViewAsType(source, R.id.IDCard_backViewer, "field 'IDCardBackViewer'", ImageView.class);
    target.btnSub = Utils.findRequiredViewAsType(source, R.id.btn_sub, "field 'btnSub'", Button.class);
    target.tvIDCardFront = Utils.findRequiredViewAsType(source, R.id.tv_IDCard_front, "field 'tvIDCardFront'", TextView.class);
    target.tvIDCardBack = Utils.findRequiredViewAsType(source, R.id.IDCard_back, "field 'tvIDCardBack'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HourlyWorkerIDCardActivity target = this.target;
    // A second unbind call ends here with an IllegalStateException instead of clearing the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so this binding no longer holds the
    // activity.
    this.target = null;

    target.textTitle = null;
    target.buttonBackward = null;
    target.titleMore = null;
    target.IDCardFrontViewer = null;
    target.IDCardBackViewer = null;
    target.btnSub = null;
    target.tvIDCardFront = null;
    target.tvIDCardBack = null;
  }
}
