// Generated code from Butter Knife. Do not modify!
package com.example.x.hotelmanagement.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.example.x.hotelmanagement.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Fills six view fields of the activity by id, and unbind clears them again.
 */
public class AboutWeigongbaoActivity_ViewBinding implements Unbinder {
  private AboutWeigongbaoActivity target;

  @UiThread
  public AboutWeigongbaoActivity_ViewBinding(AboutWeigongbaoActivity target) {
    // Uses the window's decor view as the lookup root, so it only works once the activity's
    // content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AboutWeigongbaoActivity_ViewBinding(AboutWeigongbaoActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException if the id is absent or the view has
    // another type; the quoted field name appears in that message.
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    target.buttonBackward = Utils.findRequiredViewAsType(source, R.id.button_backward, "field 'buttonBackward'", ImageView.class);
    target.tvVersionCode = Utils.findRequiredViewAsType(source, R.id.tv_versionCode, "field 'tvVersionCode'", TextView.class);
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
    target.tvNewfunction = Utils.findRequiredViewAsType(source, R.id.tv_newfunction, "field 'tvNewfunction'", TextView.class);
    target.tvAgreement = Utils.findRequiredViewAsType(source, R.id.tv_agreement, "field 'tvAgreement'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AboutWeigongbaoActivity target = this.target;
    // A second unbind fails at once instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references lets the views be collected while the activity object lives on.
    target.textTitle = null;
    target.buttonBackward = null;
    target.tvVersionCode = null;
    target.tvVersion = null;
    target.tvNewfunction = null;
    target.tvAgreement = null;
  }
}
