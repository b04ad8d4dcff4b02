// Stand-in for AMap location SDK's com.amap.api.location.AMapLocationClient (SDK not served). startLocation
// reports a fix to the listener on the main looper at once, then every option interval until stopLocation
// (only once with setOnceLocation(true)). The fix is the position the system property amap.location gives
// ("lat,lng[,city]"; default 34.2610,108.9470, central Xi'an), with its address taken from the nearest entry of
// the place data file (see PlaceBook). Without a location permission the fix carries error 12, and with
// amap.location=off error 13 (no GPS, Wi-Fi or cell data), as the SDK reports them.
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {
    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;
    private boolean started;
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (!started) return;
            AMapLocationClientOption o = option;
            if (o.isOnceLocation()) started = false;
            else main.postDelayed(this, o.getInterval());
            AMapLocation fix = AMapLocation.current(context, o.isNeedAddress());
            if (listener != null) listener.onLocationChanged(fix);
        }
    };

    public AMapLocationClient(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option == null ? new AMapLocationClientOption() : option;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void startLocation() {
        main.removeCallbacks(tick);
        started = true;
        main.post(tick);
    }

    public void stopLocation() {
        started = false;
        main.removeCallbacks(tick);
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }
}
