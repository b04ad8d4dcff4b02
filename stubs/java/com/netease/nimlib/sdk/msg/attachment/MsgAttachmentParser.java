// Stand-in for the NetEase IM SDK (nimlib) parser that turns custom attachment text back into an attachment.
package com.netease.nimlib.sdk.msg.attachment;

public interface MsgAttachmentParser extends java.io.Serializable {
    MsgAttachment parse(String attach);
}
