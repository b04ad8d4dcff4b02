/*
 * Fills the three view fields of a HomeNewsBriefItem from an inflated view and clears them again
 * on unbind.
 */
package com.dorrivel.iacu.adapter.item.tribe;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivel.iacu.R;

public class HomeNewsBriefItem_ViewBinding implements Unbinder {
    private HomeNewsBriefItem target;

    /**
     * Each lookup throws if the id is missing or the view has another type, so the layout must
     * contain all three views.
     */
    @UiThread
    public HomeNewsBriefItem_ViewBinding(HomeNewsBriefItem target, View source) {
        this.target = target;

        target.newsBriefCarrier = Utils.findRequiredViewAsType(source, R.id.news_brief_carrier, "field 'newsBriefCarrier'", LinearLayout.class);
        target.infoTitle = Utils.findRequiredViewAsType(source, R.id.info_title, "field 'infoTitle'", TextView.class);
        target.moreInfo = Utils.findRequiredViewAsType(source, R.id.more_info, "field 'moreInfo'", TextView.class);

    }

    /**
     * A second call throws because target is already null; nulling the fields drops the item's
     * references to the views.
     */
    @CallSuper
    @Override
    public void unbind() {
        HomeNewsBriefItem target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.newsBriefCarrier = null;
        target.infoTitle = null;
        target.moreInfo = null;

    }
}
