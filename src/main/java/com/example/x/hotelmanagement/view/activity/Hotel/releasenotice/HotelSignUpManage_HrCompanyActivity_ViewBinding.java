/*
 * Fills the thirteen view fields of HotelSignUpManage_HrCompanyActivity by looking each one up by
 * id under a root view, and nulls them on unbind. The one-argument constructor uses the activity
 * window's decor view as that root. Every lookup is required, so a missing id or a view of an
 * unexpected type fails when binding, and the quoted field name appears in the error message. The
 * binding keeps a reference to the activity until unbind is called, and only the first call
 * succeeds.
 */
package com.example.x.hotelmanagement.view.activity.Hotel.releasenotice;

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

public class HotelSignUpManage_HrCompanyActivity_ViewBinding implements Unbinder {
  private HotelSignUpManage_HrCompanyActivity target;

  @UiThread
  public HotelSignUpManage_HrCompanyActivity_ViewBinding(
      HotelSignUpManage_HrCompanyActivity target) {
    // The decor view is the window's top-level view, so all ids in the activity's content layout
    // lie beneath it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HotelSignUpManage_HrCompanyActivity_ViewBinding(
      HotelSignUpManage_HrCompanyActivity target, View source) {
    // Kept for unbind. While it is non-null, the bindings count as live.
    this.target = target;

    target.buttonBackward = Utils.findRequiredViewAsType(source, R.id.button_backward, "field 'buttonBackward'", ImageView.class);
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    // titleMore is bound although the activity's shown methods never use it, so the layout must
    // still contain this id.
    target.titleMore = Utils.findRequiredViewAsType(source, R.id.title_more, "field 'titleMore'", ImageView.class);
    target.tvNew = Utils.findRequiredViewAsType(source, R.id.tv_new, "field 'tvNew'", TextView.class);
    target.tvNewTab = Utils.findRequiredViewAsType(source, R.id.tv_new_tab, "field 'tvNewTab'", TextView.class);
    target.llNew = Utils.findRequiredViewAsType(source, R.id.ll_new, "field 'llNew'", RelativeLayout.class);
    target.tvAgree = Utils.findRequiredViewAsType(source, R.id.tv_agree, "field 'tvAgree'", TextView.class);
    target.tvAgreeTab = Utils.findRequiredViewAsType(source, R.id.tv_agree_tab, "field 'tvAgreeTab'", TextView.class);
    target.llAgree = Utils.findRequiredViewAsType(source, R.id.ll_agree, "field 'llAgree'", RelativeLayout.class);
    target.tvRefuse = Utils.findRequiredViewAsType(source, R.id.tv_refuse, "field 'tvRefuse'", TextView.class);
    target.tvRefuseTab = Utils.findRequiredViewAsType(source, R.id.tv_refuse_tab, "field 'tvRefuseTab'", TextView.class);
    target.llRefuse = Utils.findRequiredViewAsType(source, R.id.ll_refuse, "field 'llRefuse'", RelativeLayout.class);
    target.hotelFgtContains = Utils.findRequiredViewAsType(source, R.id.hotel_fgt_contains, "field 'hotelFgtContains'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HotelSignUpManage_HrCompanyActivity target = this.target;
    // Once unbind has run, target is null, so any later call throws instead of clearing the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field drops the activity's references to its views; after this, any use of
    // them in the activity would meet null.
    target.buttonBackward = null;
    target.textTitle = null;
    target.titleMore = null;
    target.tvNew = null;
    target.tvNewTab = null;
    target.llNew = null;
    target.tvAgree = null;
    target.tvAgreeTab = null;
    target.llAgree = null;
    target.tvRefuse = null;
    target.tvRefuseTab = null;
    target.llRefuse = null;
    target.hotelFgtContains = null;
  }
}
