/*
 * Binds a HwSignRecordAdapter.ViewHolder to its row view by looking up the required workrecord
 * view as a WorkRecordItem, and releases that reference again on unbind.
 */
package com.example.x.hotelmanagement.adapter.hw_adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.x.hotelmanagement.R;
import com.example.x.hotelmanagement.weight.WorkRecordItem;

public class HwSignRecordAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HwSignRecordAdapter.ViewHolder target;

  @UiThread
  public HwSignRecordAdapter$ViewHolder_ViewBinding(HwSignRecordAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.workrecord = Utils.findRequiredViewAsType(source, R.id.workrecord, "field 'workrecord'", WorkRecordItem.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HwSignRecordAdapter.ViewHolder target = this.target;
    // Clearing target first makes the binding single-use, so a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.workrecord = null;
  }
}
