/*
 * A code-login screen that puts CodeLoginFragment in "type_login" mode inside the toolbar
 * container and hides the toolbar. It has a permission helper for seven runtime permissions under
 * request code 103. Back moves the task to the background instead of closing the screen.
 */
package com.dorrivel.iacu.ui.activity.login;

import android.Manifest;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.dorrivel.iacu.R;
import com.dorrivel.iacu.ui.fragment.login.CodeLoginFragment;
import com.dorrivel.lib.ui.activity.ToolbarContainerActivity;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * 账号登录
 */
public class CodeLoginActivity extends ToolbarContainerActivity {
    /**
     * Seven runtime permissions requested together: storage read and write, camera, phone state,
     * audio recording, and coarse and fine location.
     */
    private static final String[] PERMISSIONS = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION};

    /**
     * EasyPermissions calls this method again after every permission for request code 103 is
     * granted, so the check finishes quietly once access exists.
     */
    @AfterPermissionGranted(103)
    private void locationPerm() {
        String[] perms = PERMISSIONS;
        if (!EasyPermissions.hasPermissions(this, perms)) {
            // Do not have permissions, request them now
            EasyPermissions.requestPermissions(this, "请允许APP申请的应用权限，否则可能会影响部分功能的使用！",
                    103, perms);
        }
    }

    @NonNull
    @Override
    protected String getToolbarTitle() {
        // The toolbar view is hidden while the title is read, so it must already be inflated when
        // the container asks for the title.
        findViewById(R.id.toolbar).setVisibility(View.GONE);
        return "";
    }

    @NonNull
    @Override
    public Fragment getContentFragment() {
        return CodeLoginFragment.newInstance("type_login");
    }

    @Override
    public void onBackPressed() {
        // isFinishing() is normally false here. The call then moves the task back only if this
        // activity is the root of its task, and the screen is not finished.
        this.moveTaskToBack(this.isFinishing());
    }
}
