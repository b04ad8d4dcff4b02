/*
 * Binds WXBindCodesFragment's six view fields from the inflated layout with Butter Knife's Utils.
 * It routes clicks on get_auth_code, submit and switch_show_pw to the fragment's onClick through
 * DebouncingOnClickListener. unbind clears those fields and listeners and works once; a second
 * call throws IllegalStateException.
 */
package com.dorrivel.iacu.ui.fragment.safe.login.wx;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kyleduo.switchbutton.SwitchButton;
import com.dorrivel.iacu.R;
import com.dorrivel.lib.widget.UnPasteFormatEditText;

public class WXBindCodesFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which marks the binding as cleared.
     */
    private WXBindCodesFragment target;

    /**
     * The clickable views are kept so that unbind can remove their listeners.
     */
    private View getAuthCodeView;
    private View submitView;
    private View switchShowPwView;

    @UiThread
    public WXBindCodesFragment_ViewBinding(final WXBindCodesFragment target, View source) {
        this.target = target;

        // The required lookups throw IllegalStateException if an id is missing from the layout or
        // has the wrong view type.
        target.code = Utils.findRequiredViewAsType(source, R.id.code, "field 'code'", UnPasteFormatEditText.class);
        target.password = Utils.findRequiredViewAsType(source, R.id.password, "field 'password'", UnPasteFormatEditText.class);
        target.llPassword = Utils.findRequiredViewAsType(source, R.id.ll_password, "field 'llPassword'", LinearLayout.class);
        View view;
        view = Utils.findRequiredView(source, R.id.get_auth_code, "field 'getAuthCode' and method 'onClick'");
        target.getAuthCode = Utils.castView(view, R.id.get_auth_code, "field 'getAuthCode'", TextView.class);
        getAuthCodeView = view;
        // The debouncing listener ignores further clicks until the next main-thread frame, so a
        // double tap calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'onClick'");
        target.submit = Utils.castView(view, R.id.submit, "field 'submit'", Button.class);
        submitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.switch_show_pw, "field 'switchShowPw' and method 'onClick'");
        target.switchShowPw = Utils.castView(view, R.id.switch_show_pw, "field 'switchShowPw'", SwitchButton.class);
        switchShowPwView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // target is copied and then cleared before any field is touched, so a repeated call fails
        // at the null check instead of clearing twice.
        WXBindCodesFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.code = null;
        target.password = null;
        target.llPassword = null;
        target.getAuthCode = null;
        target.submit = null;
        target.switchShowPw = null;

        // Removing the listeners drops the views' references to the fragment through the click
        // lambdas.
        getAuthCodeView.setOnClickListener(null);
        getAuthCodeView = null;
        submitView.setOnClickListener(null);
        submitView = null;
        switchShowPwView.setOnClickListener(null);
        switchShowPwView = null;
    }
}
