/*
 * Shows a CircleCommentFragment under a toolbar titled with the comment string, by overriding the
 * two hooks of ToolbarContainerActivity.
 */
package com.dorrivel.tribes_module.ui.activity.circle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.dorrivel.lib.ui.activity.ToolbarContainerActivity;
import com.dorrivel.tribes_module.R;
import com.dorrivel.tribes_module.ui.fragment.circle.CircleCommentFragment;

public class CircleCommentActivity extends ToolbarContainerActivity {

    @NonNull
    @Override
    protected String getToolbarTitle() {
        return getString(R.string.comment);
    }

    @NonNull
    @Override
    public Fragment getContentFragment() {
        // A new fragment is built on each call and this class keeps no reference to it.
        return CircleCommentFragment.newInstance();

    }
}
