/*
 * Binds the nine views of HrCompany_BillRecordActivity by resource id and clears those fields in
 * unbind(). The one-argument constructor searches the activity window's decor view, so the content
 * layout must already be in place. Each binding can be unbound only once.
 */
package com.example.x.hotelmanagement.view.activity.HrCompany;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.x.hotelmanagement.R;

public class HrCompany_BillRecordActivity_ViewBinding implements Unbinder{
    /**
     * Set to null by unbind(), which uses this to reject a second call.
     */
    private HrCompany_BillRecordActivity target;

    @UiThread
    public HrCompany_BillRecordActivity_ViewBinding(HrCompany_BillRecordActivity target) {
        // Searches from the decor view, the window's root, so ids anywhere in the content layout
        // are found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HrCompany_BillRecordActivity_ViewBinding(HrCompany_BillRecordActivity target, View source) {
        this.target = target;

        // Each lookup throws IllegalStateException, naming the quoted field, when the id is
        // missing or the view has another class.
        target.buttonBackward = Utils.findRequiredViewAsType(source, R.id.button_backward, "field 'buttonBackward'", ImageView.class);
        target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
        target.tvHotelBill = Utils.findRequiredViewAsType(source, R.id.tv_hotel_bill, "field 'tvHotelBill'", TextView.class);
        target.tvHotelBillTab = Utils.findRequiredViewAsType(source, R.id.tv_hotelBill_tab, "field 'tvHotelBillTab'", TextView.class);
        target.llHotelBill = Utils.findRequiredViewAsType(source, R.id.ll_hotel_bill, "field 'llHotelBill'", RelativeLayout.class);
        target.tvWorkerBill = Utils.findRequiredViewAsType(source, R.id.tv_worker_bill, "field 'tvWorkerBill'", TextView.class);
        target.tvWorkerBillTab = Utils.findRequiredViewAsType(source, R.id.tv_worker_bill_tab, "field 'tvWorkerBillTab'", TextView.class);
        target.llWorkerBill = Utils.findRequiredViewAsType(source, R.id.ll_worker_bill, "field 'llWorkerBill'", RelativeLayout.class);
        // The activity passes this container's id to switchFragment, but the field must still
        // resolve.
        target.billFgtContains = Utils.findRequiredViewAsType(source, R.id.bill_fgt_contains, "field 'billFgtContains'", FrameLayout.class);
    }

    /**
     * A subclass that overrides unbind must call this version.
     */
    @CallSuper
    @Override
    public void unbind() {
        HrCompany_BillRecordActivity target = this.target;
        // Guards against a repeated unbind, which would find target already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // From here on, any use of these fields in the activity throws NullPointerException.
        target.buttonBackward = null;
        target.textTitle = null;
        target.tvHotelBill = null;
        target.tvHotelBillTab = null;
        target.llHotelBill = null;
        target.tvWorkerBill = null;
        target.tvWorkerBillTab = null;
        target.llWorkerBill = null;
        target.billFgtContains = null;
    }
}
