// Stand-in for AMap location SDK's com.amap.api.location.AMapLocationListener (SDK not served).
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
