/*
 * Binds four views of an AvatarViewerActivity into its fields by resource id and clears them again
 * on unbind. The one-argument constructor searches the activity's window decor view.
 */
package com.example.x.hotelmanagement.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.x.hotelmanagement.R;

public class AvatarViewerActivity_ViewBinding implements Unbinder {
  private AvatarViewerActivity target;

  @UiThread
  public AvatarViewerActivity_ViewBinding(AvatarViewerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AvatarViewerActivity_ViewBinding(AvatarViewerActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, and the message names
    // the field.
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    target.buttonBackward = Utils.findRequiredViewAsType(source, R.id.button_backward, "field 'buttonBackward'", ImageView.class);
    target.titleMore = Utils.findRequiredViewAsType(source, R.id.title_more, "field 'titleMore'", ImageView.class);
    target.avatarViewer = Utils.findRequiredViewAsType(source, R.id.avatarViewer, "field 'avatarViewer'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AvatarViewerActivity target = this.target;
    // A second call to unbind throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textTitle = null;
    target.buttonBackward = null;
    target.titleMore = null;
    target.avatarViewer = null;
  }
}
