// Stand-in for ShareSDK's cn.sharesdk.framework.ShareSDK (SDK not served): the platform registry. It knows the
// three WeChat platforms; other names give null, as for a platform not configured.
package cn.sharesdk.framework;

import cn.sharesdk.wechat.favorite.WechatFavorite;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import java.util.HashMap;
import java.util.Map;

public final class ShareSDK {
    private static final Map<String, Platform> platforms = new HashMap<>();

    public static synchronized Platform getPlatform(String name) {
        if (platforms.isEmpty()) {
            platforms.put(Wechat.NAME, new Wechat());
            platforms.put(WechatMoments.NAME, new WechatMoments());
            platforms.put(WechatFavorite.NAME, new WechatFavorite());
        }
        return platforms.get(name);
    }
}
