/*
 * Binds and releases the HwPresentItem field of an ExpdListAdapter.ChildViewHolder. The
 * constructor looks up R.id.hwpresentitem in the source view and stores it on the target, and
 * unbind clears it.
 */
package com.example.x.hotelmanagement.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.x.hotelmanagement.R;
import com.example.x.hotelmanagement.weight.HwPresentItem;

public class ExpdListAdapter$ChildViewHolder_ViewBinding implements Unbinder {
  private ExpdListAdapter.ChildViewHolder target;

  @UiThread
  public ExpdListAdapter$ChildViewHolder_ViewBinding(ExpdListAdapter.ChildViewHolder target,
      View source) {
    this.target = target;

    target.hwpresentitem = Utils.findRequiredViewAsType(source, R.id.hwpresentitem, "field 'hwpresentitem'", HwPresentItem.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExpdListAdapter.ChildViewHolder target = this.target;
    // A second unbind call throws here, because the first call nulls the target reference right
    // after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.hwpresentitem = null;
  }
}
