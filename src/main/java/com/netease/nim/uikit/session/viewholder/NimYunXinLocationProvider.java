/*
 * Implements LocationProvider by starting the uikit's own location activities with the given
 * context.
 */
package com.netease.nim.uikit.session.viewholder;

import android.content.Context;
import android.content.Intent;

import com.netease.nim.uikit.api.model.location.LocationProvider;
import com.netease.nim.uikit.location.activity.LocationSendActivity;
import com.netease.nim.uikit.location.activity.LocationShowActivity;

/**
 * requestLocation opens the send screen, which hands the chosen place to the callback; openMap
 * shows a sent place.
 */
public class NimYunXinLocationProvider implements LocationProvider {

    @Override
    public void openMap(Context context, double longitude, double latitude, String address) {
        // The show screen receives the coordinates and address as intent extras keyed by its own
        // constants; the parameter order is longitude first, then latitude.
        Intent intent = new Intent(context, LocationShowActivity.class);
        intent.putExtra(LocationShowActivity.EXTRA_LONGITUDE, longitude);
        intent.putExtra(LocationShowActivity.EXTRA_LATITUDE, latitude);
        intent.putExtra(LocationShowActivity.EXTRA_ADDRESS, address);
        context.startActivity(intent);
    }

    @Override
    public void requestLocation(Context context, Callback callback) {
        // No intent is built here; LocationSendActivity.start receives the context and callback
        // unchanged.
        LocationSendActivity.start(context, callback);
    }
}
