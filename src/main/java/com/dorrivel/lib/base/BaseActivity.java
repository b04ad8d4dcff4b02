/*
 * Base screen that sets the layout from getLayoutRes, binds views with ButterKnife and makes a
 * toolbar found by getToolbarId the action bar. It then calls init, initData and initEvent in that
 * order. Back and up navigation pop the support fragment back stack first and reach the activity
 * only when the stack is empty. EventBus registration is opt-in through isRegisterEventBus and is
 * undone in onDestroy. Permission results go to EasyPermissions, and a permanent denial opens an
 * app-settings dialog. Resources are reset to the default configuration on every access.
 */
package com.dorrivel.lib.base;

import android.annotation.TargetApi;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.app.SkinAppCompatDelegateImpl;
import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;

import com.dorrivel.lib.R;
import com.dorrivel.lib.data.evenbus.EvenBusBean;
import com.dorrivel.lib.helper.status.StatusBars;
import com.dorrivel.lib.page.BasePage;
import com.dorrivel.lib.util.EventBusUtils;
import com.dorrivel.lib.util.FragmentUtils;

import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * 此类中的方法无特殊情况请勿更改
 */
public abstract class BaseActivity extends AppCompatActivity implements BasePage, EasyPermissions.PermissionCallbacks {

    /**
     * Override to point at a different toolbar id. onCreate uses it, but setStatusToolbarColor
     * does not.
     */
    @IdRes
    protected int getToolbarId() {
        return R.id.toolbar;
    }

    protected Toolbar toolbar;


    /**
     * 获取当前 activity ，是否处于 destroyed 状态
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    private boolean isDestroyedCompatible17() {
        return super.isDestroyed();
    }

    /**
     * 该变量设置在主线程中，所以没加同步.
     **/
    private boolean destroyed = false;

    /**
     * On API 17 and above this uses the platform flag. Below that it uses the destroyed field set
     * in onDestroy, or isFinishing, so a finishing activity already counts as destroyed there.
     */
    public boolean isDestroyedCompatible() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            return isDestroyedCompatible17();
        } else {
            return destroyed || super.isFinishing();
        }
    }

    @NonNull
    @Override
    public AppCompatDelegate getDelegate() {
        // Every AppCompat delegate request goes through SkinAppCompatDelegateImpl, so inflation
        // and theming pass through that class.
        return SkinAppCompatDelegateImpl.get(this, this);
    }

    /**
     * 加載資源
     *
     * @return Resources
     */
    @Override
    public Resources getResources() {
        Resources resources = super.getResources();
        // A fresh default Configuration replaces the current one on every call. User settings such
        // as font scale are overwritten, for example fontScale 1.3 becomes 1.0.
        Configuration configuration = new Configuration();
        configuration.setToDefaults();
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        return resources;
    }

    @Override
    public void onBackPressed() {

        // True means a fragment was popped, so the activity stays.
        boolean isPop = FragmentUtils.popBackStackIfNotEmpty(getSupportFragmentManager());
        if (isPop) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //如果不是根 activity 且是main eventListener
        if (!isTaskRoot()) {
            Intent intent = getIntent();
            String action = intent.getAction();
            if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && action.equals(Intent.ACTION_MAIN)) {
                finish();
                return;
            }
        }
        // The content view must be set before ButterKnife binding and the toolbar lookup, because
        // both search this layout.
        setContentView(getLayoutRes());
        ButterKnife.bind(this);
        toolbar = (Toolbar) findViewById(getToolbarId());
        if (isRegisterEventBus()) {
            EventBusUtils.register(this);
        }
        if (toolbar != null) {
            //如果 toolbar 对象在布局中存在，则设置为 actionbar
            setSupportActionBar(toolbar);
            // The built-in title is hidden so that setTitle's tvTitle text view is the only title
            // shown.
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
        // Subclass hooks run after the views are bound and the action bar is set, so they can use
        // both.
        init(savedInstanceState);
        initData();
        initEvent();
    }

    @Override
    protected void onDestroy() {
        if (isRegisterEventBus()) {
            EventBusUtils.unregister(this);
        }
        // Only consulted by isDestroyedCompatible below API 17.
        destroyed = true;
        super.onDestroy();
    }

    @Override
    public void initEvent() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // Temporary denials do nothing. The dialog appears only when at least one permission can
        // no longer be requested in the app.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            String message = "部分权限没有打开，可能会影响部分功能无法正常运行，\n程序需要：\"";
            List<String> permissionNameList = Arrays.asList("数据存储权限");
            StringBuilder msg = new StringBuilder();
            for (int i = 0; i < permissionNameList.size(); i++) {
                if (i == permissionNameList.size() - 1) {
                    msg.append(permissionNameList.get(i));
                } else {
                    msg.append(permissionNameList.get(i));
                    msg.append(",");
                }
                // With the single name in the list, this runs once and ends the message with that
                // name followed by the settings hint.
                message = message + msg + "\"的权限。\n请打开应用程序设置修改应用程序的权限。";
            }
            new AppSettingsDialog.Builder(this)
                    .setTitle("权限必需")
                    .setRationale(message)
                    .setPositiveButton("确定")
                    .build()
                    .show();
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passing the result on lets EasyPermissions call onPermissionsGranted or
        // onPermissionsDenied.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }


    @Override
    public boolean onSupportNavigateUp() {
        if (FragmentUtils.popBackStackIfNotEmpty(getSupportFragmentManager())) {
            return true;
        }
        // With nothing to pop, up navigation closes this activity.
        finish();
        return super.onSupportNavigateUp();

    }

    /**
     * 设置是否注册 ，默认不开启
     */
    public boolean isRegisterEventBus() {
        // Subclasses return true to register in onCreate. EventBus accepts the registration
        // because onMessage is a @Subscribe method.
        return false;
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(EvenBusBean eventBus) {
    }


    /**
     * 设置 statusBar , toolbar 处于同一个颜色
     *
     * @param colorId int color
     */
    public void setStatusToolbarColor(int colorId) {
        // colorId is a resolved color int, not a resource id, because it goes straight to
        // setBackgroundColor.
        StatusBars.getStatusBar(this).setColor(colorId);
        //修改布局之后需要把这个toolbar，改成 id 为 toolbar
        Toolbar toolbar = findViewById(R.id.toolbar);
        if (toolbar != null) {
            toolbar.setBackgroundColor(colorId);
        }
    }

    /**
     * 这是顶部的标题
     * 请将 toolbar 自定义标题布局 Id ，改为 tvTitle
     */
    @Override
    public void setTitle(CharSequence title) {
        // super.setTitle is not called, so only the tvTitle text view in the layout changes. If it
        // is missing, the call does nothing.
        TextView textView = findViewById(R.id.tvTitle);
        if (textView != null) {
            textView.setText(title);
        }
    }

}
