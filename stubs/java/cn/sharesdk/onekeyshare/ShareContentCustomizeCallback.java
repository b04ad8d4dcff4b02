// Stand-in for ShareSDK onekeyshare's cn.sharesdk.onekeyshare.ShareContentCustomizeCallback (SDK not served):
// called with the picked platform and its share parameters just before sharing.
package cn.sharesdk.onekeyshare;

import cn.sharesdk.framework.Platform;

public interface ShareContentCustomizeCallback {
    void onShare(Platform platform, Platform.ShareParams paramsToShare);
}
