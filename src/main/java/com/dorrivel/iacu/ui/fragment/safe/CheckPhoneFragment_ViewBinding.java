/*
 * Connects CheckPhoneFragment to its layout. The constructor looks up the phone field and the next
 * button in the given view, writes them into the fragment, and attaches a debouncing listener that
 * forwards clicks to onClick. unbind reverses this by clearing the fragment's view fields and the
 * listener.
 */
package com.dorrivel.iacu.ui.fragment.safe;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrivel.iacu.R;
import com.dorrivel.lib.widget.UnPasteFormatEditText;

public class CheckPhoneFragment_ViewBinding implements Unbinder {
    private CheckPhoneFragment target;

    private View nextView;

    @UiThread
    public CheckPhoneFragment_ViewBinding(final CheckPhoneFragment target, View source) {
        this.target = target;

        View view;
        target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", UnPasteFormatEditText.class);
        // The lookup fails with an error naming the field and method if the layout lacks this
        // view.
        view = Utils.findRequiredView(source, R.id.next, "field 'next' and method 'onClick'");
        target.next = Utils.castView(view, R.id.next, "field 'next'", Button.class);
        nextView = view;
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
        CheckPhoneFragment target = this.target;
        // A second unbind throws, because the first one already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.phone = null;
        target.next = null;

        nextView.setOnClickListener(null);
        nextView = null;
    }
}
