/*
 * Connects the fragment's annotated fields to its inflated layout and sends clicks on the
 * all-select row and the confirm button to the fragment's OnClick. The constructor fills every
 * view field and the hint string. unbind clears these fields and removes the click listeners, and
 * a second unbind call throws.
 */
package com.dorrivel.tribes_module.ui.fragment.release;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrivel.tribes_module.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ReceiveAnnouncementSelectListFragment_ViewBinding implements Unbinder {
    private ReceiveAnnouncementSelectListFragment target;

    /**
     * The two clickable views are kept so unbind can remove their listeners after the fragment's
     * fields are cleared.
     */
    private View allLayoutView;
    private View confirmView;

    @UiThread
    public ReceiveAnnouncementSelectListFragment_ViewBinding(final ReceiveAnnouncementSelectListFragment fragment, View source) {
        this.target = fragment;

        fragment.allSelect = Utils.findRequiredViewAsType(source, R.id.all_select, "field 'allSelect'", CheckBox.class);
        fragment.schemaSelect = Utils.findRequiredViewAsType(source, R.id.schema_select, "field 'schemaSelect'", CheckBox.class);
        fragment.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        View allLayoutTemp = Utils.findRequiredView(source, R.id.all_layout, "field 'allLayout' and method 'OnClick'");
        fragment.allLayout = Utils.castView(allLayoutTemp, R.id.all_layout, "field 'allLayout'", LinearLayout.class);
        allLayoutView = allLayoutTemp;
        // A debouncing listener, so rapid repeated taps do not run OnClick, and therefore the
        // confirm path, more than once.
        allLayoutTemp.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                fragment.OnClick(v);
            }
        });
        fragment.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
        View confirmTemp = Utils.findRequiredView(source, R.id.confirm, "field 'confirmBtn' and method 'OnClick'");
        fragment.confirmBtn = Utils.castView(confirmTemp, R.id.confirm, "field 'confirmBtn'", Button.class);
        confirmView = confirmTemp;
        confirmTemp.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                fragment.OnClick(v);
            }
        });
        Context context = source.getContext();
        // Resolved once at bind time; the fragment formats it with the selection count each time
        // the confirm label is updated.
        fragment.confirmMemberSelectHint = context.getResources().getString(R.string.confirm_member_select_hint);
    }

    @Override
    @CallSuper
    public void unbind() {
        ReceiveAnnouncementSelectListFragment fragment = this.target;
        // target is cleared next, so a second unbind call reaches this throw.
        if (fragment == null) throw new IllegalStateException("Bindings already cleared.");

        target = null;


        // Clearing the view fields stops the fragment from holding views after its layout is gone.
        fragment.allSelect = null;
        fragment.schemaSelect = null;
        fragment.recyclerView = null;
        fragment.allLayout = null;
        fragment.refresh = null;
        fragment.confirmBtn = null;

        allLayoutView.setOnClickListener(null);
        allLayoutView = null;
        confirmView.setOnClickListener(null);
        confirmView = null;


    }
}
