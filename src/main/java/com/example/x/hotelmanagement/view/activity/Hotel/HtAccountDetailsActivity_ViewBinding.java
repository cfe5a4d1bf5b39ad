/*
 * Connects the view fields of HtAccountDetailsActivity to the views in its layout, and later
 * releases them. The constructor looks up each view by id under a root view and writes it into the
 * matching package-private field, which is why this class sits in the activity's package. unbind
 * clears the stored target and then sets every one of those fields back to null.
 */
package com.example.x.hotelmanagement.view.activity.Hotel;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.x.hotelmanagement.R;
import com.example.x.hotelmanagement.weight.CustomListView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HtAccountDetailsActivity_ViewBinding implements Unbinder {
    private HtAccountDetailsActivity target;

    @UiThread
    public HtAccountDetailsActivity_ViewBinding(HtAccountDetailsActivity target) {
        // Uses the window's decor view as the root, so the activity's content view must be set
        // before this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HtAccountDetailsActivity_ViewBinding(HtAccountDetailsActivity target, View source) {
        this.target = target;

        // Each lookup throws an exception naming the field when the id is missing from the layout
        // or belongs to a view of another type.
        target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
        target.buttonBackward = Utils.findRequiredViewAsType(source, R.id.button_backward, "field 'buttonBackward'", ImageView.class);
        target.titleMore = Utils.findRequiredViewAsType(source, R.id.title_more, "field 'titleMore'", ImageView.class);
        target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'edtSearch'", EditText.class);
        target.listHrCompanyAccount = Utils.findRequiredViewAsType(source, R.id.list_hrCompany_account, "field 'listHrCompanyAccount'", CustomListView.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
        target.tvTotalPayable = Utils.findRequiredViewAsType(source, R.id.tv_Total_payable, "field 'tvTotalPayable'", TextView.class);
        target.tvTotalPaid = Utils.findRequiredViewAsType(source, R.id.tv_Total_paid, "field 'tvTotalPaid'", TextView.class);
        target.tvTotalUnPaid = Utils.findRequiredViewAsType(source, R.id.tv_Total_UnPaid, "field 'tvTotalUnPaid'", TextView.class);
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        target.tvNoAccount = Utils.findRequiredViewAsType(source, R.id.tv_noAccount, "field 'tvNoAccount'", TextView.class);
        target.llHavaAccount = Utils.findRequiredViewAsType(source, R.id.ll_havaAccount, "field 'llHavaAccount'", LinearLayout.class);
        target.btnSearch = Utils.findRequiredViewAsType(source, R.id.btn_search, "field 'btnSearch'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HtAccountDetailsActivity target = this.target;
        // Because target is cleared right after this check, a second call to unbind finds it null
        // and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, any access to these fields from a callback that is still pending gets null.
        target.textTitle = null;
        target.buttonBackward = null;
        target.titleMore = null;
        target.edtSearch = null;
        target.listHrCompanyAccount = null;
        target.scrollView = null;
        target.tvTotalPayable = null;
        target.tvTotalPaid = null;
        target.tvTotalUnPaid = null;
        target.smartRefreshLayout = null;
        target.tvNoAccount = null;
        target.llHavaAccount = null;
        target.btnSearch = null;
    }
}
