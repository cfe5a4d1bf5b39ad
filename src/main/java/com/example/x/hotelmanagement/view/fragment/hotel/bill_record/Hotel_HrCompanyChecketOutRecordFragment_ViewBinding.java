/*
 * Butter Knife binding for the fragment. It assigns each @BindView field by looking up its view id
 * in the inflated layout, and unbind() sets those fields back to null.
 */
package com.example.x.hotelmanagement.view.fragment.hotel.bill_record;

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

public class Hotel_HrCompanyChecketOutRecordFragment_ViewBinding implements Unbinder {
  private Hotel_HrCompanyChecketOutRecordFragment target;

  @UiThread
  public Hotel_HrCompanyChecketOutRecordFragment_ViewBinding(Hotel_HrCompanyChecketOutRecordFragment target,
      View source) {
    this.target = target;

    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'edtSearch'", EditText.class);
    target.listHrCompanyAccount = Utils.findRequiredViewAsType(source, R.id.list_hrCompany_account, "field 'listHrCompanyAccount'", CustomListView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.tvTotalPayable = Utils.findRequiredViewAsType(source, R.id.tv_Total_payable, "field 'tvTotalPayable'", TextView.class);
    target.tvTotalPaid = Utils.findRequiredViewAsType(source, R.id.tv_Total_paid, "field 'tvTotalPaid'", TextView.class);
    target.tvTotalUnPaid = Utils.findRequiredViewAsType(source, R.id.tv_Total_UnPaid, "field 'tvTotalUnPaid'", TextView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.tvNoAccount = Utils.findRequiredViewAsType(source, R.id.tv_noAccount, "field 'tvNoAccount'", TextView.class);
    target.llHavaAccount = Utils.findRequiredViewAsType(source, R.id.ll_havaAccount, "field 'llHavaAccount'", LinearLayout.class);
    target.btnSearch = Utils.findRequiredViewAsType(source, R.id.btn_search, "field 'btnSearch'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is cleared first, so a second unbind() call throws instead of running again.
    // After unbind the fragment holds no references to the views.
    Hotel_HrCompanyChecketOutRecordFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtSearch = null;
    target.listHrCompanyAccount = null;
    target.scrollView = null;
    target.tvTotalPayable = null;
    target.tvTotalPaid = null;
    target.tvTotalUnPaid = null;
    target.smartRefreshLayout = null;
    target.tvNoAccount = null;
    target.llHavaAccount = null;
    target.btnSearch = null;
  }
}
