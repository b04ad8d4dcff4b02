/*
 * Binds the header, name and content views of an EliteItem row by id, and clears all three on
 * unbind. unbind may be called only once.
 */
package com.dorrivel.iacu.adapter.item.enterprise;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivel.iacu.R;

public class EliteItem_ViewBinding implements Unbinder {
    private EliteItem target;

    @UiThread
    public EliteItem_ViewBinding(EliteItem target, View source) {
        this.target = target;

        target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", ImageView.class);
        target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
        // The content id fills the textContent field. Like the other lookups, it throws if the id
        // is absent or the view has another class.
        target.textContent = Utils.findRequiredViewAsType(source, R.id.content, "field 'textContent'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        EliteItem target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.header = null;
        target.name = null;
        target.textContent = null;
    }
}
