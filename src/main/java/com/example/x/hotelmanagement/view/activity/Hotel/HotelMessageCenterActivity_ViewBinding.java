/*
 * Looks up each view of the message center screen by id inside a given root view and assigns it to
 * the matching field of HotelMessageCenterActivity, then clears those fields again on unbind. The
 * constructor does all lookups at once, so every id must exist in the inflated layout with the
 * expected widget type. unbind may run only once, and afterward this instance holds no activity.
 */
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

public class HotelMessageCenterActivity_ViewBinding implements Unbinder {
  private HotelMessageCenterActivity target;

  @UiThread
  public HotelMessageCenterActivity_ViewBinding(HotelMessageCenterActivity target) {
    // Uses the window's decor view as the search root, so this form works only after the
    // activity's content view has been set; before that, the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HotelMessageCenterActivity_ViewBinding(HotelMessageCenterActivity target, View source) {
    this.target = target;

    // Each lookup is required: a missing id, or a view of another class, makes
    // findRequiredViewAsType throw, and the quoted field name goes into that error message.
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    target.buttonBackward = Utils.findRequiredViewAsType(source, R.id.button_backward, "field 'buttonBackward'", ImageView.class);
    target.titleMore = Utils.findRequiredViewAsType(source, R.id.title_more, "field 'titleMore'", ImageView.class);
    target.textEdit = Utils.findRequiredViewAsType(source, R.id.text_edit, "field 'textEdit'", TextView.class);
    target.tvHrCompanyNotice = Utils.findRequiredViewAsType(source, R.id.tv_hrCompanyNotice, "field 'tvHrCompanyNotice'", TextView.class);
    target.tvHrCompanyNoticeTab = Utils.findRequiredViewAsType(source, R.id.tv_hrCompanyNotice_tab, "field 'tvHrCompanyNoticeTab'", TextView.class);
    target.llHrCompanyNotice = Utils.findRequiredViewAsType(source, R.id.ll_hrCompanyNotice, "field 'llHrCompanyNotice'", RelativeLayout.class);
    target.tvSystemNotice = Utils.findRequiredViewAsType(source, R.id.tv_systemNotice, "field 'tvSystemNotice'", TextView.class);
    target.tvSystemNoticeTab = Utils.findRequiredViewAsType(source, R.id.tv_systemNotice_tab, "field 'tvSystemNoticeTab'", TextView.class);
    target.llSystemNotice = Utils.findRequiredViewAsType(source, R.id.ll_systemNotice, "field 'llSystemNotice'", RelativeLayout.class);
    target.hotelFgtContains = Utils.findRequiredViewAsType(source, R.id.hotel_fgt_contains, "field 'hotelFgtContains'", FrameLayout.class);
    target.hrCompanyMessageNumber = Utils.findRequiredViewAsType(source, R.id.hrCompanyMessageNumber, "field 'hrCompanyMessageNumber'", TextView.class);
    target.systemMessageNumber = Utils.findRequiredViewAsType(source, R.id.systemMessageNumber, "field 'systemMessageNumber'", TextView.class);
    target.tvHourlyWorkNotice = Utils.findRequiredViewAsType(source, R.id.tv_hourlyWorkNotice, "field 'tvHourlyWorkNotice'", TextView.class);
    target.tvHourlyWorkNoticeTab = Utils.findRequiredViewAsType(source, R.id.tv_hourlyWorkNotice_tab, "field 'tvHourlyWorkNoticeTab'", TextView.class);
    target.llHourlyWorkNotice = Utils.findRequiredViewAsType(source, R.id.ll_hourlyWorkNotice, "field 'llHourlyWorkNotice'", RelativeLayout.class);
    target.workerMessageInfo = Utils.findRequiredViewAsType(source, R.id.workerMessageInfo, "field 'workerMessageInfo'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HotelMessageCenterActivity target = this.target;
    // A second unbind call finds the target already null and throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference first marks this binding as spent before the fields are cleared.
    this.target = null;

    // Nulling every bound field releases the views from the activity; code that reads these fields
    // after unbinding sees null.
    target.textTitle = null;
    target.buttonBackward = null;
    target.titleMore = null;
    target.textEdit = null;
    target.tvHrCompanyNotice = null;
    target.tvHrCompanyNoticeTab = null;
    target.llHrCompanyNotice = null;
    target.tvSystemNotice = null;
    target.tvSystemNoticeTab = null;
    target.llSystemNotice = null;
    target.hotelFgtContains = null;
    target.hrCompanyMessageNumber = null;
    target.systemMessageNumber = null;
    target.tvHourlyWorkNotice = null;
    target.tvHourlyWorkNoticeTab = null;
    target.llHourlyWorkNotice = null;
    target.workerMessageInfo = null;
  }
}
