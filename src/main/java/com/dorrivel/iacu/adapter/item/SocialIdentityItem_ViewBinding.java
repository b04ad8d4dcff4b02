/*
 * Links a SocialIdentityItem to its row by finding the icon, name, label and more views by id and
 * assigning them to its fields. unbind, allowed once, sets them back to null.
 */
package com.dorrivel.iacu.adapter.item;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivel.iacu.R;

public class SocialIdentityItem_ViewBinding implements Unbinder {
    private SocialIdentityItem target;

    @UiThread
    public SocialIdentityItem_ViewBinding(SocialIdentityItem target, View source) {
        this.target = target;

        // A lookup fails with the quoted description if the view is absent or of another type.
        target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
        target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
        target.label = Utils.findRequiredViewAsType(source, R.id.label, "field 'label'", TextView.class);
        target.more = Utils.findRequiredViewAsType(source, R.id.more, "field 'more'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SocialIdentityItem target = this.target;
        // A second unbind finds target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.icon = null;
        target.name = null;
        target.label = null;
        target.more = null;
    }
}
