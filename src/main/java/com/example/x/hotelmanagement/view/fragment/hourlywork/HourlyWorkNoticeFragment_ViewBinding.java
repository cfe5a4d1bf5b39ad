// Generated code from Butter Knife. Do not modify!
package com.example.x.hotelmanagement.view.fragment.hourlywork;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.example.x.hotelmanagement.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds seven views of HourlyWorkNoticeFragment's layout into its fields and clears them in
 * unbind. One instance covers one bind and unbind cycle.
 */
public class HourlyWorkNoticeFragment_ViewBinding implements Unbinder {
  private HourlyWorkNoticeFragment target;

  @UiThread
  public HourlyWorkNoticeFragment_ViewBinding(HourlyWorkNoticeFragment target, View source) {
    // Non-null while bound; unbind sets it to null and uses that to detect a repeat call.
    this.target = target;

    // Must run on the main thread with source inflated. Each lookup throws, naming the quoted
    // field, if the id is missing or the view is of another class.
    target.listNotice = Utils.findRequiredViewAsType(source, R.id.list_notice, "field 'listNotice'", ListView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    // Both bottom-dialog containers are required, so the layout must contain
    // ll_mycollection_bottom_dialog as well as rl_mycollection_bottom_dialog.
    target.mLlMycollectionBottomDialog = Utils.findRequiredViewAsType(source, R.id.ll_mycollection_bottom_dialog, "field 'mLlMycollectionBottomDialog'", LinearLayout.class);
    target.mSelectAll = Utils.findRequiredViewAsType(source, R.id.select_all, "field 'mSelectAll'", TextView.class);
    target.mRlMycollectionBottomDialog = Utils.findRequiredViewAsType(source, R.id.rl_mycollection_bottom_dialog, "field 'mRlMycollectionBottomDialog'", RelativeLayout.class);
    target.mTvSelectNum = Utils.findRequiredViewAsType(source, R.id.tv_select_num, "field 'mTvSelectNum'", TextView.class);
    // btn_delete must be a Button or a subclass of it.
    target.mBtnDelete = Utils.findRequiredViewAsType(source, R.id.btn_delete, "field 'mBtnDelete'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HourlyWorkNoticeFragment target = this.target;
    // Calling unbind again after clearing throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field is nulled so the fragment drops its references to the destroyed view tree.
    target.listNotice = null;
    target.smartRefreshLayout = null;
    target.mLlMycollectionBottomDialog = null;
    target.mSelectAll = null;
    target.mRlMycollectionBottomDialog = null;
    target.mTvSelectNum = null;
    target.mBtnDelete = null;
  }
}
