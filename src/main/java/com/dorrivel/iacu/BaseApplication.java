/*
 * Runs the startup sequence in onCreate: server environment and WeChat credentials, then the
 * router, the activity stack tracker, module handler registration, toasts, the skin engine and the
 * IM client, in that order. The SDKs that wait for consent start through initSdks, either at once
 * when the stored "isAgree" flag is true or later by an explicit call, and the sdksReady field
 * lets that method run its body once per application instance. initRouter and initIm are private
 * steps called only from onCreate, and ActivityStackCallbacks keeps the shared ActivityStack in
 * step with activity creation and destruction.
 */
package com.dorrivel.iacu;

import android.app.Activity;
import android.app.Application;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dorrivel.iacu.action.FriendActions;
import com.dorrivel.iacu.action.QrCodeScanHandler;
import com.dorrivel.iacu.action.TeamDismissHelper;
import com.dorrivel.iacu.action.TribeEntryNavigator;
import com.dorrivel.iacu.action.WechatShareHelper;
import com.dorrivel.iacu.skin.factory.SkinViewFactory;
import com.dorrivel.lib.ApiConfig;
import com.dorrivel.lib.BuildInfo;
import com.dorrivel.lib.SimpleApplication;
import com.dorrivel.lib.callback.ModuleManager;
import com.dorrivel.lib.callback.dialog.DialogCallbacks;
import com.dorrivel.lib.module.binding.Binding;
import com.dorrivel.lib.module.notification.Notification;
import com.dorrivel.lib.module.sharing.Sharing;
import com.dorrivel.lib.module.verification.Verification;
import com.dorrivel.lib.skin.inflater.SwitchButtonSkinInflater;
import com.dorrivel.lib.util.ActivityStack;
import com.dorrivel.lib.util.SharedPrefs;
import com.dorrivel.lib.util.ToastUtil;
import com.dorrivel.lib.util.WeChatHelper;
import com.mob.MobSDK;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.api.model.session.SessionCustomization;
import com.netease.nim.uikit.business.session.actions.BaseAction;
import com.netease.nim.uikit.business.session.actions.LocationAction;
import com.netease.nim.uikit.mixpush.DemoPushContentProvider;
import com.netease.nim.uikit.session.action.FileAction;
import com.netease.nim.uikit.session.action.SendCouponAction;
import com.netease.nim.uikit.session.action.SendGoodsCardAction;
import com.netease.nim.uikit.session.action.SendIntegralAction;
import com.netease.nim.uikit.session.action.SendMoneyAction;
import com.netease.nim.uikit.session.action.SendRedEnvelopesAction;
import com.netease.nim.uikit.session.action.SnapChatAction;
import com.netease.nim.uikit.session.extension.*;
import com.netease.nim.uikit.session.viewholder.*;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.SDKOptions;
import com.netease.nimlib.sdk.StatusBarNotificationConfig;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.msg.MsgService;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.smtt.sdk.QbSdk;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import skin.support.SkinCompatManager;

/**
 * 应用入口：服务器环境、路由、Activity 栈、模块、Toast 与 IM 在启动时初始化；
 * 需要用户同意隐私协议的 SDK 在 initSdks() 中初始化（已同意时启动即调用，否则由登录页调用）。
 */
public class BaseApplication extends SimpleApplication {

    /**
     * Set on the first initSdks call; every later call sees it true and returns before touching
     * any SDK.
     */
    private boolean sdksReady;

