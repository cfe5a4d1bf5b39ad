/*
 * Fills each bound view field of ManualAddPartnerActivity by looking up its id under a root view,
 * and unbind sets those fields back to null. The one-argument constructor searches the activity's
 * whole window, while the two-argument one can take any root. A binding may be cleared only once,
 * because the target reference doubles as the "still bound" flag.
 */
package com.example.x.hotelmanagement.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.x.hotelmanagement.R;

public class ManualAddPartnerActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null, which is how a second unbind is detected.
   */
  private ManualAddPartnerActivity target;

  @UiThread
  public ManualAddPartnerActivity_ViewBinding(ManualAddPartnerActivity target) {
    // The window's decor view is the root of the whole window, so every id in the activity's
    // content layout can be found under it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ManualAddPartnerActivity_ViewBinding(ManualAddPartnerActivity target, View source) {
    this.target = target;

    // Each lookup fails with a message naming the field if the id is missing from the layout or
    // the view is not of the given class, so a layout change surfaces on the first bind rather
    // than as a later null.
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    target.buttonBackward = Utils.findRequiredViewAsType(source, R.id.button_backward, "field 'buttonBackward'", ImageView.class);
    target.titleMore = Utils.findRequiredViewAsType(source, R.id.title_more, "field 'titleMore'", ImageView.class);
    target.partnerName = Utils.findRequiredViewAsType(source, R.id.partner_name, "field 'partnerName'", TextView.class);
    target.edtName = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'edtName'", AutoCompleteTextView.class);
    target.rlName = Utils.findRequiredViewAsType(source, R.id.rl_name, "field 'rlName'", RelativeLayout.class);
    target.partnerHead = Utils.findRequiredViewAsType(source, R.id.partner_head, "field 'partnerHead'", TextView.class);
    target.edtHead = Utils.findRequiredViewAsType(source, R.id.edt_head, "field 'edtHead'", EditText.class);
    target.rlHead = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'rlHead'", RelativeLayout.class);
    target.partnerPhone = Utils.findRequiredViewAsType(source, R.id.partner_phone, "field 'partnerPhone'", TextView.class);
    target.edtPhone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'edtPhone'", EditText.class);
    target.rlPhone = Utils.findRequiredViewAsType(source, R.id.rl_phone, "field 'rlPhone'", RelativeLayout.class);
    target.imgSingleframe = Utils.findRequiredViewAsType(source, R.id.img_singleframe, "field 'imgSingleframe'", ImageView.class);
    target.llContract = Utils.findRequiredViewAsType(source, R.id.ll_contract, "field 'llContract'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ManualAddPartnerActivity target = this.target;
    // A second call throws instead of doing nothing, because the target was already cleared by the
    // first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field drops the activity's references to the views; any use of them in the
    // activity after unbind gets a NullPointerException.
    target.textTitle = null;
    target.buttonBackward = null;
    target.titleMore = null;
    target.partnerName = null;
    target.edtName = null;
    target.rlName = null;
    target.partnerHead = null;
    target.edtHead = null;
    target.rlHead = null;
    target.partnerPhone = null;
    target.edtPhone = null;
    target.rlPhone = null;
    target.imgSingleframe = null;
    target.llContract = null;
  }
}
