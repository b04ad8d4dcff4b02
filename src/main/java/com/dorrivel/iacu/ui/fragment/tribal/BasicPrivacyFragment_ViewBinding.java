/*
 * Connects BasicPrivacyFragment to its inflated layout by finding the title, save, the three
 * visibility radios, the friend and tribe checkboxes, the two groups and the tribe list by id and
 * storing each in the fragment's fields. Only save and back get click listeners, both debounced
 * and both calling the fragment's onViewClicked; the radios and checkboxes get their listeners in
 * the fragment's init. unbind clears every field and both listeners and throws if called twice.
 */
package com.dorrivel.iacu.ui.fragment.tribal;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrivel.iacu.R;

public class BasicPrivacyFragment_ViewBinding implements Unbinder {
    private BasicPrivacyFragment target;

    /**
     * The back view is kept here only so its listener can be removed in unbind.
     */
    private View backView;
    private View saveView;

    @UiThread
    public BasicPrivacyFragment_ViewBinding(final BasicPrivacyFragment target, View source) {
        this.target = target;

        View view;
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        // Save is both a field and a click target, so one lookup feeds both the cast and the
        // listener.
        view = Utils.findRequiredView(source, R.id.save, "field 'save' and method 'onViewClicked'");
        target.save = Utils.castView(view, R.id.save, "field 'save'", TextView.class);
        saveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Each required lookup fails at once if the layout lacks the id or has a view of another
        // type.
        target.allVisible = Utils.findRequiredViewAsType(source, R.id.all_visible, "field 'allVisible'", RadioButton.class);
        target.allInvisible = Utils.findRequiredViewAsType(source, R.id.all_invisible, "field 'allInvisible'", RadioButton.class);
        target.partVisible = Utils.findRequiredViewAsType(source, R.id.part_visible, "field 'partVisible'", RadioButton.class);
        target.friendVisible = Utils.findRequiredViewAsType(source, R.id.friend_visible, "field 'friendVisible'", CheckBox.class);
        target.tribeVisible = Utils.findRequiredViewAsType(source, R.id.tribe_visible, "field 'tribeVisible'", CheckBox.class);
        target.partVisibleGroup = Utils.findRequiredViewAsType(source, R.id.part_visible_group, "field 'partVisibleGroup'", ConstraintLayout.class);
        target.tribeList = Utils.findRequiredViewAsType(source, R.id.tribe_list, "field 'tribeList'", RecyclerView.class);
        target.tribeVisibleGroup = Utils.findRequiredViewAsType(source, R.id.tribe_visible_group, "field 'tribeVisibleGroup'", FrameLayout.class);
        // Back has no field in the fragment, so it is only looked up to attach the click listener.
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
        BasicPrivacyFragment target = this.target;
        // target is cleared first, so a second call hits this check and throws.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields stops the fragment from holding the old views after unbinding.
        target.title = null;
        target.save = null;
        target.allVisible = null;
        target.allInvisible = null;
        target.partVisible = null;
        target.friendVisible = null;
        target.tribeVisible = null;
        target.partVisibleGroup = null;
        target.tribeList = null;
        target.tribeVisibleGroup = null;

        // Listeners are removed before the references are dropped so the detached views stop
        // calling onViewClicked.
        saveView.setOnClickListener(null);
        saveView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
