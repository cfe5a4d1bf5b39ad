/*
 * Connects the fragment's ten annotated view fields to views in its inflated layout and clears
 * them again. The constructor looks up each id in the source view and assigns the result to the
 * matching field. unbind nulls the same fields and drops the target, so calling unbind a second
 * time throws IllegalStateException.
 */
package com.example.x.hotelmanagement.view.fragment.hrCompany.bill_Record;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.x.hotelmanagement.R;
import com.example.x.hotelmanagement.weight.CustomListView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HRCompany_hotelChecketOutRecordFragment_ViewBinding implements Unbinder {
  /**
   * Held only between binding and unbind; null marks the binding as already cleared.
   */
  private HRCompany_hotelChecketOutRecordFragment target;

  @UiThread
  public HRCompany_hotelChecketOutRecordFragment_ViewBinding(HRCompany_hotelChecketOutRecordFragment target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the source view or the view has a
    // different type; the quoted field name appears in that error message.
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
    // Copying the target to a local and clearing the field first means any later call finds null
    // and throws.
    HRCompany_hotelChecketOutRecordFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, every bound view field of the fragment reads null until a new binding is
    // created.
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
