/*
 * Wires the four views of the scan screen into ScavengAddPartner's fields, and unbind clears them
 * again. ButterKnife.bind(activity) looks up this class by its name and calls the one-argument
 * constructor. That constructor searches the window's decor view, so the layout has to be set
 * first. Each lookup fails if the id is missing or the view has another type.
 */
package com.example.x.hotelmanagement.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.x.hotelmanagement.R;
import com.google.zxing.client.android.AutoScannerView;

public class ScavengAddPartner_ViewBinding implements Unbinder {
  private ScavengAddPartner target;

  @UiThread
  public ScavengAddPartner_ViewBinding(ScavengAddPartner target) {
    // Uses the activity's decor view as the search root, which is why setContentView has to run
    // before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScavengAddPartner_ViewBinding(ScavengAddPartner target, View source) {
    this.target = target;

    // The description string names the field in the error raised when the view is missing or has
    // the wrong type.
    target.surfaceView = Utils.findRequiredViewAsType(source, R.id.preview_view, "field 'surfaceView'", SurfaceView.class);
    target.autoscannerView = Utils.findRequiredViewAsType(source, R.id.autoscanner_view, "field 'autoscannerView'", AutoScannerView.class);
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    target.buttonBackward = Utils.findRequiredViewAsType(source, R.id.button_backward, "field 'buttonBackward'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScavengAddPartner target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the fields so the activity no longer holds the views after unbinding.
    target.surfaceView = null;
    target.autoscannerView = null;
    target.textTitle = null;
    target.buttonBackward = null;
  }
}
