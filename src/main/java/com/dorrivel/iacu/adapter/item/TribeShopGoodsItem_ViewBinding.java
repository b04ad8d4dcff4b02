/*
 * Attaches a TribeShopGoodsItem to its row by finding the image, name and price views by id. It
 * also reads both price templates from resources so convert can choose between them. unbind nulls
 * the three view fields and may run only once.
 */
package com.dorrivel.iacu.adapter.item;

import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivel.iacu.R;

public class TribeShopGoodsItem_ViewBinding implements Unbinder {
    private TribeShopGoodsItem target;

    @UiThread
    public TribeShopGoodsItem_ViewBinding(TribeShopGoodsItem target, View source) {
        this.target = target;

        // Each lookup fails with the quoted description if the view is missing or has another
        // type.
        target.goodsImg = Utils.findRequiredViewAsType(source, R.id.goods_img, "field 'goodsImg'", ImageView.class);
        target.goodsName = Utils.findRequiredViewAsType(source, R.id.goods_name, "field 'goodsName'", TextView.class);
        target.goodsPrice = Utils.findRequiredViewAsType(source, R.id.goods_price, "field 'goodsPrice'", TextView.class);

        // Both templates are read once at bind time from the row's context.
        Resources res = source.getContext().getResources();
        target.tribesPriceStr = res.getString(R.string.tribes_price);
        target.barterPrice = res.getString(R.string.barter_price);
    }

    @Override
    @CallSuper
    public void unbind() {
        TribeShopGoodsItem target = this.target;
        // A second unbind finds target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.goodsImg = null;
        target.goodsName = null;
        target.goodsPrice = null;
    }
}
