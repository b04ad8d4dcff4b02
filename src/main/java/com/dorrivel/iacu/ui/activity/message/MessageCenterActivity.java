/*
 * Hosts the message center screen in the shared toolbar container, which asks this class for the
 * toolbar title string and for a new MessageCenterFragment as its content.
 */
package com.dorrivel.iacu.ui.activity.message;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.dorrivel.iacu.R;
import com.dorrivel.iacu.base.SimpleToolbarContainerActivity;
import com.dorrivel.iacu.ui.fragment.main.MessageCenterFragment;

public class MessageCenterActivity extends SimpleToolbarContainerActivity {

    @Override
    @NonNull
    protected String getTitleText() {
        return getString(R.string.message);
    }

    @NonNull
    @Override
    public Fragment createContentFragment() {
        return MessageCenterFragment.newInstance();
    }
}
