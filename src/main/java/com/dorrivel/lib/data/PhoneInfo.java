package com.dorrivel.lib.data;

/**
 * One phone contact: display name, number and the phonebook index label ("A"…"Z", "#").
 */
public class PhoneInfo {
    private String name;
    private String telPhone;
    private String label;

    public PhoneInfo(String name, String telPhone, String label) {
        this.name = name;
        this.telPhone = telPhone;
        this.label = label;
    }

    public String getName() {
        return name;
    }

    public String getTelPhone() {
        return telPhone;
    }

    public String getLabel() {
        return label;
    }
}
