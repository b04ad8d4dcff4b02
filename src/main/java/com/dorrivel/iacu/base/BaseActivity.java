/*
 * Base for the app's activities. It routes AppCompat through the skin library's delegate, holds
 * resources at a default configuration, and runs a fixed setup order in onCreate: inflate the
 * layout, bind views, find the optional toolbar, register on the event bus if asked, then init,
 * initEvent and initData. Back and up navigation pop the fragment back stack before leaving the
 * activity. EasyPermissions results flow through it, with a settings prompt when a permission is
 * permanently denied.
 */
package com.dorrivel.iacu.base;

import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.app.SkinAppCompatDelegateImpl;
import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;

import com.dorrivel.iacu.R;
import com.dorrivel.lib.data.evenbus.EvenBusBean;
import com.dorrivel.lib.util.EventBusUtils;
import com.dorrivel.lib.util.FragmentUtils;
import com.dorrivel.lib.util.ToastUtil;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

public abstract class BaseActivity extends AppCompatActivity implements BaseScreen, EasyPermissions.PermissionCallbacks {

    protected Toolbar toolbar;

    @Override
    @NonNull
    public AppCompatDelegate getDelegate() {
        // Creating views through the skin library's delegate lets AppCompat views respond to skin
        // changes.
        return SkinAppCompatDelegateImpl.get(this, this);
    }

    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        Configuration configuration = new Configuration();
        configuration.setToDefaults();
        // Resetting to a default Configuration on every call puts values such as fontScale back to
        // 1, so text sizes ignore the system setting.
        res.updateConfiguration(configuration, res.getDisplayMetrics());
        return res;
    }

    @Override
    public void onBackPressed() {
        if (FragmentUtils.popBackStackIfNotEmpty(getSupportFragmentManager())) {
            return;
        }
        super.onBackPressed();
    }

    //region 生命周期

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A launcher MAIN intent arriving at an activity that is not the task root is finished at
        // once, so the existing task comes forward instead of a second copy.
        if (!isTaskRoot()) {

            // Main Activity must be root and we should finish current activity.
            final Intent intent = getIntent();

            final String action = intent.getAction();
            if (intent.hasCategory(Intent.CATEGORY_LAUNCHER)
                    && action.equals(Intent.ACTION_MAIN)) {

                finish();
                return;
            }
        }

        // Views must be inflated before ButterKnife binds them and before the toolbar lookup.
        // init, initEvent and initData run last so subclasses can use both.
        setContentView(getLayoutRes());
        ButterKnife.bind(this);
        toolbar = findViewById(getToolbarId());

        if (isRegisterEventBus()) {
            EventBusUtils.register(this);
        }

        // Layouts with no view at getToolbarId skip action bar setup; otherwise the built-in title
        // is hidden.
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }

        init(savedInstanceState);
        initEvent();
        initData();
    }

    @IdRes
    @SuppressWarnings("WeakerAccess")
    protected int getToolbarId() {
        return R.id.toolbar;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Mirrors the check in onCreate, so isRegisterEventBus should give the same answer for the
        // whole life of the activity.
        if (isRegisterEventBus()) {
            EventBusUtils.unregister(this);
        }
    }

    @CallSuper
    @Override
    public void initData() {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding to EasyPermissions turns the raw result into calls to onPermissionsGranted or
        // onPermissionsDenied on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {

        ToastUtil.showText("未全部授权，部分功能可能无法正常运行！");
        // The toast shows on every denial. The settings dialog is added only when a denied
        // permission is marked never-ask-again, since the system prompt can no longer appear.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {

            StringBuilder permissionMag = new StringBuilder("存储读写数据、");
            permissionMag.append("摄影机、");
            permissionMag.append("读取手机状态、");
            permissionMag.append("录音功能、");
            permissionMag.append("定位");

            AppSettingsDialog dialog = new AppSettingsDialog.Builder(this)
                    .setTitle("权限必需")
                    .setRationale("部分权限没有打开，可能会影响部分功能无法正常运行，程序需要：\""
                            + permissionMag + "\"的权限。\n请打开应用程序设置修改应用程序的权限。")
                    .setPositiveButton(getString(R.string.ok))
                    .build();

            dialog.show();
        }
    }

    /**
     * Subclasses return true to be registered and receive onMessage; the base registers nothing.
     */
    public boolean isRegisterEventBus() {
        return false;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(EvenBusBean message) {

    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up pops a fragment first; only when the back stack is empty does the activity finish.
        if (FragmentUtils.popBackStackIfNotEmpty(getSupportFragmentManager())) {
            return true;
        }
        finish();
        return super.onSupportNavigateUp();
    }
    //endregion

}
