/*
 * Connects the fragment's seven @BindView fields to views in its inflated layout by id, and clears
 * them again when the bindings are released.
 */
package com.example.x.hotelmanagement.view.fragment.hotel.releasenotice.signupmanage;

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

public class HotelNewSignUpManageFragment_ViewBinding implements Unbinder {
  private HotelNewSignUpManageFragment target;

  /**
   * Each lookup is required and type-checked, so a missing id or a view of another class fails
   * here, and the message names the field.
   */
  @UiThread
  public HotelNewSignUpManageFragment_ViewBinding(HotelNewSignUpManageFragment target, View source) {
    this.target = target;

    target.tvPrompt = Utils.findRequiredViewAsType(source, R.id.tv_prompt, "field 'tvPrompt'", TextView.class);
    target.listNotice = Utils.findRequiredViewAsType(source, R.id.list_notice, "field 'listNotice'", ListView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.textSelectNumber = Utils.findRequiredViewAsType(source, R.id.text_select_number, "field 'textSelectNumber'", TextView.class);
    target.btnSelectAll = Utils.findRequiredViewAsType(source, R.id.btn_select_all, "field 'btnSelectAll'", Button.class);
    target.btnRefuse = Utils.findRequiredViewAsType(source, R.id.btn_refuse, "field 'btnRefuse'", Button.class);
    target.btnAgree = Utils.findRequiredViewAsType(source, R.id.btn_agree, "field 'btnAgree'", Button.class);
  }

  /**
   * Clears the target reference first so that a second unbind throws IllegalStateException, then
   * nulls every bound view so the fragment keeps no views after release.
   */
  @Override
  @CallSuper
  public void unbind() {
    HotelNewSignUpManageFragment target = this.target;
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
