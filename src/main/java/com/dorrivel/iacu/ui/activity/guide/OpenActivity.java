package com.dorrivel.iacu.ui.activity.guide;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.dorrivel.iacu.R;
import com.dorrivel.iacu.base.BaseActivity;
import com.dorrivel.iacu.data.model.params.VersionControlParam;
import com.dorrivel.iacu.data.model.params.system.AppInstallLogParam;
import com.dorrivel.iacu.ui.activity.login.LoginActivity;
import com.dorrivel.iacu.ui.activity.main.MainActivity;
import com.dorrivel.iacu.ui.fragment.guide.StartBootPageFragment;
import com.dorrivel.lib.ApiConfig;
import com.dorrivel.lib.SimpleApplication;
import com.dorrivel.lib.api.UserApiHolder;
import com.dorrivel.lib.bean.LoginInfo;
import com.dorrivel.lib.bean.VersionControlBean;
import com.dorrivel.lib.data.exception.RequestResultException;
import com.dorrivel.lib.request.BaseResultCallback;
import com.dorrivel.lib.request.RequestBuilderImpl;
import com.dorrivel.lib.login.LoginHelper;
import com.dorrivel.lib.util.ActivityStack;
import com.dorrivel.lib.util.FragmentUtils;
import com.dorrivel.lib.util.JsonUtil;
import com.dorrivel.lib.util.LoginManager;
import com.dorrivel.lib.util.LoginPrefs;
import com.dorrivel.lib.util.NetWorkUtil;
import com.dorrivel.lib.util.OverallSingleDiaLog;
import com.dorrivel.lib.util.SharedPrefs;

import java.io.IOException;
import java.util.ArrayList;

import retrofit2.HttpException;

public class OpenActivity extends BaseActivity {
    /**
     * Targets for navigateTo and showFirstBootOrNext; any other value makes navigateTo do nothing.
     */
    private final int TARGET_LOGIN = 1;
    private final int TARGET_MAIN = 2;

    @BindView(R.id.version_text)
    TextView versionText;

    @BindView(R.id.open_bg)
    RelativeLayout relativeLayout;

    private NetworkChangeReceiver networkReceiver;

    private IntentFilter connectivityFilter;


    /**
     * Set only when the receiver sees the network drop; checkAppVersion reruns only on the next
     * available broadcast after that.
     */
    private boolean waitingForNetwork = false;

    private boolean openMineTab;

    /**
     * True when a notification arrived before MainActivity existed; refreshLoginInfo clears it and
     * replays the intent after login succeeds.
     */
    private boolean pendingNotification = false;

