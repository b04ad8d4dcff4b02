// Stand-in for ShareSDK's cn.sharesdk.framework.Platform (SDK not served). Only the WeChat platforms exist
// here (friends, moments, favourites). share() asks the package manager whether WeChat (com.tencent.mm) is
// installed: if not, the listener gets onError(platform, 9 = share, "WechatClientNotExistException"), as
// ShareSDK reports it; if it is, the text and link go to WeChat in an ACTION_SEND intent and the listener gets
// onComplete. Answers are posted to the main looper.
package cn.sharesdk.framework;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import com.mob.MobSDK;

import java.util.HashMap;

public abstract class Platform {
    public static final int SHARE_WEBPAGE = 4;
    private static final int ACTION_SHARE = 9;
    private PlatformActionListener listener;

    public abstract String getName();

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    public void share(ShareParams sp) {
        Context c = MobSDK.getContext();
        PlatformActionListener l = listener;
        Handler main = new Handler(Looper.getMainLooper());
        try {
            c.getPackageManager().getPackageInfo("com.tencent.mm", 0);
        } catch (PackageManager.NameNotFoundException e) {
            main.post(() -> {
                if (l != null) l.onError(this, ACTION_SHARE, new Throwable("WechatClientNotExistException: WeChat is not installed"));
            });
            return;
        }
        String text = (sp.title == null ? "" : sp.title + "\n") + (sp.text == null ? "" : sp.text + "\n") + (sp.url == null ? "" : sp.url);
        c.startActivity(new Intent(Intent.ACTION_SEND).setPackage("com.tencent.mm").setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, text.trim()).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        main.post(() -> {
            if (l != null) l.onComplete(this, ACTION_SHARE, new HashMap<>());
        });
    }

    public static class ShareParams {
        String title, text, url, imageUrl;
        Bitmap imageData;
        int shareType;

        public void setTitle(String title) {
            this.title = title;
        }

        public void setText(String text) {
            this.text = text;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public void setImageData(Bitmap imageData) {
            this.imageData = imageData;
        }

        public void setShareType(int shareType) {
            this.shareType = shareType;
        }
    }
}
