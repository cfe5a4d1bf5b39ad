/*
 * ButterKnife view binding for HeadOfTheShopActivity. The constructor finds each view by id under
 * a root view and assigns it to the matching activity field, and it fails if any id is missing or
 * has the wrong type. unbind nulls every field it assigned, and it may run only once.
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

public class HeadOfTheShopActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind. A second unbind detects the null and throws.
   */
  private HeadOfTheShopActivity target;

  @UiThread
  public HeadOfTheShopActivity_ViewBinding(HeadOfTheShopActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HeadOfTheShopActivity_ViewBinding(HeadOfTheShopActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException when the id is absent or the view is not
    // of the given class.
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
    // This is bound as a plain View with no type check, because only presence is required.
    target.viewTransparent = Utils.findRequiredView(source, R.id.view_transparent, "field 'viewTransparent'");
    target.llTaskTypeDetails = Utils.findRequiredViewAsType(source, R.id.ll_taskType_details, "field 'llTaskTypeDetails'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HeadOfTheShopActivity target = this.target;
    // Makes a second unbind fail loudly instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped first, so the check above catches any repeat call.
    this.target = null;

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