    /**
     * Holds the last error dialog so that a new one, or a retry, dismisses it first.
     */
    private Dialog errorDialog;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_open_n;
    }


    @Override
    public void init(Bundle savedInstanceState) {
        Intent intent = getIntent();
        // When MainActivity is already running, the notification is handed over at once and init
        // returns early, skipping the receiver, the install log and the version check.
        if (intent != null && intent.hasExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT")) {
            // 检查MainActivity是否已经在任务栈中
            if (ActivityStack.getInstance().findActivityByName(MainActivity.class.getName()) != null) {
                // MainActivity已经存在，可以直接处理
                pendingNotification = false;
                handleNotificationIntent(intent);
                return;
            } else {
                // MainActivity不存在，标记需要稍后处理
                pendingNotification = true;
            }
        }

        if (intent != null) {
            String scheme = intent.getScheme();
            // Only the "iacu" scheme with host "main.mine" is recognised; other deep links fall
            // through to the normal start.
            if (!TextUtils.isEmpty(scheme) && "iacu".equals(scheme)) {
                Uri uri = intent.getData();
                if (uri != null && "main.mine".equals(uri.getHost())) {
                    openMineTab = true;
                }
            }
        }

        connectivityFilter = new IntentFilter();
        connectivityFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        networkReceiver = new NetworkChangeReceiver();
        // Registered here and unregistered in onDestroy, so it lives as long as this screen.
        registerReceiver(networkReceiver, connectivityFilter);
        //透明状态栏
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            //获取当前窗口的布局参数
            WindowManager.LayoutParams localLayoutParams = getWindow().getAttributes();
            //修改透明状态栏的标志位
            localLayoutParams.flags = (WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | localLayoutParams.flags);
        }
        // The same version literal is sent to the server in checkAppVersion; both need changing
        // together.
        versionText.setText("版本：1.8.40");

        try {
            //过滤网络请求，只执行一次
            boolean appInstallLog = SharedPrefs.getDefault(this).getBoolean("appInstallLog", false);
            // The flag is written only on success, so a failed log request is retried on the next
            // launch.
            if (!appInstallLog) {
                RequestBuilderImpl.create(this)
                        .setFlowable(UserApiHolder.getUserApi().logAppInstall(JsonUtil.toJson(new AppInstallLogParam(Build.BRAND, "android"))))
                        .subscribe(new BaseResultCallback<String>() {
                            @Override
                            public void onSuccess(String data) {
                                SharedPrefs.getDefault(OpenActivity.this).putBoolean("appInstallLog", true);
                            }

                            @Override
                            public void onError(RequestResultException resultException) {
                            }
                        });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        checkAppVersion();
    }


    @Override
    protected void onDestroy() {
        try {
            // Wrapped in try/catch because the early notification return in init never registers
            // the receiver, and unregistering one that was never registered throws.
            unregisterReceiver(networkReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null && intent.hasExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT")) {
            handleNotificationIntent(intent);
        }
    }

    @Override
    public void initEvent() {

    }

    /**
     * Starts the chosen screen and removes this one from ActivityStack. For login, "login_logout"
     * carries the current login state; for main, position 4 is added only for the mine-tab deep
     * link.
     */
    private void navigateTo(int target) {
        Intent intent = null;
        switch (target) {
            case TARGET_LOGIN:
                intent = new Intent(OpenActivity.this, LoginActivity.class);
                intent.putExtra("login_logout", LoginPrefs.isLogin(OpenActivity.this));
                break;
            case TARGET_MAIN:
                intent = new Intent(OpenActivity.this, MainActivity.class);
                if (openMineTab) {
                    intent.putExtra("position", 4);
                }
                break;
        }
        if (intent != null) {
            startActivity(intent);
            ActivityStack.getInstance().popActivity(this);
        }
    }

    /**
     * A saved login is refreshed with the server first; without one, the user goes toward login
     * through the first-boot check.
     */
    private void checkLoginAndNavigate() {
        if (LoginPrefs.isLogin(this)) {
            refreshLoginInfo();
        } else {
            showFirstBootOrNext(TARGET_LOGIN);
        }
    }

    /**
     * "first_boot_app" defaults to true, so a fresh install shows StartBootPageFragment in the
     * container instead of navigating. If the fragment can't be shown, the user moves on to the
     * target.
     */
    private void showFirstBootOrNext(int target) {
        boolean isFirstBoot = SharedPrefs.getDefault(this)
                .getBoolean("first_boot_app", true);
        if (isFirstBoot) {
            try {
                FragmentUtils.replaceWithBackStack(R.id.container, getSupportFragmentManager(),
                        StartBootPageFragment.newInstance(), "");
            } catch (Exception e) {
                e.printStackTrace();
                navigateTo(target);
            }
        } else {
            navigateTo(target);
        }
    }

    /**
     * On success the login info and user id are stored; then either the held notification is
     * replayed or main is opened. pendingNotification is cleared before the replay, so if the
     * replay falls back to checkLoginAndNavigate, the second refresh goes to main.
     */
    private void refreshLoginInfo() {
        RequestBuilderImpl.create(this)
                .setFlowable(LoginHelper.autoLogin(this))
                .subscribe(new BaseResultCallback<LoginInfo>() {
                    @Override
                    public void onSuccess(LoginInfo data) {
                        LoginManager.setLoginInfo(data);
                        LoginPrefs.setUserId(OpenActivity.this, data.userSimpleInfo.userId);

                        if (pendingNotification) {
                            pendingNotification = false;
                            handleNotificationIntent(getIntent());
                        } else {
                            showFirstBootOrNext(TARGET_MAIN);
                        }
                    }

                    @Override
                    public void onError(RequestResultException resultException) {
                        Throwable throwable = resultException.getThrowable();
                        // Only a real rejection forces a logout: the network is up and the error
                        // is not IO and not an HTTP 5xx. For example, HTTP 401 logs the user out,
                        // while 502 or a timeout shows the retry dialog.
                        if (NetWorkUtil.isNetworkAvailable(OpenActivity.this) && !(throwable instanceof IOException)
                                && !(throwable instanceof HttpException && ((HttpException) throwable).code() >= 500)) {
                            showForceLogoutDialog("登录信息失效，请重新登录");
                        } else {
                            showErrorDialog("网络异常");
                            Log.e("OpenActivity", resultException.getErrorMessage());
                        }
                    }
                });
    }

    /**
     * Logs out of the chat UI kit and the app session before the dialog shows, so the session is
     * cleared even if the dialog fails; confirming goes toward login.
     */
    private void showForceLogoutDialog(String message) {
        NimUIKit.logout();
        LoginHelper.logout(SimpleApplication.getAppContext());
        try {
            OverallSingleDiaLog.getInstance(this, getLifecycle())
                    .createBuilder()
                    .setTitle("提示")
                    .setCancelable(false)
                    .setCanceledOnTouchOutside(true)
                    .setMessage(message)
                    .setPositiveButton("确定", (dialog, which) -> {
                        showFirstBootOrNext(TARGET_LOGIN);
                        dialog.dismiss();
                    })
                    .show()
                    .show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A notification is honoured only with a saved login and a non-empty chat account; only its
     * first message is passed on, and otherwise the normal login flow runs.
     */
    private void handleNotificationIntent(Intent intent) {
        if (LoginPrefs.isLogin(this) && !TextUtils.isEmpty(NimUIKit.getAccount())) {
            ArrayList<IMMessage> messages =
                    (ArrayList<IMMessage>) intent.getSerializableExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT");
            if (messages != null && messages.size() > 0) {
                openMainWithMessage(messages.get(0));
            } else {
                checkLoginAndNavigate();
            }
        } else {
            checkLoginAndNavigate();
        }
    }

    /**
     * Hands the message to MainActivity under the same extra key and closes this screen.
     */
    private void openMainWithMessage(IMMessage message) {
        Intent intent = new Intent(OpenActivity.this, MainActivity.class);
        if (message != null) {
            intent.putExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT", message);
        }
        startActivity(intent);
        ActivityStack.getInstance().popActivity(this);
    }

    /**
     * An empty message becomes a generic request error. Any dialog already showing is dismissed
     * first, and "retry" reruns the whole start flow from checkAppVersion.
     */
    private void showErrorDialog(String errorStr) {
        if (TextUtils.isEmpty(errorStr)) errorStr = "请求错误";
        try {
            if (null != errorDialog && errorDialog.isShowing()) {
                errorDialog.dismiss();
            }
            errorDialog = OverallSingleDiaLog.getInstance(this, getLifecycle())
                    .createBuilder()
                    .setTitle("提示")
                    .setCancelable(false)
                    .setCanceledOnTouchOutside(true)
                    .setMessage(errorStr)
                    .setPositiveButton("重试", (dialog, which) -> {
                        dialog.dismiss();
                        checkAppVersion();
                    })
                    .show();
            errorDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void checkAppVersion() {
        // Offline start skips the config fetch and auto-login and navigates by the saved login
        // flag alone.
        if (!NetWorkUtil.isNetworkAvailable(this)) {
            if (LoginPrefs.isLogin(this)) {
                navigateTo(TARGET_MAIN);
            } else {
                navigateTo(TARGET_LOGIN);
            }
            return;
        }
        try {
            if (null != errorDialog && errorDialog.isShowing()) {
                errorDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        RequestBuilderImpl.create(this)
                .setFlowable(UserApiHolder.getUserApi().getVersionControl(JsonUtil.toJson(new VersionControlParam("1.8.40"))))
                .subscribe(new BaseResultCallback<VersionControlBean>() {
                    @Override
                    public void onSuccess(VersionControlBean data) {
                        // Server config is applied before login, so the later requests use these
                        // urls.
                        ApiConfig.configure(data.siteUrl,
                                data.url,
                                data.imgUrl,
                                data.systemImgUrl,
                                data.jfMallUrl,
                                data.jfUrl,
                                data.labelLogo,
                                data.ehwUrl,
                                data.ehwApiUrl,
                                data.cSiteUrl,
                                data.cUrl,
                                data.appLabelId,
                                data.isSetThemeGray);
                        // Stored as a boolean: 1 means gray theme, any other value means not.
                        SharedPrefs.getDefault(OpenActivity.this).putBoolean("is_set_theme_gray", data.isSetThemeGray == 1);
                        checkLoginAndNavigate();
                    }

                    @Override
                    public void onError(RequestResultException resultException) {
                        if (!NetWorkUtil.isNetworkAvailable(OpenActivity.this)) {
                            showErrorDialog("网络异常");
                            Log.e("OpenActivity", resultException.getErrorMessage());
                        } else {
                            // HTTP 503 swaps the background for the maintenance image and offers
                            // no retry dialog.
                            if (resultException.getThrowable() instanceof HttpException && ((HttpException) resultException.getThrowable()).code() == 503) {
                                relativeLayout.setBackgroundResource(R.mipmap.system_maintaining);
                            } else {
                                showErrorDialog(resultException.getErrorMessage());
                            }
                        }
                    }
                });
    }

    private class NetworkChangeReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Fires on every connectivity broadcast; it reruns the check only on a recovery after
            // a recorded loss, and records a loss when the network is down.
            if (NetWorkUtil.isNetworkAvailable(OpenActivity.this) && waitingForNetwork) {
                waitingForNetwork = false;
                checkAppVersion();
            } else if (!NetWorkUtil.isNetworkAvailable(OpenActivity.this)) {
                waitingForNetwork = true;
            }
        }
    }
}
