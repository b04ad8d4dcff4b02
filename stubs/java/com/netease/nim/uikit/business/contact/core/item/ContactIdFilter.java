// Stand-in for the NetEase IM UI kit's filter that leaves out contacts with the given ids.
package com.netease.nim.uikit.business.contact.core.item;

import java.util.ArrayList;
import java.util.Collection;

public class ContactIdFilter implements ContactItemFilter {
    private final ArrayList<String> ids;

    public ContactIdFilter(Collection<String> ids) {
        this.ids = new ArrayList<>(ids);
    }

    public boolean filter(String contactId) {
        return ids.contains(contactId);
    }

    @Override
    public boolean filter(AbsContactItem item) {
        return item instanceof ContactItem && filter(((ContactItem) item).getContact().getContactId());
    }
}
