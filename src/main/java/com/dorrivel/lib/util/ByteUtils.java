/*
 * Widens a signed byte to its unsigned value, 0 to 255.
 */
package com.dorrivel.lib.util;

public class ByteUtils {

    /**
     * 将有符号byte转为无符号整型
     */
    public static int toUnsignedInt(byte signedByte) {
        return signedByte & 0xFF;
    }
}
