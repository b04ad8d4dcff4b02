/*
 * Holds two shared constants: a two-zero string and the integer ten.
 */
package com.dorrivel.iacu.util;

public class DecimalConstants {
    public static final String TWO_ZEROS = "00";
    public static final int DECIMAL_LIMIT = 10;
}
