/*
 * Shared base for search list rows. Each subclass returns one of these constants from
 * MultiItemEntity.getItemType, and a multi-type adapter uses that value to pick each row's layout.
 */
package com.dorrivel.iacu.data.model.response.search;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public abstract class SearchInfo implements MultiItemEntity {

    public static final int TYPE_HEAD = 0;
    public static final int TYPE_TRIBE = 1;
    public static final int TYPE_ENTERPRISE = 2;
    public static final int TYPE_VIP = 3;
}
