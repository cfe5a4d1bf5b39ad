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

public class ErWeiCodeActivity_ViewBinding implements Unbinder {
  private ErWeiCodeActivity target;

  @UiThread
  public ErWeiCodeActivity_ViewBinding(ErWeiCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ErWeiCodeActivity_ViewBinding(ErWeiCodeActivity target, View source) {
    this.target = target;

    target.buttonBackward = Utils.findRequiredViewAsType(source, R.id.button_backward, "field 'buttonBackward'", ImageView.class);
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    target.titleMore = Utils.findRequiredViewAsType(source, R.id.title_more, "field 'titleMore'", ImageView.class);
    target.imgLogo = Utils.findRequiredViewAsType(source, R.id.img_logo, "field 'imgLogo'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.imgQrcord = Utils.findRequiredViewAsType(source, R.id.img_qrcord, "field 'imgQrcord'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ErWeiCodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.buttonBackward = null;
    target.textTitle = null;
    target.titleMore = null;
    target.imgLogo = null;
    target.tvName = null;
    target.imgQrcord = null;
  }
}
