/*
 * Connects HotelProfileActivity's annotated view fields to the views in its layout and clears them
 * again. The constructor looks up each id under a root view and casts it to the field's type;
 * unbind sets the same thirteen fields to null so the activity no longer holds its views.
 */
package com.example.x.hotelmanagement.view.activity.Hotel;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.x.hotelmanagement.R;
import com.example.x.hotelmanagement.weight.TaskDetailsItem;
import com.zhy.view.flowlayout.TagFlowLayout;

public class HotelProfileActivity_ViewBinding implements Unbinder {
  private HotelProfileActivity target;

  @UiThread
  public HotelProfileActivity_ViewBinding(HotelProfileActivity target) {
    // With only the activity given, the window's decor view is used as the root, so every id in
    // the content layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HotelProfileActivity_ViewBinding(HotelProfileActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has a different type; the
    // quoted field name appears in that error.
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    target.buttonBackward = Utils.findRequiredViewAsType(source, R.id.button_backward, "field 'buttonBackward'", ImageView.class);
    target.itemName = Utils.findRequiredViewAsType(source, R.id.item_name, "field 'itemName'", TaskDetailsItem.class);
    target.rlServiceType = Utils.findRequiredViewAsType(source, R.id.rl_serviceType, "field 'rlServiceType'", RelativeLayout.class);
    target.rlHotelLogo = Utils.findRequiredViewAsType(source, R.id.rl_hotelLogo, "field 'rlHotelLogo'", RelativeLayout.class);
    target.itemPlace = Utils.findRequiredViewAsType(source, R.id.item_place, "field 'itemPlace'", TaskDetailsItem.class);
    target.itemDetailsPlace = Utils.findRequiredViewAsType(source, R.id.item_details_place, "field 'itemDetailsPlace'", TaskDetailsItem.class);
    target.itemBusiness = Utils.findRequiredViewAsType(source, R.id.item_business, "field 'itemBusiness'", TaskDetailsItem.class);
    target.itemHeadName = Utils.findRequiredViewAsType(source, R.id.item_headName, "field 'itemHeadName'", TaskDetailsItem.class);
    target.itemHeadMobile = Utils.findRequiredViewAsType(source, R.id.item_headMobile, "field 'itemHeadMobile'", TaskDetailsItem.class);
    target.imgLogo = Utils.findRequiredViewAsType(source, R.id.img_logo, "field 'imgLogo'", ImageView.class);
    target.itemServiceType = Utils.findRequiredViewAsType(source, R.id.item_serviceType, "field 'itemServiceType'", TaskDetailsItem.class);
    target.tagFlowServiceType = Utils.findRequiredViewAsType(source, R.id.tagFlow_serviceType, "field 'tagFlowServiceType'", TagFlowLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HotelProfileActivity target = this.target;
    // A binding can be undone only once; a second unbind call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is cleared first, so this instance no longer points at the activity.
    this.target = null;

    target.textTitle = null;
    target.buttonBackward = null;
    target.itemName = null;
    target.rlServiceType = null;
    target.rlHotelLogo = null;
    target.itemPlace = null;
    target.itemDetailsPlace = null;
    target.itemBusiness = null;
    target.itemHeadName = null;
    target.itemHeadMobile = null;
    target.imgLogo = null;
    target.itemServiceType = null;
    target.tagFlowServiceType = null;
  }
}
