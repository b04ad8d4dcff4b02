// Stand-in for the NetEase IM SDK (nimlib) status-bar notification settings; kept by NIMClient, shows nothing.
package com.netease.nimlib.sdk;

public class StatusBarNotificationConfig implements java.io.Serializable {
    public boolean ring = true;
    public boolean vibrate = true;
}
