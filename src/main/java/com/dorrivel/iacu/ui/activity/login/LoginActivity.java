/*
 * The entry login screen, shown as CodeLoginFragment in "type_login" mode with the toolbar hidden.
 * onCreate sets up the status bar and SDKs, clears drafts and starts a version check. The server
 * response flows to showUpdateDialog, then downloadApk, then the install or error dialog. Prefs
 * named "app_version_info" hold the last seen version and a count of refused prompts, so an
 * optional update is offered at most three times per version. A forced update has no such limit.
 */
package com.dorrivel.iacu.ui.activity.login;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.netease.nim.uikit.utils.DraftUtils;
import com.dorrivel.iacu.BaseApplication;
import com.dorrivel.iacu.R;
import com.dorrivel.iacu.data.model.params.UpdateVersionParam;
import com.dorrivel.iacu.ui.fragment.login.CodeLoginFragment;
import com.dorrivel.lib.api.UserApiHolder;
import com.dorrivel.lib.bean.UpdateVersionBean;
import com.dorrivel.lib.data.download.ApkUpdateHelper;
import com.dorrivel.lib.data.exception.RequestResultException;
import com.dorrivel.lib.request.BaseResultCallback;
import com.dorrivel.lib.request.RequestBuilderImpl;
import com.dorrivel.lib.ui.activity.ToolbarContainerActivity;
import com.dorrivel.lib.util.ActivityStack;
import com.dorrivel.lib.util.JsonUtil;
import com.dorrivel.lib.util.OverallSingleDiaLog;
import com.dorrivel.lib.util.SharedPrefs;

/**
 * Reached through ARouter from other screens, such as the coupon link handler, when the user is
 * not logged in.
 */
@Route(path = "/iacu/LoginActivity")
public class LoginActivity extends ToolbarContainerActivity {

    /**
     * Kept so that the retry and install buttons act on the same download that was started.
     */
    private ApkUpdateHelper updateHelper;
    private UpdateVersionBean versionInfo;
    /**
     * Number of times the user has refused the current optional update, read from prefs
     * "app_version_info" each time a result arrives.
     */
    private int updateHintCount = 0;

    /**
     * 检查APP版本信息
     */
    private void checkAppVersion() {
        // Posts the fixed current version "1.8.40" as JSON. Errors are ignored, so a failed check
        // shows nothing.
        RequestBuilderImpl.create(this)
                .bindNoLoading(UserApiHolder.getUserApi().updateVersion(JsonUtil.toJson(new UpdateVersionParam("1.8.40"))), this)
                .subscribe(new BaseResultCallback<UpdateVersionBean>() {
                    @Override
                    public void onSuccess(UpdateVersionBean data) {
                        versionInfo = data;
                        showUpdateDialog(data);
                    }

                    @Override
                    public void onError(RequestResultException e) {
                    }
                });
    }

    @SuppressLint("CheckResult")
    private void downloadApk(String url, final boolean forceUpdate, final int hintCount) {
        // The helper listener passes forceUpdate and the next hint count to the result dialogs, so
        // they can exit the app or record the refusal.
        updateHelper = ApkUpdateHelper.getInstance(this)
                .setOverwrite(false)
                .setUpdateUrl(url)
                .setApkUpdateListener(new ApkUpdateHelper.OnApkUpdateListener() {

                    @Override
                    public void onError(String msg) {
                        showDownloadErrorDialog(msg, forceUpdate, hintCount);
                    }

                    @Override
                    public void onSucceed() {
                        showInstallDialog(forceUpdate, hintCount);
                    }
                })
                .download();
    }

