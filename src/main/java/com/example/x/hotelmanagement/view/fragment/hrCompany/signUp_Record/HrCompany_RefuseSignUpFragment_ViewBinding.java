// Generated code from Butter Knife. Do not modify!
package com.example.x.hotelmanagement.view.fragment.hrCompany.signUp_Record;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.example.x.hotelmanagement.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import java.lang.IllegalStateException;
import java.lang.Override;

public class HrCompany_RefuseSignUpFragment_ViewBinding implements Unbinder {
  private HrCompany_RefuseSignUpFragment target;

  @UiThread
  public HrCompany_RefuseSignUpFragment_ViewBinding(HrCompany_RefuseSignUpFragment target,
      View source) {
    this.target = target;

    target.listNotice = Utils.findRequiredViewAsType(source, R.id.list_notice, "field 'listNotice'", ListView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.tvPrompt = Utils.findRequiredViewAsType(source, R.id.tv_prompt, "field 'tvPrompt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HrCompany_RefuseSignUpFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listNotice = null;
    target.smartRefreshLayout = null;
    target.tvPrompt = null;
  }
}
