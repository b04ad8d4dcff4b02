/*
 * Gathers the app's sharing entry points: ShareSDK one-key sheets with optional custom logos,
 * direct WeChat sends, and forwarding of a custom IM attachment to chosen contacts. Thumbnail
 * shares load the image with Glide into MiniProgramThumbTarget or TimelineThumbTarget, which pad,
 * compress and send it later, so those methods return before anything is sent. The contact flow
 * has two steps: showContactPicker starts a selector with a REQUEST_* code, and its activity
 * result must then go to handleContactSelectResult together with the attachment. Every one-key
 * sheet that installs a listener retries a failed WeChat share once.
 */
package com.dorrivel.iacu.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.onekeyshare.ShareContentCustomizeCallback;
import cn.sharesdk.wechat.favorite.WechatFavorite;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.alibaba.android.arouter.launcher.ARouter;
import com.mob.MobSDK;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.business.contact.selector.activity.ContactSelectActivity;
import com.netease.nimlib.sdk.NIMSDK;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.dorrivel.iacu.R;
import com.dorrivel.lib.ImageLoader;
import com.dorrivel.lib.adapter.BottomAdapter;
import com.dorrivel.lib.data.CircleShareInfo;
import com.dorrivel.lib.ui.view.BottomPopup;
import com.dorrivel.lib.util.ActivityStack;
import com.dorrivel.lib.util.ImageUrlUtils;
import com.dorrivel.lib.util.MiniProgramShare;
import com.dorrivel.lib.util.StringUtils;
import com.dorrivel.lib.util.ToastUtil;
import com.dorrivel.lib.util.WeChatHelper;
import com.dorrivel.tribes_module.ui.activity.release.ReleaseDynamicsActivity;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

public class ShareHelper {

    /**
     * Exclusive lower bound of the width-to-height ratio that padToAspectRatio returns unchanged;
     * it is a mutable static read on every call, so changing it affects all later padding.
     */
    public static double MIN_ASPECT_RATIO = 1.24;
    /**
     * Request codes given to NimUIKit.startContactSelector by showContactPicker and matched again
     * in handleContactSelectResult to choose P2P, team or mixed delivery.
     */
    public static final int REQUEST_RECENT_CONTACTS = 100; // 最近联系人
    /**
     * Exclusive upper bound paired with MIN_ASPECT_RATIO; a ratio of exactly 1.25 falls between
     * them and is left as is.
     */
    public static double MAX_ASPECT_RATIO = 1.26;
    public static final int REQUEST_BUDDY = 200; // 通讯录好友
    public static final int REQUEST_TEAM = 300; // 通讯录群组
    /**
     * Limit in whole kilobytes read by compressToMaxSize; the thumbnail targets pass their own 128
     * * 1024 byte limit and do not read it.
     */
    public static int MAX_SIZE_KB = 128;

    /**
     * Returns the source itself when its ratio lies strictly between the two bounds. Otherwise it
     * draws the source onto a new white RGB_565 bitmap of roughly 5:4, made with integer division.
     * Wide sources are centred vertically, and all others are centred on both axes. The result has
     * no alpha channel, so transparent source pixels come out over white.
     */
    public static Bitmap padToAspectRatio(Context context, Bitmap source, boolean crop) {
        final int sourceWidth = source.getWidth();
        final int sourceHeight = source.getHeight();
        // Compared in long arithmetic as 4w > 5h, meaning wider than 5:4. For example, 1000x600
        // gives 4000 > 3000 and counts as horizontal, while 1250x1000 gives 5000 > 5000, which is
        // false.
        final boolean horizontal = 4L * sourceWidth > 5L * sourceHeight;
        final double sideRadio = Double.valueOf(sourceWidth) / Double.valueOf(sourceHeight);
        // The bounds are strict. A 124x100 source (ratio 1.24) is not returned here; it becomes
        // 125x100, and the source is drawn at x = 0 because the 1-pixel margin is halved in
        // integers.
        if (sideRadio > MIN_ASPECT_RATIO && sideRadio < MAX_ASPECT_RATIO) {
            return source;
        }
        final int targetWidth, targetHeight;
        if (horizontal) {
            // Wider than 5:4 keeps the width and sets height to 4/5 of it, using integer division.
            // For 1000x600 the target is 1000x800 and the source is drawn at y = 100.
            targetWidth = sourceWidth;
            targetHeight = 4 * targetWidth / 5;
        } else {
            // A ratio of 5:4 or less keeps the height and widens to 5/4 of it, which is never
            // narrower than the source. For 600x800 the target is 1000x800 and the source is drawn
            // at x = 200, y = 0.
            targetHeight = sourceHeight;
            targetWidth = 5 * targetHeight / 4;
        }
        final Bitmap.Config config = Bitmap.Config.RGB_565;
        // The display metrics tag the new bitmap with the device density rather than the source
        // bitmap's density.
        DisplayMetrics metrics = context.getApplicationContext().getResources().getDisplayMetrics();
        final Bitmap pad = Bitmap.createBitmap(metrics, targetWidth, targetHeight, config);
        Canvas canvas = new Canvas(pad);
        canvas.drawColor(Color.WHITE);
        Paint paint = new Paint();
        canvas.drawBitmap(pad, 0, 0, paint);
        if (horizontal) {
            // Widths match here, so x is 0 and y is half the added height.
            canvas.drawBitmap(source, 0, (targetHeight - sourceHeight) / 2, paint);
        } else {
            canvas.drawBitmap(source, (targetWidth - sourceWidth) / 2, (targetHeight - sourceHeight) / 2, paint);
        }
        canvas.save();
        canvas.restore();

        return pad;
    }

