/*
 * Activity with a toolbar title and one fragment container. init sets the title and places the
 * content fragment, and back or up navigation refreshes the title from the fragment back stack.
 */
package com.dorrivel.iacu.base;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.dorrivel.iacu.R;
import com.dorrivel.lib.util.FragmentUtils;

import skin.support.widget.SkinCompatSupportable;

public abstract class SimpleToolbarContainerActivity extends BaseActivity implements SkinCompatSupportable {

    @NonNull
    protected abstract String getTitleText();

    @NonNull
    public abstract Fragment createContentFragment();

    protected TextView titleView;

    @Override
    public void init(Bundle savedInstanceState) {

        titleView = findViewById(R.id.toolbar_title);
        titleView.setText(TextUtils.isEmpty(getTitleText()) ? "" : getTitleText());

        // init runs from BaseActivity.onCreate after the layout is set, so the title view and
        // container already exist here.
        FragmentUtils.replace(R.id.container, getSupportFragmentManager(), createContentFragment());
    }

    @Override
    public void initEvent() {

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The title is read after the pop, so it reflects the new top of the stack.
        updateTitle();
    }

    @Override
    public boolean onSupportNavigateUp() {

        // Here the title is computed before BaseActivity pops the stack.
        updateTitle();
        return super.onSupportNavigateUp();
    }

    protected void updateTitle() {
        int count = getSupportFragmentManager().getBackStackEntryCount();
        // With more than one entry the top entry's name is shown, with exactly one the page title,
        // and with none the title is left as it is. Example: with 3 entries, the name of entry 2
        // is shown.
        if (count > 1) {
            FragmentManager.BackStackEntry backStackEntry = getSupportFragmentManager().getBackStackEntryAt(count - 1);
            titleView.setText(backStackEntry.getName());
        } else if (count == 1) {
            titleView.setText(getTitleText());
        }
    }

    @Override
    public int getLayoutRes() {
        return R.layout.simple_toolbar_container_activity;
    }

    @Override
    public void applySkin() {

    }

    public void setToolbarTitle(String title) {
        titleView.setText(title);
    }
}
