/*
 * Connects an apply-bind row holder to its ApplyBindItem and later releases it. The constructor
 * finds the view with id applybind inside the row's source view, checks its type and stores it in
 * the holder's applybind field. unbind drops both the kept holder and that field.
 */
package com.example.x.hotelmanagement.adapter.waitahandlerffair;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.x.hotelmanagement.R;
import com.example.x.hotelmanagement.weight.ApplyBindItem;

public class WaitHandlerAdapter$ApplyBindViewHolder_ViewBinding implements Unbinder {
  private WaitHandlerAdapter.ApplyBindViewHolder target;

  @UiThread
  public WaitHandlerAdapter$ApplyBindViewHolder_ViewBinding(WaitHandlerAdapter.ApplyBindViewHolder target,
      View source) {
    this.target = target;

    target.applybind = Utils.findRequiredViewAsType(source, R.id.applybind, "field 'applybind'", ApplyBindItem.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WaitHandlerAdapter.ApplyBindViewHolder target = this.target;
    // A second unbind finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.applybind = null;
  }
}