    /**
     * 下载失败，提示对话框
     */
    private void showDownloadErrorDialog(String msg, final boolean forceUpdate, final int hintCount) {
        // Dialog errors are only printed, so a failure to show a dialog never ends the login
        // screen.
        try {
            OverallSingleDiaLog.getInstance(this, getLifecycle())
                    .createBuilder()
                    .setCancelable(false)
                    .setNegativeButton("退出APP", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                            // A forced update cannot be skipped, so declining after a failed
                            // download exits the app. An optional one counts the refusal instead.
                            if (forceUpdate) {
                                ActivityStack.getInstance().exitApp(LoginActivity.this);
                            } else {
                                //记录提示的次数，到达一定次数后就不提示了
                                SharedPrefs.getNamed(LoginActivity.this, "app_version_info").putInt("app_number_updates_hint", hintCount);
                            }
                        }
                    })
                    .setPositiveButton("重新下载", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                            updateHelper.retryDownload();
                        }
                    })
                    .setTitle("提示")
                    .setMessage(msg)
                    .show().show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 显示版本更新信息
     */
    private void showUpdateDialog(final UpdateVersionBean versonInfo) {
        if (versonInfo == null) return;

        // Starts from the stored refusal count. A new higher version below resets it to zero.
        updateHintCount = SharedPrefs.getNamed(this, "app_version_info")
                .getInt("app_number_updates_hint", 0);

        //需要更新
        if (versonInfo.showupdate == 1) {
            try {
                //更新版本号,数字方式
                String appVersionCode = TextUtils.isEmpty(versonInfo.updateVersion) ? "1.8.40" : versonInfo.updateVersion;
                appVersionCode = appVersionCode.replaceAll("\\.", "");
                int mAppVersionCode = Integer.valueOf(appVersionCode);
                int oldVersionCode = SharedPrefs.getNamed(this, "app_version_info").getInt("app_number_updates_version", 0);
                if (mAppVersionCode > oldVersionCode) {
                    updateHintCount = 0;
                    SharedPrefs.getNamed(this, "app_version_info").getPreferences()
                            .edit()
                            .putInt("app_number_updates_version", mAppVersionCode)
                            .putInt("app_number_updates_hint", 0).apply();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Optional prompts stop after three refusals. For example, a count of 2 plus one
            // Cancel stores 3, and the next check skips the dialog. forceupdate == 1 always shows
            // it.
            if (updateHintCount < 3 || versonInfo.forceupdate == 1) {
                try {
                    OverallSingleDiaLog.getInstance(this, getLifecycle()).createBuilder()
                            .setTitle("版本检测").setCancelable(false)
                            .setCanceledOnTouchOutside(versonInfo.forceupdate != 1)
                            .setMessage(TextUtils.isEmpty(versonInfo.updateContent) ? (versonInfo.forceupdate == 1 ? "检测到新版本，旧版本需更新才能使用" : "检测到新版本，请更新") : versonInfo.updateContent)
                            .setPositiveButton(versonInfo.forceupdate == 1 ? "立即升级" : "确定", new DialogInterface.OnClickListener() {
                                @Override
                                @SuppressLint("CheckResult")
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    dialogInterface.dismiss();
                                    try {
                                        // The dialog's own counter plus one is passed on, so
                                        // declining an optional download after an error is counted
                                        // like Cancel.
                                        downloadApk(versonInfo.updateUrl, versonInfo.forceupdate == 1, updateHintCount + 1);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            //记录提示的次数，到达一定次数后就不提示了
                            dialogInterface.dismiss();
                            SharedPrefs.getNamed(LoginActivity.this, "app_version_info").putInt("app_number_updates_hint", (updateHintCount + 1));
                        }
                    }).show().show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        } else {
            // When no update is offered, the refusal count returns to zero so a later version gets
            // the full three prompts.
            SharedPrefs.getNamed(this, "app_version_info").putInt("app_number_updates_hint", 0);
        }
    }

    private void showInstallDialog(final boolean forceUpdate, final int hintCount) {
        // Install dialog after a good download. Only a non-forced update can be dismissed by
        // touching outside it, and declining a forced one exits the app.
        OverallSingleDiaLog.getInstance(this, getLifecycle()).createBuilder().setTitle("提示").setMessage("下载完成").setCancelable(false).setCanceledOnTouchOutside(!forceUpdate).setNegativeButton(forceUpdate ? "退出APP" : "取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
                if (forceUpdate) {
                    ActivityStack.getInstance().exitApp(LoginActivity.this);
                }
            }
        }).setPositiveButton("安装", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // The dialog is not dismissed here, so it stays up if the user returns from the
                // installer without installing.
                updateHelper.install();
            }
        }).show().show();
    }

    @Override
    public void onBackPressed() {
        this.moveTaskToBack(this.isFinishing());
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A white status bar needs dark icons, and SYSTEM_UI_FLAG_LIGHT_STATUS_BAR provides them
        // from API 23. On API 21 and 22 only the color is set.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            this.getWindow().setStatusBarColor(Color.WHITE);
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
        }
        ((BaseApplication) getApplication()).initSdks();
        checkAppVersion();
        DraftUtils.clearDraft(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each time this screen resumes, ActivityStack.finishOthers is called with this class.
        ActivityStack.getInstance().finishOthers(LoginActivity.class);
    }


    @NonNull
    @Override
    protected String getToolbarTitle() {
        findViewById(R.id.toolbar).setVisibility(View.GONE);
        return "";
    }

    @NonNull
    @Override
    public Fragment getContentFragment() {
        return CodeLoginFragment.newInstance("type_login");
    }
}