    /**
     * Scales by separate x and y factors, so the result is about width x height whatever the
     * source ratio. For 200x100 to 100x100 the factors are 0.5 and 1.0, so the image is squeezed
     * horizontally; filtering is on.
     */
    public static Bitmap scaleBitmap(Bitmap source, int width, int height) {
        int width0 = source.getWidth();
        int height0 = source.getHeight();
        Matrix matrix = new Matrix();
        matrix.postScale(((float) width) / width0, ((float) height) / height0);
        return Bitmap.createBitmap(source, 0, 0, width0, height0, matrix, true);
    }

    /**
     * Measures the bitmap as a quality-100 JPEG. If that exceeds MAX_SIZE_KB, it shrinks both
     * sides by the square root of the overshoot so the pixel area drops by that factor. The shrunk
     * bitmap is not measured again, and an input under the limit is returned as the same object.
     */
    public static Bitmap compressToMaxSize(Bitmap bitmap) {
        double maxSize = MAX_SIZE_KB;
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
        byte[] bytes = outputStream.toByteArray();
        // Integer division happens before widening to double, so sizes are whole kilobytes rounded
        // down: 131,071 bytes counts as 127 KB and does not trigger scaling.
        double sizeKb = bytes.length / 1024;
        if (sizeKb > maxSize) {
            // Example: 256 KB gives i = 2.0, so each side is divided by about 1.414.
            double i = sizeKb / maxSize;
            Log.d("isOverSize", "i : " + i);
            bitmap = ImageUrlUtils.zoomImage(bitmap, bitmap.getWidth() / Math.sqrt(i), bitmap.getHeight() / Math.sqrt(i));
        }
        return bitmap;
    }

    public static boolean isOverSize(Bitmap bitmap, int size) {
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
        byte[] bytes = outputStream.toByteArray();
        // Same whole-kilobyte measurement as compressToMaxSize, compared strictly: a 128 KB
        // encoding is not over a size of 128.
        double sizeKb = bytes.length / 1024;
        Log.d("isOverSize", "isOverSize : " + sizeKb);
        return sizeKb > size;
    }

