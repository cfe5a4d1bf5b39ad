/*
 * Binds the registration screen's widgets to fields on a RegisterdActivity and later releases
 * them. The constructor looks up each view by id in a source view, casts it to the declared widget
 * type and stores it on the target, while unbind clears those references. Binding happens once per
 * instance before unbind, and unbind may run only once.
 */
package com.example.x.hotelmanagement.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.x.hotelmanagement.R;

public class RegisterdActivity_ViewBinding implements Unbinder {
  /**
   * Set only between construction and unbind; a null value marks the bindings as already cleared.
   */
  private RegisterdActivity target;

  @UiThread
  public RegisterdActivity_ViewBinding(RegisterdActivity target) {
    // Uses the window's decor view as the search root, so each id can be found anywhere in the
    // activity's inflated layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterdActivity_ViewBinding(RegisterdActivity target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another type stops construction with an
    // exception whose message names the field.
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    target.buttonBackward = Utils.findRequiredViewAsType(source, R.id.button_backward, "field 'buttonBackward'", ImageView.class);
    target.rdbHourlyWorker = Utils.findRequiredViewAsType(source, R.id.rdb_hourlyWorker, "field 'rdbHourlyWorker'", RadioButton.class);
    target.rdbHotel = Utils.findRequiredViewAsType(source, R.id.rdb_hotel, "field 'rdbHotel'", RadioButton.class);
    target.rdbHrCompany = Utils.findRequiredViewAsType(source, R.id.rdb_hrCompany, "field 'rdbHrCompany'", RadioButton.class);
    target.rg = Utils.findRequiredViewAsType(source, R.id.rg, "field 'rg'", RadioGroup.class);
    target.btnNextStep = Utils.findRequiredViewAsType(source, R.id.btn_nextStep, "field 'btnNextStep'", Button.class);
    target.tvVerificationCode = Utils.findRequiredViewAsType(source, R.id.tv_verificationCode, "field 'tvVerificationCode'", TextView.class);
    target.llVerificationCode = Utils.findRequiredViewAsType(source, R.id.ll_verificationCode, "field 'llVerificationCode'", LinearLayout.class);
    target.edtMobile = Utils.findRequiredViewAsType(source, R.id.edt_mobile, "field 'edtMobile'", EditText.class);
    target.edtVerificateCode = Utils.findRequiredViewAsType(source, R.id.edt_VerificateCode, "field 'edtVerificateCode'", EditText.class);
    target.edtPsd = Utils.findRequiredViewAsType(source, R.id.edt_psd, "field 'edtPsd'", EditText.class);
    target.edtConfirmPsd = Utils.findRequiredViewAsType(source, R.id.edt_confirm_psd, "field 'edtConfirmPsd'", EditText.class);
    target.tvAgreement = Utils.findRequiredViewAsType(source, R.id.tv_agreement, "field 'tvAgreement'", TextView.class);
    target.edtInvitationCode = Utils.findRequiredViewAsType(source, R.id.edt_InvitationCode, "field 'edtInvitationCode'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterdActivity target = this.target;
    // Guards against a second unbind; the target is copied locally and the field cleared before
    // the views are nulled, so a repeated call fails here instead of touching the activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field lets the activity drop its widget references once unbound.
    target.textTitle = null;
    target.buttonBackward = null;
    target.rdbHourlyWorker = null;
    target.rdbHotel = null;
    target.rdbHrCompany = null;
    target.rg = null;
    target.btnNextStep = null;
    target.tvVerificationCode = null;
    target.llVerificationCode = null;
    target.edtMobile = null;
    target.edtVerificateCode = null;
    target.edtPsd = null;
    target.edtConfirmPsd = null;
    target.tvAgreement = null;
    target.edtInvitationCode = null;
  }
}
