// Generated code from Butter Knife. Do not modify!
package com.example.x.hotelmanagement.view.fragment.hourlywork;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.example.x.hotelmanagement.R;
import com.example.x.hotelmanagement.weight.AffairGridView;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds the title text, the two grids and the banner container of HomeFragment's layout, and nulls
 * them in unbind.
 */
public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  @UiThread
  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    // Held while bound; null afterwards.
    this.target = target;

    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    // Typed as AffairGridView. A view with id grid_affair_handle_thing of any other class fails
    // the type check.
    target.affairHandleGridView = Utils.findRequiredViewAsType(source, R.id.grid_affair_handle_thing, "field 'affairHandleGridView'", AffairGridView.class);
    target.gridThing = Utils.findRequiredViewAsType(source, R.id.grid_thing, "field 'gridThing'", GridView.class);
    // bannerRoot must be a RelativeLayout (or a subclass) in the layout, or binding fails with
    // this field's name.
    target.bannerRoot = Utils.findRequiredViewAsType(source, R.id.bannerRoot, "field 'bannerRoot'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // A second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releases all four view references held by the fragment.
    target.textTitle = null;
    target.affairHandleGridView = null;
    target.gridThing = null;
    target.bannerRoot = null;
  }
}
