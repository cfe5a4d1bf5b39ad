/*
 * Connects ChangeNewMobileActivity's annotated fields to views in its layout and later clears
 * them. The constructor looks up each view by id under a root view and assigns it. unbind sets
 * every field back to null and drops the target, so each instance can unbind once.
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

public class ChangeNewMobileActivity_ViewBinding implements Unbinder {
  private ChangeNewMobileActivity target;

  @UiThread
  public ChangeNewMobileActivity_ViewBinding(ChangeNewMobileActivity target) {
    // With no root given, the search runs under the activity window's decor view, so the content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangeNewMobileActivity_ViewBinding(ChangeNewMobileActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field when the id is missing or the
    // view has another class, so a layout mismatch shows up at bind time instead of as a null
    // field later.
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    target.buttonBackward = Utils.findRequiredViewAsType(source, R.id.button_backward, "field 'buttonBackward'", ImageView.class);
    target.titleMore = Utils.findRequiredViewAsType(source, R.id.title_more, "field 'titleMore'", ImageView.class);
    target.edtMobile = Utils.findRequiredViewAsType(source, R.id.edt_mobile, "field 'edtMobile'", EditText.class);
    target.edtVerificateCode = Utils.findRequiredViewAsType(source, R.id.edt_VerificateCode, "field 'edtVerificateCode'", EditText.class);
    target.tvVerificationCode = Utils.findRequiredViewAsType(source, R.id.tv_verificationCode, "field 'tvVerificationCode'", TextView.class);
    target.llVerificationCode = Utils.findRequiredViewAsType(source, R.id.ll_verificationCode, "field 'llVerificationCode'", LinearLayout.class);
    target.btnConfirm = Utils.findRequiredViewAsType(source, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
  }

  /**
   * Subclasses that override unbind must call this method so the fields are still released.
   */
  @Override
  @CallSuper
  public void unbind() {
    ChangeNewMobileActivity target = this.target;
    // target is cleared before the fields, so a second unbind fails this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textTitle = null;
    target.buttonBackward = null;
    target.titleMore = null;
    target.edtMobile = null;
    target.edtVerificateCode = null;
    target.tvVerificationCode = null;
    target.llVerificationCode = null;
    target.btnConfirm = null;
  }
}
