/*
 * Binds the four views of NewTransactionActivity (the back button, the title and the two choice
 * rows) and clears them on unbind. The single-argument constructor uses the activity's decor view
 * as the search root. A missing or differently typed view throws during binding.
 */
package com.example.x.hotelmanagement.view.activity.Hotel;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.x.hotelmanagement.R;

public class NewTransactionActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; a null value there means the fields were already cleared.
   */
  private NewTransactionActivity target;

  @UiThread
  public NewTransactionActivity_ViewBinding(NewTransactionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewTransactionActivity_ViewBinding(NewTransactionActivity target, View source) {
    this.target = target;

    target.buttonBackward = Utils.findRequiredViewAsType(source, R.id.button_backward, "field 'buttonBackward'", ImageView.class);
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    target.rlReleaseWork = Utils.findRequiredViewAsType(source, R.id.rl_releaseWork, "field 'rlReleaseWork'", RelativeLayout.class);
    target.rlReleaseNotice = Utils.findRequiredViewAsType(source, R.id.rl_releaseNotice, "field 'rlReleaseNotice'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewTransactionActivity target = this.target;
    // Rejects a repeated unbind rather than touching an activity that was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.buttonBackward = null;
    target.textTitle = null;
    target.rlReleaseWork = null;
    target.rlReleaseNotice = null;
  }
}
