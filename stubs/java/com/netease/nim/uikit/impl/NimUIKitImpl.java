// Stand-in for the NetEase IM UI kit's state behind NimUIKit: context, account, providers, registered session
// actions and message view holders.
package com.netease.nim.uikit.impl;

import android.content.Context;
import com.netease.nim.uikit.api.model.contact.ContactChangedObservable;
import com.netease.nim.uikit.api.model.contact.ContactProvider;
import com.netease.nim.uikit.api.model.location.LocationProvider;
import com.netease.nim.uikit.api.model.main.CustomPushContentProvider;
import com.netease.nim.uikit.api.model.session.SessionCustomization;
import com.netease.nim.uikit.api.model.team.TeamProvider;
import com.netease.nim.uikit.api.model.user.UserInfoProvider;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import java.util.HashMap;
import java.util.Map;

/**
 * Holds the kit's state in static fields. Each of the user, contact and team providers and the
 * contact-changed observable is created on first get. The location and push providers and both
 * session customizations stay null until set.
 */
public final class NimUIKitImpl {
    private static Context context;
    private static UserInfoProvider userInfoProvider;
    private static ContactProvider contactProvider;
    private static TeamProvider teamProvider;
    private static ContactChangedObservable contactChangedObservable;
    private static LocationProvider locationProvider;
    private static CustomPushContentProvider customPushContentProvider;
    private static SessionCustomization p2pCustomization, teamCustomization;
    private static final Map<Class<? extends MsgAttachment>, Class<? extends MsgViewHolderBase>> VIEW_HOLDERS = new HashMap<>();

    public static void init(Context ctx) {
        // Keeps the application context when there is one, so no activity is held.
        context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
    }

    /** The kit's context, or the SDK's when only NIMClient.init ran. */
    public static Context getContext() {
        return context != null ? context : com.netease.nimlib.sdk.NimLocal.getContext();
    }

    public static String getAccount() {
        return NIMClient.getCurrentAccount();
    }

    public static void setAccount(String account) {
        NIMClient.setCurrentAccount(account);
    }

    public static synchronized UserInfoProvider getUserInfoProvider() {
        return userInfoProvider != null ? userInfoProvider : (userInfoProvider = new UserInfoProvider());
    }

    public static synchronized ContactProvider getContactProvider() {
        return contactProvider != null ? contactProvider : (contactProvider = new ContactProvider());
    }

    public static synchronized TeamProvider getTeamProvider() {
        return teamProvider != null ? teamProvider : (teamProvider = new TeamProvider());
    }

    public static synchronized ContactChangedObservable getContactChangedObservable() {
        return contactChangedObservable != null ? contactChangedObservable
                : (contactChangedObservable = new ContactChangedObservable());
    }

    public static LocationProvider getLocationProvider() {
        return locationProvider;
    }

    public static void setLocationProvider(LocationProvider provider) {
        locationProvider = provider;
    }

    public static CustomPushContentProvider getCustomPushContentProvider() {
        return customPushContentProvider;
    }

    public static void setCustomPushContentProvider(CustomPushContentProvider provider) {
        customPushContentProvider = provider;
    }

    public static SessionCustomization getCommonP2PSessionCustomization() {
        return p2pCustomization;
    }

    public static void setCommonP2PSessionCustomization(SessionCustomization c) {
        p2pCustomization = c;
    }

    public static SessionCustomization getCommonTeamSessionCustomization() {
        return teamCustomization;
    }

    public static void setCommonTeamSessionCustomization(SessionCustomization c) {
        teamCustomization = c;
    }

    /**
     * A later registration for the same attachment class replaces the earlier one.
     */
    public static void registerMsgItemViewHolder(Class<? extends MsgAttachment> attach, Class<? extends MsgViewHolderBase> viewHolder) {
        VIEW_HOLDERS.put(attach, viewHolder);
    }

    public static Class<? extends MsgViewHolderBase> getMsgItemViewHolder(Class<? extends MsgAttachment> attach) {
        // The lookup matches the exact class, so a subclass of a registered attachment gives null.
        return VIEW_HOLDERS.get(attach);
    }
}
