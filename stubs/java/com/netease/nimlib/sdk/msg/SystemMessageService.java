// Stand-in for the NetEase IM SDK (nimlib) system-message store.
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.msg.model.SystemMessage;
import java.util.List;

public interface SystemMessageService {
    List<SystemMessage> querySystemMessagesBlock(int offset, int limit);
}
