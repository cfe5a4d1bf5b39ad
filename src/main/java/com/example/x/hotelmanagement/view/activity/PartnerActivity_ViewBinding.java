/*
 * Binds PartnerActivity's view fields to views found by id, and clears them again. The
 * one-argument constructor searches the window's decor view. The two-argument form searches any
 * given root, and findRequiredViewAsType fails when an id is missing or the view has the wrong
 * type. unbind may run only once: it nulls the target, and a second call throws
 * IllegalStateException.
 */
package com.example.x.hotelmanagement.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.x.hotelmanagement.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PartnerActivity_ViewBinding implements Unbinder {
  private PartnerActivity target;

  @UiThread
  public PartnerActivity_ViewBinding(PartnerActivity target) {
    // The decor view holds the activity's whole content layout, so this constructor must run after
    // the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PartnerActivity_ViewBinding(PartnerActivity target, View source) {
    this.target = target;

    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    target.buttonBackward = Utils.findRequiredViewAsType(source, R.id.button_backward, "field 'buttonBackward'", ImageView.class);
    target.titleMore = Utils.findRequiredViewAsType(source, R.id.title_more, "field 'titleMore'", ImageView.class);
    target.btnAddTo = Utils.findRequiredViewAsType(source, R.id.btn_addTo, "field 'btnAddTo'", Button.class);
    target.listHrCompany = Utils.findRequiredViewAsType(source, R.id.list_hrCompany, "field 'listHrCompany'", AbsListView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.llNotPartner = Utils.findRequiredViewAsType(source, R.id.ll_notPartner, "field 'llNotPartner'", LinearLayout.class);
    target.llHavaPartner = Utils.findRequiredViewAsType(source, R.id.ll_havaPartner, "field 'llHavaPartner'", LinearLayout.class);
    target.btnAdd = Utils.findRequiredViewAsType(source, R.id.btn_add, "field 'btnAdd'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PartnerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields drops the activity's references to its views; any use of them after
    // unbind throws NullPointerException.
    target.textTitle = null;
    target.buttonBackward = null;
    target.titleMore = null;
    target.btnAddTo = null;
    target.listHrCompany = null;
    target.smartRefreshLayout = null;
    target.llNotPartner = null;
    target.llHavaPartner = null;
    target.btnAdd = null;
  }
}
