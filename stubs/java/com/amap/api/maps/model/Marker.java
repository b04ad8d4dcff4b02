// Stand-in for AMap's com.amap.api.maps.model.Marker (SDK not served): a point on the MapView stand-in, with
// title, icon, z-order, one info window at a time, and a scale animation. Created by AMap.addMarker.
package com.amap.api.maps.model;

import android.view.View;

import com.amap.api.maps.model.animation.Animation;

import java.util.List;

public final class Marker {
    private final View host;
    private final List<Marker> siblings;
    private LatLng position;
    private String title;
    private BitmapDescriptor icon;
    private float zIndex;
    private boolean removed;
    private boolean infoWindowEnable = true;
    private boolean infoWindowShown;
    private Animation animation;
    private float scaleX = 1, scaleY = 1;

    /** Stand-in internal: made by AMap.addMarker, drawn by host, kept in siblings. */
    public Marker(MarkerOptions options, View host, List<Marker> siblings) {
        this.host = host;
        this.siblings = siblings;
        position = options.position;
        title = options.title;
        icon = options.icon;
    }

    public String getTitle() {
        return title;
    }

    public LatLng getPosition() {
        return position;
    }

    public float getZIndex() {
        return zIndex;
    }

    public void setZIndex(float zIndex) {
        this.zIndex = zIndex;
        host.invalidate();
    }

    public void setToTop() {
        float top = zIndex;
        for (Marker m : siblings) top = Math.max(top, m.zIndex + 1);
        setZIndex(top);
    }

    public void setIcon(BitmapDescriptor icon) {
        this.icon = icon;
        host.invalidate();
    }

    /** Stand-in internal: the icon the map paints this marker's dot from. */
    public BitmapDescriptor getIcon() {
        return icon;
    }

    public boolean isInfoWindowShown() {
        return infoWindowShown;
    }

    public void setInfoWindowEnable(boolean enable) {
        infoWindowEnable = enable;
        if (!enable) hideInfoWindow();
    }

    public void showInfoWindow() {
        if (removed || !infoWindowEnable) return;
        for (Marker m : siblings) m.infoWindowShown = false;
        infoWindowShown = true;
        host.invalidate();
    }

    public void hideInfoWindow() {
        infoWindowShown = false;
        host.invalidate();
    }

    public void remove() {
        removed = true;
        infoWindowShown = false;
        siblings.remove(this);
        host.invalidate();
    }

    public void destroy() {
        remove();
    }

    public boolean isRemoved() {
        return removed;
    }

    public void setAnimation(Animation animation) {
        this.animation = animation;
    }

    public void startAnimation() {
        if (animation == null) return;
        animation.start((x, y) -> {
            scaleX = x;
            scaleY = y;
            host.invalidate();
        });
    }

    /** Stand-in internal: the current animation scale, read when painting. */
    public float getScaleX() {
        return scaleX;
    }

    /** Stand-in internal: the current animation scale, read when painting. */
    public float getScaleY() {
        return scaleY;
    }
}
