/*
 * Connects an HwWorkDetailsActivity to its title bar and work-details list by id, and nulls those
 * four fields again in unbind.
 */
package com.example.x.hotelmanagement.view.activity.Hourlywork;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.x.hotelmanagement.R;

public class HwWorkDetailsActivity_ViewBinding implements Unbinder {
  private HwWorkDetailsActivity target;

  @UiThread
  public HwWorkDetailsActivity_ViewBinding(HwWorkDetailsActivity target) {
    // Searches under the window's decor view, so the content view must already be set, or the
    // first lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HwWorkDetailsActivity_ViewBinding(HwWorkDetailsActivity target, View source) {
    // Each lookup throws IllegalStateException if its id is missing or the view has the wrong
    // class.
    this.target = target;

    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    target.buttonBackward = Utils.findRequiredViewAsType(source, R.id.button_backward, "field 'buttonBackward'", ImageView.class);
    target.titleMore = Utils.findRequiredViewAsType(source, R.id.title_more, "field 'titleMore'", ImageView.class);
    target.listWorkDetails = Utils.findRequiredViewAsType(source, R.id.list_workDetails, "field 'listWorkDetails'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HwWorkDetailsActivity target = this.target;
    // A second unbind call finds target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textTitle = null;
    target.buttonBackward = null;
    target.titleMore = null;
    target.listWorkDetails = null;
  }
}
