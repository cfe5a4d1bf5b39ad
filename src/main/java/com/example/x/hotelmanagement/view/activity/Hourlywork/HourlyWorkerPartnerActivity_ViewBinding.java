/*
 * Connects HourlyWorkerPartnerActivity's view fields to the views in its layout and later clears
 * them. The constructor looks up each field's view by ID under a root view, and unbind nulls the
 * same fields so the activity stops holding the views. The target reference is dropped before the
 * fields are cleared, so a second unbind throws.
 */
package com.example.x.hotelmanagement.view.activity.Hourlywork;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.x.hotelmanagement.R;

public class HourlyWorkerPartnerActivity_ViewBinding implements Unbinder {
  private HourlyWorkerPartnerActivity target;

  @UiThread
  public HourlyWorkerPartnerActivity_ViewBinding(HourlyWorkerPartnerActivity target) {
    // Without an explicit root, lookups search the whole window through its decor view, so the
    // activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HourlyWorkerPartnerActivity_ViewBinding(HourlyWorkerPartnerActivity target, View source) {
    this.target = target;

    // Each lookup throws with the quoted field name in its message if the ID is missing from the
    // layout or the view has another type, so layout and fields must agree.
    target.buttonBackward = Utils.findRequiredViewAsType(source, R.id.button_backward, "field 'buttonBackward'", ImageView.class);
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    target.btnAddPartner = Utils.findRequiredViewAsType(source, R.id.btn_addPartner, "field 'btnAddPartner'", Button.class);
    target.tvHrcompany = Utils.findRequiredViewAsType(source, R.id.tv_hrcompany, "field 'tvHrcompany'", TextView.class);
    target.tvHrcompanyTab = Utils.findRequiredViewAsType(source, R.id.tv_hrcompany_tab, "field 'tvHrcompanyTab'", TextView.class);
    target.llHrcompany = Utils.findRequiredViewAsType(source, R.id.ll_hrcompany, "field 'llHrcompany'", RelativeLayout.class);
    target.tvHotel = Utils.findRequiredViewAsType(source, R.id.tv_hotel, "field 'tvHotel'", TextView.class);
    target.tvHotelTab = Utils.findRequiredViewAsType(source, R.id.tv_hotel_tab, "field 'tvHotelTab'", TextView.class);
    target.llHotel = Utils.findRequiredViewAsType(source, R.id.ll_hotel, "field 'llHotel'", RelativeLayout.class);
    target.partnerFgtContains = Utils.findRequiredViewAsType(source, R.id.partner_fgt_contains, "field 'partnerFgtContains'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HourlyWorkerPartnerActivity target = this.target;
    // A second unbind is treated as misuse and throws rather than being silently ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls exactly the ten fields set in the constructor; a field added there needs a matching
    // line here.
    target.buttonBackward = null;
    target.textTitle = null;
    target.btnAddPartner = null;
    target.tvHrcompany = null;
    target.tvHrcompanyTab = null;
    target.llHrcompany = null;
    target.tvHotel = null;
    target.tvHotelTab = null;
    target.llHotel = null;
    target.partnerFgtContains = null;
  }
}
