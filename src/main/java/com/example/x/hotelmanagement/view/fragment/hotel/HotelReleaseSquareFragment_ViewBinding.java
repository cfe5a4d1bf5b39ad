// Generated code from Butter Knife. Do not modify!
package com.example.x.hotelmanagement.view.fragment.hotel;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.example.x.hotelmanagement.R;
import com.example.x.hotelmanagement.weight.CustomListView;
import com.example.x.hotelmanagement.weight.ObservableScrollView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds six views of HotelReleaseSquareFragment's layout and nulls them in unbind. The target
 * stays referenced only between these two calls.
 */
public class HotelReleaseSquareFragment_ViewBinding implements Unbinder {
  private HotelReleaseSquareFragment target;

  @UiThread
  public HotelReleaseSquareFragment_ViewBinding(HotelReleaseSquareFragment target, View source) {
    // Stored first so that unbind can later find the fragment and also tell whether it was already
    // unbound.
    this.target = target;

    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    // The list must be the CustomListView class, or a subclass of it. A plain ListView with this
    // id fails the type check.
    target.workerList = Utils.findRequiredViewAsType(source, R.id.worker_list, "field 'workerList'", CustomListView.class);
    target.statusbarScrollview = Utils.findRequiredViewAsType(source, R.id.statusbar_scrollview, "field 'statusbarScrollview'", ObservableScrollView.class);
    target.tvPrompt = Utils.findRequiredViewAsType(source, R.id.tv_prompt, "field 'tvPrompt'", TextView.class);
    target.imgBanner = Utils.findRequiredViewAsType(source, R.id.img_banner, "field 'imgBanner'", ImageView.class);
    // Uses the untyped lookup, so statusbarHeight is a plain View and any widget with that id is
    // accepted.
    target.statusbarHeight = Utils.findRequiredView(source, R.id.statusbarHeight, "field 'statusbarHeight'");
  }

  @Override
  @CallSuper
  public void unbind() {
    HotelReleaseSquareFragment target = this.target;
    // Guards against a second unbind: the target is null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are cleared in the same order they were bound, releasing the fragment's hold on its
    // views.
    target.smartRefreshLayout = null;
    target.workerList = null;
    target.statusbarScrollview = null;
    target.tvPrompt = null;
    target.imgBanner = null;
    target.statusbarHeight = null;
  }
}
