package com.example.x.hotelmanagement.view.activity.Hotel;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.x.hotelmanagement.R;

public class HotelBillRecordActivity_ViewBinding implements Unbinder {
  private HotelBillRecordActivity target;

  @UiThread
  public HotelBillRecordActivity_ViewBinding(HotelBillRecordActivity target) {
    // Searches the decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HotelBillRecordActivity_ViewBinding(HotelBillRecordActivity target, View source) {
    this.target = target;

    // A missing id or a wrong view class throws during construction and names the field.
    target.buttonBackward = Utils.findRequiredViewAsType(source, R.id.button_backward, "field 'buttonBackward'", ImageView.class);
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    target.tvHrcompany = Utils.findRequiredViewAsType(source, R.id.tv_hrcompany, "field 'tvHrcompany'", TextView.class);
    target.tvHrcompanyTab = Utils.findRequiredViewAsType(source, R.id.tv_hrcompany_tab, "field 'tvHrcompanyTab'", TextView.class);
    target.llHrcompany = Utils.findRequiredViewAsType(source, R.id.ll_hrcompany, "field 'llHrcompany'", RelativeLayout.class);
    target.tvWorker = Utils.findRequiredViewAsType(source, R.id.tv_worker, "field 'tvWorker'", TextView.class);
    target.tvWorkerTab = Utils.findRequiredViewAsType(source, R.id.tv_worker_tab, "field 'tvWorkerTab'", TextView.class);
    target.llWorker = Utils.findRequiredViewAsType(source, R.id.ll_worker, "field 'llWorker'", RelativeLayout.class);
    target.partnerFgtContains = Utils.findRequiredViewAsType(source, R.id.partner_fgt_contains, "field 'partnerFgtContains'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HotelBillRecordActivity target = this.target;
    // A second unbind() throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the fields so the activity no longer refers to its views.
    target.buttonBackward = null;
    target.textTitle = null;
    target.tvHrcompany = null;
    target.tvHrcompanyTab = null;
    target.llHrcompany = null;
    target.tvWorker = null;
    target.tvWorkerTab = null;
    target.llWorker = null;
    target.partnerFgtContains = null;
  }
}
