/*
 * Binds a TagItem to its row by finding the title text and go icon by id and storing them in its
 * fields. unbind nulls both and throws if it is called again.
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

public class TagItem_ViewBinding implements Unbinder {
    private TagItem target;

    @UiThread
    public TagItem_ViewBinding(TagItem target, View source) {
        this.target = target;

        // A missing or mistyped view fails with the quoted description.
        target.fdListItemTitletext = Utils.findRequiredViewAsType(source, R.id.fd_list_item_titletext, "field 'fdListItemTitletext'", TextView.class);
        target.fdListItemGoIcon = Utils.findRequiredViewAsType(source, R.id.fd_list_item_go_icon, "field 'fdListItemGoIcon'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TagItem target = this.target;
        // target is null only after an earlier unbind, so a repeat call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.fdListItemTitletext = null;
        target.fdListItemGoIcon = null;
    }
}
