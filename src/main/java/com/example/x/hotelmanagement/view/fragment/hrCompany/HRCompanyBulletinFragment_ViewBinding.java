// Generated code from Butter Knife. Do not modify!
package com.example.x.hotelmanagement.view.fragment.hrCompany;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.example.x.hotelmanagement.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhy.view.flowlayout.TagFlowLayout;
import java.lang.IllegalStateException;
import java.lang.Override;

public class HRCompanyBulletinFragment_ViewBinding implements Unbinder {
  private HRCompanyBulletinFragment target;

  @UiThread
  public HRCompanyBulletinFragment_ViewBinding(HRCompanyBulletinFragment target, View source) {
    this.target = target;

    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'edtSearch'", EditText.class);
    target.btnSearch = Utils.findRequiredViewAsType(source, R.id.btn_search, "field 'btnSearch'", TextView.class);
    target.tagFlowServiceType = Utils.findRequiredViewAsType(source, R.id.tagFlow_serviceType, "field 'tagFlowServiceType'", TagFlowLayout.class);
    target.btnReset = Utils.findRequiredViewAsType(source, R.id.btn_reset, "field 'btnReset'", Button.class);
    target.btnSure = Utils.findRequiredViewAsType(source, R.id.btn_sure, "field 'btnSure'", Button.class);
    target.tvTaskType = Utils.findRequiredViewAsType(source, R.id.tv_task_type, "field 'tvTaskType'", TextView.class);
    target.imgTaskTypeIcon = Utils.findRequiredViewAsType(source, R.id.img_taskType_icon, "field 'imgTaskTypeIcon'", ImageView.class);
    target.llTaskType = Utils.findRequiredViewAsType(source, R.id.ll_taskType, "field 'llTaskType'", LinearLayout.class);
    target.tvTaskDate = Utils.findRequiredViewAsType(source, R.id.tv_task_date, "field 'tvTaskDate'", TextView.class);
    target.imgTaskDateIcon = Utils.findRequiredViewAsType(source, R.id.img_taskdate_icon, "field 'imgTaskDateIcon'", ImageView.class);
    target.llTaskDate = Utils.findRequiredViewAsType(source, R.id.ll_taskDate, "field 'llTaskDate'", LinearLayout.class);
    target.llTaskTypeDetails = Utils.findRequiredViewAsType(source, R.id.ll_taskType_details, "field 'llTaskTypeDetails'", LinearLayout.class);
    target.viewTransparent = Utils.findRequiredView(source, R.id.view_transparent, "field 'viewTransparent'");
    target.listNotice = Utils.findRequiredViewAsType(source, R.id.list_notice, "field 'listNotice'", ListView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.tvPrompt = Utils.findRequiredViewAsType(source, R.id.tv_prompt, "field 'tvPrompt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HRCompanyBulletinFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textTitle = null;
    target.edtSearch = null;
    target.btnSearch = null;
    target.tagFlowServiceType = null;
    target.btnReset = null;
    target.btnSure = null;
    target.tvTaskType = null;
    target.imgTaskTypeIcon = null;
    target.llTaskType = null;
    target.tvTaskDate = null;
    target.imgTaskDateIcon = null;
    target.llTaskDate = null;
    target.llTaskTypeDetails = null;
    target.viewTransparent = null;
    target.listNotice = null;
    target.smartRefreshLayout = null;
    target.tvPrompt = null;
  }
}
