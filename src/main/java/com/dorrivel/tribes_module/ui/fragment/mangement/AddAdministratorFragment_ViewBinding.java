/*
 * Connects AddAdministratorFragment to its layout. The constructor finds the list, the refresh
 * layout and the two buttons by id and fills the fragment's fields. It sends both buttons' clicks,
 * with the clicked view, to the single onViewClicked(View) handler. unbind clears those fields and
 * listeners and may run only once.
 */
package com.dorrivel.tribes_module.ui.fragment.mangement;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrivel.tribes_module.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AddAdministratorFragment_ViewBinding implements Unbinder {
    private AddAdministratorFragment target;

    /**
     * The button views are kept in their own fields so unbind can remove their click listeners.
     */
    private View cancelAddView;

    private View confirmAddView;

    @UiThread
    public AddAdministratorFragment_ViewBinding(final AddAdministratorFragment target, View source) {
        this.target = target;

        View view;
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.cancel_add, "field 'cancelAdd' and method 'onViewClicked'");
        target.cancelAdd = Utils.castView(view, R.id.cancel_add, "field 'cancelAdd'", Button.class);
        cancelAddView = view;
        // Passing v through lets the handler tell cancel from confirm by id. The debouncing
        // listener drops repeated clicks that come in quick succession, so a double tap on confirm
        // opens one dialog.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                        target.onViewClicked(v);

            }
        });
        view = Utils.findRequiredView(source, R.id.confirm_add, "field 'confirmAdd' and method 'onViewClicked'");
        target.confirmAdd = Utils.castView(view, R.id.confirm_add, "field 'confirmAdd'", Button.class);
        confirmAddView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                        // Same handler as the cancel button; the view id is what separates the two
                        // actions.
                        target.onViewClicked(v);

            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AddAdministratorFragment target = this.target;
        // Throws on a second call, because the first call has already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.refresh = null;
        target.cancelAdd = null;
        target.confirmAdd = null;

        // Listeners are removed before the view references are dropped, so the views no longer
        // call back into the fragment.
        cancelAddView.setOnClickListener(null);
        cancelAddView = null;
        confirmAddView.setOnClickListener(null);
        confirmAddView = null;
    }
}
