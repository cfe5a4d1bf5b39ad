package com.example.x.hotelmanagement.view.activity.Hotel;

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

/**
 * Binds each view field of HotalPresentActivity from the layout and clears them all in unbind().
 * Each instance covers exactly one bind and unbind cycle.
 */
public class HotalPresentActivity_ViewBinding implements Unbinder {
  private HotalPresentActivity target;

  @UiThread
  public HotalPresentActivity_ViewBinding(HotalPresentActivity target) {
    // With no source view given, lookups search the window's decor view. The activity's content
    // view must therefore be set before this constructor runs, or every lookup below fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HotalPresentActivity_ViewBinding(HotalPresentActivity target, View source) {
    this.target = target;

    // Every lookup here is required. If an id is missing from the inflated layout, or the view is
    // not of the given class, construction throws and the description string names the field.
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    target.buttonBackward = Utils.findRequiredViewAsType(source, R.id.button_backward, "field 'buttonBackward'", ImageView.class);
    target.titleMore = Utils.findRequiredViewAsType(source, R.id.title_more, "field 'titleMore'", ImageView.class);
    target.htImgErWeiCode = Utils.findRequiredViewAsType(source, R.id.htImg_erWeiCode, "field 'htImgErWeiCode'", ImageView.class);
    target.btnAddTo = Utils.findRequiredViewAsType(source, R.id.btn_addTo, "field 'btnAddTo'", Button.class);
    target.llContract = Utils.findRequiredViewAsType(source, R.id.ll_contract, "field 'llContract'", LinearLayout.class);
    target.imgSingleframe = Utils.findRequiredViewAsType(source, R.id.img_singleframe, "field 'imgSingleframe'", ImageView.class);
    target.imgLogo = Utils.findRequiredViewAsType(source, R.id.img_logo, "field 'imgLogo'", ImageView.class);
    target.tvHotelName = Utils.findRequiredViewAsType(source, R.id.tv_hotel_name, "field 'tvHotelName'", TextView.class);
    target.itemHeadName = Utils.findRequiredViewAsType(source, R.id.item_headName, "field 'itemHeadName'", TaskDetailsItem.class);
    target.itemHeadMobile = Utils.findRequiredViewAsType(source, R.id.item_headMobile, "field 'itemHeadMobile'", TaskDetailsItem.class);
    target.itemPlace = Utils.findRequiredViewAsType(source, R.id.item_place, "field 'itemPlace'", TaskDetailsItem.class);
    target.itemServiceType = Utils.findRequiredViewAsType(source, R.id.item_serviceType, "field 'itemServiceType'", TaskDetailsItem.class);
    target.tagFlowServiceType = Utils.findRequiredViewAsType(source, R.id.tagFlow_serviceType, "field 'tagFlowServiceType'", TagFlowLayout.class);
    target.rlServiceType = Utils.findRequiredViewAsType(source, R.id.rl_serviceType, "field 'rlServiceType'", RelativeLayout.class);
    target.itemScore = Utils.findRequiredViewAsType(source, R.id.item_score, "field 'itemScore'", TaskDetailsItem.class);
    target.itemBusiness = Utils.findRequiredViewAsType(source, R.id.item_business, "field 'itemBusiness'", TaskDetailsItem.class);
    target.imgBusiness = Utils.findRequiredViewAsType(source, R.id.img_business, "field 'imgBusiness'", ImageView.class);
    target.rlBusiness = Utils.findRequiredViewAsType(source, R.id.rl_business, "field 'rlBusiness'", RelativeLayout.class);
    target.itemAgreement = Utils.findRequiredViewAsType(source, R.id.item_Agreement, "field 'itemAgreement'", TaskDetailsItem.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
    target.tvPrompt = Utils.findRequiredViewAsType(source, R.id.tv_prompt, "field 'tvPrompt'", TextView.class);
    target.tvUnbindHint = Utils.findRequiredViewAsType(source, R.id.tv_unbind_hint, "field 'tvUnbindHint'", TextView.class);
    target.btnApplyUnbind = Utils.findRequiredViewAsType(source, R.id.btn_applyUnbind, "field 'btnApplyUnbind'", Button.class);
    target.llUnbind = Utils.findRequiredViewAsType(source, R.id.ll_unbind, "field 'llUnbind'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local and the member is cleared first. From that point the binding
    // already counts as unbound while the fields below are reset.
    HotalPresentActivity target = this.target;
    // Calling unbind() a second time throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Resetting every field drops the activity's references to its views, so they are not held
    // after teardown.
    target.textTitle = null;
    target.buttonBackward = null;
    target.titleMore = null;
    target.htImgErWeiCode = null;
    target.btnAddTo = null;
    target.llContract = null;
    target.imgSingleframe = null;
    target.imgLogo = null;
    target.tvHotelName = null;
    target.itemHeadName = null;
    target.itemHeadMobile = null;
    target.itemPlace = null;
    target.itemServiceType = null;
    target.tagFlowServiceType = null;
    target.rlServiceType = null;
    target.itemScore = null;
    target.itemBusiness = null;
    target.imgBusiness = null;
    target.rlBusiness = null;
    target.itemAgreement = null;
    target.textView = null;
    target.tvPrompt = null;
    target.tvUnbindHint = null;
    target.btnApplyUnbind = null;
    target.llUnbind = null;
  }
}
