/*
 * Binds the toolbar, text field and save button of a TribeTradeEditFragment to the given root view
 * and sends save-button clicks to the fragment's onViewClicked. unbind clears those references and
 * the click listener again. The constructor must run before the fragment uses its views, and
 * unbind may run only once.
 */
package com.dorrivel.tribes_module.ui.fragment.mangement;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrivel.tribes_module.R;

public class TribeTradeEditFragment_ViewBinding implements Unbinder {
    private TribeTradeEditFragment target;

    private View saveBtnView;

    @UiThread
    public TribeTradeEditFragment_ViewBinding(final TribeTradeEditFragment target, View source) {
        this.target = target;

        View view;
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.editText = Utils.findRequiredViewAsType(source, R.id.edit_text, "field 'editText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.save_btn, "field 'saveBtn' and method 'onViewClicked'");
        target.saveBtn = Utils.castView(view, R.id.save_btn, "field 'saveBtn'", Button.class);
        // Kept so that unbind can still detach the click listener after the fragment's own field
        // has been cleared.
        saveBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        TribeTradeEditFragment target = this.target;
        // A second unbind finds target already null and fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.editText = null;
        target.saveBtn = null;

        saveBtnView.setOnClickListener(null);
        saveBtnView = null;
    }
}
