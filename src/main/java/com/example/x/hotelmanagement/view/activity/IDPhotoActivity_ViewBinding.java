/*
 * Assigns the six ButterKnife-annotated views of IDPhotoActivity from their layout ids and clears
 * them again. The one-argument constructor searches the activity window's decor view. unbind nulls
 * the fields and may run only once.
 */
package com.example.x.hotelmanagement.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.x.hotelmanagement.R;

public class IDPhotoActivity_ViewBinding implements Unbinder {
  private IDPhotoActivity target;

  @UiThread
  public IDPhotoActivity_ViewBinding(IDPhotoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IDPhotoActivity_ViewBinding(IDPhotoActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is absent or the view has another type, so
    // the layout must contain all six views.
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    target.buttonBackward = Utils.findRequiredViewAsType(source, R.id.button_backward, "field 'buttonBackward'", ImageView.class);
    target.titleMore = Utils.findRequiredViewAsType(source, R.id.title_more, "field 'titleMore'", ImageView.class);
    target.businessViewer = Utils.findRequiredViewAsType(source, R.id.businessViewer, "field 'businessViewer'", ImageView.class);
    target.tvBusiness = Utils.findRequiredViewAsType(source, R.id.tv_business, "field 'tvBusiness'", TextView.class);
    target.btnSub = Utils.findRequiredViewAsType(source, R.id.btn_sub, "field 'btnSub'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IDPhotoActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textTitle = null;
    target.buttonBackward = null;
    target.titleMore = null;
    target.businessViewer = null;
    target.tvBusiness = null;
    target.btnSub = null;
  }
}
