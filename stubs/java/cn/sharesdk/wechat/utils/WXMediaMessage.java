// Stand-in for ShareSDK's cn.sharesdk.wechat.utils.WXMediaMessage (SDK not served): a message from WeChat.
package cn.sharesdk.wechat.utils;

public class WXMediaMessage {
    public interface IMediaObject {
    }

    public IMediaObject mediaObject;
}
