// Generated code from Butter Knife. Do not modify!
package com.example.x.hotelmanagement.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.example.x.hotelmanagement.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import java.lang.IllegalStateException;
import java.lang.Override;

public class WaitHandlerAffairActivity_ViewBinding implements Unbinder {
  private WaitHandlerAffairActivity target;

  @UiThread
  public WaitHandlerAffairActivity_ViewBinding(WaitHandlerAffairActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WaitHandlerAffairActivity_ViewBinding(WaitHandlerAffairActivity target, View source) {
    this.target = target;

    target.buttonBackward = Utils.findRequiredViewAsType(source, R.id.button_backward, "field 'buttonBackward'", ImageView.class);
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.rcvMsgList = Utils.findRequiredViewAsType(source, R.id.rcv_msgList, "field 'rcvMsgList'", RecyclerView.class);
    target.tvPrompt = Utils.findRequiredViewAsType(source, R.id.tv_prompt, "field 'tvPrompt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WaitHandlerAffairActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.buttonBackward = null;
    target.textTitle = null;
    target.smartRefreshLayout = null;
    target.rcvMsgList = null;
    target.tvPrompt = null;
  }
}
