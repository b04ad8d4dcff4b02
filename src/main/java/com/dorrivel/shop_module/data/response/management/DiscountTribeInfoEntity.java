/*
 * Wraps DiscountTribeInfo as a SectionEntity for a sectioned list: the first constructor builds a
 * header row, the other two build item rows.
 */
package com.dorrivel.shop_module.data.response.management;

import com.chad.library.adapter.base.entity.SectionEntity;

public class DiscountTribeInfoEntity extends SectionEntity<DiscountTribeInfo> {

    public DiscountTribeInfoEntity(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public DiscountTribeInfoEntity(DiscountTribeInfo info) {
        super(info);
    }

    /**
     * Writes haveProduct onto the passed info itself, so every holder of that object sees the
     * change; t must not be null.
     */
    public DiscountTribeInfoEntity(DiscountTribeInfo t, boolean haveProduct) {
        super(t);
        t.haveProduct = haveProduct;
    }
}
