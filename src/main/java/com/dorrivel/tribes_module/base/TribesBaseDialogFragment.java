/*
 * Adds view binding to a dialog fragment. After the parent's onCreateView builds rootView, fields
 * are bound against it, and onDestroy releases them.
 */
package com.dorrivel.tribes_module.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dorrivel.lib.ui.fragment.BaseDialogFragment;

public abstract class TribesBaseDialogFragment extends BaseDialogFragment {

    private Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Binds against super.rootView and ignores the parent's return value, so the parent must
        // set rootView in its onCreateView.
        unbinder = ButterKnife.bind(this, super.rootView);
        return super.rootView;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }
}
