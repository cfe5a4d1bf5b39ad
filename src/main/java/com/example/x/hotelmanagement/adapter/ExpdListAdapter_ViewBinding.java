package com.example.x.hotelmanagement.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.x.hotelmanagement.R;
import com.example.x.hotelmanagement.weight.HwPresentItem;

/**
 * Binds the adapter's own hwpresentitem field. The source view must contain R.id.hwpresentitem as
 * a HwPresentItem.
 */
public class ExpdListAdapter_ViewBinding implements Unbinder {
  private ExpdListAdapter target;

  @UiThread
  public ExpdListAdapter_ViewBinding(ExpdListAdapter target, View source) {
    this.target = target;

    target.hwpresentitem = Utils.findRequiredViewAsType(source, R.id.hwpresentitem, "field 'hwpresentitem'", HwPresentItem.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExpdListAdapter target = this.target;
    // Only one unbind is allowed; a repeat throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.hwpresentitem = null;
  }
}
