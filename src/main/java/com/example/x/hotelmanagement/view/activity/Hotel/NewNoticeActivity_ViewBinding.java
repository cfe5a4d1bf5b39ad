/*
 * Fills the nine view fields of NewNoticeActivity from its layout and sets them back to null on
 * unbind. Construction with only the activity searches its window decor view, while the
 * two-argument form takes any root. Each required lookup throws when the id is absent, and typed
 * lookups also throw when the view has a different class, so mismatches appear at bind time.
 */
package com.example.x.hotelmanagement.view.activity.Hotel;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.x.hotelmanagement.R;
import com.example.x.hotelmanagement.weight.DateItem;
import com.zhy.view.flowlayout.TagFlowLayout;

public class NewNoticeActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; its null state marks the binding as already released.
   */
  private NewNoticeActivity target;

  @UiThread
  public NewNoticeActivity_ViewBinding(NewNoticeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewNoticeActivity_ViewBinding(NewNoticeActivity target, View source) {
    this.target = target;

    target.buttonBackward = Utils.findRequiredViewAsType(source, R.id.button_backward, "field 'buttonBackward'", ImageView.class);
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    target.itemWorkDate = Utils.findRequiredViewAsType(source, R.id.item_workDate, "field 'itemWorkDate'", DateItem.class);
    target.edtPeopleNum = Utils.findRequiredViewAsType(source, R.id.edt_peopleNum, "field 'edtPeopleNum'", EditText.class);
    target.btnRelease = Utils.findRequiredViewAsType(source, R.id.btn_release, "field 'btnRelease'", Button.class);
    target.selectServiceType = Utils.findRequiredViewAsType(source, R.id.select_serviceType, "field 'selectServiceType'", TextView.class);
    target.tagFlowServiceType = Utils.findRequiredViewAsType(source, R.id.tagFlow_serviceType, "field 'tagFlowServiceType'", TagFlowLayout.class);
    // viewDivision is a plain View, so it needs no type check and uses the untyped lookup.
    target.viewDivision = Utils.findRequiredView(source, R.id.view_division, "field 'viewDivision'");
    target.llServiceType = Utils.findRequiredViewAsType(source, R.id.ll_serviceType, "field 'llServiceType'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewNoticeActivity target = this.target;
    // Throwing here makes a second unbind visible, instead of nulling fields on a target that was
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.buttonBackward = null;
    target.textTitle = null;
    target.itemWorkDate = null;
    target.edtPeopleNum = null;
    target.btnRelease = null;
    target.selectServiceType = null;
    target.tagFlowServiceType = null;
    target.viewDivision = null;
    target.llServiceType = null;
  }
}
