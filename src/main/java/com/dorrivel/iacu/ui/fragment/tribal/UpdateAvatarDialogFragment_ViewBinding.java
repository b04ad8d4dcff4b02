/*
 * Binds UpdateAvatarDialogFragment's update button and routes clicks on both the update and cancel
 * views to its onViewClicked through debounced listeners. unbind clears the button field and both
 * listeners, and throws IllegalStateException if called again.
 */
package com.dorrivel.iacu.ui.fragment.tribal;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrivel.iacu.R;

public class UpdateAvatarDialogFragment_ViewBinding implements Unbinder {
    private UpdateAvatarDialogFragment target;

    private View updateView;
    private View cancelView;

    @UiThread
    public UpdateAvatarDialogFragment_ViewBinding(final UpdateAvatarDialogFragment target, View source) {
        this.target = target;
        View updateView = Utils.findRequiredView(source, R.id.update, "field 'update' and method 'onViewClicked'");
        target.update = Utils.castView(updateView, R.id.update, "field 'update'", Button.class);
        this.updateView = updateView;
        updateView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Cancel has no field in the fragment; only its click listener is set.
        View cancelView = Utils.findRequiredView(source, R.id.cancel, "method 'onViewClicked'");
        this.cancelView = cancelView;
        cancelView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        UpdateAvatarDialogFragment _t = this.target;
        if (_t == null){
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing the target first makes a repeated unbind fail the null check above.
        this.target = null;

        _t.update = null;

        updateView.setOnClickListener(null);
        this.updateView = null;
        cancelView.setOnClickListener(null);
        this.cancelView = null;
    }
}
