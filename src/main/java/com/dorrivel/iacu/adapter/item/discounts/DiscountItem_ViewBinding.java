/*
 * Attaches the five view fields of a DiscountItem to views inside a row. The constructor looks
 * each one up by id in the source view, and unbind sets them back to null. unbind is meant to run
 * once per binding; a second call throws.
 */
package com.dorrivel.iacu.adapter.item.discounts;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivel.iacu.R;
import com.dorrivel.iacu.ui.view.SquareImageView;

public class DiscountItem_ViewBinding implements Unbinder {
    private DiscountItem target;

    @UiThread
    public DiscountItem_ViewBinding(DiscountItem target, View source) {
        this.target = target;

        // Each lookup throws if source lacks the id or the view found is not of the given class,
        // so the row layout must contain all five ids.
        target.discountImg = Utils.findRequiredViewAsType(source, R.id.discount_img, "field 'discountImg'", SquareImageView.class);
        target.discountTitle = Utils.findRequiredViewAsType(source, R.id.discount_title, "field 'discountTitle'", TextView.class);
        target.discountCount = Utils.findRequiredViewAsType(source, R.id.discount_count, "field 'discountCount'", TextView.class);
        target.discountAddress = Utils.findRequiredViewAsType(source, R.id.discount_address, "field 'discountAddress'", TextView.class);
        target.discountDistance = Utils.findRequiredViewAsType(source, R.id.discount_distance, "field 'discountDistance'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        DiscountItem target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Setting target to null before clearing the fields is what makes any later unbind call
        // fail at the check above.
        this.target = null;

        target.discountImg = null;
        target.discountTitle = null;
        target.discountCount = null;
        target.discountAddress = null;
        target.discountDistance = null;

    }
}
