package com.dorrivel.iacu.util;

import android.text.TextUtils;

/**
 * Input checks for the account forms: a verification code is 4 to 6 digits, a password 6 to 20
 * characters.
 */
public class AppStrUtils {

    public static boolean isNotEmpty(String s) {
        return !TextUtils.isEmpty(s);
    }

    public static boolean isValidCode(String code) {
        return code != null && code.matches("\\d{4,6}");
    }

    public static boolean isValidPassword(String password) {
        return password != null && password.length() >= 6 && password.length() <= 20;
    }
}