    // 分享帖子
    public static void shareArticle(FragmentActivity activity, String title, String title_name, String title_url, String image_url, CircleShareInfo shareInfo, String come) {
        // Opens the share sheet for a post with three listeners built here. By their position in
        // showShareSheet, this contact-picker listener goes to the tribe-friend logo. The
        // ReleaseDynamicsActivity launcher goes to the tribe-circle logo, and the WeChat logo
        // sends a mini program built from shareInfo's URL and applet type.
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //联系人
                showContactPicker(activity);
            }
        };
        View.OnClickListener onTribeFriendClick = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // shareInfo and come are captured when the sheet is built and read only when the
                // item is tapped, so their fields are copied into the extras at tap time.
                Intent intent = new Intent(activity, ReleaseDynamicsActivity.class);
                intent.putExtra("page_release", "home");
                intent.putExtra("EXTRA_ARTICLE_ID", shareInfo.shareId);
                intent.putExtra("EXTRA_ARTICLE_IMAGE", shareInfo.shareImg);
                intent.putExtra("EXTRA_ARTICLE_TITLE", shareInfo.shareTitle);
                intent.putExtra("EXTRA_ARTICLE_URL", shareInfo.shareUrl);
                intent.putExtra("tribe_id", shareInfo.shareTribeId);
                intent.putExtra("EXTRA_SHARE_TYPE", shareInfo.shareType);
                intent.putExtra("EXTRA_ARTICLE_USER_ID", shareInfo.userId);
                intent.putExtra("EXTRA_COME_FROM", come);
                activity.startActivity(intent);
            }
        };
        View.OnClickListener onWechatClick = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The padding flag is false, and the thumbnail load and send finish asynchronously
                // after this returns.
                shareMiniProgram(activity, shareInfo.shareTitle, shareInfo.shareDesc, shareInfo.shareImg, MiniProgramShare.createShareObject(shareInfo.shareUrl, shareInfo.appletType), false);
            }
        };
        // Argument order matters: the listener slots are tribe friend, tribe circle, then WeChat,
        // so the contact picker takes the first slot and the release screen the second.
        showShareSheet(activity, title, title_name, title_url, image_url, onClickListener, onTribeFriendClick, onWechatClick);

    }

    /**
     * Sends attachment as a custom IM message to every chosen account, then routes to MainActivity
     * at position 1 and opens a chat. Nothing happens when data is null, when the result is not
     * RESULT_OK, when the request code is unknown, or when the account list is missing or empty.
     */
    public static void handleContactSelectResult(int requestCode, int resultCode, Intent data, Context context, MsgAttachment attachment) {
        if (data == null) {
            return;
        }
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_BUDDY) {
                ArrayList<String> accounts = data.getStringArrayListExtra("RESULT_DATA");
                if (accounts != null && !accounts.isEmpty()) {
                    String account = null;
                    // After the loop, account holds the last selection, so with several buddies
                    // chosen every one gets the message but only the last one's session is opened.
                    for (String a : accounts) {
                        account = a;
                        // 创建消息对象
                        IMMessage message = MessageBuilder.createCustomMessage(account, SessionTypeEnum.P2P, attachment);
                        // 发送消息
                        NIMSDK.getMsgService().sendMessage(message, true);
                    }
                    ARouter.getInstance().build("/iacu/MainActivity")
                            .withInt("position", 1).navigation();
                    NimUIKit.startP2PSession(context, account);
                }
            } else if (requestCode == REQUEST_TEAM) {
                ArrayList<String> accounts = data.getStringArrayListExtra("RESULT_DATA");
                if (accounts != null && !accounts.isEmpty()) {
                    String account = null;
                    for (String a : accounts) {
                        account = a;
                        // 创建消息对象
                        IMMessage message = MessageBuilder.createCustomMessage(account, SessionTypeEnum.Team, attachment);
                        // 发送消息
                        NIMSDK.getMsgService().sendMessage(message, true);
                    }
                    // As in the buddy branch, every team receives the message but only the last
                    // team's session is opened.
                    ARouter.getInstance().build("/iacu/MainActivity")
                            .withInt("position", 1).navigation();
                    NimUIKit.startTeamSession(context, account);
                }
            } else if (requestCode == REQUEST_RECENT_CONTACTS) {
                ArrayList<String> accounts = data.getStringArrayListExtra("RESULT_DATA");
                // Recent contacts arrive as two parallel lists read at the same index, so
                // RESULT_TYPE must have at least as many entries as RESULT_DATA.
                ArrayList<Integer> types = data.getIntegerArrayListExtra("RESULT_TYPE");
                if (accounts != null && !accounts.isEmpty()) {
                    String account = null;
                    int type;// 1:p2p 2:team

                    for (int i = 0; i < accounts.size(); i++) {
                        account = accounts.get(i);
                        type = types.get(i);
                        // Unlike the other branches, navigation and session start run inside the
                        // loop, once for each selected entry. Entries whose type is neither 1 nor
                        // 2 get no message and no navigation.
                        if (type == 1) {
                            // 创建消息对象
                            IMMessage message = MessageBuilder.createCustomMessage(account, SessionTypeEnum.P2P, attachment);
                            // 发送消息
                            NIMSDK.getMsgService().sendMessage(message, true);
                            ARouter.getInstance().build("/iacu/MainActivity")
                                    .withInt("position", 1).navigation();
                            NimUIKit.startP2PSession(context, account);
                        } else if (type == 2) {
                            // 创建消息对象
                            IMMessage message = MessageBuilder.createCustomMessage(account, SessionTypeEnum.Team, attachment);
                            // 发送消息
                            NIMSDK.getMsgService().sendMessage(message, true);
                            ARouter.getInstance().build("/iacu/MainActivity")
                                    .withInt("position", 1).navigation();
                            NimUIKit.startTeamSession(context, account);
                        }
                    }
                }
            }
        }
    }

    /**
     * Shares a webpage directly through the named ShareSDK platform without showing a sheet.
     * Success and cancel are ignored; an error prints the stack trace and shows a toast.
     */
    public static void shareToPlatform(String name, String title, String content, String titleUrl, String imageUrl) {
        Platform plat = ShareSDK.getPlatform(name);
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setText(content);
        sp.setTitle(title);
        sp.setUrl(titleUrl);
        // 没有图片地址时使用应用图标
        if (StringUtils.isEmpty(imageUrl)) {
            // The icon is decoded through the resources of the activity that ActivityStack reports
            // as top, so this path needs an activity on the stack.
            sp.setImageData(BitmapFactory.decodeResource(ActivityStack.getInstance().getTopActivity().getResources(), R.mipmap.icon));
        } else {
            sp.setImageUrl(imageUrl);
        }
        sp.setShareType(Platform.SHARE_WEBPAGE);

        plat.setPlatformActionListener(new PlatformActionListener() {
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
            }

            public void onError(Platform platform, int action, Throwable t) {
                t.printStackTrace();
                ToastUtil.showText("分享信息错误!");
            }

            public void onCancel(Platform platform, int i) {
            }
        });

        // 执行图文分享
        plat.share(sp);
    }

    /**
     * 分享小程序，缩略图加载完成后发送
     */
    public static void shareMiniProgram(Context context, String title, String description, String thumb, WXMiniProgramObject miniProgramObject, final boolean miniProgram) {
        // The message is finished later: MiniProgramThumbTarget fills thumbData and
        // MiniProgramSender sends it, so nothing is sent if the thumbnail fails to load. The
        // miniProgram flag is only forwarded as the target's padImage.
        final WXMediaMessage msg = new WXMediaMessage(miniProgramObject);
        msg.title = title;
        msg.description = description;
        // The raw thumb value is first rewritten by ImageUrlUtils.getImageUrl. The centre-cropped
        // bitmap then passes through padToAspectRatio before compression.
        thumb = ImageUrlUtils.getImageUrl(thumb);
        // 获取网络缩略图
        ImageLoader.withContext(context)
                .asBitmap().load(thumb)
                .apply(new com.bumptech.glide.request.RequestOptions().centerCrop())
                .into(new MiniProgramThumbTarget(context, miniProgram, msg));
    }

    /**
     * 分享微信内容
     * scene WXSceneSession  WXSceneTimeline
     */
    public static void sendWebpageToWeChat(int scene, String url, String title, String description, Bitmap thumb, String miniId) {
        // Sends synchronously, with the caller's bitmap as the thumbnail and miniId as the
        // transaction tag.
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = description;
        msg.setThumbImage(thumb);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.message = msg;
        req.scene = scene;
        req.transaction = miniId;

        // A request rejected by checkArgs is dropped without any message to the user.
        if (req.checkArgs()) {
            WeChatHelper.getApi().sendReq(req);
        }
    }

    /**
     * Works like shareMiniProgram but with a webpage object. TimelineThumbTarget always pads the
     * thumbnail, and TimelineSender posts it with scene 1 once compression finishes.
     */
    public static void shareWebpageToTimeline(Context context, String title, String description, String thumb, String url) {
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        final WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = description;

        thumb = ImageUrlUtils.getImageUrl(thumb);
        ImageLoader.withContext(context)
                .asBitmap().load(thumb)
                .apply(new com.bumptech.glide.request.RequestOptions().centerCrop())
                .into(new TimelineThumbTarget(context, msg));
    }


    /**
     * Shows the one-key sheet without hiding any platform. The titleUrl parameter becomes the
     * share text, and linkUrl fills the title URL, URL and site URL. Success and cancel are
     * ignored, and the sheet is opened on MobSDK.getContext().
     */
    public static void shareOneKey(Context context, String title, String titleUrl, String linkUrl, String imgUrl) {
        final OnekeyShare oks = new OnekeyShare();
        oks.setCallback(new PlatformActionListener() {
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
            }

            public void onError(Platform platform, int i, Throwable t) {
                t.printStackTrace();
                // A failure on any of the three WeChat platforms is retried straight through that
                // platform, with no image, once: the retry has no listener, so its own failure
                // starts no further retry. Errors on other platforms only print the stack trace.
                String name = platform.getName();
                if (name.equals(Wechat.NAME) || name.equals(WechatMoments.NAME)
                        || name.equals(WechatFavorite.NAME)) {
                    Platform plat = null;
                    if (name.equals(Wechat.NAME)) {
                        plat = ShareSDK.getPlatform(Wechat.NAME);
                    } else if (name.equals(WechatMoments.NAME)) {
                        plat = ShareSDK.getPlatform(WechatMoments.NAME);
                    } else if (name.equals(WechatFavorite.NAME)) {
                        plat = ShareSDK.getPlatform(WechatFavorite.NAME);
                    }

                    Platform.ShareParams sp = new Platform.ShareParams();
                    sp.setTitle(title);
                    sp.setText(titleUrl);
                    sp.setUrl(linkUrl);
                    sp.setShareType(Platform.SHARE_WEBPAGE);
                    plat.setPlatformActionListener(null);
                    plat.share(sp);
                }

            }

            public void onCancel(Platform platform, int i) {
            }
        });
        oks.setTitle(title);
        oks.setTitleUrl(linkUrl);
        oks.setText(titleUrl);
        oks.setImageUrl(imgUrl);
        oks.setUrl(linkUrl);
        oks.setSiteUrl(linkUrl);
        // 启动分享GUI
        oks.show(MobSDK.getContext());
    }

    /**
     * Same sheet and WeChat retry as shareOneKey, but success is reported to callback. Errors and
     * cancels never reach callback, and neither does the result of the retry, which runs with no
     * listener.
     */
    public static void shareWithCallback(Context context, String title, String titleUrl, String linkUrl, String imgUrl, ShareCallback callback) {
        final OnekeyShare oks = new OnekeyShare();
        oks.setCallback(new PlatformActionListener() {
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                callback.onComplete();
            }

            public void onError(Platform platform, int i, Throwable t) {
                t.printStackTrace();
                String name = platform.getName();
                if (name.equals(Wechat.NAME) || name.equals(WechatMoments.NAME)
                        || name.equals(WechatFavorite.NAME)) {
                    Platform plat = null;
                    if (name.equals(Wechat.NAME)) {
                        plat = ShareSDK.getPlatform(Wechat.NAME);
                    } else if (name.equals(WechatMoments.NAME)) {
                        plat = ShareSDK.getPlatform(WechatMoments.NAME);
                    } else if (name.equals(WechatFavorite.NAME)) {
                        plat = ShareSDK.getPlatform(WechatFavorite.NAME);
                    }
                    Platform.ShareParams sp = new Platform.ShareParams();
                    sp.setTitle(title);
                    sp.setText(titleUrl);
                    sp.setUrl(linkUrl);
                    sp.setShareType(Platform.SHARE_WEBPAGE);
                    plat.setPlatformActionListener(null);
                    plat.share(sp);
                }
            }

            public void onCancel(Platform platform, int i) {
            }
        });
        oks.setTitle(title);
        oks.setTitleUrl(linkUrl);
        oks.setText(titleUrl);
        oks.setImageUrl(imgUrl);
        oks.setUrl(linkUrl);
        oks.setSiteUrl(linkUrl);
        oks.show(MobSDK.getContext());
    }

    // 显示联系人选择器
    private static void showContactPicker(FragmentActivity activity) {

        // The tapped label is matched by string equality against the same literals passed to
        // setData, so the two must stay in sync. Each choice starts the NIM selector with at most
        // nine selections and the matching REQUEST_* code, whose result handleContactSelectResult
        // decodes.
        BottomPopup bottomPopup = new BottomPopup(activity);
        bottomPopup.setData(Arrays.asList("聊天列表", "通讯录好友", "通讯录群组"));
        bottomPopup.show();
        bottomPopup.setItemClickListener(new BottomAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, String item) {
                bottomPopup.dismiss();

                ContactSelectActivity.Option option = new ContactSelectActivity.Option();
                option.maxSelectNum = 9;

                if (item.equals("聊天列表")) {
                    option.title = "聊天列表";
                    option.type = ContactSelectActivity.ContactSelectType.RECENT_CONTACTS;
                    NimUIKit.startContactSelector(activity, option, REQUEST_RECENT_CONTACTS);
                } else if (item.equals("通讯录好友")) {
                    option.title = "通讯录好友";
                    option.type = ContactSelectActivity.ContactSelectType.BUDDY;
                    NimUIKit.startContactSelector(activity, option, REQUEST_BUDDY);
                } else if (item.equals("通讯录群组")) {
                    option.title = "通讯录群组";
                    option.type = ContactSelectActivity.ContactSelectType.TEAM;
                    NimUIKit.startContactSelector(activity, option, REQUEST_TEAM);
                }
            }
        });

    }

    public static void shareDefault(Context context,
                                    String title, String titleUrl, String linkUrl, String imgUrl) {

        // Default variant of shareWithCustomizer, with no content customizer.
        shareWithCustomizer(context, title, titleUrl, linkUrl, imgUrl, null);
    }

    /**
     * Like shareOneKey, but WeChat favourites is hidden and an optional callback can adjust
     * content per platform; a null customizer keeps the sheet's own content.
     */
    public static void shareWithCustomizer(Context context,
                                           String title, String titleUrl, String linkUrl, String imgUrl, ShareContentCustomizeCallback customizeCallback) {
        final OnekeyShare oks = new OnekeyShare();
        // Only favourites is hidden here; Wechat and WechatMoments stay as standard platforms, so
        // their failures take the retry below.
        oks.addHiddenPlatform(WechatFavorite.NAME);
        if (customizeCallback != null) {
            oks.setShareContentCustomizeCallback(customizeCallback);
        }
        // 分享回调
        oks.setCallback(new PlatformActionListener() {
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
            }

            public void onError(Platform platform, int i, Throwable t) {
                t.printStackTrace();
                String name = platform.getName();
                if (name.equals(Wechat.NAME) || name.equals(WechatMoments.NAME)
                        || name.equals(WechatFavorite.NAME)) {
                    Platform plat = null;
                    if (name.equals(Wechat.NAME)) {
                        plat = ShareSDK.getPlatform(Wechat.NAME);
                    } else if (name.equals(WechatMoments.NAME)) {
                        plat = ShareSDK.getPlatform(WechatMoments.NAME);
                    } else if (name.equals(WechatFavorite.NAME)) {
                        plat = ShareSDK.getPlatform(WechatFavorite.NAME);
                    }
                    Platform.ShareParams sp = new Platform.ShareParams();
                    sp.setTitle(title);
                    sp.setText(titleUrl);
                    sp.setUrl(linkUrl);
                    sp.setShareType(Platform.SHARE_WEBPAGE);
                    plat.setPlatformActionListener(null);
                    plat.share(sp);
                }
            }

            public void onCancel(Platform platform, int i) {
            }
        });
        oks.setTitle(title);
        oks.setTitleUrl(linkUrl);
        oks.setText(titleUrl);
        oks.setImageUrl(imgUrl);
        oks.setUrl(linkUrl);
        oks.setSiteUrl(linkUrl);
        // 启动分享GUI
        oks.show(MobSDK.getContext());
    }

    public static void shareToTribeFriends(Context context, View.OnClickListener onClickListener) {
        // Shows a sheet with all three WeChat platforms hidden and one extra tribe-friend logo
        // wired to onClickListener; no content or result listener is set.
        final OnekeyShare oks = new OnekeyShare();

        oks.addHiddenPlatform(WechatFavorite.NAME);
        oks.addHiddenPlatform(Wechat.NAME);
        oks.addHiddenPlatform(WechatMoments.NAME);
        oks.setCustomerLogo(BitmapFactory.decodeResource
                        (context.getResources(), R.drawable.ssdk_oks_classic_tribes_friend),
                "部落好友", onClickListener);
        // 启动分享GUI
        oks.show(MobSDK.getContext());
    }

    public static void shareArticleNoWechat(Context context,
                                            String title, String titleUrl, String linkUrl, String imgUrl,
                                            View.OnClickListener onTribeFriendClick, View.OnClickListener onFriendCircleClick) {
        // Passing null for the WeChat action makes showShareSheet keep the standard WeChat
        // platform instead of replacing it with a custom logo.
        showShareSheet(context, title, titleUrl, linkUrl, imgUrl, onTribeFriendClick, onFriendCircleClick, null);
    }

    public static void showShareSheet(Context context,
                                      String title, String titleUrl, String linkUrl, String imgUrl,
                                      View.OnClickListener onTribeFriendClick,
                                      View.OnClickListener onFriendCircleClick,
                                      View.OnClickListener onWechatClick) {
        // WeChat favourites is always hidden. When onWechatClick is given, the standard WeChat
        // entry is also hidden and replaced by a custom logo that runs it, so WeChat friend shares
        // go through the caller's code instead of ShareSDK.
        final OnekeyShare oks = new OnekeyShare();
        oks.addHiddenPlatform(WechatFavorite.NAME);
        if (onWechatClick != null) {
            oks.addHiddenPlatform(Wechat.NAME);
            oks.setCustomerLogo(BitmapFactory.decodeResource
                    (context.getResources(), R.drawable.ssdk_oks_classic_wechat), "微信", onWechatClick);
        }

        // Both tribe logos are added every time, even when their listener is null.
        oks.setCustomerLogo(BitmapFactory.decodeResource
                        (context.getResources(), R.drawable.ssdk_oks_classic_tribes_friend),
                "部落好友", onTribeFriendClick);
        oks.setCustomerLogo(BitmapFactory.decodeResource
                        (context.getResources(), R.drawable.ssdk_oks_classic_tribes_circle),
                "部落圈子", onFriendCircleClick);
        // 分享回调
        oks.setCallback(new PlatformActionListener() {
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
            }

            public void onError(Platform platform, int i, Throwable t) {
                t.printStackTrace();
                String name = platform.getName();
                if (name.equals(Wechat.NAME) || name.equals(WechatMoments.NAME)
                        || name.equals(WechatFavorite.NAME)) {
                    Platform plat = null;
                    if (name.equals(Wechat.NAME)) {
                        plat = ShareSDK.getPlatform(Wechat.NAME);
                    } else if (name.equals(WechatMoments.NAME)) {
                        plat = ShareSDK.getPlatform(WechatMoments.NAME);
                    } else if (name.equals(WechatFavorite.NAME)) {
                        plat = ShareSDK.getPlatform(WechatFavorite.NAME);
                    }
                    Platform.ShareParams sp = new Platform.ShareParams();
                    sp.setTitle(title);
                    sp.setText(titleUrl);
                    sp.setUrl(linkUrl);
                    sp.setShareType(Platform.SHARE_WEBPAGE);
                    plat.setPlatformActionListener(null);
                    plat.share(sp);
                }
            }

            public void onCancel(Platform platform, int i) {
            }
        });
        // As in the other sheets, titleUrl becomes the text and linkUrl fills the title URL, URL
        // and site URL.
        oks.setTitle(title);
        oks.setTitleUrl(linkUrl);
        oks.setText(titleUrl);
        oks.setImageUrl(imgUrl);
        oks.setUrl(linkUrl);
        oks.setSiteUrl(linkUrl);
        // 启动分享GUI
        oks.show(MobSDK.getContext());
    }

    public static void shareArticleWithoutWechat(FragmentActivity activity, String title, String title_name, String title_url, String image_url, CircleShareInfo shareInfo, String come) {
        // Variant of shareArticle without the mini-program action. The contact-picker and
        // release-screen listeners are built the same way, and WeChat stays a standard sheet
        // platform.
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //联系人
                showContactPicker(activity);
            }
        };
        View.OnClickListener onTribeFriendClick = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(activity, ReleaseDynamicsActivity.class);
                intent.putExtra("page_release", "home");
                intent.putExtra("EXTRA_ARTICLE_ID", shareInfo.shareId);
                intent.putExtra("EXTRA_ARTICLE_IMAGE", shareInfo.shareImg);
                intent.putExtra("EXTRA_ARTICLE_TITLE", shareInfo.shareTitle);
                intent.putExtra("EXTRA_ARTICLE_URL", shareInfo.shareUrl);
                intent.putExtra("tribe_id", shareInfo.shareTribeId);
                intent.putExtra("EXTRA_SHARE_TYPE", shareInfo.shareType);
                intent.putExtra("EXTRA_ARTICLE_USER_ID", shareInfo.userId);
                intent.putExtra("EXTRA_COME_FROM", come);
                activity.startActivity(intent);
            }
        };
        // Same slot order as shareArticle: the contact picker goes to the tribe-friend logo and
        // the release screen to the tribe-circle logo.
        shareArticleNoWechat(activity, title, title_name, title_url, image_url, onClickListener, onTribeFriendClick);
    }
}
