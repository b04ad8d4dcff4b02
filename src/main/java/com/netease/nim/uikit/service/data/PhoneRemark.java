/*
 * Mutable pair of a phone number and a default flag. The fields are public and also exposed
 * through getters and setters, and the constructor takes the number first, the reverse of the
 * field order.
 */
package com.netease.nim.uikit.service.data;

public class PhoneRemark {
    public boolean isDefault;
    public String number;

    public PhoneRemark(String number, boolean isDefault) {
        this.number = number;
        this.isDefault = isDefault;
    }

    public boolean getIsDefault() {
        return isDefault;
    }

    public String getNumber() {
        return number;
    }

    public void setIsDefault(boolean isDefault) {
        this.isDefault = isDefault;
    }

    public void setNumber(String number) {
        this.number = number;
    }
}
