// Stand-in for AMap search SDK's com.amap.api.services.core.AMapException (SDK not served).
package com.amap.api.services.core;

public class AMapException extends Exception {
    public AMapException(String message) {
        super(message);
    }
}
