/*
 * Connects each view field of SupplementDetailsActivity to its layout id and later clears those
 * fields. The one-argument constructor searches the activity window's decor view, and the
 * two-argument one looks up each of the fifteen ids under the given root and casts it to the
 * field's type. unbind sets the same fifteen fields to null and drops the target, so a second call
 * throws.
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
import com.example.x.hotelmanagement.weight.CustomListView;
import com.example.x.hotelmanagement.weight.TaskDetailsItem;

public class SupplementDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; a null value marks the bindings as cleared.
   */
  private SupplementDetailsActivity target;

  @UiThread
  public SupplementDetailsActivity_ViewBinding(SupplementDetailsActivity target) {
    // The decor view is the root of the whole window, so any id inside the content view can be
    // found from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SupplementDetailsActivity_ViewBinding(SupplementDetailsActivity target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the quoted field if the id is missing or the view
    // has another type, so the layout must contain all fifteen views.
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    target.buttonBackward = Utils.findRequiredViewAsType(source, R.id.button_backward, "field 'buttonBackward'", ImageView.class);
    target.titleMore = Utils.findRequiredViewAsType(source, R.id.title_more, "field 'titleMore'", ImageView.class);
    target.itemHotelName = Utils.findRequiredViewAsType(source, R.id.item_hotelName, "field 'itemHotelName'", TaskDetailsItem.class);
    target.btnApply = Utils.findRequiredViewAsType(source, R.id.btn_apply, "field 'btnApply'", Button.class);
    target.taskType = Utils.findRequiredViewAsType(source, R.id.task_type, "field 'taskType'", ImageView.class);
    target.serviceType = Utils.findRequiredViewAsType(source, R.id.service_type, "field 'serviceType'", TextView.class);
    target.currentPrice = Utils.findRequiredViewAsType(source, R.id.current_price, "field 'currentPrice'", TextView.class);
    target.itemTaskTime = Utils.findRequiredViewAsType(source, R.id.item_taskTime, "field 'itemTaskTime'", TaskDetailsItem.class);
    target.itemPlace = Utils.findRequiredViewAsType(source, R.id.item_place, "field 'itemPlace'", TaskDetailsItem.class);
    target.itemHotelLeader = Utils.findRequiredViewAsType(source, R.id.item_hotelLeader, "field 'itemHotelLeader'", TaskDetailsItem.class);
    target.itemHotelLeadermobile = Utils.findRequiredViewAsType(source, R.id.item_hotelLeadermobile, "field 'itemHotelLeadermobile'", TaskDetailsItem.class);
    target.itemTaskContent = Utils.findRequiredViewAsType(source, R.id.item_taskContent, "field 'itemTaskContent'", TaskDetailsItem.class);
    target.supplementTime = Utils.findRequiredViewAsType(source, R.id.supplement_time, "field 'supplementTime'", TextView.class);
    target.listTime = Utils.findRequiredViewAsType(source, R.id.list_time, "field 'listTime'", CustomListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SupplementDetailsActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before the fields are nulled, so even a partly finished unbind counts
    // as done.
    this.target = null;

    // Nulling the fields releases the activity's references to these views.
    target.textTitle = null;
    target.buttonBackward = null;
    target.titleMore = null;
    target.itemHotelName = null;
    target.btnApply = null;
    target.taskType = null;
    target.serviceType = null;
    target.currentPrice = null;
    target.itemTaskTime = null;
    target.itemPlace = null;
    target.itemHotelLeader = null;
    target.itemHotelLeadermobile = null;
    target.itemTaskContent = null;
    target.supplementTime = null;
    target.listTime = null;
  }
}