    @Override
    public void onCreate() {
        super.onCreate();
        // The server environment follows the build's debug flag and build type, and is fixed
        // before the rest of the startup runs.
        ApiConfig.setEnvironment(BuildInfo.DEBUG, BuildInfo.BUILD_TYPE);
        // The WeChat credentials are copied from string resources into static fields of
        // WeChatHelper, so they can be read anywhere once onCreate has passed this point.
        WeChatHelper.appId = getString(R.string.wechat_app_id);
        WeChatHelper.appSecret = getString(R.string.wechat_app_secret);
        WeChatHelper.partnerId = getString(R.string.wechat_partner_id);
        // Routing is ready before any activity exists, because activities are created only after
        // Application.onCreate returns.
        initRouter();
        // For the same reason the tracker is in place before the first activity is created, so no
        // activity is missed.
        registerActivityLifecycleCallbacks(new ActivityStackCallbacks());
        // Binds one handler instance to each of the five module interface classes.
        ModuleManager.registerModule(Sharing.ShareModule.class, new QrCodeScanHandler());
        ModuleManager.registerModule(Notification.NotificationModule.class, new TribeEntryNavigator());
        ModuleManager.registerModule(Verification.VerificationModule.class, new FriendActions());
        ModuleManager.registerModule(Binding.BindingModule.class, new TeamDismissHelper());
        ModuleManager.registerModule(DialogCallbacks.ActivityDialogCallback.class, new WechatShareHelper());
        ToastUtil.init(this);
        // Both custom inflaters are added before loadSkin(), so SwitchButton and the app's own
        // views are handled when the skin is applied.
        SkinCompatManager.init(this).addInflater(new SwitchButtonSkinInflater()).addInflater(new SkinViewFactory()).loadSkin();
        // IM starts on every launch whatever the consent flag; only the SDKs in initSdks wait for
        // consent.
        initIm();
        // With no stored flag the default false leaves the gated SDKs off until initSdks is called
        // from elsewhere.
        if (SharedPrefs.getDefault(this).getBoolean("isAgree", false)) {
            initSdks();
        }
    }

    /**
     * 同意隐私协议后才可初始化的第三方 SDK
     */
    public void initSdks() {
        // The flag is set before the SDK calls, so a call that throws partway still counts as done
        // and is not retried.
        if (sdksReady) return;
        sdksReady = true;
        // Tells MobSDK that the user has granted the privacy policy.
        MobSDK.submitPolicyGrantResult(true);
        // The null callback means the result of the X5 setup is not observed.
        QbSdk.initX5Environment(this, null);
        // Bugly's debug switch follows the build's debug flag.
        CrashReport.initCrashReport(this, getString(R.string.bugly_app_id), BuildInfo.DEBUG);
    }

    /**
     * ARouter 的编译期插件与 dex 扫描在此都不可用：把 routes 包里各根表登记的分组交给 ARouter，
     * 再重新取拦截器服务（它在 init 时因尚无 arouter 分组而为空）。
     */
    private void initRouter() {
        // ARouter needs log and debug mode switched on before init; here that happens only in
        // debug builds.
        if (BuildInfo.DEBUG) {
            ARouter.openLog();
            ARouter.openDebug();
        }
        // init comes first, because addRouteGroup and afterInit below need an initialized router.
        ARouter.init(this);
        // Collects the groups of all root tables; a group name listed by two roots keeps the class
        // from the root read last, since put replaces the earlier entry.
        Map<String, Class<? extends IRouteGroup>> groups = new HashMap<>();
        // Each name completes the generated class name ARouter$$Root$$<name>; "tribes_module", for
        // example, loads the root that maps the tribes_module group.
        for (String root : new String[]{"arouterapi", "app", "friend_module", "shop_module", "tribes_module"}) {
            try {
                ((IRouteRoot) Class.forName("com.alibaba.android.arouter.routes.ARouter$$Root$$" + root).newInstance()).loadInto(groups);
            } catch (ReflectiveOperationException e) {
                // A missing or uninstantiable root class stops startup here instead of leaving its
                // routes unregistered without notice.
                throw new IllegalStateException(e);
            }
        }
        try {
            // Each group class is instantiated once and handed to ARouter, which adds its routes.
            for (Class<? extends IRouteGroup> group : groups.values()) {
                ARouter.getInstance().addRouteGroup(group.newInstance());
            }
            // afterInit is a static, non-public method of ARouter's internal launcher class, so it
            // is found and made accessible through reflection before the null-receiver call.
            java.lang.reflect.Method afterInit = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredMethod("afterInit");
            afterInit.setAccessible(true);
            afterInit.invoke(null);
        } catch (ReflectiveOperationException e) {
            // Any reflection failure while adding groups or calling afterInit also aborts startup.
            throw new IllegalStateException(e);
        }
    }

