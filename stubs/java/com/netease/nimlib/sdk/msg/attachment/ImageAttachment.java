// Stand-in for the NetEase IM SDK (nimlib) image attachment.
package com.netease.nimlib.sdk.msg.attachment;

public class ImageAttachment extends FileAttachment {
}
