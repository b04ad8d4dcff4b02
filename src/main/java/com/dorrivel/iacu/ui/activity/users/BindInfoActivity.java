/*
 * Shows the code-login fragment in bind mode inside the base toolbar container, with a white
 * status bar and the toolbar hidden.
 */
package com.dorrivel.iacu.ui.activity.users;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.dorrivel.iacu.R;
import com.dorrivel.iacu.ui.fragment.login.CodeLoginFragment;
import com.dorrivel.lib.ui.activity.ToolbarContainerActivity;

public class BindInfoActivity extends ToolbarContainerActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // setStatusBarColor needs API 21 and the light-status-bar flag API 23; the flag gives dark
        // icons so the status bar stays readable on white.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(Color.WHITE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
        }
    }


    @NonNull
    @Override
    protected String getToolbarTitle() {
        // The toolbar is hidden here, during the title lookup, so the empty title returned is not
        // seen.
        findViewById(R.id.toolbar).setVisibility(View.GONE);
        return "";
    }

    @NonNull
    @Override
    public Fragment getContentFragment() {
        return CodeLoginFragment.newInstance("type_bind");
    }


}
