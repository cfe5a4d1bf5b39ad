/*
 * Connects the fragment's annotated view fields to the views in its inflated layout. The
 * constructor looks up each of the nine views by id in the source view and assigns it to the
 * matching field, requiring it to be present and of the stated type. unbind sets the same fields
 * back to null.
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

public class Worker_HrCompanyChecketOutRecordFragment_ViewBinding implements Unbinder {
  /**
   * Held only between construction and unbind; a null value marks the bindings as already
   * released.
   */
  private Worker_HrCompanyChecketOutRecordFragment target;

  @UiThread
  public Worker_HrCompanyChecketOutRecordFragment_ViewBinding(
      Worker_HrCompanyChecketOutRecordFragment target, View source) {
    this.target = target;

    // Each lookup names the field in its message, so a layout missing that id or using a different
    // view type fails at bind time rather than later.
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
    Worker_HrCompanyChecketOutRecordFragment target = this.target;
    // A second unbind call is rejected instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the old views, so code running after
    // unbind must check for null before using them.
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
