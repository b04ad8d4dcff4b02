package com.dorrivel.tribes_module.e;

import android.text.TextUtils;
import android.webkit.URLUtil;

import com.dorrivel.lib.util.ImageUrlUtils;
import com.dorrivel.lib.util.StringUtils;

public class FallbackUtils {
    
    /**
     * @param url 原始URL
     * @param defaultUrl 默认URL
     * @return 处理后的URL
     */
    public static String resolveUrl(String url, String defaultUrl) {
        // An empty url returns defaultUrl exactly as given; defaultUrl is not resolved.
        if (StringUtils.isEmpty(url)) {
            return defaultUrl;
        }
        if (!URLUtil.isNetworkUrl(url)) {
            return ImageUrlUtils.getImageUrl(url);
        }
        return url;
    }
    
    /**
     * 字符串回退逻辑
     * 优先使用overrideValue，如果为空则使用value，如果都为空则使用defaultValue
     *
     * @param value 值
     * @param defaultValue 默认值
     * @param overrideValue 覆盖值
     * @return 选择后的值
     */
    public static String chooseOverride(String value, String defaultValue, String overrideValue) {
        // TextUtils.isEmpty treats null and "" alike. When both are empty, defaultValue is
        // returned even if it is itself null or empty.
        if (!TextUtils.isEmpty(overrideValue)) {
            return overrideValue;
        }
        if (!TextUtils.isEmpty(value)) {
            return value;
        }
        return defaultValue;
    }
    
    /**
     * 多级回退选择
     * 依次检查value、first、second，返回第一个有效的非空字符串
     *
     * @param value 第一个值
     * @param first 第二个值
     * @param second 第三个值
     * @return 第一个有效的非空字符串，或空字符串
     */
    public static String chooseFirstValid(String value, String first, String second) {
        // A non-empty value is returned as is. When all three count as empty, the result is ""
        // instead of any of the inputs.
        String result = value;
        if (StringUtils.isEmpty(result)) {
            if (!StringUtils.isEmpty(first)) {
                result = first;
            } else if (!StringUtils.isEmpty(second)) {
                result = second;
            } else {
                result = "";
            }
        }
        return result;
    }
    

}
