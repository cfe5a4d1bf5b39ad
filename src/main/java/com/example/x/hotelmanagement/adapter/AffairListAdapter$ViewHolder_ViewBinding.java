/*
 * Binds the single CurrentTask view of an AffairListAdapter row holder under ButterKnife's
 * Unbinder contract. The constructor finds the CurrentTaskItem2 by id in the row and stores it on
 * the holder, and unbind clears it again.
 */
package com.example.x.hotelmanagement.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.x.hotelmanagement.R;
import com.example.x.hotelmanagement.weight.CurrentTaskItem2;

public class AffairListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AffairListAdapter.ViewHolder target;

  @UiThread
  public AffairListAdapter$ViewHolder_ViewBinding(AffairListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.CurrentTask = Utils.findRequiredViewAsType(source, R.id.CurrentTask, "field 'CurrentTask'", CurrentTaskItem2.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AffairListAdapter.ViewHolder target = this.target;
    // A second unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.CurrentTask = null;
  }
}
