package com.dorrivel.lib.util;

import java.util.regex.Pattern;

/**
 * Checks the form of user input; an empty or null value is never valid.
 */
public class ValidateUtil {
    private static final Pattern PHONE = Pattern.compile("^1[3-9]\\d{9}$");
    private static final Pattern EMAIL = Pattern.compile("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");

    private ValidateUtil() {
    }

    /**
     * 11-digit mainland mobile number, e.g. 13800000001.
     */
    public static boolean isValidPhone(String phone) {
        return phone != null && PHONE.matcher(phone).matches();
    }

    public static boolean isValidEmail(String email) {
        return email != null && EMAIL.matcher(email).matches();
    }
}
