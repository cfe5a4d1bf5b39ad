/*
 * Binds the message center activity's view fields to views in its layout and clears them again,
 * following ButterKnife's Unbinder contract. The one-argument constructor searches the window's
 * decor view, while the two-argument one searches any given root. unbind may run only once;
 * afterwards every bound field on the activity is null.
 */
package com.example.x.hotelmanagement.view.activity.HrCompany;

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

public class HrCompanyMessageCenterActivity_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can reach the bound fields. It becomes null once unbind has run, which marks
   * the bindings as cleared.
   */
  private HrCompanyMessageCenterActivity target;

  @UiThread
  public HrCompanyMessageCenterActivity_ViewBinding(HrCompanyMessageCenterActivity target) {
    // The decor view is the root of the whole window, so each id in the activity's content layout
    // can be found under it. The layout must therefore be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HrCompanyMessageCenterActivity_ViewBinding(HrCompanyMessageCenterActivity target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent under source or the view has another type. The quoted
    // field name appears in that error.
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    target.buttonBackward = Utils.findRequiredViewAsType(source, R.id.button_backward, "field 'buttonBackward'", ImageView.class);
    target.textEdit = Utils.findRequiredViewAsType(source, R.id.text_edit, "field 'textEdit'", TextView.class);
    target.tvHotelNotice = Utils.findRequiredViewAsType(source, R.id.tv_hotelNotice, "field 'tvHotelNotice'", TextView.class);
    target.tvHotelNoticeTab = Utils.findRequiredViewAsType(source, R.id.tv_hotelNotice_tab, "field 'tvHotelNoticeTab'", TextView.class);
    target.llHotelNotice = Utils.findRequiredViewAsType(source, R.id.ll_hotelNotice, "field 'llHotelNotice'", RelativeLayout.class);
    target.tvHourlyWorkNotice = Utils.findRequiredViewAsType(source, R.id.tv_hourlyWorkNotice, "field 'tvHourlyWorkNotice'", TextView.class);
    target.tvHourlyWorkNoticeTab = Utils.findRequiredViewAsType(source, R.id.tv_hourlyWorkNotice_tab, "field 'tvHourlyWorkNoticeTab'", TextView.class);
    target.llHourlyWorkNotice = Utils.findRequiredViewAsType(source, R.id.ll_hourlyWorkNotice, "field 'llHourlyWorkNotice'", RelativeLayout.class);
    target.tvSystemNotice = Utils.findRequiredViewAsType(source, R.id.tv_systemNotice, "field 'tvSystemNotice'", TextView.class);
    target.tvSystemNoticeTab = Utils.findRequiredViewAsType(source, R.id.tv_systemNotice_tab, "field 'tvSystemNoticeTab'", TextView.class);
    target.llSystemNotice = Utils.findRequiredViewAsType(source, R.id.ll_systemNotice, "field 'llSystemNotice'", RelativeLayout.class);
    // FrameLayout used as the container slot, unlike the TextView and RelativeLayout lookups
    // around it.
    target.hrCompanyFgtContains = Utils.findRequiredViewAsType(source, R.id.hrCompany_fgt_contains, "field 'hrCompanyFgtContains'", FrameLayout.class);
    target.hotelMessageNumber = Utils.findRequiredViewAsType(source, R.id.hotelMessageNumber, "field 'hotelMessageNumber'", TextView.class);
    target.workerMessageInfo = Utils.findRequiredViewAsType(source, R.id.workerMessageInfo, "field 'workerMessageInfo'", TextView.class);
    target.systemMessageNumber = Utils.findRequiredViewAsType(source, R.id.systemMessageNumber, "field 'systemMessageNumber'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HrCompanyMessageCenterActivity target = this.target;
    // A second unbind call fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so any later call is caught by the check above.
    this.target = null;

    // Fields are nulled in the same order they were bound, so the activity drops every view
    // reference this binding set.
    target.textTitle = null;
    target.buttonBackward = null;
    target.textEdit = null;
    target.tvHotelNotice = null;
    target.tvHotelNoticeTab = null;
    target.llHotelNotice = null;
    target.tvHourlyWorkNotice = null;
    target.tvHourlyWorkNoticeTab = null;
    target.llHourlyWorkNotice = null;
    target.tvSystemNotice = null;
    target.tvSystemNoticeTab = null;
    target.llSystemNotice = null;
    target.hrCompanyFgtContains = null;
    target.hotelMessageNumber = null;
    target.workerMessageInfo = null;
    target.systemMessageNumber = null;
  }
}
