// Stand-in for AMap's com.amap.api.maps.model.animation.ScaleAnimation (SDK not served): scales a marker.
package com.amap.api.maps.model.animation;

public class ScaleAnimation extends Animation {
    private final float fromX, toX, fromY, toY;

    public ScaleAnimation(float fromX, float toX, float fromY, float toY) {
        this.fromX = fromX;
        this.toX = toX;
        this.fromY = fromY;
        this.toY = toY;
    }

    @Override
    void frame(float t, Frame out) {
        out.scale(fromX + (toX - fromX) * t, fromY + (toY - fromY) * t);
    }
}
