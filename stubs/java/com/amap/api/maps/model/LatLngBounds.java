// Stand-in for AMap's com.amap.api.maps.model.LatLngBounds (SDK not served): the box spanned by two corners.
package com.amap.api.maps.model;

public final class LatLngBounds {
    public final LatLng southwest;
    public final LatLng northeast;

    public LatLngBounds(LatLng southwest, LatLng northeast) {
        this.southwest = southwest;
        this.northeast = northeast;
    }

    /** The smallest box holding this one and the point. */
    public LatLngBounds including(LatLng p) {
        double s = Math.min(Math.min(southwest.latitude, northeast.latitude), p.latitude);
        double n = Math.max(Math.max(southwest.latitude, northeast.latitude), p.latitude);
        double w = Math.min(Math.min(southwest.longitude, northeast.longitude), p.longitude);
        double e = Math.max(Math.max(southwest.longitude, northeast.longitude), p.longitude);
        return new LatLngBounds(new LatLng(s, w), new LatLng(n, e));
    }
}
