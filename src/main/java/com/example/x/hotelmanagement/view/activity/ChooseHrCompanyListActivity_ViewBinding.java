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

public class ChooseHrCompanyListActivity_ViewBinding implements Unbinder {
  private ChooseHrCompanyListActivity target;

  @UiThread
  public ChooseHrCompanyListActivity_ViewBinding(ChooseHrCompanyListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseHrCompanyListActivity_ViewBinding(ChooseHrCompanyListActivity target, View source) {
    this.target = target;

    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'edtSearch'", EditText.class);
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    target.buttonBackward = Utils.findRequiredViewAsType(source, R.id.button_backward, "field 'buttonBackward'", ImageView.class);
    target.titleMore = Utils.findRequiredViewAsType(source, R.id.title_more, "field 'titleMore'", ImageView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.listHrCompany = Utils.findRequiredViewAsType(source, R.id.list_hrCompany, "field 'listHrCompany'", ListView.class);
    target.btnAddTo = Utils.findRequiredViewAsType(source, R.id.btn_addTo, "field 'btnAddTo'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseHrCompanyListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtSearch = null;
    target.textTitle = null;
    target.buttonBackward = null;
    target.titleMore = null;
    target.smartRefreshLayout = null;
    target.listHrCompany = null;
    target.btnAddTo = null;
  }
}
