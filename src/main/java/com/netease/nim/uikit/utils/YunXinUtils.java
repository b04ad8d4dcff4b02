package com.netease.nim.uikit.utils;

import android.text.TextUtils;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.constant.UserInfoFieldEnum;

import java.util.HashMap;
import java.util.Map;

/**
 * 云信登录与资料同步的工具方法
 */
public class YunXinUtils {

    public static LoginInfo getYunXinLoginInfo(String yunXinId, String yunXinToken) {
        return new LoginInfo(yunXinId, yunXinToken);
    }

    public static String getErrorCodeText(int code) {
        return YunXinErrorCodeUtils.getErrorCodeString(code);
    }

    /**
     * Copies the app's user name and avatar into the NIM profile of the logged-in account, so chat
     * screens show them. Empty values are left out.
     */
    public static void synchronizationYunXinUserInfo(String userName, String avatar) {
        Map<UserInfoFieldEnum, Object> fields = new HashMap<>(2);
        if (!TextUtils.isEmpty(userName)) {
            fields.put(UserInfoFieldEnum.Name, userName);
        }
        if (!TextUtils.isEmpty(avatar)) {
            fields.put(UserInfoFieldEnum.AVATAR, avatar);
        }
        if (!fields.isEmpty()) {
            NIMClient.getService(UserService.class).updateUserInfo(fields);
        }
    }
}
