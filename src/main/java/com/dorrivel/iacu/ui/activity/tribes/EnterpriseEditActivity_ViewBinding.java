/*
 * Binds EnterpriseEditActivity's four view fields by id and routes clicks on the edit and share
 * views to onViewClicked. The one-argument constructor binds against the window's decor view, so
 * it needs the content view already set. unbind nulls the fields and removes both listeners;
 * calling it a second time throws IllegalStateException.
 */
package com.dorrivel.iacu.ui.activity.tribes;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrivel.iacu.R;
import com.dorrivel.lib.ui.view.SimpleWebView;

public class EnterpriseEditActivity_ViewBinding implements Unbinder {
    private EnterpriseEditActivity target;

    /**
     * Kept only so unbind can detach their click listeners.
     */
    private View editBtnView;
    private View shareView;

    @UiThread
    public EnterpriseEditActivity_ViewBinding(EnterpriseEditActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EnterpriseEditActivity_ViewBinding(final EnterpriseEditActivity target, View source) {
        this.target = target;

        // Fails with the quoted description if the view is absent or has another type.
        target.enterpriseWeb = Utils.findRequiredViewAsType(source, R.id.enterprise_web, "field 'enterpriseWeb'", SimpleWebView.class);
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.edit_btn, "field 'editBtn' and method 'onViewClicked'");
        target.editBtn = Utils.castView(view, R.id.edit_btn, "field 'editBtn'", TextView.class);
        editBtnView = view;
        // The debouncing listener drops a click that arrives right after another, so rapid taps do
        // not reload twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.share, "field 'share' and method 'onViewClicked'");
        target.share = Utils.castView(view, R.id.share, "field 'share'", ImageView.class);
        shareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        EnterpriseEditActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is cleared before anything else, so a repeated unbind hits the check above.
        this.target = null;

        target.enterpriseWeb = null;
        target.toolbarTitle = null;
        target.editBtn = null;
        target.share = null;

        editBtnView.setOnClickListener(null);
        editBtnView = null;
        shareView.setOnClickListener(null);
        shareView = null;
    }
}
