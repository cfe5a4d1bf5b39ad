// Generated code from Butter Knife. Do not modify!
package com.example.x.hotelmanagement.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.example.x.hotelmanagement.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import java.lang.IllegalStateException;
import java.lang.Override;

public class CompanyAccountDetailsActivity_ViewBinding implements Unbinder {
  private CompanyAccountDetailsActivity target;

  @UiThread
  public CompanyAccountDetailsActivity_ViewBinding(CompanyAccountDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompanyAccountDetailsActivity_ViewBinding(CompanyAccountDetailsActivity target,
      View source) {
    this.target = target;

    target.buttonBackward = Utils.findRequiredViewAsType(source, R.id.button_backward, "field 'buttonBackward'", ImageView.class);
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    target.titleMore = Utils.findRequiredViewAsType(source, R.id.title_more, "field 'titleMore'", ImageView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.listAccountWorktype = Utils.findRequiredViewAsType(source, R.id.list_account_worktype, "field 'listAccountWorktype'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompanyAccountDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.buttonBackward = null;
    target.textTitle = null;
    target.titleMore = null;
    target.smartRefreshLayout = null;
    target.listAccountWorktype = null;
  }
}
