/*
 * Binds the cover image, next and back views of CreateEditTribeBackgroundFragment and routes their
 * clicks through debouncing listeners to onViewClicked. unbind clears the fragment fields and the
 * listeners, and throws if called a second time.
 */
package com.dorrivel.tribes_module.ui.fragment.create;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrivel.tribes_module.R;

public class CreateEditTribeBackgroundFragment_ViewBinding implements Unbinder {
    private CreateEditTribeBackgroundFragment target;

    /**
     * Held only so unbind can remove the listeners.
     */
    private View tribeBgView;
    private View nextView;
    private View backView;

    @UiThread
    public CreateEditTribeBackgroundFragment_ViewBinding(
            final CreateEditTribeBackgroundFragment target, View source) {
        this.target = target;

        View view;
        // A required lookup, so a layout without tribe_bg fails here with the field name in the
        // message instead of leaving a null field.
        view = Utils
                .findRequiredView(source, R.id.tribe_bg, "field 'tribeBg' and method 'onViewClicked'");
        target.tribeBg = Utils.castView(view, R.id.tribe_bg, "field 'tribeBg'", ImageView.class);
        tribeBgView = view;
        // Each listener forwards to the same onViewClicked, which tells the views apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.next, "field 'next' and method 'onViewClicked'");
        target.next = Utils.castView(view, R.id.next, "field 'next'", Button.class);
        nextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
        target.back = Utils.castView(view, R.id.back, "field 'back'", Button.class);
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CreateEditTribeBackgroundFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes a repeated unbind hit the check above.
        this.target = null;

        target.tribeBg = null;
        target.next = null;
        target.back = null;

        // Removing the listeners drops the anonymous classes that capture the fragment.
        tribeBgView.setOnClickListener(null);
        tribeBgView = null;
        nextView.setOnClickListener(null);
        nextView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
