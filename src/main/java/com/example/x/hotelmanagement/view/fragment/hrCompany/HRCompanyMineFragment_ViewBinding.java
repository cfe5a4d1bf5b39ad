/*
 * Binds HRCompanyMineFragment's ten @BindView fields to their views in the inflated layout, and
 * clears them again on unbind.
 */
package com.example.x.hotelmanagement.view.fragment.hrCompany;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.x.hotelmanagement.R;
import com.example.x.hotelmanagement.weight.DampView;
import com.example.x.hotelmanagement.weight.ProfileHeader;
import com.example.x.hotelmanagement.weight.ProfileItem;

public class HRCompanyMineFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment whose fields are bound. unbind sets it to null, and that null is what marks
   * the binding as cleared.
   */
  private HRCompanyMineFragment target;

  @UiThread
  public HRCompanyMineFragment_ViewBinding(HRCompanyMineFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType looks up each id under source and casts the view to the given type.
    // It throws when the view is missing or of the wrong type, so a layout without any of these
    // ids fails at bind time and not on first use.
    target.dampView = Utils.findRequiredViewAsType(source, R.id.dampView, "field 'dampView'", DampView.class);
    target.headerProfile = Utils.findRequiredViewAsType(source, R.id.header_profile, "field 'headerProfile'", ProfileHeader.class);
    target.itemProfile = Utils.findRequiredViewAsType(source, R.id.item_profile, "field 'itemProfile'", ProfileItem.class);
    target.itemFeedback = Utils.findRequiredViewAsType(source, R.id.item_feedback, "field 'itemFeedback'", ProfileItem.class);
    target.itemShare = Utils.findRequiredViewAsType(source, R.id.item_share, "field 'itemShare'", ProfileItem.class);
    target.itemSet = Utils.findRequiredViewAsType(source, R.id.item_set, "field 'itemSet'", ProfileItem.class);
    target.itemPartner = Utils.findRequiredViewAsType(source, R.id.item_partner, "field 'itemPartner'", ProfileItem.class);
    target.itemBill = Utils.findRequiredViewAsType(source, R.id.item_bill, "field 'itemBill'", ProfileItem.class);
    target.itemCredit = Utils.findRequiredViewAsType(source, R.id.item_credit, "field 'itemCredit'", ProfileItem.class);
    // The itemReceipe field is bound to R.id.item_receipt.
    target.itemReceipe = Utils.findRequiredViewAsType(source, R.id.item_receipt, "field 'itemReceipe'", ProfileItem.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HRCompanyMineFragment target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so the binding no longer holds the fragment.
    // Then each view field is set to null, and the fragment no longer keeps views from a destroyed
    // layout.
    this.target = null;

    target.dampView = null;
    target.headerProfile = null;
    target.itemProfile = null;
    target.itemFeedback = null;
    target.itemShare = null;
    target.itemSet = null;
    target.itemPartner = null;
    target.itemBill = null;
    target.itemCredit = null;
    target.itemReceipe = null;
  }
}
