/*
 * Holds one recent forward target: a contact id, a contact type that the adapters read as 1 for a
 * person and 2 for a group, and a selection flag that starts false.
 */
package com.netease.nim.uikit.adapter;

import androidx.annotation.Nullable;

public class RecentForwardBean {
    String contactId;
    int contactType;
    boolean isSelect=false;
    public RecentForwardBean() {
    }

    public RecentForwardBean( String contactId, int contactType) {
        this.contactId = contactId;
        this.contactType = contactType;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
    public boolean isSelect(){
        return isSelect;
    }
    public String getContactId() {
        return contactId;
    }

    public int getContactType() {
        return contactType;
    }

    public void setContactId(String contactId) {
        this.contactId = contactId;
    }


    public void setContactType(int contactType) {
        this.contactType = contactType;
    }

    /**
     * Two beans are equal when their contact ids match, with type and selection ignored; the
     * argument is cast without a check, so a null or non-bean argument throws, as does a bean
     * whose own id is null.
     */
    @Override
    public boolean equals(@Nullable Object obj) {
        RecentForwardBean contact = (RecentForwardBean) obj;
        return this.contactId.equals(contact.contactId);
    }
}
