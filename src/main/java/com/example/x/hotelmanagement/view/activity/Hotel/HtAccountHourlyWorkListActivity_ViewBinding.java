/*
 * Binds the four view fields of HtAccountHourlyWorkListActivity by id and releases them again. The
 * constructors assign the fields from a root view. unbind sets them to null and throws on a second
 * call.
 */
package com.example.x.hotelmanagement.view.activity.Hotel;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.x.hotelmanagement.R;

public class HtAccountHourlyWorkListActivity_ViewBinding implements Unbinder {
    private HtAccountHourlyWorkListActivity target;

    @UiThread
    public HtAccountHourlyWorkListActivity_ViewBinding(HtAccountHourlyWorkListActivity target) {
        // The decor view is the root, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HtAccountHourlyWorkListActivity_ViewBinding(HtAccountHourlyWorkListActivity target, View source) {
        this.target = target;

        target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
        target.buttonBackward = Utils.findRequiredViewAsType(source, R.id.button_backward, "field 'buttonBackward'", ImageView.class);
        target.titleMore = Utils.findRequiredViewAsType(source, R.id.title_more, "field 'titleMore'", ImageView.class);
        // The lookup throws if this id is missing or is not a ListView.
        target.listHourlyworkList = Utils.findRequiredViewAsType(source, R.id.list_hourlyworkList, "field 'listHourlyworkList'", ListView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HtAccountHourlyWorkListActivity target = this.target;
        // target is cleared only after this check, so a repeated unbind fails here instead of
        // running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.textTitle = null;
        target.buttonBackward = null;
        target.titleMore = null;
        target.listHourlyworkList = null;
    }
}
