/*
 * Wraps a personal product item as an entry for a sectioned list. The first constructor makes a
 * header entry with a title, and the second makes a content entry holding the item.
 */
package com.dorrivel.shop_module.data.item;

import com.chad.library.adapter.base.entity.SectionEntity;
import com.dorrivel.shop_module.data.response.shop.EasyShopPersonalProductItem;

public class ProductSection extends SectionEntity<EasyShopPersonalProductItem> {
	public ProductSection(boolean isHeader, String header) {
		super(isHeader, header);
	}

	public ProductSection(EasyShopPersonalProductItem easyShopPersonalProductItem) {
		super(easyShopPersonalProductItem);
	}
}
