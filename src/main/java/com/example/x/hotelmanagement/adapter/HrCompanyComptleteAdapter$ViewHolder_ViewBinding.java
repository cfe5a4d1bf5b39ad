/*
 * Finds the CurrentTask view in the source view by id and assigns it to the holder's field. unbind
 * clears both that field and the stored target, and a second unbind throws IllegalStateException.
 */
package com.example.x.hotelmanagement.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.x.hotelmanagement.R;
import com.example.x.hotelmanagement.weight.CurrentTaskItem2;

public class HrCompanyComptleteAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HrCompanyComptleteAdapter.ViewHolder target;

  @UiThread
  public HrCompanyComptleteAdapter$ViewHolder_ViewBinding(HrCompanyComptleteAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not a CurrentTaskItem2.
    target.CurrentTask = Utils.findRequiredViewAsType(source, R.id.CurrentTask, "field 'CurrentTask'", CurrentTaskItem2.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HrCompanyComptleteAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.CurrentTask = null;
  }
}
