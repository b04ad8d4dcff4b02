// Stand-in for AMap's com.amap.api.maps.CameraUpdate (SDK not served): one camera change, applied by AMap.
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;

public final class CameraUpdate {
    interface Step {
        CameraPosition apply(AMap map, CameraPosition current);
    }

    final Step step;

    CameraUpdate(Step step) {
        this.step = step;
    }
}
