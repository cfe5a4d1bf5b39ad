/*
 * Butter Knife view binding for HourlyWorkerSignUpRecordActivity. The constructor finds fifteen
 * required views by resource id under a root view, casts each one and stores it in the matching
 * field of the activity. unbind() clears those fields and the stored target. It must run at most
 * once per binding.
 */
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

public class HourlyWorkerSignUpRecordActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind() runs. After that it is null, which is how a second
   * unbind() is detected.
   */
  private HourlyWorkerSignUpRecordActivity target;

  @UiThread
  public HourlyWorkerSignUpRecordActivity_ViewBinding(
      HourlyWorkerSignUpRecordActivity target) {
    // Uses the window's decor view as the root, so the lookup covers the whole window. The
    // activity's content view must already be set, or the required views below will not be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HourlyWorkerSignUpRecordActivity_ViewBinding(HourlyWorkerSignUpRecordActivity target,
      View source) {
    this.target = target;

    // Each lookup throws if no view has the given id or if the view is not of the given class. The
    // quoted field name is used only to describe that failure.
    target.buttonBackward = Utils.findRequiredViewAsType(source, R.id.button_backward, "field 'buttonBackward'", ImageView.class);
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    target.tvAll = Utils.findRequiredViewAsType(source, R.id.tv_all, "field 'tvAll'", TextView.class);
    target.tvAllTab = Utils.findRequiredViewAsType(source, R.id.tv_all_tab, "field 'tvAllTab'", TextView.class);
    target.llAll = Utils.findRequiredViewAsType(source, R.id.ll_all, "field 'llAll'", RelativeLayout.class);
    target.tvSignUpNotice = Utils.findRequiredViewAsType(source, R.id.tv_SignUp_Notice, "field 'tvSignUpNotice'", TextView.class);
    target.tvSignUpNoticeTab = Utils.findRequiredViewAsType(source, R.id.tv_SignUp_Notice_tab, "field 'tvSignUpNoticeTab'", TextView.class);
    target.llSignUpNotice = Utils.findRequiredViewAsType(source, R.id.ll_SignUp_Notice, "field 'llSignUpNotice'", RelativeLayout.class);
    target.tvAgreeNotice = Utils.findRequiredViewAsType(source, R.id.tv_agree_Notice, "field 'tvAgreeNotice'", TextView.class);
    target.tvAgreeNoticeTab = Utils.findRequiredViewAsType(source, R.id.tv_agree_Notice_tab, "field 'tvAgreeNoticeTab'", TextView.class);
    target.llAgreeNotice = Utils.findRequiredViewAsType(source, R.id.ll_agree_Notice, "field 'llAgreeNotice'", RelativeLayout.class);
    target.tvRefuseNotice = Utils.findRequiredViewAsType(source, R.id.tv_refuse_Notice, "field 'tvRefuseNotice'", TextView.class);
    target.tvRefuseNoticeTab = Utils.findRequiredViewAsType(source, R.id.tv_refuse_Notice_tab, "field 'tvRefuseNoticeTab'", TextView.class);
    target.llRefuseNotice = Utils.findRequiredViewAsType(source, R.id.ll_refuse_Notice, "field 'llRefuseNotice'", RelativeLayout.class);
    target.hotelFgtContains = Utils.findRequiredViewAsType(source, R.id.hotel_fgt_contains, "field 'hotelFgtContains'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HourlyWorkerSignUpRecordActivity target = this.target;
    // A second call fails here because the first call already set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the activity's references to the views. Any later use of them in
    // the activity will then fail rather than reach the old views.
    target.buttonBackward = null;
    target.textTitle = null;
    target.tvAll = null;
    target.tvAllTab = null;
    target.llAll = null;
    target.tvSignUpNotice = null;
    target.tvSignUpNoticeTab = null;
    target.llSignUpNotice = null;
    target.tvAgreeNotice = null;
    target.tvAgreeNoticeTab = null;
    target.llAgreeNotice = null;
    target.tvRefuseNotice = null;
    target.tvRefuseNoticeTab = null;
    target.llRefuseNotice = null;
    target.hotelFgtContains = null;
  }
}
