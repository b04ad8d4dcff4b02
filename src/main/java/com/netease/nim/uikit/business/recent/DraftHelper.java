/*
 * Static helpers for draft text in the recent-contact list. They build a shortened alert that
 * starts with the DRAFT_BEGIN tag, and read a stored draft through DraftUtils. They also color
 * that tag red in a spannable and report whether a different leading tag blocks showing a draft.
 */
package com.netease.nim.uikit.business.recent;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import com.netease.nim.uikit.business.session.bean.UserDraftBean;
import com.netease.nim.uikit.utils.DraftUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DraftHelper {

    private static final int DRAFT_LIMIT = 10;

    private static final String DRAFT_BEGIN = "[\u8349\u7a3f] ";

    public static String getDraftAlertString(String alert) {
        // An alert longer than 10 characters is cut to its first 10 plus "...", so a 15-character
        // alert becomes 13 characters before the prefix goes on. A null alert throws.
        if (alert.length() > DRAFT_LIMIT) {
            alert = alert.substring(0, DRAFT_LIMIT) + "...";
        }
        return DRAFT_BEGIN + alert;
    }


    public static String getDraftExtension(Context context, String recentContactId) {
        UserDraftBean userDraftBean = DraftUtils.getUserDraft(context, recentContactId);
        // An empty draft counts as absent, so callers get null for both a missing bean and blank
        // text.
        if (userDraftBean != null && !TextUtils.isEmpty(userDraftBean.getDraft())) {
            return userDraftBean.getDraft();
        }
        return null;
    }

    public static void replaceDraftForeground(String alert, SpannableString contentStr) {
        // Matches the tag in DRAFT_BEGIN without its trailing space.
        String regex = "(\\[\u8349\u7a3f\\])";
        if (TextUtils.isEmpty(alert) || TextUtils.isEmpty(contentStr)) return;
        Pattern p = Pattern.compile(regex);
        Matcher m = p.matcher(alert);

        // Only a match at index 0 is colored. Its offsets come from alert but are applied to
        // contentStr, so both must start with the same text.
        while (m.find()) {
            int start = m.start();
            if (start != 0) continue; //首字符不相同
            int end = m.end();
            contentStr.setSpan(new ForegroundColorSpan(Color.RED), start, end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        }
    }

    public static boolean isShowDraft(String alert) {
        if (TextUtils.isEmpty(alert)) {
            return true;
        }
        // A different bracketed tag. When alert begins with it, the draft is hidden, while an
        // empty or null alert lets the draft show.
        String regex = "(\\[\u6709\u4eba@\u4f60\\])";
        Pattern p = Pattern.compile(regex);
        Matcher m = p.matcher(alert);

        while (m.find()) {
            int start = m.start();
            if (start != 0) continue; //首字符不相同
            return false;
        }
        return true;
    }

}
