/*
 * Base activity with a toolbar title and a content container: init shows the subclass's title and
 * places its start fragment in R.id.container, and back or up navigation resets the title from the
 * fragment back stack. Subclasses supply the fragment and the title, and can switch that reset
 * off.
 */
package com.dorrivel.lib.ui.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.dorrivel.lib.R;
import com.dorrivel.lib.page.BasePage;
import com.dorrivel.lib.util.FragmentUtils;

import skin.support.widget.SkinCompatSupportable;

/**
 * 包含Toolbar在内的Activity容器基类。
 */

public abstract class ToolbarContainerActivity extends BaseAppCompatActivity implements BasePage, SkinCompatSupportable {

    protected TextView titleView;
    private boolean backNavigationEnabled = true;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_toolbar_container;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        initView();

    }

    @Override
    public void initData() {
        super.initData();
    }

    private void initView() {
        titleView = (TextView) findViewById(R.id.toolbar_title);
        titleView.setText(getToolbarTitle());
        FragmentUtils.replace(R.id.container, getSupportFragmentManager(), getContentFragment());
    }

    @Override
    public void onBackPressed() {
        // Here the title refresh runs after the superclass has handled back, while up navigation
        // below refreshes before calling the superclass.
        super.onBackPressed();
        if (backNavigationEnabled) {
            refreshToolbarTitle();
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        if (backNavigationEnabled) {
            refreshToolbarTitle();
        }
        return super.onSupportNavigateUp();
    }

    /**
     * 获取起始页面Fragment的实例，在{@link #init}中被调用。
     *
     * @return The Fragment instance.
     */
    @NonNull
    public abstract Fragment getContentFragment();

    /**
     * 获取起始页面的Toolbar标题。
     *
     * @return The Toolbar title.
     */
    @NonNull
    protected abstract String getToolbarTitle();

    /**
     * Valid only after init, since titleView is looked up there.
     */
    public void setToolbarTitle(String title) {
        titleView.setText(title);
    }

    /**
     * 开启/关闭导航回退时的标题更新，设置关闭之后，返回时不会更新Title。
     *
     * @param enabled enabled
     */
    public void setBackNavigationEnabled(boolean enabled) {
        backNavigationEnabled = enabled;
    }

    /**
     * 导航栏回退时调用，恢复Toolbar标题。
     */
    protected void refreshToolbarTitle() {
        // With two or more entries the title becomes the top entry's back-stack name, with exactly
        // one it becomes the start title, and with none it is left unchanged; entries named A, B,
        // C show C.
        int backStackEntryCount = getSupportFragmentManager().getBackStackEntryCount();
        if (backStackEntryCount > 1) {
            FragmentManager.BackStackEntry entryAt = getSupportFragmentManager().getBackStackEntryAt(backStackEntryCount - 1);
            titleView.setText(entryAt.getName());
        } else if (backStackEntryCount == 1) {
            titleView.setText(getToolbarTitle());
        }
    }

    @Override
    public void applySkin() {
    }
}
