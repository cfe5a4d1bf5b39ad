/*
 * Connects a task row holder to its CurrentTaskItem and later releases it. The constructor finds
 * the view with id CurrentTask inside the row's source view, checks its type and stores it in the
 * holder's curremtTask field. unbind clears both the kept holder and that field.
 */
package com.example.x.hotelmanagement.adapter.waitahandlerffair;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.x.hotelmanagement.R;
import com.example.x.hotelmanagement.weight.CurrentTaskItem;

public class WaitHandlerAdapter$TypeServiceViewHolder_ViewBinding implements Unbinder {
  private WaitHandlerAdapter.TypeServiceViewHolder target;

  @UiThread
  public WaitHandlerAdapter$TypeServiceViewHolder_ViewBinding(WaitHandlerAdapter.TypeServiceViewHolder target,
      View source) {
    this.target = target;

    target.curremtTask = Utils.findRequiredViewAsType(source, R.id.CurrentTask, "field 'curremtTask'", CurrentTaskItem.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WaitHandlerAdapter.TypeServiceViewHolder target = this.target;
    // Unbinding twice throws, because the first call has already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.curremtTask = null;
  }
}
