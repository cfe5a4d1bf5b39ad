/*
 * Holds the view references of an HRCompanySignUpRecordActivity. The constructor finds fifteen
 * views by id in a source view and writes each into the matching field of the activity, and unbind
 * nulls all of them. For each of the four tabs it binds three views: the label, its marker and the
 * clickable row. It also binds the title bar views and the fragment container. The one-argument
 * form searches the window's decor view, so the content view must already be set.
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

public class HRCompanySignUpRecordActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind treats null as a sign of a second call.
   */
  private HRCompanySignUpRecordActivity target;

  @UiThread
  public HRCompanySignUpRecordActivity_ViewBinding(HRCompanySignUpRecordActivity target) {
    // Delegates with the decor view as root, so the lookups cover the whole window, title bar
    // included.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HRCompanySignUpRecordActivity_ViewBinding(HRCompanySignUpRecordActivity target,
      View source) {
    this.target = target;

    // A missing id or a view of another class throws at once, with the quoted field name in the
    // message, rather than leaving a null field.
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

  /**
   * Subclasses that override unbind must call this version.
   */
  @CallSuper
  @Override
  public void unbind() {
    HRCompanySignUpRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so a second unbind throws above
    // instead of clearing again.
    this.target = null;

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
