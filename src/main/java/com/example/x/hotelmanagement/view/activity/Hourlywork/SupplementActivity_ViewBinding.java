// Generated code from Butter Knife. Do not modify!
package com.example.x.hotelmanagement.view.activity.Hourlywork;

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

/**
 * Connects SupplementActivity's title bar, the list_supplement ListView, the tv_noSupplement text
 * and the SmartRefreshLayout to the activity's non-private fields, and nulls them in unbind().
 */
public class SupplementActivity_ViewBinding implements Unbinder {
  private SupplementActivity target;

  @UiThread
  public SupplementActivity_ViewBinding(SupplementActivity target) {
    // Searches from the window's decor view, which holds the layout only after the content view is
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SupplementActivity_ViewBinding(SupplementActivity target, View source) {
    this.target = target;

    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    target.buttonBackward = Utils.findRequiredViewAsType(source, R.id.button_backward, "field 'buttonBackward'", ImageView.class);
    target.titleMore = Utils.findRequiredViewAsType(source, R.id.title_more, "field 'titleMore'", ImageView.class);
    // list_supplement must be a ListView itself, not just any list view, for the type check to
    // pass; otherwise the exception names field 'listSupplement'.
    target.listSupplement = Utils.findRequiredViewAsType(source, R.id.list_supplement, "field 'listSupplement'", ListView.class);
    target.tvNoSupplement = Utils.findRequiredViewAsType(source, R.id.tv_noSupplement, "field 'tvNoSupplement'", TextView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SupplementActivity target = this.target;
    // Guards against a second unbind(): target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to these views.
    target.textTitle = null;
    target.buttonBackward = null;
    target.titleMore = null;
    target.listSupplement = null;
    target.tvNoSupplement = null;
    target.smartRefreshLayout = null;
  }
}
