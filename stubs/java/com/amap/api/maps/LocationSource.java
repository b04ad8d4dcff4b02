// Stand-in for AMap's com.amap.api.maps.LocationSource (SDK not served): an app-supplied source of fixes for
// the map's "my location" layer; AMap activates it when the layer is enabled.
package com.amap.api.maps;

import android.location.Location;

public interface LocationSource {
    void activate(OnLocationChangedListener listener);

    void deactivate();

    interface OnLocationChangedListener {
        void onLocationChanged(Location location);
    }
}
