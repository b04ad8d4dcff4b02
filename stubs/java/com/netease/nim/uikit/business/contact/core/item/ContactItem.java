// Stand-in for the NetEase IM UI kit's contact row (friend or team) of a given item type.
package com.netease.nim.uikit.business.contact.core.item;

import com.netease.nim.uikit.business.contact.core.model.IContact;
import com.netease.nim.uikit.business.contact.core.query.TextComparator;

public class ContactItem extends AbsContactItem implements Comparable<ContactItem> {
    private final IContact contact;
    private final int dataItemType;

    public ContactItem(IContact contact, int dataItemType) {
        this.contact = contact;
        this.dataItemType = dataItemType;
    }

    public IContact getContact() {
        return contact;
    }

    @Override
    public int getItemType() {
        return dataItemType;
    }

    @Override
    public String belongsGroup() {
        // Null here, so grouped adapters drop it; the UI kit returns a group key.
        return null;
    }

    @Override
    public int compareTo(ContactItem o) {
        return TextComparator.compareIgnoreCase(contact.getDisplayName(), o.contact.getDisplayName());
    }
}
