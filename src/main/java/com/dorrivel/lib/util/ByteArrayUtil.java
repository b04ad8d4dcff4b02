/*
 * Byte-array helpers: concat joins two arrays into a new one, for example [1,2] and [3] give
 * [1,2,3], and truncate shortens an array either to a fixed length or by stripping trailing zero
 * bytes.
 */
package com.dorrivel.lib.util;

public class ByteArrayUtil {

	/**
	 * 拼接两个字节数组，任一为null时返回null
	 */
	public static byte[] concat(byte[] a, byte[] b) {
		if (a == null || b == null) {
			return null;
		}
		byte[] c = new byte[a.length + b.length];
		System.arraycopy(a, 0, c, 0, a.length);
		System.arraycopy(b, 0, c, a.length, b.length);
		return c;
	}

	/**
	 * 将字节数组缩容到shorter，内容是原来的内容前shorter个；
	 * shorter不大于0时去掉末尾的0
	 */
	public static byte[] truncate(byte[] data, int shorter) {
		if (data == null) {
			return null;
		}
		byte[] newArray = null;
		if (shorter > 0) {
			if (data.length <= shorter) {
				// When the array is already no longer than the limit, the same array instance is
				// returned, not a copy.
				return data;
			}
			newArray = new byte[shorter];
			System.arraycopy(data, 0, newArray, 0, shorter);
		} else {
			// For shorter <= 0, [5,0,7,0,0] trims to [5,0,7], keeping zeros inside the data. An
			// all-zero or empty array gives length 0, leaves newArray null, and so returns null.
			int len = trimmedLength(data);
			if (len > 0) {
				newArray = new byte[len];
				System.arraycopy(data, 0, newArray, 0, len);
			}
		}
		return newArray;
	}

	private static int trimmedLength(byte[] data) {
		int n = data.length;
		int i = n - 1;
		for (; i >= 0; i--) {
			if (data[i] != 0) {
				break;
			}
		}
		return i + 1;
	}
}
