// Stand-in for the NetEase IM SDK (nimlib) team (group chat).
package com.netease.nimlib.sdk.team.model;

import com.netease.nimlib.sdk.team.constant.VerifyTypeEnum;

public interface Team extends java.io.Serializable {
    String getId();

    String getName();

    String getIcon();

    int getMemberCount();

    VerifyTypeEnum getVerifyType();

    boolean isMyTeam();
}
