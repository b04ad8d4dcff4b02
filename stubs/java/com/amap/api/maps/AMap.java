// Stand-in for AMap's com.amap.api.maps.AMap (SDK not served): the map model behind the MapView stand-in. It
// keeps the camera, markers, settings and listeners. Camera moves take effect at once; the camera listener
// hears one onCameraChange/onCameraChangeFinish pair per settle, posted to the main looper (moves made before
// the settle runs share it), as after a real render. The "my location" layer takes fixes from the
// LocationSource the app set, or else from an AMapLocationClient (which reports the amap.location setting) at
// the MyLocationStyle interval, while the MapView is resumed; each fix goes to OnMyLocationChangeListener.
package com.amap.api.maps;

import android.location.Location;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.View;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;

import java.util.ArrayList;
import java.util.List;

public class AMap {
    public interface OnMyLocationChangeListener {
        void onMyLocationChange(Location location);
    }

    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);

        void onCameraChangeFinish(CameraPosition position);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnInfoWindowClickListener {
        void onInfoWindowClick(Marker marker);
    }

    public interface OnMapLoadedListener {
        void onMapLoaded();
    }

    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }

    static final float MIN_ZOOM = 3, MAX_ZOOM = 20;
    final MapView view;
    final List<Marker> markers = new ArrayList<>();
    CameraPosition camera = new CameraPosition(new LatLng(39.90923, 116.397428), 10, 0, 0);
    final UiSettings uiSettings = new UiSettings();
    OnMyLocationChangeListener myLocationListener;
    OnCameraChangeListener cameraListener;
    OnMarkerClickListener markerClickListener;
    OnInfoWindowClickListener infoWindowClickListener;
    OnMapLoadedListener mapLoadedListener;
    InfoWindowAdapter infoWindowAdapter;
    MyLocationStyle myLocationStyle = new MyLocationStyle();
    boolean myLocationEnabled;
    Location myLocation;
    private LocationSource locationSource;
    private AMapLocationClient locationClient;
    private boolean paused, settlePending, centredOnce;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final Runnable settle = () -> {
        settlePending = false;
        if (cameraListener != null) {
            cameraListener.onCameraChange(camera);
            cameraListener.onCameraChangeFinish(camera);
        }
    };

    AMap(MapView view) {
        this.view = view;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker m = new Marker(options, view, markers);
        markers.add(m);
        view.invalidate();
        return m;
    }

    public void clear() {
        for (Marker m : new ArrayList<>(markers)) m.remove();
    }

    public void moveCamera(CameraUpdate update) {
        CameraPosition p = update.step.apply(this, camera);
        camera = new CameraPosition(p.target == null ? camera.target : p.target,
                Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, p.zoom)), p.tilt, p.bearing);
        view.invalidate();
        if (!settlePending) {
            settlePending = true;
            main.post(settle);
        }
    }

    public void animateCamera(CameraUpdate update) {
        // animateCamera jumps straight to the new camera here, with no animation, unlike AMap,
        // which animates the move over time.
        moveCamera(update);
    }

    /** Moves the centre by a screen offset (a drag); the listener hears onCameraChange now, the finish at settle. */
    void panBy(float dx, float dy) {
        double ppd = pixelsPerDegree(camera.zoom);
        camera = new CameraPosition(new LatLng(camera.target.latitude - dy / ppd, camera.target.longitude + dx / ppd),
                camera.zoom, camera.tilt, camera.bearing);
        view.invalidate();
        if (cameraListener != null) cameraListener.onCameraChange(camera);
    }

    void finishGesture() {
        if (!settlePending) {
            settlePending = true;
            main.post(settle);
        }
    }

    /**
     * Latitude and longitude share this one linear scale, a flat projection, whereas AMap's tiles
     * use Web Mercator, where the spacing of latitudes grows away from the equator.
     */
    static double pixelsPerDegree(float zoom) {
        return 256 * Math.pow(2, zoom) / 360.0;
    }

    /** Largest zoom at which both points fit in the view, less the padding on each side. */
    float spanLevel(LatLng a, LatLng b, int padding) {
        DisplayMetrics dm = view.getResources().getDisplayMetrics();
        int w = (view.getWidth() > 0 ? view.getWidth() : dm.widthPixels) - 2 * padding;
        int h = (view.getHeight() > 0 ? view.getHeight() : dm.heightPixels) - 2 * padding;
        double dLat = Math.abs(a.latitude - b.latitude), dLng = Math.abs(a.longitude - b.longitude);
        double z = MAX_ZOOM;
        if (dLng > 0) z = Math.min(z, Math.log(Math.max(1, w) * 360.0 / (256 * dLng)) / Math.log(2));
        if (dLat > 0) z = Math.min(z, Math.log(Math.max(1, h) * 360.0 / (256 * dLat)) / Math.log(2));
        return (float) Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, z));
    }

    public float getZoomToSpanLevel(LatLng a, LatLng b) {
        return spanLevel(a, b, 0);
    }

    public void setOnMyLocationChangeListener(OnMyLocationChangeListener l) {
        myLocationListener = l;
    }

    public void setOnCameraChangeListener(OnCameraChangeListener l) {
        cameraListener = l;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener l) {
        markerClickListener = l;
    }

    public void setOnInfoWindowClickListener(OnInfoWindowClickListener l) {
        infoWindowClickListener = l;
    }

    public void setOnMapLoadedListener(OnMapLoadedListener l) {
        mapLoadedListener = l;
    }

    public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
        infoWindowAdapter = adapter;
    }

    public void setMyLocationStyle(MyLocationStyle style) {
        myLocationStyle = style;
        if (locationClient != null) {
            stopLocating();
            startLocating();
        }
    }

    public void setLocationSource(LocationSource source) {
        locationSource = source;
    }

    public Location getMyLocation() {
        return myLocation;
    }

    public void setMyLocationEnabled(boolean enabled) {
        if (enabled == myLocationEnabled) return;
        myLocationEnabled = enabled;
        if (enabled) startLocating();
        else stopLocating();
        view.invalidate();
    }

    private void startLocating() {
        if (paused || !myLocationEnabled) return;
        if (locationSource != null) {
            locationSource.activate(this::onFix);
            return;
        }
        if (locationClient == null) locationClient = new AMapLocationClient(view.getContext());
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setInterval(myLocationStyle.getInterval());
        locationClient.setLocationOption(option);
        locationClient.setLocationListener(fix -> {
            if (fix.getErrorCode() == 0) onFix(fix);
        });
        locationClient.startLocation();
    }

    private void stopLocating() {
        if (locationSource != null) locationSource.deactivate();
        if (locationClient != null) locationClient.stopLocation();
    }

    private void onFix(Location fix) {
        if (fix == null) return;
        myLocation = fix;
        int type = myLocationStyle.getMyLocationType();
        if ((type == 1 && !centredOnce) || (type >= 2 && type <= 4)) {
            centredOnce = true;
            moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(fix.getLatitude(), fix.getLongitude())));
        }
        view.invalidate();
        if (myLocationListener != null) myLocationListener.onMyLocationChange(fix);
    }

    void pause() {
        stopLocating();
        paused = true;
    }

    void resume() {
        paused = false;
        startLocating();
    }

    void destroy() {
        stopLocating();
        if (locationClient != null) locationClient.onDestroy();
        locationClient = null;
        main.removeCallbacks(settle);
        myLocationEnabled = false;
    }

    void loaded() {
        if (mapLoadedListener != null) mapLoadedListener.onMapLoaded();
    }
}
