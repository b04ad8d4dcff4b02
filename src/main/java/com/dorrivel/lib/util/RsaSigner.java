/*
 * Signs request data in two ways. rsaSign signs a string with SHA1withRSA using a Base64 PKCS#8
 * private key. signParams builds a sorted key=value string ending in a fixed key, passes its bytes
 * to ByteEncoder and upper-cases the result.
 */
package com.dorrivel.lib.util;

import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.Arrays;
import java.util.Map;

/**
 * RSA 数字签名工具类
 */
public class RsaSigner {

    private static final String ALGORITHM_RSA = "RSA";
    private static final String SIGNATURE_ALGORITHM = "SHA1WithRSA";
    private static final String CHARSET_UTF8 = "UTF-8";

    /**
     * RSA 数字签名
     *
     * @param content    待签名内容
     * @param privateKey 私钥（Base64 编码格式）
     * @return 签名后 Base64 编码字符串；失败时返回 null
     */
    public static String rsaSign(String content, String privateKey) {
        try {
            // Any failure, such as bad Base64, a key that is not PKCS#8 RSA or an unknown
            // algorithm, is caught below and yields null.
            PKCS8EncodedKeySpec priPKCS8 = new PKCS8EncodedKeySpec(Base64Utils.decode(privateKey));
            KeyFactory keyFactory = KeyFactory.getInstance(ALGORITHM_RSA);
            PrivateKey priKey = keyFactory.generatePrivate(priPKCS8);
            Signature signature = Signature.getInstance(SIGNATURE_ALGORITHM);
            signature.initSign(priKey);
            signature.update(content.getBytes(CHARSET_UTF8));
            byte[] signed = signature.sign();
            return Base64Utils.encode(signed);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 参数签名
     */
    public static String signParams(Map<String, String> params) {
        String keyverify = "YOUR_SIGN_KEY";
        StringBuilder content = new StringBuilder(); // 待签名字符串

        //签名参数排序
        Object[] keys = params.keySet().toArray();
        // Keys sort in String natural order by char code, so uppercase letters come before
        // lowercase: {b=2, a=1, Z=3} becomes "Z=3&a=1&b=2&" before "key=" is appended.
        Arrays.sort(keys);
        for (Object key : keys) {
            String value = params.get(key);
            // A null value is appended as the text "null".
            content.append(key).append("=").append(value).append("&");
        }
        content.append("key=").append(keyverify.trim());
        // getBytes() without a charset uses the platform default, so non-ASCII values are encoded
        // according to that charset.
        String sign = ByteEncoder.encode(content.toString().getBytes());
        if (sign == null) {
            return "";
        }
        return sign.toUpperCase();
    }
}
