/*
 * Wires AddIdentityFragment to its layout: the constructor fills the tab layout, title and two
 * input fields, and connects the save button to onViewClicked. unbind nulls those references and
 * detaches the save listener, and it may be called only once.
 */
package com.dorrivel.iacu.ui.fragment.tribal;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.dorrivel.iacu.R;
import com.dorrivel.lib.widget.UnPasteFormatEditText;

public class AddIdentityFragment_ViewBinding implements Unbinder {
    private AddIdentityFragment target;

    private View saveView;

    @UiThread
    public AddIdentityFragment_ViewBinding(final AddIdentityFragment target, View source) {
        this.target = target;

        View view;
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.organization = Utils.findRequiredViewAsType(source, R.id.organization, "field 'organization'", UnPasteFormatEditText.class);
        target.post = Utils.findRequiredViewAsType(source, R.id.post, "field 'post'", UnPasteFormatEditText.class);
        view = Utils.findRequiredView(source, R.id.save, "method 'onViewClicked'");
        saveView = view;
        // The debouncing listener keeps quick double taps from sending the identity request twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AddIdentityFragment target = this.target;
        // target is cleared on the first unbind, so a repeat call throws instead of silently doing
        // nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tabLayout = null;
        target.title = null;
        target.organization = null;
        target.post = null;

        // Detaching the listener releases the anonymous class's hold on the fragment.
        saveView.setOnClickListener(null);
        saveView = null;
    }
}
