/*
 * Binds the talent recruitment list screen's views onto the fields of a TalentRecruitmentActivity
 * and later releases them. The constructor looks up each view by its resource ID under a source
 * view and assigns it to the matching activity field. unbind nulls the same fields so the activity
 * stops holding those views. The activity's view fields are only usable between construction and
 * unbind, so any code that touches them must run in that window.
 */
package com.example.x.hotelmanagement.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.x.hotelmanagement.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

public class TalentRecruitmentActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields this binding fills. unbind sets it to null, which is how a second unbind
   * call is detected.
   */
  private TalentRecruitmentActivity target;

  @UiThread
  public TalentRecruitmentActivity_ViewBinding(TalentRecruitmentActivity target) {
    // Searches the activity's whole window, so every ID below must exist somewhere in the
    // activity's inflated layout. The content view has to be set before this binding is built, or
    // the lookups find nothing.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TalentRecruitmentActivity_ViewBinding(TalentRecruitmentActivity target, View source) {
    this.target = target;

    // Each lookup requires the view to exist and to be of the given class; otherwise ButterKnife
    // throws an exception whose message names the quoted field. A layout change that renames or
    // retypes a view therefore fails here, when the screen is bound, rather than later at first
    // use.
    target.buttonBackward = Utils.findRequiredViewAsType(source, R.id.button_backward, "field 'buttonBackward'", ImageView.class);
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    target.btnSearch = Utils.findRequiredViewAsType(source, R.id.btn_search, "field 'btnSearch'", TextView.class);
    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'edtSearch'", EditText.class);
    target.rlSearchBackground = Utils.findRequiredViewAsType(source, R.id.rl_search_background, "field 'rlSearchBackground'", RelativeLayout.class);
    target.tvTaskType = Utils.findRequiredViewAsType(source, R.id.tv_task_type, "field 'tvTaskType'", TextView.class);
    target.imgTaskTypeIcon = Utils.findRequiredViewAsType(source, R.id.img_taskType_icon, "field 'imgTaskTypeIcon'", ImageView.class);
    target.llTaskType = Utils.findRequiredViewAsType(source, R.id.ll_taskType, "field 'llTaskType'", LinearLayout.class);
    target.tvTaskDate = Utils.findRequiredViewAsType(source, R.id.tv_task_date, "field 'tvTaskDate'", TextView.class);
    target.imgTaskdateIcon = Utils.findRequiredViewAsType(source, R.id.img_taskdate_icon, "field 'imgTaskdateIcon'", ImageView.class);
    target.llTaskDate = Utils.findRequiredViewAsType(source, R.id.ll_taskDate, "field 'llTaskDate'", LinearLayout.class);
    target.llTab = Utils.findRequiredViewAsType(source, R.id.ll_tab, "field 'llTab'", LinearLayout.class);
    target.tvPrompt = Utils.findRequiredViewAsType(source, R.id.tv_prompt, "field 'tvPrompt'", TextView.class);
    target.listNotice = Utils.findRequiredViewAsType(source, R.id.list_notice, "field 'listNotice'", ListView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.tagFlowServiceType = Utils.findRequiredViewAsType(source, R.id.tagFlow_serviceType, "field 'tagFlowServiceType'", TagFlowLayout.class);
    target.button = Utils.findRequiredViewAsType(source, R.id.button, "field 'button'", LinearLayout.class);
    target.btnReset = Utils.findRequiredViewAsType(source, R.id.btn_reset, "field 'btnReset'", Button.class);
    target.btnSure = Utils.findRequiredViewAsType(source, R.id.btn_sure, "field 'btnSure'", Button.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    // viewTransparent is held as a plain View, so the untyped lookup is enough and no cast is
    // checked. The view must still be present in the layout.
    target.viewTransparent = Utils.findRequiredView(source, R.id.view_transparent, "field 'viewTransparent'");
    target.llTaskTypeDetails = Utils.findRequiredViewAsType(source, R.id.ll_taskType_details, "field 'llTaskTypeDetails'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TalentRecruitmentActivity target = this.target;
    // The first unbind clears target, so any later call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields cleared here are exactly the set bound in the constructor. A view field added
    // there must also be nulled here, or the activity keeps a reference to that view after unbind.
    target.buttonBackward = null;
    target.textTitle = null;
    target.btnSearch = null;
    target.edtSearch = null;
    target.rlSearchBackground = null;
    target.tvTaskType = null;
    target.imgTaskTypeIcon = null;
    target.llTaskType = null;
    target.tvTaskDate = null;
    target.imgTaskdateIcon = null;
    target.llTaskDate = null;
    target.llTab = null;
    target.tvPrompt = null;
    target.listNotice = null;
    target.smartRefreshLayout = null;
    target.tagFlowServiceType = null;
    target.button = null;
    target.btnReset = null;
    target.btnSure = null;
    target.ll = null;
    target.viewTransparent = null;
    target.llTaskTypeDetails = null;
  }
}
