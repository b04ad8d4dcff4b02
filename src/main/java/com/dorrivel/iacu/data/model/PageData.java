/*
 * Interface whose getType returns a type string; it also declares three predefined type values.
 */
package com.dorrivel.iacu.data.model;

/**
 * Description: 定义page数据的接口
 */
public interface PageData {

    String TYPE_ALBUM = "album";
    String TYPE_ENTERPRISE = "enterprise";
    String TYPE_AUTH = "tribe_auth";

    public String getType();
}
