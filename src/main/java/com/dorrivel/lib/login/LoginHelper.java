/*
 * Drives the login lifecycle. autoLogin picks a login request from the stored login method and
 * also starts a device-details upload, a countdown timer renews the session again and again, and
 * logout tears down the tasks and local state. The state lives in static fields shared by all
 * callers: the timer and renewal Disposables, the refresh interval, and the WeChat identifiers
 * read by the upload. startRefreshTimer and performTokenRefresh form a loop. Each countdown
 * completion starts a renewal, and each renewal result restarts the countdown, with 15 minutes
 * after success and 10 seconds after failure.
 */
package com.dorrivel.lib.login;

import android.app.NotificationManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.content.ContextCompat;

import com.dorrivel.lib.SimpleApplication;
import com.dorrivel.lib.bean.LoginInfo;
import com.dorrivel.lib.data.PersistentCookieStore;
import com.dorrivel.lib.data.exception.RequestResultException;
import com.dorrivel.lib.data.result.HttpResult;
import com.dorrivel.lib.helper.login.params.ExpireTimeTokenParams;
import com.dorrivel.lib.helper.login.params.LoginInfoParams;
import com.dorrivel.lib.helper.login.params.LoginParams;
import com.dorrivel.lib.request.BaseResultCallback;
import com.dorrivel.lib.request.RequestBuilderImpl;
import com.dorrivel.lib.util.CountdownUtils;
import com.dorrivel.lib.util.JsonUtil;
import com.dorrivel.lib.util.LoginManager;
import com.dorrivel.lib.util.LoginPrefs;
import com.dorrivel.lib.util.RetrofitFactory;
import com.dorrivel.lib.util.SharedPrefs;
import com.dorrivel.lib.util.WebViewUtils;

import io.reactivex.Flowable;
import io.reactivex.disposables.Disposable;
import io.reactivex.subscribers.DisposableSubscriber;

import org.reactivestreams.Subscriber;

public class LoginHelper {

    /**
     * Length of the next countdown in seconds; performTokenRefresh sets it to 900 (15 × 60) after
     * success and 10 after failure.
     */
    public static int refreshIntervalSeconds = 15 * 60;
    /**
     * Handle of the running countdown; it is disposed before any new countdown or renewal starts,
     * so only one countdown is live.
     */
    private static Disposable refreshTimerTask;
    /**
     * This class only reads it, in uploadDeviceInfo for login way "2".
     */
    public static String savedRefreshToken;
    /**
     * Renewal request in flight; performTokenRefresh returns early while it is still active, which
     * keeps renewals from overlapping.
     */
    private static Disposable loginTask;
    public static String savedUnionId;

    /**
     * Only cancels an in-flight renewal; the countdown and the stored credentials are left alone.
     */
    static void resetLoginState() {
        disposeLoginTask();
    }

    public static Flowable<HttpResult<LoginInfo>> autoLogin(final Context context) {

        // Method 0 replays the stored account and password, and 1 logs in with the stored token.
        // Any other value also uses the token but reports the cached profile mobile, or the stored
        // account when that mobile is empty.
        if (LoginPrefs.isLogin(context)) {
            int loginMethod = LoginPrefs.getLoginMethod(context);
            if (loginMethod == 0) {
                // The upload is sent at once with its result ignored, whether or not the returned
                // login Flowable is ever subscribed.
                uploadDeviceInfo("1", LoginPrefs.getAccount(context), context);
                return loginWithMobile(LoginPrefs.getAccount(context), LoginPrefs.getPassword(context));
            } else if (loginMethod == 1) {

                // Way "2" makes the upload use savedUnionId and savedRefreshToken instead of a
                // mobile, so the empty name is never read.
                uploadDeviceInfo("2", "", context);
                return tokenLogin(context);
            } else {
                String mobile = LoginManager.getUserSimpleInfo().mobile;
                uploadDeviceInfo("1", TextUtils.isEmpty(mobile) ? LoginPrefs.getAccount(context) : mobile, context);
                return tokenLogin(context);
            }
        } else {
            // 未登录时返回一个不发射任何数据的流
            return new Flowable<HttpResult<LoginInfo>>() {
                @Override
                protected void subscribeActual(Subscriber<? super HttpResult<LoginInfo>> subscriber) {
                    Flowable.<HttpResult<LoginInfo>>empty().subscribe(subscriber);
                }
            };
        }
    }


