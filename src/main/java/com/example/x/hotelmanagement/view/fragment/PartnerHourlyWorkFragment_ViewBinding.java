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

public class PartnerHourlyWorkFragment_ViewBinding implements Unbinder {
  private PartnerHourlyWorkFragment target;

  @UiThread
  public PartnerHourlyWorkFragment_ViewBinding(PartnerHourlyWorkFragment target, View source) {
    this.target = target;

    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'edtSearch'", EditText.class);
    target.btnSearch = Utils.findRequiredViewAsType(source, R.id.btn_search, "field 'btnSearch'", TextView.class);
    target.btnAdd = Utils.findRequiredViewAsType(source, R.id.btn_add, "field 'btnAdd'", Button.class);
    target.listHoutlywork = Utils.findRequiredViewAsType(source, R.id.list_houtlywork, "field 'listHoutlywork'", ListView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.llNotPartner = Utils.findRequiredViewAsType(source, R.id.ll_notPartner, "field 'llNotPartner'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PartnerHourlyWorkFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtSearch = null;
    target.btnSearch = null;
    target.btnAdd = null;
    target.listHoutlywork = null;
    target.smartRefreshLayout = null;
    target.llNotPartner = null;
  }
}
