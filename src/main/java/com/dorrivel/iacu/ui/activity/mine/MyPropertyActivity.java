/*
 * Shows MyPropertyFragment in the simple toolbar container under a fixed title and passes activity
 * results on to that fragment.
 */
package com.dorrivel.iacu.ui.activity.mine;

import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.dorrivel.iacu.base.SimpleToolbarContainerActivity;
import com.dorrivel.iacu.ui.fragment.mine.MyPropertyFragment;

public class MyPropertyActivity extends SimpleToolbarContainerActivity {
    /**
     * Set when the base class creates the content fragment, and null before that.
     */
    private MyPropertyFragment propertyFragment;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results go to the fragment kept in propertyFragment; the null check covers a result that
        // arrives before createContentFragment has run.
        if (propertyFragment != null) {
            propertyFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @NonNull
    @Override
    public Fragment createContentFragment() {
        return propertyFragment = MyPropertyFragment.newInstance();
    }

    @NonNull
    @Override
    protected String getTitleText() {
        return "\u6211\u7684\u8d44\u4ea7";
    }
}
