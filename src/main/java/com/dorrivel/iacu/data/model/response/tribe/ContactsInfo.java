/*
 * Plain holder for one contact with a name, phone, photo id and contact id. It is built through
 * its four-argument constructor and has no JSON mapping.
 */
package com.dorrivel.iacu.data.model.response.tribe;

public class ContactsInfo {

    public String name;

    public String phone;

    public long photoId;

    public long contactId;

    public ContactsInfo(String name, String phone, long photoId, long contactId) {
        this.name = name;
        this.phone = phone;
        this.photoId = photoId;
        this.contactId = contactId;
    }

}
