/*
 * Connects HrCompanyReleaseSquareFragment's view fields to views in an inflated layout and clears
 * them later. The constructor finds each id under the given root and assigns the view to the
 * matching field with its type checked. unbind sets each of those fields back to null and drops
 * the fragment reference. A second unbind throws.
 */
package com.example.x.hotelmanagement.view.fragment.hrCompany;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.x.hotelmanagement.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

public class HrCompanyReleaseSquareFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind. Null means the binding has already been
   * released.
   */
  private HrCompanyReleaseSquareFragment target;

  /**
   * Must run on the UI thread. source must be the inflated root that contains every listed id.
   */
  @UiThread
  public HrCompanyReleaseSquareFragment_ViewBinding(HrCompanyReleaseSquareFragment target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing under source or the view is not of the
    // given class. The quoted field name goes into that error message.
    target.btnSearch = Utils.findRequiredViewAsType(source, R.id.btn_search, "field 'btnSearch'", TextView.class);
    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'edtSearch'", EditText.class);
    target.rlSearchBackground = Utils.findRequiredViewAsType(source, R.id.rl_search_background, "field 'rlSearchBackground'", RelativeLayout.class);
    target.rlSearch = Utils.findRequiredViewAsType(source, R.id.rl_search, "field 'rlSearch'", RelativeLayout.class);
    target.tvTaskType = Utils.findRequiredViewAsType(source, R.id.tv_task_type, "field 'tvTaskType'", TextView.class);
    target.imgTaskTypeIcon = Utils.findRequiredViewAsType(source, R.id.img_taskType_icon, "field 'imgTaskTypeIcon'", ImageView.class);
    target.llTaskType = Utils.findRequiredViewAsType(source, R.id.ll_taskType, "field 'llTaskType'", LinearLayout.class);
    target.tvTaskDate = Utils.findRequiredViewAsType(source, R.id.tv_task_date, "field 'tvTaskDate'", TextView.class);
    target.imgTaskdateIcon = Utils.findRequiredViewAsType(source, R.id.img_taskdate_icon, "field 'imgTaskdateIcon'", ImageView.class);
    target.llTaskDate = Utils.findRequiredViewAsType(source, R.id.ll_taskDate, "field 'llTaskDate'", LinearLayout.class);
    target.llTab = Utils.findRequiredViewAsType(source, R.id.ll_tab, "field 'llTab'", LinearLayout.class);
    target.tvPrompt = Utils.findRequiredViewAsType(source, R.id.tv_prompt, "field 'tvPrompt'", TextView.class);
    target.recyclerList = Utils.findRequiredViewAsType(source, R.id.recycler_list, "field 'recyclerList'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.btnSearch1 = Utils.findRequiredViewAsType(source, R.id.btn_search1, "field 'btnSearch1'", TextView.class);
    target.imgSearch1 = Utils.findRequiredViewAsType(source, R.id.img_search1, "field 'imgSearch1'", ImageView.class);
    target.edtSearch1 = Utils.findRequiredViewAsType(source, R.id.edt_search1, "field 'edtSearch1'", EditText.class);
    target.rlSearchBackground1 = Utils.findRequiredViewAsType(source, R.id.rl_search_background1, "field 'rlSearchBackground1'", RelativeLayout.class);
    target.rlSearch1 = Utils.findRequiredViewAsType(source, R.id.rl_search1, "field 'rlSearch1'", RelativeLayout.class);
    target.tagFlowServiceType = Utils.findRequiredViewAsType(source, R.id.tagFlow_serviceType, "field 'tagFlowServiceType'", TagFlowLayout.class);
    target.button = Utils.findRequiredViewAsType(source, R.id.button, "field 'button'", LinearLayout.class);
    target.btnReset = Utils.findRequiredViewAsType(source, R.id.btn_reset, "field 'btnReset'", Button.class);
    target.btnSure = Utils.findRequiredViewAsType(source, R.id.btn_sure, "field 'btnSure'", Button.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    // viewTransparent is looked up as a plain View, so no type is checked for it.
    target.viewTransparent = Utils.findRequiredView(source, R.id.view_transparent, "field 'viewTransparent'");
    target.llTaskTypeDetails = Utils.findRequiredViewAsType(source, R.id.ll_taskType_details, "field 'llTaskTypeDetails'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HrCompanyReleaseSquareFragment target = this.target;
    // A second unbind call fails at once instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is cleared first so the binding stops holding the fragment.
    this.target = null;

    // Each field bound in the constructor is nulled here so the fragment keeps no references into
    // the old view tree. A field added to the constructor needs a matching line here.
    target.btnSearch = null;
    target.edtSearch = null;
    target.rlSearchBackground = null;
    target.rlSearch = null;
    target.tvTaskType = null;
    target.imgTaskTypeIcon = null;
    target.llTaskType = null;
    target.tvTaskDate = null;
    target.imgTaskdateIcon = null;
    target.llTaskDate = null;
    target.llTab = null;
    target.tvPrompt = null;
    target.recyclerList = null;
    target.smartRefreshLayout = null;
    target.btnSearch1 = null;
    target.imgSearch1 = null;
    target.edtSearch1 = null;
    target.rlSearchBackground1 = null;
    target.rlSearch1 = null;
    target.tagFlowServiceType = null;
    target.button = null;
    target.btnReset = null;
    target.btnSure = null;
    target.ll = null;
    target.viewTransparent = null;
    target.llTaskTypeDetails = null;
  }
}
