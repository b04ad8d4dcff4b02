// Stand-in for ShareSDK's cn.sharesdk.wechat.utils.WXAppExtendObject (SDK not served): app-extend payload.
package cn.sharesdk.wechat.utils;

public class WXAppExtendObject implements WXMediaMessage.IMediaObject {
    public String extInfo;
}
