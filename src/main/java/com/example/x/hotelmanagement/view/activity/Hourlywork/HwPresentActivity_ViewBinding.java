/*
 * Connects an HwPresentActivity to the views of its layout and later lets them go. Either
 * constructor looks up each view by resource id under a root view and stores it in a field of the
 * activity, cast to the expected widget type. unbind then sets each of those fields back to null.
 * The binder holds the activity in target between these two steps, and unbind clears target, so
 * each instance can be unbound only once.
 */
package com.example.x.hotelmanagement.view.activity.Hourlywork;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.x.hotelmanagement.R;
import com.example.x.hotelmanagement.weight.CustomListView;
import com.example.x.hotelmanagement.weight.TaskDetailsItem;
import com.zhy.view.flowlayout.TagFlowLayout;

public class HwPresentActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and kept until unbind, which clears it; a null here is how unbind
   * detects a second call.
   */
  private HwPresentActivity target;

  @UiThread
  public HwPresentActivity_ViewBinding(HwPresentActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set; otherwise the ids below are not found and the first lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The source view can be any view that contains all the ids below, not only the decor view. Each
   * findRequiredViewAsType call throws IllegalStateException if the id is absent under source or
   * the view is not of the named class, and the quoted field name goes into that message. A layout
   * that drops or retypes one of these views therefore fails at bind time rather than later
   * through a null field.
   */
  @UiThread
  public HwPresentActivity_ViewBinding(HwPresentActivity target, View source) {
    this.target = target;

    // Assigns the activity's fields directly from another class, so these fields cannot be private
    // in HwPresentActivity.
    target.hwListTaskrecords = Utils.findRequiredViewAsType(source, R.id.hw_list_taskrecords, "field 'hwListTaskrecords'", CustomListView.class);
    target.hwpScroll = Utils.findRequiredViewAsType(source, R.id.hwp_scroll, "field 'hwpScroll'", ScrollView.class);
    target.btnApply = Utils.findRequiredViewAsType(source, R.id.btn_apply, "field 'btnApply'", Button.class);
    // The ids text_title, button_backward and title_more are also bound by the task-details and
    // work-details bindings, so each of those layouts must contain all three.
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    target.buttonBackward = Utils.findRequiredViewAsType(source, R.id.button_backward, "field 'buttonBackward'", ImageView.class);
    target.titleMore = Utils.findRequiredViewAsType(source, R.id.title_more, "field 'titleMore'", ImageView.class);
    target.llWorkDetails = Utils.findRequiredViewAsType(source, R.id.ll_workDetails, "field 'llWorkDetails'", LinearLayout.class);
    target.imgSingleframe = Utils.findRequiredViewAsType(source, R.id.img_singleframe, "field 'imgSingleframe'", ImageView.class);
    target.llContract = Utils.findRequiredViewAsType(source, R.id.ll_contract, "field 'llContract'", LinearLayout.class);
    target.erWeiCode = Utils.findRequiredViewAsType(source, R.id.erWeiCode, "field 'erWeiCode'", ImageView.class);
    target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.sex = Utils.findRequiredViewAsType(source, R.id.sex, "field 'sex'", ImageView.class);
    target.age = Utils.findRequiredViewAsType(source, R.id.age, "field 'age'", TextView.class);
    target.itemScore = Utils.findRequiredViewAsType(source, R.id.item_score, "field 'itemScore'", TaskDetailsItem.class);
    target.itemServiceType = Utils.findRequiredViewAsType(source, R.id.item_serviceType, "field 'itemServiceType'", TaskDetailsItem.class);
    target.tagFlowServiceType = Utils.findRequiredViewAsType(source, R.id.tagFlow_serviceType, "field 'tagFlowServiceType'", TagFlowLayout.class);
    target.rlServiceType = Utils.findRequiredViewAsType(source, R.id.rl_serviceType, "field 'rlServiceType'", RelativeLayout.class);
    // The field and the id both use the spelling itme; renaming one means updating the other and
    // the layout together.
    target.itmeServicePlace = Utils.findRequiredViewAsType(source, R.id.itme_servicePlace, "field 'itmeServicePlace'", TaskDetailsItem.class);
    target.tagFlowServicePlace = Utils.findRequiredViewAsType(source, R.id.tagFlow_servicePlace, "field 'tagFlowServicePlace'", TagFlowLayout.class);
    target.rlServicePlace = Utils.findRequiredViewAsType(source, R.id.rl_servicePlace, "field 'rlServicePlace'", RelativeLayout.class);
    target.itemMobile = Utils.findRequiredViewAsType(source, R.id.item_mobile, "field 'itemMobile'", TaskDetailsItem.class);
    target.itemHealthyCard = Utils.findRequiredViewAsType(source, R.id.item_healthyCard, "field 'itemHealthyCard'", TaskDetailsItem.class);
    target.imgHealthyCard = Utils.findRequiredViewAsType(source, R.id.img_healthyCard, "field 'imgHealthyCard'", ImageView.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
    target.rlHealthyCard = Utils.findRequiredViewAsType(source, R.id.rl_healthyCard, "field 'rlHealthyCard'", RelativeLayout.class);
    // The field name tv_gongzuojilu differs from its id gongzuojilu; the quoted string names the
    // field and is used only in the error message.
    target.tv_gongzuojilu = Utils.findRequiredViewAsType(source, R.id.gongzuojilu, "field 'tv_gongzuojilu'", TextView.class);
    target.itemHeight = Utils.findRequiredViewAsType(source, R.id.item_height, "field 'itemHeight'", TaskDetailsItem.class);
    target.itemWeight = Utils.findRequiredViewAsType(source, R.id.item_weight, "field 'itemWeight'", TaskDetailsItem.class);
    target.itemEducation = Utils.findRequiredViewAsType(source, R.id.item_education, "field 'itemEducation'", TaskDetailsItem.class);
    target.itemAgreement = Utils.findRequiredViewAsType(source, R.id.item_Agreement, "field 'itemAgreement'", TaskDetailsItem.class);
    target.itemHoldIDCard = Utils.findRequiredViewAsType(source, R.id.item_holdIDCard, "field 'itemHoldIDCard'", TaskDetailsItem.class);
    target.imgHoldIDCard = Utils.findRequiredViewAsType(source, R.id.img_holdIDCard, "field 'imgHoldIDCard'", ImageView.class);
    target.rlHoldIDCard = Utils.findRequiredViewAsType(source, R.id.rl_holdIDCard, "field 'rlHoldIDCard'", RelativeLayout.class);
    target.itemIDCard = Utils.findRequiredViewAsType(source, R.id.item_IDCard, "field 'itemIDCard'", TaskDetailsItem.class);
    target.imgForntCard = Utils.findRequiredViewAsType(source, R.id.img_forntCard, "field 'imgForntCard'", ImageView.class);
    target.imgBackCard = Utils.findRequiredViewAsType(source, R.id.img_backCard, "field 'imgBackCard'", ImageView.class);
    target.rlIDCard = Utils.findRequiredViewAsType(source, R.id.rl_IDCard, "field 'rlIDCard'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HwPresentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields is what makes a repeat call hit the check above.
    this.target = null;

    // Dropping every view reference means the activity no longer holds its view tree after unbind;
    // any code that reads these fields afterwards gets null.
    target.hwListTaskrecords = null;
    target.hwpScroll = null;
    target.btnApply = null;
    target.textTitle = null;
    target.buttonBackward = null;
    target.titleMore = null;
    target.llWorkDetails = null;
    target.imgSingleframe = null;
    target.llContract = null;
    target.erWeiCode = null;
    target.avatar = null;
    target.name = null;
    target.sex = null;
    target.age = null;
    target.itemScore = null;
    target.itemServiceType = null;
    target.tagFlowServiceType = null;
    target.rlServiceType = null;
    target.itmeServicePlace = null;
    target.tagFlowServicePlace = null;
    target.rlServicePlace = null;
    target.itemMobile = null;
    target.itemHealthyCard = null;
    target.imgHealthyCard = null;
    target.textView = null;
    target.rlHealthyCard = null;
    target.tv_gongzuojilu = null;
    target.itemHeight = null;
    target.itemWeight = null;
    target.itemEducation = null;
    target.itemAgreement = null;
    target.itemHoldIDCard = null;
    target.imgHoldIDCard = null;
    target.rlHoldIDCard = null;
    target.itemIDCard = null;
    target.imgForntCard = null;
    target.imgBackCard = null;
    target.rlIDCard = null;
  }
}
