/*
 * Binds WXEnterPhoneFragment's phone and submit fields with Butter Knife's Utils and sends
 * debounced submit clicks to the fragment's no-argument onClick. unbind clears both fields and the
 * listener, and a second call throws IllegalStateException.
 */
package com.dorrivel.iacu.ui.fragment.safe.login.wx;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrivel.iacu.R;
import com.dorrivel.lib.widget.UnPasteFormatEditText;

public class WXEnterPhoneFragment_ViewBinding implements Unbinder {
    private WXEnterPhoneFragment target;
    /**
     * Kept so that unbind can detach the click listener.
     */
    private View submitView;

    @UiThread
    public WXEnterPhoneFragment_ViewBinding(final WXEnterPhoneFragment target, View source) {
        this.target = target;

        target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", UnPasteFormatEditText.class);
        View view;
        view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'onClick'");
        target.submit = Utils.castView(view, R.id.submit, "field 'submit'", Button.class);
        submitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // target is cleared first, so a repeated unbind fails at the null check.
        WXEnterPhoneFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.phone = null;
        target.submit = null;

        submitView.setOnClickListener(null);
        submitView = null;
    }
}
