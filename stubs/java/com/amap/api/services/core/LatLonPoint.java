// Stand-in for AMap search SDK's com.amap.api.services.core.LatLonPoint (SDK not served).
package com.amap.api.services.core;

/**
 * Immutable here, while AMap's LatLonPoint has setLatitude and setLongitude.
 */
public class LatLonPoint {
    private final double latitude, longitude;

    public LatLonPoint(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    @Override
    public String toString() {
        return latitude + "," + longitude;
    }
}
