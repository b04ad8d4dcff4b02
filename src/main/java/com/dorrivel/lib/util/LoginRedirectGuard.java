/*
 * Reports whether the previous URL was a login page: a URL containing "Customer/login" returns
 * false, and the next call with any URL returns true.
 */
package com.dorrivel.lib.util;

public class LoginRedirectGuard {
    private boolean pendingLoginRedirect = false;

    public boolean consumeLoginRedirect(String url) {
        if (pendingLoginRedirect) {
            pendingLoginRedirect = false;
            return true;
        }

        if (url.contains("Customer/login")) {
            pendingLoginRedirect = true;
        }

        return false;
    }
}
