/*
 * Connects a SelectTagItem to its inflated row. The constructor finds each required view by id and
 * stores it in the item's fields, routes clicks on the add, name and remove views to the item's
 * onClick, and reads the standard hint string. unbind undoes this by nulling the fields and
 * removing the three click listeners, and it may be called only once.
 */
package com.dorrivel.iacu.adapter.item;

import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrivel.iacu.R;

public class SelectTagItem_ViewBinding implements Unbinder {
    /**
     * Bound item; set to null by unbind, which is how a second unbind is caught.
     */
    private SelectTagItem target;

    /**
     * Click views are kept here so unbind can still remove their listeners after the item's fields
     * are cleared.
     */
    private View viewAdd;
    private View viewName;
    private View viewRemove;

    @UiThread
    public SelectTagItem_ViewBinding(final SelectTagItem target, View source) {
        this.target = target;

        View view;
        // Each lookup fails with the quoted description if the layout lacks the id or the view has
        // another type.
        target.singleTitle = Utils.findRequiredViewAsType(source, R.id.single_title, "field 'singleTitle'", TextView.class);
        // add is both a field and a click source, so it is found once as a plain View, cast for
        // the field and then given a listener.
        view = Utils.findRequiredView(source, R.id.add, "field 'add' and method 'onClick'");
        target.add = Utils.castView(view, R.id.add, "field 'add'", ImageView.class);
        viewAdd = view;
        // Debounced listener: a second click delivered before the main thread re-enables it does
        // not reach onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.name, "field 'name' and method 'onClick'");
        target.name = Utils.castView(view, R.id.name, "field 'name'", TextView.class);
        viewName = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.remove, "field 'remove' and method 'onClick'");
        target.remove = Utils.castView(view, R.id.remove, "field 'remove'", ImageView.class);
        viewRemove = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.selectArea = Utils.findRequiredViewAsType(source, R.id.select_area, "field 'selectArea'", LinearLayout.class);
        target.single = Utils.findRequiredViewAsType(source, R.id.single, "field 'single'", LinearLayout.class);
        target.layersTitle = Utils.findRequiredViewAsType(source, R.id.layers_title, "field 'layersTitle'", TextView.class);
        target.layersList = Utils.findRequiredViewAsType(source, R.id.layers_list, "field 'layersList'", RecyclerView.class);
        target.layers = Utils.findRequiredViewAsType(source, R.id.layers, "field 'layers'", LinearLayout.class);

        // The hint is read from the source view's resources when binding, not on each convert.
        Resources res = source.getContext().getResources();
        target.standardHint = res.getString(R.string.standard_hint);

    }

    @Override
    @CallSuper
    public void unbind() {
        SelectTagItem target = this.target;
        // A second unbind finds target null and throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.singleTitle = null;
        target.add = null;
        target.name = null;
        target.remove = null;
        target.selectArea = null;
        target.single = null;
        target.layersTitle = null;
        target.layersList = null;
        target.layers = null;

        // Removing the listeners drops their references to the item, so the row views no longer
        // hold it.
        viewAdd.setOnClickListener(null);
        viewAdd = null;
        viewName.setOnClickListener(null);
        viewName = null;
        viewRemove.setOnClickListener(null);
        viewRemove = null;
    }
}
