// Generated code from Butter Knife. Do not modify!
package com.example.x.hotelmanagement.view.activity.Hourlywork;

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
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Looks up the title bar, the hrcompany and hotel text, tab and layout views, and the
 * partner_fgt_contains frame for HwBillRecordActivity, and releases them in unbind(); the
 * activity's fields are written from this class, so none of them may be private.
 */
public class HwBillRecordActivity_ViewBinding implements Unbinder {
  private HwBillRecordActivity target;

  @UiThread
  public HwBillRecordActivity_ViewBinding(HwBillRecordActivity target) {
    // Uses the window's decor view as the search root; called before the layout is set, the
    // required lookups throw IllegalStateException.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HwBillRecordActivity_ViewBinding(HwBillRecordActivity target, View source) {
    this.target = target;

    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    target.buttonBackward = Utils.findRequiredViewAsType(source, R.id.button_backward, "field 'buttonBackward'", ImageView.class);
    target.tvHrcompany = Utils.findRequiredViewAsType(source, R.id.tv_hrcompany, "field 'tvHrcompany'", TextView.class);
    target.tvHrcompanyTab = Utils.findRequiredViewAsType(source, R.id.tv_hrcompany_tab, "field 'tvHrcompanyTab'", TextView.class);
    // ll_hrcompany and ll_hotel must be RelativeLayout views in the layout, or the type check
    // fails with the field name given here.
    target.llHrcompany = Utils.findRequiredViewAsType(source, R.id.ll_hrcompany, "field 'llHrcompany'", RelativeLayout.class);
    target.tvHotel = Utils.findRequiredViewAsType(source, R.id.tv_hotel, "field 'tvHotel'", TextView.class);
    target.tvHotelTab = Utils.findRequiredViewAsType(source, R.id.tv_hotel_tab, "field 'tvHotelTab'", TextView.class);
    target.llHotel = Utils.findRequiredViewAsType(source, R.id.ll_hotel, "field 'llHotel'", RelativeLayout.class);
    target.partnerFgtContains = Utils.findRequiredViewAsType(source, R.id.partner_fgt_contains, "field 'partnerFgtContains'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HwBillRecordActivity target = this.target;
    // target doubles as the bound flag: non-null until the first unbind(), so a repeat call throws
    // instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views once unbinding is done.
    target.textTitle = null;
    target.buttonBackward = null;
    target.tvHrcompany = null;
    target.tvHrcompanyTab = null;
    target.llHrcompany = null;
    target.tvHotel = null;
    target.tvHotelTab = null;
    target.llHotel = null;
    target.partnerFgtContains = null;
  }
}
