/*
 * Connects the views of CompleteAffairActivity's layout to that activity's fields, and later
 * clears them. The one-argument constructor searches the window's decor view. The two-argument
 * constructor looks up each id under the given source view and assigns it to the matching field,
 * throwing if a view is missing or has the wrong class. unbind is meant to run once after binding
 * and nulls every bound field, so the activity no longer holds its view tree.
 */
package com.example.x.hotelmanagement.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.x.hotelmanagement.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CompleteAffairActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are bound. unbind sets it to null, which also marks the binding as
   * already cleared.
   */
  private CompleteAffairActivity target;

  @UiThread
  public CompleteAffairActivity_ViewBinding(CompleteAffairActivity target) {
    // The decor view holds the whole content hierarchy, so every id can be found there. The
    // activity's content view has to be set before this runs, or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompleteAffairActivity_ViewBinding(CompleteAffairActivity target, View source) {
    this.target = target;

    // Each description string only feeds the exception message raised when the id is absent or the
    // view does not match the requested class.
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    target.buttonBackward = Utils.findRequiredViewAsType(source, R.id.button_backward, "field 'buttonBackward'", ImageView.class);
    target.listComptleteTask = Utils.findRequiredViewAsType(source, R.id.list_complete_task, "field 'listComptleteTask'", AbsListView.class);
    target.llTaskTypeDetails = Utils.findRequiredViewAsType(source, R.id.ll_taskType_details, "field 'llTaskTypeDetails'", LinearLayout.class);
    target.llTaskType = Utils.findRequiredViewAsType(source, R.id.ll_taskType, "field 'llTaskType'", LinearLayout.class);
    // This field takes a plain View, so the lookup checks only that the view exists and does no
    // type check.
    target.viewTransparent = Utils.findRequiredView(source, R.id.view_transparent, "field 'viewTransparent'");
    target.tvTaskType = Utils.findRequiredViewAsType(source, R.id.tv_task_type, "field 'tvTaskType'", TextView.class);
    target.imgTaskTypeIcon = Utils.findRequiredViewAsType(source, R.id.img_taskType_icon, "field 'imgTaskTypeIcon'", ImageView.class);
    target.imgTaskDateIcon = Utils.findRequiredViewAsType(source, R.id.img_taskdate_icon, "field 'imgTaskDateIcon'", ImageView.class);
    target.llTaskDate = Utils.findRequiredViewAsType(source, R.id.ll_taskDate, "field 'llTaskDate'", LinearLayout.class);
    target.tvTaskDate = Utils.findRequiredViewAsType(source, R.id.tv_task_date, "field 'tvTaskDate'", TextView.class);
    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'edtSearch'", EditText.class);
    target.llTab = Utils.findRequiredViewAsType(source, R.id.ll_tab, "field 'llTab'", LinearLayout.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.tvPrompt = Utils.findRequiredViewAsType(source, R.id.tv_prompt, "field 'tvPrompt'", TextView.class);
    target.btnSearch = Utils.findRequiredViewAsType(source, R.id.btn_search, "field 'btnSearch'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompleteAffairActivity target = this.target;
    // A second unbind call fails loudly instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field lets the views be collected even if the activity object outlives them.
    target.textTitle = null;
    target.buttonBackward = null;
    target.listComptleteTask = null;
    target.llTaskTypeDetails = null;
    target.llTaskType = null;
    target.viewTransparent = null;
    target.tvTaskType = null;
    target.imgTaskTypeIcon = null;
    target.imgTaskDateIcon = null;
    target.llTaskDate = null;
    target.tvTaskDate = null;
    target.edtSearch = null;
    target.llTab = null;
    target.smartRefreshLayout = null;
    target.tvPrompt = null;
    target.btnSearch = null;
  }
}
