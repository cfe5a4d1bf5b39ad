// Generated code from Butter Knife. Do not modify!
package com.example.x.hotelmanagement.view.fragment;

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

public class PartnerHotelFragment_ViewBinding implements Unbinder {
  private PartnerHotelFragment target;

  @UiThread
  public PartnerHotelFragment_ViewBinding(PartnerHotelFragment target, View source) {
    this.target = target;

    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'edtSearch'", EditText.class);
    target.btnSearch = Utils.findRequiredViewAsType(source, R.id.btn_search, "field 'btnSearch'", TextView.class);
    target.listHotel = Utils.findRequiredViewAsType(source, R.id.list_hotel, "field 'listHotel'", ListView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.llNotPartner = Utils.findRequiredViewAsType(source, R.id.ll_notPartner, "field 'llNotPartner'", LinearLayout.class);
    target.btnAdd = Utils.findRequiredViewAsType(source, R.id.btn_add, "field 'btnAdd'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PartnerHotelFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtSearch = null;
    target.btnSearch = null;
    target.listHotel = null;
    target.smartRefreshLayout = null;
    target.llNotPartner = null;
    target.btnAdd = null;
  }
}