    /**
     * 开启定时器，到时后刷新登录状态
     */
    public static void startRefreshTimer() {
        // This also disposes loginTask, so a restart from inside a renewal callback leaves no
        // renewal marked active.
        disposeAllTasks();
        // Only completion matters. Ticks are ignored, and an error ends the loop because nothing
        // restarts the countdown.
        refreshTimerTask = CountdownUtils.countdownSeconds(refreshIntervalSeconds)
                .subscribeWith(new DisposableSubscriber<Integer>() {
                    @Override
                    public void onComplete() {
                        LoginHelper.performTokenRefresh();
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Integer t) {
                    }
                });
    }


    /**
     * 续登，并重新开启定时器
     */
    public static void performTokenRefresh() {
        try {
            // If a renewal is already in flight, a second trigger returns without touching the
            // countdown.
            if (loginTask != null && !loginTask.isDisposed()) {
                return;
            }
            // The countdown is stopped while the request runs; both callbacks start a new one.
            disposeRefreshTask();
            loginTask = RequestBuilderImpl
                    .<LoginInfo>create(SimpleApplication.getAppContext())
                    .setFlowableWithoutLoading(RetrofitFactory
                            .createService(LoginApi.class)
                            .updateSession())
                    .subscribe(new BaseResultCallback<LoginInfo>() {
                        @Override
                        public void onSuccess(LoginInfo loginInfo) {

                            // Success restores the 900-second interval before restarting the
                            // countdown.
                            refreshIntervalSeconds = 15 * 60;
                            LoginHelper.startRefreshTimer();
                            Log.e("LoginHelper", "成功");


                            // A null payload keeps the login info already cached.
                            if (loginInfo != null) {
                                LoginManager.setLoginInfo(loginInfo);
                            }
                        }

                        @Override
                        public void onError(RequestResultException exception) {
                            Log.e("LoginHelper", "失败");
                            // After a failure the countdown restarts with a 10-second interval, so
                            // renewal is retried every 10 seconds until one succeeds.
                            refreshIntervalSeconds = 10;
                            LoginHelper.resetLoginState();
                            LoginHelper.startRefreshTimer();

                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * token登录
     */
    private static Flowable<HttpResult<LoginInfo>> tokenLogin(Context context) {
        String tokenLogin = SharedPrefs.getDefault(context).getString("token_login", "");
        // The saved token, or an empty string if none was saved, is wrapped in
        // ExpireTimeTokenParams and sent as JSON in field p. The Retrofit Flowable is cold, so
        // nothing is sent until the caller subscribes.
        return RetrofitFactory
                .createService(LoginApi.class)
                .expireTokenLogin(JsonUtil.toJson(new
                        ExpireTimeTokenParams(tokenLogin)));
    }

    /**
     * 取消所有task
     */
    private static void disposeAllTasks() {
        // Both helpers skip null or already disposed handles, so they can be called any number of
        // times.
        disposeRefreshTask();
        disposeLoginTask();
    }

    /**
     * 取消定时器的task
     */
    private static void disposeRefreshTask() {

        if (refreshTimerTask != null && !refreshTimerTask.isDisposed()) {
            refreshTimerTask.dispose();
        }
    }

    /**
     * 取消login的task
     */
    private static void disposeLoginTask() {

        if (loginTask != null && !loginTask.isDisposed()) {
            loginTask.dispose();
        }
    }


    /**
     * 手机号码登录
     *
     * @param loginName 手机号
     * @param password  密码
     */
    public static Flowable<HttpResult<LoginInfo>> loginWithMobile(String loginName, String password) {
        // The credentials go as LoginParams JSON in field p, and the request runs only when the
        // caller subscribes.
        return RetrofitFactory
                .createService(LoginApi.class)
                .login(JsonUtil.toJson(new LoginParams(loginName, password)));
    }

    /**
     * 上传用户信息
     *
     * @param loginWay 登录方式 :1-手机号 2-微信
     */
    private static void uploadDeviceInfo(String loginWay, String loginName, Context context) {
        // Every field starts as an empty string, so an exception anywhere in the try block still
        // leaves values that can be sent.
        String imei = "";
        String source = "android";
        String model = "";
        String unionId = "";
        String refreshToken = "";
        String mobile = "";
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            int status = ContextCompat.checkSelfPermission(context,
                    "android.permission.READ_PHONE_STATE");
            // Without READ_PHONE_STATE (a status other than PERMISSION_GRANTED, which is 0), the
            // device id stays empty.
            if (status != 0) {
                imei = "";
            } else {
                try {
                    imei = tm.getDeviceId();
                } catch (SecurityException e) {
                    imei = "";
                }
            }


            // A non-empty id gets a suffix and later the app version name, for example X becomes
            // X-LoginHelper-2.1 for version 2.1. An empty id stays empty.
            if (!TextUtils.isEmpty(imei)) {
                imei += "-LoginHelper";
            }
            model = Build.BRAND;
            if (TextUtils.isEmpty(imei)) {
                imei = "";
            }

            if (TextUtils.isEmpty(model)) {
                model = "";
            }


            PackageInfo pi = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);

            if (!TextUtils.isEmpty(imei) && !TextUtils.isEmpty(pi.versionName)) {
                imei = imei + "-" + pi.versionName;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        // Way "1" sends the given name as mobile, and way "2" sends the saved union id and refresh
        // token. Any other value sends neither.
        if ("1".equals(loginWay)) {
            mobile = loginName;
        } else if ("2".equals(loginWay)) {
            unionId = savedUnionId;
            refreshToken = savedRefreshToken;
        }

        // Nothing is uploaded when there is neither a mobile nor a union id, for example way "2"
        // before savedUnionId is set.
        if (TextUtils.isEmpty(mobile) && TextUtils.isEmpty(unionId)) {
            return;
        }

        LoginInfoParams loginInfoParams = new LoginInfoParams();
        loginInfoParams.loginWay = loginWay;
        loginInfoParams.imei = imei;
        loginInfoParams.device = model;
        loginInfoParams.unionId = unionId;
        loginInfoParams.refreshToken = refreshToken;
        loginInfoParams.mobile = mobile;
        loginInfoParams.source = source;


        // Both callbacks are empty, so the outcome of the upload is ignored.
        RequestBuilderImpl.<String>create(context).setFlowableWithoutLoading(
                RetrofitFactory.createService(LoginApi.class)
                        .fetchUserInfo(JsonUtil.toJson(loginInfoParams))
        ).execute(new BaseResultCallback<String>() {
            @Override
            public void onSuccess(String s) {

            }

            @Override
            public void onError(RequestResultException exception) {

            }
        });

    }

    /**
     * 退出登录
     */
    public static void logout(Context context) {
        // An exception is only printed, and the steps after the one that failed are skipped.
        try {
            // Stopping the countdown and any renewal first means no automatic renewal is triggered
            // once local state is cleared.
            disposeAllTasks();

            LoginPrefs.clearLoginInfo(context);

            // clear the cached login info
            LoginManager.setLoginInfo(null);


            // clear local cookies
            WebViewUtils.clearCookies(context);

            // Clears the badge count on the app icon.
            me.leolin.shortcutbadger.ShortcutBadger.removeCount(context);
            /* clear stored cookies */
            PersistentCookieStore.getInstance(context).removeAll();
            /* Clear the notification */
            NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            // Cancels every notification the app has posted.
            if (nm != null) {
                nm.cancelAll();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
