/*
 * Links MineFragment's annotated view fields to views in an inflated layout and clears them again.
 * The constructor looks up each required id in source and casts it to the field's type. unbind
 * nulls every field and drops the target, so a second call throws. The fields here must stay in
 * step with the @BindView declarations in MineFragment.
 */
package com.example.x.hotelmanagement.view.fragment.hourlywork;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.x.hotelmanagement.R;
import com.example.x.hotelmanagement.weight.ProfileHeader;
import com.example.x.hotelmanagement.weight.ProfileItem;

public class MineFragment_ViewBinding implements Unbinder {
  private MineFragment target;

  @UiThread
  public MineFragment_ViewBinding(MineFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view is not of the
    // given class, and the quoted field name goes into the message.
    target.itemProfile = Utils.findRequiredViewAsType(source, R.id.item_profile, "field 'itemProfile'", ProfileItem.class);
    target.itemFeedback = Utils.findRequiredViewAsType(source, R.id.item_feedback, "field 'itemFeedback'", ProfileItem.class);
    target.headerProfile = Utils.findRequiredViewAsType(source, R.id.header_profile, "field 'headerProfile'", ProfileHeader.class);
    target.itemSet = Utils.findRequiredViewAsType(source, R.id.item_set, "field 'itemSet'", ProfileItem.class);
    target.itemShare = Utils.findRequiredViewAsType(source, R.id.item_share, "field 'itemShare'", ProfileItem.class);
    target.itemReceipt = Utils.findRequiredViewAsType(source, R.id.item_receipt, "field 'itemReceipt'", ProfileItem.class);
    target.itemPartner = Utils.findRequiredViewAsType(source, R.id.item_partner, "field 'itemPartner'", ProfileItem.class);
    target.itemBill = Utils.findRequiredViewAsType(source, R.id.item_bill, "field 'itemBill'", ProfileItem.class);
    target.itemCredit = Utils.findRequiredViewAsType(source, R.id.item_credit, "field 'itemCredit'", ProfileItem.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local and this.target is cleared before the fields are nulled, so
    // a repeated call hits the null check and throws instead of clearing twice.
    MineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemProfile = null;
    target.itemFeedback = null;
    target.headerProfile = null;
    target.itemSet = null;
    target.itemShare = null;
    target.itemReceipt = null;
    target.itemPartner = null;
    target.itemBill = null;
    target.itemCredit = null;
  }
}
