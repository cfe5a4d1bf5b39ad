/*
 * Binds HrDispatchActivity's annotated view fields. The constructor looks up each view by id and
 * assigns it to the matching field of the activity, and unbind clears them again. The id-to-field
 * pairs here must stay in step with the @BindView annotations in the activity and with the layout,
 * or binding fails. ButterKnife.bind in the activity's initView is the entry point that leads to
 * this constructor.
 */
package com.example.x.hotelmanagement.view.activity.HrCompany;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.x.hotelmanagement.R;
import com.example.x.hotelmanagement.weight.CustomListView;
import com.example.x.hotelmanagement.weight.TaskDetailsItem;

public class HrDispatchActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity. It becomes null after unbind, and that null is how a second unbind
   * call is detected.
   */
  private HrDispatchActivity target;

  @UiThread
  public HrDispatchActivity_ViewBinding(HrDispatchActivity target) {
    // Uses the window's decor view as the search root, so the ids are looked up across the whole
    // window content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HrDispatchActivity_ViewBinding(HrDispatchActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the quoted field, when the id is absent or the view is
    // not of the given class. A layout change therefore shows up at bind time rather than as a
    // later null.
    target.selectHw = Utils.findRequiredViewAsType(source, R.id.select_hw, "field 'selectHw'", TextView.class);
    target.selectedHwList = Utils.findRequiredViewAsType(source, R.id.selected_hw_list, "field 'selectedHwList'", CustomListView.class);
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    target.buttonBackward = Utils.findRequiredViewAsType(source, R.id.button_backward, "field 'buttonBackward'", ImageView.class);
    target.titleMore = Utils.findRequiredViewAsType(source, R.id.title_more, "field 'titleMore'", ImageView.class);
    target.itemPrice = Utils.findRequiredViewAsType(source, R.id.item_price, "field 'itemPrice'", TaskDetailsItem.class);
    target.rlPrice = Utils.findRequiredViewAsType(source, R.id.rl_price, "field 'rlPrice'", RelativeLayout.class);
    target.btnWaitdispatch = Utils.findRequiredViewAsType(source, R.id.btn_waitdispatch, "field 'btnWaitdispatch'", Button.class);
    target.tvTaskType = Utils.findRequiredViewAsType(source, R.id.tv_task_type, "field 'tvTaskType'", TextView.class);
    target.itemWorkDate = Utils.findRequiredViewAsType(source, R.id.item_workDate, "field 'itemWorkDate'", TaskDetailsItem.class);
    target.itemHotelName = Utils.findRequiredViewAsType(source, R.id.item_hotelName, "field 'itemHotelName'", TaskDetailsItem.class);
    target.itemPlace = Utils.findRequiredViewAsType(source, R.id.item_place, "field 'itemPlace'", TaskDetailsItem.class);
    target.itemLeader = Utils.findRequiredViewAsType(source, R.id.item_leader, "field 'itemLeader'", TaskDetailsItem.class);
    target.itemLeaderMobile = Utils.findRequiredViewAsType(source, R.id.item_leaderMobile, "field 'itemLeaderMobile'", TaskDetailsItem.class);
    target.itemNeedPeoNum = Utils.findRequiredViewAsType(source, R.id.item_needPeoNum, "field 'itemNeedPeoNum'", TaskDetailsItem.class);
    target.itemTaskContent = Utils.findRequiredViewAsType(source, R.id.item_taskContent, "field 'itemTaskContent'", TaskDetailsItem.class);
    target.edtPrice = Utils.findRequiredViewAsType(source, R.id.edt_price, "field 'edtPrice'", EditText.class);
    target.currentPrice = Utils.findRequiredViewAsType(source, R.id.current_price, "field 'currentPrice'", TextView.class);
    target.itemCycle = Utils.findRequiredViewAsType(source, R.id.item_cycle, "field 'itemCycle'", TaskDetailsItem.class);
    target.tvCycle = Utils.findRequiredViewAsType(source, R.id.tv_cycle, "field 'tvCycle'", TextView.class);
    target.itemCycleWorker = Utils.findRequiredViewAsType(source, R.id.item_cycleWorker, "field 'itemCycleWorker'", TaskDetailsItem.class);
    target.rlSettlementCycle = Utils.findRequiredViewAsType(source, R.id.rl_SettlemenCycle, "field 'rlSettlementCycle'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HrDispatchActivity target = this.target;
    // Calling unbind twice throws here. target is cleared before the fields are nulled, so the
    // binding drops its own reference to the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field releases the views, so any activity handler that touches them after this
    // sees null.
    target.selectHw = null;
    target.selectedHwList = null;
    target.textTitle = null;
    target.buttonBackward = null;
    target.titleMore = null;
    target.itemPrice = null;
    target.rlPrice = null;
    target.btnWaitdispatch = null;
    target.tvTaskType = null;
    target.itemWorkDate = null;
    target.itemHotelName = null;
    target.itemPlace = null;
    target.itemLeader = null;
    target.itemLeaderMobile = null;
    target.itemNeedPeoNum = null;
    target.itemTaskContent = null;
    target.edtPrice = null;
    target.currentPrice = null;
    target.itemCycle = null;
    target.tvCycle = null;
    target.itemCycleWorker = null;
    target.rlSettlementCycle = null;
  }
}
