/*
 * Binds the nine views of HrCompanyRecruitRecordActivity by resource id and clears those fields
 * again in unbind(). The one-argument constructor searches the activity window's decor view, so
 * the layout must already be set. unbind may run only once per instance.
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

public class HrCompanyRecruitRecordActivity_ViewBinding implements Unbinder{
    /**
     * Set to null by unbind(), and the guard there relies on this.
     */
    private HrCompanyRecruitRecordActivity target;

    @UiThread
    public HrCompanyRecruitRecordActivity_ViewBinding(HrCompanyRecruitRecordActivity target) {
        // The decor view is the root of the window, so every id in the content layout can be found
        // under it.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HrCompanyRecruitRecordActivity_ViewBinding(HrCompanyRecruitRecordActivity target, View source) {
        this.target = target;

        // Each lookup throws IllegalStateException, naming the field, if the id is missing or the
        // view is not of the given class.
        target.buttonBackward = Utils.findRequiredViewAsType(source, R.id.button_backward, "field 'buttonBackward'", ImageView.class);
        target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
        target.tvRecruitNotice = Utils.findRequiredViewAsType(source, R.id.tv_recruitNotice, "field 'tvRecruitNotice'", TextView.class);
        target.tvRecruitNoticeTab = Utils.findRequiredViewAsType(source, R.id.tv_recruitNotice_tab, "field 'tvRecruitNoticeTab'", TextView.class);
        target.llRecruitNotice = Utils.findRequiredViewAsType(source, R.id.ll_recruitNotice, "field 'llRecruitNotice'", RelativeLayout.class);
        target.tvWorkNotice = Utils.findRequiredViewAsType(source, R.id.tv_work_Notice, "field 'tvWorkNotice'", TextView.class);
        target.tvWorkNoticeTab = Utils.findRequiredViewAsType(source, R.id.tv_work_Notice_tab, "field 'tvWorkNoticeTab'", TextView.class);
        target.llWorkNotice = Utils.findRequiredViewAsType(source, R.id.ll_work_Notice, "field 'llWorkNotice'", RelativeLayout.class);
        // The activity passes this container's id, not this field, to switchFragment. The field is
        // still required like the rest.
        target.hotelFgtContains = Utils.findRequiredViewAsType(source, R.id.hotel_fgt_contains, "field 'hotelFgtContains'", FrameLayout.class);
    }

    /**
     * A subclass that overrides unbind must call this one.
     */
    @CallSuper
    @Override
    public void unbind() {
        HrCompanyRecruitRecordActivity target = this.target;
        // A second unbind throws here, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, any use of these fields in the activity throws NullPointerException.
        target.buttonBackward = null;
        target.textTitle = null;
        target.tvRecruitNotice = null;
        target.tvRecruitNoticeTab = null;
        target.llRecruitNotice = null;
        target.tvWorkNotice = null;
        target.tvWorkNoticeTab = null;
        target.llWorkNotice = null;
        target.hotelFgtContains = null;
    }
}
