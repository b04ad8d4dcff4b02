/*
 * Looks up the five views of a product row under source and stores them in the @BindView fields of
 * a PersonalProductItem, then sets those fields back to null when unbind is called.
 */
package com.dorrivel.shop_module.item.shop;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivel.shop_module.R;

public class PersonalProductItem_ViewBinding implements Unbinder {
    private PersonalProductItem target;

    @UiThread
    public PersonalProductItem_ViewBinding(PersonalProductItem target, View source) {
        this.target = target;

        // Each lookup throws if the layout lacks the id or holds a view of another type, so the
        // row layout must provide all five ids.
        target.goodsImg = Utils.findRequiredViewAsType(source, R.id.goods_img, "field 'goodsImg'", ImageView.class);
        target.goodsName = Utils.findRequiredViewAsType(source, R.id.goods_name, "field 'goodsName'", TextView.class);
        target.goodsPrice = Utils.findRequiredViewAsType(source, R.id.goods_price, "field 'goodsPrice'", TextView.class);
        target.referencePrice = Utils.findRequiredViewAsType(source, R.id.reference_price, "field 'referencePrice'", TextView.class);
        target.tribeName = Utils.findRequiredViewAsType(source, R.id.tribe_name, "field 'tribeName'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PersonalProductItem target = this.target;
        // unbind works once: target is cleared before the fields, so a repeated call ends at this
        // throw.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulling the fields removes the item's references to the row views.
        target.goodsImg = null;
        target.goodsName = null;
        target.goodsPrice = null;
        target.referencePrice = null;
        target.tribeName = null;
    }
}
