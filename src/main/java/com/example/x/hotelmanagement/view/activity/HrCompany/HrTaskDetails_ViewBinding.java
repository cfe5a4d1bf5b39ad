/*
 * Looks up the views of an HrTaskDetails screen by resource id, assigns each one to the matching
 * field of that activity, and clears them again on unbind. Binding happens entirely in the
 * constructor against one root view. With the one-argument constructor, that root is the window's
 * decor view. The bound views include two CustomListView lists, an HwPresentItem, a FoldTextView,
 * TagFlowLayout-free rows of TaskDetailsItem and plain widgets, all found and cast the same way.
 * unbind() nulls each field and the stored target, and a second call throws IllegalStateException.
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
import com.example.x.hotelmanagement.weight.CustomListView;
import com.example.x.hotelmanagement.weight.HwPresentItem;
import com.example.x.hotelmanagement.weight.TaskDetailsItem;
import com.example.x.hotelmanagement.weight.foldtextview.FoldTextView;

public class HrTaskDetails_ViewBinding implements Unbinder {
  /**
   * Activity receiving the views. It is non-null between construction and unbind(), and its null
   * value is what makes a repeated unbind() fail.
   */
  private HrTaskDetails target;

  /**
   * Searches the activity's whole window through its decor view. The content view must be set
   * before this constructor runs, or the required lookups cannot find their ids.
   */
  @UiThread
  public HrTaskDetails_ViewBinding(HrTaskDetails target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Accepts any root containing all the ids below, for example a view inflated separately from the
   * window.
   */
  @UiThread
  public HrTaskDetails_ViewBinding(HrTaskDetails target, View source) {
    this.target = target;

    // Each call looks up one id under source and casts the result. If the id is absent or the view
    // has another type, an exception naming the quoted field is thrown and the remaining lines do
    // not run. The target's fields are written directly, so they must not be private.
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    target.buttonBackward = Utils.findRequiredViewAsType(source, R.id.button_backward, "field 'buttonBackward'", ImageView.class);
    target.titleMore = Utils.findRequiredViewAsType(source, R.id.title_more, "field 'titleMore'", ImageView.class);
    target.taskType = Utils.findRequiredViewAsType(source, R.id.task_type, "field 'taskType'", ImageView.class);
    target.serviceType = Utils.findRequiredViewAsType(source, R.id.service_type, "field 'serviceType'", TextView.class);
    target.currentPrice = Utils.findRequiredViewAsType(source, R.id.current_price, "field 'currentPrice'", TextView.class);
    target.btnWaitdispatch = Utils.findRequiredViewAsType(source, R.id.btn_waitdispatch, "field 'btnWaitdispatch'", Button.class);
    target.tvReceive = Utils.findRequiredViewAsType(source, R.id.tv_receive, "field 'tvReceive'", TextView.class);
    // The layout element for hw_details_receive_list must be a CustomListView or a subclass, not a
    // plain ListView, because the cast checks this class.
    target.hwDetailsReceiveList = Utils.findRequiredViewAsType(source, R.id.hw_details_receive_list, "field 'hwDetailsReceiveList'", CustomListView.class);
    target.llReceive = Utils.findRequiredViewAsType(source, R.id.ll_receive, "field 'llReceive'", LinearLayout.class);
    target.tvRefuse = Utils.findRequiredViewAsType(source, R.id.tv_refuse, "field 'tvRefuse'", TextView.class);
    // The refuse list is bound the same way as the receive list above. Both ids must exist even if
    // only one list is shown at a time.
    target.hwDetailsRefuseList = Utils.findRequiredViewAsType(source, R.id.hw_details_refuse_list, "field 'hwDetailsRefuseList'", CustomListView.class);
    target.llRefuse = Utils.findRequiredViewAsType(source, R.id.ll_refuse, "field 'llRefuse'", LinearLayout.class);
    target.btnRefuse = Utils.findRequiredViewAsType(source, R.id.btn_refuse, "field 'btnRefuse'", Button.class);
    target.btnAccept = Utils.findRequiredViewAsType(source, R.id.btn_accept, "field 'btnAccept'", Button.class);
    target.rlTaskBtn = Utils.findRequiredViewAsType(source, R.id.rl_task_btn, "field 'rlTaskBtn'", RelativeLayout.class);
    target.btnChangeRefuse = Utils.findRequiredViewAsType(source, R.id.btn_change_refuse, "field 'btnChangeRefuse'", Button.class);
    target.btnChangeAgree = Utils.findRequiredViewAsType(source, R.id.btn_change_agree, "field 'btnChangeAgree'", Button.class);
    target.llApplyChange = Utils.findRequiredViewAsType(source, R.id.ll_apply_change, "field 'llApplyChange'", LinearLayout.class);
    target.rlApplyBtnGrounp = Utils.findRequiredViewAsType(source, R.id.rl_apply_btnGrounp, "field 'rlApplyBtnGrounp'", RelativeLayout.class);
    // Unlike its TaskDetailsItem neighbours, item_apply_change must be declared as an
    // HwPresentItem in the layout. A mismatch makes binding throw here.
    target.itemApplyChange = Utils.findRequiredViewAsType(source, R.id.item_apply_change, "field 'itemApplyChange'", HwPresentItem.class);
    // The id is spelled itemDate without an underscore, unlike most ids here, so the layout must
    // use exactly that spelling.
    target.itemDate = Utils.findRequiredViewAsType(source, R.id.itemDate, "field 'itemDate'", TaskDetailsItem.class);
    target.itemHotelName = Utils.findRequiredViewAsType(source, R.id.item_hotelName, "field 'itemHotelName'", TaskDetailsItem.class);
    target.itemPlace = Utils.findRequiredViewAsType(source, R.id.item_place, "field 'itemPlace'", TaskDetailsItem.class);
    target.itemLeader = Utils.findRequiredViewAsType(source, R.id.item_leader, "field 'itemLeader'", TaskDetailsItem.class);
    target.itemLeaderMobile = Utils.findRequiredViewAsType(source, R.id.item_leaderMobile, "field 'itemLeaderMobile'", TaskDetailsItem.class);
    target.itemHourlyPay = Utils.findRequiredViewAsType(source, R.id.item_hourlyPay, "field 'itemHourlyPay'", TaskDetailsItem.class);
    target.itemNeedPeoNum = Utils.findRequiredViewAsType(source, R.id.item_needPeoNum, "field 'itemNeedPeoNum'", TaskDetailsItem.class);
    target.itemApplyType = Utils.findRequiredViewAsType(source, R.id.item_applyType, "field 'itemApplyType'", TaskDetailsItem.class);
    target.itemFaqiren = Utils.findRequiredViewAsType(source, R.id.item_faqiren, "field 'itemFaqiren'", TaskDetailsItem.class);
    target.itemCreateTime = Utils.findRequiredViewAsType(source, R.id.item_createTime, "field 'itemCreateTime'", TaskDetailsItem.class);
    target.itemReason = Utils.findRequiredViewAsType(source, R.id.item_reason, "field 'itemReason'", TaskDetailsItem.class);
    target.btnAgainDispatch = Utils.findRequiredViewAsType(source, R.id.btn_againDispatch, "field 'btnAgainDispatch'", Button.class);
    target.llTwoBtn = Utils.findRequiredViewAsType(source, R.id.ll_twoBtn, "field 'llTwoBtn'", LinearLayout.class);
    target.biaoti = Utils.findRequiredViewAsType(source, R.id.biaoti, "field 'biaoti'", RelativeLayout.class);
    target.imgJzHotelLogo = Utils.findRequiredViewAsType(source, R.id.img_jz_hotelLogo, "field 'imgJzHotelLogo'", ImageView.class);
    target.tvJzHotelName = Utils.findRequiredViewAsType(source, R.id.tv_jz_hotelName, "field 'tvJzHotelName'", TextView.class);
    target.itmeJzMoney = Utils.findRequiredViewAsType(source, R.id.itme_jz_money, "field 'itmeJzMoney'", TaskDetailsItem.class);
    target.itemJzCreatTime = Utils.findRequiredViewAsType(source, R.id.item_jz_creatTime, "field 'itemJzCreatTime'", TaskDetailsItem.class);
    target.btnJzRefuse = Utils.findRequiredViewAsType(source, R.id.btn_jz_refuse, "field 'btnJzRefuse'", Button.class);
    target.btnJzAccept = Utils.findRequiredViewAsType(source, R.id.btn_jz_accept, "field 'btnJzAccept'", Button.class);
    target.llJiezhang = Utils.findRequiredViewAsType(source, R.id.ll_jiezhang, "field 'llJiezhang'", LinearLayout.class);
    // cycleHotel is another id without the usual prefix and underscore, and the field name matches
    // it directly.
    target.cycleHotel = Utils.findRequiredViewAsType(source, R.id.cycleHotel, "field 'cycleHotel'", TaskDetailsItem.class);
    target.itemCycleWorker = Utils.findRequiredViewAsType(source, R.id.item_cycleWorker, "field 'itemCycleWorker'", TaskDetailsItem.class);
    // text_content must be a FoldTextView in the layout. A plain TextView would fail the cast even
    // though FoldTextView is used like text.
    target.textContent = Utils.findRequiredViewAsType(source, R.id.text_content, "field 'textContent'", FoldTextView.class);
    target.textIsSignUp = Utils.findRequiredViewAsType(source, R.id.text_is_signUp, "field 'textIsSignUp'", TextView.class);
    target.textSignUpNumber = Utils.findRequiredViewAsType(source, R.id.text_signUp_Number, "field 'textSignUpNumber'", TextView.class);
    target.llSignUp = Utils.findRequiredViewAsType(source, R.id.ll_SignUp, "field 'llSignUp'", LinearLayout.class);
    target.hrName = Utils.findRequiredViewAsType(source, R.id.hr_name, "field 'hrName'", TaskDetailsItem.class);
    target.itemHrLeader = Utils.findRequiredViewAsType(source, R.id.item_hrLeader, "field 'itemHrLeader'", TaskDetailsItem.class);
    target.itemHrLeaderMobile = Utils.findRequiredViewAsType(source, R.id.item_hrLeaderMobile, "field 'itemHrLeaderMobile'", TaskDetailsItem.class);
    // The bare id rl is resolved like every other id here, by searching source for the first view
    // carrying it. A second view with the same id elsewhere in the tree would shadow this one.
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
    target.rlSignUp = Utils.findRequiredViewAsType(source, R.id.rl_SignUp, "field 'rlSignUp'", RelativeLayout.class);
    // This is the last binding. Because lookups run in order, a failure on any earlier line leaves
    // this field and all later ones unset.
    target.btnConsultation = Utils.findRequiredViewAsType(source, R.id.btn_consultation, "field 'btnConsultation'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HrTaskDetails target = this.target;
    // Guards against a second call: once target is null the bindings are gone and there is nothing
    // left to clear.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the stored reference first means the binding no longer holds the activity. The
    // local copy is used only for the assignments below.
    this.target = null;

    // Each field bound in the constructor is nulled here in the same order. Code in the activity
    // must not use these views after unbind(), or it will hit null.
    target.textTitle = null;
    target.buttonBackward = null;
    target.titleMore = null;
    target.taskType = null;
    target.serviceType = null;
    target.currentPrice = null;
    target.btnWaitdispatch = null;
    target.tvReceive = null;
    target.hwDetailsReceiveList = null;
    target.llReceive = null;
    target.tvRefuse = null;
    target.hwDetailsRefuseList = null;
    target.llRefuse = null;
    target.btnRefuse = null;
    target.btnAccept = null;
    target.rlTaskBtn = null;
    target.btnChangeRefuse = null;
    target.btnChangeAgree = null;
    target.llApplyChange = null;
    target.rlApplyBtnGrounp = null;
    target.itemApplyChange = null;
    target.itemDate = null;
    target.itemHotelName = null;
    target.itemPlace = null;
    target.itemLeader = null;
    target.itemLeaderMobile = null;
    target.itemHourlyPay = null;
    target.itemNeedPeoNum = null;
    target.itemApplyType = null;
    target.itemFaqiren = null;
    target.itemCreateTime = null;
    target.itemReason = null;
    target.btnAgainDispatch = null;
    target.llTwoBtn = null;
    target.biaoti = null;
    target.imgJzHotelLogo = null;
    target.tvJzHotelName = null;
    target.itmeJzMoney = null;
    target.itemJzCreatTime = null;
    target.btnJzRefuse = null;
    target.btnJzAccept = null;
    target.llJiezhang = null;
    target.cycleHotel = null;
    target.itemCycleWorker = null;
    target.textContent = null;
    target.textIsSignUp = null;
    target.textSignUpNumber = null;
    target.llSignUp = null;
    target.hrName = null;
    target.itemHrLeader = null;
    target.itemHrLeaderMobile = null;
    target.rl = null;
    target.rlSignUp = null;
    // With the last field cleared, the activity keeps no view reference from this binding.
    target.btnConsultation = null;
  }
}
