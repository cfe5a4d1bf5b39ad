/*
 * Fills the fragment's view fields with views looked up by id in the inflated layout, and clears
 * them again on unbind. Each lookup fails with the quoted field name if the view is missing or of
 * the wrong type.
 */
package com.example.x.hotelmanagement.view.fragment.hotel;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.x.hotelmanagement.R;
import com.example.x.hotelmanagement.weight.CustomListView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HotelSquareFragment_ViewBinding implements Unbinder {
  private HotelSquareFragment target;

  @UiThread
  public HotelSquareFragment_ViewBinding(HotelSquareFragment target, View source) {
    // target is kept so unbind can null the same fields later.
    this.target = target;

    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'edtSearch'", EditText.class);
    target.bannerRoot = Utils.findRequiredViewAsType(source, R.id.bannerRoot, "field 'bannerRoot'", RelativeLayout.class);
    target.list_hrCompany = Utils.findRequiredViewAsType(source, R.id.list_hrCompany, "field 'list_hrCompany'", CustomListView.class);
    target.tvNotHotel = Utils.findRequiredViewAsType(source, R.id.tv_notHotel, "field 'tvNotHotel'", TextView.class);
    target.tvPrompt = Utils.findRequiredViewAsType(source, R.id.tv_prompt, "field 'tvPrompt'", TextView.class);
    target.btnSearch = Utils.findRequiredViewAsType(source, R.id.btn_search, "field 'btnSearch'", TextView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HotelSquareFragment target = this.target;
    // target is null after the first unbind, so a second call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtSearch = null;
    target.bannerRoot = null;
    target.list_hrCompany = null;
    target.tvNotHotel = null;
    target.tvPrompt = null;
    target.btnSearch = null;
    target.smartRefreshLayout = null;
  }
}
