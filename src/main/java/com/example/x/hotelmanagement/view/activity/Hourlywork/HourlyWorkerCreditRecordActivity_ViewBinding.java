// Generated code from Butter Knife. Do not modify!
package com.example.x.hotelmanagement.view.activity.Hourlywork;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.example.x.hotelmanagement.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Fills the view fields of HourlyWorkerCreditRecordActivity from its layout and clears them again
 * in unbind(); the fields are assigned from this class, so in the activity they must not be
 * private.
 */
public class HourlyWorkerCreditRecordActivity_ViewBinding implements Unbinder {
  private HourlyWorkerCreditRecordActivity target;

  @UiThread
  public HourlyWorkerCreditRecordActivity_ViewBinding(HourlyWorkerCreditRecordActivity target) {
    // Searches the window's decor view, so it has to run after the content view is set, or the
    // required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HourlyWorkerCreditRecordActivity_ViewBinding(HourlyWorkerCreditRecordActivity target,
      View source) {
    this.target = target;

    target.buttonBackward = Utils.findRequiredViewAsType(source, R.id.button_backward, "field 'buttonBackward'", ImageView.class);
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    // The list_comment view may be any AbsListView, such as a ListView or GridView; the quoted
    // field name appears in the exception thrown when the view is missing or of another type.
    target.listComment = Utils.findRequiredViewAsType(source, R.id.list_comment, "field 'listComment'", AbsListView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.tvPrompt = Utils.findRequiredViewAsType(source, R.id.tv_prompt, "field 'tvPrompt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HourlyWorkerCreditRecordActivity target = this.target;
    // A second unbind() fails here because target is cleared before the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.buttonBackward = null;
    target.textTitle = null;
    target.listComment = null;
    target.smartRefreshLayout = null;
    target.tvPrompt = null;
  }
}
