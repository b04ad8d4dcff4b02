/*
 * Binds MyRequirementActivity's tab layout and view pager from its view tree and loads the status
 * string array from resources; unbind clears the view references and may run only once.
 */
package com.dorrivel.iacu.ui.activity.requirement;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.dorrivel.iacu.R;

public class MyRequirementActivity_ViewBinding implements Unbinder {
    private MyRequirementActivity target;

    /**
     * Looks up views in the window's decor view, so the activity's layout must already be set when
     * this runs.
     */
    @UiThread
    public MyRequirementActivity_ViewBinding(MyRequirementActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyRequirementActivity_ViewBinding(MyRequirementActivity target, View source) {
        this.target = target;

        // Each required lookup throws if the id is absent or the view has another type, naming the
        // field in the message.
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
        // The string array is read through the source view's context, not found as a view.
        target.status = source.getContext().getResources().getStringArray(R.array.requirement_status);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyRequirementActivity target = this.target;
        // target is cleared on the first call, so a second unbind throws instead of silently
        // repeating.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Only the two views are released; the status array stays on the activity.
        target.tabLayout = null;
        target.viewPager = null;
    }
}
