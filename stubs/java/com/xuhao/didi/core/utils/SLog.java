// Stand-in for OkSocket's com.xuhao.didi.core.utils.SLog (library not served): logcat logging when debug is on.
package com.xuhao.didi.core.utils;

import android.util.Log;

public final class SLog {
    private static volatile boolean debug;

    public static void setIsDebug(boolean isDebug) {
        debug = isDebug;
    }

    public static void i(String msg) {
        if (debug) Log.i("OkSocket", msg);
    }
}
