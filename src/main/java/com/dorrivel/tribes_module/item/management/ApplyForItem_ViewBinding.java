/*
 * Connects ApplyForItem's six view fields to views found in a row layout, and releases them again.
 * The constructor looks each view up by id and type. unbind clears the fields and may run only
 * once per binding.
 */
package com.dorrivel.tribes_module.item.management;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivel.tribes_module.R;

public class ApplyForItem_ViewBinding implements Unbinder {
    private ApplyForItem target;

    @UiThread
    public ApplyForItem_ViewBinding(ApplyForItem target, View source) {
        this.target = target;

        // findRequiredViewAsType throws with an exception naming the field if the view is missing
        // or of the wrong type, so a layout without these ids cannot be bound.
        target.headImg = Utils.findRequiredViewAsType(source, R.id.head_img, "field 'headImg'", ImageView.class);
        target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
        target.corpName = Utils.findRequiredViewAsType(source, R.id.corp_name, "field 'corpName'", TextView.class);
        target.applyForStatus = Utils.findRequiredViewAsType(source, R.id.apply_for_status, "field 'applyForStatus'", TextView.class);
        target.applyTime = Utils.findRequiredViewAsType(source, R.id.apply_time, "field 'applyTime'", TextView.class);
        target.applyReason = Utils.findRequiredViewAsType(source, R.id.apply_reason, "field 'applyReason'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ApplyForItem target = this.target;
        // A second unbind call throws, because this.target is nulled first to mark the binding as
        // already used.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.headImg = null;
        target.name = null;
        target.corpName = null;
        target.applyForStatus = null;
        target.applyTime = null;
        target.applyReason = null;
    }
}
