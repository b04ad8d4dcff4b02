/*
 * Receives vivo push callbacks through the SDK's base receiver and only logs them under the
 * "vivoPush" tag: notification clicks, raw broadcasts, the registration id and pass-through
 * messages. None of the overrides call super, so the base class's handling of these events does
 * not run.
 */
package com.netease.nim.uikit.receiver;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.netease.nimlib.sdk.mixpush.VivoPushMessageReceiver;
import com.vivo.push.model.UPSNotificationMessage;
import com.vivo.push.model.UnvarnishedMessage;

public class VivoPushReceiver extends VivoPushMessageReceiver {

    @Override
    public void onNotificationMessageClicked(Context context, UPSNotificationMessage upsNotificationMessage) {
        Log.i("vivoPush", "onNotificationMessageClicked: " + upsNotificationMessage.getTitle());
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.i("vivoPush", "onReceive: " + intent.getScheme());
    }

    @Override
    public void onReceiveRegId(Context context, String s) {
        Log.i("vivoPush", "onReceiveRegId: " + s);
    }

    @Override
    public void onTransmissionMessage(Context context, UnvarnishedMessage unvarnishedMessage) {
        Log.i("vivoPush", "onTransmissionMessage: " + unvarnishedMessage.getMessage());
    }
}
