/*
 * Connects the sign-up details screen's fields to the views of its layout, and releases them
 * again. ButterKnife.bind on the activity constructs this class with the activity; that
 * constructor uses the window's decor view as the lookup root. Each field is then filled from the
 * view with the matching id. unbind clears every one of those fields and the stored target, after
 * which the binding cannot be used again.
 */
package com.example.x.hotelmanagement.view.activity.Hourlywork;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.x.hotelmanagement.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class HourlyWorkerSignUpDetailsActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets it to null, which is how a repeated unbind
   * is detected.
   */
  private HourlyWorkerSignUpDetailsActivity target;

  @UiThread
  public HourlyWorkerSignUpDetailsActivity_ViewBinding(HourlyWorkerSignUpDetailsActivity target) {
    // Delegates with the decor view, so every id is searched in the whole window content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HourlyWorkerSignUpDetailsActivity_ViewBinding(HourlyWorkerSignUpDetailsActivity target,
      View source) {
    // Each lookup throws an exception naming the field when the id is absent from source or the
    // view is not of the requested class. A layout change that drops or retypes one of these views
    // therefore fails here rather than as a later null.
    this.target = target;

    target.buttonBackward = Utils.findRequiredViewAsType(source, R.id.button_backward, "field 'buttonBackward'", ImageView.class);
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    target.textService = Utils.findRequiredViewAsType(source, R.id.text_service, "field 'textService'", TextView.class);
    target.textTimeSlot = Utils.findRequiredViewAsType(source, R.id.text_time_slot, "field 'textTimeSlot'", TextView.class);
    target.textCompanyName = Utils.findRequiredViewAsType(source, R.id.text_company_name, "field 'textCompanyName'", TextView.class);
    target.textCreateTime = Utils.findRequiredViewAsType(source, R.id.text_create_time, "field 'textCreateTime'", TextView.class);
    target.rlCompany = Utils.findRequiredViewAsType(source, R.id.rl_company, "field 'rlCompany'", RelativeLayout.class);
    target.tagFlowServiceType = Utils.findRequiredViewAsType(source, R.id.tagFlow_serviceType, "field 'tagFlowServiceType'", TagFlowLayout.class);
    target.llService = Utils.findRequiredViewAsType(source, R.id.ll_service, "field 'llService'", LinearLayout.class);
    target.textNeedPeople = Utils.findRequiredViewAsType(source, R.id.text_need_people, "field 'textNeedPeople'", TextView.class);
    target.textMoney = Utils.findRequiredViewAsType(source, R.id.text_money, "field 'textMoney'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
    target.img1 = Utils.findRequiredViewAsType(source, R.id.img_1, "field 'img1'", ImageView.class);
    target.img2 = Utils.findRequiredViewAsType(source, R.id.img_2, "field 'img2'", ImageView.class);
    target.text2 = Utils.findRequiredViewAsType(source, R.id.text_2, "field 'text2'", TextView.class);
    target.textTime1 = Utils.findRequiredViewAsType(source, R.id.text_time_1, "field 'textTime1'", TextView.class);
    target.textContent1 = Utils.findRequiredViewAsType(source, R.id.text_content_1, "field 'textContent1'", TextView.class);
    target.llContent1 = Utils.findRequiredViewAsType(source, R.id.ll_content_1, "field 'llContent1'", LinearLayout.class);
    target.textTime2 = Utils.findRequiredViewAsType(source, R.id.text_time_2, "field 'textTime2'", TextView.class);
    target.textContent2 = Utils.findRequiredViewAsType(source, R.id.text_content_2, "field 'textContent2'", TextView.class);
    target.llContent2 = Utils.findRequiredViewAsType(source, R.id.ll_content_2, "field 'llContent2'", LinearLayout.class);
    target.rlCompanyDetails = Utils.findRequiredViewAsType(source, R.id.rl_company_details, "field 'rlCompanyDetails'", RelativeLayout.class);
  }

  /**
   * Subclasses that override this must call through to it.
   */
  @Override
  @CallSuper
  public void unbind() {
    HourlyWorkerSignUpDetailsActivity target = this.target;
    // Reading and clearing target first makes a second call throw instead of nulling the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references means the activity no longer holds its views after unbinding.
    // The fields are nulled in the same order they were bound.
    target.buttonBackward = null;
    target.textTitle = null;
    target.textService = null;
    target.textTimeSlot = null;
    target.textCompanyName = null;
    target.textCreateTime = null;
    target.rlCompany = null;
    target.tagFlowServiceType = null;
    target.llService = null;
    target.textNeedPeople = null;
    target.textMoney = null;
    target.tv2 = null;
    target.img1 = null;
    target.img2 = null;
    target.text2 = null;
    target.textTime1 = null;
    target.textContent1 = null;
    target.llContent1 = null;
    target.textTime2 = null;
    target.textContent2 = null;
    target.llContent2 = null;
    target.rlCompanyDetails = null;
  }
}
