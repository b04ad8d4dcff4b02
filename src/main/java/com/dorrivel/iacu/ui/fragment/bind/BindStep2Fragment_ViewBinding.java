/*
 * Attaches BindStep2Fragment to its inflated layout. The constructor finds each view by id, writes
 * it into the fragment's package-visible fields, and routes clicks on the code, voice and submit
 * views to the fragment's onClick(View). unbind reverses all of this and may run only once.
 */
package com.dorrivel.iacu.ui.fragment.bind;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrivel.iacu.R;
import com.dorrivel.lib.widget.UnPasteFormatEditText;

public class BindStep2Fragment_ViewBinding implements Unbinder {
    /**
     * Nulled by unbind, so it also records whether bindings were already cleared.
     */
    private BindStep2Fragment target;

    /**
     * These views are kept so unbind can detach their listeners after the fragment's fields are
     * nulled.
     */
    private View getAuthCodeView;
    private View voiceCodeView;
    private View nextStepView;

    @UiThread
    public BindStep2Fragment_ViewBinding(final BindStep2Fragment target, View source) {
        this.target = target;

        // A missing view or a view of the wrong type fails here, and the quoted field text names
        // the culprit.
        target.bindLink = Utils.findRequiredViewAsType(source, R.id.bind_link, "field 'bindLink'", ImageView.class);
        target.bindMobile = Utils.findRequiredViewAsType(source, R.id.bind_mobile, "field 'bindMobile'", TextView.class);
        target.code = Utils.findRequiredViewAsType(source, R.id.code, "field 'code'", UnPasteFormatEditText.class);
        View view;
        // The three clickable views share the fragment's onClick, which branches on the passed
        // view's id. DebouncingOnClickListener ignores clicks that arrive in quick succession.
        view = Utils.findRequiredView(source, R.id.get_auth_code, "field 'getAuthCode' and method 'onClick'");
        target.getAuthCode = Utils.castView(view, R.id.get_auth_code, "field 'getAuthCode'", TextView.class);
        getAuthCodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.voice_code, "field 'voiceCode' and method 'onClick'");
        target.voiceCode = Utils.castView(view, R.id.voice_code, "field 'voiceCode'", TextView.class);
        voiceCodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.next_step, "field 'nextStep' and method 'onClick'");
        target.nextStep = Utils.castView(view, R.id.next_step, "field 'nextStep'", Button.class);
        nextStepView = view;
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
        BindStep2Fragment target = this.target;
        // A second unbind throws, because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.bindLink = null;
        target.bindMobile = null;
        target.code = null;
        target.getAuthCode = null;
        target.voiceCode = null;
        target.nextStep = null;

        // Detaching the listeners stops the views from holding a reference to the fragment through
        // them.
        getAuthCodeView.setOnClickListener(null);
        getAuthCodeView = null;
        voiceCodeView.setOnClickListener(null);
        voiceCodeView = null;
        nextStepView.setOnClickListener(null);
        nextStepView = null;
    }
}
