// Stand-in for the NetEase IM SDK (nimlib) init options.
package com.netease.nimlib.sdk;

public class SDKOptions {
    public StatusBarNotificationConfig statusBarNotificationConfig;
}
