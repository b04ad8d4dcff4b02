// Stand-in for the NetEase IM SDK (nimlib) message kinds.
package com.netease.nimlib.sdk.msg.constant;

public enum MsgTypeEnum {
    text, image, video, file, location, custom
}
