// Stand-in for the NetEase IM UI kit's contact-list item types.
package com.netease.nim.uikit.business.contact.core.item;

public interface ItemTypes {
    int LABEL = -1;
    int FRIEND = 1;
    int TEAM = 2;
    int MSG = 4;
}
