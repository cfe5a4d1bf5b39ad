/*
 * Wires a NewLyWorkActivity to its layout by looking up eleven views by resource id, storing each
 * in the matching activity field, and clearing them all again on unbind. The one-argument
 * constructor searches the activity's window decor view, while the two-argument one accepts any
 * root, and both paths assign the same fields. Each lookup throws when the id is missing or the
 * view has another class, so a layout change shows up at bind time.
 */
package com.example.x.hotelmanagement.view.activity.Hotel;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.x.hotelmanagement.R;
import com.example.x.hotelmanagement.weight.CustomListView;
import com.example.x.hotelmanagement.weight.DateItem;

public class NewLyWorkActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; set to null by unbind so that a second unbind can be
   * detected.
   */
  private NewLyWorkActivity target;

  @UiThread
  public NewLyWorkActivity_ViewBinding(NewLyWorkActivity target) {
    // The decor view is the root, so every view in the activity's content can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewLyWorkActivity_ViewBinding(NewLyWorkActivity target, View source) {
    this.target = target;

    // The quoted text names the field in the exception message raised when this lookup fails.
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    target.buttonBackward = Utils.findRequiredViewAsType(source, R.id.button_backward, "field 'buttonBackward'", ImageView.class);
    target.spinnerType = Utils.findRequiredViewAsType(source, R.id.spinner, "field 'spinnerType'", Spinner.class);
    target.btnIssue = Utils.findRequiredViewAsType(source, R.id.btnIssue, "field 'btnIssue'", Button.class);
    target.selectHrCompany = Utils.findRequiredViewAsType(source, R.id.select_hr, "field 'selectHrCompany'", TextView.class);
    target.itemWorkDate = Utils.findRequiredViewAsType(source, R.id.item_workDate, "field 'itemWorkDate'", DateItem.class);
    target.itemWorkTime = Utils.findRequiredViewAsType(source, R.id.item_workTime, "field 'itemWorkTime'", DateItem.class);
    target.selectedHwList = Utils.findRequiredViewAsType(source, R.id.selected_hw_list, "field 'selectedHwList'", CustomListView.class);
    target.edtContent = Utils.findRequiredViewAsType(source, R.id.edt_content, "field 'edtContent'", EditText.class);
    target.edtPrice = Utils.findRequiredViewAsType(source, R.id.edt_price, "field 'edtPrice'", TextView.class);
    target.tvCycle = Utils.findRequiredViewAsType(source, R.id.tv_cycle, "field 'tvCycle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewLyWorkActivity target = this.target;
    // A null target means unbind already ran, so a repeated call throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textTitle = null;
    target.buttonBackward = null;
    target.spinnerType = null;
    target.btnIssue = null;
    target.selectHrCompany = null;
    target.itemWorkDate = null;
    target.itemWorkTime = null;
    target.selectedHwList = null;
    target.edtContent = null;
    target.edtPrice = null;
    target.tvCycle = null;
  }
}
