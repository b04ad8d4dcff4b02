/*
 * Connects an EasyOrderTipsItem to its inflated row: the constructor finds the title and value
 * views under source and stores them on the item, and unbind clears them again.
 */
package com.dorrivel.shop_module.item.order;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivel.shop_module.R;

public class EasyOrderTipsItem_ViewBinding implements Unbinder {
    private EasyOrderTipsItem target;

    @UiThread
    public EasyOrderTipsItem_ViewBinding(EasyOrderTipsItem target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type, and
        // names the field in its message.
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.value = Utils.findRequiredViewAsType(source, R.id.value, "field 'value'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        EasyOrderTipsItem target = this.target;
        // unbind works only once: target is set to null below, so a second call reaches this
        // throw.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.title = null;
        target.value = null;
    }
}
