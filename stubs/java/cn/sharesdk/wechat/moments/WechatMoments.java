// Stand-in for ShareSDK's cn.sharesdk.wechat.moments.WechatMoments (SDK not served): the WeChat platform "微信朋友圈".
package cn.sharesdk.wechat.moments;

import cn.sharesdk.framework.Platform;

public class WechatMoments extends Platform {
    public static final String NAME = "WechatMoments";

    @Override
    public String getName() {
        return NAME;
    }
}
