/*
 * Assigns each of the activity's bound view fields by finding its required view by id in a root
 * view and checking its type, and clears those fields again on unbind. An instance is bound to one
 * activity, and unbind may be called only once.
 */
package com.example.x.hotelmanagement.view.activity.HrCompany;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.x.hotelmanagement.R;
import com.example.x.hotelmanagement.weight.CustomListView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HrCompany_HotelAccountActivity_ViewBinding implements Unbinder {
  private HrCompany_HotelAccountActivity target;

  @UiThread
  public HrCompany_HotelAccountActivity_ViewBinding(HrCompany_HotelAccountActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set when this
    // is called.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HrCompany_HotelAccountActivity_ViewBinding(HrCompany_HotelAccountActivity target,
      View source) {
    this.target = target;

    // Each lookup fails when the id is missing or the view has another type, and the quoted field
    // name identifies which binding failed.
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    target.buttonBackward = Utils.findRequiredViewAsType(source, R.id.button_backward, "field 'buttonBackward'", ImageView.class);
    target.listHotelaccount = Utils.findRequiredViewAsType(source, R.id.list_hotelaccount, "field 'listHotelaccount'", CustomListView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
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
    HrCompany_HotelAccountActivity target = this.target;
    // A second unbind throws instead of failing quietly, because the target was cleared on the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field releases the activity's references to its views; a field read after this
    // returns null.
    target.textTitle = null;
    target.buttonBackward = null;
    target.listHotelaccount = null;
    target.scrollView = null;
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
