// Stand-in for the NetEase IM SDK (nimlib) add-friend modes.
package com.netease.nimlib.sdk.friend.constant;

public enum VerifyType {
    DIRECT_ADD, VERIFY_REQUEST
}
