/*
 * Butter Knife view binding for the sign-up fragment. The constructor looks up the seven required
 * views by id inside source and stores them in the fragment's fields, failing if one is missing or
 * has the wrong type. unbind clears those fields and the stored target, so it can run only once
 * per binding.
 */
package com.example.x.hotelmanagement.view.fragment.hotel.releasenotice.signupmanage.manage_worker;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.x.hotelmanagement.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HotelNewSignUpWorkerManageFragment_ViewBinding implements Unbinder {
  private HotelNewSignUpWorkerManageFragment target;

  @UiThread
  public HotelNewSignUpWorkerManageFragment_ViewBinding(HotelNewSignUpWorkerManageFragment target,
      View source) {
    this.target = target;

    // Each lookup passes a field description that is used in the error if the view is absent or of
    // another class.
    target.tvPrompt = Utils.findRequiredViewAsType(source, R.id.tv_prompt, "field 'tvPrompt'", TextView.class);
    target.listNotice = Utils.findRequiredViewAsType(source, R.id.list_notice, "field 'listNotice'", ListView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.textSelectNumber = Utils.findRequiredViewAsType(source, R.id.text_select_number, "field 'textSelectNumber'", TextView.class);
    target.btnSelectAll = Utils.findRequiredViewAsType(source, R.id.btn_select_all, "field 'btnSelectAll'", Button.class);
    target.btnRefuse = Utils.findRequiredViewAsType(source, R.id.btn_refuse, "field 'btnRefuse'", Button.class);
    target.btnAgree = Utils.findRequiredViewAsType(source, R.id.btn_agree, "field 'btnAgree'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HotelNewSignUpWorkerManageFragment target = this.target;
    // A second call finds target already null and throws, because the first call cleared it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPrompt = null;
    target.listNotice = null;
    target.smartRefreshLayout = null;
    target.textSelectNumber = null;
    target.btnSelectAll = null;
    target.btnRefuse = null;
    target.btnAgree = null;
  }
}
