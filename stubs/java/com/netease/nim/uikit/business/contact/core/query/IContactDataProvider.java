// Stand-in for the NetEase IM UI kit's source of contact rows for a query (null query = everything).
package com.netease.nim.uikit.business.contact.core.query;

import com.netease.nim.uikit.business.contact.core.item.AbsContactItem;
import java.util.List;

public interface IContactDataProvider {
    List<AbsContactItem> provide(TextQuery query);
}
