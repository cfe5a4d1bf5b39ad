/*
 * ButterKnife view binding for HotelRegiseterEditdataActivity. The constructor looks up five views
 * under a root view and assigns them to the activity's fields, and it fails if any id is missing
 * or has the wrong type. unbind nulls those fields and throws if it is called a second time.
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

public class HotelRegiseterEditdataActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private HotelRegiseterEditdataActivity target;

  @UiThread
  public HotelRegiseterEditdataActivity_ViewBinding(HotelRegiseterEditdataActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HotelRegiseterEditdataActivity_ViewBinding(HotelRegiseterEditdataActivity target,
      View source) {
    this.target = target;

    // Throws IllegalStateException naming the field if the id is absent or the view has a
    // different type.
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    target.buttonBackward = Utils.findRequiredViewAsType(source, R.id.button_backward, "field 'buttonBackward'", ImageView.class);
    target.btnSkip = Utils.findRequiredViewAsType(source, R.id.btn_skip, "field 'btnSkip'", TextView.class);
    target.btnChooseArea = Utils.findRequiredViewAsType(source, R.id.btn_chooseArea, "field 'btnChooseArea'", TextView.class);
    target.enter = Utils.findRequiredViewAsType(source, R.id.enter, "field 'enter'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HotelRegiseterEditdataActivity target = this.target;
    // A repeat unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textTitle = null;
    target.buttonBackward = null;
    target.btnSkip = null;
    target.btnChooseArea = null;
    target.enter = null;
  }
}
