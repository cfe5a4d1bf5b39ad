/*
 * Binds SetUpActivity's view fields by looking up each id in a root view, and clears them again in
 * unbind. Every lookup goes through ButterKnife's findRequiredViewAsType, which fails if the id is
 * absent or the view has another type. unbind works once per instance.
 */
package com.example.x.hotelmanagement.view.activity.setup;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.x.hotelmanagement.R;
import com.example.x.hotelmanagement.weight.HtIssueTaskItem;

public class SetUpActivity_ViewBinding implements Unbinder {
  private SetUpActivity target;

  @UiThread
  public SetUpActivity_ViewBinding(SetUpActivity target) {
    // Uses the activity window's decor view as root, so the search covers the whole window
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetUpActivity_ViewBinding(SetUpActivity target, View source) {
    // Held so unbind can later null the same activity's fields.
    this.target = target;

    // The quoted field name only appears in the error raised when the view is missing or of the
    // wrong type.
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    target.buttonBackward = Utils.findRequiredViewAsType(source, R.id.button_backward, "field 'buttonBackward'", ImageView.class);
    target.itemChangeMobile = Utils.findRequiredViewAsType(source, R.id.item_changeMobile, "field 'itemChangeMobile'", HtIssueTaskItem.class);
    target.itemChangePsd = Utils.findRequiredViewAsType(source, R.id.item_changePsd, "field 'itemChangePsd'", HtIssueTaskItem.class);
    target.itemClearCache = Utils.findRequiredViewAsType(source, R.id.item_clearCache, "field 'itemClearCache'", HtIssueTaskItem.class);
    target.btnSignOutLogin = Utils.findRequiredViewAsType(source, R.id.btn_SignOutLogin, "field 'btnSignOutLogin'", Button.class);
    target.itemAbout = Utils.findRequiredViewAsType(source, R.id.item_about, "field 'itemAbout'", HtIssueTaskItem.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SetUpActivity target = this.target;
    // target is null only after an earlier unbind, so a second call fails instead of quietly
    // repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references lets the views be freed while the activity object lives on.
    target.textTitle = null;
    target.buttonBackward = null;
    target.itemChangeMobile = null;
    target.itemChangePsd = null;
    target.itemClearCache = null;
    target.btnSignOutLogin = null;
    target.itemAbout = null;
  }
}
