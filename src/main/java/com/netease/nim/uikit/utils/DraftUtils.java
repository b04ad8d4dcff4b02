package com.netease.nim.uikit.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.dorrivel.lib.util.JsonUtil;
import com.netease.nim.uikit.business.session.bean.UserDraftBean;

/**
 * 会话草稿：每个会话 id 一条 UserDraftBean，以 JSON 存在 SharedPreferences 中
 */
public class DraftUtils {

    private static final String PREFS = "yunxin_session_draft";

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /**
     * The draft stored for the session, or null when there is none.
     */
    public static UserDraftBean getUserDraft(Context context, String sessionId) {
        String json = prefs(context).getString(sessionId, null);
        return json == null ? null : JsonUtil.fromJson(json, UserDraftBean.class);
    }

    /**
     * Drops the drafts of every session.
     */
    public static void clearDraft(Context context) {
        prefs(context).edit().clear().apply();
    }
}
