// Stand-in for AMap's com.amap.api.maps.model.MyLocationStyle (SDK not served): how the "my location" dot is
// drawn and how often the map locates. Types 1-4 move the camera to the fix, 5 and up leave it alone.
package com.amap.api.maps.model;

public final class MyLocationStyle {
    public static final int LOCATION_TYPE_LOCATION_ROTATE_NO_CENTER = 5;
    private long interval = 1000;
    private int type = 4;
    private BitmapDescriptor icon;
    private int strokeColor = 0xFF3F7FE0;
    private int fillColor = 0x403F7FE0;

    public MyLocationStyle interval(long interval) {
        this.interval = interval;
        return this;
    }

    public MyLocationStyle myLocationType(int type) {
        this.type = type;
        return this;
    }

    public MyLocationStyle myLocationIcon(BitmapDescriptor icon) {
        this.icon = icon;
        return this;
    }

    public MyLocationStyle strokeColor(int color) {
        this.strokeColor = color;
        return this;
    }

    public MyLocationStyle radiusFillColor(int color) {
        this.fillColor = color;
        return this;
    }

    public long getInterval() {
        return interval;
    }

    public int getMyLocationType() {
        return type;
    }

    public BitmapDescriptor getMyLocationIcon() {
        return icon;
    }

    public int getStrokeColor() {
        return strokeColor;
    }

    public int getRadiusFillColor() {
        return fillColor;
    }
}
