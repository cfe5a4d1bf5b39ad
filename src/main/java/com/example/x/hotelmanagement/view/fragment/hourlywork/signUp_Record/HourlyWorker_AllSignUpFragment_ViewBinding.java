// Generated code from Butter Knife. Do not modify!
package com.example.x.hotelmanagement.view.fragment.hourlywork.signUp_Record;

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

public class HourlyWorker_AllSignUpFragment_ViewBinding implements Unbinder {
  private HourlyWorker_AllSignUpFragment target;

  @UiThread
  public HourlyWorker_AllSignUpFragment_ViewBinding(HourlyWorker_AllSignUpFragment target,
      View source) {
    this.target = target;

    target.listNotice = Utils.findRequiredViewAsType(source, R.id.list_notice, "field 'listNotice'", ListView.class);
    target.tvPrompt = Utils.findRequiredViewAsType(source, R.id.tv_prompt, "field 'tvPrompt'", TextView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HourlyWorker_AllSignUpFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listNotice = null;
    target.tvPrompt = null;
    target.smartRefreshLayout = null;
  }
}
