/*
 * Converts bytes to upper-case hex and runs AES in ECB mode without the cipher's own padding.
 * Encryption adds PKCS7 padding by hand, and decryption cuts the plain text using a length byte
 * found inside it.
 */
package com.dorrivel.lib.util;

import android.text.TextUtils;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * <br> ClassName:   {@link AesCipher}
 * <br> Description: AES 加密
 */
public class AesCipher {
    /**
     * bytes 转 hex
     */
    public static String bytesToHex(byte[] buf) {
        StringBuilder builder = new StringBuilder(buf.length * 2);
        String itemStr;

        for (byte aBuf : buf) {
            // Masking with 0xFF reads the byte as 0..255, so 10 gives "a", which is padded to "0A"
            // after upper-casing.
            itemStr = Integer.toHexString(0xFF & aBuf);
            if (itemStr.length() == 1) {
                builder.append("0");
            }
            builder.append(itemStr);
        }

        return builder.toString().toUpperCase();
    }

    /**
     * AES ECB NoPadding 解密
     *
     * @param data 解密数据
     * @param key  解密密钥
     * @return 解密结果
     */
    public static byte[] aesDecrypt(byte[] data, byte[] key) {
        data = ByteArrayUtil.truncate(data, -1);

        try {
            SecretKeySpec skeySpec = new SecretKeySpec(key, "AES");
            // NoPadding needs the input in whole 16-byte blocks, else doFinal throws and the catch
            // wraps the exception.
            Cipher cipher = Cipher.getInstance("AES/ECB/NoPadding");
            cipher.init(Cipher.DECRYPT_MODE, skeySpec);

            data = cipher.doFinal(data);
            // Passes the unsigned byte at index 4 plus 5, so 0x0B gives 16; a result under 5 bytes
            // throws here and is wrapped too.
            data = ByteArrayUtil.truncate(data, ByteUtils.toUnsignedInt(data[4]) + 2 + 3);

            return data;
        } catch (Exception ex) {
            throw new IllegalStateException("AES decrypt failed", ex);
        }
    }

    /**
     * AES ECB 加密，手动 PKCS7 填充
     *
     * @param data 加密数据
     * @param key  加密密钥
     * @return 加密结果
     */
    public static byte[] aesEncrypt(byte[] data, byte[] key) {
        //PKCS7Padding 填充
        int pad = 16 - data.length % 16;
        // pad is 1..16: 20 bytes gain 12 bytes of value 12, and 16 bytes gain a full block of
        // sixteen 16s.
        for (int i = 0; i < pad; i++) {
            data = ByteArrayUtil.concat(data, new byte[]{(byte) pad});
        }

        try {
            SecretKeySpec keySpec = new SecretKeySpec(key, "AES");
            Cipher cipher = Cipher.getInstance("AES/ECB/NoPadding");
            cipher.init(Cipher.ENCRYPT_MODE, keySpec);
            data = cipher.doFinal(data);

            return data;
        } catch (Exception ex) {
            throw new IllegalStateException("AES encrypt failed", ex);
        }
    }

    /**
     * AES 加密后编码为字符串
     */
    public static String encryptToHex(String dataStr, String keyStr) {
        byte[] cipherBytes;
        if (dataStr == null || TextUtils.isEmpty(keyStr)) {
            return "";
        }
        // Both strings use the platform default charset, and the key bytes must be 16, 24 or 32
        // long or init fails.
        cipherBytes = aesEncrypt(dataStr.getBytes(), keyStr.getBytes());
        return Base64Utils.encode(cipherBytes);
    }

}
