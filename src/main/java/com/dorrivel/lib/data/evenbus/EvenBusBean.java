/*
 * Carries one event's payload as a bundle of an int code, a type string, a message, a boolean flag
 * and a generic data object. Each constructor fills only the fields in its own parameter list, and
 * there are no setters, so what a receiver reads through the getters is fixed once the object is
 * built.
 */
package com.dorrivel.lib.data.evenbus;

public class EvenBusBean<T> {

    /**
     * Fields a constructor does not set keep the Java defaults: 0 for busInt, null for busMsg,
     * busType and data, and false for busBoolean. A receiver therefore cannot tell an unset code
     * from an explicit 0.
     */
    private int busInt;
    private String busMsg;
    private String busType;
    private T data;

    private boolean busBoolean;

    public int getBusInt() {
        return busInt;
    }


    public String getBusMsg() {
        return busMsg;
    }


    public String getBusType() {
        return busType;
    }


    public T getData() {
        return data;
    }

    public boolean isBusBoolean() {
        return busBoolean;
    }

    public EvenBusBean(boolean isBoolean) {
        this.busBoolean = isBoolean;
    }

    public EvenBusBean(int busInt, boolean isBoolean) {
        this.busInt = busInt;
        this.busBoolean = isBoolean;
    }

    public EvenBusBean(int busInt, boolean isBoolean, T data) {
        this.busInt = busInt;
        this.busBoolean = isBoolean;
        this.data = data;
    }


    public EvenBusBean(int busInt) {
        this.busInt = busInt;
    }

    public EvenBusBean(String busType) {
        this.busType = busType;
    }


    public EvenBusBean(String busType, String busMsg) {
        this.busType = busType;
        this.busMsg = busMsg;
    }


    public EvenBusBean(String busType, String busMsg, T data) {
        this.busType = busType;
        this.busMsg = busMsg;
        this.data = data;
    }

    public EvenBusBean(String busType, T data) {
        this.busType = busType;
        this.data = data;
    }

    public EvenBusBean(String busType, int busInt) {
        this.busType = busType;
        this.busInt = busInt;
    }

    public EvenBusBean(int busInt, String busType, T data) {
        this.busInt = busInt;
        this.busType = busType;
        this.data = data;
    }

    public EvenBusBean(int busInt, String busMsg) {
        this.busInt = busInt;
        this.busMsg = busMsg;
    }
}
