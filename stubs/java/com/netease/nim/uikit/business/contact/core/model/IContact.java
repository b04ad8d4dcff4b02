// Stand-in for the NetEase IM UI kit's contact (a friend, team or other entry in contact lists).
package com.netease.nim.uikit.business.contact.core.model;

public interface IContact {
    interface Type {
        int Friend = 0x1;
        int Team = 0x2;
    }

    String getContactId();

    int getContactType();

    String getDisplayName();
}
