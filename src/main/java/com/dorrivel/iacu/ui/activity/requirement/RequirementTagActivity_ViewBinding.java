/*
 * Binds RequirementTagActivity's title TextView from its view tree and clears it on unbind, which
 * may run only once.
 */
package com.dorrivel.iacu.ui.activity.requirement;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivel.iacu.R;

public class RequirementTagActivity_ViewBinding implements Unbinder {
    private RequirementTagActivity target;

    /**
     * Binds against the window's decor view, so setContentView must have run first.
     */
    @UiThread
    public RequirementTagActivity_ViewBinding(RequirementTagActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RequirementTagActivity_ViewBinding(RequirementTagActivity target, View source) {
        this.target = target;

        // Throws if R.id.title is absent or not a TextView, naming the field 'title'.
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RequirementTagActivity target = this.target;
        // Calling unbind twice throws, since the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
    }
}
