// Stand-in for ShareSDK onekeyshare's cn.sharesdk.onekeyshare.OnekeyShare (SDK not served): the share sheet.
// show() lists the WeChat platforms that are not hidden and the app's own entries in a plain dialog (on the
// given activity; from any other context through the MobUIShell activity). Picking an app entry runs its click
// listener; picking a platform builds the share parameters, lets the customize callback adjust them, and shares
// through the platform with the callback as its listener (see Platform.share for the answer).
package cn.sharesdk.onekeyshare;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;

import com.mob.tools.MobUIShell;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.favorite.WechatFavorite;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class OnekeyShare {
    private static final String[][] PLATFORMS = {{Wechat.NAME, "微信"}, {WechatMoments.NAME, "朋友圈"}, {WechatFavorite.NAME, "微信收藏"}};
    private String title, titleUrl, text, imageUrl, url, site, siteUrl, comment;
    private PlatformActionListener callback;
    private ShareContentCustomizeCallback customizeCallback;
    private final Set<String> hidden = new HashSet<>();
    private final List<String> logoLabels = new ArrayList<>();
    private final List<View.OnClickListener> logoClicks = new ArrayList<>();

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitleUrl(String titleUrl) {
        this.titleUrl = titleUrl;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setSite(String site) {
        this.site = site;
    }

    public void setSiteUrl(String siteUrl) {
        this.siteUrl = siteUrl;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setCallback(PlatformActionListener callback) {
        this.callback = callback;
    }

    public void setShareContentCustomizeCallback(ShareContentCustomizeCallback callback) {
        this.customizeCallback = callback;
    }

    public void addHiddenPlatform(String name) {
        hidden.add(name);
    }

    public void setCustomerLogo(Bitmap logo, String label, View.OnClickListener onClick) {
        logoLabels.add(label);
        logoClicks.add(onClick);
    }

    public void show(Context context) {
        if (context instanceof Activity) {
            showSheet((Activity) context);
            return;
        }
        MobUIShell.pending = this;
        context.startActivity(new Intent(context, MobUIShell.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    /** Stand-in internal: shows the sheet on an activity (MobUIShell finishes when it closes). */
    public void showSheet(Activity activity) {
        List<String> names = new ArrayList<>(), labels = new ArrayList<>();
        for (String[] p : PLATFORMS) {
            if (hidden.contains(p[0])) continue;
            names.add(p[0]);
            labels.add(p[1]);
        }
        labels.addAll(logoLabels);
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle("分享到")
                .setItems(labels.toArray(new String[0]), (d, which) -> {
                    if (which < names.size()) share(ShareSDK.getPlatform(names.get(which)));
                    else logoClicks.get(which - names.size()).onClick(((AlertDialog) d).getListView());
                })
                .setNegativeButton("取消", null)
                .create();
        if (activity instanceof MobUIShell) dialog.setOnDismissListener(d -> activity.finish());
        dialog.show();
    }

    private void share(Platform platform) {
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setTitle(title);
        sp.setText(text);
        sp.setUrl(url != null ? url : titleUrl);
        sp.setImageUrl(imageUrl);
        sp.setShareType(url != null ? Platform.SHARE_WEBPAGE : 1);
        if (customizeCallback != null) customizeCallback.onShare(platform, sp);
        platform.setPlatformActionListener(callback);
        platform.share(sp);
    }
}
