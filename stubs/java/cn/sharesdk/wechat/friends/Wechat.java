// Stand-in for ShareSDK's cn.sharesdk.wechat.friends.Wechat (SDK not served): the WeChat platform "微信好友".
package cn.sharesdk.wechat.friends;

import cn.sharesdk.framework.Platform;

public class Wechat extends Platform {
    public static final String NAME = "Wechat";

    @Override
    public String getName() {
        return NAME;
    }
}
