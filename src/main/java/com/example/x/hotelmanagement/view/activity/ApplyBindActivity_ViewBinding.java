/*
 * Copies the views of the bind-application screen into fields of ApplyBindActivity and releases
 * them on unbind. The one-argument constructor searches the activity window's decor view. The
 * two-argument constructor resolves each id under the given root, checks its class and assigns the
 * field, so the layout must contain every id listed. unbind clears the stored target first, then
 * nulls every bound field, and it throws if called a second time.
 */
package com.example.x.hotelmanagement.view.activity;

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

public class ApplyBindActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; that state is what makes a repeated unbind throw IllegalStateException.
   */
  private ApplyBindActivity target;

  @UiThread
  public ApplyBindActivity_ViewBinding(ApplyBindActivity target) {
    // Delegates with the decor view as root, which holds the content layout only after the
    // activity has set it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyBindActivity_ViewBinding(ApplyBindActivity target, View source) {
    this.target = target;

    // A missing id or a view of another class throws at once, and the message quotes the field
    // name given here. The bound view is cast to the class argument, so changing a field's type
    // means changing it here and in the layout together.
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    target.buttonBackward = Utils.findRequiredViewAsType(source, R.id.button_backward, "field 'buttonBackward'", ImageView.class);
    target.titleMore = Utils.findRequiredViewAsType(source, R.id.title_more, "field 'titleMore'", ImageView.class);
    target.btnRefuse = Utils.findRequiredViewAsType(source, R.id.btn_refuse, "field 'btnRefuse'", Button.class);
    target.btnAgree = Utils.findRequiredViewAsType(source, R.id.btn_agree, "field 'btnAgree'", Button.class);
    target.imgSingleframe = Utils.findRequiredViewAsType(source, R.id.img_singleframe, "field 'imgSingleframe'", ImageView.class);
    target.imageView2 = Utils.findRequiredViewAsType(source, R.id.imageView2, "field 'imageView2'", ImageView.class);
    target.rlCompany = Utils.findRequiredViewAsType(source, R.id.rl_company, "field 'rlCompany'", RelativeLayout.class);
    target.imgBindAvatar = Utils.findRequiredViewAsType(source, R.id.img_bind_avatar, "field 'imgBindAvatar'", ImageView.class);
    target.tvBindHwname = Utils.findRequiredViewAsType(source, R.id.tv_bind_hwname, "field 'tvBindHwname'", TextView.class);
    target.hwImgSex = Utils.findRequiredViewAsType(source, R.id.hw_img_sex, "field 'hwImgSex'", ImageView.class);
    target.hwTvAge = Utils.findRequiredViewAsType(source, R.id.hw_tv_age, "field 'hwTvAge'", TextView.class);
    target.hwTvPhone = Utils.findRequiredViewAsType(source, R.id.hw_tv_phone, "field 'hwTvPhone'", TextView.class);
    target.rlHourlywork = Utils.findRequiredViewAsType(source, R.id.rl_hourlywork, "field 'rlHourlywork'", RelativeLayout.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
    target.llContract = Utils.findRequiredViewAsType(source, R.id.ll_contract, "field 'llContract'", LinearLayout.class);
    target.imgCooperateLogo = Utils.findRequiredViewAsType(source, R.id.img_cooperate_logo, "field 'imgCooperateLogo'", ImageView.class);
    target.tvCooperateName = Utils.findRequiredViewAsType(source, R.id.tv_cooperate_name, "field 'tvCooperateName'", TextView.class);
    target.tvCooperateConscpeople = Utils.findRequiredViewAsType(source, R.id.tv_cooperate_conscpeople, "field 'tvCooperateConscpeople'", TextView.class);
    target.tvCooperatePlace = Utils.findRequiredViewAsType(source, R.id.tv_cooperate_place, "field 'tvCooperatePlace'", TextView.class);
    target.itemApplyType = Utils.findRequiredViewAsType(source, R.id.item_applyType, "field 'itemApplyType'", TaskDetailsItem.class);
    target.itemStartTime = Utils.findRequiredViewAsType(source, R.id.item_startTime, "field 'itemStartTime'", TaskDetailsItem.class);
    target.itemReason = Utils.findRequiredViewAsType(source, R.id.item_reason, "field 'itemReason'", TaskDetailsItem.class);
    // The class argument decides the type check, so the layout must declare ll_agreeAndrefuse as a
    // RelativeLayout or a subclass of it.
    target.llAgreeAndrefuse = Utils.findRequiredViewAsType(source, R.id.ll_agreeAndrefuse, "field 'llAgreeAndrefuse'", RelativeLayout.class);
    target.btnAgreeUnbind = Utils.findRequiredViewAsType(source, R.id.btn_agreeUnbind, "field 'btnAgreeUnbind'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying to a local and clearing the field before the nulling steps means that even an
    // exception afterwards leaves the binding marked as cleared.
    ApplyBindActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field lets the activity release its views; any listener that still reads these
    // fields afterwards sees null.
    target.textTitle = null;
    target.buttonBackward = null;
    target.titleMore = null;
    target.btnRefuse = null;
    target.btnAgree = null;
    target.imgSingleframe = null;
    target.imageView2 = null;
    target.rlCompany = null;
    target.imgBindAvatar = null;
    target.tvBindHwname = null;
    target.hwImgSex = null;
    target.hwTvAge = null;
    target.hwTvPhone = null;
    target.rlHourlywork = null;
    target.textView = null;
    target.llContract = null;
    target.imgCooperateLogo = null;
    target.tvCooperateName = null;
    target.tvCooperateConscpeople = null;
    target.tvCooperatePlace = null;
    target.itemApplyType = null;
    target.itemStartTime = null;
    target.itemReason = null;
    target.llAgreeAndrefuse = null;
    target.btnAgreeUnbind = null;
  }
}
