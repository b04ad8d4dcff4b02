// Stand-in for the NetEase IM SDK (nimlib) friend relation.
package com.netease.nimlib.sdk.friend.model;

import java.util.Map;

public interface Friend {
    String getAccount();

    String getAlias();

    Map<String, Object> getExtension();
}
