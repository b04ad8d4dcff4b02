// Stand-in for the NetEase IM SDK (nimlib) team join modes.
package com.netease.nimlib.sdk.team.constant;

public enum VerifyTypeEnum {
    Free, Apply, Private
}
