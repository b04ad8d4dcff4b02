/*
 * Fills MainActivity's fields from its layout and resources. It finds two views by id, which throw
 * if they are missing or of another class, and reads two typed arrays and a string through the
 * source view's context. unbind clears only the two view fields and throws if it is called a
 * second time.
 */
package com.dorrivel.iacu.ui.activity.main;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivel.iacu.R;

public class MainActivity_ViewBinding implements Unbinder {
    private MainActivity target;

    @UiThread
    public MainActivity_ViewBinding(MainActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MainActivity_ViewBinding(MainActivity target, View source) {
        this.target = target;

        target.mRlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'mRlRoot'", RelativeLayout.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", LinearLayout.class);
        // Resources come from the context of the view being bound, so the typed arrays and string
        // follow that context's configuration.
        Context context = source.getContext();
        Resources res = context.getResources();
        target.tabTitles = res.obtainTypedArray(R.array.home_tab_title);
        target.tabIcons = res.obtainTypedArray(R.array.home_tab_icon);
        target.localDefault = res.getString(R.string.local_default);
    }

    @CallSuper
    @Override
    public void unbind() {
        MainActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRlRoot = null;
        target.tabLayout = null;
    }
}
