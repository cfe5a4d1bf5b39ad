/*
 * Fills the fragment's view fields by looking up each id in the inflated layout, and nulls those
 * fields again when the binding is released.
 */
package com.example.x.hotelmanagement.view.fragment.hourlywork.bill_record;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.x.hotelmanagement.R;
import com.example.x.hotelmanagement.weight.CustomListView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class Worker_HotelChecketOutRecordFragment_ViewBinding implements Unbinder {
  /**
   * Stays non-null until unbind; null afterwards marks the binding as cleared.
   */
  private Worker_HotelChecketOutRecordFragment target;

  @UiThread
  public Worker_HotelChecketOutRecordFragment_ViewBinding(Worker_HotelChecketOutRecordFragment target,
      View source) {
    this.target = target;

    // Each lookup throws if the view is missing from the layout or has a different type, naming
    // the field in the message, so layout and field types must match.
    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'edtSearch'", EditText.class);
    target.listHwAccount = Utils.findRequiredViewAsType(source, R.id.list_hwAccount, "field 'listHwAccount'", CustomListView.class);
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
    Worker_HotelChecketOutRecordFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the fragment's smartRefreshLayout null checks keep callbacks that arrive late
    // from failing on the released views.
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
