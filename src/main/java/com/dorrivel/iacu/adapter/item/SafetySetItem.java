/*
 * Renders one row of a settings list and handles its clicks, with a string resource id deciding
 * what the row is. convert() stores the id in itemType, uses it as the title, and fills the row
 * for that id: the current cache size, a version check request, or a switch. The friend
 * verification switch is backed by a server request; the stranger message switch is backed by the
 * JSON extension field of the logged-in user's NIM profile. onClick() switches on the same
 * itemType to open a screen, show the update dialog built from updateInfo, or confirm and clear
 * caches. The update path runs checkUpdate, then the dialog, then downloadApk, whose listener
 * leads to showDownloadError or showInstallPrompt; both of these reuse the apkUpdateHelper field
 * that downloadApk sets.
 */
package com.dorrivel.iacu.adapter.item;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.kyleduo.switchbutton.SwitchButton;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.ResponseCode;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.constant.UserInfoFieldEnum;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.dorrivel.iacu.R;
import com.dorrivel.iacu.data.model.params.UpdateVersionParam;
import com.dorrivel.iacu.ui.activity.guide.EventWebActivity;
import com.dorrivel.iacu.ui.activity.users.CancelAccountInstructionsActivity;
import com.dorrivel.iacu.ui.activity.users.ModifyPasswordActivity;
import com.dorrivel.iacu.ui.activity.users.MsgSettingActivity;
import com.dorrivel.iacu.ui.activity.users.PersonalInformationCollectionActivity;
import com.dorrivel.iacu.ui.activity.users.SafeAccountActivity;
import com.dorrivel.iacu.ui.fragment.safe.SafeOptionFragment;
import com.dorrivel.iacu.util.ApiEndpoints;
import com.dorrivel.iacu.util.CacheUtils;
import com.dorrivel.lib.SimpleApplication;
import com.dorrivel.lib.api.UserApiHolder;
import com.dorrivel.lib.base.BaseConvertHelper;
import com.dorrivel.lib.bean.UpdateVersionBean;
import com.dorrivel.lib.data.download.ApkUpdateHelper;
import com.dorrivel.lib.data.exception.RequestResultException;
import com.dorrivel.lib.request.BaseResultCallback;
import com.dorrivel.lib.request.RequestBuilderImpl;
import com.dorrivel.lib.ui.view.MessageDialog;
import com.dorrivel.lib.util.ActivityStack;
import com.dorrivel.lib.util.DimenUtil;
import com.dorrivel.lib.util.FileUtils;
import com.dorrivel.lib.util.JsonUtil;
import com.dorrivel.lib.util.LoginManager;
import com.dorrivel.lib.util.OverallSingleDiaLog;
import com.dorrivel.lib.util.RetrofitFactory;
import com.dorrivel.lib.util.ToastUtil;
import com.quatelio.friend_module.api.ChatApi;
import com.quatelio.friend_module.data.chat.FriendAuthorityStatus;
import com.quatelio.friend_module.data.chat.params.EaseStatusParam;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import skin.support.widget.SkinCompatSupportable;

/**
 * The Integer item is a string resource id, so one holder class serves every row of the list, and
 * each instance keeps the id of the row it last bound.
 */
