/*
 * Connects the fragment's @BindView fields to views in the inflated root and clears them again on
 * unbind. The constructor looks up each id in source and assigns it, casting to the field's type
 * where one is given. Butter Knife's required lookup throws when an id is missing or has the wrong
 * type, and the description string names the field in that error. unbind nulls the same twelve
 * fields and can succeed only once.
 */
package com.example.x.hotelmanagement.view.fragment.hrCompany;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.x.hotelmanagement.R;
import com.example.x.hotelmanagement.weight.AffairGridView;
import com.example.x.hotelmanagement.weight.CustomListView;
import com.example.x.hotelmanagement.weight.ObservableScrollView;
import com.example.x.hotelmanagement.weight.SliderLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HRCompanySquareFragments_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the bindings as cleared.
   */
  private HRCompanySquareFragments target;

  @UiThread
  public HRCompanySquareFragments_ViewBinding(HRCompanySquareFragments target, View source) {
    this.target = target;

    target.sliderLayout = Utils.findRequiredViewAsType(source, R.id.SliderLayout, "field 'sliderLayout'", SliderLayout.class);
    target.statusbarScrollview = Utils.findRequiredViewAsType(source, R.id.statusbar_scrollview, "field 'statusbarScrollview'", ObservableScrollView.class);
    // This field is a plain View, so no type cast is needed.
    target.statusbarHeight = Utils.findRequiredView(source, R.id.statusbarHeight, "field 'statusbarHeight'");
    target.gridThing = Utils.findRequiredViewAsType(source, R.id.grid_thing, "field 'gridThing'", AffairGridView.class);
    target.llDianzhangzhizhao = Utils.findRequiredViewAsType(source, R.id.ll_dianzhangzhizhao, "field 'llDianzhangzhizhao'", LinearLayout.class);
    target.llYouzhigongzuo = Utils.findRequiredViewAsType(source, R.id.ll_youzhigongzuo, "field 'llYouzhigongzuo'", LinearLayout.class);
    target.llRencaizhaomu = Utils.findRequiredViewAsType(source, R.id.ll_rencaizhaomu, "field 'llRencaizhaomu'", LinearLayout.class);
    target.listHeadOfTheShop = Utils.findRequiredViewAsType(source, R.id.list_head_of_the_shop, "field 'listHeadOfTheShop'", CustomListView.class);
    target.listHighQualityWork = Utils.findRequiredViewAsType(source, R.id.list_high_quality_work, "field 'listHighQualityWork'", CustomListView.class);
    target.listTalentRecruitment = Utils.findRequiredViewAsType(source, R.id.list_talent_recruitment, "field 'listTalentRecruitment'", CustomListView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.tvPromt = Utils.findRequiredViewAsType(source, R.id.tv_prompt, "field 'tvPromt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HRCompanySquareFragments target = this.target;
    // The target is cleared before the fields, so a second unbind call fails here with
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the fragment's references to the view hierarchy once the views are
    // gone.
    target.sliderLayout = null;
    target.statusbarScrollview = null;
    target.statusbarHeight = null;
    target.gridThing = null;
    target.llDianzhangzhizhao = null;
    target.llYouzhigongzuo = null;
    target.llRencaizhaomu = null;
    target.listHeadOfTheShop = null;
    target.listHighQualityWork = null;
    target.listTalentRecruitment = null;
    target.smartRefreshLayout = null;
    target.tvPromt = null;
  }
}
