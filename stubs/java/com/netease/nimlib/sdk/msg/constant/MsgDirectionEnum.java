// Stand-in for the NetEase IM SDK (nimlib) message direction.
package com.netease.nimlib.sdk.msg.constant;

public enum MsgDirectionEnum {
    Out, In
}
