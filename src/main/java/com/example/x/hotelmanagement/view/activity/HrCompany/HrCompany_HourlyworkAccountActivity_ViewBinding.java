/*
 * Fills the activity's @BindView fields with views looked up in a root view, and clears them again
 * on unbind. The one-argument constructor uses the window's decor view as that root. Each lookup
 * goes through Utils.findRequiredViewAsType, which throws if the id is missing or the view has the
 * wrong type, so every listed view must be present in the layout. unbind nulls its own reference
 * before clearing the fields, so a second call fails.
 */
package com.example.x.hotelmanagement.view.activity.HrCompany;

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

public class HrCompany_HourlyworkAccountActivity_ViewBinding implements Unbinder {
  private HrCompany_HourlyworkAccountActivity target;

  @UiThread
  public HrCompany_HourlyworkAccountActivity_ViewBinding(
      HrCompany_HourlyworkAccountActivity target) {
    // Looks up the views under the whole window content; the window must already be set up, since
    // getDecorView is called immediately.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HrCompany_HourlyworkAccountActivity_ViewBinding(
      HrCompany_HourlyworkAccountActivity target, View source) {
    this.target = target;

    // The field names in the quoted messages only appear in the exception text when a lookup
    // fails.
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    target.buttonBackward = Utils.findRequiredViewAsType(source, R.id.button_backward, "field 'buttonBackward'", ImageView.class);
    target.listHourlyworklist = Utils.findRequiredViewAsType(source, R.id.list_hourlyworklist, "field 'listHourlyworklist'", CustomListView.class);
    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'edtSearch'", EditText.class);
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
    HrCompany_HourlyworkAccountActivity target = this.target;
    // The target reference is nulled first so that a repeated unbind hits this check instead of
    // clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, every bound view field on the activity is null, so any later use of those fields
    // would throw.
    target.textTitle = null;
    target.buttonBackward = null;
    target.listHourlyworklist = null;
    target.edtSearch = null;
    target.smartRefreshLayout = null;
    target.tvPayable = null;
    target.tvPaid = null;
    target.tvUnpaid = null;
    target.tvNoAccount = null;
    target.llHavaAccount = null;
    target.btnSearch = null;
  }
}
