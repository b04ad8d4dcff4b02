/*
 * Connects BasicLabelFragment to its inflated layout by finding the title, save, back and recycler
 * views by id and storing them in the fragment's fields. Save and back get debounced click
 * listeners that both call the fragment's onViewClicked, which tells them apart by view id. unbind
 * reverses this and may be called only once.
 */
package com.dorrivel.iacu.ui.fragment.tribal;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrivel.iacu.R;

public class BasicLabelFragment_ViewBinding implements Unbinder {
    private BasicLabelFragment target;

    /**
     * Kept only so unbind can remove the click listener later; back has no matching field in the
     * fragment.
     */
    private View backView;
    private View saveView;

    @UiThread
    public BasicLabelFragment_ViewBinding(final BasicLabelFragment target, View source) {
        this.target = target;

        View view;
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        // One lookup serves both the save field and its click listener.
        view = Utils.findRequiredView(source, R.id.save, "field 'save' and method 'onViewClicked'");
        target.save = Utils.castView(view, R.id.save, "field 'save'", TextView.class);
        saveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        BasicLabelFragment target = this.target;
        // Clearing target first makes a second unbind throw instead of quietly running again.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.save = null;
        target.recyclerView = null;

        // Removing the listeners keeps the detached views from still calling into the fragment.
        saveView.setOnClickListener(null);
        saveView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
