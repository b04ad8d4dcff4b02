// Stand-in for MobSDK's com.mob.tools.MobUIShell activity (SDK not served; needs its manifest entry): hosts the
// OnekeyShare sheet when show() was given a context that is not an activity, and finishes when it closes.
package com.mob.tools;

import android.app.Activity;
import android.os.Bundle;

import cn.sharesdk.onekeyshare.OnekeyShare;

public class MobUIShell extends Activity {
    public static OnekeyShare pending;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        OnekeyShare share = pending;
        pending = null;
        if (share == null) finish();
        else share.showSheet(this);
    }
}
