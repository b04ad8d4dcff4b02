// Stand-in for the NetEase IM UI kit's grouping of contact rows: named groups in a set order, each shown under
// a label when it has a title.
package com.netease.nim.uikit.business.contact.core.model;

import com.netease.nim.uikit.business.contact.core.item.AbsContactItem;
import java.util.LinkedHashMap;
import java.util.Map;

public class ContactGroupStrategy {
    final Map<String, Integer> orders = new LinkedHashMap<>();
    final Map<String, String> titles = new LinkedHashMap<>();

    protected void add(String group, int order, String title) {
        orders.put(group, order);
        titles.put(group, title);
    }

    /** The group key of an item; null puts it in no group. */
    public String belongs(AbsContactItem item) {
        return item.belongsGroup();
    }
}
