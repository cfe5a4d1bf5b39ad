/*
 * Connects the profile screen's views to HrCompanyProfileActivity: the constructor finds each view
 * by its resource id under a root view and stores it in the matching field of the activity, and
 * unbind() drops those references again. The one-argument constructor searches the activity's
 * whole window, so the content layout must already be set when it runs. Each instance serves one
 * binding. After unbind the activity's view fields are null, and a second unbind throws.
 */
package com.example.x.hotelmanagement.view.activity.HrCompany;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.x.hotelmanagement.R;
import com.example.x.hotelmanagement.weight.TaskDetailsItem;
import com.zhy.view.flowlayout.TagFlowLayout;

public class HrCompanyProfileActivity_ViewBinding implements Unbinder{
    /**
     * The activity being bound. It is set to null by unbind(), and that is how a repeated unbind
     * is detected.
     */
    private HrCompanyProfileActivity target;

    @UiThread
    public HrCompanyProfileActivity_ViewBinding(HrCompanyProfileActivity target) {
        // Delegates with the window's decor view, the root of the activity's view tree, so every
        // id in the current content layout can be reached.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HrCompanyProfileActivity_ViewBinding(HrCompanyProfileActivity target, View source) {
        this.target = target;

        // Each lookup throws IllegalStateException, naming the quoted field, if the id is absent
        // under source or the view is not of the given class. A layout lacking any of these
        // eighteen views therefore fails here rather than at first use.
        target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
        target.buttonBackward = Utils.findRequiredViewAsType(source, R.id.button_backward, "field 'buttonBackward'", ImageView.class);
        target.imgLogo = Utils.findRequiredViewAsType(source, R.id.img_logo, "field 'imgLogo'", ImageView.class);
        target.rlCompanyLogo = Utils.findRequiredViewAsType(source, R.id.rl_companyLogo, "field 'rlCompanyLogo'", RelativeLayout.class);
        // Field names are assigned directly, so they must match the activity's declarations
        // exactly, including itmeServicePlace as written.
        target.itemName = Utils.findRequiredViewAsType(source, R.id.item_name, "field 'itemName'", TaskDetailsItem.class);
        target.itemScale = Utils.findRequiredViewAsType(source, R.id.item_scale, "field 'itemScale'", TaskDetailsItem.class);
        target.itemPlace = Utils.findRequiredViewAsType(source, R.id.item_place, "field 'itemPlace'", TaskDetailsItem.class);
        target.itemDetailsPlace = Utils.findRequiredViewAsType(source, R.id.item_details_place, "field 'itemDetailsPlace'", TaskDetailsItem.class);
        target.itemBusiness = Utils.findRequiredViewAsType(source, R.id.item_business, "field 'itemBusiness'", TaskDetailsItem.class);
        target.itemDispatchCard = Utils.findRequiredViewAsType(source, R.id.item_dispatchCard, "field 'itemDispatchCard'", TaskDetailsItem.class);
        target.itemHeadName = Utils.findRequiredViewAsType(source, R.id.item_headName, "field 'itemHeadName'", TaskDetailsItem.class);
        target.itemHeadMobile = Utils.findRequiredViewAsType(source, R.id.item_headMobile, "field 'itemHeadMobile'", TaskDetailsItem.class);
        target.rlServiceType = Utils.findRequiredViewAsType(source, R.id.rl_serviceType, "field 'rlServiceType'", RelativeLayout.class);
        target.tagFlowServiceType = Utils.findRequiredViewAsType(source, R.id.tagFlow_serviceType, "field 'tagFlowServiceType'", TagFlowLayout.class);
        target.itmeServicePlace = Utils.findRequiredViewAsType(source, R.id.itme_servicePlace, "field 'itmeServicePlace'", TaskDetailsItem.class);
        target.tagFlowServicePlace = Utils.findRequiredViewAsType(source, R.id.tagFlow_servicePlace, "field 'tagFlowServicePlace'", TagFlowLayout.class);
        target.rlServicePlace = Utils.findRequiredViewAsType(source, R.id.rl_servicePlace, "field 'rlServicePlace'", RelativeLayout.class);
        target.itemServiceType = Utils.findRequiredViewAsType(source, R.id.item_serviceType, "field 'itemServiceType'", TaskDetailsItem.class);
    }

    /**
     * A subclass that overrides unbind must call this version so that these references still get
     * cleared.
     */
    @CallSuper
    @Override
    public void unbind() {
        HrCompanyProfileActivity target = this.target;
        // Only one unbind is allowed per binding, because the first call leaves target null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so that any later call hits the guard above.
        this.target = null;

        // Dropping every view reference lets the views be collected with the activity. Any use of
        // these fields after this point throws NullPointerException.
        target.textTitle = null;
        target.buttonBackward = null;
        target.imgLogo = null;
        target.rlCompanyLogo = null;
        target.itemName = null;
        target.itemScale = null;
        target.itemPlace = null;
        target.itemDetailsPlace = null;
        target.itemBusiness = null;
        target.itemDispatchCard = null;
        target.itemHeadName = null;
        target.itemHeadMobile = null;
        target.rlServiceType = null;
        target.tagFlowServiceType = null;
        target.itmeServicePlace = null;
        target.tagFlowServicePlace = null;
        target.rlServicePlace = null;
        target.itemServiceType = null;
    }
}
