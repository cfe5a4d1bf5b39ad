/*
 * Connects HourlyWorkerProfileActivity's view fields to its layout and releases them again, in the
 * same way as the partner screen's binder. Twenty fields are filled by ID lookups against a root
 * view: title bar, avatar, TaskDetailsItem rows, and two TagFlowLayout tag lists with their
 * RelativeLayout containers. unbind drops the target first and then nulls every field, so a second
 * call throws IllegalStateException.
 */
package com.example.x.hotelmanagement.view.activity.Hourlywork;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.x.hotelmanagement.R;
import com.example.x.hotelmanagement.weight.TaskDetailsItem;
import com.zhy.view.flowlayout.TagFlowLayout;

public class HourlyWorkerProfileActivity_ViewBinding implements Unbinder {
  private HourlyWorkerProfileActivity target;

  @UiThread
  public HourlyWorkerProfileActivity_ViewBinding(HourlyWorkerProfileActivity target) {
    // Uses the window's decor view as the lookup root, which requires the activity's content view
    // to be set beforehand.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HourlyWorkerProfileActivity_ViewBinding(HourlyWorkerProfileActivity target, View source) {
    this.target = target;

    // Any missing ID or mismatched view type makes the lookup throw with the quoted field name in
    // its message, so a single absent view fails the whole binding.
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    target.buttonBackward = Utils.findRequiredViewAsType(source, R.id.button_backward, "field 'buttonBackward'", ImageView.class);
    target.llAvatar = Utils.findRequiredViewAsType(source, R.id.ll_avatar, "field 'llAvatar'", LinearLayout.class);
    target.imgAvatar = Utils.findRequiredViewAsType(source, R.id.img_avatar, "field 'imgAvatar'", ImageView.class);
    target.itemSex = Utils.findRequiredViewAsType(source, R.id.item_sex, "field 'itemSex'", TaskDetailsItem.class);
    target.itemHealthyCard = Utils.findRequiredViewAsType(source, R.id.item_healthyCard, "field 'itemHealthyCard'", TaskDetailsItem.class);
    target.itemIDCard = Utils.findRequiredViewAsType(source, R.id.item_IDCard, "field 'itemIDCard'", TaskDetailsItem.class);
    target.itemName = Utils.findRequiredViewAsType(source, R.id.item_name, "field 'itemName'", TaskDetailsItem.class);
    target.itemPhoneNum = Utils.findRequiredViewAsType(source, R.id.item_phoneNum, "field 'itemPhoneNum'", TaskDetailsItem.class);
    target.rlServiceType = Utils.findRequiredViewAsType(source, R.id.rl_serviceType, "field 'rlServiceType'", RelativeLayout.class);
    target.rlServicePlace = Utils.findRequiredViewAsType(source, R.id.rl_servicePlace, "field 'rlServicePlace'", RelativeLayout.class);
    target.itemBirthday = Utils.findRequiredViewAsType(source, R.id.item_birthday, "field 'itemBirthday'", TaskDetailsItem.class);
    target.itemServiceType = Utils.findRequiredViewAsType(source, R.id.item_serviceType, "field 'itemServiceType'", TaskDetailsItem.class);
    target.tagFlowServiceType = Utils.findRequiredViewAsType(source, R.id.tagFlow_serviceType, "field 'tagFlowServiceType'", TagFlowLayout.class);
    // The field itemServicePlace is bound to the ID itme_servicePlace; renaming either the field
    // or the layout ID means changing this line to match.
    target.itemServicePlace = Utils.findRequiredViewAsType(source, R.id.itme_servicePlace, "field 'itemServicePlace'", TaskDetailsItem.class);
    target.tagFlowServicePlace = Utils.findRequiredViewAsType(source, R.id.tagFlow_servicePlace, "field 'tagFlowServicePlace'", TagFlowLayout.class);
    target.itemHeight = Utils.findRequiredViewAsType(source, R.id.item_height, "field 'itemHeight'", TaskDetailsItem.class);
    target.itemWeight = Utils.findRequiredViewAsType(source, R.id.item_weight, "field 'itemWeight'", TaskDetailsItem.class);
    target.itemEducation = Utils.findRequiredViewAsType(source, R.id.item_education, "field 'itemEducation'", TaskDetailsItem.class);
    target.itemHoldIDCard = Utils.findRequiredViewAsType(source, R.id.item_holdIDCard, "field 'itemHoldIDCard'", TaskDetailsItem.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HourlyWorkerProfileActivity target = this.target;
    // Guards against a second unbind after the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the same twenty fields set in the constructor so the activity stops referencing the
    // views; a field added to the constructor needs a matching line here.
    target.textTitle = null;
    target.buttonBackward = null;
    target.llAvatar = null;
    target.imgAvatar = null;
    target.itemSex = null;
    target.itemHealthyCard = null;
    target.itemIDCard = null;
    target.itemName = null;
    target.itemPhoneNum = null;
    target.rlServiceType = null;
    target.rlServicePlace = null;
    target.itemBirthday = null;
    target.itemServiceType = null;
    target.tagFlowServiceType = null;
    target.itemServicePlace = null;
    target.tagFlowServicePlace = null;
    target.itemHeight = null;
    target.itemWeight = null;
    target.itemEducation = null;
    target.itemHoldIDCard = null;
  }
}
