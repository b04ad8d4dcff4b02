/*
 * Runs one synchronous check and calls the callback on the caller's thread. With no network, only
 * onDisconnected fires. Otherwise the type comes from the active NetworkInfo, and the level comes
 * from the Wi-Fi RSSI, or from SignalStrength on mobile at API 28 and above.
 */
package com.dorrivel.lib.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.telephony.SignalStrength;
import android.telephony.TelephonyManager;

/**
 * Reads the current connection and its signal level (0-4) once and reports it to the callback.
 * Levels of 1 or less are weak.
 */
public class ConnectionMonitor {
    private static final int WEAK_LEVEL = 1;

    public interface SignalCallback {
        void onDisconnected();

        void onSignalStrength(String type, int level);

        void onWeakSignal(String type, int level);
    }

    public static void checkNetworkSignal(Context context, SignalCallback callback) {
        if (!NetWorkUtil.isNetworkAvailable(context)) {
            callback.onDisconnected();
            return;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        String type = info.getTypeName();
        // The default of 4 stays for other network types, for mobile below API 28, for a null
        // SignalStrength and after any exception. All of these report full strength.
        int level = 4;
        try {
            if (info.getType() == ConnectivityManager.TYPE_WIFI) {
                WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
                // Asking for 5 levels gives a value from 0 to 4, matching the cellular scale. A
                // result of 0 or 1 counts as weak.
                level = WifiManager.calculateSignalLevel(wifi.getConnectionInfo().getRssi(), 5);
            } else if (info.getType() == ConnectivityManager.TYPE_MOBILE && Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                SignalStrength strength = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getSignalStrength();
                if (strength != null) {
                    level = strength.getLevel();
                }
            }
        } catch (Exception e) {
            // A failure in either branch leaves the level at its current value and still reports
            // it.
            e.printStackTrace();
        }
        callback.onSignalStrength(type, level);
        // onSignalStrength always fires first, and a weak level also fires onWeakSignal, so a
        // caller of both sees two calls.
        if (level <= WEAK_LEVEL) {
            callback.onWeakSignal(type, level);
        }
    }
}
