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
 * Binds HwMessageCenterActivity's title bar, the text_edit view, three notice groups (hotel, HR
 * company, system) each made of a text view, a tab view and a RelativeLayout, the hw_fgt_contains
 * frame and three message-number views, then clears them in unbind().
 */
public class HwMessageCenterActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; set in the constructor and cleared first in unbind(), so a non-null value
   * means the bindings are live.
   */
  private HwMessageCenterActivity target;

  @UiThread
  public HwMessageCenterActivity_ViewBinding(HwMessageCenterActivity target) {
    // Takes the window's decor view as the root, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HwMessageCenterActivity_ViewBinding(HwMessageCenterActivity target, View source) {
    this.target = target;

    // Each lookup is required: a missing id, or a view that is not of the given class, throws at
    // once with the quoted field name in the message, and the fields after it stay unassigned.
    target.buttonBackward = Utils.findRequiredViewAsType(source, R.id.button_backward, "field 'buttonBackward'", ImageView.class);
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    target.textEdit = Utils.findRequiredViewAsType(source, R.id.text_edit, "field 'textEdit'", TextView.class);
    target.tvHotelNotice = Utils.findRequiredViewAsType(source, R.id.tv_hotelNotice, "field 'tvHotelNotice'", TextView.class);
    target.tvHotelNoticeTab = Utils.findRequiredViewAsType(source, R.id.tv_hotelNotice_tab, "field 'tvHotelNoticeTab'", TextView.class);
    // The three notice groups follow one pattern of text, tab and RelativeLayout ids; a new group
    // needs a matching field in the activity, a lookup here and a null assignment in unbind().
    target.llHotelNotice = Utils.findRequiredViewAsType(source, R.id.ll_hotelNotice, "field 'llHotelNotice'", RelativeLayout.class);
    target.tvHrCompanyNotice = Utils.findRequiredViewAsType(source, R.id.tv_hrCompanyNotice, "field 'tvHrCompanyNotice'", TextView.class);
    target.tvHrCompanyNoticeTab = Utils.findRequiredViewAsType(source, R.id.tv_hrCompanyNotice_tab, "field 'tvHrCompanyNoticeTab'", TextView.class);
    target.llHrCompanyNotice = Utils.findRequiredViewAsType(source, R.id.ll_hrCompanyNotice, "field 'llHrCompanyNotice'", RelativeLayout.class);
    target.tvSystemNotice = Utils.findRequiredViewAsType(source, R.id.tv_systemNotice, "field 'tvSystemNotice'", TextView.class);
    target.tvSystemNoticeTab = Utils.findRequiredViewAsType(source, R.id.tv_systemNotice_tab, "field 'tvSystemNoticeTab'", TextView.class);
    target.llSystemNotice = Utils.findRequiredViewAsType(source, R.id.ll_systemNotice, "field 'llSystemNotice'", RelativeLayout.class);
    target.hwFgtContains = Utils.findRequiredViewAsType(source, R.id.hw_fgt_contains, "field 'hwFgtContains'", FrameLayout.class);
    // These three ids are written without underscores; each R.id name must match the layout file
    // exactly.
    target.hotelMessageNumber = Utils.findRequiredViewAsType(source, R.id.hotelMessageNumber, "field 'hotelMessageNumber'", TextView.class);
    target.hrCompanyMessageNumber = Utils.findRequiredViewAsType(source, R.id.hrCompanyMessageNumber, "field 'hrCompanyMessageNumber'", TextView.class);
    target.systemMessageNumber = Utils.findRequiredViewAsType(source, R.id.systemMessageNumber, "field 'systemMessageNumber'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HwMessageCenterActivity target = this.target;
    // Throws on a second call, since target is nulled right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.buttonBackward = null;
    target.textTitle = null;
    target.textEdit = null;
    target.tvHotelNotice = null;
    target.tvHotelNoticeTab = null;
    target.llHotelNotice = null;
    target.tvHrCompanyNotice = null;
    target.tvHrCompanyNoticeTab = null;
    target.llHrCompanyNotice = null;
    target.tvSystemNotice = null;
    target.tvSystemNoticeTab = null;
    target.llSystemNotice = null;
    target.hwFgtContains = null;
    target.hotelMessageNumber = null;
    target.hrCompanyMessageNumber = null;
    target.systemMessageNumber = null;
  }
}
