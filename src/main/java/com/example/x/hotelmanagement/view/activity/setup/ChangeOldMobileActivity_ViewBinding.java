/*
 * Binds ChangeOldMobileActivity's annotated view fields to their views by id, including the custom
 * TaskDetailsItem row, and releases them again. The one-argument constructor searches the
 * activity's decor view, and the two-argument one searches any root it is given. unbind nulls each
 * bound field; a second call throws.
 */
package com.example.x.hotelmanagement.view.activity.setup;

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
import com.example.x.hotelmanagement.weight.TaskDetailsItem;

public class ChangeOldMobileActivity_ViewBinding implements Unbinder {
  private ChangeOldMobileActivity target;

  @UiThread
  public ChangeOldMobileActivity_ViewBinding(ChangeOldMobileActivity target) {
    // The decor view spans the whole window, so this works only after the activity's layout has
    // been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangeOldMobileActivity_ViewBinding(ChangeOldMobileActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the stated class; the quoted
    // text names the field in that error.
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    target.buttonBackward = Utils.findRequiredViewAsType(source, R.id.button_backward, "field 'buttonBackward'", ImageView.class);
    target.titleMore = Utils.findRequiredViewAsType(source, R.id.title_more, "field 'titleMore'", ImageView.class);
    target.btnNextStep = Utils.findRequiredViewAsType(source, R.id.btn_nextStep, "field 'btnNextStep'", Button.class);
    // The layout's item_mobile view must be a TaskDetailsItem, or the type check fails at bind
    // time.
    target.itemMobile = Utils.findRequiredViewAsType(source, R.id.item_mobile, "field 'itemMobile'", TaskDetailsItem.class);
    target.edtVerificateCode = Utils.findRequiredViewAsType(source, R.id.edt_VerificateCode, "field 'edtVerificateCode'", EditText.class);
    target.tvVerificationCode = Utils.findRequiredViewAsType(source, R.id.tv_verificationCode, "field 'tvVerificationCode'", TextView.class);
    target.llVerificationCode = Utils.findRequiredViewAsType(source, R.id.ll_verificationCode, "field 'llVerificationCode'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangeOldMobileActivity target = this.target;
    // Because target is nulled first, this check is what stops a double unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textTitle = null;
    target.buttonBackward = null;
    target.titleMore = null;
    target.btnNextStep = null;
    target.itemMobile = null;
    target.edtVerificateCode = null;
    target.tvVerificationCode = null;
    target.llVerificationCode = null;
  }
}
