/*
 * Builds WeChat mini-program share objects. The release/test mode from ApiConfig selects the
 * mini-program type in both builders. createShareObject makes a one-off object whose page path is
 * either given or built from an article URL. create and buildPath reuse one object per instance
 * and point its path at the index page with user and channel parameters.
 */
package com.dorrivel.lib.util;

import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.dorrivel.lib.ApiConfig;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;

public class MiniProgramShare {

    private WXMiniProgramObject shareObject;

    private MiniProgramShare(String baseUrl){
        shareObject = new WXMiniProgramObject();
        shareObject.webpageUrl = baseUrl;// 兼容低版本的网页链接
        shareObject.miniprogramType =ApiConfig.getReleaseMode().booleanValue()?0:2;// 正式版:0，测试版:1，体验版:2
        shareObject.userName = "";// 小程序原始id
    }

    public static WXMiniProgramObject createShareObject(String baseUrl, String path){
        WXMiniProgramObject shareObject = new WXMiniProgramObject();
        shareObject.webpageUrl = baseUrl;// 兼容低版本的网页链接
        shareObject.miniprogramType =ApiConfig.getReleaseMode().booleanValue()?0:2;// 正式版:0，测试版:1，体验版:2
        shareObject.userName = ApiConfig.getReleaseMode().booleanValue()?"":"";// 小程序原始id

        // 替换为https协议
        String escapeString = baseUrl.replace("http://", "https://");
        if (!TextUtils.isEmpty(path)) {
            shareObject.path = path;
        } else {
            shareObject.path = "pages/vwarticle/vwarticle?url=" + Uri.encode(escapeString); // 小程序页面路径
        }
        Log.i("link", shareObject.path);
        return shareObject;
    }

    public static MiniProgramShare create(String baseUrl){
        return new MiniProgramShare(baseUrl);
    }

    /**
     * user_oneself is 1 when isShare is false and 0 when sharing, so user 42 sharing gives
     * "pages/index/index?user_id=42&user_oneself=0&label_sn=" followed by the channel. The same
     * object is mutated and returned on every call, so a later call overwrites the earlier path.
     */
    public WXMiniProgramObject buildPath(String userId, boolean isShare){
        String path = "pages/index/index?user_id=" + userId + "&user_oneself=" + (!isShare?1:0) + "&label_sn=" + ApiConfig.getChannel();
        shareObject.path = path;
        return shareObject;
    }
}
