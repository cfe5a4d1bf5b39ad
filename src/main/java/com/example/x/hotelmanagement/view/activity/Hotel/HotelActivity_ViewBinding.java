package com.example.x.hotelmanagement.view.activity.Hotel;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.x.hotelmanagement.R;

/**
 * Binds HotelActivity's fragment container, its three radio tabs, their group and the unread
 * label.
 */
public class HotelActivity_ViewBinding implements Unbinder {
  private HotelActivity target;

  @UiThread
  public HotelActivity_ViewBinding(HotelActivity target) {
    // Lookups use the decor view, so the activity's layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HotelActivity_ViewBinding(HotelActivity target, View source) {
    this.target = target;

    // Each view is required. A missing id or the wrong view class throws and names the field.
    target.fgtContain = Utils.findRequiredViewAsType(source, R.id.fgt_contain, "field 'fgtContain'", FrameLayout.class);
    target.radioHome = Utils.findRequiredViewAsType(source, R.id.radio_home, "field 'radioHome'", RadioButton.class);
    target.radioMine = Utils.findRequiredViewAsType(source, R.id.radio_mine, "field 'radioMine'", RadioButton.class);
    target.radioSquare = Utils.findRequiredViewAsType(source, R.id.radio_square, "field 'radioSquare'", RadioButton.class);
    target.rg = Utils.findRequiredViewAsType(source, R.id.rg, "field 'rg'", RadioGroup.class);
    target.tvUnread = Utils.findRequiredViewAsType(source, R.id.tv_unread, "field 'tvUnread'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HotelActivity target = this.target;
    // Unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fgtContain = null;
    target.radioHome = null;
    target.radioMine = null;
    target.radioSquare = null;
    target.rg = null;
    target.tvUnread = null;
  }
}
