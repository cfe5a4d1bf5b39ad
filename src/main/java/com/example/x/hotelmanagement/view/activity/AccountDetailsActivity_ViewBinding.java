/*
 * Copies the views of the account details screen into fields of AccountDetailsActivity, and clears
 * those fields again when unbound. The one-argument constructor delegates to the two-argument one,
 * using the window's decor view as the search root. The two-argument constructor looks up each id
 * under that root, checks its class and assigns it to the matching field. unbind drops the target
 * and nulls every field, and it may succeed only once per binding.
 */
package com.example.x.hotelmanagement.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.x.hotelmanagement.R;
import com.example.x.hotelmanagement.weight.CustomListView;
import com.example.x.hotelmanagement.weight.TaskDetailsItem;

public class AccountDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind runs; a null value is how unbind detects that bindings
   * were already cleared.
   */
  private AccountDetailsActivity target;

  @UiThread
  public AccountDetailsActivity_ViewBinding(AccountDetailsActivity target) {
    // The decor view is the root of the whole window, so every id in the content layout is
    // reachable. This only works once the activity's content view has been set, otherwise the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccountDetailsActivity_ViewBinding(AccountDetailsActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent under source or the view is not the requested class,
    // and the message names the field from the string argument. The layout ids and view classes
    // must therefore stay in step with these field types, for example a CustomListView for
    // list_payAccount.
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    target.buttonBackward = Utils.findRequiredViewAsType(source, R.id.button_backward, "field 'buttonBackward'", ImageView.class);
    target.titleMore = Utils.findRequiredViewAsType(source, R.id.title_more, "field 'titleMore'", ImageView.class);
    target.listPayAccount = Utils.findRequiredViewAsType(source, R.id.list_payAccount, "field 'listPayAccount'", CustomListView.class);
    target.llWorkDetails = Utils.findRequiredViewAsType(source, R.id.ll_workDetails, "field 'llWorkDetails'", LinearLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.tvWorkDetails = Utils.findRequiredViewAsType(source, R.id.tv_workDetails, "field 'tvWorkDetails'", TextView.class);
    target.taskDetailsHotelName = Utils.findRequiredViewAsType(source, R.id.taskDetails_HotelName, "field 'taskDetailsHotelName'", TaskDetailsItem.class);
    target.taskDetailsHrCompanyName = Utils.findRequiredViewAsType(source, R.id.taskDetails_hrCompanyName, "field 'taskDetailsHrCompanyName'", TaskDetailsItem.class);
    target.taskDetailsNeedPeoNum = Utils.findRequiredViewAsType(source, R.id.taskDetails_needPeoNum, "field 'taskDetailsNeedPeoNum'", TaskDetailsItem.class);
    target.taskDetailsWorkTime = Utils.findRequiredViewAsType(source, R.id.taskDetails_workTime, "field 'taskDetailsWorkTime'", TaskDetailsItem.class);
    target.taskDetailsHourlyworkPrice = Utils.findRequiredViewAsType(source, R.id.taskDetails_hourlywork_price, "field 'taskDetailsHourlyworkPrice'", TaskDetailsItem.class);
    target.serviceType = Utils.findRequiredViewAsType(source, R.id.service_type, "field 'serviceType'", TextView.class);
    target.currentPrice = Utils.findRequiredViewAsType(source, R.id.current_price, "field 'currentPrice'", TextView.class);
    target.tvPayable = Utils.findRequiredViewAsType(source, R.id.tv_payable, "field 'tvPayable'", TextView.class);
    target.tvPaid = Utils.findRequiredViewAsType(source, R.id.tv_paid, "field 'tvPaid'", TextView.class);
    target.tvUnpaid = Utils.findRequiredViewAsType(source, R.id.tv_unpaid, "field 'tvUnpaid'", TextView.class);
    target.itemTimeLength = Utils.findRequiredViewAsType(source, R.id.item_timeLength, "field 'itemTimeLength'", TaskDetailsItem.class);
    target.itemCycle = Utils.findRequiredViewAsType(source, R.id.item_Cycle, "field 'itemCycle'", TaskDetailsItem.class);
    target.itemWorkerCycle = Utils.findRequiredViewAsType(source, R.id.item_workerCycle, "field 'itemWorkerCycle'", TaskDetailsItem.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is read into a local and then cleared, so a second call to unbind finds null and
    // throws instead of nulling the fields twice.
    AccountDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releasing every view reference lets the activity drop its view hierarchy; any code reading
    // these fields after unbind gets null.
    target.textTitle = null;
    target.buttonBackward = null;
    target.titleMore = null;
    target.listPayAccount = null;
    target.llWorkDetails = null;
    target.scrollView = null;
    target.tvWorkDetails = null;
    target.taskDetailsHotelName = null;
    target.taskDetailsHrCompanyName = null;
    target.taskDetailsNeedPeoNum = null;
    target.taskDetailsWorkTime = null;
    target.taskDetailsHourlyworkPrice = null;
    target.serviceType = null;
    target.currentPrice = null;
    target.tvPayable = null;
    target.tvPaid = null;
    target.tvUnpaid = null;
    target.itemTimeLength = null;
    target.itemCycle = null;
    target.itemWorkerCycle = null;
  }
}
