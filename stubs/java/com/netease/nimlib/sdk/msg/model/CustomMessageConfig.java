// Stand-in for the NetEase IM SDK (nimlib) per-message switches; enableUnreadCount is honoured by the local store.
package com.netease.nimlib.sdk.msg.model;

public class CustomMessageConfig implements java.io.Serializable {
    public boolean enableHistory = true;
    public boolean enableRoaming = true;
    public boolean enableSelfSync = true;
    public boolean enableUnreadCount = true;
}
