// Generated code from Butter Knife. Do not modify!
package com.example.x.hotelmanagement;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Looks up MainActivity's three buttons hr, ht and hw and its search box under a root view, and
 * stores them in the activity's fields. Every button click goes to the activity's single
 * onViewClicked, which must tell the buttons apart by the clicked view. Butter Knife's
 * findRequiredView throws when an id is absent from the root, so binding must happen after the
 * layout is set. unbind works in reverse: it clears the activity fields, then detaches the
 * listeners through the three saved views, and a second call throws.
 */
public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  private View view2131427475;

  private View view2131427476;

  private View view2131427477;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // The decor view is the window's root, so every id inside the activity's content layout can be
    // found under it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.hr, "field 'hr' and method 'onViewClicked'");
    target.hr = Utils.castView(view, R.id.hr, "field 'hr'", Button.class);
    // Kept so unbind can detach this listener later; the other two saved views serve the same
    // purpose.
    view2131427475 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ht, "field 'ht' and method 'onViewClicked'");
    target.ht = Utils.castView(view, R.id.ht, "field 'ht'", Button.class);
    view2131427476 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.hw, "field 'hw' and method 'onViewClicked'");
    target.hw = Utils.castView(view, R.id.hw, "field 'hw'", Button.class);
    view2131427477 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The search box has no click handler, so no view needs saving for it.
    target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", AutoCompleteTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind fail at the check above instead of running
    // twice.
    this.target = null;

    target.hr = null;
    target.ht = null;
    target.hw = null;
    target.search = null;

    view2131427475.setOnClickListener(null);
    view2131427475 = null;
    view2131427476.setOnClickListener(null);
    view2131427476 = null;
    view2131427477.setOnClickListener(null);
    view2131427477 = null;
  }
}
