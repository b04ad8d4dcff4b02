// Stand-in for AMap's com.amap.api.maps.UiSettings (SDK not served): keeps the control switches. The MapView
// stand-in draws no built-in controls, so the switches only record the choice.
package com.amap.api.maps;

public final class UiSettings {
    boolean myLocationButton, scaleControls, zoomControls = true, rotateGestures = true, tiltGestures = true, compass;

    public void setMyLocationButtonEnabled(boolean enabled) {
        myLocationButton = enabled;
    }

    public void setScaleControlsEnabled(boolean enabled) {
        scaleControls = enabled;
    }

    public void setZoomControlsEnabled(boolean enabled) {
        zoomControls = enabled;
    }

    public void setRotateGesturesEnabled(boolean enabled) {
        rotateGestures = enabled;
    }

    public void setTiltGesturesEnabled(boolean enabled) {
        tiltGestures = enabled;
    }

    public void setCompassEnabled(boolean enabled) {
        compass = enabled;
    }
}
