/*
 * Ties a SignTimeAdapter.ViewHolder to its row: the constructor finds the sign-in and sign-out
 * TextViews by id and stores them in the holder, and unbind clears them.
 */
package com.example.x.hotelmanagement.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.x.hotelmanagement.R;

public class SignTimeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SignTimeAdapter.ViewHolder target;

  @UiThread
  public SignTimeAdapter$ViewHolder_ViewBinding(SignTimeAdapter.ViewHolder target, View source) {
    this.target = target;

    // Both lookups are required, so a row layout that lacks either id fails here.
    target.signInTime = Utils.findRequiredViewAsType(source, R.id.sign_in_time, "field 'signInTime'", TextView.class);
    target.signOutTime = Utils.findRequiredViewAsType(source, R.id.sign_out_time, "field 'signOutTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is cleared on the first call, so a second unbind throws.
    SignTimeAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.signInTime = null;
    target.signOutTime = null;
  }
}
