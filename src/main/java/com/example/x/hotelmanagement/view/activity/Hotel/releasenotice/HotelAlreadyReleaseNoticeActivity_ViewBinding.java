/*
 * Fills the nine view fields of HotelAlreadyReleaseNoticeActivity by looking each one up by id
 * under a root view, and clears them again on unbind. The one-argument constructor uses the
 * activity window's decor view as that root. Every lookup is required, so a missing id or a view
 * of the wrong type fails when binding, and the quoted field name appears in the error. The
 * binding keeps the activity until unbind, which can succeed only once.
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

public class HotelAlreadyReleaseNoticeActivity_ViewBinding implements Unbinder {
  private HotelAlreadyReleaseNoticeActivity target;

  @UiThread
  public HotelAlreadyReleaseNoticeActivity_ViewBinding(
      HotelAlreadyReleaseNoticeActivity target) {
    // The decor view is the window's top-level view, so every id in the activity's content layout
    // can be found beneath it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HotelAlreadyReleaseNoticeActivity_ViewBinding(
      HotelAlreadyReleaseNoticeActivity target, View source) {
    // Kept so that unbind can reach the activity later. A non-null value also marks the binding as
    // still live.
    this.target = target;

    target.buttonBackward = Utils.findRequiredViewAsType(source, R.id.button_backward, "field 'buttonBackward'", ImageView.class);
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    target.tvWorkerNotice = Utils.findRequiredViewAsType(source, R.id.tv_workerNotice, "field 'tvWorkerNotice'", TextView.class);
    target.tvWorkerNoticeTab = Utils.findRequiredViewAsType(source, R.id.tv_workerNotice_tab, "field 'tvWorkerNoticeTab'", TextView.class);
    target.llWorkerNotice = Utils.findRequiredViewAsType(source, R.id.ll_workerNotice, "field 'llWorkerNotice'", RelativeLayout.class);
    target.tvHrCompanyNotice = Utils.findRequiredViewAsType(source, R.id.tv_hrCompany_Notice, "field 'tvHrCompanyNotice'", TextView.class);
    target.tvHrCompanyNoticeTab = Utils.findRequiredViewAsType(source, R.id.tv_hrCompany_Notice_tab, "field 'tvHrCompanyNoticeTab'", TextView.class);
    target.llHrCompanyNotice = Utils.findRequiredViewAsType(source, R.id.ll_hrCompany_Notice, "field 'llHrCompanyNotice'", RelativeLayout.class);
    target.hotelFgtContains = Utils.findRequiredViewAsType(source, R.id.hotel_fgt_contains, "field 'hotelFgtContains'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HotelAlreadyReleaseNoticeActivity target = this.target;
    // A second unbind finds target already null and throws, because the first call cleared it just
    // below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to its views once the binding is released.
    target.buttonBackward = null;
    target.textTitle = null;
    target.tvWorkerNotice = null;
    target.tvWorkerNoticeTab = null;
    target.llWorkerNotice = null;
    target.tvHrCompanyNotice = null;
    target.tvHrCompanyNoticeTab = null;
    target.llHrCompanyNotice = null;
    target.hotelFgtContains = null;
  }
}
