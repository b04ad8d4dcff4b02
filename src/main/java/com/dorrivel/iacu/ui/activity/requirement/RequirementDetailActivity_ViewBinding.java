/*
 * Binds RequirementDetailActivity's title TextView from its view tree and releases it on unbind,
 * which may run only once.
 */
package com.dorrivel.iacu.ui.activity.requirement;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivel.iacu.R;

public class RequirementDetailActivity_ViewBinding implements Unbinder {
    private RequirementDetailActivity target;

    /**
     * Searches the window's decor view, so the content view must be set before binding.
     */
    @UiThread
    public RequirementDetailActivity_ViewBinding(RequirementDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RequirementDetailActivity_ViewBinding(RequirementDetailActivity target, View source) {
        this.target = target;

        // Throws if R.id.title is missing or is not a TextView, naming the field 'title'.
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RequirementDetailActivity target = this.target;
        // The first unbind nulls target, so calling it again throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
    }
}
