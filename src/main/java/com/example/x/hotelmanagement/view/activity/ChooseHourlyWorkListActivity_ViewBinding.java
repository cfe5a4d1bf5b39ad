// Generated code from Butter Knife. Do not modify!
package com.example.x.hotelmanagement.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.example.x.hotelmanagement.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import java.lang.IllegalStateException;
import java.lang.Override;

public class ChooseHourlyWorkListActivity_ViewBinding implements Unbinder {
  private ChooseHourlyWorkListActivity target;

  @UiThread
  public ChooseHourlyWorkListActivity_ViewBinding(ChooseHourlyWorkListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseHourlyWorkListActivity_ViewBinding(ChooseHourlyWorkListActivity target,
      View source) {
    this.target = target;

    target.buttonBackward = Utils.findRequiredViewAsType(source, R.id.button_backward, "field 'buttonBackward'", ImageView.class);
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    target.titleMore = Utils.findRequiredViewAsType(source, R.id.title_more, "field 'titleMore'", ImageView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'edtSearch'", EditText.class);
    target.workerList = Utils.findRequiredViewAsType(source, R.id.workerList, "field 'workerList'", ListView.class);
    target.btnAddTo = Utils.findRequiredViewAsType(source, R.id.btn_addTo, "field 'btnAddTo'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseHourlyWorkListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.buttonBackward = null;
    target.textTitle = null;
    target.titleMore = null;
    target.smartRefreshLayout = null;
    target.edtSearch = null;
    target.workerList = null;
    target.btnAddTo = null;
  }
}
