/*
 * Looks up each widget of HotelSignUpManage_WorkerActivity by resource id, stores it in the
 * activity's matching field, and clears those fields again on unbind. Three rows follow one
 * pattern of a text, a tab text and a RelativeLayout, and a FrameLayout is bound last. The
 * one-argument constructor searches from the window's decor view, and the two-argument one
 * searches from any root it is given.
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

public class HotelSignUpManage_WorkerActivity_ViewBinding implements Unbinder {
  /**
   * Kept only so unbind can reach the activity; it is set to null once unbind runs, which marks
   * the binding as spent.
   */
  private HotelSignUpManage_WorkerActivity target;

  @UiThread
  public HotelSignUpManage_WorkerActivity_ViewBinding(HotelSignUpManage_WorkerActivity target) {
    // Searches the whole window tree, so the activity's content view must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HotelSignUpManage_WorkerActivity_ViewBinding(HotelSignUpManage_WorkerActivity target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the given class, and the
    // message names the field, so the layout and these fields must change together.
    target.buttonBackward = Utils.findRequiredViewAsType(source, R.id.button_backward, "field 'buttonBackward'", ImageView.class);
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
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
    HotelSignUpManage_WorkerActivity target = this.target;
    // A second unbind throws instead of quietly repeating the clear.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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
