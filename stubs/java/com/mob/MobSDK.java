// Stand-in for MobSDK's com.mob.MobSDK (SDK not served): the application context, which the SDK takes at
// start-up; the stand-in asks the running ActivityThread for it.
package com.mob;

import android.content.Context;

public final class MobSDK {
    private static Context context;

    public static synchronized Context getContext() {
        if (context == null) {
            try {
                context = (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("MobSDK: no application context", e);
            }
        }
        return context;
    }

    private static boolean policyGranted;

    /** The user's answer to the privacy policy; the SDK shares nothing before a grant. */
    public static synchronized void submitPolicyGrantResult(boolean granted) {
        policyGranted = granted;
    }
}
