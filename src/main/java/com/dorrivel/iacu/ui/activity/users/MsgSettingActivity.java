/*
 * Manages message settings. A switch turns push on or off through the NIM MixPushService, one row
 * opens message migration, and another shows a dialog pointing to the system notification
 * settings. The switch starts from UserPreferences. Each user toggle sends a request, and its
 * callbacks either confirm the new state or put the switch back. Confirmation saves the state to
 * UserPreferences and to the NIM client.
 */
package com.dorrivel.iacu.ui.activity.users;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;

import com.kyleduo.switchbutton.SwitchButton;
import com.netease.nim.uikit.api.wrapper.NimToolBarOptions;
import com.netease.nim.uikit.common.ToastHelper;
import com.netease.nim.uikit.common.activity.UI;
import com.netease.nim.uikit.impl.UserPreferences;
import com.netease.nim.uikit.main.activity.MsgMigrationActivity;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.mixpush.MixPushService;
import com.dorrivel.iacu.R;
import com.dorrivel.iacu.util.NotificationHelper;
import com.dorrivel.lib.ui.view.MessageDialog;

public class MsgSettingActivity extends UI implements View.OnClickListener {

    /**
     * Read by the push-request callbacks to confirm or roll back the state the user picked.
     */
    SwitchButton switchButton;

    /**
     * Asks the push service to enable or disable push. The switch already shows the requested
     * state when this runs, so the callbacks either confirm it or roll it back.
     */
    private void setMessageNotify(final boolean checkState) {
        NIMClient.getService(MixPushService.class).enable(checkState).setCallback(new RequestCallback<Void>() {
            @Override
            public void onSuccess(Void param) {
                ToastHelper.showToast(MsgSettingActivity.this, R.string.user_info_update_success);
                switchButton.setChecked(checkState);
                setToggleNotification(checkState);
            }

            @Override
            public void onFailed(int code) {
                // setCheckedNoEvent flips the switch back without calling the change listener, so
                // the rollback sends no second request. The saved toggle is set to the opposite
                // state as well. Code 2 and code 416 get their own messages, 416 the too-frequent
                // one, and any other code gets a generic failure.
                switchButton.setCheckedNoEvent(!checkState);
                setToggleNotification(!checkState);
                if (code == 2) {
                    ToastHelper.showToast(MsgSettingActivity.this, "设置失败");
                } else if (code == 416) {
                    ToastHelper.showToast(MsgSettingActivity.this, R.string.operation_too_frequent);
                } else {
                    ToastHelper.showToast(MsgSettingActivity.this, R.string.user_info_update_failed);
                }

            }

            @Override
            public void onException(Throwable exception) {
                // Only the switch is reverted here. The saved toggle and the client notification
                // state are left unchanged.
                switchButton.setCheckedNoEvent(!checkState);
                ToastHelper.showToast(MsgSettingActivity.this, R.string.user_info_update_failed);
            }
        });
    }

    private void setNotificationToggle(boolean on) {
        UserPreferences.setNotificationToggle(on);
    }

    /**
     * Saves the preference first, then toggles client notifications. Any exception is printed and
     * swallowed so this screen keeps running.
     */
    private void setToggleNotification(boolean checkState) {
        try {
            setNotificationToggle(checkState);
            NIMClient.toggleNotification(checkState);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Both setting rows share this handler, and any other id is ignored.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_msg_migration:
                startActivity(new Intent(this, MsgMigrationActivity.class));
                break;
            case R.id.rl_notification:
                showNotificationPermissionDialog();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_msg_setting);
        setToolBar(R.id.toolbar, new NimToolBarOptions(), false);
        RelativeLayout msgMigration = (RelativeLayout) findViewById(R.id.rl_msg_migration);
        msgMigration.setOnClickListener(this);
        RelativeLayout notification = (RelativeLayout) findViewById(R.id.rl_notification);
        notification.setOnClickListener(this);

        switchButton = (SwitchButton) findViewById(R.id.switch_button);
        switchButton.setVisibility(View.VISIBLE);
        // The saved state is applied before the listener is attached, so showing it doesn't send a
        // request.
        boolean checkState = UserPreferences.getNotificationToggle();
        switchButton.setChecked(checkState);
        switchButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                Log.e("onCheckedChanged", "isChecked: " + b);
                setMessageNotify(b);
            }
        });

    }


    public void showNotificationPermissionDialog() {
        // Build.MANUFACTURER is matched case-insensitively against four names to pick the settings
        // path named in the message. Any other maker gets a generic path.
        String model = Build.MANUFACTURER;
        String content;
        if (model.equalsIgnoreCase("VIVO")) {
            content = "可以在\"设置-通知与状态栏-管理通知\"内修改详细通知权限。";
        } else if (model.equalsIgnoreCase("OPPO")) {
            content = "可以在\"设置-通知与状态栏-通知管理\"内修改详细通知权限。";
        } else if (model.equalsIgnoreCase("Xiaomi")) {
            content = "可以在\"设置-通知与控制中心-通知管理\"内修改详细通知权限。";
        } else if (model.equalsIgnoreCase("HUAWEI")) {
            content = "可以在\"设置-通知\"内修改详细通知权限。";
        } else {
            content = "可以在\"设置-通知管理\"内修改详细通知权限。";
        }
        // Confirming opens the system notification settings through NotificationHelper. Cancelling
        // only closes the dialog. Neither button touches the switch.
        new MessageDialog.Builder(this)
                .setTitle("要允许" + getResources().getString(R.string.iacu_app_name) + "发送通知吗？")
                .setMessage(content).setMessageColor(Color.parseColor("#888888"))
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        NotificationHelper.openNotificationSettings(MsgSettingActivity.this);
                        dialog.dismiss();
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).create().show();
    }
}
