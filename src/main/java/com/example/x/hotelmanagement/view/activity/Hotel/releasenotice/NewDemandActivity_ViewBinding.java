/*
 * Binds eighteen widgets of NewDemandActivity to its fields by resource id and sets them all to
 * null on unbind. The fields cover a back button and title, an issue button, a spinner, text
 * inputs, two DateItem widgets, several labels and image toggles, and two CustomListView lists.
 * The one-argument constructor searches from the window's decor view, and the two-argument one
 * searches from a supplied root.
 */
package com.example.x.hotelmanagement.view.activity.Hotel.releasenotice;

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

public class NewDemandActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; the check there uses this to reject a second call.
   */
  private NewDemandActivity target;

  @UiThread
  public NewDemandActivity_ViewBinding(NewDemandActivity target) {
    // The content view must already be in place, since every lookup below starts at the decor
    // view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewDemandActivity_ViewBinding(NewDemandActivity target, View source) {
    this.target = target;

    // Every lookup throws with the field name if the id is absent or the view has another type.
    // Because of the casts to DateItem and CustomListView, those ids must point at those project
    // widgets.
    target.backBtn = Utils.findRequiredViewAsType(source, R.id.button_backward, "field 'backBtn'", ImageView.class);
    target.label_label_title = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'label_label_title'", TextView.class);
    target.btnIssue = Utils.findRequiredViewAsType(source, R.id.btnIssue, "field 'btnIssue'", Button.class);
    target.spinnerType = Utils.findRequiredViewAsType(source, R.id.spinner, "field 'spinnerType'", Spinner.class);
    target.edtContent = Utils.findRequiredViewAsType(source, R.id.edt_content, "field 'edtContent'", EditText.class);
    target.itemWorkDate = Utils.findRequiredViewAsType(source, R.id.item_workDate, "field 'itemWorkDate'", DateItem.class);
    target.itemWorkTime = Utils.findRequiredViewAsType(source, R.id.item_workTime, "field 'itemWorkTime'", DateItem.class);
    // edtPrice is requested as a TextView, so the view under edt_price may be a TextView or any
    // subclass of it, such as EditText.
    target.edtPrice = Utils.findRequiredViewAsType(source, R.id.edt_price, "field 'edtPrice'", TextView.class);
    target.tvSettlementCycleWorker = Utils.findRequiredViewAsType(source, R.id.tv_SettlementCycle_worker, "field 'tvSettlementCycleWorker'", TextView.class);
    target.tvSettlementCycleHr = Utils.findRequiredViewAsType(source, R.id.tv_SettlementCycle_hr, "field 'tvSettlementCycleHr'", TextView.class);
    target.tvDistributeHr = Utils.findRequiredViewAsType(source, R.id.tv_distribute_hr, "field 'tvDistributeHr'", TextView.class);
    // The field img_select_hw takes the view with id img_select_hr, and renaming either side must
    // keep this pairing.
    target.img_select_hw = Utils.findRequiredViewAsType(source, R.id.img_select_hr, "field 'img_select_hw'", ImageView.class);
    target.select_hr = Utils.findRequiredViewAsType(source, R.id.select_hr, "field 'select_hr'", TextView.class);
    target.selectedHwList = Utils.findRequiredViewAsType(source, R.id.selected_hw_list, "field 'selectedHwList'", CustomListView.class);
    target.tvEnrollForWorkers = Utils.findRequiredViewAsType(source, R.id.tv_EnrollForWorkers, "field 'tvEnrollForWorkers'", TextView.class);
    target.img_select_worker = Utils.findRequiredViewAsType(source, R.id.img_select_worker, "field 'img_select_worker'", ImageView.class);
    target.select_worker = Utils.findRequiredViewAsType(source, R.id.select_worker, "field 'select_worker'", TextView.class);
    target.selectedWorkerList = Utils.findRequiredViewAsType(source, R.id.selected_worker_list, "field 'selectedWorkerList'", CustomListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewDemandActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a repeated call fails at the check above.
    this.target = null;

    target.backBtn = null;
    target.label_label_title = null;
    target.btnIssue = null;
    target.spinnerType = null;
    target.edtContent = null;
    target.itemWorkDate = null;
    target.itemWorkTime = null;
    target.edtPrice = null;
    target.tvSettlementCycleWorker = null;
    target.tvSettlementCycleHr = null;
    target.tvDistributeHr = null;
    target.img_select_hw = null;
    target.select_hr = null;
    target.selectedHwList = null;
    target.tvEnrollForWorkers = null;
    target.img_select_worker = null;
    target.select_worker = null;
    target.selectedWorkerList = null;
  }
}
