/*
 * Wires StartBootPageFragment's pager and dot container from its layout and loads the guide image
 * array from resources; unbind clears the two views again.
 */
package com.dorrivel.iacu.ui.fragment.guide;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivel.iacu.R;

public class StartBootPageFragment_ViewBinding implements Unbinder {
    private StartBootPageFragment target;

    @UiThread
    public StartBootPageFragment_ViewBinding(StartBootPageFragment target, View source) {
        this.target = target;

        target.startViewPager = Utils.findRequiredViewAsType(source, R.id.start_view_pager, "field 'startViewPager'", ViewPager.class);
        target.pageListDot = Utils.findRequiredViewAsType(source, R.id.page_list_dot, "field 'pageListDot'", LinearLayout.class);
        // The typed array comes from resources rather than the layout, and unbind leaves this
        // field untouched.
        target.startBootPageList = source.getContext().getResources().obtainTypedArray(R.array.start_boot_page_list);
    }

    @Override
    @CallSuper
    public void unbind() {
        StartBootPageFragment target = this.target;
        // A second unbind throws, because the first call sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.startViewPager = null;
        target.pageListDot = null;
    }
}
