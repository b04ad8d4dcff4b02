/*
 * Connects TribalInvitationSubmitAuditFragment's annotated fields to views in its inflated layout,
 * looking each one up by id. Clicks on submit and into_tribes go to onViewClicked through
 * debouncing listeners. Every lookup fails immediately if a required id is missing or has the
 * wrong view type. The two clickable views are kept so unbind can detach their listeners after
 * clearing the fragment's references, and unbind refuses a second call.
 */
package com.dorrivel.iacu.ui.fragment.invite;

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

public class TribalInvitationSubmitAuditFragment_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind. A null value tells unbind that the bindings were already released.
     */
    private TribalInvitationSubmitAuditFragment target;

    /**
     * These hold the clickable views independently of the fragment's fields, which unbind nulls
     * before it removes the listeners.
     */
    private View submitView;
    private View intoTribesView;

    @UiThread
    public TribalInvitationSubmitAuditFragment_ViewBinding(final TribalInvitationSubmitAuditFragment target,
                                                           View source) {
        this.target = target;

        View view;
        // submit is found once and cast separately, because the same view instance both fills the
        // field and receives the listener.
        view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'onViewClicked'");
        target.submit = Utils.castView(view, R.id.submit, "field 'submit'", Button.class);
        submitView = view;
        // The debouncing listener drops a quick repeat tap, which stops a double submit from
        // firing two apply requests in a row.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.submitInviteHint = Utils.findRequiredViewAsType(source, R.id.submit_invite_hint, "field 'submitInviteHint'", TextView.class);
        target.userInfoText = Utils.findRequiredViewAsType(source, R.id.user_info_text, "field 'userInfoText'", TextView.class);
        // into_tribes is cast to ImageView, so a layout that declares another view type for this
        // id fails here at bind time.
        view = Utils.findRequiredView(source, R.id.into_tribes, "field 'intoTribes' and method 'onViewClicked'");
        target.intoTribes = Utils.castView(view, R.id.into_tribes, "field 'intoTribes'", ImageView.class);
        intoTribesView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.timeTip = Utils.findRequiredViewAsType(source, R.id.time_tip, "field 'timeTip'", TextView.class);
        target.tribeName = Utils.findRequiredViewAsType(source, R.id.tribe_name, "field 'tribeName'", TextView.class);
        target.applyReason = Utils.findRequiredViewAsType(source, R.id.apply_reason, "field 'applyReason'", UnPasteFormatEditText.class);
        // group is bound as a plain View with no type check. The fragment only toggles its
        // visibility.
        target.group = Utils.findRequiredView(source, R.id.view_group, "field 'group'");
    }

    @Override
    @CallSuper
    public void unbind() {
        TribalInvitationSubmitAuditFragment target = this.target;
        // A second unbind throws here, before it can dereference view fields that the first call
        // nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.submit = null;
        target.submitInviteHint = null;
        target.userInfoText = null;
        target.intoTribes = null;
        target.timeTip = null;
        target.tribeName = null;
        target.applyReason = null;
        target.group = null;

        // Detaching the listeners removes the captured fragment references from views that may
        // outlive this binding.
        submitView.setOnClickListener(null);
        submitView = null;
        intoTribesView.setOnClickListener(null);
        intoTribesView = null;
    }
}
