// Stand-in for AMap's com.amap.api.maps.model.MarkerOptions (SDK not served): what AMap.addMarker places.
package com.amap.api.maps.model;

/**
 * No getters here, unlike AMap's MarkerOptions, which has getPosition and getTitle.
 */
public final class MarkerOptions {
    LatLng position;
    BitmapDescriptor icon;
    String title;

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        this.icon = icon;
        return this;
    }

    public MarkerOptions title(String title) {
        this.title = title;
        return this;
    }
}
