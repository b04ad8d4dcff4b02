/*
 * Connects SelectGuarantorFragment to its layout. It looks up three views by id, wires the submit
 * button to onViewClicked and loads the amount format string; unbind later detaches them. Each
 * lookup is required, so a layout that lacks one of these ids fails at bind time rather than later
 * with a null view.
 */
package com.dorrivel.iacu.ui.fragment.credit;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrivel.iacu.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SelectGuarantorFragment_ViewBinding implements Unbinder {

    private SelectGuarantorFragment target;
    private View submitApplyView;

    @UiThread
    public SelectGuarantorFragment_ViewBinding(final SelectGuarantorFragment target, View source) {
        this.target = target;

        View view;
        target.guarantorRecyclerView = Utils.findRequiredViewAsType(source,
                R.id.guarantor_recycler_view, "field 'guarantorRecyclerView'",
                RecyclerView.class);
        target.guarantorAmount = Utils.findRequiredViewAsType(source,
                R.id.guarantor_amount, "field 'guarantorAmount'", TextView.class);
        target.refresh = Utils.findRequiredViewAsType(source,
                R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.submit_apply, "method 'onViewClicked'");
        submitApplyView = view;
        // The debouncing listener drops taps that come too soon after a previous one, which keeps
        // a quick double tap from sending the guarantee request twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });

        Context context = source.getContext();
        Resources res = context.getResources();
        // The format string is read once from resources here and assigned straight to the field.
        target.guarantorApplyAmount = res.getString(R.string.guarantor_apply_amount);
    }

    @Override
    @CallSuper
    public void unbind() {
        SelectGuarantorFragment target = this.target;
        // A second unbind throws, because target is set to null on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.guarantorRecyclerView = null;
        target.guarantorAmount = null;
        target.refresh = null;

        // Removing the listener means the button no longer holds this binding or, through it, the
        // fragment.
        submitApplyView.setOnClickListener(null);
        submitApplyView = null;
    }
}
