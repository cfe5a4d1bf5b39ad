/*
 * Connects the activity's view fields to the views with the matching ids, and clears them again.
 * Each lookup requires the view to exist and to have the stated type, and gives the quoted field
 * name when it fails.
 */
package com.example.x.hotelmanagement.view.activity.Hotel;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.x.hotelmanagement.R;
import com.example.x.hotelmanagement.weight.CustomListView;
import com.example.x.hotelmanagement.weight.HtIssueTaskItem;

public class IssuedTaskActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private IssuedTaskActivity target;

  @UiThread
  public IssuedTaskActivity_ViewBinding(IssuedTaskActivity target) {
    // Uses the window's decor view as the root, so every id is searched in the whole window
    // hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IssuedTaskActivity_ViewBinding(IssuedTaskActivity target, View source) {
    this.target = target;

    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    target.buttonBackward = Utils.findRequiredViewAsType(source, R.id.button_backward, "field 'buttonBackward'", ImageView.class);
    target.titleMore = Utils.findRequiredViewAsType(source, R.id.title_more, "field 'titleMore'", ImageView.class);
    target.itemAppointHrcompany = Utils.findRequiredViewAsType(source, R.id.item_appoint_hrcompany, "field 'itemAppointHrcompany'", HtIssueTaskItem.class);
    target.lvHrCompany = Utils.findRequiredViewAsType(source, R.id.lv_hrCompany, "field 'lvHrCompany'", CustomListView.class);
    target.btnIssued = Utils.findRequiredViewAsType(source, R.id.btn_issued, "field 'btnIssued'", Button.class);
    target.tvTaskType = Utils.findRequiredViewAsType(source, R.id.tv_task_type, "field 'tvTaskType'", TextView.class);
    target.edtContent = Utils.findRequiredViewAsType(source, R.id.edt_content, "field 'edtContent'", TextView.class);
    target.itemWorkDate = Utils.findRequiredViewAsType(source, R.id.item_workDate, "field 'itemWorkDate'", HtIssueTaskItem.class);
    target.itemWorkTime = Utils.findRequiredViewAsType(source, R.id.item_workTime, "field 'itemWorkTime'", HtIssueTaskItem.class);
    target.itemPrice = Utils.findRequiredViewAsType(source, R.id.item_price, "field 'itemPrice'", HtIssueTaskItem.class);
    target.itemNeedPeoNum = Utils.findRequiredViewAsType(source, R.id.item_needPeoNum, "field 'itemNeedPeoNum'", HtIssueTaskItem.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IssuedTaskActivity target = this.target;
    // Unbinding twice is an error, so callers must call unbind only once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so a later call fails at the check above rather than
    // touching the activity again.
    this.target = null;

    // Nulling every field drops the binding's references to the views; each field must be bound
    // again before use.
    target.textTitle = null;
    target.buttonBackward = null;
    target.titleMore = null;
    target.itemAppointHrcompany = null;
    target.lvHrCompany = null;
    target.btnIssued = null;
    target.tvTaskType = null;
    target.edtContent = null;
    target.itemWorkDate = null;
    target.itemWorkTime = null;
    target.itemPrice = null;
    target.itemNeedPeoNum = null;
  }
}
