/*
 * Attaches BindStep3Fragment to its layout. It fills the icon, text and button fields and sends
 * button clicks to the fragment's no-argument onClick; unbind clears these once.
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

public class BindStep3Fragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which guards against a second call.
     */
    private BindStep3Fragment target;

    private View hangRoundView;

    @UiThread
    public BindStep3Fragment_ViewBinding(final BindStep3Fragment target, View source) {
        this.target = target;

        target.bindLink = Utils.findRequiredViewAsType(source, R.id.bind_link, "field 'bindLink'", ImageView.class);
        target.bindStateTxt = Utils.findRequiredViewAsType(source, R.id.bind_state_txt, "field 'bindStateTxt'", TextView.class);
        View view;
        // The click is forwarded without the view, matching the no-argument onClick.
        view = Utils.findRequiredView(source, R.id.hang_round, "field 'hangRound' and method 'onClick'");
        target.hangRound = Utils.castView(view, R.id.hang_round, "field 'hangRound'", Button.class);
        hangRoundView = view;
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
        BindStep3Fragment target = this.target;
        // Calling unbind twice throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.bindLink = null;
        target.bindStateTxt = null;
        target.hangRound = null;

        // The listener is removed so the button no longer reaches the fragment.
        hangRoundView.setOnClickListener(null);
        hangRoundView = null;
    }
}
