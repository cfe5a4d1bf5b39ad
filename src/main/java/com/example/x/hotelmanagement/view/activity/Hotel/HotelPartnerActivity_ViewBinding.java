/*
 * Binds HotelPartnerActivity's ten annotated view fields to views found by id, and clears them on
 * unbind. ButterKnife.bind in the activity creates it with the window's decor view. Every lookup
 * is required, so the layout must contain each id with the matching widget class, or construction
 * throws.
 */
package com.example.x.hotelmanagement.view.activity.Hotel;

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

public class HotelPartnerActivity_ViewBinding implements Unbinder {
  private HotelPartnerActivity target;

  @UiThread
  public HotelPartnerActivity_ViewBinding(HotelPartnerActivity target) {
    // Searching from the decor view covers the whole window content, so this must run after the
    // content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HotelPartnerActivity_ViewBinding(HotelPartnerActivity target, View source) {
    this.target = target;

    // Assignment order has no effect; each lookup fails on its own if its id is absent.
    target.buttonBackward = Utils.findRequiredViewAsType(source, R.id.button_backward, "field 'buttonBackward'", ImageView.class);
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    target.tvHrcompany = Utils.findRequiredViewAsType(source, R.id.tv_hrcompany, "field 'tvHrcompany'", TextView.class);
    target.tvHrcompanyTab = Utils.findRequiredViewAsType(source, R.id.tv_hrcompany_tab, "field 'tvHrcompanyTab'", TextView.class);
    target.llHrcompany = Utils.findRequiredViewAsType(source, R.id.ll_hrcompany, "field 'llHrcompany'", RelativeLayout.class);
    target.tvWorker = Utils.findRequiredViewAsType(source, R.id.tv_worker, "field 'tvWorker'", TextView.class);
    target.tvWorkerTab = Utils.findRequiredViewAsType(source, R.id.tv_worker_tab, "field 'tvWorkerTab'", TextView.class);
    target.llWorker = Utils.findRequiredViewAsType(source, R.id.ll_worker, "field 'llWorker'", RelativeLayout.class);
    target.partnerFgtContains = Utils.findRequiredViewAsType(source, R.id.partner_fgt_contains, "field 'partnerFgtContains'", FrameLayout.class);
    target.btnAddPartner = Utils.findRequiredViewAsType(source, R.id.btn_addPartner, "field 'btnAddPartner'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HotelPartnerActivity target = this.target;
    // Unbinding twice throws, since the first call has already nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null, so handlers that touch them, such as onClick
    // or partnerWorker, would hit null.
    target.buttonBackward = null;
    target.textTitle = null;
    target.tvHrcompany = null;
    target.tvHrcompanyTab = null;
    target.llHrcompany = null;
    target.tvWorker = null;
    target.tvWorkerTab = null;
    target.llWorker = null;
    target.partnerFgtContains = null;
    target.btnAddPartner = null;
  }
}