    /**
     * 云信 SDK（appKey 在清单的 com.netease.nim.appKey）与 UIKit：上次登录保存的账号自动登录，自定义消息解析、消息视图与会话更多操作
     */
    private void initIm() {
        SharedPreferences yunXin = getSharedPreferences("YunXin", MODE_PRIVATE);
        // Keys that are missing read as null.
        String account = yunXin.getString("account", null);
        String token = yunXin.getString("token", null);
        SDKOptions options = new SDKOptions();
        options.statusBarNotificationConfig = new StatusBarNotificationConfig();
        // Auto-login happens only when both values are non-empty: with account "a" and token "",
        // TextUtils.isEmpty(token) is true, so null is passed and the client starts logged out.
        NIMClient.init(this, TextUtils.isEmpty(account) || TextUtils.isEmpty(token) ? null : new LoginInfo(account, token), options);
        // NimUIKit.init follows NIMClient.init, and the UIKit registrations below follow
        // NimUIKit.init.
        NimUIKit.init(this);
        // The parser is registered with the message service so custom attachments can become the
        // attachment classes mapped below.
        NIMClient.getService(MsgService.class).registerCustomAttachmentParser(new CustomAttachParser());
        // Each attachment class is paired with the view holder that draws it in the message list,
        // sixteen pairs in all.
        NimUIKit.registerMsgItemViewHolder(ActivityAttachment.class, MsgViewHolderActivity.class);
        NimUIKit.registerMsgItemViewHolder(BusinessCardAttachment.class, MsgViewHolderBusinessCard.class);
        NimUIKit.registerMsgItemViewHolder(CouponAttachment.class, MsgViewHolderCoupon.class);
        NimUIKit.registerMsgItemViewHolder(EnterpriseDescAttachment.class, MsgViewHolderEnterprise.class);
        NimUIKit.registerMsgItemViewHolder(GoodsCardAttachment.class, MsgViewHolderGoodsCrad.class);
        NimUIKit.registerMsgItemViewHolder(GovernmentSupportAttachment.class, MsgViewHolderGovernmentSupport.class);
        NimUIKit.registerMsgItemViewHolder(IntegralRedPacketAttachment.class, MsgViewHolderIntegralRedPacket.class);
        NimUIKit.registerMsgItemViewHolder(InvitationFriendAttachment.class, MsgViewHolderInviteFriend.class);
        NimUIKit.registerMsgItemViewHolder(SendMoneyAttachment.class, MsgViewHolderMoney.class);
        NimUIKit.registerMsgItemViewHolder(NoticeAttachment.class, MsgViewHolderNotice.class);
        NimUIKit.registerMsgItemViewHolder(PersonageAttachment.class, MsgViewHolderPersonage.class);
        NimUIKit.registerMsgItemViewHolder(RedEnvelopesAttachment.class, MsgViewHolderRedEnvelopes.class);
        NimUIKit.registerMsgItemViewHolder(ShareGoodsAttachment.class, MsgViewHolderShareGoods.class);
        NimUIKit.registerMsgItemViewHolder(SupplyInfoAttachment.class, MsgViewHolderSupply.class);
        NimUIKit.registerMsgItemViewHolder(TribeDescAttachment.class, MsgViewHolderTribeDesc.class);
        NimUIKit.registerMsgItemViewHolder(TribeMapAttachment.class, MsgViewHolderTribeMap.class);
        // Entries of the session's more-actions panel, in the order they are added.
        ArrayList<BaseAction> actions = new ArrayList<>();
        actions.add(new SnapChatAction());
        actions.add(new FileAction());
        actions.add(new LocationAction());
        actions.add(new SendMoneyAction());
        actions.add(new SendRedEnvelopesAction());
        actions.add(new SendIntegralAction());
        actions.add(new SendCouponAction());
        actions.add(new SendGoodsCardAction());
        // One customization object serves both one-to-one and team sessions, so a change to its
        // action list affects both.
        SessionCustomization customization = new SessionCustomization();
        customization.actions = actions;
        NimUIKit.setCommonP2PSessionCustomization(customization);
        NimUIKit.setCommonTeamSessionCustomization(customization);
        NimUIKit.setLocationProvider(new NimYunXinLocationProvider());
        NimUIKit.setCustomPushContentProvider(new DemoPushContentProvider());
    }

    /**
     * 把每个 FragmentActivity 压入 ActivityStack，销毁时移出
     */
    private static class ActivityStackCallbacks implements Application.ActivityLifecycleCallbacks {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            // Only FragmentActivity instances are pushed, matching the check on destroy, so plain
            // activities never enter the stack.
            if (activity instanceof FragmentActivity) {
                ActivityStack.getInstance().pushActivity((FragmentActivity) activity);
            }
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            if (activity instanceof FragmentActivity) {
                ActivityStack.getInstance().popActivity((FragmentActivity) activity);
            }
        }

        /**
         * The remaining callbacks are required by the interface and do nothing.
         */
        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }
    }
}
