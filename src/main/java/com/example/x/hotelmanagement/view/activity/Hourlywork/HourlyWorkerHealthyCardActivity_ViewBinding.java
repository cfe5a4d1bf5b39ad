/*
 * Finds the six views the activity marks with @BindView and stores them in its fields, and unbind
 * clears them again. The one-argument constructor searches the window's decor view, while the
 * two-argument form takes any root view. Each lookup throws if the id is missing or the view has
 * another type, and unbind refuses a second call.
 */
package com.example.x.hotelmanagement.view.activity.Hourlywork;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.x.hotelmanagement.R;

public class HourlyWorkerHealthyCardActivity_ViewBinding implements Unbinder {
  private HourlyWorkerHealthyCardActivity target;

  @UiThread
  public HourlyWorkerHealthyCardActivity_ViewBinding(HourlyWorkerHealthyCardActivity target) {
    // The decor view is the top of the window, so every view set by setContentView lies under it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HourlyWorkerHealthyCardActivity_ViewBinding(HourlyWorkerHealthyCardActivity target,
      View source) {
    // Kept so unbind can reach the fields; it becomes null after unbind to mark the bindings as
    // cleared.
    this.target = target;

    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    target.buttonBackward = Utils.findRequiredViewAsType(source, R.id.button_backward, "field 'buttonBackward'", ImageView.class);
    target.titleMore = Utils.findRequiredViewAsType(source, R.id.title_more, "field 'titleMore'", ImageView.class);
    target.healthyViewer = Utils.findRequiredViewAsType(source, R.id.healthyViewer, "field 'healthyViewer'", ImageView.class);
    target.tvHealthyCard = Utils.findRequiredViewAsType(source, R.id.tv_healthyCard, "field 'tvHealthyCard'", TextView.class);
    target.btnSub = Utils.findRequiredViewAsType(source, R.id.btn_sub, "field 'btnSub'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HourlyWorkerHealthyCardActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textTitle = null;
    target.buttonBackward = null;
    target.titleMore = null;
    target.healthyViewer = null;
    target.tvHealthyCard = null;
    target.btnSub = null;
  }
}
