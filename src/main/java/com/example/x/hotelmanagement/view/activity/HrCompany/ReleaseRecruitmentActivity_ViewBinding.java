/*
 * Connects ReleaseRecruitmentActivity's annotated fields to views found by id under a source view.
 * The one-argument constructor uses the activity window's decor view as that source. Each lookup
 * fails with the field's name in its message if the view is missing or has the wrong type. unbind
 * then drops every reference and refuses a second call. Click listeners are not attached here; the
 * activity wires those itself.
 */
package com.example.x.hotelmanagement.view.activity.HrCompany;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.x.hotelmanagement.R;
import com.example.x.hotelmanagement.weight.DateItem;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * Holds the bound activity until unbind clears it, which is what detects a repeated unbind.
 */
public class ReleaseRecruitmentActivity_ViewBinding implements Unbinder {
  private ReleaseRecruitmentActivity target;

  @UiThread
  public ReleaseRecruitmentActivity_ViewBinding(ReleaseRecruitmentActivity target) {
    // Searches the whole window, so every bound id must exist somewhere in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReleaseRecruitmentActivity_ViewBinding(ReleaseRecruitmentActivity target, View source) {
    this.target = target;

    // Each lookup is typed, so a layout view of another class makes the lookup fail instead of
    // assigning a wrong type.
    target.buttonBackward = Utils.findRequiredViewAsType(source, R.id.button_backward, "field 'buttonBackward'", ImageView.class);
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    target.btnIssue = Utils.findRequiredViewAsType(source, R.id.btnIssue, "field 'btnIssue'", Button.class);
    target.selectServiceType = Utils.findRequiredViewAsType(source, R.id.select_serviceType, "field 'selectServiceType'", TextView.class);
    // viewDivision is a plain View, so only its presence is checked, not its class.
    target.viewDivision = Utils.findRequiredView(source, R.id.view_division, "field 'viewDivision'");
    target.tagFlowServiceType = Utils.findRequiredViewAsType(source, R.id.tagFlow_serviceType, "field 'tagFlowServiceType'", TagFlowLayout.class);
    target.llServiceType = Utils.findRequiredViewAsType(source, R.id.ll_serviceType, "field 'llServiceType'", LinearLayout.class);
    target.tvPeopleNum = Utils.findRequiredViewAsType(source, R.id.tv_people_num, "field 'tvPeopleNum'", TextView.class);
    target.itemEffectiveDate = Utils.findRequiredViewAsType(source, R.id.item_effectiveDate, "field 'itemEffectiveDate'", DateItem.class);
    target.tvDateType = Utils.findRequiredViewAsType(source, R.id.tv_date_type, "field 'tvDateType'", TextView.class);
    target.tvStartPrice = Utils.findRequiredViewAsType(source, R.id.tv_start_price, "field 'tvStartPrice'", TextView.class);
    target.rlStartPrice = Utils.findRequiredViewAsType(source, R.id.rl_start_price, "field 'rlStartPrice'", RelativeLayout.class);
    target.tvEndPrice = Utils.findRequiredViewAsType(source, R.id.tv_end_price, "field 'tvEndPrice'", TextView.class);
    target.rlEndPrice = Utils.findRequiredViewAsType(source, R.id.rl_end_price, "field 'rlEndPrice'", RelativeLayout.class);
    target.selectSex = Utils.findRequiredViewAsType(source, R.id.select_sex, "field 'selectSex'", TextView.class);
    target.selectEdtcation = Utils.findRequiredViewAsType(source, R.id.select_edtcation, "field 'selectEdtcation'", TextView.class);
    target.tvStartHeight = Utils.findRequiredViewAsType(source, R.id.tv_start_height, "field 'tvStartHeight'", TextView.class);
    target.tvEndHeight = Utils.findRequiredViewAsType(source, R.id.tv_end_height, "field 'tvEndHeight'", TextView.class);
    target.tvStartWeight = Utils.findRequiredViewAsType(source, R.id.tv_start_weight, "field 'tvStartWeight'", TextView.class);
    target.tvEndWeight = Utils.findRequiredViewAsType(source, R.id.tv_end_weight, "field 'tvEndWeight'", TextView.class);
    target.selectHealthyCard = Utils.findRequiredViewAsType(source, R.id.select_healthyCard, "field 'selectHealthyCard'", TextView.class);
    target.edtContent = Utils.findRequiredViewAsType(source, R.id.edt_content, "field 'edtContent'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReleaseRecruitmentActivity target = this.target;
    // A second unbind throws IllegalStateException instead of silently clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so the binding no longer holds the activity even
    // though it keeps its own local reference.
    this.target = null;

    // Nulling the fields releases the view references; any of them used after this returns null.
    target.buttonBackward = null;
    target.textTitle = null;
    target.btnIssue = null;
    target.selectServiceType = null;
    target.viewDivision = null;
    target.tagFlowServiceType = null;
    target.llServiceType = null;
    target.tvPeopleNum = null;
    target.itemEffectiveDate = null;
    target.tvDateType = null;
    target.tvStartPrice = null;
    target.rlStartPrice = null;
    target.tvEndPrice = null;
    target.rlEndPrice = null;
    target.selectSex = null;
    target.selectEdtcation = null;
    target.tvStartHeight = null;
    target.tvEndHeight = null;
    target.tvStartWeight = null;
    target.tvEndWeight = null;
    target.selectHealthyCard = null;
    target.edtContent = null;
  }
}
