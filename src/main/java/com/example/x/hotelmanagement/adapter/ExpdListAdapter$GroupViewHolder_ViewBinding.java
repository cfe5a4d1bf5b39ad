/*
 * Wires the six views of an ExpdListAdapter.GroupViewHolder to the child views of an inflated
 * group row, and later drops them. The constructor resolves each id in the source view with
 * findRequiredViewAsType, which fails when a view is missing or has the wrong type. unbind nulls
 * the same six fields once and rejects any second call.
 */
package com.example.x.hotelmanagement.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.x.hotelmanagement.R;

public class ExpdListAdapter$GroupViewHolder_ViewBinding implements Unbinder {
  private ExpdListAdapter.GroupViewHolder target;

  @UiThread
  public ExpdListAdapter$GroupViewHolder_ViewBinding(ExpdListAdapter.GroupViewHolder target,
      View source) {
    this.target = target;

    target.hrcompanyLogo = Utils.findRequiredViewAsType(source, R.id.hrcompany_logo, "field 'hrcompanyLogo'", ImageView.class);
    target.hrcompanyDetails = Utils.findRequiredViewAsType(source, R.id.hrcompany_details, "field 'hrcompanyDetails'", ImageView.class);
    target.hrcompanyName = Utils.findRequiredViewAsType(source, R.id.hrcompany_name, "field 'hrcompanyName'", TextView.class);
    target.needNum = Utils.findRequiredViewAsType(source, R.id.needNum, "field 'needNum'", TextView.class);
    target.existNum = Utils.findRequiredViewAsType(source, R.id.existNum, "field 'existNum'", TextView.class);
    target.hrcompany_type_statu = Utils.findRequiredViewAsType(source, R.id.hrcompany_type_statu, "field 'hrcompany_type_statu'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExpdListAdapter.GroupViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this.target before the fields means a later unbind hits the check above and throws,
    // instead of running a second time.
    this.target = null;

    target.hrcompanyLogo = null;
    target.hrcompanyDetails = null;
    target.hrcompanyName = null;
    target.needNum = null;
    target.existNum = null;
    target.hrcompany_type_statu = null;
  }
}
