// Stand-in for the NetEase IM UI kit's filter of contact rows (true = leave the row out).
package com.netease.nim.uikit.business.contact.core.item;

import java.io.Serializable;

public interface ContactItemFilter extends Serializable {
    boolean filter(AbsContactItem item);
}
