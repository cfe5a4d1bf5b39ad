/*
 * Connects an HwTaskDetails activity to the views of its layout and later releases them. The
 * constructors resolve each view by id under a root view and write it, cast to its expected type,
 * into a field of the activity. unbind then nulls the same fields. The binder keeps the activity
 * in target only between binding and the first unbind call.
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
import com.example.x.hotelmanagement.weight.foldtextview.FoldTextView;

public class HwTaskDetails_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses a null here to reject a repeated call.
   */
  private HwTaskDetails target;

  @UiThread
  public HwTaskDetails_ViewBinding(HwTaskDetails target) {
    // Looks views up under the window's decor view, so the activity's layout must already be
    // installed before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HwTaskDetails_ViewBinding(HwTaskDetails target, View source) {
    // Each lookup below throws IllegalStateException if its id is missing under source or the view
    // has a different class. The quoted field name appears in that error, so a mismatch between
    // this list and the layout shows up at bind time.
    this.target = target;

    // The same title-bar ids are bound in HwPresentActivity_ViewBinding and
    // HwWorkDetailsActivity_ViewBinding, so each of those layouts must contain them as well.
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    target.buttonBackward = Utils.findRequiredViewAsType(source, R.id.button_backward, "field 'buttonBackward'", ImageView.class);
    target.titleMore = Utils.findRequiredViewAsType(source, R.id.title_more, "field 'titleMore'", ImageView.class);
    target.listTaskrecords = Utils.findRequiredViewAsType(source, R.id.list_taskrecords, "field 'listTaskrecords'", CustomListView.class);
    target.btnApply = Utils.findRequiredViewAsType(source, R.id.btn_apply, "field 'btnApply'", Button.class);
    target.hwtScroll = Utils.findRequiredViewAsType(source, R.id.hwt_scroll, "field 'hwtScroll'", ScrollView.class);
    // ht_name and hr_name must both be TaskDetailsItem views in the layout; a plain widget under
    // either id makes the cast check fail.
    target.htName = Utils.findRequiredViewAsType(source, R.id.ht_name, "field 'htName'", TaskDetailsItem.class);
    target.hrName = Utils.findRequiredViewAsType(source, R.id.hr_name, "field 'hrName'", TaskDetailsItem.class);
    target.llWorkDetails = Utils.findRequiredViewAsType(source, R.id.ll_workDetails, "field 'llWorkDetails'", LinearLayout.class);
    target.btnRefusetask = Utils.findRequiredViewAsType(source, R.id.btn_refusetask, "field 'btnRefusetask'", Button.class);
    target.btnAgreetask = Utils.findRequiredViewAsType(source, R.id.btn_agreetask, "field 'btnAgreetask'", Button.class);
    target.rlApplytask = Utils.findRequiredViewAsType(source, R.id.rl_applytask, "field 'rlApplytask'", RelativeLayout.class);
    target.taskType = Utils.findRequiredViewAsType(source, R.id.task_type, "field 'taskType'", ImageView.class);
    // The field has the same name as its id gongzuojilu, unlike HwPresentActivity, which binds
    // this id to a field called tv_gongzuojilu.
    target.gongzuojilu = Utils.findRequiredViewAsType(source, R.id.gongzuojilu, "field 'gongzuojilu'", TextView.class);
    target.serviceType = Utils.findRequiredViewAsType(source, R.id.service_type, "field 'serviceType'", TextView.class);
    target.currentPrice = Utils.findRequiredViewAsType(source, R.id.current_price, "field 'currentPrice'", TextView.class);
    target.itemWorkDate = Utils.findRequiredViewAsType(source, R.id.item_workDate, "field 'itemWorkDate'", TaskDetailsItem.class);
    target.itemPlace = Utils.findRequiredViewAsType(source, R.id.item_place, "field 'itemPlace'", TaskDetailsItem.class);
    target.itemLeader = Utils.findRequiredViewAsType(source, R.id.item_leader, "field 'itemLeader'", TaskDetailsItem.class);
    target.itemLeaderMobile = Utils.findRequiredViewAsType(source, R.id.item_leaderMobile, "field 'itemLeaderMobile'", TaskDetailsItem.class);
    target.itemHrLeader = Utils.findRequiredViewAsType(source, R.id.item_hrLeader, "field 'itemHrLeader'", TaskDetailsItem.class);
    target.itemHrLeaderMobile = Utils.findRequiredViewAsType(source, R.id.item_hrLeaderMobile, "field 'itemHrLeaderMobile'", TaskDetailsItem.class);
    target.itemCycle = Utils.findRequiredViewAsType(source, R.id.item_cycle, "field 'itemCycle'", TaskDetailsItem.class);
    target.itemNeedPeoNum = Utils.findRequiredViewAsType(source, R.id.item_needPeoNum, "field 'itemNeedPeoNum'", TaskDetailsItem.class);
    // Requires the view under text_content to be a FoldTextView; declaring a plain TextView there
    // makes this lookup throw.
    target.textContent = Utils.findRequiredViewAsType(source, R.id.text_content, "field 'textContent'", FoldTextView.class);
    target.imgJzHotelLogo = Utils.findRequiredViewAsType(source, R.id.img_jz_hotelLogo, "field 'imgJzHotelLogo'", ImageView.class);
    target.tvJzHotelName = Utils.findRequiredViewAsType(source, R.id.tv_jz_hotelName, "field 'tvJzHotelName'", TextView.class);
    // The field name keeps the spelling itme, matching the id itme_jz_money, so both must change
    // together.
    target.itmeJzMoney = Utils.findRequiredViewAsType(source, R.id.itme_jz_money, "field 'itmeJzMoney'", TaskDetailsItem.class);
    target.itemJzCreatTime = Utils.findRequiredViewAsType(source, R.id.item_jz_creatTime, "field 'itemJzCreatTime'", TaskDetailsItem.class);
    target.btnJzRefuse = Utils.findRequiredViewAsType(source, R.id.btn_jz_refuse, "field 'btnJzRefuse'", Button.class);
    target.btnJzAccept = Utils.findRequiredViewAsType(source, R.id.btn_jz_accept, "field 'btnJzAccept'", Button.class);
    target.llJiezhang = Utils.findRequiredViewAsType(source, R.id.ll_jiezhang, "field 'llJiezhang'", LinearLayout.class);
    target.llSignUp = Utils.findRequiredViewAsType(source, R.id.ll_SignUp, "field 'llSignUp'", LinearLayout.class);
    target.textIsSignUp = Utils.findRequiredViewAsType(source, R.id.text_is_signUp, "field 'textIsSignUp'", TextView.class);
    target.textSignUpNumber = Utils.findRequiredViewAsType(source, R.id.text_signUp_Number, "field 'textSignUpNumber'", TextView.class);
    target.llTwoBtn = Utils.findRequiredViewAsType(source, R.id.ll_twoBtn, "field 'llTwoBtn'", LinearLayout.class);
    target.btnConsultation = Utils.findRequiredViewAsType(source, R.id.btn_consultation, "field 'btnConsultation'", Button.class);
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HwTaskDetails target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields ensures that any later call fails the check above.
    this.target = null;

    // Nulls every bound field, so after this call the activity holds no view references and any
    // access to these fields returns null.
    target.textTitle = null;
    target.buttonBackward = null;
    target.titleMore = null;
    target.listTaskrecords = null;
    target.btnApply = null;
    target.hwtScroll = null;
    target.htName = null;
    target.hrName = null;
    target.llWorkDetails = null;
    target.btnRefusetask = null;
    target.btnAgreetask = null;
    target.rlApplytask = null;
    target.taskType = null;
    target.gongzuojilu = null;
    target.serviceType = null;
    target.currentPrice = null;
    target.itemWorkDate = null;
    target.itemPlace = null;
    target.itemLeader = null;
    target.itemLeaderMobile = null;
    target.itemHrLeader = null;
    target.itemHrLeaderMobile = null;
    target.itemCycle = null;
    target.itemNeedPeoNum = null;
    target.textContent = null;
    target.imgJzHotelLogo = null;
    target.tvJzHotelName = null;
    target.itmeJzMoney = null;
    target.itemJzCreatTime = null;
    target.btnJzRefuse = null;
    target.btnJzAccept = null;
    target.llJiezhang = null;
    target.llSignUp = null;
    target.textIsSignUp = null;
    target.textSignUpNumber = null;
    target.llTwoBtn = null;
    target.btnConsultation = null;
    target.rl = null;
  }
}
