package com.netease.nim.uikit.session.viewholder;

import android.content.Context;

import com.netease.nim.uikit.api.model.location.LocationProvider;

/**
 * Both methods return at once: no map is opened and the callback is never called.
 */
public class NimYunXinLocationProvider implements LocationProvider {

    @Override
    public void openMap(Context context, double latitude, double longitude, String name) {
    }

    @Override
    public void requestLocation(Context context, Callback callback) {
    }
}
