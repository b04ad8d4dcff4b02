/*
 * Holds string constants used as keys for extras passed between screens, so sender and receiver
 * share one spelling.
 */
package com.dorrivel.lib.util;

/**
 * <br> ClassName:   {@link IntentKeys}
 * <br> Description: intent 传递key
 */
public class IntentKeys {
    public static final String keyExtraTitle = "extra_title";
    public static final String keyExtraLink = "extra_link";
    public static final String keyTribalId = "tribal_id";
    public static final String keyPhoneParameter= "getPhoneParameter";
    public static final String keyPosition= "position";
}
