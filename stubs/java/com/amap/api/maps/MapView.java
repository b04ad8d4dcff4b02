// Stand-in for AMap's com.amap.api.maps.MapView (SDK not served): a plain View that paints a flat placeholder
// map (background, a degree grid that moves with the camera, markers as dots coloured from their icons, the
// "my location" dot, the shown info window) and handles taps (marker, info window) and drags (pans the camera).
// It forwards the lifecycle calls to its AMap and saves the camera in the instance state.
package com.amap.api.maps;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.TextView;

import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MapView extends View {
    private static final String KEY = "amap.camera";
    private AMap map;
    private boolean laidOut, dragging;
    private float downX, downY, lastX, lastY;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float dp;
    private Marker infoMarker;
    private View infoView;
    private final RectF infoRect = new RectF();

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MapView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        dp = getResources().getDisplayMetrics().density;
        setClickable(true);
    }

    public AMap getMap() {
        if (map == null) map = new AMap(this);
        return map;
    }

    public void onCreate(Bundle state) {
        double[] v = state == null ? null : state.getDoubleArray(KEY);
        if (v != null) getMap().camera = new CameraPosition(new LatLng(v[0], v[1]), (float) v[2], 0, 0);
    }

    public void onSaveInstanceState(Bundle out) {
        CameraPosition c = getMap().camera;
        out.putDoubleArray(KEY, new double[]{c.target.latitude, c.target.longitude, c.zoom});
    }

    public void onResume() {
        getMap().resume();
    }

    public void onPause() {
        getMap().pause();
    }

    public void onDestroy() {
        if (map != null) map.destroy();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (!laidOut) {
            laidOut = true;
            // onMapLoaded fires one post after the first layout, not after map tiles finish
            // loading as in AMap.
            post(() -> getMap().loaded());
        }
    }

    private float x(double lng) {
        return (float) (getWidth() / 2.0 + (lng - map.camera.target.longitude) * AMap.pixelsPerDegree(map.camera.zoom));
    }

    private float y(double lat) {
        return (float) (getHeight() / 2.0 - (lat - map.camera.target.latitude) * AMap.pixelsPerDegree(map.camera.zoom));
    }

    private static int colourOf(Bitmap b, int fallback) {
        if (b == null || b.getWidth() == 0) return fallback;
        int c = b.getPixel(b.getWidth() / 2, b.getHeight() / 2);
        return Color.alpha(c) < 128 ? b.getPixel(b.getWidth() / 2, b.getHeight() / 3) | 0xFF000000 : c;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(0xFFEDE8DC);
        if (map == null) return;
        double ppd = AMap.pixelsPerDegree(map.camera.zoom);
        double step = Math.pow(2, Math.ceil(Math.log(96 / ppd) / Math.log(2)));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(dp);
        paint.setColor(0xFFD8D2C2);
        double w = map.camera.target.longitude - getWidth() / 2.0 / ppd, s = map.camera.target.latitude - getHeight() / 2.0 / ppd;
        for (double g = Math.floor(w / step) * step; x(g) < getWidth(); g += step) canvas.drawLine(x(g), 0, x(g), getHeight(), paint);
        for (double g = Math.floor(s / step) * step; y(g) > 0; g += step) canvas.drawLine(0, y(g), getWidth(), y(g), paint);
        List<Marker> sorted = new ArrayList<>(map.markers);
        Collections.sort(sorted, (a, b) -> Float.compare(a.getZIndex(), b.getZIndex()));
        Marker shown = null;
        for (Marker m : sorted) {
            if (m.getPosition() == null) continue;
            float cx = x(m.getPosition().longitude), cy = y(m.getPosition().latitude);
            float r = 7 * dp * (Math.abs(m.getScaleX()) + Math.abs(m.getScaleY())) / 2;
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(colourOf(m.getIcon() == null ? null : m.getIcon().getBitmap(), 0xFFE53935));
            canvas.drawCircle(cx, cy, r, paint);
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(Color.WHITE);
            canvas.drawCircle(cx, cy, r, paint);
            if (m.isInfoWindowShown()) shown = m;
        }
        if (map.myLocationEnabled && map.myLocation != null) {
            float cx = x(map.myLocation.getLongitude()), cy = y(map.myLocation.getLatitude());
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(map.myLocationStyle.getRadiusFillColor());
            canvas.drawCircle(cx, cy, 16 * dp, paint);
            BitmapDescriptor icon = map.myLocationStyle.getMyLocationIcon();
            paint.setColor(colourOf(icon == null ? null : icon.getBitmap(), 0xFF2D7BF4));
            canvas.drawCircle(cx, cy, 6 * dp, paint);
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(map.myLocationStyle.getStrokeColor());
            canvas.drawCircle(cx, cy, 16 * dp, paint);
        }
        drawInfoWindow(canvas, shown);
    }

    private void drawInfoWindow(Canvas canvas, Marker m) {
        if (m != infoMarker) {
            infoMarker = m;
            infoView = null;
            if (m != null && map.infoWindowAdapter != null) {
                infoView = map.infoWindowAdapter.getInfoWindow(m);
                if (infoView == null) infoView = map.infoWindowAdapter.getInfoContents(m);
            }
            if (m != null && infoView == null) {
                TextView tv = new TextView(getContext());
                tv.setText(m.getTitle());
                tv.setTextColor(Color.BLACK);
                tv.setBackgroundColor(Color.WHITE);
                tv.setPadding((int) (8 * dp), (int) (4 * dp), (int) (8 * dp), (int) (4 * dp));
                infoView = tv;
            }
            if (infoView != null) {
                int spec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
                infoView.measure(spec, spec);
                infoView.layout(0, 0, infoView.getMeasuredWidth(), infoView.getMeasuredHeight());
            }
        }
        infoRect.setEmpty();
        if (m == null || infoView == null) return;
        float left = x(m.getPosition().longitude) - infoView.getWidth() / 2f;
        float top = y(m.getPosition().latitude) - 10 * dp - infoView.getHeight();
        infoRect.set(left, top, left + infoView.getWidth(), top + infoView.getHeight());
        canvas.save();
        canvas.translate(left, top);
        infoView.draw(canvas);
        canvas.restore();
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        AMap a = getMap();
        // Only single-finger drags and taps are handled; the pinch, double-tap and rotate gestures
        // that AMap supports have no effect here.
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = e.getX();
                downY = lastY = e.getY();
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && Math.hypot(e.getX() - downX, e.getY() - downY) > ViewConfiguration.get(getContext()).getScaledTouchSlop())
                    dragging = true;
                if (dragging) a.panBy(lastX - e.getX(), lastY - e.getY());
                lastX = e.getX();
                lastY = e.getY();
                return true;
            case MotionEvent.ACTION_UP:
                if (dragging) a.finishGesture();
                else tap(a, e.getX(), e.getY());
                return true;
            default:
                return true;
        }
    }

    private void tap(AMap a, float tx, float ty) {
        if (infoMarker != null && infoMarker.isInfoWindowShown() && infoRect.contains(tx, ty)) {
            if (a.infoWindowClickListener != null) a.infoWindowClickListener.onInfoWindowClick(infoMarker);
            return;
        }
        Marker hit = null;
        for (Marker m : a.markers) {
            if (m.getPosition() == null) continue;
            if (Math.hypot(x(m.getPosition().longitude) - tx, y(m.getPosition().latitude) - ty) <= 16 * dp
                    && (hit == null || m.getZIndex() >= hit.getZIndex())) hit = m;
        }
        if (hit == null) return;
        if (a.markerClickListener != null) a.markerClickListener.onMarkerClick(hit);
        else if (hit.isInfoWindowShown()) hit.hideInfoWindow();
        else hit.showInfoWindow();
    }
}
