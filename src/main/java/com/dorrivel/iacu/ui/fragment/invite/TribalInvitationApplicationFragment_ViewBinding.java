/*
 * Connects TribalInvitationApplicationFragment's annotated fields to views in its inflated layout,
 * looking each one up by id. It routes clicks on send_code and submit_invite to onViewClicked and
 * reads the post_retransmission string from resources. The two clickable views are kept in fields
 * so unbind can detach their listeners. unbind then nulls every field it filled and may run only
 * once per binding.
 */
package com.dorrivel.iacu.ui.fragment.invite;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrivel.iacu.R;
import com.dorrivel.lib.widget.UnPasteFormatEditText;

public class TribalInvitationApplicationFragment_ViewBinding implements Unbinder {
    /**
     * This is set in the constructor and cleared by unbind. Its null value is what marks the
     * bindings as already released.
     */
    private TribalInvitationApplicationFragment target;

    /**
     * These are kept separately from the fragment's fields, so unbind can still reach the views to
     * remove listeners after it has nulled those fields.
     */
    private View sendCodeView;
    private View submitInviteView;

    @UiThread
    public TribalInvitationApplicationFragment_ViewBinding(final TribalInvitationApplicationFragment target,
                                                           View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is absent from the layout or the view is of
        // another type. The quoted field description is used in that error message.
        target.phoneEdit = Utils.findRequiredViewAsType(source, R.id.phone_edit, "field 'phoneEdit'", UnPasteFormatEditText.class);
        target.codeEdit = Utils.findRequiredViewAsType(source, R.id.code_edit, "field 'codeEdit'", UnPasteFormatEditText.class);
        // send_code is looked up once and then cast, because the same view both fills the sendCode
        // field and receives the click listener.
        view = Utils.findRequiredView(source, R.id.send_code, "field 'sendCode' and method 'onViewClicked'");
        target.sendCode = Utils.castView(view, R.id.send_code, "field 'sendCode'", Button.class);
        sendCodeView = view;
        // A DebouncingOnClickListener ignores a rapid repeat click before passing the view to
        // onViewClicked. The fragment then tells the buttons apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.realNameEdit = Utils.findRequiredViewAsType(source, R.id.real_name_edit, "field 'realNameEdit'", UnPasteFormatEditText.class);
        view = Utils.findRequiredView(source, R.id.submit_invite, "field 'submitInvite' and method 'onViewClicked'");
        target.submitInvite = Utils.castView(view, R.id.submit_invite, "field 'submitInvite'", Button.class);
        submitInviteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The format string is read from the source view's context here, so it is already set when
        // the first countdown tick formats it.
        Context context = source.getContext();
        Resources res = context.getResources();
        target.postRetransmission = res.getString(R.string.post_retransmission);
    }

    @Override
    @CallSuper
    public void unbind() {
        TribalInvitationApplicationFragment target = this.target;
        // A second unbind call fails at this point instead of dereferencing the already-cleared
        // view fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.phoneEdit = null;
        target.codeEdit = null;
        target.sendCode = null;
        target.realNameEdit = null;
        target.submitInvite = null;

        // Removing the listeners drops the anonymous listeners' references to the fragment, which
        // they captured as target.
        sendCodeView.setOnClickListener(null);
        sendCodeView = null;
        submitInviteView.setOnClickListener(null);
        submitInviteView = null;
    }
}
