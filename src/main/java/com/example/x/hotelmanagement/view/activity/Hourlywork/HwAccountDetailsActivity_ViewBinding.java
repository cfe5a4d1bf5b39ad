/*
 * Butter Knife view binding for HwAccountDetailsActivity. The constructor finds twelve required
 * views by resource id under a root view, casts each one, including the custom list and the
 * refresh layout, and assigns it to the activity's field. unbind() clears those fields and the
 * stored target. It must run at most once per binding.
 */
package com.example.x.hotelmanagement.view.activity.Hourlywork;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.x.hotelmanagement.R;
import com.example.x.hotelmanagement.weight.CustomListView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HwAccountDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind(), which marks the bindings as cleared.
   */
  private HwAccountDetailsActivity target;

  @UiThread
  public HwAccountDetailsActivity_ViewBinding(HwAccountDetailsActivity target) {
    // Searches the whole window from its decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HwAccountDetailsActivity_ViewBinding(HwAccountDetailsActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has a different class. The quoted name
    // only labels that failure.
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    target.buttonBackward = Utils.findRequiredViewAsType(source, R.id.button_backward, "field 'buttonBackward'", ImageView.class);
    target.titleMore = Utils.findRequiredViewAsType(source, R.id.title_more, "field 'titleMore'", ImageView.class);
    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'edtSearch'", EditText.class);
    target.listHwAccount = Utils.findRequiredViewAsType(source, R.id.list_hwAccount, "field 'listHwAccount'", CustomListView.class);
    // The activity's response handlers use this field after network calls. Once unbind() sets it
    // to null, those handlers can no longer reach the layout.
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.tvPayable = Utils.findRequiredViewAsType(source, R.id.tv_payable, "field 'tvPayable'", TextView.class);
    target.tvPaid = Utils.findRequiredViewAsType(source, R.id.tv_paid, "field 'tvPaid'", TextView.class);
    target.tvUnpaid = Utils.findRequiredViewAsType(source, R.id.tv_unpaid, "field 'tvUnpaid'", TextView.class);
    target.tvNoAccount = Utils.findRequiredViewAsType(source, R.id.tv_noAccount, "field 'tvNoAccount'", TextView.class);
    target.llHavaAccount = Utils.findRequiredViewAsType(source, R.id.ll_havaAccount, "field 'llHavaAccount'", LinearLayout.class);
    target.btnSearch = Utils.findRequiredViewAsType(source, R.id.btn_search, "field 'btnSearch'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HwAccountDetailsActivity target = this.target;
    // A second call fails because the first one cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textTitle = null;
    target.buttonBackward = null;
    target.titleMore = null;
    target.edtSearch = null;
    target.listHwAccount = null;
    target.smartRefreshLayout = null;
    target.tvPayable = null;
    target.tvPaid = null;
    target.tvUnpaid = null;
    target.tvNoAccount = null;
    target.llHavaAccount = null;
    target.btnSearch = null;
  }
}
