// Stand-in for the NetEase IM UI kit's row of a contact list; the item type picks the view holder.
package com.netease.nim.uikit.business.contact.core.item;

public abstract class AbsContactItem {
    public abstract int getItemType();

    public abstract String belongsGroup();
}
