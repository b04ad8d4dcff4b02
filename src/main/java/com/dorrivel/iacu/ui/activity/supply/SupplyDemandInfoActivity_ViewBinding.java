/*
 * Looks up the TabLayout in the activity's window and stores it in
 * SupplyDemandInfoActivity.tabLayout, then clears it on unbind. unbind can run once; a second call
 * throws because the activity reference is already null.
 */
package com.dorrivel.iacu.ui.activity.supply;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.dorrivel.iacu.R;

public class SupplyDemandInfoActivity_ViewBinding
        implements Unbinder {

    private SupplyDemandInfoActivity activity;

    @UiThread
    public SupplyDemandInfoActivity_ViewBinding(SupplyDemandInfoActivity activity) {
        // Searches the whole decor view, so the tab layout can sit anywhere in the window.
        this(activity, activity.getWindow()
                               .getDecorView());
    }

    @UiThread
    public SupplyDemandInfoActivity_ViewBinding(SupplyDemandInfoActivity activity, View view) {
        this.activity = activity;

        // ButterKnife's required lookup throws when the id is missing or the view is not a
        // TabLayout.
        activity.tabLayout = Utils.findRequiredViewAsType(view, R.id.tabLayout, "field 'tabLayout'",
                TabLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SupplyDemandInfoActivity activity = this.activity;
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The reference is cleared before the field, so any later unbind hits the check above.
        this.activity = null;

        activity.tabLayout = null;
    }
}
