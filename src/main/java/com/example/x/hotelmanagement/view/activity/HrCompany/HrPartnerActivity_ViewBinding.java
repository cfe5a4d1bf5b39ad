/*
 * Connects HrPartnerActivity's annotated view fields to the views of its layout and clears them
 * again. The one-argument constructor searches the activity window's decor view. The two-argument
 * constructor looks up each id under the given root and assigns it with its expected type. unbind
 * nulls the same eleven fields and the stored target, so a second call fails.
 */
package com.example.x.hotelmanagement.view.activity.HrCompany;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.x.hotelmanagement.R;

public class HrPartnerActivity_ViewBinding implements Unbinder {
    /**
     * Held so unbind knows which activity to clear; null after unbind.
     */
    private HrPartnerActivity target;

    @UiThread
    public HrPartnerActivity_ViewBinding(HrPartnerActivity target) {
        // Uses the whole window as the search root, which covers every view set by the activity's
        // content layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HrPartnerActivity_ViewBinding(HrPartnerActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException if an id is absent or the view has
        // another type, so a layout change shows up at bind time rather than as a later null.
        target.fgtContains = Utils.findRequiredViewAsType(source, R.id.fgt_contains, "field 'fgtContains'", FrameLayout.class);
        target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
        target.buttonBackward = Utils.findRequiredViewAsType(source, R.id.button_backward, "field 'buttonBackward'", ImageView.class);
        target.titleMore = Utils.findRequiredViewAsType(source, R.id.title_more, "field 'titleMore'", ImageView.class);
        target.tvHoutlywork = Utils.findRequiredViewAsType(source, R.id.tv_hourlywork, "field 'tvHoutlywork'", TextView.class);
        target.llHourlywork = Utils.findRequiredViewAsType(source, R.id.ll_hourlywork, "field 'llHourlywork'", LinearLayout.class);
        target.tvHotel = Utils.findRequiredViewAsType(source, R.id.tv_hotel, "field 'tvHotel'", TextView.class);
        target.llHotel = Utils.findRequiredViewAsType(source, R.id.ll_hotel, "field 'llHotel'", LinearLayout.class);
        target.tvHourlyworkTab = Utils.findRequiredViewAsType(source, R.id.tv_hourlywork_tab, "field 'tvHourlyworkTab'", TextView.class);
        target.tvHotelTab = Utils.findRequiredViewAsType(source, R.id.tv_hotel_tab, "field 'tvHotelTab'", TextView.class);
        target.btnAddPartner = Utils.findRequiredViewAsType(source, R.id.btn_addPartner, "field 'btnAddPartner'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HrPartnerActivity target = this.target;
        // Clearing target first makes a repeated unbind throw instead of silently running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.fgtContains = null;
        target.textTitle = null;
        target.buttonBackward = null;
        target.titleMore = null;
        target.tvHoutlywork = null;
        target.llHourlywork = null;
        target.tvHotel = null;
        target.llHotel = null;
        target.tvHourlyworkTab = null;
        target.tvHotelTab = null;
        target.btnAddPartner = null;
    }
}
