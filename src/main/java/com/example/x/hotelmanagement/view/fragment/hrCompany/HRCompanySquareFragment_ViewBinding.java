/*
 * Binds the fourteen view fields of HRCompanySquareFragment to ids in its layout and clears them
 * on unbind. The bound views are a search box and search button, a banner container, an
 * hourly-work section and a hotel section, each with a label, container and tab text, two
 * CustomListViews, two prompt texts and a SmartRefreshLayout. HRCompanySquareFragment itself
 * relies on these fields being set between bind and unbind.
 */
package com.example.x.hotelmanagement.view.fragment.hrCompany;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.x.hotelmanagement.R;
import com.example.x.hotelmanagement.weight.CustomListView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HRCompanySquareFragment_ViewBinding implements Unbinder {
  /**
   * Non-null only while bound. unbind uses a null here to detect a second call.
   */
  private HRCompanySquareFragment target;

  @UiThread
  public HRCompanySquareFragment_ViewBinding(HRCompanySquareFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent under source or the view cannot be cast to the
    // requested type, so the layout must contain all fourteen ids.
    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'edtSearch'", EditText.class);
    target.bannerRoot = Utils.findRequiredViewAsType(source, R.id.bannerRoot, "field 'bannerRoot'", RelativeLayout.class);
    // The tvHoutlywork field is bound to R.id.tv_hourlywork.
    target.tvHoutlywork = Utils.findRequiredViewAsType(source, R.id.tv_hourlywork, "field 'tvHoutlywork'", TextView.class);
    target.llHourlywork = Utils.findRequiredViewAsType(source, R.id.ll_hourlywork, "field 'llHourlywork'", LinearLayout.class);
    target.tvHotel = Utils.findRequiredViewAsType(source, R.id.tv_hotel, "field 'tvHotel'", TextView.class);
    target.llHotel = Utils.findRequiredViewAsType(source, R.id.ll_hotel, "field 'llHotel'", LinearLayout.class);
    target.tvHourlyworkTab = Utils.findRequiredViewAsType(source, R.id.tv_hourlywork_tab, "field 'tvHourlyworkTab'", TextView.class);
    target.tvHotelTab = Utils.findRequiredViewAsType(source, R.id.tv_hotel_tab, "field 'tvHotelTab'", TextView.class);
    // listPartner and listWorker are both CustomListView. tvNoPartner and tvPrompt are plain
    // TextViews bound next to them.
    target.listPartner = Utils.findRequiredViewAsType(source, R.id.list_partner, "field 'listPartner'", CustomListView.class);
    target.listWorker = Utils.findRequiredViewAsType(source, R.id.list_worker, "field 'listWorker'", CustomListView.class);
    target.tvNoPartner = Utils.findRequiredViewAsType(source, R.id.tv_nopartner, "field 'tvNoPartner'", TextView.class);
    target.tvPrompt = Utils.findRequiredViewAsType(source, R.id.tv_prompt, "field 'tvPrompt'", TextView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    // btn_search is bound as a TextView, so the layout view only needs to be a TextView or a
    // subclass such as Button.
    target.btnSearch = Utils.findRequiredViewAsType(source, R.id.btn_search, "field 'btnSearch'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HRCompanySquareFragment target = this.target;
    // Calling unbind twice throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped first, then every bound field is set to null, so the fragment stops
    // holding views from the old layout.
    this.target = null;

    target.edtSearch = null;
    target.bannerRoot = null;
    target.tvHoutlywork = null;
    target.llHourlywork = null;
    target.tvHotel = null;
    target.llHotel = null;
    target.tvHourlyworkTab = null;
    target.tvHotelTab = null;
    target.listPartner = null;
    target.listWorker = null;
    target.tvNoPartner = null;
    target.tvPrompt = null;
    target.smartRefreshLayout = null;
    target.btnSearch = null;
  }
}
