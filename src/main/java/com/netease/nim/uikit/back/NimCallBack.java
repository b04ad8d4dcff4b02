/*
 * Handles the result of a NIM login request. On success it first runs the subclass hook `success`,
 * then saves the account and token, stores the app-side user record in `LoginManager`, sets up
 * notifications and pushes the user's name and avatar. On failure or exception it can send the
 * user back to the login screen with an error message. Whether it does so is fixed at construction
 * by `isShowDiaLog`.
 */
package com.netease.nim.uikit.back;

import android.content.Intent;
import android.util.Log;

import com.alibaba.android.arouter.launcher.ARouter;
import com.netease.nim.uikit.impl.cache.YunXinCache;
import com.netease.nim.uikit.session.YunXinPreferences;
import com.netease.nim.uikit.utils.YunXinUtils;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.dorrivel.lib.util.LoginManager;

public abstract class NimCallBack implements RequestCallback<LoginInfo> {

    /**
     * Stays false with the one-argument constructor, so failures are then silent apart from the
     * exception log.
     */
    private boolean isShowDiaLog = false;

    public NimCallBack(com.dorrivel.lib.bean.LoginInfo userSimpleInfo) {
        this.userSimpleInfo = userSimpleInfo;
    }

    public NimCallBack(com.dorrivel.lib.bean.LoginInfo userSimpleInfo, boolean isShowDiaLog) {
        this.userSimpleInfo = userSimpleInfo;
        this.isShowDiaLog = isShowDiaLog;
    }


    private com.dorrivel.lib.bean.LoginInfo userSimpleInfo;

    /**
     * Declared final so subclasses cannot skip the steps that save credentials. `success` runs
     * before them, so the hook still sees the previously saved account and token.
     */
    @Override
    public final void onSuccess(LoginInfo param) {
        success(param);

        YunXinPreferences.saveUserAccount(param.getAccount());
        YunXinPreferences.saveUserToken(param.getToken());
        LoginManager.setLoginInfo(userSimpleInfo);
        //初始化 云信消息推送配置
        YunXinCache.initNotificationConfig();
        YunXinUtils.synchronizationYunXinUserInfo(LoginManager.getUserSimpleInfo().userName, LoginManager.getUserSimpleInfo().wechatAvatar);
    }

    /**
     * Empty hook for subclasses; the default does nothing.
     */
    public void success(LoginInfo param) {

    }

    @Override
    public void onFailed(int code) {
        // An exception while building or routing the error text is printed here instead of being
        // thrown back into the SDK callback.
        try {
            if (isShowDiaLog)
                showDiaLog(YunXinUtils.getErrorCodeText(code) + ",请重试");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onException(Throwable throwable) {
        // Logged whether or not the dialog flag is set.
        Log.e("YUNXIN", "云信登录异常，+" + throwable.toString());
        if (isShowDiaLog)
            showDiaLog("云信登录异常，请重试");
    }


    /**
     * Opens the login route with logout and error flags plus the message. `FLAG_ACTIVITY_NEW_TASK`
     * lets the activity start from a non-Activity context such as this callback.
     */
    public static void showDiaLog(String errorContent) {
        ARouter.getInstance().build("/iacu/LoginActivity")
                .withBoolean("login_logout", true)
                .withBoolean("login_error", true)
                .withString("login_error_content", errorContent)
                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .navigation();
    }
}