public class SafetySetItem extends BaseConvertHelper<Integer> implements SkinCompatSupportable {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.text)
    TextView text;
    @BindView(R.id.set_item)
    RelativeLayout setItem;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.verify_switch)
    SwitchButton verifySwitch;

    /**
     * Built on the first clear-cache click and reused after that, so its button listeners keep the
     * activity captured during that first click.
     */
    private MessageDialog clearCacheDialog;
    private SafeOptionFragment fragment;
    /**
     * Set by convert and read by onClick; a click before any convert would unbox null in the
     * switch and throw.
     */
    private Integer itemType;
    /**
     * Stays null until checkUpdate's request succeeds; while it is null, a click on the version
     * row does nothing.
     */
    private UpdateVersionBean updateInfo;
    /**
     * Assigned only by downloadApk; the retry and install buttons call it, and those buttons exist
     * only in dialogs shown after a download has started.
     */
    private ApkUpdateHelper apkUpdateHelper;

    /**
     * The fragment supplies the context, lifecycle and request binding for every network call and
     * dialog in this class.
     */
    public SafetySetItem(SafeOptionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.rv_item_option_set;
    }

    @Override
    public void convert(Integer type, int position) {
        itemType = type;
        // setText(int) resolves the id as a string resource, so the row type doubles as its
        // visible title.
        title.setText(type);
        // Views are recycled across rows and only the version row adds a top margin, so the
        // margins are reset on every bind; without this, a recycled view would carry the 16dp gap
        // into other rows.
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
        layoutParams.setMargins(0, 0, 0, 0);
        switch (type) {
            case R.string.clear_cache: //清除缓存
                // The top activity provides the external cache directory that is measured below.
                Context context = ActivityStack.getInstance().getTopActivity();
                long cacheSize = 0;
                try {
                    List<File> file = new ArrayList<>();

                    file.addAll(FileUtils.listFiles(context.getExternalCacheDir(), true));
                    // The size is the external cache folder plus the internal cache dir: for
                    // example, 3 MB and 1 MB give 4 MB, which DimenUtil.formatSize turns into
                    // text. If the external cache dir is null, getAbsolutePath throws, the catch
                    // prints the error, and the text is left unchanged.
                    cacheSize += FileUtils.getFolderSize(new File(context.getExternalCacheDir().getAbsolutePath()));
                    cacheSize += FileUtils.getFolderSize(SimpleApplication.getAppContext().getCacheDir());
                    text.setText(DimenUtil.formatSize(cacheSize));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                line.setVisibility(View.GONE);
                break;
            case R.string.close_account: //注销账号
                // The subtitle warns that deleting the account cannot be undone.
                text.setText("注销后无法恢复，请谨慎操作");
                break;
            case R.string.check_version://检查版本
                // The same fixed version name is shown and sent to the server, so the update
                // answer refers to this version.
                text.setText("当前版本号: v1.8.40");
                checkUpdate("1.8.40");
                // Only this row gets a 16dp top margin, which sets it apart from the rows above.
                layoutParams.setMargins(0, DimenUtil.dp2px(getContext(), 16.0F), 0, 0);
                break;
            case R.string.friend_verification:// 好友验证
                // The server value is applied with a no-event setter in the load callback, so
                // loading it does not fire the listener set below and send the value straight
                // back.
                loadFriendAuthority();
                verifySwitch.setVisibility(View.VISIBLE);
                text.setVisibility(View.GONE);
                verifySwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                        // Checked is sent as "1" and unchecked as "0"; on failure,
                        // updateFriendAuthority flips the switch back without firing this
                        // listener.
                        updateFriendAuthority(verifySwitch, b ? "1" : "0");
                    }
                });
                break;
            // For this row, checked means strangers may send messages, stored as
            // strangerCannotChat "0" in the profile extension.
            case R.string.stranger_can_chat:
                text.setVisibility(View.GONE);
                verifySwitch.setVisibility(View.VISIBLE);
                final CompoundButton.OnCheckedChangeListener listener = new CompoundButton.OnCheckedChangeListener() {

                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                        //保存是否允许陌生人发消息
                        NimUserInfo imUser =
                                NIMClient.getService(UserService.class).getUserInfo(LoginManager.getLoginInfo().getYunXinId());
                        // If no user info is found locally, nothing is saved and the switch keeps
                        // its new position.
                        if (imUser != null) {
                            String ext = imUser.getExtension();
                            // The existing extension JSON is parsed first so that its other fields
                            // survive when only strangerCannotChat changes; a null parse result
                            // starts from a new FriendAuthorityStatus.
                            FriendAuthorityStatus status = JsonUtil.fromJson(ext, FriendAuthorityStatus.class);
                            if (status == null) {
                                status = new FriendAuthorityStatus();
                            }
                            if (b) {
                                status.strangerCannotChat = "0";//允许陌生人接收
                            } else {
                                status.strangerCannotChat = "1";//不允许陌生人接收
                            }
                            // Only the EXTEND field is updated, and it is replaced by the whole
                            // re-serialized status object.
                            Map<UserInfoFieldEnum, Object> map = new HashMap<>(1);
                            map.put(UserInfoFieldEnum.EXTEND, JsonUtil.toJson(status));
                            NIMClient.getService(UserService.class)
                                    .updateUserInfo(map)
                                    .setCallback(new RequestCallbackWrapper<Void>() {

                                        // On failure the user is told and the switch goes back
                                        // to its previous state without saving again.
                                        @Override
                                        public void onResult(int code, Void result, Throwable exception) {
                                            if (code != ResponseCode.RES_SUCCESS) {
                                                ToastUtil.showText("设置失败");
                                                verifySwitch.setCheckedImmediatelyNoEvent(!b);
                                            }
                                        }
                                    });
                        }
                    }
                };
                // The profile is fetched from the server to set the initial switch state, and the
                // listener is attached only at the end of this callback, so the setChecked calls
                // here do not trigger a save.
                NIMClient.getService(UserService.class)
                        .fetchUserInfo(Arrays.asList(LoginManager.getLoginInfo().getYunXinId()))
                        .setCallback(new RequestCallbackWrapper<List<NimUserInfo>>() {
                            @Override
                            public void onResult(int code, List<NimUserInfo> list, Throwable exception) {
                                // A null or empty list, which includes a failed fetch, falls back
                                // to allowing strangers, the same as a missing or "0" flag.
                                if (list != null && !list.isEmpty()) {
                                    //得到用户信息
                                    FriendAuthorityStatus status = JsonUtil.fromJson(list.get(0)
                                            .getExtension(), FriendAuthorityStatus.class);
                                    if (status != null && "1".equals(status.strangerCannotChat)) {
                                        //若为不允许陌生人接收消息，则switch状态改为关闭
                                        verifySwitch.setChecked(false);
                                    } else {
                                        verifySwitch.setChecked(true);
                                    }
                                } else {
                                    //设置默认为允许陌生人接收
                                    verifySwitch.setChecked(true);
                                }
                                // Attaching the listener last means only user changes made after
                                // the initial state is set are saved.
                                verifySwitch.setOnCheckedChangeListener(listener);
                            }
                        });
                break;
            default:
                break;
        }
    }


    /**
     * The row cannot be clicked while the request is pending; it becomes clickable again only in
     * onSuccess, after updateInfo is set.
     */
    private void checkUpdate(String versionName) {
        setItem.setClickable(false);
        RequestBuilderImpl.create(fragment.getContext())
                .bindNoLoading(UserApiHolder.getUserApi().updateVersion(JsonUtil.toJson(new UpdateVersionParam(versionName))), fragment)
                .execute(new BaseResultCallback<UpdateVersionBean>() {
                    @Override
                    public void onSuccess(UpdateVersionBean bean) {
                        updateInfo = bean;
                        // A showupdate of 1 marks a newer version; the subtitle then invites the
                        // user to upgrade, and otherwise it keeps the current version text.
                        if (updateInfo.showupdate == 1) {
                            text.setText("检测到新版本号,点击升级");
                        }
                        setItem.setClickable(true);
                    }

                    @Override
                    public void onError(RequestResultException e) {

                    }
                });
    }

    /**
     * ApkUpdateHelper is obtained for the fragment's activity and set to overwrite an existing
     * file; isForce is passed through to decide how the follow-up dialogs behave.
     */
    @SuppressLint("CheckResult")
    private void downloadApk(String updateUrl, boolean isForce) {
        apkUpdateHelper = ApkUpdateHelper.getInstance(fragment.getActivity())
                .setOverwrite(true)
                .setUpdateUrl(updateUrl)
                .setApkUpdateListener(new ApkUpdateHelper.OnApkUpdateListener() {
                    @Override
                    public void onError(String errorMsg) {
                        showDownloadError(errorMsg, isForce);
                    }

                    @Override
                    public void onSucceed() {
                        showInstallPrompt(isForce);
                    }
                }).download();
    }


    /**
     * Shows a non-cancelable error dialog. For a forced update, the negative button exits the app
     * instead of only closing, so the user cannot keep using the old version after a failed
     * download. Retry reuses the apkUpdateHelper configured by downloadApk, and any exception
     * while building the dialog is printed and swallowed.
     */
    private void showDownloadError(String errorMsg, boolean isForce) {
        try {
            OverallSingleDiaLog
                    .getInstance(fragment.getContext(), fragment.getLifecycle())
                    .createBuilder()
                    .setTitle("提示")
                    .setCancelable(false)
                    .setMessage(errorMsg)
                    .setNegativeButton(isForce ? "退出APP" : "取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                            if (isForce) {
                                ActivityStack.getInstance().exitApp(fragment.getActivity());
                            }
                        }
                    })
                    .setPositiveButton("重新下载", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                            apkUpdateHelper.retryDownload();
                        }
                    })
                    .show()
                    .show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /*检测是否好友验证*/
    private void loadFriendAuthority() {
        // Loads the friend verification flag with a loading indicator the user cannot cancel;
        // webimFriendStatus "1" checks the switch and any other value unchecks it.
        RequestBuilderImpl.create(fragment.getContext())
         .bindWithLoading(RetrofitFactory.createService(ChatApi.class).getFriendAuthority(""), fragment)
         .setCancelable(false)
         .execute(new BaseResultCallback<FriendAuthorityStatus>() {

             @Override
             public void onSuccess(FriendAuthorityStatus data) {
                 //手动更改switch状态时，不产生监听事件
                 verifySwitch.setCheckedImmediatelyNoEvent("1".equals(data.webimFriendStatus));
             }

             @Override
             public void onError(RequestResultException e) {
                 // On error only a toast is shown and the switch keeps its default state.
                 ToastUtil.showText(e.getErrorMessage());
             }
         });
    }

    /*设置是否好友验证，失败时还原switch状态*/
    private void updateFriendAuthority(SwitchButton switchButton, String status) {
        // Saves the flag. By the time this runs, the switch has already moved to the new value, so
        // on error it is inverted back to the previous one: for example, turning it on, failing,
        // and then showing it off again. The no-event setter keeps the revert from sending another
        // request.
        RequestBuilderImpl.create(fragment.getContext())
         .bindWithLoading(RetrofitFactory.createService(ChatApi.class).setFriendAuthority(JsonUtil.toJson(new EaseStatusParam(status))), fragment)
         .setCancelable(false)
         .execute(new BaseResultCallback<String>() {

             @Override
             public void onSuccess(String data) {
                 ToastUtil.showText("设置成功");
             }

             @Override
             public void onError(RequestResultException e) {
                 ToastUtil.showText(e.getErrorMessage());
                 try {
                     if (switchButton != null) {
                         switchButton.setCheckedImmediatelyNoEvent(!switchButton.isChecked());
                     }
                 } catch (Exception e2) {
                     e2.printStackTrace();
                 }

             }
         });
    }

    @OnClick(R.id.set_item)
    public void onClick(View v) {
        // Stays null for the dialog rows, so only the navigation rows reach startActivityFromTop
        // at the end.
        Intent intent = null;
        // Captured for the clear-cache task, which needs an activity for Glide and for the
        // external cache dir.
        final AppCompatActivity activity = ((AppCompatActivity) ActivityStack.getInstance().getTopActivity());
        switch (itemType) {
            case R.string.modify_pay_password: //修改支付密码
                intent = new Intent(v.getContext(), ModifyPasswordActivity.class);
                // Both password rows open the same screen; the modify_type extra tells that screen
                // which password it is changing.
                intent.putExtra("modify_type", "modify_pay_password");
                break;
            case R.string.modify_login_password: //修改登录密码
                intent = new Intent(v.getContext(), ModifyPasswordActivity.class);
                intent.putExtra("modify_type", "modify_login_password");
                break;
            case R.string.information_collection:  //个人信息收集
                intent = new Intent(v.getContext(), PersonalInformationCollectionActivity.class);
                break;
            case R.string.information_share: //第三方信息共享清单
                intent = new Intent(v.getContext(), EventWebActivity.class);
                // The web screen takes its title from event_name and the page to load from
                // event_url.
                intent.putExtra("event_name", "第三方信息共享清单");
                intent.putExtra("event_url", ApiEndpoints.getPrivacyPolicySdkUrl());
                break;
            case R.string.msg_setting: //消息设置
                intent = new Intent(v.getContext(), MsgSettingActivity.class);
                break;
            case R.string.safe_account: //账户安全
                intent = new Intent(v.getContext(), SafeAccountActivity.class);
                break;
            case R.string.close_account: //注销账号
                intent = new Intent(v.getContext(), CancelAccountInstructionsActivity.class);
                break;
            case R.string.check_version: //检查版本

                // The dialog appears only after checkUpdate has succeeded and filled updateInfo.
                if (updateInfo != null) {
                    OverallSingleDiaLog
                            .getInstance(fragment.getContext(), fragment.getLifecycle())
                            .createBuilder()
                            .setTitle("版本检测")
                            .setMessage(updateInfo.showupdate == 1 ?
                                    TextUtils.isEmpty(updateInfo.updateContent) ?
                                            updateInfo.showupdate == 1 ?
                                                    "检测到新版本号,点击升级" : "已是最新版本" : updateInfo.updateContent : "已是最新版本")
                            .setCancelable(!(updateInfo.showupdate == 1 && updateInfo.forceupdate == 1))
                            .setCanceledOnTouchOutside(updateInfo.forceupdate == 1 ||updateInfo.showupdate==0)
                            .setPositiveButton(updateInfo.showupdate == 1 && updateInfo.forceupdate == 1 ? "立即升级" : "确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    dialogInterface.dismiss();
                                    // A download starts only when showupdate is 1, and forceupdate
                                    // 1 becomes isForce for the error and install dialogs.
                                    if (updateInfo.showupdate == 1) {
                                        try {
                                            downloadApk(updateInfo.updateUrl, updateInfo.forceupdate == 1);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }

                                }
                            })
                            .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    dialogInterface.dismiss();
                                }
                            })
                            .show()
                            .show();
                }
                break;
            case R.string.clear_cache: //清除缓存
                // Built once and then reused, so later clicks show the same dialog instance.
                if (clearCacheDialog == null) {
                    clearCacheDialog = new MessageDialog.Builder(ActivityStack.getInstance().getTopActivity()).setTitle("清理缓存")
                            .setMessage("确定清理缓存吗?")
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @SuppressLint("StaticFieldLeak")
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Glide's memory caches are cleared here on the main thread,
                                    // while its disk cache is cleared in doInBackground, because
                                    // Glide requires clearMemory on the main thread and
                                    // clearDiskCache off it.
                                    Glide.get(activity).clearMemory();
                                    Glide.get(activity).getBitmapPool().clearMemory();
                                    new AsyncTask<Void, Void, String>() {

                                        @Override
                                        protected String doInBackground(Void... voids) {
                                            //在子线程中执行
                                            Glide.get(activity).clearDiskCache();
                                            // Both CacheUtils calls receive the application
                                            // context rather than the activity.
                                            CacheUtils.clearCache(SimpleApplication.getAppContext());
                                            CacheUtils.clearData(SimpleApplication.getAppContext());
                                            long cacheSize = 0;
                                            try {
                                                // The external cache folder is deleted and then
                                                // measured again, so the returned text reflects
                                                // whatever remains; if any step throws, the size
                                                // stays 0.
                                                FileUtils.deleteFolder(activity.getExternalCacheDir());
                                                List<File> files = new ArrayList<>();
                                                files.addAll(FileUtils.listFiles(activity.getExternalCacheDir(), true));
                                                cacheSize += FileUtils.getFolderSize(activity.getExternalCacheDir());
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                            return DimenUtil.formatSize(cacheSize);
                                        }

                                        @Override
                                        protected void onPostExecute(String s) {
                                            super.onPostExecute(s);
                                            // onPostExecute runs on the main thread, so the row's
                                            // size text can be updated here.
                                            text.setText(s);
                                            line.setVisibility(View.GONE);
                                        }
                                    }.execute();
                                    // The dialog is dismissed right away while the task keeps
                                    // running; the row text changes when the task finishes.
                                    dialog.dismiss();
                                }
                            })
                            .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .create();
                }
                clearCacheDialog.show();
                break;
            default:
                break;
        }
        if (intent != null) {
            // Navigation goes through the top activity of ActivityStack rather than the clicked
            // view's context.
            ActivityStack.getInstance().startActivityFromTop(intent);
        }
    }

    /**
     * Called after a successful download. The dialog is not cancelable by back; install calls the
     * same helper that downloaded the file, and cancel only closes the dialog, even when isForce
     * is true.
     */
    private void showInstallPrompt(boolean isForce) {
        OverallSingleDiaLog
                .getInstance(fragment.getContext(), fragment.getLifecycle())
                .createBuilder()
                .setTitle("提示")
                .setMessage("下载完成")
                .setCancelable(false)
                .setCanceledOnTouchOutside(isForce)
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                })
                .setPositiveButton("安装", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        apkUpdateHelper.install();
                    }
                })
                .show()
                .show();
    }

    /**
     * Nothing in this row is re-styled when the skin changes.
     */
    @Override
    public void applySkin() {

    }
}
