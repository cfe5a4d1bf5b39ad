/*
 * Binds the fragment's annotated view fields to the views with the matching ids in the inflated
 * layout, and clears those fields again on unbind. The constructor looks up each id with
 * findRequiredViewAsType. That lookup throws if a view is missing or has another type, so the
 * layout must contain all nine ids.
 */
package com.example.x.hotelmanagement.view.fragment.hrCompany.bill_Record;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.x.hotelmanagement.R;
import com.example.x.hotelmanagement.weight.CustomListView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * 工资发放
 */
public class HRCompany_workerChecketOutRecordFragment_ViewBinding implements Unbinder {
    /**
     * The fragment whose fields are bound. Setting it to null on unbind marks the bindings as
     * cleared.
     */
    private HRCompany_workerChecketOutRecordFragment target;

    @UiThread
    public HRCompany_workerChecketOutRecordFragment_ViewBinding(HRCompany_workerChecketOutRecordFragment target, View source) {
        this.target = target;

        // The fragment must not use these fields before this constructor has run.
        target.listHourlyworklist = Utils.findRequiredViewAsType(source, R.id.list_hourlyworklist, "field 'listHourlyworklist'", CustomListView.class);
        target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'edtSearch'", EditText.class);
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        target.tvPayable = Utils.findRequiredViewAsType(source, R.id.tv_payable, "field 'tvPayable'", TextView.class);
        target.tvPaid = Utils.findRequiredViewAsType(source, R.id.tv_paid, "field 'tvPaid'", TextView.class);
        target.tvUnpaid = Utils.findRequiredViewAsType(source, R.id.tv_unpaid, "field 'tvUnpaid'", TextView.class);
        target.tvNoAccount = Utils.findRequiredViewAsType(source, R.id.tv_noAccount, "field 'tvNoAccount'", TextView.class);
        target.llHavaAccount = Utils.findRequiredViewAsType(source, R.id.ll_havaAccount, "field 'llHavaAccount'", LinearLayout.class);
        target.btnSearch = Utils.findRequiredViewAsType(source, R.id.btn_search, "field 'btnSearch'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        HRCompany_workerChecketOutRecordFragment target = this.target;
        // Calling unbind a second time throws, because target has already been set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After unbind, these fields are null. The fragment's callbacks check smartRefreshLayout
        // for null, so a late network result skips touching the refresh layout; none of the other
        // views are checked.
        target.listHourlyworklist = null;
        target.edtSearch = null;
        target.smartRefreshLayout = null;
        target.tvPayable = null;
        target.tvPaid = null;
        target.tvUnpaid = null;
        target.tvNoAccount = null;
        target.llHavaAccount = null;
        target.btnSearch = null;
    }
}
