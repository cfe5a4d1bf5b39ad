/*
 * Looks up the views of an HrPresentActivity layout by resource id, stores each one in the
 * matching field of that activity, and clears those fields again on unbind. All lookups run at
 * once in the constructor against a single root view. That root is either a view passed in or the
 * activity window's decor view. The activity can only rely on these fields after construction has
 * finished. unbind() nulls every field and the stored target, and a second call throws
 * IllegalStateException, so each instance binds and releases once.
 */
package com.example.x.hotelmanagement.view.activity.HrCompany;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.x.hotelmanagement.R;
import com.example.x.hotelmanagement.weight.TaskDetailsItem;
import com.zhy.view.flowlayout.TagFlowLayout;

public class HrPresentActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in. It is set by the constructor and nulled by unbind(),
   * which treats null as the sign that the bindings were already cleared.
   */
  private HrPresentActivity target;

  /**
   * Uses the decor view as the search root, so the lookups cover the whole window. The activity's
   * content view must already be set when this runs, or the required lookups below fail.
   */
  @UiThread
  public HrPresentActivity_ViewBinding(HrPresentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Any root view works, such as an inflated layout, as long as every id below occurs somewhere
   * inside it.
   */
  @UiThread
  public HrPresentActivity_ViewBinding(HrPresentActivity target, View source) {
    this.target = target;

    // Each lookup is required: if the id is absent from source, or the view found is not of the
    // given class, the library throws an exception whose message carries the quoted field
    // description, and binding stops at that line. The activity's fields are assigned directly
    // from this class, so they cannot be private.
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    target.buttonBackward = Utils.findRequiredViewAsType(source, R.id.button_backward, "field 'buttonBackward'", ImageView.class);
    target.titleMore = Utils.findRequiredViewAsType(source, R.id.title_more, "field 'titleMore'", ImageView.class);
    // TaskDetailsItem is a project view class, so the layout must declare tdi_refusal with exactly
    // that class or a subclass, or the cast here fails.
    target.tdiRefusal = Utils.findRequiredViewAsType(source, R.id.tdi_refusal, "field 'tdiRefusal'", TaskDetailsItem.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    target.btnApplyUnbind = Utils.findRequiredViewAsType(source, R.id.btn_applyUnbind, "field 'btnApplyUnbind'", Button.class);
    target.llUnbind = Utils.findRequiredViewAsType(source, R.id.ll_unbind, "field 'llUnbind'", LinearLayout.class);
    target.imgSingleframe = Utils.findRequiredViewAsType(source, R.id.img_singleframe, "field 'imgSingleframe'", ImageView.class);
    target.btnAddTo = Utils.findRequiredViewAsType(source, R.id.btn_addTo, "field 'btnAddTo'", Button.class);
    target.llAddTo = Utils.findRequiredViewAsType(source, R.id.ll_addTo, "field 'llAddTo'", LinearLayout.class);
    target.btnUnbinding = Utils.findRequiredViewAsType(source, R.id.btn_Unbinding, "field 'btnUnbinding'", Button.class);
    target.llUnbinding = Utils.findRequiredViewAsType(source, R.id.ll_unbinding, "field 'llUnbinding'", LinearLayout.class);
    target.hrcompanyLogo = Utils.findRequiredViewAsType(source, R.id.hrcompany_logo, "field 'hrcompanyLogo'", ImageView.class);
    target.hrcompanyName = Utils.findRequiredViewAsType(source, R.id.hrcompany_name, "field 'hrcompanyName'", TextView.class);
    target.itemHeadName = Utils.findRequiredViewAsType(source, R.id.item_headName, "field 'itemHeadName'", TaskDetailsItem.class);
    target.itemHeadMobile = Utils.findRequiredViewAsType(source, R.id.item_headMobile, "field 'itemHeadMobile'", TaskDetailsItem.class);
    target.itemPlace = Utils.findRequiredViewAsType(source, R.id.item_place, "field 'itemPlace'", TaskDetailsItem.class);
    target.itemScale = Utils.findRequiredViewAsType(source, R.id.item_scale, "field 'itemScale'", TaskDetailsItem.class);
    target.itemServiceType = Utils.findRequiredViewAsType(source, R.id.item_serviceType, "field 'itemServiceType'", TaskDetailsItem.class);
    // TagFlowLayout from the flowlayout library is checked and cast like any other View subclass.
    // The layout must use it for tagFlow_serviceType.
    target.tagFlowServiceType = Utils.findRequiredViewAsType(source, R.id.tagFlow_serviceType, "field 'tagFlowServiceType'", TagFlowLayout.class);
    target.rlServiceType = Utils.findRequiredViewAsType(source, R.id.rl_serviceType, "field 'rlServiceType'", RelativeLayout.class);
    target.itmeServicePlace = Utils.findRequiredViewAsType(source, R.id.itme_servicePlace, "field 'itmeServicePlace'", TaskDetailsItem.class);
    target.tagFlowServicePlace = Utils.findRequiredViewAsType(source, R.id.tagFlow_servicePlace, "field 'tagFlowServicePlace'", TagFlowLayout.class);
    target.rlServicePlace = Utils.findRequiredViewAsType(source, R.id.rl_servicePlace, "field 'rlServicePlace'", RelativeLayout.class);
    target.itemScore = Utils.findRequiredViewAsType(source, R.id.item_score, "field 'itemScore'", TaskDetailsItem.class);
    target.imgBusiness = Utils.findRequiredViewAsType(source, R.id.img_business, "field 'imgBusiness'", ImageView.class);
    target.imgLaborDispatchCard = Utils.findRequiredViewAsType(source, R.id.img_laborDispatchCard, "field 'imgLaborDispatchCard'", ImageView.class);
    target.itemBusiness = Utils.findRequiredViewAsType(source, R.id.item_business, "field 'itemBusiness'", TaskDetailsItem.class);
    target.rlBusiness = Utils.findRequiredViewAsType(source, R.id.rl_business, "field 'rlBusiness'", RelativeLayout.class);
    target.itemLaborDispatchCard = Utils.findRequiredViewAsType(source, R.id.item_laborDispatchCard, "field 'itemLaborDispatchCard'", TaskDetailsItem.class);
    target.rlLaborDispatchCard = Utils.findRequiredViewAsType(source, R.id.rl_laborDispatchCard, "field 'rlLaborDispatchCard'", RelativeLayout.class);
    target.itemAgreement = Utils.findRequiredViewAsType(source, R.id.item_Agreement, "field 'itemAgreement'", TaskDetailsItem.class);
    target.tvUnbindHint = Utils.findRequiredViewAsType(source, R.id.tv_unbind_hint, "field 'tvUnbindHint'", TextView.class);
    target.imgQrcord = Utils.findRequiredViewAsType(source, R.id.img_qrcord, "field 'imgQrcord'", ImageView.class);
    // textView3 and textView are found by ids spelled like the fields, so renaming either id in
    // the layout means changing this line as well.
    target.textView3 = Utils.findRequiredViewAsType(source, R.id.textView3, "field 'textView3'", TextView.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HrPresentActivity target = this.target;
    // A second call finds the target already null and fails loudly instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding drops its own reference first. The local copy keeps the activity reachable only
    // for the nulling below.
    this.target = null;

    // Fields are cleared in the same order they were bound. After this, any activity code that
    // reads them gets null, so it must not touch these views once unbind() has run.
    target.textTitle = null;
    target.buttonBackward = null;
    target.titleMore = null;
    target.tdiRefusal = null;
    target.ll = null;
    target.btnApplyUnbind = null;
    target.llUnbind = null;
    target.imgSingleframe = null;
    target.btnAddTo = null;
    target.llAddTo = null;
    target.btnUnbinding = null;
    target.llUnbinding = null;
    target.hrcompanyLogo = null;
    target.hrcompanyName = null;
    target.itemHeadName = null;
    target.itemHeadMobile = null;
    target.itemPlace = null;
    target.itemScale = null;
    target.itemServiceType = null;
    target.tagFlowServiceType = null;
    target.rlServiceType = null;
    target.itmeServicePlace = null;
    target.tagFlowServicePlace = null;
    target.rlServicePlace = null;
    target.itemScore = null;
    target.imgBusiness = null;
    target.imgLaborDispatchCard = null;
    target.itemBusiness = null;
    target.rlBusiness = null;
    target.itemLaborDispatchCard = null;
    target.rlLaborDispatchCard = null;
    target.itemAgreement = null;
    target.tvUnbindHint = null;
    target.imgQrcord = null;
    target.textView3 = null;
    target.textView = null;
  }
}
