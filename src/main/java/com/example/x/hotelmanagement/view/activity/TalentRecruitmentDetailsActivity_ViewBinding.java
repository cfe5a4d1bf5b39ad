/*
 * Binds the recruitment details screen's views onto a TalentRecruitmentDetailsActivity and
 * releases them again. The constructor resolves each view by its ID under a source view and writes
 * it into the activity field that matches. unbind sets those fields back to null. Code in the
 * activity that reads these fields depends on running after construction and before unbind.
 */
package com.example.x.hotelmanagement.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.x.hotelmanagement.R;
import com.example.x.hotelmanagement.weight.foldtextview.FoldTextView;
import com.zhy.view.flowlayout.TagFlowLayout;

public class TalentRecruitmentDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. It is cleared on unbind, and that cleared state is what rejects a
   * repeated unbind.
   */
  private TalentRecruitmentDetailsActivity target;

  @UiThread
  public TalentRecruitmentDetailsActivity_ViewBinding(TalentRecruitmentDetailsActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // inflated when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TalentRecruitmentDetailsActivity_ViewBinding(TalentRecruitmentDetailsActivity target,
      View source) {
    this.target = target;

    // Every view here is required: a missing ID or a view of another class makes ButterKnife throw
    // with the quoted field name in its message. This catches layout and field mismatches when the
    // screen is bound.
    target.buttonBackward = Utils.findRequiredViewAsType(source, R.id.button_backward, "field 'buttonBackward'", ImageView.class);
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    target.llSignUp = Utils.findRequiredViewAsType(source, R.id.ll_SignUp, "field 'llSignUp'", RelativeLayout.class);
    target.textPrice = Utils.findRequiredViewAsType(source, R.id.text_price, "field 'textPrice'", TextView.class);
    target.textCreateTime = Utils.findRequiredViewAsType(source, R.id.text_create_time, "field 'textCreateTime'", TextView.class);
    target.textSex = Utils.findRequiredViewAsType(source, R.id.text_sex, "field 'textSex'", TextView.class);
    target.textEducation = Utils.findRequiredViewAsType(source, R.id.text_education, "field 'textEducation'", TextView.class);
    target.textHeight = Utils.findRequiredViewAsType(source, R.id.text_height, "field 'textHeight'", TextView.class);
    target.textWeight = Utils.findRequiredViewAsType(source, R.id.text_weight, "field 'textWeight'", TextView.class);
    target.textHealthyCard = Utils.findRequiredViewAsType(source, R.id.text_healthyCard, "field 'textHealthyCard'", TextView.class);
    target.textNeedPeople = Utils.findRequiredViewAsType(source, R.id.text_need_people, "field 'textNeedPeople'", TextView.class);
    target.textRecruitTime = Utils.findRequiredViewAsType(source, R.id.text_recruit_time, "field 'textRecruitTime'", TextView.class);
    target.tagFlowServiceType = Utils.findRequiredViewAsType(source, R.id.tagFlow_serviceType, "field 'tagFlowServiceType'", TagFlowLayout.class);
    // The work-content view must be the custom FoldTextView class, not a plain TextView, or the
    // typed lookup fails.
    target.textWorkCotent = Utils.findRequiredViewAsType(source, R.id.text_work_cotent, "field 'textWorkCotent'", FoldTextView.class);
    target.imgCompanyLogo = Utils.findRequiredViewAsType(source, R.id.img_company_logo, "field 'imgCompanyLogo'", ImageView.class);
    target.textCompanyName = Utils.findRequiredViewAsType(source, R.id.text_company_name, "field 'textCompanyName'", TextView.class);
    target.textLeader = Utils.findRequiredViewAsType(source, R.id.text_leader, "field 'textLeader'", TextView.class);
    target.rlCompany = Utils.findRequiredViewAsType(source, R.id.rl_company, "field 'rlCompany'", RelativeLayout.class);
    target.textIsSignUp = Utils.findRequiredViewAsType(source, R.id.text_is_signUp, "field 'textIsSignUp'", TextView.class);
    target.textSignUpNumber = Utils.findRequiredViewAsType(source, R.id.text_signUp_Number, "field 'textSignUpNumber'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TalentRecruitmentDetailsActivity target = this.target;
    // A second call finds target already null and throws, so unbind must run at most once per
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears exactly the fields bound above. Keep this list in step with the constructor, or a
    // newly bound view stays referenced after unbind.
    target.buttonBackward = null;
    target.textTitle = null;
    target.llSignUp = null;
    target.textPrice = null;
    target.textCreateTime = null;
    target.textSex = null;
    target.textEducation = null;
    target.textHeight = null;
    target.textWeight = null;
    target.textHealthyCard = null;
    target.textNeedPeople = null;
    target.textRecruitTime = null;
    target.tagFlowServiceType = null;
    target.textWorkCotent = null;
    target.imgCompanyLogo = null;
    target.textCompanyName = null;
    target.textLeader = null;
    target.rlCompany = null;
    target.textIsSignUp = null;
    target.textSignUpNumber = null;
  }
}
