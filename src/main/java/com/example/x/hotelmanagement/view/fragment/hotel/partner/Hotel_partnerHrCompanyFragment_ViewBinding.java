// Generated code from Butter Knife. Do not modify!
package com.example.x.hotelmanagement.view.fragment.hotel.partner;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.example.x.hotelmanagement.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds six views of Hotel_partnerHrCompanyFragment's layout into its fields, and unbind sets them
 * back to null.
 */
public class Hotel_partnerHrCompanyFragment_ViewBinding implements Unbinder {
  private Hotel_partnerHrCompanyFragment target;

  @UiThread
  public Hotel_partnerHrCompanyFragment_ViewBinding(Hotel_partnerHrCompanyFragment target,
      View source) {
    // Keeps the fragment so unbind can clear it. The field turning null marks the binding as
    // finished.
    this.target = target;

    // The list is looked up under list_hotel, not an id matching the field name, so the layout
    // must use that id.
    target.listHrCompany = Utils.findRequiredViewAsType(source, R.id.list_hotel, "field 'listHrCompany'", ListView.class);
    // btnSearch is typed as TextView. A Button with this id also passes, because Button extends
    // TextView.
    target.btnSearch = Utils.findRequiredViewAsType(source, R.id.btn_search, "field 'btnSearch'", TextView.class);
    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'edtSearch'", EditText.class);
    target.llNotPartner = Utils.findRequiredViewAsType(source, R.id.ll_notPartner, "field 'llNotPartner'", LinearLayout.class);
    target.btnAdd = Utils.findRequiredViewAsType(source, R.id.btn_add, "field 'btnAdd'", Button.class);
    // Every lookup is required. A missing id stops construction with an exception naming the
    // field, so no field is left half-bound silently.
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Hotel_partnerHrCompanyFragment target = this.target;
    // Calling unbind a second time throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the fragment's references to views of a destroyed layout.
    target.listHrCompany = null;
    target.btnSearch = null;
    target.edtSearch = null;
    target.llNotPartner = null;
    target.btnAdd = null;
    target.smartRefreshLayout = null;
  }
}
