// Generated code from Butter Knife. Do not modify!
package com.example.x.hotelmanagement.view.fragment.hrCompany;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.example.x.hotelmanagement.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import java.lang.IllegalStateException;
import java.lang.Override;

public class HrCompanyNoticeFragment_ViewBinding implements Unbinder {
  private HrCompanyNoticeFragment target;

  @UiThread
  public HrCompanyNoticeFragment_ViewBinding(HrCompanyNoticeFragment target, View source) {
    this.target = target;

    target.listNotice = Utils.findRequiredViewAsType(source, R.id.list_notice_hrCompany, "field 'listNotice'", AbsListView.class);
    target.mBtnDelete = Utils.findRequiredViewAsType(source, R.id.btn_delete, "field 'mBtnDelete'", Button.class);
    target.mLlMycollectionBottomDialog = Utils.findRequiredViewAsType(source, R.id.ll_mycollection_bottom_dialog, "field 'mLlMycollectionBottomDialog'", LinearLayout.class);
    target.mRlMycollectionBottomDialog = Utils.findRequiredViewAsType(source, R.id.rl_mycollection_bottom_dialog, "field 'mRlMycollectionBottomDialog'", RelativeLayout.class);
    target.mSelectAll = Utils.findRequiredViewAsType(source, R.id.select_all, "field 'mSelectAll'", TextView.class);
    target.mTvSelectNum = Utils.findRequiredViewAsType(source, R.id.tv_select_num, "field 'mTvSelectNum'", TextView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HrCompanyNoticeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listNotice = null;
    target.mBtnDelete = null;
    target.mLlMycollectionBottomDialog = null;
    target.mRlMycollectionBottomDialog = null;
    target.mSelectAll = null;
    target.mTvSelectNum = null;
    target.smartRefreshLayout = null;
  }
}
